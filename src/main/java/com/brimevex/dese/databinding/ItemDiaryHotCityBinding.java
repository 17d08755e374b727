/*
 * Binds the image and name views of a city row beneath a RelativeLayout root. bind finds both
 * children or throws naming the first one absent.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

public final class ItemDiaryHotCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivCity;

  @NonNull
  public final TextView tvCityName;

  private ItemDiaryHotCityBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivCity, @NonNull TextView tvCityName) {
    this.rootView = rootView;
    this.ivCity = ivCity;
    this.tvCityName = tvCityName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryHotCityBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Leaves the block with the field name of the first view that is not found.
    missingId: {
      id = R.id.iv_city;
      RoundImageView ivCity = rootView.findViewById(id);
      if (ivCity == null) {
        missingId = "ivCity";
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        missingId = "tvCityName";
        break missingId;
      }

      // Both lookups succeeded here. The root must actually be a RelativeLayout, or this cast
      // throws ClassCastException; a layout whose root is a ConstraintLayout would fail here even
      // though its children were found.
      return new ItemDiaryHotCityBinding((RelativeLayout) rootView, ivCity, tvCityName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
