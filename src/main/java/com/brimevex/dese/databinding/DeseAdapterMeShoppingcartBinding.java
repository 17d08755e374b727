/*
 * Binds a shopping-cart row: a LinearLayout root holding an included market-order section and an
 * inner LinearLayout. bind first finds the included view and hands it to
 * DeseInclueMarketOrderBinding.bind. The binding returned from that call is stored, not the raw
 * view. Then bind finds the inner layout and builds the binding.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseAdapterMeShoppingcartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeseInclueMarketOrderBinding deseInclueMarketOrder;

  @NonNull
  public final LinearLayout llRootView;

  private DeseAdapterMeShoppingcartBinding(@NonNull LinearLayout rootView,
      @NonNull DeseInclueMarketOrderBinding deseInclueMarketOrder,
      @NonNull LinearLayout llRootView) {
    this.rootView = rootView;
    this.deseInclueMarketOrder = deseInclueMarketOrder;
    this.llRootView = llRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseAdapterMeShoppingcartBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.dese_inclue_market_order;
      missingName = "deseInclueMarketOrder";
      // Looked up as a plain View because only its ID is checked here; its own children are
      // resolved by the nested bind call.
      View deseInclueMarketOrder = rootView.findViewById(id);
      if (deseInclueMarketOrder == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out, since nothing here catches it.
      // llRootView is not searched in that case.
      DeseInclueMarketOrderBinding binding_deseInclueMarketOrder = DeseInclueMarketOrderBinding.bind(deseInclueMarketOrder);

      id = R.id.llRootView;
      missingName = "llRootView";
      LinearLayout llRootView = rootView.findViewById(id);
      if (llRootView == null) {
        break missingId;
      }

      // The outer cast runs only after both the nested bind and the llRootView lookup succeed.
      return new DeseAdapterMeShoppingcartBinding((LinearLayout) rootView,
          binding_deseInclueMarketOrder, llRootView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
