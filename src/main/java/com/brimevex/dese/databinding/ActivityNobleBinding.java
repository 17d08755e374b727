/*
 * Gives typed, non-null access to the views of the activity_noble layout. Callers either use
 * inflate, which inflates that layout and passes the new root to bind, or call bind on a view tree
 * they already hold. bind looks up each of the nineteen required child views by resource id, in
 * field order. Only when every lookup succeeds does it hand them, with the root, to the private
 * constructor; the first missing view aborts with an exception naming its field. A built instance
 * just holds these references, and getRoot returns the root it was bound to.
 */
package com.brimevex.dese.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.MySkinHeadImageView;
import com.brimevex.dese.widget.MyTabLayout;

/**
 * Every instance comes from bind, so each public field is set exactly once and none is null; the
 * fields are final, so a different view tree needs a new binding.
 */
public final class ActivityNobleBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; private, so it is reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLineLevelValue;

  @NonNull
  public final ImageView ivBgCard;

  @NonNull
  public final MySkinHeadImageView ivHead;

  @NonNull
  public final ImageView ivNobleIcon;

  @NonNull
  public final ImageView ivRuleInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final Space spaceNobleLevel;

  @NonNull
  public final Space spaceTitle;

  @NonNull
  public final MyTabLayout tabLayout;

  @NonNull
  public final TextView tvExpireDay;

  @NonNull
  public final TextView tvLevelValue;

  @NonNull
  public final TextView tvLevelValueTips;

  @NonNull
  public final TextView tvNobleName;

  @NonNull
  public final TextView tvNotGet;

  @NonNull
  public final TextView tvPrivilegeTitle;

  @NonNull
  public final TextView tvTitleCustomer;

  @NonNull
  public final View viewNotGetBg;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so the only way in is bind, which has already null-checked every argument; the
   * constructor itself stores references and checks nothing.
   */
  private ActivityNobleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLineLevelValue, @NonNull ImageView ivBgCard,
      @NonNull MySkinHeadImageView ivHead, @NonNull ImageView ivNobleIcon,
      @NonNull ImageView ivRuleInfo, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlBack, @NonNull Space spaceNobleLevel, @NonNull Space spaceTitle,
      @NonNull MyTabLayout tabLayout, @NonNull TextView tvExpireDay, @NonNull TextView tvLevelValue,
      @NonNull TextView tvLevelValueTips, @NonNull TextView tvNobleName,
      @NonNull TextView tvNotGet, @NonNull TextView tvPrivilegeTitle,
      @NonNull TextView tvTitleCustomer, @NonNull View viewNotGetBg,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.guideLineLevelValue = guideLineLevelValue;
    this.ivBgCard = ivBgCard;
    this.ivHead = ivHead;
    this.ivNobleIcon = ivNobleIcon;
    this.ivRuleInfo = ivRuleInfo;
    this.progressBar = progressBar;
    this.rlBack = rlBack;
    this.spaceNobleLevel = spaceNobleLevel;
    this.spaceTitle = spaceTitle;
    this.tabLayout = tabLayout;
    this.tvExpireDay = tvExpireDay;
    this.tvLevelValue = tvLevelValue;
    this.tvLevelValueTips = tvLevelValueTips;
    this.tvNobleName = tvNobleName;
    this.tvNotGet = tvNotGet;
    this.tvPrivilegeTitle = tvPrivilegeTitle;
    this.tvTitleCustomer = tvTitleCustomer;
    this.viewNotGetBg = viewNotGetBg;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, which is the same object on each call and the one passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityNobleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent, when given, only supplies layout params to the new
    // root. Attaching is done by hand below, which keeps the returned view the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_noble, parent, false);
    // parent is dereferenced on this path, so a null parent is valid only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    // The fresh root goes through the same checks as any other tree, so a layout lacking one of
    // the required ids fails here as well.
    return bind(root);
  }

  @NonNull
  public static ActivityNobleBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // Labeled block: missingId is set before each lookup, so a break leaves it naming the view
    // that was not found, and control leaves the block without returning only through such a
    // break.
    missingId: {
      missingId = "guideLineLevelValue";
      // findViewById searches rootView itself and all its descendants and returns null when no
      // view has that id, which the check below turns into a break.
      Guideline guideLineLevelValue = rootView.findViewById(R.id.guide_line_level_value);
      if (guideLineLevelValue == null) {
        break missingId;
      }

      missingId = "ivBgCard";
      ImageView ivBgCard = rootView.findViewById(R.id.iv_bg_card);
      if (ivBgCard == null) {
        break missingId;
      }

      missingId = "ivHead";
      MySkinHeadImageView ivHead = rootView.findViewById(R.id.iv_head);
      if (ivHead == null) {
        break missingId;
      }

      missingId = "ivNobleIcon";
      ImageView ivNobleIcon = rootView.findViewById(R.id.iv_noble_icon);
      if (ivNobleIcon == null) {
        break missingId;
      }

      missingId = "ivRuleInfo";
      ImageView ivRuleInfo = rootView.findViewById(R.id.iv_rule_info);
      if (ivRuleInfo == null) {
        break missingId;
      }

      missingId = "progressBar";
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "rlBack";
      RelativeLayout rlBack = rootView.findViewById(R.id.rl_back);
      if (rlBack == null) {
        break missingId;
      }

      missingId = "spaceNobleLevel";
      Space spaceNobleLevel = rootView.findViewById(R.id.space_noble_level);
      if (spaceNobleLevel == null) {
        break missingId;
      }

      missingId = "spaceTitle";
      Space spaceTitle = rootView.findViewById(R.id.space_title);
      if (spaceTitle == null) {
        break missingId;
      }

      missingId = "tabLayout";
      MyTabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      missingId = "tvExpireDay";
      TextView tvExpireDay = rootView.findViewById(R.id.tv_expire_day);
      if (tvExpireDay == null) {
        break missingId;
      }

      missingId = "tvLevelValue";
      TextView tvLevelValue = rootView.findViewById(R.id.tv_level_value);
      if (tvLevelValue == null) {
        break missingId;
      }

      missingId = "tvLevelValueTips";
      TextView tvLevelValueTips = rootView.findViewById(R.id.tv_level_value_tips);
      if (tvLevelValueTips == null) {
        break missingId;
      }

      missingId = "tvNobleName";
      TextView tvNobleName = rootView.findViewById(R.id.tv_noble_name);
      if (tvNobleName == null) {
        break missingId;
      }

      missingId = "tvNotGet";
      TextView tvNotGet = rootView.findViewById(R.id.tv_not_get);
      if (tvNotGet == null) {
        break missingId;
      }

      missingId = "tvPrivilegeTitle";
      TextView tvPrivilegeTitle = rootView.findViewById(R.id.tv_privilege_title);
      if (tvPrivilegeTitle == null) {
        break missingId;
      }

      missingId = "tvTitleCustomer";
      TextView tvTitleCustomer = rootView.findViewById(R.id.tv_title_customer);
      if (tvTitleCustomer == null) {
        break missingId;
      }

      missingId = "viewNotGetBg";
      View viewNotGetBg = rootView.findViewById(R.id.view_not_get_bg);
      if (viewNotGetBg == null) {
        break missingId;
      }

      missingId = "viewPager";
      ViewPager viewPager = rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded; the cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityNobleBinding((ConstraintLayout) rootView, guideLineLevelValue, ivBgCard,
          ivHead, ivNobleIcon, ivRuleInfo, progressBar, rlBack, spaceNobleLevel, spaceTitle,
          tabLayout, tvExpireDay, tvLevelValue, tvLevelValueTips, tvNobleName, tvNotGet,
          tvPrivilegeTitle, tvTitleCustomer, viewNotGetBg, viewPager);
    }
    // Checks run in field order and stop at the first null, so if tvNotGet and viewPager were both
    // missing the message would be "Missing required view with ID: tvNotGet". The exception is a
    // NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
