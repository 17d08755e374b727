/*
 * Holds the EditText and TextView found under a root view; bind is the only way to build one and
 * throws NullPointerException naming the first of the two it cannot find.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class IncludeReleaseTopBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvInputNum;

  private IncludeReleaseTopBinding(@NonNull View rootView, @NonNull EditText etInput,
      @NonNull TextView tvInputNum) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvInputNum = tvInputNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeReleaseTopBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.et_input;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        missingId = "etInput";
        break missingId;
      }

      // Reached only once et_input was found: if both are absent the message names etInput, and if
      // only this one is absent it reads "Missing required view with ID: tvInputNum".
      id = R.id.tv_input_num;
      TextView tvInputNum = rootView.findViewById(id);
      if (tvInputNum == null) {
        missingId = "tvInputNum";
        break missingId;
      }

      return new IncludeReleaseTopBinding(rootView, etInput, tvInputNum);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
