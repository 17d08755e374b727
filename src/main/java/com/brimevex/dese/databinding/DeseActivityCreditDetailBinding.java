/*
 * Binds the dese_activity_credit_detail layout, whose root is itself an AbnerRecyclerView, and
 * holds one field of that same type. inflate creates the tree, and bind resolves the field by id
 * before building the binding.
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

public final class DeseActivityCreditDetailBinding implements ViewBinding {
  @NonNull
  private final AbnerRecyclerView rootView;

  @NonNull
  public final AbnerRecyclerView AbnerRecyclerView;

  private DeseActivityCreditDetailBinding(@NonNull AbnerRecyclerView rootView,
      @NonNull AbnerRecyclerView AbnerRecyclerView) {
    this.rootView = rootView;
    this.AbnerRecyclerView = AbnerRecyclerView;
  }

  @Override
  @NonNull
  public AbnerRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseActivityCreditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dese_activity_credit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseActivityCreditDetailBinding bind(@NonNull View rootView) {
    // Reports the binding field name of the first view that is missing.
    int id;
    String field;
    missingId: {
      // findViewById checks rootView before its children. If the root carries this id, the field
      // and getRoot refer to the same view; otherwise a nested view with the id is used.
      id = R.id.AbnerRecyclerView;
      field = "AbnerRecyclerView";
      AbnerRecyclerView AbnerRecyclerView = rootView.findViewById(id);
      if (AbnerRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not an AbnerRecyclerView, even when the
      // lookup found one deeper in the tree.
      return new DeseActivityCreditDetailBinding((AbnerRecyclerView) rootView, AbnerRecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(field));
  }
}
