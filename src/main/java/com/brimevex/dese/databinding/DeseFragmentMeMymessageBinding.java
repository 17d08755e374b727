/*
 * Binds the dese_fragment_me_mymessage layout, whose root is a ProgressLayout, and exposes the
 * AbnerRecyclerView and the ProgressLayout found under the id progressLayout. inflate builds the
 * tree and calls bind. bind checks both ids in order, throws a NullPointerException naming the
 * first absent one, and otherwise stores both views together with the root.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.ProgressLayout;

public final class DeseFragmentMeMymessageBinding implements ViewBinding {
  @NonNull
  private final ProgressLayout rootView;

  @NonNull
  public final AbnerRecyclerView AbnerRecyclerView;

  @NonNull
  public final ProgressLayout progressLayout;

  private DeseFragmentMeMymessageBinding(@NonNull ProgressLayout rootView,
      @NonNull AbnerRecyclerView AbnerRecyclerView, @NonNull ProgressLayout progressLayout) {
    this.rootView = rootView;
    this.AbnerRecyclerView = AbnerRecyclerView;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public ProgressLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentMeMymessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false so that the method returns the layout's root
   * and not the parent. Attaching is done by hand afterwards, which needs a non-null parent.
   */
  @NonNull
  public static DeseFragmentMeMymessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dese_fragment_me_mymessage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentMeMymessageBinding bind(@NonNull View rootView) {
    // Each name is stored before its lookup, so a break names exactly the view that came back
    // null; when AbnerRecyclerView is absent, progressLayout is never searched.
    String missingId;
    missingId: {
      missingId = "AbnerRecyclerView";
      AbnerRecyclerView AbnerRecyclerView = rootView.findViewById(R.id.AbnerRecyclerView);
      if (AbnerRecyclerView == null) {
        break missingId;
      }

      missingId = "progressLayout";
      ProgressLayout progressLayout = rootView.findViewById(R.id.progressLayout);
      if (progressLayout == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast throws ClassCastException unless the root passed in is a
      // ProgressLayout.
      return new DeseFragmentMeMymessageBinding((ProgressLayout) rootView, AbnerRecyclerView,
          progressLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
