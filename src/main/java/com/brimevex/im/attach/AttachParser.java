/*
 * Decodes the JSON of a custom IM message into a concrete MsgAttachment for the SDK, which calls
 * parse through the MsgAttachmentParser interface. parse reads the top-level type and routes four
 * legacy types to parseOldMessage and nine event types to parseNewMessage; every other type yields
 * null. Both methods switch on type again, then on a subtype, and let Gson read the whole message
 * into an AttachResult of the chosen class, returning its getData(). parseNewMessage then copies
 * type, subType and the optional fromUserId and toUserId onto the result.
 */
package com.brimevex.im.attach;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.brimevex.framework.util.LogUtil;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云信自定义消息的解析器。
 */

public class AttachParser implements MsgAttachmentParser
{
    /**
     * Public, unlike the other keys; it is read at the top level to route a message and inside
     * data to pick a routine subtype.
     */
    public static final String KEY_TYPE = "type";
    private static final String KEY_SUB_TYPE = "subType";
    /**
     * Both user-id keys are optional: when absent, parseNewMessage stamps an empty string instead
     * of failing.
     */
    private static final String KEY_FROM_USER_ID = "fromUserId";
    private static final String KEY_TO_USER_ID = "toUserId";
    /**
     * Only parseOldMessage reads this key directly, to find the nested type of a routine message;
     * elsewhere the payload is bound by Gson through AttachResult.
     */
    private static final String KEY_DATA = "data";

    /**
     * Every raw payload is logged at debug level before parsing. Invalid JSON or a missing type
     * key returns null at once. A type in neither list, e.g. {"type":"FOO"}, parses but falls past
     * the switch to null, so a new event type must be added both here and in parseNewMessage's
     * switch before it can decode.
     */
    @Override
    public MsgAttachment parse(String json) {
        LogUtil.d("云信Im消息：" + json);
        JSONObject object;
        String type;
        try {
            object = new JSONObject(json);
            type = object.getString(KEY_TYPE);
        } catch (JSONException e) {
            return null;
        }

        // Java's String switch compares with equals, so routing is exact and case-sensitive; the
        // AttachType values must be compile-time constants to serve as labels.
        switch (type) {
            case AttachType.PRAISE:
            case AttachType.GIFT:
            case AttachType.GUARD_RANK_CHANGE:
            case AttachType.ROUTINE:
                // 旧消息
                return parseOldMessage(json, object);
                //新的消息规则
            case "ROOM_EVENT_CHAT":
                //滚动公屏消息
            case "ROOM_EVENT_SCROLLED_GENERAL":
                //滚动公屏横幅消息
            case "ROOM_EVENT_SCROLLED_SMALL_HORN":
                //滚动公屏螃蟹弹幕消息
            case "ROOM_EVENT_SCROLLED_COOL":
                //系统警告
            case "SYS_WARN":
                //pk
            case "PK_EVENT_NOTICE":
                //活动消息
            case "ACTIVITY_PROGRESS":
                //直播间整改
            case "LIVE_RECTIFIOATION":
                //命名红包消息
            case "NAMING_RED_PACKET_RAIN":
                // All nine event types above fall through to this one call; parseNewMessage
                // switches on type again to pick the class, so both lists must stay in step.
                return parseNewMessage(json, object);
        }
        return null;
    }


