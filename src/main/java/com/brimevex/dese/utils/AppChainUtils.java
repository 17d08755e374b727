/*
 * Turns a server-provided jump (a type code, a production code and up to two string parameters)
 * into in-app navigation. The four- and five-argument toAppChain lower-case the type code and open
 * an in-app web page for "h5"; for any other type they pick the parameter to pass and delegate to
 * the three-argument overload. That overload switches on the production code to start an activity,
 * open a fragment host, post an EventHomeJump event, or call queryPermission. queryPermission asks
 * the server about live-streaming status and shows a toast or the anchor auth tips depending on
 * the answer. addNotification shows a swipe notification only when getNotificationPermission
 * reports the overlay permission as granted.
 */
package com.brimevex.dese.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.HourlyGiftActivity;
import com.brimevex.dese.activity.MarketOldActivity;
import com.brimevex.dese.activity.MyTitleActivity;
import com.brimevex.dese.activity.NobleActivity;
import com.brimevex.dese.activity.PayActivity;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.activity.ProductDetailActivity;
import com.brimevex.dese.activity.RankingGiftActivity;
import com.brimevex.dese.activity.SaleVideoActivity;
import com.brimevex.dese.activity.TreasureDetailActivity;
import com.brimevex.dese.activity.VrPlayerActivity;
import com.brimevex.dese.activity.auth.AnchorAuthTipsActivity;
import com.brimevex.dese.activity.diary.DiaryDetailActivity;
import com.brimevex.dese.activity.live.LiveAudienceQiNiuActivity;
import com.brimevex.dese.activity.replay.ReplayQiNiuActivity;
import com.brimevex.dese.activity.retrieve.RetrieveBindActivity;
import com.brimevex.dese.base.BaseApplication;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.event.EventHomeJump;
import com.brimevex.dese.ui.MainActivity;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.brimevex.dese.ui.me.fragment.AdultDetailFragment;
import com.brimevex.dese.ui.me.fragment.ExchangeFragment;
import com.brimevex.dese.ui.me.fragment.InviteWebFragment;
import com.brimevex.dese.utils.windowpermission.WindowPermissionUtils;
import com.brimevex.dese.widget.SwipeNotificationManager;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.framework.util.SystemUtil;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.PermissionBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;
import com.brimevex.im.notice.PushNotice;

import java.util.HashMap;

/**
 * @describe  跳转工具类
 *
 */

public class AppChainUtils {



    /**
     * app链接跳转
     */
    public static void toAppChain(Context context, String typeCode, String productionNo, String redirectUrl) {
        // A null or empty typeCode is left unchanged; TextUtils.equals then returns false for
        // "h5", so such calls fall to the delegate branch.
        String lowerCaseType = typeCode;
        if (!TextUtils.isEmpty(typeCode)) {
            lowerCaseType = typeCode.toLowerCase();
        }
        //不同的Type跳转不同的页面
        if (TextUtils.equals(lowerCaseType, "h5")) {
            // An h5 jump with an empty redirectUrl does nothing.
            if (!TextUtils.isEmpty(redirectUrl)) {
                //跳转H5页面(WebView)
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", redirectUrl);
                BaseFragmentActivity.startCommonActivity(context, CommonBannerWebFragment.class, false, bundle);
            }
        } else {
            // redirectUrl becomes the extend argument. With productionNo "toBrowser" it is opened
            // in an external browser; any other code receives it as that code's own parameter.
            toAppChain(context, productionNo, redirectUrl);
        }
    }


    /**
     * @param context
     * @param typeCode  h5 等
     * @param productionNo 跳转参数
     * @param extend2 APP内跳转使用的参数
     * @param redirectUrl 如果jumpType是以下值的话就使用此字段作为跳转链接jumpType：1.toBrowser 链接跳转到默认浏览器2.h5 跳转到APP内浏览器
     */
    public static void toAppChain(Context context, String typeCode, String productionNo, String extend2, String redirectUrl) {
        String lowerCaseType = typeCode;
        if (!TextUtils.isEmpty(typeCode)) {
            lowerCaseType = typeCode.toLowerCase();
        }
        //不同的Type跳转不同的页面
        if (TextUtils.equals(lowerCaseType, "h5")) {
            if (!TextUtils.isEmpty(redirectUrl)) {
                //跳转H5页面(WebView)
                Bundle bundle = new Bundle();
                bundle.putString("webUrl", redirectUrl);
                BaseFragmentActivity.startCommonActivity(context, CommonBannerWebFragment.class, false, bundle);
            }
        } else {
            if (TextUtils.equals(productionNo, "toBrowser")) { //H5 页面 跳转
                toAppChain(context, productionNo, redirectUrl);
            } else {  //APP内跳转

                toAppChain(context, productionNo, extend2);

            }
        }
    }




