/*
 * Binds the views of a layout whose root is a ConstraintLayout and which holds three numbered
 * groups of a guideline, an image and a text view, plus a progress bar, a close image, spacers and
 * a value text. bind finds every child by id and throws a NullPointerException naming the first
 * absent field. Only after all children are found does it cast the root to ConstraintLayout and
 * pass everything to the private constructor. The resulting object is immutable, and getRoot
 * returns the cast root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ViewPkBoxProgressBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout so getRoot can return the narrower type; it is the same object that was
   * passed to bind, after the cast there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The 1/2/3 suffixes pair a guideline with an ivProgressBox image and a tvProgressNotice text.
   * bind looks up each member separately, so one missing member fails the whole bind even when its
   * partners exist.
   */
  @NonNull
  public final Guideline guideLineProgress1;

  @NonNull
  public final Guideline guideLineProgress2;

  @NonNull
  public final Guideline guideLineProgress3;

  @NonNull
  public final ImageView ivProgressBox1;

  @NonNull
  public final ImageView ivProgressBox2;

  @NonNull
  public final ImageView ivProgressBox3;

  @NonNull
  public final ImageView ivProgressClose;

  @NonNull
  public final ImageView ivProgressTopBg;

  @NonNull
  public final ProgressBar progressBarBoxProgress;

  @NonNull
  public final Space spaceProgressCloseMargin;

  @NonNull
  public final Space spaceProgressTopMargin;

  @NonNull
  public final TextView tvProgressNotice1;

  @NonNull
  public final TextView tvProgressNotice2;

  @NonNull
  public final TextView tvProgressNotice3;

  @NonNull
  public final TextView tvProgressValue;

  @NonNull
  public final ImageView viewProgressTopBg;

  /**
   * Private, and only called from bind once every lookup has succeeded; it stores each reference
   * and performs no checks of its own.
   */
  private ViewPkBoxProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineProgress1, @NonNull Guideline guideLineProgress2,
      @NonNull Guideline guideLineProgress3, @NonNull ImageView ivProgressBox1,
      @NonNull ImageView ivProgressBox2, @NonNull ImageView ivProgressBox3,
      @NonNull ImageView ivProgressClose, @NonNull ImageView ivProgressTopBg,
      @NonNull ProgressBar progressBarBoxProgress, @NonNull Space spaceProgressCloseMargin,
      @NonNull Space spaceProgressTopMargin, @NonNull TextView tvProgressNotice1,
      @NonNull TextView tvProgressNotice2, @NonNull TextView tvProgressNotice3,
      @NonNull TextView tvProgressValue, @NonNull ImageView viewProgressTopBg) {
    this.rootView = rootView;
    this.guideLineProgress1 = guideLineProgress1;
    this.guideLineProgress2 = guideLineProgress2;
    this.guideLineProgress3 = guideLineProgress3;
    this.ivProgressBox1 = ivProgressBox1;
    this.ivProgressBox2 = ivProgressBox2;
    this.ivProgressBox3 = ivProgressBox3;
    this.ivProgressClose = ivProgressClose;
    this.ivProgressTopBg = ivProgressTopBg;
    this.progressBarBoxProgress = progressBarBoxProgress;
    this.spaceProgressCloseMargin = spaceProgressCloseMargin;
    this.spaceProgressTopMargin = spaceProgressTopMargin;
    this.tvProgressNotice1 = tvProgressNotice1;
    this.tvProgressNotice2 = tvProgressNotice2;
    this.tvProgressNotice3 = tvProgressNotice3;
    this.tvProgressValue = tvProgressValue;
    this.viewProgressTopBg = viewProgressTopBg;
  }

  /**
   * Overrides ViewBinding.getRoot with a covariant ConstraintLayout return, so callers can use
   * layout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view passed in must already be inflated; bind only searches it. Checks run in field
   * declaration order, so with both iv_progress_close and tv_progress_value absent, the message
   * names ivProgressClose.
   */
  @NonNull
  public static ViewPkBoxProgressBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its field name.
    String missingId;
    missingView: {
      missingId = "guideLineProgress1";
      // The generic findViewById result is cast to Guideline at this assignment; a wrong view type
      // under this id throws ClassCastException rather than the missing-view error.
      Guideline guideLineProgress1 = rootView.findViewById(R.id.guide_line_progress_1);
      if (guideLineProgress1 == null) {
        break missingView;
      }

      missingId = "guideLineProgress2";
      Guideline guideLineProgress2 = rootView.findViewById(R.id.guide_line_progress_2);
      if (guideLineProgress2 == null) {
        break missingView;
      }

      missingId = "guideLineProgress3";
      Guideline guideLineProgress3 = rootView.findViewById(R.id.guide_line_progress_3);
      if (guideLineProgress3 == null) {
        break missingView;
      }

      missingId = "ivProgressBox1";
      ImageView ivProgressBox1 = rootView.findViewById(R.id.iv_progress_box_1);
      if (ivProgressBox1 == null) {
        break missingView;
      }

      missingId = "ivProgressBox2";
      ImageView ivProgressBox2 = rootView.findViewById(R.id.iv_progress_box_2);
      if (ivProgressBox2 == null) {
        break missingView;
      }

      missingId = "ivProgressBox3";
      ImageView ivProgressBox3 = rootView.findViewById(R.id.iv_progress_box_3);
      if (ivProgressBox3 == null) {
        break missingView;
      }

      missingId = "ivProgressClose";
      ImageView ivProgressClose = rootView.findViewById(R.id.iv_progress_close);
      if (ivProgressClose == null) {
        break missingView;
      }

      missingId = "ivProgressTopBg";
      ImageView ivProgressTopBg = rootView.findViewById(R.id.iv_progress_top_bg);
      if (ivProgressTopBg == null) {
        break missingView;
      }

      missingId = "progressBarBoxProgress";
      ProgressBar progressBarBoxProgress = rootView.findViewById(R.id.progress_bar_box_progress);
      if (progressBarBoxProgress == null) {
        break missingView;
      }

      missingId = "spaceProgressCloseMargin";
      Space spaceProgressCloseMargin = rootView.findViewById(R.id.space_progress_close_margin);
      if (spaceProgressCloseMargin == null) {
        break missingView;
      }

      missingId = "spaceProgressTopMargin";
      Space spaceProgressTopMargin = rootView.findViewById(R.id.space_progress_top_margin);
      if (spaceProgressTopMargin == null) {
        break missingView;
      }

      missingId = "tvProgressNotice1";
      TextView tvProgressNotice1 = rootView.findViewById(R.id.tv_progress_notice_1);
      if (tvProgressNotice1 == null) {
        break missingView;
      }

      missingId = "tvProgressNotice2";
      TextView tvProgressNotice2 = rootView.findViewById(R.id.tv_progress_notice_2);
      if (tvProgressNotice2 == null) {
        break missingView;
      }

      missingId = "tvProgressNotice3";
      TextView tvProgressNotice3 = rootView.findViewById(R.id.tv_progress_notice_3);
      if (tvProgressNotice3 == null) {
        break missingView;
      }

      missingId = "tvProgressValue";
      TextView tvProgressValue = rootView.findViewById(R.id.tv_progress_value);
      if (tvProgressValue == null) {
        break missingView;
      }

      missingId = "viewProgressTopBg";
      // Typed ImageView, so a view of another class under view_progress_top_bg fails the cast
      // here.
      ImageView viewProgressTopBg = rootView.findViewById(R.id.view_progress_top_bg);
      if (viewProgressTopBg == null) {
        break missingView;
      }

      // The root cast happens last, after every child was found. If the inflated root is not a
      // ConstraintLayout or subclass, bind throws ClassCastException here even though all children
      // exist, so the layout's root element and this cast must agree.
      return new ViewPkBoxProgressBinding((ConstraintLayout) rootView, guideLineProgress1,
          guideLineProgress2, guideLineProgress3, ivProgressBox1, ivProgressBox2, ivProgressBox3,
          ivProgressClose, ivProgressTopBg, progressBarBoxProgress, spaceProgressCloseMargin,
          spaceProgressTopMargin, tvProgressNotice1, tvProgressNotice2, tvProgressNotice3,
          tvProgressValue, viewProgressTopBg);
    }
    // Reached only through a break, when missingId holds the field name of the lookup that failed,
    // for example "Missing required view with ID: tvProgressValue".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
