/*
 * Shows five VIP reward tiers, drawn from either the charge-task list or the gift-task list of a
 * VipTotalBean, with a progress bar and a claim marker on each tier. updateData refills the shared
 * task list, decides whether the widget is visible, styles it for the chosen mode, binds the five
 * slots and then sizes the filled bar once layout has given the track a width. Tapping a slot
 * whose task is finished but not yet received opens a VipRenewReceiveDialog. Confirming it posts
 * the task code to the reward endpoint and, on success, notifies the callback given to
 * setOnReceiveCallback. onClick reads the list that updateData fills, so updateData must have run
 * with at least five tasks before any slot is tapped.
 */
package com.brimevex.dese.ui.me.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.DeseWidgetMeVipGiftBinding;
import com.brimevex.dese.widget.dialog.VipRenewReceiveDialog;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.vip.VipTaskBean;
import com.brimevex.http.bean.vip.VipTotalBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipGiftView extends RelativeLayout implements View.OnClickListener {
    private Context mContext;
    private DeseWidgetMeVipGiftBinding mBinding;
    private View.OnClickListener onReceiveCallback;
    /**
     * Tasks currently shown. The list is reused and cleared on every updateData call, and indexes
     * 0 to 4 map in order to slots one to five.
     */
    private List<VipTaskBean> mVipGiftList;

    public VipGiftView(Context context) {
        super(context);
        initView(context);
    }

    public VipGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VipGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor routes here. The layout is inflated with no parent and its root is then
     * added as this view's child, which ties the five slot click listeners to this instance.
     */
    private void initView(Context mContext) {
        this.mContext = mContext;
        View mView = LayoutInflater.from(mContext)
                .inflate(R.layout.dese_widget_me_vip_gift, null);
        mBinding = DeseWidgetMeVipGiftBinding.bind(mView);
        bindOnClick();
        addView(mBinding.getRoot());
    }

    /**
     * All five slots share this view as their listener, and onClick tells them apart by view id.
     */
    private void bindOnClick() {
        mBinding.rlGiftOne.setOnClickListener(this);
        mBinding.rlGiftTwo.setOnClickListener(this);
        mBinding.rlGiftThree.setOnClickListener(this);
        mBinding.rlGiftfour.setOnClickListener(this);
        mBinding.rlGiftFive.setOnClickListener(this);

    }

    public void updateData(VipTotalBean mVipTotalBean, boolean isChargeTask) {
        if (mVipGiftList == null) {
            mVipGiftList = new ArrayList<>();
        }
        mVipGiftList.clear();
        if (isChargeTask) {
            mVipGiftList.addAll(mVipTotalBean.getChargeTaskList());
        } else {
            mVipGiftList.addAll(mVipTotalBean.getGiftTaskList());
        }


        // The widget is hidden unless the user is VIP and at least five tasks exist. Only indexes
        // 0 to 4 are read, so any tasks beyond the fifth are ignored.
        if (!mVipTotalBean.isVIP() || mVipGiftList.size() < 5) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);

            // Charge mode uses white slot text, hides the gold icon and prefixes the amount with
            // ￥. For example, a current value of 30 and a target of 100 read as "(￥30/100)". Gift
            // mode shows "(30/100)" next to the gold icon.
            if (isChargeTask) {
                mBinding.tvRewardName.setText(mContext.getString(R.string.text502));
                mBinding.rlRewardBg.setBackgroundResource(R.drawable.bg_vip_charge_reward);
                mBinding.tvFinishProgress.setBackgroundResource(R.drawable.bg_vip_chagre_reward_progress);
                setTvColor("#ffffff");
                mBinding.imgGold.setVisibility(View.GONE);
                mBinding.tvFh.setText("(￥");
                mBinding.tvMin.setText(mVipTotalBean.getRechargeCurrentValue() + "/");
                mBinding.tvMax.setText(mVipTotalBean.getRechargeTargetValue() + ")");
            } else {
                mBinding.imgGold.setVisibility(View.VISIBLE);
                mBinding.tvFh.setText("(");
                mBinding.tvMin.setText(mVipTotalBean.getGiftCurrentValue() + "/");
                mBinding.tvMax.setText(mVipTotalBean.getGiftTargetValue() + ")");
                mBinding.tvRewardName.setText(mContext.getString(R.string.text503));
                mBinding.rlRewardBg.setBackgroundResource(R.drawable.bg_vip_gift_reward);
                mBinding.tvFinishProgress.setBackgroundResource(R.drawable.bg_vip_gift_reward_progress);
                setTvColor("#333333");
            }

            VipTaskBean mVipTaskBeanOne = mVipGiftList.get(0);
            setData(mVipTaskBeanOne, mBinding.imgGiftBgOne, mBinding.imgGiftOne, 0, mBinding.tvGiftOne);

            VipTaskBean mVipTaskBeanTwo = mVipGiftList.get(1);
            setData(mVipTaskBeanTwo, mBinding.imgGiftBgTwo, mBinding.imgGiftTwo, 0, mBinding.tvGiftTwo);

            VipTaskBean mVipTaskBeanThree = mVipGiftList.get(2);
            setData(mVipTaskBeanThree, mBinding.imgGiftBgThree, mBinding.imgGiftThree, 0, mBinding.tvGiftThree);

            VipTaskBean mVipTaskBeanfour = mVipGiftList.get(3);
            setData(mVipTaskBeanfour, mBinding.imgGiftBgfour, mBinding.imgGiftfour, 0, mBinding.tvGiftFour);

            VipTaskBean mVipTaskBeanFive = mVipGiftList.get(4);
            setData(mVipTaskBeanFive, mBinding.imgGiftBgFive, mBinding.imgGiftFive, 0, mBinding.tvGiftFive);

            // The five progress values are summed and spread over six segments. For example, a
            // total of 3 gives 3/6 = 0.5 of the track. Without the clamp, a total of 5 would stop
            // the bar at 5/6.
            float mPro = 0;
            for (int i = 0; i < 5; i++) {
                mPro += mVipGiftList.get(i).getProgressValue();
            }
            //全部完成时进度条填满
            mPro = mPro >= 5 ? 6 : mPro;
            float finishProgress = mPro / 6;
            calculateWidth(finishProgress);
        }
    }

    /****
     * 计算进度 的宽度
     *
     * @param finishProgress
     */
    private void calculateWidth(float finishProgress) {
        // tvProgress has no width until layout runs, so a one-shot global layout listener removes
        // itself on its first call and then sets tvFinishProgress to that fraction of the track.
        // For example, a 300px track at 0.5 gives a width of 150.
        mBinding.tvProgress.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.tvProgress.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                float round = mBinding.tvProgress.getWidth() * finishProgress;
                ViewGroup.LayoutParams layoutParams = mBinding.tvFinishProgress.getLayoutParams();
                layoutParams.width = Math.round(round);
                mBinding.tvFinishProgress.setLayoutParams(layoutParams);
            }
        });
    }

    /***
     * 设置文字颜色
     * @param tvColor
     */
    private void setTvColor(String tvColor) {
        // Color.parseColor takes a hex string such as "#ffffff" or "#333333", as passed by
        // updateData.
        mBinding.tvGiftOne.setTextColor(Color.parseColor(tvColor));
        mBinding.tvGiftTwo.setTextColor(Color.parseColor(tvColor));
        mBinding.tvGiftThree.setTextColor(Color.parseColor(tvColor));
        mBinding.tvGiftFour.setTextColor(Color.parseColor(tvColor));
        mBinding.tvGiftFive.setTextColor(Color.parseColor(tvColor));
    }

    /****
     * 设置图片
     * @param mVipTaskBean
     * @param mImageView
     * @param mImageResId
     */
    private void setData(VipTaskBean mVipTaskBean, ImageView mImageView, ImageView mImageView2, int mImageResId, TextView mTextView) {
        // The label shows the task's reach count, and the icon URL loads into the second image
        // view. The first image view is the claim marker: it is VISIBLE only when the task is
        // finished and not yet received, and otherwise INVISIBLE, which keeps its space in the
        // slot.
        mTextView.setText(String.valueOf(mVipTaskBean.getReachCount()));
        ImageLoaderUtils.getInstance()
                .load(mVipTaskBean.getGiftIconUrl(), mImageView2);
        if (mVipTaskBean.hasFinish()) {
            //有没有领取过
            if (!mVipTaskBean.hasReceive()) {
                //没有领取显示
                mImageView.setVisibility(VISIBLE);
            } else {
                mImageView.setVisibility(INVISIBLE);
            }
        } else {
            mImageView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked slot's id to list index 0 to 4.
        switch (v.getId()) {
            case R.id.rlGiftOne:
                giftOnClick(mVipGiftList.get(0));
                break;
            case R.id.rlGiftTwo:
                giftOnClick(mVipGiftList.get(1));
                break;
            case R.id.rlGiftThree:
                giftOnClick(mVipGiftList.get(2));
                break;
            case R.id.rlGiftfour:
                giftOnClick(mVipGiftList.get(3));
                break;
            case R.id.rlGiftFive:
                giftOnClick(mVipGiftList.get(4));
                break;
        }
    }

    /**
     * Only a finished and unreceived task opens the claim dialog. A tap on any other task does
     * nothing.
     */
    private void giftOnClick(VipTaskBean mVipTaskBean) {
        if (mVipTaskBean.hasFinish()) {
            //有没有领取过
            if (!mVipTaskBean.hasReceive()) {
                //领取
                showReceiveDialog(mVipTaskBean.getTaskCode(),  String.valueOf(mVipTaskBean.getRewardCoins()));
            }
        }
    }


    /***
     * 领取弹框
     */
    private void showReceiveDialog(String mTaskItemCode, String mCoin) {
        // The dialog is shown first and then given the reward coin text. The listener captures the
        // task code, so confirming claims exactly the tapped task.
        VipRenewReceiveDialog mDialog = new VipRenewReceiveDialog(mContext);
        mDialog.show();
        mDialog.setData( mCoin);
        mDialog.setOnReceiveListener(view ->
                requestReceive(mTaskItemCode));
    }

    /****
     * 领取
     * @param taskItemCode
     */
    private void requestReceive(String taskItemCode) {
        // The loading tips appear only when the context is a BaseActivity. Both callbacks dismiss
        // them under the same check, so the tips close whether the request succeeds or fails.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showLoadingTips();
        }
        Map<String, Object> ainParam = new HashMap<>();
        ainParam.put("taskItemCode", taskItemCode);

        HttpUtil.getInstance()
                .post(mContext, "/ely/deseUserTask/takeReward", ainParam, "coins", new ResultCallback<String>() {
                    @Override
                    public void onError(String code, String message) {
                        if (mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).dismissTips();
                        }
                        ToastUtil.show(mContext, message);
                    }

                    @Override
                    public void onResponse(String code, String message, String response) {
                        if (mContext instanceof BaseActivity) {
                            ((BaseActivity) mContext).dismissTips();

                        }
                        // The view does not redraw itself after a successful claim. It hands
                        // itself to the callback, so the owner can reload the totals and call
                        // updateData again.
                        if (onReceiveCallback != null) {
                            onReceiveCallback.onClick(VipGiftView.this);
                        }
                    }
                });
    }

    /**
     * The callback runs only after a successful claim. A null value means nothing is notified.
     */
    public void setOnReceiveCallback(OnClickListener onReceiveCallback) {
        this.onReceiveCallback = onReceiveCallback;
    }
}
