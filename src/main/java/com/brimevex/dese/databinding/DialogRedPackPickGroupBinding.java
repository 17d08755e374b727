/*
 * Inflates the red-pack group picker dialog layout and binds a RefreshRecyclerView and a TitleView
 * to public final fields. The path runs from either inflate overload to bind, which resolves
 * recycler_view and then title_view before calling the private constructor. A missing ID stops
 * bind with a NullPointerException naming the field. The root is a LinearLayout, cast without a
 * check.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.TitleView;

public final class DialogRedPackPickGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  /**
   * Found under title_view, unlike the list dialog, which uses view_title; the layout must use
   * this exact ID.
   */
  @NonNull
  public final TitleView titleView;

  /**
   * Private, so instances come only from bind, after both lookups have succeeded.
   */
  private DialogRedPackPickGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RefreshRecyclerView recyclerView, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedPackPickGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPackPickGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so inflate returns the root itself for bind. parent, if given,
    // only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.dialog_red_pack_pick_group, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPackPickGroupBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found, for the error message.
    String missingId;
    // The lookups run in a fixed order; for example, with both IDs missing, only recyclerView is
    // reported.
    missingId: {
      missingId = "recyclerView";
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "titleView";
      TitleView titleView = rootView.findViewById(R.id.title_view);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogRedPackPickGroupBinding((LinearLayout) rootView, recyclerView, titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
