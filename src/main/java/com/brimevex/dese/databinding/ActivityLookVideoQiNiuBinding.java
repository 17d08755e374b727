/*
 * Binds the activity_look_video_qi_niu layout to one object. The layout is a FrameLayout root
 * containing an inner FrameLayout, an included sub-layout exposed as an IncludeLookVideoBinding,
 * and a PLVideoTextureView from the pili player library. inflate builds the layout and calls bind.
 * bind finds the views in the order flRoot, lookView, plVideoTextureView, binding the include as
 * soon as its root is found, and throws with the first missing field name.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.zhkate.fzzuxb.R;

public final class ActivityLookVideoQiNiuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout found by id under the root. It is a separate view from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout flRoot;

  /**
   * A nested binding for the included layout. Its own views are reached through its fields.
   */
  @NonNull
  public final IncludeLookVideoBinding lookView;

  @NonNull
  public final PLVideoTextureView plVideoTextureView;

  private ActivityLookVideoQiNiuBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull IncludeLookVideoBinding lookView,
      @NonNull PLVideoTextureView plVideoTextureView) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.lookView = lookView;
    this.plVideoTextureView = plVideoTextureView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookVideoQiNiuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_look_video_qi_niu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookVideoQiNiuBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.fl_root;
      FrameLayout flRoot = rootView.findViewById(id);
      if (flRoot == null) {
        missingId = "flRoot";
        break missingId;
      }

      id = R.id.look_view;
      View lookView = rootView.findViewById(id);
      if (lookView == null) {
        missingId = "lookView";
        break missingId;
      }
      // Bound before the video view is looked up. A missing pl_video_texture_view therefore fails
      // after this nested binding was made, and the exception names plVideoTextureView.
      IncludeLookVideoBinding binding_lookView = IncludeLookVideoBinding.bind(lookView);

      id = R.id.pl_video_texture_view;
      PLVideoTextureView plVideoTextureView = rootView.findViewById(id);
      if (plVideoTextureView == null) {
        missingId = "plVideoTextureView";
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast requires the root to be a
      // FrameLayout.
      return new ActivityLookVideoQiNiuBinding((FrameLayout) rootView, flRoot, binding_lookView,
          plVideoTextureView);
    }
    // missingId always holds a field name here, because only a break leads to this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
