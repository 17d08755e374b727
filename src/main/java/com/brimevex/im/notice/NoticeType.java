/*
 * Values of the envelope's type key that NoticeParser switches on; names can differ from values,
 * e.g. PULL_BLACK is "EVENT_NOTICE".
 */
package com.brimevex.im.notice;

/**
 * 全服通知的类型
 */
public interface NoticeType {
    /**
     * 用户信息变更；如更换礼物主皮肤，贵族升级/保级
     */
    String USER_NOTICE = "USER_NOTICE";

    /**
     * app内推送
     */
    String APP_PUSH = "APP_INNER_PUSH";

    /**
     * 拉黑提示消息
     */
    String PULL_BLACK = "EVENT_NOTICE";

    /**
     * 域名发生变化
     */
    String DOMAIN_URL_UPDATE = "DOMAIN_URL_UPDATE";

    /**
     * 充值成功
     */
    String PAY_SUCCESS = "CHARGE_SUCCESS";

    /**
     * 红包雨拍卖成功通知
     */
    String RAIN_AUCTION_SUCCESS = "RAIN_AUCTION_SUCCESS";

    /**
     * 开箱消息
     */
    String BOX = "BOX";

    /**
     * app已弃用域名列表更新
     */
    String ABANDON = "ABANDON";

    /**
     * Has no handling of its own; the parser returns null for it.
     */
    String UNKNOWN = "UNKNOWN";
}
