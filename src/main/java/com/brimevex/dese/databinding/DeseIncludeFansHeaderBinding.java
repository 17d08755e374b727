/*
 * Binds an already inflated LinearLayout holding two radio buttons, a radio group and two text
 * views. There is no inflate here, so the caller must create the view tree and pass its root to
 * bind, which returns a binding only when all five children exist.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseIncludeFansHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbAttention;

  @NonNull
  public final RadioButton rbFans;

  /**
   * The group is looked up by its own id, separately from the two buttons; bind does not check
   * that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final TextView tvToolBarLeft;

  @NonNull
  public final TextView tvToolBarRight;

  private DeseIncludeFansHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbAttention, @NonNull RadioButton rbFans, @NonNull RadioGroup rgTab,
      @NonNull TextView tvToolBarLeft, @NonNull TextView tvToolBarRight) {
    this.rootView = rootView;
    this.rbAttention = rbAttention;
    this.rbFans = rbFans;
    this.rgTab = rgTab;
    this.tvToolBarLeft = tvToolBarLeft;
    this.tvToolBarRight = tvToolBarRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each step sets id and name before the lookup, so on a miss the break leaves both pointing at
   * the child that failed. With rbAttention present but rbFans absent, the message ends in rbFans
   * and the later views are never searched.
   */
  @NonNull
  public static DeseIncludeFansHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so a missing one can be reported.
    int id;
    String name;
    missingId: {
      id = R.id.rbAttention;
      name = "rbAttention";
      RadioButton rbAttention = rootView.findViewById(id);
      if (rbAttention == null) {
        break missingId;
      }

      id = R.id.rbFans;
      name = "rbFans";
      RadioButton rbFans = rootView.findViewById(id);
      if (rbFans == null) {
        break missingId;
      }

      id = R.id.rgTab;
      name = "rgTab";
      RadioGroup rgTab = rootView.findViewById(id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.tvToolBarLeft;
      name = "tvToolBarLeft";
      TextView tvToolBarLeft = rootView.findViewById(id);
      if (tvToolBarLeft == null) {
        break missingId;
      }

      id = R.id.tvToolBarRight;
      name = "tvToolBarRight";
      TextView tvToolBarRight = rootView.findViewById(id);
      if (tvToolBarRight == null) {
        break missingId;
      }

      return new DeseIncludeFansHeaderBinding((LinearLayout) rootView, rbAttention, rbFans, rgTab,
          tvToolBarLeft, tvToolBarRight);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
