/*
 * Connects the hot card use layout to typed fields: a ConstraintLayout container, an ImageView, a
 * RefreshRecyclerView and four TextViews. bind looks the seven children up in field order and
 * throws on the first missing one; inflate builds activity_hot_card_use and delegates to bind, so
 * both paths yield either a fully filled instance or an exception.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;

public final class ActivityHotCardUseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoCardTips;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTotalTime;

  /**
   * Private and called only by bind once all seven views are non-null.
   */
  private ActivityHotCardUseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoCardTips, @NonNull ImageView ivTips,
      @NonNull RefreshRecyclerView recyclerView, @NonNull TextView tvBuy,
      @NonNull TextView tvConfirm, @NonNull TextView tvTips, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.clNoCardTips = clNoCardTips;
    this.ivTips = ivTips;
    this.recyclerView = recyclerView;
    this.tvBuy = tvBuy;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHotCardUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; parent, if given, only
    // shapes its LayoutParams, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hot_card_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHotCardUseBinding bind(@NonNull View rootView) {
    // Name of the field whose view was not found
    String missingId;
    // clNoCardTips is checked first, so if the layout lacks cl_no_card_tips no other lookup runs
    // and the message ends in "clNoCardTips".
    missingId: {
      missingId = "clNoCardTips";
      ConstraintLayout clNoCardTips = rootView.findViewById(R.id.cl_no_card_tips);
      if (clNoCardTips == null) {
        break missingId;
      }

      missingId = "ivTips";
      ImageView ivTips = rootView.findViewById(R.id.iv_tips);
      if (ivTips == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "tvBuy";
      TextView tvBuy = rootView.findViewById(R.id.tv_buy);
      if (tvBuy == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvTips";
      TextView tvTips = rootView.findViewById(R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      missingId = "tvTotalTime";
      TextView tvTotalTime = rootView.findViewById(R.id.tv_total_time);
      if (tvTotalTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires the layout's top element
      // to be a ConstraintLayout.
      return new ActivityHotCardUseBinding((ConstraintLayout) rootView, clNoCardTips, ivTips,
          recyclerView, tvBuy, tvConfirm, tvTips, tvTotalTime);
    }
    // The message ends with whatever field name missingId held when the break fired.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
