/*
 * Binds an inflated view whose root must be a ConstraintLayout to two image views and two text
 * views, found by id in bind. The first absent id stops binding with a NullPointerException naming
 * its field. Once all four are found, the root is cast and stored with them.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ViewLivePkInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain ImageView, unlike the custom head image class used in the ranking binding, so
   * any ImageView subclass under this id passes the cast.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvState;

  private ViewLivePkInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivSign, @NonNull TextView tvNickname, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivSign = ivSign;
    this.tvNickname = tvNickname;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * If only the state text is absent, the three earlier lookups succeed and the message reads
   * "Missing required view with ID: tvState".
   */
  @NonNull
  public static ViewLivePkInfoBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    missingId: {
      missingId = "ivHead";
      ImageView ivHead = (ImageView) rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "ivSign";
      ImageView ivSign = (ImageView) rootView.findViewById(R.id.iv_sign);
      if (ivSign == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = (TextView) rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      missingId = "tvState";
      TextView tvState = (TextView) rootView.findViewById(R.id.tv_state);
      if (tvState == null) {
        break missingId;
      }

      return new ViewLivePkInfoBinding((ConstraintLayout) rootView, ivHead, ivSign, tvNickname,
          tvState);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
