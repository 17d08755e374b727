/*
 * Holds typed references to the 24 child views of a layout whose root is a ConstraintLayout, and
 * the only way to get an instance is the static bind method. bind looks up each child by resource
 * ID in a fixed order and stops at the first one it cannot find, throwing a NullPointerException
 * that names that field. Only when every child is found does it cast the root and pass everything
 * to the private constructor. Callers then read views straight from the final fields and get the
 * root through getRoot, instead of calling findViewById themselves.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

import pl.droidsonroids.gif.GifImageView;

public final class ItemFindFollowRoomBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; kept private and handed out by getRoot as a ConstraintLayout, a
   * type that the cast in bind establishes.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final fields are assigned once in the constructor and point at the same view objects
   * found in bind; the binding creates no views of its own.
   */
  @NonNull
  public final ConstraintLayout clPrice;

  /**
   * A ConstraintLayout Group draws nothing itself: it applies visibility changes to the views it
   * references.
   */
  @NonNull
  public final Group groupBottomLine;

  @NonNull
  public final ImageView ivBuyCount;

  @NonNull
  public final ImageView ivCountryIcon;

  /**
   * Typed as the project's RoundImageView, so the view under iv_cover must be that class or a
   * subclass, by the same rule described for ivRoomLive.
   */
  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivPkIcon;

  @NonNull
  public final ImageView ivPopularityLive;

  @NonNull
  public final ImageView ivPopularityReplay;

  @NonNull
  public final ImageView ivPriceGold;

  @NonNull
  public final ImageView ivRedPack;

  /**
   * Declared as GifImageView, so the view with this ID must be that class or a subclass; a plain
   * ImageView under the same ID would make the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final GifImageView ivRoomLive;

  @NonNull
  public final ImageView ivRootType;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llLabel;

  @NonNull
  public final TextView tvAppType;

  @NonNull
  public final TextView tvBuyCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNameAndCity;

  @NonNull
  public final TextView tvPopularityLive;

  @NonNull
  public final TextView tvPopularityReplay;

  @NonNull
  public final TextView tvPriceDefault;

  @NonNull
  public final TextView tvPriceFans;

  @NonNull
  public final TextView tvRoomTime;

  /**
   * Typed only as View, so any view class under view_fans_price_bg satisfies the lookup.
   */
  @NonNull
  public final View viewFansPriceBg;

  /**
   * Private, so instances come only from bind; it stores its arguments without checks because bind
   * has already rejected nulls.
   */
  private ItemFindFollowRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPrice, @NonNull Group groupBottomLine,
      @NonNull ImageView ivBuyCount, @NonNull ImageView ivCountryIcon,
      @NonNull RoundImageView ivCover, @NonNull ImageView ivPkIcon,
      @NonNull ImageView ivPopularityLive, @NonNull ImageView ivPopularityReplay,
      @NonNull ImageView ivPriceGold, @NonNull ImageView ivRedPack,
      @NonNull GifImageView ivRoomLive, @NonNull ImageView ivRootType, @NonNull ImageView ivTop,
      @NonNull LinearLayout llLabel, @NonNull TextView tvAppType, @NonNull TextView tvBuyCount,
      @NonNull TextView tvContent, @NonNull TextView tvNameAndCity,
      @NonNull TextView tvPopularityLive, @NonNull TextView tvPopularityReplay,
      @NonNull TextView tvPriceDefault, @NonNull TextView tvPriceFans, @NonNull TextView tvRoomTime,
      @NonNull View viewFansPriceBg) {
    this.rootView = rootView;
    this.clPrice = clPrice;
    this.groupBottomLine = groupBottomLine;
    this.ivBuyCount = ivBuyCount;
    this.ivCountryIcon = ivCountryIcon;
    this.ivCover = ivCover;
    this.ivPkIcon = ivPkIcon;
    this.ivPopularityLive = ivPopularityLive;
    this.ivPopularityReplay = ivPopularityReplay;
    this.ivPriceGold = ivPriceGold;
    this.ivRedPack = ivRedPack;
    this.ivRoomLive = ivRoomLive;
    this.ivRootType = ivRootType;
    this.ivTop = ivTop;
    this.llLabel = llLabel;
    this.tvAppType = tvAppType;
    this.tvBuyCount = tvBuyCount;
    this.tvContent = tvContent;
    this.tvNameAndCity = tvNameAndCity;
    this.tvPopularityLive = tvPopularityLive;
    this.tvPopularityReplay = tvPopularityReplay;
    this.tvPriceDefault = tvPriceDefault;
    this.tvPriceFans = tvPriceFans;
    this.tvRoomTime = tvRoomTime;
    this.viewFansPriceBg = viewFansPriceBg;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates nothing: the caller passes an already inflated root, and findViewById searches that
   * root and its descendants. Lookups run top to bottom, so when several views are missing only
   * the first one in this order is reported.
   */
  @NonNull
  public static ItemFindFollowRoomBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    int id;
    // Holds the field name of the current lookup; after a break it still names the view that
    // failed.
    String missingId;
    // Labeled block: break missingId jumps past the return straight to the throw, so there is no
    // separate error branch for each view.
    missingId: {
      id = R.id.cl_price;
      missingId = "clPrice";
      ConstraintLayout clPrice = rootView.findViewById(id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.group_bottom_line;
      missingId = "groupBottomLine";
      Group groupBottomLine = rootView.findViewById(id);
      if (groupBottomLine == null) {
        break missingId;
      }

      id = R.id.iv_buy_count;
      missingId = "ivBuyCount";
      ImageView ivBuyCount = rootView.findViewById(id);
      if (ivBuyCount == null) {
        break missingId;
      }

      id = R.id.iv_country_icon;
      missingId = "ivCountryIcon";
      ImageView ivCountryIcon = rootView.findViewById(id);
      if (ivCountryIcon == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      missingId = "ivCover";
      RoundImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_pk_icon;
      missingId = "ivPkIcon";
      ImageView ivPkIcon = rootView.findViewById(id);
      if (ivPkIcon == null) {
        break missingId;
      }

      id = R.id.iv_popularity_live;
      missingId = "ivPopularityLive";
      ImageView ivPopularityLive = rootView.findViewById(id);
      if (ivPopularityLive == null) {
        break missingId;
      }

      id = R.id.iv_popularity_replay;
      missingId = "ivPopularityReplay";
      ImageView ivPopularityReplay = rootView.findViewById(id);
      if (ivPopularityReplay == null) {
        break missingId;
      }

      id = R.id.iv_price_gold;
      missingId = "ivPriceGold";
      ImageView ivPriceGold = rootView.findViewById(id);
      if (ivPriceGold == null) {
        break missingId;
      }

      id = R.id.iv_red_pack;
      missingId = "ivRedPack";
      ImageView ivRedPack = rootView.findViewById(id);
      if (ivRedPack == null) {
        break missingId;
      }

      id = R.id.iv_room_live;
      missingId = "ivRoomLive";
      GifImageView ivRoomLive = rootView.findViewById(id);
      if (ivRoomLive == null) {
        break missingId;
      }

      id = R.id.iv_root_type;
      missingId = "ivRootType";
      ImageView ivRootType = rootView.findViewById(id);
      if (ivRootType == null) {
        break missingId;
      }

      id = R.id.iv_top;
      missingId = "ivTop";
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_label;
      missingId = "llLabel";
      LinearLayout llLabel = rootView.findViewById(id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.tv_app_type;
      missingId = "tvAppType";
      TextView tvAppType = rootView.findViewById(id);
      if (tvAppType == null) {
        break missingId;
      }

      id = R.id.tv_buy_count;
      missingId = "tvBuyCount";
      TextView tvBuyCount = rootView.findViewById(id);
      if (tvBuyCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_name_and_city;
      missingId = "tvNameAndCity";
      TextView tvNameAndCity = rootView.findViewById(id);
      if (tvNameAndCity == null) {
        break missingId;
      }

      id = R.id.tv_popularity_live;
      missingId = "tvPopularityLive";
      TextView tvPopularityLive = rootView.findViewById(id);
      if (tvPopularityLive == null) {
        break missingId;
      }

      id = R.id.tv_popularity_replay;
      missingId = "tvPopularityReplay";
      TextView tvPopularityReplay = rootView.findViewById(id);
      if (tvPopularityReplay == null) {
        break missingId;
      }

      id = R.id.tv_price_default;
      missingId = "tvPriceDefault";
      TextView tvPriceDefault = rootView.findViewById(id);
      if (tvPriceDefault == null) {
        break missingId;
      }

      id = R.id.tv_price_fans;
      missingId = "tvPriceFans";
      TextView tvPriceFans = rootView.findViewById(id);
      if (tvPriceFans == null) {
        break missingId;
      }

      id = R.id.tv_room_time;
      missingId = "tvRoomTime";
      TextView tvRoomTime = rootView.findViewById(id);
      if (tvRoomTime == null) {
        break missingId;
      }

      id = R.id.view_fans_price_bg;
      missingId = "viewFansPriceBg";
      View viewFansPriceBg = rootView.findViewById(id);
      if (viewFansPriceBg == null) {
        break missingId;
      }

      // Reached only when all 24 lookups return non-null. The cast throws ClassCastException if
      // the root is not a ConstraintLayout, and that is checked only after every child lookup has
      // passed.
      return new ItemFindFollowRoomBinding((ConstraintLayout) rootView, clPrice, groupBottomLine,
          ivBuyCount, ivCountryIcon, ivCover, ivPkIcon, ivPopularityLive, ivPopularityReplay,
          ivPriceGold, ivRedPack, ivRoomLive, ivRootType, ivTop, llLabel, tvAppType, tvBuyCount,
          tvContent, tvNameAndCity, tvPopularityLive, tvPopularityReplay, tvPriceDefault,
          tvPriceFans, tvRoomTime, viewFansPriceBg);
    }
    // Example: if the layout lacks tv_price_fans, the first 21 lookups succeed and missingId is
    // "tvPriceFans" at the break. The message reads "Missing required view with ID: tvPriceFans",
    // giving the field name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
