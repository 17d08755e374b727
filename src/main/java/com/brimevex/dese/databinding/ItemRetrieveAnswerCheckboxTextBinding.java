/*
 * Binds an inflated tree whose root is a ConstraintLayout to one image view and one text view. The
 * static bind method looks both up by ID and throws on the first that is missing; otherwise it
 * wraps them with the root in a new instance.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemRetrieveAnswerCheckboxTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both child fields are final and come from lookups that bind has checked for null. A view of an
   * unrelated class under the same ID throws ClassCastException instead.
   */
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvValue;

  private ItemRetrieveAnswerCheckboxTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheck, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetrieveAnswerCheckboxTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by field name.
    String missingName;
    // If iv_check is absent, the block is left at once and the message names ivCheck. tv_value is
    // checked only after iv_check is found.
    missingId: {
      missingName = "ivCheck";
      ImageView ivCheck = rootView.findViewById(R.id.iv_check);
      if (ivCheck == null) {
        break missingId;
      }

      missingName = "tvValue";
      TextView tvValue = rootView.findViewById(R.id.tv_value);
      if (tvValue == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of the wrong class fails here rather
      // than in a lookup.
      return new ItemRetrieveAnswerCheckboxTextBinding((ConstraintLayout) rootView, ivCheck,
          tvValue);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
