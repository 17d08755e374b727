/*
 * Binds a small ConstraintLayout tree holding four text views. The static bind method finds them
 * in order and throws with the first missing field name, otherwise wrapping them in an instance
 * whose getRoot returns the same root.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class IncludeHomeRedpackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLookRedPackDetail;

  @NonNull
  public final TextView tvRedGoldNum;

  @NonNull
  public final TextView tvRedPackNum;

  @NonNull
  public final TextView tvRedPackNumTitle;

  /**
   * Private, so the four text views always arrive through bind's null checks.
   */
  private IncludeHomeRedpackBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLookRedPackDetail, @NonNull TextView tvRedGoldNum,
      @NonNull TextView tvRedPackNum, @NonNull TextView tvRedPackNumTitle) {
    this.rootView = rootView;
    this.tvLookRedPackDetail = tvLookRedPackDetail;
    this.tvRedGoldNum = tvRedGoldNum;
    this.tvRedPackNum = tvRedPackNum;
    this.tvRedPackNumTitle = tvRedPackNumTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeRedpackBinding bind(@NonNull View rootView) {
    // Records the field name of each view before looking it up, so a missing view can be reported.
    String missingId;
    // A null lookup exits this block early; missingId keeps the name of the view that was not
    // found.
    missingId: {
      missingId = "tvLookRedPackDetail";
      TextView tvLookRedPackDetail = rootView.findViewById(R.id.tv_look_red_pack_detail);
      if (tvLookRedPackDetail == null) {
        break missingId;
      }

      missingId = "tvRedGoldNum";
      TextView tvRedGoldNum = rootView.findViewById(R.id.tv_red_gold_num);
      if (tvRedGoldNum == null) {
        break missingId;
      }

      missingId = "tvRedPackNum";
      TextView tvRedPackNum = rootView.findViewById(R.id.tv_red_pack_num);
      if (tvRedPackNum == null) {
        break missingId;
      }

      missingId = "tvRedPackNumTitle";
      TextView tvRedPackNumTitle = rootView.findViewById(R.id.tv_red_pack_num_title);
      if (tvRedPackNumTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new IncludeHomeRedpackBinding((ConstraintLayout) rootView, tvLookRedPackDetail,
          tvRedGoldNum, tvRedPackNum, tvRedPackNumTitle);
    }
    // If tv_red_gold_num is absent, the message ends in tvRedGoldNum and the two later views are
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
