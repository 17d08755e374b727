/*
 * Connects the index layout, whose root is a RelativeLayout, to a skip TextView and an
 * AutoRollViewPager. inflate builds activity_index and passes its root to bind, which requires
 * both children and throws naming the first one absent.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.AutoRollViewPager;

public final class ActivityIndexBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final AutoRollViewPager viewPager;

  private ActivityIndexBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSkip,
      @NonNull AutoRollViewPager viewPager) {
    this.rootView = rootView;
    this.tvSkip = tvSkip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexBinding bind(@NonNull View rootView) {
    // Name of the field whose view was not found
    String missingId;
    // Two lookups in order: if tv_skip is absent the message names tvSkip and the pager is never
    // looked up; if only view_pager is absent it names viewPager.
    missingId: {
      missingId = "tvSkip";
      TextView tvSkip = rootView.findViewById(R.id.tv_skip);
      if (tvSkip == null) {
        break missingId;
      }

      missingId = "viewPager";
      AutoRollViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Unlike the other bindings here, this root is cast to RelativeLayout, so the layout's top
      // element must be a RelativeLayout or the cast throws ClassCastException.
      return new ActivityIndexBinding((RelativeLayout) rootView, tvSkip, viewPager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
