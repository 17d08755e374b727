/*
 * Gives typed access to the views of the activity_live_audience layout: inflate creates the tree,
 * bind finds each required view by ID in declaration order, and the private constructor stores
 * them once every lookup has succeeded. Two included sections become nested bindings, and the
 * other fields range from plain View to GifImageView and the project's PointProgressBar. Because
 * all fields are final, a binding stays tied to one tree for its lifetime.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.PointProgressBar;

import pl.droidsonroids.gif.GifImageView;

/**
 * Only bind can create an instance, so each public field of an instance holds a view that bind
 * actually found.
 */
public final class ActivityLiveAudienceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTextureView;

  @NonNull
  public final GifImageView gifLiveAudienceMark;

  @NonNull
  public final Guideline guideLineGifMark;

  /**
   * Nested binding for the included section; views inside it are reached through that binding's
   * own fields, not through this class.
   */
  @NonNull
  public final IncludeLiveBinding includeLive;

  @NonNull
  public final IncludeRoomLoadingBinding includeRoomLoading;

  @NonNull
  public final ImageView ivAct;

  @NonNull
  public final ImageView ivGiftOrProp;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShowOrHide;

  /**
   * Declared with the project's PointProgressBar type, so the layout's progress_bar view has to be
   * that class or a subclass for the typed assignment in bind to succeed.
   */
  @NonNull
  public final PointProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvAnchorLeave;

  @NonNull
  public final TextView tvCommentInput;

  /**
   * Typed as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View viewChangeLive;

  private ActivityLiveAudienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTextureView, @NonNull GifImageView gifLiveAudienceMark,
      @NonNull Guideline guideLineGifMark, @NonNull IncludeLiveBinding includeLive,
      @NonNull IncludeRoomLoadingBinding includeRoomLoading, @NonNull ImageView ivAct,
      @NonNull ImageView ivGiftOrProp, @NonNull ImageView ivShare, @NonNull ImageView ivShowOrHide,
      @NonNull PointProgressBar progressBar, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvAnchorLeave, @NonNull TextView tvCommentInput,
      @NonNull View viewChangeLive) {
    this.rootView = rootView;
    this.clTextureView = clTextureView;
    this.gifLiveAudienceMark = gifLiveAudienceMark;
    this.guideLineGifMark = guideLineGifMark;
    this.includeLive = includeLive;
    this.includeRoomLoading = includeRoomLoading;
    this.ivAct = ivAct;
    this.ivGiftOrProp = ivGiftOrProp;
    this.ivShare = ivShare;
    this.ivShowOrHide = ivShowOrHide;
    this.progressBar = progressBar;
    this.rlContent = rlContent;
    this.tvAnchorLeave = tvAnchorLeave;
    this.tvCommentInput = tvCommentInput;
    this.viewChangeLive = viewChangeLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a new tree from activity_live_audience and binds it; a null parent is allowed only
   * when attachToParent is false, since attaching calls parent.addView.
   */
  @NonNull
  public static ActivityLiveAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but false for attaching, so the view is added, if
    // at all, by the step below.
    View root = inflater.inflate(R.layout.activity_live_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs fourteen lookups in field order and stops at the first that returns null; if
   * rl_content and tv_comment_input were both absent, the error would name rlContent, the earlier
   * one.
   */
  @NonNull
  public static ActivityLiveAudienceBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by that name.
    String missingId;
    // Breaking out of this labeled block jumps past the constructor call to the throw, so no
    // partial binding is ever returned.
    missingId: {
      missingId = "clTextureView";
      ConstraintLayout clTextureView = rootView.findViewById(R.id.cl_texture_view);
      if (clTextureView == null) {
        break missingId;
      }

      missingId = "gifLiveAudienceMark";
      GifImageView gifLiveAudienceMark = rootView.findViewById(R.id.gif_live_audience_mark);
      if (gifLiveAudienceMark == null) {
        break missingId;
      }

      missingId = "guideLineGifMark";
      Guideline guideLineGifMark = rootView.findViewById(R.id.guide_line_gif_mark);
      if (guideLineGifMark == null) {
        break missingId;
      }

      missingId = "includeLive";
      View includeLive = rootView.findViewById(R.id.include_live);
      if (includeLive == null) {
        break missingId;
      }
      // The included root is bound right away, before any later view is looked up.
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

      missingId = "ivGiftOrProp";
      ImageView ivGiftOrProp = rootView.findViewById(R.id.iv_gift_or_prop);
      if (ivGiftOrProp == null) {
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

      missingId = "progressBar";
      PointProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "rlContent";
      RelativeLayout rlContent = rootView.findViewById(R.id.rl_content);
      if (rlContent == null) {
        break missingId;
      }

      missingId = "tvAnchorLeave";
      TextView tvAnchorLeave = rootView.findViewById(R.id.tv_anchor_leave);
      if (tvAnchorLeave == null) {
        break missingId;
      }

      missingId = "tvCommentInput";
      TextView tvCommentInput = rootView.findViewById(R.id.tv_comment_input);
      if (tvCommentInput == null) {
        break missingId;
      }

      missingId = "viewChangeLive";
      View viewChangeLive = rootView.findViewById(R.id.view_change_live);
      if (viewChangeLive == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups returned views; the root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityLiveAudienceBinding((ConstraintLayout) rootView, clTextureView,
          gifLiveAudienceMark, guideLineGifMark, binding_includeLive, binding_includeRoomLoading,
          ivAct, ivGiftOrProp, ivShare, ivShowOrHide, progressBar, rlContent, tvAnchorLeave,
          tvCommentInput, viewChangeLive);
    }
    // Reachable only by a break, so missingId is the field name of the lookup that found nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
