/*
 * Binds an item layout with a LinearLayout root to nine children: two ImageViews, two nested
 * LinearLayouts and five TextViews. bind looks them up in order from imgGold to tvSaleNum. It
 * exits the labelled block at the first null to throw a NullPointerException naming that field,
 * and otherwise casts the root and constructs the binding; getRoot returns the root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseAdapterItemPayMealBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to LinearLayout; llGive and llNum are separate children
   * found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgGold;

  @NonNull
  public final ImageView imgPick;

  /**
   * The field type fixes the class of the view under R.id.llGive; one that is not a LinearLayout
   * makes bind throw ClassCastException at the assignment instead of the missing-view exception.
   */
  @NonNull
  public final LinearLayout llGive;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSaleNum;

  private DeseAdapterItemPayMealBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgGold, @NonNull ImageView imgPick, @NonNull LinearLayout llGive,
      @NonNull LinearLayout llNum, @NonNull TextView tvGive, @NonNull TextView tvInfo,
      @NonNull TextView tvNum, @NonNull TextView tvPrice, @NonNull TextView tvSaleNum) {
    this.rootView = rootView;
    this.imgGold = imgGold;
    this.imgPick = imgPick;
    this.llGive = llGive;
    this.llNum = llNum;
    this.tvGive = tvGive;
    this.tvInfo = tvInfo;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvSaleNum = tvSaleNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseAdapterItemPayMealBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its field name.
    int id;
    String missingId;
    missingId: {
      // missingId is set before each search so that a break always leaves it naming the view just
      // looked for.
      id = R.id.imgGold;
      missingId = "imgGold";
      ImageView imgGold = rootView.findViewById(id);
      if (imgGold == null) {
        break missingId;
      }

      id = R.id.imgPick;
      missingId = "imgPick";
      ImageView imgPick = rootView.findViewById(id);
      if (imgPick == null) {
        break missingId;
      }

      id = R.id.llGive;
      missingId = "llGive";
      LinearLayout llGive = rootView.findViewById(id);
      if (llGive == null) {
        break missingId;
      }

      id = R.id.llNum;
      missingId = "llNum";
      LinearLayout llNum = rootView.findViewById(id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.tvGive;
      missingId = "tvGive";
      TextView tvGive = rootView.findViewById(id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      missingId = "tvInfo";
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvNum;
      missingId = "tvNum";
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      missingId = "tvPrice";
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSaleNum;
      missingId = "tvSaleNum";
      TextView tvSaleNum = rootView.findViewById(id);
      if (tvSaleNum == null) {
        break missingId;
      }

      // Reached only after all nine lookups are non-null; the root cast comes last.
      return new DeseAdapterItemPayMealBinding((LinearLayout) rootView, imgGold, imgPick, llGive,
          llNum, tvGive, tvInfo, tvNum, tvPrice, tvSaleNum);
    }
    // For example, if imgGold and imgPick exist but llGive does not, the message ends "llGive" and
    // the six later views are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
