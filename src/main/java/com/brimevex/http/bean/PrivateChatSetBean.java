package com.brimevex.http.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 用户私信相关设置信息
 */
public class PrivateChatSetBean {
    private UserConfig userConfig;// 用户当前配置
    private String defaultMessage;// 系统默认文案
    private String privateMsgRuleTips;// 私信规则说明
    private List<Integer> defaultCoin;// 默认推荐价格
    private int maxCoin;// 自定义 价格 最大值
    private int minCoin;// 自定义价格 最小值

    /**
     * Creates the config when missing, so the toggle works with no server config. It stores
     * "customReply" when on and "defaultReply" when off.
     */
    public void setAutoReplyOpen(boolean isOpen) {
        if (userConfig == null) userConfig = new UserConfig();
        userConfig.msgType = isOpen ? "customReply" : "defaultReply";
    }

    /**
     * 获取自定义回复 价格最小值
     *
     * @return 自定义私信价格最小值
     */
    public int getMinPrice() {
        return minCoin;
    }

    /**
     * 获取自定义回复 价格最大值
     *
     * @return 自定义私信价格最大值
     */
    public int getMaxPrice() {
        return maxCoin;
    }

    /**
     * 获取系统默认文案
     *
     * @return 系统默认私信内容
     */
    public String getDefaultReply() {
        return defaultMessage;
    }

    /**
     * 获取自定义文案填写规则说明
     *
     * @return 规则说明字符串
     */
    public String getRuleTips() {
        return privateMsgRuleTips;
    }

    /**
     * 获取推荐价格 通过下标拿数据
     *
     * @param index 下标
     * @return 相应位置推荐价格，下标越界时为0
     */
    public int getRecommendPrice(int index) {
        // An out-of-range index gives 0. For example, index 3 in a list of three prices returns 0.
        if (defaultCoin != null && index >= 0 && index < defaultCoin.size()){
            return defaultCoin.get(index);
        }
        return 0;
    }

    /**
     * 用户当前开开关是否为已打开自定义回复
     *
     * @return true 为打开自定义回复 false 为关闭
     */
    public boolean isAutoReplyOpen() {
        // This is the same test as isSelectCustom. A missing config counts as closed.
        return userConfig != null && "customReply".equals(userConfig.msgType);
    }

    /**
     * 服务端设置中 用户是否有自定义回复内容
     *
     * @return true 有自定义回复内容 false 自定义回复文本为空
     */
    public boolean hasReplyMsg() {
        return userConfig != null && !TextUtils.isEmpty(userConfig.msg);
    }

    /**
     * 选中的回复内容
     *
     * @return 需自动回复的文案
     */
    public String getReplyMsg() {
        // With no config this returns "", even when a system default message is present.
        if (userConfig == null) return "";

        if (isSelectCustom()) {
            return userConfig.msg;
        } else {
            return getDefaultReply();
        }
    }

    /**
     * 获取用户自定义回复设置
     *
     * @return true 选中的是自定义回复，false 选中为官方文案
     */
    public boolean isSelectCustom() {
        return userConfig != null && "customReply".equals(userConfig.msgType);
    }

    public String getCurrentPrice() {
        if (userConfig == null) return "";
        // Null is replaced by "" and stored, so callers always get a non-null string when a config
        // exists.
        if (userConfig.messageCoin == null) userConfig.messageCoin = "";
        return userConfig.messageCoin;
    }

    /**
     * 当前用户设置选项
     */
    private static class UserConfig {
        private String msgType;//customReply 自定义回复/defaultReply默认回复
        private String msg; //自定义回复消息
        private String messageCoin; //自定义回复消息价格
    }


}
