/*
 * Inflates or binds the tl_fragment_me_privacy_list layout, whose root is a ProgressLayout. It
 * exposes a CommonRecyclerview and a ProgressLayout found by ID. Both inflate forms end in bind,
 * which checks the list view first and the progress view second. bind throws a
 * NullPointerException for the first view that is missing.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.CommonRecyclerview;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.ProgressLayout;

public final class TlFragmentMePrivacyListBinding implements ViewBinding {
  @NonNull
  private final ProgressLayout rootView;

  @NonNull
  public final CommonRecyclerview CommonRecyclerview;

  @NonNull
  public final ProgressLayout progressLayout;

  private TlFragmentMePrivacyListBinding(@NonNull ProgressLayout rootView,
      @NonNull CommonRecyclerview CommonRecyclerview, @NonNull ProgressLayout progressLayout) {
    this.rootView = rootView;
    this.CommonRecyclerview = CommonRecyclerview;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public ProgressLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TlFragmentMePrivacyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TlFragmentMePrivacyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's LayoutParams only, and attaching happens below, after
    // which bind receives the inflated root rather than the parent. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tl_fragment_me_privacy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TlFragmentMePrivacyListBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "CommonRecyclerview";
      CommonRecyclerview CommonRecyclerview = rootView.findViewById(R.id.CommonRecyclerview);
      if (CommonRecyclerview == null) {
        break missingId;
      }

      missingId = "progressLayout";
      // findViewById also checks the view it is called on. If the root itself carries the
      // progressLayout ID, this returns the same object as rootView.
      ProgressLayout progressLayout = rootView.findViewById(R.id.progressLayout);
      if (progressLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ProgressLayout, matching the type getRoot returns.
      return new TlFragmentMePrivacyListBinding((ProgressLayout) rootView, CommonRecyclerview,
          progressLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
