/*
 * Binds a ConstraintLayout root to a CardView, an image view, three text views, a
 * TreasureLuckyDetailView, and two included sub-layouts held as nested binding objects. The static
 * bind method resolves these eight children by resource ID in a fixed order and throws at the
 * first absent one, so a returned binding has every field set. The root is exposed through
 * getRoot, and the children through public final fields fixed at construction.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.TreasureLuckyDetailView;

public final class ItemTreasureDetailBaseUnveiledSelfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewLuckyDetail;

  /**
   * A nested binding that IncludeTreasureDetailTopBinding.bind creates from the include_top root
   * view, giving typed access to that included layout's children.
   */
  @NonNull
  public final IncludeTreasureDetailTopBinding includeTop;

  @NonNull
  public final IncludeTreasureDetailBottomBinding includeTreasureDetailBottom;

  @NonNull
  public final ImageView ivRuleWinner;

  @NonNull
  public final TextView tvLuckyDetailTitle;

  @NonNull
  public final TextView tvNotJoin;

  @NonNull
  public final TextView tvWinLuckyNumber;

  @NonNull
  public final TreasureLuckyDetailView viewLuckyDetail;

  /**
   * Private, so bind is the only caller. tvLuckyDetailTitle, tvNotJoin and tvWinLuckyNumber share
   * the TextView type, so swapping them in a call would compile and silently wire the wrong views
   * to the fields.
   */
  private ItemTreasureDetailBaseUnveiledSelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewLuckyDetail, @NonNull IncludeTreasureDetailTopBinding includeTop,
      @NonNull IncludeTreasureDetailBottomBinding includeTreasureDetailBottom,
      @NonNull ImageView ivRuleWinner, @NonNull TextView tvLuckyDetailTitle,
      @NonNull TextView tvNotJoin, @NonNull TextView tvWinLuckyNumber,
      @NonNull TreasureLuckyDetailView viewLuckyDetail) {
    this.rootView = rootView;
    this.cardViewLuckyDetail = cardViewLuckyDetail;
    this.includeTop = includeTop;
    this.includeTreasureDetailBottom = includeTreasureDetailBottom;
    this.ivRuleWinner = ivRuleWinner;
    this.tvLuckyDetailTitle = tvLuckyDetailTitle;
    this.tvNotJoin = tvNotJoin;
    this.tvWinLuckyNumber = tvWinLuckyNumber;
    this.viewLuckyDetail = viewLuckyDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreasureDetailBaseUnveiledSelfBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name so the error names the first missing view.
    String missingId;
    // Each step sets missingId before searching. If card_view_lucky_detail is the absent view, the
    // very first lookup breaks, nothing else is searched, and the message ends in
    // "cardViewLuckyDetail".
    missingId: {
      missingId = "cardViewLuckyDetail";
      CardView cardViewLuckyDetail = rootView.findViewById(R.id.card_view_lucky_detail);
      if (cardViewLuckyDetail == null) {
        break missingId;
      }

      missingId = "includeTop";
      View includeTop = rootView.findViewById(R.id.include_top);
      if (includeTop == null) {
        break missingId;
      }
      IncludeTreasureDetailTopBinding binding_includeTop = IncludeTreasureDetailTopBinding.bind(includeTop);

      missingId = "includeTreasureDetailBottom";
      View includeTreasureDetailBottom = rootView.findViewById(R.id.include_treasure_detail_bottom);
      if (includeTreasureDetailBottom == null) {
        break missingId;
      }
      // An exception thrown while building this nested binding leaves bind at once, before
      // iv_rule_winner and the remaining IDs are searched.
      IncludeTreasureDetailBottomBinding binding_includeTreasureDetailBottom = IncludeTreasureDetailBottomBinding.bind(includeTreasureDetailBottom);

      missingId = "ivRuleWinner";
      ImageView ivRuleWinner = rootView.findViewById(R.id.iv_rule_winner);
      if (ivRuleWinner == null) {
        break missingId;
      }

      missingId = "tvLuckyDetailTitle";
      TextView tvLuckyDetailTitle = rootView.findViewById(R.id.tv_lucky_detail_title);
      if (tvLuckyDetailTitle == null) {
        break missingId;
      }

      missingId = "tvNotJoin";
      TextView tvNotJoin = rootView.findViewById(R.id.tv_not_join);
      if (tvNotJoin == null) {
        break missingId;
      }

      missingId = "tvWinLuckyNumber";
      TextView tvWinLuckyNumber = rootView.findViewById(R.id.tv_win_lucky_number);
      if (tvWinLuckyNumber == null) {
        break missingId;
      }

      missingId = "viewLuckyDetail";
      TreasureLuckyDetailView viewLuckyDetail = rootView.findViewById(R.id.view_lucky_detail);
      if (viewLuckyDetail == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The cast then throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemTreasureDetailBaseUnveiledSelfBinding((ConstraintLayout) rootView,
          cardViewLuckyDetail, binding_includeTop, binding_includeTreasureDetailBottom, ivRuleWinner,
          tvLuckyDetailTitle, tvNotJoin, tvWinLuckyNumber, viewLuckyDetail);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
