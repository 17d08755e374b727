/*
 * Binds a ProgressBar and a TextView of the dese_widget_dialog_updateprogress layout, under a
 * LinearLayout root, to final fields. inflate builds the tree, and bind finds both children or
 * throws naming the first one absent.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseWidgetDialogUpdateprogressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar ProgressBar;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private; called only from bind after both lookups succeed.
   */
  private DeseWidgetDialogUpdateprogressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar ProgressBar, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ProgressBar = ProgressBar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseWidgetDialogUpdateprogressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseWidgetDialogUpdateprogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root is returned. addView attaches it when asked,
    // which throws NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.dese_widget_dialog_updateprogress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseWidgetDialogUpdateprogressBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is set before each lookup, so if ProgressBar is found but tvProgress is not, the
    // message is "Missing required view with ID: tvProgress".
    missingId: {
      id = R.id.ProgressBar;
      missingId = "ProgressBar";
      ProgressBar ProgressBar = rootView.findViewById(id);
      if (ProgressBar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      missingId = "tvProgress";
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DeseWidgetDialogUpdateprogressBinding((LinearLayout) rootView, ProgressBar,
          tvProgress);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
