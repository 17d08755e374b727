/*
 * Binds the views of an item layout with a ConstraintLayout root, covering the commodity image and
 * name, value labels, win-state image, lucky number, unveiled time and winner texts. bind resolves
 * twelve IDs one after another under the given root. The first is the included treasure layout,
 * which it wraps through IncludeShopTreasureBinding.bind. When all twelve are found it calls the
 * private constructor; at the first missing ID it throws a NullPointerException carrying that
 * field's name. getRoot then returns the root view given to bind.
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

public final class ItemTreasureUnveilingSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCommodity;

  @NonNull
  public final RoundImageView ivCommodityBg;

  @NonNull
  public final ImageView ivValueTitle;

  @NonNull
  public final ImageView ivWinState;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvLuckyNumber;

  @NonNull
  public final TextView tvUnveiledTime;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueTitle;

  @NonNull
  public final TextView tvWinner;

  @NonNull
  public final View viewBg;

  /**
   * Private, so bind is the only entry point, and it passes each argument only after confirming it
   * is non-null.
   */
  private ItemTreasureUnveilingSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeShopTreasureBinding includeTreasure, @NonNull ImageView ivCommodity,
      @NonNull RoundImageView ivCommodityBg, @NonNull ImageView ivValueTitle,
      @NonNull ImageView ivWinState, @NonNull TextView tvCommodityName,
      @NonNull TextView tvLuckyNumber, @NonNull TextView tvUnveiledTime, @NonNull TextView tvValue,
      @NonNull TextView tvValueTitle, @NonNull TextView tvWinner, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivCommodity = ivCommodity;
    this.ivCommodityBg = ivCommodityBg;
    this.ivValueTitle = ivValueTitle;
    this.ivWinState = ivWinState;
    this.tvCommodityName = tvCommodityName;
    this.tvLuckyNumber = tvLuckyNumber;
    this.tvUnveiledTime = tvUnveiledTime;
    this.tvValue = tvValue;
    this.tvValueTitle = tvValueTitle;
    this.tvWinner = tvWinner;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreasureUnveilingSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    // A labeled block with break replaces deeply nested ifs. Setting missingId before each lookup
    // keeps the reported name in step with the view that failed.
    missingId: {
      missingId = "includeTreasure";
      View includeTreasure = rootView.findViewById(R.id.include_treasure);
      if (includeTreasure == null) {
        break missingId;
      }
      // The included view is wrapped straight after its null check, before the eleven remaining
      // lookups.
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

      missingId = "ivWinState";
      ImageView ivWinState = rootView.findViewById(R.id.iv_win_state);
      if (ivWinState == null) {
        break missingId;
      }

      missingId = "tvCommodityName";
      TextView tvCommodityName = rootView.findViewById(R.id.tv_commodity_name);
      if (tvCommodityName == null) {
        break missingId;
      }

      // If tv_lucky_number and tv_winner are both missing, the break happens here with missingId
      // "tvLuckyNumber", so tvWinner is never looked up.
      missingId = "tvLuckyNumber";
      TextView tvLuckyNumber = rootView.findViewById(R.id.tv_lucky_number);
      if (tvLuckyNumber == null) {
        break missingId;
      }

      missingId = "tvUnveiledTime";
      TextView tvUnveiledTime = rootView.findViewById(R.id.tv_unveiled_time);
      if (tvUnveiledTime == null) {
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

      missingId = "tvWinner";
      TextView tvWinner = rootView.findViewById(R.id.tv_winner);
      if (tvWinner == null) {
        break missingId;
      }

      missingId = "viewBg";
      View viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        break missingId;
      }

      // The cast is applied only after every lookup succeeded. A root of another type throws
      // ClassCastException here, not the missing-view exception.
      return new ItemTreasureUnveilingSuccessBinding((ConstraintLayout) rootView, binding_includeTreasure,
          ivCommodity, ivCommodityBg, ivValueTitle, ivWinState, tvCommodityName, tvLuckyNumber,
          tvUnveiledTime, tvValue, tvValueTitle, tvWinner, viewBg);
    }
    // Only a break reaches this line. The message is the fixed prefix plus the field name, for
    // example "Missing required view with ID: tvUnveiledTime".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
