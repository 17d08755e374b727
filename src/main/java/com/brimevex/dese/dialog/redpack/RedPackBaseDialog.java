/*
 * Shared base for red-packet dialogs that handles grabbing a packet. It posts the open request,
 * updates the packet's received or finished flag, and tells the subclass through onReceiveResult
 * and onReceiveError before notifying the registered listener. On success it shows a result dialog
 * that is built once and reused, whose detail and head clicks are forwarded to the callbacks set
 * on this dialog. Subclasses implement the two hooks, and each listener is checked for null before
 * use.
 */
package com.brimevex.dese.dialog.redpack;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.http.bean.redpack.RedPackBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public abstract class RedPackBaseDialog extends BaseDialog {
    protected OnReceiveListener onReceiveListener;
    protected OnReceiveListener showRedPackDetailCallback;
    protected OnHeadClickListener onHeadClickListener;
    private RedPackResultDialog robResultDialog;
    private RedPackBean robResultBean;

    protected RedPackBaseDialog(@NonNull Context context) {
        super(context, R.style.default_dialog_style);
        // Both the back key and a touch outside the dialog close it.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setOnReceiveListener(OnReceiveListener onReceiveListener) {
        this.onReceiveListener = onReceiveListener;
    }

    public void setShowRedPackDetailCallback(OnReceiveListener showRedPackDetailCallback) {
        this.showRedPackDetailCallback = showRedPackDetailCallback;
    }

    public void setOnHeadClickListener(OnHeadClickListener onHeadClickListener) {
        this.onHeadClickListener = onHeadClickListener;
    }

    /**
     * The packet's room, id and anchor are sent as roomId, sendId and roomOwnerId; the string
     * result is passed on as the amount shown in the result dialog.
     */
    protected void requestRobRedPack(final RedPackBean redPackBean) {
        final Map<String, Object> params = new HashMap<>();
        params.put("roomId", redPackBean.getRoomId());
        params.put("sendId", redPackBean.getId());
        params.put("roomOwnerId", redPackBean.getAnchorId());
        getHttpData("/ely/redPacket/open", params, "receiveCoin", new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                // onReceiveError runs on every failure before the code is checked. Code 10205
                // marks the packet finished and reports failure to the subclass and the listener;
                // any other code only shows the message.
                onReceiveError();
                if ("10205".equals(code)) {
                    redPackBean.setHasFinish(true);
                    onReceiveResult(false);
                    if (onReceiveListener != null) onReceiveListener.onReceive(redPackBean);
                } else {
                    showToast(msg);
                }
            }

            @Override
            public void onResponse(String code, String message, String receiveCoin) {
                // The flag is set before onReceiveResult and the listener run, so both see the
                // packet as received.
                redPackBean.setHasReceive(true);
                onReceiveResult(true);
                showRobResultDialog(redPackBean, receiveCoin);
                if (onReceiveListener != null) onReceiveListener.onReceive(redPackBean);
            }
        });
    }

    private void showRobResultDialog(final RedPackBean bean, final String receiveGold) {
        // The click lambdas are attached only when the dialog is first built, so they read
        // robResultBean, which is updated on every call, rather than the bean from the first call.
        if (robResultDialog == null) {
            robResultDialog = new RedPackResultDialog(context);
            robResultDialog.setOnDetailClickListener(view -> {
                if (showRedPackDetailCallback != null) {
                    showRedPackDetailCallback.onReceive(robResultBean);
                }
            });
            robResultDialog.setOnHeadClickListener((view, userId) -> {
                if (onHeadClickListener != null) {
                    onHeadClickListener.onHeadClick(view, userId);
                }
            });
        }
        robResultBean = bean;
        robResultDialog.setReceiveGold(receiveGold);
        robResultDialog.setRedPackBean(bean);
        robResultDialog.show();
    }

    protected abstract void onReceiveResult(boolean success);

    protected abstract void onReceiveError();

    @FunctionalInterface
    public interface OnReceiveListener {
        void onReceive(RedPackBean redPackBean);
    }

    @FunctionalInterface
    public interface OnHeadClickListener {
        void onHeadClick(View view, String userId);
    }
}
