/*
 * Binds an inflated view whose root must be a ConstraintLayout to four of its children: a nested
 * layout, a guideline, an image and a text view, each found by id in bind. Lookups run in a fixed
 * order, and the first absent one ends binding with a NullPointerException naming its field. The
 * root cast runs only after all four children are found.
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

public final class ViewLiveEnterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvUserName;

  private ViewLiveEnterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull Guideline guideLineStart, @NonNull ImageView ivBg,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.guideLineStart = guideLineStart;
    this.ivBg = ivBg;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveEnterBinding bind(@NonNull View rootView) {
    // Holds the field name of the first view that could not be found.
    String missingId;
    missingId: {
      missingId = "clRoot";
      // If the root view itself carries this id, findViewById returns the root, so clRoot and
      // getRoot would then be the same object.
      ConstraintLayout clRoot = (ConstraintLayout) rootView.findViewById(R.id.cl_root);
      if (clRoot == null) {
        break missingId;
      }

      missingId = "guideLineStart";
      Guideline guideLineStart = (Guideline) rootView.findViewById(R.id.guide_line_start);
      if (guideLineStart == null) {
        break missingId;
      }

      missingId = "ivBg";
      ImageView ivBg = (ImageView) rootView.findViewById(R.id.iv_bg);
      if (ivBg == null) {
        break missingId;
      }

      missingId = "tvUserName";
      TextView tvUserName = (TextView) rootView.findViewById(R.id.tv_user_name);
      if (tvUserName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view message.
      return new ViewLiveEnterBinding((ConstraintLayout) rootView, clRoot, guideLineStart, ivBg,
          tvUserName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
