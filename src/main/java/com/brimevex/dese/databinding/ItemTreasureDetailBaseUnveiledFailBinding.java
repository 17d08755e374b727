/*
 * Binds a ConstraintLayout root to a barrier, a LinearLayout, a text view, a
 * TreasureLuckyDetailView, and two included sub-layouts wrapped in their own binding objects. The
 * static bind method resolves the six children by resource ID in a fixed order and stops at the
 * first one that is absent. Otherwise it returns a binding whose public final fields stay fixed
 * for the binding's lifetime.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.TreasureLuckyDetailView;

public final class ItemTreasureDetailBaseUnveiledFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final IncludeTreasureDetailTopBinding includeTop;

  @NonNull
  public final IncludeTreasureDetailBottomBinding includeTreasureDetailBottom;

  @NonNull
  public final LinearLayout llLuckyDetail;

  @NonNull
  public final TextView tvNotJoin;

  @NonNull
  public final TreasureLuckyDetailView viewLuckyDetail;

  /**
   * Private, so every instance passes through bind's null checks before its fields are set.
   */
  private ItemTreasureDetailBaseUnveiledFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull IncludeTreasureDetailTopBinding includeTop,
      @NonNull IncludeTreasureDetailBottomBinding includeTreasureDetailBottom,
      @NonNull LinearLayout llLuckyDetail, @NonNull TextView tvNotJoin,
      @NonNull TreasureLuckyDetailView viewLuckyDetail) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.includeTop = includeTop;
    this.includeTreasureDetailBottom = includeTreasureDetailBottom;
    this.llLuckyDetail = llLuckyDetail;
    this.tvNotJoin = tvNotJoin;
    this.viewLuckyDetail = viewLuckyDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreasureDetailBaseUnveiledFailBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name so the error names the first missing view.
    String missingId;
    // Each lookup sets missingId first, then breaks on null. If ll_lucky_detail is missing, both
    // includes have already been bound, tv_not_join is never looked up, and the throw reports
    // "llLuckyDetail".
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
      // findViewById returns the include's root view, which IncludeTreasureDetailTopBinding.bind
      // turns into the nested binding exposed through includeTop.
      IncludeTreasureDetailTopBinding binding_includeTop = IncludeTreasureDetailTopBinding.bind(includeTop);

      missingId = "includeTreasureDetailBottom";
      View includeTreasureDetailBottom = rootView.findViewById(R.id.include_treasure_detail_bottom);
      if (includeTreasureDetailBottom == null) {
        break missingId;
      }
      IncludeTreasureDetailBottomBinding binding_includeTreasureDetailBottom = IncludeTreasureDetailBottomBinding.bind(includeTreasureDetailBottom);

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

      missingId = "viewLuckyDetail";
      TreasureLuckyDetailView viewLuckyDetail = rootView.findViewById(R.id.view_lucky_detail);
      if (viewLuckyDetail == null) {
        break missingId;
      }

      // This cast runs only after all six lookups pass, and it throws ClassCastException if bind
      // was given a root that is not a ConstraintLayout.
      return new ItemTreasureDetailBaseUnveiledFailBinding((ConstraintLayout) rootView, barrier,
          binding_includeTop, binding_includeTreasureDetailBottom, llLuckyDetail, tvNotJoin,
          viewLuckyDetail);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
