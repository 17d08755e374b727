/*
 * Inflates a layout with a ConstraintLayout root holding an ImageView and a RefreshRecyclerView,
 * both required. inflate inflates unattached, optionally adds the root to the parent, then calls
 * bind. bind resolves the ImageView first and the list second, throws for the first one that is
 * absent, and wraps the results in an immutable holder.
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

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;

public final class FragmentPersonProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToTop;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  private FragmentPersonProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivToTop, @NonNull RefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivToTop = ivToTop;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_person_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also works on a view inflated elsewhere. findViewById searches rootView itself and its
   * descendants, so any tree containing both ids binds, provided its root is a ConstraintLayout.
   */
  @NonNull
  public static FragmentPersonProductBinding bind(@NonNull View rootView) {
    String missingName;
    missingId: {
      missingName = "ivToTop";
      ImageView ivToTop = rootView.findViewById(R.id.iv_to_top);
      if (ivToTop == null) {
        break missingId;
      }

      missingName = "recyclerView";
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentPersonProductBinding((ConstraintLayout) rootView, ivToTop, recyclerView);
    }
    // Reached only through a break, when missingName holds the last name assigned. For example, it
    // is "recyclerView" when iv_to_top was found but recycler_view was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
