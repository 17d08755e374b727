/*
 * Binds the dialog_level_up_big layout, whose root must be a ConstraintLayout, exposing four image
 * views and two text views as public final fields. Both inflate overloads produce the view tree
 * and pass it to bind. bind resolves the six children in a fixed order and either builds the
 * binding with all of them or throws naming the first one missing. The binding only holds
 * references and changes nothing in the views.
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

public final class DeseWidgetDialogLevelUpBigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIconBg;

  @NonNull
  public final ImageView ivLevelIcon;

  @NonNull
  public final ImageView ivTextBg;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvTexthint;

  private DeseWidgetDialogLevelUpBigBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivIconBg, @NonNull ImageView ivLevelIcon,
      @NonNull ImageView ivTextBg, @NonNull TextView tvLevel, @NonNull TextView tvTexthint) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIconBg = ivIconBg;
    this.ivLevelIcon = ivLevelIcon;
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
  public static DeseWidgetDialogLevelUpBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseWidgetDialogLevelUpBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent's layout params apply while
    // the call returns the layout root rather than the parent. attachToParent then decides
    // separately whether that root is added.
    View root = inflater.inflate(R.layout.dese_widget_dialog_level_up_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseWidgetDialogLevelUpBigBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // The labelled block works as an early exit. Each null check breaks out with missingId set to
    // the current field, skipping the constructor and reaching the throw. For example, a tree
    // without iv_level_icon reports ivLevelIcon, and iv_text_bg, tv_level and tv_texthint are
    // never searched.
    missingId: {
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivIconBg";
      ImageView ivIconBg = rootView.findViewById(R.id.iv_icon_bg);
      if (ivIconBg == null) {
        break missingId;
      }

      missingId = "ivLevelIcon";
      ImageView ivLevelIcon = rootView.findViewById(R.id.iv_level_icon);
      if (ivLevelIcon == null) {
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

      // Reached only when all six lookups succeeded. The cast then requires the top view itself to
      // be a ConstraintLayout, or a ClassCastException is thrown here.
      return new DeseWidgetDialogLevelUpBigBinding((ConstraintLayout) rootView, ivClose, ivIconBg,
          ivLevelIcon, ivTextBg, tvLevel, tvTexthint);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
