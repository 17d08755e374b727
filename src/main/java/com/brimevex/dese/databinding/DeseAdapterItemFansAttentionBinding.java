/*
 * Binds an item layout with a LinearLayout root to its three child views. bind looks up imgHead,
 * imgMaxLevel and tvUserName in that order and throws on the first missing one; otherwise it
 * builds the instance, whose getRoot returns the root it was given.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.AdaptiveTextGifImageView;

public final class DeseAdapterItemFansAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgHead;

  /**
   * Typed as AdaptiveTextGifImageView, so a view of another class carrying R.id.imgMaxLevel makes
   * bind fail with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final AdaptiveTextGifImageView imgMaxLevel;

  @NonNull
  public final TextView tvUserName;

  private DeseAdapterItemFansAttentionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgHead, @NonNull AdaptiveTextGifImageView imgMaxLevel,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imgMaxLevel = imgMaxLevel;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseAdapterItemFansAttentionBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.imgHead;
      missingId = "imgHead";
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgMaxLevel;
      missingId = "imgMaxLevel";
      AdaptiveTextGifImageView imgMaxLevel = rootView.findViewById(id);
      if (imgMaxLevel == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      missingId = "tvUserName";
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three children are found, so an incompatible
      // root surfaces as a ClassCastException, not as a missing ID.
      return new DeseAdapterItemFansAttentionBinding((LinearLayout) rootView, imgHead, imgMaxLevel,
          tvUserName);
    }
    // For example, a layout lacking tvUserName yields "Missing required view with ID: tvUserName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
