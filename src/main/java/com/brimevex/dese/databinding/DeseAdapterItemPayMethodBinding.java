/*
 * Binds an item layout with a LinearLayout root to five children: three ImageViews, a
 * RelativeLayout and a TextView. bind finds them in the order imgIcon, imgIconNet, imgPick,
 * rlIcon, tvPayName and throws a NullPointerException naming the first one missing. Otherwise it
 * casts the root and builds the instance, and getRoot returns that root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseAdapterItemPayMethodBinding implements ViewBinding {
  /**
   * Same object as the View passed to bind, narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView imgIconNet;

  @NonNull
  public final ImageView imgPick;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final TextView tvPayName;

  /**
   * Private; bind is its only caller and has already checked that every argument is non-null.
   */
  private DeseAdapterItemPayMethodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgIcon, @NonNull ImageView imgIconNet, @NonNull ImageView imgPick,
      @NonNull RelativeLayout rlIcon, @NonNull TextView tvPayName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgIconNet = imgIconNet;
    this.imgPick = imgPick;
    this.rlIcon = rlIcon;
    this.tvPayName = tvPayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseAdapterItemPayMethodBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.imgIcon;
      missingId = "imgIcon";
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.imgIconNet;
      missingId = "imgIconNet";
      ImageView imgIconNet = rootView.findViewById(id);
      if (imgIconNet == null) {
        break missingId;
      }

      id = R.id.imgPick;
      missingId = "imgPick";
      ImageView imgPick = rootView.findViewById(id);
      if (imgPick == null) {
        break missingId;
      }

      id = R.id.rlIcon;
      missingId = "rlIcon";
      RelativeLayout rlIcon = rootView.findViewById(id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.tvPayName;
      missingId = "tvPayName";
      TextView tvPayName = rootView.findViewById(id);
      if (tvPayName == null) {
        break missingId;
      }

      // All five children were found; the LinearLayout cast runs last, so a root of another type
      // throws ClassCastException, not the missing-view exception.
      return new DeseAdapterItemPayMethodBinding((LinearLayout) rootView, imgIcon, imgIconNet,
          imgPick, rlIcon, tvPayName);
    }
    // For example, a layout lacking both imgPick and tvPayName reports only "imgPick", the earlier
    // of the two.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
