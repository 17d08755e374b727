/*
 * Inflates a layout whose root is a LinearLayout, looks up a recycler view and a progress layout
 * inside it, and holds all three as final fields. Both inflate overloads end in bind, which does
 * every lookup and either returns a fully populated binding or throws, so no field is ever null
 * once an instance exists.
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

public final class DeseFragmentRecommenFansBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AbnerRecyclerView AbnerRecyclerView;

  @NonNull
  public final ProgressLayout progressLayout;

  private DeseFragmentRecommenFansBinding(@NonNull LinearLayout rootView,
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
  public static DeseFragmentRecommenFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentRecommenFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned View is the inflated layout itself rather
    // than the parent that LayoutInflater returns when attaching; a non-null parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.dese_fragment_recommen_fans, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentRecommenFansBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing one can be reported.
    int id;
    String name;
    missingId: {
      id = R.id.AbnerRecyclerView;
      name = "AbnerRecyclerView";
      // The local shares its name with its class; Java keeps type and variable names apart, so the
      // declaration still resolves.
      AbnerRecyclerView AbnerRecyclerView = rootView.findViewById(id);
      if (AbnerRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      name = "progressLayout";
      ProgressLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      return new DeseFragmentRecommenFansBinding((LinearLayout) rootView, AbnerRecyclerView,
          progressLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
