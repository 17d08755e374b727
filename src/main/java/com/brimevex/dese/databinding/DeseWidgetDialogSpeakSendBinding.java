/*
 * Binds the text field, two image views and two text views of the dese_widget_dialog_speak_send
 * layout, under a LinearLayout root, to final fields. inflate builds the tree and hands the root
 * to bind. bind finds each child in order and either returns a complete binding or throws naming
 * the first absent one.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseWidgetDialogSpeakSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvSpeakTitle;

  /**
   * Private; bind is the only caller and checks each argument first.
   */
  private DeseWidgetDialogSpeakSendBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull ImageView ivClose, @NonNull ImageView ivSend,
      @NonNull TextView tvAttention, @NonNull TextView tvSpeakTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.ivSend = ivSend;
    this.tvAttention = tvAttention;
    this.tvSpeakTitle = tvSpeakTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseWidgetDialogSpeakSendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseWidgetDialogSpeakSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does that here, and it throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dese_widget_dialog_speak_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseWidgetDialogSpeakSendBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The resource ids are snake_case while missingId holds the camelCase field name, so the error
    // reports the field. For instance, a null lookup of R.id.iv_send ends the block with the
    // message "Missing required view with ID: ivSend".
    missingId: {
      id = R.id.et_content;
      missingId = "etContent";
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_send;
      missingId = "ivSend";
      ImageView ivSend = rootView.findViewById(id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      missingId = "tvAttention";
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_speak_title;
      missingId = "tvSpeakTitle";
      TextView tvSpeakTitle = rootView.findViewById(id);
      if (tvSpeakTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DeseWidgetDialogSpeakSendBinding((LinearLayout) rootView, etContent, ivClose,
          ivSend, tvAttention, tvSpeakTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
