/*
 * Binds the fragment_home_recommend_new layout, a ConstraintLayout root with a custom image view,
 * an image view, a RecyclerView and a SwipeRefreshLayout, to final fields. inflate creates the
 * view tree and forwards it to bind, which looks up each view in field-name order and throws a
 * NullPointerException naming the first one not found.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.RetractRightImageView;

public final class FragmentHomeRecommendNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the project's RetractRightImageView, so the view under this ID must be that class or
   * a subclass.
   */
  @NonNull
  public final RetractRightImageView ivMonthCard;

  @NonNull
  public final ImageView ivRedPack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentHomeRecommendNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RetractRightImageView ivMonthCard, @NonNull ImageView ivRedPack,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.ivMonthCard = ivMonthCard;
    this.ivRedPack = ivRedPack;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeRecommendNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeRecommendNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for generating layout params; attaching is done by addView
    // afterwards so bind receives the inflated root, and a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_recommend_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeRecommendNewBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId names the lookup in progress; the first null result leaves the block with that
    // name set, so only the earliest missing view is reported.
    missingId: {
      missingId = "ivMonthCard";
      RetractRightImageView ivMonthCard = rootView.findViewById(R.id.iv_month_card);
      if (ivMonthCard == null) {
        break missingId;
      }

      missingId = "ivRedPack";
      ImageView ivRedPack = rootView.findViewById(R.id.iv_red_pack);
      if (ivRedPack == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "swipeLayout";
      SwipeRefreshLayout swipeLayout = rootView.findViewById(R.id.swipe_layout);
      if (swipeLayout == null) {
        break missingId;
      }

      // All four views were found; the cast requires the layout's root to be a ConstraintLayout.
      return new FragmentHomeRecommendNewBinding((ConstraintLayout) rootView, ivMonthCard,
          ivRedPack, recyclerView, swipeLayout);
    }
    // Only a break reaches this throw, e.g. "Missing required view with ID: swipeLayout" when that
    // view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
