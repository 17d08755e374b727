/*
 * Binds the dialog_vip_renew layout to one ImageView and eight TextViews held in final fields.
 * Callers inflate through either overload, or call bind on an existing root. bind performs nine id
 * lookups in a fixed order and builds the binding only when all of them succeed. Beyond getRoot,
 * the object just holds references; setting texts or listeners on them is left to the calling
 * code.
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

public final class DialogVipRenewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOrdinaryPrice;

  @NonNull
  public final TextView tvRenew;

  @NonNull
  public final TextView tvRenewTimeLimit;

  @NonNull
  public final TextView tvTimeLimitTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order matches both the field order and the lookup order in bind. All eight text
   * views share one type, so swapping two arguments would compile but wire the wrong widgets.
   */
  private DialogVipRenewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvCancel, @NonNull TextView tvDiscountPrice, @NonNull TextView tvHint,
      @NonNull TextView tvOrdinaryPrice, @NonNull TextView tvRenew,
      @NonNull TextView tvRenewTimeLimit, @NonNull TextView tvTimeLimitTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCancel = tvCancel;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvHint = tvHint;
    this.tvOrdinaryPrice = tvOrdinaryPrice;
    this.tvRenew = tvRenew;
    this.tvRenewTimeLimit = tvRenewTimeLimit;
    this.tvTimeLimitTips = tvTimeLimitTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipRenewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root element decides the root's type, and bind later casts it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_vip_renew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipRenewBinding bind(@NonNull View rootView) {
    String missingId;
    // Nine lookups, each guarded the same way. A failure at tvTimeLimitTips, for example, skips
    // the tvTitle lookup and jumps straight to the throw with missingId set to tvTimeLimitTips.
    missingId: {
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        missingId = "ivClose";
        break missingId;
      }
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        missingId = "tvCancel";
        break missingId;
      }
      TextView tvDiscountPrice = rootView.findViewById(R.id.tv_discount_price);
      if (tvDiscountPrice == null) {
        missingId = "tvDiscountPrice";
        break missingId;
      }
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        missingId = "tvHint";
        break missingId;
      }
      TextView tvOrdinaryPrice = rootView.findViewById(R.id.tv_ordinary_price);
      if (tvOrdinaryPrice == null) {
        missingId = "tvOrdinaryPrice";
        break missingId;
      }
      TextView tvRenew = rootView.findViewById(R.id.tv_renew);
      if (tvRenew == null) {
        missingId = "tvRenew";
        break missingId;
      }
      TextView tvRenewTimeLimit = rootView.findViewById(R.id.tv_renew_time_limit);
      if (tvRenewTimeLimit == null) {
        missingId = "tvRenewTimeLimit";
        break missingId;
      }
      TextView tvTimeLimitTips = rootView.findViewById(R.id.tv_time_limit_tips);
      if (tvTimeLimitTips == null) {
        missingId = "tvTimeLimitTips";
        break missingId;
      }
      // tv_title is looked up last, so it is checked only after the eight earlier views were
      // found.
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }
      return new DialogVipRenewBinding((ConstraintLayout) rootView, ivClose, tvCancel,
          tvDiscountPrice, tvHint, tvOrdinaryPrice, tvRenew, tvRenewTimeLimit, tvTimeLimitTips,
          tvTitle);
    }
    // A layout that lacks a required view surfaces here as a NullPointerException, with the view
    // named by its field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
