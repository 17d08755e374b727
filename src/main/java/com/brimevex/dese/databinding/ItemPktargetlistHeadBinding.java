/*
 * Binds a RelativeLayout root to two required views, a RelativeLayout found under
 * R.id.rl_root_view and a route-name label. bind checks both before building an immutable holder,
 * and throws a NullPointerException naming the first one missing.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemPktargetlistHeadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * findViewById also matches the view it is called on, so this can be the same object as rootView
   * when the root itself carries R.id.rl_root_view.
   */
  @NonNull
  public final RelativeLayout rlRootView;

  @NonNull
  public final TextView tvRouteName;

  private ItemPktargetlistHeadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRootView, @NonNull TextView tvRouteName) {
    this.rootView = rootView;
    this.rlRootView = rlRootView;
    this.tvRouteName = tvRouteName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPktargetlistHeadBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    // The labeled block breaks to the throw on the first null lookup, with missingId naming it:
    // "rlRootView" if the first lookup fails, and "tvRouteName" if only the second fails.
    missingId: {
      missingId = "rlRootView";
      RelativeLayout rlRootView = (RelativeLayout) rootView.findViewById(R.id.rl_root_view);
      if (rlRootView == null) {
        break missingId;
      }

      missingId = "tvRouteName";
      TextView tvRouteName = (TextView) rootView.findViewById(R.id.tv_route_name);
      if (tvRouteName == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless rootView is a RelativeLayout.
      return new ItemPktargetlistHeadBinding((RelativeLayout) rootView, rlRootView, tvRouteName);
    }
    // Only a break reaches this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
