/*
 * Binds a ConstraintLayout root to seventeen child references: a barrier, a nested
 * ConstraintLayout, five image views, a LinearLayout, six text views, a TreasureLuckyDetailView,
 * and two included sub-layouts held as their own binding objects. The static bind method walks the
 * IDs in a fixed order and builds each nested binding as soon as its include root is found. It
 * returns an instance only when all seventeen lookups succeed; otherwise it throws, naming the
 * first absent view. The public final fields are set once in the private constructor and never
 * reassigned.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.TreasureLuckyDetailView;

public final class ItemTreasureDetailBaseUnveiledOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clWinnerHead;

  /**
   * This is a nested binding that IncludeTreasureDetailTopBinding.bind produces from the included
   * layout's root view. The include's children are reached through this object, not as fields of
   * this class.
   */
  @NonNull
  public final IncludeTreasureDetailTopBinding includeTop;

  @NonNull
  public final IncludeTreasureDetailBottomBinding includeTreasureDetailBottom;

  @NonNull
  public final ImageView ivRuleWinner;

  @NonNull
  public final ImageView ivWinnerBg;

  @NonNull
  public final ImageView ivWinnerBgBottom;

  @NonNull
  public final ImageView ivWinnerHead;

  @NonNull
  public final ImageView ivWinnerVip;

  @NonNull
  public final LinearLayout llLuckyDetail;

  @NonNull
  public final TextView tvNotJoin;

  @NonNull
  public final TextView tvUnveiledTime;

  @NonNull
  public final TextView tvWinLuckyNumber;

  @NonNull
  public final TextView tvWinnerId;

  @NonNull
  public final TextView tvWinnerJoinNum;

  @NonNull
  public final TextView tvWinnerNickname;

  @NonNull
  public final TreasureLuckyDetailView viewLuckyDetail;

  /**
   * Private, so bind is the only caller. Many parameters share a type, such as the five ImageViews
   * and six TextViews, so a swapped argument would still compile and would wire the wrong view to
   * a field.
   */
  private ItemTreasureDetailBaseUnveiledOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout clWinnerHead,
      @NonNull IncludeTreasureDetailTopBinding includeTop,
      @NonNull IncludeTreasureDetailBottomBinding includeTreasureDetailBottom,
      @NonNull ImageView ivRuleWinner, @NonNull ImageView ivWinnerBg,
      @NonNull ImageView ivWinnerBgBottom, @NonNull ImageView ivWinnerHead,
      @NonNull ImageView ivWinnerVip, @NonNull LinearLayout llLuckyDetail,
      @NonNull TextView tvNotJoin, @NonNull TextView tvUnveiledTime,
      @NonNull TextView tvWinLuckyNumber, @NonNull TextView tvWinnerId,
      @NonNull TextView tvWinnerJoinNum, @NonNull TextView tvWinnerNickname,
      @NonNull TreasureLuckyDetailView viewLuckyDetail) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clWinnerHead = clWinnerHead;
    this.includeTop = includeTop;
    this.includeTreasureDetailBottom = includeTreasureDetailBottom;
    this.ivRuleWinner = ivRuleWinner;
    this.ivWinnerBg = ivWinnerBg;
    this.ivWinnerBgBottom = ivWinnerBgBottom;
    this.ivWinnerHead = ivWinnerHead;
    this.ivWinnerVip = ivWinnerVip;
    this.llLuckyDetail = llLuckyDetail;
    this.tvNotJoin = tvNotJoin;
    this.tvUnveiledTime = tvUnveiledTime;
    this.tvWinLuckyNumber = tvWinLuckyNumber;
    this.tvWinnerId = tvWinnerId;
    this.tvWinnerJoinNum = tvWinnerJoinNum;
    this.tvWinnerNickname = tvWinnerNickname;
    this.viewLuckyDetail = viewLuckyDetail;
  }

  /**
   * Returns the same view bind received, typed as ConstraintLayout because bind cast it before
   * construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreasureDetailBaseUnveiledOtherBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name so the error names the first missing view.
    String missingId;
    // Lookups run in field order, and the first null breaks to the throw, so later IDs are never
    // searched. For example, with iv_winner_head absent, barrier through iv_winner_bg_bottom are
    // found and both includes are bound, then missingId is "ivWinnerHead".
    missingId: {
      missingId = "barrier";
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      missingId = "clWinnerHead";
      ConstraintLayout clWinnerHead = rootView.findViewById(R.id.cl_winner_head);
      if (clWinnerHead == null) {
        break missingId;
      }

      missingId = "includeTop";
      View includeTop = rootView.findViewById(R.id.include_top);
      if (includeTop == null) {
        break missingId;
      }
      // This binding is built immediately after its root is found. An exception from the nested
      // bind propagates out of this method before the bottom include, ivRuleWinner and the rest
      // are looked up.
      IncludeTreasureDetailTopBinding binding_includeTop = IncludeTreasureDetailTopBinding.bind(includeTop);

      missingId = "includeTreasureDetailBottom";
      View includeTreasureDetailBottom = rootView.findViewById(R.id.include_treasure_detail_bottom);
      if (includeTreasureDetailBottom == null) {
        break missingId;
      }
      IncludeTreasureDetailBottomBinding binding_includeTreasureDetailBottom = IncludeTreasureDetailBottomBinding.bind(includeTreasureDetailBottom);

      missingId = "ivRuleWinner";
      ImageView ivRuleWinner = rootView.findViewById(R.id.iv_rule_winner);
      if (ivRuleWinner == null) {
        break missingId;
      }

      missingId = "ivWinnerBg";
      ImageView ivWinnerBg = rootView.findViewById(R.id.iv_winner_bg);
      if (ivWinnerBg == null) {
        break missingId;
      }

      missingId = "ivWinnerBgBottom";
      ImageView ivWinnerBgBottom = rootView.findViewById(R.id.iv_winner_bg_bottom);
      if (ivWinnerBgBottom == null) {
        break missingId;
      }

      missingId = "ivWinnerHead";
      ImageView ivWinnerHead = rootView.findViewById(R.id.iv_winner_head);
      if (ivWinnerHead == null) {
        break missingId;
      }

      missingId = "ivWinnerVip";
      ImageView ivWinnerVip = rootView.findViewById(R.id.iv_winner_vip);
      if (ivWinnerVip == null) {
        break missingId;
      }

      missingId = "llLuckyDetail";
      LinearLayout llLuckyDetail = rootView.findViewById(R.id.ll_lucky_detail);
      if (llLuckyDetail == null) {
        break missingId;
      }

      missingId = "tvNotJoin";
      TextView tvNotJoin = rootView.findViewById(R.id.tv_not_join);
      if (tvNotJoin == null) {
        break missingId;
      }

      missingId = "tvUnveiledTime";
      TextView tvUnveiledTime = rootView.findViewById(R.id.tv_unveiled_time);
      if (tvUnveiledTime == null) {
        break missingId;
      }

      missingId = "tvWinLuckyNumber";
      TextView tvWinLuckyNumber = rootView.findViewById(R.id.tv_win_lucky_number);
      if (tvWinLuckyNumber == null) {
        break missingId;
      }

      missingId = "tvWinnerId";
      TextView tvWinnerId = rootView.findViewById(R.id.tv_winner_id);
      if (tvWinnerId == null) {
        break missingId;
      }

      missingId = "tvWinnerJoinNum";
      TextView tvWinnerJoinNum = rootView.findViewById(R.id.tv_winner_join_num);
      if (tvWinnerJoinNum == null) {
        break missingId;
      }

      missingId = "tvWinnerNickname";
      TextView tvWinnerNickname = rootView.findViewById(R.id.tv_winner_nickname);
      if (tvWinnerNickname == null) {
        break missingId;
      }

      missingId = "viewLuckyDetail";
      TreasureLuckyDetailView viewLuckyDetail = rootView.findViewById(R.id.view_lucky_detail);
      if (viewLuckyDetail == null) {
        break missingId;
      }

      // Runs only when all seventeen lookups are non-null. The cast to ConstraintLayout throws
      // ClassCastException if the root view is another type, and the arguments must stay in the
      // constructor's order.
      return new ItemTreasureDetailBaseUnveiledOtherBinding((ConstraintLayout) rootView, barrier,
          clWinnerHead, binding_includeTop, binding_includeTreasureDetailBottom, ivRuleWinner,
          ivWinnerBg, ivWinnerBgBottom, ivWinnerHead, ivWinnerVip, llLuckyDetail, tvNotJoin,
          tvUnveiledTime, tvWinLuckyNumber, tvWinnerId, tvWinnerJoinNum, tvWinnerNickname,
          viewLuckyDetail);
    }
    // Only reached by a break, so missingId holds the field name of the lookup that returned null.
    // For example, it is "tvWinnerNickname" when tv_winner_nickname is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
