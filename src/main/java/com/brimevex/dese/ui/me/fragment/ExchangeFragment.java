/*
 * Shows the user's exchangeable balance and converts an entered amount into gold. getExchangeData
 * loads the exchange info when the views are set up, and initUI fills the labels. initUI also
 * stores the conversion rate and the closing notice, and only then attaches the input watcher, so
 * the live preview never runs before the rate is known. On confirm, a non-empty closing notice is
 * shown in a dialog instead of exchanging. Otherwise exchanggeGold posts the amount, and on
 * success it broadcasts EventRefPayType and closes the host activity.
 */
package com.brimevex.dese.ui.me.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.bean.ExchangeBean;
import com.brimevex.dese.databinding.DeseFragmentMeExchangeBinding;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.event.EventRefPayType;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.util.ResultCallback;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class ExchangeFragment extends BaseFragment<DeseFragmentMeExchangeBinding> {

    /**
     * Holds the latest text reported by onTextChanged; afterTextChanged reads this rather than its
     * own Editable argument.
     */
    private CharSequence mTemp = null;
    /**
     * Stays 0 until the exchange info arrives, so any preview computed before then shows 0 gold.
     */
    private int mMoneyToCoinRate = 0;
    /**
     * When CommonUtil.isNull reports this as not null, the confirm button shows it in a tips
     * dialog instead of exchanging.
     */
    private String drawOldCloseInfo;
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mTemp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Echoes the typed amount and previews amount times rate, e.g. input "5" with rate 100
            // gives "500"; empty input resets both labels to "0".
            String input = mTemp.toString();
            if (!TextUtils.isEmpty(input)) {
                int goldNum = Integer.valueOf(input);
                mBinding.tvExchanggeEarnings.setText(input);
                mBinding.tvExchanggeGold.setText(goldNum * mMoneyToCoinRate + "");

            } else {
                mBinding.tvExchanggeEarnings.setText("0");
                mBinding.tvExchanggeGold.setText("0");
            }
        }
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_me_exchange;
    }

    @Override
    protected void initViews(View view) {
        titleView.setVisibility(View.VISIBLE);
        getExchangeData();
    }

    @Override
    protected DeseFragmentMeExchangeBinding setViewBinding() {
        return DeseFragmentMeExchangeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        int id = v.getId();
        if (id == R.id.btnConfirm) {
            if (!CommonUtil.isNull(drawOldCloseInfo)) {
                TipsDialog dialog = new TipsDialog(getActivity());
                dialog.setContentFirst(getString(R.string.tip));
                dialog.setContentSecond(drawOldCloseInfo);
                dialog.show();
            } else {
                // Only reached when there is no closing notice to show.
                exchanggeGold();
            }
        } else if (id == R.id.tvAllExchange) {//全部兑换
            try {
                // Takes the whole part of the earnings label, e.g. "12.80" becomes 12, and fills
                // the input with it. The cursor is moved to the end. A label that BigDecimal
                // cannot parse is caught, and the input is left as it was.
                String money = mBinding.tvEarnings.getText().toString();
                int goldNum = new BigDecimal(money).intValue();
                if (goldNum > 0) {
                    mBinding.etInputNum.setText(String.valueOf(goldNum));
                    mBinding.etInputNum.setSelection(String.valueOf(goldNum).length());
                } else
                    showToast(getString(R.string.toast305));
            } catch (Exception e) {

            }
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text549);
    }

    private void initUI(ExchangeBean exchangeBean) {
        mBinding.tvAddRateDesc.setText(exchangeBean.getAddRateDesc());
        mBinding.tvbaseRateDesc.setText(exchangeBean.getBaseRateDesc());
        mBinding.tvGold.setText(exchangeBean.getMoneyUseable() + "");
        mBinding.tvEarnings.setText(exchangeBean.getDrawSumAbleTotal());
        mMoneyToCoinRate = exchangeBean.getMoneyToCoinRate();
        // Attached here rather than in initViews so the rate above is already set before any
        // preview.
        mBinding.etInputNum.addTextChangedListener(mTextWatcher);
        drawOldCloseInfo = exchangeBean.getDrawOldCloseInfo();
    }

    /**
     * 获取兑换数据
     */
    private void getExchangeData() {
        // Sends an empty parameter map; a null bean is ignored, leaving the labels blank and the
        // watcher unattached.
        getHttpData("/ely/deseUserDrawMoney/getMoneyToCoinInfo", new HashMap<>(), new ResultCallback<ExchangeBean>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, ExchangeBean exchangeBean) {
                if (exchangeBean != null)
                    initUI(exchangeBean);
            }
        });
    }

    /**
     * 兑换
     */
    private void exchanggeGold() {
        // Empty input only shows a toast; a positive amount is sent as "money", and zero is
        // rejected with a different toast.
        String input = mBinding.etInputNum.getText().toString();
        if (TextUtils.isEmpty(input)) {
            showToast(getString(R.string.toast96));
            return;
        }
        int goldNum = Integer.valueOf(input);
        if (goldNum > 0) {
            showLoadingTips();
            Map<String, Object> param = new HashMap<>();
            param.put("money", goldNum);
            getHttpData("/ely/deseUserDrawMoney/buyCoins", param, new ResultCallback<String>() {
                @Override
                public void onError(String code, String message) {
                    // The loading tip is dismissed on both error and success so it never stays on
                    // screen.
                    dismissTips();
                    showToast(message);
                }

                @Override
                public void onResponse(String code, String message, String result) {
                    dismissTips();
                    showToast(getString(R.string.toast14));
                    // Notifies other screens through the event bus before this activity is closed.
                    EventBusUtil.getInstance().post(new EventRefPayType());
                    _mActivity.finish();
                }
            });
        } else {
            showToast(getString(R.string.toast251));
        }
    }
}
