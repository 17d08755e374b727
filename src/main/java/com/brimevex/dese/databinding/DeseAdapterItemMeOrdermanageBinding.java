/*
 * Binds an item layout with a LinearLayout root to ten child views, among them a nested
 * RecyclerView, two Buttons and a second LinearLayout. bind looks them up in declaration order and
 * throws a NullPointerException naming the first one it cannot find. Otherwise it casts the root
 * and passes everything to the private constructor, and getRoot returns that root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseAdapterItemMeOrdermanageBinding implements ViewBinding {
  /**
   * The view given to bind; a separate field from llRootView, which is found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares its type's simple name; where either reading fits, Java takes the name as this
   * variable, while declarations such as the constructor parameter still read it as the type.
   */
  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final Button btnCancel;

  /**
   * Looked up with R.id.llRootView; since findViewById also tests the view it is called on, this
   * is the same object as rootView when the root carries that ID.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTotalFreight;

  @NonNull
  public final TextView tvTotalNum;

  @NonNull
  public final TextView tvTotalPrice;

  private DeseAdapterItemMeOrdermanageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull Button btnBuy, @NonNull Button btnCancel,
      @NonNull LinearLayout llRootView, @NonNull TextView tv, @NonNull TextView tvOrder,
      @NonNull TextView tvState, @NonNull TextView tvTotalFreight, @NonNull TextView tvTotalNum,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.btnBuy = btnBuy;
    this.btnCancel = btnCancel;
    this.llRootView = llRootView;
    this.tv = tv;
    this.tvOrder = tvOrder;
    this.tvState = tvState;
    this.tvTotalFreight = tvTotalFreight;
    this.tvTotalNum = tvTotalNum;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseAdapterItemMeOrdermanageBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.RecyclerView;
      missingId = "RecyclerView";
      // First lookup; if the layout lacks R.id.RecyclerView, the message names "RecyclerView" and
      // none of the nine later views is searched.
      RecyclerView RecyclerView = rootView.findViewById(id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      missingId = "btnBuy";
      Button btnBuy = rootView.findViewById(id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      missingId = "btnCancel";
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.llRootView;
      missingId = "llRootView";
      LinearLayout llRootView = rootView.findViewById(id);
      if (llRootView == null) {
        break missingId;
      }

      // Field and ID are both just "tv", so a message ending in "tv" refers to R.id.tv.
      id = R.id.tv;
      missingId = "tv";
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      missingId = "tvOrder";
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvState;
      missingId = "tvState";
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTotalFreight;
      missingId = "tvTotalFreight";
      TextView tvTotalFreight = rootView.findViewById(id);
      if (tvTotalFreight == null) {
        break missingId;
      }

      id = R.id.tvTotalNum;
      missingId = "tvTotalNum";
      TextView tvTotalNum = rootView.findViewById(id);
      if (tvTotalNum == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      missingId = "tvTotalPrice";
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when all ten lookups are non-null; the root is cast to LinearLayout last, so
      // a root of another type throws ClassCastException instead of the missing-view exception.
      return new DeseAdapterItemMeOrdermanageBinding((LinearLayout) rootView, RecyclerView, btnBuy,
          btnCancel, llRootView, tv, tvOrder, tvState, tvTotalFreight, tvTotalNum, tvTotalPrice);
    }
    // For example, a layout that has every view but tvTotalPrice passes nine checks and then fails
    // here with "Missing required view with ID: tvTotalPrice".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
