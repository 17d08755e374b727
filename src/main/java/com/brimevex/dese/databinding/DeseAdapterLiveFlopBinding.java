/*
 * Wraps a ConstraintLayout item that holds one ImageView and three TextViews, so callers use typed
 * fields instead of repeated lookups. bind takes an already inflated view and resolves the four
 * children by ID in a fixed order. It stops at the first absent child and throws
 * NullPointerException naming it. The fields are final, so a binding keeps the views that were
 * found at bind time.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseAdapterLiveFlopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBlueBack;

  @NonNull
  public final TextView tvEditHint;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private DeseAdapterLiveFlopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBlueBack, @NonNull TextView tvEditHint, @NonNull TextView tvHint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBlueBack = ivBlueBack;
    this.tvEditHint = tvEditHint;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseAdapterLiveFlopBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.iv_blue_back;
      missingName = "ivBlueBack";
      ImageView ivBlueBack = rootView.findViewById(id);
      if (ivBlueBack == null) {
        break missingId;
      }

      id = R.id.tv_edit_hint;
      missingName = "tvEditHint";
      TextView tvEditHint = rootView.findViewById(id);
      if (tvEditHint == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      missingName = "tvHint";
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a root of the wrong type surfaces as
      // ClassCastException.
      return new DeseAdapterLiveFlopBinding((ConstraintLayout) rootView, ivBlueBack, tvEditHint,
          tvHint, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
