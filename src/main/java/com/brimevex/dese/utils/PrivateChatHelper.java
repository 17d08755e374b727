/*
 * Drives the flow from tapping a private chat to the open chat screen. start asks the server for
 * the pay state. An unpaid chat shows a pay dialog whose button triggers payment, and a paid but
 * deleted chat is restored first. The paid paths end in an optional warning dialog, an IM login if
 * needed, and a launch of ChatActivity. One ChatPayStateBean, tagged with the target id and name,
 * is carried through every step and handed to the chat screen, and since each server call is
 * asynchronous, each step continues inside the previous callback.
 */
package com.brimevex.dese.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.ChatActivity;
import com.brimevex.dese.bean.ContactList;
import com.brimevex.dese.dialog.PrivateChatDialog;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.ui.login.bean.IMLoginCallBack;
import com.brimevex.dese.ui.me.activity.ChatSettingActivity;
import com.brimevex.dese.utils.cache.ACache;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.ChatPayResultBean;
import com.brimevex.http.bean.ChatPayStateBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrivateChatHelper {

    private final Context context;
    /**
     * Guards start against repeated taps while the pay-state request is in flight; it is reset
     * when that request fails or once its response has been dispatched.
     */
    private boolean hasClickChat;

    public PrivateChatHelper(Context context) {
        this.context = context;
    }

    /**
     * 开始私聊
     *
     * @param toUserId   对方id
     * @param toUserName 对方昵称
     */
    public void start(String toUserId, String toUserName) {
        // A second call made before the first pay-state request finishes is dropped silently.
        if (hasClickChat) return;
        hasClickChat = true;
        requestPayState(toUserId, toUserName);
    }

    /**
     * 获取付费状态
     */
    private void requestPayState(String toUserId, String toUserName) {
        Map<String, Object> map = new HashMap<>();
        map.put("fromUserId", ZhAccount.getInstance().getUserId());
        map.put("toUserId", toUserId);
        // Asks the server whether the current user has paid to chat with toUserId; both callbacks
        // clear hasClickChat so the user can tap again.
        HttpUtil.getInstance().post(context, "/ely/message/payInfo", map,
                new ResultCallback<ChatPayStateBean>() {
                    @Override
                    public void onError(String errCode, String errMsg) {
                        hasClickChat = false;
                        ToastUtil.show(context, errMsg);
                    }

                    @Override
                    public void onResponse(String rspCode, String rspMsg, ChatPayStateBean chatPayStateBean) {
                        // Stores the target id and name on the bean; later steps read them back
                        // through getOriginUserId and getOriginUsername, while getChatUserId is
                        // used for the IM account and for delete recovery.
                        chatPayStateBean.setOriginUserData(toUserId, toUserName);
                        // Paid: a deleted conversation is restored first; otherwise the flow goes
                        // straight to the optional warning and the IM login.
                        if (chatPayStateBean.hasPay()) { /*已付费*/
                            if (chatPayStateBean.hasDel()) {
                                requestRecoveryDel(chatPayStateBean);
                            } else {
                                if (chatPayStateBean.needShowWarning()) {
                                    showWarnDialog(chatPayStateBean);
                                } else {
                                    loginIM(chatPayStateBean);
                                }
                            }
                        } else {
                            // Unpaid: nothing further happens until the user presses the dialog's
                            // open button, which starts requestPay.
                            PrivateChatDialog chatDialog = new PrivateChatDialog(context, chatPayStateBean);
                            chatDialog.setOnOpenClickListener(v -> requestPay(chatPayStateBean));
                            chatDialog.show();
                        }
                        // Cleared as soon as the next step is dispatched, not when the chat opens,
                        // so a tap during a later request or dialog starts a new pay-state check.
                        hasClickChat = false;
                    }
                });
    }

    /**
     * 恢复已删除聊天
     *
     * @param chatPayStateBean 聊天状态bean
     */
    private void requestRecoveryDel(ChatPayStateBean chatPayStateBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("deleteUserId", chatPayStateBean.getChatUserId());
        // Asks the server to undo the deletion of the conversation with the bean's chat user id.
        HttpUtil.getInstance().post(context, "/ely/message/resumeDelete", map,
                "user", new ResultCallback<ContactList>() {
                    @Override
                    public void onError(String errCode, String errMsg) {
                        ToastUtil.show(context, errMsg);
                    }

                    @Override
                    public void onResponse(String rspCode, String rspMsg,
                                           ContactList contactList) {
                        // A null contact returns without opening the chat or showing any message.
                        if (contactList != null) {
                            String cacheName = "/.at/contacts";
                            // The contacts cache key includes the logged-in user's id, so the
                            // restored contact only joins that user's cached list.
                            String key = "contact_key_b" + ZhAccount.getInstance().getUserId();
                            String cache = ACache.get(FileUtil.getSDSavePath(cacheName)).getAsString(key);
                            // Only an existing, non-empty cached list is updated; if nothing is
                            // stored, the contact is not cached here.
                            if (!TextUtils.isEmpty(cache)) {
                                Type type = new TypeToken<List<ContactList>>() {
                                }.getType();
                                //noinspection unchecked
                                List<ContactList> contactLists =
                                        (List<ContactList>) JsonUtils.shareJsonUtils()
                                                .parseJson2Obj(cache, type);
                                contactLists.add(contactList);
                                ACache.get(FileUtil.getSDSavePath(cacheName)).put(key,
                                        JsonUtils.shareJsonUtils().parseObj2Json(contactLists));
                            }
                            // After the restore, the flow rejoins the paid branch of
                            // requestPayState.
                            if (chatPayStateBean.needShowWarning()) {
                                showWarnDialog(chatPayStateBean);
                            } else {
                                loginIM(chatPayStateBean);
                            }
                        }

                    }
                });
    }

    /**
     * 聊天付费
     */
    private void requestPay(ChatPayStateBean chatPayStateBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("fromUserId", ZhAccount.getInstance().getUserId());
        map.put("toUserId", chatPayStateBean.getOriginUserId());
        map.put("payCoins", chatPayStateBean.getPayCoins());
        // Spends a free chat count when the bean reports one; otherwise it pays the bean's
        // payCoins amount.
        map.put("payType", chatPayStateBean.hasFreeCount() ? "freeCount" : "coins");
        HttpUtil.getInstance().post(context, "/ely/message/pay", map,
                new ResultCallback<ChatPayResultBean>() {
                    @Override
                    public void onError(String errCode, String errMsg) {
                        // Error code 101016 opens a RechargeDialog instead of showing the server
                        // message.
                        if ("101016".equals(errCode)) {
                            new RechargeDialog(context).show();
                        } else {
                            ToastUtil.show(context, errMsg);
                        }
                    }

                    @Override
                    public void onResponse(String rspCode, String rspMsg,
                                           ChatPayResultBean chatPayResultBean) {
                        if (chatPayStateBean.hasFreeCount()) {
                            ToastUtil.show(context, R.string.toast315);
                        }
                        // Marks the bean as bought and stores the countdown from the pay result
                        // before the bean travels on to ChatActivity.
                        chatPayStateBean.setActiveBuy(true);
                        chatPayStateBean.setCountdown(chatPayResultBean.getCountdown());
                        // Here the warning decision comes from the pay result, not from the
                        // pay-state bean.
                        if (chatPayResultBean.needShowWarning()) {
                            showWarnDialog(chatPayStateBean);
                        } else {
                            loginIM(chatPayStateBean);
                        }
                    }
                });
    }

    /**
     * 付款成功后显示触发警告
     *
     * @param chatPayStateBean 聊天付费状态bean
     */
    private void showWarnDialog(ChatPayStateBean chatPayStateBean) {
        TipsDialog dialog = new TipsDialog(context);
        dialog.setContentFirst(context.getString(R.string.text680));
        dialog.setContentSecond(context.getString(R.string.text1026));
        // Confirm and cancel both continue to loginIM, so the dialog informs the user but never
        // stops the chat from opening.
        dialog.setConfirmListener(v -> {
            loginIM(chatPayStateBean);
        });
        dialog.setOnCancelListener(dialog1 -> {
            loginIM(chatPayStateBean);
        });
        dialog.show();
    }

    /**
     * 登录IM
     *
     * @param chatPayStateBean 支付状态bean
     */
    private void loginIM(ChatPayStateBean chatPayStateBean) {
        // Skips the login round-trip when the IM client is already logged in; if the login fails,
        // the message is shown and the chat is not opened.
        if (NIMClient.getStatus() == StatusCode.LOGINED) {
            jumpToChat(chatPayStateBean);
        } else {
            ZhAccount.getInstance().loginIM(context,
                    ZhAccount.getInstance().getUserId(), new IMLoginCallBack() {
                        @Override
                        public void onSuccess() {
                            jumpToChat(chatPayStateBean);
                        }

                        @Override
                        public void onFail(String message) {
                            ToastUtil.show(context, message);
                        }
                    });
        }
    }

    /**
     * 进入聊天
     *
     * @param chatPayStateBean 聊天状态bean
     */
    private void jumpToChat(ChatPayStateBean chatPayStateBean) {
        SessionCustomization customization = new SessionCustomization();
        customization.backgroundColor = Color.WHITE;
        // Registers the session listener with NimUIKit before opening the chat; only the more
        // button does anything, opening ChatSettingActivity for the origin user id captured from
        // this bean.
        NimUIKit.setSessionListener(new SessionEventListener() {
            @Override
            public void onAvatarClicked(Context context, IMMessage message) {

            }

            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {

            }

            @Override
            public void onAckMsgClicked(Context context, IMMessage message) {

            }

            @Override
            public void onMoreClicked() {
                Bundle bundle = new Bundle();
                bundle.putString("TARGET_USER_ID", chatPayStateBean.getOriginUserId());
                IntentUtil.gotoActivity(context, ChatSettingActivity.class, bundle);
            }
        });
        Intent intent = new Intent();
        intent.putExtra("CHAT_PAY_STATE_BEAN", chatPayStateBean);
        // The IM account passed to the chat screen is the chat user id in lowercase.
        intent.putExtra("account", chatPayStateBean.getChatUserId().toLowerCase());
        intent.putExtra("customization", customization);
        intent.putExtra("user_name", chatPayStateBean.getOriginUsername());
        // CLEAR_TOP with SINGLE_TOP reuses an existing ChatActivity in the task and removes the
        // activities above it, instead of stacking a new chat screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(context, ChatActivity.class);
        context.startActivity(intent);
    }
}
