/*
 * Runs a paid VR replay player that switches between a portrait layout (narrowBinding) and a
 * landscape layout (fullBinding). It also handles the definition picker, buying the replay, the
 * free-preview countdown and the network-change hint. A MyHandler on the main looper drives the
 * timers: message 0 ticks the preview countdown once a second, 2 hides the landscape controls, 3
 * refreshes the buffer every second and 4 calls netWorkState. Methods share curOrientation,
 * isFullVisibility, vrDefinition and bitRate. initViews must run before initFullUI, which uses
 * giftPopup, and initSurfaceViewHeight must run before any method that posts to handler.
 */
package com.brimevex.dese.activity;

import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.VrBitRateBean;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.FansGroupJoinFragment;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.dialog.ware.WareReplayDialog;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.view.MediaVrViewBase;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.VrDefinitionPopWindow;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.brimevex.framework.util.NetworkUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.BuyReplayResultBean;
import com.brimevex.http.bean.RoomSimpleBean;
import com.brimevex.http.bean.UserFansInfoBean;
import com.brimevex.http.bean.replay.ReplayBean;
import com.brimevex.http.util.ResultCallback;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses supply the actual playback through replayVideo, pauseVideo and refreshBuffer; this
 * class only decides when they are called.
 */
public abstract class VrPlayerBaseActivtiy<V extends ViewBinding> extends VrPlayerPersonActivity<V> {
    /**
     * Opened from the full media view's gift callback; when dismissed it makes mediaVrViewFull
     * visible again.
     */
    protected WareReplayDialog giftPopup;
    private ConfirmDialog buyLiveDialog;
    /**
     * Null until initSurfaceViewHeight creates it, so startHideFullView, removeHideFull and the
     * countdown clicks need that call first.
     */
    protected MyHandler handler;
    /**
     * Whether the landscape control layer is shown; hideFullView and showFullView check it so
     * repeated calls change nothing.
     */
    protected boolean isFullVisibility = false;
    /**
     * Starts as LANDSCAPE, so the first toFullMode call switches to portrait.
     */
    protected int curOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    /**
     * Stays 0 until toFullMode first enters portrait and computes it from the screen width.
     */
    private int narrowHeight = 0;
    /**
     * Set true when a definition switch succeeds, just before replayVideo is called with the new
     * URL.
     */
    protected boolean isSwitchDefinition = false;// 是否切清晰度
    protected int switchDefinitionTime = 0;// 切换清晰度时的进度

    /**
     * Bit rate in bits per second as a numeric string; while empty, setNetChangeView first asks
     * the server for it.
     */
    protected String bitRate = null;
    /**
     * When true in landscape, netChange shows only a short tip and leaves playback alone.
     */
    protected boolean isDualScreen = false;

    /**
     * Set true when the preview countdown reaches zero and cleared again after a successful
     * purchase.
     */
    private boolean hasClickCountDown;
    protected boolean isCountdown = false;

    @Override
    protected void initViews() {
        // giftPopup is created here because initFullUI later calls setBaseData on it.
        super.initViews();
        giftPopup = new WareReplayDialog(this, true);
        // The gift popup covers the full media view, so dismissing it restores that view.
        giftPopup.setOnDismissListener(dialogInterface -> fullBinding().mediaVrViewFull.setVisibility(View.VISIBLE));
        fullBinding().mediaVrViewFull.setOnGiftShowCallback(view -> giftPopup.show());
    }

