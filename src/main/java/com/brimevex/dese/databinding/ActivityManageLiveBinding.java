/*
 * Gives typed access to every view in the activity_manage_live layout, including a nested binding
 * for an included sub-layout. inflate creates the tree from the layout resource without attaching
 * it, optionally adds it to the parent, and passes the root to bind. bind resolves each child by
 * id in a fixed order and stops at the first one that is absent. Only when every lookup succeeds
 * does bind call the private constructor, which stores the results in final fields. Every field is
 * therefore non-null for any instance that exists, and getRoot returns the LinearLayout that bind
 * received.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

public final class ActivityManageLiveBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and exposed only through getRoot; the cast in bind makes
   * sure it is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clDeleteReason;

  @NonNull
  public final ConstraintLayout clDesc;

  @NonNull
  public final ConstraintLayout clDescImg;

  /**
   * Not a view but a second binding object, built by IncludeManageBanUserBinding.bind from the
   * include's root, so the included layout's children are reached through it rather than through
   * fields of this class.
   */
  @NonNull
  public final IncludeManageBanUserBinding includeManageBanUser;

  @NonNull
  public final RoundImageView ivCover;

  /**
   * Both arrow images are bound independently, and this class never changes their visibility, so
   * switching between them is left to the code that holds the binding.
   */
  @NonNull
  public final ImageView ivDelReasonArrowDown;

  @NonNull
  public final ImageView ivDelReasonArrowRight;

  @NonNull
  public final ImageView ivDeleteCover;

  /**
   * First of nine ImageView fields, ivDeleteDesc1 to ivDeleteDesc9, bound to ids iv_delete_desc_1
   * to iv_delete_desc_9; their numbering parallels ivDesc1 to ivDesc9, but nothing here links a
   * pair, so any grouping is up to the caller.
   */
  @NonNull
  public final ImageView ivDeleteDesc1;

  @NonNull
  public final ImageView ivDeleteDesc2;

  @NonNull
  public final ImageView ivDeleteDesc3;

  @NonNull
  public final ImageView ivDeleteDesc4;

  @NonNull
  public final ImageView ivDeleteDesc5;

  @NonNull
  public final ImageView ivDeleteDesc6;

  @NonNull
  public final ImageView ivDeleteDesc7;

  @NonNull
  public final ImageView ivDeleteDesc8;

  @NonNull
  public final ImageView ivDeleteDesc9;

  /**
   * These nine are declared as RoundImageView, so the cast in bind requires the layout to use that
   * widget for ids iv_desc_1 to iv_desc_9; a plain ImageView under one of those ids would throw
   * ClassCastException.
   */
  @NonNull
  public final RoundImageView ivDesc1;

  @NonNull
  public final RoundImageView ivDesc2;

  @NonNull
  public final RoundImageView ivDesc3;

  @NonNull
  public final RoundImageView ivDesc4;

  @NonNull
  public final RoundImageView ivDesc5;

  @NonNull
  public final RoundImageView ivDesc6;

  @NonNull
  public final RoundImageView ivDesc7;

  @NonNull
  public final RoundImageView ivDesc8;

  @NonNull
  public final RoundImageView ivDesc9;

  /**
   * Space views draw nothing, but holding them here lets code that uses the binding change their
   * visibility or size.
   */
  @NonNull
  public final Space spaceDeleteDesc;

  @NonNull
  public final Space spaceDeleteTitle;

  @NonNull
  public final TextView tvCoverTitle;

  @NonNull
  public final TextView tvDelLiveOrReplay;

  @NonNull
  public final TextView tvDelReason;

  @NonNull
  public final TextView tvDeleteDesc;

  @NonNull
  public final TextView tvDeleteRoomNotice;

  @NonNull
  public final TextView tvDeleteTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescImgTitle;

  @NonNull
  public final TextView tvRelieveBan;

  @NonNull
  public final TextView tvRoomNoticeContent;

  @NonNull
  public final TextView tvRoomNoticeKey;

  @NonNull
  public final TextView tvRoomTitle;

  /**
   * Plain View type: bind performs no cast for these, so any widget class carrying the matching id
   * is accepted.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine5;

  @NonNull
  public final View viewLineDescImg;

  /**
   * Private so that instances come only from bind, which passes every argument after its null
   * check; the constructor itself checks nothing and only assigns.
   */
  private ActivityManageLiveBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clDeleteReason, @NonNull ConstraintLayout clDesc,
      @NonNull ConstraintLayout clDescImg,
      @NonNull IncludeManageBanUserBinding includeManageBanUser, @NonNull RoundImageView ivCover,
      @NonNull ImageView ivDelReasonArrowDown, @NonNull ImageView ivDelReasonArrowRight,
      @NonNull ImageView ivDeleteCover, @NonNull ImageView ivDeleteDesc1,
      @NonNull ImageView ivDeleteDesc2, @NonNull ImageView ivDeleteDesc3,
      @NonNull ImageView ivDeleteDesc4, @NonNull ImageView ivDeleteDesc5,
      @NonNull ImageView ivDeleteDesc6, @NonNull ImageView ivDeleteDesc7,
      @NonNull ImageView ivDeleteDesc8, @NonNull ImageView ivDeleteDesc9,
      @NonNull RoundImageView ivDesc1, @NonNull RoundImageView ivDesc2,
      @NonNull RoundImageView ivDesc3, @NonNull RoundImageView ivDesc4,
      @NonNull RoundImageView ivDesc5, @NonNull RoundImageView ivDesc6,
      @NonNull RoundImageView ivDesc7, @NonNull RoundImageView ivDesc8,
      @NonNull RoundImageView ivDesc9, @NonNull Space spaceDeleteDesc,
      @NonNull Space spaceDeleteTitle, @NonNull TextView tvCoverTitle,
      @NonNull TextView tvDelLiveOrReplay, @NonNull TextView tvDelReason,
      @NonNull TextView tvDeleteDesc, @NonNull TextView tvDeleteRoomNotice,
      @NonNull TextView tvDeleteTitle, @NonNull TextView tvDesc,
      @NonNull TextView tvDescImgTitle, @NonNull TextView tvRelieveBan,
      @NonNull TextView tvRoomNoticeContent, @NonNull TextView tvRoomNoticeKey,
      @NonNull TextView tvRoomTitle, @NonNull View viewLine1, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine5, @NonNull View viewLineDescImg) {
    // Assignment order has no effect; what matters is the argument positions in the call from
    // bind, where swapping two arguments of the same type would compile without complaint.
    this.rootView = rootView;
    this.clDeleteReason = clDeleteReason;
    this.clDesc = clDesc;
    this.clDescImg = clDescImg;
    this.includeManageBanUser = includeManageBanUser;
    this.ivCover = ivCover;
    this.ivDelReasonArrowDown = ivDelReasonArrowDown;
    this.ivDelReasonArrowRight = ivDelReasonArrowRight;
    this.ivDeleteCover = ivDeleteCover;
    this.ivDeleteDesc1 = ivDeleteDesc1;
    this.ivDeleteDesc2 = ivDeleteDesc2;
    this.ivDeleteDesc3 = ivDeleteDesc3;
    this.ivDeleteDesc4 = ivDeleteDesc4;
    this.ivDeleteDesc5 = ivDeleteDesc5;
    this.ivDeleteDesc6 = ivDeleteDesc6;
    this.ivDeleteDesc7 = ivDeleteDesc7;
    this.ivDeleteDesc8 = ivDeleteDesc8;
    this.ivDeleteDesc9 = ivDeleteDesc9;
    this.ivDesc1 = ivDesc1;
    this.ivDesc2 = ivDesc2;
    this.ivDesc3 = ivDesc3;
    this.ivDesc4 = ivDesc4;
    this.ivDesc5 = ivDesc5;
    this.ivDesc6 = ivDesc6;
    this.ivDesc7 = ivDesc7;
    this.ivDesc8 = ivDesc8;
    this.ivDesc9 = ivDesc9;
    this.spaceDeleteDesc = spaceDeleteDesc;
    this.spaceDeleteTitle = spaceDeleteTitle;
    this.tvCoverTitle = tvCoverTitle;
    this.tvDelLiveOrReplay = tvDelLiveOrReplay;
    this.tvDelReason = tvDelReason;
    this.tvDeleteDesc = tvDeleteDesc;
    this.tvDeleteRoomNotice = tvDeleteRoomNotice;
    this.tvDeleteTitle = tvDeleteTitle;
    this.tvDesc = tvDesc;
    this.tvDescImgTitle = tvDescImgTitle;
    this.tvRelieveBan = tvRelieveBan;
    this.tvRoomNoticeContent = tvRoomNoticeContent;
    this.tvRoomNoticeKey = tvRoomNoticeKey;
    this.tvRoomTitle = tvRoomTitle;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine5 = viewLine5;
    this.viewLineDescImg = viewLineDescImg;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type and returns the same
   * instance that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while still letting it use parent,
    // if there is one, to generate layout params for the root.
    View root = inflater.inflate(R.layout.activity_manage_live, parent, false);
    // When attachToParent is true, parent is dereferenced, so a null parent combined with true
    // throws NullPointerException here before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a required view is missing, the root is already in parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Can also be called directly on a tree inflated elsewhere, as long as its root is a
   * LinearLayout that contains every required id.
   */
  @NonNull
  public static ActivityManageLiveBinding bind(@NonNull View rootView) {
    // Holds the field name of the lookup in progress; it is assigned before each search, so a
    // break always leaves the name of the view that failed.
    String missingId;
    // Labeled block: every null check breaks out to the throw after the block, and the only normal
    // exit is the return at its end, so the throw is reached only when a view is missing.
    missingId: {
      missingId = "clDeleteReason";
      // findViewById searches rootView and its descendants and returns the first match, so with a
      // duplicate id the binding takes whichever is found first; the cast throws
      // ClassCastException if that match is not a ConstraintLayout.
      ConstraintLayout clDeleteReason = (ConstraintLayout) rootView.findViewById(R.id.cl_delete_reason);
      if (clDeleteReason == null) {
        break missingId;
      }

      missingId = "clDesc";
      ConstraintLayout clDesc = (ConstraintLayout) rootView.findViewById(R.id.cl_desc);
      if (clDesc == null) {
        break missingId;
      }

      missingId = "clDescImg";
      ConstraintLayout clDescImg = (ConstraintLayout) rootView.findViewById(R.id.cl_desc_img);
      if (clDescImg == null) {
        break missingId;
      }

      // Looked up as a plain View by the include's id; only its presence is checked here before it
      // is handed to the nested bind.
      missingId = "includeManageBanUser";
      View includeManageBanUser = rootView.findViewById(R.id.include_manage_ban_user);
      if (includeManageBanUser == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here, so it propagates straight out
      // of this method, and the missingId message below is never built for it.
      IncludeManageBanUserBinding binding_includeManageBanUser = IncludeManageBanUserBinding.bind(includeManageBanUser);

      // Lookups follow field declaration order, so if both iv_cover and tv_desc are absent, the
      // message names ivCover and the later views are never searched.
      missingId = "ivCover";
      RoundImageView ivCover = (RoundImageView) rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      missingId = "ivDelReasonArrowDown";
      ImageView ivDelReasonArrowDown = (ImageView) rootView.findViewById(R.id.iv_del_reason_arrow_down);
      if (ivDelReasonArrowDown == null) {
        break missingId;
      }

      missingId = "ivDelReasonArrowRight";
      ImageView ivDelReasonArrowRight = (ImageView) rootView.findViewById(R.id.iv_del_reason_arrow_right);
      if (ivDelReasonArrowRight == null) {
        break missingId;
      }

      missingId = "ivDeleteCover";
      ImageView ivDeleteCover = (ImageView) rootView.findViewById(R.id.iv_delete_cover);
      if (ivDeleteCover == null) {
        break missingId;
      }

      missingId = "ivDeleteDesc1";
      ImageView ivDeleteDesc1 = (ImageView) rootView.findViewById(R.id.iv_delete_desc_1);
      if (ivDeleteDesc1 == null) {
        break missingId;
      }

      missingId = "ivDeleteDesc2";
      ImageView ivDeleteDesc2 = (ImageView) rootView.findViewById(R.id.iv_delete_desc_2);
      if (ivDeleteDesc2 == null) {
        break missingId;
      }

      missingId = "ivDeleteDesc3";
      ImageView ivDeleteDesc3 = (ImageView) rootView.findViewById(R.id.iv_delete_desc_3);
      if (ivDeleteDesc3 == null) {
        break missingId;
      }

      missingId = "ivDeleteDesc4";
      ImageView ivDeleteDesc4 = (ImageView) rootView.findViewById(R.id.iv_delete_desc_4);
      if (ivDeleteDesc4 == null) {
        break missingId;
      }

      missingId = "ivDeleteDesc5";
      ImageView ivDeleteDesc5 = (ImageView) rootView.findViewById(R.id.iv_delete_desc_5);
      if (ivDeleteDesc5 == null) {
        break missingId;
      }

      missingId = "ivDeleteDesc6";
      ImageView ivDeleteDesc6 = (ImageView) rootView.findViewById(R.id.iv_delete_desc_6);
      if (ivDeleteDesc6 == null) {
        break missingId;
      }

      missingId = "ivDeleteDesc7";
      ImageView ivDeleteDesc7 = (ImageView) rootView.findViewById(R.id.iv_delete_desc_7);
      if (ivDeleteDesc7 == null) {
        break missingId;
      }

      missingId = "ivDeleteDesc8";
      ImageView ivDeleteDesc8 = (ImageView) rootView.findViewById(R.id.iv_delete_desc_8);
      if (ivDeleteDesc8 == null) {
        break missingId;
      }

      missingId = "ivDeleteDesc9";
      ImageView ivDeleteDesc9 = (ImageView) rootView.findViewById(R.id.iv_delete_desc_9);
      if (ivDeleteDesc9 == null) {
        break missingId;
      }

      // The message uses the Java field name, not the resource name: a missing iv_desc_1 is
      // reported as ivDesc1.
      missingId = "ivDesc1";
      RoundImageView ivDesc1 = (RoundImageView) rootView.findViewById(R.id.iv_desc_1);
      if (ivDesc1 == null) {
        break missingId;
      }

      missingId = "ivDesc2";
      RoundImageView ivDesc2 = (RoundImageView) rootView.findViewById(R.id.iv_desc_2);
      if (ivDesc2 == null) {
        break missingId;
      }

      missingId = "ivDesc3";
      RoundImageView ivDesc3 = (RoundImageView) rootView.findViewById(R.id.iv_desc_3);
      if (ivDesc3 == null) {
        break missingId;
      }

      missingId = "ivDesc4";
      RoundImageView ivDesc4 = (RoundImageView) rootView.findViewById(R.id.iv_desc_4);
      if (ivDesc4 == null) {
        break missingId;
      }

      missingId = "ivDesc5";
      RoundImageView ivDesc5 = (RoundImageView) rootView.findViewById(R.id.iv_desc_5);
      if (ivDesc5 == null) {
        break missingId;
      }

      missingId = "ivDesc6";
      RoundImageView ivDesc6 = (RoundImageView) rootView.findViewById(R.id.iv_desc_6);
      if (ivDesc6 == null) {
        break missingId;
      }

      missingId = "ivDesc7";
      RoundImageView ivDesc7 = (RoundImageView) rootView.findViewById(R.id.iv_desc_7);
      if (ivDesc7 == null) {
        break missingId;
      }

      missingId = "ivDesc8";
      RoundImageView ivDesc8 = (RoundImageView) rootView.findViewById(R.id.iv_desc_8);
      if (ivDesc8 == null) {
        break missingId;
      }

      missingId = "ivDesc9";
      RoundImageView ivDesc9 = (RoundImageView) rootView.findViewById(R.id.iv_desc_9);
      if (ivDesc9 == null) {
        break missingId;
      }

      missingId = "spaceDeleteDesc";
      Space spaceDeleteDesc = (Space) rootView.findViewById(R.id.space_delete_desc);
      if (spaceDeleteDesc == null) {
        break missingId;
      }

      missingId = "spaceDeleteTitle";
      Space spaceDeleteTitle = (Space) rootView.findViewById(R.id.space_delete_title);
      if (spaceDeleteTitle == null) {
        break missingId;
      }

      missingId = "tvCoverTitle";
      TextView tvCoverTitle = (TextView) rootView.findViewById(R.id.tv_cover_title);
      if (tvCoverTitle == null) {
        break missingId;
      }

      missingId = "tvDelLiveOrReplay";
      TextView tvDelLiveOrReplay = (TextView) rootView.findViewById(R.id.tv_del_live_or_replay);
      if (tvDelLiveOrReplay == null) {
        break missingId;
      }

      missingId = "tvDelReason";
      TextView tvDelReason = (TextView) rootView.findViewById(R.id.tv_del_reason);
      if (tvDelReason == null) {
        break missingId;
      }

      missingId = "tvDeleteDesc";
      TextView tvDeleteDesc = (TextView) rootView.findViewById(R.id.tv_delete_desc);
      if (tvDeleteDesc == null) {
        break missingId;
      }

      missingId = "tvDeleteRoomNotice";
      TextView tvDeleteRoomNotice = (TextView) rootView.findViewById(R.id.tv_delete_room_notice);
      if (tvDeleteRoomNotice == null) {
        break missingId;
      }

      missingId = "tvDeleteTitle";
      TextView tvDeleteTitle = (TextView) rootView.findViewById(R.id.tv_delete_title);
      if (tvDeleteTitle == null) {
        break missingId;
      }

      missingId = "tvDesc";
      TextView tvDesc = (TextView) rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvDescImgTitle";
      TextView tvDescImgTitle = (TextView) rootView.findViewById(R.id.tv_desc_img_title);
      if (tvDescImgTitle == null) {
        break missingId;
      }

      missingId = "tvRelieveBan";
      TextView tvRelieveBan = (TextView) rootView.findViewById(R.id.tv_relieve_ban);
      if (tvRelieveBan == null) {
        break missingId;
      }

      missingId = "tvRoomNoticeContent";
      TextView tvRoomNoticeContent = (TextView) rootView.findViewById(R.id.tv_room_notice_content);
      if (tvRoomNoticeContent == null) {
        break missingId;
      }

      missingId = "tvRoomNoticeKey";
      TextView tvRoomNoticeKey = (TextView) rootView.findViewById(R.id.tv_room_notice_key);
      if (tvRoomNoticeKey == null) {
        break missingId;
      }

      missingId = "tvRoomTitle";
      TextView tvRoomTitle = (TextView) rootView.findViewById(R.id.tv_room_title);
      if (tvRoomTitle == null) {
        break missingId;
      }

      missingId = "viewLine1";
      View viewLine1 = rootView.findViewById(R.id.view_line_1);
      if (viewLine1 == null) {
        break missingId;
      }

      missingId = "viewLine2";
      View viewLine2 = rootView.findViewById(R.id.view_line_2);
      if (viewLine2 == null) {
        break missingId;
      }

      missingId = "viewLine3";
      View viewLine3 = rootView.findViewById(R.id.view_line_3);
      if (viewLine3 == null) {
        break missingId;
      }

      missingId = "viewLine5";
      View viewLine5 = rootView.findViewById(R.id.view_line_5);
      if (viewLine5 == null) {
        break missingId;
      }

      missingId = "viewLineDescImg";
      View viewLineDescImg = rootView.findViewById(R.id.view_line_desc_img);
      if (viewLineDescImg == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the cast of the root to LinearLayout is the last
      // check, so a root of another type fails with ClassCastException after all its children were
      // found.
      return new ActivityManageLiveBinding((LinearLayout) rootView, clDeleteReason, clDesc,
          clDescImg, binding_includeManageBanUser, ivCover, ivDelReasonArrowDown,
          ivDelReasonArrowRight, ivDeleteCover, ivDeleteDesc1, ivDeleteDesc2, ivDeleteDesc3,
          ivDeleteDesc4, ivDeleteDesc5, ivDeleteDesc6, ivDeleteDesc7, ivDeleteDesc8, ivDeleteDesc9,
          ivDesc1, ivDesc2, ivDesc3, ivDesc4, ivDesc5, ivDesc6, ivDesc7, ivDesc8, ivDesc9,
          spaceDeleteDesc, spaceDeleteTitle, tvCoverTitle, tvDelLiveOrReplay, tvDelReason,
          tvDeleteDesc, tvDeleteRoomNotice, tvDeleteTitle, tvDesc, tvDescImgTitle, tvRelieveBan,
          tvRoomNoticeContent, tvRoomNoticeKey, tvRoomTitle, viewLine1, viewLine2, viewLine3,
          viewLine5, viewLineDescImg);
    }
    // Thrown as a NullPointerException carrying the field name, for example "Missing required view
    // with ID: tvRoomTitle" when tv_room_title is absent; nothing is bound or returned in that
    // case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
