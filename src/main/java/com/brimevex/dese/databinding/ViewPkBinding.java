/*
 * Holds direct references to the views of one layout so callers reach them as typed fields instead
 * of searching the tree each time. The static bind method is the only way to get an instance. It
 * takes a view that is already inflated, finds each required child by resource id, and hands them
 * all to the private constructor. If any id is not found it throws a NullPointerException naming
 * the matching field, so a returned binding never has a null field. getRoot gives back the same
 * view that was passed to bind.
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
import com.brimevex.dese.view.MySVGAImageView;
import com.brimevex.dese.view.PKBoxProgressView;

/**
 * Every field is final and set once in the constructor, so a binding stays tied to the one view
 * tree it was built from. If the layout is inflated again, a new binding has to be made with bind,
 * or the fields keep pointing at the old views. Because the fields hold strong references, keeping
 * a binding also keeps that whole view tree reachable.
 */
public final class ViewPkBinding implements ViewBinding {
  /**
   * Stored as a plain View with no type check, unlike the other bindings in this document, which
   * cast their root to ConstraintLayout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clDoubleOpponent;

  @NonNull
  public final ConstraintLayout clDoubleSelf;

  @NonNull
  public final ConstraintLayout clHeadMore;

  @NonNull
  public final ConstraintLayout clNoticeOpen;

  @NonNull
  public final ConstraintLayout clPkOtherHead;

  @NonNull
  public final Guideline guideLineDoubleOpponent;

  @NonNull
  public final Guideline guideLineDoubleSelf;

  @NonNull
  public final Guideline guideLineV50;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final ImageView ivBoxAnimation;

  @NonNull
  public final ImageView ivBoxBg;

  @NonNull
  public final ImageView ivCountDownAction;

  @NonNull
  public final ImageView ivCountDownNumber;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivMicrophoneMyself;

  @NonNull
  public final ImageView ivMicrophoneOpponent;

  @NonNull
  public final ImageView ivNoticeOpenTopBg;

  @NonNull
  public final ImageView ivOtherHead;

  @NonNull
  public final ImageView ivReceive;

  @NonNull
  public final ImageView ivResultLeft;

  @NonNull
  public final ImageView ivResultRight;

  @NonNull
  public final ImageView ivStar;

  /**
   * Declared with the type MySVGAImageView, so the view under iv_svga_result must be that class or
   * a subclass; a plain ImageView there makes bind fail with a ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final MySVGAImageView ivSvgaResult;

  @NonNull
  public final MySVGAImageView ivSvgaVs;

  @NonNull
  public final ImageView ivWaterMark;

  @NonNull
  public final ProgressBar progressBarPk;

  @NonNull
  public final Space spaceNoticeOpenTopMargin;

  @NonNull
  public final Space spacePk;

  @NonNull
  public final TextView tvDoubleTimeOpponent;

  @NonNull
  public final TextView tvDoubleTimeSelf;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvNoticeOpen;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTipsOffline;

  @NonNull
  public final TextView tvTipsOfflineClose;

  /**
   * Typed as a plain View, so a view of any class with the id view_head_bg satisfies bind.
   */
  @NonNull
  public final View viewHeadBg;

