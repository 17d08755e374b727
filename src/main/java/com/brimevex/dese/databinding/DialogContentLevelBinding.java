/*
 * Binds the dialog_content_level layout: a ConstraintLayout root holding a pick image, cancel and
 * confirm texts, three content texts and a disclaimer text. Callers either inflate it through one
 * of the two inflate methods or pass an existing tree to bind. bind checks the seven children one
 * by one, and only when every lookup succeeds does it call the private constructor. The first
 * missing child aborts the whole bind with an exception, so no partly filled holder is ever
 * returned.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogContentLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPick;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvDisclaimer;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null.
   */
  private DialogContentLevelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPick,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2, @NonNull TextView tvContent3,
      @NonNull TextView tvDisclaimer) {
    this.rootView = rootView;
    this.ivPick = ivPick;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvDisclaimer = tvDisclaimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContentLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContentLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return is the inflated layout root. The parent, if any, only
    // provides layout params.
    View root = inflater.inflate(R.layout.dialog_content_level, parent, false);
    if (attachToParent) {
      // The caller's parent must not be null here. Attaching happens before bind, so a lookup
      // failure leaves the view already added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContentLevelBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "ivPick";
      ImageView ivPick = rootView.findViewById(R.id.iv_pick);
      if (ivPick == null) {
        // The first null result stops the search. Later views are not looked up, so only one
        // missing name is ever reported.
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvContent1";
      TextView tvContent1 = rootView.findViewById(R.id.tv_content_1);
      if (tvContent1 == null) {
        break missingId;
      }

      missingId = "tvContent2";
      TextView tvContent2 = rootView.findViewById(R.id.tv_content_2);
      if (tvContent2 == null) {
        break missingId;
      }

      missingId = "tvContent3";
      // Example: if tv_content_3 and tv_disclaimer are both absent, missingId stays "tvContent3"
      // and the exception reads "Missing required view with ID: tvContent3".
      TextView tvContent3 = rootView.findViewById(R.id.tv_content_3);
      if (tvContent3 == null) {
        break missingId;
      }

      missingId = "tvDisclaimer";
      TextView tvDisclaimer = rootView.findViewById(R.id.tv_disclaimer);
      if (tvDisclaimer == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. A different root class throws
      // ClassCastException instead of the missing-view exception.
      return new DialogContentLevelBinding((ConstraintLayout) rootView, ivPick, tvCancel,
          tvConfirm, tvContent1, tvContent2, tvContent3, tvDisclaimer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
