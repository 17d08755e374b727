/*
 * Binds six views of an already-inflated layout into final fields: ivSelect, four text views and
 * viewBg. bind looks up each ID in turn under the given root and throws a NullPointerException
 * naming the first field it cannot find. Otherwise it casts the root to ConstraintLayout and
 * builds the binding. Only bind creates instances, since the constructor is private.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class IncludeDiaryMealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * Typed as plain View, so any view class under view_bg is accepted; bind checks only that it is
   * present.
   */
  @NonNull
  public final View viewBg;

  private IncludeDiaryMealBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvContent, @NonNull TextView tvLabel, @NonNull TextView tvOriginPrice,
      @NonNull TextView tvPrice, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvContent = tvContent;
    this.tvLabel = tvLabel;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPrice = tvPrice;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Works only on an existing tree that holds all six IDs. For example, with tv_label absent,
   * ivSelect and tvContent are found first, and then the break leaves missingView set to tvLabel.
   */
  @NonNull
  public static IncludeDiaryMealBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so the exception can name the missing view.
    String missingView;
    missingId: {
      missingView = "ivSelect";
      ImageView ivSelect = rootView.findViewById(R.id.iv_select);
      if (ivSelect == null) {
        break missingId;
      }

      missingView = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingView = "tvLabel";
      TextView tvLabel = rootView.findViewById(R.id.tv_label);
      if (tvLabel == null) {
        break missingId;
      }

      missingView = "tvOriginPrice";
      TextView tvOriginPrice = rootView.findViewById(R.id.tv_origin_price);
      if (tvOriginPrice == null) {
        break missingId;
      }

      missingView = "tvPrice";
      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      missingView = "viewBg";
      View viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root of another type throws
      // ClassCastException here.
      return new IncludeDiaryMealBinding((ConstraintLayout) rootView, ivSelect, tvContent, tvLabel,
          tvOriginPrice, tvPrice, viewBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
