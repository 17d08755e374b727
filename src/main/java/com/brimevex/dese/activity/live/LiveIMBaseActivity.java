/*
 * Joins a live room's chat room when the screen starts, routes every incoming room message and
 * custom notification to abstract hooks that subclasses implement, and sends custom messages back
 * into the room. initViews reads the room id, registers three observers with NIMClient and
 * requests entry; EnterChatRoomCallback handles the result and may trigger one
 * re-login-and-re-enter attempt through reLoginImAndToChatRoom. The two listener classes switch on
 * the attachment or notice type and subtype strings, cast to the matching attach class and call
 * one hook. sendOneMsg makes sure the room is entered before sendIm builds and sends the message.
 * The entry result also fills a shared extension map that every outgoing message carries.
 */
package com.brimevex.dese.activity.live;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.viewbinding.ViewBinding;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.ui.login.bean.IMLoginCallBack;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.GiftUserBean;
import com.brimevex.http.bean.RoomCloseAudienceBean;
import com.brimevex.im.attach.BaseAttach;
import com.brimevex.im.attach.BaseSubAttach;
import com.brimevex.im.attach.GiftAttach;
import com.brimevex.im.attach.GuardRankAttach;
import com.brimevex.im.attach.RectificationAttach;
import com.brimevex.im.attach.RedRoundInfoAttach;
import com.brimevex.im.attach.RoutineClientAttach;
import com.brimevex.im.attach.RoutineHotRankAttach;
import com.brimevex.im.attach.RoutineLiveOverAttach;
import com.brimevex.im.attach.RoutineNoticeAttach;
import com.brimevex.im.attach.RoutineShutUpAttach;
import com.brimevex.im.attach.ServerAttach;
import com.brimevex.im.attach.ServerPKAttach;
import com.brimevex.im.notice.BaseNotice;
import com.brimevex.im.notice.NoticeParser;
import com.brimevex.im.notice.PullBlackNotice;
import com.brimevex.im.notice.UserChangeNotice;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播间消息统筹类
 * @param <V>
 */
public abstract class LiveIMBaseActivity<V extends ViewBinding> extends BaseActivity<V> {
    /**
     * Filled only by a successful entry, with the member type value under the key "type", and
     * attached to every message sendIm builds, so messages sent before any successful entry carry
     * an empty map.
     */
    private final Map<String,Object> remoteExtensionMap = new HashMap<>(1);
    /**
     * The listener instances are kept in fields so that onDestroy can unregister exactly the
     * objects that initViews registered.
     */
    private LiveIMBaseActivity<V>.ReceiveCustomNotificationListener receiveCustomNotificationListener;
    private LiveIMBaseActivity<V>.ReceiveRoomMsgListener receiveRoomMsgListener;
    private LiveIMBaseActivity<V>.OnlineStateListener onlineStateListener;
    /**
     * Taken from the "ROOM_ID" intent extra and used for every enter, exit, send and
     * enter-error-code lookup in this class.
     */
    protected String roomId;
    /**
     * Allows one automatic re-entry after a 302 or 415 failure; it is cleared only when an entry
     * succeeds, so each successful entry makes one new retry available.
     */
    private boolean reEnterTried;
    /**
     * Holds the code that started the retry, so a later IM login failure can show it in its toast.
     */
    private int reEnterFailCode;
    @Override
    protected void initViews(){
        //获取进入页面的roomId
        Bundle bundle = getIntent().getExtras();
        // Without intent extras the method returns before any observer is registered or any entry
        // is requested, and roomId stays null.
        if (bundle==null){
            return;
        }
        roomId = bundle.getString("ROOM_ID");
        //用户通知
        receiveCustomNotificationListener = new ReceiveCustomNotificationListener();
        // 接收即时消息
        receiveRoomMsgListener = new ReceiveRoomMsgListener();
        // 重新登录
        onlineStateListener = new OnlineStateListener();
        // All three observers are registered before the enter request is issued, and they are all
        // removed again in onDestroy.
        NIMClient.getService(MsgServiceObserve.class).
                observeCustomNotification(receiveCustomNotificationListener, true);
        // 接收聊天室消息
        NIMClient.getService(ChatRoomServiceObserver.class).
                observeReceiveMessage(receiveRoomMsgListener, true);
        // 重新登录
        NIMClient.getService(ChatRoomServiceObserver.class).
                observeOnlineStatus(onlineStateListener, true);
        //进入聊天室
        NIMClient.getService(ChatRoomService.class)
                .enterChatRoom(new EnterChatRoomData(roomId))
                .setCallback(new EnterChatRoomCallback());
    }