  /**
   * Typed ImageView, not View: the view under view_notice_open_bg must be an ImageView or
   * subclass, or the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView viewNoticeOpenBg;

  @NonNull
  public final PKBoxProgressView viewPkBoxProgress;

  /**
   * Only reached from bind after every lookup has succeeded, so no argument is null here; it
   * copies each reference into its field and does nothing else, and being private it keeps code
   * outside the class from building a binding out of arbitrary views.
   */
  private ViewPkBinding(@NonNull View rootView, @NonNull ConstraintLayout clDoubleOpponent,
      @NonNull ConstraintLayout clDoubleSelf, @NonNull ConstraintLayout clHeadMore,
      @NonNull ConstraintLayout clNoticeOpen, @NonNull ConstraintLayout clPkOtherHead,
      @NonNull Guideline guideLineDoubleOpponent, @NonNull Guideline guideLineDoubleSelf,
      @NonNull Guideline guideLineV50, @NonNull ImageView ivBox, @NonNull ImageView ivBoxAnimation,
      @NonNull ImageView ivBoxBg, @NonNull ImageView ivCountDownAction,
      @NonNull ImageView ivCountDownNumber, @NonNull ImageView ivLight,
      @NonNull ImageView ivMicrophoneMyself, @NonNull ImageView ivMicrophoneOpponent,
      @NonNull ImageView ivNoticeOpenTopBg, @NonNull ImageView ivOtherHead,
      @NonNull ImageView ivReceive, @NonNull ImageView ivResultLeft,
      @NonNull ImageView ivResultRight, @NonNull ImageView ivStar,
      @NonNull MySVGAImageView ivSvgaResult, @NonNull MySVGAImageView ivSvgaVs,
      @NonNull ImageView ivWaterMark, @NonNull ProgressBar progressBarPk,
      @NonNull Space spaceNoticeOpenTopMargin, @NonNull Space spacePk,
      @NonNull TextView tvDoubleTimeOpponent, @NonNull TextView tvDoubleTimeSelf,
      @NonNull TextView tvLeft, @NonNull TextView tvNoticeOpen, @NonNull TextView tvOtherName,
      @NonNull TextView tvRight, @NonNull TextView tvTime, @NonNull TextView tvTipsOffline,
      @NonNull TextView tvTipsOfflineClose, @NonNull View viewHeadBg,
      @NonNull ImageView viewNoticeOpenBg, @NonNull PKBoxProgressView viewPkBoxProgress) {
    this.rootView = rootView;
    this.clDoubleOpponent = clDoubleOpponent;
    this.clDoubleSelf = clDoubleSelf;
    this.clHeadMore = clHeadMore;
    this.clNoticeOpen = clNoticeOpen;
    this.clPkOtherHead = clPkOtherHead;
    this.guideLineDoubleOpponent = guideLineDoubleOpponent;
    this.guideLineDoubleSelf = guideLineDoubleSelf;
    this.guideLineV50 = guideLineV50;
    this.ivBox = ivBox;
    this.ivBoxAnimation = ivBoxAnimation;
    this.ivBoxBg = ivBoxBg;
    this.ivCountDownAction = ivCountDownAction;
    this.ivCountDownNumber = ivCountDownNumber;
    this.ivLight = ivLight;
    this.ivMicrophoneMyself = ivMicrophoneMyself;
    this.ivMicrophoneOpponent = ivMicrophoneOpponent;
    this.ivNoticeOpenTopBg = ivNoticeOpenTopBg;
    this.ivOtherHead = ivOtherHead;
    this.ivReceive = ivReceive;
    this.ivResultLeft = ivResultLeft;
    this.ivResultRight = ivResultRight;
    this.ivStar = ivStar;
    this.ivSvgaResult = ivSvgaResult;
    this.ivSvgaVs = ivSvgaVs;
    this.ivWaterMark = ivWaterMark;
    this.progressBarPk = progressBarPk;
    this.spaceNoticeOpenTopMargin = spaceNoticeOpenTopMargin;
    this.spacePk = spacePk;
    this.tvDoubleTimeOpponent = tvDoubleTimeOpponent;
    this.tvDoubleTimeSelf = tvDoubleTimeSelf;
    this.tvLeft = tvLeft;
    this.tvNoticeOpen = tvNoticeOpen;
    this.tvOtherName = tvOtherName;
    this.tvRight = tvRight;
    this.tvTime = tvTime;
    this.tvTipsOffline = tvTipsOffline;
    this.tvTipsOfflineClose = tvTipsOfflineClose;
    this.viewHeadBg = viewHeadBg;
    this.viewNoticeOpenBg = viewNoticeOpenBg;
    this.viewPkBoxProgress = viewPkBoxProgress;
  }