    @Override
    public void initSurfaceViewHeight() {
        super.initSurfaceViewHeight();
        // Created before startHideFullView below, which posts message 2 to it.
        handler = new MyHandler(this);
        // narrowHeight is still 0 on the first call, so the surface starts at height 0, as in
        // landscape mode.
        setSurfaceViewHeight(narrowHeight);
        // curOrientation starts in landscape, so the controls count as visible and get their 5 s
        // auto-hide.
        isFullVisibility = true;
        startHideFullView();
        getBinding().viewReplayDesc.setGiftVisibility(View.GONE);
        // Both media views share one drag overlay: tvDrag shows the time under the finger and
        // progressBarDrag the position, only while a seek drag lasts.
        narrowBinding().mediaVrViewNarrow.setOnSeekDragListener(new MediaVrViewBase.OnSeekDragListener() {
            @Override
            public void onStartDrag() {
                getBinding().tvDrag.setVisibility(View.VISIBLE);
                getBinding().progressBarDrag.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopDrag() {
                getBinding().tvDrag.setVisibility(View.GONE);
                getBinding().progressBarDrag.setVisibility(View.GONE);
            }

            @Override
            public void onSeekDragging(int progress, String currentTimeStr) {
                getBinding().tvDrag.setText(currentTimeStr);
                getBinding().progressBarDrag.setProgress(progress);
            }
        });
        fullBinding().mediaVrViewFull.setOnSeekDragListener(new MediaVrViewBase.OnSeekDragListener() {
            @Override
            public void onStartDrag() {
                getBinding().tvDrag.setVisibility(View.VISIBLE);
                getBinding().progressBarDrag.setVisibility(View.VISIBLE);
            }

            @Override
            public void onStopDrag() {
                getBinding().tvDrag.setVisibility(View.GONE);
                getBinding().progressBarDrag.setVisibility(View.GONE);
            }

            @Override
            public void onSeekDragging(int progress, String currentTimeStr) {
                getBinding().tvDrag.setText(currentTimeStr);
                getBinding().progressBarDrag.setProgress(progress);
            }
        });
    }

    /**
     * Central click dispatcher for both layouts; several view ids share one action.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_definition:
                showVrDefinitionPopWindow();
                break;
            case R.id.iv_share_full:
            case R.id.iv_share_narrow:
                showShareDialog();
                break;
            case R.id.iv_narrow:
            case R.id.rl_full:
                toFullMode();
                break;
            case R.id.tv_narrow_btn_confirm:
                // A paid replay only needs a fresh play URL. An unpaid fans-only replay sends a
                // non-member to the fans group join page. Everything else goes to the purchase
                // request.
                if (replayDetailBean.hasPayed()) {
                    requestPlayUrl();
                    narrowBinding().clNarrowDialog.setVisibility(View.GONE);
                } else {
                    if (replayDetailBean.getRoomData().isOnlyFans() && !isFansMember) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ANCHOR_ID", replayDetailBean.getRoomData().getAnchorId());
                        BaseFragmentActivity.startCommonActivity(this, FansGroupJoinFragment.class, false, bundle);
                    } else {
                        requestBuyReplay();
                    }
                }
                break;
            case R.id.cl_count_down_narrow:
                // Removing message 0 stops the preview countdown; playback pauses and the portrait
                // paywall takes the player's place.
                handler.removeMessages(0);
                pauseVideo();
                narrowBinding().clCountDownNarrow.setVisibility(View.GONE);
                fullBinding().clCountDownFull.setVisibility(View.GONE);
                narrowBinding().mediaVrViewNarrow.setVisibility(View.GONE);
                narrowBinding().clNarrowDialog.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_narrow_btn_back:
            case R.id.rl_back:
            case R.id.iv_close:
                // statBack runs before finish so the exit is recorded while the activity is still
                // alive.
                statBack();
                finish();
                break;
            case R.id.cl_count_down_full:
                // Same as the portrait countdown click, but landscape also shows the purchase
                // dialog, since the portrait paywall is hidden there.
                handler.removeMessages(0);
                pauseVideo();
                narrowBinding().clCountDownNarrow.setVisibility(View.GONE);
                fullBinding().clCountDownFull.setVisibility(View.GONE);
                narrowBinding().mediaVrViewNarrow.setVisibility(View.GONE);
                narrowBinding().clNarrowDialog.setVisibility(View.VISIBLE);
                showTimeOutDialog();
                break;
        }
    }

    // /////////////////////////////清晰度//////////////////////////////////////////
    private void showVrDefinitionPopWindow() {
        // Keeps the controls on screen while the popup is open; its dismiss listener restarts the
        // 5 s auto-hide.
        showFullView();
        removeHideFull();
        VrDefinitionPopWindow vrDefinitionPopWindow = new VrDefinitionPopWindow(this, roomId, vrDefinition);
        vrDefinitionPopWindow.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Before Android M a PopupWindow needs a background drawable to react to touches outside
        // it and dismiss.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            vrDefinitionPopWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        vrDefinitionPopWindow.setOnDismissListener(() -> {
            startHideFullView();
        });

        vrDefinitionPopWindow.setSwitchVrUrlCallBack((vrDefinition, url, bitRate) -> {
            // The URL must be non-empty and start with "http", which covers https too; otherwise a
            // toast appears and the current definition and bit rate stay unchanged.
            if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
                ToastUtil.show(context, R.string.switching_fial);
                return;
            }
            // The new bit rate and definition are stored before replayVideo, so the label and
            // later traffic estimates match the new stream.
            isSwitchDefinition = true;
            this.bitRate = bitRate;
            this.vrDefinition = vrDefinition;
            setDefinitionText();
            replayVideo(url);
        });
        // The negative x offset of one label width moves the popup left, so it opens beside the
        // tvDefinition label rather than under it.
        vrDefinitionPopWindow.showAsDropDown(fullBinding().tvDefinition,  -fullBinding().tvDefinition.getWidth(), 0);
    }

    // ~~~~~~~~~~~~~~~~~~~~~~~切换横竖屏模式~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    protected void toFullMode() {
        // Toggles the orientation. Landscape hides the description, shows only the full layout,
        // goes fullscreen, sets the surface height to 0 and schedules the control auto-hide.
        // Portrait reverses all of that.
        if (curOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {// 竖屏切换为横屏
            curOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            getBinding().viewReplayDesc.setVisibility(View.GONE);
            fullBinding().getRoot().setVisibility(View.VISIBLE);
            narrowBinding().getRoot().setVisibility(View.GONE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setSurfaceViewHeight(0);
            isFullVisibility = true;
            startHideFullView();
        } else {// 横屏切换为竖屏
            curOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            getBinding().viewReplayDesc.setVisibility(View.VISIBLE);
            fullBinding().getRoot().setVisibility(View.GONE);
            narrowBinding().getRoot().setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (narrowHeight == 0) {
                // Computed once and cached: 35 percent of the screen width, e.g. 1080 px gives 378
                // px.
                narrowHeight = (int) (DisplayUtil.getScreenWidthPx(this) * 0.35f);
            }
            setSurfaceViewHeight(narrowHeight);
            isFullVisibility = false;
        }
        // The orientation is requested last, after both layouts and the surface height match the
        // new mode.
        setRequestedOrientation(curOrientation);
    }

    /**
     * The height is written back through setLayoutParams, which makes the view lay itself out
     * again.
     */
    private void setSurfaceViewHeight(int height) {
        ViewGroup.LayoutParams layoutParams = getBinding().surfaceView.getLayoutParams();
        layoutParams.height = height;
        getBinding().surfaceView.setLayoutParams(layoutParams);
    }
    // ~~~~~~~~~~~~~~~~~~~~~~~切换横竖屏模式~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

    @Override
    public void initFullUI(ReplayBean replayBean) {
        super.initFullUI(replayBean);
        // The replay's own videoFormat wins; without one the default is "HD" on Wi-Fi and "SD"
        // otherwise.
        vrDefinition = !TextUtils.isEmpty(replayBean.getVideoFormat()) ? replayBean.getVideoFormat() : (NetworkUtil.isWifiConnected(this) ? "HD" : "SD");
        fullBinding().tvTitle.setText(replayBean.getRoomData().getRoomName());
        setDefinitionText();
        giftPopup.setBaseData(replayBean.getRoomId(), replayBean.getRoomData().getAnchorId());
        // Both layouts show the same room id text, so the landscape and portrait headers stay in
        // step.
        fullBinding().tvFullRoomid.setText(getString(R.string.with_string_text34, replayBean.getRoomId()));
        narrowBinding().tvNarrowRoomid.setText(getString(R.string.with_string_text34, replayBean.getRoomId()));
    }

    @Override
    public void initAnchorFansUI(UserFansInfoBean userFansInfoBean) {
        super.initAnchorFansUI(userFansInfoBean);
        // A fans-only replay seen by a non-member gets the join prompt with an empty price.
        // Otherwise the dialog offers the purchase at replaySimpleBean's pay money.
        if (replayDetailBean.getRoomData().isOnlyFans() && !userFansInfoBean.isFansMember()) {
            narrowBinding().tvNarrowDialogTitle.setText(getString(R.string.dialog_text114));
            narrowBinding().tvNarrowDialogPrice.setText("");
            narrowBinding().tvNarrowBtnConfirm.setText(getString(R.string.text692));
        } else {
            narrowBinding().tvNarrowDialogTitle.setText(getString(R.string.dialog_text113));
            narrowBinding().tvNarrowDialogPrice.setText(getString(R.string.with_int_text64, replaySimpleBean.getPayMoney()));
            narrowBinding().tvNarrowBtnConfirm.setText(getString(R.string.text446));
        }
        giftPopup.setUserFansInfoBean(userFansInfoBean);
    }

    /**
     * Maps vrDefinition to a label and falls back to the SD label for unknown values; a null
     * vrDefinition would throw NullPointerException in the String switch.
     */
    private void setDefinitionText() {
        String definitionText;
        switch (this.vrDefinition) {
            case "HD":
                definitionText = getString(R.string.definition_hd);
                break;
            case "SD":
                definitionText = getString(R.string.definition_sd);
                break;
            case "UHD":
                definitionText = getString(R.string.definition_uhd);
                break;
            default:
                definitionText = getString(R.string.definition_sd);
                break;
        }
        fullBinding().tvDefinition.setText(definitionText);
    }

    // 倒计时/全屏付费弹窗
    public boolean getFullPayState() {
        // True in landscape; the countdown handler uses it to decide whether to show the purchase
        // dialog on top.
        return curOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    /**
     * Acts only in landscape; in portrait the call does nothing and the flag stays as it was.
     */
    public void hideFullView() {
        if (curOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (!isFullVisibility) return;
            isFullVisibility = false;
            fullBinding().getRoot().setVisibility(View.GONE);
        }
    }

    public void showFullView() {
        if (curOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            if (isFullVisibility) return;
            isFullVisibility = true;
            fullBinding().getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Removing any pending message 2 first means only the latest call's 5 s delay counts, so each
     * user action pushes the hide back.
     */
    public void startHideFullView() {
        if (curOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            handler.removeMessages(2);
            handler.sendEmptyMessageDelayed(2, 5000);
        }
    }

    /**
     * Shows the controls and cancels the pending auto-hide, leaving them up until
     * startHideFullView is called again.
     */
    public void removeHideFull() {
        showFullView();
        handler.removeMessages(2);
    }

    private void showTimeOutDialog() {
        // Built once and reused. It cannot be cancelled, so the user must either go back, which
        // finishes the activity, or buy.
        if (buyLiveDialog == null) {
            MySpanBuilder builder = new MySpanBuilder(" ");
            builder.appendImage(this, R.drawable.ic_gold_coin, DisplayUtil.sp2px(this, 16));
            builder.append(getString(R.string.with_int_text44, replaySimpleBean.getPayMoney()));
            buyLiveDialog = new ConfirmDialog(this);
            buyLiveDialog.setCancelable(false);
            buyLiveDialog.setContentFirst(getString(R.string.text1560));
            buyLiveDialog.setCancelText(getString(R.string.back));
            buyLiveDialog.setConfirmText(builder);
            buyLiveDialog.setCancelListener(view -> finish());
            buyLiveDialog.setConfirmListener(view -> requestBuyReplay());
        }
        buyLiveDialog.show();
    }

    // ~~~~~~~~~~~~~~~~~~~~~购买回放~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    private boolean isBuying;// 是否正在请求购买

    private void requestBuyReplay() {
        // Guards against duplicate purchase requests while one is in flight; both callbacks clear
        // the flag at the end.
        if (isBuying) return;
        isBuying = true;
        subStat("clickPayBtn");

        Map<String, Object> param = new HashMap<>();
        param.put("roomId", roomId);
        // Purchases send liveStatus "2", while requestPlayUrl sends "liveOver" for the same room.
        param.put("liveStatus", "2");
        param.put("videoFormat", vrDefinition);
        if (!TextUtils.isEmpty(discountCode)) {
            param.put("discountType", discountCode);
        }
        param.put("signType", "RES");
        getHttpData("/ely/liveVideo/purchase", param, new ResultCallback<BuyReplayResultBean>() {
            @Override
            public void onError(String code, String msg) {
                // Codes "101015" and "101016" lead to the recharge dialog. Any other error shows
                // the message and, if the landscape layout is visible, offers the purchase dialog
                // again.
                switch (code) {
                    case "101015":
                    case "101016":
                        showNoMoneyDialog();
                        break;
                    default:
                        showToast(msg);
                        if (fullBinding().getRoot().getVisibility() == View.VISIBLE) {
                            showTimeOutDialog();
                        }
                        break;
                }
                isBuying = false;
            }

            @Override
            public void onResponse(String code, String msg, BuyReplayResultBean response) {
                // On success the new URL is saved, the replay is marked paid and playback restarts
                // from the purchased URL; both media views are revealed and the paywall hidden.
                if (response.isBuySuccess()) {
                    replaySimpleBean.setPlayUrl(response.getPlayUrl());
                    hasClickCountDown = false;
                    replayDetailBean.setHasPayed(true);
                    replayVideo(CommonUtil.getPlayUrl(roomId, response));
                    fullBinding().mediaVrViewFull.hideOrShowView(true);
                    narrowBinding().mediaVrViewNarrow.hideOrShowView(true);
                    narrowBinding().mediaVrViewNarrow.setVisibility(View.VISIBLE);
                    narrowBinding().clNarrowDialog.setVisibility(View.GONE);
                    showToast(response.getBuyResultMsg());
                } else {
                    // A reply without a successful purchase pauses playback and shows the recharge
                    // dialog, like the error codes above.
                    pauseVideo();
                    showNoMoneyDialog();
                }
                isBuying = false;
            }
        });
    }

    /**
     * A new non-cancelable dialog each time; however it closes, its dismiss listener finishes the
     * activity.
     */
    private void showNoMoneyDialog() {
        RechargeDialog rechargeDialog = new RechargeDialog(this);
        rechargeDialog.setCancelable(false);
        rechargeDialog.setOnDismissListener(dialogInterface -> finish());
        rechargeDialog.show();
    }

    /**
     * Used when the replay is already paid: the response replaces replaySimpleBean, and the play
     * URL is taken from it.
     */
    private void requestPlayUrl() {
        Map<String, Object> param = new HashMap<>();
        param.put("roomId", roomId);
        param.put("liveStatus", "liveOver");
        param.put("videoFormat", vrDefinition);
        if (!TextUtils.isEmpty(discountCode)) {
            param.put("discountType", discountCode);
        }
        param.put("signType", "RES");
        getHttpData("/ely/room/baseInfo", param, new ResultCallback<RoomSimpleBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, RoomSimpleBean response) {
                replaySimpleBean = response;
                replayVideo(CommonUtil.getPlayUrl(replaySimpleBean));
                narrowBinding().mediaVrViewNarrow.setVisibility(View.VISIBLE);
            }
        });
    }

    protected abstract void replayVideo(String videoUrl);

    /**
     * Entry point for a network change. Without a known bit rate it first fetches one; otherwise
     * it turns bufferedDuration into a traffic estimate straight away.
     */
    public void setNetChangeView(int bufferedDuration) {
        if (TextUtils.isEmpty(bitRate)) {
            requestSwitch(vrDefinition, bufferedDuration);
        } else {
            String bufferOneSecond = calculateKb(bitRate, bufferedDuration);
            netChange(bufferOneSecond);
        }
    }

    /**
     * On failure the hint falls back to the generic text. On success the bit rate is cached in the
     * field, so later calls skip this request.
     */
    private void requestSwitch(String definition, int bufferedDuration) {
        Map<String, Object> param = new HashMap<>();
        param.put("roomId", roomId);
        param.put("videoFormat", definition);
        param.put("signType", "RES");
        getHttpData("/ely/video/getRoomFormatSign", param, new ResultCallback<VrBitRateBean>() {
            @Override
            public void onError(String code, String msg) {
                netChange("");
            }

            @Override
            public void onResponse(String code, String msg, VrBitRateBean response) {
                bitRate = response.getData().getBitRate();
                String bufferOneSecond = calculateKb(bitRate, bufferedDuration);
                netChange(bufferOneSecond);
            }
        });
    }

    public String calculateKb(String bitRate, int bufferedDuration) {
        //缓冲流量计算：码速率/1000/8长度=流量 *  bufferedDuration/1s
        float bufferLenthOneSecond = bufferedDuration / 1000f;
        // Integer division drops the remainder, e.g. "4000999" gives 4000 kb; a non-numeric string
        // makes parseInt throw NumberFormatException.
        int kb = Integer.parseInt(bitRate) / 1000;
        // Computed in float, so the MB figure keeps its fraction. Example: bitRate "4000000" and
        // bufferedDuration 10500 give 10.5 s and 4000 kb, then 4000*10.5/8/1024 = 5.13, shown as "5.1MB".
        float bufferOneSecond = kb * bufferLenthOneSecond / 8f / 1024f;
        DecimalFormat format = new DecimalFormat("##0.0");
        // From 1024 MB upward the value is shown in GB, e.g. 1536 MB shows as "1.5GB".
        if (bufferOneSecond >= 1024) {
            bufferOneSecond = bufferOneSecond / 1024;
            return format.format(bufferOneSecond) + "GB";
        }
        return format.format(bufferOneSecond) + "MB";
    }

    /**
     * An empty estimate selects the generic network hint; otherwise the estimate is inserted into
     * the traffic hint.
     */
    private void netChange(String startHintText) {
        String startText = TextUtils.isEmpty(startHintText) ? getString(R.string.vr_network_hint) : getString(R.string.vr_network_flowhint, startHintText);
        // In dual-screen landscape a 3 s tip replaces the overlay, and playback is not toggled.
        if (isDualScreen && curOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            showInfoTips(startText, 3000);
            return;
        }
        // Attaches the shared NetStateChangeView to the media view of the current orientation,
        // then toggles play/pause on it. In landscape the controls are also pinned so they stay
        // visible.
        if (curOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            narrowBinding().mediaVrViewNarrow.setNetStateChangeView(getBinding().NetStateChangeView);
            narrowBinding().mediaVrViewNarrow.vrPauseOrPlay();
        } else {
            showFullView();
            removeHideFull();
            fullBinding().mediaVrViewFull.setNetStateChangeView(getBinding().NetStateChangeView);
            fullBinding().mediaVrViewFull.vrPauseOrPlay();
        }
        getBinding().NetStateChangeView.showNetStateChange(startText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a countdown panel is visible, an immediate message 0 makes the handler run
                // a countdown tick now.
                if (fullBinding().clCountDownFull.getVisibility() == View.VISIBLE
                        || narrowBinding().clCountDownNarrow.getVisibility() == View.VISIBLE) {
                    handler.sendEmptyMessage(0);
                }
                // Toggles play/pause again on the current media view. Landscape also restarts the
                // control auto-hide, undoing the pin set when the overlay appeared.
                if (curOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    narrowBinding().mediaVrViewNarrow.vrPauseOrPlay();
                } else {
                    fullBinding().mediaVrViewFull.vrPauseOrPlay();
                    startHideFullView();
                }
                getBinding().NetStateChangeView.goneNetStateView();
            }
        });
    }

