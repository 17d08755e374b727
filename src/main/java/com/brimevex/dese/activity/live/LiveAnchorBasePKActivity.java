/*
 * Adds the anchor side of video PK matches to a live-room activity. Server PK lifecycle and event
 * messages drive the invite, target-list and pool-tips dialogs and the waiting view. Clicks run a
 * chain of HTTP requests: requestPKPoolState, then either the pool tips dialog or
 * requestHonorPKState and the target list, from which a PK is sent or the match pool is joined.
 * Give-up and close outcomes return as EventBus events and are replayed as local PK_PUNISH_START
 * or PK_CLOSE messages through onServerPKLifeMsg. The handlers share the inherited pkState,
 * pkPoolId and scheduleId. Event-bus registration in initViews is undone in onDestroy.
 */
package com.brimevex.dese.activity.live;

import android.app.Dialog;
import android.os.Message;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.databinding.ActivityLiveAnchorBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.pk.PKInviteDialog;
import com.brimevex.dese.dialog.pk.PKPoolTipsDialog;
import com.brimevex.dese.dialog.pk.PKTargetListDialog;
import com.brimevex.dese.event.EventPKClose;
import com.brimevex.dese.event.EventPKGiveUp;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.NetworkUtil;
import com.brimevex.http.bean.live.LiveBeatBean;
import com.brimevex.http.bean.pk.PKGiveUpResultBean;
import com.brimevex.http.bean.pk.PKHonorStateBean;
import com.brimevex.http.bean.pk.PKPoolResultBean;
import com.brimevex.http.bean.pk.PKStateInfo;
import com.brimevex.http.bean.pk.PKTargetBean;
import com.brimevex.http.util.ResultCallback;
import com.brimevex.im.attach.ServerPKAttach;
import com.brimevex.im.attach.ServerPKStartAttach;
import com.brimevex.im.constant.PKState;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间主播、PK、基类
 *
 */
public abstract class LiveAnchorBasePKActivity extends LiveAnchorBaseActivity {

    /**
     * Used only by the postDelayed call in the refused or timed-out branch, so the refusal image
     * ivRefuse stays visible for 2000 ms.
     */
    private static final int POOL_ACCEPT_DELAY = 2000;// 被拒绝提示，隐藏延迟时间

    /**
     * Set to true by handleMessage on message 11 and reset to false at PK_CONNECT_START; it is
     * protected, so subclasses can read it.
     */
    protected boolean isMyselfOffline;

    /**
     * Set when the PK_OPPONENT_TIME_OUT_CLOSE event arrives and cleared at PK_CONNECT_START; in
     * pkState 4, showCloseDialog uses it to choose advance punishment instead of giving up.
     */
    private boolean isOpponentOffline;

    /**
     * Each dialog is created the first time it is needed and then reused; null means it was never
     * created, which is why every dismissal is guarded by a null check.
     */
    private PKTargetListDialog pkTargetListDialog;

    private PKPoolTipsDialog pkPoolTipsDialog;

    /**
     * Kept after dismissal so that onViewClick can reopen the same invite while pkState is 2.
     */
    private PKInviteDialog pkInviteDialog;

    @Override
    protected void initViews() {
        super.initViews();

        // Pairs with the unregister call in onDestroy; without this registration the two
        // @Subscribe handlers below never receive EventPKGiveUp or EventPKClose.
        EventBusUtil.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBusUtil.getInstance().unregister(this);

        // If the room is still in state 1, which requestEnterPool sets after joining the pool, a
        // leave request with ifJoin 0 is sent while the activity is destroyed.
        if (pkState == 1) {
            requestExitPool();
        }
    }

