/*
 * Binds the dese_activity_carpriority layout, rooted at a NestedScrollView, to its single
 * RecyclerView. inflate creates the tree, and bind looks up the list by id, throwing a
 * NullPointerException named after the field if it is missing.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseActivityCarpriorityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The field shares its type's simple name. Java keeps type and variable names apart, so the
   * declaration compiles, but inside bind after the local is declared, a bare RecyclerView in an
   * expression refers to the variable.
   */
  @NonNull
  public final RecyclerView RecyclerView;

  private DeseActivityCarpriorityBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView RecyclerView) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseActivityCarpriorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dese_activity_carpriority, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseActivityCarpriorityBinding bind(@NonNull View rootView) {
    // Reports the binding field name of the first view that is missing.
    int id;
    String field;
    missingId: {
      id = R.id.RecyclerView;
      field = "RecyclerView";
      RecyclerView RecyclerView = rootView.findViewById(id);
      if (RecyclerView == null) {
        break missingId;
      }

      return new DeseActivityCarpriorityBinding((NestedScrollView) rootView, RecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(field));
  }
}
