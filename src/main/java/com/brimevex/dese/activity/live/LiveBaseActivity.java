/*
 * Shared base for both the anchor's and the audience's live-room screens. It binds the common
 * overlay layout and turns incoming IM attachments into message-list rows, entry banners, gift
 * effects and dialogs. It also keeps red-pack, notice and room-rectification state. Loading runs
 * as a chain of HTTP calls: room base info, then an optional unclosed-room prompt, then intoRoom,
 * whose LiveBean is stored and pushed into every view by refreshView. Several handlers skip their
 * work while that bean is still null. Timed UI work goes through one main-looper handler whose
 * message codes hide banners or tick the red-pack countdown, and whose offset field turns the
 * local clock into server time.
 */
package com.brimevex.dese.activity.live;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.ReportRoomProductActivity;
import com.brimevex.dese.adapter.LiveMsgAdapter;
import com.brimevex.dese.adapter.MyItemDecoration;
import com.brimevex.dese.bean.LiveActStarusInfoBean;
import com.brimevex.dese.bean.ShareBean;
import com.brimevex.dese.bean.SvgaBean;
import com.brimevex.dese.bean.TruthOrDareBean;
import com.brimevex.dese.constant.CDNType;
import com.brimevex.dese.databinding.IncludeLiveBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.InputHornDialog;
import com.brimevex.dese.dialog.PersonInfoDialog;
import com.brimevex.dese.dialog.RoomRectificatonDialog;
import com.brimevex.dese.dialog.ShareDialog;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.dialog.WebDialog;
import com.brimevex.dese.dialog.live.LiveActDialog;
import com.brimevex.dese.dialog.live.LiveRankingDialog;
import com.brimevex.dese.dialog.live.LiveWebDialog;
import com.brimevex.dese.dialog.live.RoomMsgDialog;
import com.brimevex.dese.dialog.redpack.RedPackAllDialog;
import com.brimevex.dese.dialog.redpack.RedPackDetailDialog;
import com.brimevex.dese.dialog.redpack.RedPackRobMoreDialog;
import com.brimevex.dese.dialog.redpack.RedPackRobOneDialog;
import com.brimevex.dese.dialog.ware.WareLiveDialog;
import com.brimevex.dese.event.EventShowPersonCard;
import com.brimevex.dese.manager.AppManager;
import com.brimevex.dese.ui.MainActivity;
import com.brimevex.dese.utils.AnimationUtil;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.NobleDataHelper;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.DateUtil;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.ExistsRoomBean;
import com.brimevex.http.bean.GiftBean;
import com.brimevex.http.bean.GiftTotalBean;
import com.brimevex.http.bean.GiftUserBean;
import com.brimevex.http.bean.NobleBean;
import com.brimevex.http.bean.RoomCloseAnchorBean;
import com.brimevex.http.bean.RoomCreateBean;
import com.brimevex.http.bean.RoomSimpleBean;
import com.brimevex.http.bean.SendGiftResultBean;
import com.brimevex.http.bean.live.LiveBean;
import com.brimevex.http.bean.live.LiveBitrateBean;
import com.brimevex.http.bean.live.LiveNoticeBean;
import com.brimevex.http.bean.redpack.RedPackBean;
import com.brimevex.http.bean.redpack.RedPackListBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;
import com.brimevex.im.attach.BaseSubAttach;
import com.brimevex.im.attach.GiftAttach;
import com.brimevex.im.attach.RectificationAttach;
import com.brimevex.im.attach.RedRoundInfoAttach;
import com.brimevex.im.attach.RoutineClientAttach;
import com.brimevex.im.attach.RoutineHotRankAttach;
import com.brimevex.im.attach.RoutineNoticeAttach;
import com.brimevex.im.attach.RoutineShutUpAttach;
import com.brimevex.im.attach.Server6YProgressAttach;
import com.brimevex.im.attach.Server6YWinAttach;
import com.brimevex.im.attach.ServerAttach;
import com.brimevex.im.attach.ServerPropAttach;
import com.brimevex.im.attach.ServerSmallHornAttach;
import com.brimevex.im.notice.PullBlackNotice;
import com.brimevex.im.notice.UserChangeNotice;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Subclasses supply the live layout binding and say whether the current user is the anchor. They
 * also receive each handler message that reaches a live activity, and may override showCloseDialog
 * for the rectification flow.
 */
public abstract class LiveBaseActivity<V extends ViewBinding> extends LiveIMBaseActivity<V> {

    /**
     * Binding of the shared live overlay, taken from getIncludeLiveBinding in initViews. Nearly
     * every UI update in this class goes through it.
     */
    protected IncludeLiveBinding liveBinding;
    /**
     * Room detail returned by intoRoom. It stays null until requestDetailLiveData succeeds, which
     * is why several message handlers test it before acting.
     */
    protected LiveBean liveBean;
    /**
     * wantHideAllView is the clear-screen toggle from iv_show_or_hide; gift, entry and king-border
     * effects are suppressed while it is true. isVideoLive comes from the IS_VIDEO_LIVE intent
     * extra and decides whether the voice background is shown.
     */
    protected boolean wantHideAllView, isVideoLive;
    /**
     * Message list adapter; handlerListMsg is the single path that appends rows to it.
     */
    protected LiveMsgAdapter adapter;
    /**
     * Created lazily on first use and then reused for every user, with only the target user id
     * changed.
     */
    private PersonInfoDialog personInfoDialog;
    private RoomMsgDialog roomMsgDialog;
    protected InputHornDialog inputHornDialog;
    protected WareLiveDialog giftPopup;
    protected LiveActDialog liveActDialog;
    private RedPackAllDialog redPackAllDialog;
    private RedPackRobMoreDialog redPackRobMoreDialog;
    private RedPackRobOneDialog redPackRobOneDialog;
    private RedPackDetailDialog redPackDetailDialog;
    /**
     * Unreceived red packs for this room, replaced on each successful list response and shrunk by
     * handleRedPackReceive. Its first element drives the big and small red-pack icons and the
     * countdown text.
     */
    private List<RedPackBean> redPackList;
    /**
     * Rotation swing, drop-down and shrink animators for the big red-pack view. The rotation and
     * scale animators are built once; the drop-down animator is rebuilt on each hide.
     */
    private ValueAnimator redRotateAnimator, redHideTranAnimator, redHideScaleAnimator;
    /**
     * Main-looper handler whose message codes 1 to 5 hide banners and whose code 12 ticks the
     * red-pack countdown.
     */
    protected  MyHandler handler;
    /**
     * Plain handler whose callbacks are cleared together with the main handler in onDestroy.
     */
    protected Handler postHandler;
    /**
     * Hot-rank overlay animation, loaded once on the first rank change and reused afterwards.
     */
    private Animation rankImageAnimation;
    /**
     * Full gift catalogue fetched on demand by requestGiftList. It stays null until the first king
     * or flower-box broadcast needs it.
     */
    private List<GiftBean> giftListAll;
    /**
     * Shake flag of the latest red-round info; mRedRun checks it so that clearing it stops further
     * sways.
     */
    private boolean isSwing;
    /**
     * Value reported to liveRoomAccess from onDestroy when the user leaves the room.
     */
    String ROOM_ACCESS_OUT="out";
    String ROOM_ACCESS_HEARTBEAT="HEARTBEAT";
    /**
     * When run while isSwing is true, it starts the sway on ivTheSeventhAct again and hands itself
     * over as the callback. Once isSwing is false it does nothing.
     */
    Runnable mRedRun = new Runnable() {
        @Override
        public void run() {
            if (isSwing){
                AnimationUtil.startSwayAnimator(this, getIncludeLiveBinding().ivTheSeventhAct);
            }

        }
    };
    /**
     * Holds the activity only through a weak reference, so delayed hide and countdown messages
     * left in the queue do not keep a closed activity in memory.
     */
    protected static class MyHandler extends Handler {

        private final WeakReference<LiveBaseActivity> weakReference;

        /**
         * Local clock minus server clock in milliseconds, set from RED_PACKET_TIME messages and
         * from each red-pack list response. Example: local 1000500 and server 1000000 give 500, so
         * a later local 1002500 maps to server time 1002000. Before it is set it is 0 and local
         * time is used as is.
         */
        private long differentTime;

        private MyHandler(LiveBaseActivity activity) {
            // Bound to the main looper, so every message runs on the UI thread whichever thread
            // posts it.
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // A cleared reference, a finishing activity or a destroyed activity all drop the
            // message, so no view is touched after teardown.
            LiveBaseActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }

            if (activity.isFinishing()) {
                return;
            }

            if (activity.isDestroyed()){
                return;
            }

            // Code 1 hides the noble or top-boss entry banner, 2 the entry-with-car text, 3 the
            // plain entry text, 4 the room notice and 5 the fans-group view. Code 12 runs one
            // countdown step in estimated server time.
            switch (msg.what) {
                case 1:
                    activity.liveBinding.clEnterMsgNoble.startAnimation(new ShowHideAnimation(true, activity.liveBinding.clEnterMsgNoble));
                    break;

                case 2:
                    activity.liveBinding.tvEnterMsgHasCar.startAnimation(new ShowHideAnimation(true, activity.liveBinding.tvEnterMsgHasCar));
                    break;

                case 3:
                    activity.liveBinding.tvEnterMsgNoCar.startAnimation(new ShowHideAnimation(true, activity.liveBinding.tvEnterMsgNoCar));
                    break;

                case 4:
                    activity.liveBinding.viewNotice.doHideAnimation();
                    break;

                case 5:
                    activity.liveBinding.viewFansGroup.doHideAnimation();
                    break;

                case 12:
                    // Current local time minus the offset gives the estimated server time that
                    // each red pack compares against.
                    activity.handleCountDown(System.currentTimeMillis() - differentTime);
                    break;
            }

