/*
 * Gives typed references to the views of the activity_main layout, so callers avoid repeated
 * lookups. inflate builds the view tree from the layout resource and hands its root to bind. bind
 * looks up each required child by id and either returns a filled binding or throws, naming the
 * first view it could not find. getRoot returns that same root, a RelativeLayout.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.TabGroup;
import com.brimevex.dese.widget.TabItemView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final TabItemView tabCenter;

  @NonNull
  public final TabGroup tabGroup;

  @NonNull
  public final ProgressBar uploadProgress;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flFragment,
      @NonNull TabItemView tabCenter, @NonNull TabGroup tabGroup,
      @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.flFragment = flFragment;
    this.tabCenter = tabCenter;
    this.tabGroup = tabGroup;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params without adding the view,
    // so the add below happens only when asked; parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its field name in missingId, so a break leaves the name of the
    // view that came back null.
    missingId: {
      missingId = "flFragment";
      FrameLayout flFragment = (FrameLayout) rootView.findViewById(R.id.flFragment);
      if (flFragment == null) {
        break missingId;
      }

      missingId = "tabCenter";
      TabItemView tabCenter = (TabItemView) rootView.findViewById(R.id.tab_center);
      if (tabCenter == null) {
        break missingId;
      }

      missingId = "tabGroup";
      TabGroup tabGroup = (TabGroup) rootView.findViewById(R.id.tab_group);
      if (tabGroup == null) {
        break missingId;
      }

      missingId = "uploadProgress";
      ProgressBar uploadProgress = (ProgressBar) rootView.findViewById(R.id.upload_progress);
      if (uploadProgress == null) {
        break missingId;
      }

      // The root itself is cast to RelativeLayout, so a root of another type fails with
      // ClassCastException rather than the message below.
      return new ActivityMainBinding((RelativeLayout) rootView, flFragment, tabCenter, tabGroup,
          uploadProgress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
