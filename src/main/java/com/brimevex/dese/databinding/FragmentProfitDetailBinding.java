/*
 * Binds the fragment_profit_detail layout: an empty-state image and container, a divider and an
 * AbnerRecyclerView list, plus an include_top section. The inflate overloads create the tree and
 * call bind. bind checks the include first, wraps it with WithdrawDetailLayoutBinding, then finds
 * the remaining views in order before calling the private constructor. The first absent view ends
 * the process with a NullPointerException naming it.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;

public final class FragmentProfitDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final View lineBold;

  @NonNull
  public final AbnerRecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlEmptyRoot;

  /**
   * Private; bind is its only caller and reaches it only when every lookup returned a view.
   */
  private FragmentProfitDetailBinding(@NonNull LinearLayout rootView,
      @NonNull WithdrawDetailLayoutBinding includeTop, @NonNull ImageView ivEmpty, @NonNull View lineBold,
      @NonNull AbnerRecyclerView recyclerView, @NonNull RelativeLayout rlEmptyRoot) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.lineBold = lineBold;
    this.recyclerView = recyclerView;
    this.rlEmptyRoot = rlEmptyRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, since attachToRoot is false; this keeps the
    // returned View as the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_profit_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null. It gets the view before bind runs,
      // so a failed bind leaves the view in place.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfitDetailBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of its view so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.include_top;
      missingId = "includeTop";
      View includeTop = rootView.findViewById(id);
      if (includeTop == null) {
        break missingId;
      }
      // Because include_top is checked first, a layout missing both it and iv_empty reports
      // includeTop, not ivEmpty.
      WithdrawDetailLayoutBinding binding_includeTop = WithdrawDetailLayoutBinding.bind(includeTop);

      id = R.id.iv_empty;
      missingId = "ivEmpty";
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.line_bold;
      missingId = "lineBold";
      View lineBold = rootView.findViewById(id);
      if (lineBold == null) {
        break missingId;
      }

      // This id is written in camel case, recyclerView, unlike the snake-case ids around it; it
      // must match the layout file exactly.
      id = R.id.recyclerView;
      missingId = "recyclerView";
      AbnerRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_empty_root;
      missingId = "rlEmptyRoot";
      RelativeLayout rlEmptyRoot = rootView.findViewById(id);
      if (rlEmptyRoot == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other type throws
      // ClassCastException.
      return new FragmentProfitDetailBinding((LinearLayout) rootView, binding_includeTop, ivEmpty,
          lineBold, recyclerView, rlEmptyRoot);
    }
    // Only a break from the labelled block gets here, carrying the field name set just before the
    // failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
