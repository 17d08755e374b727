/*
 * Binds the item_live_pk_target_list layout's ConstraintLayout root to five children: an
 * ImageView, three TextViews and a LevelView from this program's view package. bind looks up each
 * child by ID under the root, in field declaration order. It builds the object through the private
 * constructor only when all five are present, and the first absent ID produces an exception naming
 * its field.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.LevelView;

/**
 * ViewBinding for item_live_pk_target_list
 */
public final class ItemLivePkTargetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvHotCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvStartPk;

  @NonNull
  public final LevelView viewLevel;

  /**
   * Private, so bind is the sole source of instances and every field it sets is already checked
   * non-null.
   */
  private ItemLivePkTargetListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull TextView tvHotCount, @NonNull TextView tvNickname, @NonNull TextView tvStartPk,
      @NonNull LevelView viewLevel) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvHotCount = tvHotCount;
    this.tvNickname = tvNickname;
    this.tvStartPk = tvStartPk;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivePkTargetListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its field name.
    String missingId;
    missingId: {
      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "tvHotCount";
      TextView tvHotCount = rootView.findViewById(R.id.tv_hot_count);
      if (tvHotCount == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingId = "tvStartPk";
      TextView tvStartPk = rootView.findViewById(R.id.tv_start_pk);
      if (tvStartPk == null) {
        break missingId;
      }

      missingId = "viewLevel";
      // The lookup result is cast to LevelView at this assignment, so a view of another type under
      // R.id.view_level throws ClassCastException instead of breaking.
      LevelView viewLevel = rootView.findViewById(R.id.view_level);
      if (viewLevel == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root itself must be a ConstraintLayout
      // for the cast.
      return new ItemLivePkTargetListBinding((ConstraintLayout) rootView, ivHead, tvHotCount,
          tvNickname, tvStartPk, viewLevel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
