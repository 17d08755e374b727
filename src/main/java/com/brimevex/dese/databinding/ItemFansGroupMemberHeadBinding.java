/*
 * Binds ten child views of a fan group header, among them a nested ConstraintLayout, a
 * PersonRankView and a plain View, to typed fields. bind looks up the ids in a fixed order and
 * throws a NullPointerException naming the first field not found. When all are present, it casts
 * the root to ConstraintLayout and passes the views to the private constructor, which only stores
 * them. getRoot then returns that same root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.PersonRankView;

public final class ItemFansGroupMemberHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout inside the root. findViewById also tests the root itself, so this
   * field would hold the root if the root carried the cl_last_msg id.
   */
  @NonNull
  public final ConstraintLayout clLastMsg;

  @NonNull
  public final ImageView ivLastMsgIcon;

  @NonNull
  public final ImageView ivLastMsgMore;

  @NonNull
  public final ImageView ivNoticeIconLeft;

  @NonNull
  public final ImageView ivNoticeIconRight;

  @NonNull
  public final TextView tvLastMsg;

  @NonNull
  public final TextView tvLastMsgTime;

  @NonNull
  public final TextView tvNotice;

  /**
   * Requires a PersonRankView or subclass under this id; any other class makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final PersonRankView viewConstellation;

  /**
   * Typed as plain View, so only the id's presence matters, not the widget class.
   */
  @NonNull
  public final View viewNoticeBg;

  private ItemFansGroupMemberHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLastMsg, @NonNull ImageView ivLastMsgIcon,
      @NonNull ImageView ivLastMsgMore, @NonNull ImageView ivNoticeIconLeft,
      @NonNull ImageView ivNoticeIconRight, @NonNull TextView tvLastMsg,
      @NonNull TextView tvLastMsgTime, @NonNull TextView tvNotice,
      @NonNull PersonRankView viewConstellation, @NonNull View viewNoticeBg) {
    this.rootView = rootView;
    this.clLastMsg = clLastMsg;
    this.ivLastMsgIcon = ivLastMsgIcon;
    this.ivLastMsgMore = ivLastMsgMore;
    this.ivNoticeIconLeft = ivNoticeIconLeft;
    this.ivNoticeIconRight = ivNoticeIconRight;
    this.tvLastMsg = tvLastMsg;
    this.tvLastMsgTime = tvLastMsgTime;
    this.tvNotice = tvNotice;
    this.viewConstellation = viewConstellation;
    this.viewNoticeBg = viewNoticeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if tv_notice is absent, seven lookups succeed, view_constellation and view_notice_bg
   * are never searched, and the call throws with a message ending in "tvNotice".
   */
  @NonNull
  public static ItemFansGroupMemberHeadBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Leaves the block with the field name of the first view that is not found.
    missingId: {
      id = R.id.cl_last_msg;
      ConstraintLayout clLastMsg = rootView.findViewById(id);
      if (clLastMsg == null) {
        missingId = "clLastMsg";
        break missingId;
      }

      id = R.id.iv_last_msg_icon;
      ImageView ivLastMsgIcon = rootView.findViewById(id);
      if (ivLastMsgIcon == null) {
        missingId = "ivLastMsgIcon";
        break missingId;
      }

      id = R.id.iv_last_msg_more;
      ImageView ivLastMsgMore = rootView.findViewById(id);
      if (ivLastMsgMore == null) {
        missingId = "ivLastMsgMore";
        break missingId;
      }

      id = R.id.iv_notice_icon_left;
      ImageView ivNoticeIconLeft = rootView.findViewById(id);
      if (ivNoticeIconLeft == null) {
        missingId = "ivNoticeIconLeft";
        break missingId;
      }

      id = R.id.iv_notice_icon_right;
      ImageView ivNoticeIconRight = rootView.findViewById(id);
      if (ivNoticeIconRight == null) {
        missingId = "ivNoticeIconRight";
        break missingId;
      }

      id = R.id.tv_last_msg;
      TextView tvLastMsg = rootView.findViewById(id);
      if (tvLastMsg == null) {
        missingId = "tvLastMsg";
        break missingId;
      }

      id = R.id.tv_last_msg_time;
      TextView tvLastMsgTime = rootView.findViewById(id);
      if (tvLastMsgTime == null) {
        missingId = "tvLastMsgTime";
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        missingId = "tvNotice";
        break missingId;
      }

      id = R.id.view_constellation;
      PersonRankView viewConstellation = rootView.findViewById(id);
      if (viewConstellation == null) {
        missingId = "viewConstellation";
        break missingId;
      }

      id = R.id.view_notice_bg;
      View viewNoticeBg = rootView.findViewById(id);
      if (viewNoticeBg == null) {
        missingId = "viewNoticeBg";
        break missingId;
      }

      // All ten children are non-null here. The root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new ItemFansGroupMemberHeadBinding((ConstraintLayout) rootView, clLastMsg, ivLastMsgIcon,
          ivLastMsgMore, ivNoticeIconLeft, ivNoticeIconRight, tvLastMsg, tvLastMsgTime, tvNotice,
          viewConstellation, viewNoticeBg);
    }
    // Only a break reaches this line, so missingId holds the Java field name of the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
