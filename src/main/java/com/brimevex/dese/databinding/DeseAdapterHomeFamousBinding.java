/*
 * Maps an already inflated view rooted at a SquareLayout onto five final fields: two ImageViews, a
 * GifImageView, a LinearLayout and a TextView. Only bind is provided, so the caller inflates the
 * tree and passes its root. bind locates each child by ID and builds the binding once all five are
 * present.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.SquareLayout;

import pl.droidsonroids.gif.GifImageView;

public final class DeseAdapterHomeFamousBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageView ImgBackground;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final GifImageView ivLiveState;

  @NonNull
  public final LinearLayout llLiveState;

  @NonNull
  public final TextView tvTime;

  private DeseAdapterHomeFamousBinding(@NonNull SquareLayout rootView,
      @NonNull ImageView ImgBackground, @NonNull ImageView imgHead, @NonNull GifImageView ivLiveState,
      @NonNull LinearLayout llLiveState, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ImgBackground = ImgBackground;
    this.imgHead = imgHead;
    this.ivLiveState = ivLiveState;
    this.llLiveState = llLiveState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseAdapterHomeFamousBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so that a missing view can be reported by name.
    int id;
    String missingId;
    // Any failed lookup exits the labeled block early, leaving missingId as the name for the
    // throw. With imgHead missing, for instance, the message ends in imgHead, and ivLiveState,
    // llLiveState and tvTime are not searched.
    missingId: {
      id = R.id.ImgBackground;
      missingId = "ImgBackground";
      ImageView ImgBackground = rootView.findViewById(id);
      if (ImgBackground == null) {
        break missingId;
      }

      id = R.id.imgHead;
      missingId = "imgHead";
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.ivLiveState;
      missingId = "ivLiveState";
      GifImageView ivLiveState = rootView.findViewById(id);
      if (ivLiveState == null) {
        break missingId;
      }

      id = R.id.llLiveState;
      missingId = "llLiveState";
      LinearLayout llLiveState = rootView.findViewById(id);
      if (llLiveState == null) {
        break missingId;
      }

      id = R.id.tvTime;
      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast to SquareLayout, so the tree passed to bind must have that class at its
      // top, not merely contain one.
      return new DeseAdapterHomeFamousBinding((SquareLayout) rootView, ImgBackground, imgHead,
          ivLiveState, llLiveState, tvTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
