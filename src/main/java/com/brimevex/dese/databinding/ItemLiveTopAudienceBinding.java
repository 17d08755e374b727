/*
 * Binds the item_live_top_audience layout's ConstraintLayout root to its two ImageViews. bind
 * looks up both under the root and throws naming the first one absent; otherwise it builds the
 * binding.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

/**
 * ViewBinding for item_live_top_audience
 */
public final class ItemLiveTopAudienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuardIcon;

  @NonNull
  public final ImageView ivHead;

  /**
   * Private; instances come only from bind with both views checked.
   */
  private ItemLiveTopAudienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuardIcon, @NonNull ImageView ivHead) {
    this.rootView = rootView;
    this.ivGuardIcon = ivGuardIcon;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveTopAudienceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    String missingId;
    // If R.id.iv_guard_icon is missing, the exception names "ivGuardIcon" and ivHead is not
    // searched.
    missingId: {
      missingId = "ivGuardIcon";
      ImageView ivGuardIcon = rootView.findViewById(R.id.iv_guard_icon);
      if (ivGuardIcon == null) {
        break missingId;
      }

      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      // Both children exist here; the cast needs the root given to bind to be a ConstraintLayout.
      return new ItemLiveTopAudienceBinding((ConstraintLayout) rootView, ivGuardIcon, ivHead);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
