/*
 * Binds the dese_fragment_me_market_address_management layout, whose RelativeLayout root holds an
 * AbnerRecyclerView and a RelativeLayout named rlNull. inflate builds the tree and calls bind.
 * bind finds both children by id, throws a NullPointerException naming the first absent one, and
 * otherwise stores them with the root in an instance whose fields are all final.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;

public final class DeseFragmentMeMarketAddressManagementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AbnerRecyclerView AbnerRecyclerView;

  @NonNull
  public final RelativeLayout rlNull;

  private DeseFragmentMeMarketAddressManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull AbnerRecyclerView AbnerRecyclerView, @NonNull RelativeLayout rlNull) {
    this.rootView = rootView;
    this.AbnerRecyclerView = AbnerRecyclerView;
    this.rlNull = rlNull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentMeMarketAddressManagementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent only to get layout params, then attaches the root by hand when asked;
   * a null parent with attachToParent true fails in addView.
   */
  @NonNull
  public static DeseFragmentMeMarketAddressManagementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dese_fragment_me_market_address_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentMeMarketAddressManagementBinding bind(@NonNull View rootView) {
    // AbnerRecyclerView is checked first, so when both views are absent the message names
    // AbnerRecyclerView and rlNull is never looked up.
    String missingId;
    missingId: {
      missingId = "AbnerRecyclerView";
      AbnerRecyclerView AbnerRecyclerView = rootView.findViewById(R.id.AbnerRecyclerView);
      if (AbnerRecyclerView == null) {
        break missingId;
      }

      missingId = "rlNull";
      RelativeLayout rlNull = rootView.findViewById(R.id.rlNull);
      if (rlNull == null) {
        break missingId;
      }

      // The cast needs the root passed in to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new DeseFragmentMeMarketAddressManagementBinding((RelativeLayout) rootView,
          AbnerRecyclerView, rlNull);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
