/*
 * Shared base for commodity purchase dialogs. It sizes the window to 80% of the screen width, then
 * has the subclass bind its views in bindView before the close and tier-button listeners are
 * attached. On show it fills the name and price from the CommodityBean and picks the VIP or
 * default price tier from the bean and the logged-in user's VIP flag. It then requests the user's
 * coin balance and asks the subclass to recompute the total. Tier-button clicks swap the selection
 * state, colors and unit price, and handleError turns server error codes into follow-up dialogs.
 * setCommodityBean must be called before show, otherwise show returns without filling any view.
 */
package com.brimevex.dese.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.MyLevelActivity;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.SettingBean;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.CommodityBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Subclasses must assign all seven view fields in bindView: onCreate sets listeners on rl_close
 * and both tier buttons right after it, and show writes the rest.
 */
public abstract class BuyCommodityBaseDialog extends BaseDialog implements View.OnClickListener{

    SupportActivity activity;
    TextView tv_commodity_name,tv_price,tv_remainder;
    ConstraintLayout cl_buy_type;
    TextView tv_buy_type_default,tv_buy_type_vip;
    RelativeLayout rl_close;

    /**
     * Passed to the indexed price getters only when the user switches tier by tapping; no method
     * in this class assigns it, so it stays 0 unless a caller or subclass writes it.
     */
    public int selectPriceIndex;
    /**
     * true means the VIP price tier is chosen. Each show recomputes it, and subclasses read it
     * when pricing and placing orders.
     */
    boolean isSelectVIP = true;
    /**
     * Holds the last successfully parsed balance and keeps its previous value when parsing fails.
     */
    int goldNum ;
    boolean wantShowGoldNum; //need show user gold num
    CommodityBean commodityBean;

    BuyCommodityBaseDialog(SupportActivity activity, int themeResId) {
        super(activity, themeResId);
        this.activity=activity;
    }

    public void setCommodityBean(CommodityBean commodityBean) {
        this.commodityBean = commodityBean;
    }

