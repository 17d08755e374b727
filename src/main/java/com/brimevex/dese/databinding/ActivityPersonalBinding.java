/*
 * Binds the personal-page layout, rooted in a ProgressLayout, to twenty typed references. inflate
 * builds the tree from R.layout.activity_personal, and bind resolves each child by id in a fixed
 * order before calling the private constructor. One entry, personalTopData, is not a plain view
 * but a nested binding built by IncludePersonalTopDataBinding.bind from the included view, so
 * callers reach its children through that object. All fields are final and filled once; a missing
 * child stops bind with a NullPointerException naming the field, and no partial binding is
 * returned.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.view.PersonInfoView;
import com.brimevex.dese.widget.AutoRollViewPager;
import com.brimevex.dese.widget.ProgressLayout;

public final class ActivityPersonalBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot as a ProgressLayout; bind casts the view it was
   * given to this type only after every lookup succeeds.
   */
  @NonNull
  private final ProgressLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AutoRollViewPager autoViewPager;

  @NonNull
  public final ImageView ivAttention;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final LinearLayout llAttention;

  @NonNull
  public final LinearLayout llPersonFooterView;

  /**
   * Holds the binding for the included top-data section rather than its root view; that binding is
   * created inside bind as soon as the included view is found.
   */
  @NonNull
  public final IncludePersonalTopDataBinding personalTopData;

  /**
   * Looked up by R.id.progressLayout like any child. Because findViewById also tests the view it
   * is called on, this field is the same object as rootView when the root itself carries that id.
   */
  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlMore;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvPersonChat;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final PersonInfoView viewPersonInfo;

  /**
   * Private, so bind is the only way to create an instance. The argument order in bind's final
   * call must match this list, since many parameters share a type and a swapped pair would still
   * compile.
   */
  private ActivityPersonalBinding(@NonNull ProgressLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AutoRollViewPager autoViewPager, @NonNull ImageView ivAttention,
      @NonNull ImageView ivBack, @NonNull ImageView ivEdit, @NonNull LinearLayout llAttention,
      @NonNull LinearLayout llPersonFooterView,
      @NonNull IncludePersonalTopDataBinding personalTopData,
      @NonNull ProgressLayout progressLayout, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlEdit, @NonNull RelativeLayout rlMore, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvAttention, @NonNull TextView tvManage,
      @NonNull TextView tvPersonChat, @NonNull TextView tvTitle, @NonNull ViewPager viewPager,
      @NonNull PersonInfoView viewPersonInfo) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.autoViewPager = autoViewPager;
    this.ivAttention = ivAttention;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.llAttention = llAttention;
    this.llPersonFooterView = llPersonFooterView;
    this.personalTopData = personalTopData;
    this.progressLayout = progressLayout;
    this.rlBack = rlBack;
    this.rlEdit = rlEdit;
    this.rlMore = rlMore;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvAttention = tvAttention;
    this.tvManage = tvManage;
    this.tvPersonChat = tvPersonChat;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.viewPersonInfo = viewPersonInfo;
  }

  @Override
  @NonNull
  public ProgressLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. Attaching is left to the
    // step below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first required view that is missing.
    int id;
    String name;
    // Each step stores the field name in name before its lookup, so the throw after the block
    // reports whichever view failed. For example, if ivBack and tabLayout are both absent, the
    // message ends with ivBack.
    missingId: {
      id = R.id.app_bar;
      name = "appBar";
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.auto_view_pager;
      name = "autoViewPager";
      AutoRollViewPager autoViewPager = rootView.findViewById(id);
      if (autoViewPager == null) {
        break missingId;
      }

      id = R.id.iv_attention;
      name = "ivAttention";
      ImageView ivAttention = rootView.findViewById(id);
      if (ivAttention == null) {
        break missingId;
      }

      id = R.id.iv_back;
      name = "ivBack";
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      name = "ivEdit";
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ll_attention;
      name = "llAttention";
      LinearLayout llAttention = rootView.findViewById(id);
      if (llAttention == null) {
        break missingId;
      }

      id = R.id.ll_person_footer_view;
      name = "llPersonFooterView";
      LinearLayout llPersonFooterView = rootView.findViewById(id);
      if (llPersonFooterView == null) {
        break missingId;
      }

      id = R.id.personal_top_data;
      name = "personalTopData";
      View personalTopData = rootView.findViewById(id);
      if (personalTopData == null) {
        break missingId;
      }
      // The nested binding is built here, before the remaining lookups, so it is created even when
      // a later view turns out to be missing and bind then throws.
      IncludePersonalTopDataBinding binding_personalTopData = IncludePersonalTopDataBinding.bind(personalTopData);

      id = R.id.progressLayout;
      name = "progressLayout";
      ProgressLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rl_back;
      name = "rlBack";
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rl_edit;
      name = "rlEdit";
      RelativeLayout rlEdit = rootView.findViewById(id);
      if (rlEdit == null) {
        break missingId;
      }

      id = R.id.rl_more;
      name = "rlMore";
      RelativeLayout rlMore = rootView.findViewById(id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      name = "tabLayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      name = "toolbar";
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      name = "tvAttention";
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      name = "tvManage";
      TextView tvManage = rootView.findViewById(id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_person_chat;
      name = "tvPersonChat";
      TextView tvPersonChat = rootView.findViewById(id);
      if (tvPersonChat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      name = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      name = "viewPager";
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_person_info;
      name = "viewPersonInfo";
      PersonInfoView viewPersonInfo = rootView.findViewById(id);
      if (viewPersonInfo == null) {
        break missingId;
      }

      // The constructor receives the nested binding, not the raw personalTopData view, in the slot
      // after llPersonFooterView.
      return new ActivityPersonalBinding((ProgressLayout) rootView, appBar, autoViewPager,
          ivAttention, ivBack, ivEdit, llAttention, llPersonFooterView, binding_personalTopData,
          progressLayout, rlBack, rlEdit, rlMore, tabLayout, toolbar, tvAttention, tvManage,
          tvPersonChat, tvTitle, viewPager, viewPersonInfo);
    }
    // Reached only by break missingId, since the block otherwise returns. The message uses the
    // Java field name, not the resource id name: ivBack rather than iv_back.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
