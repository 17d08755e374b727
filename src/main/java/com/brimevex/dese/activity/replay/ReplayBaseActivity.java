/*
 * Runs the screen for watching the replay of a finished broadcast. It loads the room data, keeps
 * playback behind a timed preview and a purchase, and leaves the player itself to subclasses
 * through the abstract playback methods. Startup is a chain of requests: base info first, then an
 * optional reconnect or close of a room the user still has open, then the detail data. The detail
 * data fans out to red packs and the viewer's fan status, and the fan status leads to the anchor
 * profile, whose response hides the loading overlay. The layout switches between a full-screen
 * overlay and a narrow mode with a small player. MyHandler messages drive the preview countdown,
 * repeated per-time purchases, buffer refresh and fan-group auto-hide, and onDestroy clears them
 * all.
 */
package com.brimevex.dese.activity.replay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.ReportRoomProductActivity;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.RefreshDescEventBean;
import com.brimevex.dese.bean.RefreshManageEventBean;
import com.brimevex.dese.bean.ShareBean;
import com.brimevex.dese.bean.SvgaBean;
import com.brimevex.dese.constant.CDNType;
import com.brimevex.dese.databinding.ActivityReplayBaseBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.FansGroupJoinFragment;
import com.brimevex.dese.dialog.ShareDialog;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.dialog.live.RoomMsgDialog;
import com.brimevex.dese.dialog.redpack.RedPackAllDialog;
import com.brimevex.dese.dialog.redpack.RedPackDetailDialog;
import com.brimevex.dese.dialog.redpack.RedPackRobOneDialog;
import com.brimevex.dese.dialog.ware.WareReplayDialog;
import com.brimevex.dese.event.EventPrivateSet;
import com.brimevex.dese.event.EventRechargeSuccess;
import com.brimevex.dese.event.EventReplayDel;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.BuyReplayResultBean;
import com.brimevex.http.bean.CollectBean;
import com.brimevex.http.bean.GiftBean;
import com.brimevex.http.bean.GiftTotalBean;
import com.brimevex.http.bean.RoomBaseBean;
import com.brimevex.http.bean.RoomCloseAnchorBean;
import com.brimevex.http.bean.RoomCreateBean;
import com.brimevex.http.bean.RoomSimpleBean;
import com.brimevex.http.bean.SendGiftResultBean;
import com.brimevex.http.bean.UserFansInfoBean;
import com.brimevex.http.bean.person.PersonBean;
import com.brimevex.http.bean.redpack.RedPackBean;
import com.brimevex.http.bean.redpack.RedPackListBean;
import com.brimevex.http.bean.replay.ReplayBean;
import com.brimevex.http.util.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Subclasses supply the player view and the playback controls; this class owns the UI state,
 * network calls and dialogs around them. Most click handlers read replayDetailBean directly, so
 * those actions assume the detail request has already succeeded.
 */
public abstract class ReplayBaseActivity extends BaseActivity<ActivityReplayBaseBinding> {
    /**
     * Room to replay, read from the ROOM_ID extra. It is sent with the base-info, detail,
     * purchase, restore, red-pack, watch-time and exit requests, and stays null if the activity
     * starts without extras.
     */
    public String roomId;
    /**
     * Optional DISCOUNT_CODE extra. When it is set, the base-info and purchase requests send it as
     * discountType.
     */
    private String discountCode;
    private RoomMsgDialog roomMsgDialog;
    private ShareDialog shareDialog;
    private WareReplayDialog blackGiftPopup;
    private WareReplayDialog whiteGiftPopup;
    /**
     * Here it only posts the delayed hide of the clip hint. onDestroy clears its callbacks so the
     * hide never runs against a destroyed screen.
     */
    protected Handler postHandler;
    private GifDrawable audienceMarkDrawable;
    /**
     * True while a purchase request is in flight. requestBuyReplay returns early while it is set,
     * so repeated taps or an overlapping timed refresh send one purchase at a time; both purchase
     * callbacks clear it.
     */
    private boolean isBuying;
    /**
     * Set when the preview runs out or the user taps a countdown banner. While it is true, both
     * swipe listeners decline touches and toFullMode reopens the pay dialog. A successful purchase
     * clears it.
     */
    private boolean hasClickCountDown;
    /**
     * Created in initViews only when extras exist, so it is null on the early-return path;
     * onDestroy checks for that.
     */
    protected MyHandler handler;
    protected RoomSimpleBean replaySimpleBean;
    protected ReplayBean replayDetailBean;
    protected UserFansInfoBean anchorFansInfoBean;
    protected String playUrl;//播放地址
    protected boolean isUpLoadLogCat;
    protected boolean wantHideAllView;
    /**
     * Size of the player in narrow mode, computed once in initViews from the screen width.
     */
    protected int textureViewWidth;
    protected int textureViewHeight;
    /**
     * Chooses which gift-show view receives gift animations, and whether the black gift popup's
     * dismiss listener restores the full-screen controls.
     */
    protected boolean isInFullState = true;//当前播放器状态是否是全屏
    private boolean isAudienceMark = true;
    /**
     * Full gift catalogue, loaded the first time a king or flower-box gift is sent. Null means it
     * has not been loaded yet; requestGiftList stores a missing server list as an empty list, so
     * the retry does not loop.
     */
    private List<GiftBean> giftListAll;
    /**
     * Set only when the red-pack request reports both that packs may be shown and that some exist.
     * The hide toggle and the gift popup's dismiss listener use it to decide whether the red-pack
     * icon may come back.
     */
    private boolean needShowRedPack;
    /**
     * Created on first use and reused, so its detail callback is attached only once.
     */
    private RedPackRobOneDialog redPackRobOneDialog;


