/*
 * Binds a gift-ranking row whose root is a ConstraintLayout. bind looks up four text views and a
 * RankingGiftView by resource ID, in a fixed order, and passes them with the cast root to the
 * private constructor, whose final fields then expose them. A missing view stops the lookup and
 * raises a NullPointerException naming the field. A view of the wrong class raises
 * ClassCastException at its cast.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.RankingGiftView;

public final class ItemRankingGiftDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvBefore;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvRankingTitle;

  @NonNull
  public final RankingGiftView viewRankingGift;

  private ItemRankingGiftDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAfter, @NonNull TextView tvBefore, @NonNull TextView tvDate,
      @NonNull TextView tvRankingTitle, @NonNull RankingGiftView viewRankingGift) {
    this.rootView = rootView;
    this.tvAfter = tvAfter;
    this.tvBefore = tvBefore;
    this.tvDate = tvDate;
    this.tvRankingTitle = tvRankingTitle;
    this.viewRankingGift = viewRankingGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order: tv_after, tv_before, tv_date, tv_ranking_title, then
   * view_ranking_gift. If tv_date and view_ranking_gift are both absent, the message ends in
   * "tvDate".
   */
  @NonNull
  public static ItemRankingGiftDefaultBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Leaving this block by break means a lookup failed. Only a full pass reaches the return
    // inside it.
    missingId: {
      id = R.id.tv_after;
      TextView tvAfter = (TextView) rootView.findViewById(id);
      if (tvAfter == null) {
        missingId = "tvAfter";
        break missingId;
      }

      id = R.id.tv_before;
      TextView tvBefore = (TextView) rootView.findViewById(id);
      if (tvBefore == null) {
        missingId = "tvBefore";
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        missingId = "tvDate";
        break missingId;
      }

      id = R.id.tv_ranking_title;
      TextView tvRankingTitle = (TextView) rootView.findViewById(id);
      if (tvRankingTitle == null) {
        missingId = "tvRankingTitle";
        break missingId;
      }

      id = R.id.view_ranking_gift;
      RankingGiftView viewRankingGift = (RankingGiftView) rootView.findViewById(id);
      if (viewRankingGift == null) {
        missingId = "viewRankingGift";
        break missingId;
      }

      // The root cast runs last, after all five children are found, so a root that is not a
      // ConstraintLayout fails only here.
      return new ItemRankingGiftDefaultBinding((ConstraintLayout) rootView, tvAfter, tvBefore,
          tvDate, tvRankingTitle, viewRankingGift);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
