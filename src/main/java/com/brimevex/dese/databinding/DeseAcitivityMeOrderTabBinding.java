/*
 * Binds the dese_acitivity_me_order_tab layout, whose root is a LinearLayout, to references for a
 * FrameLayout and a TabLayout. inflate creates the tree and passes it to bind, which looks up both
 * views by id and throws if either is absent.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.zhkate.fzzuxb.R;

public final class DeseAcitivityMeOrderTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flOrder;

  @NonNull
  public final TabLayout tabs;

  private DeseAcitivityMeOrderTabBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flOrder, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.flOrder = flOrder;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null according to its annotation, which works when attachToParent is false; when
   * it is true, addView is called on parent, so a parent is required.
   */
  @NonNull
  public static DeseAcitivityMeOrderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dese_acitivity_me_order_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseAcitivityMeOrderTabBinding bind(@NonNull View rootView) {
    // Reports the binding field name of the first view that is missing.
    int id;
    String field;
    missingId: {
      id = R.id.flOrder;
      field = "flOrder";
      FrameLayout flOrder = rootView.findViewById(id);
      if (flOrder == null) {
        break missingId;
      }

      id = R.id.tabs;
      field = "tabs";
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if bind receives a tree whose root is of
      // another class, even when both lookups succeeded.
      return new DeseAcitivityMeOrderTabBinding((LinearLayout) rootView, flOrder, tabs);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(field));
  }
}
