/*
 * Gives typed, non-null access to the thirty-five required views of the activity_old_market
 * layout. inflate inflates that layout and passes its root to bind; bind can also be called
 * directly on an existing view tree. bind looks each view up by resource id in the same
 * alphabetical order as the fields and stops at the first one that is missing, throwing an
 * exception that names it. Otherwise it passes all of them, with the root, to the private
 * constructor. The instance holds no other state, and getRoot hands back the root it was bound to.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.BannerView;

/**
 * Instances exist only through bind, so each public field below is assigned once and is never null
 * on a built object.
 */
public final class ActivityOldMarketBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView bannerView;

  /**
   * The suffixes Car, Prop, Real, RedPack, Skin and Treasure each appear on four fields: a cl
   * ConstraintLayout, an ivTag ImageView, a tv TextView and a viewTag View. Each of those is a
   * separate required lookup in bind.
   */
  @NonNull
  public final ConstraintLayout clCar;

  @NonNull
  public final ConstraintLayout clProp;

  @NonNull
  public final ConstraintLayout clReal;

  @NonNull
  public final ConstraintLayout clRedPack;

  @NonNull
  public final ConstraintLayout clSkin;

  @NonNull
  public final ConstraintLayout clTreasure;

  @NonNull
  public final FrameLayout flMakerHome;

  @NonNull
  public final ImageView ivBackpack;

  @NonNull
  public final ImageView ivTagCar;

  @NonNull
  public final ImageView ivTagProp;

  @NonNull
  public final ImageView ivTagReal;

  @NonNull
  public final ImageView ivTagRedPack;

  @NonNull
  public final ImageView ivTagSkin;

  @NonNull
  public final ImageView ivTagTreasure;

  @NonNull
  public final LinearLayout llGoldRemainder;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlShopCar;

  @NonNull
  public final Space spaceTitle;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvProp;

  @NonNull
  public final TextView tvReal;

  @NonNull
  public final TextView tvRedPack;

  @NonNull
  public final TextView tvShopCarNum;

  @NonNull
  public final TextView tvSkin;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTreasure;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTagCar;

  @NonNull
  public final View viewTagProp;

  @NonNull
  public final View viewTagReal;

  @NonNull
  public final View viewTagRedPack;

  @NonNull
  public final View viewTagSkin;

  @NonNull
  public final View viewTagTreasure;

  /**
   * Takes thirty-six positional arguments, with many of the same type in a row. An argument moved
   * out of order in the call from bind still compiles but binds a field to the wrong view, so the
   * order here must match that call. It stores references only and performs no checks.
   */
  private ActivityOldMarketBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView bannerView, @NonNull ConstraintLayout clCar,
      @NonNull ConstraintLayout clProp, @NonNull ConstraintLayout clReal,
      @NonNull ConstraintLayout clRedPack, @NonNull ConstraintLayout clSkin,
      @NonNull ConstraintLayout clTreasure, @NonNull FrameLayout flMakerHome,
      @NonNull ImageView ivBackpack, @NonNull ImageView ivTagCar, @NonNull ImageView ivTagProp,
      @NonNull ImageView ivTagReal, @NonNull ImageView ivTagRedPack, @NonNull ImageView ivTagSkin,
      @NonNull ImageView ivTagTreasure, @NonNull LinearLayout llGoldRemainder,
      @NonNull RelativeLayout rlBack, @NonNull RelativeLayout rlShopCar, @NonNull Space spaceTitle,
      @NonNull TextView tvCar, @NonNull TextView tvGoldNum, @NonNull TextView tvProp,
      @NonNull TextView tvReal, @NonNull TextView tvRedPack, @NonNull TextView tvShopCarNum,
      @NonNull TextView tvSkin, @NonNull TextView tvTag, @NonNull TextView tvTreasure,
      @NonNull View viewLine, @NonNull View viewTagCar, @NonNull View viewTagProp,
      @NonNull View viewTagReal, @NonNull View viewTagRedPack, @NonNull View viewTagSkin,
      @NonNull View viewTagTreasure) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.clCar = clCar;
    this.clProp = clProp;
    this.clReal = clReal;
    this.clRedPack = clRedPack;
    this.clSkin = clSkin;
    this.clTreasure = clTreasure;
    this.flMakerHome = flMakerHome;
    this.ivBackpack = ivBackpack;
    this.ivTagCar = ivTagCar;
    this.ivTagProp = ivTagProp;
    this.ivTagReal = ivTagReal;
    this.ivTagRedPack = ivTagRedPack;
    this.ivTagSkin = ivTagSkin;
    this.ivTagTreasure = ivTagTreasure;
    this.llGoldRemainder = llGoldRemainder;
    this.rlBack = rlBack;
    this.rlShopCar = rlShopCar;
    this.spaceTitle = spaceTitle;
    this.tvCar = tvCar;
    this.tvGoldNum = tvGoldNum;
    this.tvProp = tvProp;
    this.tvReal = tvReal;
    this.tvRedPack = tvRedPack;
    this.tvShopCarNum = tvShopCarNum;
    this.tvSkin = tvSkin;
    this.tvTag = tvTag;
    this.tvTreasure = tvTreasure;
    this.viewLine = viewLine;
    this.viewTagCar = viewTagCar;
    this.viewTagProp = viewTagProp;
    this.viewTagReal = viewTagReal;
    this.viewTagRedPack = viewTagRedPack;
    this.viewTagSkin = viewTagSkin;
    this.viewTagTreasure = viewTagTreasure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, which is the same object on each call and the one passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityOldMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent, if given, only provides layout params. The manual attach
    // below lets this method still return a binding over the inflated root rather than over the
    // parent.
    View root = inflater.inflate(R.layout.activity_old_market, parent, false);
    // parent is dereferenced on this path, so it may be null only when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new root passes through the same thirty-five checks as any other tree, so a layout
    // missing a required id fails here too.
    return bind(root);
  }

  @NonNull
  public static ActivityOldMarketBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Labeled block: missingId is set before each lookup, so a break leaves it holding the field
    // name of the missing view; the only way out of the block without returning is such a break.
    missingId: {
      missingId = "bannerView";
      // findViewById searches rootView and all its descendants and gives null when no view carries
      // that id, which each check below turns into a break.
      BannerView bannerView = rootView.findViewById(R.id.banner_view);
      if (bannerView == null) {
        break missingId;
      }

      missingId = "clCar";
      ConstraintLayout clCar = rootView.findViewById(R.id.cl_car);
      if (clCar == null) {
        break missingId;
      }

      missingId = "clProp";
      ConstraintLayout clProp = rootView.findViewById(R.id.cl_prop);
      if (clProp == null) {
        break missingId;
      }

      missingId = "clReal";
      ConstraintLayout clReal = rootView.findViewById(R.id.cl_real);
      if (clReal == null) {
        break missingId;
      }

      missingId = "clRedPack";
      ConstraintLayout clRedPack = rootView.findViewById(R.id.cl_red_pack);
      if (clRedPack == null) {
        break missingId;
      }

      missingId = "clSkin";
      ConstraintLayout clSkin = rootView.findViewById(R.id.cl_skin);
      if (clSkin == null) {
        break missingId;
      }

      missingId = "clTreasure";
      ConstraintLayout clTreasure = rootView.findViewById(R.id.cl_treasure);
      if (clTreasure == null) {
        break missingId;
      }

      missingId = "flMakerHome";
      // The id here is R.id.flMakerHome, spelled in camel case unlike the snake_case ids around
      // it; the name reported on failure is the field name, which here matches the id.
      FrameLayout flMakerHome = rootView.findViewById(R.id.flMakerHome);
      if (flMakerHome == null) {
        break missingId;
      }

      missingId = "ivBackpack";
      ImageView ivBackpack = rootView.findViewById(R.id.iv_backpack);
      if (ivBackpack == null) {
        break missingId;
      }

      missingId = "ivTagCar";
      ImageView ivTagCar = rootView.findViewById(R.id.iv_tag_car);
      if (ivTagCar == null) {
        break missingId;
      }

      missingId = "ivTagProp";
      ImageView ivTagProp = rootView.findViewById(R.id.iv_tag_prop);
      if (ivTagProp == null) {
        break missingId;
      }

      missingId = "ivTagReal";
      ImageView ivTagReal = rootView.findViewById(R.id.iv_tag_real);
      if (ivTagReal == null) {
        break missingId;
      }

      missingId = "ivTagRedPack";
      ImageView ivTagRedPack = rootView.findViewById(R.id.iv_tag_red_pack);
      if (ivTagRedPack == null) {
        break missingId;
      }

      missingId = "ivTagSkin";
      ImageView ivTagSkin = rootView.findViewById(R.id.iv_tag_skin);
      if (ivTagSkin == null) {
        break missingId;
      }

      missingId = "ivTagTreasure";
      ImageView ivTagTreasure = rootView.findViewById(R.id.iv_tag_treasure);
      if (ivTagTreasure == null) {
        break missingId;
      }

      missingId = "llGoldRemainder";
      LinearLayout llGoldRemainder = rootView.findViewById(R.id.ll_gold_remainder);
      if (llGoldRemainder == null) {
        break missingId;
      }

      missingId = "rlBack";
      RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        break missingId;
      }

      missingId = "rlShopCar";
      RelativeLayout rlShopCar = rootView.findViewById(R.id.rl_shop_car);
      if (rlShopCar == null) {
        break missingId;
      }

      missingId = "spaceTitle";
      Space spaceTitle = rootView.findViewById(R.id.space_title);
      if (spaceTitle == null) {
        break missingId;
      }

      // The tv lookups come after the cl, ivTag, ll, rl and space lookups because order is
      // alphabetical by field name, not grouped by suffix, so the four Car views are checked in
      // four separate places.
      missingId = "tvCar";
      TextView tvCar = rootView.findViewById(R.id.tv_car);
      if (tvCar == null) {
        break missingId;
      }

      missingId = "tvGoldNum";
      TextView tvGoldNum = rootView.findViewById(R.id.tv_gold_num);
      if (tvGoldNum == null) {
        break missingId;
      }

      missingId = "tvProp";
      TextView tvProp = rootView.findViewById(R.id.tv_prop);
      if (tvProp == null) {
        break missingId;
      }

      missingId = "tvReal";
      TextView tvReal = rootView.findViewById(R.id.tv_real);
      if (tvReal == null) {
        break missingId;
      }

      missingId = "tvRedPack";
      TextView tvRedPack = rootView.findViewById(R.id.tv_red_pack);
      if (tvRedPack == null) {
        break missingId;
      }

      missingId = "tvShopCarNum";
      TextView tvShopCarNum = rootView.findViewById(R.id.tv_shop_car_num);
      if (tvShopCarNum == null) {
        break missingId;
      }

      missingId = "tvSkin";
      TextView tvSkin = rootView.findViewById(R.id.tv_skin);
      if (tvSkin == null) {
        break missingId;
      }

      missingId = "tvTag";
      TextView tvTag = rootView.findViewById(R.id.tv_tag);
      if (tvTag == null) {
        break missingId;
      }

      missingId = "tvTreasure";
      TextView tvTreasure = rootView.findViewById(R.id.tv_treasure);
      if (tvTreasure == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // The last six lookups are the viewTag group; a failure among them is reported only after
      // every earlier view was found.
      missingId = "viewTagCar";
      View viewTagCar = rootView.findViewById(R.id.view_tag_car);
      if (viewTagCar == null) {
        break missingId;
      }

      missingId = "viewTagProp";
      View viewTagProp = rootView.findViewById(R.id.view_tag_prop);
      if (viewTagProp == null) {
        break missingId;
      }

      missingId = "viewTagReal";
      View viewTagReal = rootView.findViewById(R.id.view_tag_real);
      if (viewTagReal == null) {
        break missingId;
      }

      missingId = "viewTagRedPack";
      View viewTagRedPack = rootView.findViewById(R.id.view_tag_red_pack);
      if (viewTagRedPack == null) {
        break missingId;
      }

      missingId = "viewTagSkin";
      View viewTagSkin = rootView.findViewById(R.id.view_tag_skin);
      if (viewTagSkin == null) {
        break missingId;
      }

      missingId = "viewTagTreasure";
      View viewTagTreasure = rootView.findViewById(R.id.view_tag_treasure);
      if (viewTagTreasure == null) {
        break missingId;
      }

      // Reached only after all thirty-five lookups succeeded; the cast to ConstraintLayout still
      // throws ClassCastException if rootView is some other type.
      return new ActivityOldMarketBinding((ConstraintLayout) rootView, bannerView, clCar, clProp,
          clReal, clRedPack, clSkin, clTreasure, flMakerHome, ivBackpack, ivTagCar, ivTagProp,
          ivTagReal, ivTagRedPack, ivTagSkin, ivTagTreasure, llGoldRemainder, rlBack, rlShopCar,
          spaceTitle, tvCar, tvGoldNum, tvProp, tvReal, tvRedPack, tvShopCarNum, tvSkin, tvTag,
          tvTreasure, viewLine, viewTagCar, viewTagProp, viewTagReal, viewTagRedPack, viewTagSkin,
          viewTagTreasure);
    }
    // Checks run in field order and stop at the first null, so a layout lacking both clSkin and
    // tvGoldNum yields "Missing required view with ID: clSkin". The exception type is
    // NullPointerException although no null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
