/*
 * Maps the dese_activity_vr_release layout, a ConstraintLayout root, onto six final fields: four
 * RoundImageViews, one ImageView and one plain View. inflate turns the resource into a tree and
 * passes the root to bind. bind resolves the six children one after another and returns a binding
 * holding them, or throws naming the first one absent.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

public final class DeseActivityVrReleaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final RoundImageView ivCoverDel;

  @NonNull
  public final ImageView ivPrivateSwitch;

  @NonNull
  public final RoundImageView ivVideo;

  @NonNull
  public final RoundImageView ivVideoDel;

  @NonNull
  public final View viewLine1;

  private DeseActivityVrReleaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivCover, @NonNull RoundImageView ivCoverDel,
      @NonNull ImageView ivPrivateSwitch, @NonNull RoundImageView ivVideo,
      @NonNull RoundImageView ivVideoDel, @NonNull View viewLine1) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivCoverDel = ivCoverDel;
    this.ivPrivateSwitch = ivPrivateSwitch;
    this.ivVideo = ivVideo;
    this.ivVideoDel = ivVideoDel;
    this.viewLine1 = viewLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseActivityVrReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then attaching only on request, keeps the root from being added
    // to parent twice; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dese_activity_vr_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseActivityVrReleaseBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so that a missing view can be reported by name.
    int id;
    String missingId;
    // Lookups run in the order the fields are declared, so if both ivVideo and ivVideoDel are
    // missing, only ivVideo is named in the exception.
    missingId: {
      id = R.id.iv_cover;
      missingId = "ivCover";
      RoundImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_cover_del;
      missingId = "ivCoverDel";
      RoundImageView ivCoverDel = rootView.findViewById(id);
      if (ivCoverDel == null) {
        break missingId;
      }

      id = R.id.iv_private_switch;
      missingId = "ivPrivateSwitch";
      ImageView ivPrivateSwitch = rootView.findViewById(id);
      if (ivPrivateSwitch == null) {
        break missingId;
      }

      id = R.id.iv_video;
      missingId = "ivVideo";
      RoundImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_del;
      missingId = "ivVideoDel";
      RoundImageView ivVideoDel = rootView.findViewById(id);
      if (ivVideoDel == null) {
        break missingId;
      }

      id = R.id.view_line_1;
      missingId = "viewLine1";
      // viewLine1 is typed as a plain View, so a view of any type carrying view_line_1 satisfies
      // this lookup.
      View viewLine1 = rootView.findViewById(id);
      if (viewLine1 == null) {
        break missingId;
      }

      // Reaching this return means all six lookups found a view; the root must still be a
      // ConstraintLayout for the cast to succeed.
      return new DeseActivityVrReleaseBinding((ConstraintLayout) rootView, ivCover, ivCoverDel,
          ivPrivateSwitch, ivVideo, ivVideoDel, viewLine1);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
