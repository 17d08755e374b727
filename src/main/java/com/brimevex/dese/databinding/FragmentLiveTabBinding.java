/*
 * Binds the live tab layout, giving typed access to two image views, the app's MyTabLayout and a
 * ViewPager under a ConstraintLayout root. Both inflate overloads inflate without attaching and
 * let the caller's flag decide whether to add the root to the parent. They then pass the root to
 * bind. bind looks up the four children in declaration order and throws a NullPointerException
 * naming the first absent one, so callers never receive a partly filled binding.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.MyTabLayout;

public final class FragmentLiveTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MyTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentLiveTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFilter,
      @NonNull ImageView ivSearch, @NonNull MyTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivFilter = ivFilter;
    this.ivSearch = ivSearch;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; addView below does
    // the attaching and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_live_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveTabBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // Each name is assigned before its lookup, so a break carries the field name of the view just
    // missed, such as "tabLayout" for a missing R.id.tab_layout.
    missingId: {
      missingId = "ivFilter";
      ImageView ivFilter = (ImageView) rootView.findViewById(R.id.iv_filter);
      if (ivFilter == null) {
        break missingId;
      }

      missingId = "ivSearch";
      ImageView ivSearch = (ImageView) rootView.findViewById(R.id.iv_search);
      if (ivSearch == null) {
        break missingId;
      }

      missingId = "tabLayout";
      MyTabLayout tabLayout = (MyTabLayout) rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when the layout's root is not a
      // ConstraintLayout.
      return new FragmentLiveTabBinding((ConstraintLayout) rootView, ivFilter, ivSearch, tabLayout,
          viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
