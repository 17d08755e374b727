/*
 * Exposes three RoundImageView banner slots under a ConstraintLayout root. bind looks them up in
 * numeric order and throws a NullPointerException naming the first one not found; otherwise it
 * hands all three, with the cast root, to the private constructor.
 */
package com.brimevex.dese.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

public final class ItemHomeShopBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivBanner1;

  @NonNull
  public final RoundImageView ivBanner2;

  @NonNull
  public final RoundImageView ivBanner3;

  private ItemHomeShopBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivBanner1, @NonNull RoundImageView ivBanner2,
      @NonNull RoundImageView ivBanner3) {
    this.rootView = rootView;
    this.ivBanner1 = ivBanner1;
    this.ivBanner2 = ivBanner2;
    this.ivBanner3 = ivBanner3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShopBannerBinding bind(@NonNull View rootView) {
    // missingId changes before each lookup, so with iv_banner1 present and iv_banner2 absent the
    // exception names ivBanner2 and the third lookup never runs.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_banner1;
      missingId = "ivBanner1";
      RoundImageView ivBanner1 = rootView.findViewById(id);
      if (ivBanner1 == null) {
        break missingId;
      }

      id = R.id.iv_banner2;
      missingId = "ivBanner2";
      RoundImageView ivBanner2 = rootView.findViewById(id);
      if (ivBanner2 == null) {
        break missingId;
      }

      id = R.id.iv_banner3;
      missingId = "ivBanner3";
      RoundImageView ivBanner3 = rootView.findViewById(id);
      if (ivBanner3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. bind does not check its type, so another root class
      // fails here with a ClassCastException.
      return new ItemHomeShopBannerBinding((ConstraintLayout) rootView, ivBanner1, ivBanner2,
          ivBanner3);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
