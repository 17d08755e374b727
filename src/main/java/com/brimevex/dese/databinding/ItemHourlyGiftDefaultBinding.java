/*
 * Keeps typed references to the item_hourly_gift_default layout's ConstraintLayout root and its
 * seven children: a top ImageView, a LinearLayout container and five TextViews. bind resolves each
 * child from the root in field declaration order and stops at the first missing ID with an
 * exception. Otherwise it builds the binding through the private constructor. Callers then reach
 * the views as final public fields and the root through getRoot.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

/**
 * ViewBinding for item_hourly_gift_default
 */
public final class ItemHourlyGiftDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgTop;

  /**
   * Typed as LinearLayout, so its ViewGroup methods are usable without a cast.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvAfterDay;

  @NonNull
  public final TextView tvBeforeDay;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvTitle;

  private ItemHourlyGiftDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBgTop, @NonNull LinearLayout llContent, @NonNull TextView tvAfterDay,
      @NonNull TextView tvBeforeDay, @NonNull TextView tvDate, @NonNull TextView tvEmpty,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBgTop = ivBgTop;
    this.llContent = llContent;
    this.tvAfterDay = tvAfterDay;
    this.tvBeforeDay = tvBeforeDay;
    this.tvDate = tvDate;
    this.tvEmpty = tvEmpty;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHourlyGiftDefaultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    String missingId;
    // Each failed lookup breaks out of this block to the throw. Success returns from inside it, so
    // the throw is never reached after a full match.
    missingId: {
      missingId = "ivBgTop";
      ImageView ivBgTop = rootView.findViewById(R.id.iv_bg_top);
      if (ivBgTop == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingId = "tvAfterDay";
      TextView tvAfterDay = rootView.findViewById(R.id.tv_after_day);
      if (tvAfterDay == null) {
        break missingId;
      }

      missingId = "tvBeforeDay";
      TextView tvBeforeDay = rootView.findViewById(R.id.tv_before_day);
      if (tvBeforeDay == null) {
        break missingId;
      }

      missingId = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingId = "tvEmpty";
      // If R.id.tv_empty is missing, the five lookups before it have already passed and the
      // exception names "tvEmpty"; tvTitle is never searched.
      TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
      if (tvEmpty == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven children are non-null here; the cast requires the root passed to bind to be a
      // ConstraintLayout.
      return new ItemHourlyGiftDefaultBinding((ConstraintLayout) rootView, ivBgTop, llContent,
          tvAfterDay, tvBeforeDay, tvDate, tvEmpty, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