    /**
     * 音视频PK生命周期消息
     */
    @Override
    protected void onServerPKLifeMsg(ServerPKAttach pkAttach) {
        // Audio-only rooms ignore PK lifecycle messages entirely, and the base class does not see
        // them either.
        if (!isVideoLive) {
            return;
        }

        // Messages that PKState.isLegalState rejects for the current pkState are dropped before
        // super runs, so neither the base class nor the switch below reacts to them.
        if (!PKState.isLegalState(pkState, pkAttach.getSubType())) {
            return;
        }

        // super runs first, so reads of pkState below, such as the punishment check, see the value
        // after the base class has handled this message.
        super.onServerPKLifeMsg(pkAttach);
        switch (pkAttach.getSubType()) {
            case "PK_REQUEST":// 我请求别人
            case "PK_SELF_REQUEST":// 重连时，我请求别人
            case "PK_USER_REQUEST":// 别人请求我
            case "PK_POOL_REQUEST":// 同时PK池子发起PK请求
                // Any request, whether sent, received, resent on reconnect or from the pool,
                // replaces the waiting view and the list and pool dialogs with the single invite
                // dialog.
                mBinding.clWait.setVisibility(View.GONE);

                if (pkTargetListDialog != null) {
                    pkTargetListDialog.dismiss();
                }

                if (pkPoolTipsDialog != null) {
                    pkPoolTipsDialog.dismiss();
                }

                // Listeners are attached only once, at creation: minimizing brings back the
                // waiting view clWait, and accept-and-close sends /ely/pk/close through
                // requestClosePK.
                if (pkInviteDialog == null) {
                    pkInviteDialog = new PKInviteDialog(this);
                    pkInviteDialog.setOnMinimizeClickListener(v -> mBinding.clWait.setVisibility(View.VISIBLE));

                    pkInviteDialog.setOnAcceptAndCloseListener(v -> requestClosePK());
                }

                // The dialog is refreshed on every request message before show: the punishment
                // flag is set from pkState 5, accept counts as already clicked only for
                // PK_SELF_REQUEST, and then the room and opponent data are set.
                pkInviteDialog.setIsInPunish(pkState == 5);
                pkInviteDialog.setHasClickAccept(pkAttach.getSubType().equals("PK_SELF_REQUEST"));
                pkInviteDialog.setBaseData(roomId, pkAttach);
                pkInviteDialog.setUserBean(pkAttach.getPKOpponentInfo());
                pkInviteDialog.show();
                break;
            case "PK_ACCEPT_TIME_OUT":// 被请求的用户，响应超时
                if (pkInviteDialog != null) {
                    pkInviteDialog.dismiss();
                }
                break;
            case "PK_OPPONENT_REFUSE":// 请求的用户，被拒绝
            case "PK_OPPONENT_ACCEPT_TIME_OUT":// 请求的用户，被超时未应答
                // On the requesting side the waiting view is hidden, the refusal image and a toast
                // are shown, and the image is hidden again after POOL_ACCEPT_DELAY.
                mBinding.clWait.setVisibility(View.GONE);
                mBinding.ivRefuse.setVisibility(View.VISIBLE);
                showToast(R.string.toast281);

                if (pkInviteDialog != null) {
                    pkInviteDialog.dismiss();
                }

                postHandler.postDelayed(() -> mBinding.ivRefuse.setVisibility(View.GONE), POOL_ACCEPT_DELAY);
                break;
            case "PK_CONNECT_START":// 开始进行音视频连接
                // A new connection clears both offline flags, so an earlier disconnect cannot make
                // showCloseDialog offer advance punishment for this PK.
                isMyselfOffline = false;
                isOpponentOffline = false;
                mBinding.clWait.setVisibility(View.GONE);

                if (pkTargetListDialog != null) {
                    pkTargetListDialog.dismiss();
                }

                if (pkPoolTipsDialog != null) {
                    pkPoolTipsDialog.dismiss();
                }

                if (pkInviteDialog != null) {
                    pkInviteDialog.dismiss();
                }
                break;
            case "PK_START":// 连接成功，PK开始
                // Only first-time starts are counted; reconnects report nothing. PK types 0, 1 and
                // 2 map to the data types pkNormal, pkPool and pkHonour; any other type sends no
                // statistic.
                if (!((ServerPKStartAttach) pkAttach).isReconnect()) {
                    switch (pkAttach.getPKType()) {
                        case 0:
                            reportPKStatistics("pkNormal", "connectOk");
                            break;
                        case 1:
                            reportPKStatistics("pkPool", "connectOk");
                            break;
                        case 2:
                            reportPKStatistics("pkHonour", "connectOk");
                            break;
                    }
                }
                break;
            case "PK_CONNECT_SLEF_TIMEOUT":// 我超时，关闭PK
            case "PK_CONNECT_OPPONENT_TIMEOUT":// 对方超时，关闭PK
            case "PK_CLOSE":// PK已关闭
                // The inherited flag is set for each of the three closing subtypes.
                isNeedSendMsgInHeart = true;
                break;
        }
    }

