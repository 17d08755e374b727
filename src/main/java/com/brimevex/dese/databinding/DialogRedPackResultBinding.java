/*
 * Inflates the red-pack result dialog layout and binds its five child views to public final
 * fields. Each inflate overload passes the new root to bind, which resolves the IDs in order and
 * calls the private constructor only after every lookup has found a view. The first absent ID
 * raises a NullPointerException naming the field. The root is exposed as a ConstraintLayout
 * through getRoot, matching the unchecked cast in bind.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DialogRedPackResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGoldNum;

  @NonNull
  public final TextView tvLookDetail;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so instances come only from bind, with all five views confirmed non-null.
   */
  private DialogRedPackResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHead, @NonNull TextView tvConfirm, @NonNull TextView tvGoldNum,
      @NonNull TextView tvLookDetail, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvConfirm = tvConfirm;
    this.tvGoldNum = tvGoldNum;
    this.tvLookDetail = tvLookDetail;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedPackResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-based LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPackResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the root, not parent, which bind needs.
    View root = inflater.inflate(R.layout.dialog_red_pack_result, parent, false);
    // Calls addView on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPackResultBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that is not found, for the error message.
    String missingId;
    // For example, if tv_look_detail is absent, ivHead, tvConfirm and tvGoldNum are found first,
    // and the message ends in tvLookDetail.
    missingId: {
      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "tvConfirm";
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      missingId = "tvGoldNum";
      TextView tvGoldNum = rootView.findViewById(R.id.tv_gold_num);
      if (tvGoldNum == null) {
        break missingId;
      }

      missingId = "tvLookDetail";
      TextView tvLookDetail = rootView.findViewById(R.id.tv_look_detail);
      if (tvLookDetail == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogRedPackResultBinding((ConstraintLayout) rootView, ivHead, tvConfirm,
          tvGoldNum, tvLookDetail, tvNickname);
    }
    // Reached only through a break, so the message always names the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
