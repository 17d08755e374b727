/*
 * Binds a list screen whose root is a `SwipeRefreshLayout` wrapping a `RefreshRecyclerView`.
 * `inflate` inflates the layout and hands its root to `bind`. `bind` finds both views by id,
 * throws `NullPointerException` naming the first one missing, and otherwise builds the binding.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;

public final class ActivitySwipeListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  /**
   * May be the same object as `rootView`; see the lookup in `bind`.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ActivitySwipeListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RefreshRecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not `parent`, because attach is false. When `attachToParent` is
    // true, `parent` must not be null.
    View root = inflater.inflate(R.layout.activity_swipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwipeListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.recycler_view;
      RefreshRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        missingId = "recyclerView";
        break missingId;
      }

      id = R.id.refresh_layout;
      // `findViewById` also checks the view it is called on. If the root itself carries the
      // `refresh_layout` id, this field and `rootView` refer to the same object.
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        missingId = "refreshLayout";
        break missingId;
      }

      // The cast runs after both lookups succeed. A root that is not a `SwipeRefreshLayout` throws
      // `ClassCastException` here.
      return new ActivitySwipeListBinding((SwipeRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    // A missing `recycler_view` gives "Missing required view with ID: recyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