    /**
     * 解析type=1,2,3,4的消息
     */
    private MsgAttachment parseOldMessage(String json, JSONObject object) {
        String type;
        try {
            // parse has already read this key from the same object, so when reached from parse
            // this catch is not taken.
            type = object.getString(KEY_TYPE);
        } catch (JSONException e) {
            return null;
        }
        switch (type) {
            //点赞
            case AttachType.PRAISE://点赞: 直播间小辣椒点赞消息
                // The anonymous TypeToken subclass records AttachResult<PraiseAttach> so Gson can
                // build the generic type despite erasure; the same pattern repeats for every class
                // below, and getData's result, null included, is returned unchanged.
                Type praiseType = new TypeToken<AttachResult<PraiseAttach>>() {
                }.getType();
                AttachResult<PraiseAttach> attachResult = new Gson().fromJson(json, praiseType);
                return attachResult.getData();

            //礼物
            case AttachType.GIFT://礼物类型消息
                Type giftType = new TypeToken<AttachResult<GiftAttach>>() {
                }.getType();
                AttachResult<GiftAttach> giftResult = new Gson().fromJson(json, giftType);
                return giftResult.getData();

            //汇总
            case AttachType.ROUTINE:
                String typeOther;
                try {

                    // Routine messages nest a second type inside data; e.g. type
                    // AttachType.ROUTINE with data {"type":"24"} selects LIVE_OVER and
                    // RoutineLiveOverAttach. A missing data object or inner type returns null.
                    typeOther = object.getJSONObject(KEY_DATA).getString(KEY_TYPE);
                } catch (JSONException e) {
                    return null;
                }
                // Though written first, default runs only when no case matches: inner type "24"
                // still reaches LIVE_OVER, while "6" or any unknown value becomes a
                // RoutineClientAttach.
                switch (typeOther) {
                    //其余类型按常规客户端消息解析
                    default:
                        Type hotDataType = new TypeToken<AttachResult<RoutineClientAttach>>() {
                        }.getType();
                        AttachResult<RoutineClientAttach> hotDataAttach = new Gson().fromJson(json, hotDataType);
                        return hotDataAttach.getData();
                    //公告
                    case AttachSubType.NOTICE_CHANGE:
                        Type noticeType = new TypeToken<AttachResult<RoutineNoticeAttach>>() {
                        }.getType();
                        AttachResult<RoutineNoticeAttach> noticeAttach = new Gson().fromJson(json, noticeType);
                        return noticeAttach.getData();

                    //直播结束
                    case AttachSubType.LIVE_OVER:
                        Type liveOverType = new TypeToken<AttachResult<RoutineLiveOverAttach>>() {
                        }.getType();
                        AttachResult<RoutineLiveOverAttach> liveOverAttach = new Gson().fromJson(json, liveOverType);
                        return liveOverAttach.getData();

                    //禁言、踢出
                    case AttachSubType.SHUT_UP:
                        Type shutUpType = new TypeToken<AttachResult<RoutineShutUpAttach>>() {
                        }.getType();
                        AttachResult<RoutineShutUpAttach> shutUpAttach = new Gson().fromJson(json, shutUpType);
                        return shutUpAttach.getData();

                    //热度榜变化
                    case AttachSubType.HOT_RANKING_CHANGE:
                        Type rankType = new TypeToken<AttachResult<RoutineHotRankAttach>>() {
                        }.getType();
                        AttachResult<RoutineHotRankAttach> hotRankAttach = new Gson().fromJson(json, rankType);
                        return hotRankAttach.getData();
                }

            //守护
            case AttachType.GUARD_RANK_CHANGE:
                // Reached only for the guard-rank type: every routine branch above returns, so
                // none falls through into this case.
                Type guardRankType = new TypeToken<AttachResult<GuardRankAttach>>() {
                }.getType();
                AttachResult<GuardRankAttach> guardRankResult = new Gson().fromJson(json, guardRankType);
                return guardRankResult.getData();
        }
        // parse sends only the four types handled above, so this is reached only by a call with
        // some other type.
        return null;
    }

