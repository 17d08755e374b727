/*
 * Binds six views of an already-inflated layout into final fields: one image, three
 * RelativeLayouts, a plain spacer view and a title text view. bind looks up each ID in turn under
 * the given root. It throws a NullPointerException naming the first field not found, or else casts
 * the root to ConstraintLayout and builds the binding through the private constructor.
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

public final class IncludeFansGroupHeadFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBestFansGroup;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlRule;

  @NonNull
  public final View spaceTitle;

  @NonNull
  public final TextView tvTitle;

  private IncludeFansGroupHeadFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBestFansGroup, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlEdit, @NonNull RelativeLayout rlRule, @NonNull View spaceTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBestFansGroup = ivBestFansGroup;
    this.rlBack = rlBack;
    this.rlEdit = rlEdit;
    this.rlRule = rlRule;
    this.spaceTitle = spaceTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Requires the root to already contain all six IDs. Lookups stop at the first null, so later IDs
   * are not searched once one is missing.
   */
  @NonNull
  public static IncludeFansGroupHeadFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so the exception can name the missing view.
    String missingView;
    missingId: {
      missingView = "ivBestFansGroup";
      ImageView ivBestFansGroup = rootView.findViewById(R.id.iv_best_fans_group);
      if (ivBestFansGroup == null) {
        break missingId;
      }

      missingView = "rlBack";
      // rlBack, rlEdit and rlRule must all be RelativeLayout instances, because the assignment
      // casts to that type.
      RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        break missingId;
      }

      missingView = "rlEdit";
      RelativeLayout rlEdit = rootView.findViewById(R.id.rl_edit);
      if (rlEdit == null) {
        break missingId;
      }

      missingView = "rlRule";
      RelativeLayout rlRule = rootView.findViewById(R.id.rl_rule);
      if (rlRule == null) {
        break missingId;
      }

      missingView = "spaceTitle";
      // Plain View, so any view class under space_title satisfies this lookup.
      View spaceTitle = rootView.findViewById(R.id.space_title);
      if (spaceTitle == null) {
        break missingId;
      }

      missingView = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup has succeeded.
      return new IncludeFansGroupHeadFragmentBinding((ConstraintLayout) rootView, ivBestFansGroup,
          rlBack, rlEdit, rlRule, spaceTitle, tvTitle);
    }
    // For example, if rl_back is absent, missingView still holds "rlBack" from before its lookup,
    // and the message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
