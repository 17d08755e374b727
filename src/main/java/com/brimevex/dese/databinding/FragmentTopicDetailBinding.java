/*
 * Binds the fragment_topic_detail layout to typed, final fields, so callers reach its app bar,
 * image views, refreshable list and text views without looking each one up again. Callers either
 * call inflate, which builds the tree and passes it to bind, or give an already inflated tree
 * straight to bind. bind looks up eleven required views by id in a fixed order and builds the
 * holder only when all of them are found. Otherwise it throws an exception that names the first
 * view it could not find.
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

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;
import com.brimevex.dese.widget.StretchTextView;

public final class FragmentTopicDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final RoundImageView ivIcon;

  @NonNull
  public final ImageView ivScrollTop;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final StretchTextView tvDesc;

  @NonNull
  public final TextView tvDescSpace;

  @NonNull
  public final TextView tvHottest;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNewest;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentTopicDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivFilter,
      @NonNull RoundImageView ivIcon, @NonNull ImageView ivScrollTop,
      @NonNull RefreshRecyclerView recyclerView, @NonNull TextView tvCount,
      @NonNull StretchTextView tvDesc, @NonNull TextView tvDescSpace, @NonNull TextView tvHottest,
      @NonNull TextView tvName, @NonNull TextView tvNewest) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivFilter = ivFilter;
    this.ivIcon = ivIcon;
    this.ivScrollTop = ivScrollTop;
    this.recyclerView = recyclerView;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvDescSpace = tvDescSpace;
    this.tvHottest = tvHottest;
    this.tvName = tvName;
    this.tvNewest = tvNewest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so use the three-argument
    // form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from it
    // while the next step attaches the view itself, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_topic_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicDetailBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, reported in the exception.
    String missingId;
    // Each break skips the return and lands on the throw below, carrying the name assigned just
    // before it; for example, if app_bar_layout and iv_filter resolve but iv_icon does not, the
    // message ends in "ivIcon".
    missingId: {
      missingId = "appBarLayout";
      AppBarLayout appBarLayout = rootView.findViewById(R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      missingId = "ivFilter";
      ImageView ivFilter = rootView.findViewById(R.id.iv_filter);
      if (ivFilter == null) {
        break missingId;
      }

      missingId = "ivIcon";
      RoundImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "ivScrollTop";
      ImageView ivScrollTop = rootView.findViewById(R.id.iv_scroll_top);
      if (ivScrollTop == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvCount";
      TextView tvCount = rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      missingId = "tvDesc";
      StretchTextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvDescSpace";
      TextView tvDescSpace = rootView.findViewById(R.id.tv_desc_space);
      if (tvDescSpace == null) {
        break missingId;
      }

      missingId = "tvHottest";
      TextView tvHottest = rootView.findViewById(R.id.tv_hottest);
      if (tvHottest == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      missingId = "tvNewest";
      TextView tvNewest = rootView.findViewById(R.id.tv_newest);
      if (tvNewest == null) {
        break missingId;
      }

      // The root of the layout must be a ConstraintLayout, because any other root type fails this
      // cast with ClassCastException instead of the missing-view error.
      return new FragmentTopicDetailBinding((ConstraintLayout) rootView, appBarLayout, ivFilter,
          ivIcon, ivScrollTop, recyclerView, tvCount, tvDesc, tvDescSpace, tvHottest, tvName,
          tvNewest);
    }
    // This line runs only after a break, and the message uses the field name, not the resource
    // name, for example "tvDescSpace" for R.id.tv_desc_space.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
