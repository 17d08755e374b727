/*
 * Hosts the audience side of a live room: sets up the player preview, a timed free-preview
 * countdown, a purchase flow, the double-tap "praise" gesture, the horn/chat input and vertical
 * swipes that switch to the previous or next room. Server and client IM messages arrive through
 * overridden hooks of the PK base activity, which update the PK banner, resize the video area and
 * route to the live-over screen. A repeating 15-minute heartbeat runs from initViews until
 * onDestroy. Watch time is counted in onPause, stored through CommonUtil, reset on room entry and
 * uploaded in initViews and onDestroy. Subclasses supply the actual player through the abstract
 * preview, play, pause, replay and scale methods.
 */
package com.brimevex.dese.activity.live;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.constant.GuideKey;
import com.brimevex.dese.databinding.ActivityLiveAudienceBinding;
import com.brimevex.dese.databinding.IncludeLiveBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.FansGroupJoinFragment;
import com.brimevex.dese.dialog.InputHornDialog;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.dialog.live.BuyLiveDialog;
import com.brimevex.dese.dialog.live.LivePresentDialog;
import com.brimevex.dese.event.EventAuthSuccess;
import com.brimevex.dese.event.EventPKClose;
import com.brimevex.dese.event.EventPKGiveUp;
import com.brimevex.dese.event.EventRechargeSuccess;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.LiveCheckMutedHttpUtils;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.brimevex.dese.wordfilter.SensitiveWordFilter;
import com.brimevex.dese.wordfilter.SensitiveWordRequestUtils;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.BuyReplayResultBean;
import com.brimevex.http.bean.RoomCloseAudienceBean;
import com.brimevex.http.bean.RoomSimpleBean;
import com.brimevex.http.bean.SendHornResultBean;
import com.brimevex.http.bean.live.LiveBean;
import com.brimevex.http.util.ResultCallback;
import com.brimevex.im.attach.PraiseAttach;
import com.brimevex.im.attach.RoutineClientAttach;
import com.brimevex.im.attach.RoutineLiveOverAttach;
import com.brimevex.im.attach.ServerPKAttach;
import com.brimevex.im.constant.PKState;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

public abstract class LiveAudienceBaseActivity extends LiveBasePKActivity<ActivityLiveAudienceBinding> {
    /**
     * Reposts itself through audienceHeartbeat after each run, so the access report and the next
     * scheduling repeat every MIN_15 until onDestroy removes it from the top view's queue.
     */
    private final Runnable MIN_15_RUN = () -> {
        liveRoomAccess(ROOM_ACCESS_HEARTBEAT);
        audienceHeartbeat();
    };
    /**
     * Start of the current counting span in milliseconds; onPause adds the seconds since this
     * moment to the stored watch time and then moves it forward.
     */
    public long enterTime;//观众进入直播间
    public boolean isUpLoadLogCat; //直播后台配置 是否上传直播相关日志
    /**
     * Counts handler ticks of message 7; the countdown ends once it reaches 100.
     */
    private int currentProgress; //进度 1~100
    /**
     * Delay between ticks in milliseconds, set in initViews so that 100 ticks span the configured
     * preview time.
     */
    private int refreshInterval; //刷新间隔 默认15秒分100份
    /**
     * Nothing in this class assigns it, so initViews always reads the watermark drawable.
     */
    private boolean isAudienceMark = true; //观众自己观察,点此控制是否打开观众水印
    private ConfirmDialog verifyDialog;
    private BuyLiveDialog buyLiveDialog;
    /**
     * Guards requestBuyLive against a second request while one is pending; both callbacks clear
     * it.
     */
    private boolean isBuying;
    /**
     * 1 after a first tap that opens a double-tap window, 0 otherwise.
     */
    private int clickPraiseCount;
    /**
     * Time of the tap that opened the current 500 ms double-tap window.
     */
    private long doubleClickPraiseTime;
    /**
     * Time of the last double tap that got past the 1000 ms throttle.
     */
    private long lastClickPraiseTime;
    /**
     * Set once the "7" client message has gone out, so it is sent at most once per activity.
     */
    private boolean hasClickPraise;
    private LivePresentDialog presentDialog;
    /**
     * Keeps onLiveOver from opening the end screen more than once.
     */
    private boolean isLiveClose;
    private GifDrawable audienceMarkGifDrawable;
    /**
     * 15 * 60 * 1000 = 900000 ms between heartbeats.
     */
    private long MIN_15 = 15 * 60 * 1000;

