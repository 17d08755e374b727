/*
 * Binds the dese_fragment_me_translate layout: a LinearLayout root plus two RelativeLayouts, two
 * ImageViews and two TextViews. inflate creates the view tree, and bind fills the six typed
 * fields. If bind cannot find a view, it throws a NullPointerException naming the first one
 * absent.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class DeseFragmentMeTranslateBinding implements ViewBinding {
  /**
   * Private, and callers get it through getRoot. It is typed as LinearLayout because bind casts
   * the supplied view to that class, failing with ClassCastException otherwise.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgEmailArrow;

  @NonNull
  public final ImageView imgPhoneArrow;

  @NonNull
  public final RelativeLayout rlEmail;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhone;

  private DeseFragmentMeTranslateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgEmailArrow, @NonNull ImageView imgPhoneArrow,
      @NonNull RelativeLayout rlEmail, @NonNull RelativeLayout rlPhone, @NonNull TextView tvEmail,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.imgEmailArrow = imgEmailArrow;
    this.imgPhoneArrow = imgPhoneArrow;
    this.rlEmail = rlEmail;
    this.rlPhone = rlPhone;
    this.tvEmail = tvEmail;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeseFragmentMeTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and the root gets no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeseFragmentMeTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so inflate hands back the
    // layout root itself. Attachment happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dese_fragment_me_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeseFragmentMeTranslateBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its name.
    String missingId;
    // Lookups run in field order. For example, if rlEmail and tvPhone are both absent, the block
    // breaks at rlEmail and tvPhone is never searched, so only rlEmail is reported.
    missingId: {
      missingId = "imgEmailArrow";
      ImageView imgEmailArrow = rootView.findViewById(R.id.imgEmailArrow);
      if (imgEmailArrow == null) {
        break missingId;
      }

      missingId = "imgPhoneArrow";
      ImageView imgPhoneArrow = rootView.findViewById(R.id.imgPhoneArrow);
      if (imgPhoneArrow == null) {
        break missingId;
      }

      missingId = "rlEmail";
      RelativeLayout rlEmail = rootView.findViewById(R.id.rlEmail);
      if (rlEmail == null) {
        break missingId;
      }

      missingId = "rlPhone";
      RelativeLayout rlPhone = rootView.findViewById(R.id.rlPhone);
      if (rlPhone == null) {
        break missingId;
      }

      missingId = "tvEmail";
      TextView tvEmail = rootView.findViewById(R.id.tvEmail);
      if (tvEmail == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(R.id.tvPhone);
      if (tvPhone == null) {
        break missingId;
      }

      // All six references are non-null at this point.
      return new DeseFragmentMeTranslateBinding((LinearLayout) rootView, imgEmailArrow,
          imgPhoneArrow, rlEmail, rlPhone, tvEmail, tvPhone);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
