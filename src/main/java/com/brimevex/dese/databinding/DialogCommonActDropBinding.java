/*
 * Wraps the dialog_common_act_drop layout so callers get typed references to its root
 * LinearLayout, open button, inner ConstraintLayout, cover image and prize list without looking
 * them up again. Both inflate overloads build the view tree and hand it to bind. bind resolves
 * each child by ID in a fixed order and creates the holder through the private constructor. bind
 * can also be called on a tree that was inflated elsewhere. Every field is final and set once, so
 * a holder keeps referring to the views it was built from.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogCommonActDropBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llPrizeList;

  private DialogCommonActDropBinding(@NonNull LinearLayout rootView, @NonNull Button btnOpen,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivCover,
      @NonNull LinearLayout llPrizeList) {
    this.rootView = rootView;
    this.btnOpen = btnOpen;
    this.clRoot = clRoot;
    this.ivCover = ivCover;
    this.llPrizeList = llPrizeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonActDropBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonActDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the call returns the layout's own top view and not
    // the parent. A non-null parent still supplies layout params. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.dialog_common_act_drop, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonActDropBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "btnOpen";
      Button btnOpen = rootView.findViewById(R.id.btn_open);
      // Lookups run in field order and stop at the first miss. If both ivCover and llPrizeList are
      // absent, the exception names only ivCover.
      if (btnOpen == null) {
        break missingId;
      }

      missingId = "clRoot";
      ConstraintLayout clRoot = rootView.findViewById(R.id.cl_root);
      if (clRoot == null) {
        break missingId;
      }

      missingId = "ivCover";
      ImageView ivCover = rootView.findViewById(R.id.iv_cover);
      if (ivCover == null) {
        break missingId;
      }

      missingId = "llPrizeList";
      LinearLayout llPrizeList = rootView.findViewById(R.id.ll_prize_list);
      if (llPrizeList == null) {
        break missingId;
      }

      // The cast needs the view passed to bind to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after every child was found.
      return new DialogCommonActDropBinding((LinearLayout) rootView, btnOpen, clRoot, ivCover,
          llPrizeList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
