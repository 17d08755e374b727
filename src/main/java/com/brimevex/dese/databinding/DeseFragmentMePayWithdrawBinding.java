/*
 * Gives typed access to the pay-withdraw layout: a LinearLayout root with an AbnerRecyclerView
 * list, a ProgressLayout and the tvTotalPick text. Either inflate overload inflates the resource
 * and delegates to bind. bind checks the three views in the order list, progress, text, and
 * throws, naming the first one absent. Nothing in the instance changes after construction.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.ProgressLayout;

/**
 * Use the {@link DeseFragmentMePayWithdrawBinding#inflate(LayoutInflater)} factory method
 * to create an instance of this class.
 */
@SuppressWarnings("unused")
public final class DeseFragmentMePayWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AbnerRecyclerView AbnerRecyclerView;

  @NonNull
  public final ProgressLayout progressLayout;

  /**
   * Looked up under resource id tv_total_pick, but failures report it by this field name.
   */
  @NonNull
  public final TextView tvTotalPick;

  private DeseFragmentMePayWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull AbnerRecyclerView AbnerRecyclerView, @NonNull ProgressLayout progressLayout,
      @NonNull TextView tvTotalPick) {
    this.rootView = rootView;
    this.AbnerRecyclerView = AbnerRecyclerView;
    this.progressLayout = progressLayout;
    this.tvTotalPick = tvTotalPick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no container layout params and no attachment; the caller places getRoot()
   * itself.
   */
  @NonNull
  public static DeseFragmentMePayWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentMePayWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind depends on; parent only
    // lends layout params until the explicit addView, which needs it non-null.
    View root = inflater.inflate(R.layout.dese_fragment_me_pay_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentMePayWithdrawBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout.
    String missingId;
    // A break skips the return. For example, if only tvTotalPick is absent, the first two checks
    // pass and the message ends in tvTotalPick.
    missing: {
      missingId = "AbnerRecyclerView";
      AbnerRecyclerView AbnerRecyclerView = (AbnerRecyclerView) rootView.findViewById(R.id.AbnerRecyclerView);
      if (AbnerRecyclerView == null) {
        break missing;
      }

      missingId = "progressLayout";
      ProgressLayout progressLayout = (ProgressLayout) rootView.findViewById(R.id.progressLayout);
      if (progressLayout == null) {
        break missing;
      }

      missingId = "tvTotalPick";
      TextView tvTotalPick = (TextView) rootView.findViewById(R.id.tv_total_pick);
      if (tvTotalPick == null) {
        break missing;
      }

      // rootView is cast to LinearLayout only here, after every lookup succeeded; a root of
      // another type fails with a ClassCastException.
      return new DeseFragmentMePayWithdrawBinding((LinearLayout) rootView, AbnerRecyclerView,
          progressLayout, tvTotalPick);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
