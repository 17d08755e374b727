/*
 * Resolves nine child views under a given root and holds them as typed, final fields: three gift
 * images, three background images and three gift labels. bind checks them in field order and stops
 * at the first one missing, throwing a NullPointerException that names it; only a complete set
 * reaches the private constructor. ItemPkBoxReceiveBestBinding looks up the same IDs iv_gift_1 to
 * iv_gift_3, so which views those fields reach depends only on the tree passed to bind.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemPkBoxReceiveGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift1;

  @NonNull
  public final ImageView ivGift2;

  @NonNull
  public final ImageView ivGift3;

  /**
   * These background views are ImageViews here, so bind fails with ClassCastException if the tree
   * holds another view type under iv_gift_bg_1 to iv_gift_bg_3.
   */
  @NonNull
  public final ImageView ivGiftBg1;

  @NonNull
  public final ImageView ivGiftBg2;

  @NonNull
  public final ImageView ivGiftBg3;

  @NonNull
  public final TextView tvGift1;

  @NonNull
  public final TextView tvGift2;

  @NonNull
  public final TextView tvGift3;

  /**
   * Private, so every instance comes from bind with all nine views already checked for null.
   */
  private ItemPkBoxReceiveGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGift1, @NonNull ImageView ivGift2, @NonNull ImageView ivGift3,
      @NonNull ImageView ivGiftBg1, @NonNull ImageView ivGiftBg2, @NonNull ImageView ivGiftBg3,
      @NonNull TextView tvGift1, @NonNull TextView tvGift2, @NonNull TextView tvGift3) {
    this.rootView = rootView;
    this.ivGift1 = ivGift1;
    this.ivGift2 = ivGift2;
    this.ivGift3 = ivGift3;
    this.ivGiftBg1 = ivGiftBg1;
    this.ivGiftBg2 = ivGiftBg2;
    this.ivGiftBg3 = ivGiftBg3;
    this.tvGift1 = tvGift1;
    this.tvGift2 = tvGift2;
    this.tvGift3 = tvGift3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkBoxReceiveGiftBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // Each null lookup breaks out of this block with missingId naming that field. For example,
    // with both background IDs 1 and 2 present but iv_gift_bg_3 absent, control skips the return
    // and throws with "ivGiftBg3".
    missingId: {
      missingId = "ivGift1";
      ImageView ivGift1 = (ImageView) rootView.findViewById(R.id.iv_gift_1);
      if (ivGift1 == null) {
        break missingId;
      }

      missingId = "ivGift2";
      ImageView ivGift2 = (ImageView) rootView.findViewById(R.id.iv_gift_2);
      if (ivGift2 == null) {
        break missingId;
      }

      missingId = "ivGift3";
      ImageView ivGift3 = (ImageView) rootView.findViewById(R.id.iv_gift_3);
      if (ivGift3 == null) {
        break missingId;
      }

      missingId = "ivGiftBg1";
      ImageView ivGiftBg1 = (ImageView) rootView.findViewById(R.id.iv_gift_bg_1);
      if (ivGiftBg1 == null) {
        break missingId;
      }

      missingId = "ivGiftBg2";
      ImageView ivGiftBg2 = (ImageView) rootView.findViewById(R.id.iv_gift_bg_2);
      if (ivGiftBg2 == null) {
        break missingId;
      }

      missingId = "ivGiftBg3";
      ImageView ivGiftBg3 = (ImageView) rootView.findViewById(R.id.iv_gift_bg_3);
      if (ivGiftBg3 == null) {
        break missingId;
      }

      // The label IDs tv_gift_1 to tv_gift_3 pair by suffix with the image and background IDs
      // above.
      missingId = "tvGift1";
      TextView tvGift1 = (TextView) rootView.findViewById(R.id.tv_gift_1);
      if (tvGift1 == null) {
        break missingId;
      }

      missingId = "tvGift2";
      TextView tvGift2 = (TextView) rootView.findViewById(R.id.tv_gift_2);
      if (tvGift2 == null) {
        break missingId;
      }

      missingId = "tvGift3";
      TextView tvGift3 = (TextView) rootView.findViewById(R.id.tv_gift_3);
      if (tvGift3 == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless rootView is a ConstraintLayout.
      return new ItemPkBoxReceiveGiftBinding((ConstraintLayout) rootView, ivGift1, ivGift2, ivGift3,
          ivGiftBg1, ivGiftBg2, ivGiftBg3, tvGift1, tvGift2, tvGift3);
    }
    // Only a break reaches this line, so missingId always holds the name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
