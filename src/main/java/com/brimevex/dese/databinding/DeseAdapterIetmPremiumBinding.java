/*
 * Maps an already inflated view, rooted at a LinearLayout, onto two fields, a LinearLayout and a
 * TextView; bind looks up both by ID and throws naming the first one missing.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseAdapterIetmPremiumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final TextView tvText;

  private DeseAdapterIetmPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llRootView = llRootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseAdapterIetmPremiumBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so that a missing view can be reported by name.
    int id;
    String missingId;
    missingId: {
      // findViewById also tests the view it is called on, so if the root itself carries the
      // llRootView ID, this field and the root refer to the same view.
      id = R.id.llRootView;
      missingId = "llRootView";
      LinearLayout llRootView = rootView.findViewById(id);
      if (llRootView == null) {
        break missingId;
      }

      id = R.id.tvText;
      missingId = "tvText";
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Both lookups succeeded here, so only the LinearLayout cast of the root can still fail.
      return new DeseAdapterIetmPremiumBinding((LinearLayout) rootView, llRootView, tvText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
