/*
 * Wraps an already inflated RelativeLayout with no child lookups, so bind only checks and casts
 * the root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DeseIncludePremiumAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private DeseIncludePremiumAccountBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseIncludePremiumAccountBinding bind(@NonNull View rootView) {
    // With no children there is no labeled block, so a null root is rejected explicitly, with the
    // parameter's name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DeseIncludePremiumAccountBinding((RelativeLayout) rootView);
  }
}
