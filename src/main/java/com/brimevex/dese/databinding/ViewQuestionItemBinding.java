/*
 * Binds a small layout with a ConstraintLayout root holding two images and one text view. bind
 * finds each child by id and fails with a NullPointerException naming the first absent field.
 * Otherwise it returns an immutable object whose getRoot is the cast root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ViewQuestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final ImageView ivSelectState;

  @NonNull
  public final TextView tvOption;

  private ViewQuestionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivResult,
      @NonNull ImageView ivSelectState, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.ivResult = ivResult;
    this.ivSelectState = ivSelectState;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionItemBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its field name.
    String missingId;
    missingView: {
      missingId = "ivResult";
      ImageView ivResult = rootView.findViewById(R.id.iv_result);
      if (ivResult == null) {
        break missingView;
      }

      missingId = "ivSelectState";
      ImageView ivSelectState = rootView.findViewById(R.id.iv_select_state);
      if (ivSelectState == null) {
        break missingView;
      }

      missingId = "tvOption";
      TextView tvOption = rootView.findViewById(R.id.tv_option);
      if (tvOption == null) {
        break missingView;
      }

      // The root is cast only here, after the three lookups, so a root that is not a
      // ConstraintLayout passes every check and then throws ClassCastException.
      return new ViewQuestionItemBinding((ConstraintLayout) rootView, ivResult, ivSelectState,
          tvOption);
    }
    // With iv_result present but iv_select_state absent, missingId is ivSelectState here, and the
    // tvOption lookup never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
