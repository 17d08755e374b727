/*
 * Binds the dialog_buy_treasure layout, rooted in a ConstraintLayout, to eleven typed view fields.
 * Callers get an instance from inflate, which inflates the layout and passes its root to bind, or
 * from bind called on a root they inflated. bind looks up each view by ID in declaration order and
 * stops at the first missing one with a NullPointerException that names it, so a returned binding
 * has all fields set. The fields are final and set once by the private constructor.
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

public final class DialogBuyTreasureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBuyCount;

  @NonNull
  public final EditText etBuyCount;

  /**
   * Typed as an ImageView here, so iv_buy in this layout must be an ImageView or a subclass; a
   * TextView under that ID makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivBuyCountAdd;

  @NonNull
  public final ImageView ivBuyCountReduce;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemainderNum;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final View viewLine;

  /**
   * Private so that only bind, after all of its null checks, can create instances.
   */
  private DialogBuyTreasureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBuyCount, @NonNull EditText etBuyCount,
      @NonNull ImageView ivBuy, @NonNull ImageView ivBuyCountAdd,
      @NonNull ImageView ivBuyCountReduce, @NonNull RelativeLayout rlClose,
      @NonNull TextView tvCommodityName, @NonNull TextView tvPrice,
      @NonNull TextView tvRemainderNum, @NonNull TextView tvTotalPrice, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clBuyCount = clBuyCount;
    this.etBuyCount = etBuyCount;
    this.ivBuy = ivBuy;
    this.ivBuyCountAdd = ivBuyCountAdd;
    this.ivBuyCountReduce = ivBuyCountReduce;
    this.rlClose = rlClose;
    this.tvCommodityName = tvCommodityName;
    this.tvPrice = tvPrice;
    this.tvRemainderNum = tvRemainderNum;
    this.tvTotalPrice = tvTotalPrice;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyTreasureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyTreasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout's own root, which bind needs; the
    // parent is used only for layout params.
    View root = inflater.inflate(R.layout.dialog_buy_treasure, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a ConstraintLayout and must contain every required ID in itself or its
   * descendants.
   */
  @NonNull
  public static DialogBuyTreasureBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, naming it in the exception.
    String missingId;
    missingId: {
      missingId = "clBuyCount";
      ConstraintLayout clBuyCount = rootView.findViewById(R.id.cl_buy_count);
      if (clBuyCount == null) {
        break missingId;
      }

      missingId = "etBuyCount";
      EditText etBuyCount = rootView.findViewById(R.id.et_buy_count);
      if (etBuyCount == null) {
        break missingId;
      }

      missingId = "ivBuy";
      ImageView ivBuy = rootView.findViewById(R.id.iv_buy);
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

      missingId = "rlClose";
      RelativeLayout rlClose = rootView.findViewById(R.id.rl_close);
      if (rlClose == null) {
        break missingId;
      }

      missingId = "tvCommodityName";
      TextView tvCommodityName = rootView.findViewById(R.id.tv_commodity_name);
      if (tvCommodityName == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvRemainderNum";
      // Looked up by tv_remainder_num, so a layout that has only tv_remainder would stop here and
      // report tvRemainderNum.
      TextView tvRemainderNum = rootView.findViewById(R.id.tv_remainder_num);
      if (tvRemainderNum == null) {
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

      // Runs after all eleven lookups pass; the cast throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new DialogBuyTreasureBinding((ConstraintLayout) rootView, clBuyCount, etBuyCount,
          ivBuy, ivBuyCountAdd, ivBuyCountReduce, rlClose, tvCommodityName, tvPrice,
          tvRemainderNum, tvTotalPrice, viewLine);
    }
    // Reached only via a break. For instance, with et_buy_count absent the message ends in
    // "etBuyCount", and no later view is searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
