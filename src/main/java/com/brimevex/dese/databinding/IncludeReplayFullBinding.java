/*
 * Resolves 22 child views under a ConstraintLayout root, among them framework widgets, a GIF view
 * and several app-specific view classes, and keeps them in final fields for direct use. bind runs
 * the lookups in alphabetical field order and throws NullPointerException naming the first field
 * whose id yields no view. Only after all lookups succeed does it cast the root to
 * ConstraintLayout. A finished binding holds no state besides these references, and getRoot
 * returns the root that bind received.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.FansGroupIconView;
import com.brimevex.dese.view.GuardRankingView;
import com.brimevex.dese.view.MyMediaCtrlView;
import com.brimevex.dese.view.PropGiftShowView;
import com.brimevex.dese.view.ReplayTopView;
import com.brimevex.dese.widget.MyTextView;

import pl.droidsonroids.gif.GifImageView;

/**
 * Instances exist only through bind, since the constructor is private; each public field is final
 * and non-null once bind returns.
 */
public final class IncludeReplayFullBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout, so getRoot hands callers the constraint-layout type
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout, found under the root by id cl_count_down_full. It shares the root's
   * type, so the two are easy to mix up, yet they are the same object only if the root itself
   * carries that id.
   */
  @NonNull
  public final ConstraintLayout clCountDownFull;

  @NonNull
  public final GifImageView gifLiveAudienceMark;

  @NonNull
  public final ImageView ivClickCollectNum;

  @NonNull
  public final ImageView ivClickLikeNum;

  @NonNull
  public final ImageView ivCommentNum;

  @NonNull
  public final ImageView ivGiftOrProp;

  @NonNull
  public final ImageView ivRedPack;

  @NonNull
  public final ImageView ivShowOrHide;

  @NonNull
  public final ImageView ivSmallHorn;

  @NonNull
  public final ImageView ivToNarrow;

  /**
   * mediaCtrlViewFull, tvEditTipsFull and the four view fields from viewFansGroup onward use app
   * classes. Their lookups cast to those classes, so a layout that declares any of these ids with
   * a framework widget fails in bind with ClassCastException.
   */
  @NonNull
  public final MyMediaCtrlView mediaCtrlViewFull;

  @NonNull
  public final TextView tvClickCollectNum;

  @NonNull
  public final TextView tvClickLikeNum;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCountDownFull;

  @NonNull
  public final TextView tvCountDownTitleFull;

  @NonNull
  public final MyTextView tvEditTipsFull;

  @NonNull
  public final TextView tvPriceFull;

  @NonNull
  public final FansGroupIconView viewFansGroup;

  @NonNull
  public final PropGiftShowView viewGiftShowFull;

  @NonNull
  public final GuardRankingView viewGuardRanking;

  @NonNull
  public final ReplayTopView viewTopView;

  /**
   * Takes 23 views, root first, in the same order as the fields and the argument list in bind.
   * Many adjacent parameters are ImageView or TextView, so a swapped pair compiles and binds the
   * wrong view. Any added view must go in the same slot in all three places.
   */
  private IncludeReplayFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCountDownFull, @NonNull GifImageView gifLiveAudienceMark,
      @NonNull ImageView ivClickCollectNum, @NonNull ImageView ivClickLikeNum,
      @NonNull ImageView ivCommentNum, @NonNull ImageView ivGiftOrProp,
      @NonNull ImageView ivRedPack, @NonNull ImageView ivShowOrHide,
      @NonNull ImageView ivSmallHorn, @NonNull ImageView ivToNarrow,
      @NonNull MyMediaCtrlView mediaCtrlViewFull, @NonNull TextView tvClickCollectNum,
      @NonNull TextView tvClickLikeNum, @NonNull TextView tvComment,
      @NonNull TextView tvCountDownFull, @NonNull TextView tvCountDownTitleFull,
      @NonNull MyTextView tvEditTipsFull, @NonNull TextView tvPriceFull,
      @NonNull FansGroupIconView viewFansGroup, @NonNull PropGiftShowView viewGiftShowFull,
      @NonNull GuardRankingView viewGuardRanking, @NonNull ReplayTopView viewTopView) {
    this.rootView = rootView;
    this.clCountDownFull = clCountDownFull;
    this.gifLiveAudienceMark = gifLiveAudienceMark;
    this.ivClickCollectNum = ivClickCollectNum;
    this.ivClickLikeNum = ivClickLikeNum;
    this.ivCommentNum = ivCommentNum;
    this.ivGiftOrProp = ivGiftOrProp;
    this.ivRedPack = ivRedPack;
    this.ivShowOrHide = ivShowOrHide;
    this.ivSmallHorn = ivSmallHorn;
    this.ivToNarrow = ivToNarrow;
    this.mediaCtrlViewFull = mediaCtrlViewFull;
    this.tvClickCollectNum = tvClickCollectNum;
    this.tvClickLikeNum = tvClickLikeNum;
    this.tvComment = tvComment;
    this.tvCountDownFull = tvCountDownFull;
    this.tvCountDownTitleFull = tvCountDownTitleFull;
    this.tvEditTipsFull = tvEditTipsFull;
    this.tvPriceFull = tvPriceFull;
    this.viewFansGroup = viewFansGroup;
    this.viewGiftShowFull = viewGiftShowFull;
    this.viewGuardRanking = viewGuardRanking;
    this.viewTopView = viewTopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object passed to bind.
    return rootView;
  }

  @NonNull
  public static IncludeReplayFullBinding bind(@NonNull View rootView) {
    // Holds the resource id of the most recent lookup; only missingId feeds the exception.
    int id;
    String missingId;
    // Any failed check breaks out of this labeled block and lands on the throw after it; a
    // successful pass never leaves the block normally, because it ends in return. The label and
    // the String named missingId occupy different namespaces, so the shared name is legal.
    missingId: {
      id = R.id.cl_count_down_full;
      // The generic findViewById casts to the declared type at each assignment and checks the root
      // itself as well as its descendants; if several views share an id, only the one it finds is
      // bound.
      ConstraintLayout clCountDownFull = rootView.findViewById(id);
      if (clCountDownFull == null) {
        missingId = "clCountDownFull";
        break missingId;
      }

      id = R.id.gif_live_audience_mark;
      GifImageView gifLiveAudienceMark = rootView.findViewById(id);
      if (gifLiveAudienceMark == null) {
        missingId = "gifLiveAudienceMark";
        break missingId;
      }

      id = R.id.iv_click_collect_num;
      ImageView ivClickCollectNum = rootView.findViewById(id);
      if (ivClickCollectNum == null) {
        missingId = "ivClickCollectNum";
        break missingId;
      }

      id = R.id.iv_click_like_num;
      ImageView ivClickLikeNum = rootView.findViewById(id);
      if (ivClickLikeNum == null) {
        missingId = "ivClickLikeNum";
        break missingId;
      }

      id = R.id.iv_comment_num;
      ImageView ivCommentNum = rootView.findViewById(id);
      if (ivCommentNum == null) {
        missingId = "ivCommentNum";
        break missingId;
      }

      id = R.id.iv_gift_or_prop;
      ImageView ivGiftOrProp = rootView.findViewById(id);
      if (ivGiftOrProp == null) {
        missingId = "ivGiftOrProp";
        break missingId;
      }

      id = R.id.iv_red_pack;
      ImageView ivRedPack = rootView.findViewById(id);
      if (ivRedPack == null) {
        missingId = "ivRedPack";
        break missingId;
      }

      id = R.id.iv_show_or_hide;
      ImageView ivShowOrHide = rootView.findViewById(id);
      if (ivShowOrHide == null) {
        missingId = "ivShowOrHide";
        break missingId;
      }

      id = R.id.iv_small_horn;
      ImageView ivSmallHorn = rootView.findViewById(id);
      if (ivSmallHorn == null) {
        missingId = "ivSmallHorn";
        break missingId;
      }

      id = R.id.iv_to_narrow;
      ImageView ivToNarrow = rootView.findViewById(id);
      if (ivToNarrow == null) {
        missingId = "ivToNarrow";
        break missingId;
      }

      // A failure from here on is reported only if every lookup above succeeded; with both
      // media_ctrl_view_full and view_top_view absent, the message names mediaCtrlViewFull.
      id = R.id.media_ctrl_view_full;
      MyMediaCtrlView mediaCtrlViewFull = rootView.findViewById(id);
      if (mediaCtrlViewFull == null) {
        missingId = "mediaCtrlViewFull";
        break missingId;
      }

      id = R.id.tv_click_collect_num;
      TextView tvClickCollectNum = rootView.findViewById(id);
      if (tvClickCollectNum == null) {
        missingId = "tvClickCollectNum";
        break missingId;
      }

      id = R.id.tv_click_like_num;
      TextView tvClickLikeNum = rootView.findViewById(id);
      if (tvClickLikeNum == null) {
        missingId = "tvClickLikeNum";
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        missingId = "tvComment";
        break missingId;
      }

      id = R.id.tv_count_down_full;
      TextView tvCountDownFull = rootView.findViewById(id);
      if (tvCountDownFull == null) {
        missingId = "tvCountDownFull";
        break missingId;
      }

      id = R.id.tv_count_down_title_full;
      TextView tvCountDownTitleFull = rootView.findViewById(id);
      if (tvCountDownTitleFull == null) {
        missingId = "tvCountDownTitleFull";
        break missingId;
      }

      id = R.id.tv_edit_tips_full;
      MyTextView tvEditTipsFull = rootView.findViewById(id);
      if (tvEditTipsFull == null) {
        missingId = "tvEditTipsFull";
        break missingId;
      }

      id = R.id.tv_price_full;
      TextView tvPriceFull = rootView.findViewById(id);
      if (tvPriceFull == null) {
        missingId = "tvPriceFull";
        break missingId;
      }

      id = R.id.view_fans_group;
      FansGroupIconView viewFansGroup = rootView.findViewById(id);
      if (viewFansGroup == null) {
        missingId = "viewFansGroup";
        break missingId;
      }

      id = R.id.view_gift_show_full;
      PropGiftShowView viewGiftShowFull = rootView.findViewById(id);
      if (viewGiftShowFull == null) {
        missingId = "viewGiftShowFull";
        break missingId;
      }

      id = R.id.view_guard_ranking;
      GuardRankingView viewGuardRanking = rootView.findViewById(id);
      if (viewGuardRanking == null) {
        missingId = "viewGuardRanking";
        break missingId;
      }

      id = R.id.view_top_view;
      ReplayTopView viewTopView = rootView.findViewById(id);
      if (viewTopView == null) {
        missingId = "viewTopView";
        break missingId;
      }

      // Runs only after all 22 lookups succeed, so a root that is not a ConstraintLayout throws
      // ClassCastException here despite every child being present.
      return new IncludeReplayFullBinding((ConstraintLayout) rootView, clCountDownFull,
          gifLiveAudienceMark, ivClickCollectNum, ivClickLikeNum, ivCommentNum, ivGiftOrProp,
          ivRedPack, ivShowOrHide, ivSmallHorn, ivToNarrow, mediaCtrlViewFull, tvClickCollectNum,
          tvClickLikeNum, tvComment, tvCountDownFull, tvCountDownTitleFull, tvEditTipsFull,
          tvPriceFull, viewFansGroup, viewGiftShowFull, viewGuardRanking, viewTopView);
    }
    // The reported name is the field's, not the resource's: an absent tv_count_down_title_full
    // yields "Missing required view with ID: tvCountDownTitleFull".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
