/*
 * Popup menu of four actions for an ongoing PK: muting the opponent's audio, giving up, early
 * punishment and closing the PK. Each tap sends one POST through HttpUtil, using the roomId and
 * scheduleId from setBaseData, and then dismisses the popup at once, so responses arrive after it
 * is gone. Whenever either setter runs, the popup recomputes which of the give-up,
 * early-punishment and close items are shown from isInPunish and isOpponentOffline. Results leave
 * the popup through OnCloseMicrophoneListener for the mute toggle and through EventBus events for
 * give-up and close.
 */
package com.brimevex.dese.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.databinding.PopupPkMenuBinding;
import com.brimevex.dese.event.EventPKClose;
import com.brimevex.dese.event.EventPKGiveUp;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.pk.PKGiveUpResultBean;
import com.brimevex.http.bean.pk.PKStateInfo;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;
import com.brimevex.im.constant.PKState;

import java.util.HashMap;
import java.util.Map;

public class PKMenuPopup extends PopupWindow implements View.OnClickListener {

    private final PopupPkMenuBinding mBinding;
    private final Context context;
    /**
     * Set only by setBaseData, so requests made before that call send null ids.
     */
    private String scheduleId;
    private String roomId;
    /**
     * Whether the opponent's audio is currently muted. The owner sets it, and a successful mute
     * request flips it when a listener is registered.
     */
    private boolean isMuteRemoteAudio;
    private boolean isOpponentOffline;
    private boolean isInPunish;
    private OnCloseMicrophoneListener onCloseMicrophoneListener;

    public PKMenuPopup(Context context) {
        this.context = context;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // Inflating against a throwaway FrameLayout without attaching gives the root its layout
        // params without adding it to any parent.
        mBinding = PopupPkMenuBinding.bind(LayoutInflater.from(context).inflate(R.layout.popup_pk_menu, new FrameLayout(context), false));
        setContentView(mBinding.getRoot());

        initListener();
    }

    private void initListener() {
        mBinding.tvCloseMicrophone.setOnClickListener(this);
        mBinding.tvGiveUp.setOnClickListener(this);
        mBinding.tvAdvancePunish.setOnClickListener(this);
        mBinding.tvClosePk.setOnClickListener(this);
    }

    public void setMicrophoneVisibility(int visibility){
        mBinding.tvCloseMicrophone.setVisibility(visibility);
    }
    /**
     * Both setters write the same three visibilities, so their call order does not matter. In
     * punishment only close shows; out of punishment with the opponent offline only early
     * punishment shows; otherwise only give up shows.
     */
    public void setIsInPunish(boolean isInPunish){
        this.isInPunish = isInPunish;
        mBinding.tvClosePk.setVisibility(isInPunish ? View.VISIBLE : View.GONE);
        mBinding.tvGiveUp.setVisibility(isInPunish || isOpponentOffline ? View.GONE : View.VISIBLE);
        mBinding.tvAdvancePunish.setVisibility(!isInPunish && isOpponentOffline ? View.VISIBLE : View.GONE);
    }

    public void setIsMuteRemoteAudio(boolean isMuteRemoteAudio) {
        this.isMuteRemoteAudio = isMuteRemoteAudio;
        mBinding.tvCloseMicrophone.setText(isMuteRemoteAudio ? R.string.text846 : R.string.text845);
    }

    /**
     * Applies the same visibility rule as setIsInPunish, using the new offline value.
     */
    public void setIsOpponentOffline(boolean isOpponentOffline){
        this.isOpponentOffline = isOpponentOffline;
        mBinding.tvClosePk.setVisibility(isInPunish ? View.VISIBLE : View.GONE);
        mBinding.tvGiveUp.setVisibility(isInPunish || isOpponentOffline ? View.GONE : View.VISIBLE);
        mBinding.tvAdvancePunish.setVisibility(!isInPunish && isOpponentOffline ? View.VISIBLE : View.GONE);
    }

    public void setBaseData(String roomId, String scheduleId){
        this.roomId = roomId;
        this.scheduleId = scheduleId;
    }

    public void setOnCloseMicrophoneListener(OnCloseMicrophoneListener listener){
        this.onCloseMicrophoneListener = listener;
    }

