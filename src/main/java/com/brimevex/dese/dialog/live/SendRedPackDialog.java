/*
 * Lets the user send a red-packet prop to the anchor of a room. setBaseData must be called before
 * show, because show reads propBean for the gold count, the maximum count, the default count and
 * the claim-hours hint. Tapping send validates the entered count, then requestUserProp posts the
 * useProp request with the delay choice held in isDelayPack. On success it notifies the optional
 * result callback, shows a toast and dismisses the dialog. The two selection rows switch
 * isDelayPack and swap their check icons.
 */
package com.brimevex.dese.dialog.live;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogSendRedPackBinding;
import com.brimevex.dese.widget.LengthInputFilter;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.http.bean.PropBean;
import com.brimevex.http.bean.SendPropResultBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class SendRedPackDialog extends BaseDialog implements View.OnClickListener {

    private DialogSendRedPackBinding binding;

    /**
     * These three fields are filled only by setBaseData and are read by show and by the send
     * request.
     */
    private String roomId;
    private String anchorId;
    private PropBean propBean;

    @FunctionalInterface
    public interface SendResultCallback {
        void onSuccess(PropBean propBean);
    }
    /**
     * This callback is optional, and the success path checks it for null before calling it.
     */
    private SendResultCallback sendResultCallback;
    // 发送红包结果回调
    public void setSendResultCallback(SendResultCallback sendResultCallback) {
        this.sendResultCallback = sendResultCallback;
    }

    /**
     * A delayed packet is the default until the user taps the at-once row.
     */
    private boolean isDelayPack = true;

    public SendRedPackDialog(Context context) {
        super(context, R.style.default_dialog_style);
    }

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogSendRedPackBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * This must run before show, or show reads a null propBean.
     */
    public void setBaseData(String roomId, String anchorId, PropBean propBean) {
        this.roomId = roomId;
        this.anchorId = anchorId;
        this.propBean = propBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.viewTitle.setTitleText(context.getString(R.string.text357));
        binding.viewTitle.setDividingVisibility(View.GONE);
        binding.viewTitle.setLeftDrawableId(R.drawable.arrow_left_51);
        binding.viewTitle.setLeftClickListener(v -> dismiss());
        binding.etContent.setFilters(new InputFilter[]{new LengthInputFilter(20)});
        binding.etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // The hint holding the maximum count is visible only while the count field is
                // empty, so it acts as a placeholder.
                binding.tvCountHint.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
            }
        });
        binding.tvCountTitle.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);
        binding.llSelectDelay.setOnClickListener(this);
        binding.llSelectAtOnce.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        binding.tvGoldNum.setText(context.getString(R.string.with_int_text24, propBean.getRedPackGoldCount()));
        binding.tvCountHint.setText(context.getString(R.string.with_int_text74, propBean.getRedPackMaxSendCount()));
        binding.etCount.setText(String.valueOf(propBean.getRedPackDefaultCount()));
        // The default count is written on each show, and the cursor is moved to its end so typing
        // adds to the number.
        binding.etCount.setSelection(binding.etCount.getText().length());
        // The hint is assembled from string pieces: the receive hours are drawn in red and one
        // later piece in the blue 0xff1a5ec4.
        MySpanBuilder builder = new MySpanBuilder(context.getString(R.string.text164));
        builder.appendColor(context.getString(R.string.cut_text14_2, propBean.getRedPackReceiveHour()), Color.RED);
        builder.append(context.getString(R.string.cut_text9_1));
        builder.appendColor(context.getString(R.string.cut_text9_2), 0xff1a5ec4);
        builder.append(context.getString(R.string.cut_text9_3));
        binding.tvRedPackHint.setText(builder);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_count_title -> {
                binding.etCount.requestFocus();
                binding.etCount.setSelection(binding.etCount.getText().length());
                showSoftKeyboard(binding.etCount);
            }
            case R.id.tv_send -> {
                String countText = binding.etCount.getText().toString();
                // An empty, non-numeric or non-positive count all give the same toast. For example
                // "", "abc" and "0" each stop here.
                if (TextUtils.isEmpty(countText)) {
                    showToast(R.string.toast98);
                    return;
                }
                int num;
                try {
                    num = Integer.parseInt(countText);
                } catch (NumberFormatException e) {
                    showToast(R.string.toast98);
                    return;
                }
                if (num <= 0) {
                    showToast(R.string.toast98);
                    return;
                }
                // The count is checked against the gold count first and then against the maximum.
                // With gold 50 and max 30, a count of 60 fails the gold check, 40 fails the
                // maximum check, and 20 is sent.
                if (num > propBean.getRedPackGoldCount()) {
                    showToast(R.string.toast250);
                    return;
                }
                if (num > propBean.getRedPackMaxSendCount()) {
                    showToast(context.getString(R.string.with_int_text74, propBean.getRedPackMaxSendCount()));
                    return;
                }
                String content = binding.etContent.getText().toString();
                // An empty message is replaced by a default string, so the request always carries
                // some text.
                requestUserProp(num, TextUtils.isEmpty(content)? context.getString(R.string.text910) : content, propBean);
            }
            case R.id.ll_select_delay -> {
                isDelayPack = true;
                binding.ivSelectDelay.setImageResource(R.drawable.ic_select_state_ff7e4b);
                binding.ivSelectAtOnce.setImageResource(R.drawable.ic_select_state_not);
            }
            case R.id.ll_select_at_once -> {
                isDelayPack = false;
                binding.ivSelectDelay.setImageResource(R.drawable.ic_select_state_not);
                binding.ivSelectAtOnce.setImageResource(R.drawable.ic_select_state_ff7e4b);
            }
        }
    }

    private void showSoftKeyboard(View editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without an input method service the keyboard is not shown, and the field keeps its
        // focus.
        if (imm == null) {
            return;
        }
        imm.showSoftInput(editText, 0);
    }

    private void requestUserProp(final int num, final String message, final PropBean propBean) {
        // The send button stays unclickable while the request is pending, so repeated taps cannot
        // send twice. Both the error and the response handlers re-enable it.
        binding.tvSend.setClickable(false);
        Map<String, Object> params = new HashMap<>();
        params.put("propId", propBean.getId());
        params.put("toUserId", anchorId);
        params.put("roomId", roomId);
        params.put("message", message);
        params.put("nums", num);
        params.put("isInRoom", 1);
        params.put("receiveGroup", "room");
        params.put("prodType", "redPacket");
        // A delayed packet sends useType "2" with delayLevel "1", and an immediate one sends "1"
        // with "0".
        params.put("useType", isDelayPack ? "2" : "1");     // 1 立即发放
        params.put("delayLevel", isDelayPack ? "1" : "0");   // 0 立即，1 延迟
        getHttpData("/ely/deseUserCar/useProp", params, new ResultCallback<SendPropResultBean>() {
            @Override
            public void onError(String code, String msg) {
                SendRedPackDialog.this.showToast(msg);
                binding.tvSend.setClickable(true);
            }

            @Override
            public void onResponse(String code, String msg, SendPropResultBean bean) {
                binding.tvSend.setClickable(true);
                if (sendResultCallback != null) {
                    // The callback receives the prop bean the dialog was set up with, not the
                    // server's result bean.
                    sendResultCallback.onSuccess(propBean);
                }
                SendRedPackDialog.this.showToast(context.getString(R.string.toast8));
                SendRedPackDialog.this.dismiss();

            }
        });
    }

}
