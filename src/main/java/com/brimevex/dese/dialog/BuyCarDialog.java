/*
 * Purchase dialog for a car sold by duration, built on BuyCommodityBaseDialog. bindView passes
 * this layout's views to the base class fields, and show displays the first price option. A wheel
 * picker, built on first use, lets the user choose another duration and updates the price for the
 * chosen buyer type. Buying checks VIP eligibility, closes the dialog, then posts one unit with
 * the chosen price type and buyer type and shows the outcome as a toast. selectPriceIndex links
 * the picker, the labels and the request.
 */
package com.brimevex.dese.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.databinding.DialogBuyCarBinding;
import com.brimevex.dese.widget.pickerview.NumPickerView;
import com.brimevex.dese.widget.pickerview.adapter.ArrayWheelAdapter;
import com.brimevex.http.bean.BuyPropCarResultBean;
import com.brimevex.http.bean.CommodityBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 座驾 包月购买
 */
public class BuyCarDialog extends BuyCommodityBaseDialog {

    private DialogBuyCarBinding binding;

    /**
     * Built on first use from the current price list and then reused; cleared when a new commodity
     * is set.
     */
    private NumPickerView numPickerView;

    @Override
    protected ViewBinding getViewBinding() {
        // Stores the inflated binding in the field and returns the same object in one step.
        return binding = DialogBuyCarBinding.inflate(getLayoutInflater());
    }

    public BuyCarDialog(SupportActivity activity) {
        super(activity, R.style.default_dialog_style);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.ivSelectValidity.setOnClickListener(this);
        binding.ivBuy.setOnClickListener(this);
    }

    @Override
    protected void refreshTotalPrice() { }

    @Override
    protected void bindView() {
        // Points the base class's shared view fields at this layout's views.
        tv_commodity_name = binding.tvCommodityName;
        tv_price = binding.tvPrice;
        tv_remainder = binding.tvRemainder;
        cl_buy_type = binding.clBuyType;
        tv_buy_type_default = binding.tvBuyTypeDefault;
        tv_buy_type_vip = binding.tvBuyTypeVip;
        rl_close = binding.rlClose;
    }

    @Override
    public void setCommodityBean(CommodityBean commodityBean) {
        super.setCommodityBean(commodityBean);
        // Resetting to the first price and dropping the cached picker keeps the selection and the
        // picker in step with the new commodity's price list.
        selectPriceIndex = 0;
        numPickerView = null;
    }

    @Override
    public void show() {
        super.show();
        // Nothing is shown when the commodity has no price list or the list is empty.
        if (null == commodityBean || null == commodityBean.getPriceList() || commodityBean.getPriceList().size() == 0) return;
        // Index 0 matches the reset selectPriceIndex, so the label and the request start on the
        // same option.
        binding.tvValidityTime.setText(commodityBean.getPriceList().get(0).getPriceDescribe());
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own views first; this method only adds the validity picker
        // and the buy button.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_select_validity:  //有效期选择
                showNumberPicker();
                break;
            case R.id.iv_buy:  //购买
                // A VIP price chosen by a user who is not VIP shows a notice and keeps the dialog
                // open instead of buying.
                if (isSelectVIP && !ZhAccount.getInstance().getLoginUserBean().isVIP()) {
                    showNotifyDialog();
                    return;
                }
                // The dialog closes before the request is sent, so the result only appears as a
                // toast.
                dismiss();
                requestBuyCar();
                break;
        }
    }

    //月卡选择器
    private void showNumberPicker() {
        if (null == numPickerView) {
            // One wheel entry is added per price, in price-list order, so the wheel index equals
            // the price index; three prices give entries 0 to 2.
            ArrayList<String> durations = new ArrayList<>(commodityBean.getPriceList().size());
            for (CommodityBean.PriceBean priceBean : commodityBean.getPriceList()) {
                durations.add(priceBean.getPriceDescribe());
            }
            numPickerView = new NumPickerView(
                    activity,
                    1,
                    durations.size(),
                    "",
                    getWindow(),
                    new ArrayWheelAdapter<>(durations, 2)
            );
            numPickerView.setOnSelectListener(new NumPickerView.OnSelectListenerEx(){
                @Override
                public void onSelectIndex(int idx) {
                    selectPriceIndex = idx;
                    CommodityBean.PriceBean priceBean = (CommodityBean.PriceBean) commodityBean.getPriceList().get(selectPriceIndex);
                    binding.tvValidityTime.setText(priceBean.getPriceDescribe());
                    // Shows the VIP price or the default price of the chosen duration, depending
                    // on the selected buyer type.
                    tv_price.setText(isSelectVIP ? priceBean.getVIPPriceStr() : priceBean.getDefaultPriceStr());
                }
                @Override
                public void onSelect(String options1) { }
            });
        }
        numPickerView.show();
    }

    //请求购买
    private void requestBuyCar() {
        Map<String, Object> params = new HashMap<>();
        params.put("carId", commodityBean.getId());   //座驾id
        params.put("buyType", isSelectVIP ? "vip" : "user");   //用户身份：user-默认用户；vip-会员
        // Sends the price type of the selected option, so index 1 sends the second price's type.
        params.put("priceType", commodityBean.getPriceList().get(selectPriceIndex).getPriceType());   //表示月卡类型(option)
        params.put("count", "1");  //购买数量
        getHttpData(
                "/ely/deseUserCar/buyCar",
                params,
                new ResultCallback<BuyPropCarResultBean>() {
                    @Override
                    public void onError(String code, String msg) {
                        handleError(code, msg);
                    }

                    @Override
                    public void onResponse(String url, String desc, BuyPropCarResultBean data) {
                        // A successful response can still report a failed purchase, which gets its
                        // own toast.
                        if (data.isBuySuccess()) {
                            showToast(activity.getString(R.string.toast10));
                        } else {
                            showToast(activity.getString(R.string.toast40));
                        }
                    }
                }
        );
    }
}
