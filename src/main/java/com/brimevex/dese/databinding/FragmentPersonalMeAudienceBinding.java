/*
 * Inflates a layout with a ConstraintLayout root and holds seven required children: an ImageView,
 * a LinearLayout, one included sub-layout wrapped in IncludePersonalBaseDataBinding, two
 * TextViews, a plain View and a PersonRankView. inflate reaches bind, which resolves each id in
 * field order. For the include, bind finds its root view and hands it to the nested binding's bind
 * before continuing. The first absent id stops binding with a NullPointerException naming its
 * field.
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

public final class FragmentPersonalMeAudienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRedPack;

  @NonNull
  public final LinearLayout llContent;

  /**
   * A nested binding rather than a view, built from the included layout's root during bind.
   */
  @NonNull
  public final IncludePersonalBaseDataBinding personalBaseData;

  @NonNull
  public final TextView tvTipAuth;

  @NonNull
  public final TextView tvTipHideInfo;

  @NonNull
  public final View viewLogOff;

  @NonNull
  public final PersonRankView viewRecommendAnchor;

  private FragmentPersonalMeAudienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRedPack, @NonNull LinearLayout llContent,
      @NonNull IncludePersonalBaseDataBinding personalBaseData, @NonNull TextView tvTipAuth,
      @NonNull TextView tvTipHideInfo, @NonNull View viewLogOff,
      @NonNull PersonRankView viewRecommendAnchor) {
    this.rootView = rootView;
    this.ivRedPack = ivRedPack;
    this.llContent = llContent;
    this.personalBaseData = personalBaseData;
    this.tvTipAuth = tvTipAuth;
    this.tvTipHideInfo = tvTipHideInfo;
    this.viewLogOff = viewLogOff;
    this.viewRecommendAnchor = viewRecommendAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalMeAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalMeAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent. The
    // attach step stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_personal_me_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalMeAudienceBinding bind(@NonNull View rootView) {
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
      // Only the include root is fetched here. Its own children are checked by the nested bind,
      // whose exceptions propagate out of this method uncaught.
      View personalBaseData = rootView.findViewById(R.id.personal_base_data);
      if (personalBaseData == null) {
        break missingId;
      }
      // This runs before the tv_tip_auth lookup, so a failure inside the include is raised before
      // any later id in this layout is checked.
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

      missingName = "viewLogOff";
      View viewLogOff = rootView.findViewById(R.id.view_log_off);
      if (viewLogOff == null) {
        break missingId;
      }

      missingName = "viewRecommendAnchor";
      PersonRankView viewRecommendAnchor = rootView.findViewById(R.id.view_recommend_anchor);
      if (viewRecommendAnchor == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout. A root of any other type throws
      // ClassCastException only at this point, after every child lookup has succeeded.
      return new FragmentPersonalMeAudienceBinding((ConstraintLayout) rootView, ivRedPack, llContent,
          binding_personalBaseData, tvTipAuth, tvTipHideInfo, viewLogOff, viewRecommendAnchor);
    }
    // For example, a layout lacking only view_recommend_anchor passes six checks and then throws
    // here with "Missing required view with ID: viewRecommendAnchor".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
