/*
 * Shows a tips dialog whose confirm button counts down three seconds and then, or on an earlier
 * confirm tap, dismisses the dialog, shows a non-cancelable loading dialog and runs
 * DomainGetHelper. MyHandler drives the countdown on the main looper. A helper result, or
 * cancelling the dialog, invokes the registered OnDomainChangeCallback.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.IOSTipsDialog;
import com.brimevex.dese.utils.DomainGetHelper;

import java.lang.ref.WeakReference;

public class DisconnectTipsDialog extends TipsDialog {
    /**
     * Holds the dialog only weakly, so queued ticks do not keep it reachable.
     */
    private final MyHandler handler = new MyHandler(this);
    private IOSTipsDialog loadingDialog;
    /**
     * Cleared only in show(), so each showing starts at most one helper, however many taps or
     * ticks reach refreshDomain.
     */
    private boolean isRefreshing;
    private OnDomainChangeCallback onDomainChangeCallback;

    public DisconnectTipsDialog(Context context) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentFirst(getString(R.string.text1123));
        setContentSecond(getString(R.string.text1124));
        // Every dismissal, including the one in refreshDomain, drops the pending tick.
        setOnDismissListener(dialog -> handler.removeMessages(0));
        // Cancelling skips the refresh but still notifies the callback.
        setOnCancelListener(dialog -> {
            if (onDomainChangeCallback != null) {
                onDomainChangeCallback.onDomainChange();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        isRefreshing = false;
        setConfirmText(getString(R.string.with_int_text118, 3));
        handler.startCountDown();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_confirm) {
            refreshDomain();
        }
    }

    public void setOnDomainChangeCallback(OnDomainChangeCallback onDomainChangeCallback) {
        this.onDomainChangeCallback = onDomainChangeCallback;
    }

    @FunctionalInterface
    public interface OnDomainChangeCallback {
        void onDomainChange();
    }

    private void refreshDomain() {
        handler.removeMessages(0);
        dismiss();
        if (isRefreshing) {
            return;
        }
        isRefreshing = true;
        // Built once and reused; it is not cancelable, so it stays up until the helper reports.
        if (loadingDialog == null) {
            loadingDialog = new IOSTipsDialog(context);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setTipsText(getString(R.string.loading));
            loadingDialog.setIconType(0);
        }
        loadingDialog.show();
        DomainGetHelper helper = new DomainGetHelper(context);
        // The result value is ignored; any result notifies the callback and closes the loading
        // dialog.
        helper.setOnResultCallback(result -> {
            if (onDomainChangeCallback != null) {
                onDomainChangeCallback.onDomainChange();
            }
            loadingDialog.dismiss();
        });
        helper.start();
    }

    private static class MyHandler extends Handler {
        private final WeakReference<DisconnectTipsDialog> weakReference;
        private int countDownTime;

        private MyHandler(DisconnectTipsDialog dialog) {
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(dialog);
        }

        private void startCountDown() {
            countDownTime = 3;
            sendEmptyMessageDelayed(0, 1000);
        }

        @Override
        public void handleMessage(Message msg) {
            DisconnectTipsDialog dialog = weakReference.get();
            if (dialog == null) {
                return;
            }
            if (!dialog.isShowing()) {
                return;
            }
            // From startCountDown, ticks one second apart take the count from 3 to 2 and from 2 to
            // 1, relabelling the button each time; the third tick reaches 0 and refreshes, about
            // three seconds after show().
            countDownTime--;
            if (countDownTime > 0) {
                dialog.setConfirmText(dialog.getString(R.string.with_int_text118,countDownTime));
                sendEmptyMessageDelayed(0, 1000);
            } else {
                dialog.refreshDomain();
            }
        }
    }
}
