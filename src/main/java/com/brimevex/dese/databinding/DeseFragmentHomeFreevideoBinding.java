/*
 * Binds the dese_fragment_home_freevideo layout to typed fields: a RelativeLayout root with an
 * AbnerRecyclerView and a NestedProgressLayout. The inflate overloads build the view tree and pass
 * it to bind. bind requires both children and throws if either is missing, naming the first absent
 * one. A returned binding therefore always has both fields set.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.NestedProgressLayout;

public final class DeseFragmentHomeFreevideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AbnerRecyclerView AbnerRecyclerView;

  /**
   * Typed as NestedProgressLayout, so the view under this id must be of that class; any other view
   * type makes bind throw ClassCastException.
   */
  @NonNull
  public final NestedProgressLayout progressLayout;

  private DeseFragmentHomeFreevideoBinding(@NonNull RelativeLayout rootView,
      @NonNull AbnerRecyclerView AbnerRecyclerView, @NonNull NestedProgressLayout progressLayout) {
    this.rootView = rootView;
    this.AbnerRecyclerView = AbnerRecyclerView;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentHomeFreevideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root receives no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentHomeFreevideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dese_fragment_home_freevideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentHomeFreevideoBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.AbnerRecyclerView;
      missingId = "AbnerRecyclerView";
      AbnerRecyclerView AbnerRecyclerView = (AbnerRecyclerView) rootView.findViewById(id);
      if (AbnerRecyclerView == null) {
        break missingId;
      }

      // Reached only after the AbnerRecyclerView lookup succeeded; a null here reports
      // progressLayout.
      id = R.id.progressLayout;
      missingId = "progressLayout";
      NestedProgressLayout progressLayout = (NestedProgressLayout) rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      return new DeseFragmentHomeFreevideoBinding((RelativeLayout) rootView, AbnerRecyclerView,
          progressLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
