/*
 * Binds the five required child views of the dese_widget_dialog_reguster layout, under a
 * LinearLayout root, to final fields. inflate creates the tree and passes it to bind. bind
 * resolves each id and throws on the first one it cannot find, so every field of a returned
 * binding is non-null.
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

public final class DeseWidgetDialogRegusterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  /**
   * Only bind calls this, once all five views have been found.
   */
  private DeseWidgetDialogRegusterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgEmail, @NonNull ImageView imgPhone, @NonNull TextView tv,
      @NonNull TextView tvEmail, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.imgEmail = imgEmail;
    this.imgPhone = imgPhone;
    this.tv = tv;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseWidgetDialogRegusterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseWidgetDialogRegusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params while
    // still returning the layout root. The root is attached afterwards only when asked, and that
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.dese_widget_dialog_reguster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseWidgetDialogRegusterBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is updated ahead of each lookup. If tv comes back null, the block exits there with
    // the message "Missing required view with ID: tv", and tvEmail and tvPhone are never searched.
    missingId: {
      id = R.id.imgEmail;
      missingId = "imgEmail";
      ImageView imgEmail = rootView.findViewById(id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.imgPhone;
      missingId = "imgPhone";
      ImageView imgPhone = rootView.findViewById(id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.tv;
      missingId = "tv";
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      missingId = "tvEmail";
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new DeseWidgetDialogRegusterBinding((LinearLayout) rootView, imgEmail, imgPhone, tv,
          tvEmail, tvPhone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
