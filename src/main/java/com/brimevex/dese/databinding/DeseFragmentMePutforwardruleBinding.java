/*
 * Gives typed access to a layout whose root is a ScrollView holding one required ImageView,
 * exposed as a field. The inflate overloads inflate the resource and pass its root to bind. With
 * only one view to check, bind tests it directly and throws at once instead of tracking a name
 * through a labeled block.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

/**
 * Use the {@link DeseFragmentMePutforwardruleBinding#inflate(LayoutInflater)} factory method
 * to create an instance of this class.
 */
@SuppressWarnings("unused")
public final class DeseFragmentMePutforwardruleBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Found under resource id iv_incomeIncreaseGuide; the error message uses this field name
   * instead.
   */
  @NonNull
  public final ImageView ivIncomeIncreaseGuide;

  private DeseFragmentMePutforwardruleBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivIncomeIncreaseGuide) {
    this.rootView = rootView;
    this.ivIncomeIncreaseGuide = ivIncomeIncreaseGuide;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentMePutforwardruleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentMePutforwardruleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the root rather than parent because attachToRoot is false; attaching when asked
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dese_fragment_me_putforwardrule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentMePutforwardruleBinding bind(@NonNull View rootView) {
    ImageView ivIncomeIncreaseGuide = (ImageView) rootView.findViewById(R.id.iv_incomeIncreaseGuide);
    if (ivIncomeIncreaseGuide == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivIncomeIncreaseGuide"));
    }
    // A root that is not a ScrollView fails this cast with a ClassCastException, after the image
    // lookup has already passed.
    return new DeseFragmentMePutforwardruleBinding((ScrollView) rootView, ivIncomeIncreaseGuide);
  }
}
