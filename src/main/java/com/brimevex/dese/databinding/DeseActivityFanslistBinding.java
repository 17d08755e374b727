/*
 * Holds the views of the dese_activity_fanslist layout: a LinearLayout root, a nested binding for
 * an included header, and a ViewPager. inflate builds the tree unattached, optionally adds it to
 * the parent, then calls bind. bind finds both children before calling the private constructor, so
 * a returned binding never holds a missing view.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zhkate.fzzuxb.R;

public final class DeseActivityFanslistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeseIncludeFansHeaderBinding deseIncludeFansHeader;

  @NonNull
  public final ViewPager viewpager;

  private DeseActivityFanslistBinding(@NonNull LinearLayout rootView,
      @NonNull DeseIncludeFansHeaderBinding deseIncludeFansHeader,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.deseIncludeFansHeader = deseIncludeFansHeader;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseActivityFanslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // what bind needs; parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dese_activity_fanslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseActivityFanslistBinding bind(@NonNull View rootView) {
    // Each lookup records the field name, which is reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "deseIncludeFansHeader";
      View deseIncludeFansHeader = rootView.findViewById(R.id.dese_include_fans_header);
      if (deseIncludeFansHeader == null) {
        break missingId;
      }
      // The header is wrapped in its own binding before the ViewPager lookup, so when both are
      // absent only the header is named.
      DeseIncludeFansHeaderBinding binding_deseIncludeFansHeader = DeseIncludeFansHeaderBinding.bind(deseIncludeFansHeader);

      missingId = "viewpager";
      ViewPager viewpager = rootView.findViewById(R.id.viewpager);
      if (viewpager == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new DeseActivityFanslistBinding((LinearLayout) rootView, binding_deseIncludeFansHeader,
          viewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
