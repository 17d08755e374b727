/*
 * Binds the dialog_media_show layout, whose root must be a LinearLayout, exposing two image views
 * and two text views. Either inflate overload builds the tree and calls bind. bind searches the
 * root for each id in turn and throws on the first one not found, so a constructed binding has no
 * null fields.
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

public final class DeseWidgetDialogMediaShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvBigTitle;

  @NonNull
  public final TextView tvSmallTitle;

  private DeseWidgetDialogMediaShowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivHead, @NonNull TextView tvBigTitle,
      @NonNull TextView tvSmallTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivHead = ivHead;
    this.tvBigTitle = tvBigTitle;
    this.tvSmallTitle = tvSmallTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseWidgetDialogMediaShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseWidgetDialogMediaShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root and not the parent. When
    // attachToParent is true, the root is then added to the parent explicitly.
    View root = inflater.inflate(R.layout.dese_widget_dialog_media_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseWidgetDialogMediaShowBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // The name is assigned before each lookup so the break carries it to the exception. A tree
    // missing iv_head throws "Missing required view with ID: ivHead", and the two title lookups
    // are skipped.
    missingId: {
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "tvBigTitle";
      TextView tvBigTitle = rootView.findViewById(R.id.tvBigTitle);
      if (tvBigTitle == null) {
        break missingId;
      }

      missingId = "tvSmallTitle";
      TextView tvSmallTitle = rootView.findViewById(R.id.tvSmallTitle);
      if (tvSmallTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout here or the cast throws ClassCastException.
      return new DeseWidgetDialogMediaShowBinding((LinearLayout) rootView, ivClose, ivHead,
          tvBigTitle, tvSmallTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
