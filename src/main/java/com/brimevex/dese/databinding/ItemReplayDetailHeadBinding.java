/*
 * Gives typed, final references to twenty-seven child views under a ConstraintLayout root,
 * including two list views, a LinearLayout and several text and image views. The constructor is
 * private, so the static bind method is the only way to build an instance. bind walks the IDs in a
 * fixed order and stops at the first one that is absent. When all are present, it passes them with
 * the root to the constructor. The binding only stores references and configures nothing on the
 * views it finds, so any adapters, text or images are left to the code that uses it.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.ui.me.widget.CommonRecyclerViewIconView;
import com.brimevex.dese.widget.AdaptiveTextGifImageView;
import com.brimevex.dese.widget.MySkinHeadImageView;
import com.brimevex.dese.widget.MyTextView;

public final class ItemReplayDetailHeadBinding implements ViewBinding {
  /**
   * Holds the root given to bind and is exposed only through getRoot. The cast in bind requires
   * this root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public child field is final and comes from a lookup that bind has checked for null. A
   * view found under the right ID but of an unrelated class throws ClassCastException at
   * assignment rather than reaching this field.
   */
  @NonNull
  public final ImageView ivAttention;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivFansGroup;

  /**
   * iv_head, iv_level, iv_sex, iv_sex_role, recyclerView_Icon, tv_nickname and view_noble are also
   * looked up by ItemReplayDetailDefaultBinding. Each lookup is scoped to the root passed in, so
   * the two bindings do not interfere as long as each is given its own tree.
   */
  @NonNull
  public final MySkinHeadImageView ivHead;

  @NonNull
  public final AdaptiveTextGifImageView ivLevel;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ImageView ivSexRole;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final CommonRecyclerViewIconView recyclerViewIcon;

  /**
   * Nothing in this class sets an adapter or layout manager on this list. Its state is whatever
   * the inflated tree and later callers give it.
   */
  @NonNull
  public final RecyclerView recyclerViewImg;

  @NonNull
  public final TextView tvAnchorPopularity;

  @NonNull
  public final TextView tvBuyCount;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentEmpty;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescEmpty;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnlineState;

  @NonNull
  public final TextView tvRoomName;

  /**
   * Declared as MyTextView, so the view under tv_room_popularity must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final MyTextView tvRoomPopularity;

  @NonNull
  public final TextView tvRoomVideoTime;

  @NonNull
  public final TextView tvSeeCount;

  @NonNull
  public final TextView tvUserCode;

  @NonNull
  public final ImageView viewNoble;

  /**
   * Reached only from bind, after all twenty-seven lookups have succeeded. It stores each
   * reference unchanged and checks nothing.
   */
  private ItemReplayDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAttention, @NonNull ImageView ivEdit, @NonNull ImageView ivFansGroup,
      @NonNull MySkinHeadImageView ivHead, @NonNull AdaptiveTextGifImageView ivLevel,
      @NonNull ImageView ivSex, @NonNull ImageView ivSexRole, @NonNull LinearLayout llDesc,
      @NonNull CommonRecyclerViewIconView recyclerViewIcon, @NonNull RecyclerView recyclerViewImg,
      @NonNull TextView tvAnchorPopularity, @NonNull TextView tvBuyCount, @NonNull TextView tvCity,
      @NonNull TextView tvCommentCount, @NonNull TextView tvCommentEmpty, @NonNull TextView tvDate,
      @NonNull TextView tvDesc, @NonNull TextView tvDescEmpty, @NonNull TextView tvDescTitle,
      @NonNull TextView tvNickname, @NonNull TextView tvOnlineState, @NonNull TextView tvRoomName,
      @NonNull MyTextView tvRoomPopularity, @NonNull TextView tvRoomVideoTime,
      @NonNull TextView tvSeeCount, @NonNull TextView tvUserCode, @NonNull ImageView viewNoble) {
    this.rootView = rootView;
    this.ivAttention = ivAttention;
    this.ivEdit = ivEdit;
    this.ivFansGroup = ivFansGroup;
    this.ivHead = ivHead;
    this.ivLevel = ivLevel;
    this.ivSex = ivSex;
    this.ivSexRole = ivSexRole;
    this.llDesc = llDesc;
    this.recyclerViewIcon = recyclerViewIcon;
    this.recyclerViewImg = recyclerViewImg;
    this.tvAnchorPopularity = tvAnchorPopularity;
    this.tvBuyCount = tvBuyCount;
    this.tvCity = tvCity;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentEmpty = tvCommentEmpty;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvDescEmpty = tvDescEmpty;
    this.tvDescTitle = tvDescTitle;
    this.tvNickname = tvNickname;
    this.tvOnlineState = tvOnlineState;
    this.tvRoomName = tvRoomName;
    this.tvRoomPopularity = tvRoomPopularity;
    this.tvRoomVideoTime = tvRoomVideoTime;
    this.tvSeeCount = tvSeeCount;
    this.tvUserCode = tvUserCode;
    this.viewNoble = viewNoble;
  }

  /**
   * Returns the same ConstraintLayout that bind received, typed concretely so no cast is needed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks in rootView and its descendants. If two views in that tree share an ID, findViewById
   * returns the first one it meets, and that is the one kept here.
   */
  @NonNull
  public static ItemReplayDetailHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by field name.
    String missingName;
    // A failed lookup leaves this labeled block through break and falls to the throw. Only a full
    // pass reaches the constructor call inside it.
    missingId: {
      // missingName always tracks the lookup in progress. For example, if iv_attention and iv_edit
      // are found but iv_fans_group is not, the exception names ivFansGroup and the twenty-four
      // later IDs are never searched.
      missingName = "ivAttention";
      ImageView ivAttention = rootView.findViewById(R.id.iv_attention);
      if (ivAttention == null) {
        break missingId;
      }

      missingName = "ivEdit";
      ImageView ivEdit = rootView.findViewById(R.id.iv_edit);
      if (ivEdit == null) {
        break missingId;
      }

      missingName = "ivFansGroup";
      ImageView ivFansGroup = rootView.findViewById(R.id.iv_fans_group);
      if (ivFansGroup == null) {
        break missingId;
      }

      missingName = "ivHead";
      MySkinHeadImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingName = "ivLevel";
      AdaptiveTextGifImageView ivLevel = rootView.findViewById(R.id.iv_level);
      if (ivLevel == null) {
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

      missingName = "llDesc";
      LinearLayout llDesc = rootView.findViewById(R.id.ll_desc);
      if (llDesc == null) {
        break missingId;
      }

      missingName = "recyclerViewIcon";
      // The reported name is the field name, so a missing recyclerView_Icon is reported as
      // recyclerViewIcon, not by its resource name.
      CommonRecyclerViewIconView recyclerViewIcon = rootView.findViewById(R.id.recyclerView_Icon);
      if (recyclerViewIcon == null) {
        break missingId;
      }

      missingName = "recyclerViewImg";
      // The resource name recycler_view_img differs in form from the field name recyclerViewImg,
      // which is the name an error would report.
      RecyclerView recyclerViewImg = rootView.findViewById(R.id.recycler_view_img);
      if (recyclerViewImg == null) {
        break missingId;
      }

      missingName = "tvAnchorPopularity";
      TextView tvAnchorPopularity = rootView.findViewById(R.id.tv_anchor_popularity);
      if (tvAnchorPopularity == null) {
        break missingId;
      }

      missingName = "tvBuyCount";
      TextView tvBuyCount = rootView.findViewById(R.id.tv_buy_count);
      if (tvBuyCount == null) {
        break missingId;
      }

      missingName = "tvCity";
      TextView tvCity = rootView.findViewById(R.id.tv_city);
      if (tvCity == null) {
        break missingId;
      }

      missingName = "tvCommentCount";
      TextView tvCommentCount = rootView.findViewById(R.id.tv_comment_count);
      if (tvCommentCount == null) {
        break missingId;
      }

      missingName = "tvCommentEmpty";
      TextView tvCommentEmpty = rootView.findViewById(R.id.tv_comment_empty);
      if (tvCommentEmpty == null) {
        break missingId;
      }

      missingName = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingName = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      missingName = "tvDescEmpty";
      TextView tvDescEmpty = rootView.findViewById(R.id.tv_desc_empty);
      if (tvDescEmpty == null) {
        break missingId;
      }

      missingName = "tvDescTitle";
      TextView tvDescTitle = rootView.findViewById(R.id.tv_desc_title);
      if (tvDescTitle == null) {
        break missingId;
      }

      missingName = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingName = "tvOnlineState";
      TextView tvOnlineState = rootView.findViewById(R.id.tv_online_state);
      if (tvOnlineState == null) {
        break missingId;
      }

      missingName = "tvRoomName";
      TextView tvRoomName = rootView.findViewById(R.id.tv_room_name);
      if (tvRoomName == null) {
        break missingId;
      }

      missingName = "tvRoomPopularity";
      MyTextView tvRoomPopularity = rootView.findViewById(R.id.tv_room_popularity);
      if (tvRoomPopularity == null) {
        break missingId;
      }

      missingName = "tvRoomVideoTime";
      TextView tvRoomVideoTime = rootView.findViewById(R.id.tv_room_video_time);
      if (tvRoomVideoTime == null) {
        break missingId;
      }

      missingName = "tvSeeCount";
      TextView tvSeeCount = rootView.findViewById(R.id.tv_see_count);
      if (tvSeeCount == null) {
        break missingId;
      }

      missingName = "tvUserCode";
      TextView tvUserCode = rootView.findViewById(R.id.tv_user_code);
      if (tvUserCode == null) {
        break missingId;
      }

      missingName = "viewNoble";
      ImageView viewNoble = rootView.findViewById(R.id.view_noble);
      if (viewNoble == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every child is found. So a root of the
      // wrong class surfaces as ClassCastException, not as the missing-view message.
      return new ItemReplayDetailHeadBinding((ConstraintLayout) rootView, ivAttention, ivEdit,
          ivFansGroup, ivHead, ivLevel, ivSex, ivSexRole, llDesc, recyclerViewIcon, recyclerViewImg,
          tvAnchorPopularity, tvBuyCount, tvCity, tvCommentCount, tvCommentEmpty, tvDate, tvDesc,
          tvDescEmpty, tvDescTitle, tvNickname, tvOnlineState, tvRoomName, tvRoomPopularity,
          tvRoomVideoTime, tvSeeCount, tvUserCode, viewNoble);
    }
    // Reached only through a break. The message ends with the first missing field name, for
    // example "Missing required view with ID: ivFansGroup".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