            // Every message reaches the subclass, including those already handled by the switch
            // above, so subclasses must ignore codes they do not own.
            activity.handleMessage(msg);
        }
    }

    /**
     * Called from MyHandler on the main thread for every message, after the built-in codes have
     * been handled.
     */
    protected abstract void handleMessage(Message msg);

    /**
     * Must return the same binding on every call; this class caches it in liveBinding but also
     * calls it directly in the red-round and rectification code.
     */
    protected abstract IncludeLiveBinding getIncludeLiveBinding();
    /**
     * True on the anchor's screen and false for an audience member. It changes the gift dialog,
     * the room-entry requests, the red-pack rules and the rectification dialog.
     */
    protected abstract boolean isAnchorLive();

    @Override
    protected void initViews() {
        super.initViews();
        // Registration is needed for onEventMainThread to receive person-card events; onDestroy
        // unregisters it.
        EventBusUtil.getInstance().register(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        liveBinding = getIncludeLiveBinding();

        // Without extras the method stops here, so the handler, postHandler, giftPopup and the
        // message adapter are not created. Later code that uses them expects the extras to have
        // been present.
        Bundle extras = getIntent().getExtras();
        if (extras == null)
            return;

        isVideoLive = extras.getBoolean("IS_VIDEO_LIVE");

        // Places the horn banner below a band sized from the screen width. Example: a 1080 px wide
        // screen gives 1080 × 0.42 × 0.2 = 90.72, plus dip2px(15); if that returns 45, the sum is
        // 135.72 and the int cast gives 135.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        ((ViewGroup.MarginLayoutParams) liveBinding.viewHornMsg.getLayoutParams()).topMargin = (int) (screenWidth * 0.42 * 0.2 + DisplayUtil.dip2px(this, 15.0F));

        handler = new MyHandler(this);
        postHandler = new Handler();

        // The gift dialog reports each successful send to handleGiftSendResult, which plays the
        // local effect and broadcasts the gift.
        giftPopup = new WareLiveDialog(this, isAnchorLive());
        giftPopup.setSendGiftCallback(this::handleGiftSendResult);

        liveBinding.ivVoiceBg.setVisibility(isVideoLive ? View.GONE : View.VISIBLE);
        // Each time the notice is shown, any pending hide is dropped and a new one is queued, so
        // the notice hides 15 seconds after its latest show.
        liveBinding.viewNotice.setOnShowListener(v -> {
            handler.removeMessages(4);
            handler.sendEmptyMessageDelayed(4, 15000);
        });
        liveBinding.viewHornMsg.setBaseData(isAnchorLive(), roomId);
        // Web pages inside the horn banner route their actions through
        // liveRoomWebDialogPageAction.
        liveBinding.viewHornMsg.setiWebPageActionCallBack(pageAction -> liveRoomWebDialogPageAction(pageAction));

        // liveBean is read when the click happens, so these clicks expect the room detail to have
        // been loaded.
        liveBinding.viewTopView.setAnchorClickListener(v -> showPersonDialog(liveBean.getRoomData().getAnchorId()));
        liveBinding.viewTopView.setAudienceClickListener((v, userId) -> showPersonDialog(userId));
        // A follow from the top bar creates subtype "1" client text from the user name and a fixed
        // string. It shows that text in the local list and also sends it to the room.
        liveBinding.viewTopView.setAttentionListener(v -> {
            RoutineClientAttach clientAttach = getRoutineClientAttach("1", liveBean.getUserBean().getUsername(getString(R.string.text403)) + getString(R.string.text710));
            handlerListMsg(clientAttach);
            sendOneMsg(clientAttach);
        });
        liveBinding.viewTopView.setRankListener(v -> {
            // The ranking dialog opens only for users with a grade above 0. The loading tips shown
            // first are dismissed by the callback passed to the dialog.
            if (liveBean.getUserBean().getGrade() > 0) {
                showLoadingTips();
                new LiveRankingDialog(liveBean.getRoomData(), dialog -> dismissTips()).show(getSupportFragmentManager(), "LiveRankingDialog");
            }
        });

        // Adds a horizontal margin of 5 between message rows.
        MyItemDecoration decoration = new MyItemDecoration(this);
        decoration.setHorizontalMargin(5);

        adapter = new LiveMsgAdapter(this);
        adapter.setOnUserNameClickListener(userId -> showPersonDialog(userId));

        liveBinding.recyclerViewMsg.addItemDecoration(decoration);
        liveBinding.recyclerViewMsg.setLayoutManager(new LinearLayoutManager(this));
        liveBinding.recyclerViewMsg.setAdapter(adapter);
    }

    /**
     * Fetches the current activity status of the room. A red-round part is forwarded to
     * onGuessingRedPacketRain and a modify part to onRoomRectification, so both reuse the same
     * path as live IM messages; errors are ignored.
     */
    public void checkLiveActStarusInfo(){
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("roomId", roomId);
        HttpUtil.getInstance().post(this, "/ely/liveVideo/statusInfo", map, new ResultCallback<LiveActStarusInfoBean>() {
            @Override
            public void onResponse(String code, String msg, LiveActStarusInfoBean liveActStarusInfoBean) {
                if (liveActStarusInfoBean!=null){
                    if (liveActStarusInfoBean.getRedRoundInfo()!=null){
                        onGuessingRedPacketRain(liveActStarusInfoBean.getRedRoundInfo());
                    }

                    if (liveActStarusInfoBean!=null&&liveActStarusInfoBean.getModifyData()!=null){
                        onRoomRectification(liveActStarusInfoBean.getModifyData());
                    }
                }

            }

            @Override
            public void onError(String code, String msg) {

            }


        });


    }
    /**
     * Only "jsGotoSendGift" is handled, by opening the gift dialog; every other page action is
     * ignored.
     */
    public void liveRoomWebDialogPageAction(String event){
        switch (event){
            case "jsGotoSendGift":
                showGiftPop();
                break;
        }
    }

    /**
     * giftPopup is null when initViews returned early for missing extras.
     */
    public void showGiftPop() {
        if (giftPopup != null)
            giftPopup.show();

    }

    /**
     * Updates the activity entry icon from red-round info. Info with a non-empty message id shows
     * and refreshes the icon, and anything else hides it and stops the sway.
     */
    @Override
    protected void onGuessingRedPacketRain(RedRoundInfoAttach infoAttach) {
        if (infoAttach!=null&& !TextUtils.isEmpty(infoAttach.getMsgId())){
            getIncludeLiveBinding().ivTheSeventhAct.setVisibility(View.VISIBLE);

            // The tag carries the jump URL that the iv_the_seventh_act click opens in a
            // LiveWebDialog.
            getIncludeLiveBinding().ivTheSeventhAct.setTag(infoAttach.getJumpUrl());
            // Clearing the old animation and callback before restarting keeps at most one sway
            // chain on the view.
            getIncludeLiveBinding().ivTheSeventhAct.clearAnimation();
            getIncludeLiveBinding().ivTheSeventhAct.removeCallbacks(mRedRun);
            isSwing=infoAttach.isShake();

            // Statuses 0 to 3 each pick their own icon; any other status keeps whatever image the
            // view already had.
            switch (infoAttach.getStatus()){
                case 0:
                    getIncludeLiveBinding().ivTheSeventhAct.setImageResource(R.mipmap.icon_dengdai);
                    break;
                case 1:
                    getIncludeLiveBinding().ivTheSeventhAct.setImageResource(R.mipmap.icon_jingpaizhong);
                    break;
                case 2:
                    getIncludeLiveBinding().ivTheSeventhAct.setImageResource(R.mipmap.icon_jijiangkaiqiang);
                    break;
                case 3:
                    getIncludeLiveBinding().ivTheSeventhAct.setImageResource(R.mipmap.icon_fenqiangzhong);
                    break;
            }


            if (isSwing){
                AnimationUtil.startSwayAnimator(mRedRun, getIncludeLiveBinding().ivTheSeventhAct);
            }

            // Returns here so the hiding branch below never runs for valid info.
            return;

        }else {
            isSwing=false;
            getIncludeLiveBinding().ivTheSeventhAct.clearAnimation();
            getIncludeLiveBinding().ivTheSeventhAct.setVisibility(View.GONE);

        }

    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop event delivery, report leaving the room, drop every queued handler
        // message so no banner or countdown step fires late, and then release dialogs, effects and
        // animators.
        EventBusUtil.getInstance().unregister(this);
        liveRoomAccess(ROOM_ACCESS_OUT);
        handler.removeCallbacksAndMessages(null);
        postHandler.removeCallbacksAndMessages(null);
        if (roomMsgDialog != null){
            roomMsgDialog.dismiss();
        }

        if (inputHornDialog != null){
            inputHornDialog.dismiss();
        }

        if (roomRectificatonDialog != null){
            roomRectificatonDialog.dismiss();
        }

        if (personInfoDialog != null){
            personInfoDialog.dismiss();
        }

        if (redPackAllDialog != null){
            redPackAllDialog.dismiss();
        }

        if (redPackRobMoreDialog != null){
            redPackRobMoreDialog.dismiss();
        }

        if (redPackRobOneDialog != null){
            redPackRobOneDialog.dismiss();
        }

        // Releases the king-border GIF before the queues below are cleared.
        recycleKingBorderGif();

        liveBinding.truthDareQueueView.clearTheQueue();
        liveBinding.svgaViewGift.clearQueueFreeMemory();

        // Listeners are removed first because cancel() also reports onAnimationEnd, which would
        // otherwise start the hide animation during teardown.
        if (redRotateAnimator != null) {
            redRotateAnimator.removeAllListeners();
            redRotateAnimator.cancel();
        }

        if (redHideTranAnimator != null)
            redHideTranAnimator.cancel();

        if (redHideScaleAnimator != null)
            redHideScaleAnimator.cancel();

        // super.onDestroy() runs last so the bindings used above are still in place.
        super.onDestroy();
    }

    /**
     * Time of the last click that was let through.
     */
    private long lastClickTime;
    /**
     * Returns true for a click within 800 ms of the last accepted click. A rejected click does not
     * move the window. Example: accepted at 10000, then 10500 gives 10000 ≥ 9700 and is rejected,
     * while 10900 gives 10000 < 10100 and is accepted and stored.
     */
    public  boolean isFastDoubleClick() {
        long lastTime = System.currentTimeMillis();
        long intervalTime = 800;
        if (lastClickTime >= lastTime - intervalTime) {
            return true;
        } else {
            lastClickTime = lastTime;
            return false;
        }
    }

    /**
     * Shared click handler for the overlay's buttons, switched on view id; ids not listed fall to
     * the empty default.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            default: {
                break;
            }

            // The big animated red pack and the small icon both lead to the same dialog choice.
            case R.id.cl_red_pack_animation:
            case R.id.iv_small_icon_red_pack: {
                handleRedPackClick();
                break;
            }

            // The room message dialog is created on first click and reused afterwards.
            case R.id.iv_small_horn: {
                if (roomMsgDialog == null) {
                    roomMsgDialog = new RoomMsgDialog(this, roomId);
                }

                roomMsgDialog.show();
                break;
            }
            // Opens the URL stored in the view's tag by onGuessingRedPacketRain; a view without a
            // tag does nothing, and repeated taps inside 800 ms are dropped.
            case R.id.iv_the_seventh_act: {
                if (isFastDoubleClick()){
                    return;
                }
                if (view.getTag()!=null){
                    Bundle bundle = new Bundle();
                    bundle.putString("webUrl", String.valueOf(view.getTag()));
                    LiveWebDialog liveWebDialog = new LiveWebDialog(liveBean.getAnchorId(), roomId, data -> {
                    });
                    liveWebDialog.setArguments(bundle);
                    liveWebDialog.show(getSupportFragmentManager(), "webDialog");
                }
                break;
            }

            // The gift dialog is not opened before the room detail has loaded.
            case R.id.iv_gift_or_prop: {
                if (liveBean == null)
                    return;

                giftPopup.show();
                break;
            }

            case R.id.iv_show_or_hide: {
                // While the room is under rectification the clear-screen toggle is refused with a
                // toast.
                if (mRectificationIn){
                    ToastUtil.show(this,R.string.zg_not_clear_screen);
                    return;
                }
                // Each tap flips the flag, and showOrHideView applies GONE or VISIBLE to match.
                wantHideAllView = !wantHideAllView;
                showOrHideView(wantHideAllView ? View.GONE : View.VISIBLE);
                break;
            }
            case R.id.iv_share: {
                showShareDialog();
                break;
            }

            case R.id.img_p_close: {
                finish();
                break;
            }
        }

    }
    /**
     * Room access report
     */
    public void liveRoomAccess(String oper){
        // Nothing is sent when roomId is null or empty. The response and any error are ignored.
        if (TextUtils.isEmpty(roomId)){
            return;
        }
        Map<String, Object> map  = new HashMap<>();
        map.put("roomId", roomId);
        map.put("oper", oper);
        getHttpData("/ely/pDeer/liveUser/roomAccess", map, new ResultCallback<String>() {
            @Override
            public void onResponse(String code, String msg, String s) {

            }

            @Override
            public void onError(String code, String msg) {

            }
        });

    }

    /**
     * ivKingBorderGit is set as well as the root, so the king border follows the clear-screen
     * state.
     */
    protected void showOrHideView(int visibility) {
        liveBinding.getRoot().setVisibility(visibility);
        liveBinding.ivKingBorderGit.setVisibility(visibility);
    }



    /**
     * Each praise event adds one heart to the praise view.
     */
    @Override
    protected  void onPraise(){
        liveBinding.viewPraise.addHeart();
    }

    /**
     * Applies gift skin and bonus changes only when the notice names this room's anchor.
     * handleGiftSendResult later copies these values into each gift the user sends.
     */
    @Override
    protected void onUserNoticeChange(UserChangeNotice notice) {
        if (liveBean != null && liveBean.getAnchorUser().getUserId().equals(notice.getAnchorId())) {
            liveBean.setGiftSkin(notice.getGiftSkin());
            liveBean.setGiftAddition(notice.getGiftAddition());
        }
    }

    @Override
    protected void onGift(GiftAttach giftAttach) {
        LogUtil.e("礼物：" + giftAttach.getGiftName() + " = " + giftAttach.getGiftCount());

        // Gifts are dropped while the screen is cleared, when the sender is missing, and for king
        // gifts. The king-gift display in this class runs from GIFT_KING server messages through
        // handlerKingGift.
        if (wantHideAllView)
            return;

        if (giftAttach.getUser() == null)
            return;

        if (giftAttach.isKingGift())
            return;

        liveBinding.viewGiftShow.addOneGift(giftAttach);

        // Only SVGA-type gifts are also queued for the full-screen SVGA player.
        if (giftAttach.isSvgaType()) {
            liveBinding.svgaViewGift.addOneSvga(new SvgaBean(0, giftAttach.getGiftId(), giftAttach.getSvgaUrl()));
        }
    }

    /**
     * Keeps the guard ranking in step in three places: the ranking view, the adapter that marks
     * guards in message rows, and the room detail when it is loaded.
     */
    @Override
    protected void onGuardRankChange(List<GiftUserBean> rankingList) {
        liveBinding.viewGuardRanking.refreshAllView(rankingList);

        adapter.setGuardRankingList(rankingList);
        if (liveBean != null) {
            liveBean.setGuardRankingList(rankingList);
        }
    }

    @Override
    protected void onClientMsg(RoutineClientAttach clientAttach) {
        // Subtypes 1, 4, 7, 8 and 11 become list rows, 2 is a room entry and 6 refreshes audience
        // count, hot value, hot rank and popularity; other subtypes are ignored. Subtypes 1 and 8
        // are also the ones this class creates for follows and expensive gifts.
        switch (clientAttach.getSubType()) {
            default: {
                break;
            }

            case "1":
            case "4":
            case "7":
            case "8":
            case "11": {
                handlerListMsg(clientAttach);
                break;
            }

            case "2": {
                handlerEnterRoom(clientAttach);
                break;
            }

            case "6": {
                liveBinding.viewTopView.setAudienceNum(clientAttach.getAudienceNum());
                liveBinding.viewTopView.setHotValue(clientAttach.getHotValue());
                liveBinding.viewTopView.setHotRank(clientAttach.getHotRank());

                if (liveBean != null) {
                    liveBean.setRoomPopularityCount(clientAttach.getRoomPopularity());
                }
                break;
            }
        }
    }

    /**
     * Dispatches server messages by type and subtype. Some add list rows, some queue banners or
     * gift effects, some refresh red-pack data, and some open dialogs.
     */
    @Override
    protected void onServerMsg(ServerAttach serverAttach) {
        switch (serverAttach.getType()) {
            default: {
                break;
            }

            case "ROOM_EVENT_CHAT": {
                switch (serverAttach.getSubType()) {
                    default: {
                        handlerListMsg(serverAttach);
                        break;
                    }

                    // A small red pack reloads the pack list, so the icon and countdown pick up
                    // the new pack, and also shows the message in the list.
                    case "SMALL_RED_PACKET": {
                        requestRedPackData();
                        handlerListMsg(serverAttach);
                        break;
                    }

                    case "RED_PACKET_TIME": {
                        // Re-syncs the server-time offset used by the red-pack countdown.
                        handler.differentTime = System.currentTimeMillis() - serverAttach.getServerTime();
                        break;
                    }

                    // Truth and dare chats from other users are queued for display; the user's own
                    // chats only appear as list rows.
                    case "TRUTH_CHAT": {
                        if (!ZhAccount.getInstance().getUserId().equals(serverAttach.getFromUserId()))
                            handlerTruthOrDare(true, serverAttach.getFromUser().getUsername(getString(R.string.text403)), serverAttach.getContent());

                        handlerListMsg(serverAttach);
                        break;
                    }

                    case "DARE_CHAT": {
                        if (!ZhAccount.getInstance().getUserId().equals(serverAttach.getFromUserId()))
                            handlerTruthOrDare(false, serverAttach.getFromUser().getUsername(getString(R.string.text403)), serverAttach.getContent());

                        handlerListMsg(serverAttach);
                        break;
                    }

                    // The attach is cast to ServerPropAttach because PROP_USE messages carry prop
                    // data for the gift banner. Nothing happens before the room detail exists.
                    case "PROP_USE": {
                        if (liveBean == null)
                            return;

                        ServerPropAttach attach = (ServerPropAttach) serverAttach;
                        liveBinding.viewGiftShow.addOneGift(attach);
                        handlerListMsg(serverAttach);

                        break;
                    }

                    case "RED_RECEIVE": {
                        handlerListMsg(serverAttach);
                        break;
                    }
                }

                break;
            }

            // Small-horn messages both scroll as a barrage and appear in the list.
            case "ROOM_EVENT_SCROLLED_SMALL_HORN": {
                liveBinding.viewBarrage.addOneBarrage((ServerSmallHornAttach) serverAttach);
                handlerListMsg(serverAttach);
                break;
            }
            // Both types always reach the horn banner. A big horn is listed only when its link id
            // is this room, and red-rain receipt info is always listed.
            case "ROOM_EVENT_SCROLLED_GENERAL":
            case "NAMING_RED_PACKET_RAIN":
            {
                liveBinding.viewHornMsg.addOneMsg(serverAttach);
                switch (serverAttach.getSubType()) {
                    case "BIG_HORN": {
                        if (roomId.equals(serverAttach.getLinkId()))
                            handlerListMsg(serverAttach);
                        break;
                    }

                    case "RED_RAIN_RECIVE_INFO": {
                        handlerListMsg(serverAttach);
                        break;
                    }
                }

                break;
            }
            // Inner subtypes act first; then every message of this type goes to the horn banner
            // and is listed when its link id matches this room. Example: a BIG_RED_PACKET with a
            // null link id is listed once by the inner branch and not again, because
            // roomId.equals(null) is false.
            case "ROOM_EVENT_SCROLLED_COOL": {
                switch (serverAttach.getSubType()) {
                    // Truth and dare broadcasts are queued only when they come from another user
                    // and belong to this room.
                    case "TRUTH": {
                        if (!ZhAccount.getInstance().getUserId().equals(serverAttach.getFromUserId())&&roomId.equals(serverAttach.getLinkId()))
                            handlerTruthOrDare(true, serverAttach.getFromUser().getUsername(getString(R.string.text403)), serverAttach.getContent());
                        break;
                    }

                    case "DARE": {
                        if (!ZhAccount.getInstance().getUserId().equals(serverAttach.getFromUserId())&&roomId.equals(serverAttach.getLinkId()))
                            handlerTruthOrDare(false, serverAttach.getFromUser().getUsername(getString(R.string.text403)), serverAttach.getContent());
                        break;
                    }

                    case "BIG_RED_PACKET": {
                        requestRedPackData();

                        if (serverAttach.getLinkId() == null)
                            handlerListMsg(serverAttach);

                        break;
                    }
                    // King and flower-box broadcasts may first fetch the gift catalogue before
                    // showing anything.
                    case "GIFT_KING": {
                        handlerKingGift(serverAttach);
                        break;
                    }

                    case "GIFT_FLOWER_BOX": {
                        handlerGiftFlowerBox(serverAttach);
                        break;
                    }
                }
                liveBinding.viewHornMsg.addOneMsg(serverAttach);
                if (roomId.equals(serverAttach.getLinkId()))
                    handlerListMsg(serverAttach);

                break;
            }
            case "SYS_WARN": {
                // Only the WARN_WORDING subtype is handled, and only for this room's warning id
                // once the room detail has loaded.
                if ("WARN_WORDING".equals(serverAttach.getSubType())) {
                    if (liveBean == null)
                        return;

                    if (!roomId.equals(serverAttach.getWarningRoomId()))
                        return;

                    if (!ZhAccount.getInstance().getUserId().equals(liveBean.getAnchorId()) && !liveBean.isFansMember()) { // 主播显示 粉丝团成员显示 用户不显示
                        return;
                    }

                    TipsDialog dialog = new TipsDialog(this);
                    dialog.setContentFirst(serverAttach.getWarningTitle());
                    dialog.setContentSecond(serverAttach.getContent());
                    // The warning dialog cannot be dismissed with back or by touching outside it.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
                break;
            }
            case "ACTIVITY_PROGRESS": {
                switch (serverAttach.getSubType()) {
                    // Updates the circular progress with the maximum before the current count.
                    case "LUCKY_EGG": {
                        Server6YProgressAttach attach = (Server6YProgressAttach) serverAttach;
                        liveBinding.circleProgressView.setMaxProgress(attach.getEggMaxNum());
                        liveBinding.circleProgressView.setProgress(attach.getEggNum());
                        break;
                    }

                    case "LUCKY_EGG_JACKPOT": {
                        Server6YWinAttach attach = (Server6YWinAttach) serverAttach;

                        // The user's own jackpot is skipped. For others, the winner details are
                        // stored on the login info before the web page opens.
                        if (ZhAccount.getInstance().getUserId().equals(attach.getUserId()))
                            return;

                        String userName = attach.getUserName();
                        String jackpotName = attach.getJackpotName();
                        String imgUrl = attach.getImgUrl();
                        String code = attach.getPrizeCodeCoin();

                        ZhAccount.getInstance().getLoginInfoBean().setTL6Info(userName, jackpotName, imgUrl, code);
                        new WebDialog(context, attach.getPageUrl()).show();
                        break;
                    }
                }

                break;
            }
        }
    }

    /**
     * Reacts only to blacklist actions for this room's anchor. Action types 1 and 2 record the new
     * state, and being blacklisted closes the room.
     */
    @Override
    protected void onPullBlack(PullBlackNotice.ActionBean actionBean) {
        if (liveBean == null)
            return;

        if (!liveBean.getRoomData().getAnchorId().equals(actionBean.getAnchorId()))
            return;

        if (actionBean.hasPullBlack()) {
            // The tip is built on the MainActivity instance held by AppManager, so it stays on
            // screen after this activity finishes below.
            Activity activity = AppManager.getAppManager().getActivity(MainActivity.class);
            TipsDialog dialog = new TipsDialog(activity);
            dialog.setContentFirst(getString(R.string.pull_blacklist_exit_room));
            dialog.show();
        }

        switch (actionBean.getActionType()) {
            default: {
                break;
            }

            case 1:
            case 2: {
                this.liveBean.setHasPullBlack(actionBean.hasPullBlack());

                if (actionBean.hasPullBlack())
                    finish();

                break;
            }
        }
    }

    /**
     * Applies mute changes only when they target the current user. Null flags leave the stored
     * values unchanged, and a toast appears only if the user can no longer speak.
     */
    @Override
    protected void onShutUpMsg(RoutineShutUpAttach shutUpAttach) {
        if (liveBean == null)
            return;

        if (ZhAccount.getInstance().getUserId().equals(shutUpAttach.getUserId())) {
            if (shutUpAttach.isCanSpeakByUser() != null) {
                liveBean.setCanSpeakByUser(shutUpAttach.isCanSpeakByUser());
            }

            if (shutUpAttach.isCanSpeakBySys() != null) {
                liveBean.setCanSpeakBySys(shutUpAttach.isCanSpeakBySys());
            }

            if (liveBean.isCanSpeak()) {
                return;
            }

            // A system mute and any other mute use different texts. Each has a forever form and a
            // timed form, and the timed form shows now plus the mute length as "yyyy-MM-dd HH:mm".
            if (!liveBean.isCanSpeakBySys()) {
                if (shutUpAttach.isForever()) {
                    Toast.makeText(this, R.string.toast299, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, getString(R.string.toast298, DateUtil.getFormatTimeStr(System.currentTimeMillis() + shutUpAttach.getShutUpMillis(), "yyyy-MM-dd HH:mm")), Toast.LENGTH_LONG).show();
                }
            } else {
                if (shutUpAttach.isForever()) {
                    Toast.makeText(this, R.string.toast301, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, getString(R.string.toast300, DateUtil.getFormatTimeStr(System.currentTimeMillis() + shutUpAttach.getShutUpMillis(), "yyyy-MM-dd HH:mm")), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    protected void onHotRankChange(RoutineHotRankAttach rankAttach) {
        // The overlay animation is loaded once. The listener is set again on each change so its
        // callbacks use the latest rank attach.
        if (rankImageAnimation == null) {
            rankImageAnimation = AnimationUtils.loadAnimation(this, R.anim.live_hot_rank_change);
        }
        rankImageAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                liveBinding.clAnimationRank.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the overlay finishes it hides, and the top bar plays its own up or down
                // rank animation.
                liveBinding.clAnimationRank.setVisibility(View.INVISIBLE);
                liveBinding.viewTopView.startHotRankAnimation(rankAttach.isUp(), rankAttach);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        liveBinding.ivAnimationRankArrow.setImageResource(rankAttach.isUp() ? R.drawable.live_hot_rank_arrow_up : R.drawable.live_hot_rank_arrow_down);
        liveBinding.ivAnimationRankFace.setImageResource(rankAttach.isUp() ? R.drawable.live_hot_rank_emoji_up : R.drawable.live_hot_rank_emoji_down);
        // Shows the top bar's current hot rank text inside the overlay.
        liveBinding.tvAnimationRank.setText(liveBinding.viewTopView.getHotRank());

        // Clearing first restarts the overlay from the beginning if a previous change is still
        // animating.
        liveBinding.clAnimationRank.clearAnimation();
        liveBinding.clAnimationRank.startAnimation(rankImageAnimation);
    }

    /**
     * Shows or hides the room notice and mirrors it into liveBean as flag 1 (shown) or 0 (hidden)
     * with the same content. Does nothing before the room detail exists.
     */
    @Override
    protected void onNoticeChange(RoutineNoticeAttach attach) {
        if (attach == null) {
            return;
        }

        if (liveBean == null) {
            return;
        }

        if (attach.isNeedShow()) {
            liveBinding.viewNotice.setText(attach.getContent());
            liveBinding.viewNotice.setSkinType(attach.getSkinType());
            liveBinding.viewNotice.setVisibility(View.VISIBLE);
            liveBinding.viewNotice.doShowAnimation();

            liveBean.setNoticeBean(new LiveNoticeBean(attach.isNeedShow() ? 1 : 0, attach.getContent()));
        } else {
            liveBinding.viewNotice.setVisibility(View.GONE);

            liveBean.setNoticeBean(new LiveNoticeBean(0, attach.getContent()));
        }
    }

    /**
     * First step of loading the room. A closed room goes to liveHasOver. Otherwise the limits are
     * saved, the mirror flag is set, and the user is either asked about an unclosed room or the
     * detail is loaded.
     */
    protected void requestSimpleReplayData() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("liveStatus", "live");
        params.put("signType", "RES");

        getHttpData("/ely/room/baseInfo", params, new ResultCallback<RoomSimpleBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, RoomSimpleBean simpleBean) {
                // simpleBean is used without a null check, so this step expects a body on success.
                if (simpleBean.isLiveClose()) {
                    liveHasOver(simpleBean.getLiveOverData());
                    return;
                }

                // Stores the live time limit and its tip text in shared preferences.
                SPUtil.putInt(LiveBaseActivity.this, "LIVE_MAX_TIME", simpleBean.getLiveMaxTimeout());
                SPUtil.putObject(LiveBaseActivity.this, "LIVE_MAX_TIME_TIPS", simpleBean.getLiveMaxTips());
                setMirror(simpleBean.isMirror());

                // Only non-anchor screens ask about an unclosed room. Confirming resumes that room
                // through queryExistsRoom; cancelling closes it and then loads this room's detail.
                if (!isAnchorLive() && simpleBean.hasNotCloseRoom()) {
                    ConfirmDialog dialog = new ConfirmDialog(context);
                    dialog.setCancelable(false);
                    dialog.setContentFirst(getString(R.string.dialog_text128));
                    dialog.setConfirmText(getString(R.string.text481));
                    dialog.setCancelText(getString(R.string.text479));
                    dialog.setConfirmListener(v -> queryExistsRoom(simpleBean.getNotCloseRoomId()));
                    dialog.setCancelListener(v -> requestCloseLive(simpleBean.getNotCloseRoomId()));
                    dialog.show();

                    return;
                }

                // Reached when the room is open and there is no unclosed room to resolve.
                requestDetailLiveData();
            }
        });
    }

    /**
     * Mirror flag from the room info; the share dialog's mirror button toggles it.
     */
    private boolean mirror;

    /**
     * Stores the flag only; subclasses may override it to apply mirroring.
     */
    protected void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    /**
     * Checks again that an unclosed room exists, and only then asks to reconnect to idToGo,
     * passing along the bitrate settings returned with the check.
     */
    private void queryExistsRoom(String idToGo) {
        getHttpData("/ely/liveVideo/existsRoom", new HashMap<>(), new ResultCallback<ExistsRoomBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, ExistsRoomBean existsRoomBean) {
                if (existsRoomBean.hasNotCloseRoom()) {
                    requestReconnectLive(existsRoomBean.getLiveBitrateBean(),idToGo);
                }
            }
        });
    }

    /**
     * Reconnects to idToGo. On success it opens the anchor live screen for the CDN type reported
     * by the server and then finishes this screen.
     */
    private void requestReconnectLive(LiveBitrateBean liveBitrateBean,String idToGo) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", idToGo);

        getHttpData("/ely/liveVideo/reconnectRoom", params, new ResultCallback<RoomCreateBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, RoomCreateBean bean) {
                // A missing bean or missing room data ends the flow silently.
                if (bean == null)
                    return;

                if (bean.getRoomData() == null)
                    return;

                // Marks the create bean as a resumed live before it goes into the bundle.
                bean.setResumeLive(true);

                // The next screen reads line code, SDK type, room id, video flag, the create bean
                // and the bitrate bean from these keys.
                Bundle bundle = new Bundle();
                bundle.putString("LINE_CODE", bean.getLineCode());
                bundle.putString("SDK_TYPE", bean.getCDNTypeStr());
                bundle.putString("ROOM_ID", bean.getRoomData().getRoomId());
                bundle.putBoolean("IS_VIDEO_LIVE", bean.getRoomData().isVideo());
                bundle.putParcelable("ROOM_CREATE_BEAN", bean);
                bundle.putParcelable("LIVE_BITRATE_BEAN", liveBitrateBean);

                CDNType.jumpToAnchorLive(CDNType.resolve(bean.getCDNTypeStr()), context, bundle);
                finish();
            }
        });
    }

    /**
     * Closes the unclosed room with reason "2", then continues with this room's detail whatever
     * the response body holds.
     */
    private void requestCloseLive(String idToClose) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", idToClose);
        params.put("closeReason", "2");
        getHttpData("/ely/liveVideo/closeVideo", params, new ResultCallback<RoomCloseAnchorBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, RoomCloseAnchorBean anchorBean) {
                requestDetailLiveData();
            }
        });
    }

    /**
     * Final loading step: intoRoom returns the full LiveBean, which is stored before refreshView
     * so that code reading the field sees it.
     */
    private void requestDetailLiveData() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        // userType is "1" on the anchor's screen and "2" otherwise.
        params.put("userType", isAnchorLive() ? "1" : "2");
        params.put("intVersion", 20190727);
        params.put("appType", "android");
        params.put("signType", "RES");

        getHttpData("/ely/liveVideo/intoRoom", params, new ResultCallback<LiveBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, LiveBean liveBean) {
                LiveBaseActivity.this.liveBean = liveBean;
                refreshView(liveBean);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Pushes the freshly loaded room detail into every overlay part. It also records the anchor
     * and room on the login info, loads red packs and adds the entry announcement to the list.
     */
    protected void refreshView(LiveBean liveBean) {
        // Reads the stored field, which requestDetailLiveData sets to the same bean just before
        // this call.
        liveBinding.viewHornMsg.setAnchorId(this.liveBean.getAnchorId());
        ZhAccount.getInstance().getLoginInfoBean().setLiveRoomInfo(this.liveBean.getAnchorId(), roomId);

        liveBinding.viewTopView.initBaseData(isAnchorLive(), liveBean);
        liveBinding.viewTopView.setVisibility(View.VISIBLE);

        liveBinding.viewGuardRanking.refreshAllView(liveBean.getGuardRankingList());
        liveBinding.viewGuardRanking.setRoomBean(liveBean.getRoomData());

        adapter.setGuardRankingList(liveBean.getGuardRankingList());
        liveBinding.viewEnterNoCar.setBgUrl(liveBean.getLevelCarUrl1(), liveBean.getLevelCarUrl2());

        // Gift sending needs the room detail, so giftPopup gets it here.
        giftPopup.setLiveBean(liveBean);
        liveBinding.viewFansGroup.setBaseData(liveBean);
        liveBinding.viewFansGroup.setVisibility(liveBean.hasFansGroup() ? View.VISIBLE : View.GONE);
        // The fans-group view hides 2 seconds after each show, and once more 2 seconds after this
        // load when the room has a fans group.
        liveBinding.viewFansGroup.setOnShowListener(v -> handler.sendEmptyMessageDelayed(5, 2000));
        liveBinding.viewFansGroup.setiWebPageActionCallBack(pageAction -> liveRoomWebDialogPageAction(pageAction));
        if (liveBean.hasFansGroup()) {
            handler.sendEmptyMessageDelayed(5, 2000);
        }

        // Red packs load only from here and from red-pack messages, because requestRedPackData
        // needs liveBean.
        requestRedPackData();

        if (liveBean.hasNotice()) {
            liveBinding.viewNotice.setText(liveBean.getNoticeBean().getContent());
            liveBinding.viewNotice.setSkinType(liveBean.getNoticeBean().getSkinType());
            liveBinding.viewNotice.setVisibility(View.VISIBLE);
            liveBinding.viewNotice.doShowAnimation();
        } else {
            liveBinding.viewNotice.setVisibility(View.GONE);
        }

        // Audience members in a voice room see the room image as the background.
        if (!isAnchorLive() && liveBean.getRoomData().isVoice()) {
            ImageLoaderUtils.getInstance().load(this, liveBean.getRoomData().getRoomImageUrl(), liveBinding.ivVoiceBg);
        }

        // Adds the room announcement as an "INTO_NOTICE" row.
        handlerListMsg(getRoutineClientAttach("INTO_NOTICE", liveBean.getAnnounce()));
    }

    /**
     * Reuses one dialog for every user, built with the first user id and the room data and then
     * retargeted.
     */
    private void showPersonDialog(String userId) {
        if (personInfoDialog == null) {
            personInfoDialog = new PersonInfoDialog(this, userId, liveBean.getRoomData());
        }

        personInfoDialog.setTargetUserId(userId);
        personInfoDialog.show();
    }




    /**
     * Single path for adding a list row. The whole list is redrawn and scrolled to the last
     * position so the newest row stays in view.
     */
    protected void handlerListMsg(BaseSubAttach subAttach) {
        adapter.addMsg(subAttach);
        adapter.notifyDataSetChanged();
        liveBinding.recyclerViewMsg.scrollToPosition(adapter.getLastPosition());
    }

    /**
     * Adds the newcomer to the top bar's audience list, then shows at most one kind of entry
     * effect: top boss, noble with entry notice, user with a car, or a plain entry.
     */
    protected void handlerEnterRoom(RoutineClientAttach attach) {
        liveBinding.viewTopView.addAudience(attach.getFromUser());

        // The audience list is updated even when the screen is cleared; only the entry effects are
        // skipped.
        if (wantHideAllView)
            return;

        if (attach.isTopBoss()) {
            MySpanBuilder builder = new MySpanBuilder();

            if (!TextUtils.isEmpty(attach.getCarUseTips()))
                builder.append(attach.getCarUseTips()).append(" ");

            builder.appendColor(attach.getFromUser().getUsername(getString(R.string.text403)), 0xFFFCEBC3).append(" ");
            builder.append(getString(R.string.cut_text2_1));
            builder.appendColor(attach.getCarName(), 0xFFF12525);
            builder.append(getString(R.string.cut_text2_2));

            liveBinding.tvEnterMsgNoble.setText(builder);
            liveBinding.ivEnterMsgNobleBg.setImageResource(R.drawable.ic_live_enter_bg_top_boss);
            liveBinding.clEnterMsgNoble.clearAnimation();
            // Fades the banner in now and queues message 1 to fade it out after 5 seconds.
            // Removing a pending 1 first keeps back-to-back entries from hiding the newer banner
            // early.
            liveBinding.clEnterMsgNoble.startAnimation(new ShowHideAnimation(false, liveBinding.clEnterMsgNoble));

            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 5000);

            // The car's SVGA entry effect plays only when the user has a car.
            if (attach.hasCar()) {
                liveBinding.svgaViewCar.addOneSvga(new SvgaBean(2, null, attach.getCarSVGAUrl()));
            }

            return;
        }

        // Noble data for the user; a noble without an entry notice falls through to the car or
        // plain entry paths.
        NobleBean nobleBean = NobleDataHelper.getInstance().getNobleData(attach.getFromUser());

        if (nobleBean != null && nobleBean.hasIntoNotice()) {
            MySpanBuilder builder = new MySpanBuilder();
            builder.append(nobleBean.getNobleName()).append(" ");
            builder.appendColor(attach.getFromUser().getUsername(getString(R.string.text403)), 0xFFFCEBC3).append(" ");

            if (attach.hasCar()) {
                builder.append(getString(R.string.cut_text2_1));
                builder.appendColor(attach.getCarName(), 0xFFF12525);
            }

            builder.append(getString(R.string.cut_text2_2));

            liveBinding.tvEnterMsgNoble.setText(builder);
            liveBinding.ivEnterMsgNobleBg.setImageResource(R.drawable.ic_live_enter_bg_noble);
            liveBinding.clEnterMsgNoble.clearAnimation();
            liveBinding.clEnterMsgNoble.startAnimation(new ShowHideAnimation(false, liveBinding.clEnterMsgNoble));

            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 5000);

            if (attach.hasCar()) {
                liveBinding.svgaViewCar.addOneSvga(new SvgaBean(2, null, attach.getCarSVGAUrl()));
            }

            return;
        }

        // A car owner gets the text banner, hidden by message 2 after 5 seconds, plus the car's
        // SVGA entry effect.
        if (attach.hasCar()) {
            MySpanBuilder builder = new MySpanBuilder();

            if (!TextUtils.isEmpty(attach.getCarUseTips()))
                builder.append(attach.getCarUseTips()).append(" ");

            builder.appendColor(attach.getFromUser().getUsername(getString(R.string.text403)), 0xFF6DE9D0).append(" ").append(getString(R.string.cut_text2_1));
            builder.appendColor(attach.getCarName(), 0xFFF12525).append(getString(R.string.cut_text2_2));
            liveBinding.tvEnterMsgHasCar.setText(builder);

            liveBinding.tvEnterMsgHasCar.clearAnimation();
            liveBinding.tvEnterMsgHasCar.startAnimation(new ShowHideAnimation(false, liveBinding.tvEnterMsgHasCar));

            handler.removeMessages(2);
            handler.sendEmptyMessageDelayed(2, 5000);

            liveBinding.svgaViewCar.addOneSvga(new SvgaBean(2, null, attach.getCarSVGAUrl()));
        } else {
            // Users above level 20 go to the no-car entry view, and all others to a plain text
            // line hidden by message 3 after 5 seconds. Example: level 21 uses viewEnterNoCar,
            // level 20 uses tvEnterMsgNoCar.
            if (attach.getFromUser().getUserLevel() > 20) {
                liveBinding.viewEnterNoCar.addOneEnterMsg(attach.getFromUser());
            } else {
                liveBinding.tvEnterMsgNoCar.clearAnimation();
                liveBinding.tvEnterMsgNoCar.setText(attach.getContent());
                liveBinding.tvEnterMsgNoCar.startAnimation(new ShowHideAnimation(false, liveBinding.tvEnterMsgNoCar));

                handler.removeMessages(3);
                handler.sendEmptyMessageDelayed(3, 5000);
            }
        }
    }

    /**
     * Shows a king-gift broadcast for this room. A link id, when present, must match roomId, and
     * messages are dropped while the screen is cleared or when the sender is missing.
     */
    private void handlerKingGift(ServerAttach serverAttach) {
        if (wantHideAllView)
            return;

        if (!TextUtils.isEmpty(serverAttach.getLinkId())) {
            if (!TextUtils.equals(serverAttach.getLinkId(), roomId))
                return;
        }

        if (serverAttach.getFromUser() == null)
            return;

        // Without the gift catalogue the message is handed to requestGiftList, which replays it
        // once the list arrives.
        if (giftListAll == null) {
            requestGiftList(serverAttach);
            return;
        }

        // Sorts a copy, so the shared catalogue keeps its order for flower-box lookups.
        List<GiftBean> tempList = new ArrayList<>(giftListAll);
        Collections.sort(tempList);
        // Turns the king border on before the banners and effects are queued.
        showKingBorderBg(true);

        // Each catalogue gift marked for king play gets a banner. SVGA ones are also queued with
        // the king flag, and the SVGA view is given showKingBorderBg to switch the border.
        for (GiftBean bean : tempList) {
            if (bean.ifKingPlay()) {
                liveBinding.viewGiftShow.addOneGift(serverAttach, bean);

                if (bean.isSvgaType()) {
                    liveBinding.svgaViewGift.addOneSvga(new SvgaBean(0, true, bean.getGiftId(), bean.getSvgaUrl()));
                    liveBinding.svgaViewGift.setiShowKingBorderBg(this::showKingBorderBg);
                }
            }
        }
    }

    /**
     * Same room and sender checks as king gifts. The gifts to show are the catalogue entries
     * matching the message's gift codes, and only those marked for flower play are shown.
     */
    private void handlerGiftFlowerBox(ServerAttach serverAttach) {
        if (wantHideAllView)
            return;

        if (!TextUtils.isEmpty(serverAttach.getLinkId())) {
            if (!TextUtils.equals(serverAttach.getLinkId(), roomId))
                return;
        }

        if (serverAttach.getFromUser() == null)
            return;

        if (giftListAll == null) {
            requestGiftList(serverAttach);
        } else {
            List<GiftBean> list = getRepetition(giftListAll, serverAttach.giftCodeList());

            if (list != null) {
                for (GiftBean bean : list) {
                    if (bean.ifFlowerPlay()) {
                        liveBinding.viewGiftShow.addOneGift(serverAttach, bean);

                        if (bean.isSvgaType())
                            liveBinding.svgaViewGift.addOneSvga(new SvgaBean(0, bean.getGiftId(), bean.getSvgaUrl()));
                    }
                }
            }
        }
    }

    /**
     * Loads the whole gift catalogue and replays the waiting message through its handler. An empty
     * list replaces a null one, so the replay finds a non-null catalogue and does not request
     * again.
     */
    private void requestGiftList(ServerAttach serverAttach) {
        getHttpData("/ely/avGiftInfo/list", new HashMap<>(), new ResultCallback<GiftTotalBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, GiftTotalBean giftBean) {
                giftListAll = giftBean.getGiftList();

                if (giftListAll == null)
                    giftListAll = new ArrayList<>(0);

                // Only GIFT_KING and GIFT_FLOWER_BOX messages are replayed; any other subtype just
                // fills the catalogue.
                switch (serverAttach.getSubType()) {
                    default: {
                        break;
                    }

                    case "GIFT_KING": {
                        handlerKingGift(serverAttach);
                        break;
                    }

                    case "GIFT_FLOWER_BOX": {
                        handlerGiftFlowerBox(serverAttach);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Maps gift codes to catalogue entries in code order, taking the first match for each code.
     * Codes without a match are skipped and repeated codes repeat their gift. Example: codes [A,
     * B, A] with A and B in the catalogue give [A, B, A]; a null code list returns null.
     */
    public static List<GiftBean> getRepetition(List<GiftBean> masterList, List<String> giftCodes) {
        if (giftCodes == null)
            return null;

        List<GiftBean> findList = new ArrayList<>();

        for (String giftCode : giftCodes) {
            for (GiftBean gift : masterList) {
                if (TextUtils.equals(giftCode, gift.getGiftCode())) {
                    findList.add(gift);
                    break;
                }
            }
        }

        return findList;
    }

    /**
     * Queues a truth or dare card, tagged "truth" or "dare", with the sender name and text.
     */
    private void handlerTruthOrDare(boolean isTruth, String userName, String content) {
        liveBinding.truthDareQueueView.addTruthOrDareGiftQueue(new TruthOrDareBean(isTruth ? "truth" : "dare", userName, content));
    }

    /**
     * Builds a client attach from the current liveBean with the given subtype and content, used
     * both for local rows and for messages sent to the room.
     */
    protected RoutineClientAttach getRoutineClientAttach(String subType, String content) {
        RoutineClientAttach attach = new RoutineClientAttach(liveBean);
        attach.setSubType(subType);
        attach.setContent(content);

        return attach;
    }

    /**
     * Opens the red-pack dialog that fits how many packs are waiting. Audience members must have
     * paid in the room first, or they only get a toast.
     */
    private void handleRedPackClick() {
        if (!isAnchorLive() && !liveBean.hasPayed()) {
            showToast(R.string.toast289);
            return;
        }

        // Zero packs open the full list dialog, one to three open the single-pack dialog for the
        // first pack, and four or more open the multi-pack dialog. Example: 5 packs give the
        // multi-pack dialog with the whole list.
        int redPackSize = redPackList.size();

        if (redPackSize == 0) {
            showRedPackAllDialog();
        } else if (redPackSize == 1 || redPackSize == 2 || redPackSize == 3) {
            showRedPackRobOneDialog(redPackList.get(0));
        } else {
            // The multi-pack dialog is built once. Its callbacks send clicks, receipts, and
            // requests for the full list, a single pack or pack details back into this class.
            if (redPackRobMoreDialog == null) {
                redPackRobMoreDialog = new RedPackRobMoreDialog(this, roomId, liveBean.getRoomData().getAnchorId());
                redPackRobMoreDialog.setOnHeadClickListener((v, userId) -> showPersonDialog(userId));
                redPackRobMoreDialog.setOnReceiveListener(this::handleRedPackReceive);
                redPackRobMoreDialog.setShowAllDialogCallback(v -> showRedPackAllDialog());
                redPackRobMoreDialog.setShowRobOneDialogCallback(this::showRedPackRobOneDialog);
                redPackRobMoreDialog.setShowRedPackDetailCallback(this::showRedPackDetailDialog);
            }

            // The list is set again on each open so the dialog shows the current packs.
            redPackRobMoreDialog.setRedPackList(redPackList);
            redPackRobMoreDialog.show();
        }
    }

    /**
     * Reuses one single-pack dialog and swaps in the chosen pack on each call.
     */
    private void showRedPackRobOneDialog(RedPackBean bean) {
        if (redPackRobOneDialog == null) {
            redPackRobOneDialog = new RedPackRobOneDialog(this);
            redPackRobOneDialog.setOnHeadClickListener((v, userId) -> showPersonDialog(userId));
            redPackRobOneDialog.setOnReceiveListener(this::handleRedPackReceive);
            redPackRobOneDialog.setShowRedPackDetailCallback(this::showRedPackDetailDialog);
            // After a follow, every pack from that user is marked followed, and the other red-pack
            // dialogs are told so their rows match.
            redPackRobOneDialog.setOnFollowSuccessCallback((v, userId) -> {
                for (RedPackBean b : redPackList)
                    if (b.getUserInfo().getUserId().equals(userId))
                        b.setHasFollow(true);

                if (redPackRobMoreDialog != null)
                    redPackRobMoreDialog.handleFollowChange(userId, true);
                if (redPackAllDialog != null)
                    redPackAllDialog.handleFollowChange(userId, true);
            });
        }

        redPackRobOneDialog.setRedPackBean(bean);
        redPackRobOneDialog.show();
    }

    /**
     * Built once for the room's anchor, with the same head, receive, single-pack and detail
     * callbacks as the other dialogs.
     */
    private void showRedPackAllDialog() {
        if (redPackAllDialog == null) {
            redPackAllDialog = new RedPackAllDialog(this, roomId, liveBean.getRoomData().getAnchorId());
            redPackAllDialog.setOnHeadClickListener((v, userId) -> showPersonDialog(userId));
            redPackAllDialog.setOnReceiveListener(this::handleRedPackReceive);
            redPackAllDialog.setShowRobOneDialogCallback(this::showRedPackRobOneDialog);
            redPackAllDialog.setShowRedPackDetailCallback(this::showRedPackDetailDialog);
        }

        redPackAllDialog.show();
    }

    /**
     * One detail dialog instance is reused; its RED_PACK_ID argument is replaced on each call.
     */
    private void showRedPackDetailDialog(RedPackBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("RED_PACK_ID", bean.getId());

        if (redPackDetailDialog == null)
            redPackDetailDialog = new RedPackDetailDialog();

        redPackDetailDialog.setArguments(bundle);
        redPackDetailDialog.show(LiveBaseActivity.this);
    }

    /**
     * Removes the first pack equal to the received one, then updates the count badges and icons
     * and tells the open dialogs. An empty list switches the icons to their delay images.
     */
    private void handleRedPackReceive(RedPackBean bean) {
        for (RedPackBean b : redPackList) {
            if (b.equals(bean)) {
                redPackList.remove(b);
                break;
            }
        }

        liveBinding.tvRedPackNum.setText(String.valueOf(redPackList.size()));
        liveBinding.tvRedPackNumAnimation.setText(String.valueOf(redPackList.size()));
        liveBinding.tvRedPackNum.setVisibility(redPackList.size() > 0 ? View.VISIBLE : View.GONE);
        liveBinding.tvRedPackNumAnimation.setVisibility(redPackList.size() > 0 ? View.VISIBLE : View.GONE);

        if (redPackList.size() == 0) {
            liveBinding.ivRedPackAnimation.setImageResource(R.mipmap.ic_live_red_pack_big_delay);
            liveBinding.ivSmallIconRedPack.setImageResource(R.drawable.ic_live_small_icon_red_pack_delay);
        }

        if (redPackRobMoreDialog != null)
            redPackRobMoreDialog.handleRedPackReceive(bean);
        if (redPackAllDialog != null)
            redPackAllDialog.handleRedPackReceive(bean);
    }

    /**
     * One countdown step at the given server time. It refreshes every pack and open dialog,
     * updates the icons and time text from the first pack, and queues the next step while any pack
     * is still delayed.
     */
    private void handleCountDown(long currentTime) {
        // With no packs, every count and time view is hidden and the icons go to their delay
        // images, and no further step is queued.
        if (redPackList == null || redPackList.size() == 0) {
            liveBinding.tvRedPackNumAnimation.setVisibility(View.GONE);
            liveBinding.tvRedPackTimeAnimation.setVisibility(View.GONE);
            liveBinding.ivRedPackAnimation.setImageResource(R.mipmap.ic_live_red_pack_big_delay);
            liveBinding.tvRedPackNum.setVisibility(View.GONE);
            liveBinding.tvRedPackTime.setVisibility(View.GONE);
            liveBinding.ivSmallIconRedPack.setImageResource(R.drawable.ic_live_small_icon_red_pack_delay);
            return;
        }

        for (RedPackBean bean : redPackList)
            bean.refreshCountDown(currentTime);

        if (redPackRobOneDialog != null)
            redPackRobOneDialog.refreshCountDown(currentTime);
        if (redPackRobMoreDialog != null)
            redPackRobMoreDialog.refreshCountDown(currentTime);
        if (redPackAllDialog != null)
            redPackAllDialog.refreshCountDown(currentTime);

        // While the first pack is still delayed, its remaining seconds are shown and the next step
        // is queued one second later.
        if (redPackList.get(0).isDelay()) {
            // The small time text copies the small icon's visibility, so it appears only after the
            // big animation has collapsed into the icon.
            liveBinding.tvRedPackTime.setVisibility(liveBinding.ivSmallIconRedPack.getVisibility());
            liveBinding.ivSmallIconRedPack.setImageResource(R.drawable.ic_live_small_icon_red_pack_delay);
            liveBinding.ivRedPackAnimation.setImageResource(R.mipmap.ic_live_red_pack_big_delay);
            // The delay is in milliseconds; dividing by 1000 gives whole seconds for the time
            // text.
            liveBinding.tvRedPackTime.setText(DateUtil.getTimeStrFromSecond(redPackList.get(0).getDelayTime() / 1000));
            liveBinding.tvRedPackTimeAnimation.setText(DateUtil.getTimeStrFromSecond(redPackList.get(0).getDelayTime() / 1000));
            handler.sendEmptyMessageDelayed(12, 1000);
        } else {
            // The first pack can be opened now, so the time views hide and the icons switch to
            // their open-now images. Ticking continues only if a later pack is still delayed.
            liveBinding.tvRedPackTime.setVisibility(View.GONE);
            liveBinding.tvRedPackTimeAnimation.setVisibility(View.GONE);
            liveBinding.ivSmallIconRedPack.setImageResource(R.drawable.ic_live_small_icon_red_pack_at_once);
            liveBinding.ivRedPackAnimation.setImageResource(R.mipmap.ic_live_red_pack_big_at_once);
            boolean hasDelay = false;

            for (RedPackBean bean : redPackList) {
                if (bean.isDelay()) {
                    hasDelay = true;
                    break;
                }
            }

            if (hasDelay)
                handler.sendEmptyMessageDelayed(12, 1000);
        }
    }

    /**
     * Fetches up to 100 unreceived packs, on page 1, that the room's anchor has set for this room.
     * Needs the room detail for the anchor id.
     */
    private void requestRedPackData() {
        if (liveBean == null)
            return;

        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("pageSize", 100);
        params.put("findType", "receive");
        params.put("findOwnerId", liveBean.getRoomData().getAnchorId());
        params.put("roomId", roomId);
        params.put("receiveGroup", "room");
        params.put("status", "active");
        params.put("ifReceive", "0");

        getHttpData("/ely/redPacket/redPacketList", params, new ResultCallback<RedPackListBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, RedPackListBean bean) {
                if (bean == null)
                    return;

                // When the server says red packs are hidden, the response is ignored and the
                // current views stay as they are.
                if (!bean.isShowRedPack())
                    return;

                // Every list response re-syncs the server-time offset before the list is replaced.
                handler.differentTime = System.currentTimeMillis() - bean.getServerTime();
                redPackList = bean.getRedPackList();

                // No packs at all hide the big animation, the count, the small icon and the time
                // text.
                if (!bean.hasRedPack()) {
                    liveBinding.clRedPackAnimation.setVisibility(View.GONE);
                    liveBinding.tvRedPackNum.setVisibility(View.GONE);
                    liveBinding.ivSmallIconRedPack.setVisibility(View.GONE);
                    liveBinding.tvRedPackTime.setVisibility(View.GONE);
                } else {
                    // Open dialogs are given the new list, or marked to refresh, so they match the
                    // new data.
                    if (redPackRobMoreDialog != null)
                        redPackRobMoreDialog.setRedPackList(redPackList);
                    if (redPackAllDialog != null)
                        redPackAllDialog.setWantRefresh(true);

                    boolean hasDelay = false;

                    for (RedPackBean b : redPackList) {
                        if (b.isDelay()) {
                            hasDelay = true;
                            break;
                        }
                    }

                    // Any queued step is removed before a new one is sent. Each step queues the
                    // next, so this keeps a single one-second chain.
                    handler.removeMessages(12);

                    if (hasDelay) {
                        handler.sendEmptyMessage(12);
                    }

                    // The first pack decides between the delay and open-now images and supplies
                    // the time text. The big view is then reset and its swing-and-drop animation
                    // replayed.
                    if (redPackList.size() > 0) {
                        RedPackBean redPackBean = redPackList.get(0);
                        liveBinding.ivRedPackAnimation.setImageResource(redPackBean.isDelay() ? R.mipmap.ic_live_red_pack_big_delay : R.mipmap.ic_live_red_pack_big_at_once);
                        liveBinding.tvRedPackTimeAnimation.setVisibility(redPackBean.isDelay() ? View.VISIBLE : View.GONE);
                        liveBinding.tvRedPackTimeAnimation.setText(DateUtil.getTimeStrFromSecond((int) (redPackBean.getDelayTime() / 1000)));
                        liveBinding.tvRedPackNumAnimation.setVisibility(redPackList.size() > 0 ? View.VISIBLE : View.INVISIBLE);
                        liveBinding.tvRedPackNumAnimation.setText(String.valueOf(redPackList.size()));
                        liveBinding.ivSmallIconRedPack.setImageResource(redPackBean.isDelay() ? R.drawable.ic_live_small_icon_red_pack_delay : R.drawable.ic_live_small_icon_red_pack_at_once);
                        liveBinding.tvRedPackTime.setText(DateUtil.getTimeStrFromSecond((int) (redPackBean.getDelayTime() / 1000)));
                        liveBinding.tvRedPackNum.setText(String.valueOf(redPackList.size()));

                        resetRedPack();
                        startRedPackAnimator();
                    } else {
                        liveBinding.ivRedPackAnimation.setImageResource(R.mipmap.ic_live_red_pack_big_delay);
                        liveBinding.tvRedPackTimeAnimation.setVisibility(View.GONE);
                        liveBinding.tvRedPackNumAnimation.setVisibility(View.GONE);
                        liveBinding.ivSmallIconRedPack.setImageResource(R.drawable.ic_live_small_icon_red_pack_delay);
                        liveBinding.tvRedPackTime.setVisibility(View.GONE);
                        liveBinding.tvRedPackNum.setVisibility(View.GONE);
                        liveBinding.ivSmallIconRedPack.setVisibility(View.VISIBLE);
                        liveBinding.clRedPackAnimation.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Shows the big red pack and swings it. When the swing ends, startRedHideAnimator drops and
     * shrinks it into the small icon.
     */
    private void startRedPackAnimator() {
        if (redRotateAnimator == null) {
            // Seven keyframes over 1000 ms: right 40 degrees, back, left 40, back, right 40, back
            // to 0.
            redRotateAnimator = ValueAnimator.ofInt(0, 40, 0, -40, 0, 40, 0);
            redRotateAnimator.setDuration(1000);
            redRotateAnimator.addUpdateListener(animation -> liveBinding.clRedPackAnimation.setRotation((int) animation.getAnimatedValue()));
            redRotateAnimator.addListener(new AnimatorEndListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    startRedHideAnimator();
                }
            });
        }

        // The view is made visible before starting, since resetRedPack leaves it GONE.
        liveBinding.clRedPackAnimation.setVisibility(View.VISIBLE);
        redRotateAnimator.start();
    }

    /**
     * Waits 2 seconds, then over 600 ms moves the big pack down and shrinks it to half size. When
     * the move ends, the small icon and its badges take over.
     */
    private void startRedHideAnimator() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Drop distance = screen height − view bottom − dip2px(16) − 9% of screen width. Example:
        // height 2340, bottom 900, dip2px(16) of 48 and width 1080 (97 after the cast) give 2340 −
        // 900 − 48 − 97 = 1295 px.
        redHideTranAnimator = ValueAnimator.ofFloat(0, screenHeight - liveBinding.clRedPackAnimation.getBottom() - DisplayUtil.dip2px(this, 16) - (int) (screenWidth * 0.09));
        redHideTranAnimator.setDuration(600);
        redHideTranAnimator.setStartDelay(2000);
        redHideTranAnimator.addUpdateListener(animation -> liveBinding.clRedPackAnimation.setTranslationY((float) animation.getAnimatedValue()));
        redHideTranAnimator.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The offset is reset so that the next animation starts from the view's layout
                // position.
                liveBinding.clRedPackAnimation.setTranslationY(0);
                liveBinding.clRedPackAnimation.setVisibility(View.GONE);
                liveBinding.ivSmallIconRedPack.setVisibility(View.VISIBLE);
                // The count badge shows only when packs remain, and the time text only when the
                // first pack is still delayed.
                liveBinding.tvRedPackNum.setVisibility(redPackList.size() > 0 ? View.VISIBLE : View.GONE);

                if (redPackList.size() > 0)
                    liveBinding.tvRedPackTime.setVisibility(redPackList.get(0).isDelay() ? View.VISIBLE : View.GONE);
            }
        });

        // The scale animator is built once and restarted with the drop, using the same delay and
        // length so both finish together.
        if (redHideScaleAnimator == null) {
            redHideScaleAnimator = ValueAnimator.ofFloat(1, 0.5f);
            redHideScaleAnimator.setDuration(600);
            redHideScaleAnimator.setStartDelay(2000);
            redHideScaleAnimator.addUpdateListener(animation -> {
                liveBinding.clRedPackAnimation.setScaleX((Float) animation.getAnimatedValue());
                liveBinding.clRedPackAnimation.setScaleY((Float) animation.getAnimatedValue());
            });
        }

        redHideTranAnimator.start();
        redHideScaleAnimator.start();
    }

    /**
     * Cancels each animator that exists and resets the value it drives, then hides the big view so
     * the next animation starts from rotation 0, offset 0 and full size.
     */
    private void resetRedPack() {
        if (redRotateAnimator != null) {
            redRotateAnimator.cancel();
            liveBinding.clRedPackAnimation.setRotation(0);
        }

        if (redHideTranAnimator != null) {
            redHideTranAnimator.cancel();
            liveBinding.clRedPackAnimation.setTranslationY(0);
        }

        if (redHideScaleAnimator != null) {
            redHideScaleAnimator.cancel();
            liveBinding.clRedPackAnimation.setScaleX(1);
            liveBinding.clRedPackAnimation.setScaleY(1);
        }

        liveBinding.clRedPackAnimation.setVisibility(View.GONE);
    }

    /**
     * Empty defaults for every other callback, so subclasses only implement onAnimationEnd.
     */
    private abstract static class AnimatorEndListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }
    }

    /** Fades a view in, or out and then hides it. */
    private static class ShowHideAnimation extends AlphaAnimation implements Animation.AnimationListener {
        /**
         * True fades from alpha 1 to 0 and then sets GONE; false fades from 0 to 1.
         */
        private final boolean isHide;
        private final View targetView;

        private ShowHideAnimation(boolean isHide, View targetView) {
            super(isHide ? 1 : 0, isHide ? 0 : 1);
            this.isHide = isHide;
            this.targetView = targetView;
            setDuration(500);
            setAnimationListener(this);
        }

        /**
         * Made visible at the start so a view left GONE by an earlier hide can fade in.
         */
        @Override
        public void onAnimationStart(Animation animation) {
            targetView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (isHide)
                targetView.setVisibility(View.GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Runs after the gift dialog reports a successful send. It updates the sender's state and
     * level, plays the local effect for gifts that need one, and broadcasts the gift to the room.
     */
    protected void handleGiftSendResult(GiftBean gift, SendGiftResultBean bean) {
        liveBean.setHasSendPresent(true);
        liveBean.refreshUserLevel(bean.getUserLevel());

        // King and flower-box gifts stop after the state update.
        if (gift.isKingGift() || gift.isFlowerBoxGift())
            return;

        // Naming gifts skip the banner but can still play their SVGA effect.
        if (!gift.isNamingGift())
            liveBinding.viewGiftShow.addOneGift(liveBean, gift);

        if (gift.isSvgaType()) {
            liveBinding.svgaViewGift.addOneSvga(new SvgaBean(0, gift.getGiftId(), gift.getSvgaUrl()));
        }

        // The anchor's current gift skin and bonus, kept up to date by onUserNoticeChange, travel
        // with the broadcast gift.
        gift.setGiftSkin(liveBean.getGiftSkin());
        gift.setGiftAddition(liveBean.getGiftAddition());

        sendOneMsg(new GiftAttach(gift, liveBean.getUserBean(), liveBean.getIfPrivate()));

        // Gifts priced above 200 that do not trigger a horn also add a subtype "8" row locally and
        // send it to the room. Example: price 201 does, price 200 does not.
        if (gift.getPrice() > 200 && !gift.isTriggerHorn()) {
            RoutineClientAttach clientAttach = getRoutineClientAttach("8", gift.getGiftName());
            handlerListMsg(clientAttach);
            sendOneMsg(clientAttach);
        }
    }

    /**
     * Share type 3 carries the room detail. The dialog also offers reporting the room with a
     * screenshot and toggling the mirror flag.
     */
    private void showShareDialog() {
        ShareBean bean = new ShareBean();
        bean.setShareType(3);
        bean.setLiveBean(liveBean);
        ShareDialog dialog = new ShareDialog(this, bean);
        dialog.setOnReportClickListener(v -> {
            // FLAG_SECURE blocks screenshots of this window. It is cleared only for the capture
            // and added back in jumpToReport, unless the room allows screen capture.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);

            LiveBaseActivity.this.captureScreen(this::jumpToReport);
        });
        // Each press flips the stored mirror flag.
        dialog.setOnMirrorClickListener(v -> setMirror(!mirror));
        dialog.show();
    }

    /**
     * Receives the saved screenshot path and opens the room report screen with report type 3 for
     * this room.
     */
    private void jumpToReport(String screenshotSavePath) {
        // The secure flag comes back only when the room does not allow screen capture.
        if (!liveBean.canCapScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_REPORT_USER", false);
        bundle.putInt("REPORT_TYPE", 3);
        bundle.putString("ROOM_OR_PRODUCT_ID", liveBean.getRoomData().getRoomId());
        bundle.putString("SCREENSHOT_PATH", screenshotSavePath);
        IntentUtil.gotoActivity(this, ReportRoomProductActivity.class, bundle);
    }

    private GifDrawable kingBorderGifDrawable;

    /**
     * Switches the king-gift border on or off. The work is posted to the UI thread because it is
     * called both from handlerKingGift and from the SVGA view's callback.
     */
    private void showKingBorderBg(final boolean show) {
        try {
            runOnUiThread(() -> {
                // A finishing activity or a cleared screen releases the border instead of showing
                // it.
                if (isFinishing()) {
                    recycleKingBorderGif();
                    return;
                }

                if (wantHideAllView) {
                    recycleKingBorderGif();
                    return;
                }

                // Caches the view's drawable only when it is a GifDrawable; any other drawable
                // counts as none.
                kingBorderGifDrawable = liveBinding.ivKingBorderGit.getDrawable() instanceof GifDrawable ? (GifDrawable) liveBinding.ivKingBorderGit.getDrawable() : null;

                if (kingBorderGifDrawable != null) {
                    // A running GIF is stopped when hiding; in every other case it is started.
                    if (kingBorderGifDrawable.isRunning() && !show) {
                        kingBorderGifDrawable.stop();
                    } else {
                        kingBorderGifDrawable.start();
                    }
                } else {
                    // With no GIF yet, showing loads it from the configured image domain, with
                    // king_bg shown while it loads.
                    if (show) {
                        String imgDomain = SPUtil.getString(this, "CONFIG_IMAGE_DOMAIN", "");
                        ImageLoaderUtils.getInstance().loadGif(this, imgDomain + "/SnakeEffect.gif", R.drawable.king_bg, liveBinding.ivKingBorderGit);
                    }
                }

                liveBinding.ivKingBorderGit.setVisibility(show ? View.VISIBLE : View.GONE);

                // Hiding also releases the GIF, so the next show loads it again.
                if (!show) {
                    recycleKingBorderGif();
                }
            });
        } catch (Exception e) {
            // If posting fails, the border is hidden on the UI thread and, when hiding was asked
            // for, the GIF is released.
            e.printStackTrace();
            runOnUiThread(() -> liveBinding.ivKingBorderGit.setVisibility(View.GONE));

            if (!show) {
                recycleKingBorderGif();
            }
        }
    }

    /**
     * Hides the border and, if a GIF was cached, detaches it from the view before recycling it, so
     * the view never draws a recycled drawable.
     */
    private void recycleKingBorderGif() {
        liveBinding.ivKingBorderGit.setVisibility(View.GONE);

        if (kingBorderGifDrawable != null) {
            liveBinding.ivKingBorderGit.setImageDrawable(null);
            kingBorderGifDrawable.recycle();
            kingBorderGifDrawable = null;
        }
    }

    /**
     * Delivered on the main thread by EventBus while this activity is registered, between
     * initViews and onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventShowPersonCard eventShowPersonCard) {
        if (eventShowPersonCard != null)
            showPersonDialog(eventShowPersonCard.getUserId());
    }

    /**
     * Exposes the inherited roomId to dialogs and views that hold this activity.
     */
    public String getRoomId() {
        return roomId;
    }


    /**
     * Empty hook called from the rectification dialog's close button and the anchor's back key;
     * subclasses override it to show their close prompt.
     */
    protected void showCloseDialog() {

    }
    /**
     * Current rectification dialog, replaced on each new lock and dismissed on unlock or when a
     * timed lock runs out.
     */
    public RoomRectificatonDialog roomRectificatonDialog;
    /**
     * True while the room is locked; it blocks the clear-screen toggle.
     */
    public boolean mRectificationIn;
    /**
     * True when the current lock has a time limit, so reaching zero lifts it here.
     */
    private boolean mTimeLimitRectificationIn;
    /**
     * Remaining lock time in seconds, set from the rectification message and lowered once per
     * second by roomRectificationCountDownRun.
     */
    protected int roomRectificationCountDown;
    /**
     * Each run takes one second off, schedules the next step through refRoomRectificationCountDown
     * and passes the new value to the dialog; at zero or below it does nothing.
     */
    Runnable roomRectificationCountDownRun = () -> {
        if (roomRectificationCountDown > 0) {
            roomRectificationCountDown--;
            refRoomRectificationCountDown();
            LogUtil.e("整改倒计时：" + roomRectificationCountDown);
            if (roomRectificatonDialog != null){
                roomRectificatonDialog.setCountDown(roomRectificationCountDown);
            }
        }
    };
    /**
     * Removing before posting keeps a single chain running. Example: with 3 s the runnable fires
     * three times. At 0, a timed lock hides the background, dismisses the dialog if it is
     * showing, clears the lock and restores the anchor's effects.
     */
    private void refRoomRectificationCountDown(){//计时
        getIncludeLiveBinding().ivZgBg.removeCallbacks(roomRectificationCountDownRun);
        if (roomRectificationCountDown>0){
            getIncludeLiveBinding().ivZgBg.postDelayed(roomRectificationCountDownRun,1000);
        }else {
            // Only a lock that is both active and timed is lifted at zero; a lock without a time
            // limit stays until an unlock message arrives.
            if (mRectificationIn&&mTimeLimitRectificationIn){
                getIncludeLiveBinding().ivZgBg.setVisibility(View.GONE);
                if (roomRectificatonDialog!=null && roomRectificatonDialog.isShowing()){
                    roomRectificatonDialog.dismiss();
                }
                mRectificationIn=false;
                if (isAnchorLive()){
                    effect(false);
                }
            }
        }
    }
    /**
     * Applies a lock or unlock from a rectification message. It sets the flags, background image
     * and countdown, and for a lock replaces the dialog and adds the message to the list.
     */
    @Override
    protected void onRoomRectification(RectificationAttach attach) {
        if (attach==null){
            return;
        }
        // On the anchor's screen gift effects follow the lock state.
        if (isAnchorLive()){
            effect(attach.isLock());
        }
        mRectificationIn = attach.isLock();
        mTimeLimitRectificationIn = attach.isTimeLimit();
        // The lock background is shown only to audience members, and only while locked.
        getIncludeLiveBinding().ivZgBg.setVisibility(isAnchorLive()||!attach.isLock()?View.GONE:View.VISIBLE);
        ImageLoaderUtils.getInstance().load(this,attach.getRectificationImg(),R.mipmap.ic_zg_bg,getIncludeLiveBinding().ivZgBg);

        // Any running countdown is stopped before the new state is applied, so two chains never
        // run at once.
        getIncludeLiveBinding().ivZgBg.removeCallbacks(roomRectificationCountDownRun);
        // For a lock the countdown restarts from the message's seconds. A cleared screen is
        // restored, since the toggle cannot be used while locked.
        if (!attach.isUnLock()){
            roomRectificationCountDown=attach.getSec();
            refRoomRectificationCountDown();
            if (wantHideAllView){
                wantHideAllView = !wantHideAllView;
                showOrHideView(View.VISIBLE);
            }
        }

        // An unlock only closes the showing dialog; no new dialog is made and the message is not
        // listed.
        if (attach.isUnLock()){
            if (roomRectificatonDialog!=null&&roomRectificatonDialog.isShowing()){
                roomRectificatonDialog.dismiss();//关闭弹框
            }
            return;
        }
        // A showing dialog is closed before its replacement is built from the new message.
        if (roomRectificatonDialog!=null&&roomRectificatonDialog.isShowing()){
            roomRectificatonDialog.dismiss();
        }
        roomRectificatonDialog=new RoomRectificatonDialog(this,isAnchorLive(),attach);
        // Audience members can cancel the dialog, but the anchor cannot; neither can close it by
        // touching outside.
        roomRectificatonDialog.setCancelable(!isAnchorLive());
        roomRectificatonDialog.setCanceledOnTouchOutside(false);
        roomRectificatonDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the back key's release is handled; every other key is left to the dialog.
                if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    // For the anchor, a showing dialog whose five-second countdown is still above
                    // 0 is closed and the key consumed. Otherwise the close hook runs; the key is
                    // left unconsumed if the dialog is showing and consumed if not.
                    if (isAnchorLive()){//点击返回按钮
                        if (roomRectificatonDialog!=null&&roomRectificatonDialog.isShowing()){
                            if (roomRectificatonDialog.m5SecCountDown>0){
                                // 倒计时大于0的时候点击按钮关闭
                                roomRectificatonDialog.close();
                                return true;
                            }else {
                                showCloseDialog();
                                return false;
                            }
                        }else {
                            showCloseDialog();//显示关闭对话框
                            return true;
                        }

                    }else {
                        // For an audience member, back closes the room screen.
                        finish();
                    }
                }
                return false;
            }
        });
        // Only the iv_close button is handled, by running the close hook.
        roomRectificatonDialog.setDialogBtnOnClick(v -> {
            switch (v.getId()){
                case R.id.iv_close:
                    showCloseDialog();
                    break;
            }
        });
        //整改弹框显示
        roomRectificatonDialog.show();
        // The lock message is also added to the room's message list.
        handlerListMsg(attach);
    }

    /**
     * Passes GONE while the room is locked and VISIBLE otherwise.
     */
    protected void effect(boolean isLock) {
        // The SVGA gift view is given GONE or VISIBLE to match the lock state.
        getIncludeLiveBinding().svgaViewGift.setOpenEffects(isLock?View.GONE:View.VISIBLE);
    }

}