    @Override
    public void onClick(View v) {
        // A tap on any other view sends nothing but still dismisses the popup.
        switch(v.getId()){
            case R.id.tv_close_microphone:// 屏蔽对方声音
                requestSwitchVoice(isMuteRemoteAudio);
                break;
            case R.id.tv_give_up:// PK中认输
                requestGiveUp();
                break;
            case R.id.tv_advance_punish:// 提前惩罚
                requestAdvancePunish();
                break;
            case R.id.tv_close_pk:// 关闭PK
                requestPKStateInfo();
                break;
        }

        // Dismissing right away does not cancel the request, and its callback still updates
        // mBinding and this object's fields.
        dismiss();
    }

    private void requestSwitchVoice(boolean isMuteRemoteAudio){
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("scheduleId", scheduleId);
        // ifClose is the opposite of the current state: while muted it sends 0 to unmute,
        // otherwise 1 to mute.
        params.put("ifClose", isMuteRemoteAudio ? 0 : 1);
        HttpUtil.getInstance().post(context, "/ely/pk/closeOpponentVoice", params, new ResultCallback<String>() {
            @Override
            public void onError(String error, String msg) {
                ToastUtil.show(context, msg);
            }

            @Override
            public void onResponse(String status, String msg, String result) {
                // The state and label flip only when a listener is registered; without one, a
                // successful request leaves both unchanged.
                if(onCloseMicrophoneListener != null){
                    // Here isMuteRemoteAudio is the captured parameter, the value at tap time, so
                    // the field becomes its inverse even if the field changed in the meantime.
                    PKMenuPopup.this.isMuteRemoteAudio = !isMuteRemoteAudio;
                    mBinding.tvCloseMicrophone.setText(PKMenuPopup.this.isMuteRemoteAudio ? R.string.text846 : R.string.text845);
                    onCloseMicrophoneListener.onOpenOrClose(PKMenuPopup.this.isMuteRemoteAudio);
                }
            }
        });
    }

    private void requestGiveUp(){
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("scheduleId", scheduleId);
        HttpUtil.getInstance().post(context, "/ely/pk/giveUp", params, "result", new ResultCallback<PKGiveUpResultBean>() {
            @Override
            public void onError(String error, String msg) {
                ToastUtil.show(context, msg);
            }

            @Override
            public void onResponse(String status, String msg, PKGiveUpResultBean result) {
                // An event is posted only when isFail is true. hasClose picks an event with no
                // countdown; otherwise the event carries getCountDownSeconds.
                if(result.isFail()){
                    EventBusUtil.getInstance().post(result.hasClose() ? new EventPKGiveUp() : new EventPKGiveUp(result.getCountDownSeconds()));
                }
            }
        });
    }

    private void requestAdvancePunish(){
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("scheduleId", scheduleId);
        // Only failures give feedback here; a success changes nothing in the popup.
        HttpUtil.getInstance().post(context, "/ely/pk/closePk", params, new ResultCallback<String>() {
            @Override
            public void onError(String error, String msg) {
                ToastUtil.show(context, msg);
            }

            @Override
            public void onResponse(String status, String msg, String result) {

            }
        });
    }

    private void requestPKStateInfo(){
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        // This lookup identifies the PK by roomId and the signed-in user's id as anchorId, not by
        // scheduleId.
        params.put("anchorId", ZhAccount.getInstance().getUserId());
        HttpUtil.getInstance().post(context, "/ely/pk/getPkStatusInfo", params, "pkStatusInfo", new ResultCallback<PKStateInfo>() {
            @Override
            public void onError(String error, String msg) {
                ToastUtil.show(context, msg);
            }

            @Override
            public void onResponse(String status, String msg, PKStateInfo result) {
                // 状态 0 和 6 时直接关闭，其余状态需先请求关闭PK
                if(PKState.getPKState(result) == 0 || PKState.getPKState(result) == 6){
                    EventBusUtil.getInstance().post(new EventPKClose());
                    return;
                }
                // Every other state needs this second request, so closing then takes two round
                // trips.
                requestClosePK();
            }
        });
    }

    private void requestClosePK(){
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("scheduleId", scheduleId);
        // As with early punishment, only errors are shown, and the close result is not handled
        // here.
        HttpUtil.getInstance().post(context, "/ely/pk/close", params, new ResultCallback<String>() {
            @Override
            public void onError(String error, String msg) {
                ToastUtil.show(context, msg);
            }

            @Override
            public void onResponse(String status, String msg, String result) {

            }
        });
    }


    /**
     * Called with the new mute state once the server has accepted the change.
     */
    @FunctionalInterface
    public interface OnCloseMicrophoneListener{
        /**
         * 打开或关闭麦克风
         * @param isMute true：关闭 false：打开
         */
        void onOpenOrClose(boolean isMute);
    }

}
