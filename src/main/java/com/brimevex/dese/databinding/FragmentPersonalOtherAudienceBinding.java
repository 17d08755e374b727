/*
 * Binds the views of the fragment_personal_other_audience layout to typed fields so callers can
 * use them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds six required children in a fixed order and wraps the personal_base_data
 * include in its own binding. It then calls the private constructor. If any child is missing, bind
 * throws a NullPointerException that names the field, so a finished instance never holds a null
 * view.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;

public final class FragmentPersonalOtherAudienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRedPack;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final IncludePersonalBaseDataBinding personalBaseData;

  @NonNull
  public final TextView tvTipAuth;

  @NonNull
  public final TextView tvTipHideInfo;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewLogOff;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * has succeeded.
   */
  private FragmentPersonalOtherAudienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRedPack, @NonNull LinearLayout llContent,
      @NonNull IncludePersonalBaseDataBinding personalBaseData, @NonNull TextView tvTipAuth,
      @NonNull TextView tvTipHideInfo, @NonNull View viewLogOff) {
    this.rootView = rootView;
    this.ivRedPack = ivRedPack;
    this.llContent = llContent;
    this.personalBaseData = personalBaseData;
    this.tvTipAuth = tvTipAuth;
    this.tvTipHideInfo = tvTipHideInfo;
    this.viewLogOff = viewLogOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalOtherAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the layout's root gets no parent-derived layout params, so the
    // caller must set them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalOtherAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater returns the parent instead of
    // the layout root, and bind would then search the wrong tree. The parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_personal_other_audience, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this line throws. The root is
      // added before bind runs, so if bind throws, the view is already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalOtherAudienceBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of its view so a missing one can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_red_pack;
      missingId = "ivRedPack";
      ImageView ivRedPack = rootView.findViewById(id);
      if (ivRedPack == null) {
        break missingId;
      }

      id = R.id.ll_content;
      missingId = "llContent";
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.personal_base_data;
      missingId = "personalBaseData";
      View personalBaseData = rootView.findViewById(id);
      if (personalBaseData == null) {
        break missingId;
      }
      // The include is handed to its own binding's bind before the later lookups run; only the
      // resulting binding is kept, not the raw View.
      IncludePersonalBaseDataBinding binding_personalBaseData = IncludePersonalBaseDataBinding.bind(personalBaseData);

      id = R.id.tv_tip_auth;
      missingId = "tvTipAuth";
      TextView tvTipAuth = rootView.findViewById(id);
      if (tvTipAuth == null) {
        break missingId;
      }

      id = R.id.tv_tip_hide_info;
      missingId = "tvTipHideInfo";
      TextView tvTipHideInfo = rootView.findViewById(id);
      if (tvTipHideInfo == null) {
        break missingId;
      }

      id = R.id.view_log_off;
      missingId = "viewLogOff";
      View viewLogOff = rootView.findViewById(id);
      if (viewLogOff == null) {
        break missingId;
      }

      // The cast needs the inflated layout's root to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentPersonalOtherAudienceBinding((ConstraintLayout) rootView, ivRedPack,
          llContent, binding_personalBaseData, tvTipAuth, tvTipHideInfo, viewLogOff);
    }
    // Reached only through a break. For example, if tv_tip_auth is absent, the first three lookups
    // pass, missingId holds "tvTipAuth", and the message ends with that field name rather than the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
