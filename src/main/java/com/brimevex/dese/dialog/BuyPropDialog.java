/*
 * Shows the purchase form for one prop: name, optional HTML description, the user's balance, the
 * purchase limit, a choice between VIP and default price, and an editable quantity with a running
 * total. show() resets the quantity and price tier from the PropBean and the account's VIP flag.
 * The quantity buttons and text field keep buyCount in step, and refreshTotalPrice formats
 * buyCount times the chosen price. Buying checks the quantity and VIP eligibility, closes the
 * dialog, and then either posts a direct purchase or creates a red-packet order for a payment
 * dialog. setPropData must be called before show().
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.DialogBuyCommodityOldBinding;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.BuyPropCarResultBean;
import com.brimevex.http.bean.PropBean;
import com.brimevex.http.bean.redpack.RedPacketOreder;
import com.brimevex.http.util.ResultCallback;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 购买道具的dialog
 */

public class BuyPropDialog extends BaseDialog implements View.OnClickListener {

    private DialogBuyCommodityOldBinding binding;
    private final Context context;

    private PropBean propBean;

    /**
     * Quantity to buy, kept in step with the text field. Typing can set it below 1, and the buy
     * button rejects such values.
     */
    private int buyCount = 1;
    /**
     * The active price tier. It chooses the price in refreshTotalPrice and in both requests, and
     * it sets the buyType parameter sent ("vip" or "user").
     */
    private boolean isSelectVIP = true;
    /**
     * The balance shown in the dialog. After a red-packet payment it is passed back unchanged to
     * the success callback.
     */
    private int goldCoinCount;
    private BuySuccessCallback buySuccessCallback;


    public BuyPropDialog(Context context) {
        this(context, R.style.default_dialog_style);
    }

