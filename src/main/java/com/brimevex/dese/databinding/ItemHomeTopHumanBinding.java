/*
 * Holds direct references to the root ConstraintLayout of the item_home_top_human layout and the
 * eight views inside it, so callers reach them as fields instead of repeated lookups. The static
 * bind method is the only way to build an instance. It searches the given root for each child ID,
 * passes what it finds to the private constructor, and throws if any ID is absent. The references
 * are final, and getRoot returns the same view that was passed to bind.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

/**
 * ViewBinding for item_home_top_human
 */
public final class ItemHomeTopHumanBinding implements ViewBinding {
  /**
   * The view given to bind, kept with its ConstraintLayout type so getRoot returns it without a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * A Guideline is a positioning helper that is not drawn, yet bind still requires it to be
   * present.
   */
  @NonNull
  public final Guideline guideLineHead;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvAnchorName;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, after every argument has been found non-null, so each field is set once.
   */
  private ItemHomeTopHumanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHead, @NonNull Guideline guideLineHead,
      @NonNull ImageView ivHead, @NonNull ImageView ivHeadBg, @NonNull ImageView ivVip,
      @NonNull TextView tvAnchorName, @NonNull TextView tvDescribe, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clHead = clHead;
    this.guideLineHead = guideLineHead;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivVip = ivVip;
    this.tvAnchorName = tvAnchorName;
    this.tvDescribe = tvDescribe;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopHumanBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    String missingId;
    // A break from this labeled block jumps to the throw below. The throw is reached only that
    // way, since a full set of lookups returns from inside the block.
    missingId: {
      missingId = "clHead";
      ConstraintLayout clHead = rootView.findViewById(R.id.cl_head);
      if (clHead == null) {
        break missingId;
      }

      missingId = "guideLineHead";
      Guideline guideLineHead = rootView.findViewById(R.id.guide_line_head);
      if (guideLineHead == null) {
        break missingId;
      }

      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "ivHeadBg";
      ImageView ivHeadBg = rootView.findViewById(R.id.iv_head_bg);
      if (ivHeadBg == null) {
        break missingId;
      }

      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        break missingId;
      }

      missingId = "tvAnchorName";
      TextView tvAnchorName = rootView.findViewById(R.id.tv_anchor_name);
      if (tvAnchorName == null) {
        break missingId;
      }

      missingId = "tvDescribe";
      TextView tvDescribe = rootView.findViewById(R.id.tv_describe);
      if (tvDescribe == null) {
        break missingId;
      }

      missingId = "tvUserName";
      TextView tvUserName = rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups pass; a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new ItemHomeTopHumanBinding((ConstraintLayout) rootView, clHead, guideLineHead, ivHead,
          ivHeadBg, ivVip, tvAnchorName, tvDescribe, tvUserName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
