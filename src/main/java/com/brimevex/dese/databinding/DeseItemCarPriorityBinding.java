/*
 * Binds an already inflated RelativeLayout with an image and a title text view; bind finds both or
 * throws naming the first missing one.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseItemCarPriorityBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, whose return type is narrowed from View
   * to RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPriority;

  @NonNull
  public final TextView tvTitle;

  private DeseItemCarPriorityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPriority, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPriority = ivPriority;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseItemCarPriorityBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing one can be reported.
    int id;
    String name;
    missingId: {
      // The ids use underscores, so a missing iv_priority is reported as ivPriority.
      id = R.id.iv_priority;
      name = "ivPriority";
      ImageView ivPriority = rootView.findViewById(id);
      if (ivPriority == null) {
        break missingId;
      }

      id = R.id.tv_title;
      name = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both children have been found; the cast succeeds only when the root passed in is a
      // RelativeLayout.
      return new DeseItemCarPriorityBinding((RelativeLayout) rootView, ivPriority, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
