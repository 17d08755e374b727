/*
 * Maps the dese_activity_vrplay layout, a ConstraintLayout root, onto thirteen final fields. These
 * are a GLSurfaceView, a nested ConstraintLayout, a GifImageView, a ProgressBar, two TextViews,
 * four custom views, and three nested binding objects built from child views. inflate builds the
 * tree and calls bind, which looks up each child by ID in field order. For the three nested
 * bindings, bind finds the child view, hands it to that binding class's own bind, and stores the
 * returned binding instead of the view. The first child not found stops the process with a
 * NullPointerException naming it. The nested binds run in the middle of the sequence, so an
 * exception from one also ends it early.
 */
package com.brimevex.dese.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.NetStateChangeView;
import com.brimevex.dese.view.PropGiftShowView;
import com.brimevex.dese.view.ReplayDescView;
import com.brimevex.dese.view.SVGAQueueView;

import pl.droidsonroids.gif.GifImageView;

public final class DeseActivityVrplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NetStateChangeView NetStateChangeView;

  @NonNull
  public final ConstraintLayout clBuffering;

  @NonNull
  public final GifImageView ivBufferLoading;

  @NonNull
  public final ProgressBar progressBarDrag;

  /**
   * Unlike the view fields, this holds a binding object built from the room_loading child; the
   * child view itself is not kept in a field of this class.
   */
  @NonNull
  public final IncludeRoomLoadingBinding roomLoading;

  @NonNull
  public final GLSurfaceView surfaceView;

  @NonNull
  public final SVGAQueueView svgaViewGift;

  @NonNull
  public final TextView tvDownloadSpeed;

  @NonNull
  public final TextView tvDrag;

  @NonNull
  public final PropGiftShowView viewGiftShowNarrow;

  @NonNull
  public final ReplayDescView viewReplayDesc;

  @NonNull
  public final IncluseVrVideoFullBinding vrVideoFull;

  @NonNull
  public final IncluseVrVideoNarrowBinding vrVideoNarrow;

  private DeseActivityVrplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetStateChangeView NetStateChangeView, @NonNull ConstraintLayout clBuffering,
      @NonNull GifImageView ivBufferLoading, @NonNull ProgressBar progressBarDrag,
      @NonNull IncludeRoomLoadingBinding roomLoading, @NonNull GLSurfaceView surfaceView,
      @NonNull SVGAQueueView svgaViewGift, @NonNull TextView tvDownloadSpeed,
      @NonNull TextView tvDrag, @NonNull PropGiftShowView viewGiftShowNarrow,
      @NonNull ReplayDescView viewReplayDesc, @NonNull IncluseVrVideoFullBinding vrVideoFull,
      @NonNull IncluseVrVideoNarrowBinding vrVideoNarrow) {
    this.rootView = rootView;
    this.NetStateChangeView = NetStateChangeView;
    this.clBuffering = clBuffering;
    this.ivBufferLoading = ivBufferLoading;
    this.progressBarDrag = progressBarDrag;
    this.roomLoading = roomLoading;
    this.surfaceView = surfaceView;
    this.svgaViewGift = svgaViewGift;
    this.tvDownloadSpeed = tvDownloadSpeed;
    this.tvDrag = tvDrag;
    this.viewGiftShowNarrow = viewGiftShowNarrow;
    this.viewReplayDesc = viewReplayDesc;
    this.vrVideoFull = vrVideoFull;
    this.vrVideoNarrow = vrVideoNarrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseActivityVrplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root joins parent solely through the addView below
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dese_activity_vrplay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseActivityVrplayBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so that a missing view can be reported by name.
    int id;
    String missingId;
    // Each failed check breaks to the throw below with missingId naming that check. For example,
    // if surface_view is absent, the message ends in surfaceView and the seven lookups after it
    // never run.
    missingId: {
      id = R.id.NetStateChangeView;
      missingId = "NetStateChangeView";
      NetStateChangeView NetStateChangeView = rootView.findViewById(id);
      if (NetStateChangeView == null) {
        break missingId;
      }

      id = R.id.cl_buffering;
      missingId = "clBuffering";
      ConstraintLayout clBuffering = rootView.findViewById(id);
      if (clBuffering == null) {
        break missingId;
      }

      id = R.id.iv_buffer_loading;
      missingId = "ivBufferLoading";
      GifImageView ivBufferLoading = rootView.findViewById(id);
      if (ivBufferLoading == null) {
        break missingId;
      }

      id = R.id.progress_bar_drag;
      missingId = "progressBarDrag";
      ProgressBar progressBarDrag = rootView.findViewById(id);
      if (progressBarDrag == null) {
        break missingId;
      }

      id = R.id.room_loading;
      missingId = "roomLoading";
      // The child for the nested binding is fetched as a plain View and checked for null here,
      // before it is handed to the nested bind.
      View roomLoading = rootView.findViewById(id);
      if (roomLoading == null) {
        break missingId;
      }
      // Nothing here catches an exception from the nested bind. A failure there propagates out of
      // this method at once, before surface_view and the later children are looked up, and without
      // the message built below.
      IncludeRoomLoadingBinding binding_roomLoading = IncludeRoomLoadingBinding.bind(roomLoading);

      id = R.id.surface_view;
      missingId = "surfaceView";
      GLSurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.svga_view_gift;
      missingId = "svgaViewGift";
      SVGAQueueView svgaViewGift = rootView.findViewById(id);
      if (svgaViewGift == null) {
        break missingId;
      }

      id = R.id.tv_download_speed;
      missingId = "tvDownloadSpeed";
      TextView tvDownloadSpeed = rootView.findViewById(id);
      if (tvDownloadSpeed == null) {
        break missingId;
      }

      id = R.id.tv_drag;
      missingId = "tvDrag";
      TextView tvDrag = rootView.findViewById(id);
      if (tvDrag == null) {
        break missingId;
      }

      id = R.id.view_gift_show_narrow;
      missingId = "viewGiftShowNarrow";
      PropGiftShowView viewGiftShowNarrow = rootView.findViewById(id);
      if (viewGiftShowNarrow == null) {
        break missingId;
      }

      id = R.id.view_replay_desc;
      missingId = "viewReplayDesc";
      ReplayDescView viewReplayDesc = rootView.findViewById(id);
      if (viewReplayDesc == null) {
        break missingId;
      }

      id = R.id.vr_video_full;
      missingId = "vrVideoFull";
      View vrVideoFull = rootView.findViewById(id);
      if (vrVideoFull == null) {
        break missingId;
      }
      // Same pattern as room_loading: the view found under vr_video_full is wrapped by its own
      // binding class, and only that binding is stored.
      IncluseVrVideoFullBinding binding_vrVideoFull = IncluseVrVideoFullBinding.bind(vrVideoFull);

      id = R.id.vr_video_narrow;
      missingId = "vrVideoNarrow";
      View vrVideoNarrow = rootView.findViewById(id);
      if (vrVideoNarrow == null) {
        break missingId;
      }
      // This is the last lookup; once it succeeds, every one of the thirteen values is in hand and
      // the constructor below can run.
      IncluseVrVideoNarrowBinding binding_vrVideoNarrow = IncluseVrVideoNarrowBinding.bind(vrVideoNarrow);

      // The root is cast to ConstraintLayout, and the three nested bindings are passed in place of
      // their views, matching the constructor's parameter types.
      return new DeseActivityVrplayBinding((ConstraintLayout) rootView, NetStateChangeView,
          clBuffering, ivBufferLoading, progressBarDrag, binding_roomLoading, surfaceView,
          svgaViewGift, tvDownloadSpeed, tvDrag, viewGiftShowNarrow, viewReplayDesc,
          binding_vrVideoFull, binding_vrVideoNarrow);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