    /**
     * Empty hook run for handler message 4; subclasses can override it.
     */
    protected void netWorkState() {

    }

    protected abstract void pauseVideo();

    protected abstract void refreshBuffer();

    protected void showTipsDialog(String content) {
        TipsDialog dialog = new TipsDialog(this);
        dialog.setContentFirst(content);
        dialog.setConfirmListener(v -> finish());
        dialog.show();
    }

    /**
     * A dialog still showing when the activity is destroyed would leak its window, so
     * buyLiveDialog is dismissed here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (buyLiveDialog != null) {
            buyLiveDialog.dismiss();
        }
    }

    /**
     * Holds the activity through a WeakReference, so delayed messages do not keep a finished
     * activity in memory; it runs on the main looper because every case touches views.
     */
    protected static class MyHandler extends Handler {
        private final WeakReference<VrPlayerBaseActivtiy> weakReference;
        private int previewTime;

        private MyHandler(VrPlayerBaseActivtiy activtiy) {
            super(Looper.getMainLooper());
            // Preview length in seconds read from SPUtil key "PREVIEW_TIME", default 15; each
            // handler instance keeps its own count.
            previewTime = SPUtil.getInt(activtiy, "PREVIEW_TIME", 15);
            weakReference = new WeakReference<>(activtiy);
        }

