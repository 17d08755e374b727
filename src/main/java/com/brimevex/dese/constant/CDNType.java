/*
 * Normalizes a live room's CDN key and routes it to the matching screen. resolve reduces any input
 * to one of six keys, and the three jump methods switch on those same strings: qn, aliRtc, ali and
 * tencent hand IntentUtil an activity class, while baidu and every other key only show a toast.
 * Passing resolve's result to the jump methods keeps their argument non-null.
 */
package com.brimevex.dese.constant;

import android.content.Context;
import android.os.Bundle;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.CreateRoomAliActivity;
import com.brimevex.dese.activity.CreateRoomAliRtcActivity;
import com.brimevex.dese.activity.CreateRoomQiNiuActivity;
import com.brimevex.dese.activity.CreateRoomTXActivity;
import com.brimevex.dese.activity.live.LiveAnchorAliActivity;
import com.brimevex.dese.activity.live.LiveAnchorAliRTCActivity;
import com.brimevex.dese.activity.live.LiveAnchorQiNiuPKActivity;
import com.brimevex.dese.activity.live.LiveAnchorTXActivity;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.framework.util.ToastUtil;

/**
 * CDN key of a live room and the screens opened for it.
 */
public interface CDNType {

    /**
     * Returns the key itself when it is one of the five known ones and "unknown" otherwise;
     * matching is case-sensitive, so "QN" or "Ali" also give "unknown".
     */
    public static String resolve(String cdnStr) {
        // Checked first because a switch on a null String throws NullPointerException.
        if (cdnStr == null) {
            return "unknown";
        }
        switch (cdnStr) {
            case "qn":
                return "qn";
            case "aliRtc":
                return "aliRtc";
            case "ali":
                return "ali";
            case "tencent":
                return "tencent";
            case "baidu":
                return "baidu";
        }
        return "unknown";
    }

    /**
     * Starts the room-creation screen for the key; action must not be null, since switching on
     * null throws NullPointerException.
     */
    public static void jumpToCreateRoom(String action, Context context, Bundle bundle) {
        switch (action) {
            case "qn":
                IntentUtil.gotoActivity(context, CreateRoomQiNiuActivity.class, bundle);
                break;
            case "aliRtc":
                IntentUtil.gotoActivity(context, CreateRoomAliRtcActivity.class, bundle);
                break;
            case "ali":
                IntentUtil.gotoActivity(context, CreateRoomAliActivity.class, bundle);
                break;
            case "tencent":
                IntentUtil.gotoActivity(context, CreateRoomTXActivity.class, bundle);
                break;
            // A baidu room opens nothing and only shows toast309.
            case "baidu":
                ToastUtil.show(context, R.string.toast309);
                break;
            // The explicit unknown case and any unlisted key share the toast310 message.
            case "unknown":
            default:
                ToastUtil.show(context, R.string.toast310);
                break;
        }
    }

    /**
     * Starts the anchor screen for the key; qn goes to the PK variant of the QiNiu anchor screen,
     * and the toast fallbacks match jumpToCreateRoom.
     */
    public static void jumpToAnchorLive(String action, Context context, Bundle bundle) {
        switch (action) {
            case "qn":
                IntentUtil.gotoActivity(context, LiveAnchorQiNiuPKActivity.class, bundle);
                break;
            case "aliRtc":
                IntentUtil.gotoActivity(context, LiveAnchorAliRTCActivity.class, bundle);
                break;
            case "ali":
                IntentUtil.gotoActivity(context, LiveAnchorAliActivity.class, bundle);
                break;
            case "tencent":
                IntentUtil.gotoActivity(context, LiveAnchorTXActivity.class, bundle);
                break;
            case "baidu":
                ToastUtil.show(context, R.string.toast309);
                break;
            case "unknown":
            default:
                ToastUtil.show(context, R.string.toast310);
                break;
        }
    }

    /**
     * Same key-to-class mapping as jumpToCreateRoom, but through IntentUtil.gotoActivityAndFinish
     * with both extra arguments 0; the baidu and unknown branches only toast.
     */
    public static void switchToCreateRoom(String action, Context context, Bundle bundle) {
        switch (action) {
            case "qn":
                IntentUtil.gotoActivityAndFinish(context, CreateRoomQiNiuActivity.class, bundle, 0, 0);
                break;
            case "aliRtc":
                IntentUtil.gotoActivityAndFinish(context, CreateRoomAliRtcActivity.class, bundle, 0, 0);
                break;
            case "ali":
                IntentUtil.gotoActivityAndFinish(context, CreateRoomAliActivity.class, bundle, 0, 0);
                break;
            case "tencent":
                IntentUtil.gotoActivityAndFinish(context, CreateRoomTXActivity.class, bundle, 0, 0);
                break;
            case "baidu":
                ToastUtil.show(context, R.string.toast309);
                break;
            case "unknown":
            default:
                ToastUtil.show(context, R.string.toast310);
                break;
        }
    }
}
