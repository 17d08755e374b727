/*
 * Binds the fragment_search_room layout: a refreshable result list and a plain RecyclerView for
 * history under a RelativeLayout root. The inflate overloads produce the tree and hand its root to
 * bind. bind finds both lists in order and calls the private constructor only when both exist.
 * Otherwise it throws a NullPointerException naming the first one missing.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;

public final class FragmentSearchRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The result list uses the library's RefreshRecyclerView, while the history list is a plain
   * RecyclerView, so they offer different APIs.
   */
  @NonNull
  public final RefreshRecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  /**
   * Private, reached only from bind after both lookups succeeded.
   */
  private FragmentSearchRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull RefreshRecyclerView recyclerView, @NonNull RecyclerView recyclerViewHistory) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerViewHistory = recyclerViewHistory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not the parent, which keeps bind
    // searching the right tree.
    View root = inflater.inflate(R.layout.fragment_search_room, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null. The view is attached before bind, so
      // it stays attached even when bind fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRoomBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of its view so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.recycler_view;
      missingId = "recyclerView";
      RefreshRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_history;
      missingId = "recyclerViewHistory";
      // Looked up second, so if both lists are missing, the message names recyclerView.
      RecyclerView recyclerViewHistory = rootView.findViewById(id);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      // Requires a RelativeLayout root element; otherwise the cast throws ClassCastException.
      return new FragmentSearchRoomBinding((RelativeLayout) rootView, recyclerView,
          recyclerViewHistory);
    }
    // Reached only through a break; the message carries the field name stored just before the
    // lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
