/*
 * Gathers ten child views of an already inflated tree into public final fields, creating instances
 * only through bind. bind fetches every child by id in a fixed order. It throws a
 * NullPointerException naming the first one not found, or, once all are present, casts the root to
 * ConstraintLayout and passes everything to the private constructor. With no inflate method here,
 * the caller inflates the layout and passes its root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ViewMediaVrViewFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFastForward;

  @NonNull
  public final ImageView ivFullGift;

  @NonNull
  public final ImageView ivNarrow;

  @NonNull
  public final ImageView ivPauseOrPlay;

  @NonNull
  public final ImageView ivRewind;

  @NonNull
  public final ImageView ivShareFull;

  @NonNull
  public final RelativeLayout rlPauseOrPlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private and called only from bind after every lookup has succeeded, so each stored field is
   * non-null.
   */
  private ViewMediaVrViewFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFastForward, @NonNull ImageView ivFullGift, @NonNull ImageView ivNarrow,
      @NonNull ImageView ivPauseOrPlay, @NonNull ImageView ivRewind,
      @NonNull ImageView ivShareFull, @NonNull RelativeLayout rlPauseOrPlay,
      @NonNull SeekBar seekBar, @NonNull TextView tvProgress, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.ivFastForward = ivFastForward;
    this.ivFullGift = ivFullGift;
    this.ivNarrow = ivNarrow;
    this.ivPauseOrPlay = ivPauseOrPlay;
    this.ivRewind = ivRewind;
    this.ivShareFull = ivShareFull;
    this.rlPauseOrPlay = rlPauseOrPlay;
    this.seekBar = seekBar;
    this.tvProgress = tvProgress;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  /**
   * findViewById searches rootView and every descendant, so children at any depth count. The
   * lookups stop at the first null, leaving missingName set. For example, if both iv_share_full
   * and tv_total_time were absent, the six lookups up to ivShareFull would run and the message
   * would end in ivShareFull.
   */
  @NonNull
  public static ViewMediaVrViewFullBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingName;
    // Every break lands after this block, so all failures share one throw.
    missingId: {
      missingName = "ivFastForward";
      ImageView ivFastForward = rootView.findViewById(R.id.iv_fast_forward);
      if (ivFastForward == null) {
        break missingId;
      }

      missingName = "ivFullGift";
      ImageView ivFullGift = rootView.findViewById(R.id.iv_full_gift);
      if (ivFullGift == null) {
        break missingId;
      }

      missingName = "ivNarrow";
      ImageView ivNarrow = rootView.findViewById(R.id.iv_narrow);
      if (ivNarrow == null) {
        break missingId;
      }

      missingName = "ivPauseOrPlay";
      ImageView ivPauseOrPlay = rootView.findViewById(R.id.iv_pause_or_play);
      if (ivPauseOrPlay == null) {
        break missingId;
      }

      missingName = "ivRewind";
      ImageView ivRewind = rootView.findViewById(R.id.iv_rewind);
      if (ivRewind == null) {
        break missingId;
      }

      missingName = "ivShareFull";
      ImageView ivShareFull = rootView.findViewById(R.id.iv_share_full);
      if (ivShareFull == null) {
        break missingId;
      }

      missingName = "rlPauseOrPlay";
      RelativeLayout rlPauseOrPlay = rootView.findViewById(R.id.rl_pause_or_play);
      if (rlPauseOrPlay == null) {
        break missingId;
      }

      missingName = "seekBar";
      SeekBar seekBar = rootView.findViewById(R.id.seek_bar);
      if (seekBar == null) {
        break missingId;
      }

      missingName = "tvProgress";
      TextView tvProgress = rootView.findViewById(R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      missingName = "tvTotalTime";
      TextView tvTotalTime = rootView.findViewById(R.id.tv_total_time);
      if (tvTotalTime == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all child
      // checks have passed.
      return new ViewMediaVrViewFullBinding((ConstraintLayout) rootView, ivFastForward, ivFullGift,
          ivNarrow, ivPauseOrPlay, ivRewind, ivShareFull, rlPauseOrPlay, seekBar, tvProgress,
          tvTotalTime);
    }
    // Only a break reaches this line, so missingName always names the first view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
