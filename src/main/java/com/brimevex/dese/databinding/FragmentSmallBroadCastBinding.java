/*
 * Binds the fragment_small_broad_cast layout: a ProgressLayout and an AbnerRecyclerView list under
 * a LinearLayout root. The inflate overloads create the tree and pass it to bind. bind finds the
 * progress layout first, then the list, and builds the binding only when both exist. If either is
 * missing, it throws a NullPointerException naming it.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.ProgressLayout;

public final class FragmentSmallBroadCastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final AbnerRecyclerView recyclerView;

  /**
   * Only bind calls this, once both views were found.
   */
  private FragmentSmallBroadCastBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressLayout progressLayout, @NonNull AbnerRecyclerView recyclerView) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmallBroadCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmallBroadCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root rather than the parent;
    // attaching is handled separately.
    View root = inflater.inflate(R.layout.fragment_small_broad_cast, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true. Because this runs before bind, a
      // missing view leaves the inflated tree attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmallBroadCastBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of its view so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      // Both ids here are camel case, progressLayout and recyclerView, and must match the layout
      // file exactly.
      id = R.id.progressLayout;
      missingId = "progressLayout";
      ProgressLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingId = "recyclerView";
      AbnerRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; any other type throws ClassCastException.
      return new FragmentSmallBroadCastBinding((LinearLayout) rootView, progressLayout,
          recyclerView);
    }
    // With progressLayout present and recyclerView absent, missingId is "recyclerView" at the
    // break, so the message ends with it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