    /**
     * Passing false to the same observe methods unregisters the listeners that were passed with
     * true in initViews.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出聊天室并注销监听
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
        NIMClient.getService(MsgServiceObserve.class).
                observeCustomNotification(receiveCustomNotificationListener, false);
        NIMClient.getService(ChatRoomServiceObserver.class).
                observeReceiveMessage(receiveRoomMsgListener, false);
        NIMClient.getService(ChatRoomServiceObserver.class).
                observeOnlineStatus(onlineStateListener, false);
    }

    /**
        进入聊天室回调
     */
    private class EnterChatRoomCallback implements RequestCallback<EnterChatRoomResultData>{

        @Override
        public void onSuccess(EnterChatRoomResultData param) {
            // The entering member's type is saved here so that each later outgoing message carries
            // it in its remote extension.
            remoteExtensionMap.put("type",param.getMember().getMemberType().getValue());
            // Clearing the flag lets a later 302 or 415 failure use its one automatic retry again.
            reEnterTried = false;
            enterChatRoomSuccess();
        }

        @Override
        public void onFailed(int code) {
            // Failure codes are sorted into four outcomes: 13005 shows its own toast, 302 and 415
            // start at most one re-entry, 404 and 13002 end the live session, and any other code
            // shows a generic toast that contains the code.
            switch (code){
                case 13005:
                    showToast(R.string.toast264);
                    break;
                case 302:
                case 415:
                    // The retry uses a new EnterChatRoomCallback, so its failure comes back to
                    // this switch, and a further 302 or 415 before a successful entry is shown
                    // as a toast.
                    if (!reEnterTried) {
                        reEnterTried = true;
                        reEnterFailCode = code;
                        reLoginImAndToChatRoom();
                    } else {
                        showToast(getString(R.string.toast231,code));
                    }
                    break;
                case 404:
                case 13002:
                    // The close bean is null on this path, so liveHasOver implementations must
                    // accept a null argument.
                    liveHasOver(null);
                    break;
                default:
                    showToast(getString(R.string.toast231,code));
                    break;
            }
        }

        @Override
        public void onException(Throwable exception) {
            // An exception during entry is only logged, with no toast and no retry.
            LogUtil.d("-----------EnterChatRoomCallback-----onException--------"+exception.getMessage());
        }
    }

    /**
     *在线状态监听
     */
    private class OnlineStateListener implements Observer<ChatRoomStatusChangeData> {
        @Override
        public void onEvent(ChatRoomStatusChangeData statusChangeData) {
            // The room is exited only when the status is UNLOGIN and the room's enter error code
            // is one of the six listed values; other codes leave the room as it is.
            if(statusChangeData.status== StatusCode.UNLOGIN){
                switch (NIMClient.getService(ChatRoomService.class).getEnterErrorCode(roomId)){
                    case 403:
                    case 404:
                    case 414:
                    case 13001:
                    case 13002:
                    case 13003:
                        //退出聊天室
                        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
                        break;
                    default:
                        break;
                }
            }
            // This log runs for every status event, not only for UNLOGIN, and reads the enter
            // error code a second time.
            LogUtil.d("-----------statusChangeData--------------"+statusChangeData.status+"----------"+
                    NIMClient.getService(ChatRoomService.class).getEnterErrorCode(roomId));
        }
    }

    /**
     * If the client status reports that a login is needed, the method logs in again with the
     * current user id first and re-enters only after that login succeeds; otherwise it re-enters
     * at once. Either way the result goes to a new EnterChatRoomCallback.
     */
    private void reLoginImAndToChatRoom(){
        if (NIMClient.getStatus().shouldReLogin()) {
            LogUtil.d("------im掉登陆了----");
            /**
             *shouldReLogin 返回true， 需要调用登录
             */
            ZhAccount.getInstance().loginIM(this, ZhAccount.getInstance().getUserId(), new IMLoginCallBack() {
                @Override
                public void onSuccess() {
                    LogUtil.d("------im登陆成功-----statusChangeData-----------重新进入聊天室---");
                    // The fresh callback sends this entry's result back through the same onSuccess
                    // and onFailed handling as the first attempt.
                    NIMClient.getService(ChatRoomService.class).enterChatRoomEx(new EnterChatRoomData(roomId),3)
                            .setCallback(new EnterChatRoomCallback());
                }

                // A login failure is shown as a toast, and on this path the room is not entered again.
                @Override
                public void onFail(String code) {
                    // The toast shows the entry failure code saved before the retry, not the code
                    // string passed to this method.
                    showToast(getString(R.string.toast231,reEnterFailCode));
                }
            });
        } else {
            LogUtil.d("-----------statusChangeData-----------重新进入聊天室---");
            NIMClient.getService(ChatRoomService.class).enterChatRoomEx(new EnterChatRoomData(roomId),3)
                    .setCallback(new EnterChatRoomCallback());
        }
    }
    /**
     * 用户信息变更、拉黑等自定义通知
     */
    private class ReceiveCustomNotificationListener implements Observer<CustomNotification> {

