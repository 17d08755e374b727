/*
 * Maps a view tree with three numbered gift sets, a ranking image and a nickname label to typed
 * fields, so callers reach each child without their own lookups. The static bind method is the
 * only way to get an instance, since the constructor is private. It resolves each of the eleven
 * children by ID under the given root, checks each result, and builds the binding only when every
 * child is present. Every field is final and set once, so a binding keeps the same views for its
 * lifetime, and getRoot returns the root that bind received.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemPkBoxReceiveBestBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout; it is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The numbered fields come in parallel sets: ivGift1, tvGiftCount1 and viewGiftBg1 are found by
   * IDs ending in 1, and likewise for 2 and 3, so one index picks matching views across all three
   * sets.
   */
  @NonNull
  public final ImageView ivGift1;

  @NonNull
  public final ImageView ivGift2;

  @NonNull
  public final ImageView ivGift3;

  @NonNull
  public final ImageView ivRanking;

  @NonNull
  public final TextView tvGiftCount1;

  @NonNull
  public final TextView tvGiftCount2;

  @NonNull
  public final TextView tvGiftCount3;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final View viewGiftBg1;

  @NonNull
  public final View viewGiftBg2;

  @NonNull
  public final View viewGiftBg3;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ItemPkBoxReceiveBestBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGift1,
      @NonNull ImageView ivGift2, @NonNull ImageView ivGift3, @NonNull ImageView ivRanking,
      @NonNull TextView tvGiftCount1, @NonNull TextView tvGiftCount2, @NonNull TextView tvGiftCount3,
      @NonNull TextView tvNickname, @NonNull View viewGiftBg1, @NonNull View viewGiftBg2,
      @NonNull View viewGiftBg3) {
    this.rootView = rootView;
    this.ivGift1 = ivGift1;
    this.ivGift2 = ivGift2;
    this.ivGift3 = ivGift3;
    this.ivRanking = ivRanking;
    this.tvGiftCount1 = tvGiftCount1;
    this.tvGiftCount2 = tvGiftCount2;
    this.tvGiftCount3 = tvGiftCount3;
    this.tvNickname = tvNickname;
    this.viewGiftBg1 = viewGiftBg1;
    this.viewGiftBg2 = viewGiftBg2;
    this.viewGiftBg3 = viewGiftBg3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPkBoxReceiveBestBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // The labeled block lets each failed check jump past the return straight to the throw below.
    // missingId is reassigned before each lookup, so at the jump it names the view that was null.
    // For example, if iv_gift_1 and iv_gift_2 resolve but iv_gift_3 does not, the block exits with
    // missingId set to "ivGift3".
    missingId: {
      missingId = "ivGift1";
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // a view with this ID exists but is not an ImageView, which is a different failure from the
      // null check below.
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

      missingId = "ivRanking";
      ImageView ivRanking = (ImageView) rootView.findViewById(R.id.iv_ranking);
      if (ivRanking == null) {
        break missingId;
      }

      missingId = "tvGiftCount1";
      TextView tvGiftCount1 = (TextView) rootView.findViewById(R.id.tv_gift_count_1);
      if (tvGiftCount1 == null) {
        break missingId;
      }

      missingId = "tvGiftCount2";
      TextView tvGiftCount2 = (TextView) rootView.findViewById(R.id.tv_gift_count_2);
      if (tvGiftCount2 == null) {
        break missingId;
      }

      missingId = "tvGiftCount3";
      TextView tvGiftCount3 = (TextView) rootView.findViewById(R.id.tv_gift_count_3);
      if (tvGiftCount3 == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = (TextView) rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingId = "viewGiftBg1";
      // Kept as a plain View with no cast, so any view type under this ID is accepted.
      View viewGiftBg1 = rootView.findViewById(R.id.view_gift_bg_1);
      if (viewGiftBg1 == null) {
        break missingId;
      }

      missingId = "viewGiftBg2";
      View viewGiftBg2 = rootView.findViewById(R.id.view_gift_bg_2);
      if (viewGiftBg2 == null) {
        break missingId;
      }

      missingId = "viewGiftBg3";
      View viewGiftBg3 = rootView.findViewById(R.id.view_gift_bg_3);
      if (viewGiftBg3 == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ItemPkBoxReceiveBestBinding((ConstraintLayout) rootView, ivGift1, ivGift2, ivGift3,
          ivRanking, tvGiftCount1, tvGiftCount2, tvGiftCount3, tvNickname, viewGiftBg1, viewGiftBg2,
          viewGiftBg3);
    }
    // Reached only through a break; the message carries the field name, not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
