/*
 * Binds a ConstraintLayout-rooted item to one ImageView and four TextViews. bind finds the
 * children under the given root in declaration order, throws on the first one absent, and
 * otherwise builds an instance whose getRoot returns that root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemRedPackReceiveDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvBest;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReceiveGold;

  @NonNull
  public final TextView tvReceiveTime;

  /**
   * Private, and it copies references without checking them, so bind is the only path that
   * guarantees they are non-null.
   */
  private ItemRedPackReceiveDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull TextView tvBest, @NonNull TextView tvNickname,
      @NonNull TextView tvReceiveGold, @NonNull TextView tvReceiveTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvBest = tvBest;
    this.tvNickname = tvNickname;
    this.tvReceiveGold = tvReceiveGold;
    this.tvReceiveTime = tvReceiveTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackReceiveDefaultBinding bind(@NonNull View rootView) {
    String missingId;
    // Each break jumps past the return to the throw. Because lookups run in field order, a layout
    // lacking both tv_best and tv_receive_time reports only tvBest.
    missingId: {
      ImageView ivHead = (ImageView) rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        missingId = "ivHead";
        break missingId;
      }

      TextView tvBest = (TextView) rootView.findViewById(R.id.tv_best);
      if (tvBest == null) {
        missingId = "tvBest";
        break missingId;
      }

      TextView tvNickname = (TextView) rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        missingId = "tvNickname";
        break missingId;
      }

      TextView tvReceiveGold = (TextView) rootView.findViewById(R.id.tv_receive_gold);
      if (tvReceiveGold == null) {
        missingId = "tvReceiveGold";
        break missingId;
      }

      TextView tvReceiveTime = (TextView) rootView.findViewById(R.id.tv_receive_time);
      if (tvReceiveTime == null) {
        missingId = "tvReceiveTime";
        break missingId;
      }

      // rootView is cast only after every child is found, so a root of another class throws
      // ClassCastException, not the missing-view exception.
      return new ItemRedPackReceiveDefaultBinding((ConstraintLayout) rootView, ivHead, tvBest,
          tvNickname, tvReceiveGold, tvReceiveTime);
    }
    // Builds the message from the recorded field name: for example, "Missing required view with
    // ID: tvReceiveGold".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
