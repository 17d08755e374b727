/*
 * Binds an already inflated LinearLayout that holds three images, a relative layout and three text
 * views, with no inflate of its own. bind looks the seven children up in field order, building the
 * binding only when all are found and otherwise throwing for the first absent one.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cc.weblib.R;

public final class DeseIncludeMarketAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView imgIcon2;

  @NonNull
  public final RelativeLayout rlSName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private DeseIncludeMarketAddressBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView icon1, @NonNull ImageView imgIcon2, @NonNull RelativeLayout rlSName,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.icon = icon;
    this.icon1 = icon1;
    this.imgIcon2 = imgIcon2;
    this.rlSName = rlSName;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseIncludeMarketAddressBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing one can be reported.
    int id;
    String name;
    missingId: {
      // R here is the imported class, not the one the remaining six lookups name in full, so this
      // id is read from a different package's resource class.
      id = R.id.icon;
      name = "icon";
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The class is fully qualified because the bare name R is already taken by the import above.
      id = com.zhkate.fzzuxb.R.id.icon1;
      name = "icon1";
      ImageView icon1 = rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = com.zhkate.fzzuxb.R.id.imgIcon2;
      name = "imgIcon2";
      ImageView imgIcon2 = rootView.findViewById(id);
      if (imgIcon2 == null) {
        break missingId;
      }

      id = com.zhkate.fzzuxb.R.id.rlSName;
      name = "rlSName";
      RelativeLayout rlSName = rootView.findViewById(id);
      if (rlSName == null) {
        break missingId;
      }

      id = com.zhkate.fzzuxb.R.id.tvAddress;
      name = "tvAddress";
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.zhkate.fzzuxb.R.id.tvName;
      name = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.zhkate.fzzuxb.R.id.tvPhone;
      name = "tvPhone";
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Every child is passed in field order. The cast to LinearLayout runs only now, so a wrong
      // root type surfaces after all seven lookups succeed.
      return new DeseIncludeMarketAddressBinding((LinearLayout) rootView, icon, icon1, imgIcon2,
          rlSName, tvAddress, tvName, tvPhone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
