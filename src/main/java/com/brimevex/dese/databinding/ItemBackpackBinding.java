/*
 * Binds a ConstraintLayout root to nine views found under it by id: three image views, five text
 * views and one plain View. bind resolves them in a fixed order and fails on the first one it
 * cannot find. Otherwise the instance keeps them in final public fields, which callers read
 * directly, and getRoot hands back the root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemBackpackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView ivBackpack;

  @NonNull
  public final ImageView ivExpireDay;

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
   * Declared as plain View, so whatever widget carries id view_bg is accepted without a class
   * check.
   */
  @NonNull
  public final View viewBg;

  /**
   * Only bind calls this, passing each view it found, in the same order as the fields.
   */
  private ItemBackpackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDel,
      @NonNull ImageView ivBackpack, @NonNull ImageView ivExpireDay, @NonNull TextView tvBtn1,
      @NonNull TextView tvBtn2, @NonNull TextView tvCommodityCount,
      @NonNull TextView tvCommodityName, @NonNull TextView tvExpireDay, @NonNull View viewBg) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.ivBackpack = ivBackpack;
    this.ivExpireDay = ivExpireDay;
    this.tvBtn1 = tvBtn1;
    this.tvBtn2 = tvBtn2;
    this.tvCommodityCount = tvCommodityCount;
    this.tvCommodityName = tvCommodityName;
    this.tvExpireDay = tvExpireDay;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBackpackBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its field name.
    int id;
    // missingName is rewritten before every lookup, so at a break it holds the name of the view
    // that failed, not the last one found.
    String missingName;
    missingId: {
      id = R.id.imgDel;
      missingName = "imgDel";
      ImageView imgDel = rootView.findViewById(id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.iv_backpack;
      missingName = "ivBackpack";
      ImageView ivBackpack = rootView.findViewById(id);
      if (ivBackpack == null) {
        break missingId;
      }

      id = R.id.iv_expire_day;
      missingName = "ivExpireDay";
      ImageView ivExpireDay = rootView.findViewById(id);
      if (ivExpireDay == null) {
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

      id = R.id.view_bg;
      missingName = "viewBg";
      // Any view class satisfies this lookup, so only the absence of view_bg can trigger the
      // failure path.
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      return new ItemBackpackBinding((ConstraintLayout) rootView, imgDel, ivBackpack, ivExpireDay,
          tvBtn1, tvBtn2, tvCommodityCount, tvCommodityName, tvExpireDay, viewBg);
    }
    // For example, if imgDel and iv_backpack are present but iv_expire_day is missing, the block
    // breaks with missingName "ivExpireDay", and the six later lookups never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
