/*
 * Shows a two-sided PK contest panel inside a live room and keeps it in step with server IM
 * messages. Lifecycle messages go through handlerPKLifeIMMsg, which maps each sub-type to a code
 * that shows, resets or hides the panel. Event messages go through handlerPKEventIMMsg, which
 * updates scores, box unlock state, microphone icons and offline tips. MyHandler, on the main
 * looper, runs one-second ticks for the contest clock, the punishment clock and two doubling
 * clocks, each computed from deadlines stored on it; for the anchor it posts startPunish or close
 * when a clock reaches zero. AnimationHelper plays the 3-2-1 opening, the result SVGA and the
 * box-opening sequence, and BoxAnimationEndListener reports stage ends to the host. setBaseData
 * must run before PK_VALUE messages arrive, because roomId decides which side a value belongs to.
 */
package com.brimevex.dese.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.opensource.svgaplayer.SVGACallback;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.live.LiveAudienceQiNiuActivity;
import com.brimevex.dese.databinding.ViewPkBinding;
import com.brimevex.dese.popup.PKMenuPopup;
import com.brimevex.dese.popup.TipsPopup;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.DateUtil;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.pk.PKStateInfo;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;
import com.brimevex.im.attach.ServerPKAttach;
import com.brimevex.im.attach.ServerPKStartAttach;
import com.brimevex.im.attach.ServerPKValueAttach;
import com.brimevex.im.constant.PKState;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * The view is its own click listener, so all seven clickable children registered in initListener
 * share one onClick that dispatches by view id.
 */
public class PKView extends ConstraintLayout implements View.OnClickListener {
    /**
     * Used for navigation, strings, HTTP calls and toasts. MyHandler only acts on ticks while this
     * is an Activity that is neither finishing nor destroyed.
     */
    private final Context context;
    /**
     * Holds this view only weakly, so queued ticks do not keep it alive. onDetachedFromWindow
     * clears its queue.
     */
    private final MyHandler handler;
    private final AnimationHelper animationHelper;
    private final PKMenuPopup pkMenuPopup;
    /**
     * Package-private so the static MyHandler can reach the child views through view.mBinding.
     */
    ViewPkBinding mBinding;

    /**
     * Only the anchor sees the menu button and sends the startPunish and close requests when
     * clocks hit zero. Only non-anchors can jump to the opponent's room.
     */
    private boolean isAnchor;
    /**
     * 1, 2 and 3 select the copper, silver and gold box images. 0 means no box is unlocked, and
     * then the result animation skips the box sequence. It changes only on own-side PK_VALUE
     * messages and is reset on a non-reconnect PK_START.
     */
    private int unlockBoxType;
    /**
     * Null blocks the opponent-head tap. It is filled by request messages or setToRoomId.
     */
    private String toRoomId;
    private String roomId;
    /**
     * Keeps the last non-null id from a lifecycle message and is sent with the startPunish and
     * close requests.
     */
    private String scheduleId;
    /**
     * Cached so refreshOpponent reloads only a changed name or avatar. Request messages replace
     * it, and accept messages draw from it.
     */
    private UserBean opponentUserBean;
    /**
     * Only in an honor PK does the anchor's punishment clock post a close request at zero.
     */
    private boolean isHonorPK;
    /**
     * True from PK_PUNISH_START until the next start, close or timeout. It gates the
     * result-animation callback and the tick that starts after the opening countdown.
     */
    private boolean isInPunish;

    private BoxAnimationEndListener boxAnimationEndListener;
    private View.OnClickListener onBoxReceiveListener;
    private PKMenuPopup.OnCloseMicrophoneListener onCloseMicrophoneListener;

    /**
     * Each tips popup is built on the first tap of its microphone icon. Each later tap toggles it.
     */
    private TipsPopup tipsPopupOpponent;
    private TipsPopup tipsPopupMySelf;

    public PKView(Context context) {
        this(context, null);
    }

