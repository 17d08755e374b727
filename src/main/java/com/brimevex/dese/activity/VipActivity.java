/*
 * Shows a VIP center screen as a single-page list: the header shows the user's VIP state and, for
 * non-VIP users, three selectable plans; the rows are one plan's power list in a three-column
 * grid; the footer is a buy button. requestVipData stores each response in vipTotalBean and pushes
 * it into the header, the footer visibility and the adapter. It runs again on EventVipUp events,
 * after a successful payment and from the header's receive callbacks. The header's selectVipType
 * picks both the rows shown and which plan price aliPayOrder charges. Renewal first fetches a
 * price through requestRenewData, then opens the same payment dialog through aliPayOrder.
 */
package com.brimevex.dese.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.adapter.VipAdapter;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.constant.VIPType;
import com.brimevex.dese.databinding.FragmentListBinding;
import com.brimevex.dese.databinding.IncludeVipBuyBinding;
import com.brimevex.dese.databinding.ViewVipHeadBinding;
import com.brimevex.dese.dialog.PayMothodsDialog;
import com.brimevex.dese.dialog.VipRenewDialog;
import com.brimevex.dese.event.EventVipUp;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.vip.VipDetailBean;
import com.brimevex.http.bean.vip.VipRenewBean;
import com.brimevex.http.bean.vip.VipTotalBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * VIP中心
 */
public class VipActivity extends BaseActivity<FragmentListBinding> {

    /**
     * The header and footer are built once in initViews and reused by every later refresh.
     */
    private VipHeadView vipHeadView;
    private VipFootView vipFootView;
    private VipAdapter adapter;

    /**
     * Holds the last response from requestVipData and stays null until the first response arrives.
     * The footer click, the renew request and the renew dialog callback all read it.
     */
    private VipTotalBean vipTotalBean;


    @Override
    protected String getTitleText() {
        // The first title comes from the cached login user; onResponse replaces it with the
        // server's isVIP value.
        return getString(ZhAccount.getInstance().getLoginUserBean().isVIP() ? R.string.text534 : R.string.text62);
    }

