/*
 * Binds a row layout holding a nested ConstraintLayout, a generic View and a TextView. bind looks
 * up the three children in order and builds the object only if all are present; otherwise it
 * throws naming the first missing one.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemSquareTopicSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDel;

  /**
   * Typed as plain View, so any view class at R.id.space satisfies bind.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvTopicName;

  private ItemSquareTopicSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDel, @NonNull View space, @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.clDel = clDel;
    this.space = space;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSquareTopicSelectBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    missingId: {
      missingId = "clDel";
      ConstraintLayout clDel = (ConstraintLayout) rootView.findViewById(R.id.cl_del);
      if (clDel == null) {
        break missingId;
      }

      missingId = "space";
      // No cast is applied, so this lookup can fail only by returning null, never with
      // ClassCastException.
      View space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      missingId = "tvTopicName";
      TextView tvTopicName = (TextView) rootView.findViewById(R.id.tv_topic_name);
      if (tvTopicName == null) {
        break missingId;
      }

      // Only the outer root is cast, to ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemSquareTopicSelectBinding((ConstraintLayout) rootView, clDel, space,
          tvTopicName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
