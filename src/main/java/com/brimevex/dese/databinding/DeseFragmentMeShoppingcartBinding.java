/*
 * Binds the dese_fragment_me_shoppingcart layout: a RelativeLayout root, a SwipeMenuRecyclerView,
 * a RelativeLayout named rlNull and two included sub-layouts. The two includes are exposed as
 * their own binding objects rather than as raw views. inflate builds the layout and then calls
 * bind, which finds each view in order and throws on the first one absent.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhkate.fzzuxb.R;

public final class DeseFragmentMeShoppingcartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the view found under R.id.dese_include_market_confirm_order; callers reach that view's
   * children through this nested binding.
   */
  @NonNull
  public final DeseIncludeMarketConfirmOrderBinding deseIncludeMarketConfirmOrder;

  @NonNull
  public final DeseIncludeMarketPriceBinding deseIncludeMarketPrice;

  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlNull;

  private DeseFragmentMeShoppingcartBinding(@NonNull RelativeLayout rootView,
      @NonNull DeseIncludeMarketConfirmOrderBinding deseIncludeMarketConfirmOrder,
      @NonNull DeseIncludeMarketPriceBinding deseIncludeMarketPrice,
      @NonNull SwipeMenuRecyclerView recyclerView, @NonNull RelativeLayout rlNull) {
    this.rootView = rootView;
    this.deseIncludeMarketConfirmOrder = deseIncludeMarketConfirmOrder;
    this.deseIncludeMarketPrice = deseIncludeMarketPrice;
    this.recyclerView = recyclerView;
    this.rlNull = rlNull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentMeShoppingcartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentMeShoppingcartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root. A given parent only sets the
    // root's LayoutParams, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dese_fragment_me_shoppingcart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentMeShoppingcartBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    missingId: {
      missingId = "deseIncludeMarketConfirmOrder";
      // An include is looked up as a plain View under its include id and checked for null. Only
      // then is it passed to its binding class's bind, before the next lookup. So an absent
      // include is reported here by name, before any nested bind runs.
      View deseIncludeMarketConfirmOrder = rootView.findViewById(R.id.dese_include_market_confirm_order);
      if (deseIncludeMarketConfirmOrder == null) {
        break missingId;
      }
      DeseIncludeMarketConfirmOrderBinding binding_deseIncludeMarketConfirmOrder = DeseIncludeMarketConfirmOrderBinding.bind(deseIncludeMarketConfirmOrder);

      missingId = "deseIncludeMarketPrice";
      View deseIncludeMarketPrice = rootView.findViewById(R.id.dese_include_market_price);
      if (deseIncludeMarketPrice == null) {
        break missingId;
      }
      DeseIncludeMarketPriceBinding binding_deseIncludeMarketPrice = DeseIncludeMarketPriceBinding.bind(deseIncludeMarketPrice);

      // missingId records the field name, not the resource name, so a failed lookup of
      // R.id.recycler_view is reported as recyclerView.
      missingId = "recyclerView";
      SwipeMenuRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "rlNull";
      RelativeLayout rlNull = rootView.findViewById(R.id.rlNull);
      if (rlNull == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the root passed to bind to
      // be a RelativeLayout.
      return new DeseFragmentMeShoppingcartBinding((RelativeLayout) rootView,
          binding_deseIncludeMarketConfirmOrder, binding_deseIncludeMarketPrice, recyclerView,
          rlNull);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