    @Override
    protected FragmentListBinding setViewBinding(ViewGroup parent) {
        // The binding is inflated straight into the parent that BaseActivity supplies.
        return FragmentListBinding.inflate(getLayoutInflater(), parent, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        // Registration here is paired with the unregister in onDestroy, so events stop once the
        // screen is gone.
        EventBusUtil.getInstance().register(this);
        vipHeadView = new VipHeadView(this);
        vipFootView = new VipFootView(this);
        // Plans 1 to 3 map to detail list indexes 0 to 2, and the selected plan's discount price
        // is paid. For example, selectVipType 2 pays getVipDetailList().get(1).getDiscountPrice().
        // Any other value does nothing.
        vipFootView.setOnClickListener(v -> {
            switch (vipHeadView.selectVipType) {
                case 1:
                    aliPayOrder(vipHeadView.selectVipType, vipTotalBean.getVipDetailList().get(0).getDiscountPrice());
                    break;
                case 2:
                    aliPayOrder(vipHeadView.selectVipType, vipTotalBean.getVipDetailList().get(1).getDiscountPrice());
                    break;
                case 3:
                    aliPayOrder(vipHeadView.selectVipType, vipTotalBean.getVipDetailList().get(2).getDiscountPrice());
                    break;
            }
        });
        adapter = new VipAdapter(this);
        mBinding.recyclerView.showProgress();
        mBinding.recyclerView.addHeaderView(vipHeadView);
        mBinding.recyclerView.addFooterView(vipFootView);
        // Every kind of paging is switched off, so the load callback runs only through
        // requestFirstPage below.
        mBinding.recyclerView.setAdvanceLoadEnable(false);
        mBinding.recyclerView.setPullRefreshEnable(false);
        mBinding.recyclerView.setPullUpLoadMoreEnable(false);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The page, pageSize and action arguments are ignored; each load fetches the whole center
        // data.
        mBinding.recyclerView.setLoadDataCallback((page, pageSize, action) -> requestVipData());
        mBinding.recyclerView.setAdapter(adapter);
        // Starts the first load through the callback above, which calls requestVipData while the
        // progress view set earlier is shown.
        mBinding.recyclerView.requestFirstPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unregister(this);
    }

    /**
     * 处理Event事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN) // ThreadMode主线程
    public void onEventMainThread(EventVipUp eventVipUp) {
        // Any non-null EventVipUp reloads the screen; the event's contents are not read.
        if (eventVipUp != null) {
            requestVipData();
        }
    }

    private void requestVipData() {
        getHttpData("/ely/vip/getVipCenterData", new HashMap<>(), "vipCenterData", new ResultCallback<VipTotalBean>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                mBinding.recyclerView.showError(errorMessage);
            }

            @Override
            public void onResponse(String errorCode, String errorMessage, VipTotalBean vipTotalBean) {
                // The response is stored before any view is updated, so later clicks and the renew
                // request read the new data.
                VipActivity.this.vipTotalBean = vipTotalBean;
                titleView.setTitleText(getString(VipActivity.this.vipTotalBean.isVIP() ? R.string.text534 : R.string.text62));
                mBinding.recyclerView.showContent();
                vipHeadView.refreshView(vipTotalBean);
                // The buy footer appears only for non-VIP users, matching the plan picker the
                // header shows.
                vipFootView.setVisibility(vipTotalBean.isVIP() ? View.GONE : View.VISIBLE);
                // Rows show the powers of the user's current tier. A resolved code of 2 uses index
                // 1, 3 uses index 2, and anything else, including non-VIP, uses index 0. The
                // header's selectVipType is not reset here.
                switch (VIPType.resolve(vipTotalBean.getVIPCode())) {
                    case 2:
                        adapter.refreshData(vipTotalBean.getVipDetailList().get(1).getPowerList());
                        break;
                    case 3:
                        adapter.refreshData(vipTotalBean.getVipDetailList().get(2).getPowerList());
                        break;
                    default:
                        adapter.refreshData(vipTotalBean.getVipDetailList().get(0).getPowerList());
                        break;
                }
            }
        });
    }

    private void requestRenewData() {
        // The loading tip is dismissed on both the error path and the success path below.
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        // Sends the user's current VIP code, so the price returned is for renewing the same tier.
        params.put("vipType", vipTotalBean.getVIPCode());
        getHttpData("/ely/vip/getVipPrice", params, "price", new ResultCallback<VipRenewBean>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                dismissTips();
                showToast(errorMessage);
            }

            @Override
            public void onResponse(String errorCode, String errorMessage, VipRenewBean vipRenewBean) {
                dismissTips();
                VipRenewDialog renewDialog = new VipRenewDialog(context, vipRenewBean);
                // Renewing pays for the resolved current tier at the renewal discount price, not
                // at a plan price from vipTotalBean.
                renewDialog.setOnRenewClickListener(v -> aliPayOrder(VIPType.resolve(vipTotalBean.getVIPCode()), vipRenewBean.getDiscountPrice()));
                renewDialog.show();
            }
        });
    }

    /**
     * The payment dialog takes the VIP code string from VIPType.getVipCode(vipType) and the price
     * as a decimal string in its arguments bundle.
     */
    private void aliPayOrder(final int vipType, int orderPrice) {
        PayMothodsDialog mDialog = new PayMothodsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("pay_type", VIPType.getVipCode(vipType));
        bundle.putString("pay_orderPrice", String.valueOf(orderPrice));
        mDialog.setArguments(bundle);
        mDialog.setPayStateCallBack(new PayMothodsDialog.onPayStateCallBack() {

            @Override
            public void onPaySuccess(boolean isChargePay, String errcode) {
                //充值成功后，刷新VIP状态
                ZhAccount.getInstance().getLoginUserBean().setVipType(VIPType.getVipCode(vipType));
                ZhAccount.getInstance().refreshUserInfo(context);
                requestVipData();
            }

            // Cancel and error leave every piece of state unchanged.
            @Override
            public void onPayCancel() {

            }

            @Override
            public void onPayError() {

            }
        });
        mDialog.show(getSupportFragmentManager(), "PayMothodsDialog");
    }

    /**
     * VIP详情头布局
     */
    private static class VipHeadView extends ConstraintLayout implements View.OnClickListener {

        /**
         * This reference lets the header reach the activity's adapter, requestVipData and
         * requestRenewData.
         */
        private final VipActivity vipActivity;
        private final ViewVipHeadBinding mBinding;

        private final SetMealHolder holder1;
        private final SetMealHolder holder2;
        private final SetMealHolder holder3;

        private VipTotalBean vipTotalBean;
        /**
         * The selected plan, from 1 to 3. It starts at 1 to match holder1 being marked selected at
         * the end of the constructor, and the footer click reads it.
         */
        private int selectVipType = 1;

        private VipHeadView(VipActivity context) {
            super(context);
            vipActivity = context;
            mBinding = ViewVipHeadBinding.inflate(LayoutInflater.from(context), this);
            mBinding.tvRenew.setOnClickListener(this);
            mBinding.tvUpgrade.setOnClickListener(this);
            mBinding.tvNickname.setText(ZhAccount.getInstance().getLoginUserBean().getUserName());
            ImageLoaderUtils.getInstance().loadCircle(context, ZhAccount.getInstance().getLoginUserBean().getAvatarUrl(), R.drawable.ic_head_default, mBinding.ivHead);
            // The three cards are inflated into llBuySetMeal in the order 1, 2, 3, and each tier's
            // drawable is set inside SetMealHolder.
            holder1 = new SetMealHolder(context, mBinding.llBuySetMeal, 1);
            holder2 = new SetMealHolder(context, mBinding.llBuySetMeal, 2);
            holder3 = new SetMealHolder(context, mBinding.llBuySetMeal, 3);
            // Clicking the plan already selected returns early. Otherwise the listener marks only
            // its own card, updates selectVipType and shows that plan's powers from the bean
            // stored by the last refreshView.
            holder1.setOnClickListener(view -> {
                if (selectVipType == 1) {
                    return;
                }
                selectVipType = 1;
                holder1.setSelectState(true);
                holder2.setSelectState(false);
                holder3.setSelectState(false);
                vipActivity.adapter.refreshData(vipTotalBean.getVipDetailList().get(0).getPowerList());
            });
            holder2.setOnClickListener(view -> {
                if (selectVipType == 2) {
                    return;
                }
                selectVipType = 2;
                holder1.setSelectState(false);
                holder2.setSelectState(true);
                holder3.setSelectState(false);
                vipActivity.adapter.refreshData(vipTotalBean.getVipDetailList().get(1).getPowerList());
            });
            holder3.setOnClickListener(view -> {
                if (selectVipType == 3) {
                    return;
                }
                selectVipType = 3;
                holder1.setSelectState(false);
                holder2.setSelectState(false);
                holder3.setSelectState(true);
                vipActivity.adapter.refreshData(vipTotalBean.getVipDetailList().get(2).getPowerList());
            });
            holder1.setSelectState(true);
        }

        /**
         * Called on every response; replaces the bean that the click handlers read.
         */
        private void refreshView(VipTotalBean vipTotalBean) {
            this.vipTotalBean = vipTotalBean;
            mBinding.ivVip.setImageResource(VIPType.getVipRes(vipTotalBean.getVIPCode()));
            // Renew is shown to any VIP, upgrade only to VIPs whose resolved tier is not 3, and
            // the plan picker only to non-VIPs.
            mBinding.tvRenew.setVisibility(vipTotalBean.isVIP() ? View.VISIBLE : View.GONE);
            mBinding.tvUpgrade.setVisibility(vipTotalBean.isVIP() && VIPType.resolve(vipTotalBean.getVIPCode()) != 3 ? View.VISIBLE : View.GONE);
            mBinding.tvRenewTimeLimit.setVisibility(vipTotalBean.hasRenewDiscount() ? View.VISIBLE : View.GONE);
            mBinding.llBuySetMeal.setVisibility(vipTotalBean.isVIP() ? View.GONE : View.VISIBLE);
            // The renew button shows the server's short renewal tip when a renew discount exists,
            // otherwise a fixed label.
            mBinding.tvRenew.setText(vipTotalBean.hasRenewDiscount() ? vipTotalBean.getRenewTipsSimple() : vipActivity.getString(R.string.text195));
            mBinding.viewVipTaskGift.updateData(vipTotalBean, false);
            // Both task views get their callbacks again on each refresh, and claiming from either
            // one reloads the whole screen.
            mBinding.viewVipTaskGift.setOnReceiveCallback(v -> vipActivity.requestVipData());
            mBinding.viewVipTaskRecharge.updateData(vipTotalBean, true);
            mBinding.viewVipTaskRecharge.setOnReceiveCallback(v -> vipActivity.requestVipData());
            if (vipTotalBean.isVIP()) {
                //VIP身份中
                String desc;
                // With days remaining, the text is formatted with the VIP name and the day count;
                // otherwise it uses the name only. Either string is rendered as HTML.
                if (vipTotalBean.getSurplusDay() > 0) {
                    desc = String.format(vipActivity.getString(R.string.long_text10), vipTotalBean.getVipName(), vipTotalBean.getSurplusDay());
                } else {
                    desc = String.format(vipActivity.getString(R.string.long_text2), vipTotalBean.getVipName());
                }
                mBinding.tvVipDesc.setText(Html.fromHtml(desc));
            } else {
                mBinding.tvVipDesc.setText(vipActivity.getString(R.string.text1563));
                // Plan cards are filled only for non-VIP users, because the picker is hidden
                // otherwise.
                holder1.init(vipTotalBean.getVipDetailList().get(0));
                holder2.init(vipTotalBean.getVipDetailList().get(1));
                holder3.init(vipTotalBean.getVipDetailList().get(2));
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Upgrading hands the whole current bean to VipUpActivity as a parcelable under
                // "VIP_TOTAL_BEAN".
                case R.id.tv_upgrade:
                    //VIP升级
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("VIP_TOTAL_BEAN", vipTotalBean);
                    IntentUtil.gotoActivity(vipActivity, VipUpActivity.class, bundle);
                    break;
                // Renewal does not open a dialog directly; it first requests the renewal price.
                case R.id.tv_renew:
                    //VIP续费
                    vipActivity.requestRenewData();
                    break;
            }
        }

        /**
         * One purchasable plan card, inflated into the picker row and driven by the header's click
         * handlers.
         */
        private static class SetMealHolder {

            private final Context context;
            private final IncludeVipBuyBinding binding;

            private SetMealHolder(Context context, ViewGroup parent, int vipType) {
                this.context = context;
                binding = IncludeVipBuyBinding.inflate(LayoutInflater.from(context), parent, true);
                switch (vipType) {
                    case 1:
                        binding.tvVipName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vip_1_gold, 0, 0, 0);
                        break;
                    case 2:
                        binding.tvVipName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vip_2_platinum, 0, 0, 0);
                        break;
                    case 3:
                        binding.tvVipName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_vip_3_diamonds, 0, 0, 0);
                        break;
                }
                // The strike-through flag is ORed into the existing paint flags, so anti-aliasing
                // and other flags are kept. This marks the ordinary price as the crossed-out one.
                binding.tvOrdinaryPrice.getPaint().setAntiAlias(true);
                binding.tvOrdinaryPrice.getPaint().setFlags(binding.tvOrdinaryPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            public void setOnClickListener(View.OnClickListener listener) {
                binding.getRoot().setOnClickListener(listener);
            }

            private void init(VipDetailBean vipDetail) {
                binding.tvVipName.setText(vipDetail.getVipName());
                binding.tvDuration.setText(vipDetail.getDuration());
                binding.tvOrdinaryPrice.setText(String.valueOf(vipDetail.getOrdinaryPrice()));
                MySpanBuilder spanBuilder = new MySpanBuilder();
                // The currency sign is sized at 14sp and the number keeps the view's own size. For
                // example, a discount price of 30 shows as "￥30".
                spanBuilder.appendSize("￥", DisplayUtil.sp2px(context, 14));
                spanBuilder.append(String.valueOf(vipDetail.getDiscountPrice()));
                binding.tvDiscountPrice.setText(spanBuilder);
            }

            /**
             * Toggles text colors and background between the selected and unselected look; the
             * ordinary price uses a lighter unselected color than the other texts.
             */
            private void setSelectState(boolean isSelect) {
                binding.tvVipName.setTextColor(isSelect ? 0xFFE78251 : 0xFF333333);
                binding.tvDuration.setTextColor(isSelect ? 0xFFE78251 : 0xFF333333);
                binding.tvDiscountPrice.setTextColor(isSelect ? 0xFFE78251 : 0xFF333333);
                binding.tvOrdinaryPrice.setTextColor(isSelect ? 0xFFE78251 : 0xFF999999);
                binding.getRoot().setBackgroundResource(isSelect ? R.drawable.shape_vip_buy_set_meal_select : R.drawable.shape_corners05_stroke1_33);
            }

        }

    }

    /**
     * VIP详情尾布局
     */
    private static class VipFootView extends AppCompatTextView {

        private VipFootView(Context context) {
            super(context);
            setText(context.getString(R.string.text62));
            setTextSize(14);
            setTextColor(Color.WHITE);
            setGravity(Gravity.CENTER);
            setBackgroundResource(R.drawable.shape_corners50_solid_00);
            // The button is the screen width minus 30dp, and its height keeps a 44:375 ratio to
            // that width. For example, a 1080px screen where dip2px(context, 30) returns 90 gives
            // a width of 990 and a height of (int)(990 * 44 / 375f) = 116.
            int width = context.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(context, 30);
            ViewGroup.MarginLayoutParams params = new RecyclerView.LayoutParams(width, (int) (width * 44 / 375f));
            params.topMargin = DisplayUtil.dip2px(context, 10);
            params.bottomMargin = DisplayUtil.dip2px(context, 15);
            // A 15dp left margin on a view 30dp narrower than the screen leaves 15dp free on the
            // right as well.
            params.leftMargin = DisplayUtil.dip2px(context, 15);
            setLayoutParams(params);
        }

    }

}
