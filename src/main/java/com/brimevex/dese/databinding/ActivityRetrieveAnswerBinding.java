/*
 * Binds the activity_retrieve_answer layout, rooted in a LinearLayout, to a button, the project's
 * ProgressLayout and a RecyclerView. inflate creates the tree and passes it to bind. bind resolves
 * the three ids in order and returns the binding only if all are present, otherwise it throws with
 * the first missing name.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.ProgressLayout;

/**
 * The constructor is private, so instances exist only after bind has found every view.
 */
public final class ActivityRetrieveAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSub;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityRetrieveAnswerBinding(@NonNull LinearLayout rootView, @NonNull Button btnSub,
      @NonNull ProgressLayout progressLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSub = btnSub;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetrieveAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's root, not parent, is returned and searched;
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_retrieve_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetrieveAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records the field name first, so a missing view can be reported by name.
    String missingId;
    missingId: {
      missingId = "btnSub";
      Button btnSub = rootView.findViewById(R.id.btn_sub);
      if (btnSub == null) {
        break missingId;
      }

      missingId = "progressLayout";
      // Unlike btn_sub, this id and recyclerView are written in camel case in the resources, so
      // here the reported field name matches the R.id name.
      ProgressLayout progressLayout = rootView.findViewById(R.id.progressLayout);
      if (progressLayout == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element; any other root class throws
      // ClassCastException even when all three lookups succeed.
      return new ActivityRetrieveAnswerBinding((LinearLayout) rootView, btnSub, progressLayout,
          recyclerView);
    }
    // Reached only through a break; if both btnSub and recyclerView are missing, only btnSub is
    // named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
