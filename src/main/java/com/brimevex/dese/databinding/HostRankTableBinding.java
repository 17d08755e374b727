/*
 * Wraps a tree whose root is a LinearLayout and exposes the RecyclerView found under id ry. Only
 * bind is offered, so the caller inflates the tree and passes its root in; bind throws, naming
 * "ry", when that id is absent.
 */
package com.brimevex.dese.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class HostRankTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ry;

  private HostRankTableBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView ry) {
    this.rootView = rootView;
    this.ry = ry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostRankTableBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ry";
      RecyclerView ry = rootView.findViewById(R.id.ry);
      if (ry == null) {
        break missingId;
      }

      // The root must be a LinearLayout, because any other root type fails this cast.
      return new HostRankTableBinding((LinearLayout) rootView, ry);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
