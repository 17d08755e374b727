/*
 * Binds a dialog layout rooted in a ConstraintLayout and exposes ten child views, including a
 * TitleView. Both inflate overloads end in bind. bind resolves the children one by one in field
 * order and either returns a fully populated instance or throws a NullPointerException naming the
 * first field whose id was not found. The root is kept private and reached through getRoot, while
 * the children are public final fields set once in the private constructor.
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
import com.brimevex.dese.base.TitleView;

public final class DialogBackPlaySetBinding implements ViewBinding {
  /**
   * getRoot returns this field, and its type matches the cast in bind, so a layout whose root is
   * some other ViewGroup cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSpace;

  @NonNull
  public final ImageView ivSpaceLine1;

  @NonNull
  public final ImageView ivSpaceLine2;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSpaceLine1;

  @NonNull
  public final TextView tvSpaceLine2;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogBackPlaySetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSpace, @NonNull ImageView ivSpaceLine1,
      @NonNull ImageView ivSpaceLine2, @NonNull ImageView ivSwitch,
      @NonNull TitleView titleView, @NonNull TextView tvCancel, @NonNull TextView tvSpaceLine1,
      @NonNull TextView tvSpaceLine2, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clSpace = clSpace;
    this.ivSpaceLine1 = ivSpaceLine1;
    this.ivSpaceLine2 = ivSpaceLine2;
    this.ivSwitch = ivSwitch;
    this.titleView = titleView;
    this.tvCancel = tvCancel;
    this.tvSpaceLine1 = tvSpaceLine1;
    this.tvSpaceLine2 = tvSpaceLine2;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackPlaySetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout parameters are not derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackPlaySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so it returns the new root rather than the
    // parent, and attaching is done by hand below. A true flag with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_back_play_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackPlaySetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the name of its field.
    String missingId;
    // The ten lookups run in a fixed order and stop at the first failure; if both tv_tips and
    // tv_title were absent, only "tvTips" would be reported because it is checked first.
    missingId: {
      missingId = "clSpace";
      ConstraintLayout clSpace = (ConstraintLayout) rootView.findViewById(R.id.cl_space);
      if (clSpace == null) {
        break missingId;
      }

      missingId = "ivSpaceLine1";
      ImageView ivSpaceLine1 = (ImageView) rootView.findViewById(R.id.iv_space_line_1);
      if (ivSpaceLine1 == null) {
        break missingId;
      }

      missingId = "ivSpaceLine2";
      ImageView ivSpaceLine2 = (ImageView) rootView.findViewById(R.id.iv_space_line_2);
      if (ivSpaceLine2 == null) {
        break missingId;
      }

      missingId = "ivSwitch";
      ImageView ivSwitch = (ImageView) rootView.findViewById(R.id.iv_switch);
      if (ivSwitch == null) {
        break missingId;
      }

      missingId = "titleView";
      // If the view with this id is of another class, the cast throws ClassCastException rather
      // than the missing-view NullPointerException.
      TitleView titleView = (TitleView) rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView tvCancel = (TextView) rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvSpaceLine1";
      TextView tvSpaceLine1 = (TextView) rootView.findViewById(R.id.tv_space_line_1);
      if (tvSpaceLine1 == null) {
        break missingId;
      }

      missingId = "tvSpaceLine2";
      TextView tvSpaceLine2 = (TextView) rootView.findViewById(R.id.tv_space_line_2);
      if (tvSpaceLine2 == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = (TextView) rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogBackPlaySetBinding((ConstraintLayout) rootView, clSpace, ivSpaceLine1,
          ivSpaceLine2, ivSwitch, titleView, tvCancel, tvSpaceLine1, tvSpaceLine2, tvTips, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
