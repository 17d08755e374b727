/*
 * Binds the fragment_find_base layout, whose root must be a ConstraintLayout, to final fields
 * covering a banner, a follow section, a pager with its indicator, two lists and several controls.
 * inflate produces the view tree and passes it to bind; bind finds every child by ID, checks each
 * for null in field-name order, and throws a NullPointerException naming the first one absent.
 * Because the constructor is private and only bind calls it, every field of an instance refers to
 * a view that was present in the tree. The binding holds references only and keeps no other state.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.BannerView;
import com.brimevex.dese.view.FindFollowView;
import com.brimevex.dese.widget.IndicateView;
import com.brimevex.dese.widget.MyViewPager;

public final class FragmentFindBaseBinding implements ViewBinding {
  /**
   * Root of the inflated tree; typed ConstraintLayout because bind casts the received view to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IndicateView indicateView;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final ImageView ivScrollTop;

  @NonNull
  public final LinearLayout llTopic;

  /**
   * The paged list uses the library RefreshRecyclerView, while the hot-city list below is a plain
   * RecyclerView; bind looks each up with its own declared type, so swapping either type in the
   * layout means changing the field type too.
   */
  @NonNull
  public final RefreshRecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewHotCity;

  @NonNull
  public final TextView tvHottest;

  @NonNull
  public final TextView tvNewest;

  /**
   * Project-specific view classes; bind only finds them by ID and casts, so their behavior lives
   * in those classes.
   */
  @NonNull
  public final BannerView viewBanner;

  @NonNull
  public final FindFollowView viewFindFollow;

  @NonNull
  public final MyViewPager viewPager;

  private FragmentFindBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull IndicateView indicateView, @NonNull ImageView ivFilter,
      @NonNull ImageView ivScrollTop, @NonNull LinearLayout llTopic,
      @NonNull RefreshRecyclerView recyclerView, @NonNull RecyclerView recyclerViewHotCity,
      @NonNull TextView tvHottest, @NonNull TextView tvNewest, @NonNull BannerView viewBanner,
      @NonNull FindFollowView viewFindFollow, @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.indicateView = indicateView;
    this.ivFilter = ivFilter;
    this.ivScrollTop = ivScrollTop;
    this.llTopic = llTopic;
    this.recyclerView = recyclerView;
    this.recyclerViewHotCity = recyclerViewHotCity;
    this.tvHottest = tvHottest;
    this.tvNewest = tvNewest;
    this.viewBanner = viewBanner;
    this.viewFindFollow = viewFindFollow;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout-param creation; attaching is left to addView below so that
    // bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.fragment_find_base, parent, false);
    // addView is called on parent, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBaseBinding bind(@NonNull View rootView) {
    // missingId records the field name being looked up; a null result breaks out of the labeled
    // block with that name still set.
    String missingId;
    missingId: {
      // Order matters only for the error message: with both ivFilter and viewPager absent, the
      // exception reports ivFilter, the earlier lookup.
      missingId = "indicateView";
      IndicateView indicateView = rootView.findViewById(R.id.indicate_view);
      if (indicateView == null) {
        break missingId;
      }

      missingId = "ivFilter";
      ImageView ivFilter = rootView.findViewById(R.id.iv_filter);
      if (ivFilter == null) {
        break missingId;
      }

      missingId = "ivScrollTop";
      ImageView ivScrollTop = rootView.findViewById(R.id.iv_scroll_top);
      if (ivScrollTop == null) {
        break missingId;
      }

      missingId = "llTopic";
      LinearLayout llTopic = rootView.findViewById(R.id.ll_topic);
      if (llTopic == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "recyclerViewHotCity";
      RecyclerView recyclerViewHotCity = rootView.findViewById(R.id.recycler_view_hot_city);
      if (recyclerViewHotCity == null) {
        break missingId;
      }

      missingId = "tvHottest";
      TextView tvHottest = rootView.findViewById(R.id.tv_hottest);
      if (tvHottest == null) {
        break missingId;
      }

      missingId = "tvNewest";
      TextView tvNewest = rootView.findViewById(R.id.tv_newest);
      if (tvNewest == null) {
        break missingId;
      }

      missingId = "viewBanner";
      BannerView viewBanner = rootView.findViewById(R.id.view_banner);
      if (viewBanner == null) {
        break missingId;
      }

      missingId = "viewFindFollow";
      FindFollowView viewFindFollow = rootView.findViewById(R.id.view_find_follow);
      if (viewFindFollow == null) {
        break missingId;
      }

      missingId = "viewPager";
      MyViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentFindBaseBinding((ConstraintLayout) rootView, indicateView, ivFilter,
          ivScrollTop, llTopic, recyclerView, recyclerViewHotCity, tvHottest, tvNewest,
          viewBanner, viewFindFollow, viewPager);
    }
    // Only a break reaches this line, e.g. "Missing required view with ID: viewBanner" when the
    // banner view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
