/*
 * Inflates a layout with a ConstraintLayout root and holds seven required children: an ImageView,
 * a LinearLayout, an included sub-layout wrapped in IncludePersonalBaseDataBinding, two TextViews,
 * a PersonRankView and a plain View. Both inflate overloads end in bind, which looks each id up in
 * field order. For the include, bind delegates to the nested binding's bind before continuing.
 * bind either builds the immutable holder or throws, naming the first field whose view was absent.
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
import com.brimevex.dese.view.PersonRankView;

public final class FragmentPersonalOtherAnchorBinding implements ViewBinding {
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
   * Required: bind throws if the layout has no view under view_his_guard. If that view exists but
   * is of another class, findViewById's generic cast fails with ClassCastException.
   */
  @NonNull
  public final PersonRankView viewHisGuard;

  @NonNull
  public final View viewLogOff;

  private FragmentPersonalOtherAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRedPack, @NonNull LinearLayout llContent,
      @NonNull IncludePersonalBaseDataBinding personalBaseData, @NonNull TextView tvTipAuth,
      @NonNull TextView tvTipHideInfo, @NonNull PersonRankView viewHisGuard,
      @NonNull View viewLogOff) {
    this.rootView = rootView;
    this.ivRedPack = ivRedPack;
    this.llContent = llContent;
    this.personalBaseData = personalBaseData;
    this.tvTipAuth = tvTipAuth;
    this.tvTipHideInfo = tvTipHideInfo;
    this.viewHisGuard = viewHisGuard;
    this.viewLogOff = viewLogOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalOtherAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and has no parent-generated
    // layout params. The caller has to add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalOtherAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_other_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalOtherAnchorBinding bind(@NonNull View rootView) {
    // Set immediately before each lookup, so whichever break fires, the throw below names that
    // lookup. It is never read on the success path.
    String missingName;
    missingId: {
      missingName = "ivRedPack";
      ImageView ivRedPack = rootView.findViewById(R.id.iv_red_pack);
      if (ivRedPack == null) {
        break missingId;
      }

      missingName = "llContent";
      LinearLayout llContent = rootView.findViewById(R.id.ll_content);
      if (llContent == null) {
        break missingId;
      }

      missingName = "personalBaseData";
      View personalBaseData = rootView.findViewById(R.id.personal_base_data);
      if (personalBaseData == null) {
        break missingId;
      }
      // The nested binding is built from the include root found just above. Any exception it
      // raises leaves this method before tv_tip_auth is looked up.
      IncludePersonalBaseDataBinding binding_personalBaseData = IncludePersonalBaseDataBinding.bind(personalBaseData);

      missingName = "tvTipAuth";
      TextView tvTipAuth = rootView.findViewById(R.id.tv_tip_auth);
      if (tvTipAuth == null) {
        break missingId;
      }

      missingName = "tvTipHideInfo";
      TextView tvTipHideInfo = rootView.findViewById(R.id.tv_tip_hide_info);
      if (tvTipHideInfo == null) {
        break missingId;
      }

      missingName = "viewHisGuard";
      PersonRankView viewHisGuard = rootView.findViewById(R.id.view_his_guard);
      if (viewHisGuard == null) {
        break missingId;
      }

      missingName = "viewLogOff";
      View viewLogOff = rootView.findViewById(R.id.view_log_off);
      if (viewLogOff == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. tvTipAuth and tvTipHideInfo share
      // a type, so swapping them would still compile and bind each field to the other's view.
      return new FragmentPersonalOtherAnchorBinding((ConstraintLayout) rootView, ivRedPack,
          llContent, binding_personalBaseData, tvTipAuth, tvTipHideInfo, viewHisGuard, viewLogOff);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
