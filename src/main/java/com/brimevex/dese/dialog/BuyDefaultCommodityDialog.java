/*
 * Concrete purchase dialog that adds a quantity stepper, an editable count field and a buy button
 * to the base tier logic. buyCount is the shared state: stepper clicks, text edits and show all
 * write it, and each path recomputes the total through refreshTotalPrice. On buy, it checks the
 * count and VIP eligibility, dismisses itself, then branches on commodity type. Type 0 posts a
 * prop purchase, and type 1 creates a red-packet order and opens a payment-method sheet with the
 * returned id. Server errors from either request go to the base handleError.
 */
package com.brimevex.dese.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.databinding.DialogBuyCommodityOldBinding;
import com.brimevex.http.bean.BuyPropCarResultBean;
import com.brimevex.http.bean.redpack.RedPacketOreder;
import com.brimevex.http.util.ResultCallback;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

public class BuyDefaultCommodityDialog extends BuyCommodityBaseDialog {

    private DialogBuyCommodityOldBinding binding;

    /**
     * binding is assigned only here, and every other method in this class reads it.
     */
    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogBuyCommodityOldBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * Reset to 1 on every show, and kept at 1 or more by the reduce button.
     */
    private int buyCount = 1; // default buy 1 count

    public BuyDefaultCommodityDialog(SupportActivity activity) {
        super(activity, R.style.default_dialog_style);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate calls bindView and wires the close and tier buttons; the three listeners
        // added here route into the same onClick.
        super.onCreate(savedInstanceState);
        binding.ivBuyCountReduce.setOnClickListener(this);
        binding.ivBuyCountAdd.setOnClickListener(this);
        binding.ivBuy.setOnClickListener(this);
        binding.etBuyCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is ignored, so buyCount keeps its last value while the user is
                // clearing the field.
                if (s.length() == 0) {
                    return;
                }
                String str = s.toString();
                try {
                    // Input such as "99999999999" overflows int and lands in the catch, leaving
                    // buyCount unchanged. "0" parses fine and is rejected later by the buy check.
                    // Programmatic setText calls from the stepper and from show also arrive here.
                    buyCount = Integer.parseInt(str);
                    refreshTotalPrice();
                } catch (NumberFormatException ex) {
                    showToast(activity.getString(R.string.toast161));
                }
            }
        });

    }

    @Override
    protected void bindView() {
        tv_commodity_name = binding.tvCommodityName;
        tv_price = binding.tvPrice;
        tv_remainder = binding.tvRemainder;
        cl_buy_type = binding.clBuyType;
        tv_buy_type_default = binding.tvBuyTypeDefault;
        tv_buy_type_vip = binding.tvBuyTypeVip;
        rl_close = binding.rlClose;
    }

    @Override
    public void show() {
        // The base show calls refreshTotalPrice with the previous buyCount. The setText below then
        // fires the watcher, which parses "1" and recomputes the total.
        super.show();

        if (commodityBean == null) return;

        // INVISIBLE keeps the icon's layout space, unlike GONE.
        if (commodityBean.getCommodityType() == 1) {
            // RedPack has no gold price
            binding.ivPriceGold.setVisibility(View.INVISIBLE);
        }

        buyCount = 1;
        binding.etBuyCount.setText(String.valueOf(buyCount)); //default buyCount 1
        // Selecting the whole text lets the next keystroke replace the count instead of appending
        // to it.
        binding.etBuyCount.setSelection(0,binding.etBuyCount.getText().length());

        // Limit buy count
        binding.tvLimitBuyNum.setText(commodityBean.isLimitBuy() ? activity.getString(R.string.with_int_text65,commodityBean.getLimitBuyCount()) : "");

        if (TextUtils.isEmpty(commodityBean.getDescribe())) {
            binding.tvCommodityDescribe.setVisibility(View.GONE);
        } else {
            binding.tvCommodityDescribe.setVisibility(View.VISIBLE);
            // The description is treated as HTML markup.
            binding.tvCommodityDescribe.setText(Html.fromHtml(commodityBean.getDescribe()));
        }
    }

    @Override
    public void onClick(View v) {
        // The base handles close and the two tier buttons; the IDs below do not overlap with
        // those, so each click is acted on once.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_buy_count_reduce:
                // The count never drops below 1 here, but the total is refreshed either way.
                if(buyCount > 1) {//点击减少
                    buyCount--;
                    binding.etBuyCount.setText(String.valueOf(buyCount));
                    binding.etBuyCount.setSelection(0,binding.etBuyCount.getText().length());
                }
                refreshTotalPrice();
                break;
            case R.id.iv_buy_count_add://点击增加数量
                buyCount++;
                binding.etBuyCount.setText(String.valueOf(buyCount));
                binding.etBuyCount.setSelection(0,binding.etBuyCount.getText().length());
                refreshTotalPrice();
                break;
            case R.id.iv_buy://购买
                if (buyCount < 1) {
                    showToast(activity.getString(R.string.toast161));
                    return;
                }
                // This check can fire for VIP-only items, because the base show forces the VIP
                // tier on for them whatever the user's status.
                if (isSelectVIP && !ZhAccount.getInstance().getLoginUserBean().isVIP()){
                    showNotifyDialog();
                    return;
                }
                // The dialog closes before the request, so results reach the user only as toasts.
                // Types other than 0 and 1 send no request at all.
                dismiss();//关闭弹窗
                switch (commodityBean.getCommodityType()){
                    case 0:
                        requestBuyProp();
                        break;
                    case 1:
                        requestBuyRedPack();
                        break;
                }
                break;
        }
    }

    // 刷新总价
    @Override
    protected void refreshTotalPrice() {
        double onePrice;
        if (isSelectVIP){
            onePrice = commodityBean.getVIPPrice();
        }else {
            onePrice=commodityBean.getDefaultPrice();
        }
        switch (commodityBean.getCommodityType()) {
            case 1:
            case 5:
                // Types 1 and 5 are shown as money with two decimals. For example, 1.1 × 3 gives
                // 3.3000000000000003, which becomes "3.30". Other types truncate to int, so 9.9 ×
                // 3 = 29.7 shows as 29.
                BigDecimal bigDecimal = new BigDecimal(onePrice*buyCount);
                String result = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                binding.tvTotalPrice.setText(activity.getString(R.string.with_string_text61,result));
                break;
            default:
                binding.tvTotalPrice.setText(activity.getString(R.string.with_int_text69,(int)(onePrice*buyCount)));

        }

    }

    //购买游戏道具
    private void requestBuyProp() {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("carId", commodityBean.getId());
        paramMap.put("buyType", isSelectVIP ? "vip" : "user");
        // The count goes out as a string here, while the red-packet order below sends buyCount as
        // an int.
        paramMap.put("count", String.valueOf(buyCount));

        getHttpData("/ely/deseUserCar/buyCar", paramMap, new ResultCallback<BuyPropCarResultBean>() {
            @Override
            public void onError(String code, String msg) {
             handleError(code,msg);
            }

            @Override
            public void onResponse(String code, String msg, BuyPropCarResultBean responseBean) {
                if (responseBean.isBuySuccess()) {
                    showToast(activity.getString(R.string.toast10));
                } else {
                    showToast(activity.getString(R.string.toast40));
                }
            }
        });

    }

    private void requestBuyRedPack() {
        double singleCommodityPrice = isSelectVIP ? commodityBean.getVIPPrice() : commodityBean.getDefaultPrice();
        // The total is sent in hundredths as a truncated int. For example, 1.1 × 3 × 100 =
        // 330.00000000000006 becomes "330".
        String totalPriceStr= String.valueOf((int) (buyCount *singleCommodityPrice*100));
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("buyType", isSelectVIP ? "vip" : "user");  //购买普通型的用user，购买VIP型的用vip
        paramMap.put("deseCarId", commodityBean.getId());
        paramMap.put("buyCount", buyCount);
        paramMap.put("total", totalPriceStr);
        getHttpData("/ely/orderRedPacket/createOrder", paramMap, "order", new ResultCallback<RedPacketOreder>() {
            @Override
            public void onError(String code, String msg) {
                handleError(code,msg);
            }

            @Override
            public void onResponse(String code, String msg, RedPacketOreder responseBean) {
                // The server's tid becomes the order id handed to the payment sheet.
                aliPayOrder(responseBean.getTid());
            }
        });
    }

    private void aliPayOrder(String orderId) {
        // The sheet is shown on the activity's fragment manager because this dialog has already
        // been dismissed. Each of its three outcomes maps to one toast.
        PayMothodsDialog payMothodsDialog = new PayMothodsDialog();
        Bundle bundle = new Bundle();
        bundle.putString("pay_type", "redPacket");
        bundle.putString("pay_orderId", orderId);
        payMothodsDialog.setArguments(bundle);
        payMothodsDialog.setPayStateCallBack(new PayMothodsDialog.onPayStateCallBack() {
            @Override
            public void onPaySuccess(boolean b, String mOrderId) {
                showToast(activity.getString(R.string.toast10));
            }

            @Override
            public void onPayError() {
                showToast(activity.getString(R.string.toast40));
            }

            @Override
            public void onPayCancel() {
                showToast(activity.getString(R.string.toast163));
            }
        });
        payMothodsDialog.show(activity.getSupportFragmentManager(),"PayMothodsDialog");
    }
}
