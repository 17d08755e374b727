/*
 * Base activity for VR replay playback that loads a replay through a fixed chain of requests and
 * reports watch statistics. initViews registers for EventBus and reads the room id and optional
 * discount code from the intent. It picks HD or SD by Wi-Fi, then requests room base info, replay
 * detail, the anchor's fans state and the anchor's user info in turn, each started from the
 * previous success callback. An error shows a toast and stops the chain. Subclasses fill in the
 * empty view hooks and initPlay, which runs last. Watch time is added up across pause and resume,
 * and on destroy it is submitted along with a room-exit request.
 */
package com.brimevex.dese.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.bean.RefreshDescEventBean;
import com.brimevex.dese.bean.RefreshManageEventBean;
import com.brimevex.dese.bean.ShareBean;
import com.brimevex.dese.databinding.DeseActivityVrplayBinding;
import com.brimevex.dese.databinding.IncluseVrVideoFullBinding;
import com.brimevex.dese.databinding.IncluseVrVideoNarrowBinding;
import com.brimevex.dese.dialog.ShareDialog;
import com.brimevex.dese.event.EventPrivateSet;
import com.brimevex.dese.event.EventReplayDel;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.NetworkUtil;
import com.brimevex.http.bean.RoomBaseBean;
import com.brimevex.http.bean.RoomSimpleBean;
import com.brimevex.http.bean.UserFansInfoBean;
import com.brimevex.http.bean.person.PersonBean;
import com.brimevex.http.bean.replay.ReplayBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class VrPlayerPersonActivity<V extends ViewBinding> extends BaseActivity<V> {
    public String vrDefinition;
    public String roomId, discountCode;
    /**
     * Set in onResume and reset in onPause, so each pause counts only the seconds since the last
     * resume or pause.
     */
    public long enterTime; //进入直播间的时间
    /**
     * Set by the first response and handed to initPlay at the end of the chain.
     */
    protected RoomSimpleBean replaySimpleBean;
    /**
     * Stays null until the intoRoom request succeeds; statBack returns early while it is null.
     */
    protected ReplayBean replayDetailBean;
    /**
     * Both are filled by requestFansState; hasFansGroup is later passed to the replay description
     * view.
     */
    protected boolean isFansMember, hasFansGroup; //粉丝相关
    public abstract DeseActivityVrplayBinding getBinding();

    public abstract IncluseVrVideoNarrowBinding narrowBinding();

    public abstract IncluseVrVideoFullBinding fullBinding();

    @Override
    protected void initViews() {
        // Needed for the two @Subscribe handlers below; onDestroy unregisters.
        EventBus.getDefault().register(this);
        roomId = getIntent().getExtras().getString("ROOM_ID");
        discountCode = getIntent().getExtras().getString("DISCOUNT_CODE");
        // The same value is sent as videoFormat in both the base-info and the detail request, so
        // both responses describe one quality.
        vrDefinition = NetworkUtil.isWifiConnected(this) ? "HD" : "SD";
        initSurfaceViewHeight();
        requestSimpleReplayData();
        subStat("vrListView");
    }

    /**
     * Empty hook for subclasses, called before the first request is sent.
     */
    public void initSurfaceViewHeight() {

    }

    private void requestSimpleReplayData() {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("liveStatus", "liveOver");
        map.put("videoFormat", vrDefinition);
        map.put("signType", "RES");
        // A null or empty code leaves discountType out of the request entirely.
        if (!TextUtils.isEmpty(discountCode)) {
            map.put("discountType", discountCode);
        }
        getHttpData("/ely/room/baseInfo", map, new ResultCallback<RoomSimpleBean>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, RoomSimpleBean bean) {
                replaySimpleBean = bean;
                // The bean is kept because initPlay needs it only after three more requests have
                // finished.
                requestDetailReplayData(bean);
            }
        });
    }

    private void requestDetailReplayData(RoomSimpleBean bean) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("videoFormat", vrDefinition);
        map.put("signType", "RES");
        getHttpData("/ely/video/intoRoom", map, new ResultCallback<ReplayBean>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, ReplayBean bean) {
                // The flag is cleared only when the replay allows capture; jumpToReport checks
                // canCapScreen again to decide whether to put it back.
                if (bean.canCapScreen()) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
                }
                // Stored before the next request, because the fans-state callback reads the anchor
                // id from this field.
                replayDetailBean = bean;
                initFullUI(bean);
                requestFansState(bean.getRoomData().getAnchorId());
            }
        });
    }

    public void initFullUI(ReplayBean bean) {

    }

    private void requestFansState(String anchorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("findUserId", anchorId);
        getHttpData("/ely/deseUser/getUserFansInfo", map, new ResultCallback<UserFansInfoBean>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, UserFansInfoBean bean) {
                isFansMember = bean.isFansMember();
                hasFansGroup = bean.hasFansGroup();
                initAnchorFansUI(bean);
                // The anchor id is read again from replayDetailBean rather than passed along; it
                // is the same anchor the fans request used.
                requestGuardUserData(replayDetailBean.getRoomData().getAnchorId());
            }
        });
    }

    public void initAnchorFansUI(UserFansInfoBean bean) {

    }

    private void requestGuardUserData(String anchorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("findUserId", anchorId);
        getHttpData("/ely/deseUser/getUserInfos", map, new ResultCallback<PersonBean>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, PersonBean bean) {
                // The description view gets the fans-group flag from the previous step, the replay
                // detail and this person; only after that does playback start.
                getBinding().viewReplayDesc.initView(hasFansGroup, replayDetailBean, bean);
                initPlay(replaySimpleBean);
            }
        });
    }

    /**
     * Called once, at the end of the request chain, with the base-info bean from the first
     * request.
     */
    protected abstract void initPlay(RoomSimpleBean bean);

    /**
     * 显示分享弹窗
     */
    protected void showShareDialog() {
        ShareBean bean = new ShareBean();
        bean.setShareType(5);
        bean.setReplayBean(replayDetailBean);
        ShareDialog shareDialog = new ShareDialog(this, bean);
        // The secure flag is cleared so the report screenshot is not blocked. jumpToReport adds it
        // back, unless the replay allows screen capture, before opening the report screen.
        shareDialog.setOnReportClickListener(v -> {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            captureScreen(VrPlayerPersonActivity.this::jumpToReport);
        });
        // The deleted replay is announced to other listeners before this screen closes.
        shareDialog.setOnDeleteCallback(() -> {
            EventBusUtil.getInstance().post(new EventReplayDel());
            finish();
        });
        shareDialog.setOnPrivateCallback((id, isPrivate) -> {
            // The local detail is updated first, so a share dialog opened later shows the new
            // private state.
            replayDetailBean.getRoomData().setHasSetPrivate(isPrivate);
            EventBusUtil.getInstance().post(new EventPrivateSet(2, id, isPrivate));
        });
        shareDialog.show();
    }

    private void jumpToReport(String screenshot) {
        if (!replayDetailBean.canCapScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        Bundle bundle = new Bundle();
        // IS_REPORT_USER false makes this a room report; it carries the replay's room id and the
        // captured screenshot path.
        bundle.putBoolean("IS_REPORT_USER", false);
        bundle.putInt("REPORT_TYPE", 4);
        bundle.putString("ROOM_OR_PRODUCT_ID", replayDetailBean.getRoomData().getRoomId());
        bundle.putString("SCREENSHOT_PATH", screenshot);
        IntentUtil.gotoActivity(VrPlayerPersonActivity.this, ReportRoomProductActivity.class, bundle);
    }

    /**
     * 提交回放播放时间
     */
    protected void requestSubmitTime(long time) {
        // The stored total is reset to 0 before reporting, so the same seconds are not submitted
        // twice; time is in seconds, as added up in onPause.
        CommonUtil.setWatchTime(this, 0L);
        subStats(roomId, "avLookTimes", "avLookTimes", time);
    }

    protected void subStat(String type) {
        // Every event shares the room id, the "vr" category and a count of 1; only the type
        // differs.
        subStats(roomId, "vr", type, 1);
    }

    protected void statLookMode(boolean isGlasses) {
        subStat(isGlasses ? "clickVRGlasses" : "clickMobile");
    }

    //埋点 - 返回
    protected void statBack() {
        // Back presses before the detail has loaded are not recorded, and paid replays are never
        // recorded.
        if (null == replayDetailBean) {
            return;
        }
        if (!replayDetailBean.hasPayed()) {
            subStat("clickBackBtn");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        enterTime = System.currentTimeMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Example: resume at 10,000 ms and pause at 75,500 ms gives 65 seconds, because the
        // integer division drops the 500 ms. The result is added to the stored total.
        long time = (System.currentTimeMillis() - enterTime) / 1000;
        CommonUtil.setWatchTime(this, CommonUtil.getWatchTime(this) + time);
        enterTime = System.currentTimeMillis();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onPause runs before onDestroy, so the stored total already includes the last session.
        if (CommonUtil.getWatchTime(this) > 0) {
            requestSubmitTime(CommonUtil.getWatchTime(this));
        }
        EventBus.getDefault().unregister(this);
        // Tells the server the user has left; both callbacks are empty, so the result is ignored.
        requestExitRoom();
    }

    private void requestExitRoom() {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("oper", "out");
        getHttpData("/ely/pDeer/liveUser/roomAccess", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String message) {

            }

            @Override
            public void onResponse(String code, String message, String string) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is recorded, and the event still goes to super, so normal back
        // handling continues.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                statBack();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshDescEventBean bean) {
        // Only type 1 changes the title and cover; the description view is refreshed for any type.
        if (bean.getType() == 1) {
            RoomBaseBean room = replayDetailBean.getRoomData();
            room.setRoomName(bean.getTitle());
            room.setRoomImageUrl(bean.getCoverUrl());
        }
        getBinding().viewReplayDesc.refreshDesc();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshManageEventBean bean) {
        if (null != bean) {
            // Any non-null event lifts the ban on the room in the local detail.
            replayDetailBean.getRoomData().setUnBan();
        }
    }
}
