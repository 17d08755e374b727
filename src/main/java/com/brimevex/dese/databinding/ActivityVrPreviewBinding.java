/*
 * Binds the activity_vr_preview layout: a GLSurfaceView plus an included layout, which gets its
 * own nested binding. inflate builds the layout and hands its root to bind. bind checks that both
 * views exist before building the binding.
 */
package com.brimevex.dese.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityVrPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GLSurfaceView surfaceView;

  /**
   * Holds a binding rather than a view, so the included layout's children are reached through it.
   */
  @NonNull
  public final IncluseVrVideoFullBinding vrVideoFull;

  private ActivityVrPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GLSurfaceView surfaceView, @NonNull IncluseVrVideoFullBinding vrVideoFull) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
    this.vrVideoFull = vrVideoFull;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vr_preview, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    String missingId;
    missingId: {
      missingId = "surfaceView";
      GLSurfaceView surfaceView = rootView.findViewById(R.id.surface_view);
      if (surfaceView == null) {
        break missingId;
      }

      missingId = "vrVideoFull";
      View vrVideoFull = rootView.findViewById(R.id.vr_video_full);
      if (vrVideoFull == null) {
        break missingId;
      }
      // The included layout's root is found by the include's id and then bound by its own class.
      // Any exception from that call propagates as is, instead of going through the throw below.
      IncluseVrVideoFullBinding binding_vrVideoFull = IncluseVrVideoFullBinding.bind(vrVideoFull);

      return new ActivityVrPreviewBinding((ConstraintLayout) rootView, surfaceView,
          binding_vrVideoFull);
    }
    // Reached only by a break, with missingId naming surfaceView or vrVideoFull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
