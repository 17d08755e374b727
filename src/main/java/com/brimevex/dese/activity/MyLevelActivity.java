/*
 * Shows the user's level screen. initViews applies a font from "fonts/Level.ttf" to two labels,
 * then fetches level data from "/ely/deseUserLevelExp/userExp". Levels above 50 show a rank image
 * from getLevelImage, while 50 and below show a "Lv.N" text badge. getLevelStr builds the
 * current-level title with the same boundaries, and experience progress, VIP button text and a
 * description follow. onViewClick opens a web page for the VIP buttons and toggles three
 * expandable benefit sections: two tracked by boolean fields and one by a view's visibility.
 */
package com.brimevex.dese.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.ActivityMyLevelBinding;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.MyLevelBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;

/**
 * 等级排行
 */
public class MyLevelActivity extends BaseActivity<ActivityMyLevelBinding> {

    @Override
    protected ActivityMyLevelBinding setViewBinding(ViewGroup container) {
        return ActivityMyLevelBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_level;
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(R.string.text13));//等级排行
        // The Typeface is loaded from assets on each initViews call, and the one instance is
        // shared by both labels.
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/Level.ttf");
        mBinding.tvLevelLow.setTypeface(fontFace);
        mBinding.tvCurrentLevel.setTypeface(fontFace);
        requestLevel();
    }

    /**
     * 等级
     */
    private void requestLevel() {
        // No loading tip is shown for this request, so failures surface only as a toast.
        getHttpData("/ely/deseUserLevelExp/userExp", new HashMap<>()
                , "userLevelExp", new ResultCallback<MyLevelBean>() {
                    @Override
                    public void onError(String code, String errMsg) {
                        showToast(errMsg);
                    }

                    @Override
                    public void onResponse(String code, String msg, MyLevelBean bean) {
                        int level = bean.getUserLevel();
                        // The threshold of 50 matches getLevelStr and getLevelImage. Level 50
                        // shows the text "Lv.50", while level 51 hides the text badge and shows
                        // the baron image instead.
                        if (level > 50) {
                            mBinding.ivLevelHeight.setVisibility(View.VISIBLE);
                            mBinding.ivLevelLowBg.setVisibility(View.GONE);
                            mBinding.tvLevelLow.setVisibility(View.GONE);

                            mBinding.ivLevelHeight.setImageResource(getLevelImage(level));
                        } else {
                            mBinding.ivLevelHeight.setVisibility(View.GONE);
                            mBinding.ivLevelLowBg.setVisibility(View.VISIBLE);
                            mBinding.tvLevelLow.setVisibility(View.VISIBLE);

                            mBinding.tvLevelLow.setText("Lv." + level);
                        }

                        // At max level the progress shows total experience against a fixed string
                        // rather than a level cap. Otherwise, allExp 1200 with curLevelMaxExp 1500
                        // displays "1200/1500", and upLevelExp is formatted into with_int_text70.
                        if (bean.isMaxLevel()) {//是最高等级
                            mBinding.tvProgressDesc.setText(getString(R.string.text372));
                            mBinding.tvProgressValue.setText(bean.getAllExp() + "/" +
                                    getString(R.string.text2003));

                        } else {
                            mBinding.tvProgressDesc.setText(getString(R.string.with_int_text70, bean.getUpLevelExp()));
                            mBinding.tvProgressValue.setText(bean.getAllExp() + "/" + bean.getCurLevelMaxExp());
                        }
                        mBinding.tvCurrentLevel.setText(getLevelStr(level));

                        // An empty or null VIP code selects text62; any other value selects
                        // text63.
                        mBinding.tvOpenVip1.setText(TextUtils.isEmpty(bean.getVIPCode()) ?
                                getString(R.string.text62) : getString(R.string.text63));
                        mBinding.tvVipDesc.setText(Html.fromHtml(getString(R.string.me_vip_level)));

                    }

                });

    }

    /**
     * These flags track whether the value and VIP sections are expanded. Both start false, meaning
     * collapsed, and flip after each tap.
     */
    private boolean isShowingValue;
    private boolean isShowingVip;

    /**
     * Each upper bound is exclusive and the next tier starts there, so every int maps to exactly
     * one branch: 54 is baron, 55 is viscount, and 150 or more is monarch. The tier strings
     * receive the level as a format argument, and any value of 50 or below, including negatives,
     * becomes "Lv." plus the number.
     */
    private String getLevelStr(int level) {
        if (level <= 50) {
            return "Lv." + level;
        } else if (level < 55) {
            //男爵 Lv.51~Lv.54
            return getString(R.string.level_baron, level);

        } else if (level < 62) {
            //子爵 Lv.55~Lv.61
            return getString(R.string.level_viscount, level);

        } else if (level < 72) {
            //伯爵 Lv.62~Lv.71
            return getString(R.string.level_earl, level);

        } else if (level < 85) {
            //侯爵 Lv.72~Lv.84
            return getString(R.string.level_marquis, level);

        } else if (level < 100) {
            //公爵 Lv.85~Lv.99
            return getString(R.string.level_duke, level);

        } else if (level < 115) {
            //亲王 Lv.100~Lv.114
            return getString(R.string.level_prince, level);

        } else if (level < 150) {
            //国王 Lv.115~Lv.149
            return getString(R.string.level_king, level);

        } else {
            //地皇 Lv.150及以上
            return getString(R.string.level_monarch, level);
        }

    }

    /**
     * Both VIP buttons open the same web fragment, whose URL is read from the "VIP_ENTER"
     * preference at click time.
     */
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open_vip1:
            case R.id.tv_open_vip2:
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", SPUtil.getString(context, "VIP_ENTER"));
                BaseFragmentActivity.startCommonActivity(context,
                        CommonBannerWebFragment.class, false, bundle);
                break;
            case R.id.tv_value_more:
                // When expanded, the image, label and arrow icon revert to their collapsed forms.
                // The flag is flipped after the branch, so the next tap takes the other path.
                if (isShowingValue) {
                    mBinding.ivValue.setImageResource(R.drawable.my_level_bg_value1);
                    mBinding.tvValueMore.setText(getString(R.string.text431));//展开更多权益
                    mBinding.tvValueMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.mygrade_icon_xialajiantou, 0);

                } else {
                    mBinding.ivValue.setImageResource(R.drawable.my_level_bg_value2);
                    mBinding.tvValueMore.setText(getString(R.string.text209));//收起
                    mBinding.tvValueMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.wodeshouyi_icon_shouqi, 0);
                }
                isShowingValue = !isShowingValue;
                break;
            case R.id.tv_vip_more:
                if (isShowingVip) {
                    mBinding.ivVip.setImageResource(R.drawable.my_level_bg_vip1);
                    mBinding.tvVipMore.setText(getString(R.string.text431));//展开更多权益
                    mBinding.tvVipMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.mygrade_icon_xialajiantou, 0);

                } else {
                    mBinding.ivVip.setImageResource(R.drawable.my_level_bg_vip2);
                    mBinding.tvVipMore.setText(getString(R.string.text209));//收起
                    mBinding.tvVipMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.wodeshouyi_icon_shouqi, 0);
                }
                isShowingVip = !isShowingVip;
                break;
            case R.id.tv_level_more:
                // Unlike the other two sections, this one reads its state from ivLevelPower2's
                // visibility rather than a field, so it follows whatever visibility the layout
                // starts with.
                if (mBinding.ivLevelPower2.getVisibility() == View.VISIBLE) {
                    mBinding.ivLevelPower2.setVisibility(View.GONE);
                    mBinding.tvLevelMore.setText(getString(R.string.text431));//展开更多权益
                    mBinding.tvLevelMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.mygrade_icon_xialajiantou, 0);

                } else {
                    mBinding.ivLevelPower2.setVisibility(View.VISIBLE);
                    mBinding.tvLevelMore.setText(getString(R.string.text209));//收起
                    mBinding.tvLevelMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.wodeshouyi_icon_shouqi, 0);
                }

                break;
        }
    }

    /**
     * The ranges mirror getLevelStr, so 62 gets the bojue image and 149 gets guowang. Any
     * unmatched level falls through to the diwang image, including 50 and below, but the caller
     * only uses this method for levels above 50.
     */
    private int getLevelImage(int level) {
        if (level > 50 && level < 55) {
            // 男爵
            return R.drawable.level_bg_nanjue;
        }
        if (level > 54 && level < 62) {
            // 子爵
            return R.drawable.level_bg_zijue;
        }
        if (level > 61 && level < 72) {
            // 伯爵
            return R.drawable.level_bg_bojue;
        }
        if (level > 71 && level < 85) {
            // 侯爵
            return R.drawable.level_bg_houjue;
        }
        if (level > 84 && level < 100) {
            // 公爵
            return R.drawable.level_bg_gongjue;

        }
        if (level > 99 && level < 115) {
            // 亲王
            return R.drawable.level_bg_qinwang;
        }
        if (level > 114 && level < 150) {
            // 国王
            return R.drawable.level_bg_guowang;
        }

        // 地皇
        return R.drawable.level_bg_diwang;
    }

}
