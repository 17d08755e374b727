/*
 * Binds the fragment_ranking_hot_tab layout: a TabLayout and a FrameLayout container under a
 * LinearLayout root. The inflate overloads inflate that layout and pass the root to bind. bind
 * looks up both children in order, and if either is missing it throws a NullPointerException
 * naming it, so the private constructor only ever receives non-null views.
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

public final class FragmentRankingHotTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flHome;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Reached only from bind after both lookups succeeded.
   */
  private FragmentRankingHotTabBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flHome, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.flHome = flHome;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingHotTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingHotTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout root; attaching, if
    // requested, happens separately below.
    View root = inflater.inflate(R.layout.fragment_ranking_hot_tab, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here. The view is attached before bind, so it
      // stays attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingHotTabBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of its view so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      // This id is camel case, flHome, while tab_layout is snake case; each must match its layout
      // id exactly.
      id = R.id.flHome;
      missingId = "flHome";
      FrameLayout flHome = rootView.findViewById(id);
      if (flHome == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, or the cast throws ClassCastException.
      return new FragmentRankingHotTabBinding((LinearLayout) rootView, flHome, tabLayout);
    }
    // For example, if tab_layout is absent but flHome exists, missingId is "tabLayout" at the
    // break, and that is what the message shows.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
