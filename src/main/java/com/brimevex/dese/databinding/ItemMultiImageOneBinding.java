/*
 * Binds the single-image layout: a RoundImageView and a RelativeLayout overlay under a
 * ConstraintLayout root, with the same IDs and check order as ItemMultiImageItemBinding. bind
 * throws naming "ivImage" or "rlAuditMask", whichever is missing first.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

public final class ItemMultiImageOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final RelativeLayout rlAuditMask;

  private ItemMultiImageOneBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemMultiImageOneBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its field name.
    String missingId;
    missingId: {
      missingId = "ivImage";
      RoundImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        break missingId;
      }

      missingId = "rlAuditMask";
      RelativeLayout rlAuditMask = rootView.findViewById(R.id.rl_audit_mask);
      if (rlAuditMask == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; the two children may sit
      // anywhere beneath it, since findViewById searches the whole subtree.
      return new ItemMultiImageOneBinding((ConstraintLayout) rootView, ivImage, rlAuditMask);
    }
    // Only a break reaches this line; a layout missing both children reports "ivImage".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
