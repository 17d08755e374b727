/*
 * Collects the string values a custom IM message uses to pick its concrete attachment class.
 * AttachParser compares the four numeric ones it uses, "23" to "26", with the inner data type of
 * routine messages, and the uppercase ones with the top-level subType of new-style messages, by
 * exact, case-sensitive equality. As interface fields with literal values, all are implicitly
 * public static final compile-time constants, which lets them serve as switch case labels; two
 * constants with the same value in one switch would not compile.
 */
package com.brimevex.im.attach;

/**
 * 云信Im自定义消息subType
 */

public interface AttachSubType {

    //普通的消息
    public static final String UNKNOWN = "UNKNOWN";
    //点赞
    String PRAISE = "7";

    //关注
    String ATTENTION = "1";
    //进入直播间
    String ENTER_ROOM = "2";
    //退出直播间
    String LEAVE_OR_BACK = "11";
    //评论
    String COMMENT = "4";
    //收入变化
    String OVER = "5";
    //点赞
    String HOT_DATA = "6";
    //重连
    String RECONNECT = "10";
    //小礼物
    String BIG_GIFT = "8";


    //热度榜变化
    String HOT_RANKING_CHANGE = "25";


    //公告
    String NOTICE_CHANGE = "26";


    //直播结束
    String LIVE_OVER = "24";


    //禁言
    String SHUT_UP = "23";


    /**
     * The wire value differs from the constant name; AttachParser maps this value, KING_GIFT and
     * GIFT_FLOWER_BOX to ServerVeryBigGiftAttach.
     */
    String VERY_BIG_GIFT = "GIFT_HORN";

    String KING_GIFT = "GIFT_KING";

    String GIFT_FLOWER_BOX = "GIFT_FLOWER_BOX";

    //滚动和公屏
    //真心话小喇叭看到情况
    String TRUTH_HORN = "TRUTH";
    //骰子小喇叭
    String DARE_HORN = "DARE";
    //系统公告
    String SYSTEM_ANNOUNCE = "SYSTEM";
    //小喇叭
    String SMALL_HORN = "SMALL_HORN";
    //大喇叭
    String BIG_HORN = "BIG_HORN";
    /**
     * Not among the subtypes AttachParser accepts for chat, scrolled or warning messages, so such
     * a message parses to null there.
     */
    String INTO_NOTICE = "INTO_NOTICE";
    //财神驾到
    String TREASURE_HORN = "TREASURE_HORN";
    //领取大红包
    String BIG_RED_PACKET = "BIG_RED_PACKET";
    //萌新领取小红包
    String SMALL_RED_PACKET = "SMALL_RED_PACKET";
    //领取小红包
    String RECEIVE_RED_PACKET = "RED_RECEIVE";
    //真心话PK对话
    String TRUTH_CHAT = "TRUTH_CHAT";
    //骰子PK对话
    String DARE_CHAT = "DARE_CHAT";
    //守护开通
    String STAR_GUARD = "STAR_GUARD";
    //红包倒计时
    String RED_PACK_TIME = "RED_PACKET_TIME";
    //警告主播
    String WARNING_ANCHOR = "WARN_WORDING";
    //开通贵族
    String NOBLE_OPEN = "NOBLE_OPEN";
    //贵族升级
    String NOBLE_LEVEL_UP = "NOBLE_LEVEL_UP";
    //贵族续费
    String NOBLE_LEVEL_KEEP = "NOBLE_LEVEL_KEEP";

    //道具使用
    String PROP_USE = "PROP_USE";

