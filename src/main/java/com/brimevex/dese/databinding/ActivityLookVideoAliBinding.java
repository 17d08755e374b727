/*
 * Binds the activity_look_video_ali layout, a FrameLayout holding a SurfaceView and an included
 * sub-layout, to one object. The included part is exposed as its own IncludeLookVideoBinding, not
 * as a plain view. inflate builds the layout and calls bind. bind finds the included root first,
 * binds it, then finds the SurfaceView, and throws with the field name if either lookup finds
 * nothing.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityLookVideoAliBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding over the included layout, so its views are reached as lookView's fields.
   */
  @NonNull
  public final IncludeLookVideoBinding lookView;

  @NonNull
  public final SurfaceView surfaceView;

  private ActivityLookVideoAliBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeLookVideoBinding lookView, @NonNull SurfaceView surfaceView) {
    this.rootView = rootView;
    this.lookView = lookView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookVideoAliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_look_video_ali, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookVideoAliBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.look_view;
      View lookView = rootView.findViewById(id);
      if (lookView == null) {
        missingId = "lookView";
        break missingId;
      }
      // The include is bound as soon as its root is found, before the SurfaceView lookup. If
      // surface_view is then missing, this nested binding is dropped and the exception names
      // surfaceView.
      IncludeLookVideoBinding binding_lookView = IncludeLookVideoBinding.bind(lookView);

      id = R.id.surface_view;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        missingId = "surfaceView";
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new ActivityLookVideoAliBinding((FrameLayout) rootView, binding_lookView, surfaceView);
    }
    // Only a break reaches this line, so missingId is always set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
