/*
 * Binds an achievement item whose root is a RelativeLayout holding two ImageViews and three
 * TextViews. bind is the only entry point; it expects a view inflated elsewhere. It searches the
 * tree for the five IDs in declaration order, and each step overwrites missingName before its
 * lookup. The first null result therefore exits the labelled block, and the exception names
 * exactly that field. When every child is present, the constructor stores them in final fields,
 * and getRoot returns the root that was passed in.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseAdapterMeAchievementAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvAchievementDesc;

  @NonNull
  public final TextView tvAchievementName;

  @NonNull
  public final TextView tvLabel;

  private DeseAdapterMeAchievementAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgIcon, @NonNull ImageView ivBg, @NonNull TextView tvAchievementDesc,
      @NonNull TextView tvAchievementName, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.ivBg = ivBg;
    this.tvAchievementDesc = tvAchievementDesc;
    this.tvAchievementName = tvAchievementName;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseAdapterMeAchievementAddBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.imgIcon;
      missingName = "imgIcon";
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      missingName = "ivBg";
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvAchievementDesc;
      missingName = "tvAchievementDesc";
      TextView tvAchievementDesc = rootView.findViewById(id);
      if (tvAchievementDesc == null) {
        break missingId;
      }

      id = R.id.tvAchievementName;
      missingName = "tvAchievementName";
      TextView tvAchievementName = rootView.findViewById(id);
      if (tvAchievementName == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      missingName = "tvLabel";
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens last, so a root of another type passes all five lookups
      // and then throws ClassCastException.
      return new DeseAdapterMeAchievementAddBinding((RelativeLayout) rootView, imgIcon, ivBg,
          tvAchievementDesc, tvAchievementName, tvLabel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