    /**
     * PK
     */
    //请求主播连麦
    String PK_REQUEST_HONOR = "PK_REQUEST";
    //主播发起randomPK（所有观众）
    String PK_REQUEST_SELF = "PK_SELF_REQUEST";
    //主播发起userId的randomPK
    String PK_REQUEST_USER = "PK_USER_REQUEST";
    //主播从池子里发起randomPK
    String PK_REQUEST_POOL = "PK_POOL_REQUEST";
    // 主播接收randomPk
    String PK_ACCEPT_OPPONENT = "PK_OPPONENT_ACCEPT";
    //主播接收荣耀PK
    String PK_ACCEPT_MYSELF = "PK_SELF_ACCEPT";
    //对方拒接
    String PK_REFUSE_OPPONENT = "PK_OPPONENT_REFUSE";
    //自己拒接
    String PK_REFUSE_MYSELF = "PK_SELF_REFUSE";
    //非荣耀接受超时
    String PK_TIME_OUT_OPPONENT = "PK_OPPONENT_ACCEPT_TIME_OUT";
    //自己接受pk超时
    String PK_TIME_OUT_MYSELF = "PK_ACCEPT_TIME_OUT";
    //PK开始
    String PK_START = "PK_START";
    //荣耀签约
    String PK_HONOR_SIGN = "PK_SIGN";
    //荣耀匹配
    String PK_HONOR_MATCHING = "PK_MATCHING_START";
    //荣耀倒计时
    String PK_HONOR_COUNT_DOWN = "PK_COUNT_DOWN";
    //匹配失败
    String PK_MATCHING_FAIL = "PK_MATCHING_FAIL";
    //PK状态
    String PK_STATUS = "PK_STATUS";
    //pK结束
    String PK_CLOSE = "PK_CLOSE";
    //开始连麦
    String PK_CONNECT_START = "PK_CONNECT_START";
    //连麦开始自己的超时
    String PK_CONNECT_TIME_OUT_MYSELF = "PK_CONNECT_SLEF_TIMEOUT";
    //连麦开始对手的超时
    String PK_CONNECT_TIME_OUT_OPPONENT = "PK_CONNECT_OPPONENT_TIMEOUT";
    //惩罚开始
    String PK_PUNISH_START = "PK_PUNISH_START";
    //平分数值
    String PK_VALUE = "PK_VALUE";
    //对手断线
    String PK_OPPONENT_OFF_LINE = "PK_OPPONENT_OFF_LINE";
    //自己的断线时间过长
    String PK_MYSELF_OFF_LINE_2M = "PK_SELF_TIME_OUT_CLOSE";
    //对手的断线时间过长
    String PK_OPPONENT_OFF_LINE_2M = "PK_OPPONENT_TIME_OUT_CLOSE";
    //对手重连
    String PK_OPPONENT_ON_LINE = "PK_OPPONENT_RECONNECT";
    //关闭对手声音
    String PK_CLOSE_OPPONENT_VOICE = "PK_CLOSE_OPPONENT_VOICE";
    //打开对手声音
    String PK_OPEN_OPPONENT_VOICE = "PK_OPEN_OPPONENT_VOICE";
    //关闭自己声音
    String PK_CLOSE_MYSELF_VOICE = "PK_CLOSE_MY_VOICE";
    //打开自己声音
    String PK_OPEN_MYSELF_VOICE = "PK_OPEN_MY_VOICE";
    //-------------------------------------------------------//
    //红包雨
    String NAMING_RED_ROUND_INFO = "NAMING_RED_ROUND_INFO";
    /**
     * NAMING_RED_PACKET_RAIN messages take any subType, so this value and NAMING_RED_ROUND_INFO
     * both reach RedRoundInfoAttach, where the subType is stored on the result.
     */
    String RED_RAIN_RECIVE_INFO = "RED_RAIN_RECIVE_INFO";
    //直播间整改
    String LIVE_RECTIFIOATION = "LIVE_RECTIFIOATION";

    //活动消息
    String LUCKY_EGG = "LUCKY_EGG";
    /**
     * Together with LUCKY_EGG, the only ACTIVITY_PROGRESS subtypes AttachParser decodes: progress
     * goes to Server6YProgressAttach and the jackpot to Server6YWinAttach; any other activity
     * subtype gives null.
     */
    String LUCKY_EGG_JACKPOT = "LUCKY_EGG_JACKPOT";
}
