/*
 * Binds a footer row whose ConstraintLayout root holds one text view, tvKf, which bind finds by
 * resource ID and the constructor keeps in a final field.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ItemRankingGiftFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvKf;

  private ItemRankingGiftFootBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvKf) {
    this.rootView = rootView;
    this.tvKf = tvKf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingGiftFootBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // If tv_kf is absent, the break skips the return and the NullPointerException message ends in
    // "tvKf". The root is cast to ConstraintLayout only after that lookup succeeds, so a wrong
    // root class surfaces as ClassCastException instead.
    missingId: {
      id = R.id.tv_kf;
      TextView tvKf = (TextView) rootView.findViewById(id);
      if (tvKf == null) {
        missingId = "tvKf";
        break missingId;
      }

      return new ItemRankingGiftFootBinding((ConstraintLayout) rootView, tvKf);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
