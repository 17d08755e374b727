/*
 * Shows an upgrade screen for a user who already holds a membership, offering the next tiers from
 * the VipTotalBean passed in the launch intent. initViews fills the header, styles it by the
 * resolved current level and renders the two options from list entries 1 and 2 through
 * initOptionView. Clicks on the option cards keep isUpTo3Diamonds in step with the two select
 * icons. The buy button reads that flag to pick the entry, subtracts the deductible amount and
 * opens the payment dialog, whose success callback updates the cached account, posts an EventVipUp
 * and closes the screen.
 */
package com.brimevex.dese.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.constant.VIPType;
import com.brimevex.dese.databinding.ActivityVipUpBinding;
import com.brimevex.dese.dialog.PayMothodsDialog;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.event.EventVipUp;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.vip.VipDetailBean;
import com.brimevex.http.bean.vip.VipTotalBean;

public class VipUpActivity extends BaseActivity<ActivityVipUpBinding> {
    /**
     * Picks which option is bought: false maps to list entry 1 and code level 2, true to entry 2
     * and code level 3. Set in initViews and changed only by card clicks.
     */
    private boolean isUpTo3Diamonds;//true:我要3钻
    /**
     * Set once from the intent in initViews and read again when paying; its detail list must hold
     * at least three entries, since indexes 1 and 2 are read.
     */
    private VipTotalBean vipTotalBean;


    @Override
    public String getTitleText() {
        return getString(R.string.text181);
    }

    @Override
    protected ActivityVipUpBinding setViewBinding(ViewGroup container) {
        return ActivityVipUpBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        mBinding.tvOrdinaryPrice1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间删除线
        mBinding.tvOrdinaryPrice1.getPaint().setAntiAlias(true);//抗锯齿
        mBinding.tvOrdinaryPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间删除线
        mBinding.tvOrdinaryPrice2.getPaint().setAntiAlias(true);//抗锯齿
        mBinding.tvNickname.setText(ZhAccount.getInstance().getLoginUserBean().getUserName());
        ImageLoaderUtils.getInstance().
                loadCircle(this, ZhAccount.getInstance().getLoginUserBean().getAvatarUrl(), R.drawable.ic_head_default, mBinding.ivHead);

        // The launching intent must carry extras with this key, or every later read of
        // vipTotalBean fails.
        vipTotalBean = getIntent().getExtras().getParcelable("VIP_TOTAL_BEAN");
        // Only a resolved level of 1 counts as gold; every other level gets the second colour set
        // and background.
        boolean isGold = VIPType.resolve(vipTotalBean.getVIPCode()) == 1;
        mBinding.tvNickname.setTextColor(isGold ? 0xFF92584B : 0xFFFFFFFF);
        mBinding.tvVipDesc.setTextColor(isGold ? 0xFFBC9C94 : 0xFFFFFFFF);
        //vipDesc调整
        MySpanBuilder spanBuilder = new MySpanBuilder(getString(R.string.cut_text11_1));
        // The header sentence alternates fixed string pieces with highlighted values: the current
        // tier name, the remaining days, then the deductible amount formatted into cut_text11_4.
        spanBuilder.appendColor(vipTotalBean.getVipName(), isGold ? 0xFFF84E1A : 0xFFFAE003);
        spanBuilder.append(getString(R.string.cut_text11_2));
        spanBuilder.appendColor(String.valueOf(vipTotalBean.getSurplusDay()), isGold ? 0xFFF84E1A : 0xFFFAE003);
        spanBuilder.append(getString(R.string.cut_text11_3));
        spanBuilder.appendColor(getString(R.string.cut_text11_4, vipTotalBean.getDeductiblePrice()), isGold ? 0xFFF84E1A : 0xFFFAE003);
        mBinding.tvVipDesc.setText(spanBuilder);

        // The discount tip shows only when the renewal discount flag is set; its text is filled
        // either way.
        mBinding.tvTimeLimitTips.setVisibility(vipTotalBean.hasRenewDiscount() ? View.VISIBLE : View.GONE);//打折信息
        mBinding.tvTimeLimitTips.setText(vipTotalBean.getRenewTipsDetail());
        //黄金/铂金背景
        mBinding.ivBgTop.setImageResource(isGold ? R.drawable.ic_vip_up_bg_big_1_gold : R.drawable.ic_vip_up_bg_big_2_platinum);
        mBinding.tvTimeLimitTips.setBackgroundResource(isGold ? R.drawable.shape_corners50_solid_c19e87 : R.drawable.shape_corners50_solid_328a86);
        //铂金用户隐藏铂金选项 && 默认选择3钻
        mBinding.clVip2Platinum.setVisibility(isGold ? View.VISIBLE : View.GONE);
        mBinding.ivSelectState2.setImageResource(isGold ? R.drawable.ic_select_state_vip_up_not : R.drawable.ic_select_state_vip_up_select);
        isUpTo3Diamonds = !isGold;

        mBinding.tvTips1.setVisibility(vipTotalBean.hasRenewDiscount() ? View.VISIBLE : View.GONE);
        mBinding.tvTips2.setVisibility(vipTotalBean.hasRenewDiscount() ? View.VISIBLE : View.GONE);
        // The per-option tips use the same entries, 1 and 2, that initOptionView and the buy path
        // use.
        mBinding.tvTips1.setText(vipTotalBean.getVipDetailList().get(1).getRenewTips());
        mBinding.tvTips2.setText(vipTotalBean.getVipDetailList().get(2).getRenewTips());
        initOptionView(true, vipTotalBean.getVipDetailList().get(1));
        initOptionView(false, vipTotalBean.getVipDetailList().get(2));
    }

