/*
 * Wraps an inflated dialog_ios_tips layout with a ConstraintLayout root and six required
 * descendants. Two of these are Barrier helpers and one is a Space, both of which are views and so
 * can be found with findViewById. The inflate overloads inflate the layout, optionally attach it,
 * and call bind. bind throws with the name of the first missing id, or builds the binding.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogIosTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper view, so it is found by id like any other child.
   */
  @NonNull
  public final Barrier barrierLeft;

  @NonNull
  public final Barrier barrierRight;

  @NonNull
  public final ConstraintLayout clIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final Space spaceTop;

  @NonNull
  public final TextView tvText;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private DialogIosTipsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierLeft,
      @NonNull Barrier barrierRight, @NonNull ConstraintLayout clIcon, @NonNull ImageView ivIcon,
      @NonNull Space spaceTop, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.barrierLeft = barrierLeft;
    this.barrierRight = barrierRight;
    this.clIcon = clIcon;
    this.ivIcon = ivIcon;
    this.spaceTop = spaceTop;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIosTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null or addView throws NullPointerException.
   * Otherwise parent only supplies layout params for the inflated root.
   */
  @NonNull
  public static DialogIosTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ios_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a failed lookup throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogIosTipsBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in field order. If both clIcon and tvText are missing, the message names clIcon,
    // the first one to fail.
    missingId: {
      missingId = "barrierLeft";
      Barrier barrierLeft = (Barrier) rootView.findViewById(R.id.barrier_left);
      if (barrierLeft == null) {
        break missingId;
      }

      missingId = "barrierRight";
      Barrier barrierRight = (Barrier) rootView.findViewById(R.id.barrier_right);
      if (barrierRight == null) {
        break missingId;
      }

      missingId = "clIcon";
      ConstraintLayout clIcon = (ConstraintLayout) rootView.findViewById(R.id.cl_icon);
      if (clIcon == null) {
        break missingId;
      }

      missingId = "ivIcon";
      ImageView ivIcon = (ImageView) rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingId = "spaceTop";
      Space spaceTop = (Space) rootView.findViewById(R.id.space_top);
      if (spaceTop == null) {
        break missingId;
      }

      missingId = "tvText";
      TextView tvText = (TextView) rootView.findViewById(R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogIosTipsBinding((ConstraintLayout) rootView, barrierLeft, barrierRight, clIcon,
          ivIcon, spaceTop, tvText);
    }
    // Reached only by a break, with missingId naming the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
