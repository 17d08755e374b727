/*
 * Holds the six child views of one item under a ConstraintLayout root: two images, a Space, two
 * text views and a LevelView. bind finds each by id in field order and throws on the first absent
 * one, so every field of a created instance is set. getRoot returns the root given to bind.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.LevelView;

public final class ItemPersonRankViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivVip;

  /**
   * A Space draws nothing, but bind still requires space_head, so removing it from the layout
   * makes binding fail.
   */
  @NonNull
  public final Space spaceHead;

  @NonNull
  public final TextView tvContribute;

  @NonNull
  public final TextView tvNameOrValue;

  /**
   * Typed as LevelView, so the layout must use that class for view_level or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LevelView viewLevel;

  /**
   * Private; bind supplies every argument after its null check.
   */
  private ItemPersonRankViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivVip, @NonNull Space spaceHead, @NonNull TextView tvContribute,
      @NonNull TextView tvNameOrValue, @NonNull LevelView viewLevel) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivVip = ivVip;
    this.spaceHead = spaceHead;
    this.tvContribute = tvContribute;
    this.tvNameOrValue = tvNameOrValue;
    this.viewLevel = viewLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up iv_head, iv_vip, space_head, tv_contribute, tv_name_or_value and view_level in order.
   * Example: with iv_vip absent, the call throws after one successful lookup, naming ivVip, and
   * the remaining four ids are never searched.
   */
  @NonNull
  public static ItemPersonRankViewBinding bind(@NonNull View rootView) {
    int id;
    String name;
    missingId: {
      id = R.id.iv_head;
      name = "ivHead";
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      name = "ivVip";
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.space_head;
      name = "spaceHead";
      Space spaceHead = rootView.findViewById(id);
      if (spaceHead == null) {
        break missingId;
      }

      id = R.id.tv_contribute;
      name = "tvContribute";
      TextView tvContribute = rootView.findViewById(id);
      if (tvContribute == null) {
        break missingId;
      }

      id = R.id.tv_name_or_value;
      name = "tvNameOrValue";
      TextView tvNameOrValue = rootView.findViewById(id);
      if (tvNameOrValue == null) {
        break missingId;
      }

      id = R.id.view_level;
      name = "viewLevel";
      LevelView viewLevel = rootView.findViewById(id);
      if (viewLevel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all six children were found.
      return new ItemPersonRankViewBinding((ConstraintLayout) rootView, ivHead, ivVip, spaceHead,
          tvContribute, tvNameOrValue, viewLevel);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
