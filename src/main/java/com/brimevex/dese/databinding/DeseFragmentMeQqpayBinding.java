/*
 * Gives typed access to a layout made of a single WebView, exposed through both getRoot() and the
 * webView field. The inflate overloads inflate the resource and hand its root to bind. bind
 * requires the id lookup to return non-null before it builds the instance.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

/**
 * Use the {@link DeseFragmentMeQqpayBinding#inflate(LayoutInflater)} factory method
 * to create an instance of this class.
 */
@SuppressWarnings("unused")
public final class DeseFragmentMeQqpayBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webView;

  /**
   * When the root carries the webView id, both arguments are the same object, so getRoot() and
   * webView refer to one view.
   */
  private DeseFragmentMeQqpayBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentMeQqpayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentMeQqpayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so bind receives the WebView itself rather than parent; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dese_fragment_me_qqpay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentMeQqpayBinding bind(@NonNull View rootView) {
    // The root itself carries the id, so findViewById returns it.
    WebView webView = (WebView) rootView.findViewById(R.id.webView);
    if (webView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("webView"));
    }
    // Fails with a ClassCastException if the root is not a WebView.
    return new DeseFragmentMeQqpayBinding((WebView) rootView, webView);
  }
}