        @Override
        public void onEvent(CustomNotification result) {
            // A null notification is ignored, and so is content that NoticeParser cannot turn into
            // a notice.
            if (null == result) {
                return;
            }
            BaseNotice baseNotice = NoticeParser.parse(result.getContent());
            if (baseNotice == null) {
                return;
            }
            // Only two paths reach the subclass: USER_NOTICE with subtype GIFT_SKIN_CHANGE, and
            // EVENT_NOTICE. SHEN_HAO_UP and every other type or subtype are received and dropped.
            switch (baseNotice.getType()) {
                case "USER_NOTICE":
                    switch (baseNotice.getSubType()){
                        case "SHEN_HAO_UP":
                            break;
                        case "GIFT_SKIN_CHANGE":
                            onUserNoticeChange((UserChangeNotice) baseNotice);
                            break;
                        default:
                            break;
                    }
                    break;
                case "EVENT_NOTICE":
                    // The cast relies on NoticeParser returning a PullBlackNotice for every
                    // EVENT_NOTICE.
                    PullBlackNotice notice = (PullBlackNotice) baseNotice;
                    // Each action in the notice goes to onPullBlack separately, in list order.
                    for (PullBlackNotice.ActionBean action:notice.getActionList()) {
                        onPullBlack(action);
                    }
                    break;
            }
        }
    }

    private class ReceiveRoomMsgListener implements Observer<List<ChatRoomMessage>>{

