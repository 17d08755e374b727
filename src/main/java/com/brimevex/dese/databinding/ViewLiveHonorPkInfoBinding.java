/*
 * Binds an inflated view to six child views (two images, two Space spacers and two text views),
 * found by id in bind and stored once in final fields. The root stays a plain View and is never
 * cast. The first absent child stops binding with a NullPointerException whose message names that
 * field.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ViewLiveHonorPkInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final Space spaceCloseMargin;

  @NonNull
  public final Space spaceTopMargin;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is its only caller and every argument has already been checked against null.
   */
  private ViewLiveHonorPkInfoBinding(@NonNull View rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivTopIcon, @NonNull Space spaceCloseMargin, @NonNull Space spaceTopMargin,
      @NonNull TextView tvRanking, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTopIcon = ivTopIcon;
    this.spaceCloseMargin = spaceCloseMargin;
    this.spaceTopMargin = spaceTopMargin;
    this.tvRanking = tvRanking;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The order of the lookups decides which name is reported. With both spacers absent, the message
   * names spaceCloseMargin, the earlier of the two.
   */
  @NonNull
  public static ViewLiveHonorPkInfoBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    missingId: {
      missingId = "ivClose";
      ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivTopIcon";
      ImageView ivTopIcon = (ImageView) rootView.findViewById(R.id.iv_top_icon);
      if (ivTopIcon == null) {
        break missingId;
      }

      missingId = "spaceCloseMargin";
      // Cast to Space, so a view of any other class under this id throws ClassCastException rather
      // than the missing-view exception.
      Space spaceCloseMargin = (Space) rootView.findViewById(R.id.space_close_margin);
      if (spaceCloseMargin == null) {
        break missingId;
      }

      missingId = "spaceTopMargin";
      Space spaceTopMargin = (Space) rootView.findViewById(R.id.space_top_margin);
      if (spaceTopMargin == null) {
        break missingId;
      }

      missingId = "tvRanking";
      TextView tvRanking = (TextView) rootView.findViewById(R.id.tv_ranking);
      if (tvRanking == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = (TextView) rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all six views are non-null.
      return new ViewLiveHonorPkInfoBinding(rootView, ivClose, ivTopIcon, spaceCloseMargin,
          spaceTopMargin, tvRanking, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