  /**
   * Part of the ViewBinding contract; it lets code that only knows the interface reach the top of
   * the tree, and returns the exact view given to bind.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes a view whose layout is already inflated and does no inflation itself. Lookups run in
   * field declaration order, one findViewById search per field. Example: if both iv_star and
   * tv_time are absent, the ivStar check runs first and the block is left there, so the message
   * reads "Missing required view with ID: ivStar" and tvTime is never checked.
   */
  @NonNull
  public static ViewPkBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its field name.
    String missingId;
    // The labeled block gives failure a single exit: each failed check breaks out of it to the
    // throw below, while success returns from inside, so the throw is reached only through a
    // break.
    missingView: {
      // missingId is overwritten before each lookup, so at the moment of a break it holds the name
      // of the field whose lookup just failed. The message carries the field name, not the
      // resource name cl_double_opponent.
      missingId = "clDoubleOpponent";
      // findViewById is generic, so its result is cast to ConstraintLayout at this assignment; a
      // view of another type under this id throws ClassCastException here instead of being
      // reported as missing.
      ConstraintLayout clDoubleOpponent = rootView.findViewById(R.id.cl_double_opponent);
      if (clDoubleOpponent == null) {
        break missingView;
      }

      missingId = "clDoubleSelf";
      ConstraintLayout clDoubleSelf = rootView.findViewById(R.id.cl_double_self);
      if (clDoubleSelf == null) {
        break missingView;
      }

      missingId = "clHeadMore";
      ConstraintLayout clHeadMore = rootView.findViewById(R.id.cl_head_more);
      if (clHeadMore == null) {
        break missingView;
      }

      missingId = "clNoticeOpen";
      ConstraintLayout clNoticeOpen = rootView.findViewById(R.id.cl_notice_open);
      if (clNoticeOpen == null) {
        break missingView;
      }

      missingId = "clPkOtherHead";
      ConstraintLayout clPkOtherHead = rootView.findViewById(R.id.cl_pk_other_head);
      if (clPkOtherHead == null) {
        break missingView;
      }

      missingId = "guideLineDoubleOpponent";
      Guideline guideLineDoubleOpponent = rootView.findViewById(R.id.guide_line_double_opponent);
      if (guideLineDoubleOpponent == null) {
        break missingView;
      }

      missingId = "guideLineDoubleSelf";
      Guideline guideLineDoubleSelf = rootView.findViewById(R.id.guide_line_double_self);
      if (guideLineDoubleSelf == null) {
        break missingView;
      }

      missingId = "guideLineV50";
      Guideline guideLineV50 = rootView.findViewById(R.id.guide_line_v_50);
      if (guideLineV50 == null) {
        break missingView;
      }

      missingId = "ivBox";
      ImageView ivBox = rootView.findViewById(R.id.iv_box);
      if (ivBox == null) {
        break missingView;
      }

      missingId = "ivBoxAnimation";
      ImageView ivBoxAnimation = rootView.findViewById(R.id.iv_box_animation);
      if (ivBoxAnimation == null) {
        break missingView;
      }

      missingId = "ivBoxBg";
      ImageView ivBoxBg = rootView.findViewById(R.id.iv_box_bg);
      if (ivBoxBg == null) {
        break missingView;
      }

      missingId = "ivCountDownAction";
      ImageView ivCountDownAction = rootView.findViewById(R.id.iv_count_down_action);
      if (ivCountDownAction == null) {
        break missingView;
      }

      missingId = "ivCountDownNumber";
      ImageView ivCountDownNumber = rootView.findViewById(R.id.iv_count_down_number);
      if (ivCountDownNumber == null) {
        break missingView;
      }

      missingId = "ivLight";
      ImageView ivLight = rootView.findViewById(R.id.iv_light);
      if (ivLight == null) {
        break missingView;
      }

      missingId = "ivMicrophoneMyself";
      ImageView ivMicrophoneMyself = rootView.findViewById(R.id.iv_microphone_myself);
      if (ivMicrophoneMyself == null) {
        break missingView;
      }

      missingId = "ivMicrophoneOpponent";
      ImageView ivMicrophoneOpponent = rootView.findViewById(R.id.iv_microphone_opponent);
      if (ivMicrophoneOpponent == null) {
        break missingView;
      }

      missingId = "ivNoticeOpenTopBg";
      ImageView ivNoticeOpenTopBg = rootView.findViewById(R.id.iv_notice_open_top_bg);
      if (ivNoticeOpenTopBg == null) {
        break missingView;
      }

      missingId = "ivOtherHead";
      ImageView ivOtherHead = rootView.findViewById(R.id.iv_other_head);
      if (ivOtherHead == null) {
        break missingView;
      }

      missingId = "ivReceive";
      ImageView ivReceive = rootView.findViewById(R.id.iv_receive);
      if (ivReceive == null) {
        break missingView;
      }

      missingId = "ivResultLeft";
      ImageView ivResultLeft = rootView.findViewById(R.id.iv_result_left);
      if (ivResultLeft == null) {
        break missingView;
      }

      missingId = "ivResultRight";
      ImageView ivResultRight = rootView.findViewById(R.id.iv_result_right);
      if (ivResultRight == null) {
        break missingView;
      }

      missingId = "ivStar";
      ImageView ivStar = rootView.findViewById(R.id.iv_star);
      if (ivStar == null) {
        break missingView;
      }

      missingId = "ivSvgaResult";
      MySVGAImageView ivSvgaResult = rootView.findViewById(R.id.iv_svga_result);
      if (ivSvgaResult == null) {
        break missingView;
      }

      missingId = "ivSvgaVs";
      MySVGAImageView ivSvgaVs = rootView.findViewById(R.id.iv_svga_vs);
      if (ivSvgaVs == null) {
        break missingView;
      }

      missingId = "ivWaterMark";
      ImageView ivWaterMark = rootView.findViewById(R.id.iv_water_mark);
      if (ivWaterMark == null) {
        break missingView;
      }

      missingId = "progressBarPk";
      ProgressBar progressBarPk = rootView.findViewById(R.id.progress_bar_pk);
      if (progressBarPk == null) {
        break missingView;
      }

      missingId = "spaceNoticeOpenTopMargin";
      Space spaceNoticeOpenTopMargin = rootView.findViewById(R.id.space_notice_open_top_margin);
      if (spaceNoticeOpenTopMargin == null) {
        break missingView;
      }

      missingId = "spacePk";
      Space spacePk = rootView.findViewById(R.id.space_pk);
      if (spacePk == null) {
        break missingView;
      }

      missingId = "tvDoubleTimeOpponent";
      TextView tvDoubleTimeOpponent = rootView.findViewById(R.id.tv_double_time_opponent);
      if (tvDoubleTimeOpponent == null) {
        break missingView;
      }

      missingId = "tvDoubleTimeSelf";
      TextView tvDoubleTimeSelf = rootView.findViewById(R.id.tv_double_time_self);
      if (tvDoubleTimeSelf == null) {
        break missingView;
      }

      missingId = "tvLeft";
      TextView tvLeft = rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        break missingView;
      }