    /**
     * Both type and subType are required, while the two user ids are optional. Unlike
     * parseOldMessage, most branches copy these values onto the decoded object after Gson has
     * built it, so the top-level values win over anything Gson set for them.
     */
    private MsgAttachment parseNewMessage(String json, JSONObject object) {
        String type;
        String subType;
        String fromUserId = "";
        String toUserId = "";
        try {
            type = object.getString(KEY_TYPE);
            // A missing subType aborts the whole message with a printed stack trace and null, even
            // for types such as NAMING_RED_PACKET_RAIN that accept any subtype.
            subType = object.getString(KEY_SUB_TYPE);
            if (object.has(KEY_FROM_USER_ID)) {
                fromUserId = object.getString(KEY_FROM_USER_ID);
            }
            if (object.has(KEY_TO_USER_ID)) {
                toUserId = object.getString(KEY_TO_USER_ID);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        // Every type parse forwards has a case here, so the final null arises only from an
        // unmatched subtype inside the activity, PK or scrolled branches.
        switch (type) {
            //命名红包消息
            case "NAMING_RED_PACKET_RAIN":
                //更新红包雨
                Type typeNamingRedRoundInfo = new TypeToken<AttachResult<RedRoundInfoAttach>>() {
                }.getType();
                AttachResult<RedRoundInfoAttach> resultNamingRedRoundInfo = new Gson().fromJson(json, typeNamingRedRoundInfo);
                RedRoundInfoAttach redRoundInfoAttach = resultNamingRedRoundInfo.getData();
                // Unique to this branch, a null payload is replaced by an empty RedRoundInfoAttach
                // so the caller still receives type and subType; any subType is accepted and the
                // user ids are not copied.
                if (redRoundInfoAttach == null) {
                    redRoundInfoAttach = new RedRoundInfoAttach();
                }
                redRoundInfoAttach.setType(type);
                redRoundInfoAttach.setSubType(subType);

                return redRoundInfoAttach;

            //直播间整改
            case "LIVE_RECTIFIOATION":
                //直播间内容的违规内容说明
                Type typeRectificationInfo = new TypeToken<AttachResult<RectificationAttach>>() {
                }.getType();
                AttachResult<RectificationAttach> resultRectificationInfo = new Gson().fromJson(json, typeRectificationInfo);
                RectificationAttach rectificationAttachData = resultRectificationInfo.getData();
                // Only type is stamped here; subType and the user ids are not copied onto a
                // rectification attachment.
                rectificationAttachData.setType(type);
                return rectificationAttachData;

            //活动消息
            case "ACTIVITY_PROGRESS":
                LogUtil.i("TL6周年活动消息：" + json);
                // Only LUCKY_EGG and LUCKY_EGG_JACKPOT decode, into progress and jackpot classes
                // with all four values stamped; any other activity subtype breaks out and the
                // method returns null, after the message has already been logged.
                switch (subType) {
                    case AttachSubType.LUCKY_EGG://下发幸运蛋进度
                        Type progressType = new TypeToken<AttachResult<Server6YProgressAttach>>() {
                        }.getType();
                        AttachResult<Server6YProgressAttach> progressAttach = new Gson().fromJson(json, progressType);
                        Server6YProgressAttach progressAttachData = progressAttach.getData();
                        progressAttachData.setType(type);
                        progressAttachData.setSubType(subType);
                        progressAttachData.setFromUserId(fromUserId);
                        progressAttachData.setToUserId(toUserId);
                        return progressAttachData;
                    case AttachSubType.LUCKY_EGG_JACKPOT://抽中头奖
                        Type winType = new TypeToken<AttachResult<Server6YWinAttach>>() {
                        }.getType();
                        AttachResult<Server6YWinAttach> winAttach = new Gson().fromJson(json, winType);
                        Server6YWinAttach winAttachData = winAttach.getData();
                        winAttachData.setType(type);
                        winAttachData.setSubType(subType);
                        winAttachData.setFromUserId(fromUserId);
                        winAttachData.setToUserId(toUserId);
                        return winAttachData;

                }
                break;
            //pk
            case "PK_EVENT_NOTICE":

                if (!AttachSubType.PK_STATUS.equals(subType)) {
                    LogUtil.i("PK消息：" + json);
                }

                // PK subtypes split three ways: PK_VALUE and PK_START get their own classes, the
                // long fall-through list shares ServerPKAttach, and anything else, e.g. an
                // unlisted "PK_FOO", breaks out to null. The logging above runs before this check,
                // so unmatched subtypes are still logged.
                switch (subType) {
                    //请求
                    case AttachSubType.PK_REQUEST_HONOR:
                    case AttachSubType.PK_REQUEST_SELF:
                    case AttachSubType.PK_REQUEST_USER:
                    case AttachSubType.PK_REQUEST_POOL:
                        //匹配荣耀
                    case AttachSubType.PK_HONOR_MATCHING:
                        //荣耀倒计时
                    case AttachSubType.PK_HONOR_COUNT_DOWN:
                        //荣耀签约
                    case AttachSubType.PK_HONOR_SIGN:
                        //接受非荣耀
                    case AttachSubType.PK_ACCEPT_OPPONENT:
                    case AttachSubType.PK_ACCEPT_MYSELF:
                        //拒接
                    case AttachSubType.PK_REFUSE_OPPONENT:
                    case AttachSubType.PK_REFUSE_MYSELF:
                        //接受非荣耀超时
                    case AttachSubType.PK_TIME_OUT_OPPONENT:
                    case AttachSubType.PK_TIME_OUT_MYSELF:
                    case AttachSubType.PK_STATUS:
                    case AttachSubType.PK_CLOSE:
                    case AttachSubType.PK_CONNECT_START:
                    case AttachSubType.PK_CONNECT_TIME_OUT_OPPONENT:
                    case AttachSubType.PK_CONNECT_TIME_OUT_MYSELF:
                    case AttachSubType.PK_PUNISH_START:
                    case AttachSubType.PK_OPPONENT_OFF_LINE:
                    case AttachSubType.PK_OPPONENT_ON_LINE:
                    case AttachSubType.PK_OPPONENT_OFF_LINE_2M:
                    case AttachSubType.PK_MYSELF_OFF_LINE_2M:
                    case AttachSubType.PK_CLOSE_OPPONENT_VOICE:
                    case AttachSubType.PK_OPEN_OPPONENT_VOICE:
                    case AttachSubType.PK_CLOSE_MYSELF_VOICE:
                    case AttachSubType.PK_OPEN_MYSELF_VOICE:
                        //匹配失败
                    case AttachSubType.PK_MATCHING_FAIL:
                        // The labels above fall through to this one body, so a new PK subtype that
                        // fits the generic ServerPKAttach needs only another case label; its value
                        // must differ from every other label in this switch or the code will not
                        // compile.
                        Type pkType = new TypeToken<AttachResult<ServerPKAttach>>() {
                        }.getType();
                        AttachResult<ServerPKAttach> pkAttach = new Gson().fromJson(json, pkType);
                        ServerPKAttach pkAttachData = pkAttach.getData();
                        pkAttachData.setType(type);
                        pkAttachData.setSubType(subType);
                        pkAttachData.setFromUserId(fromUserId);
                        pkAttachData.setToUserId(toUserId);
                        return pkAttachData;

                    //平分数值
                    case AttachSubType.PK_VALUE:
                        Type pkValueType = new TypeToken<AttachResult<ServerPKValueAttach>>() {
                        }.getType();
                        AttachResult<ServerPKValueAttach> pkValueAttach = new Gson().fromJson(json, pkValueType);
                        ServerPKValueAttach pkValueAttachData = pkValueAttach.getData();
                        pkValueAttachData.setType(type);
                        pkValueAttachData.setSubType(subType);
                        pkValueAttachData.setFromUserId(fromUserId);
                        pkValueAttachData.setToUserId(toUserId);
                        return pkValueAttachData;

                    //开始非荣耀
                    case AttachSubType.PK_START:
                        Type pkStartType = new TypeToken<AttachResult<ServerPKStartAttach>>() {
                        }.getType();
                        AttachResult<ServerPKStartAttach> pkStartAttach = new Gson().fromJson(json, pkStartType);
                        ServerPKStartAttach pkStartAttachData = pkStartAttach.getData();
                        pkStartAttachData.setType(type);
                        pkStartAttachData.setSubType(subType);
                        pkStartAttachData.setFromUserId(fromUserId);
                        pkStartAttachData.setToUserId(toUserId);
                        return pkStartAttachData;
                }
                break;

            //系统警告
            case "SYS_WARN":
                //滚动公屏消息
            case "ROOM_EVENT_CHAT":
                //滚动公屏小螃蟹弹幕
            case "ROOM_EVENT_SCROLLED_COOL":
                //滚动公屏消息
            case "ROOM_EVENT_SCROLLED_GENERAL":
                //滚动公屏横幅消息
            case "ROOM_EVENT_SCROLLED_SMALL_HORN":
                // The five chat, scrolled and warning types share one subtype table, so the
                // subtype alone picks the class: e.g. type SYS_WARN with subType BIG_HORN yields a
                // ServerAttach stamped with SYS_WARN. Subtypes outside the table, such as
                // INTO_NOTICE, give null.
                switch (subType) {
                    //真心话小喇叭看到情况
                    case AttachSubType.TRUTH_HORN:
                        //骰子小喇叭
                    case AttachSubType.DARE_HORN:
                        //系统公告
                    case AttachSubType.SYSTEM_ANNOUNCE:
                        //大喇叭
                    case AttachSubType.BIG_HORN:
                        //财神驾到
                    case AttachSubType.TREASURE_HORN:
                        //领取大红包
                    case AttachSubType.BIG_RED_PACKET:
                        //萌新领取小红包
                    case AttachSubType.SMALL_RED_PACKET:
                        //领取小红包
                    case AttachSubType.RECEIVE_RED_PACKET:
                        //真心话PK对话
                    case AttachSubType.TRUTH_CHAT:
                        //骰子PK对话
                    case AttachSubType.DARE_CHAT:
                        //守护开通
                    case AttachSubType.STAR_GUARD:
                        //红包倒计时
                    case AttachSubType.RED_PACK_TIME:
                        //警告主播
                    case AttachSubType.WARNING_ANCHOR:
                        //开通贵族
                    case AttachSubType.NOBLE_OPEN:
                        //贵族升级
                    case AttachSubType.NOBLE_LEVEL_UP:
                    case AttachSubType.NOBLE_LEVEL_KEEP://贵族续费
                        // Notices, horns, red packets, guard and noble events, as labelled above,
                        // all decode into the shared ServerAttach.
                        Type hotDataType = new TypeToken<AttachResult<ServerAttach>>() {}.getType();
                        AttachResult<ServerAttach> hotDataAttach = new Gson().fromJson(json, hotDataType);
                        ServerAttach hotDataAttachData = hotDataAttach.getData();
                        hotDataAttachData.setType(type);
                        hotDataAttachData.setSubType(subType);
                        hotDataAttachData.setFromUserId(fromUserId);
                        hotDataAttachData.setToUserId(toUserId);
                        return hotDataAttachData;
                        //一般礼物 
                    case AttachSubType.VERY_BIG_GIFT:
                        // 超级礼物（花瓣）
                    case AttachSubType.KING_GIFT:
                        //背包礼物
                    case AttachSubType.GIFT_FLOWER_BOX:
                        // The three gift subtypes, whose wire values are GIFT_HORN, GIFT_KING and
                        // GIFT_FLOWER_BOX, share ServerVeryBigGiftAttach.
                        Type giftType = new TypeToken<AttachResult<ServerVeryBigGiftAttach>>() {}.getType();
                        AttachResult<ServerVeryBigGiftAttach> hotGiftAttach = new Gson().fromJson(json, giftType);
                        ServerVeryBigGiftAttach hotGiftAttachData = hotGiftAttach.getData();
                        hotGiftAttachData.setType(type);
                        hotGiftAttachData.setSubType(subType);
                        hotGiftAttachData.setFromUserId(fromUserId);
                        hotGiftAttachData.setToUserId(toUserId);
                            return hotGiftAttachData;
                    //小喇叭道具使用
                    case AttachSubType.SMALL_HORN:
                        // SMALL_HORN has its own class, separate from BIG_HORN and the other horn
                        // notices that use ServerAttach.
                        Type smallHornType = new TypeToken<AttachResult<ServerSmallHornAttach>>(){}.getType();
                        AttachResult<ServerSmallHornAttach> smallHornAttach = new Gson().fromJson(json, smallHornType);
                        ServerSmallHornAttach smallHornAttachData = smallHornAttach.getData();
                        smallHornAttachData.setType(type);
                        smallHornAttachData.setSubType(subType);
                        smallHornAttachData.setFromUserId(fromUserId);
                        smallHornAttachData.setToUserId(toUserId);
                        return smallHornAttachData;
                        //道具使用
                    case AttachSubType.PROP_USE:
                        // PROP_USE decodes into ServerPropAttach, with the same four values
                        // stamped as in the branches above.
                        Type propType = new TypeToken<AttachResult<ServerPropAttach>>(){}.getType();
                        AttachResult<ServerPropAttach> hotPropAttach = new Gson().fromJson(json, propType);
                        ServerPropAttach hotPropAttachData = hotPropAttach.getData();
                        hotPropAttachData.setType(type);
                        hotPropAttachData.setSubType(subType);
                        hotPropAttachData.setFromUserId(fromUserId);
                        hotPropAttachData.setToUserId(toUserId);
                        return hotPropAttachData;
                }
                break;
        }

        return null;
    }


}
