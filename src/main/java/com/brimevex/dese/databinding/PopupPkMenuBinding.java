/*
 * Binds an inflated tree with a ConstraintLayout root and five TextViews located by ID, storing
 * them for typed access. No inflate method exists, so the layout must be inflated elsewhere and
 * its root handed to bind. Each lookup is checked before the next, and the first one that returns
 * null ends bind with a NullPointerException naming that view's field.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class PopupPkMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAdvancePunish;

  @NonNull
  public final TextView tvCloseMicrophone;

  @NonNull
  public final TextView tvClosePk;

  @NonNull
  public final TextView tvGiveUp;

  @NonNull
  public final TextView tvSpace;

  private PopupPkMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAdvancePunish, @NonNull TextView tvCloseMicrophone,
      @NonNull TextView tvClosePk, @NonNull TextView tvGiveUp, @NonNull TextView tvSpace) {
    this.rootView = rootView;
    this.tvAdvancePunish = tvAdvancePunish;
    this.tvCloseMicrophone = tvCloseMicrophone;
    this.tvClosePk = tvClosePk;
    this.tvGiveUp = tvGiveUp;
    this.tvSpace = tvSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPkMenuBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is overwritten just before each findViewById, so when control breaks out it names
    // the failing lookup. For example, a missing tv_give_up gives "Missing required view with ID:
    // tvGiveUp".
    missingId: {
      missingId = "tvAdvancePunish";
      TextView tvAdvancePunish = rootView.findViewById(R.id.tv_advance_punish);
      if (tvAdvancePunish == null) {
        break missingId;
      }

      missingId = "tvCloseMicrophone";
      TextView tvCloseMicrophone = rootView.findViewById(R.id.tv_close_microphone);
      if (tvCloseMicrophone == null) {
        break missingId;
      }

      missingId = "tvClosePk";
      TextView tvClosePk = rootView.findViewById(R.id.tv_close_pk);
      if (tvClosePk == null) {
        break missingId;
      }

      missingId = "tvGiveUp";
      TextView tvGiveUp = rootView.findViewById(R.id.tv_give_up);
      if (tvGiveUp == null) {
        break missingId;
      }

      missingId = "tvSpace";
      TextView tvSpace = rootView.findViewById(R.id.tv_space);
      if (tvSpace == null) {
        break missingId;
      }

      // The cast assumes the root given to bind is a ConstraintLayout.
      return new PopupPkMenuBinding((ConstraintLayout) rootView, tvAdvancePunish,
          tvCloseMicrophone, tvClosePk, tvGiveUp, tvSpace);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
