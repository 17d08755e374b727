/*
 * Binds the dialog_redpack_list layout, whose root must be a LinearLayout, exposing an
 * AbnerRecyclerView and two image views as public final fields. inflate builds the tree and passes
 * it to bind. bind finds the three children by id in order and constructs the binding only if all
 * are found, otherwise it throws a NullPointerException naming the missing field.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;

public final class DeseWidgetDialogRedpackListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AbnerRecyclerView MaxHeightRecyclerView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgReceive;

  private DeseWidgetDialogRedpackListBinding(@NonNull LinearLayout rootView,
      @NonNull AbnerRecyclerView MaxHeightRecyclerView, @NonNull ImageView imgClose,
      @NonNull ImageView imgReceive) {
    this.rootView = rootView;
    this.MaxHeightRecyclerView = MaxHeightRecyclerView;
    this.imgClose = imgClose;
    this.imgReceive = imgReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseWidgetDialogRedpackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add getRoot to a container or
    // dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseWidgetDialogRedpackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the returned view is the layout root, the one bind casts to
    // LinearLayout. Adding it to the parent is a separate, optional step.
    View root = inflater.inflate(R.layout.dese_widget_dialog_redpack_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseWidgetDialogRedpackListBinding bind(@NonNull View rootView) {
    // Field name of the view being looked up, reported if it is missing.
    String missingId;
    // The list view is looked up first, so a tree lacking both it and imgClose reports "Missing
    // required view with ID: MaxHeightRecyclerView".
    missingId: {
      missingId = "MaxHeightRecyclerView";
      AbnerRecyclerView MaxHeightRecyclerView = rootView.findViewById(R.id.MaxHeightRecyclerView);
      if (MaxHeightRecyclerView == null) {
        break missingId;
      }

      missingId = "imgClose";
      ImageView imgClose = rootView.findViewById(R.id.imgClose);
      if (imgClose == null) {
        break missingId;
      }

      missingId = "imgReceive";
      ImageView imgReceive = rootView.findViewById(R.id.imgReceive);
      if (imgReceive == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast then throws ClassCastException if
      // the top view is not a LinearLayout.
      return new DeseWidgetDialogRedpackListBinding((LinearLayout) rootView, MaxHeightRecyclerView,
          imgClose, imgReceive);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
