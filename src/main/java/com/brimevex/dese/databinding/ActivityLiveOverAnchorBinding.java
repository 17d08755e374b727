/*
 * Gives typed access to the views of the activity_live_over_anchor layout: two ImageViews and nine
 * TextViews under a ConstraintLayout root. inflate creates the tree and passes it to bind. bind
 * looks up each view by ID in declaration order and calls the private constructor only when all
 * eleven were found; otherwise it throws, naming the first missing one. The layout has no included
 * sections, so no nested bindings are built.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

/**
 * Instances come only from bind, so every field of a returned binding points at a view that was
 * found.
 */
public final class ActivityLiveOverAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOverClose;

  @NonNull
  public final ImageView ivOverCover;

  @NonNull
  public final TextView tvOverAudienceNum;

  @NonNull
  public final TextView tvOverDesc;

  @NonNull
  public final TextView tvOverEdit;

  @NonNull
  public final TextView tvOverEditTitle;

  @NonNull
  public final TextView tvOverGold;

  @NonNull
  public final TextView tvOverHot;

  @NonNull
  public final TextView tvOverLiveTime;

  @NonNull
  public final TextView tvOverReason;

  @NonNull
  public final TextView tvOverTitle;

  /**
   * Assigns the root and the eleven views without further checks, relying on bind having rejected
   * any null.
   */
  private ActivityLiveOverAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOverClose, @NonNull ImageView ivOverCover,
      @NonNull TextView tvOverAudienceNum, @NonNull TextView tvOverDesc,
      @NonNull TextView tvOverEdit, @NonNull TextView tvOverEditTitle,
      @NonNull TextView tvOverGold, @NonNull TextView tvOverHot, @NonNull TextView tvOverLiveTime,
      @NonNull TextView tvOverReason, @NonNull TextView tvOverTitle) {
    this.rootView = rootView;
    this.ivOverClose = ivOverClose;
    this.ivOverCover = ivOverCover;
    this.tvOverAudienceNum = tvOverAudienceNum;
    this.tvOverDesc = tvOverDesc;
    this.tvOverEdit = tvOverEdit;
    this.tvOverEditTitle = tvOverEditTitle;
    this.tvOverGold = tvOverGold;
    this.tvOverHot = tvOverHot;
    this.tvOverLiveTime = tvOverLiveTime;
    this.tvOverReason = tvOverReason;
    this.tvOverTitle = tvOverTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_live_over_anchor and binds the result; with attachToParent true, parent must
   * be non-null because the view is attached through parent.addView.
   */
  @NonNull
  public static ActivityLiveOverAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets layout params match parent but leaves attachment to
    // the next step.
    View root = inflater.inflate(R.layout.activity_live_over_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first lookup that returns null; for example, with tv_over_hot and tv_over_title
   * both missing, the message ends in tvOverHot, because that lookup comes first.
   */
  @NonNull
  public static ActivityLiveOverAnchorBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view is reported by that name.
    String missingId;
    // A break from this labeled block skips the constructor and lands on the throw below.
    missingId: {
      missingId = "ivOverClose";
      ImageView ivOverClose = rootView.findViewById(R.id.iv_over_close);
      if (ivOverClose == null) {
        break missingId;
      }

      missingId = "ivOverCover";
      ImageView ivOverCover = rootView.findViewById(R.id.iv_over_cover);
      if (ivOverCover == null) {
        break missingId;
      }

      missingId = "tvOverAudienceNum";
      TextView tvOverAudienceNum = rootView.findViewById(R.id.tv_over_audience_num);
      if (tvOverAudienceNum == null) {
        break missingId;
      }

      missingId = "tvOverDesc";
      TextView tvOverDesc = rootView.findViewById(R.id.tv_over_desc);
      if (tvOverDesc == null) {
        break missingId;
      }

      missingId = "tvOverEdit";
      TextView tvOverEdit = rootView.findViewById(R.id.tv_over_edit);
      if (tvOverEdit == null) {
        break missingId;
      }

      missingId = "tvOverEditTitle";
      TextView tvOverEditTitle = rootView.findViewById(R.id.tv_over_edit_title);
      if (tvOverEditTitle == null) {
        break missingId;
      }

      missingId = "tvOverGold";
      TextView tvOverGold = rootView.findViewById(R.id.tv_over_gold);
      if (tvOverGold == null) {
        break missingId;
      }

      missingId = "tvOverHot";
      TextView tvOverHot = rootView.findViewById(R.id.tv_over_hot);
      if (tvOverHot == null) {
        break missingId;
      }

      missingId = "tvOverLiveTime";
      TextView tvOverLiveTime = rootView.findViewById(R.id.tv_over_live_time);
      if (tvOverLiveTime == null) {
        break missingId;
      }

      missingId = "tvOverReason";
      TextView tvOverReason = rootView.findViewById(R.id.tv_over_reason);
      if (tvOverReason == null) {
        break missingId;
      }

      missingId = "tvOverTitle";
      TextView tvOverTitle = rootView.findViewById(R.id.tv_over_title);
      if (tvOverTitle == null) {
        break missingId;
      }

      // Runs only when all eleven lookups found views; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityLiveOverAnchorBinding((ConstraintLayout) rootView, ivOverClose,
          ivOverCover, tvOverAudienceNum, tvOverDesc, tvOverEdit, tvOverEditTitle, tvOverGold,
          tvOverHot, tvOverLiveTime, tvOverReason, tvOverTitle);
    }
    // Reachable only through a break, so the message always carries the name of the view that was
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