    @Override
    protected ActivityReplayBaseBinding setViewBinding(ViewGroup container) {
        // The binding inflates and attaches itself to the container passed in by the base
        // activity.
        return ActivityReplayBaseBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_replay_base;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        // The playerErr switch arrives asynchronously. Until it answers, isUpLoadLogCat keeps its
        // default false, and an error response leaves it false.
        getLogCatOnOff("playerErr", new ResultCallback<Boolean>() {
            @Override
            public void onResponse(String code, String msg, Boolean isOn) {
                isUpLoadLogCat = isOn;
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }

        });
        // Capture is blocked by default. requestDetailReplayData clears the flag when the detail
        // data allows capture, and the report flow lifts it briefly for its screenshot.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);//防截屏、录屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//默认直播间进入时，屏幕常亮
        // Registered before the extras check, so the unregister in onDestroy still has a matching
        // register when extras are missing.
        EventBus.getDefault().register(ReplayBaseActivity.this);
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing else is set up: no handler, no player view and no data request.
        if (bundle == null) {
            return;
        }
        roomId = bundle.getString("ROOM_ID");
        discountCode = bundle.getString("DISCOUNT_CODE");
        handler = new MyHandler(this);
        postHandler = new Handler();

        // The subclass's player view fills llPlayerRoot. toFullMode and toNarrowMode later resize
        // this container rather than the player view.
        mBinding.llPlayerRoot.addView(getPreview(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        ((GifDrawable) mBinding.ivBufferLoading.getDrawable()).setLoopCount(0);

        mBinding.viewEmpty.setOnTouchListener(new DownToFullTouchListener(this));//从空白区域触发 姿势：窄屏下拉回到全屏
        mBinding.includeFull.getRoot().setOnTouchListener(new UpToNarrowTouchListener(this));//从全屏区域触发 姿势：全屏上滑缩小、全屏右拉返回

        mBinding.includeFull.viewTopView.setCloseClickListener(v -> finish());
        mBinding.includeFull.viewTopView.setShareClickListener(v -> showShareDialog());
        // Restoring asks for confirmation first, and only the confirm button sends the restore
        // request.
        mBinding.includeFull.viewTopView.setRestoreClickListener(v -> {//回复原视频
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setContentFirst(getString(R.string.text844));
            dialog.setContentSecond(getString(R.string.dialog_text124));
            dialog.setConfirmText(getString(R.string.text253));
            dialog.setConfirmListener(v1 -> {
                requestRestoreReplay();
            });
            dialog.show();
        });
        // The editor takes over the same room, so this screen finishes instead of staying behind
        // it.
        mBinding.includeFull.viewTopView.setEditClickListener(v -> {
            Bundle bundle1 = new Bundle();
            bundle1.putString("ROOM_ID", roomId);
            IntentUtil.gotoActivity(ReplayBaseActivity.this, ReplayEditActivity.class, bundle1);
            finish();
        });
        // The description view's gift entry opens the white popup, while the full-screen gift
        // button opens the black one.
        mBinding.viewReplayDesc.setOnGiftShowCallback(view -> whiteGiftPopup.show());

        // The narrow player is 38% of the screen width with a 1125:2001 aspect. For a 1080 px wide
        // screen the width is (int)410.4 = 410 and the height is (int)(410*2001/1125f) =
        // (int)729.25 = 729.
        textureViewWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.38);
        textureViewHeight = (int) (textureViewWidth * 2001 / 1125f);
        blackGiftPopup = new WareReplayDialog(this, true);
        whiteGiftPopup = new WareReplayDialog(this, false);
        // Both popups report sent gifts to handleGiftSendResult, which picks the animation target
        // from isInFullState.
        blackGiftPopup.setSendGiftCallback((giftBean, bean) -> handleGiftSendResult(giftBean, bean));
        whiteGiftPopup.setSendGiftCallback((giftBean, bean) -> handleGiftSendResult(giftBean, bean));
        // The go-to-full button is hidden on the full-screen controls and shown on the narrow
        // controls, where the full click listener below switches modes.
        mBinding.includeFull.mediaCtrlViewFull.setToFullVisibility(View.GONE);
        mBinding.includeNarrow.mediaCtrlViewNarrow.setToFullVisibility(View.VISIBLE);
        mBinding.includeNarrow.mediaCtrlViewNarrow.setFullClickListener(v -> {
            toFullMode();
        });

        // Undoes the INVISIBLE state set by the gift button, and only while in full mode. The
        // red-pack icon returns only if a claimable pack was found.
        blackGiftPopup.setOnDismissListener(dialog -> {
            if (isInFullState) {
                mBinding.includeFull.mediaCtrlViewFull.setVisibility(View.VISIBLE);
                mBinding.includeFull.ivShowOrHide.setVisibility(View.VISIBLE);
                mBinding.includeFull.ivGiftOrProp.setVisibility(View.VISIBLE);
                mBinding.includeFull.ivToNarrow.setVisibility(View.VISIBLE);
                mBinding.includeFull.ivSmallHorn.setVisibility(View.VISIBLE);
                mBinding.includeFull.tvComment.setVisibility(View.VISIBLE);
                mBinding.includeFull.ivCommentNum.setVisibility(View.VISIBLE);
                mBinding.includeFull.tvClickLikeNum.setVisibility(View.VISIBLE);
                mBinding.includeFull.ivClickLikeNum.setVisibility(View.VISIBLE);
                mBinding.includeFull.tvClickCollectNum.setVisibility(View.VISIBLE);
                mBinding.includeFull.ivClickCollectNum.setVisibility(View.VISIBLE);
                if (needShowRedPack) {
                    mBinding.includeFull.ivRedPack.setVisibility(View.VISIBLE);
                }
            }
        });


        // Starts the loading chain; everything that needs replayDetailBean waits for this chain to
        // succeed.
        requestSimpleReplayData();

        //提交之前未提交的观看时长
        if (CommonUtil.getWatchTime(this) > 0) {
            // Watch time left stored from an earlier session is sent now. requestSubmitTime zeroes
            // the stored value before sending.
            requestSubmitTime(CommonUtil.getWatchTime(this));
        }

        // The audience-mark GIF is stopped at start; the hide-all toggle later animates it only
        // while the other overlays are hidden.
        if (isAudienceMark) {
            audienceMarkDrawable = (GifDrawable) mBinding.includeFull.gifLiveAudienceMark.getDrawable();
            if (audienceMarkDrawable != null && audienceMarkDrawable.isPlaying()) {
                audienceMarkDrawable.stop();
            }
        }
    }

    /**
     * Main-looper handler that drives the timed behaviour by message code. previewTime is the
     * countdown state and belongs to this handler instance.
     */
    protected static class MyHandler extends Handler {
        private final WeakReference<ReplayBaseActivity> weakReference;
        private int previewTime;

        private MyHandler(ReplayBaseActivity activity) {
            super(Looper.getMainLooper());
            // The preview length comes from shared preferences and falls back to 15 when nothing
            // is stored.
            previewTime = SPUtil.getInt(activity, "PREVIEW_TIME", 15);
            this.weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // The weak reference lets a finished activity be collected while delayed messages are
            // still queued. Those stale messages end here, as do messages arriving while the
            // activity is finishing or destroyed.
            ReplayBaseActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            if (activity.isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case 0://预览倒计时
                    // With previewTime 15, the first message shows 15, and each later message, one
                    // second apart, shows one less. The message that finds 0, about 15 s in, hides
                    // both banners, pauses and sets hasClickCountDown instead of rescheduling.
                    if (previewTime == 0) {
                        activity.hasClickCountDown = true;
                        activity.mBinding.includeNarrow.clCountDownNarrow.setVisibility(View.GONE);
                        activity.mBinding.includeFull.clCountDownFull.setVisibility(View.GONE);
                        activity.pauseVideo();
                        // Per-time replays get the pay-by-time dialog in either mode. Per-show
                        // replays swap the narrow controls for the narrow pay panel, and open the
                        // time-out dialog only when the full overlay is showing.
                        if (activity.replayDetailBean.getRoomData().isPayByTime()) {//按时
                            activity.showPayByTimeTipsDialog();
                        } else {//按场
                            activity.mBinding.includeNarrow.mediaCtrlViewNarrow.setVisibility(View.GONE);
                            activity.mBinding.includeNarrow.clNarrowDialog.setVisibility(View.VISIBLE);
                            if (activity.mBinding.includeFull.getRoot().getVisibility() == View.VISIBLE) {
                                activity.showTimeOutDialog();
                            }
                        }
                    } else {
                        activity.mBinding.includeFull.tvCountDownFull.setText(String.valueOf(previewTime));
                        activity.mBinding.includeNarrow.tvCountDownNarrow.setText(String.valueOf(previewTime));
                        sendEmptyMessageDelayed(0, 1000);
                    }
                    previewTime--;
                    break;
                case 2://刷新购买
                    // Sent 60 s after each successful per-time purchase, so the purchase repeats
                    // about once a minute for as long as it keeps succeeding.
                    activity.requestBuyReplay();
                    break;
                case 3://刷新缓冲
                    // Once posted, this message re-posts itself every second until onDestroy
                    // clears the queue.
                    activity.refreshBuffer();
                    sendEmptyMessageDelayed(3, 1000);
                    break;
                case 4://粉丝团控件 自动隐藏
                    // Posted 2 s after the fan-group view appears, and 2 s after details load when
                    // the room has a fan group.
                    activity.mBinding.includeFull.viewFansGroup.doHideAnimation();
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshDescEventBean sendGiftResultBean) {
        // Type 1 carries a new title and cover, which are copied into the room data and shown as
        // the blurred backdrop. Every event then refreshes the description view.
        if (sendGiftResultBean.getType() == 1) {
            RoomBaseBean bean = replayDetailBean.getRoomData();
            bean.setRoomName(sendGiftResultBean.getTitle());
            bean.setRoomImageUrl(sendGiftResultBean.getCoverUrl());
            ImageLoaderUtils.getInstance().loadBlur(this, sendGiftResultBean.getCoverUrl(), mBinding.ivCover);
        }
        mBinding.viewReplayDesc.refreshDesc();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshManageEventBean manageEventBean) {
        if (manageEventBean != null) {
            // Any non-null event clears the ban state held in the room data.
            replayDetailBean.getRoomData().setUnBan();
        }
    }


    /**
     * Dispatches clicks by view id across the full, narrow and shared layouts. Cases that read
     * replayDetailBean expect the detail data to be loaded.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
            case R.id.rl_back:
            case R.id.tv_narrow_btn_back:
                finish();
                break;
            case R.id.include_full:
            case R.id.include_narrow:
                // Tapping the player toggles playback only after base info has loaded and when no
                // payment is pending.
                if (replaySimpleBean == null) {
                    return;
                }
                if (replaySimpleBean.isNeedPay()) {
                    return;
                }
                if (isPlaying()) {
                    pauseVideo();
                } else {
                    playVideo();
                }
                break;
            case R.id.cl_count_down_narrow:
                // Tapping the narrow countdown banner ends the preview early: the countdown
                // message is removed and the narrow pay panel replaces the controls. No dialog
                // opens yet; one appears when the user confirms on the panel or returns to full
                // mode.
                hasClickCountDown = true;
                handler.removeMessages(0);
                pauseVideo();
                mBinding.includeNarrow.clCountDownNarrow.setVisibility(View.GONE);
                mBinding.includeFull.clCountDownFull.setVisibility(View.GONE);
                mBinding.includeNarrow.mediaCtrlViewNarrow.setVisibility(View.GONE);
                mBinding.includeNarrow.clNarrowDialog.setVisibility(View.VISIBLE);
                break;
            case R.id.cl_count_down_full:
                // Does the same as the narrow banner, and in addition opens the matching pay
                // dialog right away, since the narrow panel is not visible in full mode.
                hasClickCountDown = true;
                handler.removeMessages(0);
                pauseVideo();
                mBinding.includeNarrow.clCountDownNarrow.setVisibility(View.GONE);
                mBinding.includeFull.clCountDownFull.setVisibility(View.GONE);
                mBinding.includeNarrow.mediaCtrlViewNarrow.setVisibility(View.GONE);
                mBinding.includeNarrow.clNarrowDialog.setVisibility(View.VISIBLE);
                if (replayDetailBean.getRoomData().isPayByTime()) {
                    showPayByTimeTipsDialog();
                } else {
                    showTimeOutDialog();
                }
                break;
            case R.id.tv_narrow_btn_confirm://窄屏弹窗按钮点击
                // If the replay is already paid, a fresh play address is fetched and the panel is
                // hidden. Otherwise per-time rooms show the explanation dialog first, while
                // per-show rooms go straight to purchase.
                if (replayDetailBean.hasPayed()) {
                    requestPlayUrl();
                    mBinding.includeNarrow.clNarrowDialog.setVisibility(View.GONE);
                } else {
                    if (replayDetailBean.getRoomData().isPayByTime()) {
                        showPayByTimeTipsDialog();
                    } else {
                        requestBuyReplay();
                    }
                }
                break;
            case R.id.iv_show_or_hide://隐藏按钮
                // Flips wantHideAllView and switches every full-screen overlay to match. The
                // audience-mark GIF is shown and animated in the opposite sense to the rest.
                wantHideAllView = !wantHideAllView;
                mBinding.includeFull.ivShowOrHide.setImageResource(wantHideAllView ? R.drawable.ic_live_bottom_hide_on : R.drawable.ic_live_bottom_hide_off);
                if (audienceMarkDrawable != null) {
                    if (wantHideAllView) {
                        audienceMarkDrawable.start();
                    } else {
                        audienceMarkDrawable.stop();
                    }
                }
                mBinding.includeFull.gifLiveAudienceMark.setVisibility(wantHideAllView ? View.VISIBLE : View.GONE);
                // The guard ranking is only ever shown for a non-empty list, so an empty one stays
                // as set by details.
                if (replayDetailBean.getGuardRankingList().size() > 0) {
                    mBinding.includeFull.viewGuardRanking.setVisibility(wantHideAllView ? View.GONE : View.VISIBLE);
                }
                if (needShowRedPack) {
                    mBinding.includeFull.ivRedPack.setVisibility(wantHideAllView ? View.GONE : View.VISIBLE);
                }
                mBinding.includeFull.viewTopView.setVisibility(wantHideAllView ? View.GONE : View.VISIBLE);
                mBinding.includeFull.ivSmallHorn.setVisibility(wantHideAllView ? View.GONE : View.VISIBLE);
                mBinding.includeFull.tvComment.setVisibility(wantHideAllView ? View.GONE : View.VISIBLE);
                mBinding.includeFull.ivCommentNum.setVisibility(wantHideAllView ? View.GONE : View.VISIBLE);
                mBinding.includeFull.tvClickLikeNum.setVisibility(wantHideAllView ? View.GONE : View.VISIBLE);
                mBinding.includeFull.ivClickLikeNum.setVisibility(wantHideAllView ? View.GONE : View.VISIBLE);
                mBinding.includeFull.tvClickCollectNum.setVisibility(wantHideAllView ? View.GONE : View.VISIBLE);
                mBinding.includeFull.ivClickCollectNum.setVisibility(wantHideAllView ? View.GONE : View.VISIBLE);
                mBinding.includeFull.mediaCtrlViewFull.setVisibility(wantHideAllView ? View.GONE : View.VISIBLE);
                // The fan-group view shows only when overlays are not hidden and the room actually
                // has a fan group.
                mBinding.includeFull.viewFansGroup.setVisibility(wantHideAllView || !replayDetailBean.hasFansGroup() ? View.GONE : View.VISIBLE);
                break;
            case R.id.iv_comment_num:
            case R.id.tv_comment:
                // Comment entries switch to narrow mode, where toNarrowMode also refreshes the
                // description view.
                toNarrowMode();
                break;
            case R.id.iv_small_horn:
                // Created on first use and reused for later taps.
                if (roomMsgDialog == null) {
                    roomMsgDialog = new RoomMsgDialog(ReplayBaseActivity.this, roomId);
                }
                roomMsgDialog.show();
                break;
            case R.id.iv_gift_or_prop:
                // INVISIBLE keeps each view's space in the layout while the black gift popup is
                // open; the popup's dismiss listener sets them back to VISIBLE.
                mBinding.includeFull.mediaCtrlViewFull.setVisibility(View.INVISIBLE);
                mBinding.includeFull.ivShowOrHide.setVisibility(View.INVISIBLE);
                mBinding.includeFull.ivGiftOrProp.setVisibility(View.INVISIBLE);
                mBinding.includeFull.ivToNarrow.setVisibility(View.INVISIBLE);
                mBinding.includeFull.ivSmallHorn.setVisibility(View.INVISIBLE);
                mBinding.includeFull.tvComment.setVisibility(View.INVISIBLE);
                mBinding.includeFull.ivCommentNum.setVisibility(View.INVISIBLE);
                mBinding.includeFull.tvClickLikeNum.setVisibility(View.INVISIBLE);
                mBinding.includeFull.ivClickLikeNum.setVisibility(View.INVISIBLE);
                mBinding.includeFull.tvClickCollectNum.setVisibility(View.INVISIBLE);
                mBinding.includeFull.ivClickCollectNum.setVisibility(View.INVISIBLE);
                // The red-pack icon is only touched if it is showing; on dismiss, needShowRedPack
                // decides whether it returns.
                if (mBinding.includeFull.ivRedPack.getVisibility() == View.VISIBLE) {
                    mBinding.includeFull.ivRedPack.setVisibility(View.INVISIBLE);
                }
                blackGiftPopup.show();
                break;
            case R.id.iv_click_like_num:
            case R.id.tv_click_like_num:
                requestPraise();
                break;
            case R.id.iv_click_collect_num:
            case R.id.tv_click_collect_num:
                requestCollect();
                break;
            case R.id.iv_more_narrow:
                showShareDialog();
                break;
            case R.id.iv_red_pack:
                // Red packs require a purchased replay; unpaid viewers get only a toast.
                if (!replayDetailBean.hasPayed()) {//未购买
                    showToast(R.string.toast296);
                    return;
                }
                // The list dialog hands a chosen pack either to the grab dialog or to the detail
                // screen through these two callbacks.
                RedPackAllDialog dialog = new RedPackAllDialog(ReplayBaseActivity.this, roomId, replayDetailBean.getRoomData().getAnchorId());
                dialog.setShowRobOneDialogCallback(bean ->showRedPackRobOneDialog(bean));
                dialog.setShowRedPackDetailCallback(bean -> showRedPackDetailDialog(bean));
                dialog.show();
                break;
            case R.id.iv_to_narrow:
                toNarrowMode();
                break;
        }
    }

    protected void toFullMode() {
        isInFullState = true;
        // A width of 0 means match constraints in ConstraintLayout, so the player spans its
        // horizontal constraints with wrapped height, centred by the 0.5 bias.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mBinding.llPlayerRoot.getLayoutParams();
        lp.width = 0;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.verticalBias = 0.5f;
        mBinding.llPlayerRoot.setLayoutParams(lp);
        mBinding.viewGiftShowNarrow.setVisibility(View.GONE);
        mBinding.includeNarrow.getRoot().setVisibility(View.GONE);
        mBinding.includeFull.getRoot().setVisibility(View.VISIBLE);

        // The full-screen counters and icons are re-read from replayDetailBean on every switch to
        // full mode.
        mBinding.includeFull.viewTopView.refreshAttentionState(replayDetailBean.hasAttention());
        mBinding.includeFull.tvComment.setText(String.valueOf(replayDetailBean.getCommentCount()));
        mBinding.includeFull.tvClickLikeNum.setText(String.valueOf(replayDetailBean.getPraiseCount()));
        mBinding.includeFull.ivClickLikeNum.setImageResource(replayDetailBean.hasPraise() ? R.drawable.replay_like_full_select : R.drawable.replay_like_full_not_select);
        mBinding.includeFull.tvClickCollectNum.setText(String.valueOf(replayDetailBean.getFavouriteCount()));
        mBinding.includeFull.ivClickCollectNum.setImageResource(replayDetailBean.getHasFavourite() == 1 ? R.drawable.huifangquanping_icon_shoucang02 : R.drawable.huifangquanping_icon_shoucang01);

        // If the preview has ended or a banner was tapped, returning to full mode reopens the
        // per-show pay dialog.
        if (hasClickCountDown) {
            showTimeOutDialog();
        }
    }

    protected void toNarrowMode() {
        isInFullState = false;
        // The player gets the fixed narrow size from initViews, and a bias of 0 pins it to the
        // top.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mBinding.llPlayerRoot.getLayoutParams();
        lp.width = textureViewWidth;
        lp.height = textureViewHeight;
        lp.verticalBias = 0f;
        mBinding.llPlayerRoot.setLayoutParams(lp);
        mBinding.viewGiftShowNarrow.setVisibility(View.VISIBLE);
        mBinding.includeNarrow.getRoot().setVisibility(View.VISIBLE);
        mBinding.includeFull.getRoot().setVisibility(View.GONE);
        mBinding.viewReplayDesc.notifyDesc();
    }

    /**
     * 获取回放(精简)房间数据
     */
    private void requestSimpleReplayData() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("roomId", roomId);
        paramsMap.put("liveStatus", "liveOver");
        // The discount is only added when set, so requests without a code carry no discountType
        // key.
        if (discountCode != null) {
            paramsMap.put("discountType", discountCode);
        }
        paramsMap.put("signType", "RES");
        // Uses the same endpoint as requestPlayUrl. Here the response decides between resolving a
        // room the user still has open and loading details. An error only shows a dialog, so the
        // loading overlay stays up.
        getHttpData("/ely/room/baseInfo", paramsMap, new ResultCallback<RoomSimpleBean>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                TipsDialog dialog = new TipsDialog(context);
                dialog.setContentFirst(errorMsg);
                dialog.show();
            }

            @Override
            public void onResponse(String code, String msg, RoomSimpleBean simpleBean) {
                replaySimpleBean = simpleBean;
                // When the user still has a live room open, details wait for a choice: reconnect
                // leaves for the live screen, and close ends that room and then loads details
                // here. The dialog cannot be dismissed without choosing.
                if (simpleBean.hasNotCloseRoom()) {
                    ConfirmDialog dialog = new ConfirmDialog(context);
                    dialog.setCancelable(false);
                    dialog.setContentFirst(getString(R.string.dialog_text128));
                    dialog.setConfirmText(getString(R.string.text481));
                    dialog.setCancelText(getString(R.string.text479));
                    dialog.setConfirmListener(v -> {
                        requestReconnectLive(simpleBean.getNotCloseRoomId());
                    });
                    dialog.setCancelListener(v -> {
                        requestCloseLive(simpleBean.getNotCloseRoomId());
                    });
                    dialog.show();
                    return;
                }
                //详细 房间数据
                requestDetailReplayData(simpleBean);
                // Mirroring is applied here on the direct path. The close-room path applies it
                // after loading the details.
                isMirror(simpleBean.isMirror());
            }
        });
    }

