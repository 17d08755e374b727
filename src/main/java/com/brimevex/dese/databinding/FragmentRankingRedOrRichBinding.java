/*
 * Binds the fragment_ranking_red_or_rich layout: a TabLayout and a RefreshRecyclerView list under
 * a LinearLayout root. The inflate overloads produce that tree and delegate to bind. bind finds
 * the list first, then the tabs, and throws a NullPointerException naming the first one missing.
 * Only when both are present does it call the private constructor, so neither public field is ever
 * null.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.zhkate.fzzuxb.R;

public final class FragmentRankingRedOrRichBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, called only by bind once both views are in hand.
   */
  private FragmentRankingRedOrRichBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshRecyclerView recyclerView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingRedOrRichBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingRedOrRichBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than the parent, which is
    // the tree bind must search.
    View root = inflater.inflate(R.layout.fragment_ranking_red_or_rich, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent. The add precedes bind, so a later lookup
      // failure leaves the view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingRedOrRichBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of its view so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.recycler_view;
      missingId = "recyclerView";
      // The list is looked up before the tabs, so if both are missing the message names
      // recyclerView.
      RefreshRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      missingId = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type throws ClassCastException.
      return new FragmentRankingRedOrRichBinding((LinearLayout) rootView, recyclerView, tabLayout);
    }
    // Reached only by breaking out of the labelled block; missingId then holds the name set just
    // before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