        @Override
        public void onEvent(List<ChatRoomMessage> messageList) {
            // Each message in the batch is handled in order; messages that are not custom, or that
            // have no attachment, are skipped.
            for (ChatRoomMessage chatRoomMessage:messageList) {
                    if((chatRoomMessage.getMsgType() != MsgTypeEnum.custom)||(chatRoomMessage.getAttachment() == null) ){
                        continue;
                    }
                    // The cast relies on every custom attachment in this room being a BaseAttach.
                    BaseAttach baseAttach = (BaseAttach) chatRoomMessage.getAttachment();
                    // The attachment's type string selects the hook. Only the rectification and
                    // red packet rain branches check the class with instanceof; the other branches
                    // cast directly.
                    switch (baseAttach.getType()){
                        case "LIVE_RECTIFIOATION"://房间整改
                            if (baseAttach instanceof RectificationAttach) {
                                onRoomRectification((RectificationAttach) baseAttach);
                            }
                            break;
                        case "2"://行为代码
                            // For type "2" the subtype picks the hook: "24", "23", "25" and "26"
                            // each have their own callback, the listed client subtypes all go to
                            // onClientMsg, and any other subtype is dropped. For example, type "2"
                            // with subtype "4" reaches onClientMsg.
                            String subTypeRoutine = ((BaseSubAttach) baseAttach).getSubType();
                            //需要回调的消息
                            switch (subTypeRoutine){
                                case "24"://直播结束
                                    onLiveOver((RoutineLiveOverAttach) baseAttach);
                                    break;
                                case "23"://禁言
                                    onShutUpMsg((RoutineShutUpAttach) baseAttach);
                                    break;
                                case "25"://人气变化
                                    onHotRankChange((RoutineHotRankAttach) baseAttach);
                                    break;
                                case "26"://公告变化
                                    onNoticeChange((RoutineNoticeAttach) baseAttach);
                                    break;
                                case "1":
                                case "2":
                                case "4":
                                case "6":
                                case "7":
                                case "8":
                                case "10":
                                case "11":
                                    onClientMsg((RoutineClientAttach) baseAttach);
                                    break;
                                default:
                                    //其他的直播行为消息
                                    break;
                            }
                            break;
                        case "3"://礼物过滤
                            onGift((GiftAttach) baseAttach);
                            break;
                        case "1"://点赞过滤
                            onPraise();
                            break;
                        case "4"://守卫排行榜变更
                            // The rank list is passed on only for subtype "9"; guard rank messages
                            // with any other subtype are dropped.
                            GuardRankAttach subAttach = (GuardRankAttach) baseAttach;
                            if(TextUtils.equals(subAttach.getSubType(), "9")){
                                onGuardRankChange(subAttach.getRankList());
                            }
                            //其他的消息
                            break;
                        // All six server message types share onServerMsg, so the subclass has to
                        // tell them apart by the attachment itself.
                        case "SYS_WARN":
                        case "ACTIVITY_PROGRESS":
                        case "ROOM_EVENT_CHAT":
                        case "ROOM_EVENT_SCROLLED_GENERAL":
                        case "ROOM_EVENT_SCROLLED_COOL":
                        case "ROOM_EVENT_SCROLLED_SMALL_HORN":{//小喇叭
                            onServerMsg((ServerAttach) baseAttach);
                            break;
                        }
                        case "PK_EVENT_NOTICE": {
                            ServerPKAttach pkAttach = (ServerPKAttach) baseAttach;
                            // PK subtypes are split into a life-cycle group and an ongoing-event
                            // group; a subtype in neither list is dropped.
                            switch (pkAttach.getSubType()) {
                                case "PK_CONNECT_START":
                                case "PK_CONNECT_OPPONENT_TIMEOUT":
                                case "PK_CONNECT_SLEF_TIMEOUT":
                                case "PK_START":
                                case "PK_PUNISH_START":
                                case "PK_CLOSE":
                                case "PK_SELF_TIME_OUT_CLOSE":
                                case "PK_REQUEST":
                                case "PK_SELF_REQUEST":
                                case "PK_USER_REQUEST":
                                case "PK_POOL_REQUEST":
                                case "PK_SELF_REFUSE":
                                case "PK_OPPONENT_REFUSE":
                                case "PK_OPPONENT_ACCEPT_TIME_OUT":
                                case "PK_ACCEPT_TIME_OUT":
                                    onServerPKLifeMsg(pkAttach);
                                    break;
                                case "PK_COUNT_DOWN":
                                case "PK_MATCHING_START":
                                case "PK_SIGN":
                                case "PK_MATCHING_FAIL":
                                case "PK_OPPONENT_ACCEPT":
                                case "PK_SELF_ACCEPT":
                                case "PK_VALUE":
                                case "PK_STATUS":
                                case "PK_OPPONENT_RECONNECT":
                                case "PK_OPPONENT_OFF_LINE":
                                case "PK_OPPONENT_TIME_OUT_CLOSE":
                                case "PK_CLOSE_OPPONENT_VOICE":
                                case "PK_OPEN_OPPONENT_VOICE":
                                case "PK_CLOSE_MY_VOICE":
                                case "PK_OPEN_MY_VOICE":
                                    onServerPKEventMsg(pkAttach);
                                    break;
                            }
                            break;
                        }
                        case "NAMING_RED_PACKET_RAIN": {
                            // 竞猜红包雨
                            if (baseAttach instanceof RedRoundInfoAttach) {
                                RedRoundInfoAttach attach = (RedRoundInfoAttach) baseAttach;
                                switch (attach.getSubType()){
                                    case "NAMING_RED_ROUND_INFO":
                                        onGuessingRedPacketRain(attach);
                                        break;
                                    case "RED_RAIN_RECIVE_INFO":
                                        //结算信息
                                        onServerMsg((ServerAttach) baseAttach);
                                        break;
                                }
                            }
                            break;
                        }
                    }
            }
        }
    }
    /**
     * 直播已结束
     */
    protected abstract void liveHasOver(RoomCloseAudienceBean closeAudienceBean);

    /**
     * 进入聊天室
     */
    protected abstract void enterChatRoomSuccess();

    /**
     * This overload passes false, so a failed send produces no toast.
     */
    protected void sendOneMsg(BaseAttach attachData){
        sendOneMsg(attachData,false);
    }

    /**
     * An enter error code of 200 sends at once. Any other code, including one for a room never
     * entered, first requests entry and sends only if that entry succeeds. For example, with code
     * 415 the method enters again and then calls sendIm from onSuccess. If that entry fails, the
     * failure is only logged and the message is not sent.
     */
    protected void sendOneMsg(BaseAttach attachData,boolean reportError){
        int errorCode =  NIMClient.getService(ChatRoomService.class).getEnterErrorCode(roomId);
        switch (errorCode){
            default:
                //进入聊天室
                NIMClient.getService(ChatRoomService.class)
                        .enterChatRoom(new EnterChatRoomData(roomId))
                        .setCallback(new RequestCallback<EnterChatRoomResultData>(){
                            @Override
                            public void onSuccess(EnterChatRoomResultData param) {
                                sendIm(attachData,reportError);
                            }

                            @Override
                            public void onFailed(int code) {
                                LogUtil.d("-----进入聊天室----onFailed----------"+code);
                            }

                            @Override
                            public void onException(Throwable exception) { }
                        });
                break;
            case 200:
                sendIm(attachData,reportError);
                break;
        }
    }
    /**
     * The message is a custom room message that wraps the attachment and carries the member-type
     * extension map. Anti-spam options are set only when the attachment is a RoutineClientAttach.
     */
    private void sendIm(BaseAttach attachData,boolean reportError){
        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId,attachData);
        chatRoomMessage.setRemoteExtension(remoteExtensionMap);

