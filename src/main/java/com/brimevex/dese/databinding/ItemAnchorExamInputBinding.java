/*
 * Binds a LinearLayout root to an EditText and a TextView, which bind resolves by id before
 * building the instance with both stored in final public fields.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemAnchorExamInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvInputTitle;

  private ItemAnchorExamInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull TextView tvInputTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvInputTitle = tvInputTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorExamInputBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.et_input;
      missingName = "etInput";
      // If the view with id et_input is some class other than EditText, storing it in this local
      // throws ClassCastException instead of reaching the null check.
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_input_title;
      missingName = "tvInputTitle";
      TextView tvInputTitle = rootView.findViewById(id);
      if (tvInputTitle == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings, this one casts the root to LinearLayout, so
      // bind must receive a LinearLayout root or it throws ClassCastException here.
      return new ItemAnchorExamInputBinding((LinearLayout) rootView, etInput, tvInputTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
