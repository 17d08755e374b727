/*
 * Asks the server whether the logged-in user may send messages in a room, and tells them why not
 * if they can't. The request posts the room, anchor and current user id to the checkMsgPermit
 * endpoint. A non-null response goes first to the optional callback. If speaking is blocked, a
 * long toast then reports either a system mute or a user mute, each either permanent or ending at
 * a computed time.
 */
package com.brimevex.dese.utils;

import android.content.Context;
import android.widget.Toast;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.bean.LiveCheckCanSpeakBean;
import com.brimevex.framework.util.DateUtil;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取房间发言权限
 */
public class LiveCheckMutedHttpUtils {
    /**
     * 获取消息权限
     */
    public static void roomManageCheckMsgPermit(Context context, String roomId, String anchorId, OnShutUpCallback shutUpCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("anchorId", anchorId);
        params.put("toUserId", ZhAccount.getInstance().getUserId());
        params.put("permitType", "msgPermit");
        HttpUtil.getInstance().post(context, "/ely/roomManage/checkMsgPermit", params, new ResultCallback<LiveCheckCanSpeakBean>() {

            @Override
            public void onResponse(String code, String message, LiveCheckCanSpeakBean data) {
                // A null payload stops here before the callback, so the caller gets no result, the
                // same as on onError.
                if (data == null) {
                    return;
                }
                if (shutUpCallback != null) {
                    shutUpCallback.onResult(data);
                }
                if (data.isCanSpeak()) {
                    return;
                }
                // System mutes are checked first; the user-mute branch runs only when the system
                // allows speaking but isCanSpeak is still false.
                if (!data.isCanSpeakBySys()) {
                    if (data.isForeverShutUpBySys()) {
                        Toast.makeText(context, R.string.toast299, Toast.LENGTH_LONG).show();
                    } else {
                        // The end time is the device clock plus the remaining millis: at 14:00
                        // with 5400000 ms left, the toast shows that date at 15:30.
                        String time = DateUtil.getFormatTimeStr(System.currentTimeMillis() + data.getCanSpeakMillisBySys(), "yyyy-MM-dd HH:mm");
                        Toast.makeText(context, context.getString(R.string.toast298, time), Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (data.isForeverShutUpByUser()) {
                        Toast.makeText(context, R.string.toast301, Toast.LENGTH_LONG).show();
                    } else {
                        String time = DateUtil.getFormatTimeStr(System.currentTimeMillis() + data.getCanSpeakMillisByUser(), "yyyy-MM-dd HH:mm");
                        Toast.makeText(context, context.getString(R.string.toast300, time), Toast.LENGTH_LONG).show();
                    }
                }
            }

            // Network or server errors produce no toast and no callback.
            @Override
            public void onError(String code, String message) {
            }
        });
    }


    @FunctionalInterface
    public interface OnShutUpCallback {
        void onResult(LiveCheckCanSpeakBean data);
    }
}
