/*
 * Tracks PK and boost-PK (honor) state for a live room screen on top of LiveBaseActivity. Server
 * PK IM messages become a numeric pkState and UI changes, the server is polled for PK and honor
 * state, and handler message 9 drives a one-second honor countdown. refreshView starts the chain:
 * requestPKStateInfo replays a server snapshot through the same message handlers via resetPKState,
 * then requestHonorPKState fetches the honor state. refreshHonorPKView stores that state in
 * pkHonorStateBean and uses it to arm the countdown. A connectivity receiver registered in
 * initViews and unregistered in onDestroy resyncs PK state when a network becomes available.
 */
package com.brimevex.dese.activity.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.dialog.live.LiveActDialog;
import com.brimevex.dese.dialog.live.LiveWebDialog;
import com.brimevex.dese.dialog.pk.PKBoxReceiveDialog;
import com.brimevex.dese.dialog.pk.PKHonorAnchorDialog;
import com.brimevex.dese.dialog.pk.PKHonorDialog;
import com.brimevex.dese.dialog.pk.PKHonorResultDialog;
import com.brimevex.framework.util.DateUtil;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.http.bean.BannerBean;
import com.brimevex.http.bean.live.LiveBean;
import com.brimevex.http.bean.pk.PKHonorStateBean;
import com.brimevex.http.bean.pk.PKReceiveBoxBean;
import com.brimevex.http.bean.pk.PKStateInfo;
import com.brimevex.http.util.ResultCallback;
import com.brimevex.im.attach.ServerPKAttach;
import com.brimevex.im.constant.PKState;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：助力PK、普通PK基类
 */
public abstract class LiveBasePKActivity<V extends ViewBinding> extends LiveBaseActivity<V> {

    /**
     * Created and registered in initViews and unregistered in onDestroy, so onDestroy expects
     * initViews to have run; Android throws IllegalArgumentException when unregistering a receiver
     * that was never registered.
     */
    private NetWorkReceive netWorkReceive;
    //PK Tag
    protected String scheduleId;
    //PK状态
    protected int pkState;

    //********************************PK特有Start*********************************************
    protected PKHonorStateBean pkHonorStateBean;
    //记录下一次榜单PK开始的时间
    protected long nextHonorPKStartTime;
    //已经关闭助力PK图标
    private boolean hasCloseHonorIcon;
    //是否关闭过banner
    public static boolean isCloseBanner;
    //点击小火箭的助力PK弹窗
    private PKHonorDialog pkHonorDialog;
    //已报名主播点击小火箭的弹窗
    private PKHonorAnchorDialog pkHonorAnchorDialog;
    //PK结束的结果弹窗
    private PKHonorResultDialog pkHonorResultDialog;
    //********************************PK特有End*********************************************

