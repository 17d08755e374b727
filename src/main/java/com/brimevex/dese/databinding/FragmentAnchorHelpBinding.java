/*
 * Binds the fragment_anchor_help layout, whose root is a ScrollView, to a single ImageView field.
 * inflate hands the root to bind, which finds the image by id and throws if it is absent.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class FragmentAnchorHelpBinding implements ViewBinding {
  /**
   * Typed as ScrollView to match the cast in bind, and getRoot returns it with that narrower type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivImage;

  private FragmentAnchorHelpBinding(@NonNull ScrollView rootView, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnchorHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnchorHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the caller receives a detached root and is responsible for adding
    // it.
    View root = inflater.inflate(R.layout.fragment_anchor_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnchorHelpBinding bind(@NonNull View rootView) {
    String missingId;
    // A single guarded lookup: if iv_image is absent, the break leads to a NullPointerException
    // naming ivImage.
    missingId: {
      ImageView ivImage = rootView.findViewById(R.id.iv_image);
      if (ivImage == null) {
        missingId = "ivImage";
        break missingId;
      }

      return new FragmentAnchorHelpBinding((ScrollView) rootView, ivImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
