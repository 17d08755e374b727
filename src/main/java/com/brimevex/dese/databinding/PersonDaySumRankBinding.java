/*
 * Wraps a ConstraintLayout root and two TextViews found inside it by ID, giving callers typed
 * access through public final fields. Only bind exists, so the caller supplies an inflated tree.
 * Lookups run in declaration order, and the first absent view ends bind with a
 * NullPointerException.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class PersonDaySumRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRichRankingDay;

  @NonNull
  public final TextView tvRichRankingTotal;

  private PersonDaySumRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvRichRankingDay, @NonNull TextView tvRichRankingTotal) {
    this.rootView = rootView;
    this.tvRichRankingDay = tvRichRankingDay;
    this.tvRichRankingTotal = tvRichRankingTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonDaySumRankBinding bind(@NonNull View rootView) {
    String missingId;
    // If tv_rich_ranking_day is found but tv_rich_ranking_total is not, missingId was last set to
    // "tvRichRankingTotal", and that name becomes the exception text.
    missingId: {
      missingId = "tvRichRankingDay";
      TextView tvRichRankingDay = rootView.findViewById(R.id.tv_rich_ranking_day);
      if (tvRichRankingDay == null) {
        break missingId;
      }

      missingId = "tvRichRankingTotal";
      TextView tvRichRankingTotal = rootView.findViewById(R.id.tv_rich_ranking_total);
      if (tvRichRankingTotal == null) {
        break missingId;
      }

      // The cast requires the root handed to bind to be a ConstraintLayout.
      return new PersonDaySumRankBinding((ConstraintLayout) rootView, tvRichRankingDay,
          tvRichRankingTotal);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
