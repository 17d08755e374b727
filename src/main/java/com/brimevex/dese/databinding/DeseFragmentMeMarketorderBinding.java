/*
 * Binds the dese_fragment_me_marketorder layout, which holds a SwipeMenuRecyclerView and three
 * included sections, each exposed through its own binding type rather than as a plain view. bind
 * finds each child by id. For an included section, it passes the view it found to that binding
 * type's bind, so the views inside the section are resolved too. The first absent id ends the
 * search with a NullPointerException. inflate produces the tree and leaves the lookups to bind.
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

public final class DeseFragmentMeMarketorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeMenuRecyclerView RecyclerView;

  /**
   * Looked up with the id dese_include_market_confirm_order; the field name is the camel-case form
   * of that id.
   */
  @NonNull
  public final DeseIncludeMarketConfirmOrderBinding deseIncludeMarketConfirmOrder;

  @NonNull
  public final DeseIncludeMarketPriceBinding deseIncludeMarketPrice;

  /**
   * Found under the id llAddress but typed as DeseIncludeMarketAddressBinding, so the field name
   * follows the id, not the binding class.
   */
  @NonNull
  public final DeseIncludeMarketAddressBinding llAddress;

  private DeseFragmentMeMarketorderBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeMenuRecyclerView RecyclerView,
      @NonNull DeseIncludeMarketConfirmOrderBinding deseIncludeMarketConfirmOrder,
      @NonNull DeseIncludeMarketPriceBinding deseIncludeMarketPrice,
      @NonNull DeseIncludeMarketAddressBinding llAddress) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.deseIncludeMarketConfirmOrder = deseIncludeMarketConfirmOrder;
    this.deseIncludeMarketPrice = deseIncludeMarketPrice;
    this.llAddress = llAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentMeMarketorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentMeMarketorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dese_fragment_me_marketorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentMeMarketorderBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "RecyclerView";
      SwipeMenuRecyclerView RecyclerView = rootView.findViewById(R.id.RecyclerView);
      if (RecyclerView == null) {
        break missingId;
      }

      missingId = "deseIncludeMarketConfirmOrder";
      // Fetched as a plain View, because only the nested binding type handles the inner views. Its
      // bind runs right after the null check, before the next section is looked up, so any failure
      // inside it surfaces ahead of the later lookups.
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

      missingId = "llAddress";
      View llAddress = rootView.findViewById(R.id.llAddress);
      if (llAddress == null) {
        break missingId;
      }
      DeseIncludeMarketAddressBinding binding_llAddress = DeseIncludeMarketAddressBinding.bind(llAddress);

      // By this point the RecyclerView and all three nested bindings exist; the cast requires the
      // root to be a RelativeLayout.
      return new DeseFragmentMeMarketorderBinding((RelativeLayout) rootView, RecyclerView,
          binding_deseIncludeMarketConfirmOrder, binding_deseIncludeMarketPrice, binding_llAddress
          );
    }
    // missingId holds the field name, not the resource id. For example, if the RecyclerView and
    // the confirm-order section are found but dese_include_market_price is not, the message ends
    // in deseIncludeMarketPrice.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
