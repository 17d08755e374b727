/*
 * Binds the fragment_release layout: a list and a close image under a ConstraintLayout root. The
 * inflate overloads create the tree and call bind. bind finds both views in order and constructs
 * the binding only if both exist, otherwise it throws a NullPointerException naming the missing
 * field.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class FragmentReleaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is named RecyclerView, the same as its type; code outside this class reaches it as
   * binding.RecyclerView.
   */
  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Private; bind calls it once both views are found.
   */
  private FragmentReleaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value, which is the
    // View bind expects.
    View root = inflater.inflate(R.layout.fragment_release, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The add runs before bind, so the view
      // remains attached if bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of its view so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.RecyclerView;
      missingId = "RecyclerView";
      // After this declaration, RecyclerView in the null check and the constructor call means the
      // local variable, not the type.
      RecyclerView RecyclerView = rootView.findViewById(id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentReleaseBinding((ConstraintLayout) rootView, RecyclerView, ivClose);
    }
    // With R.id.RecyclerView present but iv_close absent, the message ends in "ivClose".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
