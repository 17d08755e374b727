/*
 * Gives typed access to the fourteen views of the view_replay_top layout under a ConstraintLayout
 * root. inflate creates the layout and passes its root to bind. bind finds each child by ID in a
 * fixed order and throws a NullPointerException naming the first one not found. Otherwise bind
 * hands them all, with the root, to the private constructor. Because the constructor is private
 * and only bind calls it, every field of a binding is non-null.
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
import com.brimevex.dese.widget.MySkinHeadImageView;

public final class ViewReplayTopBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; the other fields are found under it by ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAnchor;

  @NonNull
  public final MySkinHeadImageView ivAnchor;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivReplayEdit;

  @NonNull
  public final ImageView ivReplayRestore;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvAppType;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvLineCode;

  @NonNull
  public final TextView tvLookNum;

  @NonNull
  public final TextView tvPopularity;

  @NonNull
  public final TextView tvRoomid;

  @NonNull
  public final View viewAttention;

  /**
   * Private so that instances only come from bind after all fourteen lookups have passed.
   */
  private ViewReplayTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnchor, @NonNull MySkinHeadImageView ivAnchor,
      @NonNull ImageView ivClose, @NonNull ImageView ivReplayEdit,
      @NonNull ImageView ivReplayRestore, @NonNull ImageView ivShare,
      @NonNull TextView tvAnchorName, @NonNull TextView tvAppType, @NonNull TextView tvAttention,
      @NonNull TextView tvLineCode, @NonNull TextView tvLookNum, @NonNull TextView tvPopularity,
      @NonNull TextView tvRoomid, @NonNull View viewAttention) {
    this.rootView = rootView;
    this.clAnchor = clAnchor;
    this.ivAnchor = ivAnchor;
    this.ivClose = ivClose;
    this.ivReplayEdit = ivReplayEdit;
    this.ivReplayRestore = ivReplayRestore;
    this.ivShare = ivShare;
    this.tvAnchorName = tvAnchorName;
    this.tvAppType = tvAppType;
    this.tvAttention = tvAttention;
    this.tvLineCode = tvLineCode;
    this.tvLookNum = tvLookNum;
    this.tvPopularity = tvPopularity;
    this.tvRoomid = tvRoomid;
    this.viewAttention = viewAttention;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewReplayTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so layout params still come from parent. The explicit addView below does
    // the attaching, and that step requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_replay_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReplayTopBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout
    String missingName;
    // Every null lookup breaks out of this labeled block to the throw after it, with missingName
    // naming the view just tried. Example: if everything up to iv_share is found but
    // tv_anchor_name is not, the exception names "tvAnchorName".
    missingId: {
      missingName = "clAnchor";
      ConstraintLayout clAnchor = (ConstraintLayout) rootView.findViewById(R.id.cl_anchor);
      if (clAnchor == null) {
        break missingId;
      }

      missingName = "ivAnchor";
      // A view with this ID but of another type fails the cast with ClassCastException before the
      // null check is reached; the null check only catches an ID absent from the tree.
      MySkinHeadImageView ivAnchor = (MySkinHeadImageView) rootView.findViewById(R.id.iv_anchor);
      if (ivAnchor == null) {
        break missingId;
      }

      missingName = "ivClose";
      ImageView ivClose = (ImageView) rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingName = "ivReplayEdit";
      ImageView ivReplayEdit = (ImageView) rootView.findViewById(R.id.iv_replay_edit);
      if (ivReplayEdit == null) {
        break missingId;
      }

      missingName = "ivReplayRestore";
      ImageView ivReplayRestore = (ImageView) rootView.findViewById(R.id.iv_replay_restore);
      if (ivReplayRestore == null) {
        break missingId;
      }

      missingName = "ivShare";
      ImageView ivShare = (ImageView) rootView.findViewById(R.id.iv_share);
      if (ivShare == null) {
        break missingId;
      }

      missingName = "tvAnchorName";
      TextView tvAnchorName = (TextView) rootView.findViewById(R.id.tv_anchor_name);
      if (tvAnchorName == null) {
        break missingId;
      }

      missingName = "tvAppType";
      TextView tvAppType = (TextView) rootView.findViewById(R.id.tv_app_type);
      if (tvAppType == null) {
        break missingId;
      }

      missingName = "tvAttention";
      TextView tvAttention = (TextView) rootView.findViewById(R.id.tv_attention);
      if (tvAttention == null) {
        break missingId;
      }

      missingName = "tvLineCode";
      TextView tvLineCode = (TextView) rootView.findViewById(R.id.tv_line_code);
      if (tvLineCode == null) {
        break missingId;
      }

      missingName = "tvLookNum";
      TextView tvLookNum = (TextView) rootView.findViewById(R.id.tv_look_num);
      if (tvLookNum == null) {
        break missingId;
      }

      missingName = "tvPopularity";
      TextView tvPopularity = (TextView) rootView.findViewById(R.id.tv_popularity);
      if (tvPopularity == null) {
        break missingId;
      }

      missingName = "tvRoomid";
      TextView tvRoomid = (TextView) rootView.findViewById(R.id.tv_roomid);
      if (tvRoomid == null) {
        break missingId;
      }

      missingName = "viewAttention";
      // No cast here, so any view type under this ID is accepted.
      View viewAttention = rootView.findViewById(R.id.view_attention);
      if (viewAttention == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root cast throws ClassCastException if
      // the view passed to bind is not a ConstraintLayout.
      return new ViewReplayTopBinding((ConstraintLayout) rootView, clAnchor, ivAnchor, ivClose,
          ivReplayEdit, ivReplayRestore, ivShare, tvAnchorName, tvAppType, tvAttention, tvLineCode,
          tvLookNum, tvPopularity, tvRoomid, viewAttention);
    }
    // Only reached by a break, so missingName is always one of the fourteen names set above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
