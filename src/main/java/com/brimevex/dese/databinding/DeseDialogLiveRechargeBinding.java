/*
 * Binds the dese_dialog_live_recharge layout to typed final fields: a RelativeLayout root holding
 * a button, an image, two text views and a nested RelativeLayout. Both inflate overloads lead into
 * bind, which searches the tree for the five children in a fixed order. It returns a holder only
 * if every one is present and throws otherwise, so a caller never sees a partly filled binding.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseDialogLiveRechargeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout rltop;

  @NonNull
  public final TextView tvClose;

  private DeseDialogLiveRechargeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOK,
      @NonNull TextView hint, @NonNull ImageView img, @NonNull RelativeLayout rltop,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.btnOK = btnOK;
    this.hint = hint;
    this.img = img;
    this.rltop = rltop;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseDialogLiveRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseDialogLiveRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView below attaches only on request, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.dese_dialog_live_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseDialogLiveRechargeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Checks run btnOK, hint, img, rltop, tvClose in that order; the first null breaks out with
    // missingId holding that field name.
    missingId: {
      id = R.id.btnOK;
      missingId = "btnOK";
      Button btnOK = (Button) rootView.findViewById(id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.hint;
      missingId = "hint";
      TextView hint = (TextView) rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.img;
      missingId = "img";
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.rltop;
      missingId = "rltop";
      // If a view with this id is not a RelativeLayout, this cast throws ClassCastException rather
      // than the missing-view exception.
      RelativeLayout rltop = (RelativeLayout) rootView.findViewById(id);
      if (rltop == null) {
        break missingId;
      }

      id = R.id.tvClose;
      missingId = "tvClose";
      TextView tvClose = (TextView) rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // The root itself is cast too, so binding a view whose top element is not a RelativeLayout
      // throws here even when every child was found.
      return new DeseDialogLiveRechargeBinding((RelativeLayout) rootView, btnOK, hint, img, rltop,
          tvClose);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
