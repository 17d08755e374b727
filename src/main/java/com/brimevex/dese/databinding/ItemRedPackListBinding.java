/*
 * Binds a ConstraintLayout-rooted item layout to nine typed fields: three ImageViews, five
 * TextViews and one View left untyped. bind finds each child by ID under the given root and stops
 * at the first missing one with a NullPointerException naming it. Otherwise it builds the instance
 * through the private constructor, and getRoot hands back that same root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemRedPackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSeeDetail;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as plain View, so any view class with this ID binds, and callers get only the View
   * API unless they cast it themselves.
   */
  @NonNull
  public final View viewMenuBg;

  /**
   * Stores the references without checks; bind has already rejected nulls before calling it.
   */
  private ItemRedPackListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGold,
      @NonNull ImageView ivHead, @NonNull ImageView ivState, @NonNull TextView tvCountDown,
      @NonNull TextView tvGoldNum, @NonNull TextView tvMessage, @NonNull TextView tvSeeDetail,
      @NonNull TextView tvTime, @NonNull View viewMenuBg) {
    this.rootView = rootView;
    this.ivGold = ivGold;
    this.ivHead = ivHead;
    this.ivState = ivState;
    this.tvCountDown = tvCountDown;
    this.tvGoldNum = tvGoldNum;
    this.tvMessage = tvMessage;
    this.tvSeeDetail = tvSeeDetail;
    this.tvTime = tvTime;
    this.viewMenuBg = viewMenuBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackListBinding bind(@NonNull View rootView) {
    String missingId;
    // The break targets skip straight to the throw. Lookup order decides which ID is reported: if
    // both iv_state and tv_time are absent, only ivState is named.
    missingId: {
      ImageView ivGold = (ImageView) rootView.findViewById(R.id.iv_gold);
      if (ivGold == null) {
        missingId = "ivGold";
        break missingId;
      }

      ImageView ivHead = (ImageView) rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        missingId = "ivHead";
        break missingId;
      }

      ImageView ivState = (ImageView) rootView.findViewById(R.id.iv_state);
      if (ivState == null) {
        missingId = "ivState";
        break missingId;
      }

      TextView tvCountDown = (TextView) rootView.findViewById(R.id.tv_count_down);
      if (tvCountDown == null) {
        missingId = "tvCountDown";
        break missingId;
      }

      TextView tvGoldNum = (TextView) rootView.findViewById(R.id.tv_gold_num);
      if (tvGoldNum == null) {
        missingId = "tvGoldNum";
        break missingId;
      }

      TextView tvMessage = (TextView) rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        missingId = "tvMessage";
        break missingId;
      }

      TextView tvSeeDetail = (TextView) rootView.findViewById(R.id.tv_see_detail);
      if (tvSeeDetail == null) {
        missingId = "tvSeeDetail";
        break missingId;
      }

      TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        missingId = "tvTime";
        break missingId;
      }

      // This lookup has no cast, so unlike the others it cannot throw ClassCastException; only
      // absence makes it fail.
      View viewMenuBg = rootView.findViewById(R.id.view_menu_bg);
      if (viewMenuBg == null) {
        missingId = "viewMenuBg";
        break missingId;
      }

      // rootView is narrowed here. A root that is not a ConstraintLayout throws ClassCastException
      // after all nine lookups have passed.
      return new ItemRedPackListBinding((ConstraintLayout) rootView, ivGold, ivHead, ivState,
          tvCountDown, tvGoldNum, tvMessage, tvSeeDetail, tvTime, viewMenuBg);
    }
    // Reached only through a break. A missing tv_count_down, for example, yields "Missing required
    // view with ID: tvCountDown".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
