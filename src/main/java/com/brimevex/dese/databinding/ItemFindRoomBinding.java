/*
 * Holds typed references to every view of a room item layout under a ConstraintLayout root. bind
 * is the only entry point. It looks up each child by resource id in a fixed order and wraps the
 * two included sub-layouts in their own binding objects. It then passes everything to the private
 * constructor, so an instance exists only when all twenty-three child references were found.
 * Callers then read the public final fields and getRoot, and none of them is reassigned after
 * construction.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

import pl.droidsonroids.gif.GifImageView;

public final class ItemFindRoomBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included menu bar sub-layout; the bar's own views are reached through this nested
   * binding rather than as fields of this class.
   */
  @NonNull
  public final IncludeFindMenuBarNormalBinding includeFindMenuBar;

  @NonNull
  public final IncludeFindUserInfoBinding includeUserInfo;

  @NonNull
  public final ImageView ivBuyCount;

  @NonNull
  public final ImageView ivCity;

  /**
   * Kept as RoundImageView because bind casts the view found at iv_cover to that class; a view of
   * another class at that id makes bind throw ClassCastException instead of reporting it missing.
   */
  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivLabelTop;

  @NonNull
  public final ImageView ivLookCount;

  @NonNull
  public final ImageView ivPriceGold;

  /**
   * Typed GifImageView from the android-gif-drawable library, matching the cast bind applies to
   * the view at iv_room_live.
   */
  @NonNull
  public final GifImageView ivRoomLive;

  @NonNull
  public final ImageView ivRootType;

  @NonNull
  public final LinearLayout llHotValue;

  @NonNull
  public final RelativeLayout rlAuditMask;

  @NonNull
  public final TextView tvBuyCount;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLookCount;

  @NonNull
  public final TextView tvPopularity;

  @NonNull
  public final TextView tvPriceDefault;

  @NonNull
  public final TextView tvPriceFans;

  @NonNull
  public final TextView tvRoomTime;

  /**
   * Plain View: bind applies no cast at view_fans_price_bg, so any view class placed there is
   * accepted.
   */
  @NonNull
  public final View viewFansPriceBg;

  @NonNull
  public final View viewPriceBg;

  /**
   * Private: the only caller is bind, which passes only lookups already checked against null, so
   * every field set here stays non-null for the life of the instance.
   */
  private ItemFindRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeFindMenuBarNormalBinding includeFindMenuBar,
      @NonNull IncludeFindUserInfoBinding includeUserInfo, @NonNull ImageView ivBuyCount,
      @NonNull ImageView ivCity, @NonNull RoundImageView ivCover, @NonNull ImageView ivLabelTop,
      @NonNull ImageView ivLookCount, @NonNull ImageView ivPriceGold,
      @NonNull GifImageView ivRoomLive, @NonNull ImageView ivRootType,
      @NonNull LinearLayout llHotValue, @NonNull RelativeLayout rlAuditMask,
      @NonNull TextView tvBuyCount, @NonNull TextView tvCity, @NonNull TextView tvContent,
      @NonNull TextView tvLabel, @NonNull TextView tvLookCount, @NonNull TextView tvPopularity,
      @NonNull TextView tvPriceDefault, @NonNull TextView tvPriceFans,
      @NonNull TextView tvRoomTime, @NonNull View viewFansPriceBg, @NonNull View viewPriceBg) {
    this.rootView = rootView;
    this.includeFindMenuBar = includeFindMenuBar;
    this.includeUserInfo = includeUserInfo;
    this.ivBuyCount = ivBuyCount;
    this.ivCity = ivCity;
    this.ivCover = ivCover;
    this.ivLabelTop = ivLabelTop;
    this.ivLookCount = ivLookCount;
    this.ivPriceGold = ivPriceGold;
    this.ivRoomLive = ivRoomLive;
    this.ivRootType = ivRootType;
    this.llHotValue = llHotValue;
    this.rlAuditMask = rlAuditMask;
    this.tvBuyCount = tvBuyCount;
    this.tvCity = tvCity;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.tvLookCount = tvLookCount;
    this.tvPopularity = tvPopularity;
    this.tvPriceDefault = tvPriceDefault;
    this.tvPriceFans = tvPriceFans;
    this.tvRoomTime = tvRoomTime;
    this.viewFansPriceBg = viewFansPriceBg;
    this.viewPriceBg = viewPriceBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // The labelled block lets each failed check jump straight past the constructor call to the
    // throw below, with missingId still holding the name assigned just before that check.
    missingId: {
      missingId = "includeFindMenuBar";
      View includeFindMenuBar = rootView.findViewById(R.id.include_find_menu_bar);
      if (includeFindMenuBar == null) {
        break missingId;
      }
      // The included view is wrapped only after its null check, so the nested binding's bind is
      // never handed null.
      IncludeFindMenuBarNormalBinding binding_includeFindMenuBar = IncludeFindMenuBarNormalBinding.bind(includeFindMenuBar);

      missingId = "includeUserInfo";
      View includeUserInfo = rootView.findViewById(R.id.include_user_info);
      if (includeUserInfo == null) {
        break missingId;
      }
      IncludeFindUserInfoBinding binding_includeUserInfo = IncludeFindUserInfoBinding.bind(includeUserInfo);

      missingId = "ivBuyCount";
      // Each cast is checked only at run time: a view of a different class at this id throws
      // ClassCastException here rather than being reported as missing.
      ImageView ivBuyCount = (ImageView) rootView.findViewById(R.id.iv_buy_count);
      if (ivBuyCount == null) {
        break missingId;
      }

      missingId = "ivCity";
      ImageView ivCity = (ImageView) rootView.findViewById(R.id.iv_city);
      if (ivCity == null) {
        break missingId;
      }

      missingId = "ivCover";
      RoundImageView ivCover = (RoundImageView) rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      missingId = "ivLabelTop";
      ImageView ivLabelTop = (ImageView) rootView.findViewById(R.id.iv_label_top);
      if (ivLabelTop == null) {
        break missingId;
      }

      missingId = "ivLookCount";
      ImageView ivLookCount = (ImageView) rootView.findViewById(R.id.iv_look_count);
      if (ivLookCount == null) {
        break missingId;
      }

      missingId = "ivPriceGold";
      ImageView ivPriceGold = (ImageView) rootView.findViewById(R.id.iv_price_gold);
      if (ivPriceGold == null) {
        break missingId;
      }

      missingId = "ivRoomLive";
      GifImageView ivRoomLive = (GifImageView) rootView.findViewById(R.id.iv_room_live);
      if (ivRoomLive == null) {
        break missingId;
      }

      missingId = "ivRootType";
      ImageView ivRootType = (ImageView) rootView.findViewById(R.id.iv_root_type);
      if (ivRootType == null) {
        break missingId;
      }

      missingId = "llHotValue";
      LinearLayout llHotValue = (LinearLayout) rootView.findViewById(R.id.ll_hot_value);
      if (llHotValue == null) {
        break missingId;
      }

      missingId = "rlAuditMask";
      RelativeLayout rlAuditMask = (RelativeLayout) rootView.findViewById(R.id.rl_audit_mask);
      if (rlAuditMask == null) {
        break missingId;
      }

      missingId = "tvBuyCount";
      TextView tvBuyCount = (TextView) rootView.findViewById(R.id.tv_buy_count);
      if (tvBuyCount == null) {
        break missingId;
      }

      missingId = "tvCity";
      TextView tvCity = (TextView) rootView.findViewById(R.id.tv_city);
      if (tvCity == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = (TextView) rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvLabel";
      TextView tvLabel = (TextView) rootView.findViewById(R.id.tv_label);
      if (tvLabel == null) {
        break missingId;
      }

      missingId = "tvLookCount";
      TextView tvLookCount = (TextView) rootView.findViewById(R.id.tv_look_count);
      if (tvLookCount == null) {
        break missingId;
      }

      missingId = "tvPopularity";
      TextView tvPopularity = (TextView) rootView.findViewById(R.id.tv_popularity);
      if (tvPopularity == null) {
        break missingId;
      }

      missingId = "tvPriceDefault";
      TextView tvPriceDefault = (TextView) rootView.findViewById(R.id.tv_price_default);
      if (tvPriceDefault == null) {
        break missingId;
      }

      missingId = "tvPriceFans";
      TextView tvPriceFans = (TextView) rootView.findViewById(R.id.tv_price_fans);
      if (tvPriceFans == null) {
        break missingId;
      }

      missingId = "tvRoomTime";
      TextView tvRoomTime = (TextView) rootView.findViewById(R.id.tv_room_time);
      if (tvRoomTime == null) {
        break missingId;
      }

      missingId = "viewFansPriceBg";
      // No cast here, so any View subclass at this id passes the check.
      View viewFansPriceBg = rootView.findViewById(R.id.view_fans_price_bg);
      if (viewFansPriceBg == null) {
        break missingId;
      }

      missingId = "viewPriceBg";
      View viewPriceBg = rootView.findViewById(R.id.view_price_bg);
      if (viewPriceBg == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the cast of rootView is applied here,
      // after all child checks have passed.
      return new ItemFindRoomBinding((ConstraintLayout) rootView, binding_includeFindMenuBar,
          binding_includeUserInfo, ivBuyCount, ivCity, ivCover, ivLabelTop, ivLookCount,
          ivPriceGold, ivRoomLive, ivRootType, llHotValue, rlAuditMask, tvBuyCount, tvCity,
          tvContent, tvLabel, tvLookCount, tvPopularity, tvPriceDefault, tvPriceFans, tvRoomTime,
          viewFansPriceBg, viewPriceBg);
    }
    // Reached only through a break; the text carries the field name, not the resource id, e.g.
    // "ivCover" rather than iv_cover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
