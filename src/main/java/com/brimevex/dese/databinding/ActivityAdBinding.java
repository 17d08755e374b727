/*
 * Binds the activity_ad layout by resolving two ImageViews, a TextView and a plain View under a
 * ConstraintLayout root. inflate creates the tree, attaches it to a parent if asked, and delegates
 * to bind. bind checks the four IDs in order and throws a NullPointerException naming the first
 * missing field instead of returning a partial binding.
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

public final class ActivityAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvCountDown;

  /**
   * Typed only as View, so callers get no widget-specific methods without casting it themselves.
   */
  @NonNull
  public final View viewLogoBg;

  private ActivityAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAd,
      @NonNull ImageView ivLogo, @NonNull TextView tvCountDown, @NonNull View viewLogoBg) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivLogo = ivLogo;
    this.tvCountDown = tvCountDown;
    this.viewLogoBg = viewLogoBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater create layout params suited to
    // that parent without adding the view yet.
    View root = inflater.inflate(R.layout.activity_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    missingView: {
      missingId = "ivAd";
      ImageView ivAd = rootView.findViewById(R.id.iv_ad);
      if (ivAd == null) {
        break missingView;
      }

      missingId = "ivLogo";
      ImageView ivLogo = rootView.findViewById(R.id.iv_logo);
      if (ivLogo == null) {
        break missingView;
      }

      missingId = "tvCountDown";
      TextView tvCountDown = rootView.findViewById(R.id.tv_count_down);
      if (tvCountDown == null) {
        break missingView;
      }

      missingId = "viewLogoBg";
      // The last check. Once it passes, every constructor argument is known to be non-null.
      View viewLogoBg = rootView.findViewById(R.id.view_logo_bg);
      if (viewLogoBg == null) {
        break missingView;
      }

      // The cast to ConstraintLayout throws a ClassCastException if bind was given a root of
      // another type.
      return new ActivityAdBinding((ConstraintLayout) rootView, ivAd, ivLogo, tvCountDown,
          viewLogoBg);
    }
    // Only a break from the labeled block reaches this line; a successful pass returns before it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
