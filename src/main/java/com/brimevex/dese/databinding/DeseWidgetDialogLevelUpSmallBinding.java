/*
 * Binds the dialog_level_up_small layout, whose root must be a ConstraintLayout, exposing a
 * confirm button, two image views and two text views. inflate creates the tree from the layout and
 * hands its root to bind. bind finds each child by id in order and constructs the binding only
 * when all five are present, otherwise it throws naming the first absent one.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseWidgetDialogLevelUpSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTextBg;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTexthint;

  private DeseWidgetDialogLevelUpSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull ImageView ivBg, @NonNull ImageView ivTextBg,
      @NonNull TextView tvLevel, @NonNull TextView tvTexthint) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivBg = ivBg;
    this.ivTextBg = ivTextBg;
    this.tvLevel = tvLevel;
    this.tvTexthint = tvTexthint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseWidgetDialogLevelUpSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseWidgetDialogLevelUpSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attach is false so the result is
    // the layout's own root, which bind casts and searches.
    View root = inflater.inflate(R.layout.dese_widget_dialog_level_up_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseWidgetDialogLevelUpSmallBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups go btnConfirm, ivBg, ivTextBg, tvLevel, tvTexthint, and the first null ends the
    // search. If iv_bg is missing, the message is "Missing required view with ID: ivBg", whatever
    // else is absent.
    missingId: {
      missingId = "btnConfirm";
      Button btnConfirm = rootView.findViewById(R.id.btnConfirm);
      if (btnConfirm == null) {
        break missingId;
      }

      missingId = "ivBg";
      ImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      missingId = "ivTextBg";
      ImageView ivTextBg = rootView.findViewById(R.id.iv_text_bg);
      if (ivTextBg == null) {
        break missingId;
      }

      missingId = "tvLevel";
      TextView tvLevel = rootView.findViewById(R.id.tv_level);
      if (tvLevel == null) {
        break missingId;
      }

      missingId = "tvTexthint";
      TextView tvTexthint = rootView.findViewById(R.id.tv_texthint);
      if (tvTexthint == null) {
        break missingId;
      }

      // The cast makes a non-ConstraintLayout root fail with a ClassCastException after all
      // lookups have succeeded.
      return new DeseWidgetDialogLevelUpSmallBinding((ConstraintLayout) rootView, btnConfirm, ivBg,
          ivTextBg, tvLevel, tvTexthint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
