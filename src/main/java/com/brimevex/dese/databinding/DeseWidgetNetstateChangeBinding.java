/*
 * Binds two TextViews from an already inflated tree whose root is a ConstraintLayout. There is no
 * inflate here, so callers pass an existing view to bind, which must find both ids before the
 * binding is constructed.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseWidgetNetstateChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNetHint;

  @NonNull
  public final TextView tvNetPlay;

  private DeseWidgetNetstateChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNetHint, @NonNull TextView tvNetPlay) {
    this.rootView = rootView;
    this.tvNetHint = tvNetHint;
    this.tvNetPlay = tvNetPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The ids are written with underscores (tv_net_hint, tv_net_play), while missingId holds the
   * camel-case field name, so a missing tv_net_play is reported as "tvNetPlay". The final cast
   * throws ClassCastException if the root is not a ConstraintLayout.
   */
  @NonNull
  public static DeseWidgetNetstateChangeBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "tvNetHint";
      TextView tvNetHint = rootView.findViewById(R.id.tv_net_hint);
      if (tvNetHint == null) {
        break missingId;
      }

      missingId = "tvNetPlay";
      TextView tvNetPlay = rootView.findViewById(R.id.tv_net_play);
      if (tvNetPlay == null) {
        break missingId;
      }

      return new DeseWidgetNetstateChangeBinding((ConstraintLayout) rootView, tvNetHint, tvNetPlay);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
