/*
 * Gives typed, final references to eighteen child views under a ConstraintLayout root, so callers
 * reach each one by field rather than by repeated lookups. The constructor is private, so the
 * static bind method is the only way to build an instance. bind takes a view tree that is already
 * inflated, finds each child by resource ID, and passes all of them with the root to the
 * constructor. The fields are set once, so a binding stays tied to the one tree it was built from.
 * getRoot hands that tree's root back to the caller.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.ui.me.widget.CommonRecyclerViewIconView;
import com.brimevex.dese.view.ReplyView;
import com.brimevex.dese.widget.AdaptiveTextGifImageView;
import com.brimevex.dese.widget.MySkinHeadImageView;

public final class ItemReplayDetailDefaultBinding implements ViewBinding {
  /**
   * Holds the root passed to bind and is reachable only through getRoot. bind casts it to
   * ConstraintLayout, so a layout with any other root class fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public child field is final and comes from a lookup that bind has checked for null, so
   * readers need no null checks. findViewById infers its return type from the variable it is
   * assigned to, so a view that has the right ID but an unrelated class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final MySkinHeadImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final AdaptiveTextGifImageView ivLevel;

  @NonNull
  public final ImageView ivNiceId;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivSexRole;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final CommonRecyclerViewIconView recyclerViewIcon;

  @NonNull
  public final TextView tvClickLikeNum;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentDate;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final ImageView viewNoble;

  @NonNull
  public final ReplyView viewReplay;

  private ItemReplayDetailDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MySkinHeadImageView ivHead, @NonNull ImageView ivHeadBg,
      @NonNull AdaptiveTextGifImageView ivLevel, @NonNull ImageView ivNiceId,
      @NonNull ImageView ivSex, @NonNull ImageView ivSexRole, @NonNull ImageView ivSign,
      @NonNull ImageView ivTitle, @NonNull ImageView ivTop, @NonNull ImageView ivVip,
      @NonNull CommonRecyclerViewIconView recyclerViewIcon, @NonNull TextView tvClickLikeNum,
      @NonNull TextView tvComment, @NonNull TextView tvCommentDate, @NonNull TextView tvDel,
      @NonNull TextView tvNickname, @NonNull ImageView viewNoble, @NonNull ReplyView viewReplay) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivLevel = ivLevel;
    this.ivNiceId = ivNiceId;
    this.ivSex = ivSex;
    this.ivSexRole = ivSexRole;
    this.ivSign = ivSign;
    this.ivTitle = ivTitle;
    this.ivTop = ivTop;
    this.ivVip = ivVip;
    this.recyclerViewIcon = recyclerViewIcon;
    this.tvClickLikeNum = tvClickLikeNum;
    this.tvComment = tvComment;
    this.tvCommentDate = tvCommentDate;
    this.tvDel = tvDel;
    this.tvNickname = tvNickname;
    this.viewNoble = viewNoble;
    this.viewReplay = viewReplay;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches rootView and its descendants with findViewById and creates no views of its own.
   * Repeated calls on the same tree yield separate bindings that point to the same views.
   */
  @NonNull
  public static ItemReplayDetailDefaultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by field name.
    String missingName;
    // A failed lookup breaks out of this labeled block to the throw below. Only a pass in which
    // every view is found reaches the return inside the block.
    missingId: {
      // missingName is updated before each lookup, so at a break it always names the view that was
      // just sought. For example, if iv_head is found but iv_head_bg is not, the search stops
      // there and no later ID is checked.
      missingName = "ivHead";
      MySkinHeadImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingName = "ivHeadBg";
      ImageView ivHeadBg = rootView.findViewById(R.id.iv_head_bg);
      if (ivHeadBg == null) {
        break missingId;
      }

      missingName = "ivLevel";
      AdaptiveTextGifImageView ivLevel = rootView.findViewById(R.id.iv_level);
      if (ivLevel == null) {
        break missingId;
      }

      missingName = "ivNiceId";
      ImageView ivNiceId = rootView.findViewById(R.id.iv_nice_id);
      if (ivNiceId == null) {
        break missingId;
      }

      missingName = "ivSex";
      ImageView ivSex = rootView.findViewById(R.id.iv_sex);
      if (ivSex == null) {
        break missingId;
      }

      missingName = "ivSexRole";
      ImageView ivSexRole = rootView.findViewById(R.id.iv_sex_role);
      if (ivSexRole == null) {
        break missingId;
      }

      missingName = "ivSign";
      ImageView ivSign = rootView.findViewById(R.id.iv_sign);
      if (ivSign == null) {
        break missingId;
      }

      missingName = "ivTitle";
      ImageView ivTitle = rootView.findViewById(R.id.iv_title);
      if (ivTitle == null) {
        break missingId;
      }

      missingName = "ivTop";
      ImageView ivTop = rootView.findViewById(R.id.iv_top);
      if (ivTop == null) {
        break missingId;
      }

      missingName = "ivVip";
      ImageView ivVip = rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        break missingId;
      }

      missingName = "recyclerViewIcon";
      // The reported name is the field name, not the resource name. A missing recyclerView_Icon is
      // reported as recyclerViewIcon.
      CommonRecyclerViewIconView recyclerViewIcon = rootView.findViewById(R.id.recyclerView_Icon);
      if (recyclerViewIcon == null) {
        break missingId;
      }

      missingName = "tvClickLikeNum";
      TextView tvClickLikeNum = rootView.findViewById(R.id.tv_click_like_num);
      if (tvClickLikeNum == null) {
        break missingId;
      }

      missingName = "tvComment";
      TextView tvComment = rootView.findViewById(R.id.tv_comment);
      if (tvComment == null) {
        break missingId;
      }

      missingName = "tvCommentDate";
      TextView tvCommentDate = rootView.findViewById(R.id.tv_comment_date);
      if (tvCommentDate == null) {
        break missingId;
      }

      missingName = "tvDel";
      TextView tvDel = rootView.findViewById(R.id.tv_del);
      if (tvDel == null) {
        break missingId;
      }

      missingName = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingName = "viewNoble";
      ImageView viewNoble = rootView.findViewById(R.id.view_noble);
      if (viewNoble == null) {
        break missingId;
      }

      missingName = "viewReplay";
      ReplyView viewReplay = rootView.findViewById(R.id.view_replay);
      if (viewReplay == null) {
        break missingId;
      }

      // The cast runs only after all children are found. So a root of the wrong class surfaces as
      // ClassCastException rather than as the missing-view message.
      return new ItemReplayDetailDefaultBinding((ConstraintLayout) rootView, ivHead, ivHeadBg,
          ivLevel, ivNiceId, ivSex, ivSexRole, ivSign, ivTitle, ivTop, ivVip, recyclerViewIcon,
          tvClickLikeNum, tvComment, tvCommentDate, tvDel, tvNickname, viewNoble, viewReplay);
    }
    // Reached only through a break, with the first missing field name appended, for example
    // "Missing required view with ID: ivHeadBg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
