/*
 * Wraps a layout with a ConstraintLayout root and a single BannerView, and exposes the banner as a
 * field only after bind has confirmed that it exists.
 */
package com.brimevex.dese.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.BannerView;

public final class ItemHomeLimitTimeFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerView bannerView;

  private ItemHomeLimitTimeFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerView bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLimitTimeFreeBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.banner_view;
      missingId = "bannerView";
      // If banner_view is absent, the walk breaks and the exception reports bannerView. Otherwise
      // the root is cast to ConstraintLayout, which throws a ClassCastException when the layout
      // root has another type.
      BannerView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      return new ItemHomeLimitTimeFreeBinding((ConstraintLayout) rootView, bannerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
