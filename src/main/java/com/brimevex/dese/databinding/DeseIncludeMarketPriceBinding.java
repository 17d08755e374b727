/*
 * Binds an already inflated LinearLayout and the two text views under it into final fields. bind
 * is the only way to build an instance and fails on the first absent child.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseIncludeMarketPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvProductPrice;

  private DeseIncludeMarketPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFreight, @NonNull TextView tvProductPrice) {
    this.rootView = rootView;
    this.tvFreight = tvFreight;
    this.tvProductPrice = tvProductPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseIncludeMarketPriceBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing one can be reported.
    int id;
    String name;
    missingId: {
      // The resource id and reported name match here, so an error names the same identifier the
      // layout uses, e.g. "Missing required view with ID: tvFreight".
      id = R.id.tvFreight;
      name = "tvFreight";
      TextView tvFreight = rootView.findViewById(id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      name = "tvProductPrice";
      TextView tvProductPrice = rootView.findViewById(id);
      if (tvProductPrice == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast is the last step that can fail.
      return new DeseIncludeMarketPriceBinding((LinearLayout) rootView, tvFreight, tvProductPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
