/*
 * Gives typed access to the four text views in the activity_retrieve_pay layout. inflate builds
 * that layout and passes its root to bind. bind looks up each view by id, stops at the first one
 * that is absent, and otherwise passes them to the private constructor.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityRetrievePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPayClient;

  @NonNull
  public final TextView tvPayH5;

  @NonNull
  public final TextView tvTipsH5;

  @NonNull
  public final TextView tvTitle;

  private ActivityRetrievePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPayClient, @NonNull TextView tvPayH5, @NonNull TextView tvTipsH5,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvPayClient = tvPayClient;
    this.tvPayH5 = tvPayH5;
    this.tvTipsH5 = tvTipsH5;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetrievePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching happens just below when
    // attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.activity_retrieve_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetrievePayBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      // The lookups run in the order the fields are declared; the first absent id ends the block
      // and sets the name that is reported.
      id = R.id.tv_pay_client;
      TextView tvPayClient = rootView.findViewById(id);
      if (tvPayClient == null) {
        missingName = "tvPayClient";
        break missingId;
      }

      id = R.id.tv_pay_h5;
      TextView tvPayH5 = rootView.findViewById(id);
      if (tvPayH5 == null) {
        missingName = "tvPayH5";
        break missingId;
      }

      id = R.id.tv_tips_h5;
      TextView tvTipsH5 = rootView.findViewById(id);
      if (tvTipsH5 == null) {
        missingName = "tvTipsH5";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingName = "tvTitle";
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other class throws
      // ClassCastException here after all four lookups succeed.
      return new ActivityRetrievePayBinding((ConstraintLayout) rootView, tvPayClient, tvPayH5,
          tvTipsH5, tvTitle);
    }
    // Example: a layout missing only tv_tips_h5 produces "Missing required view with ID:
    // tvTipsH5", and tv_title is not looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
