/*
 * Binds the item_hot_tyrant_gift_rank layout: its ConstraintLayout root plus nine child views, two
 * of them GifImageView from the pl.droidsonroids.gif package. bind finds each child under the root
 * by ID in field declaration order and hands all of them to the private constructor. The first ID
 * not found ends the search with an exception naming that field. The fields are final, so one
 * binding stays tied to the one view tree it was built from.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * ViewBinding for item_hot_tyrant_gift_rank
 */
public final class ItemHotTyrantGiftRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final GifImageView ivLevel;

  @NonNull
  public final GifImageView ivLiving;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHotNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRank;

  /**
   * Private so that every instance comes through bind with all nine views already checked.
   */
  private ItemHotTyrantGiftRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull GifImageView ivLevel, @NonNull GifImageView ivLiving,
      @NonNull ImageView ivSign, @NonNull ImageView ivVip, @NonNull TextView tvDesc,
      @NonNull TextView tvHotNum, @NonNull TextView tvNickname, @NonNull TextView tvRank) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivLevel = ivLevel;
    this.ivLiving = ivLiving;
    this.ivSign = ivSign;
    this.ivVip = ivVip;
    this.tvDesc = tvDesc;
    this.tvHotNum = tvHotNum;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotTyrantGiftRankBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "ivLevel";
      // findViewById's generic result is cast to GifImageView at this assignment, so a plain
      // ImageView under R.id.iv_level throws ClassCastException rather than the missing-view
      // error.
      GifImageView ivLevel = rootView.findViewById(R.id.iv_level);
      if (ivLevel == null) {
        break missingId;
      }

      missingId = "ivLiving";
      GifImageView ivLiving = rootView.findViewById(R.id.iv_living);
      if (ivLiving == null) {
        break missingId;
      }

      missingId = "ivSign";
      ImageView ivSign = rootView.findViewById(R.id.iv_sign);
      if (ivSign == null) {
        break missingId;
      }

      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        break missingId;
      }

      // For example, a layout without R.id.tv_desc stops here with the message "Missing required
      // view with ID: tvDesc", which gives the field name rather than the resource name.
      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      missingId = "tvHotNum";
      TextView tvHotNum = rootView.findViewById(R.id.tv_hot_num);
      if (tvHotNum == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingId = "tvRank";
      TextView tvRank = rootView.findViewById(R.id.tv_rank);
      if (tvRank == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the root must itself be a
      // ConstraintLayout for this cast to succeed.
      return new ItemHotTyrantGiftRankBinding((ConstraintLayout) rootView, ivHead, ivLevel,
          ivLiving, ivSign, ivVip, tvDesc, tvHotNum, tvNickname, tvRank);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
