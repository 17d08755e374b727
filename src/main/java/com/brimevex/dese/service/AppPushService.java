/*
 * Listens for NIM custom notifications and broadcast messages while the service exists,
 * registering both observers in onCreate and removing them in onDestroy. Each custom notification
 * is parsed into a typed notice and dispatched by type. User and box notices open dialogs on the
 * current activity, and auction results open a tips dialog. In-app pushes and charge results
 * become swipe banners, and a charge result also posts an event when no phone is bound. Broadcasts
 * are parsed the same way, and only domain-abandon notices act, by starting a DomainGetHelper.
 * Several UI steps are skipped unless the current activity is a CommonBaseActivity.
 */
package com.brimevex.dese.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.umeng.umzid.R;
import com.brimevex.dese.activity.PayActivity;
import com.brimevex.dese.activity.live.LiveAnchorBaseActivity;
import com.brimevex.dese.activity.live.LiveAudienceQiNiuActivity;
import com.brimevex.dese.base.BaseApplication;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.base.CommonBaseActivity;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.event.EventNotBindPhone;
import com.brimevex.dese.manager.AppManager;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.utils.AppChainUtils;
import com.brimevex.dese.utils.DomainGetHelper;
import com.brimevex.dese.widget.SwipeNotificationManager;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.im.notice.BaseNotice;
import com.brimevex.im.notice.BoxNotice;
import com.brimevex.im.notice.DomainChangeNotice;
import com.brimevex.im.notice.NoticeParser;
import com.brimevex.im.notice.PushNotice;
import com.brimevex.im.notice.RainAuctionNotice;
import com.brimevex.im.notice.UserChangeNotice;

/**
 * 自定义通知\自定义广播，后台运行前台服务
 */

public class AppPushService extends Service {
    /**
     * The last auction dialog shown, kept so that a newer notice dismisses it before showing its
     * own.
     */
    private TipsDialog rainDialog;

    private Handler mHandler = new Handler();
    /**
     * The listener instances are held so that onDestroy removes the same objects that onCreate
     * registered.
     */
    private ReceiveCustomNotificationListener receiveCustomNotificationListener;
    private ReceiveCustomBroadcastMessageListener receiveCustomBroadcastMessageListener;
    /**
     * Holds the SwipeNotificationManager singleton once a banner has been added.
     */
    private SwipeNotificationManager mWindowManager;

