/*
 * Anchor-side base screen for a live room. It reads room setup and bitrate from the launch extras
 * and builds the camera preview, then starts a 15-second heartbeat once the room view is
 * refreshed, driven by handler message 6. Each heartbeat posts room, PK and queued push-log state
 * to the server. handleHeartBeat then updates the top bar and guard ranking, rebroadcasts the
 * counters as chat-room attachments and acts on the returned room status. The elapsed time from
 * each heartbeat also feeds the max-duration countdown, which shows remaining-time tips. Every
 * close path (confirm dialog, interrupt dialog, room status, timeout) ends in requestCloseLive,
 * which stops pushing, opens the over screen with the close code and finishes; subclasses supply
 * camera switching, preview setup, push teardown and the report lists.
 */
package com.brimevex.dese.activity.live;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.reflect.TypeToken;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.bean.TLSystemCommonConfigBean;
import com.brimevex.dese.databinding.ActivityLiveAnchorBinding;
import com.brimevex.dese.databinding.IncludeLiveBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.InputNoticeDialog;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.utils.BdMapLocationUtils;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.LiveMaxTips;
import com.brimevex.http.bean.RoomCloseAnchorBean;
import com.brimevex.http.bean.RoomCloseAudienceBean;
import com.brimevex.http.bean.RoomCreateBean;
import com.brimevex.http.bean.live.LiveBean;
import com.brimevex.http.bean.live.LiveBeatBean;
import com.brimevex.http.bean.live.LiveBitrateBean;
import com.brimevex.http.bean.pk.PKHonorStateBean;
import com.brimevex.http.util.ResultCallback;
import com.brimevex.im.attach.GuardRankAttach;
import com.brimevex.im.attach.RoutineClientAttach;
import com.brimevex.im.attach.RoutineLiveOverAttach;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class LiveAnchorBaseActivity extends LiveBasePKActivity<ActivityLiveAnchorBinding> {

    /**
     * Taken from the launch extras; requestHeartBeat dereferences its room data for ownerId, and
     * it is handed on to the over screen when the room closes.
     */
    protected RoomCreateBean roomCreateBean;
    /**
     * Current camera facing; each camera-button click flips it before switchCamera receives the
     * new value.
     */
    protected boolean isUseFront = true;
    private InputNoticeDialog inputNoticeDialog;
    private ConfirmDialog confirmDialog;
    private ConfirmDialog interruptDialog;
    //是否需要在心跳中上报推流日志
    private boolean isNeedReportLog;
    //是否需要在心跳中发送消息
    protected boolean isNeedSendMsgInHeart;
    /**
     * 心跳接口收到状态为6的次数
     */
    private int hasReceiveInterruptCount;
    /**
     * May be null when the extra is absent; its max becomes the top bar's target bitrate.
     */
    protected LiveBitrateBean liveBitrateBean;
    /**
     * Sent with the heartbeat as pkRoomId only while pkState is 1.
     */
    protected String pkPoolId;

    @Override
    protected ActivityLiveAnchorBinding setViewBinding(ViewGroup parent) {
        return ActivityLiveAnchorBinding.inflate(getLayoutInflater(), parent, true);
    }

    @Override
    protected IncludeLiveBinding getIncludeLiveBinding() {
        return mBinding.includeLive;
    }

    /**
     * Maximum live duration in minutes, compared by timeOut against the heartbeat's elapsed
     * minutes.
     */
    int liveMaxTime;
    /**
     * Remaining-time tips read head first; timeOut removes entries as each one is shown or passed.
     */
    private List<LiveMaxTips> liveMaxTimeTips;

    @Override
    protected void initViews() {
        super.initViews();
        Bundle bundle = getIntent().getExtras();
        // Without extras the method returns before prefs, preview or listeners are set up, and
        // roomCreateBean stays null.
        if (bundle == null) {
            return;
        }
        liveMaxTime = SPUtil.getInt(this, "LIVE_MAX_TIME");
        liveMaxTimeTips = SPUtil.getObject(this, "LIVE_MAX_TIME_TIPS", new TypeToken<List<LiveMaxTips>>() {
        });
        // When prefs hold no tips, three defaults are appended in the descending order timeOut
        // relies on: 15 and 10 minutes with type 1, then 5 minutes with type 2. Type 2 later shows
        // a confirm dialog that can end the live; type 1 shows a plain tips dialog.
        if (liveMaxTimeTips == null || liveMaxTimeTips.isEmpty()) {
            if (liveMaxTimeTips == null) {
                liveMaxTimeTips = new ArrayList<>();
            }
            int code = 1;
            int min = 15;
            for (int i = 0; i < 3; i++) {
                switch (i) {
                    case 0:
                        min = 15;
                        break;
                    case 1:
                        min = 10;
                        break;
                    case 2:
                        min = 5;
                        break;
                }
                if (i < 2) {
                    code = 1;
                } else {
                    code = 2;
                }
                liveMaxTimeTips.add(new LiveMaxTips(code, min));
            }
        }
        roomCreateBean = bundle.getParcelable("ROOM_CREATE_BEAN");
        liveBitrateBean = bundle.getParcelable("LIVE_BITRATE_BEAN");
        isUseFront = bundle.getBoolean("IS_USE_FRONT", true);
        mBinding.flLocal.setVisibility(View.VISIBLE);
        // Subclass binds its local and remote video into these containers; flLocal is made visible
        // first.
        initPreview(mBinding.flLocal, mBinding.flRemote);
        mBinding.ivChangeCamera.setVisibility(isVideoLive ? View.VISIBLE : View.GONE);
        if (liveBitrateBean != null) {
            mBinding.includeLive.viewTopView.setTargetBitrate(liveBitrateBean.getMax());
        }

        mBinding.includeLive.viewTopView.setCloseClickListener(v -> {
            showCloseDialog();
        });
        mBinding.includeLive.truthDareQueueView.setIv_truth_dare(mBinding.ivAct);

        // Starts location with no callback, so nothing here consumes the result.
        BdMapLocationUtils.startLocation(LiveAnchorBaseActivity.this, null);
    }


    @Override
    protected void onRestart() {
        // Sends the 11/111 client attach on returning to the foreground, paired with 11/000 in
        // onStop. The liveBean check keeps both silent before room data has arrived.
        super.onRestart();
        if (liveBean != null) {
            sendOneMsg(getRoutineClientAttach("11", "111"));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (liveBean != null) {
            sendOneMsg(getRoutineClientAttach("11", "000"));
            // Besides the attach, a reminder dialog is shown whenever the anchor leaves the screen
            // with a room loaded.
            showSwitchFrontDialog();
        }
    }

    private TipsDialog switchFrontDialog;//主播切换至后台时的提示

    /**
     * isAnchorLive is always true here. The dialog is built once and only re-shown if it is not
     * already on screen.
     */
    private void showSwitchFrontDialog() {
        if (isAnchorLive()) {
            if (switchFrontDialog == null) {
                switchFrontDialog = new TipsDialog(this);
                switchFrontDialog.setContentFirst(getString(R.string.tips_for_front_switch_live));
            }
            if (switchFrontDialog != null && !switchFrontDialog.isShowing()) {
                switchFrontDialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the handler ends the heartbeat loop. A final heartbeat then flushes any push
        // data still queued; it still reads roomCreateBean and roomId.
        handler.removeCallbacksAndMessages(null);
        if (getReportDataList() != null && getReportDataList().size() > 0) {
            requestHeartBeat();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the loading overlay is visible, back leaves directly with no close request;
            // otherwise it goes through the close dialog. Both branches consume the key.
            if (mBinding.includeRoomLoading.getRoot().getVisibility() == View.VISIBLE) {
                finish();
            } else {
                showCloseDialog();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void enterChatRoomSuccess() {
        requestSimpleReplayData();
    }

    @Override
    protected void liveHasOver(RoomCloseAudienceBean bean) {
        showToast(R.string.toast268);
    }

    @Override
    protected void onLiveOver(RoutineLiveOverAttach msg) {

    }

    @Override
    protected boolean isAnchorLive() {
        return true;
    }


    @Override
    protected void showOrHideView(int pkState) {
        super.showOrHideView(pkState);
        mBinding.ivShowOrHide.setImageResource(wantHideAllView ? R.drawable.ic_live_bottom_hide_on : R.drawable.ic_live_bottom_hide_off);
        mBinding.ivChangeCamera.setVisibility(wantHideAllView ? View.GONE : View.VISIBLE);
        mBinding.ivShare.setVisibility(wantHideAllView ? View.GONE : View.VISIBLE);
        mBinding.ivGiftOrProp.setVisibility(wantHideAllView ? View.GONE : View.VISIBLE);
        mBinding.ivEditNotice.setVisibility(wantHideAllView ? View.GONE : View.VISIBLE);
        mBinding.ivPkCommon.setVisibility(wantHideAllView ? View.GONE : View.VISIBLE);
        if (pkHonorStateBean == null) {
            mBinding.ivAct.setVisibility(View.GONE);
            mBinding.ivPkHonor.setVisibility(View.GONE);
        } else {
            mBinding.ivAct.setVisibility(!pkHonorStateBean.hasHonorPKOpen() && !wantHideAllView ? View.VISIBLE : View.GONE);
            mBinding.ivPkHonor.setVisibility(pkHonorStateBean.hasHonorPKOpen() && !wantHideAllView ? View.VISIBLE : View.GONE);
        }

    }


    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        int id = v.getId();
        if (id == R.id.iv_change_camera) {
            // The assignment runs first, so switchCamera gets the flipped value, for example true
            // becomes false.
            switchCamera(isUseFront = !isUseFront);
        } else if (id == R.id.iv_edit_notice) {
            // Built once with the notice text current at first click, so later notice changes are
            // not reloaded into it. liveBean must already be set.
            if (inputNoticeDialog == null) {
                inputNoticeDialog = new InputNoticeDialog(context);
                inputNoticeDialog.setRoomId(roomId);
                inputNoticeDialog.setInputText(liveBean.getNoticeBean().getContent());
            }
            inputNoticeDialog.show();
        }
    }

    @Override
    protected void refreshView(LiveBean liveBean) {
        super.refreshView(liveBean);

        checkLiveActStarusInfo();
        // A resumed room announces the anchor with the same 11/111 attach that onRestart sends.
        if (roomCreateBean != null && roomCreateBean.isResumeLive() && this.liveBean != null) {
            sendOneMsg(getRoutineClientAttach("11", "111"));
        }
        //开启心跳
        handler.sendEmptyMessageDelayed(6, 15 * 1000);
    }

    protected abstract void switchCamera(boolean isFront);

    protected abstract void stopPushAndPreview();

    /**
     * Queued push-log lines. requestHeartBeat copies them when reporting is on and always clears
     * them, so the returned list must be mutable; null skips the step.
     */
    protected abstract List<String> getReportDataList();

    /**
     * Same contract as getReportDataList, sent under the events key.
     */
    protected abstract List<String> getReportEventList();

    protected abstract void initPreview(FrameLayout local, FrameLayout remote);

    @Override
    protected void refreshHonorPKView(PKHonorStateBean bean) {
        super.refreshHonorPKView(bean);
        // Same visibility rule as showOrHideView, applied to the fresh state; bean must be
        // non-null.
        mBinding.ivAct.setVisibility(!bean.hasHonorPKOpen() && !wantHideAllView ? View.VISIBLE : View.GONE);
        mBinding.ivPkHonor.setVisibility(bean.hasHonorPKOpen() && !wantHideAllView ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 6) {
            // The loop continues only while a user id exists; with none, the screen finishes
            // instead of rescheduling.
            if (!TextUtils.isEmpty(ZhAccount.getInstance().getUserId())) {
                requestHeartBeat();
                handler.sendEmptyMessageDelayed(6, 15 * 1000);
            } else {
                finish();
            }
        }
    }


    private void requestHeartBeat() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("sysType", "android");
        params.put("ownerId", roomCreateBean.getRoomData().getAnchorId());
        params.put("scheduleId", scheduleId);
        // isInPkLoop is 1 only for pkState 1, and isPking is 1 for pkState 2 through 5. For
        // example, pkState 6 sends 0 for both.
        params.put("isInPkLoop", pkState == 1 ? 1 : 0);
        if (pkState == 1) {
            params.put("pkRoomId", pkPoolId);
        }
        params.put("isPking", pkState >= 2 && pkState < 6 ? 1 : 0);
        if (isNeedSendMsgInHeart) {
            isNeedSendMsgInHeart = false;
            params.put("ifPk", -1);
        }
        if (getReportDataList() != null) {
            if (isNeedReportLog) {
                // Copied before clear() so the request body keeps the lines the next step empties.
                params.put("pushInfos", new ArrayList<>(getReportDataList()));
            }
            getReportDataList().clear();
        }
        if (getReportEventList() != null) {
            if (isNeedReportLog) {
                params.put("events", new ArrayList<>(getReportEventList()));
            }
            getReportEventList().clear();
        }
        getHttpData("/ely/liveVideo/heartbeatsListener", params, new ResultCallback<LiveBeatBean>() {
            @Override
            public void onResponse(String code, String msg, LiveBeatBean liveBeatBean) {
                handleHeartBeat(msg, liveBeatBean);
            }

            // Failures are ignored; the next tick still fires because rescheduling happens in
            // handleMessage, not here.
            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    /**
     * Protected so subclasses can extend it, and it needs liveBean to be set. Through getTime it
     * also runs timeOut, so the max-duration check happens once per successful beat.
     */
    protected void handleHeartBeat(String msg, LiveBeatBean liveBeatBean) {
        liveBean.setRoomPopularityCount(liveBeatBean.getRoomPopularityValue());
        liveBean.setGuardRankingList(liveBeatBean.getGuardRankList());
        isNeedReportLog = liveBeatBean.isNeedReportLog();
        mBinding.includeLive.viewGuardRanking.refreshAllView(liveBeatBean.getGuardRankList());
        adapter.setGuardRankingList(liveBeatBean.getGuardRankList());
        sendOneMsg(new GuardRankAttach(liveBean, liveBeatBean.getGuardRankList()));
        mBinding.includeLive.viewTopView.setLiveTime(getTime(liveBeatBean.getLiveTime()));
        mBinding.includeLive.viewTopView.setAudienceNum(String.valueOf(liveBeatBean.getAudienceNum()));
        mBinding.includeLive.viewTopView.setHotRank(liveBeatBean.getHotRank());
        mBinding.includeLive.viewTopView.setHotValue(liveBeatBean.getHotValue());
        // Rebroadcasts the fresh counters to the room as a subType 6 attachment with empty content
        // and no car fields.
        RoutineClientAttach routineClientAttach = new RoutineClientAttach(liveBean);
        routineClientAttach.setSubType("6");
        routineClientAttach.setContent("");
        routineClientAttach.setCarName(null);
        routineClientAttach.setCarUseTips(null);
        routineClientAttach.setCarSvgaUrl(null);
        routineClientAttach.setAudienceNum(String.valueOf(liveBeatBean.getAudienceNum()));
        routineClientAttach.setHotValue(liveBeatBean.getHotValue());
        routineClientAttach.setHotRank(liveBeatBean.getHotRank());
        routineClientAttach.setPopularityRank(liveBeatBean.getPopularityRank());
        routineClientAttach.setPopularityCountStr(liveBeatBean.getPopularityCountStr());
        routineClientAttach.setRoomPopularityCount(liveBeatBean.getRoomPopularityCount());
        routineClientAttach.setRoomPopularityCountStr(liveBeatBean.getRoomPopularityCountStr());
        sendOneMsg(routineClientAttach);
        // Statuses 4 and 2 close with the same code. Status 3 closes only when the response is
        // valid, otherwise it shows the server message as a warning. Status 6 counts toward the
        // interrupt dialog, and any other value does nothing.
        switch (liveBeatBean.getRoomStatus()) {
            case "6":
                hasReceiveInterruptCount++;
                if (hasReceiveInterruptCount > 1) {
                    showInterruptDialog();
                }
                break;
            case "4":
                requestCloseLive("4");
                break;
            case "3":
                if (liveBeatBean.isValid()) {
                    requestCloseLive("3");
                } else {
                    showWarning(msg);
                }
                break;
            case "2":
                requestCloseLive("2");
                break;
        }
    }

    private void showInterruptDialog() {
        // Built once; its cancel button stops all handler work before closing with code 2, so no
        // heartbeat races the close.
        if (interruptDialog == null) {
            interruptDialog = new ConfirmDialog(this);
            interruptDialog.setContentFirst(getString(R.string.dialog_text128));
            interruptDialog.setConfirmText(getString(R.string.text481));
            interruptDialog.setCancelText(getString(R.string.text482));
            interruptDialog.setCancelListener(v -> {
                handler.removeCallbacksAndMessages(null);
                requestCloseLive("2");
            });
        }
        interruptDialog.show();
    }

    private void requestCloseLive(String closeReasonCode) {
        // On success, pushing and the heartbeat message stop, and the over screen gets the room
        // id, the close code and both beans. On error only a toast appears and this screen stays
        // open.
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("closeReason", closeReasonCode);
        getHttpData("/ely/liveVideo/closeVideo", params, new ResultCallback<RoomCloseAnchorBean>() {
            @Override
            public void onResponse(String code, String msg, RoomCloseAnchorBean roomCloseAnchorBean) {
                dismissTips();
                stopPushAndPreview();
                handler.removeMessages(6);
                Bundle bundle = new Bundle();
                bundle.putString("ROOM_ID", roomId);
                bundle.putString("CLOSE_CODE", closeReasonCode);
                bundle.putParcelable("CLOSE_BEAN", roomCloseAnchorBean);
                bundle.putParcelable("ROOM_CREATE_BEAN", roomCreateBean);
                IntentUtil.gotoActivity(context, LiveOverAnchorActivity.class, bundle);
                finish();
            }

            @Override
            public void onError(String errorCode, String msg) {
                dismissTips();
                showToast(msg);
            }
        });
    }

    /**
     * 显示退出房间对话框
     */
    @Override
    protected void showCloseDialog() {
        // Back-key presses route here too, so during these states back is consumed with no effect.
        if (pkState == 4 || pkState == 5) {
            //pk过程中不允许下播
            return;
        }
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this);
            confirmDialog.setContentFirst(getString(R.string.dialog_text108));
            confirmDialog.setConfirmText(getString(R.string.text479));
            confirmDialog.setConfirmListener(v -> {
                // Handler work is cleared before the request so no heartbeat or tip fires while
                // closing.
                handler.removeCallbacksAndMessages(null);
                requestCloseLive("0");
            });
        }
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    private void showWarning(String msg) {
        // A new dialog is built on each call. Confirm stops pushing and finishes without sending a
        // close request.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setCancelable(true);
        dialog.setContentFirst(getString(R.string.text551));
        dialog.setContentSecond(msg);
        dialog.setConfirmListener(v -> {
            stopPushAndPreview();
            finish();
        });
        dialog.show();
    }

    //配置测试上传logConfigKey
    protected void saveLogToServer(String logConfigKey, Object value) {
        // Only runs for debug users per isSaveLog; value must be non-null for toString.
        if (isSaveLog()) {
            Map<String, Object> params = new HashMap<>();
            params.put("configKey", logConfigKey);
            params.put("configValue", value.toString());
            getHttpData("/ely/deseUserConfig/updateConfig", params, new ResultCallback<String>() {
                @Override
                public void onResponse(String code, String msg, String s) {
                    dismissTips();
                }

                @Override
                public void onError(String code, String msg) {
                }
            });
        }
    }

    private TLSystemCommonConfigBean bean;

    //当前用户是否为需要上传测试日志的调试用户
    private boolean isSaveLog() {
        // The config is cached after the first non-null read. If prefs hold none, it is re-read on
        // each call and the answer is false.
        if (bean == null) {
            bean = SPUtil.getObject(this, "TEST_ANCHOR_CODE_DATA", TLSystemCommonConfigBean.class);
        }
        if (bean != null) {
            if (this instanceof LiveAnchorQiNiuActivity) {
                // Picks the getQnDebugUser field for the subclass tested here and getAliDebugUser
                // for any other. A match is a substring check of the login user code within that
                // field.
                return !TextUtils.isEmpty(bean.getQnDebugUser()) && bean.getQnDebugUser().contains(ZhAccount.getInstance().getLoginUserBean().getUserCode());
            } else {
                return !TextUtils.isEmpty(bean.getAliDebugUser()) && bean.getAliDebugUser().contains(ZhAccount.getInstance().getLoginUserBean().getUserCode());
            }
        }
        return false;
    }

    private TipsDialog tipsdialog;//直播剩余时长提示

    /**
     * Called from every heartbeat through getTime, with liveTime in whole minutes. Tips are
     * consumed from the head of the list, so it must be ordered by descending tip time, and each
     * tip is shown at most once and then removed; a head tip already passed by the next one is
     * dropped without showing. Example: liveMaxTime 120 at minute 106 gives 14
     * remaining; with head 15 and next 10, 14 <= 15 and 14 > 10, so the 15-minute tip shows and is
     * dropped.
     */
    private void timeOut(int liveTime) {
        int remainingTime = liveMaxTime - liveTime;
        // At or past the limit, handler work stops and the room closes with code 4. For example,
        // liveMaxTime 120 at minute 125 gives -5.
        if (remainingTime <= 0) {
            handler.removeCallbacksAndMessages(null);
            requestCloseLive("4");
        } else if (liveMaxTimeTips != null && !liveMaxTimeTips.isEmpty()) {
            //剩余时间落在当前提示点与下一个提示点之间时提示
            LiveMaxTips currentTip = liveMaxTimeTips.get(0);
            // The last remaining tip is compared against a default-constructed one.
            LiveMaxTips nextTip = liveMaxTimeTips.size() > 1 ? liveMaxTimeTips.get(1) : new LiveMaxTips();

            LogUtil.e("currentTip=" + currentTip.getTipTime() + ",nextTip=" + nextTip.getTipTime() + ",remainingTime=" + remainingTime);
            if (remainingTime <= currentTip.getTipTime() && remainingTime > nextTip.getTipTime()) {
                if (currentTip.getTipType() == 2) {
                    ConfirmDialog dialog = new ConfirmDialog(this);
                    dialog.setContentFirst(getString(R.string.live_toast_hint, currentTip.getTipTime()));
                    dialog.setContentSecond(getString(R.string.live_end_tips));
                    dialog.setConfirmText(getString(R.string.text479));
                    dialog.setConfirmListener(v -> {
                        handler.removeCallbacksAndMessages(null);
                        requestCloseLive("0");
                    });
                    dialog.show();
                } else {
                    // A previous tips dialog is dismissed first, so only one is on screen.
                    if (tipsdialog != null) {
                        tipsdialog.dismiss();
                    }
                    tipsdialog = new TipsDialog(this);
                    tipsdialog.setContentFirst(getString(R.string.live_toast_hint, currentTip.getTipTime()));
                    tipsdialog.setContentSecond(getString(R.string.live_end_tips));
                    tipsdialog.show();
                }
                liveMaxTimeTips.remove(0);
            } else if (remainingTime <= nextTip.getTipTime()) {
                liveMaxTimeTips.remove(0);
            }
        }
    }

    /**
     * liveTime is in seconds; its whole minutes drive timeOut before formatting. Under 60 seconds
     * the label reads 0 minutes, under an hour minutes only. For example, 3725 gives hour 1 and
     * minuteOfHour (3725 - 3600) / 60 = 2, while timeOut receives 62.
     */
    private String getTime(int liveTime) {
        int minute = liveTime / 60;
        timeOut(minute);
        if (liveTime < 10) {
            return "0" + getString(R.string.live_minute);
        } else if (liveTime < 60) {
            return "0" + getString(R.string.live_minute);
        } else if (liveTime < 60 * 60) {
            return minute + getString(R.string.live_minute);
        } else {
            int hour = liveTime / 3600;
            int minuteOfHour = (liveTime - (3600 * hour)) / 60;
            return hour + getString(R.string.live_hour) + minuteOfHour + getString(R.string.live_minute);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_live_anchor;
    }

}
