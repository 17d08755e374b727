/*
 * Shows a rectification notice built from a RectificationAttach, in one of two modes. The anchor
 * client inflates a pop panel with a title, HTML content, a countdown button and a close button.
 * Other clients get only a toast line in a full-width, transparent, undimmed window that does not
 * block touches elsewhere. The caller drives the timer by passing the remaining seconds to
 * setCountDown. Each call refreshes every text and unlocks the close button once five seconds have
 * passed since the starting value. close does not dismiss the dialog. It hides the panel and
 * leaves only the toast visible.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogRoomRectificatonBinding;
import com.brimevex.dese.databinding.DialogRoomRectifictonPopBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.im.attach.RectificationAttach;

public class RoomRectificatonDialog extends BaseDialog {
    private DialogRoomRectificatonBinding mBinding;
    private DialogRoomRectifictonPopBinding popBinding;
    public View.OnClickListener onClickListener;
    private boolean isAnchorClient;
    /**
     * sec is the starting seconds taken from the attach. mCountDown is the remaining seconds,
     * updated by setCountDown.
     */
    public int sec;
    public int mCountDown;

    /**
     * This starts at 5, so tv_close stays locked until setCountDown reports that five seconds have
     * passed.
     */
    public int m5SecCountDown = 5;

    RectificationAttach rectificationAttach;

    public RoomRectificatonDialog(@NonNull Context context, boolean isAnchorClient, RectificationAttach rectificationAttach) {
        super(context);
        this.rectificationAttach = rectificationAttach;
        this.sec = rectificationAttach.getSec();
        this.isAnchorClient = isAnchorClient;
        this.mCountDown = sec;
    }

    @Override
    protected ViewBinding getViewBinding() {
        mBinding = DialogRoomRectificatonBinding.inflate(getLayoutInflater());
        return mBinding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iniData();
    }

    protected void iniData() {
        // ivClose does not match tv_close in onBindClink, so its tap goes to onClickListener
        // instead of closing.
        mBinding.ivClose.setOnClickListener(this::onBindClink);
        if (isAnchorClient) {
            // A ViewStub can be inflated only once, and this runs only from onCreate.
            popBinding = DialogRoomRectifictonPopBinding.bind(mBinding.vsPop.inflate());
            mBinding.tvToast.setVisibility(View.GONE);
            // The button is 80% of the screen width.
            popBinding.tvBtn.setWidth((int) (DisplayUtil.getScreenWidthPx(getContext()) * 0.8));
            popBinding.tvTitle.setText(rectificationAttach.isTimeLimit() ? R.string.timelimit_zg : R.string.at_once_zg);
            popBinding.tvContent.setText(Html.fromHtml(rectificationAttach.getRectificationContent()));
            // For a time-limited notice, the button shows the countdown. Otherwise it shows fixed
            // immediate-action text.
            popBinding.tvBtn.setText(rectificationAttach.isTimeLimit() ? Html.fromHtml(getString(R.string.dwon_and_text, mCountDown)) : getString(R.string.at_once_text));
            popBinding.tvClose.setOnClickListener(this::onBindClink);
        } else {
            mBinding.tvToast.setVisibility(View.VISIBLE);
            mBinding.tvToast.setText(Html.fromHtml(rectificationAttach.isTimeLimit() ? String.format(getContext().getString(R.string.gz_limit_time_zg_toast_text), mCountDown) : getContext().getString(R.string.gz_at_once_zg_toast_text)));
            // This branch reads getWindow() without the null check the other dialogs use.
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            // let touches outside the dialog reach the windows behind it
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getWindow().setDimAmount(0);
            getWindow().setAttributes(layoutParams);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Only tv_close is handled here. Every other view that routes to this method is passed to
     * onClickListener, if one is set.
     */
    public void onBindClink(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_close) {
            // closing is blocked during the first five seconds
            if (m5SecCountDown > 0) return;
            close();
        } else {
            if (null != onClickListener) {
                onClickListener.onClick(view);
            }
        }
    }

    public void close() {
        if (null != popBinding) {
            popBinding.getRoot().setVisibility(View.GONE);
        }
        if (mCountDown > 0) {
            // With seconds left, the anchor toast shows the countdown. At zero or below, it
            // switches to the immediate-action text.
            mBinding.tvToast.setText(Html.fromHtml(getContext().getString(R.string.limit_time_zg_toast_text, mCountDown)));
        } else {
            mBinding.tvToast.setText(getContext().getString(R.string.at_once_zg_toast_text));
        }
        // Removing the dim and background leaves only the toast visible over the room.
        getWindow().setDimAmount(0);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        mBinding.tvToast.setVisibility(View.VISIBLE);
    }

    public void setCountDown(int sec) {
        this.mCountDown = sec;
        // Lock check: for example, with a starting sec of 60, setCountDown(57) gives 5-(60-57)=2,
        // so tvClose shows "2s" and taps are still ignored. setCountDown(55) gives 0, which
        // switches to the close icon and allows closing.
        m5SecCountDown = 5 - (rectificationAttach.getSec() - sec);
        if (null != popBinding) {
            if (m5SecCountDown <= 0) {
                popBinding.tvClose.setText(R.string.empty);
                popBinding.tvClose.setBackgroundResource(R.drawable.shape_oval_close);
            } else {
                popBinding.tvClose.setText((5 - (this.sec - mCountDown)) + "s");
                popBinding.tvClose.setBackgroundResource(R.drawable.shape_oval_border_999_solid_ffffff);
            }
            popBinding.tvBtn.setText(rectificationAttach.isTimeLimit() ? Html.fromHtml(getString(R.string.dwon_and_text, mCountDown)) : getString(R.string.at_once_text));
        }
        // The anchor toast is kept current even while hidden, so it already shows the latest count
        // when it becomes visible.
        if (isAnchorClient) {
            if (mCountDown > 0) {
                mBinding.tvToast.setText(Html.fromHtml(getContext().getString(R.string.limit_time_zg_toast_text, mCountDown)));
            } else {
                mBinding.tvToast.setText(getContext().getString(R.string.at_once_zg_toast_text));
            }
        } else {
            // Viewers see the countdown only for time-limited notices. Otherwise the text is
            // fixed.
            mBinding.tvToast.setText(Html.fromHtml(rectificationAttach.isTimeLimit() ? getContext().getString(R.string.gz_limit_time_zg_toast_text, mCountDown) : getContext().getString(R.string.gz_at_once_zg_toast_text)));
        }
    }

    public void setDialogBtnOnClick(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
