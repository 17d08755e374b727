/*
 * Binds a single image cell: a RoundImageView plus a RelativeLayout overlay, both found under the
 * cell's ConstraintLayout root. The four- and nine-image bindings call bind once per cell, so a
 * failure here reports only "ivImage" or "rlAuditMask" without telling which cell it came from.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

public final class ItemMultiImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final RelativeLayout rlAuditMask;

  private ItemMultiImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivImage, @NonNull RelativeLayout rlAuditMask) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rlAuditMask = rlAuditMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiImageItemBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its field name.
    String missingId;
    missingId: {
      missingId = "ivImage";
      // findViewById returns a generic type that is checked on assignment, so a view with this ID
      // but another class fails with ClassCastException instead of the missing-view message.
      RoundImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "rlAuditMask";
      RelativeLayout rlAuditMask = rootView.findViewById(R.id.rl_audit_mask);
      if (rlAuditMask == null) {
        break missingId;
      }

      return new ItemMultiImageItemBinding((ConstraintLayout) rootView, ivImage, rlAuditMask);
    }
    // Only a break reaches this line; ivImage is checked first, so a cell missing both children
    // reports "ivImage".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
