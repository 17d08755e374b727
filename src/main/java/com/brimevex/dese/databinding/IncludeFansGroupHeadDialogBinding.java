/*
 * Binds eight views of an already-inflated layout into final fields: two images, two
 * RelativeLayouts, two text views and two plain views. bind looks up each ID in declaration order
 * under the given root. The first one missing ends the search with a NullPointerException naming
 * its field. Otherwise the root is cast to ConstraintLayout and all views go to the private
 * constructor, the only way to build an instance.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class IncludeFansGroupHeadDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBestFansGroup;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlRule;

  @NonNull
  public final TextView tvFansGroupName;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewSpace;

  private IncludeFansGroupHeadDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBestFansGroup, @NonNull ImageView ivHead, @NonNull RelativeLayout rlEdit,
      @NonNull RelativeLayout rlRule, @NonNull TextView tvFansGroupName,
      @NonNull TextView tvMemberCount, @NonNull View viewBg, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.ivBestFansGroup = ivBestFansGroup;
    this.ivHead = ivHead;
    this.rlEdit = rlEdit;
    this.rlRule = rlRule;
    this.tvFansGroupName = tvFansGroupName;
    this.tvMemberCount = tvMemberCount;
    this.viewBg = viewBg;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById returns the first match it meets in the tree. If an ID such as iv_head appears
   * more than once under the root, this binding holds whichever view is found first.
   */
  @NonNull
  public static IncludeFansGroupHeadDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so the exception can name the missing view.
    String missingView;
    missingId: {
      missingView = "ivBestFansGroup";
      ImageView ivBestFansGroup = rootView.findViewById(R.id.iv_best_fans_group);
      if (ivBestFansGroup == null) {
        break missingId;
      }

      missingView = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingView = "rlEdit";
      // rlEdit and rlRule are typed as RelativeLayout, so a view of another class under rl_edit or
      // rl_rule throws ClassCastException on assignment rather than breaking to the throw.
      RelativeLayout rlEdit = rootView.findViewById(R.id.rl_edit);
      if (rlEdit == null) {
        break missingId;
      }

      missingView = "rlRule";
      RelativeLayout rlRule = rootView.findViewById(R.id.rl_rule);
      if (rlRule == null) {
        break missingId;
      }

      missingView = "tvFansGroupName";
      TextView tvFansGroupName = rootView.findViewById(R.id.tv_fans_group_name);
      if (tvFansGroupName == null) {
        break missingId;
      }

      missingView = "tvMemberCount";
      TextView tvMemberCount = rootView.findViewById(R.id.tv_member_count);
      if (tvMemberCount == null) {
        break missingId;
      }

      missingView = "viewBg";
      // viewBg and viewSpace are plain View, so only their presence is checked, not their class.
      View viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        break missingId;
      }

      missingView = "viewSpace";
      View viewSpace = rootView.findViewById(R.id.view_space);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only once all eight lookups are non-null. The cast to ConstraintLayout can still
      // fail here if the root is some other type.
      return new IncludeFansGroupHeadDialogBinding((ConstraintLayout) rootView, ivBestFansGroup,
          ivHead, rlEdit, rlRule, tvFansGroupName, tvMemberCount, viewBg, viewSpace);
    }
    // Names the field, not the ID. For example, a missing view_space gives "Missing required view
    // with ID: viewSpace".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
