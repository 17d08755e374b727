/*
 * Binds a ConstraintLayout root to one image view and two text views found beneath it by id; bind
 * checks all three before the private constructor stores them in final public fields, and getRoot
 * returns the root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemAnchorAuthTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvExtraTips;

  @NonNull
  public final TextView tvTips;

  private ItemAnchorAuthTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvExtraTips, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvExtraTips = tvExtraTips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorAuthTipsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.iv_icon;
      missingName = "ivIcon";
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_extra_tips;
      missingName = "tvExtraTips";
      TextView tvExtraTips = rootView.findViewById(id);
      if (tvExtraTips == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      missingName = "tvTips";
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed; the root itself must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new ItemAnchorAuthTipsBinding((ConstraintLayout) rootView, ivIcon, tvExtraTips, tvTips);
    }
    // For example, with iv_icon and tv_extra_tips present but tv_tips absent, the last assignment
    // left missingName as "tvTips", which ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
