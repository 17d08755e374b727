/*
 * Holds typed references into the fragment_treasure layout: one FrameLayout and three matching
 * sets, each made of a LinearLayout, a TextView and a plain View. Callers get an instance from
 * inflate, which inflates the layout and passes it on to bind, or from bind alone when they
 * already have the tree. bind checks the ten ids one after another and stops at the first null, so
 * only a complete holder is ever built. getRoot returns the same tree for the caller to install.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class FragmentTreasureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llMyTreasure;

  @NonNull
  public final LinearLayout llSoonUnveiled;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvMyTreasure;

  @NonNull
  public final TextView tvSoonUnveiled;

  @NonNull
  public final View viewTagHistory;

  @NonNull
  public final View viewTagMyTreasure;

  @NonNull
  public final View viewTagSoonUnveiled;

  /**
   * Only bind calls this, after it has confirmed that every view exists, so each public field is
   * safe to use without a null check.
   */
  private FragmentTreasureBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFragment, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llMyTreasure, @NonNull LinearLayout llSoonUnveiled,
      @NonNull TextView tvHistory, @NonNull TextView tvMyTreasure, @NonNull TextView tvSoonUnveiled,
      @NonNull View viewTagHistory, @NonNull View viewTagMyTreasure,
      @NonNull View viewTagSoonUnveiled) {
    this.rootView = rootView;
    this.flFragment = flFragment;
    this.llHistory = llHistory;
    this.llMyTreasure = llMyTreasure;
    this.llSoonUnveiled = llSoonUnveiled;
    this.tvHistory = tvHistory;
    this.tvMyTreasure = tvMyTreasure;
    this.tvSoonUnveiled = tvSoonUnveiled;
    this.viewTagHistory = viewTagHistory;
    this.viewTagMyTreasure = viewTagMyTreasure;
    this.viewTagSoonUnveiled = viewTagSoonUnveiled;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreasureBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for a root with no parent and no attach; its root ends up without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here but is not attached yet; the explicit addView below
    // does that, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_treasure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreasureBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing, reported in the exception.
    String missingId;
    // A break anywhere in this block goes to the throw after it, so the order of the lookups
    // decides which name gets reported when several views are absent.
    missingId: {
      missingId = "flFragment";
      FrameLayout flFragment = rootView.findViewById(R.id.fl_fragment);
      if (flFragment == null) {
        break missingId;
      }

      missingId = "llHistory";
      LinearLayout llHistory = rootView.findViewById(R.id.ll_history);
      if (llHistory == null) {
        break missingId;
      }

      missingId = "llMyTreasure";
      LinearLayout llMyTreasure = rootView.findViewById(R.id.ll_my_treasure);
      if (llMyTreasure == null) {
        break missingId;
      }

      missingId = "llSoonUnveiled";
      LinearLayout llSoonUnveiled = rootView.findViewById(R.id.ll_soon_unveiled);
      if (llSoonUnveiled == null) {
        break missingId;
      }

      missingId = "tvHistory";
      TextView tvHistory = rootView.findViewById(R.id.tv_history);
      if (tvHistory == null) {
        break missingId;
      }

      missingId = "tvMyTreasure";
      TextView tvMyTreasure = rootView.findViewById(R.id.tv_my_treasure);
      if (tvMyTreasure == null) {
        break missingId;
      }

      missingId = "tvSoonUnveiled";
      TextView tvSoonUnveiled = rootView.findViewById(R.id.tv_soon_unveiled);
      if (tvSoonUnveiled == null) {
        break missingId;
      }

      missingId = "viewTagHistory";
      // The viewTag entries are typed as plain View, so any widget with the id passes; the typed
      // lookups above fail with ClassCastException if the widget with an id has a different class.
      View viewTagHistory = rootView.findViewById(R.id.view_tag_history);
      if (viewTagHistory == null) {
        break missingId;
      }

      missingId = "viewTagMyTreasure";
      View viewTagMyTreasure = rootView.findViewById(R.id.view_tag_my_treasure);
      if (viewTagMyTreasure == null) {
        break missingId;
      }

      missingId = "viewTagSoonUnveiled";
      View viewTagSoonUnveiled = rootView.findViewById(R.id.view_tag_soon_unveiled);
      if (viewTagSoonUnveiled == null) {
        break missingId;
      }

      // This cast assumes the root of fragment_treasure is a ConstraintLayout.
      return new FragmentTreasureBinding((ConstraintLayout) rootView, flFragment, llHistory,
          llMyTreasure, llSoonUnveiled, tvHistory, tvMyTreasure, tvSoonUnveiled, viewTagHistory,
          viewTagMyTreasure, viewTagSoonUnveiled);
    }
    // The message carries the camel-case field name, for example "llSoonUnveiled", not
    // R.id.ll_soon_unveiled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
