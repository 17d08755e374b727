/*
 * Holds typed references to a menu-bar view tree so callers can reach its icons, containers and
 * counter text without repeated lookups. Because the constructor is private, the static bind
 * method is the only way to build an instance. It looks up fourteen child views under a given
 * root, stops at the first one not found, and throws with that view's field name. Once built,
 * every field is final, so the references stay tied to the root that was passed to bind.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class IncludeFindMenuBarNormalBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and exposed only through getRoot, typed as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivUnlike;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final RelativeLayout rlLike;

  @NonNull
  public final RelativeLayout rlReward;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlUnlike;

  @NonNull
  public final TextView tvCollectNum;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvUnlikeNum;

  /**
   * Private so that instances come only from bind, after every child view has been found; the
   * constructor itself just stores references and checks nothing.
   */
  private IncludeFindMenuBarNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCollect, @NonNull ImageView ivComment, @NonNull ImageView ivLike,
      @NonNull ImageView ivUnlike, @NonNull RelativeLayout rlCollect,
      @NonNull RelativeLayout rlComment, @NonNull RelativeLayout rlLike,
      @NonNull RelativeLayout rlReward, @NonNull RelativeLayout rlShare,
      @NonNull RelativeLayout rlUnlike, @NonNull TextView tvCollectNum,
      @NonNull TextView tvCommentNum, @NonNull TextView tvLikeNum, @NonNull TextView tvUnlikeNum) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivUnlike = ivUnlike;
    this.rlCollect = rlCollect;
    this.rlComment = rlComment;
    this.rlLike = rlLike;
    this.rlReward = rlReward;
    this.rlShare = rlShare;
    this.rlUnlike = rlUnlike;
    this.tvCollectNum = tvCollectNum;
    this.tvCommentNum = tvCommentNum;
    this.tvLikeNum = tvLikeNum;
    this.tvUnlikeNum = tvUnlikeNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was passed to bind, not a copy or a newly inflated layout.
    return rootView;
  }

  @NonNull
  public static IncludeFindMenuBarNormalBinding bind(@NonNull View rootView) {
    // Records the field name of each view before looking it up, so a missing view can be reported.
    String missingId;
    // Each successful lookup falls through to the next one; a null result breaks out of this
    // labeled block, skipping the return and landing on the throw below with missingId still
    // naming the failed view.
    missingId: {
      missingId = "ivCollect";
      // findViewById searches rootView and its descendants, and the result is cast to the declared
      // type on assignment, so a view with this id but another class throws ClassCastException
      // instead of reaching the null check.
      ImageView ivCollect = rootView.findViewById(R.id.iv_collect);
      if (ivCollect == null) {
        break missingId;
      }

      missingId = "ivComment";
      ImageView ivComment = rootView.findViewById(R.id.iv_comment);
      if (ivComment == null) {
        break missingId;
      }

      missingId = "ivLike";
      ImageView ivLike = rootView.findViewById(R.id.iv_like);
      if (ivLike == null) {
        break missingId;
      }

      missingId = "ivUnlike";
      ImageView ivUnlike = rootView.findViewById(R.id.iv_unlike);
      if (ivUnlike == null) {
        break missingId;
      }

      missingId = "rlCollect";
      RelativeLayout rlCollect = rootView.findViewById(R.id.rl_collect);
      if (rlCollect == null) {
        break missingId;
      }

      missingId = "rlComment";
      RelativeLayout rlComment = rootView.findViewById(R.id.rl_comment);
      if (rlComment == null) {
        break missingId;
      }

      missingId = "rlLike";
      RelativeLayout rlLike = rootView.findViewById(R.id.rl_like);
      if (rlLike == null) {
        break missingId;
      }

      missingId = "rlReward";
      RelativeLayout rlReward = rootView.findViewById(R.id.rl_reward);
      if (rlReward == null) {
        break missingId;
      }

      missingId = "rlShare";
      RelativeLayout rlShare = rootView.findViewById(R.id.rl_share);
      if (rlShare == null) {
        break missingId;
      }

      missingId = "rlUnlike";
      RelativeLayout rlUnlike = rootView.findViewById(R.id.rl_unlike);
      if (rlUnlike == null) {
        break missingId;
      }

      missingId = "tvCollectNum";
      TextView tvCollectNum = rootView.findViewById(R.id.tv_collect_num);
      if (tvCollectNum == null) {
        break missingId;
      }

      missingId = "tvCommentNum";
      TextView tvCommentNum = rootView.findViewById(R.id.tv_comment_num);
      if (tvCommentNum == null) {
        break missingId;
      }

      missingId = "tvLikeNum";
      TextView tvLikeNum = rootView.findViewById(R.id.tv_like_num);
      if (tvLikeNum == null) {
        break missingId;
      }

      missingId = "tvUnlikeNum";
      TextView tvUnlikeNum = rootView.findViewById(R.id.tv_unlike_num);
      if (tvUnlikeNum == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires rootView itself to be
      // a RelativeLayout, otherwise ClassCastException is thrown here even though every child was
      // found.
      return new IncludeFindMenuBarNormalBinding((RelativeLayout) rootView, ivCollect, ivComment,
          ivLike, ivUnlike, rlCollect, rlComment, rlLike, rlReward, rlShare, rlUnlike,
          tvCollectNum, tvCommentNum, tvLikeNum, tvUnlikeNum);
    }
    // Reports only the first missing view in lookup order: if iv_collect is found but iv_comment
    // is not, the message ends in ivComment, the field name rather than the resource id, and the
    // later views are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
