/*
 * Gives typed access to the activity_select_area layout, whose root is a PickAreaView that also
 * contains a required view with the pick_areaview id. inflate builds the layout and passes its
 * root to bind, which resolves that one view by id and constructs the binding.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.PickAreaView;

public final class ActivitySelectAreaBinding implements ViewBinding {
  @NonNull
  private final PickAreaView rootView;

  @NonNull
  public final PickAreaView pickAreaview;

  private ActivitySelectAreaBinding(@NonNull PickAreaView rootView,
      @NonNull PickAreaView pickAreaview) {
    this.rootView = rootView;
    this.pickAreaview = pickAreaview;
  }

  @Override
  @NonNull
  public PickAreaView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAreaBinding bind(@NonNull View rootView) {
    // With a single lookup, the labeled block used elsewhere is not needed: a missing view throws
    // at once, naming "pickAreaview".
    int id = R.id.pick_areaview;
    // findViewById also checks rootView itself, so if the root carries this id both fields refer
    // to the same object.
    PickAreaView pickAreaview = (PickAreaView) rootView.findViewById(id);
    if (pickAreaview == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("pickAreaview"));
    }

    // The root is cast to PickAreaView; a layout with a different root class throws
    // ClassCastException here.
    return new ActivitySelectAreaBinding((PickAreaView) rootView, pickAreaview);
  }
}
