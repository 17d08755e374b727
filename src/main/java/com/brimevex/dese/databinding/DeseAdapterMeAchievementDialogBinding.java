/*
 * Binds the dialog variant of an achievement row: a RelativeLayout root with an icon, an inner
 * RelativeLayout and two TextViews. Its fields and lookup order match the plain achievement row.
 * It also offers only bind, so a caller must inflate the view first. The first missing ID ends the
 * labelled block and raises NullPointerException with that field's name. If none is missing, the
 * four views are stored in final fields.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseAdapterMeAchievementDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * If the root view itself had the rlItemView ID, findViewById would return the root, and this
   * field would equal rootView.
   */
  @NonNull
  public final RelativeLayout rlItemView;

  @NonNull
  public final TextView tvAchievementDesc;

  @NonNull
  public final TextView tvAchievementName;

  private DeseAdapterMeAchievementDialogBinding(@NonNull RelativeLayout rootView,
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
  public static DeseAdapterMeAchievementDialogBinding bind(@NonNull View rootView) {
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

      // The cast to RelativeLayout runs last, so a root of another type is reported as
      // ClassCastException, not as a missing view.
      return new DeseAdapterMeAchievementDialogBinding((RelativeLayout) rootView, imgIcon,
          rlItemView, tvAchievementDesc, tvAchievementName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
