/*
 * Binds a ConstraintLayout root to a Guideline, two image views and four text views; bind resolves
 * each by resource ID and throws at the first missing one. Callers get the root from getRoot and
 * the children from public final fields that are set once and never change. No included layouts
 * are involved, so every field is a direct view reference.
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

public final class ItemTreasureDetailJoinUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvLuckyNumber;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private, so bind is the only caller. The four TextView parameters are interchangeable to the
   * compiler, so their order must match the call in bind or fields will point at the wrong views.
   */
  private ItemTreasureDetailJoinUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull ImageView ivHead, @NonNull ImageView ivVip,
      @NonNull TextView tvBuyNum, @NonNull TextView tvBuyTime, @NonNull TextView tvLuckyNumber,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivHead = ivHead;
    this.ivVip = ivVip;
    this.tvBuyNum = tvBuyNum;
    this.tvBuyTime = tvBuyTime;
    this.tvLuckyNumber = tvLuckyNumber;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreasureDetailJoinUserBinding bind(@NonNull View rootView) {
    // Each lookup records the binding field name so the error names the first missing view.
    String missingId;
    // findViewById matches a Guideline like any other view, so the first check can fail on it.
    // With guide_line absent, the message ends in "guideLine" and no other ID is searched.
    missingId: {
      missingId = "guideLine";
      Guideline guideLine = rootView.findViewById(R.id.guide_line);
      if (guideLine == null) {
        break missingId;
      }

      missingId = "ivHead";
      ImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "ivVip";
      ImageView ivVip = rootView.findViewById(R.id.iv_vip);
      if (ivVip == null) {
        break missingId;
      }

      missingId = "tvBuyNum";
      TextView tvBuyNum = rootView.findViewById(R.id.tv_buy_num);
      if (tvBuyNum == null) {
        break missingId;
      }

      missingId = "tvBuyTime";
      TextView tvBuyTime = rootView.findViewById(R.id.tv_buy_time);
      if (tvBuyTime == null) {
        break missingId;
      }

      missingId = "tvLuckyNumber";
      TextView tvLuckyNumber = rootView.findViewById(R.id.tv_lucky_number);
      if (tvLuckyNumber == null) {
        break missingId;
      }

      missingId = "tvNickname";
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ItemTreasureDetailJoinUserBinding((ConstraintLayout) rootView, guideLine, ivHead,
          ivVip, tvBuyNum, tvBuyTime, tvLuckyNumber, tvNickname);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
