/*
 * Inflates a layout rooted in a RelativeLayout and exposes two required children: a
 * ConstraintLayout found under cl_empty and a RefreshRecyclerView. inflate delegates to bind,
 * which resolves the children in a fixed order. bind either returns the filled holder or throws,
 * naming the first child it could not find.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;

public final class FragmentMyTreasureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  private FragmentMyTreasureBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull RefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyTreasureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent-derived layout params, and it is left
    // detached from any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTreasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_treasure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTreasureBinding bind(@NonNull View rootView) {
    String missingName;
    missingId: {
      // missingName is set before each lookup so that the break reports the field name rather than
      // the resource name. For example, a layout lacking cl_empty throws with the message "Missing
      // required view with ID: clEmpty".
      missingName = "clEmpty";
      ConstraintLayout clEmpty = rootView.findViewById(R.id.cl_empty);
      if (clEmpty == null) {
        break missingId;
      }

      missingName = "recyclerView";
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentMyTreasureBinding((RelativeLayout) rootView, clEmpty, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
