/*
 * Binds the dialog_month_card layout, whose root must be a ConstraintLayout, exposing its three
 * image views as public final fields. The inflate overloads create the tree and delegate to bind,
 * which finds each image by id. bind either returns a binding with every field set or throws
 * naming the first missing view.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseWidgetDialogMonthCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBigMonth;

  @NonNull
  public final ImageView ivMonth;

  private DeseWidgetDialogMonthCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivBigMonth, @NonNull ImageView ivMonth) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivBigMonth = ivBigMonth;
    this.ivMonth = ivMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseWidgetDialogMonthCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseWidgetDialogMonthCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false applies its layout params while still returning the
    // inflated root for bind to search.
    View root = inflater.inflate(R.layout.dese_widget_dialog_month_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseWidgetDialogMonthCardBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run ivBg, ivBigMonth, ivMonth and stop at the first null. For example, if only
    // iv_month is absent, the first two succeed and the message names ivMonth.
    missingId: {
      missingId = "ivBg";
      ImageView ivBg = rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      missingId = "ivBigMonth";
      ImageView ivBigMonth = rootView.findViewById(R.id.iv_big_month);
      if (ivBigMonth == null) {
        break missingId;
      }

      missingId = "ivMonth";
      ImageView ivMonth = rootView.findViewById(R.id.iv_month);
      if (ivMonth == null) {
        break missingId;
      }

      return new DeseWidgetDialogMonthCardBinding((ConstraintLayout) rootView, ivBg, ivBigMonth,
          ivMonth);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
