/*
 * Binds the five children of the dese_widget_me_renew_receive_dialog layout under a LinearLayout
 * root. The inflate overloads build the tree, bind checks each id in turn, and the private
 * constructor stores the results, so a binding exists only when all five views are present.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseWidgetMeRenewReceiveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final TextView tvDialogHint;

  @NonNull
  public final TextView tvDialogLeft;

  @NonNull
  public final TextView tvDialogRight;

  private DeseWidgetMeRenewReceiveDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgClose, @NonNull ImageView imgLine, @NonNull TextView tvDialogHint,
      @NonNull TextView tvDialogLeft, @NonNull TextView tvDialogRight) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgLine = imgLine;
    this.tvDialogHint = tvDialogHint;
    this.tvDialogLeft = tvDialogLeft;
    this.tvDialogRight = tvDialogRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the returned root is detached and its layout_ attributes get no
   * parent-derived LayoutParams.
   */
  @NonNull
  public static DeseWidgetMeRenewReceiveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseWidgetMeRenewReceiveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand, so the return value stays this
    // layout's root. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dese_widget_me_renew_receive_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ids in a fixed order. The first missing one ends the labeled block, and the
   * exception names that view; any views after it are not checked.
   */
  @NonNull
  public static DeseWidgetMeRenewReceiveDialogBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "imgClose";
      ImageView imgClose = rootView.findViewById(R.id.imgClose);
      if (imgClose == null) {
        break missingId;
      }

      missingId = "imgLine";
      // The resource id is img_line while missingId holds imgLine, so a failure reports "imgLine"
      // even though the layout must be searched for img_line.
      ImageView imgLine = rootView.findViewById(R.id.img_line);
      if (imgLine == null) {
        break missingId;
      }

      missingId = "tvDialogHint";
      TextView tvDialogHint = rootView.findViewById(R.id.tvDialogHint);
      if (tvDialogHint == null) {
        break missingId;
      }

      missingId = "tvDialogLeft";
      TextView tvDialogLeft = rootView.findViewById(R.id.tvDialogLeft);
      if (tvDialogLeft == null) {
        break missingId;
      }

      missingId = "tvDialogRight";
      TextView tvDialogRight = rootView.findViewById(R.id.tvDialogRight);
      if (tvDialogRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new DeseWidgetMeRenewReceiveDialogBinding((LinearLayout) rootView, imgClose, imgLine,
          tvDialogHint, tvDialogLeft, tvDialogRight);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