    /**
     * @param isFirstOption true:铂金 false：3钻
     */
    private void initOptionView(boolean isFirstOption, VipDetailBean vipDetailBean) {
        // The price is a 12sp yuan sign followed by the discount price. The same builder feeds
        // whichever card isFirstOption selects, while the struck-through text gets the ordinary
        // price.
        MySpanBuilder spanBuilder = new MySpanBuilder();
        spanBuilder.appendSize("￥", DisplayUtil.sp2px(this, 12));
        spanBuilder.append(String.valueOf(vipDetailBean.getDiscountPrice()));
        if (isFirstOption) {
            mBinding.tvVipTitle1.setText(getString(R.string.with_string_text112, vipDetailBean.getVipName(), vipDetailBean.getDuration()));
            mBinding.tvNewPower1.setText(vipDetailBean.getPowerDesc());
            mBinding.tvDiscountPrice1.setText(spanBuilder);//优惠价
            mBinding.tvOrdinaryPrice1.setText(String.valueOf(vipDetailBean.getOrdinaryPrice()));//原价
        } else {
            mBinding.tvVipTitle2.setText(getString(R.string.with_string_text112, vipDetailBean.getVipName(), vipDetailBean.getDuration()));
            mBinding.tvNewPower2.setText(vipDetailBean.getPowerDesc());
            mBinding.tvDiscountPrice2.setText(spanBuilder);//优惠价
            mBinding.tvOrdinaryPrice2.setText(String.valueOf(vipDetailBean.getOrdinaryPrice()));//原价
        }
    }

    /**
     * Dispatches clicks by view id; the two cards change the selection only when it differs, and
     * the buy button prices the selected option.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cl_vip_2_platinum:
                // Clicking the card that is already selected returns early, leaving the icons as
                // they are.
                if (!isUpTo3Diamonds) {
                    break;
                }
                isUpTo3Diamonds = false;
                mBinding.ivSelectState1.setImageResource(R.drawable.ic_select_state_vip_up_select);
                mBinding.ivSelectState2.setImageResource(R.drawable.ic_select_state_vip_up_not);
                break;
            case R.id.cl_vip_3_diamonds:
                if (isUpTo3Diamonds) {
                    break;
                }
                isUpTo3Diamonds = true;
                mBinding.ivSelectState1.setImageResource(R.drawable.ic_select_state_vip_up_not);
                mBinding.ivSelectState2.setImageResource(R.drawable.ic_select_state_vip_up_select);
                break;
            case R.id.tv_up_now:
                // Entry 2 for the second option and entry 1 for the first, matching
                // initOptionView.
                VipDetailBean vipDetailBean = vipTotalBean.getVipDetailList().get(isUpTo3Diamonds ? 2 : 1);
                // When the credit from the current membership exceeds the new price, a tip dialog
                // is shown and no order is made. Equal values still pass and give an order of 0.
                if (vipTotalBean.getDeductiblePrice() > vipDetailBean.getDiscountPrice()) {
                    TipsDialog dialog1 = new TipsDialog(this);
                    dialog1.setContentFirst(getString(R.string.text1024));
                    dialog1.show();
                    break;
                }
                // The charge is the difference: a discount price of 30 minus a deductible of 12
                // gives an order of 18.
                aliPayOrder(vipDetailBean.getDiscountPrice() - vipTotalBean.getDeductiblePrice());
                break;
        }
    }

    /**
     * 购买指定类型的下一个等级的VIP
     *
     * @param orderPrice 真实订单价格
     */
    private void aliPayOrder(int orderPrice) {
        PayMothodsDialog dialog = new PayMothodsDialog();
        Bundle bundle = new Bundle();
        // The flag maps to code level 3 or 2, one above the list index used for pricing; the
        // dialog receives both values under these bundle keys.
        bundle.putString("pay_type", VIPType.getVipCode(isUpTo3Diamonds ? 3 : 2));//真实vipCode
        bundle.putString("pay_orderPrice", String.valueOf(orderPrice));
        dialog.setArguments(bundle);
        dialog.setPayStateCallBack(new PayMothodsDialog.onPayStateCallBack() {
            @Override
            public void onPaySuccess(boolean paySuccess, String message) {
                // Writes the bought code into the cached user before refreshing from the account,
                // then posts the event so other listeners can reload.
                ZhAccount.getInstance().getLoginUserBean().setVipType(VIPType.getVipCode(isUpTo3Diamonds ? 3 : 2));//手动修改VipType
                ZhAccount.getInstance().refreshUserInfo(context);
                EventBusUtil.getInstance().post(new EventVipUp());//刷新用户数据信息
                finish();
            }

            @Override
            public void onPayCancel() {

            }

            @Override
            public void onPayError() {

            }
        });
        dialog.show(getSupportFragmentManager(), "PayMothodsDialog");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_vip_up;
    }
}