    public PKView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated straight into this ConstraintLayout, and the binding must exist
     * before initListener registers clicks on its children.
     */
    public PKView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        handler = new MyHandler(this);
        animationHelper = new AnimationHelper();
        pkMenuPopup = new PKMenuPopup(context);
        mBinding = ViewPkBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_pk, this, true));
        initListener();
    }

    private void initListener() {
        mBinding.clPkOtherHead.setOnClickListener(this);
        mBinding.clHeadMore.setOnClickListener(this);
        mBinding.ivMicrophoneOpponent.setOnClickListener(this);
        mBinding.ivMicrophoneMyself.setOnClickListener(this);
        mBinding.ivBox.setOnClickListener(this);
        mBinding.ivBoxAnimation.setOnClickListener(this);
        mBinding.ivReceive.setOnClickListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping every pending message, including the delayed notice hide, stops all clocks once
        // the view leaves the window. The animators are not touched here.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_pk_other_head:
                // Anchors never leave their own room through the opponent head.
                if (isAnchor) {
                    return;
                }
                if (toRoomId == null) {
                    return;
                }
                // Opens the opponent's room as a video audience. When the context is an Activity,
                // it then finishes it, so the old room's screen is removed from the back stack.
                Bundle bundle = new Bundle();
                bundle.putString("ROOM_ID", toRoomId);
                bundle.putBoolean("IS_VIDEO_LIVE", true);
                Intent intent = new Intent(context, LiveAudienceQiNiuActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
                break;
            case R.id.cl_head_more:
                // The popup gets the current room, schedule and listener on every tap, so values
                // that changed since the last tap reach it. It is dismissed and shown again 4 dp
                // below the opponent head.
                pkMenuPopup.setBaseData(roomId, scheduleId);
                pkMenuPopup.setOnCloseMicrophoneListener(onCloseMicrophoneListener);
                pkMenuPopup.dismiss();
                pkMenuPopup.showAsDropDown(mBinding.clPkOtherHead, 0, DisplayUtil.dip2px(context, 4));
                break;
            case R.id.iv_microphone_opponent:
                // The first tap shows the tip above the icon. A tap while it is showing only hides
                // it.
                if (tipsPopupOpponent == null) {
                    tipsPopupOpponent = new TipsPopup(context);
                    tipsPopupOpponent.setText(R.string.text809);
                }
                if (tipsPopupOpponent.isShowing()) {
                    tipsPopupOpponent.dismiss();
                    return;
                }
                tipsPopupOpponent.showAsDropUp(mBinding.ivMicrophoneOpponent, 4);
                break;
            case R.id.iv_microphone_myself:
                if (tipsPopupMySelf == null) {
                    tipsPopupMySelf = new TipsPopup(context);
                    tipsPopupMySelf.setText(R.string.text810);
                }
                if (tipsPopupMySelf.isShowing()) {
                    tipsPopupMySelf.dismiss();
                    return;
                }
                tipsPopupMySelf.showAsDropUp(mBinding.ivMicrophoneMyself, 4);
                break;
            case R.id.iv_box:
                // 金宝箱已解锁时切换开启提示, 否则切换宝箱进度
                if (unlockBoxType == 3) {
                    // At type 3, handlerPKValueMsg has already hidden the box progress, so here
                    // the tap toggles the unlock notice instead.
                    mBinding.clNoticeOpen.setVisibility(mBinding.clNoticeOpen.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                } else {
                    mBinding.viewPkBoxProgress.setVisibility(mBinding.viewPkBoxProgress.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
                break;
            case R.id.iv_box_animation:
            case R.id.iv_receive:
                // Tapping the box image or the receive button ends every box animation and hides
                // its views before the host gets the click. Ending boxRotateAnimator can run its
                // end listener, which starts the translate animators, so they are cancelled after
                // it.
                animationHelper.stopAllBoxAnimation();
                if (onBoxReceiveListener != null) {
                    onBoxReceiveListener.onClick(v);
                }
                break;
            default:
                break;
        }
    }

    /**
     * roomId is compared with each PK_VALUE room id to pick the side, and it is posted with both
     * HTTP requests.
     */
    public void setBaseData(boolean isAnchor, String roomId) {
        this.isAnchor = isAnchor;
        this.roomId = roomId;
    }

    /**
     * 设置水印
     */
    public void setWatermark(Bitmap watermarkImg) {
        mBinding.ivWaterMark.setVisibility(VISIBLE);
        mBinding.ivWaterMark.setImageBitmap(watermarkImg);
    }

    public void setMicrophoneVisibility(int visibility) {
        // Only forwarded to the menu popup; no child of this view changes.
        pkMenuPopup.setMicrophoneVisibility(visibility);
    }

    public void setOfflineTipsVisibility(int visibility) {
        // While the anchor's offline-close tip is visible, a request to show the offline tip hides
        // it instead. Hiding is applied directly.
        if (visibility == View.VISIBLE) {
            mBinding.tvTipsOffline.setVisibility(mBinding.tvTipsOfflineClose.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else {
            mBinding.tvTipsOffline.setVisibility(visibility);
        }
    }

    public void setToRoomId(String toRoomId) {
        this.toRoomId = toRoomId;
    }

    /**
     * A null bean is ignored. The first bean draws both name and avatar. Later beans redraw only
     * the field that differs from the cached one, and then become the cache.
     */
    public void refreshOpponent(UserBean userBean) {
        if (userBean == null) {
            return;
        }

        if (opponentUserBean == null) {
            mBinding.tvOtherName.setText(userBean.getUserName());
            ImageLoaderUtils.getInstance().loadCircle(context, userBean.getAvatarUrl(), R.drawable.ic_head_default, mBinding.ivOtherHead);
        } else {
            if (!userBean.getUserName().equals(opponentUserBean.getUserName())) {
                mBinding.tvOtherName.setText(userBean.getUserName());
            }
            if (!userBean.getAvatarUrl().equals(opponentUserBean.getAvatarUrl())) {
                ImageLoaderUtils.getInstance().loadCircle(context, userBean.getAvatarUrl(), R.drawable.ic_head_default, mBinding.ivOtherHead);
            }
        }
        opponentUserBean = userBean;
    }

    public void setBoxAnimationEndListener(BoxAnimationEndListener boxAnimationEndListener) {
        this.boxAnimationEndListener = boxAnimationEndListener;
    }

    public void setOnBoxReceiveListener(View.OnClickListener onBoxReceiveListener) {
        this.onBoxReceiveListener = onBoxReceiveListener;
    }

    public void setOnCloseMicrophoneListener(PKMenuPopup.OnCloseMicrophoneListener closeMicrophoneListener) {
        this.onCloseMicrophoneListener = closeMicrophoneListener;
    }

    public void handlerPKLifeIMMsg(ServerPKAttach data) {
        // Messages without a schedule id keep the previous one, so requests sent later in the same
        // PK still carry it.
        if (data.getScheduleId() != null) {
            scheduleId = data.getScheduleId();
        }
        // isHonorPK and isInPunish are reset on start, close, connect timeouts and the own-side
        // timeout close.
        switch (data.getSubType()) {
            case "PK_CONNECT_START":
            case "PK_START":
            case "PK_CLOSE":
            case "PK_SELF_TIME_OUT_CLOSE":
            case "PK_CONNECT_SLEF_TIMEOUT":
            case "PK_CONNECT_OPPONENT_TIMEOUT":
                isHonorPK = data.isHonorPK();
                isInPunish = false;
                break;
            case "PK_PUNISH_START":
                isInPunish = true;
                break;
            default:
                break;
        }
        // The popup receives the punishment flag on every lifecycle message, including sub-types
        // that left it unchanged.
        pkMenuPopup.setIsInPunish(isInPunish);
        // Sub-types are mapped to codes 0 to 14, and -1 is for anything else. Codes 11 to 14 and
        // -1 have no branch below, so those messages only update the flags and the popup.
        int resultCode = -1;
        switch (data.getSubType()) {
            case "PK_CONNECT_START":
                resultCode = 0;
                break;
            case "PK_START":
                resultCode = 1;
                break;
            case "PK_PUNISH_START":
                resultCode = 2;
                break;
            case "PK_CONNECT_SLEF_TIMEOUT":
                resultCode = 3;
                break;
            case "PK_CONNECT_OPPONENT_TIMEOUT":
                resultCode = 4;
                break;
            case "PK_SELF_TIME_OUT_CLOSE":
                resultCode = 5;
                break;
            case "PK_CLOSE":
                resultCode = 6;
                break;
            case "PK_REQUEST":
                resultCode = 7;
                break;
            case "PK_SELF_REQUEST":
                resultCode = 8;
                break;
            case "PK_USER_REQUEST":
                resultCode = 9;
                break;
            case "PK_POOL_REQUEST":
                resultCode = 10;
                break;
            case "PK_SELF_REFUSE":
                resultCode = 11;
                break;
            case "PK_OPPONENT_REFUSE":
                resultCode = 12;
                break;
            case "PK_ACCEPT_TIME_OUT":
                resultCode = 13;
                break;
            case "PK_OPPONENT_ACCEPT_TIME_OUT":
                resultCode = 14;
                break;
            default:
                break;
        }
        switch (resultCode) {
            // 连线开始
            case 0:
                // A new connection clears every per-PK indicator left from the previous contest
                // and resets the popup's offline and mute state.
                mBinding.ivMicrophoneOpponent.setVisibility(GONE);
                mBinding.ivMicrophoneMyself.setVisibility(GONE);
                mBinding.clNoticeOpen.setVisibility(GONE);
                mBinding.viewPkBoxProgress.setVisibility(GONE);
                mBinding.tvTipsOffline.setVisibility(GONE);
                mBinding.tvTipsOfflineClose.setVisibility(GONE);
                pkMenuPopup.setIsOpponentOffline(false);
                pkMenuPopup.setIsMuteRemoteAudio(false);
                break;
            // pk开始
            case 1:
                // A PK_START message must carry a ServerPKStartAttach, otherwise this cast throws
                // ClassCastException.
                ServerPKStartAttach pkStartAttach = (ServerPKStartAttach) data;
                setVisibility(VISIBLE);
                mBinding.tvLeft.setText(R.string.space_text31);
                mBinding.tvRight.setText(R.string.space_text32);
                // 50 is an even split before any gift value arrives.
                mBinding.progressBarPk.setProgress(50);
                ImageLoaderUtils.getInstance().load(context, pkStartAttach.getInitialBoxUrl(), mBinding.ivBox);
                mBinding.viewPkBoxProgress.initBaseData(pkStartAttach);
                mBinding.clPkOtherHead.setVisibility(View.VISIBLE);
                mBinding.clHeadMore.setVisibility(isAnchor ? View.VISIBLE : View.GONE);
                handler.punishCountDownTime = pkStartAttach.getPunishSeconds();
                // 另加4秒开场倒计时
                handler.pkTimeMillis = SystemClock.elapsedRealtime() + pkStartAttach.getPKSeconds() * 1000 + 4000L;
                // This also hides the clock and both doubling badges, so a restart never leaves
                // two tick chains or stale badges.
                handler.removeAllMessage();
                // isShown() is false when this view or any ancestor is not visible. A hidden view
                // skips the opening, shows 0 to 0 and starts the tick at once. unlockBoxType is
                // reset to 0 on both paths, except on a reconnect, where the replayed PK_VALUE has
                // just set it for this same PK.
                if (!pkStartAttach.isReconnect()) {
                    unlockBoxType = 0;
                }
                if (!pkStartAttach.isSkipAnimation() && isShown()) {
                    // Clearing first drops any countdown still running. Each call builds a new
                    // animation whose digit counter starts at 3.
                    mBinding.ivCountDownNumber.clearAnimation();
                    mBinding.ivCountDownNumber.setVisibility(VISIBLE);
                    // The opening form also plays the action image, and its last step starts tick
                    // 0. For example, PKSeconds 300 sets a deadline 304 s ahead, and the four 1 s
                    // steps (3, 2, 1, action) leave the first tick reading about 300.
                    mBinding.ivCountDownNumber.startAnimation(animationHelper.getCountDownAnimation(true));
                } else {
                    mBinding.tvLeft.setText(context.getString(R.string.with_int_text97, 0));
                    mBinding.tvRight.setText(context.getString(R.string.with_int_text98, 0));
                    // Without the opening, tick 0 starts now and its first reading includes the
                    // extra 4 s, about 303 or 304 for PKSeconds 300.
                    handler.sendEmptyMessage(0);
                }
                if (boxAnimationEndListener != null) {
                    // Every PK start reports 0 to the host, whether or not the opening plays.
                    boxAnimationEndListener.onBoxAnimationEnd(0);
                }
                break;
            // 惩罚开始
            case 2:
                mBinding.clNoticeOpen.setVisibility(GONE);
                mBinding.viewPkBoxProgress.setVisibility(GONE);
                mBinding.ivCountDownNumber.clearAnimation();
                mBinding.ivCountDownNumber.setVisibility(GONE);
                // A non-zero reconnect time replaces the configured punishment length. For
                // example, 120 configured with 45 reconnect gives a deadline 45 s ahead. The
                // replaced value stays until the next PK_START sets it again.
                if (data.getReconnectPunishTime() != 0) {
                    handler.punishCountDownTime = data.getReconnectPunishTime();
                }
                handler.punishTimeMillis = SystemClock.elapsedRealtime() + handler.punishCountDownTime * 1000;
                handler.removeAllMessage();
                handler.sendEmptyMessage(1);
                // When the animation is skipped, the result icons appear at once and the host gets
                // the current box type with no box sequence. Otherwise the SVGA callback does both
                // in order.
                if (data.isSkipAnimation()) {
                    refreshResultIcon(data.getPKResult());
                    if (boxAnimationEndListener != null) {
                        boxAnimationEndListener.onBoxAnimationEnd(unlockBoxType);
                    }
                } else {
                    startResultAnimation(data.getPKResult());
                }
                break;
            // 超时或关闭
            case 3:
            case 4:
            case 5:
            case 6:
                // isInPunish was already cleared by the first switch, so a result animation still
                // playing will neither draw icons nor start the box sequence on this hidden view.
                setVisibility(GONE);
                mBinding.ivResultLeft.setVisibility(GONE);
                mBinding.ivResultRight.setVisibility(GONE);
                mBinding.tvTime.setVisibility(INVISIBLE);
                mBinding.clPkOtherHead.setVisibility(View.GONE);
                handler.removeAllMessage();
                pkMenuPopup.dismiss();
                if (boxAnimationEndListener != null) {
                    // The host receives the box type as it stood when the PK ended.
                    boxAnimationEndListener.onBoxAnimationEnd(unlockBoxType);
                }
                break;
            // pk请求
            case 7:
            case 8:
            case 9:
            case 10:
                // Requests only record the opponent's room and user. Nothing is drawn until an
                // accept event uses them.
                toRoomId = data.getToRoomId();
                opponentUserBean = data.getPKOpponentInfo();
                break;
            default:
                break;
        }
    }

    public void handlerPKEventIMMsg(ServerPKAttach data) {
        switch (data.getSubType()) {
            case "PK_STATUS":
                PKStateInfo status = data.getPKStatus();
                // State 5 moves the punishment deadline and state 4 moves the contest deadline to
                // the server's countdown. A running tick picks up the new deadline on its next
                // second, but no tick is started here.
                switch (PKState.getPKState(status)) {
                    case 5:
                        handler.punishTimeMillis = SystemClock.elapsedRealtime() + status.getCountDownSeconds() * 1000;
                        break;
                    case 4:
                        handler.pkTimeMillis = SystemClock.elapsedRealtime() + status.getCountDownSeconds() * 1000;
                        break;
                    default:
                        break;
                }
                break;
            case "PK_COUNT_DOWN":
            case "PK_MATCHING_START":
            case "PK_SIGN":
            case "PK_MATCHING_FAIL":
                // 不用处理
                break;
            case "PK_VALUE":
                // A PK_VALUE message must carry a ServerPKValueAttach, otherwise this cast throws.
                handlerPKValueMsg((ServerPKValueAttach) data);
                break;
            case "PK_OPEN_MY_VOICE":
                // A microphone icon is shown while that side's voice is closed and hidden while it
                // is open.
                mBinding.ivMicrophoneMyself.setVisibility(GONE);
                break;
            case "PK_CLOSE_MY_VOICE":
                mBinding.ivMicrophoneMyself.setVisibility(VISIBLE);
                break;
            case "PK_OPEN_OPPONENT_VOICE":
                pkMenuPopup.setIsMuteRemoteAudio(false);
                mBinding.ivMicrophoneOpponent.setVisibility(GONE);
                break;
            case "PK_CLOSE_OPPONENT_VOICE":
                pkMenuPopup.setIsMuteRemoteAudio(true);
                mBinding.ivMicrophoneOpponent.setVisibility(VISIBLE);
                break;
            case "PK_OPPONENT_OFF_LINE":
                // Same rule as setOfflineTipsVisibility: the plain offline tip stays hidden while
                // the close tip is up.
                mBinding.tvTipsOffline.setVisibility(mBinding.tvTipsOfflineClose.getVisibility() == VISIBLE ? GONE : VISIBLE);
                break;
            case "PK_OPPONENT_RECONNECT":
                mBinding.tvTipsOffline.setVisibility(GONE);
                break;
            case "PK_OPPONENT_TIME_OUT_CLOSE":
                // The anchor swaps the offline tip for the close tip, which stays until the next
                // PK_CONNECT_START. Other viewers keep the plain offline tip.
                pkMenuPopup.setIsOpponentOffline(true);
                if (isAnchor) {
                    mBinding.tvTipsOffline.setVisibility(GONE);
                    mBinding.tvTipsOfflineClose.setVisibility(VISIBLE);
                } else {
                    mBinding.tvTipsOffline.setVisibility(VISIBLE);
                }
                break;
            case "PK_OPPONENT_ACCEPT":
            case "PK_SELF_ACCEPT":
                // Draws from the bean cached by the last request message. Nothing happens if no
                // request arrived.
                if (opponentUserBean != null) {
                    mBinding.tvOtherName.setText(opponentUserBean.getUserName());
                    ImageLoaderUtils.getInstance().loadCircle(context, opponentUserBean.getAvatarUrl(), R.drawable.ic_head_default, mBinding.ivOtherHead);
                }
                break;
            default:
                break;
        }
    }

    private void startResultAnimation(int result) {
        // The callback is set before decoding so it is in place when playback finishes. Codes 1
        // and 3 play the win asset, 2 and 4 the lose asset, 0 the draw asset, and any other value
        // decodes nothing.
        mBinding.ivSvgaResult.setCallback(new MySVGACallback() {
            @Override
            public void onFinished() {
                // The box sequence runs only when a box was unlocked and the PK is still in
                // punishment when playback ends.
                if (unlockBoxType != 0 && isInPunish) {
                    startBoxAnimation();
                }
                // A close or timeout during playback clears isInPunish, so neither the box
                // animation nor the icons are drawn on a closed view.
                if (isInPunish) {
                    refreshResultIcon(result);
                }
            }
        });
        switch (result) {
            case 1:
            case 3:
                mBinding.ivSvgaResult.decodeFromAssets("svga/pk_result_win_zh.svga");
                break;
            case 2:
            case 4:
                mBinding.ivSvgaResult.decodeFromAssets("svga/pk_result_lose_zh.svga");
                break;
            case 0:
                mBinding.ivSvgaResult.decodeFromAssets("svga/pk_result_draw_zh.svga");
                break;
            default:
                break;
        }
    }

    private void startBoxAnimation() {
        // The four box-sequence views are shown together with the closed image for the current
        // type. Light and star only scale in. The box's scale alone chains into the shake and the
        // glow pulse.
        mBinding.ivLight.setVisibility(VISIBLE);
        mBinding.ivStar.setVisibility(VISIBLE);
        mBinding.ivReceive.setVisibility(VISIBLE);
        mBinding.ivBoxAnimation.setVisibility(VISIBLE);
        switch (unlockBoxType) {
            case 1:
                mBinding.ivBoxAnimation.setImageResource(R.mipmap.ic_pk_view_box_1_copper);
                break;
            case 2:
                mBinding.ivBoxAnimation.setImageResource(R.mipmap.ic_pk_view_box_2_silver);
                break;
            case 3:
                mBinding.ivBoxAnimation.setImageResource(R.mipmap.ic_pk_view_box_3_gold);
                break;
            default:
                break;
        }

        mBinding.ivLight.startAnimation(animationHelper.getScaleAnimation(false));
        mBinding.ivStar.startAnimation(animationHelper.getScaleAnimation(false));
        mBinding.ivBoxAnimation.startAnimation(animationHelper.getScaleAnimation(true));
    }

    private void refreshResultIcon(int result) {
        // The left icon is our side, matching tvLeft, which always shows our own gift value. Codes
        // 1 and 3 mark us as winner, 2 and 4 the opponent, and 0 both as a draw.
        mBinding.ivResultLeft.setVisibility(VISIBLE);
        mBinding.ivResultRight.setVisibility(VISIBLE);
        switch (result) {
            case 1:
            case 3:
                mBinding.ivResultLeft.setImageResource(R.drawable.ic_pk_progress_win);
                mBinding.ivResultRight.setImageResource(R.drawable.ic_pk_progress_lose);
                break;
            case 2:
            case 4:
                mBinding.ivResultLeft.setImageResource(R.drawable.ic_pk_progress_lose);
                mBinding.ivResultRight.setImageResource(R.drawable.ic_pk_progress_win);
                break;
            case 0:
                mBinding.ivResultLeft.setImageResource(R.drawable.ic_pk_progress_draw);
                mBinding.ivResultRight.setImageResource(R.drawable.ic_pk_progress_draw);
                break;
            default:
                break;
        }
    }

    private void handlerPKValueMsg(ServerPKValueAttach data) {
        // 我方的礼物值是当前的giftValue, totalGiftValue是双方礼物数量之和
        boolean isMySide = data.getRoomId().equals(roomId);
        int progress = 50;
        // A total of 0 keeps the bar at 50 instead of dividing by zero. For example, 30 of 120
        // gives 25. When the message is the opponent's, the bar shows 100 − 25 = 75 for our share.
        // The cast truncates, so 1 of 3 gives 33.
        if (data.getTotalGiftValue() > 0) {
            progress = (int) (data.getGiftValue() * 100.0f / data.getTotalGiftValue());
        }
        mBinding.progressBarPk.setProgress(isMySide ? progress : (100 - progress));
        mBinding.tvLeft.setText(context.getString(R.string.with_int_text97, isMySide ? data.getGiftValue() : data.getOtherGiftValue()));
        mBinding.tvRight.setText(context.getString(R.string.with_int_text98, isMySide ? data.getOtherGiftValue() : data.getGiftValue()));
        // 我方pk值变化, 才会出现是否解锁宝箱的变化
        if (isMySide) {
            // The notice text and its 2 s hide timer are set only when the type changes, so
            // repeated values with the same type do not flash it again.
            if (unlockBoxType != data.getUnlockBoxType()) {
                switch (data.getUnlockBoxType()) {
                    case 1:
                        mBinding.tvNoticeOpen.setText(R.string.text806);
                        break;
                    case 2:
                        mBinding.tvNoticeOpen.setText(R.string.text807);
                        break;
                    case 3:
                        mBinding.tvNoticeOpen.setText(R.string.text808);
                        mBinding.viewPkBoxProgress.setVisibility(GONE);
                        break;
                    default:
                        break;
                }
                mBinding.clNoticeOpen.setVisibility(VISIBLE);
                // Restarting the timer keeps the notice up a full 2 s after the latest change.
                handler.removeMessages(4);
                handler.sendEmptyMessageDelayed(4, 2000);
            }
            // Stored after the comparison above, so that comparison always sees the previous type.
            unlockBoxType = data.getUnlockBoxType();
            ImageLoaderUtils.getInstance().load(context, data.getBoxImagePath(), mBinding.ivBox);
            mBinding.ivBoxBg.setVisibility(data.hasUnlockBox() ? VISIBLE : GONE);
            mBinding.viewPkBoxProgress.refreshProgress(data);
        }

        // A doubling event restarts that side's badge countdown with the new length. Removing
        // queued ticks first keeps one chain per side. For example, 10 shows 10 down to 1 once a
        // second, then hides on the next tick.
        if (data.isTriggerDouble()) {
            if (isMySide) {
                handler.doubleTimeMyself = data.getDoubleTime();
                handler.removeMessages(2);
                handler.sendEmptyMessage(2);
            } else {
                handler.doubleTimeOpponent = data.getDoubleTime();
                handler.removeMessages(3);
                handler.sendEmptyMessage(3);
            }
        }
    }

    /**
     * 请求进入惩罚阶段
     */
    private void requestEnterPunish() {
        // Posted by the anchor when the contest clock reads 0. The success response is ignored:
        // the view changes only when PK_PUNISH_START arrives. Errors are shown as a toast.
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("scheduleId", scheduleId);
        HttpUtil.getInstance().post(context, "/ely/pk/startPunish", params, new ResultCallback<String>() {
            @Override
            public void onResponse(String code, String msg, String data) {}

            @Override
            public void onError(String code, String message) {
                ToastUtil.show(PKView.this.context, message);
            }
        });
    }

    /**
     * Posted by the anchor in an honor PK when the punishment clock reads 0. Success is ignored
     * and errors are toasted.
     */
    private void requestClosePK() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("scheduleId", scheduleId);
        HttpUtil.getInstance().post(context, "/ely/pk/close", params, new ResultCallback<String>() {
            @Override
            public void onResponse(String code, String msg, String data) {}

            @Override
            public void onError(String code, String message) {
                ToastUtil.show(PKView.this.context, message);
            }
        });
    }

    /**
     * The contest and punishment clocks keep absolute elapsedRealtime deadlines and recompute the
     * remaining time on each tick, so late ticks do not drift. The doubling clocks are plain
     * counters decremented once per tick.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<PKView> weakReference;
        /**
         * Punishment length in seconds. It stays 120 until a PK_START supplies one.
         */
        private int punishCountDownTime = 120;
        // 惩罚结束时间
        private long punishTimeMillis;
        private long pkTimeMillis;
        private int doubleTimeMyself;
        private int doubleTimeOpponent;

        private MyHandler(PKView view) {
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(view);
        }

        /**
         * Message 4 is left queued, so a pending unlock-notice hide still runs after a reset.
         */
        private void removeAllMessage() {
            removeMessages(0);
            removeMessages(1);
            removeMessages(2);
            removeMessages(3);
            PKView view = weakReference.get();
            if (view == null) {
                return;
            }
            view.mBinding.tvTime.setVisibility(INVISIBLE);
            view.mBinding.clDoubleSelf.setVisibility(GONE);
            view.mBinding.clDoubleOpponent.setVisibility(GONE);
        }

        @Override
        public void handleMessage(Message msg) {
            // Each failed guard returns without rescheduling, so a tick chain ends for good once
            // the view is gone or its Activity is finishing or destroyed.
            PKView view = weakReference.get();
            if (view == null) {
                return;
            }
            if (view.context == null) {
                return;
            }
            if (!(view.context instanceof Activity)) {
                return;
            }
            Activity activity = (Activity) view.context;
            if (activity.isFinishing()) {
                return;
            }
            if (activity.isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0:
                    // The division truncates, so 3.9 s left reads 3. That tick starts the closing
                    // 3-2-1 animation without the action image, while the text clock is hidden.
                    int countDownSecondsPK = (int) ((pkTimeMillis - SystemClock.elapsedRealtime()) / 1000);
                    // 最后3秒隐藏时间, 显示倒计时动画
                    if (countDownSecondsPK > 3) {
                        view.mBinding.tvTime.setVisibility(VISIBLE);
                        view.mBinding.tvTime.setText(view.context.getString(R.string.with_string_text98, DateUtil.getTimeStrFromSecond(countDownSecondsPK)));
                    } else {
                        view.mBinding.tvTime.setVisibility(INVISIBLE);
                    }

                    if (countDownSecondsPK == 3) {
                        view.mBinding.ivCountDownNumber.clearAnimation();
                        view.mBinding.ivCountDownNumber.setVisibility(VISIBLE);
                        view.mBinding.ivCountDownNumber.startAnimation(view.animationHelper.getCountDownAnimation(false));
                    }
                    if (view.isAnchor && countDownSecondsPK == 0) {
                        view.requestEnterPunish();
                    }
                    // Rescheduling stops at 0 or below. The anchor's startPunish request is sent
                    // only on a tick that reads exactly 0.
                    if (countDownSecondsPK > 0) {
                        sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
                case 1:
                    // A positive count shows the time and ticks again. At 0 or below, the final
                    // text is shown and the chain stops. An honor-PK anchor closes the PK on a
                    // tick that reads exactly 0.
                    int countDownSecondsPunish = (int) ((punishTimeMillis - SystemClock.elapsedRealtime()) / 1000);
                    view.mBinding.tvTime.setVisibility(VISIBLE);
                    if (countDownSecondsPunish > 0) {
                        view.mBinding.tvTime.setText(view.context.getString(R.string.with_string_text99, DateUtil.getTimeStrFromSecond(countDownSecondsPunish)));
                        sendEmptyMessageDelayed(1, 1000);
                    } else {
                        view.mBinding.tvTime.setText(R.string.text1516);
                    }
                    if (view.isAnchor && view.isHonorPK && countDownSecondsPunish == 0) {
                        view.requestClosePK();
                    }
                    break;
                case 2:
                    if (doubleTimeMyself > 0) {
                        view.mBinding.clDoubleSelf.setVisibility(VISIBLE);
                        view.mBinding.tvDoubleTimeSelf.setText(view.context.getString(R.string.with_int_text99, doubleTimeMyself));
                        --doubleTimeMyself;
                        sendEmptyMessageDelayed(2, 1000);
                    } else {
                        view.mBinding.clDoubleSelf.setVisibility(GONE);
                    }
                    break;
                case 3:
                    if (doubleTimeOpponent > 0) {
                        view.mBinding.clDoubleOpponent.setVisibility(VISIBLE);
                        view.mBinding.tvDoubleTimeOpponent.setText(view.context.getString(R.string.with_int_text99, doubleTimeOpponent));
                        --doubleTimeOpponent;
                        sendEmptyMessageDelayed(3, 1000);
                    } else {
                        view.mBinding.clDoubleOpponent.setVisibility(GONE);
                    }
                    break;
                case 4:
                    // Runs 2 s after the last unlock-type change.
                    view.mBinding.clNoticeOpen.setVisibility(GONE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * An inner class so it can reach mBinding, unlockBoxType and the host listener. The four value
     * animators are built on first use and reused on every later box sequence.
     */
    private class AnimationHelper {
        private ValueAnimator alphaAnimator;
        private ValueAnimator boxRotateAnimator;
        private ValueAnimator translateXAnimator;
        private ValueAnimator translateYAnimator;

        private Animation getCountDownAnimation(boolean isShowAction) {
            // Shrinks from 2x to 1x about the image centre in 1 s. The listener advances the
            // digits and replays this same animation.
            ScaleAnimation countDownAnimation = new ScaleAnimation(2.0f, 1.0f, 2.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            countDownAnimation.setDuration(1000);
            countDownAnimation.setAnimationListener(new CountDownAnimationListener(isShowAction));
            return countDownAnimation;
        }

        private Animation getScaleAnimation(boolean isAnimatorSet) {
            if (isAnimatorSet) {
                // The pivot is the horizontal centre and the bottom edge, so the box grows up from
                // its base. Only this form chains into the shake and the glow pulse.
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1);
                scaleAnimation.setDuration(700);
                scaleAnimation.setAnimationListener(new AnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        startRotateAnimation();
                        startAlphaAnimation();
                    }
                });
                return scaleAnimation;
            } else {
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1);
                scaleAnimation.setDuration(700);
                return scaleAnimation;
            }
        }

        private void startAlphaAnimation() {
            if (alphaAnimator == null) {
                // Pulses between full and half alpha three times in 2.6 s, about 433 ms per leg,
                // with light and star in step.
                alphaAnimator = ValueAnimator.ofFloat(1.0f, 0.5f, 1.0f, 0.5f, 1.0f, 0.5f, 1.0f);
                alphaAnimator.setInterpolator(new LinearInterpolator());
                alphaAnimator.setDuration(2600);
                alphaAnimator.addUpdateListener(animation -> {
                    mBinding.ivLight.setAlpha((Float) animation.getAnimatedValue());
                    mBinding.ivStar.setAlpha((Float) animation.getAnimatedValue());
                });
            }
            alphaAnimator.start();
        }

        private void startRotateAnimation() {
            if (boxRotateAnimator == null) {
                // Shakes the box through ±20 degrees over six 100 ms legs, then its end listener
                // opens the box.
                boxRotateAnimator = ValueAnimator.ofInt(0, 20, 0, -20, 0, 20, 0);
                boxRotateAnimator.setDuration(600);
                boxRotateAnimator.addUpdateListener(animation -> mBinding.ivBoxAnimation.setRotation((Integer) animation.getAnimatedValue()));
                boxRotateAnimator.addListener(new AnimatorEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Swaps in the open image for the current type before the box flies off.
                        switch (unlockBoxType) {
                            case 1:
                                mBinding.ivBoxAnimation.setImageResource(R.mipmap.ic_pk_view_box_1_copper_open);
                                break;
                            case 2:
                                mBinding.ivBoxAnimation.setImageResource(R.mipmap.ic_pk_view_box_2_silver_open);
                                break;
                            case 3:
                                mBinding.ivBoxAnimation.setImageResource(R.mipmap.ic_pk_view_box_3_gold_open);
                                break;
                            default:
                                break;
                        }
                        startTranslateAnimation();
                    }
                });
            }
            boxRotateAnimator.start();
        }

        private void startTranslateAnimation() {
            if (translateXAnimator == null) {
                // Target distances are read from the layout when the animators are first built and
                // kept for later runs. Both share a 2 s delay and a 1 s duration, so the open box
                // stays put for 2 s and then moves on both axes together.
                translateXAnimator = ValueAnimator.ofInt(0, mBinding.ivBoxAnimation.getLeft());
                translateXAnimator.setDuration(1000);
                translateXAnimator.setStartDelay(2000);
                translateXAnimator.addUpdateListener(animation -> mBinding.ivBoxAnimation.setTranslationX((Integer) animation.getAnimatedValue()));
            }
            translateXAnimator.start();
            if (translateYAnimator == null) {
                // The Y distance brings the box's bottom edge down to the bottom of this view.
                translateYAnimator = ValueAnimator.ofInt(0, PKView.this.getHeight() - mBinding.ivBoxAnimation.getBottom());
                translateYAnimator.setDuration(1000);
                translateYAnimator.setStartDelay(2000);
                translateYAnimator.addUpdateListener(animation -> mBinding.ivBoxAnimation.setTranslationY((Integer) animation.getAnimatedValue()));
                translateYAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // Glow, star and receive button are hidden so only the box moves.
                        mBinding.ivLight.setVisibility(GONE);
                        mBinding.ivStar.setVisibility(GONE);
                        mBinding.ivReceive.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Clears the translation so the next sequence starts from the layout
                        // position, then reports the box type to the host.
                        mBinding.ivBoxAnimation.setVisibility(GONE);
                        mBinding.ivBoxAnimation.setTranslationX(0);
                        mBinding.ivBoxAnimation.setTranslationY(0);
                        if (boxAnimationEndListener != null) {
                            boxAnimationEndListener.onBoxAnimationEnd(unlockBoxType);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
            }
            translateYAnimator.start();
        }

        private void stopAllBoxAnimation() {
            // Clears the view animations and ends or cancels every animator built so far, then
            // resets translation and hides all four box views.
            mBinding.ivLight.clearAnimation();
            mBinding.ivStar.clearAnimation();
            mBinding.ivBoxAnimation.clearAnimation();
            if (alphaAnimator != null) {
                alphaAnimator.end();
            }
            if (boxRotateAnimator != null) {
                boxRotateAnimator.end();
            }
            if (translateXAnimator != null) {
                translateXAnimator.cancel();
            }
            if (translateYAnimator != null) {
                translateYAnimator.cancel();
            }
            mBinding.ivBoxAnimation.setTranslationX(0);
            mBinding.ivBoxAnimation.setTranslationY(0);
            mBinding.ivLight.setVisibility(GONE);
            mBinding.ivStar.setVisibility(GONE);
            mBinding.ivReceive.setVisibility(GONE);
            mBinding.ivBoxAnimation.setVisibility(GONE);
        }

        private class CountDownAnimationListener extends AnimationEndListener {
            // 倒计时数字的index
            private int numberAnimationCount = 3;
            private final boolean isShowAction;

            private CountDownAnimationListener(boolean isShowAction) {
                this.isShowAction = isShowAction;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                switch (--numberAnimationCount) {
                    case 2:
                        mBinding.ivCountDownNumber.setImageResource(R.mipmap.ic_pk_count_down_2);
                        mBinding.ivCountDownNumber.clearAnimation();
                        mBinding.ivCountDownNumber.startAnimation(animation);
                        break;
                    case 1:
                        mBinding.ivCountDownNumber.setImageResource(R.mipmap.ic_pk_count_down_1);
                        mBinding.ivCountDownNumber.clearAnimation();
                        mBinding.ivCountDownNumber.startAnimation(animation);
                        break;
                    case 0:
                        // Putting the 3 image back lets the next countdown start from it.
                        mBinding.ivCountDownNumber.setImageResource(R.mipmap.ic_pk_count_down_3);
                        mBinding.ivCountDownNumber.clearAnimation();
                        mBinding.ivCountDownNumber.setVisibility(GONE);
                        // Only the opening form goes on to the action image. Its end brings the
                        // counter to −1.
                        if (isShowAction) {
                            mBinding.ivCountDownAction.setVisibility(VISIBLE);
                            mBinding.ivCountDownAction.startAnimation(animation);
                        }
                        break;
                    case -1:
                        mBinding.ivCountDownAction.setVisibility(GONE);
                        // Zeroing the scores and starting tick 0 marks the contest's real start.
                        // If punishment has already begun, the clock is not restarted, so it does
                        // not override the punishment tick.
                        mBinding.ivSvgaVs.decodeFromAssets("svga/pk_vs.svga");
                        mBinding.tvLeft.setText(context.getString(R.string.with_int_text97, 0));
                        mBinding.tvRight.setText(context.getString(R.string.with_int_text98, 0));
                        if (!isInPunish) {
                            handler.removeAllMessage();
                            handler.sendEmptyMessage(0);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Empty start and repeat callbacks, so subclasses only implement onAnimationEnd.
     */
    private static abstract class AnimationEndListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Empty start, cancel and repeat callbacks, so subclasses only implement onAnimationEnd.
     */
    private static abstract class AnimatorEndListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    /**
     * Empty step and repeat callbacks, so subclasses only implement the finish callbacks.
     */
    private static abstract class MySVGACallback implements SVGACallback {
        @Override
        public void onStep(int i, double v) {
        }

        @Override
        public void onRepeat() {
        }
    }

    /**
     * Gets 0 at each PK start. It gets the current unlockBoxType after a skipped result animation,
     * on a close or timeout, and when the box flight ends.
     */
    @FunctionalInterface
    public interface BoxAnimationEndListener {
        void onBoxAnimationEnd(int unlockBoxType);
    }
}
