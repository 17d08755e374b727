/*
 * Inflates or binds the view_drop_down_menu layout under a LinearLayout root. It exposes a
 * FrameLayout, an inner LinearLayout, a RecyclerView, a RefreshRecyclerView, a ProgressLayout and
 * a plain View. Only the three-argument inflate exists, so callers always choose a parent and
 * whether to attach. It inflates detached and hands the root to bind, which resolves the six views
 * in order and throws a NullPointerException for the first missing ID.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.ProgressLayout;

public final class ViewDropDownMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOption;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final RecyclerView recyclerViewHistory;

  @NonNull
  public final RefreshRecyclerView recyclerViewResult;

  @NonNull
  public final ProgressLayout rlProgress;

  @NonNull
  public final View viewMask;

  private ViewDropDownMenuBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flOption, @NonNull LinearLayout llMenu,
      @NonNull RecyclerView recyclerViewHistory,
      @NonNull RefreshRecyclerView recyclerViewResult, @NonNull ProgressLayout rlProgress,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.flOption = flOption;
    this.llMenu = llMenu;
    this.recyclerViewHistory = recyclerViewHistory;
    this.recyclerViewResult = recyclerViewResult;
    this.rlProgress = rlProgress;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDropDownMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the inflated root as the return value, so bind sees the
    // layout's own root. The parent, if any, only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.view_drop_down_menu, parent, false);
    // A true flag needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDropDownMenuBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups stop at the first null. For instance, a layout lacking rl_progress gives "Missing
    // required view with ID: rlProgress", and view_mask is never checked.
    missingId: {
      missingId = "flOption";
      FrameLayout flOption = rootView.findViewById(R.id.fl_option);
      if (flOption == null) {
        break missingId;
      }

      missingId = "llMenu";
      LinearLayout llMenu = rootView.findViewById(R.id.ll_menu);
      if (llMenu == null) {
        break missingId;
      }

      missingId = "recyclerViewHistory";
      RecyclerView recyclerViewHistory = rootView.findViewById(R.id.recycler_view_history);
      if (recyclerViewHistory == null) {
        break missingId;
      }

      missingId = "recyclerViewResult";
      // findViewById's result is cast to the declared type on assignment. A view at
      // recycler_view_result that is not a RefreshRecyclerView throws ClassCastException here
      // rather than reaching the null check.
      RefreshRecyclerView recyclerViewResult = rootView.findViewById(R.id.recycler_view_result);
      if (recyclerViewResult == null) {
        break missingId;
      }

      missingId = "rlProgress";
      ProgressLayout rlProgress = rootView.findViewById(R.id.rl_progress);
      if (rlProgress == null) {
        break missingId;
      }

      missingId = "viewMask";
      View viewMask = rootView.findViewById(R.id.view_mask);
      if (viewMask == null) {
        break missingId;
      }

      return new ViewDropDownMenuBinding((LinearLayout) rootView, flOption, llMenu,
          recyclerViewHistory, recyclerViewResult, rlProgress, viewMask);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
