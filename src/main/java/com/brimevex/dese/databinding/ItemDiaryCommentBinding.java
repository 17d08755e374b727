/*
 * Collects typed references to the seventeen child views of one diary comment row, so callers can
 * fill its images, texts and custom views without searching the tree again. The static bind method
 * is the only way to get an instance. It looks up each child id in a fixed order and throws as
 * soon as one is absent. Otherwise it casts the root to ConstraintLayout and passes every view to
 * the private constructor. After that the object only hands back the same views and holds no other
 * state.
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
import com.brimevex.dese.view.CommonReplyView;
import com.brimevex.dese.widget.MySkinHeadImageView;

import pl.droidsonroids.gif.GifImageView;

public final class ItemDiaryCommentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the very view given to bind, cast to ConstraintLayout
   * rather than copied.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as MySkinHeadImageView, so the view under this id must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MySkinHeadImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  /**
   * Comes from the pl.droidsonroids.gif library, so the layout must use that widget type, or a
   * subclass, under this id.
   */
  @NonNull
  public final GifImageView ivLevel;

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
  public final ImageView ivVip;

  /**
   * Like the other custom-typed fields, this one relies on the layout declaring exactly this class
   * under its id.
   */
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
  public final CommonReplyView viewReplay;

  /**
   * Private, so bind is the only caller. It just stores the references and checks nothing, relying
   * on bind having found every view first.
   */
  private ItemDiaryCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MySkinHeadImageView ivHead, @NonNull ImageView ivHeadBg,
      @NonNull GifImageView ivLevel, @NonNull ImageView ivNiceId, @NonNull ImageView ivSex,
      @NonNull ImageView ivSexRole, @NonNull ImageView ivSign, @NonNull ImageView ivTitle,
      @NonNull ImageView ivVip, @NonNull CommonRecyclerViewIconView recyclerViewIcon,
      @NonNull TextView tvClickLikeNum, @NonNull TextView tvComment,
      @NonNull TextView tvCommentDate, @NonNull TextView tvDel, @NonNull TextView tvNickname,
      @NonNull ImageView viewNoble, @NonNull CommonReplyView viewReplay) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivLevel = ivLevel;
    this.ivNiceId = ivNiceId;
    this.ivSex = ivSex;
    this.ivSexRole = ivSexRole;
    this.ivSign = ivSign;
    this.ivTitle = ivTitle;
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
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get layout-specific
   * methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects the root of an already inflated row. findViewById checks the root and all its
   * descendants, so a child nested at any depth is found. Example: if only iv_sex is absent, four
   * lookups succeed and the fifth returns null. The twelve later lookups are then skipped, and the
   * call throws with a message ending in "ivSex".
   */
  @NonNull
  public static ItemDiaryCommentBinding bind(@NonNull View rootView) {
    // Reassigned just before each lookup and read only by that lookup.
    int id;
    String missingId;
    // Leaves the block with the field name of the first view that is not found.
    missingId: {
      id = R.id.iv_head;
      MySkinHeadImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        missingId = "ivHead";
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = rootView.findViewById(id);
      if (ivHeadBg == null) {
        missingId = "ivHeadBg";
        break missingId;
      }

      id = R.id.iv_level;
      GifImageView ivLevel = rootView.findViewById(id);
      if (ivLevel == null) {
        missingId = "ivLevel";
        break missingId;
      }

      id = R.id.iv_nice_id;
      ImageView ivNiceId = rootView.findViewById(id);
      if (ivNiceId == null) {
        missingId = "ivNiceId";
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        missingId = "ivSex";
        break missingId;
      }

      id = R.id.iv_sex_role;
      ImageView ivSexRole = rootView.findViewById(id);
      if (ivSexRole == null) {
        missingId = "ivSexRole";
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = rootView.findViewById(id);
      if (ivSign == null) {
        missingId = "ivSign";
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        missingId = "ivTitle";
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        missingId = "ivVip";
        break missingId;
      }

      id = R.id.recyclerView_Icon;
      CommonRecyclerViewIconView recyclerViewIcon = rootView.findViewById(id);
      if (recyclerViewIcon == null) {
        missingId = "recyclerViewIcon";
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

      id = R.id.tv_comment_date;
      TextView tvCommentDate = rootView.findViewById(id);
      if (tvCommentDate == null) {
        missingId = "tvCommentDate";
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        missingId = "tvDel";
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        missingId = "tvNickname";
        break missingId;
      }

      id = R.id.view_noble;
      ImageView viewNoble = rootView.findViewById(id);
      if (viewNoble == null) {
        missingId = "viewNoble";
        break missingId;
      }

      id = R.id.view_replay;
      CommonReplyView viewReplay = rootView.findViewById(id);
      if (viewReplay == null) {
        missingId = "viewReplay";
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, since nothing above checks the
      // root's own type.
      return new ItemDiaryCommentBinding((ConstraintLayout) rootView, ivHead, ivHeadBg, ivLevel,
          ivNiceId, ivSex, ivSexRole, ivSign, ivTitle, ivVip, recyclerViewIcon, tvClickLikeNum,
          tvComment, tvCommentDate, tvDel, tvNickname, viewNoble, viewReplay);
    }
    // Reached only through a break, so missingId is always assigned here. The message names the
    // Java field rather than the resource id, and because the exception is unchecked, callers need
    // no try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
