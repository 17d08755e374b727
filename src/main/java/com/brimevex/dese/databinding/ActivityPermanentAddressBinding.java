/*
 * Binds the permanent-address layout, whose root is a LinearLayout holding one required child
 * LinearLayout. inflate creates the tree from R.layout.activity_permanent_address, and bind looks
 * up the child by id. If the child is absent, bind throws a NullPointerException naming linItem;
 * otherwise the root is cast to LinearLayout and both are stored in final fields.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class ActivityPermanentAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linItem;

  private ActivityPermanentAddressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linItem) {
    this.rootView = rootView;
    this.linItem = linItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermanentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_permanent_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermanentAddressBinding bind(@NonNull View rootView) {
    LinearLayout linItem = rootView.findViewById(R.id.lin_item);
    if (linItem == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("linItem"));
    }

    return new ActivityPermanentAddressBinding((LinearLayout) rootView, linItem);
  }
}
