/*
 * Offers the live room's gift in a full-screen transparent dialog and sends one unit of it when
 * the user taps send. setLiveBean must be called before show, because show reads the gift's name,
 * price and SVGA data and starts the animation, which dismiss stops. Sending posts the anchor,
 * gift, room and a count of 1 to the gift endpoint. On success the dialog closes, the registered
 * callback is told and a tips dialog may follow; error 101016 opens the recharge dialog and any
 * other error is shown as a toast.
 */
package com.brimevex.dese.dialog.live;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.bean.SvgaBean;
import com.brimevex.dese.databinding.DialogLivePresentBinding;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.brimevex.http.bean.GiftBean;
import com.brimevex.http.bean.SendGiftResultBean;
import com.brimevex.http.bean.live.LiveBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class LivePresentDialog extends BaseDialog implements View.OnClickListener {

    private DialogLivePresentBinding binding;
    private LiveBean liveBean;
    private GiftBean giftBean;
    private SendGiftCallback sendGiftCallback;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogLivePresentBinding.inflate(getLayoutInflater());
        return binding;
    }


    public LivePresentDialog(@NonNull Context context) {
        super(context, R.style.transparent_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // viewBg shares this listener, but onClick has no branch for its id, so a tap on it does
        // nothing.
        binding.clRoot.setOnClickListener(this);
        binding.viewBg.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);
    }


    @Override
    public void show() {
        super.show();
        // The content text is formatted from the gift name and price, so giftBean must already be
        // set through setLiveBean.
        binding.tvContent.setText(context.getString(R.string.with_2_text5, giftBean.getGiftName(), giftBean.getPrice()));
        binding.ivSvga.setSvgaBean(new SvgaBean(0, giftBean.getGiftId(),
                giftBean.getSvgaUrl()));
        binding.ivSvga.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the SVGA playback that show started, so the animation ends with the dialog.
        binding.ivSvga.stop();
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cl_root) {
            dismiss();
        } else if (id == R.id.tv_send) {
            requestSendGiftNew(giftBean);
        }
    }

    /**
     * The gift offered is the one carried by the live bean, so this call sets both fields at once.
     */
    public void setLiveBean(LiveBean liveBean) {
        this.liveBean = liveBean;
        this.giftBean = liveBean.getGiftData();
    }

    public void setSendGiftCallback(SendGiftCallback sendGiftCallback) {
        this.sendGiftCallback = sendGiftCallback;
    }

    private void requestSendGiftNew(GiftBean giftBean) {
        Map<String, Object> parms = new HashMap<>();
        parms.put("ownerId", this.liveBean.getRoomData().getAnchorId());
        parms.put("giftId", giftBean.getGiftId());
        parms.put("giftCount", 1);
        parms.put("roomId", this.liveBean.getRoomData().getRoomId());
        // The flower flag is sent only when the gift is a flower-box gift and the room is a
        // replay.
        if (giftBean.isFlowerBoxGift() && liveBean.isRePlay()) {
            parms.put("isFlower", "1");
        }
        // The uuid is the user id followed by the current milliseconds, for example id "42" at
        // 1000 ms gives "421000".
        parms.put("uuid", ZhAccount.getInstance().getUserId() + System.currentTimeMillis());
        getHttpData("/ely/giveGift/sendPresent", parms, new ResultCallback<SendGiftResultBean>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                // Error code 101016 opens the recharge dialog instead of showing the server
                // message.
                if ("101016".equals(errorCode)) {
                    new RechargeDialog(context).show();
                } else {
                    showToast(errorMsg);
                }
            }

            @Override
            public void onResponse(String msg, String errorCode, SendGiftResultBean bean) {
                // The dialog closes first, then the caller is notified, and a tips dialog appears
                // only when the result asks for it.
                dismiss();
                if (sendGiftCallback != null) {
                    sendGiftCallback.sendSuccess(giftBean, bean);
                }
                if (bean.isNeedShowTips()) {
                    TipsDialog tipsDialog = new TipsDialog(context);
                    tipsDialog.setContentFirst(getString(R.string.toast314));
                    tipsDialog.setContentSecond(bean.getTips());
                    tipsDialog.show();
                }
            }
        });
    }


    /**
     * Receives the gift that was sent and the server result after a successful send.
     */
    @FunctionalInterface
    public interface SendGiftCallback {
        void sendSuccess(GiftBean giftBean, SendGiftResultBean bean);
    }
}
