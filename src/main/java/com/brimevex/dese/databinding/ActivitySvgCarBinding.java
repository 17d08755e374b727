/*
 * Binds three views of the SVG car screen layout to typed fields under a `ConstraintLayout` root.
 * `inflate` inflates the layout without attaching, optionally adds it to the parent, and delegates
 * to `bind`. `bind` resolves each id in field order and throws `NullPointerException` naming the
 * first missing view. A returned binding therefore has all three views set.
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
import com.brimevex.dese.view.MySVGAImageView;

public final class ActivitySvgCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final MySVGAImageView ivSvg;

  @NonNull
  public final TextView tvBack;

  private ActivitySvgCarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull MySVGAImageView ivSvg, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivSvg = ivSvg;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySvgCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so `inflate` returns the layout root rather than `parent`. A true
    // `attachToParent` needs a non-null `parent`.
    View root = inflater.inflate(R.layout.activity_svg_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySvgCarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        missingId = "ivBg";
        break missingId;
      }

      id = R.id.iv_svg;
      // The generic `findViewById` casts at assignment. A view with this id that is not a
      // `MySVGAImageView` throws `ClassCastException` here instead of producing the null-check
      // message.
      MySVGAImageView ivSvg = rootView.findViewById(id);
      if (ivSvg == null) {
        missingId = "ivSvg";
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        missingId = "tvBack";
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root of another type fails with
      // `ClassCastException`.
      return new ActivitySvgCarBinding((ConstraintLayout) rootView, ivBg, ivSvg, tvBack);
    }
    // For example, a missing `tv_back` yields "Missing required view with ID: tvBack".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
