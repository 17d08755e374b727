/*
 * Wraps the dialog_two_choose_one layout, whose root is a LinearLayout, and exposes a cancel text
 * and two choice texts as final fields. inflate builds the view tree and hands it to bind. bind
 * resolves the three children by id and throws if any is absent, so callers receive either a
 * complete binding or an exception.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogTwoChooseOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChoose1;

  @NonNull
  public final TextView tvChoose2;

  /**
   * Private, so only bind can create instances, and it does so after its null checks.
   */
  private DialogTwoChooseOneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvChoose1, @NonNull TextView tvChoose2) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvChoose1 = tvChoose1;
    this.tvChoose2 = tvChoose2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoChooseOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoChooseOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens separately on the next lines, so
    // inflate returns the inflated root rather than the parent, and bind receives that root.
    View root = inflater.inflate(R.layout.dialog_two_choose_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoChooseOneBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        missingId = "tvCancel";
        break missingId;
      }
      TextView tvChoose1 = rootView.findViewById(R.id.tv_choose1);
      if (tvChoose1 == null) {
        missingId = "tvChoose1";
        break missingId;
      }
      TextView tvChoose2 = rootView.findViewById(R.id.tv_choose2);
      if (tvChoose2 == null) {
        missingId = "tvChoose2";
        break missingId;
      }
      // The cast to LinearLayout ties this binding to a layout whose root element is a
      // LinearLayout; any other root throws ClassCastException here.
      return new DialogTwoChooseOneBinding((LinearLayout) rootView, tvCancel, tvChoose1,
          tvChoose2);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
