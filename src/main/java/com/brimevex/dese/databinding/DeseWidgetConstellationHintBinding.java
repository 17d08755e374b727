/*
 * Wraps the dese_widget_constellation_hint layout, whose root must be a ConstraintLayout, and
 * exposes its two image views and its text view as final fields. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each child by id and throws if any is absent,
 * so a binding only exists when every field is non-null.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseWidgetConstellationHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tv;

  private DeseWidgetConstellationHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBg, @NonNull ImageView ivClose, @NonNull TextView tv) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.ivClose = ivClose;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseWidgetConstellationHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseWidgetConstellationHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply layout params,
    // while the call still returns the layout's own root instead of the parent, which is the view
    // bind needs. Attaching is then done by hand on the next line.
    View root = inflater.inflate(R.layout.dese_widget_constellation_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseWidgetConstellationHintBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step stores its field name before the lookup, so the first null breaks out of the block
    // carrying that name. For example, a tree without iv_close throws "Missing required view with
    // ID: ivClose".
    missingId: {
      missingId = "imgBg";
      ImageView imgBg = rootView.findViewById(R.id.imgBg);
      if (imgBg == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      missingId = "tv";
      TextView tv = rootView.findViewById(R.id.tv);
      if (tv == null) {
        break missingId;
      }

      return new DeseWidgetConstellationHintBinding((ConstraintLayout) rootView, imgBg, ivClose,
          tv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
