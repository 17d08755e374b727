/*
 * Holds two ImageViews and a TextView under a CardView root. bind finds iv_best_fans_group,
 * iv_fans_belong and tv_fans_group in that order and throws a NullPointerException naming the
 * first absent one. Otherwise it creates the instance with fixed fields.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemPersonFansGroupBinding implements ViewBinding {
  /**
   * Typed CardView, and getRoot returns it with that type, so callers can use CardView methods
   * without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBestFansGroup;

  @NonNull
  public final ImageView ivFansBelong;

  @NonNull
  public final TextView tvFansGroup;

  private ItemPersonFansGroupBinding(@NonNull CardView rootView, @NonNull ImageView ivBestFansGroup,
      @NonNull ImageView ivFansBelong, @NonNull TextView tvFansGroup) {
    this.rootView = rootView;
    this.ivBestFansGroup = ivBestFansGroup;
    this.ivFansBelong = ivFansBelong;
    this.tvFansGroup = tvFansGroup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Example: a layout with iv_fans_belong but no iv_best_fans_group fails on the first lookup,
   * with the message ending in ivBestFansGroup.
   */
  @NonNull
  public static ItemPersonFansGroupBinding bind(@NonNull View rootView) {
    int id;
    String name;
    missingId: {
      id = R.id.iv_best_fans_group;
      name = "ivBestFansGroup";
      ImageView ivBestFansGroup = rootView.findViewById(id);
      if (ivBestFansGroup == null) {
        break missingId;
      }

      id = R.id.iv_fans_belong;
      name = "ivFansBelong";
      ImageView ivFansBelong = rootView.findViewById(id);
      if (ivFansBelong == null) {
        break missingId;
      }

      id = R.id.tv_fans_group;
      name = "tvFansGroup";
      TextView tvFansGroup = rootView.findViewById(id);
      if (tvFansGroup == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new ItemPersonFansGroupBinding((CardView) rootView, ivBestFansGroup, ivFansBelong,
          tvFansGroup);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
