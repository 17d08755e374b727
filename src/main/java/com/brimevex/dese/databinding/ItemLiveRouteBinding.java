/*
 * Binds the item_live_route layout's ConstraintLayout root to its three ImageViews and two
 * TextViews. bind searches the root for each child ID in field declaration order and builds the
 * object through the private constructor when all five exist. Otherwise it throws with the first
 * missing field's name. getRoot returns the view bind received.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

/**
 * ViewBinding for item_live_route
 */
public final class ItemLiveRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNumState;

  @NonNull
  public final ImageView ivPick;

  @NonNull
  public final ImageView ivPk;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvState;

  /**
   * Only bind calls this, so no field is ever null.
   */
  private ItemLiveRouteBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivNumState,
      @NonNull ImageView ivPick, @NonNull ImageView ivPk, @NonNull TextView tvRoute,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivNumState = ivNumState;
    this.ivPick = ivPick;
    this.ivPk = ivPk;
    this.tvRoute = tvRoute;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRouteBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      missingId = "ivNumState";
      ImageView ivNumState = rootView.findViewById(R.id.iv_num_state);
      if (ivNumState == null) {
        break missingId;
      }

      missingId = "ivPick";
      ImageView ivPick = rootView.findViewById(R.id.iv_pick);
      if (ivPick == null) {
        break missingId;
      }

      missingId = "ivPk";
      // With R.id.iv_pk absent, missingId still holds "ivPk" at the break, and tvRoute and tvState
      // are never looked up.
      ImageView ivPk = rootView.findViewById(R.id.iv_pk);
      if (ivPk == null) {
        break missingId;
      }

      missingId = "tvRoute";
      TextView tvRoute = rootView.findViewById(R.id.tv_route);
      if (tvRoute == null) {
        break missingId;
      }

      missingId = "tvState";
      TextView tvState = rootView.findViewById(R.id.tv_state);
      if (tvState == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type fails this cast with ClassCastException.
      return new ItemLiveRouteBinding((ConstraintLayout) rootView, ivNumState, ivPick, ivPk,
          tvRoute, tvState);
    }
    // Only the first missing ID is reported, even when later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