    @Override
    protected ActivityLiveAudienceBinding setViewBinding(ViewGroup rootView) {
        return ActivityLiveAudienceBinding.inflate(getLayoutInflater(),rootView,true);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The "liveErr" switch arrives asynchronously; until onResponse runs isUpLoadLogCat keeps
        // its default false, and errors leave it unchanged.
        getLogCatOnOff("liveErr", new ResultCallback<Boolean>() {
            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onResponse(String code, String msg, Boolean data) {
                isUpLoadLogCat = data;
            }
        });

        //截图防录屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // The subclass's player view fills rlContent; the PK handlers later resize rlContent
        // itself, not this view.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mBinding.rlContent.addView(getPreview(), layoutParams);
        int previewTime = SPUtil.getInt(this, "PREVIEW_TIME", 15); // 15s
        // With the default of 15 seconds: 15 * 1000 / 100 = 150 ms per tick, so 100 ticks take 15
        // s.
        refreshInterval = (previewTime * 1000) / 100; //15000/100 =>150

        mBinding.includeLive.viewTopView.setCloseClickListener(v -> finish());

        mBinding.includeLive.truthDareQueueView.setIv_truth_dare(mBinding.ivAct);

        mBinding.viewChangeLive.setOnTouchListener(new UpDownSlideListener());
        //提交观看时长
        if (CommonUtil.getWatchTime(this) > 0) {
            requestSubmitTime(CommonUtil.getWatchTime(this));
            CommonUtil.setWatchTime(this, 0);
        }

        if (isAudienceMark) {
            // The watermark GIF starts stopped; showOrHideView starts it only while the other
            // controls are hidden.
            audienceMarkGifDrawable = (GifDrawable) mBinding.gifLiveAudienceMark.getDrawable();
            if (null != audienceMarkGifDrawable)
                audienceMarkGifDrawable.stop();
        }

        giftPopup.setOnUserSmallHornListener(v -> showSmallHornDialog());

        // 观众心跳开始
        audienceHeartbeat();
    }

    private void audienceHeartbeat() {
        mBinding.includeLive.viewTopView.postDelayed(MIN_15_RUN, MIN_15);
    }

