/*
 * Shows the user's income screen. initViews registers for events and fetches a summary from
 * "/ely/deseUserDrawMoney/drawInfos". The response fills counters, a progress bar and styled
 * labels, and is kept in a field. onClick reads that cached response to decide where to navigate
 * or whether to withdraw, so before the first successful response three of the four handled taps
 * do nothing. An EventPickMoney event re-runs the same request to refresh the screen, and the
 * registration made in initViews is undone in onDestroy.
 */
package com.brimevex.dese.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.ActivityMyIncomeBinding;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.event.EventPickMoney;
import com.brimevex.dese.setting.KeyConstants;
import com.brimevex.dese.ui.me.fragment.MeGiftFragment;
import com.brimevex.dese.ui.me.fragment.ProfitDetailFragment;
import com.brimevex.dese.ui.me.fragment.PutForwardRuleFragment;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.MyIncomeBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的收益
 */
public class MyIncomeActivity extends BaseActivity<ActivityMyIncomeBinding> implements View.OnClickListener {
    /**
     * Last successful response. It stays null until the first onResponse, and every onClick branch
     * except income detail checks it before use.
     */
    private MyIncomeBean myIncomeBean;

    @Override
    protected ActivityMyIncomeBinding setViewBinding(ViewGroup container) {
        return ActivityMyIncomeBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_income;
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.text29);//我的收益
    }

    @Override
    protected void initViews() {
        // This registration is paired with unregister in onDestroy; without it the EventPickMoney
        // subscriber never fires.
        EventBusUtil.getInstance().register(this);
        titleView.setVisibility(View.VISIBLE);
        requestIncomeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unregister(this);
    }

    private void requestIncomeData() {
        // The loading tip is dismissed in both onError and onResponse, so each request ends with
        // it closed.
        showLoadingTips();
        getHttpData("/ely/deseUserDrawMoney/drawInfos", new HashMap<>(), new ResultCallback<MyIncomeBean>() {
            @Override
            public void onError(String code, String errMsg) {
                dismissTips();
                showToast(errMsg);
            }

            @Override
            public void onResponse(String code, String msg, MyIncomeBean bean) {
                dismissTips();
                //今日我的产出
                myIncomeBean = bean;
                // The bean is assigned just above, so the help URL persisted under
                // "PICK_THIRD_HELP_URL" always comes from the newest response.
                SPUtil.putString(context, "PICK_THIRD_HELP_URL", myIncomeBean.getPickThirdHelpUrl());
                mBinding.tvTodayGold.setText(String.valueOf(bean.getTodayGold()));
                //代领积分
                mBinding.tvNoEnterGold.setText(String.valueOf(bean.getNoEnterGold()));
                //有效活跃度累计加成
                mBinding.tvAdditionTotal.setText(bean.getTotalAddition());
                // Max is set before progress because setting progress first could clamp it against
                // the previous maximum; for example, 3 of 7 days fills about 43%.
                mBinding.progressBar.setMax(bean.getCurrentMaxLiveDay());
                mBinding.progressBar.setProgress(bean.getCurrentLiveDay());
                //可提现收益
                mBinding.tvCanPick.setText(bean.getCanPickMoneyStr());
                //提示文字
                mBinding.tvPickTips.setText(Html.fromHtml(bean.getPickMoneyTips()));
                // The background only signals state; the matching canPickMoney check in the
                // tv_pick branch is what actually blocks a withdrawal.
                mBinding.tvPick.setBackgroundResource(bean.canPickMoney() ?
                        R.drawable.shape_corners50_solid_41 :
                        R.drawable.shape_corners50_solid_99);// 提现
                //活跃度：当前天数/最大天数
                MySpanBuilder liveDayBuilder = new MySpanBuilder();
                // The label is sized at 11sp converted to pixels, then the count is appended in
                // bold; current 3 and max 7 give the label followed by a bold "3/7".
                liveDayBuilder.appendSize(getString(R.string.text666),//活跃度：
                        DisplayUtil.sp2px(context, 11));
                liveDayBuilder.appendBold(bean.getCurrentLiveDay() + "/" + bean.getCurrentMaxLiveDay());
                mBinding.tvLiveDay.setText(liveDayBuilder);
                //下一档活跃度加成
                MySpanBuilder nextAdditionBuilder = new MySpanBuilder();
                nextAdditionBuilder.appendSize(getString(R.string.text828),//下一档活跃度加成：
                        DisplayUtil.sp2px(context, 11));
                nextAdditionBuilder.append(bean.getNextAddition());
                mBinding.tvAdditionNext.setText(nextAdditionBuilder);
            }
        });
    }

    /**
     * MAIN thread mode lets the handler touch views. A null event is ignored, and any other event
     * triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventPickMoney event) {
        if (event == null) {
            return;
        }
        requestIncomeData();
    }

    @Override
    public void onClick(View v) {
        // This shared Bundle is used only by the help and pick-detail branches; tv_pick builds its
        // own.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_income_detail://收益明细
                BaseFragmentActivity.startCommonActivity(MyIncomeActivity.this, ProfitDetailFragment.class, false, null);
                break;
            case R.id.ll_income_help:
                if (myIncomeBean != null) {
                    bundle.putString(KeyConstants.KEY_IMG, myIncomeBean.getIncomeInfoUrl());
                    BaseFragmentActivity.startCommonActivity(context, PutForwardRuleFragment.class, false, bundle);
                }
                break;
            case R.id.ll_pick_detail://提现明细
                if (myIncomeBean == null) {
                    return;
                }
                // With no recorded withdrawal method the user goes to PickThirdDetailActivity;
                // otherwise MeGiftFragment opens with gift_type "tixian_type".
                if (CommonUtil.isNull(myIncomeBean.getUserDrawType())) {
                    //没有提现方式
                    IntentUtil.gotoActivity(this, PickThirdDetailActivity.class);
                } else {
                    bundle.putString("gift_type", "tixian_type");
                    BaseFragmentActivity.startCommonActivity(MyIncomeActivity.this, MeGiftFragment.class, false, bundle);
                }
                break;
            case R.id.tv_pick://提现
                //判断提现权限
                if (myIncomeBean == null) {
                    return;
                }
                // A withdrawal passes three gates: the response is loaded, canPickMoney is true,
                // and drawOldCloseInfo is empty. A non-empty notice shows a dialog and stops
                // before navigation.
                if (!myIncomeBean.canPickMoney()) {
                    return;
                }
                if (!CommonUtil.isNull(myIncomeBean.getDrawOldCloseInfo())) {
                    TipsDialog dialog = new TipsDialog(context);
                    dialog.setContentFirst(getString(R.string.tip));//提示
                    dialog.setContentSecond(myIncomeBean.getDrawOldCloseInfo());
                    dialog.show();
                    return;
                }
                Bundle bundlePick = new Bundle();
                // The withdrawable amount travels as a string under "PICK_MONEY" to
                // PickThirdEndActivity.
                bundlePick.putString("PICK_MONEY", myIncomeBean.getDrawableMoneyYuan());
                IntentUtil.gotoActivity(this, PickThirdEndActivity.class, bundlePick);
                break;
        }
    }
}
