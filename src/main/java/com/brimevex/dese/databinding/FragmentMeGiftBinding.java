/*
 * Inflates a layout whose root is a FrameLayout and holds typed references to that root and to one
 * required child FrameLayout. Both inflate overloads end in bind, which looks the child up and
 * fails at once if it is absent; otherwise bind builds the immutable holder through the private
 * constructor.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class FragmentMeGiftBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flCar;

  private FragmentMeGiftBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flCar) {
    this.rootView = rootView;
    this.flCar = flCar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so parent only supplies layout params. Attaching is
    // done by the explicit addView below, which throws when attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_me_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeGiftBinding bind(@NonNull View rootView) {
    String missingName;
    missingId: {
      missingName = "flCar";
      FrameLayout flCar = rootView.findViewById(R.id.flCar);
      if (flCar == null) {
        break missingId;
      }

      return new FragmentMeGiftBinding((FrameLayout) rootView, flCar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
