/*
 * Wraps a small item layout with a ConstraintLayout root, exposing its icon and two text views as
 * fields. bind finds the three IDs in order, throws a NullPointerException naming the first one
 * absent, and otherwise builds the instance.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

/**
 * 会员权益
 */
public final class ItemVipPowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPower;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNumber;

  private ItemVipPowerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPower,
      @NonNull TextView tvDesc, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.ivPower = ivPower;
    this.tvDesc = tvDesc;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPowerBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    missingId: {
      missingId = "ivPower";
      ImageView ivPower = rootView.findViewById(R.id.iv_power);
      if (ivPower == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvNumber";
      TextView tvNumber = rootView.findViewById(R.id.tv_number);
      if (tvNumber == null) {
        break missingId;
      }

      // The cast happens only after all three lookups pass, so a non-ConstraintLayout root throws
      // ClassCastException here.
      return new ItemVipPowerBinding((ConstraintLayout) rootView, ivPower, tvDesc, tvNumber);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
