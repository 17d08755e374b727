/*
 * Final step of deleting an account. It shows where the verification code went, either phone with
 * international code when `getTeleponeBind` is 1 or email otherwise, using the `TranslateBean`
 * passed in the extras. `MyHandler` runs a 60-second resend countdown in `tvResend`. When the
 * countdown ends, a clickable span appears that calls `requestSendCode`, and a successful resend
 * restarts the countdown. Tapping log-off with a non-empty code opens a dialog whose cancel button
 * submits the code. On success the login is cleared, `EventLogout` is posted and the login screen
 * opens.
 */
package com.brimevex.dese.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityLogOffEndBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.event.EventLogout;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.TranslateBean;
import com.brimevex.http.util.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class LogOffEndActivity extends BaseActivity<ActivityLogOffEndBinding> implements View.OnClickListener{

    private MyHandler handler;
    private MyClickableSpan myClickableSpan;
    /**
     * Set from the intent in `initViews`; the resend request reads the phone or email from it.
     */
    private TranslateBean translateBean;

    @Override
    protected String getTitleText() {
        return getString(R.string.text4240);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_log_off_end;
    }

    @Override
    protected ActivityLogOffEndBinding setViewBinding(ViewGroup viewGroup) {
        return ActivityLogOffEndBinding.inflate(getLayoutInflater(), viewGroup, true);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        handler = new MyHandler(this);
        myClickableSpan = new MyClickableSpan();
        Bundle bundle = getIntent().getExtras();
        // Without extras the method returns before the countdown starts and before `translateBean`
        // is set.
        if (bundle == null) {
            return;
        }
        translateBean = bundle.getParcelable("Parcelable");

        if (translateBean.getTeleponeBind() == 1) {
            mBinding.tvContent.setText(getString(R.string.with_2_text9,
                    translateBean.getInternationalCode(), translateBean.getTelepone()));
        } else {
            mBinding.tvContent.setText(getString(R.string.with_string_text126, translateBean.getEmail()));
        }

        // Needed for the `ClickableSpan` placed in `tvResend` to receive taps.
        mBinding.tvResend.setMovementMethod(LinkMovementMethod.getInstance());
        // Not delayed, so the first tick runs at once and immediately shows 59 seconds.
        handler.sendEmptyMessage(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so none are handled after destruction.
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_log_off) {
            // An empty code is rejected before any dialog is shown.
            if (mBinding.etCode.getText().length() == 0) {
                showToast(R.string.toast82);
                return;
            }

            ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setContentSecond(getString(R.string.text2112));
            confirmDialog.setConfirmText(getString(R.string.text4245));
            confirmDialog.setCancelText(getString(R.string.text4243));
            // As wired, the confirm button only closes the screen, and the cancel button is the
            // one that submits the code.
            confirmDialog.setConfirmListener(v -> finish());
            confirmDialog.setCancelListener(v -> requestCheckVerifyCode());
            confirmDialog.show();
        }
    }

    private void requestSendCode() {
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        if (translateBean.getTeleponeBind() == 1) {
            map.put("internationalCode", translateBean.getInternationalCode());
            map.put("phone", translateBean.getTelepone());
        } else {
            map.put("email", translateBean.getEmail());
        }

        getHttpData("/ely/pDeer/user/logOffCheckPhone", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String message) {
                dismissTips();
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, String result) {
                dismissTips();
                // A successful resend restarts the countdown; `countDown` was already reset to 60
                // when the link appeared, so it again shows 59 first.
                handler.sendEmptyMessage(0);
            }
        });
    }

    private void requestCheckVerifyCode() {
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        map.put("code", mBinding.etCode.getText().toString());
        getHttpData("/ely/pDeer/user/logOffCheckPhoneCode", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String message) {
                dismissTips();
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, String result) {
                dismissTips();
                showToast(R.string.text815);
                // Clears the stored login and logs out before posting `EventLogout`, so
                // subscribers see the logged-out state; the login screen then replaces this
                // activity.
                ZhAccount.getInstance().clearCurrentLogin(context);
                ZhAccount.getInstance().logout(context);
                EventBusUtil.getInstance().post(new EventLogout());
                IntentUtil.gotoActivityAndFinish(context, TLLoginActivity.class);
            }
        });
    }

    /**
     * Static with a weak reference so pending delayed messages do not keep a finished activity in
     * memory.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<LogOffEndActivity> weakReference;
        /**
         * Decremented before display, so 60 gives 59 visible seconds before the link appears.
         */
        private int countDown = 60;


        private MyHandler(LogOffEndActivity context) {
            // Bound to the main looper, so `handleMessage` may update views directly.
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            LogOffEndActivity context = weakReference.get();
            if (context == null) {
                return;
            }

            // Ticks for a finishing or destroyed activity are dropped, which also ends the chain
            // of delayed messages.
            if (context.isFinishing()) {
                return;
            }

            if (context.isDestroyed()) {
                return;
            }

            if (msg.what == 0) {
                countDown--;
                MySpanBuilder builder = new MySpanBuilder(context.getString(R.string.text1230));
                // While the count is positive, the next tick is scheduled one second later. At
                // zero the counter is reset to 60, no tick is scheduled, and a clickable resend
                // label appears instead.
                if (countDown > 0) {
                    builder.append(context.getString(R.string.text4244));
                    builder.append(context.getString(R.string.with_int_text5, countDown));
                    sendEmptyMessageDelayed(0, 1000L);
                } else {
                    countDown = 60;
                    builder.appendClickable(context.getString(R.string.text4244), context.myClickableSpan);
                }

                context.mBinding.tvResend.setText(builder);
            }
        }
    }

    /**
     * Inner, not static, so it can call `requestSendCode`; one instance is created in `initViews`
     * and reused each time the countdown ends.
     */
    private class MyClickableSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
            requestSendCode();
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Keeps the default link paint, then overrides the colour and removes the underline.
            super.updateDrawState(ds);
            ds.setColor(0xFFF9A512);
            ds.setUnderlineText(false);
        }
    }
}
