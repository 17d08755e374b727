/*
 * Inflates a layout whose root is a NestedScrollView and exposes a RecyclerView and a
 * RelativeLayout found inside it. inflate only creates the view tree and defers to bind, which
 * fails on the first missing child instead of returning a partial binding.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseFragmentSettingAccountChangeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recyclerviewv;

  @NonNull
  public final RelativeLayout rlAccountChange;

  private DeseFragmentSettingAccountChangeBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerviewv, @NonNull RelativeLayout rlAccountChange) {
    this.rootView = rootView;
    this.recyclerviewv = recyclerviewv;
    this.rlAccountChange = rlAccountChange;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentSettingAccountChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentSettingAccountChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dese_fragment_setting_account_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentSettingAccountChangeBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing one can be reported.
    int id;
    String name;
    // The label marks the block that break leaves. Reaching its end without returning means a
    // lookup failed, so control falls to the throw with name still set to that view. For example,
    // a layout lacking rlAccountChange yields "Missing required view with ID: rlAccountChange".
    missingId: {
      id = R.id.recyclerviewv;
      name = "recyclerviewv";
      RecyclerView recyclerviewv = rootView.findViewById(id);
      if (recyclerviewv == null) {
        break missingId;
      }

      id = R.id.rlAccountChange;
      name = "rlAccountChange";
      RelativeLayout rlAccountChange = rootView.findViewById(id);
      if (rlAccountChange == null) {
        break missingId;
      }

      // The cast comes last, after every child is found; a root that is not a NestedScrollView
      // throws ClassCastException, not the missing-view error.
      return new DeseFragmentSettingAccountChangeBinding((NestedScrollView) rootView, recyclerviewv,
          rlAccountChange);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
