/*
 * Binds the activity_look_image layout, a ConstraintLayout holding a back area, an indicator text,
 * a Space, an overlay image and a HackyViewPager, to one object with a field for each. inflate
 * builds the layout and then calls bind. bind finds the five views in declaration order and
 * returns an instance only when all are present. Otherwise it throws with the first missing
 * field's name.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.HackyViewPager;

public final class ActivityLookImageBinding implements ViewBinding {
  /**
   * The root handed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWaterMark;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final Space spaceTitle;

  @NonNull
  public final TextView tvIndicate;

  /**
   * Typed as HackyViewPager, so the view under view_pager in the layout must be that class or a
   * subclass. Any other type fails when the found view is assigned to this type.
   */
  @NonNull
  public final HackyViewPager viewPager;

  /**
   * Private, so each instance comes from bind with all five views found.
   */
  private ActivityLookImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWaterMark, @NonNull RelativeLayout rlBack, @NonNull Space spaceTitle,
      @NonNull TextView tvIndicate, @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.ivWaterMark = ivWaterMark;
    this.rlBack = rlBack;
    this.spaceTitle = spaceTitle;
    this.tvIndicate = tvIndicate;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params without attaching the root. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_look_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole tree under rootView, so each view may be nested at any depth.
   */
  @NonNull
  public static ActivityLookImageBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its field name.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_water_mark;
      ImageView ivWaterMark = rootView.findViewById(id);
      if (ivWaterMark == null) {
        missingId = "ivWaterMark";
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        missingId = "rlBack";
        break missingId;
      }

      id = R.id.space_title;
      Space spaceTitle = rootView.findViewById(id);
      if (spaceTitle == null) {
        missingId = "spaceTitle";
        break missingId;
      }

      id = R.id.tv_indicate;
      TextView tvIndicate = rootView.findViewById(id);
      if (tvIndicate == null) {
        missingId = "tvIndicate";
        break missingId;
      }

      id = R.id.view_pager;
      HackyViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        missingId = "viewPager";
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires a ConstraintLayout root.
      return new ActivityLookImageBinding((ConstraintLayout) rootView, ivWaterMark, rlBack,
          spaceTitle, tvIndicate, viewPager);
    }
    // For example, a layout without tv_indicate fails after ivWaterMark, rlBack and spaceTitle
    // were found, and the message names tvIndicate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
