/*
 * Wraps the dialog_pk_state_pool_enter layout, exposing nine required child views as final fields
 * and the root through getRoot. The inflate overloads produce the tree and delegate to bind. bind
 * finds each view by id in order and either builds the binding or throws, naming the first view it
 * could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogPkStatePoolEnterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by cl_root, separately from rootView. findViewById also matches the view it is
   * called on, so if the layout's root carries that id, clRoot and rootView hold the same object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clWait;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final ImageView ivWaitIcon;

  @NonNull
  public final Space spaceTopMargin;

  @NonNull
  public final TextView tvCancelPk;

  @NonNull
  public final TextView tvMinimize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBg;

  /**
   * Reachable only through bind, which passes views already confirmed non-null, in the same order
   * as the parameters.
   */
  private DialogPkStatePoolEnterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clWait,
      @NonNull ImageView ivTopBg, @NonNull ImageView ivWaitIcon, @NonNull Space spaceTopMargin,
      @NonNull TextView tvCancelPk, @NonNull TextView tvMinimize, @NonNull TextView tvTitle,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clWait = clWait;
    this.ivTopBg = ivTopBg;
    this.ivWaitIcon = ivWaitIcon;
    this.spaceTopMargin = spaceTopMargin;
    this.tvCancelPk = tvCancelPk;
    this.tvMinimize = tvMinimize;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPkStatePoolEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied, and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPkStatePoolEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets inflate attach, because attaching there would return the parent rather than the
    // layout root that bind casts.
    View root = inflater.inflate(R.layout.dialog_pk_state_pool_enter, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPkStatePoolEnterBinding bind(@NonNull View rootView) {
    String missingId;
    // A break from any lookup skips construction and lands on the throw below.
    missingId: {
      // Updated before each lookup so the exception names the failing field. A missing cl_root
      // yields "…ID: clRoot".
      missingId = "clRoot";
      ConstraintLayout clRoot = rootView.findViewById(R.id.cl_root);
      if (clRoot == null) {
        break missingId;
      }

      missingId = "clWait";
      ConstraintLayout clWait = rootView.findViewById(R.id.cl_wait);
      if (clWait == null) {
        break missingId;
      }

      missingId = "ivTopBg";
      ImageView ivTopBg = rootView.findViewById(R.id.iv_top_bg);
      if (ivTopBg == null) {
        break missingId;
      }

      missingId = "ivWaitIcon";
      ImageView ivWaitIcon = rootView.findViewById(R.id.iv_wait_icon);
      if (ivWaitIcon == null) {
        break missingId;
      }

      missingId = "spaceTopMargin";
      Space spaceTopMargin = rootView.findViewById(R.id.space_top_margin);
      if (spaceTopMargin == null) {
        break missingId;
      }

      missingId = "tvCancelPk";
      TextView tvCancelPk = rootView.findViewById(R.id.tv_cancel_pk);
      if (tvCancelPk == null) {
        break missingId;
      }

      missingId = "tvMinimize";
      TextView tvMinimize = rootView.findViewById(R.id.tv_minimize);
      if (tvMinimize == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewBg";
      View viewBg = rootView.findViewById(R.id.view_bg);
      if (viewBg == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DialogPkStatePoolEnterBinding((ConstraintLayout) rootView, clRoot, clWait, ivTopBg,
          ivWaitIcon, spaceTopMargin, tvCancelPk, tvMinimize, tvTitle, viewBg);
    }
    // Names only the first absent view in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
