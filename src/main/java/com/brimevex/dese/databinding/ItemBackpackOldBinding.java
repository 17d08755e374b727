/*
 * Binds a CardView root to eleven views found under it by id, among them a ConstraintLayout, four
 * image views, a RoundImageView and five text views. bind checks each in turn and stops at the
 * first absent one. Only a full set reaches the private constructor, whose final public fields
 * callers then use, with getRoot returning the card.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.RoundImageView;

public final class ItemBackpackOldBinding implements ViewBinding {
  /**
   * The root is a CardView here, so getRoot and the cast in bind both use that type rather than
   * ConstraintLayout.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A ConstraintLayout located by id cl_root; if the first match for that id is another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView ivCommodity;

  /**
   * Typed as RoundImageView, so the view with id iv_commodity_bg must be that class or a subclass.
   */
  @NonNull
  public final RoundImageView ivCommodityBg;

  @NonNull
  public final ImageView ivExpireDay;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvBtn1;

  @NonNull
  public final TextView tvBtn2;

  @NonNull
  public final TextView tvCommodityCount;

  @NonNull
  public final TextView tvCommodityName;

  @NonNull
  public final TextView tvExpireDay;

  /**
   * Only bind calls this, after all eleven arguments were checked non-null; each field is then
   * fixed for the life of the instance.
   */
  private ItemBackpackOldBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView imgDel, @NonNull ImageView ivCommodity,
      @NonNull RoundImageView ivCommodityBg, @NonNull ImageView ivExpireDay,
      @NonNull ImageView ivTag, @NonNull TextView tvBtn1, @NonNull TextView tvBtn2,
      @NonNull TextView tvCommodityCount, @NonNull TextView tvCommodityName,
      @NonNull TextView tvExpireDay) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.imgDel = imgDel;
    this.ivCommodity = ivCommodity;
    this.ivCommodityBg = ivCommodityBg;
    this.ivExpireDay = ivExpireDay;
    this.ivTag = ivTag;
    this.tvBtn1 = tvBtn1;
    this.tvBtn2 = tvBtn2;
    this.tvCommodityCount = tvCommodityCount;
    this.tvCommodityName = tvCommodityName;
    this.tvExpireDay = tvExpireDay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackpackOldBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    int id;
    String missingName;
    // A break from any check below skips the remaining lookups and the return, landing on the
    // throw after the block.
    missingId: {
      id = R.id.cl_root;
      missingName = "clRoot";
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.imgDel;
      missingName = "imgDel";
      ImageView imgDel = rootView.findViewById(id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.iv_commodity;
      missingName = "ivCommodity";
      ImageView ivCommodity = rootView.findViewById(id);
      if (ivCommodity == null) {
        break missingId;
      }

      id = R.id.iv_commodity_bg;
      missingName = "ivCommodityBg";
      RoundImageView ivCommodityBg = rootView.findViewById(id);
      if (ivCommodityBg == null) {
        break missingId;
      }

      id = R.id.iv_expire_day;
      missingName = "ivExpireDay";
      ImageView ivExpireDay = rootView.findViewById(id);
      if (ivExpireDay == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      missingName = "ivTag";
      ImageView ivTag = rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_btn_1;
      missingName = "tvBtn1";
      TextView tvBtn1 = rootView.findViewById(id);
      if (tvBtn1 == null) {
        break missingId;
      }

      id = R.id.tv_btn_2;
      missingName = "tvBtn2";
      TextView tvBtn2 = rootView.findViewById(id);
      if (tvBtn2 == null) {
        break missingId;
      }

      id = R.id.tv_commodity_count;
      missingName = "tvCommodityCount";
      TextView tvCommodityCount = rootView.findViewById(id);
      if (tvCommodityCount == null) {
        break missingId;
      }

      id = R.id.tv_commodity_name;
      missingName = "tvCommodityName";
      TextView tvCommodityName = rootView.findViewById(id);
      if (tvCommodityName == null) {
        break missingId;
      }

      id = R.id.tv_expire_day;
      missingName = "tvExpireDay";
      TextView tvExpireDay = rootView.findViewById(id);
      if (tvExpireDay == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; a root that is not a CardView throws
      // ClassCastException here.
      return new ItemBackpackOldBinding((CardView) rootView, clRoot, imgDel, ivCommodity,
          ivCommodityBg, ivExpireDay, ivTag, tvBtn1, tvBtn2, tvCommodityCount, tvCommodityName,
          tvExpireDay);
    }
    // For example, with cl_root found but imgDel missing, missingName is "imgDel", the message is
    // "Missing required view with ID: imgDel", and the nine later ids are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
