/*
 * Gives typed access to the pay-gift layout: a LinearLayout root holding an AbnerRecyclerView and
 * a ProgressLayout. Both inflate overloads end in bind, which looks up the two views by id in
 * order. bind throws with the first missing name, or else builds the instance, which then only
 * hands out those references.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.ProgressLayout;

/**
 * Use the {@link DeseFragmentMePayGiftBinding#inflate(LayoutInflater)} factory method
 * to create an instance of this class.
 */
@SuppressWarnings("unused")
public final class DeseFragmentMePayGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AbnerRecyclerView AbnerRecyclerView;

  @NonNull
  public final ProgressLayout progressLayout;

  private DeseFragmentMePayGiftBinding(@NonNull LinearLayout rootView,
      @NonNull AbnerRecyclerView AbnerRecyclerView, @NonNull ProgressLayout progressLayout) {
    this.rootView = rootView;
    this.AbnerRecyclerView = AbnerRecyclerView;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent with false leaves the root unattached and without container layout
   * params.
   */
  @NonNull
  public static DeseFragmentMePayGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentMePayGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attachToRoot is false; attaching happens
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dese_fragment_me_pay_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentMePayGiftBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout.
    String missingId;
    // missingId is written before each lookup, so when only progressLayout is absent, the break
    // carries "progressLayout" to the throw.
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

      // This return is the only normal exit from the block; leaving the block any other way means
      // a break occurred, and the throw below follows.
      return new DeseFragmentMePayGiftBinding((LinearLayout) rootView, AbnerRecyclerView,
          progressLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