    /**
     * @param context
     * @param productionNo  跳转参数  exchangeCoin/charge/product/vip 等
     * @param extend        productNo(商品详情)=productNo/拓展字段推广你码
     */
    public static void toAppChain(Context context, String productionNo, String extend) {

        // A single bundle is shared by all cases; only the case that runs fills it, and some cases
        // ignore it.
        Bundle bundle = new Bundle();
        // Switching on a String requires productionNo to be non-null, otherwise a
        // NullPointerException is thrown. Codes that match no case do nothing.
        switch (productionNo) {
            case "exchangeCoin":
                //金币兑换
                BaseFragmentActivity.startCommonActivity(context, ExchangeFragment.class, false, null);
                break;
            case "charge":
                //充值

                bundle.putString("FROM_CODE_H5", extend);//活动CODE
                IntentUtil.gotoActivity(context, PayActivity.class, bundle);
                break;
            case "vip":
                //VIP充值

                bundle.putString("webUrl", SPUtil.getString(context, "VIP_ENTER"));
                BaseFragmentActivity.startCommonActivity(context, CommonBannerWebFragment.class, false, bundle);
                break;
            case "authAnchor":
                //主播认证
                queryPermission(context);
                break;
            case "toLive":  //直播
                // Only posts an event; nothing moves unless a registered EventBus subscriber
                // handles EventHomeJump.
                EventBusUtil.getInstance().post(new EventHomeJump(4));
                break;
            case "product":
                bundle.putString("common", extend);
                BaseFragmentActivity.startCommonActivity(context, AdultDetailFragment.class, false, bundle);
                break;
            case "prop"://道具范围
                IntentUtil.gotoActivity(context, MarketOldActivity.class);
                break;
            case "redPacket":
                // The market screen is chosen by the integer under "common" (1, 2, 3 or 5 here);
                // "prop" opens it with no bundle.
                bundle.putInt("common", 1);
                IntentUtil.gotoActivity(context, MarketOldActivity.class, bundle);
                break;
            case "car"://座驾的链接
                bundle.putInt("common", 2);
                IntentUtil.gotoActivity(context, MarketOldActivity.class, bundle);
                break;
            case "treasureHome": //宝箱列表
                bundle.putInt("common", 3);
                IntentUtil.gotoActivity(context, MarketOldActivity.class, bundle);
                break;
            case "productHome":
                bundle.putInt("common", 5);
                IntentUtil.gotoActivity(context, MarketOldActivity.class, bundle);
                break;
            case "treasure": //具体宝箱详情
                bundle.putString("TREASURE_ID", extend);
                IntentUtil.gotoActivity(context, TreasureDetailActivity.class, bundle);
                break;
            case "invite":
                //邀请码
                bundle.putString("webUrl", extend);
                BaseFragmentActivity.startCommonActivity(context, InviteWebFragment.class, false, bundle);
                break;
            case "hourActivity":
                //整点红包
                IntentUtil.gotoActivity(context, HourlyGiftActivity.class);
                break;
            case "top10RedActivity":
                //日榜十大红包活动
                IntentUtil.gotoActivity(context, RankingGiftActivity.class);
                break;
            case "intoVoiceRoom": //跳转到语音直播间
            // Shared by intoVoiceRoom and intoLiveRoom through fall-through; IS_VIDEO_LIVE is true
            // only for intoLiveRoom. With CLEAR_TOP, an existing LiveAudienceQiNiuActivity in the
            // task has the activities above it removed.
            case "intoLiveRoom": {
                //跳转到直播间
                bundle.putString("ROOM_ID", extend);
                boolean toLive = TextUtils.equals(productionNo, "intoLiveRoom");
                bundle.putBoolean("IS_VIDEO_LIVE", toLive);
                Intent intent = new Intent(context, LiveAudienceQiNiuActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            }
            case "travelHome": {
                //自由行首页
                // 如果在主界面直接发送事件切换
                if (null != context && context instanceof MainActivity && SystemUtil.isActivityTop((Activity) context)) {
                    EventBusUtil.getInstance().post(new EventHomeJump(3));
                } else {
                    //防止主页没打开先执行跳转
                    IntentUtil.gotoActivity(context, MainActivity.class);
                    // The no-argument Handler binds to the calling thread's Looper, so this branch
                    // must run on a thread that has one, such as the main thread. The event is
                    // posted 200 ms after MainActivity is started.
                    new Handler().postDelayed(() -> {
                        EventBusUtil.getInstance().post(new EventHomeJump(3));

                    }, 200);
                }
                break;
            }
            case "freeDiscountVideo": {
                // 免费折扣专区
                IntentUtil.gotoActivity(context, SaleVideoActivity.class);
                break;
            }
            case "title_use": {
                // 称号使用
                IntentUtil.gotoActivity(context, MyTitleActivity.class);
                break;
            }
            case "intoHisRoom": {
                //获取RoomId
                bundle.putString("ROOM_ID", extend);
                IntentUtil.gotoActivity(context, ReplayQiNiuActivity.class, bundle);
                break;
            }

            case "toBind": {
                //绑定
                IntentUtil.gotoActivity(context, RetrieveBindActivity.class);

                break;
            }


            case "toBrowser": {
                // An empty extend leaves the browser closed; a non-empty value is parsed as-is
                // with no scheme check.
                if (!android.text.TextUtils.isEmpty(extend)) {

                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(extend);
                    intent.setData(content_url);
                    context.startActivity(intent);

                }
                break;
            }
            case "homePage": {
                //个人主页
                if (!android.text.TextUtils.isEmpty(extend)) {
                    bundle.putString("TARGET_USER_ID", extend);
                    IntentUtil.gotoActivity(context, PersonalActivity.class, bundle);
                }

                break;
            }
            case "toNoble":
                IntentUtil.gotoActivity(context, NobleActivity.class);
                break;

            case "travelFootprint": { //游记详情
                bundle.putString("DIARY_ID", extend);
                IntentUtil.gotoActivity(context, DiaryDetailActivity.class, bundle);
                break;
            }
            case "travelVideo": {  //视频
                // The product screen opens at image index 0, with extend as PRODUCT_ID.
                bundle.putInt("IMAGE_INDEX", 0);
                bundle.putString("PRODUCT_ID", extend);
                IntentUtil.gotoActivity(context, ProductDetailActivity.class, bundle);
                break;
            }
            case "travelVR": { //Vr直播间
                bundle.putString("ROOM_ID",extend);
                IntentUtil.gotoActivity(context, VrPlayerActivity.class,bundle);
                break;
            }
            case "jsLogin": { //登录
                IntentUtil.gotoActivity(context, TLLoginActivity.class);
                break;
            }



        }
    }


    //判断现在主播的状态
    private static void queryPermission(final Context context) {
        // Sends an empty request; the server works out the status from the session.
        HashMap<String, Object> paramMap = new HashMap<>();
        HttpUtil.getInstance().post(context, "/ely/liveVideo/authStatus", paramMap, new ResultCallback<PermissionBean>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtil.show(context, errorMsg);
            }

            @Override
            public void onResponse(String code, String retMsg, PermissionBean data) {
                // data is used without a null check, so a null body throws. A user who can already
                // release live gets no feedback at all.
                if (!data.canReleaseLive()) {

                    // Two outcomes when live release is not allowed: a pending admin review only
                    // shows a toast; otherwise the tips screen opens with the deposit price from
                    // the server.
                    if (data.isNeedAdminAuth()) {
                        //需要管理员审核
                        ToastUtil.show(context, R.string.toast313);

                    } else {

                        //跳转主播认证说明
                        final Bundle bundle = new Bundle();
                        bundle.putBoolean("IS_VIDEO_LIVE", true);
                        bundle.putString("DEPOSIT_PRICE", data.getChargePriceStr());
                        IntentUtil.gotoActivity(context, AnchorAuthTipsActivity.class, bundle);

                    }



                }
            }

        });
    }


    //添加通知栏
    public static void addNotification(final Context context, PushNotice notice) {

        // The notification is added through the application-wide manager, not through the context
        // passed in. Both click listeners are empty, so clicks trigger nothing beyond what the
        // manager does itself.
        if (getNotificationPermission(context)) {
            SwipeNotificationManager.getInstance(BaseApplication.getInstance()).addNotification(notice, new SwipeNotificationManager.OnClickNotificationListener() {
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
     * Checks the overlay permission: from API 23 it uses Settings.canDrawOverlays; below that, it
     * returns the negation of WindowPermissionUtils.checkPermission.
     */
    public static boolean getNotificationPermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //6.0及以上系统用自带方法检查
            return Settings.canDrawOverlays(context);
        } else {
            //6.0以下用悬浮窗权限工具检查
            return !WindowPermissionUtils.checkPermission(context);
        }
    }



}
