/*
 * Binds an already inflated RelativeLayout holding a check box, a button and a price text view,
 * exposing them as final fields. bind is the only entry point and either returns a binding with
 * all three views or throws naming the first one it could not find.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseIncludeMarketConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox CbImgPick;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvPrice;

  private DeseIncludeMarketConfirmOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox CbImgPick, @NonNull Button btnConfirm, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.CbImgPick = CbImgPick;
    this.btnConfirm = btnConfirm;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseIncludeMarketConfirmOrderBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing one can be reported.
    int id;
    String name;
    // Checks run check box, then button, then price. A layout lacking both btnConfirm and tvPrice
    // reports only btnConfirm, because the first break ends the search.
    missingId: {
      id = R.id.CbImgPick;
      name = "CbImgPick";
      CheckBox CbImgPick = rootView.findViewById(id);
      if (CbImgPick == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      name = "btnConfirm";
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      name = "tvPrice";
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // This is reached only when all three lookups returned non-null.
      return new DeseIncludeMarketConfirmOrderBinding((RelativeLayout) rootView, CbImgPick,
          btnConfirm, tvPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
