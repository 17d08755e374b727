/*
 * Inflates a layout with a ConstraintLayout root and holds nine required children: a TextView, an
 * ImageView, five RadioButtons, a RefreshRecyclerView and a RadioGroup. Both inflate overloads
 * reach bind, which looks the children up one at a time in alphabetical field order. bind abandons
 * the lookup at the first absent child and throws a NullPointerException naming it. When all are
 * found, they go to the private constructor in the same order.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;

public final class FragmentPersonReplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view under iv_search is typed TextView. findViewById's generic cast therefore throws
   * ClassCastException during bind if that view is of another class.
   */
  @NonNull
  public final TextView ivSearch;

  @NonNull
  public final ImageView ivToTop;

  @NonNull
  public final RadioButton rbHot;

  @NonNull
  public final RadioButton rbNew;

  @NonNull
  public final RadioButton rbRecommend;

  @NonNull
  public final RadioButton rbViolation;

  @NonNull
  public final RadioButton rbVr;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgFilter;

  private FragmentPersonReplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivSearch, @NonNull ImageView ivToTop, @NonNull RadioButton rbHot,
      @NonNull RadioButton rbNew, @NonNull RadioButton rbRecommend, @NonNull RadioButton rbViolation,
      @NonNull RadioButton rbVr, @NonNull RefreshRecyclerView recyclerView,
      @NonNull RadioGroup rgFilter) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.ivToTop = ivToTop;
    this.rbHot = rbHot;
    this.rbNew = rbNew;
    this.rbRecommend = rbRecommend;
    this.rbViolation = rbViolation;
    this.rbVr = rbVr;
    this.recyclerView = recyclerView;
    this.rgFilter = rgFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_person_replay, parent, false);
    // attachToParent is honoured by addView after inflation rather than by the inflater, so bind
    // runs on a root that may already sit in parent. A null parent together with true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonReplayBinding bind(@NonNull View rootView) {
    // Holds the field name of the lookup in progress. It is assigned before every break that can
    // leave the block, so definite-assignment rules guarantee the throw below never reads it
    // unassigned.
    String missingName;
    missingId: {
      missingName = "ivSearch";
      TextView ivSearch = rootView.findViewById(R.id.iv_search);
      if (ivSearch == null) {
        break missingId;
      }

      missingName = "ivToTop";
      ImageView ivToTop = rootView.findViewById(R.id.iv_to_top);
      if (ivToTop == null) {
        break missingId;
      }

      missingName = "rbHot";
      RadioButton rbHot = rootView.findViewById(R.id.rb_hot);
      if (rbHot == null) {
        break missingId;
      }

      missingName = "rbNew";
      RadioButton rbNew = rootView.findViewById(R.id.rb_new);
      if (rbNew == null) {
        break missingId;
      }

      missingName = "rbRecommend";
      RadioButton rbRecommend = rootView.findViewById(R.id.rb_recommend);
      if (rbRecommend == null) {
        break missingId;
      }

      missingName = "rbViolation";
      RadioButton rbViolation = rootView.findViewById(R.id.rb_violation);
      if (rbViolation == null) {
        break missingId;
      }

      // Checks run strictly in sequence. If both rb_vr and rg_filter are absent, only "rbVr" is
      // reported; once that is resolved, a second bind would surface "rgFilter".
      missingName = "rbVr";
      RadioButton rbVr = rootView.findViewById(R.id.rb_vr);
      if (rbVr == null) {
        break missingId;
      }

      missingName = "recyclerView";
      RefreshRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      missingName = "rgFilter";
      RadioGroup rgFilter = rootView.findViewById(R.id.rg_filter);
      if (rgFilter == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup order.
      // Reordering one without the other would still compile for the five RadioButtons, since they
      // share a type, and would bind them to the wrong fields.
      return new FragmentPersonReplayBinding((ConstraintLayout) rootView, ivSearch, ivToTop, rbHot,
          rbNew, rbRecommend, rbViolation, rbVr, recyclerView, rgFilter);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
