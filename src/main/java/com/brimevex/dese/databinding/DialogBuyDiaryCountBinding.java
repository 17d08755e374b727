/*
 * Binds the dialog_buy_diary_count layout, whose root is a ConstraintLayout, to ten typed view
 * fields. inflate builds the layout and delegates to bind. bind finds each view by ID in order and
 * throws on the first one that is absent, so a returned instance has no null fields. Only bind
 * calls the private constructor.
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

public final class DialogBuyDiaryCountBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBuyCount;

  @NonNull
  public final EditText etBuyCount;

  /**
   * Typed as a TextView, so iv_buy in this layout has to be a TextView or a subclass for bind to
   * succeed.
   */
  @NonNull
  public final TextView ivBuy;

  @NonNull
  public final ImageView ivBuyCountAdd;

  @NonNull
  public final ImageView ivBuyCountReduce;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final View viewLine;

  private DialogBuyDiaryCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBuyCount, @NonNull EditText etBuyCount,
      @NonNull TextView ivBuy, @NonNull ImageView ivBuyCountAdd,
      @NonNull ImageView ivBuyCountReduce, @NonNull RelativeLayout rlClose,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull TextView tvTotalPrice,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clBuyCount = clBuyCount;
    this.etBuyCount = etBuyCount;
    this.ivBuy = ivBuy;
    this.ivBuyCountAdd = ivBuyCountAdd;
    this.ivBuyCountReduce = ivBuyCountReduce;
    this.rlClose = rlClose;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyDiaryCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so nothing is attached and the root has no
    // parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyDiaryCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return the parent, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.dialog_buy_diary_count, parent, false);
    // A null parent combined with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The passed view must itself be a ConstraintLayout; the lookups cover it and all of its
   * descendants.
   */
  @NonNull
  public static DialogBuyDiaryCountBinding bind(@NonNull View rootView) {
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

      missingId = "rlClose";
      RelativeLayout rlClose = rootView.findViewById(R.id.rl_close);
      if (rlClose == null) {
        break missingId;
      }

      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingId = "tvTitle";
      // The order of these checks decides which name is reported. With both tv_title and view_line
      // absent, only tvTitle appears in the message.
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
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

      // The cast runs only after all ten lookups succeed, and it throws ClassCastException if the
      // root is some other view type.
      return new DialogBuyDiaryCountBinding((ConstraintLayout) rootView, clBuyCount, etBuyCount,
          ivBuy, ivBuyCountAdd, ivBuyCountReduce, rlClose, tvPrice, tvTitle, tvTotalPrice,
          viewLine);
    }
    // Only reached by a break, with missingId holding the field name of the first view that was
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