    /**
     * 音视频PK事件消息
     */
    @Override
    protected void onServerPKEventMsg(ServerPKAttach pkAttach) {
        // Unlike onServerPKLifeMsg, super runs before the video check and there is no legality
        // check, so the base class also handles events for audio rooms.
        super.onServerPKEventMsg(pkAttach);
        if (!isVideoLive) {
            return;
        }

        // Each subtype is first mapped to a number from 0 to 14, and unknown subtypes keep -1;
        // only 4, 5 and 10 are acted on below, and every other value has no effect here.
        int eventType = -1;
        switch (pkAttach.getSubType()) {
            case "PK_COUNT_DOWN":// PK结束倒计时
                eventType = 0;
                break;
            case "PK_MATCHING_START":// 开始匹配
                eventType = 1;
                break;
            case "PK_SIGN":// 签到
                eventType = 2;
                break;
            case "PK_MATCHING_FAIL":// 匹配失败
                eventType = 3;
                break;
            case "PK_OPPONENT_ACCEPT":// 同意应答
                eventType = 4;
                break;
            case "PK_SELF_ACCEPT":// 自己应答
                eventType = 5;
                break;
            case "PK_VALUE":// 增加pk值
                eventType = 6;
                break;
            case "PK_STATUS":// 主播对战状态
                eventType = 7;
                break;
            case "PK_OPPONENT_RECONNECT":// 对方重连
                eventType = 8;
                break;
            case "PK_OPPONENT_OFF_LINE":// 对方掉线
                eventType = 9;
                break;
            case "PK_OPPONENT_TIME_OUT_CLOSE":// 对方超时，关闭
                eventType = 10;
                break;
            case "PK_CLOSE_OPPONENT_VOICE":// 禁用对方声音
                eventType = 11;
                break;
            case "PK_OPEN_OPPONENT_VOICE":// 启用对方声音
                eventType = 12;
                break;
            case "PK_CLOSE_MY_VOICE":// 禁用自己声音
                eventType = 13;
                break;
            case "PK_OPEN_MY_VOICE":// 启用自己声音
                eventType = 14;
                break;
        }

        switch (eventType) {
            case 5:// 自己应答
            case 4:// 同意应答
                // When either side accepts, the waiting view and the list and pool dialogs are
                // cleared; the invite dialog stays until PK_CONNECT_START dismisses it.
                mBinding.clWait.setVisibility(View.GONE);

                if (pkTargetListDialog != null) {
                    pkTargetListDialog.dismiss();
                }

                if (pkPoolTipsDialog != null) {
                    pkPoolTipsDialog.dismiss();
                }
                break;
            case 10:// 对方PK超时，对面掉线
                // Only recorded here; showCloseDialog reads it later.
                isOpponentOffline = true;
                break;
        }
    }

    @Override
    protected void recoverPKPoolState(PKStateInfo pkState) {
        // The parameter shadows the pkState field, so pkState here is the PKStateInfo. For video
        // rooms the waiting view is shown and the pool id is copied from it.
        super.recoverPKPoolState(pkState);
        if (!isVideoLive) {
            return;
        }

        mBinding.clWait.setVisibility(View.VISIBLE);

        pkPoolId = pkState.getPKPoolId();
    }

    /**
     * 设置连屏，显示状态
     */
    protected void setRemoteVisible(int visibility) {
        // Hiding the remote view clears the local view's ratio so it fills its constraints; any
        // other visibility constrains the local view to 9:16.
        mBinding.flRemote.setVisibility(visibility);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.flLocal.getLayoutParams();
        params.dimensionRatio = visibility == View.GONE ? "" : "9:16";
        mBinding.flLocal.setLayoutParams(params);
    }

