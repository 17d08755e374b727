/*
 * Binds the dialog_text_input layout, whose root is a RelativeLayout, to a ConstraintLayout
 * container, an EditText, two TextViews and a plain View. The inflate methods build the tree and
 * pass it to bind. bind stops at the first absent ID with a NullPointerException naming the field,
 * or else constructs the instance with every field non-null.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogTextInputBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a RelativeLayout, and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clInput;

  /**
   * Declared as EditText, so a plain TextView at et_input fails the typed lookup with
   * ClassCastException.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvBtn;

  @NonNull
  public final TextView tvText;

  /**
   * A plain View, so any view class at view_empty satisfies bind.
   */
  @NonNull
  public final View viewEmpty;

  private DialogTextInputBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clInput, @NonNull EditText etInput, @NonNull TextView tvBtn,
      @NonNull TextView tvText, @NonNull View viewEmpty) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.etInput = etInput;
    this.tvBtn = tvBtn;
    this.tvText = tvText;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the view is added to it after an
   * unattached inflate.
   */
  @NonNull
  public static DialogTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTextInputBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Lookups run from cl_input to view_empty and leave at the first null, so only one missing
    // name is ever reported.
    missingId: {
      id = R.id.cl_input;
      ConstraintLayout clInput = rootView.findViewById(id);
      if (clInput == null) {
        missingId = "clInput";
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        missingId = "etInput";
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
        missingId = "tvBtn";
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        missingId = "tvText";
        break missingId;
      }

      id = R.id.view_empty;
      View viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        missingId = "viewEmpty";
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other root type throws ClassCastException
      // once all five lookups have passed.
      return new DialogTextInputBinding((RelativeLayout) rootView, clInput, etInput, tvBtn, tvText,
          viewEmpty);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
