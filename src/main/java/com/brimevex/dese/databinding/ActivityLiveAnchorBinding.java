/*
 * Gives typed access to the views of the activity_live_anchor layout: inflate builds the view
 * tree, bind resolves each required view by resource ID, and bind calls the private constructor
 * only when every lookup succeeds. bind can also be used on a tree that was inflated elsewhere.
 * The two included sections are wrapped in their own nested binding objects, and their inner views
 * are reached through those. All fields are final and set once, so one binding always refers to a
 * single view tree.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

/**
 * A binding can only be obtained through bind, since the constructor is private, so every field
 * below of any instance holds a view that was found.
 */
public final class ActivityLiveAnchorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; this is
   * the same view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWait;

  @NonNull
  public final FrameLayout flLocal;

  @NonNull
  public final FrameLayout flRemote;

  @NonNull
  public final Guideline guideLineWaterMarkX;

  @NonNull
  public final Guideline guideLineWaterMarkY;

  /**
   * Stored as a nested binding rather than a raw view, so the included section's views are reached
   * as fields of that object.
   */
  @NonNull
  public final IncludeLiveBinding includeLive;

  @NonNull
  public final IncludeRoomLoadingBinding includeRoomLoading;

  @NonNull
  public final ImageView ivAct;

  @NonNull
  public final ImageView ivChangeCamera;

  @NonNull
  public final ImageView ivEditNotice;

  @NonNull
  public final ImageView ivGiftOrProp;

  @NonNull
  public final ImageView ivPkCommon;

  @NonNull
  public final ImageView ivPkHonor;

  @NonNull
  public final ImageView ivPushWaterMark;

  @NonNull
  public final ImageView ivRefuse;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShowOrHide;

  @NonNull
  public final ImageView ivWaitIcon;

  private ActivityLiveAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWait, @NonNull FrameLayout flLocal, @NonNull FrameLayout flRemote,
      @NonNull Guideline guideLineWaterMarkX, @NonNull Guideline guideLineWaterMarkY,
      @NonNull IncludeLiveBinding includeLive,
      @NonNull IncludeRoomLoadingBinding includeRoomLoading, @NonNull ImageView ivAct,
      @NonNull ImageView ivChangeCamera, @NonNull ImageView ivEditNotice,
      @NonNull ImageView ivGiftOrProp, @NonNull ImageView ivPkCommon, @NonNull ImageView ivPkHonor,
      @NonNull ImageView ivPushWaterMark, @NonNull ImageView ivRefuse, @NonNull ImageView ivShare,
      @NonNull ImageView ivShowOrHide, @NonNull ImageView ivWaitIcon) {
    this.rootView = rootView;
    this.clWait = clWait;
    this.flLocal = flLocal;
    this.flRemote = flRemote;
    this.guideLineWaterMarkX = guideLineWaterMarkX;
    this.guideLineWaterMarkY = guideLineWaterMarkY;
    this.includeLive = includeLive;
    this.includeRoomLoading = includeRoomLoading;
    this.ivAct = ivAct;
    this.ivChangeCamera = ivChangeCamera;
    this.ivEditNotice = ivEditNotice;
    this.ivGiftOrProp = ivGiftOrProp;
    this.ivPkCommon = ivPkCommon;
    this.ivPkHonor = ivPkHonor;
    this.ivPushWaterMark = ivPushWaterMark;
    this.ivRefuse = ivRefuse;
    this.ivShare = ivShare;
    this.ivShowOrHide = ivShowOrHide;
    this.ivWaitIcon = ivWaitIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a new tree from activity_live_anchor and binds it; when attachToParent is true, parent
   * must not be null, because the view is added with parent.addView.
   */
  @NonNull
  public static ActivityLiveAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params suited to parent without
    // attaching the view, and the next step decides on attachment.
    View root = inflater.inflate(R.layout.activity_live_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order the fields are declared and stop at the first absent view, so if both
   * iv_refuse and iv_share are missing, the exception names ivRefuse, not ivShare.
   */
  @NonNull
  public static ActivityLiveAnchorBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by that name.
    String missingId;
    // Any failed lookup breaks out of this labeled block straight to the single throw after it,
    // skipping construction.
    missingId: {
      missingId = "clWait";
      ConstraintLayout clWait = rootView.findViewById(R.id.cl_wait);
      if (clWait == null) {
        break missingId;
      }

      missingId = "flLocal";
      FrameLayout flLocal = rootView.findViewById(R.id.fl_local);
      if (flLocal == null) {
        break missingId;
      }

      missingId = "flRemote";
      FrameLayout flRemote = rootView.findViewById(R.id.fl_remote);
      if (flRemote == null) {
        break missingId;
      }

      missingId = "guideLineWaterMarkX";
      Guideline guideLineWaterMarkX = rootView.findViewById(R.id.guide_line_water_mark_x);
      if (guideLineWaterMarkX == null) {
        break missingId;
      }

      missingId = "guideLineWaterMarkY";
      Guideline guideLineWaterMarkY = rootView.findViewById(R.id.guide_line_water_mark_y);
      if (guideLineWaterMarkY == null) {
        break missingId;
      }

      missingId = "includeLive";
      View includeLive = rootView.findViewById(R.id.include_live);
      if (includeLive == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include root is found, before the remaining
      // lookups run.
      IncludeLiveBinding binding_includeLive = IncludeLiveBinding.bind(includeLive);

      missingId = "includeRoomLoading";
      View includeRoomLoading = rootView.findViewById(R.id.include_room_loading);
      if (includeRoomLoading == null) {
        break missingId;
      }
      IncludeRoomLoadingBinding binding_includeRoomLoading = IncludeRoomLoadingBinding.bind(includeRoomLoading);

      missingId = "ivAct";
      ImageView ivAct = rootView.findViewById(R.id.iv_act);
      if (ivAct == null) {
        break missingId;
      }

      missingId = "ivChangeCamera";
      ImageView ivChangeCamera = rootView.findViewById(R.id.iv_change_camera);
      if (ivChangeCamera == null) {
        break missingId;
      }

      missingId = "ivEditNotice";
      ImageView ivEditNotice = rootView.findViewById(R.id.iv_edit_notice);
      if (ivEditNotice == null) {
        break missingId;
      }

      missingId = "ivGiftOrProp";
      ImageView ivGiftOrProp = rootView.findViewById(R.id.iv_gift_or_prop);
      if (ivGiftOrProp == null) {
        break missingId;
      }

      missingId = "ivPkCommon";
      ImageView ivPkCommon = rootView.findViewById(R.id.iv_pk_common);
      if (ivPkCommon == null) {
        break missingId;
      }

      missingId = "ivPkHonor";
      ImageView ivPkHonor = rootView.findViewById(R.id.iv_pk_honor);
      if (ivPkHonor == null) {
        break missingId;
      }

      missingId = "ivPushWaterMark";
      ImageView ivPushWaterMark = rootView.findViewById(R.id.iv_push_water_mark);
      if (ivPushWaterMark == null) {
        break missingId;
      }

      missingId = "ivRefuse";
      ImageView ivRefuse = rootView.findViewById(R.id.iv_refuse);
      if (ivRefuse == null) {
        break missingId;
      }

      missingId = "ivShare";
      ImageView ivShare = rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        break missingId;
      }

      missingId = "ivShowOrHide";
      ImageView ivShowOrHide = rootView.findViewById(R.id.iv_show_or_hide);
      if (ivShowOrHide == null) {
        break missingId;
      }

      missingId = "ivWaitIcon";
      ImageView ivWaitIcon = rootView.findViewById(R.id.iv_wait_icon);
      if (ivWaitIcon == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout, otherwise a ClassCastException is raised rather than the missing-view
      // error.
      return new ActivityLiveAnchorBinding((ConstraintLayout) rootView, clWait, flLocal, flRemote,
          guideLineWaterMarkX, guideLineWaterMarkY, binding_includeLive,
          binding_includeRoomLoading, ivAct, ivChangeCamera, ivEditNotice, ivGiftOrProp,
          ivPkCommon, ivPkHonor, ivPushWaterMark, ivRefuse, ivShare, ivShowOrHide, ivWaitIcon);
    }
    // Reached only through a break, so missingId holds the name of the one lookup that returned
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
