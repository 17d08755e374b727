/*
 * Binds the fragment_find_root layout, a ConstraintLayout root with two icons, a tab layout, a
 * text view and a ViewPager, to final fields. inflate builds the tree and passes it to bind, which
 * looks up each view in turn and throws on the first one missing, so an instance exists only when
 * all of them were found.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.MyTabLayout;

public final class FragmentFindRootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MyTabLayout tabLayout;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final ViewPager viewPager;

  private FragmentFindRootBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLabel,
      @NonNull ImageView ivSearch, @NonNull MyTabLayout tabLayout,
      @NonNull TextView tvAttention, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.ivSearch = ivSearch;
    this.tabLayout = tabLayout;
    this.tvAttention = tvAttention;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root for bind; attaching, when
    // requested, happens through addView on a non-null parent.
    View root = inflater.inflate(R.layout.fragment_find_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindRootBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its field name in missingId; a null result breaks out so the throw
    // below reports that name.
    missingId: {
      missingId = "ivLabel";
      ImageView ivLabel = rootView.findViewById(R.id.iv_label);
      if (ivLabel == null) {
        break missingId;
      }

      missingId = "ivSearch";
      ImageView ivSearch = rootView.findViewById(R.id.iv_search);
      if (ivSearch == null) {
        break missingId;
      }

      missingId = "tabLayout";
      // The tab layout is the project's MyTabLayout type; the layout must declare that class (or a
      // subclass) under this ID for the typed lookup to work.
      MyTabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tvAttention";
      TextView tvAttention = rootView.findViewById(R.id.tv_attention);
      if (tvAttention == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all five lookups returned views; the cast requires the layout's root to
      // be a ConstraintLayout.
      return new FragmentFindRootBinding((ConstraintLayout) rootView, ivLabel, ivSearch, tabLayout,
          tvAttention, viewPager);
    }
    // The message joins the fixed prefix and the recorded field name, e.g. "Missing required view
    // with ID: tabLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
