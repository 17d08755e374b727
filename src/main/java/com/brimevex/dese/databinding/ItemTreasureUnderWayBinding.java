/*
 * Gives direct field access to the views of one item layout whose root is a ConstraintLayout, so
 * callers avoid repeated ID searches. The static bind method looks up six required IDs under a
 * given root in a fixed order and builds an instance through the private constructor only when
 * every lookup succeeds; otherwise it throws. The included sub-layout is wrapped in its own
 * IncludeShopTreasureBinding, and getRoot returns the root that bind received.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

public final class ItemTreasureUnderWayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the wrapper for the included sub-layout found under R.id.include_treasure, not the raw
   * view, so its children are reached through that nested binding.
   */
  @NonNull
  public final IncludeShopTreasureBinding includeTreasure;

  @NonNull
  public final ImageView ivCommodity;

  @NonNull
  public final RoundImageView ivCommodityBg;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final View viewBg;

  private ItemTreasureUnderWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeShopTreasureBinding includeTreasure, @NonNull ImageView ivCommodity,
      @NonNull RoundImageView ivCommodityBg, @NonNull TextView tvCommodityName,
      @NonNull TextView tvCountDown, @NonNull View viewBg) {
    this.rootView = rootView;
    this.includeTreasure = includeTreasure;
    this.ivCommodity = ivCommodity;
    this.ivCommodityBg = ivCommodityBg;
    this.tvCommodityName = tvCommodityName;
    this.tvCountDown = tvCountDown;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreasureUnderWayBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "includeTreasure";
      View includeTreasure = rootView.findViewById(R.id.include_treasure);
      if (includeTreasure == null) {
        break missingId;
      }
      // The included view is wrapped as soon as it is found, ahead of the remaining lookups.
      IncludeShopTreasureBinding binding_includeTreasure = IncludeShopTreasureBinding.bind(includeTreasure);

      missingId = "ivCommodity";
      ImageView ivCommodity = rootView.findViewById(R.id.iv_commodity);
      if (ivCommodity == null) {
        break missingId;
      }

      missingId = "ivCommodityBg";
      RoundImageView ivCommodityBg = rootView.findViewById(R.id.iv_commodity_bg);
      if (ivCommodityBg == null) {
        break missingId;
      }

      missingId = "tvCommodityName";
      TextView tvCommodityName = rootView.findViewById(R.id.tv_commodity_name);
      if (tvCommodityName == null) {
        break missingId;
      }

      missingId = "tvCountDown";
      TextView tvCountDown = rootView.findViewById(R.id.tv_count_down);
      if (tvCountDown == null) {
        break missingId;
      }

      missingId = "viewBg";
      View viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeeded, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than the missing-view message.
      return new ItemTreasureUnderWayBinding((ConstraintLayout) rootView, binding_includeTreasure,
          ivCommodity, ivCommodityBg, tvCommodityName, tvCountDown, viewBg);
    }
    // Reached only through a break, with missingId holding the field name of the failed lookup,
    // for example "Missing required view with ID: viewBg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