    private BuyPropDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogBuyCommodityOldBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.etBuyCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text keeps the previous buyCount, so clearing the field leaves the total
                // as it was.
                if (s.length() == 0) {
                    return;
                }
                try {
                    String buyCountStr = s.toString();
                    // Text that is not a valid int, including a number too large for int, throws
                    // NumberFormatException. buyCount then keeps its last value and a toast is
                    // shown.
                    buyCount = Integer.parseInt(buyCountStr);
                    refreshTotalPrice();
                } catch (NumberFormatException e) {
                    showToast(context.getString(R.string.toast161));
                }
            }
        });

        binding.rlClose.setOnClickListener(this);
        binding.tvBuyTypeDefault.setOnClickListener(this);
        binding.tvBuyTypeVip.setOnClickListener(this);
        binding.ivBuyCountReduce.setOnClickListener(this);
        binding.ivBuyCountAdd.setOnClickListener(this);
        binding.ivBuy.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Without prop data the dialog opens with whatever the layout holds, and nothing is reset.
        if (propBean == null) {
            return;
        }

        //选中默认购买选中状态
        buyCount = 1;
        // setText fires the text watcher, which parses "1" and refreshes the total using the tier
        // left from the previous show. The refreshTotalPrice call at the end of show() corrects
        // the total once the tier is chosen here.
        binding.etBuyCount.setText("1");
        // Selecting all the text lets a typed digit replace the quantity instead of being appended
        // to it.
        binding.etBuyCount.setSelection(0, binding.etBuyCount.getText().length());//全选文字
        if (TextUtils.isEmpty(propBean.getBuyTipsDefault())) {
            binding.tvCommodityDescribe.setVisibility(View.GONE);
        } else {
            binding.tvCommodityDescribe.setVisibility(View.VISIBLE);
            binding.tvCommodityDescribe.setText(Html.fromHtml(propBean.getBuyTipsDefault()));//商品描述
        }
        binding.tvCommodityName.setText(propBean.getName());//商品名称
        binding.tvRemainder.setText(context.getString(R.string.text651) + goldCoinCount);//当前用户余额
        binding.tvLimitBuyNum.setText(propBean.isLimitBuy() ? context.getString(R.string.with_int_text65, propBean.getLimitBuyCount()) : "");//商品限购数量
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the price text does
        // not shift for red-packet props.
        binding.ivPriceGold.setVisibility(propBean.isRedPack() ? View.INVISIBLE : View.VISIBLE);//非红包价格显示金币
        if (propBean.hasVipPrice()) {//有vip价格
            // VIP-only props hide the tier switch and force the VIP tier. A non-VIP user is
            // therefore stopped by the VIP notice at the buy button.
            if (propBean.isVipOnly()) {
                isSelectVIP = true;
                binding.clBuyType.setVisibility(View.GONE);
                binding.tvPrice.setText(propBean.getVipPriceStr());
            } else {
                binding.clBuyType.setVisibility(View.VISIBLE);
                if (ZhAccount.getInstance().getLoginUserBean().isVIP()) {//用户是VIP用户，购买类型默认选中vip
                    isSelectVIP = true;
                    binding.tvBuyTypeVip.setTextColor(0xFFFF7E4B);
                    binding.tvBuyTypeDefault.setTextColor(0xFF999999);
                    binding.tvBuyTypeVip.setBackgroundResource(R.drawable.shape_buy_dialog_select);
                    binding.tvBuyTypeDefault.setBackgroundResource(R.drawable.shape_buy_dialog_not_select);
                    binding.tvPrice.setText(propBean.getVipPriceStr());
                } else {//非vip用户默认选中普通玩家
                    isSelectVIP = false;
                    binding.tvBuyTypeVip.setTextColor(0xFF999999);
                    binding.tvBuyTypeDefault.setTextColor(0xFFFF7E4B);
                    binding.tvBuyTypeVip.setBackgroundResource(R.drawable.shape_buy_dialog_not_select);
                    binding.tvBuyTypeDefault.setBackgroundResource(R.drawable.shape_buy_dialog_select);
                    binding.tvPrice.setText(propBean.getDefaultPriceStr());
                }
            }
        } else {//只有普通玩家价格
            // Without a VIP price, the tier switch is hidden and the default price is used.
            isSelectVIP = false;
            binding.clBuyType.setVisibility(View.GONE);
            binding.tvPrice.setText(propBean.getDefaultPriceStr());
        }
        refreshTotalPrice();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_buy_type_default:
                // Tapping the tier that is already selected returns early. A real switch updates
                // both tabs' colors and backgrounds, the unit price and the total.
                if (!isSelectVIP) {
                    return;
                }
                isSelectVIP = false;
                binding.tvBuyTypeVip.setTextColor(0xFF999999);
                binding.tvBuyTypeDefault.setTextColor(0xFFFF7E4B);
                binding.tvBuyTypeVip.setBackgroundResource(R.drawable.shape_buy_dialog_not_select);
                binding.tvBuyTypeDefault.setBackgroundResource(R.drawable.shape_buy_dialog_select);
                binding.tvPrice.setText(propBean.getDefaultPriceStr());
                refreshTotalPrice();
                break;
            case R.id.tv_buy_type_vip:
                if (isSelectVIP) {
                    return;
                }
                isSelectVIP = true;
                binding.tvBuyTypeVip.setTextColor(0xFFFF7E4B);
                binding.tvBuyTypeDefault.setTextColor(0xFF999999);
                binding.tvBuyTypeVip.setBackgroundResource(R.drawable.shape_buy_dialog_select);
                binding.tvBuyTypeDefault.setBackgroundResource(R.drawable.shape_buy_dialog_not_select);
                binding.tvPrice.setText(propBean.getVipPriceStr());
                refreshTotalPrice();
                break;
            case R.id.iv_buy_count_reduce:
                // This button never takes the quantity below 1. At 1 it only refreshes the total.
                if (buyCount > 1) {
                    buyCount -= 1;
                    binding.etBuyCount.setText(String.valueOf(buyCount));
                    binding.etBuyCount.setSelection(0, binding.etBuyCount.getText().length());
                }
                refreshTotalPrice();
                break;
            case R.id.iv_buy_count_add:
                // setText here also fires the text watcher, which re-parses the same value and
                // refreshes the total again.
                buyCount += 1;
                binding.etBuyCount.setText(String.valueOf(buyCount));
                binding.etBuyCount.setSelection(0, binding.etBuyCount.getText().length());//全选文字
                refreshTotalPrice();
                break;
            case R.id.rl_close:
                this.dismiss();
                break;
            case R.id.iv_buy:
                // Catches quantities under 1 typed into the field. The dialog stays open.
                if (buyCount < 1) {
                    showToast(context.getString(R.string.toast161));
                    break;
                }
                // A VIP-tier purchase by a non-VIP account opens the VIP notice instead. This
                // dialog stays open behind it.
                if (isSelectVIP && !ZhAccount.getInstance().getLoginUserBean().isVIP()) {
                    showNotifyDialog();
                    break;
                }
                // The dialog closes before the request is sent, so results arrive as toasts, the
                // success callback or follow-up dialogs.
                this.dismiss();
                if (propBean.isRedPack()) {
                    requestBuyRedPack();
                } else {
                    requestBuyProp();
                }
                break;
        }
    }

    /**
     * Total = unit price of the active tier × buyCount. Red-packet prices are in hundredths: price
     * 150 and count 3 give 450 / 100f = 4.5, rounded half-up to 4.50 and printed by "#.##" as
     * "4.5". A gold price of 150 × 3 shows as 450.
     */
    private void refreshTotalPrice() {
        int price;
        if (isSelectVIP) {
            price = propBean.getVipPrice();
        } else {
            price = propBean.getDefaultPrice();
        }
        if (propBean.isRedPack()) {
            DecimalFormat df = new DecimalFormat("#.##");
            String format = df.format(new BigDecimal(price * buyCount / 100f).setScale(2, BigDecimal.ROUND_HALF_UP));
            binding.tvTotalPrice.setText(context.getString(R.string.with_string_text61, format));//商品总价
        } else {
            binding.tvTotalPrice.setText(context.getString(R.string.with_int_text69, (price * buyCount)));//商品总价
        }

    }

    public void setGoldCoinCount(int goldCoinCount) {
        this.goldCoinCount = goldCoinCount;
    }

    public void setPropData(PropBean propBean) {
        this.propBean = propBean;
    }

    public void setBuySuccessCallback(BuySuccessCallback buySuccessCallback) {
        this.buySuccessCallback = buySuccessCallback;
    }

    /**
     * 购买道具
     */
    private void requestBuyProp() {
        Map<String, Object> paramsMap = new HashMap<>();
        // The direct purchase sends the prop id, the tier, and the count as a string.
        paramsMap.put("carId", propBean.getId());
        paramsMap.put("buyType", isSelectVIP ? "vip" : "user");
        paramsMap.put("count", String.valueOf(buyCount));

        getHttpData("/ely/deseUserCar/buyCar", paramsMap, new ResultCallback<BuyPropCarResultBean>() {
            @Override
            public void onResponse(String code, String msg, BuyPropCarResultBean resultBean) {
                // On success, the coin balance and count returned by the server are forwarded, not
                // values computed here.
                if (resultBean.isBuySuccess()) {
                    showToast(context.getString(R.string.toast10));
                    if (buySuccessCallback != null) {
                        buySuccessCallback.buySuccess(resultBean.getCoin(), resultBean.getCount(), propBean.getId());
                    }
                } else {
                    showToast(context.getString(R.string.toast40));
                }
            }

            @Override
            public void onError(String code, String msg) {
                handleError(code, msg);
            }
        });
    }

    /**
     * 购买红包
     */
    private void requestBuyRedPack() {
        // Uses the same tier price as refreshTotalPrice, so the order total matches the shown
        // total before its division by 100.
        int price;
        if (isSelectVIP) {
            price = propBean.getVipPrice();
        } else {
            price = propBean.getDefaultPrice();
        }
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("buyType", isSelectVIP ? "vip" : "user");
        paramsMap.put("deseCarId", propBean.getId());
        // Here buyCount is sent as an int and total as a string in the same hundredths as the
        // price. For example, 3 × 150 sends "450".
        paramsMap.put("buyCount", buyCount);
        paramsMap.put("total", String.valueOf(buyCount * price));

        getHttpData("/ely/orderRedPacket/createOrder", paramsMap, "order", new ResultCallback<RedPacketOreder>() {
            @Override
            public void onResponse(String code, String msg, RedPacketOreder resultBean) {
                // The created order's tid becomes the order id passed to the payment dialog.
                aliPayOrder(resultBean.getTid());
            }

            @Override
            public void onError(String code, String msg) {
                handleError(code, msg);
            }
        });
    }

    /**
     * Opens the payment dialog for a red-packet order. The cast below requires context to be a
     * BaseActivity, otherwise it throws ClassCastException.
     */
    private void aliPayOrder(String orderId) {
        PayMothodsDialog dialog = new PayMothodsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("pay_type", "redPacket");
        bundle.putString("pay_orderId", orderId);
        dialog.setArguments(bundle);
        dialog.setPayStateCallBack(new PayMothodsDialog.onPayStateCallBack() {
            @Override
            public void onPaySuccess(boolean isZhiFu, String payOrderId) {
                showToast(context.getString(R.string.toast10));
                if (buySuccessCallback != null) {
                    // The count passed is this dialog's buyCount, because the payment result
                    // carries only a flag and the order id.
                    buySuccessCallback.buySuccess(goldCoinCount, buyCount, propBean.getId());
                }
            }

            @Override
            public void onPayError() {
                showToast(context.getString(R.string.toast40));
            }

            @Override
            public void onPayCancel() {
                showToast(context.getString(R.string.toast163));
            }
        });
        dialog.show(((BaseActivity) context).getSupportFragmentManager(), "PayMothodsDialog");
    }

    /**
     * Shows the VIP notice. Confirming closes this dialog and opens the web page whose address is
     * stored through SPUtil under VIP_ENTER.
     */
    private void showNotifyDialog() {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setContentFirst(context.getString(R.string.text590));
        dialog.setContentSecond(context.getString(R.string.text1564));
        dialog.setConfirmText(context.getString(R.string.text62));
        dialog.setConfirmListener(v -> {
            this.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", SPUtil.getString(context, "VIP_ENTER"));
            BaseFragmentActivity.startCommonActivity(context, CommonBannerWebFragment.class, false, bundle);
        });
        dialog.show();
    }

    /**
     * Shared by both purchase paths. Low balance opens the recharge dialog, a non-VIP error reuses
     * the VIP notice, and any other code shows the server's message.
     */
    private void handleError(String code, String msg) {
        switch (code) {
            case "101016"://余额不足
                RechargeDialog rechargeDialog = new RechargeDialog(context);
                rechargeDialog.show();
                break;
            case "101035"://用户不是VIP
                showNotifyDialog();
                break;
            default:
                showToast(msg);
                break;
        }
    }

    /**
     * Called after a successful purchase on either path. The direct purchase passes the server's
     * balance and count, while the red-packet path passes goldCoinCount and buyCount.
     */
    @FunctionalInterface
    public interface BuySuccessCallback {

        /**
         * 购买成功回调
         *
         * @param goldCoinCount 金币
         * @param lotteryCount  数量
         * @param propId        道具id
         */
        void buySuccess(int goldCoinCount, int lotteryCount, String propId);
    }
}
