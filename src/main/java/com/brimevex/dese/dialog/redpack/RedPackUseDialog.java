/*
 * Shows a dialog for sending a red packet, filled from either a backpack item (BackpackBean) or a
 * prop (PropBean), and posts the send request for whichever is set. show() fills the views from
 * the set bean and switches between two layouts: the backpack mode shows the receive-group picker,
 * and the prop mode shows the delayed and at-once choices instead. onClick checks the entered
 * count and message against that bean's limits, then calls the matching requestUserProp overload.
 * Each overload disables the send button, posts the request and re-enables the button in both
 * callbacks. On success it notifies SendResultCallback and dismisses.
 */
package com.brimevex.dese.dialog.redpack;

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
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogRedPackUseBinding;
import com.brimevex.dese.widget.LengthInputFilter;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.http.bean.BackpackBean;
import com.brimevex.http.bean.PropBean;
import com.brimevex.http.bean.SendPropResultBean;
import com.brimevex.http.bean.redpack.RedPackGroupBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Comment:礼物背包使用红包请求
 */
public class RedPackUseDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Holds the prop source. show() and the send handler check backpackBean first and then this
     * field, and each non-null bean drives its own view setup, checks and request.
     */
    private PropBean propBean;
    private BackpackBean backpackBean;
    /**
     * roomId and anchorId are only read by the PropBean request, as roomId and toUserId. They are
     * null when the one-argument constructor is used.
     */
    private final String roomId;
    private final String anchorId;
    private RedPackPickGroupDialog pickGroupDialog;
    private SendResultCallback sendResultCallback;
    /**
     * Set only by the pick-group callback; the backpack send path refuses to run while this is
     * null.
     */
    private RedPackGroupBean redPackGroupBean; //接收分组
    /**
     * When true, the prop request sends useType "2" and delayLevel "1"; when false it sends "1"
     * and "0". The backpack request ignores this flag.
     */
    private boolean isDelayPack = true;//是否延时发送 1为延时发送 反之为即刻

    private DialogRedPackUseBinding binding;

    @Override
    protected ViewBinding getViewBinding() {
        // binding stays null until this runs, and every other method here reads views through it.
        binding = DialogRedPackUseBinding.inflate(getLayoutInflater());
        return binding;
    }

    public RedPackUseDialog(Context context, String roomId, String anchorId) {
        super(context, R.style.default_dialog_style);
        this.roomId = roomId;
        this.anchorId = anchorId;
    }

    public RedPackUseDialog(Context context) {
        this(context, null, null);
    }

    /**
     * Only stores the bean; the views are refreshed from it the next time show() runs, so call
     * this before show().
     */
    public void refreshBean(BackpackBean bean) {
        backpackBean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.viewTitle.setTitleText(context.getString(R.string.text357));
        binding.viewTitle.setDividingVisibility(View.GONE);
        binding.viewTitle.setLeftDrawableId(R.drawable.arrow_left_51);
        binding.viewTitle.setLeftClickListener(v -> dismiss());

        // Caps the red-packet message with LengthInputFilter(20); an empty message is replaced at
        // send time.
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
                // The max-count hint is visible only while the count field is empty.
                binding.tvCountHint.setVisibility(s.length() == 0 ? View.VISIBLE : View.GONE);
            }
        });

        // All of these clickable views route to onClick, which dispatches on the view id.
        binding.tvReceiveGroup.setOnClickListener(this);
        binding.tvContentTitle.setOnClickListener(this);
        binding.tvCountTitle.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);
        binding.llSelectDelay.setOnClickListener(this);
        binding.llSelectAtOnce.setOnClickListener(this);
    }

    @Override
    public void show() {
        // super.show() comes first so the dialog is created and its views exist before they are
        // filled in below.
        super.show();

        if (backpackBean != null) {
            binding.tvGoldNum.setText(context.getString(R.string.with_int_text24, backpackBean.getRedPackGoldCount()));
            binding.tvCountHint.setText(
                    context.getString(R.string.with_int_text74, backpackBean.getRedPackMaxSendCount()));
            binding.etCount.setText(String.valueOf(backpackBean.getRedPackDefaultCount()));
            // Places the cursor after the prefilled default count so typing appends to it.
            binding.etCount.setSelection(binding.etCount.getText().length());

            //设置过期时长
            MySpanBuilder spanBuilder = new MySpanBuilder(context.getString(R.string.text164));
            // Builds the expiry hint as a prefix, then the receive hours in red, plain text, a
            // blue 0xFF1A5EC4 segment and a closing string.
            spanBuilder.appendColor(context.getString(R.string.cut_text14_2, backpackBean.getRedPackReceiveHour()), Color.RED);
            spanBuilder.append(context.getString(R.string.cut_text9_1));
            spanBuilder.appendColor(context.getString(R.string.cut_text9_2), 0xFF1A5EC4);
            spanBuilder.append(context.getString(R.string.cut_text9_3));
            binding.tvRedPackHint.setText(spanBuilder);

            binding.tvPresentFrom.setText(backpackBean.getPresentFrom());
            binding.tvPresentFrom.setVisibility(backpackBean.isPresent() ? View.VISIBLE : View.GONE);

            // Backpack mode needs a receive group, so the group picker and person hint are shown
            // and the delay choices are hidden.
            binding.tvReceiveGroup.setVisibility(View.VISIBLE);
            binding.tvReceiveGroupTitle.setVisibility(View.VISIBLE);
            binding.llSelectDelay.setVisibility(View.GONE);
            binding.llSelectAtOnce.setVisibility(View.GONE);
            binding.tvPersonHint.setVisibility(View.VISIBLE);
        }

        if (propBean != null) {
            binding.tvGoldNum.setText(context.getString(R.string.with_int_text24, propBean.getRedPackGoldCount()));
            binding.tvCountHint.setText(
                    context.getString(R.string.with_int_text74, propBean.getRedPackMaxSendCount()));
            binding.etCount.setText(String.valueOf(propBean.getRedPackDefaultCount()));
            binding.etCount.setSelection(binding.etCount.getText().length());

            //设置过期时长
            MySpanBuilder spanBuilder = new MySpanBuilder(context.getString(R.string.text164));
            spanBuilder.appendColor(context.getString(R.string.cut_text14_2, propBean.getRedPackReceiveHour()), Color.RED);
            spanBuilder.append(context.getString(R.string.cut_text9_1));
            spanBuilder.appendColor(context.getString(R.string.cut_text9_2), 0xFF1A5EC4);
            spanBuilder.append(context.getString(R.string.cut_text9_3));
            binding.tvRedPackHint.setText(spanBuilder);

            // Prop mode hides the present-from line and group picker and shows the delayed and
            // at-once choices instead.
            binding.tvPresentFrom.setVisibility(View.GONE);

            binding.tvReceiveGroup.setVisibility(View.GONE);
            binding.tvReceiveGroupTitle.setVisibility(View.GONE);
            binding.llSelectDelay.setVisibility(View.VISIBLE);
            binding.llSelectAtOnce.setVisibility(View.VISIBLE);
            binding.tvPersonHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_receive_group:
                showPickGroupDialog();
                break;
            case R.id.tv_count_title:
                binding.etCount.requestFocus();
                binding.etCount.setSelection(binding.etCount.getText().length());
                showSoftKeyboard(binding.etCount);
                break;
            case R.id.tv_send:
                // The send flow checks first that the count is not empty and is positive; for
                // example, "0" shows toast98 and returns. The message is then defaulted, and then
                // the checks for the set bean run. Every failure shows a toast and returns before
                // any request.
                String count = binding.etCount.getText().toString();
                if (TextUtils.isEmpty(count)) {
                    showToast(R.string.toast98);
                    return;
                }

                int redPackCount = Integer.parseInt(count);
                if (redPackCount <= 0) {
                    showToast(R.string.toast98);
                    return;
                }

                String content = binding.etContent.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    // An empty message falls back to a default string, so a request is never sent
                    // without a message.
                    content = context.getString(R.string.text910);
                }

                if (backpackBean != null) {
                    // Backpack checks run in order: group picked, count within the gold count,
                    // count within the max send count. For example, with a gold count of 50, a max
                    // of 20 and 30 entered, the gold check passes, but the max check fails and the
                    // toast shows the limit 20.
                    if (redPackGroupBean == null) {
                        showToast(R.string.toast128);
                        return;
                    }

                    if (redPackCount > backpackBean.getRedPackGoldCount()) {
                        showToast(R.string.toast250);
                        return;
                    }

                    if (redPackCount > backpackBean.getRedPackMaxSendCount()) {
                        showToast(context.getString(R.string.with_int_text74, backpackBean.getRedPackMaxSendCount()));
                        return;
                    }

                    requestUserProp(redPackCount, content, backpackBean);
                }

                // Reached after the backpack block unless that block returned early. It repeats
                // the gold and max checks against the prop's limits, with no group check.
                if (propBean != null) {
                    if (redPackCount > propBean.getRedPackGoldCount()) {
                        showToast(R.string.toast250);
                        return;
                    }

                    if (redPackCount > propBean.getRedPackMaxSendCount()) {
                        showToast(context.getString(R.string.with_int_text74, propBean.getRedPackMaxSendCount()));
                        return;
                    }

                    requestUserProp(redPackCount, content, propBean);
                }
                break;
            case R.id.ll_select_delay:
                // The two options act as a radio pair; each tap sets the flag and swaps the
                // selected and unselected icons.
                isDelayPack = true;
                binding.ivSelectDelay.setImageResource(R.drawable.ic_select_state_ff7e4b);
                binding.ivSelectAtOnce.setImageResource(R.drawable.ic_select_state_not);
                break;
            case R.id.ll_select_at_once://即刻功能
                isDelayPack = false;
                binding.ivSelectDelay.setImageResource(R.drawable.ic_select_state_not);
                binding.ivSelectAtOnce.setImageResource(R.drawable.ic_select_state_ff7e4b);
                break;
        }
    }

    private void showPickGroupDialog() {
        // The picker dialog is created once and reused. The pick callback is reassigned on each
        // open; it stores the chosen group and shows its name.
        if (pickGroupDialog == null) {
            pickGroupDialog = new RedPackPickGroupDialog(context);
        }
        pickGroupDialog.setOnPickCallback(bean -> {
            redPackGroupBean = bean;
            binding.tvReceiveGroup.setText(bean.getName());
        });
        pickGroupDialog.show();
    }

    private void showSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no input method manager, the keyboard is silently not shown.
        if (imm == null) return;
        imm.showSoftInput(view, 0);
    }

    private void requestUserProp(int count, String message, BackpackBean bean) {
        // Disabling the send button blocks repeat taps; both the error and success callbacks
        // re-enable it.
        binding.tvSend.setClickable(false);
        Map<String, Object> params = new HashMap<>();
        // The backpack send names the current account as toUserId. It also fixes roomId to null,
        // isInRoom to 0, receiveGroup to "room", useType to "1" and delayLevel to "0", so the
        // picked group and delay flag are not sent.
        params.put("skuCode", bean.getPriceId());
        params.put("toUserId", ZhAccount.getInstance().getUserId());
        params.put("roomId", null);
        params.put("message", message);
        params.put("nums", count);
        params.put("isInRoom", 0);
        params.put("receiveGroup", "room");
        params.put("prodType", "redPacket");
        params.put("useType","1");
        params.put("delayLevel", "0");

        getHttpData("/ely/deseShop/sendRedPacket", params, new ResultCallback<SendPropResultBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
                binding.tvSend.setClickable(true);
            }

            @Override
            public void onResponse(String code, String msg, SendPropResultBean result) {
                binding.tvSend.setClickable(true);
                // On success it re-enables sending and passes the propBean field to the callback,
                // then shows a success toast and closes the dialog.
                if (sendResultCallback != null) sendResultCallback.onSuccess(propBean);
                showToast(context.getString(R.string.toast8));
                dismiss();
            }
        });
    }

    private void requestUserProp(int count, String message, PropBean data) {
        binding.tvSend.setClickable(false);
        Map<String, Object> params = new HashMap<>();
        // The prop send targets anchorId in roomId with isInRoom 1 and reads the group code from
        // redPackGroupBean. It derives the delay fields from isDelayPack; for example, isDelayPack
        // true sends useType "2" and delayLevel "1".
        params.put("propId", data.getId());
        params.put("toUserId", anchorId);
        params.put("roomId", roomId);
        params.put("message", message);
        params.put("nums", count);
        params.put("isInRoom", 1);
        params.put("receiveGroup", redPackGroupBean.getCode());
        params.put("prodType", "redPacket");
        params.put("useType", isDelayPack ? "2" : "1");
        params.put("delayLevel", isDelayPack ? "1" : "0");
        getHttpData("/ely/deseUserCar/useProp", params, new ResultCallback<SendPropResultBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
                binding.tvSend.setClickable(true);
            }

            @Override
            public void onResponse(String code, String msg, SendPropResultBean result) {
                binding.tvSend.setClickable(true);
                // Hands the PropBean that was used to the callback, then shows a toast and closes
                // the dialog.
                if (sendResultCallback != null) sendResultCallback.onSuccess(data);
                showToast(context.getString(R.string.toast8));
                dismiss();
            }
        });
    }

    /**
     * Implemented by the caller to learn that a send request succeeded; it is invoked only from
     * the success callbacks.
     */
    @FunctionalInterface
    public interface SendResultCallback {
        void onSuccess(PropBean bean);
    }
}