        @Override
        public void handleMessage(Message msg) {
            VrPlayerBaseActivtiy activtiy = weakReference.get();
            // Drops the message when the activity is gone, finishing or destroyed, because each
            // case touches its views.
            if (activtiy == null) return;
            if (activtiy.isFinishing()) return;
            if (activtiy.isDestroyed()) return;
            switch (msg.what) {
                case 0:
                    // Each tick shows the current count and posts the next tick 1 s later.
                    // Starting at 15, the panels show 15 down to 1, and the tick after that hides
                    // the countdown, pauses and shows the paywall.
                    if (previewTime == 0) {
                        activtiy.hasClickCountDown = true;
                        activtiy.narrowBinding().clCountDownNarrow.setVisibility(View.GONE);
                        activtiy.fullBinding().clCountDownFull.setVisibility(View.GONE);
                        activtiy.pauseVideo();
                        activtiy.narrowBinding().mediaVrViewNarrow.setVisibility(View.GONE);
                        activtiy.narrowBinding().clNarrowDialog.setVisibility(View.VISIBLE);
                        if (activtiy.getFullPayState()) {
                            activtiy.showTimeOutDialog();
                        }
                        // Clears any tick still queued, e.g. one posted from the network hint
                        // click, so the countdown stops at zero.
                        removeMessages(0);
                        if (activtiy.getBinding().NetStateChangeView.getVisibility() == View.VISIBLE) {
                            activtiy.getBinding().NetStateChangeView.goneNetStateView();
                        }
                    } else {
                        activtiy.fullBinding().tvCountDownFull.setText(String.valueOf(previewTime));
                        activtiy.narrowBinding().tvCountDownNarrow.setText(String.valueOf(previewTime));
                        this.sendEmptyMessageDelayed(0, 1000);
                    }
                    // Decremented after either branch, so a start of 15 reaches the zero branch on
                    // the sixteenth tick.
                    previewTime--;
                    break;
                // Message 2 hides the landscape controls. Message 3 refreshes the buffer and
                // reposts itself every second until removed. Message 4 calls netWorkState.
                case 2:
                    activtiy.hideFullView();
                    break;
                case 3:
                    activtiy.refreshBuffer();
                    this.sendEmptyMessageDelayed(3, 1000);
                    break;
                case 4:
                    activtiy.netWorkState();
                    break;
            }
        }
    }
}
