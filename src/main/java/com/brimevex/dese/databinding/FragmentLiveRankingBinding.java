/*
 * Binds the live ranking layout, a LinearLayout root holding a TabLayout and a ViewPager. inflate
 * always inflates without attaching, adds the root to the parent itself when asked, then calls
 * bind. bind resolves both children in a fixed order and throws on the first one it cannot find,
 * so a returned binding always has both views.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zhkate.fzzuxb.R;

public final class FragmentLiveRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager vpRank;

  private FragmentLiveRankingBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
      @NonNull ViewPager vpRank) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.vpRank = vpRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind needs; a
    // null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.fragment_live_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveRankingBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // missingId is set before each lookup, so breaking out reports the view just missed: if tabs
    // exists but vp_rank does not, the message ends in "vpRank".
    missingId: {
      missingId = "tabs";
      TabLayout tabs = (TabLayout) rootView.findViewById(R.id.tabs);
      if (tabs == null) {
        break missingId;
      }

      missingId = "vpRank";
      ViewPager vpRank = (ViewPager) rootView.findViewById(R.id.vp_rank);
      if (vpRank == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentLiveRankingBinding((LinearLayout) rootView, tabs, vpRank);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
