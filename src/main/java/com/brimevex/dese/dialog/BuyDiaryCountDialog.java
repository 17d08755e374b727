/*
 * Purchase dialog for a counted quantity at a fixed integer price, paid through the Alipay SDK.
 * The caller sets the price and the optional trial flag, the stepper adjusts buyCount, and each
 * change rewrites the total as price × count. Buying first fetches a server host through
 * AliPayUtil, then posts the order to that host's createOrder path. The returned order string is
 * handed to PayTask on a background thread, and the result is posted back through a Handler;
 * status "9000" counts as success.
 */
package com.brimevex.dese.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.alipay.sdk.app.PayTask;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.bean.AliPayPathBean;
import com.brimevex.dese.databinding.DialogBuyDiaryCountBinding;
import com.brimevex.dese.ui.me.bean.AliPayResult;
import com.brimevex.dese.utils.AliPayUtil;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class BuyDiaryCountDialog extends BaseDialog implements View.OnClickListener{

    /**
     * An integer amount shown after a ￥ sign. It can be set before or after the dialog is created.
     */
    private int price;
    Activity mActivity;
    private int buyCount = 1;
    /**
     * When true, only the add button is blocked, so the count stays at 1.
     */
    private boolean isExperience = false; //免费试用
    private DialogBuyDiaryCountBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogBuyDiaryCountBinding.inflate(getLayoutInflater());
        return binding;
    }

    public BuyDiaryCountDialog(Activity activity) {
        super(activity, R.style.default_dialog_style);
        mActivity=activity;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow()!=null) {
            WindowManager.LayoutParams attr=getWindow().getAttributes();
            int screenWidth=context.getResources().getDisplayMetrics().widthPixels;
            // For example, a 1080 px wide screen gives an 864 px wide dialog.
            attr.width=(int) (screenWidth*0.8F);
            attr.height= ViewGroup.LayoutParams.WRAP_CONTENT;
            this.onWindowAttributesChanged(attr);
        }
        binding.rlClose.setOnClickListener(this);
        binding.ivBuyCountReduce.setOnClickListener(this);
        binding.ivBuyCountAdd.setOnClickListener(this);
        binding.ivBuy.setOnClickListener(this);
    }


    @Override
    public void show() {
        super.show();
        // Runs after super.show so the binding exists, and picks up a price set before creation.
        refreshPrice();
        // For example, price 6 and count 3 show 18.
        binding.tvTotalPrice.setText(context.getString(R.string.with_int_text86,price*buyCount));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_close:
                dismiss();
                break;
            case R.id.iv_buy_count_reduce:
                if(buyCount>1){//点击减少
                    buyCount--;
                    binding.etBuyCount.setText(String.valueOf(buyCount));
                    binding.etBuyCount.setSelection(0,binding.etBuyCount.getText().length());
                }
                binding.tvTotalPrice.setText(context.getString(R.string.with_int_text86,price*buyCount));
                break;
            case R.id.iv_buy_count_add:// 点击增加数量
                // The reduce button has no such guard because it cannot raise the count above 1.
                if (isExperience) { // 禁止购买
                    showToast(context.getString(R.string.toast278));
                    return;
                }
                buyCount++;
                binding.etBuyCount.setText(String.valueOf(buyCount));
                binding.etBuyCount.setSelection(0,binding.etBuyCount.getText().length());
                binding.tvTotalPrice.setText(context.getString(R.string.with_int_text86,price*buyCount));

                break;
            case R.id.iv_buy:// 购买
                requestCreateOrder();
                break;
        }
    }

    /**
     * Before the dialog is created binding is null, so the refresh is skipped here and done in
     * show instead.
     */
    public void setPrice(int price) {
        this.price = price;
        if (binding != null && binding.tvPrice != null) {
            refreshPrice();
        }
    }

    public void setIsExperience(boolean isExperience) {
        this.isExperience = isExperience;
    }

    private void refreshPrice() {
        MySpanBuilder builder = new MySpanBuilder();
        builder.appendSize("￥", DisplayUtil.sp2px(context,13));
        builder.append(price);
        binding.tvPrice.setText(builder);
    }

    private void requestCreateOrder() {
        Map paramMap = new HashMap();
        // orderPrice is the int product, such as 18 for price 6 and count 3, in the same unit as
        // the displayed total.
        paramMap.put("orderPrice", price * buyCount);
        paramMap.put("qty", buyCount);
        paramMap.put("productionNo", "travelTimesPay");
        // A failed host lookup ends the purchase with no message shown.
        new AliPayUtil(mActivity).getAliPayHostAndApiPath(new ResultCallback<AliPayPathBean>() {
            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onResponse(String code, String msg, AliPayPathBean responseBean) {

                getHttpData(responseBean.getServerUrl() + "/aliPay/createOrder", paramMap, "orderString", new ResultCallback<String>() {
                    @Override
                    public void onError(String code, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onResponse(String code, String msg, String paramString) {
                        // The Handler binds to the looper of the thread delivering this callback,
                        // so the result below is handled on that thread.
                        Handler mHandler = new Handler();
                        // payV2 blocks until the Alipay flow ends, so it runs on a separate
                        // thread. The true argument asks the SDK to show its loading UI.
                        Thread thread = new Thread(() -> {
                            PayTask psyTask = new PayTask((Activity)context);
                            AliPayResult aliPayResult = new AliPayResult(psyTask.payV2(paramString, true));
                            mHandler.post(()->{
                                // Only "9000" dismisses the dialog. Any other status just toasts
                                // and leaves the dialog open for another attempt.
                                String resultStatus = aliPayResult.getResultStatus();
                                // 判断resultStatus 为9000则代表支付成功
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    showToast(R.string.toast21);
                                    dismiss();
                                } else {
                                    showToast(R.string.toast22);
                                }
                            });

                        });
                        thread.start();
                    }
                });
            }
        });
    }
}
