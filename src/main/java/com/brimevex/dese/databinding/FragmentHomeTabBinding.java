/*
 * Wraps the home tab layout's views in one object so callers can reach each child as a typed field
 * instead of looking it up by ID. Both inflate overloads lead into bind. bind looks up all nine
 * required children under the root, casts them and hands them to the private constructor. A
 * missing child stops the whole binding with an exception that names it. Once built, the instance
 * only holds references and does no further work.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

/**
 * Instances come only from bind, directly or through inflate, so every public field is non-null
 * once an object exists.
 */
public final class FragmentHomeTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHome;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final Space spaceTitle;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvShop;

  private FragmentHomeTabBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flHome,
      @NonNull ImageView ivSearch, @NonNull ImageView ivShop, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llShop, @NonNull Space spaceTitle, @NonNull TextView tvRanking,
      @NonNull TextView tvRecommend, @NonNull TextView tvShop) {
    this.rootView = rootView;
    this.flHome = flHome;
    this.ivSearch = ivSearch;
    this.ivShop = ivShop;
    this.llSearch = llSearch;
    this.llShop = llShop;
    this.spaceTitle = spaceTitle;
    this.tvRanking = tvRanking;
    this.tvRecommend = tvRecommend;
    this.tvShop = tvShop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind needs; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_home_tab, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of in the inflater; with attachToParent true the parent
      // must be non-null or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeTabBinding bind(@NonNull View rootView) {
    // Name of the first required view that could not be found
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw below while missingId
    // still holds the name set just before that lookup.
    missingId: {
      // The reported names are the Java field names, not the resource names: a missing
      // R.id.iv_search is reported as "ivSearch".
      missingId = "flHome";
      FrameLayout flHome = (FrameLayout) rootView.findViewById(R.id.flHome);
      if (flHome == null) {
        break missingId;
      }

      missingId = "ivSearch";
      ImageView ivSearch = (ImageView) rootView.findViewById(R.id.iv_search);
      if (ivSearch == null) {
        break missingId;
      }

      missingId = "ivShop";
      ImageView ivShop = (ImageView) rootView.findViewById(R.id.iv_shop);
      if (ivShop == null) {
        break missingId;
      }

      missingId = "llSearch";
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(R.id.ll_search);
      if (llSearch == null) {
        break missingId;
      }

      missingId = "llShop";
      LinearLayout llShop = (LinearLayout) rootView.findViewById(R.id.ll_shop);
      if (llShop == null) {
        break missingId;
      }

      missingId = "spaceTitle";
      Space spaceTitle = (Space) rootView.findViewById(R.id.space_title);
      if (spaceTitle == null) {
        break missingId;
      }

      missingId = "tvRanking";
      TextView tvRanking = (TextView) rootView.findViewById(R.id.tv_ranking);
      if (tvRanking == null) {
        break missingId;
      }

      missingId = "tvRecommend";
      TextView tvRecommend = (TextView) rootView.findViewById(R.id.tv_recommend);
      if (tvRecommend == null) {
        break missingId;
      }

      missingId = "tvShop";
      TextView tvShop = (TextView) rootView.findViewById(R.id.tv_shop);
      if (tvShop == null) {
        break missingId;
      }

      return new FragmentHomeTabBinding((ConstraintLayout) rootView, flHome, ivSearch, ivShop,
          llSearch, llShop, spaceTitle, tvRanking, tvRecommend, tvShop);
    }
    // Lookups run in declaration order and stop at the first miss, so if both llShop and tvShop
    // are absent the message names only llShop.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
