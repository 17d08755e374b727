/*
 * Binds the dese_acitivity_me_props layout, rooted at a RelativeLayout, to a FrameLayout, an
 * ImageView, a RadioGroup and four RadioButtons. inflate creates the tree and delegates to bind.
 * bind resolves the seven views in field order and builds the binding only if every one is found.
 * The first absent id ends the lookups with a NullPointerException naming its field.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseAcitivityMePropsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flProps;

  @NonNull
  public final ImageView ivCarPriority;

  @NonNull
  public final RadioGroup rgProps;

  /**
   * Typed as RadioButton despite the tv prefix, so if the layout has a plain TextView under tvCar,
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final RadioButton tvCar;

  @NonNull
  public final RadioButton tvProp;

  @NonNull
  public final RadioButton tvRedPack;

  @NonNull
  public final RadioButton tvSkin;

  private DeseAcitivityMePropsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flProps, @NonNull ImageView ivCarPriority, @NonNull RadioGroup rgProps,
      @NonNull RadioButton tvCar, @NonNull RadioButton tvProp, @NonNull RadioButton tvRedPack,
      @NonNull RadioButton tvSkin) {
    this.rootView = rootView;
    this.flProps = flProps;
    this.ivCarPriority = ivCarPriority;
    this.rgProps = rgProps;
    this.tvCar = tvCar;
    this.tvProp = tvProp;
    this.tvRedPack = tvRedPack;
    this.tvSkin = tvSkin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the root keeps layout params built for parent, then attaches
   * with addView only when asked. A null parent works only when attachToParent is false.
   */
  @NonNull
  public static DeseAcitivityMePropsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dese_acitivity_me_props, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tvRedPack is missing, flProps through tvProp are found, the break happens with
   * field set to "tvRedPack", and tvSkin is never looked up.
   */
  @NonNull
  public static DeseAcitivityMePropsBinding bind(@NonNull View rootView) {
    // Reports the binding field name of the first view that is missing.
    int id;
    String field;
    missingId: {
      id = R.id.flProps;
      field = "flProps";
      FrameLayout flProps = rootView.findViewById(id);
      if (flProps == null) {
        break missingId;
      }

      id = R.id.iv_car_priority;
      field = "ivCarPriority";
      ImageView ivCarPriority = rootView.findViewById(id);
      if (ivCarPriority == null) {
        break missingId;
      }

      id = R.id.rgProps;
      field = "rgProps";
      RadioGroup rgProps = rootView.findViewById(id);
      if (rgProps == null) {
        break missingId;
      }

      id = R.id.tvCar;
      field = "tvCar";
      RadioButton tvCar = rootView.findViewById(id);
      if (tvCar == null) {
        break missingId;
      }

      id = R.id.tvProp;
      field = "tvProp";
      RadioButton tvProp = rootView.findViewById(id);
      if (tvProp == null) {
        break missingId;
      }

      id = R.id.tvRedPack;
      field = "tvRedPack";
      RadioButton tvRedPack = rootView.findViewById(id);
      if (tvRedPack == null) {
        break missingId;
      }

      id = R.id.tvSkin;
      field = "tvSkin";
      RadioButton tvSkin = rootView.findViewById(id);
      if (tvSkin == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; otherwise this cast throws after all seven lookups have
      // passed.
      return new DeseAcitivityMePropsBinding((RelativeLayout) rootView, flProps, ivCarPriority,
          rgProps, tvCar, tvProp, tvRedPack, tvSkin);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(field));
  }
}
