/*
 * Wraps one ConstraintLayout item with an icon, a name label and a background View, found once so
 * callers can set them without further lookups. bind checks iv_icon, tv_name and view_bg in that
 * order and throws on the first one absent before any instance is created.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemNoblePowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * Typed only as View, so any view class under view_bg is accepted.
   */
  @NonNull
  public final View viewBg;

  private ItemNoblePowerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvName, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if tv_name is missing, ivIcon has already been found, name is "tvName" at the break,
   * and the NullPointerException message ends with tvName.
   */
  @NonNull
  public static ItemNoblePowerBinding bind(@NonNull View rootView) {
    int id;
    String name;
    missingId: {
      id = R.id.iv_icon;
      name = "ivIcon";
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      name = "tvName";
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      name = "viewBg";
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout only after all three children are present; a root of
      // another type throws ClassCastException.
      return new ItemNoblePowerBinding((ConstraintLayout) rootView, ivIcon, tvName, viewBg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
