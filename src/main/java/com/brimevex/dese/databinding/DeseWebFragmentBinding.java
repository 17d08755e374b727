/*
 * Builds or wraps the view tree of the dese_web_fragment layout and gives typed access to its
 * progress indicator and web view. inflate creates the tree from the layout resource and hands it
 * to bind, which looks up both children by id and throws if either is absent; getRoot returns the
 * RelativeLayout root.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cc.weblib.dsbridge.DWebView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.ProgressWheel;

public final class DeseWebFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressWheel progress;

  @NonNull
  public final DWebView webView;

  private DeseWebFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressWheel progress, @NonNull DWebView webView) {
    this.rootView = rootView;
    this.progress = progress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseWebFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseWebFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below, so
    // attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dese_web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseWebFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String missingId;
    missingId: {
      // This id comes from the platform's android.R, not the app's R class.
      id = android.R.id.progress;
      missingId = "progress";
      ProgressWheel progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.webView;
      missingId = "webView";
      DWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new DeseWebFragmentBinding((RelativeLayout) rootView, progress, webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
