/*
 * Shows an SMS code entry screen for the logged-in user's phone, asks for a code as soon as it
 * opens, and checks the typed code with the server before handing it back to the caller. A
 * successful send starts a 60-second countdown by posting handler message 0.
 * handlerCountDownCallBack reposts that message every second while the time is positive and greys
 * out the resend text. Once a tick reports zero or less, the resend text becomes a tappable link
 * that requests a new code, which restarts the cycle.
 */
package com.brimevex.dese.activity;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.verify.SendMsgCodeActivity;
import com.brimevex.dese.databinding.ActivitySmsCodeBinding;
import com.brimevex.dese.setting.KeyConstants;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class SmsCodeActivity extends SendMsgCodeActivity<ActivitySmsCodeBinding> {
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_sms_code;
    }

    @Override
    protected void sendMsgSuccess() {
        // Pending message 0 is removed before a new one is posted, so a resend during an active
        // countdown does not run two one-second chains at once.
        handler.setCountDownSeconds(60);
        handler.removeMessages(0);
        handler.sendEmptyMessage(0);
    }

    /**
     * A failed send leaves the resend text as it is.
     */
    @Override
    protected void sendMsgFail(String code, String message) {

    }

    @Override
    protected ActivitySmsCodeBinding setViewBinding(ViewGroup parent) {
        return ActivitySmsCodeBinding.inflate(getLayoutInflater(), parent, true);
    }

    @Override
    protected void initViews() {
        // Base setup runs first; then a code is requested right away, so opening this screen sends
        // an SMS.
        super.initViews();
        sendAccountBindPhoneSmsCode();
        mBinding.title.setLeftDrawableId(R.mipmap.dese_ic_title_back_black_xhdpi);
        mBinding.title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.title.setTitleText(getString(R.string.input_sms));
        // The phone line is built from the logged-in user's international code and telephone
        // number.
        mBinding.tvPhone.setText(getString(R.string.user_sendmsg_phone, ZhAccount.getInstance().getLoginUserBean().getInternationalCode(), ZhAccount.getInstance().getLoginUserBean().getTelephone()));
        mBinding.btnConfirm.setOnClickListener(view -> checkSmsCode());
    }

    /**
     * Posts the typed code with the fixed type saveUserBank. On success the caller receives the
     * code under KeyConstants.SMS_CODE with result SMS_INPUT_SUCCESS; on error the server message
     * is toasted and the screen stays open.
     */
    private void checkSmsCode() {
        Map<String, Object> param = new HashMap<>();
        param.put("code",mBinding.etSms.getText().toString());
        param.put("type","saveUserBank");
        HttpUtil.getInstance().post(this, "/ely/sms/checkCaptchaByType", param, new ResultCallback<String>() {
            @Override
            public void onError(String code, String message) {
                ToastUtil.show(SmsCodeActivity.this, message);
            }
            @Override
            public void onResponse(String code, String message, String obj) {
                Intent intent = new Intent();
                intent.putExtra(KeyConstants.SMS_CODE, mBinding.etSms.getText().toString());
                setResult(PickThirdEndActivity.SMS_INPUT_SUCCESS, intent);
                finish();
            }
        });
    }

    /**
     * While time is positive, the resend text is greyed, made untappable and shows the seconds
     * left, and message 0 is reposted after 1000 ms for the next tick. At zero or below no message
     * is posted, which ends the chain, and the resend link takes its place.
     */
    @Override
    protected void handlerCountDownCallBack(int time) {
        super.handlerCountDownCallBack(time);
        if (time <= 0) {
            mBinding.tvSend.setClickable(true);
            downTimeEnd(mBinding.tvSend);
        } else {
            mBinding.tvSend.setVisibility(View.VISIBLE);
            mBinding.tvSend.setClickable(false);
            mBinding.tvSend.setTextColor(getResources().getColor(R.color.color_999999));
            mBinding.tvSend.setText(getString(R.string.user_sms_downtime, time));
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * 倒计时结束后的相关设置
     *
     * @param tvSend 设置的view
     */
    public void downTimeEnd(TextView tvSend) {
        // Inserts the resend label into the template, then finds it with indexOf so that only the
        // label, not the whole sentence, becomes the clickable span that requests a new code.
        String downTimeAll = getString(R.string.text4244);
        String endDaoCount = getString(R.string.user_sms_resend_downtime, downTimeAll);
        SpannableStringBuilder ssb = new SpannableStringBuilder(endDaoCount);
        int start = endDaoCount.indexOf(downTimeAll);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                sendAccountBindPhoneSmsCode();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.agreement));
                ds.setUnderlineText(false);
            }
        }, start, start + downTimeAll.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; the transparent
        // highlight hides the color normally shown on tap.
        tvSend.setMovementMethod(LinkMovementMethod.getInstance());
        tvSend.setText(ssb, TextView.BufferType.SPANNABLE);
        tvSend.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
    }
}