    public void setWantShowGoldNum(boolean wantShowGoldNum) {
        this.wantShowGoldNum = wantShowGoldNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow()!=null) {
            WindowManager.LayoutParams attr=getWindow().getAttributes();
            int screenWidth=activity.getResources().getDisplayMetrics().widthPixels;
            // For example, a 1080 px wide screen gives an 864 px wide dialog. Height follows the
            // content.
            attr.width=(int) (screenWidth*0.8);
            attr.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            // Pushes the edited attributes to the window so the new width takes effect.
            this.onWindowAttributesChanged(attr);
        }
        // Must run before the listener calls below, because those fields are null until the
        // subclass assigns them.
        bindView();
        rl_close.setOnClickListener(this);
        tv_buy_type_default.setOnClickListener(this);
        tv_buy_type_vip.setOnClickListener(this);
    }

    @Override
    public void show() {
        // super.show runs first so that onCreate, and with it bindView, has run on the first show
        // and the views exist before they are written.
        super.show();
        if (commodityBean==null) return;
        tv_commodity_name.setText(commodityBean.getName());
        // There are three cases. VIP-only shows the VIP price with the tier toggle hidden. Both
        // prices shows the toggle, preselecting VIP for VIP users and default for others. No VIP
        // price shows the default price with the toggle hidden.
        if (commodityBean.hasVIPPrice()){
            if (commodityBean.isOnlyVIP()){
                isSelectVIP=true;
                cl_buy_type.setVisibility(View.GONE);
                tv_price.setText(commodityBean.getVIPPriceStr());
            }else {
                cl_buy_type.setVisibility(View.VISIBLE);
                if (ZhAccount.getInstance().getLoginUserBean().isVIP()){
                    isSelectVIP=true;
                    tv_buy_type_vip.setTextColor(0xffff7e4b);
                    tv_buy_type_default.setTextColor(0xff999999);
                    tv_buy_type_vip.setBackgroundResource(R.drawable.shape_buy_dialog_select);
                    tv_buy_type_default.setBackgroundResource(R.drawable.shape_buy_dialog_not_select);
                    tv_price.setText(commodityBean.getVIPPriceStr());
                }else {
                    isSelectVIP=false;
                    tv_buy_type_vip.setTextColor(0xff999999);
                    tv_buy_type_default.setTextColor(0xffff7e4b);
                    tv_buy_type_vip.setBackgroundResource(R.drawable.shape_buy_dialog_not_select);
                    tv_buy_type_default.setBackgroundResource(R.drawable.shape_buy_dialog_select);
                    tv_price.setText(commodityBean.getDefaultPriceStr());
                }
            }
        }else {
            isSelectVIP=false;
            cl_buy_type.setVisibility(View.GONE);
            tv_price.setText(commodityBean.getDefaultPriceStr());
        }
        // The balance request is asynchronous. refreshTotalPrice runs at once with the chosen tier
        // and does not wait for the response.
        requestGoldNum();
        refreshTotalPrice();
    }

    //request user gold num
    private void requestGoldNum() {
        getHttpData("/ely/deseUser/mineInfo", new HashMap<>(), new ResultCallback<SettingBean>() {
            @Override
            public void onError(String code, String msg) {
                ToastUtil.show(activity,  msg);
            }

            @Override
            public void onResponse(String code, String msg, SettingBean responseBean) {
                // goldNum is stored on every response with an integer coin value, even when the
                // balance line is not shown.
                try {
                    // A value such as "12.5" or a null coin throws NumberFormatException, which is
                    // swallowed, so goldNum keeps its earlier value.
                    goldNum = Integer.parseInt(responseBean.getCoin());
                } catch (NumberFormatException ignored) {
                }
                //当前用户余额
                if (wantShowGoldNum && commodityBean.getCommodityType()!=1  && !TextUtils.isEmpty(responseBean.getCoin())) {
                    // The balance line is written only when the caller enabled wantShowGoldNum,
                    // the commodity type is not 1 and the coin string is non-empty; otherwise
                    // tv_remainder is left as it was.
                    MySpanBuilder builder = new MySpanBuilder(activity.getString(R.string.text651));
                    builder.appendColor(responseBean.getCoin(), 0xffff7e4b);
                    tv_remainder.setText(builder);
                }
            }
        });
    }

    protected abstract void bindView();
    protected abstract void refreshTotalPrice();


    @Override
    public void onClick(View v) {
        // Each tier case returns early when that tier is already selected, so repeated taps
        // neither re-render nor trigger a second refreshTotalPrice.
        switch (v.getId()){
            case R.id.rl_close://关闭商品购买弹窗
                dismiss();
                break;
            case R.id.tv_buy_type_default://选择普通价格进行商品购买
                if (!isSelectVIP) return;
                isSelectVIP =false;
                tv_buy_type_vip.setTextColor(0xff999999);
                tv_buy_type_default.setTextColor(0xffff7e4b);
                tv_buy_type_vip.setBackgroundResource(R.drawable.shape_buy_dialog_not_select);
                tv_buy_type_default.setBackgroundResource(R.drawable.shape_buy_dialog_select);
                // Here the indexed getters are used with selectPriceIndex, while show uses the
                // no-argument price getters.
                tv_price.setText(commodityBean.getDefaultPriceStr(selectPriceIndex));
                refreshTotalPrice();
                break;
            case R.id.tv_buy_type_vip://选择VIP价格进行商品购买
                if (isSelectVIP) return;
                isSelectVIP =true;
                tv_buy_type_vip.setTextColor(0xffff7e4b);
                tv_buy_type_default.setTextColor(0xff999999);
                tv_buy_type_vip.setBackgroundResource(R.drawable.shape_buy_dialog_select);
                tv_buy_type_default.setBackgroundResource(R.drawable.shape_buy_dialog_not_select);
                tv_price.setText(commodityBean.getVIPPriceStr(selectPriceIndex));
                refreshTotalPrice();
                break;
        }
    }

    /**
     * On confirm, this purchase dialog is dismissed and a web page opens at the URL stored under
     * the "VIP_ENTER" preference key.
     */
    void showNotifyDialog() { //提示开通VIP
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setContentFirst(activity.getString(R.string.text590));
        confirmDialog.setContentSecond(activity.getString(R.string.text1564));
        confirmDialog.setConfirmText(activity.getString(R.string.text62));
        confirmDialog.setConfirmListener((v)->{
            dismiss();
            //开通vip
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", SPUtil.getString(activity, "VIP_ENTER"));
            BaseFragmentActivity.startCommonActivity(activity, CommonBannerWebFragment.class, false, bundle);
        });
        confirmDialog.show();
    }

    /**
     * The required level fills both message lines. Confirm opens MyLevelActivity and leaves this
     * purchase dialog open.
     */
    private void showNotLevelDialog(int level) {
        ConfirmDialog confirmDialog = new ConfirmDialog(activity);
        confirmDialog.setContentFirst(activity.getString(R.string.with_int_text83,level));
        confirmDialog.setContentSecond(activity.getString(R.string.with_int_text84,level));
        confirmDialog.setConfirmText(activity.getString(R.string.text432));
        confirmDialog.setConfirmListener((View v) -> {
            IntentUtil.gotoActivity(activity, MyLevelActivity.class);
        });
        confirmDialog.show();
    }

    /**
     * Three known codes open a VIP prompt, a recharge dialog or a level prompt. Any other code
     * just toasts the server message.
     */
    void handleError(String code,String msg){
        switch (code){
            case "101035": //Vip等级不够
                showNotifyDialog();
                break;
            case "101016": //余额不足
                new RechargeDialog(activity).show();
                break;
            case "101036": //等级不够
                showNotLevelDialog(commodityBean.getBuyLevel());
                break;
            default:
                showToast(msg);
                break;
        }
    }


}
