/*
 * Binds the activity_about layout. inflate builds the view tree and passes it to bind, which
 * resolves one ImageView and four TextViews under a ConstraintLayout root and keeps them in public
 * final fields. bind fails with a NullPointerException that names the first field whose view is
 * missing.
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

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCheckNew;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvAppName, @NonNull TextView tvCheckNew, @NonNull TextView tvDesc,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
    this.tvCheckNew = tvCheckNew;
    this.tvDesc = tvDesc;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so that it returns the new root. Any attaching is done
    // by the addView below, and bind still receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view is reported by that name.
    String missingId;
    missingView: {
      missingId = "ivLogo";
      // ActivityAdBinding looks up the same iv_logo ID. Each bind call searches only the tree
      // under the rootView it is given.
      ImageView ivLogo = rootView.findViewById(R.id.iv_logo);
      if (ivLogo == null) {
        break missingView;
      }

      missingId = "tvAppName";
      TextView tvAppName = rootView.findViewById(R.id.tv_app_name);
      if (tvAppName == null) {
        break missingView;
      }

      missingId = "tvCheckNew";
      TextView tvCheckNew = rootView.findViewById(R.id.tv_check_new);
      if (tvCheckNew == null) {
        break missingView;
      }

      missingId = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingView;
      }

      missingId = "tvVersion";
      TextView tvVersion = rootView.findViewById(R.id.tv_version);
      if (tvVersion == null) {
        break missingView;
      }

      // Built only after all five lookups returned non-null. The cast requires the layout's top
      // element to be a ConstraintLayout.
      return new ActivityAboutBinding((ConstraintLayout) rootView, ivLogo, tvAppName, tvCheckNew,
          tvDesc, tvVersion);
    }
    // Example: if tv_check_new is absent, ivLogo and tvAppName are found first, missingId is
    // tvCheckNew, and tv_desc and tv_version are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
