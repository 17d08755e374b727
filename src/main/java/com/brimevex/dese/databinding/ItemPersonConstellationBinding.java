/*
 * Binds a ConstraintLayout item made of a MySkinHeadImageView and a nickname TextView. bind finds
 * iv_head, then tv_nickname, under the root and throws naming the first one absent. Otherwise it
 * returns an instance with both fields fixed.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.MySkinHeadImageView;

public final class ItemPersonConstellationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as MySkinHeadImageView, so the layout's iv_head must be that class; a different view
   * type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final MySkinHeadImageView ivHead;

  @NonNull
  public final TextView tvNickname;

  private ItemPersonConstellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MySkinHeadImageView ivHead, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With only two lookups, the message names ivHead whenever iv_head is absent, whatever the state
   * of tv_nickname. It names tvNickname only when iv_head was found.
   */
  @NonNull
  public static ItemPersonConstellationBinding bind(@NonNull View rootView) {
    int id;
    String name;
    missingId: {
      id = R.id.iv_head;
      name = "ivHead";
      MySkinHeadImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      name = "tvNickname";
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children were found.
      return new ItemPersonConstellationBinding((ConstraintLayout) rootView, ivHead, tvNickname);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
