/*
 * Exposes the close image and the DWebView of the dialog_web layout as fields on a binding rooted
 * at a ConstraintLayout. inflate creates the layout and hands the root to bind. bind requires both
 * views and throws with the name of the first one that is absent.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cc.weblib.dsbridge.DWebView;
import com.zhkate.fzzuxb.R;

public final class DialogWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as DWebView, so the implicit cast in bind fails with ClassCastException if web_view
   * names some other view class.
   */
  @NonNull
  public final DWebView webView;

  private DialogWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull DWebView webView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_web, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWebBinding bind(@NonNull View rootView) {
    String missingId;
    // Two lookups, ivClose first and then webView, so a layout missing both reports ivClose.
    missingId: {
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        missingId = "ivClose";
        break missingId;
      }
      DWebView webView = rootView.findViewById(R.id.web_view);
      if (webView == null) {
        missingId = "webView";
        break missingId;
      }
      return new DialogWebBinding((ConstraintLayout) rootView, ivClose, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
