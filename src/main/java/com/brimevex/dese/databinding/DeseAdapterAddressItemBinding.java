/*
 * Maps an already inflated view, whose root is a LinearLayout, onto seven final fields: two
 * ImageViews, a RelativeLayout and four TextViews. There is no inflate method, so the caller
 * creates the view tree and passes its root to bind. bind finds each child by ID and returns the
 * binding, or throws naming the first child absent.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseAdapterAddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDefault;

  @NonNull
  public final ImageView imgPick;

  @NonNull
  public final RelativeLayout rlPick;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private DeseAdapterAddressItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDefault, @NonNull ImageView imgPick, @NonNull RelativeLayout rlPick,
      @NonNull TextView tvAddress, @NonNull TextView tvEdit, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.imgDefault = imgDefault;
    this.imgPick = imgPick;
    this.rlPick = rlPick;
    this.tvAddress = tvAddress;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the top of the tree itself, because the cast below makes it the binding's
   * root and getRoot returns it unchanged.
   */
  @NonNull
  public static DeseAdapterAddressItemBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so that a missing view can be reported by name.
    int id;
    String missingId;
    // Checks run from imgDefault to tvPhone in field order; if only tvEdit is missing, the first
    // four succeed and the message ends in tvEdit.
    missingId: {
      id = R.id.imgDefault;
      missingId = "imgDefault";
      ImageView imgDefault = rootView.findViewById(id);
      if (imgDefault == null) {
        break missingId;
      }

      id = R.id.imgPick;
      missingId = "imgPick";
      ImageView imgPick = rootView.findViewById(id);
      if (imgPick == null) {
        break missingId;
      }

      id = R.id.rlPick;
      missingId = "rlPick";
      RelativeLayout rlPick = rootView.findViewById(id);
      if (rlPick == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      missingId = "tvAddress";
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      missingId = "tvEdit";
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvName;
      missingId = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, so a tree whose top is any other view type fails
      // here with ClassCastException.
      return new DeseAdapterAddressItemBinding((LinearLayout) rootView, imgDefault, imgPick, rlPick,
          tvAddress, tvEdit, tvName, tvPhone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
