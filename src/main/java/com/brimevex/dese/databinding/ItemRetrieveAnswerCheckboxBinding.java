/*
 * Binds an inflated tree whose root is a LinearLayout to a list view and a title text view. The
 * only way in is the static bind method, which looks up both by ID, throws on the first one that
 * is absent, and wraps them with the root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemRetrieveAnswerCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field shares its name with its type. Java resolves each use by context, so RecyclerView in
   * a type position still means the class.
   */
  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final TextView tvAnswerTitle;

  private ItemRetrieveAnswerCheckboxBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull TextView tvAnswerTitle) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.tvAnswerTitle = tvAnswerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetrieveAnswerCheckboxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by field name.
    String missingName;
    // If R.id.RecyclerView is absent, the search stops at once and tv_answer_title is never
    // checked. The exception then names RecyclerView.
    missingId: {
      missingName = "RecyclerView";
      RecyclerView RecyclerView = rootView.findViewById(R.id.RecyclerView);
      if (RecyclerView == null) {
        break missingId;
      }

      missingName = "tvAnswerTitle";
      TextView tvAnswerTitle = rootView.findViewById(R.id.tv_answer_title);
      if (tvAnswerTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both lookups succeed. A root of another class
      // throws ClassCastException here.
      return new ItemRetrieveAnswerCheckboxBinding((LinearLayout) rootView, RecyclerView,
          tvAnswerTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
