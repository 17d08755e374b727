/*
 * Binds the 13 child views of a ConstraintLayout-rooted layout: seven image views and six text
 * views. The static bind method finds them by resource ID in declaration order and leaves its
 * labeled block at the first null, so the NullPointerException names that field. When every view
 * is present it casts the root and builds the binding. Its final fields and getRoot then give
 * callers direct access to those same view objects.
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

public final class ItemFindFollowTourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCommentCount;

  /**
   * Must be the project's RoundImageView or a subclass; any other class under iv_cover makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivDistance;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivTourCity;

  @NonNull
  public final ImageView ivTourDate;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTourCity;

  @NonNull
  public final TextView tvTourDate;

  /**
   * Private, so bind is the only route to an instance; arguments are stored without further checks
   * because bind has already ruled out nulls.
   */
  private ItemFindFollowTourBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCommentCount, @NonNull RoundImageView ivCover,
      @NonNull ImageView ivDistance, @NonNull ImageView ivHead, @NonNull ImageView ivTourCity,
      @NonNull ImageView ivTourDate, @NonNull ImageView ivVideoPlay,
      @NonNull TextView tvCommentCount, @NonNull TextView tvContent, @NonNull TextView tvDistance,
      @NonNull TextView tvNickname, @NonNull TextView tvTourCity, @NonNull TextView tvTourDate) {
    this.rootView = rootView;
    this.ivCommentCount = ivCommentCount;
    this.ivCover = ivCover;
    this.ivDistance = ivDistance;
    this.ivHead = ivHead;
    this.ivTourCity = ivTourCity;
    this.ivTourDate = ivTourDate;
    this.ivVideoPlay = ivVideoPlay;
    this.tvCommentCount = tvCommentCount;
    this.tvContent = tvContent;
    this.tvDistance = tvDistance;
    this.tvNickname = tvNickname;
    this.tvTourCity = tvTourCity;
    this.tvTourDate = tvTourDate;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes an already inflated root, and findViewById searches that root and its descendants. The
   * order of lookups decides which failure is reported when several views are missing.
   */
  @NonNull
  public static ItemFindFollowTourBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    int id;
    // Updated before every lookup, so at a break it names exactly the view that was not found.
    String missingId;
    // break missingId skips the return and falls through to the throw below.
    missingId: {
      id = R.id.iv_comment_count;
      missingId = "ivCommentCount";
      ImageView ivCommentCount = rootView.findViewById(id);
      if (ivCommentCount == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      missingId = "ivCover";
      RoundImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_distance;
      missingId = "ivDistance";
      ImageView ivDistance = rootView.findViewById(id);
      if (ivDistance == null) {
        break missingId;
      }

      id = R.id.iv_head;
      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_tour_city;
      missingId = "ivTourCity";
      ImageView ivTourCity = rootView.findViewById(id);
      if (ivTourCity == null) {
        break missingId;
      }

      id = R.id.iv_tour_date;
      missingId = "ivTourDate";
      ImageView ivTourDate = rootView.findViewById(id);
      if (ivTourDate == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      missingId = "ivVideoPlay";
      ImageView ivVideoPlay = rootView.findViewById(id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      missingId = "tvCommentCount";
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_content;
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      missingId = "tvDistance";
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_tour_city;
      missingId = "tvTourCity";
      TextView tvTourCity = rootView.findViewById(id);
      if (tvTourCity == null) {
        break missingId;
      }

      id = R.id.tv_tour_date;
      missingId = "tvTourDate";
      TextView tvTourDate = rootView.findViewById(id);
      if (tvTourDate == null) {
        break missingId;
      }

      // Reached only when all 13 lookups return non-null. The root cast comes last, so a wrong
      // root type shows up as ClassCastException only after the child lookups have passed.
      return new ItemFindFollowTourBinding((ConstraintLayout) rootView, ivCommentCount, ivCover,
          ivDistance, ivHead, ivTourCity, ivTourDate, ivVideoPlay, tvCommentCount, tvContent,
          tvDistance, tvNickname, tvTourCity, tvTourDate);
    }
    // Example: if tv_distance is missing but the nine views before it exist, missingId is
    // "tvDistance". The message is "Missing required view with ID: tvDistance", giving the field
    // name rather than the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
