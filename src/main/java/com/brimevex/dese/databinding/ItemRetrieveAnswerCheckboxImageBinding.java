/*
 * Binds an inflated tree whose root is a ConstraintLayout to two image views and one text view.
 * The static bind method is the only way to build an instance, since the constructor is private.
 * bind looks the views up in a fixed order and throws on the first that is missing. Otherwise it
 * passes the views and the root to the constructor.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemRetrieveAnswerCheckboxImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field is final and comes from a lookup that bind has checked for null, so users need no
   * null checks.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private ItemRetrieveAnswerCheckboxImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetrieveAnswerCheckboxImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by field name.
    String missingName;
    // missingName is set before each lookup. If iv_head is present but iv_icon is not, the
    // exception names ivIcon and tv_name is never searched.
    missingId: {
      missingName = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingName = "ivIcon";
      ImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingName = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast only after all three views are found, so a root of the wrong class throws
      // ClassCastException here.
      return new ItemRetrieveAnswerCheckboxImageBinding((ConstraintLayout) rootView, ivHead, ivIcon,
          tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
