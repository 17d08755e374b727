/*
 * Binds four text views and a plain View of the dese_widget_dialog_update layout, under a
 * LinearLayout root, to final fields. Either inflate overload creates the tree and calls bind.
 * bind resolves the children one by one and throws at the first id not found, so a returned
 * binding has all five set.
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

public final class DeseWidgetDialogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDialogHint;

  @NonNull
  public final TextView tvDialogLeft;

  @NonNull
  public final TextView tvDialogRight;

  /**
   * Typed as a plain View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View viewLine;

  private DeseWidgetDialogUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvDialogHint, @NonNull TextView tvDialogLeft,
      @NonNull TextView tvDialogRight, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDialogHint = tvDialogHint;
    this.tvDialogLeft = tvDialogLeft;
    this.tvDialogRight = tvDialogRight;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseWidgetDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseWidgetDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not the parent, because the inflater never attaches. addView does
    // that when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.dese_widget_dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseWidgetDialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // If tvDialogLeft is absent, tvDialogRight and view_line are never searched and the error
    // names "tvDialogLeft".
    missingId: {
      id = R.id.tvContent;
      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDialogHint;
      missingId = "tvDialogHint";
      TextView tvDialogHint = rootView.findViewById(id);
      if (tvDialogHint == null) {
        break missingId;
      }

      id = R.id.tvDialogLeft;
      missingId = "tvDialogLeft";
      TextView tvDialogLeft = rootView.findViewById(id);
      if (tvDialogLeft == null) {
        break missingId;
      }

      id = R.id.tvDialogRight;
      missingId = "tvDialogRight";
      TextView tvDialogRight = rootView.findViewById(id);
      if (tvDialogRight == null) {
        break missingId;
      }

      // The resource id is view_line, but the message uses the field name viewLine.
      id = R.id.view_line;
      missingId = "viewLine";
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new DeseWidgetDialogUpdateBinding((LinearLayout) rootView, tvContent, tvDialogHint,
          tvDialogLeft, tvDialogRight, viewLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
