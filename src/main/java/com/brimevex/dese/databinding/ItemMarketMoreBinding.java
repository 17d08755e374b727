/*
 * Wraps an inflated market section that holds a title and six item views, each item wrapped in its
 * own IncludeMarketItemMoreBinding. bind locates each item container by ID, binds it at once with
 * the nested binding's bind method, and checks the title last. The first missing view aborts with
 * an exception naming its field. Instances have only final fields and can be created only through
 * bind.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemMarketMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a raw view, so callers reach an item's children through
   * this field without another lookup.
   */
  @NonNull
  public final IncludeMarketItemMoreBinding clItem1;

  @NonNull
  public final IncludeMarketItemMoreBinding clItem2;

  @NonNull
  public final IncludeMarketItemMoreBinding clItem3;

  @NonNull
  public final IncludeMarketItemMoreBinding clItem4;

  @NonNull
  public final IncludeMarketItemMoreBinding clItem5;

  @NonNull
  public final IncludeMarketItemMoreBinding clItem6;

  @NonNull
  public final TextView tvTitle;

  private ItemMarketMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeMarketItemMoreBinding clItem1, @NonNull IncludeMarketItemMoreBinding clItem2,
      @NonNull IncludeMarketItemMoreBinding clItem3, @NonNull IncludeMarketItemMoreBinding clItem4,
      @NonNull IncludeMarketItemMoreBinding clItem5, @NonNull IncludeMarketItemMoreBinding clItem6,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clItem1 = clItem1;
    this.clItem2 = clItem2;
    this.clItem3 = clItem3;
    this.clItem4 = clItem4;
    this.clItem5 = clItem5;
    this.clItem6 = clItem6;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketMoreBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its field name.
    String missingId;
    // A break jumps past the constructor to the throw below; the normal path leaves the block by
    // return.
    missingId: {
      missingId = "clItem1";
      View clItem1 = rootView.findViewById(R.id.cl_item_1);
      if (clItem1 == null) {
        break missingId;
      }
      // The nested bind runs only after the null check passes. Nothing here catches what it
      // throws, so any exception it raises propagates out unchanged and this method's own message
      // is never built.
      IncludeMarketItemMoreBinding binding_clItem1 = IncludeMarketItemMoreBinding.bind(clItem1);

      missingId = "clItem2";
      View clItem2 = rootView.findViewById(R.id.cl_item_2);
      if (clItem2 == null) {
        break missingId;
      }
      IncludeMarketItemMoreBinding binding_clItem2 = IncludeMarketItemMoreBinding.bind(clItem2);

      missingId = "clItem3";
      View clItem3 = rootView.findViewById(R.id.cl_item_3);
      if (clItem3 == null) {
        break missingId;
      }
      IncludeMarketItemMoreBinding binding_clItem3 = IncludeMarketItemMoreBinding.bind(clItem3);

      missingId = "clItem4";
      View clItem4 = rootView.findViewById(R.id.cl_item_4);
      if (clItem4 == null) {
        break missingId;
      }
      IncludeMarketItemMoreBinding binding_clItem4 = IncludeMarketItemMoreBinding.bind(clItem4);

      missingId = "clItem5";
      View clItem5 = rootView.findViewById(R.id.cl_item_5);
      if (clItem5 == null) {
        break missingId;
      }
      IncludeMarketItemMoreBinding binding_clItem5 = IncludeMarketItemMoreBinding.bind(clItem5);

      missingId = "clItem6";
      View clItem6 = rootView.findViewById(R.id.cl_item_6);
      if (clItem6 == null) {
        break missingId;
      }
      IncludeMarketItemMoreBinding binding_clItem6 = IncludeMarketItemMoreBinding.bind(clItem6);

      // The title is checked after all six items are bound, so a layout missing both cl_item_4 and
      // tv_title reports "clItem4".
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; getRoot later returns this same
      // object.
      return new ItemMarketMoreBinding((ConstraintLayout) rootView, binding_clItem1, binding_clItem2,
          binding_clItem3, binding_clItem4, binding_clItem5, binding_clItem6, tvTitle);
    }
    // Only a break reaches this line, with missingId naming the first container or title that was
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
