/*
 * Binds the twenty-two child views of the dialog_pk_invite layout to public final fields. The root
 * is kept privately behind getRoot. The inflate overloads create the tree without attaching it,
 * optionally add it to a parent, and always finish through bind. bind resolves every id in
 * declaration order and stops at the first one not found. It builds the binding only when all are
 * present, so a live instance never holds a null view. Callers that already own an inflated tree
 * can call bind directly and skip inflation.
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
import com.brimevex.dese.view.LevelView;

public final class DialogPkInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clContent and clWait are ConstraintLayouts nested under the root. They are found by id like
   * any leaf view, and each one is required.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clWait;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivNoMore;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final ImageView ivWaitIcon;

  @NonNull
  public final LinearLayout llNoMore;

  @NonNull
  public final Space spaceBottomMargin;

  @NonNull
  public final Space spaceCloseMargin;

  @NonNull
  public final Space spaceTopMargin;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvBtn2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNoMore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * viewLevel must be a LevelView. A different view type under view_level fails with
   * ClassCastException at the typed assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final LevelView viewLevel;

  /**
   * Parameters follow the same order bind uses. Many share a type, such as nine ImageViews and
   * seven TextViews, so swapping two arguments still compiles but binds the wrong view. The
   * signature and the call in bind must change together.
   */
  private DialogPkInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clWait,
      @NonNull ImageView ivClose, @NonNull ImageView ivHead, @NonNull ImageView ivNoMore,
      @NonNull ImageView ivSign, @NonNull ImageView ivTopBg, @NonNull ImageView ivTopIcon,
      @NonNull ImageView ivWaitIcon, @NonNull LinearLayout llNoMore,
      @NonNull Space spaceBottomMargin, @NonNull Space spaceCloseMargin,
      @NonNull Space spaceTopMargin, @NonNull TextView tvAccept, @NonNull TextView tvBtn2,
      @NonNull TextView tvContent, @NonNull TextView tvNickname, @NonNull TextView tvNoMore,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View viewBg,
      @NonNull LevelView viewLevel) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clWait = clWait;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.ivNoMore = ivNoMore;
    this.ivSign = ivSign;
    this.ivTopBg = ivTopBg;
    this.ivTopIcon = ivTopIcon;
    this.ivWaitIcon = ivWaitIcon;
    this.llNoMore = llNoMore;
    this.spaceBottomMargin = spaceBottomMargin;
    this.spaceCloseMargin = spaceCloseMargin;
    this.spaceTopMargin = spaceTopMargin;
    this.tvAccept = tvAccept;
    this.tvBtn2 = tvBtn2;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvNoMore = tvNoMore;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root handed to bind, so showing it in a dialog shows the same views these
    // fields point to.
    return rootView;
  }

  @NonNull
  public static DialogPkInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: no parent supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so inflate returns the layout's own root, which bind casts to
    // ConstraintLayout. Attaching happens by hand below.
    View root = inflater.inflate(R.layout.dialog_pk_invite, parent, false);
    // addView runs only when asked, and it needs a non-null parent. True with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkInviteBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: any lookup that returns null jumps straight to the throw after it. No later
    // lookups run.
    missingId: {
      // missingId always holds the field name of the lookup in progress. If cl_content is absent,
      // no other view is searched and the message is "Missing required view with ID: clContent".
      missingId = "clContent";
      ConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      missingId = "clWait";
      ConstraintLayout clWait = rootView.findViewById(R.id.cl_wait);
      if (clWait == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "ivNoMore";
      ImageView ivNoMore = rootView.findViewById(R.id.iv_no_more);
      if (ivNoMore == null) {
        break missingId;
      }

      missingId = "ivSign";
      ImageView ivSign = rootView.findViewById(R.id.iv_sign);
      if (ivSign == null) {
        break missingId;
      }

      missingId = "ivTopBg";
      ImageView ivTopBg = rootView.findViewById(R.id.iv_top_bg);
      if (ivTopBg == null) {
        break missingId;
      }

      missingId = "ivTopIcon";
      ImageView ivTopIcon = rootView.findViewById(R.id.iv_top_icon);
      if (ivTopIcon == null) {
        break missingId;
      }

      missingId = "ivWaitIcon";
      ImageView ivWaitIcon = rootView.findViewById(R.id.iv_wait_icon);
      if (ivWaitIcon == null) {
        break missingId;
      }

      missingId = "llNoMore";
      LinearLayout llNoMore = rootView.findViewById(R.id.ll_no_more);
      if (llNoMore == null) {
        break missingId;
      }

      missingId = "spaceBottomMargin";
      Space spaceBottomMargin = rootView.findViewById(R.id.space_bottom_margin);
      if (spaceBottomMargin == null) {
        break missingId;
      }

      missingId = "spaceCloseMargin";
      Space spaceCloseMargin = rootView.findViewById(R.id.space_close_margin);
      if (spaceCloseMargin == null) {
        break missingId;
      }

      missingId = "spaceTopMargin";
      Space spaceTopMargin = rootView.findViewById(R.id.space_top_margin);
      if (spaceTopMargin == null) {
        break missingId;
      }

      missingId = "tvAccept";
      TextView tvAccept = rootView.findViewById(R.id.tv_accept);
      if (tvAccept == null) {
        break missingId;
      }

      missingId = "tvBtn2";
      // The message uses the field spelling "tvBtn2", while the resource id is tv_btn_2. Search
      // the layout for the underscored form.
      TextView tvBtn2 = rootView.findViewById(R.id.tv_btn_2);
      if (tvBtn2 == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingId = "tvNoMore";
      TextView tvNoMore = rootView.findViewById(R.id.tv_no_more);
      if (tvNoMore == null) {
        break missingId;
      }

      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewBg";
      View viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        break missingId;
      }

      missingId = "viewLevel";
      LevelView viewLevel = rootView.findViewById(R.id.view_level);
      if (viewLevel == null) {
        break missingId;
      }

      // Reached only when all twenty-two views were found, so the constructor never receives null.
      // A non-ConstraintLayout root throws ClassCastException here instead.
      return new DialogPkInviteBinding((ConstraintLayout) rootView, clContent, clWait, ivClose,
          ivHead, ivNoMore, ivSign, ivTopBg, ivTopIcon, ivWaitIcon, llNoMore, spaceBottomMargin,
          spaceCloseMargin, spaceTopMargin, tvAccept, tvBtn2, tvContent, tvNickname, tvNoMore,
          tvTime, tvTitle, viewBg, viewLevel);
    }
    // Reports just one name even if several views are missing, because the first break ends the
    // block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
