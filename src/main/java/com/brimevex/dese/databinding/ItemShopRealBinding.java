/*
 * Binds a row layout for a shop item with a commodity image, a name, a description and separate
 * default, original and vip price texts. bind looks up eight children by id and hands them with
 * the ConstraintLayout root to the private constructor. If any child is missing, bind throws
 * naming it; otherwise callers get one object with final references to every view.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

public final class ItemShopRealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout at cl_price_default, looked up separately from the root even though
   * both share the same type.
   */
  @NonNull
  public final ConstraintLayout clPriceDefault;

  /**
   * Declared as RoundImageView here, whereas ItemShopBinding types its ivCommodity as a plain
   * ImageView. A layout shared between the two would therefore fail one of the casts.
   */
  @NonNull
  public final RoundImageView ivCommodity;

  @NonNull
  public final LinearLayout llPriceVip;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceOriginal;

  @NonNull
  public final TextView tvPriceVip;

  /**
   * Only reachable through bind, which calls it after checking all eight lookups, so none of the
   * references stored here is null.
   */
  private ItemShopRealBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPriceDefault, @NonNull RoundImageView ivCommodity,
      @NonNull LinearLayout llPriceVip, @NonNull TextView tvCommodityName,
      @NonNull TextView tvDescribe, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceOriginal, @NonNull TextView tvPriceVip) {
    this.rootView = rootView;
    this.clPriceDefault = clPriceDefault;
    this.ivCommodity = ivCommodity;
    this.llPriceVip = llPriceVip;
    this.tvCommodityName = tvCommodityName;
    this.tvDescribe = tvDescribe;
    this.tvPrice = tvPrice;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvPriceVip = tvPriceVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopRealBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    // Lookups run in field order, and missingId is reassigned before each one. Example: with
    // tv_price and tv_price_vip both absent, the first five lookups pass, the sixth fails, and the
    // message names tvPrice.
    missingId: {
      missingId = "clPriceDefault";
      ConstraintLayout clPriceDefault = (ConstraintLayout) rootView.findViewById(R.id.cl_price_default);
      if (clPriceDefault == null) {
        break missingId;
      }

      missingId = "ivCommodity";
      RoundImageView ivCommodity = (RoundImageView) rootView.findViewById(R.id.iv_commodity);
      if (ivCommodity == null) {
        break missingId;
      }

      missingId = "llPriceVip";
      LinearLayout llPriceVip = (LinearLayout) rootView.findViewById(R.id.ll_price_vip);
      if (llPriceVip == null) {
        break missingId;
      }

      missingId = "tvCommodityName";
      TextView tvCommodityName = (TextView) rootView.findViewById(R.id.tv_commodity_name);
      if (tvCommodityName == null) {
        break missingId;
      }

      missingId = "tvDescribe";
      TextView tvDescribe = (TextView) rootView.findViewById(R.id.tv_describe);
      if (tvDescribe == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = (TextView) rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvPriceOriginal";
      TextView tvPriceOriginal = (TextView) rootView.findViewById(R.id.tv_price_original);
      if (tvPriceOriginal == null) {
        break missingId;
      }

      missingId = "tvPriceVip";
      TextView tvPriceVip = (TextView) rootView.findViewById(R.id.tv_price_vip);
      if (tvPriceVip == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other type throws ClassCastException here
      // after all lookups have passed.
      return new ItemShopRealBinding((ConstraintLayout) rootView, clPriceDefault, ivCommodity,
          llPriceVip, tvCommodityName, tvDescribe, tvPrice, tvPriceOriginal, tvPriceVip);
    }
    // The message carries the field name recorded just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
