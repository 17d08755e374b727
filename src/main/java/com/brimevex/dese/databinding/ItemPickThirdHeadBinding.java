/*
 * Holds typed references to three views under a ConstraintLayout root. The static bind method
 * looks each one up in order and throws on the first that is missing; otherwise it builds the
 * binding through the private constructor.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemPickThirdHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPickMoney;

  @NonNull
  public final TextView tvPickMoneyTitle;

  /**
   * Typed as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View viewBgTop;

  private ItemPickThirdHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPickMoney, @NonNull TextView tvPickMoneyTitle, @NonNull View viewBgTop) {
    this.rootView = rootView;
    this.tvPickMoney = tvPickMoney;
    this.tvPickMoneyTitle = tvPickMoneyTitle;
    this.viewBgTop = viewBgTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first absent child, or ClassCastException if the root
   * is not a ConstraintLayout.
   */
  @NonNull
  public static ItemPickThirdHeadBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      missingId = "tvPickMoney";
      TextView tvPickMoney = rootView.findViewById(R.id.tv_pick_money);
      if (tvPickMoney == null) {
        break missingId;
      }

      missingId = "tvPickMoneyTitle";
      TextView tvPickMoneyTitle = rootView.findViewById(R.id.tv_pick_money_title);
      if (tvPickMoneyTitle == null) {
        break missingId;
      }

      // Example: if both text views are found but R.id.view_bg_top is absent, the exception reads
      // "Missing required view with ID: viewBgTop".
      missingId = "viewBgTop";
      View viewBgTop = rootView.findViewById(R.id.view_bg_top);
      if (viewBgTop == null) {
        break missingId;
      }

      return new ItemPickThirdHeadBinding((ConstraintLayout) rootView, tvPickMoney, tvPickMoneyTitle,
          viewBgTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
