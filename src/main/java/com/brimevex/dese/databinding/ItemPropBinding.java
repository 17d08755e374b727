/*
 * Holds typed references to the views of the item_prop layout. bind looks up nine child views by
 * resource ID under a given root and passes them, with that root, to the private constructor.
 * inflate first adds the layout's views to a parent and then binds that parent. Every field is
 * final and set only in the constructor, so a binding stays tied to the views it found. Callers
 * reach the views through the public fields and the root through getRoot.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.MagicTextView;

public final class ItemPropBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. After inflate, this is the parent itself rather than a
   * newly created child.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivOnly;

  @NonNull
  public final TextView tvExpireDay;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice1;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final MagicTextView tvPropNum;

  @NonNull
  public final TextView tvVip;

  private ItemPropBinding(@NonNull View rootView, @NonNull Guideline guideLine,
      @NonNull ImageView ivGift, @NonNull ImageView ivOnly, @NonNull TextView tvExpireDay,
      @NonNull TextView tvName, @NonNull TextView tvPrice1, @NonNull TextView tvPrice2,
      @NonNull MagicTextView tvPropNum, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivGift = ivGift;
    this.ivOnly = ivOnly;
    this.tvExpireDay = tvExpireDay;
    this.tvName = tvName;
    this.tvPrice1 = tvPrice1;
    this.tvPrice2 = tvPrice2;
    this.tvPropNum = tvPropNum;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag. inflater.inflate(layout, parent) adds the layout's views straight into
   * parent, and bind(parent) then searches the parent. As a result, getRoot returns parent, and
   * each lookup returns the first matching view found anywhere under it.
   */
  @NonNull
  public static ItemPropBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_prop, parent);
    return bind(parent);
  }

  /**
   * Looks up each child in a fixed order and stops at the first one that is absent. The thrown
   * message names the field, not the resource ID. For example, if both tv_price_1 and tv_vip are
   * absent, the message ends with "tvPrice1". A view that is found under an ID but has another
   * class fails its cast with ClassCastException instead.
   */
  @NonNull
  public static ItemPropBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each failed lookup breaks out of this labeled block with missingId set, so the throw below
    // runs only on failure. A full pass returns from inside the block.
    missingId: {
      id = R.id.guide_line;
      Guideline guideLine = (Guideline) rootView.findViewById(id);
      if (guideLine == null) {
        missingId = "guideLine";
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = (ImageView) rootView.findViewById(id);
      if (ivGift == null) {
        missingId = "ivGift";
        break missingId;
      }

      id = R.id.iv_only;
      ImageView ivOnly = (ImageView) rootView.findViewById(id);
      if (ivOnly == null) {
        missingId = "ivOnly";
        break missingId;
      }

      id = R.id.tv_expire_day;
      TextView tvExpireDay = (TextView) rootView.findViewById(id);
      if (tvExpireDay == null) {
        missingId = "tvExpireDay";
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      id = R.id.tv_price_1;
      TextView tvPrice1 = (TextView) rootView.findViewById(id);
      if (tvPrice1 == null) {
        missingId = "tvPrice1";
        break missingId;
      }

      id = R.id.tv_price_2;
      TextView tvPrice2 = (TextView) rootView.findViewById(id);
      if (tvPrice2 == null) {
        missingId = "tvPrice2";
        break missingId;
      }

      id = R.id.tv_prop_num;
      MagicTextView tvPropNum = (MagicTextView) rootView.findViewById(id);
      if (tvPropNum == null) {
        missingId = "tvPropNum";
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = (TextView) rootView.findViewById(id);
      if (tvVip == null) {
        missingId = "tvVip";
        break missingId;
      }

      return new ItemPropBinding(rootView, guideLine, ivGift, ivOnly, tvExpireDay, tvName, tvPrice1,
          tvPrice2, tvPropNum, tvVip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
