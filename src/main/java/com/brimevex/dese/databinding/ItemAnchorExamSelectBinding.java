/*
 * Binds a LinearLayout root to a single QuestionView found by id, the only child reference it
 * exposes.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.QuestionView;

public final class ItemAnchorExamSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as QuestionView, so the view with id view_question must be that class or a subclass.
   */
  @NonNull
  public final QuestionView viewQuestion;

  private ItemAnchorExamSelectBinding(@NonNull LinearLayout rootView,
      @NonNull QuestionView viewQuestion) {
    this.rootView = rootView;
    this.viewQuestion = viewQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnchorExamSelectBinding bind(@NonNull View rootView) {
    // Looks up the required view; if it is missing, it is reported by its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.view_question;
      missingName = "viewQuestion";
      QuestionView viewQuestion = rootView.findViewById(id);
      if (viewQuestion == null) {
        break missingId;
      }

      return new ItemAnchorExamSelectBinding((LinearLayout) rootView, viewQuestion);
    }
    // With one lookup, this throw is reached only when view_question is absent, and the message
    // always ends in "viewQuestion".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
