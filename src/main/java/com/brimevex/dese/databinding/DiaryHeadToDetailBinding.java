/*
 * Collects fourteen child views of a layout rooted at a ConstraintLayout into final fields: a
 * nested ConstraintLayout, an ImageView, a RoundImageView, ten TextViews and an AutoRollViewPager.
 * Unlike the dialog bindings it has no inflate overloads, so callers must obtain the inflated
 * layout themselves and pass its root to bind. bind walks the ids in a fixed order, breaks out at
 * the first absent view to throw, and otherwise builds the binding in one constructor call.
 * getRoot then returns the exact view that was bound.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.AutoRollViewPager;
import com.brimevex.dese.widget.RoundImageView;

public final class DiaryHeadToDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id cl_video_mask. It is a separate object from rootView unless the root itself
   * carries that id, since findViewById also checks the view it is called on.
   */
  @NonNull
  public final ConstraintLayout clVideoMask;

  @NonNull
  public final ImageView iv1;

  /**
   * Declared as RoundImageView, so the implicit cast in the lookup fails with ClassCastException
   * if iv_water_mark names a different class.
   */
  @NonNull
  public final RoundImageView ivWaterMark;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCommentTotal;

  @NonNull
  public final TextView tvCommentsNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHitCard;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvReleaseTime;

  @NonNull
  public final TextView tvViewingNum;

  @NonNull
  public final TextView tvWriteComment;

  @NonNull
  public final AutoRollViewPager viewPager;

  /**
   * The ten TextView parameters share one type, so their order here must match the argument order
   * in bind. A swap would compile and silently cross the fields.
   */
  private DiaryHeadToDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVideoMask, @NonNull ImageView iv1,
      @NonNull RoundImageView ivWaterMark, @NonNull TextView tvCity,
      @NonNull TextView tvCommentTotal, @NonNull TextView tvCommentsNum, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvHitCard, @NonNull TextView tvLikeNum,
      @NonNull TextView tvReleaseTime, @NonNull TextView tvViewingNum,
      @NonNull TextView tvWriteComment, @NonNull AutoRollViewPager viewPager) {
    this.rootView = rootView;
    this.clVideoMask = clVideoMask;
    this.iv1 = iv1;
    this.ivWaterMark = ivWaterMark;
    this.tvCity = tvCity;
    this.tvCommentTotal = tvCommentTotal;
    this.tvCommentsNum = tvCommentsNum;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvHitCard = tvHitCard;
    this.tvLikeNum = tvLikeNum;
    this.tvReleaseTime = tvReleaseTime;
    this.tvViewingNum = tvViewingNum;
    this.tvWriteComment = tvWriteComment;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the layout's root itself, not a parent that contains it. The return casts
   * this exact view to ConstraintLayout, and the child lookups search only its subtree.
   */
  @NonNull
  public static DiaryHeadToDetailBinding bind(@NonNull View rootView) {
    String missingId;
    // Fourteen guarded lookups: the first null records its field name and breaks to the throw. For
    // a layout missing both tv_date and tv_like_num, tvDate is checked first and is the one
    // reported.
    missingId: {
      ConstraintLayout clVideoMask = rootView.findViewById(R.id.cl_video_mask);
      if (clVideoMask == null) {
        missingId = "clVideoMask";
        break missingId;
      }
      ImageView iv1 = rootView.findViewById(R.id.iv_1);
      if (iv1 == null) {
        missingId = "iv1";
        break missingId;
      }
      RoundImageView ivWaterMark = rootView.findViewById(R.id.iv_water_mark);
      if (ivWaterMark == null) {
        missingId = "ivWaterMark";
        break missingId;
      }
      TextView tvCity = rootView.findViewById(R.id.tv_city);
      if (tvCity == null) {
        missingId = "tvCity";
        break missingId;
      }
      TextView tvCommentTotal = rootView.findViewById(R.id.tv_comment_total);
      if (tvCommentTotal == null) {
        missingId = "tvCommentTotal";
        break missingId;
      }
      TextView tvCommentsNum = rootView.findViewById(R.id.tv_comments_num);
      if (tvCommentsNum == null) {
        missingId = "tvCommentsNum";
        break missingId;
      }
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        missingId = "tvContent";
        break missingId;
      }
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        missingId = "tvDate";
        break missingId;
      }
      TextView tvHitCard = rootView.findViewById(R.id.tv_hit_card);
      if (tvHitCard == null) {
        missingId = "tvHitCard";
        break missingId;
      }
      TextView tvLikeNum = rootView.findViewById(R.id.tv_like_num);
      if (tvLikeNum == null) {
        missingId = "tvLikeNum";
        break missingId;
      }
      TextView tvReleaseTime = rootView.findViewById(R.id.tv_release_time);
      if (tvReleaseTime == null) {
        missingId = "tvReleaseTime";
        break missingId;
      }
      TextView tvViewingNum = rootView.findViewById(R.id.tv_viewing_num);
      if (tvViewingNum == null) {
        missingId = "tvViewingNum";
        break missingId;
      }
      TextView tvWriteComment = rootView.findViewById(R.id.tv_write_comment);
      if (tvWriteComment == null) {
        missingId = "tvWriteComment";
        break missingId;
      }
      // viewPager is checked last, so reaching the return means all fourteen views were found.
      AutoRollViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        missingId = "viewPager";
        break missingId;
      }
      return new DiaryHeadToDetailBinding((ConstraintLayout) rootView, clVideoMask, iv1,
          ivWaterMark, tvCity, tvCommentTotal, tvCommentsNum, tvContent, tvDate, tvHitCard,
          tvLikeNum, tvReleaseTime, tvViewingNum, tvWriteComment, viewPager);
    }
    // The message shows field names, not resource names: iv1, for example, for the view with id
    // iv_1.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