        if (attachData instanceof RoutineClientAttach){
            RoutineClientAttach routineAttach = (RoutineClientAttach) attachData;
            NIMAntiSpamOption antiSpamOption = new NIMAntiSpamOption();
            // Only client subtype "4" enables anti-spam. JSONObject.quote escapes the text and
            // wraps it in quotes, so content he said "hi" becomes {"type": 1,"data":"he said
            // \"hi\""}. The config id is read from SharedPreferences under the key
            // SENSTIVEBUSINESSID.
            if (TextUtils.equals(routineAttach.getSubType(),"4")){
                antiSpamOption.enable = true;
                // 如果修改enable为true，同时content为NULL，则表示仅使用antiSpamConfigId进行反垃圾。
                // 如果enable为true，同时content非NULL，则表示使用antiSpamConfigId反垃圾失败后的自定义回复内容。
                // 如果antiSpamBusinessId业务下配置的反垃圾渠道为网易易盾，content内容格式可以参考PIS回调样例
            antiSpamOption.content = "{\"type\": 1,\"data\":"+JSONObject.quote(routineAttach.getContent())+"}";
            antiSpamOption.antiSpamConfigId = SPUtil.getString(this,"SENSTIVEBUSINESSID");
            chatRoomMessage.setNIMAntiSpamOption(antiSpamOption);
            }else{
                // Other client subtypes get an option with anti-spam turned off, while attachments
                // that are not client attachments get no option at all.
                antiSpamOption.enable = false;
                chatRoomMessage.setNIMAntiSpamOption(antiSpamOption);
            }
        }

        NIMClient.getService(ChatRoomService.class).sendMessage(chatRoomMessage, false).setCallback(new RequestCallback<Void>() {
        @Override
        public void onSuccess(Void param) {
        }

        @Override
        public void onFailed(int code) {
            // A failed send shows a toast with the code only when reportError is true; success and
            // exceptions are ignored in every case.
            if (reportError) {
                showToast(getString(R.string.with_int_text93,code));
            }
        }

        @Override
        public void onException(Throwable exception) {
        }
    });
    }

    /**
     *************************************服务端回调********************************************
     */

    /**
     * 普通弹幕、酷炫弹幕、小喇叭等服务端消息
     */
    protected abstract void onServerMsg(ServerAttach serverAttach);

    /**
     * PK特殊的
     * @param serverAttach
     */
    protected abstract void onServerPKLifeMsg(ServerPKAttach serverAttach);
    /**
     * PK持续的广播
     * @param serverPKAttach
     */
    protected abstract void onServerPKEventMsg(ServerPKAttach serverPKAttach);
    /**
     * 守护排行榜改变
     */
    protected abstract void onGuardRankChange(List<GiftUserBean> rankList);
    /**
     * 客户端行为消息
     */
    protected abstract void onClientMsg(RoutineClientAttach clientAttach);
    /**
     * 点赞
     */
    protected abstract void onPraise();
    /**
     * 送礼
     */
    protected abstract void onGift(GiftAttach giftAttach);
    /**
     * 结束
     */
    protected abstract void onLiveOver(RoutineLiveOverAttach liveOverAttach);
    /**
     * 禁言
     */
    protected abstract void onShutUpMsg(RoutineShutUpAttach shutUpAttach);
    /**
     * 热度排行
     */
    protected abstract void onHotRankChange(RoutineHotRankAttach hotRankAttach);
    /**
     * 公告改变
     */
    protected abstract void onNoticeChange(RoutineNoticeAttach noticeAttach);

    /**
     * 房间整改
     */
    protected abstract void onRoomRectification(RectificationAttach rectificationAttach);
    /**
     * 拉黑
     */
    protected abstract void onPullBlack(PullBlackNotice.ActionBean actionBean);

    /**
     * 用户信息改变
     */
    protected abstract void onUserNoticeChange(UserChangeNotice userNotice);
    /**
     * 竞猜活动，红包雨推送
     */
    protected abstract void onGuessingRedPacketRain(RedRoundInfoAttach redPacketRainAttach);
}
