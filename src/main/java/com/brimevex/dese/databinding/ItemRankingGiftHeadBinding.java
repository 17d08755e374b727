/*
 * Binds the header of the gift ranking: a ConstraintLayout root with a top background image, a
 * rule text view, and three image views and three RelativeLayout views named for day, week and
 * month. bind finds all eight children by resource ID in a fixed order, then hands them with the
 * cast root to the private constructor. The final fields keep those views for the binding's whole
 * life. A missing child stops the search with a NullPointerException naming that field, and a
 * child of the wrong class fails its cast.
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

public final class ItemRankingGiftHeadBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot returns it without a cast. The single cast happens
   * in bind, after every child is found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivRankingDay;

  @NonNull
  public final ImageView ivRankingMonth;

  @NonNull
  public final ImageView ivRankingWeek;

  @NonNull
  public final RelativeLayout rlRankingDay;

  @NonNull
  public final RelativeLayout rlRankingMonth;

  @NonNull
  public final RelativeLayout rlRankingWeek;

  @NonNull
  public final TextView tvRule;

  private ItemRankingGiftHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBgTop, @NonNull ImageView ivRankingDay,
      @NonNull ImageView ivRankingMonth, @NonNull ImageView ivRankingWeek,
      @NonNull RelativeLayout rlRankingDay, @NonNull RelativeLayout rlRankingMonth,
      @NonNull RelativeLayout rlRankingWeek, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.ivBgTop = ivBgTop;
    this.ivRankingDay = ivRankingDay;
    this.ivRankingMonth = ivRankingMonth;
    this.ivRankingWeek = ivRankingWeek;
    this.rlRankingDay = rlRankingDay;
    this.rlRankingMonth = rlRankingMonth;
    this.rlRankingWeek = rlRankingWeek;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups check the four image views first, then the three RelativeLayout views, then tvRule.
   * The search stops at the first gap. For example, if both rl_ranking_week and tv_rule are
   * absent, the message is "Missing required view with ID: rlRankingWeek".
   */
  @NonNull
  public static ItemRankingGiftHeadBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each check below breaks out of this labeled block on a null result, so the throw after the
    // block runs only when a lookup failed.
    missingId: {
      id = R.id.iv_bg_top;
      ImageView ivBgTop = (ImageView) rootView.findViewById(id);
      if (ivBgTop == null) {
        missingId = "ivBgTop";
        break missingId;
      }

      id = R.id.iv_ranking_day;
      ImageView ivRankingDay = (ImageView) rootView.findViewById(id);
      if (ivRankingDay == null) {
        missingId = "ivRankingDay";
        break missingId;
      }

      id = R.id.iv_ranking_month;
      ImageView ivRankingMonth = (ImageView) rootView.findViewById(id);
      if (ivRankingMonth == null) {
        missingId = "ivRankingMonth";
        break missingId;
      }

      id = R.id.iv_ranking_week;
      ImageView ivRankingWeek = (ImageView) rootView.findViewById(id);
      if (ivRankingWeek == null) {
        missingId = "ivRankingWeek";
        break missingId;
      }

      id = R.id.rl_ranking_day;
      RelativeLayout rlRankingDay = (RelativeLayout) rootView.findViewById(id);
      if (rlRankingDay == null) {
        missingId = "rlRankingDay";
        break missingId;
      }

      id = R.id.rl_ranking_month;
      RelativeLayout rlRankingMonth = (RelativeLayout) rootView.findViewById(id);
      if (rlRankingMonth == null) {
        missingId = "rlRankingMonth";
        break missingId;
      }

      id = R.id.rl_ranking_week;
      RelativeLayout rlRankingWeek = (RelativeLayout) rootView.findViewById(id);
      if (rlRankingWeek == null) {
        missingId = "rlRankingWeek";
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = (TextView) rootView.findViewById(id);
      if (tvRule == null) {
        missingId = "tvRule";
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout passes all eight lookups
      // and then fails here with ClassCastException.
      return new ItemRankingGiftHeadBinding((ConstraintLayout) rootView, ivBgTop, ivRankingDay,
          ivRankingMonth, ivRankingWeek, rlRankingDay, rlRankingMonth, rlRankingWeek, tvRule);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
