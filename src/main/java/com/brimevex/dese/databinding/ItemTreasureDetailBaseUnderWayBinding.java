/*
 * Binds a ConstraintLayout root to its child views: a barrier, a progress bar, four text views, a
 * TreasureLuckyDetailView, and two included sub-layouts that get their own binding objects. The
 * static bind method looks up each child by resource ID in declaration order. It wraps each
 * include's root view in its nested binding as soon as that view is found, and it returns an
 * instance only when every lookup succeeds. Callers reach the root through getRoot and the
 * children through the public final fields, which never change after bind.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.TreasureLuckyDetailView;

public final class ItemTreasureDetailBaseUnderWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * This field holds a nested binding, not a plain view. IncludeTreasureDetailTopBinding.bind
   * builds it from the included layout's root view, and the include's children are reached through
   * it rather than as fields here.
   */
  @NonNull
  public final IncludeTreasureDetailTopBinding includeTop;

  @NonNull
  public final IncludeTreasureDetailBottomBinding includeTreasureDetailBottom;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvHasJoinNum;

  @NonNull
  public final TextView tvNotJoin;

  @NonNull
  public final TextView tvRemainderNum;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TreasureLuckyDetailView viewLuckyDetail;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ItemTreasureDetailBaseUnderWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull IncludeTreasureDetailTopBinding includeTop,
      @NonNull IncludeTreasureDetailBottomBinding includeTreasureDetailBottom,
      @NonNull ProgressBar progressBar, @NonNull TextView tvHasJoinNum, @NonNull TextView tvNotJoin,
      @NonNull TextView tvRemainderNum, @NonNull TextView tvTotalNum,
      @NonNull TreasureLuckyDetailView viewLuckyDetail) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.includeTop = includeTop;
    this.includeTreasureDetailBottom = includeTreasureDetailBottom;
    this.progressBar = progressBar;
    this.tvHasJoinNum = tvHasJoinNum;
    this.tvNotJoin = tvNotJoin;
    this.tvRemainderNum = tvRemainderNum;
    this.tvTotalNum = tvTotalNum;
    this.viewLuckyDetail = viewLuckyDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreasureDetailBaseUnderWayBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name so the error names the first missing view.
    String missingId;
    // A null result for any ID breaks out of this block to the throw. Control cannot fall off the
    // end of the block, because its last statement returns.
    missingId: {
      missingId = "barrier";
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      missingId = "includeTop";
      View includeTop = rootView.findViewById(R.id.include_top);
      if (includeTop == null) {
        break missingId;
      }
      // The nested binding is created right after its root is found. Any exception it throws stops
      // bind before later lookups, such as progress_bar, run.
      IncludeTreasureDetailTopBinding binding_includeTop = IncludeTreasureDetailTopBinding.bind(includeTop);

      missingId = "includeTreasureDetailBottom";
      View includeTreasureDetailBottom = rootView.findViewById(R.id.include_treasure_detail_bottom);
      if (includeTreasureDetailBottom == null) {
        break missingId;
      }
      IncludeTreasureDetailBottomBinding binding_includeTreasureDetailBottom = IncludeTreasureDetailBottomBinding.bind(includeTreasureDetailBottom);

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "tvHasJoinNum";
      TextView tvHasJoinNum = rootView.findViewById(R.id.tv_has_join_num);
      if (tvHasJoinNum == null) {
        break missingId;
      }

      missingId = "tvNotJoin";
      TextView tvNotJoin = rootView.findViewById(R.id.tv_not_join);
      if (tvNotJoin == null) {
        break missingId;
      }

      missingId = "tvRemainderNum";
      TextView tvRemainderNum = rootView.findViewById(R.id.tv_remainder_num);
      if (tvRemainderNum == null) {
        break missingId;
      }

      missingId = "tvTotalNum";
      TextView tvTotalNum = rootView.findViewById(R.id.tv_total_num);
      if (tvTotalNum == null) {
        break missingId;
      }

      missingId = "viewLuckyDetail";
      TreasureLuckyDetailView viewLuckyDetail = rootView.findViewById(R.id.view_lucky_detail);
      if (viewLuckyDetail == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all nine lookups pass. A root of
      // another type fails with ClassCastException rather than the missing-view error.
      return new ItemTreasureDetailBaseUnderWayBinding((ConstraintLayout) rootView, barrier,
          binding_includeTop, binding_includeTreasureDetailBottom, progressBar, tvHasJoinNum,
          tvNotJoin, tvRemainderNum, tvTotalNum, viewLuckyDetail);
    }
    // Reached only through a break. For example, if view_lucky_detail is absent, the message ends
    // in "viewLuckyDetail", which is the field name rather than the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
