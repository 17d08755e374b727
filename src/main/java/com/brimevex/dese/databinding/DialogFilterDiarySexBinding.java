/*
 * Holds the views of the dialog_filter_diary_sex layout: a FrameLayout root, a confirm text, three
 * numbered option texts plus an all option, a reset text and a divider view. Either inflate
 * overload creates the tree and calls bind. bind runs seven lookups in a set order and stops at
 * the first failure. Only a fully resolved tree reaches the private constructor, so every public
 * field is non-null for the life of the holder.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogFilterDiarySexBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOption1;

  @NonNull
  public final TextView tvOption2;

  @NonNull
  public final TextView tvOption3;

  @NonNull
  public final TextView tvOptionAll;

  @NonNull
  public final TextView tvReset;

  /**
   * Typed as plain View, so any view class under view_line_reset satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View viewLineReset;

  /**
   * Called only from bind after all seven lookups returned non-null views.
   */
  private DialogFilterDiarySexBinding(@NonNull FrameLayout rootView, @NonNull TextView tvConfirm,
      @NonNull TextView tvOption1, @NonNull TextView tvOption2, @NonNull TextView tvOption3,
      @NonNull TextView tvOptionAll, @NonNull TextView tvReset, @NonNull View viewLineReset) {
    this.rootView = rootView;
    this.tvConfirm = tvConfirm;
    this.tvOption1 = tvOption1;
    this.tvOption2 = tvOption2;
    this.tvOption3 = tvOption3;
    this.tvOptionAll = tvOptionAll;
    this.tvReset = tvReset;
    this.viewLineReset = viewLineReset;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterDiarySexBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached and without
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterDiarySexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the FrameLayout root itself rather than the parent.
    View root = inflater.inflate(R.layout.dialog_filter_diary_sex, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterDiarySexBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        // tvConfirm is checked first, so a tree missing every view reports "tvConfirm".
        break missingId;
      }

      missingId = "tvOption1";
      TextView tvOption1 = rootView.findViewById(R.id.tv_option_1);
      if (tvOption1 == null) {
        break missingId;
      }

      missingId = "tvOption2";
      TextView tvOption2 = rootView.findViewById(R.id.tv_option_2);
      if (tvOption2 == null) {
        break missingId;
      }

      missingId = "tvOption3";
      TextView tvOption3 = rootView.findViewById(R.id.tv_option_3);
      if (tvOption3 == null) {
        break missingId;
      }

      missingId = "tvOptionAll";
      // The all-option text is looked up after the three numbered options. If tv_option_2 is also
      // missing, "tvOption2" is reported instead.
      TextView tvOptionAll = rootView.findViewById(R.id.tv_option_all);
      if (tvOptionAll == null) {
        break missingId;
      }

      missingId = "tvReset";
      TextView tvReset = rootView.findViewById(R.id.tv_reset);
      if (tvReset == null) {
        break missingId;
      }

      missingId = "viewLineReset";
      View viewLineReset = rootView.findViewById(R.id.view_line_reset);
      if (viewLineReset == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout. Any other class throws ClassCastException here.
      return new DialogFilterDiarySexBinding((FrameLayout) rootView, tvConfirm, tvOption1, tvOption2,
          tvOption3, tvOptionAll, tvReset, viewLineReset);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