    /**
     * PK 推流成功后，上报
     */
    protected void reportPublishSuccess() {
        // Reports the PK push for this roomId and scheduleId to /ely/pk/pkPushOk. A success
        // response is ignored, and only errors surface, as a toast.
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("scheduleId", scheduleId);
        getHttpData("/ely/pk/pkPushOk", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String response) {
            }
        });
    }

    /**
     * PK 音视频准备完成后，上报
     */
    protected void reportRTCSuccess() {
        // Same shape as reportPublishSuccess, but it reports the finished audio and video setup to
        // /ely/pk/roomConnectOk.
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("scheduleId", scheduleId);
        getHttpData("/ely/pk/roomConnectOk", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String response) {
            }
        });
    }

    /**
     * 放弃，或者提前惩罚时
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventPKGiveUp event) {
        if (event == null) {
            return;
        }

        // The give-up outcome is replayed as a local PK_PUNISH_START carrying the punish time,
        // then as a PK_CLOSE unless the event is in punishment. Both go through onServerPKLifeMsg,
        // so they pass the same video and legality checks as server messages.
        ServerPKAttach pkAttach = new ServerPKAttach("PK_PUNISH_START");
        pkAttach.setReconnectPunishTime(event.getPunishTime());
        onServerPKLifeMsg(pkAttach);

        // 非惩罚，就关闭
        if (!event.isInPunish()) {
            pkAttach = new ServerPKAttach("PK_CLOSE");
            onServerPKLifeMsg(pkAttach);
        }
    }

    /**
     * 关闭 PK时
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventPKClose event) {
        if (event == null) {
            return;
        }

        // requestIsPKing posts EventPKClose when the server reports state 0 or 6, and it becomes a
        // local PK_CLOSE here.
        ServerPKAttach pkAttach = new ServerPKAttach("PK_CLOSE");
        onServerPKLifeMsg(pkAttach);
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // The PK tab and the waiting view share one guard chain: audio rooms get a toast, a
        // running PK ignores the click, pkState 2 with an existing invite reopens it, and
        // otherwise the pool status is queried.
        switch (v.getId()) {
            case R.id.iv_pk_common:// PK tab
            case R.id.cl_wait:// 匹配tab
                if (!isVideoLive) {
                    showToast(R.string.toast279);
                    return;
                }

                if (PKState.isPKing(pkState)) {
                    return;
                }

                if (pkState == 2 && pkInviteDialog != null) {
                    pkInviteDialog.show();
                    return;
                }

                requestPKPoolState();
                break;
            case R.id.iv_pk_honor:// 荣耀池
                showPkHonorDialog();
                break;
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Message 10 moves pkState from 2 to 6 and leaves every other state untouched.
            case 10:
                if (pkState == 2) {
                    pkState = 6;
                }
                break;
            case 11:
                // The flag is set even without a network; in that case the method returns before
                // sending any local message.
                isMyselfOffline = true;// 自己掉线

                if (!NetworkUtil.isAble(this)) {
                    return;
                }

                // With a network available, state 4 sends PK_PUNISH_START and then falls through,
                // with no break, into the PK_CLOSE that states 3 and 5 send; other states send
                // nothing.
                switch (pkState) {
                    case 4:// 先补发惩罚开始，再关闭，为自动放弃
                        onServerPKLifeMsg(new ServerPKAttach("PK_PUNISH_START"));
                    case 3:
                    case 5:// 补发关闭，为自动放弃
                        onServerPKLifeMsg(new ServerPKAttach("PK_CLOSE"));
                        break;
                }
                break;
        }
    }

    @Override
    protected void handleHeartBeat(String userId, LiveBeatBean beatBean) {
        super.handleHeartBeat(userId, beatBean);
        // 匹配状态
        if (pkState == 1 && !beatBean.isInPKPool()) {
            pkState = 0;

            mBinding.clWait.setVisibility(View.GONE);

            if (pkPoolTipsDialog != null) {
                pkPoolTipsDialog.dismiss();
            }
        }

        // 对方是否掉线，是否显示
        mBinding.includeLive.viewPk.setOfflineTipsVisibility(beatBean.isOpponentOffline() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void showCloseDialog() {
        // After super, a PK confirm dialog is built but shown only in states 4 and 5; in any other
        // state it is discarded.
        super.showCloseDialog();
        ConfirmDialog dialog = new ConfirmDialog(this);
        switch (pkState) {
            case 4:
                // In state 4, confirming sends /ely/pk/closePk if the opponent timed out, and
                // /ely/pk/giveUp otherwise.
                if (isOpponentOffline) {// 对方断连，提前惩罚
                    dialog.setContentFirst(getString(R.string.dialog_text127));
                    dialog.setConfirmText(getString(R.string.text2094));
                    dialog.setConfirmListener(v -> requestAdvancePunish());
                } else {// 放弃
                    dialog.setContentFirst(getString(R.string.dialog_text125));
                    dialog.setConfirmText(getString(R.string.text249));
                    dialog.setConfirmListener(v -> requestGiveUp());
                }
                dialog.show();
                break;
            case 5:// 惩罚中

                dialog.setContentFirst(getString(R.string.dialog_text126));
                dialog.setConfirmText(getString(R.string.text2100));
                // In state 5, confirming first asks the server for the PK status instead of
                // closing directly.
                dialog.setConfirmListener(v -> requestIsPKing());
                dialog.show();
                break;
        }
    }

    /**
     * 检测用户的 pk匹配池 状态
     */
    private void requestPKPoolState() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        getHttpData("/ely/pk/ifJoinPool", params, "ifJoinPool", new ResultCallback<Integer>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, Integer response) {
                // Only a response of 1 shows the pool tips dialog; any other value moves on to the
                // honour-state check and the target list.
                if (response == 1) {// 1已经加入匹配池
                    if (pkPoolTipsDialog == null) {
                        pkPoolTipsDialog = new PKPoolTipsDialog(context);
                        pkPoolTipsDialog.setOnExitPoolClickListener(v -> {
                            reportPKStatistics("pkPool", "cancelPool");
                            requestExitPool();
                        });

                        pkPoolTipsDialog.setOnMinimizeClickListener(v -> mBinding.clWait.setVisibility(View.VISIBLE));
                    }

                    // Dismissed before show, so the reused dialog is shown again from a closed
                    // state.
                    pkPoolTipsDialog.dismiss();
                    pkPoolTipsDialog.show();
                } else {
                    requestHonorPKState();
                }
            }
        });
    }

    /**
     * 获取 荣耀池状态
     */
    private void requestHonorPKState() {
        Map<String, Object> params = new HashMap<>();
        params.put("anchorId", liveBean.getRoomData().getAnchorId());
        getHttpData("/ely/pk/pkInfo", params, new ResultCallback<PKHonorStateBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, PKHonorStateBean pkHonourBean) {
                // The bean is kept in the inherited field; canPK() then decides between the target
                // list and a toast.
                pkHonorStateBean = pkHonourBean;
                if (pkHonorStateBean.canPK()) {
                    if (pkTargetListDialog == null) {
                        pkTargetListDialog = new PKTargetListDialog(context, roomId);
                        pkTargetListDialog.setOnPKClickListener((honorPK, pkTargetBean) -> {
                            reportPKStatistics("pkNormal", "send");
                            requestStartPK(pkTargetBean);
                        });

                        pkTargetListDialog.setOnPoolClickListener(v -> {
                            reportPKStatistics("pkPool", "join");
                            requestEnterPool();
                        });
                    }

                    // The launching intent must carry extras holding LINE_CODE and SDK_TYPE; both
                    // are handed to the list dialog on each show.
                    String lineCode = getIntent().getExtras().getString("LINE_CODE");
                    String sdkType = getIntent().getExtras().getString("SDK_TYPE");
                    pkTargetListDialog.setRequestData(lineCode, sdkType);

                    pkTargetListDialog.show();
                } else {
                    showToast(R.string.toast280);
                }
            }
        });
    }

    /**
     * 发起 PK
     */
    private void requestStartPK(PKTargetBean pkTargetBean) {
        // Sends the invite to the target's room and user. The scheduleId returned in the success
        // callback is not stored here.
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("toRoomId", pkTargetBean.getRoomId());
        params.put("toUserId", pkTargetBean.getUser().getUserId());
        getHttpData("/ely/pk/send", params, "scheduleId", new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String scheduleId) {
            }
        });
    }

    /**
     * 加入匹配池
     */
    private void requestEnterPool() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        // Joining uses ifJoin 1; requestExitPool calls the same endpoint with 0.
        params.put("ifJoin", 1);
        getHttpData("/ely/pk/joinPool", params, new ResultCallback<PKPoolResultBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, PKPoolResultBean pkPoolResultBean) {
                pkPoolId = pkPoolResultBean.getPKPoolId();
                // The state becomes 1 only from 0 or 6. If it has moved elsewhere meanwhile, the
                // pool id is still stored but no dialog is shown.
                if (pkState == 0 || pkState == 6) {
                    pkState = 1;

                    if (pkPoolTipsDialog == null) {
                        pkPoolTipsDialog = new PKPoolTipsDialog(context);
                        pkPoolTipsDialog.setOnExitPoolClickListener(v -> {
                            reportPKStatistics("pkPool", "cancelPool");
                            requestExitPool();
                        });

                        pkPoolTipsDialog.setOnMinimizeClickListener(v -> mBinding.clWait.setVisibility(View.VISIBLE));
                    }

                    pkPoolTipsDialog.show();
                }
            }
        });
    }

    /**
     * 退出匹配池
     */
    private void requestExitPool() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("ifJoin", 0);
        getHttpData("/ely/pk/joinPool", params, new ResultCallback<PKPoolResultBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, PKPoolResultBean pkPoolResultBean) {
                pkPoolId = pkPoolResultBean.getPKPoolId();
                // Leaving always sets state 6, whatever the previous state, which lets onViewClick
                // and requestEnterPool start a new round.
                pkState = 6;
                mBinding.clWait.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 放弃
     */
    private void requestGiveUp() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("scheduleId", scheduleId);
        getHttpData("/ely/pk/giveUp", params, "result", new ResultCallback<PKGiveUpResultBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, PKGiveUpResultBean resultBean) {
                // An event is posted only when isFail() is true. If hasClose() is true the
                // no-argument event is posted; otherwise the event is built from
                // getCountDownSeconds().
                if (resultBean.isFail()) {
                    EventBusUtil.getInstance().post(resultBean.hasClose() ? new EventPKGiveUp() : new EventPKGiveUp(resultBean.getCountDownSeconds()));
                }
            }
        });
    }

    /**
     * 提前惩罚
     */
    private void requestAdvancePunish() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("scheduleId", scheduleId);
        getHttpData("/ely/pk/closePk", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            // The success response is ignored; only errors are shown.
            @Override
            public void onResponse(String code, String msg, String punishTime) {
            }
        });
    }

    /**
     * 确认 是否PK中
     */
    private void requestIsPKing() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("anchorId", ZhAccount.getInstance().getUserId());
        getHttpData("/ely/pk/getPkStatusInfo", params, "pkStatusInfo", new ResultCallback<PKStateInfo>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, PKStateInfo pkStateInfo) {
                // Server state 0 or 6 leads to a local close through EventPKClose. Any other state
                // sends /ely/pk/close so the server ends the PK.
                if (PKState.getPKState(pkStateInfo) == 0 || PKState.getPKState(pkStateInfo) == 6) {
                    EventBusUtil.getInstance().post(new EventPKClose());
                } else {
                    requestClosePK();
                }
            }
        });
    }

    /**
     * 关闭PK
     */
    private void requestClosePK() {
        // Called from the invite dialog's accept-and-close listener and from requestIsPKing.
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("scheduleId", scheduleId);
        getHttpData("/ely/pk/close", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String response) {
            }
        });
    }

    /**
     * 统计点击事件
     */
    private void reportPKStatistics(String dataType, String statCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("amount", 1);
        params.put("dataType", dataType);
        params.put("statCode", statCode);
        // Before any PK sets scheduleId the id is reported as "none". Both callbacks are empty, so
        // statistics failures never show a toast.
        params.put("dataId", scheduleId == null ? "none" : scheduleId);
        getHttpData("/ely/tfDataStat/add", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
            }

            @Override
            public void onResponse(String code, String msg, String response) {
            }
        });
    }
}
