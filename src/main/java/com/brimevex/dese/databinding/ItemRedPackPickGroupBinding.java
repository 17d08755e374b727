/*
 * Binds a small ConstraintLayout-rooted item to one ImageView and two TextViews. bind looks them
 * up under the given root in field order and fails on the first missing one. Otherwise it passes
 * them to the private constructor, and getRoot returns the same root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemRedPackPickGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvGroupName;

  private ItemRedPackPickGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull TextView tvCount, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvCount = tvCount;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById searches the whole subtree of rootView. The casts throw ClassCastException if an
   * ID is attached to a different view class.
   */
  @NonNull
  public static ItemRedPackPickGroupBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      ImageView ivSelect = (ImageView) rootView.findViewById(R.id.iv_select);
      if (ivSelect == null) {
        missingId = "ivSelect";
        break missingId;
      }

      TextView tvCount = (TextView) rootView.findViewById(R.id.tv_count);
      if (tvCount == null) {
        missingId = "tvCount";
        break missingId;
      }

      TextView tvGroupName = (TextView) rootView.findViewById(R.id.tv_group_name);
      if (tvGroupName == null) {
        missingId = "tvGroupName";
        break missingId;
      }

      // The root cast happens last, so a non-ConstraintLayout root fails here even with all three
      // children present.
      return new ItemRedPackPickGroupBinding((ConstraintLayout) rootView, ivSelect, tvCount,
          tvGroupName);
    }
    // Names the field, not the layout ID: a missing tv_group_name reports tvGroupName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
