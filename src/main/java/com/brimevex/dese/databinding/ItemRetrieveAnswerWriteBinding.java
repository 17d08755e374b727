/*
 * Binds an inflated tree whose root is a ConstraintLayout to a text input field and a title text
 * view. The static bind method finds both by ID, throws on the first one missing, and otherwise
 * wraps them with the root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemRetrieveAnswerWriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as EditText, so the view under et_input must be an EditText or a subclass. Otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvAnswerTitle;

  private ItemRetrieveAnswerWriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull TextView tvAnswerTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvAnswerTitle = tvAnswerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRetrieveAnswerWriteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by field name.
    String missingName;
    missingId: {
      missingName = "etInput";
      EditText etInput = rootView.findViewById(R.id.et_input);
      if (etInput == null) {
        break missingId;
      }

      missingName = "tvAnswerTitle";
      // tv_answer_title is also looked up by ItemRetrieveAnswerCheckboxBinding. Each lookup is
      // limited to the root passed in, so the two bindings do not clash as long as each is given
      // its own tree.
      TextView tvAnswerTitle = rootView.findViewById(R.id.tv_answer_title);
      if (tvAnswerTitle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another class throws
      // ClassCastException here.
      return new ItemRetrieveAnswerWriteBinding((ConstraintLayout) rootView, etInput, tvAnswerTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
