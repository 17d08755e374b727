/*
 * Binds a row layout that holds two TextViews and exposes both as fields. bind looks each one up
 * by id, builds the object only if both exist, and otherwise throws naming the first one absent.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemRoomBarrageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivClickToLook;

  @NonNull
  public final TextView tvMsg;

  private ItemRoomBarrageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivClickToLook, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.ivClickToLook = ivClickToLook;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomBarrageBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    // ivClickToLook is checked first, so when both children are absent the error names it, not
    // tvMsg.
    missingId: {
      missingId = "ivClickToLook";
      TextView ivClickToLook = (TextView) rootView.findViewById(R.id.iv_click_to_look);
      if (ivClickToLook == null) {
        break missingId;
      }

      missingId = "tvMsg";
      TextView tvMsg = (TextView) rootView.findViewById(R.id.tv_msg);
      if (tvMsg == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the root must itself be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new ItemRoomBarrageBinding((ConstraintLayout) rootView, ivClickToLook, tvMsg);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