    /**
     * 重连
     */
    private void requestReconnectLive(String roomId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("roomId", roomId);
        paramsMap.put("signType", "RES");
        getHttpData("/ely/liveVideo/reconnectRoom", paramsMap, new ResultCallback<RoomCreateBean>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String code, String msg, RoomCreateBean bean) {
                // Without a bean or its room data there is nothing to resume, so the user stays on
                // this screen.
                if (bean == null) {
                    return;
                }
                if (bean.getRoomData() == null) {
                    return;
                }
                // The bean is marked as a resumed broadcast before being passed to the live screen
                // chosen by its CDN type string; this screen then finishes.
                bean.setResumeLive(true);
                Bundle bundle = new Bundle();
                bundle.putString("LINE_CODE", bean.getLineCode());
                bundle.putString("SDK_TYPE", bean.getCDNTypeStr());
                bundle.putString("ROOM_ID", bean.getRoomData().getRoomId());
                bundle.putBoolean("IS_VIDEO_LIVE", bean.getRoomData().isVideo());
                bundle.putParcelable("ROOM_CREATE_BEAN", bean);
                CDNType.jumpToAnchorLive(CDNType.resolve(bean.getCDNTypeStr()), context, bundle);
                finish();
            }
        });
    }

    /**
     * 关闭直播
     */
    private void requestCloseLive(String roomId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("roomId", roomId);
        paramsMap.put("closeReason", "2");
        getHttpData("/ely/liveVideo/closeVideo", paramsMap, new ResultCallback<RoomCloseAnchorBean>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String code, String msg, RoomCloseAnchorBean bean) {
                // After the other room closes, loading continues with the base info saved in
                // replaySimpleBean, as on the direct path.
                requestDetailReplayData(replaySimpleBean);
                isMirror(replaySimpleBean.isMirror());
            }
        });
    }

    /**
     * 获取播放地址
     */
    private void requestPlayUrl() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("roomId", roomId);
        paramsMap.put("liveStatus", "liveOver");
        if (discountCode != null) {
            paramsMap.put("discountType", discountCode);
        }
        paramsMap.put("signType", "RES");
        // Re-fetches base info to get an address for an already-paid replay. The new bean replaces
        // replaySimpleBean before CommonUtil.getPlayUrl builds the address from it.
        getHttpData("/ely/room/baseInfo", paramsMap, new ResultCallback<RoomSimpleBean>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String code, String msg, RoomSimpleBean bean) {
                replaySimpleBean = bean;
                replayVideo(CommonUtil.getPlayUrl(bean));
                mBinding.includeNarrow.mediaCtrlViewNarrow.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 获取回放(详细)房间数据
     */
    private void requestDetailReplayData(RoomSimpleBean simpleBean) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("roomId", roomId);
        paramsMap.put("signType", "RES");
        // Loads the full replay data that most of the UI reads; a failure only shows a toast and
        // leaves the loading overlay in place.
        getHttpData("/ely/video/intoRoom", paramsMap, new ResultCallback<ReplayBean>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String code, String msg, ReplayBean bean) {
                // Capture is allowed again only when the detail data permits it.
                if (bean.canCapScreen()) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);//可以截屏、录屏
                }
                replayDetailBean = bean;
                // The detail bean takes its line code from the base info passed in.
                bean.setLineCode(simpleBean.getLineCode());
                mBinding.includeFull.viewFansGroup.setBaseData(bean);
                mBinding.includeFull.viewFansGroup.setVisibility(bean.hasFansGroup() ? View.VISIBLE : View.GONE);
                // Every time the fan-group view shows, an auto-hide is scheduled 2 s later; one is
                // also scheduled now if the room has a fan group.
                mBinding.includeFull.viewFansGroup.setOnShowListener(view -> {
                    handler.sendEmptyMessageDelayed(4, 2000);
                });
                if (bean.hasFansGroup()) {
                    handler.sendEmptyMessageDelayed(4, 2000);
                }
                blackGiftPopup.setBaseData(roomId, bean.getRoomData().getAnchorId());
                whiteGiftPopup.setBaseData(roomId, bean.getRoomData().getAnchorId());
                // Violation replays never show the clip hint. Otherwise, when a clip exists, both
                // hints are shown and postHandler hides them after 15000 ms.
                if (!bean.isViolateReplay() && bean.getRoomData().hasClip()) {//有剪辑，展示剪辑提示15秒
                    mBinding.includeFull.tvEditTipsFull.setVisibility(View.VISIBLE);
                    mBinding.includeNarrow.tvEditTipsNarrow.setVisibility(View.VISIBLE);
                    postHandler.postDelayed(() -> {
                        mBinding.includeFull.tvEditTipsFull.setVisibility(View.GONE);
                        mBinding.includeNarrow.tvEditTipsNarrow.setVisibility(View.GONE);
                    }, 15000);
                } else {
                    mBinding.includeFull.tvEditTipsFull.setVisibility(View.GONE);
                    mBinding.includeNarrow.tvEditTipsNarrow.setVisibility(View.GONE);
                }
                mBinding.includeFull.viewGuardRanking.setRoomBean(replayDetailBean.getRoomData());
                //更新页面信息
                mBinding.includeFull.viewTopView.refreshAllView(replayDetailBean);
                mBinding.includeFull.tvComment.setText(String.valueOf(replayDetailBean.getCommentCount()));
                mBinding.includeNarrow.tvSmallRoomid.setText(getString(R.string.with_string_text34, replayDetailBean.getRoomData().getRoomId()));
                mBinding.includeFull.tvClickLikeNum.setText(String.valueOf(replayDetailBean.getPraiseCount()));
                mBinding.includeFull.ivClickLikeNum.setImageResource(replayDetailBean.hasPraise() ? R.drawable.replay_like_full_select : R.drawable.replay_like_full_not_select);
                mBinding.includeFull.tvClickCollectNum.setText(String.valueOf(replayDetailBean.getFavouriteCount()));
                mBinding.includeFull.ivClickCollectNum.setImageResource(replayDetailBean.getHasFavourite() == 1 ? R.drawable.huifangquanping_icon_shoucang02 : R.drawable.huifangquanping_icon_shoucang01);

                ImageLoaderUtils.getInstance().load(context, replayDetailBean.getRoomData().getRoomImageUrl(), mBinding.ivVoiceBg);
                mBinding.ivVoiceBg.setVisibility(bean.getRoomData().isVideo() ? View.GONE : View.VISIBLE);
                mBinding.includeFull.viewGuardRanking.refreshAllView(bean.getGuardRankingList());
                ImageLoaderUtils.getInstance().loadBlur(context, replayDetailBean.getRoomData().getRoomImageUrl(), mBinding.ivCover);

                // Red packs and fan status load in parallel. Fan status then leads to the anchor
                // profile request, whose response hides the loading overlay.
                requestRedPackData();
                requestFansState(replayDetailBean.getRoomData().getAnchorId());

                //青端包名
                mBinding.includeNarrow.tvAppType.setText(replayDetailBean.getRoomData().getQdPkgName());
                // The package label is shown only when the room data has a non-empty name.
                mBinding.includeNarrow.tvAppType.setVisibility(!TextUtils.isEmpty(replayDetailBean.getRoomData().getQdPkgName()) ? View.VISIBLE : View.GONE);

                // Playback starts if the replay is paid for or base info carries a trial address.
                // Otherwise a non-cancellable dialog leaves only buy or leave.
                if (replayDetailBean.hasPayed() || simpleBean.hasTryWatchUrl()) {
                    //播放视频
                    initPlay(simpleBean);
                } else {//没付费 且 没有试看url
                    showNoTryWatchDialog();
                }
            }
        });
    }

    private void requestRestoreReplay() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("roomId", roomId);
        // The String delivered to onResponse is used directly as the new play address.
        getHttpData("/ely/avClip/reset", paramsMap, "playUrl", new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String code, String msg, String bean) {
                // With the clip reset, the clip hints and the restore button are hidden before the
                // returned address is played.
                mBinding.includeFull.tvEditTipsFull.setVisibility(View.GONE);
                mBinding.includeNarrow.tvEditTipsNarrow.setVisibility(View.GONE);
                mBinding.includeFull.viewTopView.setRestoreVisibility(View.GONE);
                replayVideo(bean);
            }
        });
    }

    /**
     * 获取当前用户对主播的粉丝状态
     */
    private void requestFansState(String anchorId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("findUserId", anchorId);
        // The result feeds both gift popups and the narrow pay panel's wording, then leads to the
        // anchor profile request.
        getHttpData("/ely/deseUser/getUserFansInfo", paramsMap, new ResultCallback<UserFansInfoBean>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String code, String msg, UserFansInfoBean bean) {
                anchorFansInfoBean = bean;
                blackGiftPopup.setUserFansInfoBean(bean);
                whiteGiftPopup.setUserFansInfoBean(bean);
                // In fans-only rooms, non-members see a join prompt with no price; everyone else
                // sees the price from base info. replaySimpleBean is set by then, because this
                // request only starts after base info has arrived.
                if (replayDetailBean.getRoomData().isOnlyFans() && !bean.isFansMember()) {
                    mBinding.includeNarrow.tvNarrowDialogTitle.setText(getString(R.string.dialog_text114));
                    mBinding.includeNarrow.tvNarrowDialogPrice.setText("");
                    mBinding.includeNarrow.tvNarrowBtnConfirm.setText(getString(R.string.text692));
                } else {
                    mBinding.includeNarrow.tvNarrowDialogTitle.setText(getString(R.string.dialog_text113));
                    mBinding.includeNarrow.tvNarrowDialogPrice.setText(getString(R.string.with_int_text64, replaySimpleBean.getPayMoney()));
                    mBinding.includeNarrow.tvNarrowBtnConfirm.setText(getString(R.string.text446));
                }
                // Chained after fan status, so anchorFansInfoBean is already set when the profile
                // response uses it.
                requestGuardUserData(replayDetailBean.getRoomData().getAnchorId());
            }
        });
    }

    /**
     * 获取主播信息并初始化简介
     */
    private void requestGuardUserData(String userId) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("findUserId", userId);
        getHttpData("/ely/deseUser/getUserInfos", paramsMap, new ResultCallback<PersonBean>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String code, String msg, PersonBean bean) {
                // This is the last link of the startup chain; only its success hides the loading
                // overlay.
                mBinding.viewReplayDesc.initView(anchorFansInfoBean.hasFansGroup(), replayDetailBean, bean);
                mBinding.includeLoading.getRoot().setVisibility(View.GONE);
            }
        });
    }

    /**
     * 点赞
     */
    private void requestPraise() {
        Map<String, Object> map = new HashMap<>();
        // The room id comes from the detail data rather than the roomId field.
        map.put("roomId", replayDetailBean.getRoomId());
        getHttpData("/ely/avLiveRoomDetail/praise", map, new ResultCallback<String>() {

            @Override
            public void onError(String errorCode, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String code, String msg, String bean) {
                // The response may arrive after the user has left, in which case no view is
                // touched.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // The response body is ignored and the state flips locally. For example, a count
                // of 10 that is not yet liked becomes 11 liked, and the next successful tap
                // returns it to 10.
                if (replayDetailBean.hasPraise()) {
                    replayDetailBean.setHasPraise(false);
                    replayDetailBean.setPraiseCount(replayDetailBean.getPraiseCount() - 1);
                } else {
                    replayDetailBean.setHasPraise(true);
                    replayDetailBean.setPraiseCount(replayDetailBean.getPraiseCount() + 1);
                }
                mBinding.viewReplayDesc.refreshPraise();
                mBinding.includeFull.tvClickLikeNum.setText(String.valueOf(replayDetailBean.getPraiseCount()));
                mBinding.includeFull.ivClickLikeNum.setImageResource(replayDetailBean.hasPraise() ? R.drawable.replay_like_full_select : R.drawable.replay_like_full_not_select);
            }
        });
    }

    /**
     * 收藏
     */
    private void requestCollect() {
        Map<String, Object> map = new HashMap<>();
        map.put("dataId", replayDetailBean.getRoomId());
        map.put("dataType", "replay");
        // The action follows the current state, so the same tap adds or removes. The server's
        // checked flag and count are then copied back instead of being computed locally.
        map.put("action", replayDetailBean.getHasFavourite() == 1 ? "delete" : "add");
        // VR rooms use the vr subtype whatever their media; other replays are split into video and
        // voice subtypes.
        map.put("subType", replayDetailBean.getRoomData().isVR() ? "vr" : replayDetailBean.getRoomData().isVideo() ? "avLive_video_his" : "avLive_voice_his");
        getHttpData("/ely/tfFavourite/collect", map, new ResultCallback<CollectBean>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String code, String msg, CollectBean bean) {
                replayDetailBean.setHasFavourite(bean.getChecked());
                replayDetailBean.setFavouriteCount(bean.getCount());
                mBinding.includeFull.tvClickCollectNum.setText(String.valueOf(replayDetailBean.getFavouriteCount()));
                mBinding.includeFull.ivClickCollectNum.setImageResource(replayDetailBean.getHasFavourite() == 1 ? R.drawable.huifangquanping_icon_shoucang02 : R.drawable.huifangquanping_icon_shoucang01);

                mBinding.viewReplayDesc.refreshCollect();
            }
        });
    }


    /**
     * 购买
     */
    private void requestBuyReplay() {
        // Fans-only rooms send non-members, or viewers whose fan status has not loaded, to the
        // join screen and skip the purchase.
        if (replayDetailBean.getRoomData().isOnlyFans()) {//观看需要粉丝权限
            if (anchorFansInfoBean == null || !anchorFansInfoBean.isFansMember()) {
                Bundle bundle = new Bundle();
                bundle.putString("ANCHOR_ID", replayDetailBean.getRoomData().getAnchorId());
                BaseFragmentActivity.startCommonActivity(this, FansGroupJoinFragment.class, false, bundle);
                return;
            }
        }
        if (isBuying) {
            return;
        }
        isBuying = true;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("roomId", roomId);
        paramsMap.put("liveStatus", "2");//已结束
        if (!TextUtils.isEmpty(discountCode)) {
            paramsMap.put("discountType", discountCode);//优惠码id
        }
        paramsMap.put("signType", "RES");
        getHttpData("/ely/liveVideo/purchase", paramsMap, new ResultCallback<BuyReplayResultBean>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                // The two listed error codes open the recharge dialog, which finishes the screen
                // when dismissed. Any other failure shows a toast and reopens the pay dialog that
                // matches the room's payment mode.
                switch (errorCode) {
                    case "101015":
                    case "101016":
                        showNoMoneyDialog();
                        break;
                    default:
                        showToast(errorMsg);
                        if (replayDetailBean.getRoomData().isPayByTime()) {//按时
                            pauseVideo();
                            showPayByTimeTipsDialog();
                        } else {
                            if (mBinding.includeFull.getRoot().getVisibility() == View.VISIBLE) {
                                showTimeOutDialog();
                            }
                        }
                        break;
                }
                isBuying = false;
            }

            @Override
            public void onResponse(String msg, String code, BuyReplayResultBean bean) {
                if (bean.isBuySuccess()) {
                    // Encrypted replays store the file reference and others store the plain URL.
                    // In both cases the address actually played is built by CommonUtil.getPlayUrl
                    // from roomId and the purchase result.
                    if (bean.isAvFileEncypt()) {
                        replaySimpleBean.setPlayFile(bean.getAvFile());
                    } else {
                        replaySimpleBean.setPlayUrl(bean.getPlayUrl());
                    }
                    // Clearing hasClickCountDown re-enables the swipes. Because
                    // setIsNeedPay(false) runs before refreshPayView, the countdown is not
                    // restarted and only the local m3u8 cleanup runs.
                    hasClickCountDown = false;
                    showToast(bean.getBuyResultMsg());
                    replaySimpleBean.setIsNeedPay(false);
                    replayDetailBean.setHasPayed(true);
                    refreshPayView();
                    replayVideo(CommonUtil.getPlayUrl(roomId, bean));
                    mBinding.includeNarrow.mediaCtrlViewNarrow.setVisibility(View.VISIBLE);
                    mBinding.includeNarrow.clNarrowDialog.setVisibility(View.GONE);
                    //开启购买刷新
                    if (replayDetailBean.getRoomData().isPayByTime()) {//按时
                        handler.sendEmptyMessageDelayed(2, 60000);
                    }
                } else {
                    // A response that does not report success pauses playback and opens the
                    // recharge dialog.
                    pauseVideo();
                    showNoMoneyDialog();
                }
                isBuying = false;
            }
        });
    }

    /**
     * 刷新计时/计数付费视图
     */
    protected void refreshPayView() {
        // The local m3u8 is always deleted first. When payment is still needed, both countdown
        // banners show the price and message 0 is sent at once to start the preview countdown.
        CommonUtil.delLocatm3u8();
        if (replaySimpleBean.isNeedPay()) {
            mBinding.includeNarrow.clCountDownNarrow.setVisibility(View.VISIBLE);
            mBinding.includeFull.clCountDownFull.setVisibility(View.VISIBLE);
            mBinding.includeNarrow.tvPriceNarrow.setText(String.valueOf(replaySimpleBean.getPayMoney()));
            mBinding.includeFull.tvPriceFull.setText(String.valueOf(replaySimpleBean.getPayMoney()));
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * 获取红包列表
     */
    private void requestRedPackData() {
        // Requests the first page, up to 100 entries, of active room red packs owned by the anchor
        // in this room.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", 1);
        paramsMap.put("pageSize", 100);
        paramsMap.put("findType", "receive");
        paramsMap.put("findOwnerId", this.replayDetailBean.getRoomData().getAnchorId());
        paramsMap.put("roomId", roomId);
        paramsMap.put("receiveGroup", "room");
        paramsMap.put("status", "active");
        paramsMap.put("ifReceive", "0");
        getHttpData("/ely/redPacket/redPacketList", paramsMap, new ResultCallback<RedPackListBean>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String code, String msg, RedPackListBean bean) {
                // The icon appears only when both flags are true; any other answer leaves it
                // hidden and needShowRedPack false.
                boolean showRedPack = bean.isShowRedPack();
                if (!showRedPack) {
                    return;
                }
                boolean hasRedPack = bean.hasRedPack();
                if (!hasRedPack) {
                    return;
                }
                needShowRedPack = true;
                mBinding.includeFull.ivRedPack.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * call:房间红包列表-抢一个
     */
    private void showRedPackRobOneDialog(RedPackBean bean) {
        // The grab dialog is built once, and each call only swaps in the chosen pack before
        // showing it.
        if (redPackRobOneDialog == null) {
            redPackRobOneDialog = new RedPackRobOneDialog(this);
            redPackRobOneDialog.setShowRedPackDetailCallback(bean1 -> showRedPackDetailDialog(bean1));//回调
        }
        redPackRobOneDialog.setRedPackBean(bean);
        redPackRobOneDialog.show();
    }

    /**
     * call:红包详情
     */
    private void showRedPackDetailDialog(RedPackBean bean) {
        // The detail screen needs only the pack id.
        Bundle bundle = new Bundle();
        bundle.putString("RED_PACK_ID", bean.getId());
        BaseFragmentActivity.startCommonActivity(this, RedPackDetailDialog.class, false, bundle);
    }

    /**
     * 提示后关闭页面
     */
    protected void showTipsDialog(String text) {
        // Available to subclasses for messages after which the screen cannot continue; confirming
        // finishes the activity.
        TipsDialog dialog = new TipsDialog(this);
        dialog.setContentFirst(text);
        dialog.setConfirmListener(v -> finish());
        dialog.show();
    }

    /**
     * 计时付费时展示
     */
    private void showPayByTimeTipsDialog() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContentFirst(getString(R.string.text579));
        // Shows the room's default price for per-time viewing. Cancel leaves the screen, and
        // confirm starts a purchase.
        dialog.setContentSecond(getString(R.string.with_string_text78, String.valueOf(replayDetailBean.getRoomData().getPriceDefault())));
        dialog.setCancelListener(v -> {
            finish();
        });
        dialog.setConfirmListener(v -> {
            requestBuyReplay();
        });
        dialog.show();
    }

    /**
     * 没有付费 且 没有试看地址
     */
    private void showNoTryWatchDialog() {
        //文案处理
        MySpanBuilder sb = new MySpanBuilder(" ");
        // The confirm label is a spannable: a gold-coin icon sized 16sp, followed by the formatted
        // price from base info.
        sb.appendImage(this, R.drawable.ic_gold_coin, DisplayUtil.sp2px(this, 16));
        sb.append(getString(R.string.with_int_text44, replaySimpleBean.getPayMoney()));

        ConfirmDialog dialog = new ConfirmDialog(this);
        // Not cancellable, so the user must either buy or leave.
        dialog.setCancelable(false);
        dialog.setContentFirst(getString(R.string.text852));
        dialog.setCancelText(getString(R.string.cancel));
        dialog.setConfirmText(sb);
        dialog.setCancelListener(v -> finish());
        dialog.setConfirmListener(v -> requestBuyReplay());
        dialog.show();
    }

    /**
     * 按场付费时展示
     */
    private void showTimeOutDialog() {
        //文案处理
        MySpanBuilder sb = new MySpanBuilder(" ");
        sb.appendImage(this, R.drawable.ic_gold_coin, DisplayUtil.sp2px(this, 16));
        sb.append(getString(R.string.with_int_text44, replaySimpleBean.getPayMoney()));

        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setCancelable(false);
        dialog.setContentFirst(getString(R.string.text852));
        // Same content and behaviour as showNoTryWatchDialog; only the cancel label differs.
        dialog.setCancelText(getString(R.string.back));
        dialog.setConfirmText(sb);
        dialog.setCancelListener(v -> {
            finish();
        });
        dialog.setConfirmListener(v -> {
            requestBuyReplay();
        });
        dialog.show();
    }

    /**
     * 余额不足
     */
    private void showNoMoneyDialog() {
        RechargeDialog dialog = new RechargeDialog(this);
        // Not cancellable, and any dismissal finishes this screen.
        dialog.setCancelable(false);
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }

    /**
     * 获取礼物列表后再处理送礼结果
     */
    private void requestGiftList(GiftBean giftBean, SendGiftResultBean sendGiftResultBean) {
        // Loads the whole catalogue with no parameters, caches it in giftListAll, and then replays
        // the pending send result. A null list is stored as empty, so that re-entry takes the
        // cached branch instead of requesting again.
        getHttpData("/ely/avGiftInfo/list", new HashMap<>(), new ResultCallback<GiftTotalBean>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String code, String msg, GiftTotalBean bean) {
                giftListAll = bean.getGiftList();
                if (giftListAll == null) {
                    giftListAll = new ArrayList<>(0);
                }
                handleGiftSendResult(giftBean, sendGiftResultBean);
            }
        });
    }

    /**
     * Called by both gift popups after a send, and again by requestGiftList once the catalogue
     * arrives. Regular gifts animate on their own, while king and flower-box gifts need the
     * catalogue first to know which gifts to play.
     */
    private void handleGiftSendResult(GiftBean giftBean, SendGiftResultBean sendGiftResultBean) {
        // A send result that arrives before details load is dropped without animation.
        if (replayDetailBean == null) {
            return;
        }
        if (giftBean.isKingGift()) {//开启王者动画
            if (giftListAll == null) {//没有礼物列表
                requestGiftList(giftBean, sendGiftResultBean);
            } else {
                //拿到全部礼物信息进行展示与处理
                Collections.sort(giftListAll);//遍历显示依赖顺序需要排序
                // The list is sorted in place on each call, then every catalogue gift flagged
                // ifKingPlay is animated to the gift view for the current mode.
                for (GiftBean bean : giftListAll) {
                    if (bean.ifKingPlay()) {
                        if (isInFullState) {
                            mBinding.includeFull.viewGiftShowFull.addOneGift(ZhAccount.getInstance().getLoginUserBean(), bean);
                        } else {
                            mBinding.viewGiftShowNarrow.addOneGift(ZhAccount.getInstance().getLoginUserBean(), bean);
                        }
                        // SVGA is checked on each king-play gift, so only gifts with SVGA data
                        // add an SVGA.
                        if (bean.isSvgaType()) {
                            mBinding.svgaViewGift.addOneSvga(new SvgaBean(0, bean.getGiftId(), bean.getSvgaUrl()));
                        }
                    }
                }
            }
        } else if (giftBean.isFlowerBoxGift()) {//解析花盒子动画
            if (giftListAll == null) {//没有礼物列表
                requestGiftList(giftBean, sendGiftResultBean);
            } else {
                // Flower-box results name the gifts to play by code. getRepetition maps them in
                // the response's order, and a null code list plays nothing.
                List<GiftBean> flowerBean = getRepetition(giftListAll, sendGiftResultBean.getFlowerCodeList());
                if (flowerBean != null) {
                    for (GiftBean bean : flowerBean) {
                        if (bean.ifFlowerPlay()) {
                            if (isInFullState) {
                                mBinding.includeFull.viewGiftShowFull.addOneGift(ZhAccount.getInstance().getLoginUserBean(), bean);
                            } else {
                                mBinding.viewGiftShowNarrow.addOneGift(ZhAccount.getInstance().getLoginUserBean(), bean);
                            }

                            if (bean.isSvgaType()) {
                                mBinding.svgaViewGift.addOneSvga(new SvgaBean(0, true, bean.getGiftId(), bean.getSvgaUrl()));
                            }
                        }
                    }
                }
            }
        } else {//礼物自己显示
            if (isInFullState) {
                mBinding.includeFull.viewGiftShowFull.addOneGift(ZhAccount.getInstance().getLoginUserBean(), giftBean);
                // Popularity from the send result is shown only in full mode, because the top view
                // is part of the full-screen layout.
                mBinding.includeFull.viewTopView.refreshPopularity(sendGiftResultBean.getAnchorPopularity());
            } else {
                mBinding.viewGiftShowNarrow.addOneGift(ZhAccount.getInstance().getLoginUserBean(), giftBean);
            }
            if (giftBean.isSvgaType()) {//礼物不是王者 且 有svga动画
                mBinding.svgaViewGift.addOneSvga(new SvgaBean(0, giftBean.getGiftId(), giftBean.getSvgaUrl()));
            }
        }
    }

    //礼物匹配
    public static List<GiftBean> getRepetition(List<GiftBean> gifts, List<String> giftCodes) {
        // For each code, the first catalogue gift with an equal code is added, and codes with no
        // match are skipped. For example, codes ["a","b","a"] against gifts a and c give [a, a]. A
        // null code list returns null, which callers check for.
        if (giftCodes == null) {
            return null;
        }
        List<GiftBean> list = new ArrayList<>();
        for (String giftCode : giftCodes) {
            for (GiftBean gift : gifts) {
                if (TextUtils.equals(giftCode, gift.getGiftCode())) {
                    list.add(gift);
                    break;
                }
            }
        }
        return list;
    }

    /**
     * The dialog is built on the first call and reused; its listeners are attached again on every
     * open.
     */
    private void showShareDialog() {
        ShareBean shareBean = new ShareBean();
        shareBean.setShareType(4);
        shareBean.setReplayBean(replayDetailBean);
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this, shareBean);
        }
        shareDialog.setOnReportClickListener(v -> {
            // The secure flag is lifted so that the capture is not blank. jumpToReport sets it
            // again unless the detail data allows capture.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            captureScreen(path -> jumpToReport(path));
        });
        shareDialog.setOnDeleteCallback(() -> {
            // Deleting broadcasts EventReplayDel before leaving so other screens can react to the
            // removal.
            EventBusUtil.getInstance().post(new EventReplayDel());
            finish();
        });
        shareDialog.setOnPrivateCallback((roomId, isPrivate) -> {
            // The local room data is updated first, then the change is broadcast with the room id
            // and the new flag.
            replayDetailBean.getRoomData().setHasSetPrivate(isPrivate);
            EventBusUtil.getInstance().post(new EventPrivateSet(1, roomId, isPrivate));
        });
        shareDialog.setOnQnSpeedPickCallback(speed -> {
            //设置播放倍数 speed
            setPlaySpeed(speed);
        });
        shareDialog.show();
    }

    /**
     * Receives the speed picked in the share dialog.
     */
    protected abstract void setPlaySpeed(int speed);

    protected abstract boolean isPlaying();//播放器是否正在播放

    /**
     * Added once to llPlayerRoot in initViews to fill it in both modes.
     */
    protected abstract View getPreview();

    /**
     * Called once details have loaded and the replay is either paid for or has a trial address.
     */
    protected abstract void initPlay(RoomSimpleBean simpleBean);

    /**
     * Driven once per second by handler message 3.
     */
    protected abstract void refreshBuffer();

    /**
     * Plays a new address after a purchase, a restore, or a play-address fetch for an already-paid
     * replay.
     */
    protected abstract void replayVideo(String url);

    /**
     * Receives the mirror flag from base info after the detail request has been sent.
     */
    protected abstract void isMirror(boolean isMirror);

    /**
     * Used when the preview ends, a banner is tapped, or a purchase fails, as well as by the
     * player tap toggle.
     */
    protected abstract void pauseVideo();

    protected abstract void playVideo();

    private void jumpToReport(String path) {
        // This sets FLAG_SECURE again after the report screenshot has been captured, unless the
        // detail data allows capture.
        if (!replayDetailBean.canCapScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The report screen gets a non-user report of type 4 for this room, together with the
        // captured screenshot path.
        Bundle b = new Bundle();
        b.putBoolean("IS_REPORT_USER", false);
        b.putInt("REPORT_TYPE", 4);
        b.putString("ROOM_OR_PRODUCT_ID", replayDetailBean.getRoomData().getRoomId());
        b.putString("SCREENSHOT_PATH", path);
        IntentUtil.gotoActivity(this, ReportRoomProductActivity.class, b);
    }

    /**
     * call:提交观看时长
     */
    public void requestSubmitTime(long time) {
        // Stored time is zeroed before the request and both callbacks are empty, so each stored
        // amount is sent at most once.
        CommonUtil.setWatchTime(this, 0);
        Map<String, Object> map = new HashMap<>();
        map.put("dataType", "avLookTimes");
        map.put("statCode", "avLookTimes");
        // The amount is in seconds, as accumulated by onPause.
        map.put("amount", time);
        map.put("dataId", roomId);
        getHttpData("/ely/tfDataStat/add", map, new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
            }

            @Override
            public void onResponse(String code, String msg, String bean) {
            }
        });

    }

    /**
     * call:退出房间
     */
    private void requestExitRoom() {
        // Tells the server the viewer has left the room; the result is ignored.
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("oper", "out");
        getHttpData("/ely/pDeer/liveUser/roomAccess", map, new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
            }

            @Override
            public void onResponse(String code, String msg, String bean) {
            }
        });
    }


    @Override
    protected void onDestroy() {
        // onPause has already run by this point, so the stored watch time includes the final
        // visible stretch before it is submitted.
        requestExitRoom();//退出房间
        if (CommonUtil.getWatchTime(this) > 0){
            requestSubmitTime(CommonUtil.getWatchTime(this));
        }
        if (roomMsgDialog != null) {
            roomMsgDialog.dismiss();
        }
        if (handler != null) {
            // Drops pending countdown, purchase refresh, buffer refresh and fan-group hide
            // messages so none of them fire after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().unregister(ReplayBaseActivity.this);
        if (postHandler != null) {
            postHandler.removeCallbacksAndMessages(null);
        }

        // The GIF is released before super.onDestroy, while the binding's views are still
        // reachable.
        recycleaudienceMarkDrawable();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the start of a visible stretch; onPause measures from here.
        enterTime = System.currentTimeMillis();
    }

    /**
     * Start of the current visible stretch, in milliseconds.
     */
    public long  enterTime;
    @Override
    protected void onPause() {
        super.onPause();
        // Whole seconds only: a stretch of 95,800 ms adds 95 to the stored watch time. enterTime
        // is then reset so the same stretch is not counted twice.
        final long time = (System.currentTimeMillis() - this.enterTime) / 1000;
        CommonUtil.setWatchTime(this, CommonUtil.getWatchTime(this) + time);
        this.enterTime = System.currentTimeMillis();
    }

    /**
     * Handles gestures on the full-screen overlay: a vertical drag switches to narrow mode, a
     * rightward drag leaves the screen, and anything else counts as a tap.
     */
    private class UpToNarrowTouchListener implements View.OnTouchListener {
        private final int minNarrowScrollDistance;
        private final int minBackScrollDistance;
        private float downY;
        private float downX;

        private UpToNarrowTouchListener(Context context) {
            // On a 1080×2340 screen the vertical threshold is 2340/4 = 585 px and the back
            // threshold is 1080*4/10 = 432 px.
            this.minNarrowScrollDistance = context.getResources().getDisplayMetrics().heightPixels / 4;
            this.minBackScrollDistance = context.getResources().getDisplayMetrics().widthPixels * 4 / 10;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false while the pay flow is active lets touches fall through, so no
            // gesture fires.
            if (hasClickCountDown) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    float moveY = event.getY();
                    float moveX = event.getX();
                    float deltaY = Math.abs(moveY - downY);
                    float deltaX = moveX - downX;
                    // A vertical drag in either direction of at least the vertical threshold, with
                    // less than the back threshold sideways, goes narrow. Only a rightward drag
                    // counts toward leaving, since deltaX keeps its sign.
                    if (deltaY >= minNarrowScrollDistance && deltaX < minBackScrollDistance) {//竖直方向拉动
                        toNarrowMode();
                        return true;
                    } else if (deltaX >= minBackScrollDistance && deltaY < minNarrowScrollDistance) {//向右拉动视为退出界面
                        finish();
                        return true;
                    }
                    // A release that meets neither condition, including one that passes both
                    // thresholds, is treated as a tap.
                    v.performClick();
                    break;
            }
            // Consuming every other event keeps ACTION_UP coming to this listener after the
            // ACTION_DOWN.
            return true;
        }
    }

    /**
     * Handles the blank area in narrow mode: a downward drag of more than a quarter of the screen
     * height returns to full mode.
     */
    private class DownToFullTouchListener implements View.OnTouchListener {
        private final int minScrollDistance;
        private float downY;

        private DownToFullTouchListener(Context context) {
            this.minScrollDistance = context.getResources().getDisplayMetrics().heightPixels / 4;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (hasClickCountDown) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downY = event.getY();
                    // A press that starts below the narrow panel's height is declined, so the rest
                    // of that gesture never reaches this listener.
                    if (event.getY() > mBinding.includeNarrow.getRoot().getHeight()) {
                        return false;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // A release inside the panel height always clicks, even after a drag that also
                    // returns to full mode. With a panel 800 px high and a threshold of 585 px, a
                    // drag from y=100 to y=700 clicks and goes full.
                    if (event.getY() < mBinding.includeNarrow.getRoot().getHeight()) {
                        v.performClick();
                    }
                    float moveY = event.getY();
                    float deltaY = moveY - downY;
                    if (deltaY > minScrollDistance) {
                        toFullMode();
                    } else if (event.getY() >= mBinding.includeNarrow.getRoot().getHeight()) {
                        v.performClick();
                    }
                    break;
            }
            return true;
        }
    }

    private void recycleaudienceMarkDrawable() {
        // The drawable is detached from the view before recycling, so the view no longer holds a
        // recycled GIF.
        mBinding.includeFull.gifLiveAudienceMark.setVisibility(View.GONE);
        if (audienceMarkDrawable != null) {
            mBinding.includeFull.gifLiveAudienceMark.setImageDrawable(null);
            audienceMarkDrawable.recycle();
            audienceMarkDrawable = null;
        }
    }

    /**
     * call:充值成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventRechargeSuccess eventRechargeSuccess) {
        if (eventRechargeSuccess == null) {
            return;
        }
        // Each popup's balance is refreshed when that popup is showing.
        if (blackGiftPopup != null && blackGiftPopup.isShowing()) {
            blackGiftPopup.getMoneyUseable();
        }
        if (whiteGiftPopup != null && whiteGiftPopup.isShowing()) {
            whiteGiftPopup.getMoneyUseable();
        }

    }
}
