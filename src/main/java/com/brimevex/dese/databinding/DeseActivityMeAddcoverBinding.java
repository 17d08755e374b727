/*
 * Binds a layout whose LinearLayout root holds one required RecyclerView, reachable through a
 * single public field. inflate builds the tree without attaching, adds it to the parent when
 * asked, and hands the root to bind. bind either returns the binding or throws
 * NullPointerException naming RecyclerView.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseActivityMeAddcoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field has the same name as its type, and where a bare name could mean either, Java takes
   * the variable; static members of the type need the full class name in this class.
   */
  @NonNull
  public final RecyclerView RecyclerView;

  private DeseActivityMeAddcoverBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RecyclerView) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseActivityMeAddcoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dese_activity_me_addcover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseActivityMeAddcoverBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first view that is missing.
    String missingId;
    missingId: {
      missingId = "RecyclerView";
      RecyclerView RecyclerView = rootView.findViewById(R.id.RecyclerView);
      if (RecyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException even
      // though the lookup succeeded.
      return new DeseActivityMeAddcoverBinding((LinearLayout) rootView, RecyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
