/*
 * Binds the activity_my_treasure_order layout, a LinearLayout root holding a FrameLayout and a
 * Material TabLayout. inflate forwards the inflated root to bind, which looks up fl_fragment and
 * then tab_layout and throws a NullPointerException naming the first one missing.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.zhkate.fzzuxb.R;

public final class ActivityMyTreasureOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up before tabLayout, so when both are missing the error names flFragment.
   */
  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityMyTreasureOrderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flFragment, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.flFragment = flFragment;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyTreasureOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is added below only when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_my_treasure_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyTreasureOrderBinding bind(@NonNull View rootView) {
    // Each lookup that fails records the field name and leaves the block to throw below.
    int id;
    String missingId;
    missingId: {
      id = R.id.fl_fragment;
      FrameLayout flFragment = (FrameLayout) rootView.findViewById(id);
      if (flFragment == null) {
        missingId = "flFragment";
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        missingId = "tabLayout";
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups, so a wrong root type throws a
      // ClassCastException only once both children are found.
      return new ActivityMyTreasureOrderBinding((LinearLayout) rootView, flFragment, tabLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
