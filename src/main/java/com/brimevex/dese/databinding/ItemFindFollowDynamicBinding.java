/*
 * Binds the eleven child views of a followed-dynamic card, including a RoundImageView cover and
 * several count and video views, to typed fields. bind searches the root for each id in a fixed
 * order and throws at the first absent one, naming its field. When every child is found, it casts
 * the root to ConstraintLayout and passes all the views to the private constructor, which only
 * stores them. getRoot later returns that same root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

public final class ItemFindFollowDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCommentCount;

  /**
   * Must be a RoundImageView or subclass under this id, or the assignment in bind throws
   * ClassCastException. The other image fields accept any ImageView.
   */
  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivImageTag;

  @NonNull
  public final ImageView ivLookCount;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLookCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Private, so bind is the only caller. It stores references without checks, relying on bind to
   * have excluded nulls.
   */
  private ItemFindFollowDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCommentCount, @NonNull RoundImageView ivCover, @NonNull ImageView ivHead,
      @NonNull ImageView ivImageTag, @NonNull ImageView ivLookCount,
      @NonNull ImageView ivVideoPlay, @NonNull TextView tvCommentCount,
      @NonNull TextView tvContent, @NonNull TextView tvLookCount, @NonNull TextView tvNickname,
      @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.ivCommentCount = ivCommentCount;
    this.ivCover = ivCover;
    this.ivHead = ivHead;
    this.ivImageTag = ivImageTag;
    this.ivLookCount = ivLookCount;
    this.ivVideoPlay = ivVideoPlay;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvLookCount = tvLookCount;
    this.tvNickname = tvNickname;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if iv_head is missing, the first two lookups succeed, the third returns null, the
   * eight later ids are skipped, and the exception names "ivHead". findViewById also examines the
   * root itself as well as its descendants.
   */
  @NonNull
  public static ItemFindFollowDynamicBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Leaves the block with the field name of the first view that is not found.
    missingId: {
      id = R.id.iv_comment_count;
      ImageView ivCommentCount = rootView.findViewById(id);
      if (ivCommentCount == null) {
        missingId = "ivCommentCount";
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        missingId = "ivCover";
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        missingId = "ivHead";
        break missingId;
      }

      id = R.id.iv_image_tag;
      ImageView ivImageTag = rootView.findViewById(id);
      if (ivImageTag == null) {
        missingId = "ivImageTag";
        break missingId;
      }

      id = R.id.iv_look_count;
      ImageView ivLookCount = rootView.findViewById(id);
      if (ivLookCount == null) {
        missingId = "ivLookCount";
        break missingId;
      }

      id = R.id.iv_video_play;
      ImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        missingId = "ivVideoPlay";
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        missingId = "tvCommentCount";
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        missingId = "tvContent";
        break missingId;
      }

      id = R.id.tv_look_count;
      TextView tvLookCount = rootView.findViewById(id);
      if (tvLookCount == null) {
        missingId = "tvLookCount";
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        missingId = "tvNickname";
        break missingId;
      }

      // The last required lookup. A layout variant without this view makes bind throw even though
      // the ten earlier views were found.
      id = R.id.tv_video_time;
      TextView tvVideoTime = rootView.findViewById(id);
      if (tvVideoTime == null) {
        missingId = "tvVideoTime";
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemFindFollowDynamicBinding((ConstraintLayout) rootView, ivCommentCount, ivCover,
          ivHead, ivImageTag, ivLookCount, ivVideoPlay, tvCommentCount, tvContent, tvLookCount,
          tvNickname, tvVideoTime);
    }
    // missingId is always assigned here, since every path into this line comes through a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
