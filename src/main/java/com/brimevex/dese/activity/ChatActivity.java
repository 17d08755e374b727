/*
 * Adds a paid-chat status banner with a once-per-second countdown to the NIM peer-to-peer chat
 * screen. The pay-state bean taken from the launching intent is the shared state for the whole
 * file. refreshTips renders it into tvTips, MyHandler decrements its countdown on each tick and
 * re-renders, and requestStateChange overwrites status and countdown from the server after each
 * sent or received message. When the countdown reaches zero the bean is marked as returned. From
 * then on the message listener reports outgoing messages as intercepted and shows a chat-closed
 * toast.
 */
package com.brimevex.dese.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.framework.util.DateUtil;
import com.brimevex.http.bean.ChatPayStateBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatActivity extends P2PMessageActivity {
    private ChatPayStateBean chatPayStateBean;
    private TextView tvTips;
    private MyHandler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // If the extra is absent the bean stays null, but refreshTips and the listener read it
            // directly, so callers are expected to always supply it.
            chatPayStateBean = getIntent().getParcelableExtra("CHAT_PAY_STATE_BEAN");
        }
        tvTips = findViewById(R.id.tv_tips);
        // The handler has to exist before refreshTips runs, because refreshTips clears and
        // schedules its messages.
        handler = new MyHandler(this);
        refreshTips();
    }

    private void refreshTips() {
        tvTips.setText(getStateTips());
        tvTips.setVisibility(chatPayStateBean.isNeedShowState() ? View.VISIBLE : View.GONE);
        // Dropping any pending tick first keeps a single one-second chain. Without it, each server
        // refresh would start another chain, and two chains would take 2 off the countdown every
        // second.
        handler.removeMessages(0);
        if (chatPayStateBean.getCountdown() > 0) {
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // A null token removes every pending message and callback, so no tick fires after
            // destruction.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


    @Override
    protected MessageFragment.OnMsgEventListener getOnMsgEventListener() {
        return new MyOnMsgEventListener();
    }

    /**
     * The returned-state wording takes precedence over the countdown wording. isActiveBuy picks
     * between the "other" and "self" variants of each. The result is empty when the banner is
     * hidden, or when the countdown is zero and the chat is not marked returned.
     */
    private CharSequence getStateTips() {
        if (!chatPayStateBean.isNeedShowState()) {
            return "";
        }
        MySpanBuilder builder = new MySpanBuilder();
        builder.appendImage(this, R.drawable.ic_private_chat_tips, DisplayUtil.sp2px(this, 12));
        if (chatPayStateBean.isReturnBack()) {
            if (chatPayStateBean.isActiveBuy()) {
                builder.append(getString(R.string.msg_tips_not_reply_other));
            } else {
                builder.append(getString(R.string.msg_tips_not_reply_self));
            }
            return builder;
        }
        if (chatPayStateBean.getCountdown() > 0) {
            String dateStr = DateUtil.getDateStrFromSecond(chatPayStateBean.getCountdown(), getString(R.string.msg_day));
            if (chatPayStateBean.isActiveBuy()) {
                builder.append(getString(R.string.msg_tops_count_down_other, dateStr));
            } else {
                builder.append(getString(R.string.msg_tops_count_down_self, dateStr));
            }
            return builder;
        }
        return "";
    }


    private void requestStateChange() {
        // No request is made once the countdown has run out or the chat is already marked
        // returned, so there is nothing left to correct.
        if (chatPayStateBean.getCountdown() <= 0 || chatPayStateBean.isReturnBack()) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("toUserId", chatPayStateBean.getOriginUserId());
        HttpUtil.getInstance().post(this, "/ely/message/noticeCheckStatus", map, new ResultCallback<ChangeResultBean>() {
            @Override
            public void onResponse(String code, String message, ChangeResultBean data) {
                // The server values replace the local ones. refreshTips then restarts the tick
                // chain from the new countdown, or stops it if that countdown is zero.
                chatPayStateBean.setMessageStatus(data.messageStatus);
                chatPayStateBean.setCountdown(data.countdown);
                refreshTips();
            }

            @Override
            public void onError(String code, String message) {

            }
        });
    }


    /**
     * The handler is static and holds the activity only weakly, so delayed ticks do not keep a
     * closed screen alive. It is bound to the main looper so the text updates run on the UI
     * thread.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<ChatActivity> weakReference;

        private MyHandler(ChatActivity activity) {
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ChatActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            if (activity.isDestroyed()) {
                return;
            }
            if (msg.what == 0) {
                // Example: countdown 2 becomes 1, the text updates and the next tick is scheduled.
                // On the next tick it becomes 0, the bean is marked returned, the text switches to
                // the closed wording and no further tick is sent. Visibility is left as it is;
                // only refreshTips changes it.
                activity.chatPayStateBean.setCountdown(activity.chatPayStateBean.getCountdown() - 1);
                if (activity.chatPayStateBean.getCountdown() == 0) {
                    activity.chatPayStateBean.setHasReturnBack();
                }
                activity.tvTips.setText(activity.getStateTips());
                if (activity.chatPayStateBean.getCountdown() > 0) {
                    sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    }

    private class MyOnMsgEventListener implements MessageFragment.OnMsgEventListener {

        @Override
        public boolean isNeedIntercept(Context context, IMMessage message) {
            if (context == null) {
                return false;
            }
            // The check reads the activity's shared bean, so it takes effect as soon as the
            // countdown reaches zero or a server refresh marks the chat returned.
            if (chatPayStateBean.isReturnBack()) {
                Toast.makeText(context, context.getString(R.string.msg_chat_has_close), Toast.LENGTH_SHORT).show();
                return true;
            }
            return false;
        }

        @Override
        public void onMessageSendSuccess() {
            requestStateChange();
        }

        @Override
        public void onMessageReceive(List<IMMessage> message) {
            requestStateChange();
        }
    }


    private static class ChangeResultBean {
        private String messageStatus;
        private int countdown;//倒计时，单位是秒
    }
}
