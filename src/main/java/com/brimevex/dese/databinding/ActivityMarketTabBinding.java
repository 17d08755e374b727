/*
 * Binds the activity_market_tab layout, exposing a MyTabLayout and a ViewPager from under a root
 * LinearLayout. inflate builds the tree and defers to bind. bind finds both children in order and
 * throws NullPointerException naming the first one absent, so a returned binding always holds
 * both.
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

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.MyTabLayout;

public final class ActivityMarketTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMarketTabBinding(@NonNull LinearLayout rootView,
      @NonNull MyTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so this always returns the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_market_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketTabBinding bind(@NonNull View rootView) {
    // The exception reports the binding field name of the first view that is missing.
    int id;
    String missingName;
    // The tab layout is looked up first, so if both IDs are absent the exception names tabLayout.
    missingId: {
      id = R.id.tab_layout;
      missingName = "tabLayout";
      MyTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      missingName = "viewPager";
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The cast still requires the root to be a
      // LinearLayout.
      return new ActivityMarketTabBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
