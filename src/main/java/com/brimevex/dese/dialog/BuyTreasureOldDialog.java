/*
 * Shows the purchase form for a treasure draw: name, unit price, an editable quantity with its
 * total, and how many purchases are still allowed, fetched from the server each time the dialog
 * opens. The quantity buttons and text field keep buyCount and the total in step. Buying checks
 * the quantity, closes the dialog and posts the purchase. A low balance then leads to the recharge
 * dialog and a non-VIP error to a VIP notice. setTreasureBean must be called before show().
 */
package com.brimevex.dese.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.DialogBuyTreasureBinding;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.treasure.TreasureBaseBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 购买夺宝的dialog
 */

public class BuyTreasureOldDialog extends BaseDialog implements View.OnClickListener {
    private DialogBuyTreasureBinding binding;

    private final Activity activity;
    private TreasureBaseBean treasureBean;

    /**
     * Quantity to buy, shared by the buttons, the text watcher and the purchase request.
     */
    private int buyCount = 1;

    public BuyTreasureOldDialog(Activity activity) {
        super(activity, R.style.default_dialog_style);
        this.activity = activity;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogBuyTreasureBinding.inflate(getLayoutInflater());
        return binding;
    }

    public void setTreasureBean(TreasureBaseBean treasureBean) {
        this.treasureBean = treasureBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            // The width is 80% of the screen and the height wraps the content. For example, 1080
            // px gives 864 px.
            params.width = (int) (dm.widthPixels * 0.80);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(params);
        }

        binding.rlClose.setOnClickListener(this);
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
                // Empty text leaves buyCount and the total as they were.
                if (s.length() == 0) {
                    return;
                }
                try {
                    String buyCountStr = s.toString();
                    buyCount = Integer.parseInt(buyCountStr);
                    // The total is unit price × quantity; for example, price 20 and quantity 3
                    // show 60. Text that does not parse as an int leaves buyCount unchanged and
                    // shows a toast.
                    binding.tvTotalPrice.setText(activity.getString(R.string.with_int_text69, buyCount * treasureBean.getPrice()));
                } catch (NumberFormatException e) {
                    showToast(activity.getString(R.string.toast161));
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Without a treasure, the dialog shows the layout as it is and no request is made.
        if (treasureBean == null) {
            return;
        }

        //选中默认购买选中状态
        buyCount = 1;
        // setText also fires the text watcher, which sets the same total as the line further
        // below.
        binding.etBuyCount.setText("1");
        binding.etBuyCount.setSelection(0, binding.etBuyCount.getText().length());//全选文字

        binding.tvCommodityName.setText(treasureBean.getName());
        binding.tvPrice.setText(String.valueOf(treasureBean.getPrice()));
        binding.tvTotalPrice.setText(activity.getString(R.string.with_int_text69, buyCount * treasureBean.getPrice()));
        // Cleared first so that a count from an earlier show is not displayed while the new
        // request is pending.
        binding.tvRemainderNum.setText("");

        Map<String, Object> paramsMap = new HashMap<>();
        // Asks how many more times this treasure can be bought. The result fills the
        // remaining-count label when it arrives, and an error only shows the server message.
        paramsMap.put("treasureSceneId", treasureBean.getTreasureId());

        getHttpData("/ely/treasure/getCanBuyTimes", paramsMap, "canBuyTimes", new ResultCallback<Integer>() {
            @Override
            public void onResponse(String code, String msg, Integer resultBean) {
                binding.tvRemainderNum.setText(activity.getString(R.string.with_int_text67, resultBean));
            }

            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_buy_count_reduce:
                // This button keeps the quantity at 1 or more. At 1 the tap does nothing.
                if (buyCount > 1) {
                    buyCount -= 1;
                    binding.etBuyCount.setText(String.valueOf(buyCount));
                    binding.etBuyCount.setSelection(0, binding.etBuyCount.getText().length());
                    binding.tvTotalPrice.setText(activity.getString(R.string.with_int_text69, buyCount * treasureBean.getPrice()));
                }
                break;
            case R.id.iv_buy_count_add:
                buyCount += 1;
                binding.etBuyCount.setText(String.valueOf(buyCount));
                binding.etBuyCount.setSelection(0, binding.etBuyCount.getText().length());//全选文字
                binding.tvTotalPrice.setText(activity.getString(R.string.with_int_text69, buyCount * treasureBean.getPrice()));
                break;
            case R.id.rl_close:
                this.dismiss();
                break;
            case R.id.iv_buy:
                // Catches quantities under 1 typed into the field. The dialog stays open.
                if (buyCount < 1) {
                    showToast(activity.getString(R.string.toast161));
                    break;
                }

                // The dialog closes before the request is sent, so the outcome is reported by a
                // toast or a follow-up dialog.
                this.dismiss();
                requestTreasure();
                break;
        }
    }

    private void requestTreasure() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("treasureSceneId", treasureBean.getTreasureId());
        // num is sent as an int. The response body is not read, and success only shows a toast.
        paramsMap.put("num", buyCount);

        getHttpData("/ely/treasure/purchase", paramsMap, new ResultCallback<String>() {
            @Override
            public void onResponse(String code, String msg, String resultBean) {
                showToast(activity.getString(R.string.toast10));
            }

            @Override
            public void onError(String code, String msg) {
                // Low balance opens the recharge dialog, a non-VIP error opens the VIP notice, and
                // any other code shows the server's message.
                switch (code) {
                    case "101016"://余额不足
                        RechargeDialog rechargeDialog = new RechargeDialog(activity);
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
        });
    }

    /**
     * Confirming the notice closes this dialog and opens the web page whose address is stored
     * through SPUtil under VIP_ENTER.
     */
    private void showNotifyDialog() {
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setContentFirst(activity.getString(R.string.text590));
        dialog.setContentSecond(activity.getString(R.string.text1564));
        dialog.setConfirmText(activity.getString(R.string.text62));
        dialog.setConfirmListener(v -> {
            this.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", SPUtil.getString(activity, "VIP_ENTER"));
            BaseFragmentActivity.startCommonActivity(activity, CommonBannerWebFragment.class, false, bundle);
        });
        dialog.show();
    }

}
