/*
 * Builds the binding for the poker-flip animation dialog from dese_dialog_flop_poker_anim. The
 * root is a RelativeLayout holding a ConstraintLayout, front and back ImageViews, a second
 * RelativeLayout and a title TextView. Either inflate overload creates the view, optionally adds
 * it to a parent, and passes it to bind. bind resolves the five children in declaration order and
 * throws NullPointerException naming the first absent one. Once bind returns, callers reach every
 * part through final fields or getRoot.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseDialogFlopPokerAnimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clPoker;

  @NonNull
  public final ImageView ivPokerBack;

  @NonNull
  public final ImageView ivPokerFront;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvTitle;

  private DeseDialogFlopPokerAnimBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clPoker, @NonNull ImageView ivPokerBack,
      @NonNull ImageView ivPokerFront, @NonNull RelativeLayout rlRoot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clPoker = clPoker;
    this.ivPokerBack = ivPokerBack;
    this.ivPokerFront = ivPokerFront;
    this.rlRoot = rlRoot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseDialogFlopPokerAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the layout is inflated without parent-supplied layout params
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseDialogFlopPokerAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params; attachToRoot is false. As a result, root
    // is always the inflated layout's own top view and not the parent.
    View root = inflater.inflate(R.layout.dese_dialog_flop_poker_anim, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is invoked on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseDialogFlopPokerAnimBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its field name.
    int id;
    String missingName;
    missingId: {
      id = R.id.cl_poker;
      missingName = "clPoker";
      ConstraintLayout clPoker = rootView.findViewById(id);
      if (clPoker == null) {
        break missingId;
      }

      id = R.id.iv_poker_back;
      missingName = "ivPokerBack";
      ImageView ivPokerBack = rootView.findViewById(id);
      if (ivPokerBack == null) {
        break missingId;
      }

      id = R.id.iv_poker_front;
      missingName = "ivPokerFront";
      ImageView ivPokerFront = rootView.findViewById(id);
      if (ivPokerFront == null) {
        break missingId;
      }

      // rlRoot is looked up as a child by R.id.rl_root and is separate from the RelativeLayout
      // that getRoot returns, unless the top view itself carries that ID.
      id = R.id.rl_root;
      missingName = "rlRoot";
      RelativeLayout rlRoot = rootView.findViewById(id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout follows all five lookups, so a layout whose top view has
      // another type fails with ClassCastException after them.
      return new DeseDialogFlopPokerAnimBinding((RelativeLayout) rootView, clPoker, ivPokerBack,
          ivPokerFront, rlRoot, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