    /**
     * Returns null, so the service can be started but not bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Both observers are registered with true here and removed with false in onDestroy, so events
     * arrive only while the service lives.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        receiveCustomNotificationListener = new ReceiveCustomNotificationListener();
        receiveCustomBroadcastMessageListener = new ReceiveCustomBroadcastMessageListener();
        //注册自定义通知
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(receiveCustomNotificationListener, true);
        //注册自定义广播
        NIMClient.getService(MsgServiceObserve.class).observeBroadcastMessage(receiveCustomBroadcastMessageListener, true);

        //前台服务
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Foreground mode is entered only when SDK_INT is exactly 26; the id is the current
            // time modulo 10000 plus one, a value from 1 to 10000.
            int id = (int) (System.currentTimeMillis() % 10000) + 1;
            String CHANNEL_ID = "KTL";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);

            // The channel must exist before a notification builder names it.
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);

            //创建前台服务通知
            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID).build();
            // startForeground is called inside onCreate, so the service is in the foreground as
            // soon as it is created; the notification has no content set.
            startForeground(id, notification);

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(receiveCustomNotificationListener, false);
        NIMClient.getService(MsgServiceObserve.class).observeBroadcastMessage(receiveCustomBroadcastMessageListener, false);
    }

    /**
     * Turns each custom notification's content into a typed notice through NoticeParser; a null
     * result is dropped.
     */
    private class ReceiveCustomNotificationListener implements Observer<CustomNotification> {
        @Override
        public void onEvent(CustomNotification message) {
            if (message != null) {
                LogUtil.i("自定义通知：" + message.getContent());
            }
            BaseNotice notice = NoticeParser.parse(message.getContent());
            if (notice == null) {
                return;
            }
            // Dispatches by the notice's type string, and for user notices by its subtype; an
            // unmatched type returns without action.
            switch (notice.getType()) {
                case "USER_NOTICE": { //用户信息的通知
                    switch (notice.getSubType()) {
                        case "VIP_CHANGE_LEVEL": { //贵族等级修改
                            // The dialog appears only when the current activity is a
                            // CommonBaseActivity; the cast assumes the parser produced a
                            // UserChangeNotice for this subtype.
                            if (AppManager.getAppManager().currentActivity() instanceof CommonBaseActivity) {
                                ((CommonBaseActivity) AppManager.getAppManager().currentActivity()).showVipChangeDialog((UserChangeNotice) notice);
                            }
                            break;
                        }
                        // Guardian upgrade and guardian keep share one dialog.
                        case "SHEN_HAO_UP":
                        case "SHEN_HAO_KEEP": {
                            //守护升级与守护保持
                            if (AppManager.getAppManager().currentActivity() instanceof CommonBaseActivity) {
                                ((CommonBaseActivity) AppManager.getAppManager().currentActivity()).showNobleChangeDialog((UserChangeNotice) notice);
                            }
                            break;
                        }
                        //自定义禮物換膚
                        case "GIFT_SKIN_CHANGE":
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case "BOX": {
                    // Follows the same rule: nothing happens unless the current activity is a
                    // CommonBaseActivity.
                    if (AppManager.getAppManager().currentActivity() instanceof CommonBaseActivity) {
                        ((CommonBaseActivity) AppManager.getAppManager().currentActivity()).showCommontBox((BoxNotice) notice);
                    }
                    break;
                }
                case "APP_INNER_PUSH": {
                    PushNotice pushNotice = (PushNotice) notice;
                    // In-app pushes become a clickable swipe banner, subject to the checks in
                    // checkPermission.
                    checkPermission(pushNotice, true);
                    break;
                }
                case "RAIN_AUCTION_SUCCESS": {
                    // Unlike the other cases, the type is checked before the cast, and the dialog
                    // is hosted by topActivityNext() rather than currentActivity(); with no such
                    // activity the notice is dropped.
                    if (notice instanceof RainAuctionNotice) {
                        RainAuctionNotice rainNotice = (RainAuctionNotice) notice;
                        Activity activity = AppManager.getAppManager().topActivityNext();
                        if (activity != null) {
                            // Dismissing the previous dialog keeps at most one auction dialog from
                            // this service on screen.
                            if (rainDialog != null) {
                                rainDialog.dismiss();
                            }
                            rainDialog = new TipsDialog(activity);
                            rainDialog.setContentFirst(rainNotice.getTitle());
                            rainDialog.setContentSecond(rainNotice.getContent());
                            rainDialog.setConfirmListener(view -> {
                                rainDialog.dismiss();
                            });
                            rainDialog.show();
                        }
                    }
                    break;
                }
                case "CHARGE_SUCCESS": {
                    // Charge results reuse the banner without click handling; if the notice
                    // reports no bound phone and the user is on PayActivity, an EventNotBindPhone
                    // is posted on the event bus.
                    PushNotice pushNotice = (PushNotice) notice;
                    checkPermission(pushNotice, false);
                    if (!pushNotice.isBind()) {
                        if (AppManager.getAppManager().currentActivity() instanceof PayActivity) {
                            EventBusUtil.getInstance().post(new EventNotBindPhone());
                        }
                    }
                    break;
                }
                default:
                    return;
            }
        }
    }

    private class ReceiveCustomBroadcastMessageListener implements Observer<BroadcastMessage> {
        @Override
        public void onEvent(BroadcastMessage message) {
            // Null broadcasts are ignored before parsing.
            if (message != null) {
                LogUtil.i("自定义广播：" + message.getContent());
                resolveBroadCast(message.getContent());
            }
        }
    }

    /**
     * 接收广播消息
     * 1、域名变更
     *
     * @param json
     */
    private void resolveBroadCast(String json) {
        // Only "ABANDON" notices that parse to a DomainChangeNotice have an effect; other types
        // and null results are ignored.
        BaseNotice notice = NoticeParser.parse(json);
        if (null == notice) {
            return;
        }
        switch (notice.getType()) {
            case "ABANDON": {
                if (notice instanceof DomainChangeNotice) {
                    // The helper gets an empty result callback and the abandoned domains before
                    // start(), so the lookup runs but this service does nothing with its result.
                    DomainGetHelper domainGetHelper = new DomainGetHelper(BaseApplication.getInstance());
                    domainGetHelper.setOnResultCallback(domain -> {
                    });
                    domainGetHelper.setAbandonDomains(((DomainChangeNotice) notice).getAbandonDomain());
                    domainGetHelper.start();
                }
                break;
            }
            default:
                break;
        }

    }

    /**
     * Banners are shown only when AppManager tracks at least one activity and the stored
     * CAN_DRAW_OVERLAYS preference reads true; otherwise the notice is dropped without feedback.
     */
    private void checkPermission(PushNotice notice, boolean isPush) {
        if (AppManager.getAppManager().getActivitySize() > 0 && SPUtil.getBoolean(this, "CAN_DRAW_OVERLAYS")) {
            initWindowManager(notice, isPush);
        }
    }

    private void initWindowManager(PushNotice notice, boolean isPush) {
        if (isPush) {
            // Push banners are shown only before they expire: an expiry 1000 ms after the current
            // epoch time shows the banner, while one at or before it is skipped.
            if (notice.getExpireTime() > System.currentTimeMillis()) {
                mWindowManager = SwipeNotificationManager.getInstance(this);
                mWindowManager.addNotification(notice, new SwipeNotificationManager.OnClickNotificationListener() {
                    @Override
                    public void onClickNotification(PushNotice notice) {
                        // isPush is always true in this branch, so every banner tap reaches
                        // pushClick.
                        if (isPush) {
                            pushClick(notice);
                        }
                    }

                    @Override
                    public void onViewClick() {

                    }
                });
            }
        } else { //充值后提示
            // Charge banners skip the expiry check and ignore both click callbacks.
            mWindowManager = SwipeNotificationManager.getInstance(this);
            mWindowManager.addNotification(notice, new SwipeNotificationManager.OnClickNotificationListener() {
                @Override
                public void onClickNotification(PushNotice notice) {

                }

                @Override
                public void onViewClick() {

                }
            });
        }
    }

    /**
     * Routes a tapped push by link type: "app" opens an in-app destination, "h5" opens a web page,
     * and any other type does nothing.
     */
    private void pushClick(PushNotice notice) {
        if (TextUtils.equals("app", notice.getLinkType())) {
            // For room links, a tap on the audience room already open only shows a toast, and a
            // different room finishes the current audience screen first. An anchor screen blocks
            // navigation entirely.
            if (TextUtils.equals("intoLiveRoom", notice.getLinkCode()) || TextUtils.equals("intoVoiceRoom", notice.getLinkCode())) {
                if (AppManager.getAppManager().currentActivity() instanceof LiveAudienceQiNiuActivity) {
                    LiveAudienceQiNiuActivity activity = (LiveAudienceQiNiuActivity) AppManager.getAppManager().currentActivity();
                    if (activity != null) {
                        if (notice.getDataId().equals(activity.getRoomId())) {
                            ToastUtil.show(AppPushService.this, getString(com.zhkate.fzzuxb.R.string.permission_text3));
                        } else {
                            // The current audience activity is finished before toAcitivity looks
                            // up the current activity to navigate from.
                            activity.finish();
                            toAcitivity(notice.getLinkCode(), notice.getDataId());
                        }
                    }
                } else if (!(AppManager.getAppManager().currentActivity() instanceof LiveAnchorBaseActivity)) {
                    toAcitivity(notice.getLinkCode(), notice.getDataId());
                }
            } else {
                // Other app link codes go straight to the app-chain router.
                toAcitivity(notice.getLinkCode(), notice.getDataId());
            }
        } else if (TextUtils.equals("h5", notice.getLinkType())) {
            toWeb(notice.getLinkCode());
        }
    }

    /**
     * Uses the link code as the web address, passed under the "webUrl" key to a
     * CommonBannerWebFragment page; nothing opens unless the current activity is a
     * CommonBaseActivity.
     */
    private void toWeb(String linkCode) {
        if (AppManager.getAppManager().currentActivity() instanceof CommonBaseActivity) {
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", linkCode);
            BaseFragmentActivity.startCommonActivity(AppManager.getAppManager().currentActivity(), CommonBannerWebFragment.class, false, bundle);
        }
    }

    /**
     * Passes the link code and data id to AppChainUtils with the current activity as the starting
     * point, and does nothing if that activity is not a CommonBaseActivity.
     */
    private void toAcitivity(String linkCode, String dataId) {
        if (AppManager.getAppManager().currentActivity() instanceof CommonBaseActivity) {
            AppChainUtils.toAppChain(AppManager.getAppManager().currentActivity(), linkCode, dataId);
        }
    }
}
