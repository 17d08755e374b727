/*
 * Binds the dese_fragment_home_famous layout to two public final fields: a LinearLayout root
 * holding an AbnerRecyclerView and a ProgressLayout. Both inflate overloads create the tree and
 * delegate to bind. bind looks the two children up in order and returns the holder only when both
 * are present.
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

public final class DeseFragmentHomeFamousBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AbnerRecyclerView AbnerRecyclerView;

  @NonNull
  public final ProgressLayout progressLayout;

  private DeseFragmentHomeFamousBinding(@NonNull LinearLayout rootView,
      @NonNull AbnerRecyclerView AbnerRecyclerView, @NonNull ProgressLayout progressLayout) {
    this.rootView = rootView;
    this.AbnerRecyclerView = AbnerRecyclerView;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentHomeFamousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentHomeFamousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; a true attachToParent then adds it with addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dese_fragment_home_famous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentHomeFamousBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // The first lookup to return null ends the block, so missingId names it. With both children
      // absent, the message reads "Missing required view with ID: AbnerRecyclerView".
      id = R.id.AbnerRecyclerView;
      missingId = "AbnerRecyclerView";
      AbnerRecyclerView AbnerRecyclerView = (AbnerRecyclerView) rootView.findViewById(id);
      if (AbnerRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      missingId = "progressLayout";
      ProgressLayout progressLayout = (ProgressLayout) rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      // The LinearLayout cast on the root throws ClassCastException for any other root type.
      return new DeseFragmentHomeFamousBinding((LinearLayout) rootView, AbnerRecyclerView,
          progressLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
