/*
 * Gives typed access to the views of one list item with a RelativeLayout root. The static bind
 * method finds six child views by resource id, stopping at the first one absent, and passes them
 * with the root to the private constructor; the final fields then hold those references unchanged,
 * and getRoot returns the root given to bind.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseItemRedpackListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final TextView tvReciveHint;

  @NonNull
  public final TextView tvReciveTime;

  @NonNull
  public final TextView tvRedDesc;

  @NonNull
  public final TextView tvRedTime;

  private DeseItemRedpackListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgIcon,
      @NonNull LinearLayout llBtn, @NonNull TextView tvReciveHint, @NonNull TextView tvReciveTime,
      @NonNull TextView tvRedDesc, @NonNull TextView tvRedTime) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.llBtn = llBtn;
    this.tvReciveHint = tvReciveHint;
    this.tvReciveTime = tvReciveTime;
    this.tvRedDesc = tvRedDesc;
    this.tvRedTime = tvRedTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order, imgIcon first and tvRedTime last, so when several views are
   * absent only the earliest is reported.
   */
  @NonNull
  public static DeseItemRedpackListBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.imgIcon;
      missingId = "imgIcon";
      ImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.llBtn;
      missingId = "llBtn";
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      // Example: with imgIcon and llBtn present but tvReciveHint absent, missingId holds
      // tvReciveHint at the break, and tvReciveTime, tvRedDesc and tvRedTime are not searched.
      id = R.id.tvReciveHint;
      missingId = "tvReciveHint";
      TextView tvReciveHint = rootView.findViewById(id);
      if (tvReciveHint == null) {
        break missingId;
      }

      id = R.id.tvReciveTime;
      missingId = "tvReciveTime";
      TextView tvReciveTime = rootView.findViewById(id);
      if (tvReciveTime == null) {
        break missingId;
      }

      id = R.id.tvRedDesc;
      missingId = "tvRedDesc";
      TextView tvRedDesc = rootView.findViewById(id);
      if (tvRedDesc == null) {
        break missingId;
      }

      id = R.id.tvRedTime;
      missingId = "tvRedTime";
      TextView tvRedTime = rootView.findViewById(id);
      if (tvRedTime == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout passes every lookup and only fails at this cast, with
      // a ClassCastException.
      return new DeseItemRedpackListBinding((RelativeLayout) rootView, imgIcon, llBtn, tvReciveHint,
          tvReciveTime, tvRedDesc, tvRedTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
