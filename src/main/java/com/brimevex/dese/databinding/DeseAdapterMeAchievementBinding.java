/*
 * Binds an achievement row: a RelativeLayout root containing an icon, a nested RelativeLayout and
 * two TextViews. A caller hands an inflated view to bind. bind looks up the four children in
 * order, throws NullPointerException naming the first one that is absent, and otherwise builds the
 * binding. getRoot returns the outer root, while rlItemView is exposed separately for the inner
 * container.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseAdapterMeAchievementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Looked up by R.id.rlItemView with findViewById, which checks the view itself before its
   * children. If the root carried that ID, this field and rootView would reference the same
   * object.
   */
  @NonNull
  public final RelativeLayout rlItemView;

  @NonNull
  public final TextView tvAchievementDesc;

  @NonNull
  public final TextView tvAchievementName;

  private DeseAdapterMeAchievementBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgIcon, @NonNull RelativeLayout rlItemView,
      @NonNull TextView tvAchievementDesc, @NonNull TextView tvAchievementName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.rlItemView = rlItemView;
    this.tvAchievementDesc = tvAchievementDesc;
    this.tvAchievementName = tvAchievementName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseAdapterMeAchievementBinding bind(@NonNull View rootView) {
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

      id = R.id.rlItemView;
      missingName = "rlItemView";
      RelativeLayout rlItemView = rootView.findViewById(id);
      if (rlItemView == null) {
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

      // The constructor runs only when all four lookups are non-null. The root cast can still
      // throw ClassCastException if the item's top view is not a RelativeLayout.
      return new DeseAdapterMeAchievementBinding((RelativeLayout) rootView, imgIcon, rlItemView,
          tvAchievementDesc, tvAchievementName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
