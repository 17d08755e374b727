/*
 * Shows a non-cancelable tip dialog whose confirm button stays disabled through a countdown of
 * seconds taken from the tip bean, then becomes clickable and dismisses the dialog. setData fills
 * the title and content and starts the countdown by posting message 1 one second later on a
 * main-looper handler. Each handled message decrements recLen, relabels the button and posts again
 * until the count reaches zero. Dismissing drops pending messages, discards the handler and resets
 * the count, and setData builds a new handler if none exists.
 */
package com.brimevex.dese.dialog.live;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogLivestartHintBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.http.bean.live.LiveOpenTipBean;

import java.lang.ref.WeakReference;

public class LiveOpenTipDialog extends BaseDialog implements View.OnClickListener {

    private DialogLivestartHintBinding binding;
    private MyHandler mHandler;
    /**
     * Seconds left on the countdown: set by setData, lowered by one per handled message, and reset
     * to 0 on dismiss.
     */
    private int recLen = 0;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogLivestartHintBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * Private, so callers go through the one-argument constructor, which fixes the dialog style.
     */
    private LiveOpenTipDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public LiveOpenTipDialog(Context context) {
        this(context, R.style.default_dialog_style);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Neither back nor an outside tap closes the dialog, so the confirm button is the way out
        // once the countdown enables it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            WindowManager.LayoutParams wlp = getWindow().getAttributes();
            // The width is 70% of the screen width, so a 1080 px screen gives 756 px.
            wlp.width = (int) (DisplayUtil.getScreenWidthPx(context) * 0.7);
            wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(wlp);
        }
        binding.btnComfirm.setOnClickListener(this);
        mHandler = new MyHandler(this);
        // Removing callbacks stops queued ticks from touching the dialog after it is gone; the
        // nulled handler makes a later setData create a fresh one.
        setOnDismissListener(dialog -> {
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
                recLen = 0;
            }
        });
    }


    public void setData(LiveOpenTipBean liveOpenTipBean) {
        binding.tvContent.setText(liveOpenTipBean.getTipsContent());
        binding.tvTitle.setText(liveOpenTipBean.getTipsTitle());
        recLen = liveOpenTipBean.getStayTime();
        // A stay time of zero or less shows a load-failure toast and returns before the button is
        // relabelled or disabled.
        if (recLen <= 0) {
            showToast(context.getString(R.string.load_fail));
            return;
        }
        // Example: a stay time of 3 shows 3 here; ticks after 1, 2 and 3 seconds show 2, 1 and
        // then the completion label.
        binding.btnComfirm.setText(context.getString(R.string.live_open_tip_ing, recLen));
        binding.btnComfirm.setClickable(false);
        if (mHandler == null) {
            mHandler = new MyHandler(this);
        }
        // Code 1 is the only message code the handler acts on.
        Message message = mHandler.obtainMessage(1);
        mHandler.sendMessageDelayed(message, 1000);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_comfirm) {
            dismiss();
        }
    }


    /**
     * The handler is static and holds the dialog through a weak reference, so queued messages do
     * not keep the dialog strongly reachable.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<LiveOpenTipDialog> weakReference;

        private MyHandler(LiveOpenTipDialog liveOpenTipDialog) {
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(liveOpenTipDialog);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            LiveOpenTipDialog liveOpenTipDialog = weakReference.get();
            if (msg.what == 1) {
                // The count is decremented before the label is formatted, so the first tick shows
                // one less than the stay time.
                liveOpenTipDialog.recLen--;
                liveOpenTipDialog.binding.btnComfirm.setText(liveOpenTipDialog.context.getString(R.string.live_open_tip_ing, liveOpenTipDialog.recLen));
                // The next tick is posted while seconds remain; at zero the button is tinted black
                // and made clickable.
                if (liveOpenTipDialog.recLen > 0) {
                    Message message = obtainMessage(1);
                    sendMessageDelayed(message, 1000);
                } else {
                    liveOpenTipDialog.binding.btnComfirm.setText(liveOpenTipDialog.context.getString(R.string.live_open_tip_complete));
                    liveOpenTipDialog.binding.btnComfirm.setBackgroundTintList(ColorStateList.valueOf(Color.BLACK));
                    liveOpenTipDialog.binding.btnComfirm.setClickable(true);
                }
            }
        }
    }
}
