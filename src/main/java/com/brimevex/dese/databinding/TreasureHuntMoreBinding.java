/*
 * Wraps a LinearLayout root and two TextViews located by ID, offering typed access through final
 * fields. Only bind is provided. It looks up tv_my_treasure, then tv_treasure_detail, and throws a
 * NullPointerException naming the first that is absent.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class TreasureHuntMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMyTreasure;

  @NonNull
  public final TextView tvTreasureDetail;

  private TreasureHuntMoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMyTreasure, @NonNull TextView tvTreasureDetail) {
    this.rootView = rootView;
    this.tvMyTreasure = tvMyTreasure;
    this.tvTreasureDetail = tvTreasureDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreasureHuntMoreBinding bind(@NonNull View rootView) {
    String missingId;
    // When tv_my_treasure is missing, tv_treasure_detail is never searched and the message ends
    // with "tvMyTreasure".
    missingId: {
      missingId = "tvMyTreasure";
      TextView tvMyTreasure = rootView.findViewById(R.id.tv_my_treasure);
      if (tvMyTreasure == null) {
        break missingId;
      }

      missingId = "tvTreasureDetail";
      TextView tvTreasureDetail = rootView.findViewById(R.id.tv_treasure_detail);
      if (tvTreasureDetail == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new TreasureHuntMoreBinding((LinearLayout) rootView, tvMyTreasure, tvTreasureDetail);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
