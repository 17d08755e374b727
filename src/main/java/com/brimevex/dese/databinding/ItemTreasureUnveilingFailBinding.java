/*
 * Resolves the views of an item layout with a ConstraintLayout root and hands them out as public
 * final fields. bind checks eight IDs in a fixed order. The first, the included treasure layout,
 * is wrapped with IncludeShopTreasureBinding.bind, and the other seven are exposed directly. Any
 * missing ID aborts with a NullPointerException that names that field, and only a complete set
 * reaches the private constructor. getRoot returns the same root passed to bind.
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

public final class ItemTreasureUnveilingFailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCommodity;

  @NonNull
  public final RoundImageView ivCommodityBg;

  @NonNull
  public final ImageView ivValueTitle;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueTitle;

  @NonNull
  public final View viewBg;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private ItemTreasureUnveilingFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeShopTreasureBinding includeTreasure, @NonNull ImageView ivCommodity,
      @NonNull RoundImageView ivCommodityBg, @NonNull ImageView ivValueTitle,
      @NonNull TextView tvCommodityName, @NonNull TextView tvValue, @NonNull TextView tvValueTitle,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivCommodity = ivCommodity;
    this.ivCommodityBg = ivCommodityBg;
    this.ivValueTitle = ivValueTitle;
    this.tvCommodityName = tvCommodityName;
    this.tvValue = tvValue;
    this.tvValueTitle = tvValueTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreasureUnveilingFailBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    // Each step assigns missingId before its lookup, so when a break leaves the block the variable
    // always names the view that just failed.
    missingId: {
      missingId = "includeTreasure";
      View includeTreasure = rootView.findViewById(R.id.include_treasure);
      if (includeTreasure == null) {
        break missingId;
      }
      // The include is wrapped immediately after its null check, before any later lookup.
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

      missingId = "ivValueTitle";
      ImageView ivValueTitle = rootView.findViewById(R.id.iv_value_title);
      if (ivValueTitle == null) {
        break missingId;
      }

      missingId = "tvCommodityName";
      TextView tvCommodityName = rootView.findViewById(R.id.tv_commodity_name);
      if (tvCommodityName == null) {
        break missingId;
      }

      missingId = "tvValue";
      TextView tvValue = rootView.findViewById(R.id.tv_value);
      if (tvValue == null) {
        break missingId;
      }

      missingId = "tvValueTitle";
      TextView tvValueTitle = rootView.findViewById(R.id.tv_value_title);
      if (tvValueTitle == null) {
        break missingId;
      }

      missingId = "viewBg";
      View viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast only here, after the eight lookups, so a root of another type surfaces as
      // a ClassCastException instead of a missing-view error.
      return new ItemTreasureUnveilingFailBinding((ConstraintLayout) rootView, binding_includeTreasure,
          ivCommodity, ivCommodityBg, ivValueTitle, tvCommodityName, tvValue, tvValueTitle, viewBg);
    }
    // Only a break reaches this line, because the success path returns inside the block. The
    // message joins the fixed prefix with the failed field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
