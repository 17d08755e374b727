/*
 * Gives typed access to the nine views in the activity_search layout: a text input, two image
 * views, two relative layouts, a spacer, a TabLayout, a ViewPager and a background view. inflate
 * builds that layout and passes its root to bind. bind resolves each id in field order and passes
 * the results to the private constructor, or throws as soon as one is absent. The binding only
 * holds references and sets up no listeners or adapters, so wiring such as connecting tabLayout to
 * viewPager has to be done by the caller.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zhkate.fzzuxb.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlClear;

  @NonNull
  public final Space spaceTitle;

  /**
   * TabLayout comes from the Material Components library, and ViewPager is the androidx one; the
   * binding imposes no link between them.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewSearchBg;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView ivClear, @NonNull ImageView ivSearch, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlClear, @NonNull Space spaceTitle, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager, @NonNull View viewSearchBg) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.rlBack = rlBack;
    this.rlClear = rlClear;
    this.spaceTitle = spaceTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.viewSearchBg = viewSearchBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the root's layout params; the
    // addView call below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      // Each step records the id, looks it up in rootView and its descendants, and breaks out of
      // the labeled block on null. A view with a matching id but another class raises
      // ClassCastException on assignment instead.
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        missingName = "etInput";
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        missingName = "ivClear";
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        missingName = "ivSearch";
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        missingName = "rlBack";
        break missingId;
      }

      id = R.id.rl_clear;
      RelativeLayout rlClear = rootView.findViewById(id);
      if (rlClear == null) {
        missingName = "rlClear";
        break missingId;
      }

      id = R.id.space_title;
      Space spaceTitle = rootView.findViewById(id);
      if (spaceTitle == null) {
        missingName = "spaceTitle";
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        missingName = "tabLayout";
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        missingName = "viewPager";
        break missingId;
      }

      id = R.id.view_search_bg;
      View viewSearchBg = rootView.findViewById(id);
      if (viewSearchBg == null) {
        missingName = "viewSearchBg";
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException otherwise, but only
      // after all nine lookups have passed.
      return new ActivitySearchBinding((ConstraintLayout) rootView, etInput, ivClear, ivSearch,
          rlBack, rlClear, spaceTitle, tabLayout, viewPager, viewSearchBg);
    }
    // Example: a layout lacking tab_layout reports "Missing required view with ID: tabLayout", and
    // view_pager and view_search_bg are not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
