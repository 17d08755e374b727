/*
 * Binds the dialog_buy_product layout, rooted in a ConstraintLayout, to seven typed views. inflate
 * creates the tree and passes its root to bind. bind resolves each view by ID, throws at the first
 * one that is missing, and only then calls the private constructor, so the fields are never null.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogBuyProductBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGold;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so any view class under view_buy satisfies bind.
   */
  @NonNull
  public final View viewBuy;

  private DialogBuyProductBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGold,
      @NonNull ImageView ivImage, @NonNull TextView tvBack, @NonNull TextView tvBuy,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View viewBuy) {
    this.rootView = rootView;
    this.ivGold = ivGold;
    this.ivImage = ivImage;
    this.tvBack = tvBack;
    this.tvBuy = tvBuy;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewBuy = viewBuy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs, and not
    // the parent.
    View root = inflater.inflate(R.layout.dialog_buy_product, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a ConstraintLayout; the lookups search it and its descendants.
   */
  @NonNull
  public static DialogBuyProductBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, naming it in the exception.
    String missingId;
    missingId: {
      missingId = "ivGold";
      ImageView ivGold = rootView.findViewById(R.id.iv_gold);
      if (ivGold == null) {
        break missingId;
      }

      missingId = "ivImage";
      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "tvBack";
      TextView tvBack = rootView.findViewById(R.id.tv_back);
      if (tvBack == null) {
        break missingId;
      }

      missingId = "tvBuy";
      TextView tvBuy = rootView.findViewById(R.id.tv_buy);
      if (tvBuy == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewBuy";
      View viewBuy = rootView.findViewById(R.id.view_buy);
      if (viewBuy == null) {
        break missingId;
      }

      // All seven lookups have succeeded at this point; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogBuyProductBinding((ConstraintLayout) rootView, ivGold, ivImage, tvBack,
          tvBuy, tvContent, tvTitle, viewBuy);
    }
    // Reached only through a break, with missingId holding the field name, for example "tvBack"
    // when tv_back is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
