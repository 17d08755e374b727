/*
 * Binds an icon and a text view inside a ConstraintLayout-rooted layout. bind finds both by ID,
 * throws a NullPointerException naming the first one that is absent, and otherwise returns a
 * binding that exposes them with the root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemFindLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final TextView text1;

  private ItemFindLabelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLabel,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.ivLabel = ivLabel;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFindLabelBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_label;
      missingId = "ivLabel";
      ImageView ivLabel = rootView.findViewById(id);
      if (ivLabel == null) {
        break missingId;
      }

      // Unlike iv_label, this ID comes from android.R, so the layout has to give the text view the
      // framework identifier text1; an app-defined ID with the same name would not match.
      id = android.R.id.text1;
      missingId = "text1";
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemFindLabelBinding((ConstraintLayout) rootView, ivLabel, text1);
    }
    // Example: with iv_label absent, the message is "Missing required view with ID: ivLabel".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
