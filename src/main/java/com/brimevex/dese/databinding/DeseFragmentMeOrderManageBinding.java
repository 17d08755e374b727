/*
 * Gives typed access to the order-management layout, whose root is a RelativeLayout, exposing an
 * AbnerRecyclerView and the rlNull container as fields. The inflate overloads inflate the resource
 * and pass its root to bind. bind checks both views in order and throws, naming the first one that
 * is absent.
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

/**
 * Use the {@link DeseFragmentMeOrderManageBinding#inflate(LayoutInflater)} factory method
 * to create an instance of this class.
 */
@SuppressWarnings("unused")
public final class DeseFragmentMeOrderManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named the same as its type, which is why the constructor assigns through this.
   */
  @NonNull
  public final AbnerRecyclerView AbnerRecyclerView;

  @NonNull
  public final RelativeLayout rlNull;

  private DeseFragmentMeOrderManageBinding(@NonNull RelativeLayout rootView,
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
  public static DeseFragmentMeOrderManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentMeOrderManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs; parent
    // only lends layout params before the manual addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dese_fragment_me_order_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentMeOrderManageBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout.
    String missingId;
    // A break leaves missingId on the view that failed; with both views absent, the message names
    // AbnerRecyclerView because it is checked first.
    missing: {
      missingId = "AbnerRecyclerView";
      AbnerRecyclerView AbnerRecyclerView = (AbnerRecyclerView) rootView.findViewById(R.id.AbnerRecyclerView);
      if (AbnerRecyclerView == null) {
        break missing;
      }

      missingId = "rlNull";
      RelativeLayout rlNull = (RelativeLayout) rootView.findViewById(R.id.rlNull);
      if (rlNull == null) {
        break missing;
      }

      // The cast to RelativeLayout runs only after both lookups succeed.
      return new DeseFragmentMeOrderManageBinding((RelativeLayout) rootView, AbnerRecyclerView,
          rlNull);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