    @Override
    protected void onDestroy() {
        // The heartbeat is removed first so MIN_15_RUN cannot repost itself after the activity is
        // torn down.
        mBinding.includeLive.viewTopView.removeCallbacks(MIN_15_RUN);
        if (CommonUtil.getWatchTime(this) > 0) {
            // Uploads the seconds that onPause added to the stored total; requestSubmitTime clears
            // the stored value before the request.
            requestSubmitTime(CommonUtil.getWatchTime(this));
        }
        // Drops pending preview ticks (7), the delayed gift dialog (8) and any other queued
        // messages.
        handler.removeCallbacksAndMessages(null);
        if (buyLiveDialog != null) {
            buyLiveDialog.dismiss();
        }
        if (verifyDialog != null) {
            verifyDialog.dismiss();
        }
        recycleaudienceMarkDrawable();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventRechargeSuccess event) {
        if (event == null) {
            return;
        }
        if (giftPopup != null && giftPopup.isShowing()) {
            // Refreshes the balance in an open gift popup after a recharge elsewhere.
            giftPopup.getMoneyUseable();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAuthSuccess event) {
        if (event == null) {
            return;
        }
        if(liveBean != null){
            // Marks the user verified so the next showSmallHornDialog call skips the verification
            // dialog.
            liveBean.getUserBean().setHasVerify(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventPKGiveUp event) {
        if (event == null) {
            return;
        }
        // Builds a local PK_PUNISH_START carrying the punishment time and feeds it through the
        // normal lifecycle handler, so it passes the same state check as a server message.
        ServerPKAttach attach = new ServerPKAttach("PK_PUNISH_START");
        attach.setReconnectPunishTime(event.getPunishTime());
        onServerPKLifeMsg(attach);
        // When the punishment phase is not in effect, a PK_CLOSE follows at once to drop the PK
        // layout.
        if (!event.isInPunish()) {
            //关闭PK状态
            ServerPKAttach attachClose = new ServerPKAttach("PK_CLOSE");
            onServerPKLifeMsg(attachClose);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventPKClose event) {
        if (event == null) {
            return;
        }
        //关闭PK状态
        ServerPKAttach attachClose = new ServerPKAttach("PK_CLOSE");
        onServerPKLifeMsg(attachClose);
    }

    @Override
    protected void enterChatRoomSuccess() {
        //获取简略回放信息
        requestSimpleReplayData();
        //记录进入直播间时间
        enterTime = System.currentTimeMillis();
        // 清空本地时间
        CommonUtil.setWatchTime(this, 0);
    }

    @Override
    protected void liveHasOver(RoomCloseAudienceBean roomCloseBean) {
        // Hides the loading overlay before handing the close data to the end screen and finishing.
        mBinding.includeRoomLoading.getRoot().setVisibility(View.GONE);
        //跳转到结束界面
        Bundle bundle = new Bundle();
        bundle.putString("ROOM_ID", roomId);
        // Empty reason here; the end screen receives the close data in CLOSE_BEAN instead.
        bundle.putString("CLOSE_REASON", "");
        bundle.putParcelable("CLOSE_BEAN", roomCloseBean);
        Intent intent = new Intent(this, LiveOverAudienceActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onClientMsg(RoutineClientAttach attach) {
        super.onClientMsg(attach);
        switch (attach.getSubType()) {
            //重连成功
            case "10":
                if (liveBean == null) {
                    return;
                }
                // Subtype "10" restarts playback from the play URL derived from liveBean; with no
                // liveBean it does nothing.
                replayVideo(CommonUtil.getPlayUrl(liveBean));
                break;
            //主播离开消息
            case "11":
                // Subtype "11" shows the anchor-away label only when the content is "000"; any
                // other content hides it.
                mBinding.tvAnchorLeave.setVisibility("000".equals(attach.getContent()) ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    protected void onLiveOver(RoutineLiveOverAttach attach) {
        // Playback stops first, whichever reason code arrives.
        pauseVideo();
        String closeReason;
        // Codes "2" and "4" map to the same text1018 message, "3" to text1019, and unknown codes
        // pass an empty reason.
        switch (attach.getCloseReasonCode()) {
            case "2"://后台关闭
                closeReason = getString(R.string.text1018);
                break;
            case "4"://心跳检查异常
                closeReason = getString(R.string.text1018);
                break;
            case "3"://断流
                closeReason = getString(R.string.text1019);
                break;
            default://未识别
                closeReason = "";
                break;
        }
        // Only the first live-over message opens the end screen; the flag blocks duplicates
        // arriving before finish completes.
        if (!isLiveClose) {
            //跳转到结束界面
            Bundle bundle = new Bundle();
            bundle.putString("ROOM_ID", roomId);
            bundle.putString("CLOSE_REASON", closeReason);
            Intent intent = new Intent(this, LiveOverAudienceActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
            isLiveClose = true;
            finish();
        }
    }


    @Override
    protected void onServerPKLifeMsg(ServerPKAttach attach) {
        // Voice rooms drop all PK lifecycle messages before the state check and before the base
        // class sees them.
        if (!isVideoLive) {
            //语音直播不处理PK
            return;
        }
        // Messages not legal for the current pkState are logged and dropped; the base class and
        // the UI below only see accepted transitions.
        if (!PKState.isLegalState(pkState, attach.getSubType())) {
            LogUtil.w("不合法的状态！pkState = " + PKState.getStateStr(pkState));
            LogUtil.w("不合法的状态！SubType = " + attach.getSubType());
            return;
        }
        super.onServerPKLifeMsg(attach);
        switch (attach.getSubType()) {
            //收到PK或者随机匹配
            case "PK_REQUEST":
            case "PK_SELF_REQUEST":
            case "PK_USER_REQUEST":
            case "PK_POOL_REQUEST":
                mBinding.includeLive.viewPkInfo.setVisibility(View.VISIBLE);
                mBinding.includeLive.viewPkInfo.refreshState(R.string.text1515);
                mBinding.includeLive.viewPkInfo.refreshUserData(attach.getPKOpponentInfo());
                break;
            //开始连接
            case "PK_CONNECT_START":
                mBinding.includeLive.viewPkInfo.refreshState(R.string.text1514);
                // 调整视频区域比例
                ViewGroup.LayoutParams layoutParams = mBinding.rlContent.getLayoutParams();

                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                layoutParams.height = (int) (layoutParams.width * 16F / 18F);

                mBinding.rlContent.setLayoutParams(layoutParams);
                switchScaleType(true);
                break;
            //PK开始
            case "PK_START":

                mBinding.includeLive.viewPkInfo.setVisibility(View.GONE);
                break;
            //对方拒绝
            case "PK_OPPONENT_REFUSE":
            // The result stays on the banner for 2000 ms before postHandler hides it.
            case "PK_OPPONENT_ACCEPT_TIME_OUT":
                mBinding.includeLive.viewPkInfo.refreshState(R.string.text804);
                postHandler.postDelayed(() -> mBinding.includeLive.viewPkInfo.setVisibility(View.GONE), 2000);
                break;
            //自己拒绝
            case "PK_SELF_REFUSE":
            case "PK_ACCEPT_TIME_OUT":
                mBinding.includeLive.viewPkInfo.refreshState(R.string.text805);
                postHandler.postDelayed(() -> mBinding.includeLive.viewPkInfo.setVisibility(View.GONE), 2000);
                break;
            //PK超时关闭 自己连接自己超时  | 对方连接对方超时  |自连接超时并关闭直播间
            case "PK_CONNECT_SLEF_TIMEOUT":
            case "PK_CONNECT_OPPONENT_TIMEOUT":
            case "PK_SELF_TIME_OUT_CLOSE":
                //PK关闭
            case "PK_CLOSE":
                mBinding.includeLive.viewPkInfo.setVisibility(View.GONE);
                ViewGroup.LayoutParams RParams = mBinding.rlContent.getLayoutParams();
                // Restores MATCH_PARENT in both directions, undoing the size set on
                // PK_CONNECT_START.
                RParams.height = RParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mBinding.rlContent.setLayoutParams(RParams);
                switchScaleType(false);
                break;
        }
    }

    @Override
    protected void onServerPKEventMsg(ServerPKAttach attach) {
        // The base class runs before the voice-room check, unlike onServerPKLifeMsg, so it handles
        // event messages in voice rooms too.
        super.onServerPKEventMsg(attach);
        if (!isVideoLive) {
            //语音直播不处理PK
            return;
        }
        // Maps each subtype string to an index; an unknown subtype gives null, becomes -1 and
        // matches no case.
        Map<String, Integer> pkMap = new HashMap();

        pkMap.put("PK_COUNT_DOWN", 0);
        pkMap.put("PK_MATCHING_START", 1);
        pkMap.put("PK_SIGN", 2);
        pkMap.put("PK_MATCHING_FAIL", 3);
        pkMap.put("PK_OPPONENT_ACCEPT", 4);
        pkMap.put("PK_SELF_ACCEPT", 5);
        pkMap.put("PK_VALUE", 6);
        pkMap.put("PK_STATUS", 7);
        pkMap.put("PK_OPPONENT_RECONNECT", 8);
        pkMap.put("PK_OPPONENT_OFF_LINE", 9);
        pkMap.put("PK_OPPONENT_TIME_OUT_CLOSE", 10);
        pkMap.put("PK_CLOSE_OPPONENT_VOICE", 11);
        pkMap.put("PK_OPEN_OPPONENT_VOICE", 12);
        pkMap.put("PK_CLOSE_MY_VOICE", 13);
        pkMap.put("PK_OPEN_MY_VOICE", 14);

        Integer pkIndex = pkMap.get(attach.getSubType());
        switch (pkIndex == null ? -1 : pkIndex) {
            case 0://PK倒计时
                break;
            case 1://开始随机匹配
                break;
            case 2://匹配中
                break;
            case 3://匹配失败
                mBinding.includeLive.viewPkInfo.refreshState(R.string.text724);
                // After a failed match the banner shows text724 for 2000 ms and is then hidden.
                postHandler.postDelayed(() -> mBinding.includeLive.viewPkInfo.setVisibility(View.GONE), 2000);
                break;
            case 4://对方同意
            case 5://自己同意
                // Acceptance by either side returns the banner to the waiting text used on
                // request.
                mBinding.includeLive.viewPkInfo.refreshState(R.string.text1515);
                break;
            case 6://PK数值
            case 7://状态
                break;
            case 8://对方重连
                break;
            case 9://对方掉线
                break;
            case 10://对方时间超时 关闭
                break;
            case 11://关闭对方语音
                break;
            case 12://开启对方语音
                break;
            case 13://关闭自身语音
                break;
            case 14://开启自身语音
                break;
        }
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_comment_input://发送大喇叭
                showSmallHornDialog();
                break;
            // Tapping the preview bar ends the free preview at once: the countdown stops, playback
            // pauses, and fans-only rooms show the fan-group dialog while others show the buy
            // dialog.
            case R.id.progress_bar://试用结束
                mBinding.progressBar.setVisibility(View.GONE);
                this.pauseVideo();
                handler.removeMessages(7);
                if (liveBean.getRoomData().isOnlyFans() && !liveBean.isFansMember()) {
                    showFansHintDialog();
                } else {
                    showTimeOutDialog();
                }
                break;
            // A double tap on the audience area sends praise; every tap still adds a heart
            // locally, and blacklisted users get only a toast.
            case R.id.view_change_live://点击观众席
                if (liveBean == null) {
                    return;
                }
                if (liveBean.hasPullBlack()) { //黑名单
                    showToast(R.string.toast275);
                    break;
                }
                mBinding.includeLive.viewPraise.addHeart();
                long clickPraiseTime = System.currentTimeMillis();
                // The first tap, or any tap more than 500 ms after the window opened, opens a new
                // window; e.g. taps at 0 and 300 ms make a double tap, taps at 0 and 600 ms do
                // not.
                if (clickPraiseCount == 0 || clickPraiseTime - doubleClickPraiseTime > 500) {
                    doubleClickPraiseTime = clickPraiseTime;
                    clickPraiseCount = 1;
                    break;
                } else {
                    clickPraiseCount = 0;
                    // Double taps within 1000 ms of the last accepted one are ignored; after taps
                    // at 0 and 300 ms, a new pair at 600 and 800 ms is dropped because 800 - 300 <
                    // 1000.
                    if (clickPraiseTime - lastClickPraiseTime < 1000) {
                        break;
                    }
                    lastClickPraiseTime = clickPraiseTime;
                    // The first accepted double tap also posts a "7" client message with content
                    // "000", both locally and to the room, once speaking is allowed.
                    if (!hasClickPraise) {   //只显示一次点赞
                        //还能否发言  跟踪个人是否可发言
                        if (!liveBean.isCanSpeak()) {
                            //调借口判断还能否发言
                            LiveCheckMutedHttpUtils.roomManageCheckMsgPermit(this, roomId, liveBean.getRoomData().getAnchorId(), data -> {
                                liveBean.setCanSpeakByUser(data.isCanSpeakByUser()); //是否被用户本地禁言
                                liveBean.setCanSpeakBySys(data.isCanSpeakBySys());  //是否被系统禁言
                            });
                            return;
                        }
                        hasClickPraise = true;
                        RoutineClientAttach attach = getRoutineClientAttach("7",
                                "000");
                        handlerListMsg(attach);
                        sendOneMsg(attach);
                    }
                    // Each accepted double tap sends one PraiseAttach, including the first.
                    sendOneMsg(new PraiseAttach());
                }
                break;
        }
    }


    @Override
    protected void showOrHideView(int charmVisibility) {
        super.showOrHideView(charmVisibility);
        // Clears the screen for viewing: share, gift, activity and comment controls hide together,
        // and the watermark GIF shows and animates only in that hidden state.
        mBinding.ivShowOrHide.setImageResource(wantHideAllView
                ? R.drawable.ic_live_bottom_hide_on : R.drawable.ic_live_bottom_hide_off);
        mBinding.ivShare.setVisibility(wantHideAllView ? View.GONE : View.VISIBLE);
        mBinding.ivGiftOrProp.setVisibility(wantHideAllView ? View.GONE : View.VISIBLE); //送礼都隐藏了
        mBinding.ivAct.setVisibility(wantHideAllView ? View.GONE : View.VISIBLE);
        mBinding.tvCommentInput.setVisibility(wantHideAllView ? View.GONE : View.VISIBLE); //都隐藏了
        // gif水印
        mBinding.gifLiveAudienceMark.setVisibility(wantHideAllView ? View.VISIBLE : View.GONE);

        if (null != audienceMarkGifDrawable) {
            if (wantHideAllView)
                audienceMarkGifDrawable.start();
            else
                audienceMarkGifDrawable.stop();
        }
    }

    private void showSmallHornDialog() {
        // Checks run in order: no room data, blacklist, mute, verification; the input dialog opens
        // only after all pass.
        if (liveBean == null) {
            return;
        }
        if (liveBean.hasPullBlack()) {
            showToast(R.string.toast275);
            return;
        }
        //还能否发言
        if (!liveBean.isCanSpeak()) {
            //调借口判断还能否发言
            LiveCheckMutedHttpUtils.roomManageCheckMsgPermit(this, roomId, liveBean.getRoomData().getAnchorId(), data -> {
                liveBean.setCanSpeakByUser(data.isCanSpeakByUser()); //是否被用户本地禁言
                liveBean.setCanSpeakBySys(data.isCanSpeakBySys());  //是否被系统禁言
            });
            return;
        }

        if (!liveBean.getUserBean().hasVerify()) {
            // The field keeps the dialog that showVerifyDialog builds, for reuse and for onDestroy.
            verifyDialog = CommonUtil.showVerifyDialog(verifyDialog, this);
            return;
        }

        // The input dialog is created once and reused; its listener reads the current liveBean
        // through the field.
        if (inputHornDialog == null) {
            inputHornDialog = new InputHornDialog(this, liveBean);
            inputHornDialog.setSendClickListener((useHorn, roomMessage, colorCode, colorBorderCode) -> {
                inputHornDialog.dismiss();
                // Horn messages go through the paid request; ordinary chat goes through the room
                // channel below.
                if (useHorn) {
                    requestUserSmallHorn(roomMessage, colorCode, colorBorderCode);
                    return;
                }
                // Ordinary chat requires a paid room; users still on the free preview get a toast.
                if (!liveBean.hasPayed()) {
                    //试看结束，不允许发言
                    showToast(R.string.toast263);
                    return;
                }
                RoutineClientAttach routineClientAttach = getRoutineClientAttach("4", roomMessage);

                // The message is added to the local list before filtering, so the sender sees it
                // even when the filter stops it from being sent.
                handlerListMsg(routineClientAttach); // 传入到区域对象中更新数据和UI
                //在发消息之前先进行关键词过滤
                if (SensitiveWordFilter.getInit().IsEnabledFilter(context)) {
                    //获取匹配到的敏感词(一个也匹配)
                    Set<String> word = SensitiveWordFilter.getInit().getSensitiveWord(roomMessage);
                    // Any match sends the text and the matched words to the log endpoint and does
                    // not send the message to the room.
                    if (word.size() > 0) {
                        SensitiveWordRequestUtils.saveSensitiveWordLog(context, roomMessage, word.toString(), "RoomSpeak", roomId);
                    } else {
                        sendOneMsg(routineClientAttach, true);
                    }
                } else {
                    sendOneMsg(routineClientAttach, true);
                }

            });
        }
        inputHornDialog.show();
    }

    @Override
    protected void refreshView(LiveBean bean) {
        super.refreshView(bean);
        //截图防录屏
        if (bean.canCapScreen()) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        initPlay(bean);
        // Paid viewers see the guide now; others see it after a successful purchase in
        // requestBuyLive.
        if (liveBean.hasPayed()) {
            showGuide();
        }
        if (liveBean.hasPayed() && !liveBean.hasSendPresent()) {
            // Queues message 8 to open the gift dialog after 60 s for paid viewers who have not
            // sent a present.
            handler.sendEmptyMessageDelayed(8, 60000L);
        }

        //组合内容
        StringBuilder msgBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(liveBean.getCarUseTips())) {
            msgBuilder.append(liveBean.getCarUseTips());
        }
        String content = msgBuilder
                .append(liveBean.getUserBean().getUsername(getString(R.string.text403))) //当前用户
                .append(getString(R.string.text696)) //enter
                .toString();
        RoutineClientAttach routineClientAttach = new RoutineClientAttach(liveBean);
        routineClientAttach.setSubType("2");
        routineClientAttach.setContent(content);
        routineClientAttach.setCarName(liveBean.getCarName());
        routineClientAttach.setCarUseTips(liveBean.getCarUseTips());
        routineClientAttach.setCarSvgaUrl(liveBean.getCarSvgaUrl());
        routineClientAttach.setCarSvgaImgUrl(liveBean.getUserCarImgUrl());
        // Audience count and hot values are left null on the entry message.
        routineClientAttach.setAudienceNum(null);
        routineClientAttach.setHotValue(null);
        routineClientAttach.setHotRank(null);


        // The entry message is handled locally first, then sent to the room.
        handlerEnterRoom(routineClientAttach);

        sendOneMsg(routineClientAttach);
    }

    @Override
    protected boolean isAnchorLive() {
        return false;
    }

    private void showGuide() {
        //新手指引
        if (SPUtil.getBoolean(this, "IS_NEED_SHOW_GUIDE", false, false)) {
            // 5 dp in pixels, used as the padding around each highlighted view.
            int me = DisplayUtil.dip2px(this, 5);
            RelativeGuide guide = new RelativeGuide(R.layout.guide_live_1, Gravity.BOTTOM);
            RelativeGuide guide2 = new RelativeGuide(R.layout.guide_live_2, Gravity.START | Gravity.TOP);
            RelativeGuide guide3 = new RelativeGuide(R.layout.guide_live_3, Gravity.START | Gravity.TOP);
            GuidePage guidePage = new GuidePage();
            guidePage.addHighLight(mBinding.includeLive.viewTopView.getAttentionView(), HighLight.Shape.ROUND_RECTANGLE, me, guide);
            GuidePage guidePage2 = new GuidePage();
            guidePage2.addHighLight(mBinding.includeLive.viewFansGroup, HighLight.Shape.ROUND_RECTANGLE, me, guide2);
            GuidePage guidePage3 = new GuidePage();
            guidePage3.addHighLight(mBinding.ivGiftOrProp, HighLight.Shape.CIRCLE, me, guide3);

            Builder builder = NewbieGuide.with(this);
            // The guide is labelled with a key built from the current user's ID.
            builder.setLabel(GuideKey.getLiveKey(ZhAccount.getInstance().getUserId()));
            // The follow-button page is skipped when the user already follows the anchor, leaving
            // only the fan-group and gift pages.
            if (!liveBean.hasAttention()) {
                builder.addGuidePage(guidePage);
            }
            builder.addGuidePage(guidePage2);
            builder.addGuidePage(guidePage3);
            builder.show();
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 7:
                //试看进度
                if (currentProgress < 100) {
                    mBinding.progressBar.setCurrentPro(currentProgress);
                    handler.sendEmptyMessageDelayed(7, refreshInterval);
                } else {
                    mBinding.progressBar.setVisibility(View.GONE);
                    this.pauseVideo();
                    if (liveBean.getRoomData().isOnlyFans() && !liveBean.isFansMember()) {
                        showFansHintDialog();
                    } else {
                        showTimeOutDialog();
                    }
                }
                // Runs after both branches, so the value goes past 100 at the end of the
                // countdown.
                currentProgress++;
                break;
            case 8:  //送礼
                // Message 8 does nothing once a present was sent or when there is no gift data;
                // the dialog is built once and reused.
                if (liveBean.hasSendPresent()) {
                    return;
                }
                if (liveBean.getGiftData() == null) {
                    return;
                }
                if (presentDialog == null) {
                    presentDialog = new LivePresentDialog(this);
                    presentDialog.setLiveBean(liveBean);
                    presentDialog.setSendGiftCallback(this::handleGiftSendResult);
                }
                presentDialog.show();
                break;
            case 10: //PK有效 计时
                // Message 10 moves pkState from 2 to 6 and leaves any other state unchanged.
                if (pkState == 2) {
                    pkState = 6;
                }
                break;
        }
    }

    /**
     * 请求购买直播
     */
    private void requestBuyLive() {
        //防止多次点击
        if (isBuying) {
            return;
        }
        isBuying = true;
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("liveStatus", "1");
        params.put("signType", "RES");
        // Buys the live room; codes 101015 and 101016 open the recharge dialog, any other error
        // shows the message and reopens the buy dialog.
        this.getHttpData("/ely/liveVideo/purchase", params, new ResultCallback<BuyReplayResultBean>() {
            @Override
            public void onError(String code, String msg) {
                switch (code) {
                    //金币或钻石余额不足
                    case "101015":
                    case "101016":
                        showNoMoneyDialog();
                        break;
                    default:
                        showToast(msg);
                        showTimeOutDialog();
                        break;
                }
                isBuying = false;
            }

            @Override
            public void onResponse(String code, String msg, BuyReplayResultBean result) {
                // On success the room is marked paid, playback switches to the returned pull URL
                // when one is present, and the gift reminder and guide start as in refreshView.
                if (result.isBuySuccess()) {
                    showToast(result.getBuyResultMsg());
                    liveBean.setHasPayed(true);
                    if (!TextUtils.isEmpty(result.getPullUrl())) {
                        String playUrl = CommonUtil.getVideoUrl(
                                result.isPullUrlEncypt(),
                                result.getPullUrl(),
                                roomId,
                                result.getReqTime());
                        replayVideo(playUrl);
                    }
                    if (!liveBean.hasSendPresent()) {
                        handler.sendEmptyMessageDelayed(8, 60000L);
                    }
                    showGuide();
                } else {
                    //购买失败
                    pauseVideo();
                    showNoMoneyDialog();
                }
                isBuying = false;
            }
        });
    }

    public void requestSubmitTime(long currentTime) {
        // The stored total is cleared before the request, and both callbacks are empty, so a
        // failed upload is not retried.
        CommonUtil.setWatchTime(this, 0);
        Map<String, Object> params = new HashMap<>();
        params.put("dataType", "avLookTimes");  //数据类型：
        params.put("statCode", "avLookTimes");  //统计编码：
        // Amount is in seconds, as accumulated by onPause.
        params.put("amount", currentTime);  //数据量
        params.put("dataId", roomId); // 直播间Id
        getHttpData("/ely/tfDataStat/add", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {

            }

            @Override
            public void onResponse(String code, String msg, String data) {

            }
        });
    }

    //发送小喇叭
    private void requestUserSmallHorn(String roomMessage, String colorCode, String colorBorderCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("toUserId", liveBean.getRoomData().getAnchorId());
        params.put("roomId", roomId);
        params.put("message", roomMessage);
        params.put("colorCode", colorCode);
        params.put("colorBorderCode", colorBorderCode);

        getHttpData("/ely/deseUserCar/sendSmallHorn", params, new ResultCallback<SendHornResultBean>() {
            @Override
            public void onError(String code, String msg) {
                // Codes 101015 and 101016 open the recharge dialog; other errors only show the
                // message. Success needs no handling here.
                switch (code) {
                    //金币或钻石余额不足
                    case "101015":
                    case "101016":
                        showNoMoneyDialog();
                        break;
                    default:
                        showToast(msg);
                        break;
                }
            }

            @Override
            public void onResponse(String code, String msg, SendHornResultBean data) {

            }
        });
    }


    /**
     * 试看总开关
     */
    protected void startTryWatch() {
        // Can be reached from a callback after the activity has closed, so it returns early then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        mBinding.includeRoomLoading.getRoot().setVisibility(View.GONE);
        //逻辑判断是否可以试看
        if (!liveBean.hasPayed()) {
            if (liveBean.canWatch()) {
                mBinding.progressBar.setVisibility(View.VISIBLE);
                handler.sendEmptyMessage(7);
            } else {
                this.pauseVideo();
                if (liveBean.getRoomData().isOnlyFans() && !liveBean.isFansMember()) {
                    showFansHintDialog();
                } else {
                    showTimeOutDialog();
                }
            }
        }
    }

    protected void showTipsDialog(String msg) {
        TipsDialog tipsDialog = new TipsDialog(this);
        tipsDialog.setContentFirst(msg);
        // Confirming closes the activity, so this dialog is used for messages that end the
        // session.
        tipsDialog.setConfirmListener(v -> finish());
        tipsDialog.show();
    }

    protected void showFansHintDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContentFirst(getString(R.string.text687));
        dialog.setContentSecond(getString(R.string.dialog_text103));
        dialog.setConfirmText(getString(R.string.text692));
        // Both choices leave the room; confirming first opens the fan-group join page for this
        // anchor.
        dialog.setCancelListener(v -> finish());
        dialog.setConfirmListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("ANCHOR_ID", liveBean.getRoomData().getAnchorId());
            BaseFragmentActivity.startCommonActivity(context, FansGroupJoinFragment.class, false, bundle);
            finish();
        });
        dialog.show();
    }


    protected void showTimeOutDialog() {
        // The buy dialog is created once; its buy button calls requestBuyLive and its close button
        // finishes the activity.
        if (buyLiveDialog == null) {
            buyLiveDialog = new BuyLiveDialog(this);
            buyLiveDialog.setBuyClickListener(v -> requestBuyLive());
            buyLiveDialog.setCloseClickListener(this::finish);
        }
        // Room data is refreshed on each show, as purchase or preview state may have changed.
        buyLiveDialog.setLiveBean(liveBean);
        buyLiveDialog.show();
    }

    /**
     * 余额不足
     */
    private void showNoMoneyDialog() {
        RechargeDialog rechargeDialog = new RechargeDialog(this);

        // Cannot be cancelled by back or outside taps, and any dismissal finishes the activity.
        rechargeDialog.setCancelable(false);
        rechargeDialog.setOnDismissListener(dialog -> finish());
        rechargeDialog.show();
    }


    @Override
    protected void onPause() {
        super.onPause();
        //更新累计观看的时间
        long thisTime = (System.currentTimeMillis() - enterTime) / 1000;
        CommonUtil.setWatchTime(this, CommonUtil.getWatchTime(this) + thisTime);
        // Restarts the span so a later onPause does not count the same time twice.
        enterTime = System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Time spent in the background is not counted.
        enterTime = System.currentTimeMillis();
    }

    @Override
    protected void onNetworkConnect() {
    }

    /*********
     * 回收观众水印
     ********************************/
    private void recycleaudienceMarkDrawable() {
        // The image is cleared from the view before the GIF is recycled, so the view no longer
        // holds the drawable when it is freed.
        mBinding.gifLiveAudienceMark.setVisibility(View.GONE);

        if (null != audienceMarkGifDrawable) {
            mBinding.gifLiveAudienceMark.setImageDrawable(null);

            audienceMarkGifDrawable.recycle();
            audienceMarkGifDrawable = null;
        }

    }

    /**
     * Handles taps and vertical swipes on the audience area; every event is consumed and taps are
     * passed on through performClick.
     */
    private class UpDownSlideListener implements View.OnTouchListener {
        private float downX;
        private float downY;
        /**
         * A vertical swipe counts only beyond a third of the screen height, e.g. 640 px on a 1920
         * px tall screen.
         */
        private final int minYSlideDistance = context.getResources().getDisplayMetrics().heightPixels / 3;
        /**
         * A horizontal move wider than half the screen width is treated as a tap, not a swipe.
         */
        private final int maxXSlideDistance = context.getResources().getDisplayMetrics().widthPixels / 2;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int actionMasked = event.getAction();
            switch (actionMasked) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    float rawX = event.getX();
                    float rawY = event.getY();
                    float differX = Math.abs(rawX - downX);
                    // Signed: positive means the finger moved down, negative up.
                    float differY = rawY - downY;
                    if (differX > maxXSlideDistance) {
                        v.performClick();
                        return true;
                    }
                    // Swiping down asks for the "last" room and swiping up for the "next"; shorter
                    // moves fall through to a tap.
                    if (differY > 0 && differY > minYSlideDistance) {
                        //向下滑动
                        showLoadingTips();
                        requestRoomData(true);
                        return true;
                    } else if (differY < 0 && Math.abs(differY) > minYSlideDistance) {
                        //向上滑动
                        showLoadingTips();
                        requestRoomData(false);
                        return true;
                    }
                    v.performClick();
                    break;
            }
            return true;
        }

        /**
         * 上下切换直播间
         */
        private void requestRoomData(boolean isAsc) {
            // isAsc true sends optType "last", false sends "next".
            Map map = new HashMap();
            map.put("roomId", roomId);
            map.put("optType", isAsc
                    ? "last" : "next");

            getHttpData("/ely/room/getLastOrNextBaseInfo", map, new ResultCallback<RoomSimpleBean>() {
                @Override
                public void onError(String code, String msg) {
                    dismissTips();
                    showToast(msg);
                }

                @Override
                public void onResponse(String code, String msg, RoomSimpleBean simpleBean) {
                    dismissTips();
                    // When a room is returned the activity is replaced by a new audience activity
                    // for it, with an enter animation matching the swipe direction; otherwise a
                    // toast says none is available.
                    if (simpleBean.hasRoom()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ROOM_ID", simpleBean.getRoomId());
                        bundle.putBoolean("IS_VIDEO_LIVE", simpleBean.isVideo());
                        Intent intent = new Intent(LiveAudienceBaseActivity.this, LiveAudienceQiNiuActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                        if (isAsc) {
                            overridePendingTransition(R.anim.live_down_enter, R.anim.live_down_exit);
                        } else {
                            overridePendingTransition(R.anim.live_up_enter, R.anim.live_up_exit);
                        }
                    } else {
                        showToast(R.string.text110);
                    }
                }
            });
        }
    }

    //获取直播预览view
    protected abstract View getPreview();

    /**
     * Called from refreshView with the room data so the subclass can start playback.
     */
    protected abstract void initPlay(LiveBean liveBean);

    protected abstract void pauseVideo();

    /**
     * Restarts playback from the given URL, used after reconnection and after a purchase.
     */
    protected abstract void replayVideo(String url);

    /**
     * true is passed when the PK split layout starts and false when it closes.
     */
    protected abstract void switchScaleType(boolean flag);

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_live_audience;
    }

    @Override
    protected IncludeLiveBinding getIncludeLiveBinding() {
        return mBinding.includeLive;
    }

}
