/*
 * Binds the item_hourly_gift_head layout's ConstraintLayout root to its two ImageViews and two
 * TextViews. bind looks each one up under the root in field declaration order. If all four exist,
 * it builds the binding through the private constructor; otherwise it throws, naming the first
 * missing field.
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
 * ViewBinding for item_hourly_gift_head
 */
public final class ItemHourlyGiftHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgRule;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvRuleTitle;

  /**
   * Called only from bind once all four lookups have succeeded.
   */
  private ItemHourlyGiftHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBgRule, @NonNull ImageView ivBgTop, @NonNull TextView tvRule,
      @NonNull TextView tvRuleTitle) {
    this.rootView = rootView;
    this.ivBgRule = ivBgRule;
    this.ivBgTop = ivBgTop;
    this.tvRule = tvRule;
    this.tvRuleTitle = tvRuleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHourlyGiftHeadBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      missingId = "ivBgRule";
      ImageView ivBgRule = rootView.findViewById(R.id.iv_bg_rule);
      if (ivBgRule == null) {
        break missingId;
      }

      missingId = "ivBgTop";
      // R.id.iv_bg_top must resolve inside this layout's own tree, since the search starts at
      // rootView.
      ImageView ivBgTop = rootView.findViewById(R.id.iv_bg_top);
      if (ivBgTop == null) {
        break missingId;
      }

      missingId = "tvRule";
      TextView tvRule = rootView.findViewById(R.id.tv_rule);
      if (tvRule == null) {
        break missingId;
      }

      missingId = "tvRuleTitle";
      TextView tvRuleTitle = rootView.findViewById(R.id.tv_rule_title);
      if (tvRuleTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if bind was given a view of
      // another type.
      return new ItemHourlyGiftHeadBinding((ConstraintLayout) rootView, ivBgRule, ivBgTop, tvRule,
          tvRuleTitle);
    }
    // The message uses the field name stored in missingId, such as "tvRuleTitle" when
    // R.id.tv_rule_title is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
