/*
 * Wraps the truth-or-dare history layout and gives typed access to its ConstraintLayout root and
 * five child views. Both inflate methods end in bind, which can also take a view inflated
 * elsewhere. bind looks up every child by id and builds the object only when all of them are
 * found, so no instance ever holds a null view.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;

public final class DeseWidgetTruthdareHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final AbnerRecyclerView truthDareRecyclerView;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller, and it passes only views it has already checked for null.
   */
  private DeseWidgetTruthdareHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlHistory,
      @NonNull AbnerRecyclerView truthDareRecyclerView, @NonNull TextView tvError,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlHistory = rlHistory;
    this.truthDareRecyclerView = truthDareRecyclerView;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseWidgetTruthdareHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseWidgetTruthdareHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root, which bind needs,
    // rather than the parent; the parent only supplies layout parameters. If attachToParent is
    // true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dese_widget_truthdare_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseWidgetTruthdareHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with the name of its field.
    String missingId;
    // Lookups run in field order and the first failure skips the rest; an absent R.id.rl_history
    // reports "rlHistory", the field name rather than the resource name.
    missingId: {
      missingId = "ivClose";
      ImageView ivClose = (ImageView) rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "rlHistory";
      RelativeLayout rlHistory = (RelativeLayout) rootView.findViewById(R.id.rl_history);
      if (rlHistory == null) {
        break missingId;
      }

      missingId = "truthDareRecyclerView";
      AbnerRecyclerView truthDareRecyclerView =
          (AbnerRecyclerView) rootView.findViewById(R.id.truthDareRecyclerView);
      if (truthDareRecyclerView == null) {
        break missingId;
      }

      missingId = "tvError";
      TextView tvError = (TextView) rootView.findViewById(R.id.tvError);
      if (tvError == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, and throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new DeseWidgetTruthdareHistoryBinding((ConstraintLayout) rootView, ivClose, rlHistory,
          truthDareRecyclerView, tvError, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
