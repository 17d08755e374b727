/*
 * Binds the dese_fragment_me_myachievement layout, whose root is itself a RecyclerView, and
 * exposes the RecyclerView found under the id recyclerviewv. inflate builds the tree from the
 * layout and calls bind, which makes the single lookup and wraps the result with the root.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseFragmentMeMyachievementBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerviewv;

  private DeseFragmentMeMyachievementBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerviewv) {
    this.rootView = rootView;
    this.recyclerviewv = recyclerviewv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentMeMyachievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentMeMyachievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dese_fragment_me_myachievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentMeMyachievementBinding bind(@NonNull View rootView) {
    // With only one view to find, a direct null check replaces the labeled block used in the other
    // bindings; the exception message has the same form.
    RecyclerView recyclerviewv = rootView.findViewById(R.id.recyclerviewv);
    if (recyclerviewv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("recyclerviewv"));
    }

    // The cast requires the root passed in to be a RecyclerView, otherwise it throws
    // ClassCastException.
    return new DeseFragmentMeMyachievementBinding((RecyclerView) rootView, recyclerviewv);
  }
}
