/*
 * Binds a shop-item card whose root is a CardView. bind looks up eighteen child views in a fixed
 * order, including the separate default and discount price groups, and passes them to the private
 * constructor. Because every child is required, a layout that drops even one view, such as the
 * discount price row, makes bind throw instead of returning. The object holds only final
 * references that callers read to show or hide parts of the card.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

public final class ItemShopBinding implements ViewBinding {
  /**
   * Unlike the other row bindings, the root here is a CardView, so getRoot returns that type and
   * bind casts the passed view to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout looked up by id inside the card; it is a child, distinct from the root, so
   * cl_root must name a descendant or the root itself.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCommodity;

  /**
   * Must be a RoundImageView at iv_commodity_bg, while ivCommodity next to it is only required to
   * be an ImageView.
   */
  @NonNull
  public final RoundImageView ivCommodityBg;

  @NonNull
  public final ImageView ivGoldDefault;

  @NonNull
  public final ImageView ivGoldDiscount;

  @NonNull
  public final ImageView ivOnlyTag;

  @NonNull
  public final LinearLayout llBuyLimit;

  /**
   * Both this and llPriceDiscount are required fields, so the layout must contain both price rows
   * even if only one is shown at a time.
   */
  @NonNull
  public final LinearLayout llPriceDefault;

  @NonNull
  public final LinearLayout llPriceDiscount;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvBuyLimit;

  @NonNull
  public final TextView tvCarDescribe;

  @NonNull
  public final TextView tvClickDrive;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvLimitLevel;

  @NonNull
  public final TextView tvPriceDefault;

  @NonNull
  public final TextView tvPriceDiscount;

  @NonNull
  public final TextView tvSkinType;

  /**
   * Called only from bind with already-checked references. It has nineteen parameters, and many
   * share the same type, so their order must stay aligned with the call in bind to keep each field
   * pointing at its own view.
   */
  private ItemShopBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivCommodity, @NonNull RoundImageView ivCommodityBg,
      @NonNull ImageView ivGoldDefault, @NonNull ImageView ivGoldDiscount,
      @NonNull ImageView ivOnlyTag, @NonNull LinearLayout llBuyLimit,
      @NonNull LinearLayout llPriceDefault, @NonNull LinearLayout llPriceDiscount,
      @NonNull TextView tvBuy, @NonNull TextView tvBuyLimit, @NonNull TextView tvCarDescribe,
      @NonNull TextView tvClickDrive, @NonNull TextView tvCommodityName,
      @NonNull TextView tvLimitLevel, @NonNull TextView tvPriceDefault,
      @NonNull TextView tvPriceDiscount, @NonNull TextView tvSkinType) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivCommodity = ivCommodity;
    this.ivCommodityBg = ivCommodityBg;
    this.ivGoldDefault = ivGoldDefault;
    this.ivGoldDiscount = ivGoldDiscount;
    this.ivOnlyTag = ivOnlyTag;
    this.llBuyLimit = llBuyLimit;
    this.llPriceDefault = llPriceDefault;
    this.llPriceDiscount = llPriceDiscount;
    this.tvBuy = tvBuy;
    this.tvBuyLimit = tvBuyLimit;
    this.tvCarDescribe = tvCarDescribe;
    this.tvClickDrive = tvClickDrive;
    this.tvCommodityName = tvCommodityName;
    this.tvLimitLevel = tvLimitLevel;
    this.tvPriceDefault = tvPriceDefault;
    this.tvPriceDiscount = tvPriceDiscount;
    this.tvSkinType = tvSkinType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    // Eighteen lookups run in field order; each assigns the name first, so a break leaves
    // missingId naming the view that returned null.
    missingId: {
      missingId = "clRoot";
      ConstraintLayout clRoot = (ConstraintLayout) rootView.findViewById(R.id.cl_root);
      if (clRoot == null) {
        break missingId;
      }

      missingId = "ivCommodity";
      ImageView ivCommodity = (ImageView) rootView.findViewById(R.id.iv_commodity);
      if (ivCommodity == null) {
        break missingId;
      }

      missingId = "ivCommodityBg";
      // Example of order mattering: if iv_commodity_bg and tv_skin_type are both absent, the first
      // two lookups pass, this one fails, and the message names ivCommodityBg; tvSkinType is never
      // looked up.
      RoundImageView ivCommodityBg = (RoundImageView) rootView.findViewById(R.id.iv_commodity_bg);
      if (ivCommodityBg == null) {
        break missingId;
      }

      missingId = "ivGoldDefault";
      ImageView ivGoldDefault = (ImageView) rootView.findViewById(R.id.iv_gold_default);
      if (ivGoldDefault == null) {
        break missingId;
      }

      missingId = "ivGoldDiscount";
      ImageView ivGoldDiscount = (ImageView) rootView.findViewById(R.id.iv_gold_discount);
      if (ivGoldDiscount == null) {
        break missingId;
      }

      missingId = "ivOnlyTag";
      ImageView ivOnlyTag = (ImageView) rootView.findViewById(R.id.iv_only_tag);
      if (ivOnlyTag == null) {
        break missingId;
      }

      missingId = "llBuyLimit";
      LinearLayout llBuyLimit = (LinearLayout) rootView.findViewById(R.id.ll_buy_limit);
      if (llBuyLimit == null) {
        break missingId;
      }

      missingId = "llPriceDefault";
      LinearLayout llPriceDefault = (LinearLayout) rootView.findViewById(R.id.ll_price_default);
      if (llPriceDefault == null) {
        break missingId;
      }

      missingId = "llPriceDiscount";
      LinearLayout llPriceDiscount = (LinearLayout) rootView.findViewById(R.id.ll_price_discount);
      if (llPriceDiscount == null) {
        break missingId;
      }

      missingId = "tvBuy";
      TextView tvBuy = (TextView) rootView.findViewById(R.id.tv_buy);
      if (tvBuy == null) {
        break missingId;
      }

      missingId = "tvBuyLimit";
      TextView tvBuyLimit = (TextView) rootView.findViewById(R.id.tv_buy_limit);
      if (tvBuyLimit == null) {
        break missingId;
      }

      missingId = "tvCarDescribe";
      TextView tvCarDescribe = (TextView) rootView.findViewById(R.id.tv_car_describe);
      if (tvCarDescribe == null) {
        break missingId;
      }

      missingId = "tvClickDrive";
      TextView tvClickDrive = (TextView) rootView.findViewById(R.id.tv_click_drive);
      if (tvClickDrive == null) {
        break missingId;
      }

      missingId = "tvCommodityName";
      TextView tvCommodityName = (TextView) rootView.findViewById(R.id.tv_commodity_name);
      if (tvCommodityName == null) {
        break missingId;
      }

      missingId = "tvLimitLevel";
      TextView tvLimitLevel = (TextView) rootView.findViewById(R.id.tv_limit_level);
      if (tvLimitLevel == null) {
        break missingId;
      }

      missingId = "tvPriceDefault";
      TextView tvPriceDefault = (TextView) rootView.findViewById(R.id.tv_price_default);
      if (tvPriceDefault == null) {
        break missingId;
      }

      missingId = "tvPriceDiscount";
      TextView tvPriceDiscount = (TextView) rootView.findViewById(R.id.tv_price_discount);
      if (tvPriceDiscount == null) {
        break missingId;
      }

      missingId = "tvSkinType";
      TextView tvSkinType = (TextView) rootView.findViewById(R.id.tv_skin_type);
      if (tvSkinType == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeed; the passed root must be a CardView or this
      // cast throws ClassCastException.
      return new ItemShopBinding((CardView) rootView, clRoot, ivCommodity, ivCommodityBg,
          ivGoldDefault, ivGoldDiscount, ivOnlyTag, llBuyLimit, llPriceDefault, llPriceDiscount,
          tvBuy, tvBuyLimit, tvCarDescribe, tvClickDrive, tvCommodityName, tvLimitLevel,
          tvPriceDefault, tvPriceDiscount, tvSkinType);
    }
    // missingId is set before every lookup, so it is always assigned when control reaches this
    // line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
