/*
 * Binds the dese_widget_stars_level_dialog layout, whose LinearLayout root holds a Button, an
 * EditText, an ImageView, a RatingBar and a TextView. The inflate overloads build the tree and
 * hand its root to bind, which checks all five ids before calling the private constructor.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseWidgetStarsLevelDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etHint;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvContent;

  private DeseWidgetStarsLevelDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull EditText etHint, @NonNull ImageView ivClose,
      @NonNull RatingBar ratingBar, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.etHint = etHint;
    this.ivClose = ivClose;
    this.ratingBar = ratingBar;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left detached and its layout_ attributes get no
   * parent-derived LayoutParams.
   */
  @NonNull
  public static DeseWidgetStarsLevelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseWidgetStarsLevelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the root itself, so the bound view is always this
    // layout's root. If attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dese_widget_stars_level_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnConfirm, etHint, ivClose, ratingBar and tvContent in that order. The first one that
   * is missing ends the labeled block and is the only view named in the exception.
   */
  @NonNull
  public static DeseWidgetStarsLevelDialogBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "btnConfirm";
      Button btnConfirm = rootView.findViewById(R.id.btnConfirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "etHint";
      EditText etHint = rootView.findViewById(R.id.etHint);
      if (etHint == null) {
        break missingId;
      }

      missingId = "ivClose";
      // R.id.ivClose is the same id constant that DeseWidgetMeGroupSetadminBinding looks up. Each
      // search covers only the rootView passed in and its descendants, so the two layouts do not
      // pick up each other's view.
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ratingBar";
      RatingBar ratingBar = rootView.findViewById(R.id.ratingBar);
      if (ratingBar == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tvContent);
      if (tvContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all five
      // children were found.
      return new DeseWidgetStarsLevelDialogBinding((LinearLayout) rootView, btnConfirm, etHint,
          ivClose, ratingBar, tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
