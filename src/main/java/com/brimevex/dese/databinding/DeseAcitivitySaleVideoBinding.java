/*
 * Binds the dese_acitivity_sale_video layout, rooted at a LinearLayout, to an app bar, a
 * collapsing toolbar layout, two LinearLayouts, a TabLayout, a hint TextView and a ViewPager.
 * inflate creates the tree and hands it to bind. bind resolves the seven views by id in field
 * order and builds the binding only when all exist. Otherwise it throws a NullPointerException
 * naming the first missing field.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zhkate.fzzuxb.R;

public final class DeseAcitivitySaleVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final LinearLayout llTab;

  /**
   * No link between tabs and viewPager is set up in this class; both are only held as references.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final ViewPager viewPager;

  private DeseAcitivitySaleVideoBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout llBg, @NonNull LinearLayout llTab,
      @NonNull TabLayout tabs, @NonNull CollapsingToolbarLayout toolbarLayout,
      @NonNull TextView tvHint, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.llBg = llBg;
    this.llTab = llTab;
    this.tabs = tabs;
    this.toolbarLayout = toolbarLayout;
    this.tvHint = tvHint;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only supplies layout params during inflation. It is changed only when
   * attachToParent is true, and in that case it must not be null, since addView is called on it.
   */
  @NonNull
  public static DeseAcitivitySaleVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dese_acitivity_sale_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseAcitivitySaleVideoBinding bind(@NonNull View rootView) {
    // Reports the binding field name of the first view that is missing.
    int id;
    String field;
    missingId: {
      // Lookup order follows field order, so when several ids are absent, only the earliest is
      // reported, starting with app_bar.
      id = R.id.app_bar;
      field = "appBar";
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.llBg;
      field = "llBg";
      LinearLayout llBg = rootView.findViewById(id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.llTab;
      field = "llTab";
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      // findViewById returns the first match in a depth-first search from the root. If the same id
      // appears twice in the tree, tree order decides which view is bound.
      id = R.id.tabs;
      field = "tabs";
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      field = "toolbarLayout";
      CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvHint;
      field = "tvHint";
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.viewPager;
      field = "viewPager";
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a wrong root class is reported only after every
      // lookup has succeeded.
      return new DeseAcitivitySaleVideoBinding((LinearLayout) rootView, appBar, llBg, llTab, tabs,
          toolbarLayout, tvHint, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(field));
  }
}
