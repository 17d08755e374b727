/*
 * Holds typed references to the views of the dialog_buy_commodity_old layout, whose root is a
 * RelativeLayout. Callers get an instance either from inflate, which builds the layout and passes
 * its root to bind, or by calling bind directly on a root they inflated themselves. bind looks up
 * each of the seventeen child views by resource ID in a fixed order and throws at the first one it
 * cannot find, so a returned binding has every field set. The fields are final and assigned once
 * in the private constructor, which only bind calls.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogBuyCommodityOldBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBuyCount;

  @NonNull
  public final ConstraintLayout clBuyType;

  @NonNull
  public final EditText etBuyCount;

  /**
   * Declared as a TextView, so the layout's iv_buy element must be a TextView or a subclass;
   * otherwise the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final TextView ivBuy;

  @NonNull
  public final ImageView ivBuyCountAdd;

  @NonNull
  public final ImageView ivBuyCountReduce;

  @NonNull
  public final ImageView ivPriceGold;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvBuyTypeDefault;

  @NonNull
  public final TextView tvBuyTypeVip;

  @NonNull
  public final TextView tvCommodityDescribe;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvLimitBuyNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemainder;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private DialogBuyCommodityOldBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBuyCount, @NonNull ConstraintLayout clBuyType,
      @NonNull EditText etBuyCount, @NonNull TextView ivBuy, @NonNull ImageView ivBuyCountAdd,
      @NonNull ImageView ivBuyCountReduce, @NonNull ImageView ivPriceGold,
      @NonNull RelativeLayout rlClose, @NonNull TextView tvBuyTypeDefault,
      @NonNull TextView tvBuyTypeVip, @NonNull TextView tvCommodityDescribe,
      @NonNull TextView tvCommodityName, @NonNull TextView tvLimitBuyNum, @NonNull TextView tvPrice,
      @NonNull TextView tvRemainder, @NonNull TextView tvTotalPrice, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clBuyCount = clBuyCount;
    this.clBuyType = clBuyType;
    this.etBuyCount = etBuyCount;
    this.ivBuy = ivBuy;
    this.ivBuyCountAdd = ivBuyCountAdd;
    this.ivBuyCountReduce = ivBuyCountReduce;
    this.ivPriceGold = ivPriceGold;
    this.rlClose = rlClose;
    this.tvBuyTypeDefault = tvBuyTypeDefault;
    this.tvBuyTypeVip = tvBuyTypeVip;
    this.tvCommodityDescribe = tvCommodityDescribe;
    this.tvCommodityName = tvCommodityName;
    this.tvLimitBuyNum = tvLimitBuyNum;
    this.tvPrice = tvPrice;
    this.tvRemainder = tvRemainder;
    this.tvTotalPrice = tvTotalPrice;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyCommodityOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root has no parent to build its layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyCommodityOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // the parent, and bind needs the layout's own root; a non-null parent is still used to build
    // the root's layout params.
    View root = inflater.inflate(R.layout.dialog_buy_commodity_old, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs, such as a root inflated elsewhere, but
   * the root itself must be a RelativeLayout for the cast at the end to succeed.
   */
  @NonNull
  public static DialogBuyCommodityOldBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, naming it in the exception.
    String missingId;
    missingId: {
      missingId = "clBuyCount";
      // findViewById searches the root and its descendants. The result type is inferred from the
      // local variable, so a view of another type under this ID throws ClassCastException instead
      // of breaking out.
      ConstraintLayout clBuyCount = rootView.findViewById(R.id.cl_buy_count);
      if (clBuyCount == null) {
        break missingId;
      }

      missingId = "clBuyType";
      ConstraintLayout clBuyType = rootView.findViewById(R.id.cl_buy_type);
      if (clBuyType == null) {
        break missingId;
      }

      missingId = "etBuyCount";
      EditText etBuyCount = rootView.findViewById(R.id.et_buy_count);
      if (etBuyCount == null) {
        break missingId;
      }

      missingId = "ivBuy";
      TextView ivBuy = rootView.findViewById(R.id.iv_buy);
      if (ivBuy == null) {
        break missingId;
      }

      missingId = "ivBuyCountAdd";
      ImageView ivBuyCountAdd = rootView.findViewById(R.id.iv_buy_count_add);
      if (ivBuyCountAdd == null) {
        break missingId;
      }

      missingId = "ivBuyCountReduce";
      ImageView ivBuyCountReduce = rootView.findViewById(R.id.iv_buy_count_reduce);
      if (ivBuyCountReduce == null) {
        break missingId;
      }

      missingId = "ivPriceGold";
      ImageView ivPriceGold = rootView.findViewById(R.id.iv_price_gold);
      if (ivPriceGold == null) {
        break missingId;
      }

      missingId = "rlClose";
      RelativeLayout rlClose = rootView.findViewById(R.id.rl_close);
      if (rlClose == null) {
        break missingId;
      }

      missingId = "tvBuyTypeDefault";
      TextView tvBuyTypeDefault = rootView.findViewById(R.id.tv_buy_type_default);
      if (tvBuyTypeDefault == null) {
        break missingId;
      }

      missingId = "tvBuyTypeVip";
      TextView tvBuyTypeVip = rootView.findViewById(R.id.tv_buy_type_vip);
      if (tvBuyTypeVip == null) {
        break missingId;
      }

      missingId = "tvCommodityDescribe";
      TextView tvCommodityDescribe = rootView.findViewById(R.id.tv_commodity_describe);
      if (tvCommodityDescribe == null) {
        break missingId;
      }

      missingId = "tvCommodityName";
      TextView tvCommodityName = rootView.findViewById(R.id.tv_commodity_name);
      if (tvCommodityName == null) {
        break missingId;
      }

      missingId = "tvLimitBuyNum";
      TextView tvLimitBuyNum = rootView.findViewById(R.id.tv_limit_buy_num);
      if (tvLimitBuyNum == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvRemainder";
      TextView tvRemainder = rootView.findViewById(R.id.tv_remainder);
      if (tvRemainder == null) {
        break missingId;
      }

      missingId = "tvTotalPrice";
      TextView tvTotalPrice = rootView.findViewById(R.id.tv_total_price);
      if (tvTotalPrice == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new DialogBuyCommodityOldBinding((RelativeLayout) rootView, clBuyCount, clBuyType,
          etBuyCount, ivBuy, ivBuyCountAdd, ivBuyCountReduce, ivPriceGold, rlClose, tvBuyTypeDefault,
          tvBuyTypeVip, tvCommodityDescribe, tvCommodityName, tvLimitBuyNum, tvPrice, tvRemainder,
          tvTotalPrice, viewLine);
    }
    // Reached only through a break. For example, if cl_buy_type is absent, the message ends with
    // "clBuyType", which is the field name rather than the resource name, and no later view is
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
