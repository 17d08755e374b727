/*
 * Screen for setting the per-message chat price and an optional custom auto-reply. initViews
 * triggers requestConfig, which stores the server defaults in chatSetBean and fills every field
 * from them. Clicks then edit the form: the recommended-price chips copy into the price field, and
 * the switch flips the auto-reply flag on the bean only locally. Saving validates the form and
 * posts it, and the screen finishes only on success. Until the config has loaded, chatSetBean is
 * null and the chip, switch and save actions do nothing.
 */
package com.brimevex.dese.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityChatPriceSetBinding;
import com.brimevex.dese.widget.LengthInputFilter;
import com.brimevex.http.bean.PrivateChatSetBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class ChatPriceSetActivity extends BaseActivity<ActivityChatPriceSetBinding> implements View.OnClickListener {
    private PrivateChatSetBean chatSetBean;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chat_price_set;
    }

    @Override
    protected ActivityChatPriceSetBinding setViewBinding(ViewGroup container) {
        return ActivityChatPriceSetBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.text4221);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        titleView.setRightText(getString(R.string.save));
        // The title bar's right-hand text acts as the save button.
        titleView.setRightClickListener(view -> requestSave());
        // The custom reply is capped by LengthInputFilter at 50, in whatever unit that filter
        // counts.
        mBinding.etReplyCustom.setFilters(new InputFilter[]{new LengthInputFilter(50)});
        mBinding.etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also runs on programmatic setText, so filling the price from the config or
                // a chip shows the clear icon, and clearing it hides the icon.
                mBinding.ivClearPrice.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        requestConfig();
    }


    @Override
    public void onClick(View view) {
        // Each chip case needs chatSetBean, because the chip values come from its recommended
        // prices.
        switch (view.getId()) {
            case R.id.iv_clear_price:
                mBinding.etPrice.setText("");
                break;
            case R.id.tv_price_1:
                if (chatSetBean == null) {
                    return;
                }
                // Indices 0 to 2 match the ones requestConfig uses to label the three chips, so
                // each chip inserts the same number it displays.
                mBinding.etPrice.setText(String.valueOf(chatSetBean.getRecommendPrice(0)));
                break;
            case R.id.tv_price_2:
                if (chatSetBean == null) {
                    return;
                }
                mBinding.etPrice.setText(String.valueOf(chatSetBean.getRecommendPrice(1)));
                break;
            case R.id.tv_price_3:
                if (chatSetBean == null) {
                    return;
                }
                mBinding.etPrice.setText(String.valueOf(chatSetBean.getRecommendPrice(2)));
                break;
            case R.id.cl_switch:
                if (chatSetBean==null){
                    return;
                }
                // Only the local bean changes here. The server sees the new flag only when save
                // succeeds, and it decides the msgType sent.
                chatSetBean.setAutoReplyOpen(!chatSetBean.isAutoReplyOpen());
                mBinding.ivSwitch.setImageResource(chatSetBean.isAutoReplyOpen() ? R.drawable.ic_switch_open : R.drawable.ic_switch_close);
                mBinding.etReplyCustom.setVisibility(chatSetBean.isAutoReplyOpen() ? View.VISIBLE : View.GONE);
                break;
        }
    }


    private void requestConfig() {
        Map<String, Object> map = new HashMap<>();
        // The current user's own id is sent as otherUserId, so the defaults returned are for this
        // account's own settings.
        map.put("otherUserId", ZhAccount.getInstance().getUserId());
        getHttpData("/ely/deseUserConfig/privateLetter/getDefaultValue", map, new ResultCallback<PrivateChatSetBean>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, PrivateChatSetBean data) {
                chatSetBean = data;
                mBinding.etPrice.setHint(getString(R.string.with_int_text115, data.getMinPrice(), data.getMaxPrice()));
                mBinding.etPrice.setText(data.getCurrentPrice());
                mBinding.tvPrice1.setText(String.valueOf(data.getRecommendPrice(0)));
                mBinding.tvPrice2.setText(String.valueOf(data.getRecommendPrice(1)));
                mBinding.tvPrice3.setText(String.valueOf(data.getRecommendPrice(2)));
                mBinding.ivSwitch.setImageResource(data.isAutoReplyOpen() ? R.drawable.ic_switch_open : R.drawable.ic_switch_close);
                mBinding.etReplyCustom.setVisibility(data.isAutoReplyOpen() ? View.VISIBLE : View.GONE);
                // With auto-reply off the field is emptied. If the user then switches it on, save
                // stops with toast109 until a reply is typed.
                mBinding.etReplyCustom.setText(data.isAutoReplyOpen() ? data.getReplyMsg() : "");
                mBinding.tvRuleTips.setText(data.getRuleTips());
            }
        });

    }

    /**
     * Checks run in order: config loaded, price not empty, and reply not empty when auto-reply is
     * on. The price is sent as the raw typed string, with no comparison against the min and max
     * shown in the hint.
     */
    private void requestSave() {
        if (chatSetBean == null) {
            return;
        }
        String priceStr = mBinding.etPrice.getText().toString();
        if (TextUtils.isEmpty(priceStr)) {
            showToast(R.string.toast102);
            return;
        }
        String replyContent = mBinding.etReplyCustom.getText().toString();
        if (TextUtils.isEmpty(replyContent) && chatSetBean.isAutoReplyOpen()) {
            showToast(R.string.toast109);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("messageCoin", priceStr);
        // msgType follows the local switch state. msg is sent either way, so text left in a hidden
        // field still goes out with defaultReply.
        map.put("msgType", chatSetBean.isAutoReplyOpen() ? "customReply" : "defaultReply");
        map.put("msg", replyContent);
        getHttpData("/ely/deseUserConfig/privateLetter/updateConfig", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, String data) {
                showToast(R.string.toast5);
                // The screen closes only after the server accepts the update. On error it stays
                // open with the server message as a toast.
                finish();
            }
        });

    }
}
