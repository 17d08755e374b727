/*
 * Wraps a layout whose root is a ConstraintLayout holding one MySkinHeadImageView, and can either
 * inflate that layout or bind an existing tree. Both inflate overloads end in bind, which finds
 * skin_view under the root or throws a NullPointerException naming skinView.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.MySkinHeadImageView;

public final class IncludeAvatarSkinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MySkinHeadImageView skinView;

  private IncludeAvatarSkinBinding(@NonNull ConstraintLayout rootView,
      @NonNull MySkinHeadImageView skinView) {
    this.rootView = rootView;
    this.skinView = skinView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAvatarSkinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAvatarSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params. The
    // addView below does the attaching, which means parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_avatar_skin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAvatarSkinBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so the exception can name the missing view.
    String missingView;
    missingId: {
      missingView = "skinView";
      MySkinHeadImageView skinView = rootView.findViewById(R.id.skin_view);
      if (skinView == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException.
      return new IncludeAvatarSkinBinding((ConstraintLayout) rootView, skinView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