    @Override
    protected void initViews() {
        super.initViews();
        // The PK view gets whether this is the anchor's own room plus roomId, and its box listener
        // reuses the same requestReceiveBox as the small box icon.
        liveBinding.viewPk.setBaseData(isAnchorLive(), roomId);
        liveBinding.viewPk.setOnBoxReceiveListener(view -> requestReceiveBox());
        // Box types 1, 2 and 3 pick the copper, silver and gold icons, and type 0 hides the icon.
        // Any other type keeps the last image but still shows the icon; for example, type 4 after
        // type 2 shows silver.
        liveBinding.viewPk.setBoxAnimationEndListener(type -> {
            switch (type) {
                case 1:
                    liveBinding.ivSmallIconBox.setImageResource(R.drawable.ic_live_small_icon_box_1_copper);
                    break;
                case 2:
                    liveBinding.ivSmallIconBox.setImageResource(R.drawable.ic_live_small_icon_box_2_silver);
                    break;
                case 3:
                    liveBinding.ivSmallIconBox.setImageResource(R.drawable.ic_live_small_icon_box_3_gold);
                    break;
                default:
                    break;
            }
            liveBinding.ivSmallIconBox.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        });
        // CONNECTIVITY_ACTION lets NetWorkReceive resync PK state after a reconnect, and it must
        // be matched by the unregister in onDestroy.
        netWorkReceive = new NetWorkReceive();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkReceive, intentFilter);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Banner autoplay follows the visible lifecycle: started here, stopped in onPause, and
        // also started by refreshBannerView whenever banner data is applied.
        liveBinding.bannerView.startAutoPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        liveBinding.bannerView.stopAutoPlay();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no connectivity broadcast triggers a resync
        // during teardown; the account's live room info is cleared last.
        unregisterReceiver(netWorkReceive);
        super.onDestroy();
        ZhAccount.getInstance().getLoginInfoBean().clearLiveRoomInfo();
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.iv_small_icon_box:
                // Only users for whom hasPayed() is true can claim a box from the small icon;
                // anyone else gets a toast and no request is sent.
                if (liveBean == null) return;
                if (liveBean.hasPayed()) {
                    requestReceiveBox();
                } else {
                    showToast(R.string.toast289);
                }
                break;
            case R.id.cl_honor_pk_btn:
                onHonorPKClick();
                break;
            case R.id.iv_honor_pk_btn_close:
                // hasCloseHonorIcon stays true for the life of this activity, so later countdown
                // ticks and honor refreshes keep the rocket button hidden.
                hasCloseHonorIcon = true;
                liveBinding.clHonorPkBtn.setVisibility(View.GONE);
                break;
            case R.id.circle_progress_view:
                // The egg page opens in a web dialog using the URL from the honor state, so the
                // click does nothing until requestHonorPKState has delivered a state.
                if (pkHonorStateBean == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", pkHonorStateBean.getEggUrl());
                String anchorId = liveBean != null ? liveBean.getAnchorId() : null;
                LiveWebDialog dialogFragment = new LiveWebDialog(anchorId, roomId,
                        pageAction -> {
                            liveRoomWebDialogPageAction(pageAction);
                        });
                dialogFragment.setArguments(bundle);
                dialogFragment.show(getSupportFragmentManager(), "webDialog");
                break;
            case R.id.iv_banner_close:
                liveBinding.clBannerView.setVisibility(View.GONE);
                // isCloseBanner is static, so once closed the banner stays hidden in
                // refreshBannerView for every later instance of this class in the same process,
                // not only this room.
                isCloseBanner = true;
                break;
            case R.id.iv_act:
                if(liveBean==null)return;
                // The activity dialog is built once and reused. Both liveBean and a loaded honor
                // state are required before it opens, though only liveBean's room data is passed
                // to it.
                if (pkHonorStateBean == null) return;
                if (liveActDialog == null) {
                    liveActDialog = new LiveActDialog(LiveBasePKActivity.this, liveBean.getRoomData(),isAnchorLive());
                    liveActDialog.setiWebPageActionCallBack(pageAction -> {
                        liveRoomWebDialogPageAction(pageAction);
                    });
                }
                liveActDialog.show();


                break;
            default:
                break;
        }
    }

    private void onHonorPKClick() {
        // An anchor whose room has signed up gets the anchor dialog with a countdown; viewers and
        // unsigned anchors go straight to the detail dialog. This reads pkHonorStateBean without a
        // null check, so it relies on the rocket button only being made visible by
        // refreshHonorPKView after a state was stored.
        if (isAnchorLive() && pkHonorStateBean.hasSign()) {
            // Integer seconds until the next honor PK start. For example, a target 90,500 ms after
            // elapsedRealtime gives 90, and a target 500 ms in the past gives 0 because the
            // division truncates toward zero.
            int restSec = (int) ((nextHonorPKStartTime - SystemClock.elapsedRealtime()) / 1000);
            if (pkHonorAnchorDialog == null) {
                pkHonorAnchorDialog = new PKHonorAnchorDialog(this);
                pkHonorAnchorDialog.setBaseData(roomId, liveBean.getAnchorUser().getUserId());
                // The detail link opens the shared PKHonorDialog, so both dialogs show the same
                // state.
                pkHonorAnchorDialog.setOnDetailClickListener(v -> showPkHonorDialog());
            }
            pkHonorAnchorDialog.setPkHonorStateBean(pkHonorStateBean);
            pkHonorAnchorDialog.refreshCountDown(restSec);
            pkHonorAnchorDialog.show();
        } else {
            showPkHonorDialog();
        }
    }

    protected void showPkHonorDialog() {
        // Same remaining-seconds calculation as onHonorPKClick and the message 9 tick, taken from
        // the shared nextHonorPKStartTime.
        int restSec = (int) ((nextHonorPKStartTime - SystemClock.elapsedRealtime()) / 1000);
        if (pkHonorDialog == null) {
            // Created lazily once with the room data at that moment; the anchor user id falls back
            // to an empty string when the room has no anchor user.
            pkHonorDialog = new PKHonorDialog(this, liveBean.getRoomData(), liveBean.getAnchorUser() != null ? liveBean.getAnchorUser().getUserId() : "");
        }
        pkHonorDialog.setPkHonorStateBean(pkHonorStateBean);
        // The sign-up control is shown only to an anchor whose room has not signed up yet.
        pkHonorDialog.setSignVisibility(isAnchorLive() && !pkHonorStateBean.hasSign() ? View.VISIBLE : View.GONE);
        pkHonorDialog.refreshCountDown(restSec);
        pkHonorDialog.show();
    }

    //保存最新状态PKStatus
    private void savePKState(ServerPKAttach lifeAttach) {
        // The four request kinds give pkState 2, connect start gives 3, start gives 4 and punish
        // start gives 5, while the refusal and timeout kinds give 6. PK_CLOSE sets 6 only for
        // viewers, so an anchor keeps its previous value; unknown subtypes leave pkState
        // unchanged, and a null subtype throws in the string switch.
        String pkSubType = lifeAttach.getSubType();
        switch (pkSubType) {
            case "PK_REQUEST":
            case "PK_SELF_REQUEST":
            case "PK_USER_REQUEST":
            case "PK_POOL_REQUEST":
                pkState = 2;
                break;
            case "PK_CONNECT_START":
                pkState = 3;
                break;
            case "PK_START":
                pkState = 4;
                break;
            case "PK_PUNISH_START":
                pkState = 5;
                break;
            case "PK_SELF_REFUSE":
            case "PK_ACCEPT_TIME_OUT":
            case "PK_OPPONENT_REFUSE":
            case "PK_OPPONENT_ACCEPT_TIME_OUT":
            case "PK_CONNECT_SLEF_TIMEOUT":
            case "PK_CONNECT_OPPONENT_TIMEOUT":
            case "PK_SELF_TIME_OUT_CLOSE":
                pkState = 6;
                break;
            case "PK_CLOSE":
                if (!isAnchorLive()) pkState = 6;
                break;
            default:
                break;
        }
    }

    @Override
    protected void onServerPKLifeMsg(ServerPKAttach lifeAttach) {
        // Non-video rooms ignore life messages. scheduleId is kept when a message has none, and
        // pkState is updated before the PK view and the reactions below, so later checks in
        // resetPKState see the new value.
        if (!isVideoLive) return;
        if (lifeAttach.getScheduleId() != null) scheduleId = lifeAttach.getScheduleId();
        savePKState(lifeAttach);
        liveBinding.viewPk.handlerPKLifeIMMsg(lifeAttach);
        //按消息类型分组处理
        int msgPKState = -1;
        // This local code only groups the reactions below and is separate from pkState; for
        // example, PK_START is 1 here but sets pkState to 4.
        switch (lifeAttach.getSubType()) {
            case "PK_CONNECT_START":
                msgPKState = 0;
                break;
            case "PK_START":
                msgPKState = 1;
                break;
            case "PK_PUNISH_START":
                msgPKState = 2;
                break;
            case "PK_CLOSE":
                msgPKState = 6;
                break;
            case "PK_CONNECT_SLEF_TIMEOUT":
                msgPKState = 3;
                break;
            case "PK_CONNECT_OPPONENT_TIMEOUT":
                msgPKState = 4;
                break;
            case "PK_SELF_TIME_OUT_CLOSE":
                msgPKState = 5;
                break;
            case "PK_REQUEST":
                msgPKState = 7;
                break;
            case "PK_SELF_REQUEST":
                msgPKState = 8;
                break;
            case "PK_USER_REQUEST":
                msgPKState = 9;
                break;
            case "PK_POOL_REQUEST":
                msgPKState = 10;
                break;
            case "PK_SELF_REFUSE":
                msgPKState = 11;
                break;
            case "PK_ACCEPT_TIME_OUT":
                msgPKState = 12;
                break;
            case "PK_OPPONENT_REFUSE":
                msgPKState = 13;
                break;
            case "PK_OPPONENT_ACCEPT_TIME_OUT":
                msgPKState = 14;
                break;
            default:
                break;
        }
        // Connect start hides the box icon, while close and the timeout kinds (3 to 6) refetch the
        // honor state. Request kinds (7 to 10) post handler message 10 after 12 seconds, which
        // this class's handleMessage does not act on. Start and punish start get no extra work
        // here.
        switch (msgPKState) {
            case 0:
                liveBinding.ivSmallIconBox.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
            case 6:
            case 5:
                requestHonorPKState();
                break;
            case 7:
            case 8:
            case 9:
            case 10:
                handler.sendEmptyMessageDelayed(10, 12 * 1000);
                break;
            // For honor PKs only, a refusal or accept timeout on this side shows result dialog
            // type 1, and one on the opponent's side shows type 0; both then refetch the honor
            // state. Ordinary PK refusals change only pkState and the PK view.
            case 11:
            case 12:
                if (lifeAttach.isHonorPK()) {//拒绝PK则显示PK结果弹窗
                    showPKResultDialog(1);
                    requestHonorPKState();
                }
                break;
            case 13:
            case 14:
                if (lifeAttach.isHonorPK()) {//拒绝PK则显示PK结果弹窗
                    showPKResultDialog(0);
                    requestHonorPKState();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onServerPKEventMsg(ServerPKAttach eventAttach) {
        // Event messages never change pkState or scheduleId; each one reaches the PK view first,
        // and only some kinds trigger honor work below.
        if (!isVideoLive) return;
        liveBinding.viewPk.handlerPKEventIMMsg(eventAttach);
        //按消息类型分组处理
        int pkEventState = -1;
        switch (eventAttach.getSubType()) {
            case "PK_COUNT_DOWN":
                pkEventState = 0;
                break;
            case "PK_MATCHING_START":
                pkEventState = 1;
                break;
            case "PK_SIGN":
                pkEventState = 2;
                break;
            case "PK_MATCHING_FAIL":
                pkEventState = 3;
                break;
            case "PK_OPPONENT_ACCEPT":
                pkEventState = 4;
                break;
            case "PK_SELF_ACCEPT":
                pkEventState = 5;
                break;
            case "PK_VALUE":
                pkEventState = 6;
                break;
            case "PK_STATUS":
                pkEventState = 7;
                break;
            case "PK_OPPONENT_RECONNECT":
                pkEventState = 8;
                break;
            case "PK_OPPONENT_OFF_LINE":
                pkEventState = 9;
                break;
            case "PK_OPPONENT_TIME_OUT_CLOSE":
                pkEventState = 10;
                break;
            case "PK_CLOSE_OPPONENT_VOICE":
                pkEventState = 11;
                break;
            case "PK_OPEN_OPPONENT_VOICE":
                pkEventState = 12;
                break;
            case "PK_CLOSE_MY_VOICE":
                pkEventState = 13;
                break;
            case "PK_OPEN_MY_VOICE":
                pkEventState = 14;
                break;
            default:
                break;
        }
        // Codes 6 to 14 (value, status, reconnect, offline, voice toggles and similar) are handled
        // only by the PK view. Countdown returns early without a room; countdown and matching
        // start both reset the info view's closed state and refetch, and matching start also hides
        // the box icon.
        switch (pkEventState) {
            case 0:
                if (liveBean == null) return;
                liveBinding.viewHonorPkInfo.resetCloseState();
                requestHonorPKState();
                break;
            case 1:
                liveBinding.ivSmallIconBox.setVisibility(View.GONE);
                liveBinding.viewHonorPkInfo.resetCloseState();
                requestHonorPKState();
                break;
            case 3:
                // A matching failure shows result dialog type 3 at once, then resets the closed
                // state and refetches 2 seconds later through postHandler.
                postHandler.postDelayed(()->{
                    liveBinding.viewHonorPkInfo.resetCloseState();
                    requestHonorPKState();
                },2000L);
                showPKResultDialog(3);
                break;
            case 4:
            case 5:
                requestHonorPKState();
                break;
            case 2:
                // hasSign is set locally before the refetch, so the countdown and dialogs see it
                // before the server answers. This dereferences pkHonorStateBean, so a state must
                // already be loaded.
                pkHonorStateBean.setHasSign(eventAttach.hasSignHonor());
                requestHonorPKState();
                break;
        }
    }

    @Override
    protected void refreshView(LiveBean liveBean) {
        super.refreshView(liveBean);
        // Each room refresh starts the PK chain; the honor state is fetched only from the
        // snapshot's success callback.
        requestPKStateInfo();
    }

    @Override
    protected void handleMessage(Message msg) {
        // Message 9 is the honor countdown tick. It reschedules itself every second while time
        // remains and is re-armed only by refreshHonorPKView.
        switch (msg.what) {
            case 9:
                int restSecHonor = (int) ((nextHonorPKStartTime - SystemClock.elapsedRealtime()) / 1000);
                // Open dialogs get the new count on every tick, even before the honor state is
                // checked.
                if (pkHonorDialog != null) {
                    pkHonorDialog.refreshCountDown(restSecHonor);
                }
                if (pkHonorAnchorDialog != null) {
                    pkHonorAnchorDialog.refreshCountDown(restSecHonor);
                }
                if (pkHonorStateBean == null) return;
                // In the last round, once the remaining time falls within the PK duration, the
                // rocket and info views are hidden, the banner takes their place, and the tick
                // chain ends. For example, with 300 PK seconds and 250 left, this returns without
                // rescheduling.
                if (pkHonorStateBean.isLastHonorPK() && restSecHonor <= pkHonorStateBean.getPKRestSeconds()) {
                    liveBinding.clHonorPkBtn.setVisibility(View.GONE);
                    liveBinding.viewHonorPkInfo.setVisibility(View.GONE);
                    refreshBannerView(pkHonorStateBean);
                    return;
                }

                // While unsigned, the button shows a fixed text, the info view is hidden, and the
                // tick keeps repeating whatever the remaining time.
                if (!pkHonorStateBean.hasSign()) {
                    liveBinding.tvHonorPkBtnTime.setText(getString(R.string.text723));
                    liveBinding.viewHonorPkInfo.setVisibility(View.GONE);
                    handler.sendEmptyMessageDelayed(9, 1000L);
                    return;
                }

                //显示PK过程中的榜单
                if (!pkHonorStateBean.isLastHonorPK() && (restSecHonor > 0 && restSecHonor <= pkHonorStateBean.getPKRestSeconds())) {
                    // In a non-last round, the info view shows time and rank while 0 < remaining
                    // <= PK duration. When remaining equals the duration exactly (e.g. 300 of
                    // 300), the state is refetched once, and the response resets
                    // nextHonorPKStartTime and restarts the tick. A rank of 0 or below shows "--".
                    if (restSecHonor == pkHonorStateBean.getPKRestSeconds()) requestHonorPKState();
                    liveBinding.viewHonorPkInfo.setVisibility(View.VISIBLE);
                    liveBinding.viewHonorPkInfo.refreshTime(DateUtil.getTimeStrFromSecond(restSecHonor));
                    if (pkHonorStateBean.getRanking() > 0) {
                        liveBinding.viewHonorPkInfo.refreshSecondText(getString(R.string.with_string_text105, String.valueOf(pkHonorStateBean.getRanking())));
                    } else {
                        liveBinding.viewHonorPkInfo.refreshSecondText(getString(R.string.with_string_text105, "--"));
                    }
                } else {
                    liveBinding.viewHonorPkInfo.setVisibility(View.GONE);
                }

                //显示助力PK小火箭
                liveBinding.clHonorPkBtn.setVisibility(hasCloseHonorIcon ? View.GONE : View.VISIBLE);
                // The rocket shows the countdown only in a non-last round with time left;
                // otherwise it shows the fixed text.
                if (!pkHonorStateBean.isLastHonorPK() && restSecHonor > 0) {
                    liveBinding.tvHonorPkBtnTime.setText(DateUtil.getTimeStrFromSecond(restSecHonor));
                } else {
                    liveBinding.tvHonorPkBtnTime.setText(getString(R.string.text723));
                }
                // At zero or below the chain stops until a new server response arms it again.
                if (restSecHonor > 0)
                    handler.sendEmptyMessageDelayed(9, 1000L);
                break;

            default:
                break;
        }
    }

    //请求PK状态
    private void requestPKStateInfo() {
        // Requires liveBean with room data. If the request fails, only a toast appears and no
        // honor state is loaded on this path.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("roomId", roomId);
        paramsMap.put("anchorId", liveBean.getRoomData().getAnchorId());
        getHttpData("/ely/pk/getPkStatusInfo", paramsMap, "pkStatusInfo",new ResultCallback<PKStateInfo>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, PKStateInfo bean) {
                resetPKState(bean);
                requestHonorPKState();
            }
        });
    }


    private void requestHonorPKState() {
        // No-op until a room is loaded; every honor refresh in this class goes through here and
        // ends in refreshHonorPKView.
        if (liveBean == null) return;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("anchorId", liveBean.getRoomData().getAnchorId());
        getHttpData("/ely/pk/pkInfo", paramsMap, new ResultCallback<PKHonorStateBean>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, PKHonorStateBean bean) {
                refreshHonorPKView(bean);
            }
        });
    }

    //刷新助力PK视图
    protected void refreshHonorPKView(PKHonorStateBean bean) {
        // The bean is stored first because the countdown, dialogs and click handlers all read
        // pkHonorStateBean. The egg progress is updated even when the progress view is hidden.
        pkHonorStateBean = bean;
        liveBinding.clHonorPkBtn.setVisibility(pkHonorStateBean.isHonorNeedShow() && !hasCloseHonorIcon ? View.VISIBLE : View.GONE);
        liveBinding.circleProgressView.setVisibility(!bean.isShowEgg() ? View.GONE : View.VISIBLE);
        liveBinding.circleProgressView.setMaxProgress(bean.getEggMaxNum());
        liveBinding.circleProgressView.setProgress(bean.getEggNum());
        //直播间显示Banner
        if (!pkHonorStateBean.isHonorNeedShow() || !isVideoLive) {
            // The banner replaces the info view when honor PK is not to be shown or the room is
            // not video; otherwise the banner container is hidden.
            liveBinding.viewHonorPkInfo.setVisibility(View.GONE);
            refreshBannerView(pkHonorStateBean);
        } else {
            liveBinding.clBannerView.setVisibility(View.GONE);
        }
        // Non-video rooms stop here, so they never set the start time or arm the countdown.
        if (!isVideoLive) return;
        if (pkHonorDialog != null) pkHonorDialog.setPkHonorStateBean(pkHonorStateBean);
        if (pkHonorAnchorDialog != null)
            pkHonorAnchorDialog.setPkHonorStateBean(pkHonorStateBean);
        // The target is absolute on the monotonic clock, which ignores wall-clock changes. For
        // example, 120 countdown seconds read at elapsedRealtime 1,000,000 ms gives 1,120,000;
        // each tick then divides the difference by 1000.
        nextHonorPKStartTime = SystemClock.elapsedRealtime() + pkHonorStateBean.getCountDownSecond() * 1000;
        if (pkHonorStateBean.hasSign()) {
            if (pkHonorStateBean.isHonorNeedShow() && pkHonorStateBean.getCountDownSecond() > 0) {
                // Removing pending 9s first keeps a single tick chain; otherwise each refresh
                // would add another one-second loop and multiply the ticks.
                handler.removeMessages(9);
                handler.sendEmptyMessage(9);
            } else {
                liveBinding.tvHonorPkBtnTime.setText(R.string.text723);
            }
        } else {
            liveBinding.tvHonorPkBtnTime.setText(R.string.text723);
        }
    }

    //刷新轮播图
    private void refreshBannerView(PKHonorStateBean bean) {
        // An empty list hides the container. With isCloseBanner set, the banner is never rebuilt,
        // whatever data arrives.
        if (bean.getBannerList().size() == 0) {
            this.liveBinding.clBannerView.setVisibility(View.GONE);
            return;
        }
        if(isCloseBanner){
            this.liveBinding.clBannerView.setVisibility(View.GONE);
        }else {
            this.liveBinding.bannerView.setIndicateVisibility(View.GONE);
            // H5 banners open in the shared web dialog and return true; other banner types return
            // false to the banner view.
            this.liveBinding.bannerView.setOnBannerClickListener((BannerBean data) -> {
                if (data.isH5LinkType()){
                    Bundle bundle = new Bundle();
                    bundle.putString("webUrl", data.getDetailPageUrl());
                    String anchorId = liveBean != null ? liveBean.getAnchorId() : null;
                    LiveWebDialog dialogFragment = new LiveWebDialog(anchorId, roomId,
                            pageAction -> {
                                liveRoomWebDialogPageAction(pageAction);
                            });
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(getSupportFragmentManager(), "webDialog");
                    return true;
                }
                return false;
            });
            this.liveBinding.bannerView.setBannerData(bean.getBannerList());
            this.liveBinding.bannerView.startAutoPlay();

            this.liveBinding.viewIndicate.setSelectWidth(3);
            this.liveBinding.viewIndicate.setSelectColor(0xFFFFFFFF);
            this.liveBinding.viewIndicate.setNotSelectColor(0x80FFFFFF);
            // The separate indicator is bound to the banner's ViewPager because the banner's own
            // indicator was hidden above.
            this.liveBinding.viewIndicate.setupWithViewPager(this.liveBinding.bannerView.getViewPager());
            this.liveBinding.clBannerView.setVisibility(View.VISIBLE);
        }

    }

    private void requestReceiveBox() {
        // Sends the last scheduleId seen in a life message, which is still null if none has
        // arrived. The response leads to one of three outcomes: an already-received toast, a
        // dialog listing the gifts plus a refresh of the gift popup's prop list, or a third toast.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("roomId", roomId);
        paramsMap.put("scheduleId", scheduleId);
        paramsMap.put("anchorId", liveBean.getAnchorUser().getUserId());
        getHttpData("/ely/pk/receiveBox", paramsMap, new ResultCallback<PKReceiveBoxBean>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, PKReceiveBoxBean bean) {
                if (bean.hasReceive()) showToast(R.string.toast288);
                else if (bean.hasAnyGift()) {
                    PKBoxReceiveDialog receiveDialog = new PKBoxReceiveDialog(LiveBasePKActivity.this);
                    receiveDialog.setPKReceiveBoxBean(bean);
                    receiveDialog.show();
                    if (giftPopup != null) giftPopup.refreshPropList();
                } else {
                    showToast(R.string.toast285);
                }
            }
        });
    }

    protected void resetPKState(PKStateInfo pkStateInfo) {
        // The snapshot is replayed through the live handlers so the UI is rebuilt as if the
        // messages had arrived. Event messages go first, then life messages built from the current
        // pkState and the snapshot, then events again so they run after the life pass has set
        // pkState. Non-video rooms skip all of this.
        if (isVideoLive) {
            liveBinding.viewPk.setToRoomId(pkStateInfo.getToRoomId());
            liveBinding.viewPk.refreshOpponent(pkStateInfo.getOpponentInfo());
            if (pkStateInfo.isInPKPool()) recoverPKPoolState(pkStateInfo);
            //先恢复PK事件类消息
            for (ServerPKAttach eventAttach : PKState.getPKEventMsgList(pkStateInfo)) {
                onServerPKEventMsg(eventAttach);
            }
            //再恢复PK生命周期类消息
            for (ServerPKAttach lifeAttach : PKState.getPKLifeMsgList(pkState, pkStateInfo)) {
                onServerPKLifeMsg(lifeAttach);
            }
            //再次恢复PK事件类消息
            for (ServerPKAttach eventAttach : PKState.getPKEventMsgList(pkStateInfo)) {
                onServerPKEventMsg(eventAttach);
            }
            //如果之前有PK， 但是目前PK状态是关闭状态。则关闭当前PK收到消息PK_CLOSE
            if (!PKState.isPKing(PKState.getPKState(pkStateInfo)) && PKState.isPKing(pkState)) {
                // If the snapshot is no longer in PK but local pkState still is, a synthetic
                // PK_CLOSE closes it. For an anchor, savePKState leaves pkState unchanged on
                // PK_CLOSE.
                onServerPKLifeMsg(new ServerPKAttach("PK_CLOSE"));
            }
        }

    }

    /**
     * 恢复PK队列状态. 子类处理
     *
     * @param pkStateInfo PK状态
     */
    protected void recoverPKPoolState(PKStateInfo pkStateInfo) {

    }

    //显示PK结果弹窗
    private void showPKResultDialog(int resultCode) {
        // Built once with the anchor id at first use; the result codes passed in this class are 0,
        // 1 and 3.
        if (liveBean == null) return;
        if (pkHonorResultDialog == null) {
            pkHonorResultDialog = new PKHonorResultDialog(this);
            pkHonorResultDialog.setAnchorId(liveBean.getAnchorUser().getUserId());
        }
        pkHonorResultDialog.setDialogType(resultCode);
        pkHonorResultDialog.show();
    }

    /**
     * 功能描述：同步最新PK状态
     */
    private void syncPKState() {
        // Same request as requestPKStateInfo, but without the follow-up honor fetch; used after a
        // reconnect.
        if (liveBean == null) return;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("roomId", roomId);
        paramsMap.put("anchorId", liveBean.getRoomData().getAnchorId());
        getHttpData("/ely/pk/getPkStatusInfo", paramsMap, "pkStatusInfo",new ResultCallback<PKStateInfo>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, PKStateInfo bean) {
                resetPKState(bean);
            }
        });
    }

    /**
     * 网络恢复连接时调用
     */
    protected abstract void onNetworkConnect();


    /**
     * On a connectivity broadcast, it acts only when an active network is available. It then calls
     * the subclass hook, resyncs PK state and tells the top view whether the network type is
     * Wi-Fi.
     */
    private class NetWorkReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager == null) return;
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    LogUtil.d("连接上网络：" + networkInfo.getTypeName());
                    onNetworkConnect();
                    syncPKState();
                    liveBinding.viewTopView.setIsWIFI(networkInfo.getType() == ConnectivityManager.TYPE_WIFI);
                }
            }
        }
    }


}
