/*
 * Ties the item_hot_card_use layout's CardView root to its four child views: a RoundImageView, an
 * ImageView and two TextViews. bind finds each one under the given root in field declaration order
 * and builds the object through the private constructor, throwing at the first ID not found.
 * getRoot then returns that same CardView.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

/**
 * ViewBinding for item_hot_card_use
 */
public final class ItemHotCardUseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundImageView ivCard;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Reached only from bind, with all four views already confirmed non-null.
   */
  private ItemHotCardUseBinding(@NonNull CardView rootView, @NonNull RoundImageView ivCard,
      @NonNull ImageView ivSelect, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotCardUseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      // If R.id.iv_card is absent, the break leaves missingId as "ivCard" and the other three
      // views are never searched.
      missingId = "ivCard";
      RoundImageView ivCard = rootView.findViewById(R.id.iv_card);
      if (ivCard == null) {
        break missingId;
      }

      missingId = "ivSelect";
      ImageView ivSelect = rootView.findViewById(R.id.iv_select);
      if (ivSelect == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // Casting to CardView assumes bind got the layout's own root; another View type throws
      // ClassCastException here.
      return new ItemHotCardUseBinding((CardView) rootView, ivCard, ivSelect, tvName, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
