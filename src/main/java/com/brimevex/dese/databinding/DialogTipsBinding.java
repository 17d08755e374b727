/*
 * Holds typed references to the views of the dialog_tips layout, so callers can reach its
 * checkbox, close image, confirm text and two content texts without doing their own lookups.
 * Callers either use one of the two inflate overloads, which both end in bind, or pass an already
 * inflated root straight to bind. bind finds every child by id in a fixed order and throws at the
 * first one that is absent. A constructed binding therefore never holds a null field, and the
 * private constructor sets each final field once.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogTipsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbNotPrompting;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvContent2;

  private DialogTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbNotPrompting, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivClose, @NonNull TextView tvConfirm, @NonNull TextView tvContent1,
      @NonNull TextView tvContent2) {
    this.rootView = rootView;
    this.cbNotPrompting = cbNotPrompting;
    this.clRoot = clRoot;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvContent1 = tvContent1;
    this.tvContent2 = tvContent2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attaching. parent serves
    // only to build the root's layout params, and the root is added by hand below, so bind always
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: each failed lookup records a field name and breaks out to the throw below,
    // and only a full set of found views reaches the return. Checks run in field order, so if both
    // cb_not_prompting and iv_close are absent the message names cbNotPrompting.
    missingId: {
      CheckBox cbNotPrompting = rootView.findViewById(R.id.cb_not_prompting);
      if (cbNotPrompting == null) {
        missingId = "cbNotPrompting";
        break missingId;
      }
      ConstraintLayout clRoot = rootView.findViewById(R.id.cl_root);
      if (clRoot == null) {
        missingId = "clRoot";
        break missingId;
      }
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        missingId = "ivClose";
        break missingId;
      }
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        missingId = "tvConfirm";
        break missingId;
      }
      TextView tvContent1 = rootView.findViewById(R.id.tv_content_1);
      if (tvContent1 == null) {
        missingId = "tvContent1";
        break missingId;
      }
      TextView tvContent2 = rootView.findViewById(R.id.tv_content_2);
      if (tvContent2 == null) {
        missingId = "tvContent2";
        break missingId;
      }
      return new DialogTipsBinding((ConstraintLayout) rootView, cbNotPrompting, clRoot, ivClose,
          tvConfirm, tvContent1, tvContent2);
    }
    // The message carries the Java field name, such as clRoot, not the resource name cl_root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
