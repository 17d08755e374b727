/*
 * Wraps an inflated dialog_live_act layout with a ConstraintLayout root and two required views,
 * clRoot and llContent. The inflate overloads inflate the layout, optionally add it to a parent,
 * and call bind, which throws with the name of the first missing id.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogLiveActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.cl_root with findViewById, which also matches the root view itself. This
   * field may therefore refer to the same object as rootView if the root carries that id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout llContent;

  private DialogLiveActBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull LinearLayout llContent) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llContent = llContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true and parent null, parent.addView throws NullPointerException. With it
   * false, parent only shapes the root's layout params.
   */
  @NonNull
  public static DialogLiveActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_live_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogLiveActBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "clRoot";
      ConstraintLayout clRoot = (ConstraintLayout) rootView.findViewById(R.id.cl_root);
      if (clRoot == null) {
        break missingId;
      }

      missingId = "llContent";
      LinearLayout llContent = (LinearLayout) rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogLiveActBinding((ConstraintLayout) rootView, clRoot, llContent);
    }
    // Reached only after a break, with missingId naming either clRoot or llContent, whichever was
    // checked first and not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
