/*
 * Binds the dialog_car_resume_byvip layout, whose root must be a LinearLayout, and exposes its
 * three text views as public fields, so callers need no lookups of their own. Both inflate
 * overloads end in bind. bind throws a NullPointerException naming the first field whose id is
 * absent, so a returned binding never holds a null view.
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

public final class DeseWidgetDialogCarResumeByvipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvOpenVip;

  private DeseWidgetDialogCarResumeByvipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvDialogTitle, @NonNull TextView tvOpenVip) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDialogTitle = tvDialogTitle;
    this.tvOpenVip = tvOpenVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseWidgetDialogCarResumeByvipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseWidgetDialogCarResumeByvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params but
    // keeps the returned view as the layout root. Attaching, when asked for, happens on the
    // following line.
    View root = inflater.inflate(R.layout.dese_widget_dialog_car_resume_byvip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseWidgetDialogCarResumeByvipBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // tvCancel is checked first and tvOpenVip last. A layout missing all three views therefore
    // reports "Missing required view with ID: tvCancel", and fixing that reveals the next missing
    // one.
    missingId: {
      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(R.id.tvCancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvDialogTitle";
      TextView tvDialogTitle = rootView.findViewById(R.id.tvDialogTitle);
      if (tvDialogTitle == null) {
        break missingId;
      }

      missingId = "tvOpenVip";
      TextView tvOpenVip = rootView.findViewById(R.id.tvOpenVip);
      if (tvOpenVip == null) {
        break missingId;
      }

      return new DeseWidgetDialogCarResumeByvipBinding((LinearLayout) rootView, tvCancel,
          tvDialogTitle, tvOpenVip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
