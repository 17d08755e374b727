/*
 * Wraps the layout R.layout.dese_fragment_me_adultdetail in an object that holds typed references
 * to its root RelativeLayout and 19 child views. Callers get an instance from either inflate
 * method, which inflates the layout and passes its root to bind, or by calling bind directly on a
 * view they already have. bind looks up each child by id, in a fixed order, before the private
 * constructor runs. Each field is therefore set once, is final, and is never null. The first
 * lookup that fails stops binding with an exception, so no partly bound instance can exist.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.ScrollViewLv;

public final class DeseFragmentMeAdultdetailBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to RelativeLayout. getRoot returns it, and it is the
   * view a caller attaches or shows.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field has the same name as its type. Java keeps type names and variable names apart, so in
   * bind the declaration "ScrollView ScrollView" still uses the android.widget class as its type.
   */
  @NonNull
  public final ScrollView ScrollView;

  @NonNull
  public final ScrollViewLv ScrollViewLv;

  @NonNull
  public final ConstraintLayout clDiscountDefault;

  @NonNull
  public final ImageView imgAddCart;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgShopingCart;

  @NonNull
  public final ImageView imgToPay;

  @NonNull
  public final LinearLayout llBuy;

  @NonNull
  public final LinearLayout llDiscountVip;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlShopingCart;

  @NonNull
  public final TextView tvBottomPrice;

  @NonNull
  public final TextView tvDetailDesc;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvDiscountDefault;

  @NonNull
  public final TextView tvDiscountVip;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvQy;

  private DeseFragmentMeAdultdetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView ScrollView, @NonNull ScrollViewLv ScrollViewLv,
      @NonNull ConstraintLayout clDiscountDefault, @NonNull ImageView imgAddCart,
      @NonNull ImageView imgClose, @NonNull ImageView imgShopingCart, @NonNull ImageView imgToPay,
      @NonNull LinearLayout llBuy, @NonNull LinearLayout llDiscountVip,
      @NonNull RelativeLayout rlHead, @NonNull RelativeLayout rlShopingCart,
      @NonNull TextView tvBottomPrice, @NonNull TextView tvDetailDesc,
      @NonNull TextView tvDetailName, @NonNull TextView tvDiscountDefault,
      @NonNull TextView tvDiscountVip, @NonNull TextView tvNum, @NonNull TextView tvOriginal,
      @NonNull TextView tvQy) {
    this.rootView = rootView;
    this.ScrollView = ScrollView;
    this.ScrollViewLv = ScrollViewLv;
    this.clDiscountDefault = clDiscountDefault;
    this.imgAddCart = imgAddCart;
    this.imgClose = imgClose;
    this.imgShopingCart = imgShopingCart;
    this.imgToPay = imgToPay;
    this.llBuy = llBuy;
    this.llDiscountVip = llDiscountVip;
    this.rlHead = rlHead;
    this.rlShopingCart = rlShopingCart;
    this.tvBottomPrice = tvBottomPrice;
    this.tvDetailDesc = tvDetailDesc;
    this.tvDetailName = tvDetailName;
    this.tvDiscountDefault = tvDiscountDefault;
    this.tvDiscountVip = tvDiscountVip;
    this.tvNum = tvNum;
    this.tvOriginal = tvOriginal;
    this.tvQy = tvQy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. Without a parent, the root's layout_* attributes get no
   * LayoutParams until a caller adds the root to a container.
   */
  @NonNull
  public static DeseFragmentMeAdultdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentMeAdultdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater returns the layout's own root rather than the
    // parent. Attaching is done by the addView below, and bind therefore always receives the
    // RelativeLayout root.
    View root = inflater.inflate(R.layout.dese_fragment_me_adultdetail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentMeAdultdetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its name set for the error message.
    int id;
    String missingId;
    missingId: {
      // Each step writes the id and the field name before the lookup, so missingId always names
      // the view being searched for at the moment a break happens.
      id = R.id.ScrollView;
      missingId = "ScrollView";
      ScrollView ScrollView = rootView.findViewById(id);
      if (ScrollView == null) {
        break missingId;
      }

      id = R.id.ScrollViewLv;
      missingId = "ScrollViewLv";
      ScrollViewLv ScrollViewLv = rootView.findViewById(id);
      if (ScrollViewLv == null) {
        break missingId;
      }

      // The resource id is cl_discount_default, but the message uses the field name. If this view
      // is absent, the exception text ends in "clDiscountDefault".
      id = R.id.cl_discount_default;
      missingId = "clDiscountDefault";
      ConstraintLayout clDiscountDefault = rootView.findViewById(id);
      if (clDiscountDefault == null) {
        break missingId;
      }

      id = R.id.imgAddCart;
      missingId = "imgAddCart";
      ImageView imgAddCart = rootView.findViewById(id);
      if (imgAddCart == null) {
        break missingId;
      }

      id = R.id.imgClose;
      missingId = "imgClose";
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgShopingCart;
      missingId = "imgShopingCart";
      ImageView imgShopingCart = rootView.findViewById(id);
      if (imgShopingCart == null) {
        break missingId;
      }

      id = R.id.imgToPay;
      missingId = "imgToPay";
      ImageView imgToPay = rootView.findViewById(id);
      if (imgToPay == null) {
        break missingId;
      }

      id = R.id.llBuy;
      missingId = "llBuy";
      LinearLayout llBuy = rootView.findViewById(id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_discount_vip;
      missingId = "llDiscountVip";
      LinearLayout llDiscountVip = rootView.findViewById(id);
      if (llDiscountVip == null) {
        break missingId;
      }

      id = R.id.rlHead;
      missingId = "rlHead";
      RelativeLayout rlHead = rootView.findViewById(id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rlShopingCart;
      missingId = "rlShopingCart";
      RelativeLayout rlShopingCart = rootView.findViewById(id);
      if (rlShopingCart == null) {
        break missingId;
      }

      id = R.id.tvBottomPrice;
      missingId = "tvBottomPrice";
      TextView tvBottomPrice = rootView.findViewById(id);
      if (tvBottomPrice == null) {
        break missingId;
      }

      id = R.id.tvDetailDesc;
      missingId = "tvDetailDesc";
      TextView tvDetailDesc = rootView.findViewById(id);
      if (tvDetailDesc == null) {
        break missingId;
      }

      id = R.id.tvDetailName;
      missingId = "tvDetailName";
      TextView tvDetailName = rootView.findViewById(id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_discount_default;
      missingId = "tvDiscountDefault";
      TextView tvDiscountDefault = rootView.findViewById(id);
      if (tvDiscountDefault == null) {
        break missingId;
      }

      id = R.id.tv_discount_vip;
      missingId = "tvDiscountVip";
      TextView tvDiscountVip = rootView.findViewById(id);
      if (tvDiscountVip == null) {
        break missingId;
      }

      id = R.id.tvNum;
      missingId = "tvNum";
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_original;
      missingId = "tvOriginal";
      TextView tvOriginal = rootView.findViewById(id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tvQy;
      missingId = "tvQy";
      TextView tvQy = rootView.findViewById(id);
      if (tvQy == null) {
        break missingId;
      }

      // This is reached only when all 19 lookups are non-null. The cast needs the root to be a
      // RelativeLayout; any other root type throws ClassCastException here, not the missing-view
      // exception.
      return new DeseFragmentMeAdultdetailBinding((RelativeLayout) rootView, ScrollView,
          ScrollViewLv, clDiscountDefault, imgAddCart, imgClose, imgShopingCart, imgToPay, llBuy,
          llDiscountVip, rlHead, rlShopingCart, tvBottomPrice, tvDetailDesc, tvDetailName,
          tvDiscountDefault, tvDiscountVip, tvNum, tvOriginal, tvQy);
    }
    // Only a break reaches this line, so exactly one name is reported: the first view that failed.
    // For example, if ScrollView through imgAddCart are found but imgClose is not, the message
    // ends in "imgClose", and the views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
