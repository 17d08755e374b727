/*
 * Binds an already inflated RelativeLayout holding three images, three layout containers and six
 * text views into twelve final fields. bind looks them up one by one in field order, assigning id
 * and name before each search, and constructs the binding only after all twelve are found; any
 * miss ends the search and throws with that view's name. Because the constructor is private and
 * bind is the only factory, every field of an instance refers to a found view.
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

public final class DeseInclueMarketOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPick;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final ImageView ivTreasure;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llAddNum;

  @NonNull
  public final RelativeLayout rlProductDetail;

  @NonNull
  public final TextView tvModificationAdd;

  @NonNull
  public final TextView tvModificationNum;

  @NonNull
  public final TextView tvModificationSUB;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNum;

  @NonNull
  public final TextView tvProductOrderPrice;

  /**
   * Takes the twelve children in the same order bind finds them. The arguments are positional, so
   * swapping two of one type, such as two of the TextViews, would compile and assign the wrong
   * fields.
   */
  private DeseInclueMarketOrderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgPick,
      @NonNull ImageView imgProduct, @NonNull ImageView ivTreasure, @NonNull LinearLayout ll,
      @NonNull LinearLayout llAddNum, @NonNull RelativeLayout rlProductDetail,
      @NonNull TextView tvModificationAdd, @NonNull TextView tvModificationNum,
      @NonNull TextView tvModificationSUB, @NonNull TextView tvProductName,
      @NonNull TextView tvProductNum, @NonNull TextView tvProductOrderPrice) {
    this.rootView = rootView;
    this.imgPick = imgPick;
    this.imgProduct = imgProduct;
    this.ivTreasure = ivTreasure;
    this.ll = ll;
    this.llAddNum = llAddNum;
    this.rlProductDetail = rlProductDetail;
    this.tvModificationAdd = tvModificationAdd;
    this.tvModificationNum = tvModificationNum;
    this.tvModificationSUB = tvModificationSUB;
    this.tvProductName = tvProductName;
    this.tvProductNum = tvProductNum;
    this.tvProductOrderPrice = tvProductOrderPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseInclueMarketOrderBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing one can be reported.
    int id;
    String name;
    missingId: {
      id = R.id.imgPick;
      name = "imgPick";
      ImageView imgPick = rootView.findViewById(id);
      if (imgPick == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      name = "imgProduct";
      ImageView imgProduct = rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      // This is the only underscore id in this class: the layout uses iv_treasure while the
      // message reports ivTreasure.
      id = R.id.iv_treasure;
      name = "ivTreasure";
      ImageView ivTreasure = rootView.findViewById(id);
      if (ivTreasure == null) {
        break missingId;
      }

      // Like every lookup here, ll is searched from the root, so the match is whichever view with
      // this id the traversal reaches first in the whole tree.
      id = R.id.ll;
      name = "ll";
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.llAddNum;
      name = "llAddNum";
      LinearLayout llAddNum = rootView.findViewById(id);
      if (llAddNum == null) {
        break missingId;
      }

      id = R.id.rlProductDetail;
      name = "rlProductDetail";
      RelativeLayout rlProductDetail = rootView.findViewById(id);
      if (rlProductDetail == null) {
        break missingId;
      }

      id = R.id.tvModificationAdd;
      name = "tvModificationAdd";
      TextView tvModificationAdd = rootView.findViewById(id);
      if (tvModificationAdd == null) {
        break missingId;
      }

      id = R.id.tvModificationNum;
      name = "tvModificationNum";
      TextView tvModificationNum = rootView.findViewById(id);
      if (tvModificationNum == null) {
        break missingId;
      }

      // SUB keeps its capitals in both id and name, because each message string is written out per
      // view rather than derived from the id.
      id = R.id.tvModificationSUB;
      name = "tvModificationSUB";
      TextView tvModificationSUB = rootView.findViewById(id);
      if (tvModificationSUB == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      name = "tvProductName";
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductNum;
      name = "tvProductNum";
      TextView tvProductNum = rootView.findViewById(id);
      if (tvProductNum == null) {
        break missingId;
      }

      id = R.id.tvProductOrderPrice;
      name = "tvProductOrderPrice";
      TextView tvProductOrderPrice = rootView.findViewById(id);
      if (tvProductOrderPrice == null) {
        break missingId;
      }

      // If all lookups pass, the root is cast and the twelve views are handed over; a root that is
      // not a RelativeLayout throws ClassCastException only at this point.
      return new DeseInclueMarketOrderBinding((RelativeLayout) rootView, imgPick, imgProduct,
          ivTreasure, ll, llAddNum, rlProductDetail, tvModificationAdd, tvModificationNum,
          tvModificationSUB, tvProductName, tvProductNum, tvProductOrderPrice);
    }
    // With a layout missing tvProductNum, eleven views are searched and the last one fails, so the
    // message ends in tvProductNum and tvProductOrderPrice is never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
