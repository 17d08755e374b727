/*
 * Inflates a layout with a ConstraintLayout root and holds ten required children. Two of them are
 * included sub-layouts wrapped in their own binding classes; the others include a HostRankView and
 * two PersonRankView widgets. The inflate overloads feed bind, which resolves each child in field
 * order. For each included layout, bind finds the include's root by id and then hands that view to
 * the nested class's bind before continuing.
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
import com.brimevex.dese.ui.me.widget.HostRankView;
import com.brimevex.dese.view.PersonRankView;

public final class FragmentPersonalMeAnchorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRedPack;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Holds a nested binding rather than a view; the included layout's views are reached through
   * this object.
   */
  @NonNull
  public final MineHostCurvePicBinding mineHostCurvePic;

  @NonNull
  public final IncludePersonalBaseDataBinding personalBaseData;

  @NonNull
  public final HostRankView rlHostRank;

  @NonNull
  public final TextView tvTipAuth;

  @NonNull
  public final TextView tvTipHideInfo;

  @NonNull
  public final PersonRankView viewBossTotal;

  @NonNull
  public final PersonRankView viewBossWeek;

  @NonNull
  public final View viewLogOff;

  private FragmentPersonalMeAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRedPack, @NonNull LinearLayout llContent,
      @NonNull MineHostCurvePicBinding mineHostCurvePic,
      @NonNull IncludePersonalBaseDataBinding personalBaseData, @NonNull HostRankView rlHostRank,
      @NonNull TextView tvTipAuth, @NonNull TextView tvTipHideInfo,
      @NonNull PersonRankView viewBossTotal, @NonNull PersonRankView viewBossWeek,
      @NonNull View viewLogOff) {
    this.rootView = rootView;
    this.ivRedPack = ivRedPack;
    this.llContent = llContent;
    this.mineHostCurvePic = mineHostCurvePic;
    this.personalBaseData = personalBaseData;
    this.rlHostRank = rlHostRank;
    this.tvTipAuth = tvTipAuth;
    this.tvTipHideInfo = tvTipHideInfo;
    this.viewBossTotal = viewBossTotal;
    this.viewBossWeek = viewBossWeek;
    this.viewLogOff = viewLogOff;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalMeAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalMeAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_me_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalMeAnchorBinding bind(@NonNull View rootView) {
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

      missingName = "mineHostCurvePic";
      // Fetched as a plain View because only the include's root is needed here; its inner children
      // are resolved by the nested bind.
      View mineHostCurvePic = rootView.findViewById(R.id.mine_host_curve_pic);
      if (mineHostCurvePic == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups here. Any exception it raises propagates
      // out before rl_host_rank or any later id is checked.
      MineHostCurvePicBinding binding_mineHostCurvePic = MineHostCurvePicBinding.bind(mineHostCurvePic);

      missingName = "personalBaseData";
      View personalBaseData = rootView.findViewById(R.id.personal_base_data);
      if (personalBaseData == null) {
        break missingId;
      }
      // missingName is reset to "personalBaseData" only after the curve-picture binding has been
      // built. An absent personal_base_data therefore throws with "Missing required view with ID:
      // personalBaseData".
      IncludePersonalBaseDataBinding binding_personalBaseData = IncludePersonalBaseDataBinding.bind(personalBaseData);

      missingName = "rlHostRank";
      // The result is assigned through findViewById's generic return, so a view of another class
      // under rl_host_rank fails here with ClassCastException rather than at the null check.
      HostRankView rlHostRank = rootView.findViewById(R.id.rl_host_rank);
      if (rlHostRank == null) {
        break missingId;
      }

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

      missingName = "viewBossTotal";
      PersonRankView viewBossTotal = rootView.findViewById(R.id.view_boss_total);
      if (viewBossTotal == null) {
        break missingId;
      }

      missingName = "viewBossWeek";
      PersonRankView viewBossWeek = rootView.findViewById(R.id.view_boss_week);
      if (viewBossWeek == null) {
        break missingId;
      }

      missingName = "viewLogOff";
      View viewLogOff = rootView.findViewById(R.id.view_log_off);
      if (viewLogOff == null) {
        break missingId;
      }

      // The constructor receives the two binding_ locals, not the raw include views. The include
      // roots are kept only inside those nested bindings.
      return new FragmentPersonalMeAnchorBinding((ConstraintLayout) rootView, ivRedPack, llContent,
          binding_mineHostCurvePic, binding_personalBaseData, rlHostRank, tvTipAuth, tvTipHideInfo,
          viewBossTotal, viewBossWeek, viewLogOff);
    }
    // Reached only via break. The message carries the Java field name, which differs from the
    // underscored resource name that was looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
