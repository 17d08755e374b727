/*
 * Shows one of three rule pages in a web view, picked by the "common" argument. InitParamsBean
 * maps that argument to a URL read from SPUtil and to a title, and initViews puts the title in the
 * title bar. The userRule and userReport pages get a right-hand title button. It opens a new
 * GwRuleFragment with the next page: userRule leads to userReport, and userReport leads to
 * userReportCourse. The userReportCourse page has no button.
 */
package com.brimevex.dese.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.base.BaseWebViewFragment;
import com.brimevex.dese.databinding.DeseWebFragmentBinding;
import com.brimevex.framework.util.SPUtil;

/** 规则详情 */
public class GwRuleFragment extends BaseWebViewFragment<DeseWebFragmentBinding> {
  /** 从规则页面跳转到投诉建议页面的参数 */
  private String mRightType = null;

  @Override
  protected void initViews(View view) {
    super.initViews(view);
    goneProgress();
    titleView.setVisibility(View.VISIBLE);
    titleView.setTitleText(mTitle);
    // The button label is the title of the page it opens: rule_text1 is the userReport title and
    // rule_text2 is the userReportCourse title.
    final String rightText =
        "userRule".equals(mRightType) ? getString(R.string.rule_text1) : getString(R.string.rule_text2);
    if (!"userReportCourse".equals(mRightType)) {
      titleView.setRightText(rightText);
      titleView.setRightClickListener(__ -> toNewFragment());
    }
  }

  @Override
  public void InitParamsBean() {
    super.InitParamsBean();
    // Switching on a null String throws NullPointerException, so the "common" argument must be
    // present. An unknown value leaves mUrl and mTitle as the base class set them.
    mRightType = getArguments().getString("common");
    switch (mRightType) {
      case "userRule":// 平台使用规则
        // If the preference key is absent, the URL is the empty string.
        mUrl = SPUtil.getString(_mActivity, "CONFIG_PLATFORM_RULE_URL", "");
        mTitle = getString(R.string.rule_text);
        break;
      case "userReport":// 投诉规则
        mUrl = SPUtil.getString(_mActivity, "CONFIG_REPORT_RULE_URL", "");
        mTitle = getString(R.string.rule_text1);
        break;
      case "userReportCourse":// 投诉流程
        mUrl = SPUtil.getString(_mActivity, "CONFIG_REPORT_HELP_URL", "");
        mTitle = getString(R.string.rule_text2);
        break;
    }
    if (TextUtils.isEmpty(mUrl)) {}
  }

  @Override
  protected DeseWebFragmentBinding setViewBinding() {
    return DeseWebFragmentBinding.inflate(getLayoutInflater());
  }

  private void toNewFragment() {
    final Bundle bundle = new Bundle();
    // Any type other than userRule leads to userReportCourse, which matches the label chosen in
    // initViews.
    bundle.putString("common", "userRule".equals(mRightType) ? "userReport" : "userReportCourse");
    BaseFragmentActivity.startCommonActivity(_mActivity, GwRuleFragment.class, false, bundle);
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.dese_web_fragment;
  }
}
