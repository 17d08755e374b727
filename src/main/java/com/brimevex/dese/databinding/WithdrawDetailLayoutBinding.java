/*
 * Wraps a LinearLayout root that has no child views bound by ID, so bind only null-checks the root
 * and casts it.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WithdrawDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WithdrawDetailLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawDetailLayoutBinding bind(@NonNull View rootView) {
    // Makes a null root fail here with the message "rootView", because the @NonNull annotation is
    // not checked at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new WithdrawDetailLayoutBinding((LinearLayout) rootView);
  }
}