      missingId = "tvNoticeOpen";
      TextView tvNoticeOpen = rootView.findViewById(R.id.tv_notice_open);
      if (tvNoticeOpen == null) {
        break missingView;
      }

      missingId = "tvOtherName";
      TextView tvOtherName = rootView.findViewById(R.id.tv_other_name);
      if (tvOtherName == null) {
        break missingView;
      }

      missingId = "tvRight";
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingView;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingView;
      }

      missingId = "tvTipsOffline";
      TextView tvTipsOffline = rootView.findViewById(R.id.tv_tips_offline);
      if (tvTipsOffline == null) {
        break missingView;
      }

      missingId = "tvTipsOfflineClose";
      TextView tvTipsOfflineClose = rootView.findViewById(R.id.tv_tips_offline_close);
      if (tvTipsOfflineClose == null) {
        break missingView;
      }

      missingId = "viewHeadBg";
      View viewHeadBg = rootView.findViewById(R.id.view_head_bg);
      if (viewHeadBg == null) {
        break missingView;
      }

      missingId = "viewNoticeOpenBg";
      ImageView viewNoticeOpenBg = rootView.findViewById(R.id.view_notice_open_bg);
      if (viewNoticeOpenBg == null) {
        break missingView;
      }

      missingId = "viewPkBoxProgress";
      // Cast to PKBoxProgressView on assignment, so the view under view_pk_box_progress must be
      // that class or a subclass, or bind throws ClassCastException here.
      PKBoxProgressView viewPkBoxProgress = rootView.findViewById(R.id.view_pk_box_progress);
      if (viewPkBoxProgress == null) {
        break missingView;
      }

      // Reached only when every lookup has found a view. The arguments must follow the
      // constructor's parameter order exactly. Several neighbours share a type, so swapping two
      // ImageViews or TextViews would still compile but wire those fields to the wrong views.
      return new ViewPkBinding(rootView, clDoubleOpponent, clDoubleSelf, clHeadMore, clNoticeOpen,
          clPkOtherHead, guideLineDoubleOpponent, guideLineDoubleSelf, guideLineV50, ivBox,
          ivBoxAnimation, ivBoxBg, ivCountDownAction, ivCountDownNumber, ivLight, ivMicrophoneMyself,
          ivMicrophoneOpponent, ivNoticeOpenTopBg, ivOtherHead, ivReceive, ivResultLeft,
          ivResultRight, ivStar, ivSvgaResult, ivSvgaVs, ivWaterMark, progressBarPk,
          spaceNoticeOpenTopMargin, spacePk, tvDoubleTimeOpponent, tvDoubleTimeSelf, tvLeft,
          tvNoticeOpen, tvOtherName, tvRight, tvTime, tvTipsOffline, tvTipsOfflineClose, viewHeadBg,
          viewNoticeOpenBg, viewPkBoxProgress);
    }
    // missingId is definitely assigned here because the block's first statement sets it before any
    // break can run; concat appends that field name to the fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
