/*
 * Gives typed access to four TextViews under a LinearLayout root, built only from an already
 * inflated view through bind. bind looks the four up in a fixed order and throws a
 * NullPointerException naming the first one not found. Otherwise it passes all four, with the
 * root, to the private constructor.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class WithdrawDetailItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLiveDay;

  @NonNull
  public final TextView tvReceiGoin;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Private, so instances only come from bind with all four views already checked.
   */
  private WithdrawDetailItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvLiveDay, @NonNull TextView tvReceiGoin, @NonNull TextView tvWithdraw,
      @NonNull TextView tvYearMonth) {
    this.rootView = rootView;
    this.tvLiveDay = tvLiveDay;
    this.tvReceiGoin = tvReceiGoin;
    this.tvWithdraw = tvWithdraw;
    this.tvYearMonth = tvYearMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawDetailItemLayoutBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingName;
    // Labeled block: each null lookup breaks straight to the throw below, with missingName set to
    // that view. Example: if tv_live_day and tv_recei_goin are found but tv_withdraw is not, the
    // message ends in "tvWithdraw".
    missingId: {
      missingName = "tvLiveDay";
      TextView tvLiveDay = (TextView) rootView.findViewById(R.id.tv_live_day);
      if (tvLiveDay == null) {
        break missingId;
      }

      missingName = "tvReceiGoin";
      TextView tvReceiGoin = (TextView) rootView.findViewById(R.id.tv_recei_goin);
      if (tvReceiGoin == null) {
        break missingId;
      }

      missingName = "tvWithdraw";
      TextView tvWithdraw = (TextView) rootView.findViewById(R.id.tv_withdraw);
      if (tvWithdraw == null) {
        break missingId;
      }

      missingName = "tvYearMonth";
      TextView tvYearMonth = (TextView) rootView.findViewById(R.id.tv_year_month);
      if (tvYearMonth == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new WithdrawDetailItemLayoutBinding((LinearLayout) rootView, tvLiveDay, tvReceiGoin,
          tvWithdraw, tvYearMonth);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
