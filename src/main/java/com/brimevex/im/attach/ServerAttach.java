/*
 * Live room system message model on top of BaseServerAttach: it holds sender, receiver, coin,
 * gift, icon, link and warning fields, and getContent picks which text field to show by sub type.
 * The link getters turn hasLink, linkType, linkCode and linkId into navigation decisions.
 */
package com.brimevex.im.attach;

import android.text.TextUtils;

import com.brimevex.http.bean.UserBean;

import java.util.List;

/**
 * 直播间系统消息
 *
 */

public class ServerAttach extends BaseServerAttach {
    @Override
    public int getFansType() {
        // Always 0, so system messages carry no fan-group level.
        return 0;
    }

    /**
     * Nested icon value holding only a URL.
     */
    private static class IconData {
        private String url;
    }

    protected String name;
    private UserBean toUser;
    private UserBean fromUser;
    private int coin;
    private String giftSkin;
    private int giftAddition;
    private String roomId;
    private IconData icon;
    private IconData smallIcon;

    public List<String> giftCodeList() {
        return giftCodeList;
    }

    private List<String> giftCodeList;
    private String content;
    private int hasLink;//是否有连接 0否1是
    private String linkType;//链接类型 h5H5页面，app原生页面
    private String linkCode;//app链接类型：intoLiveRoom进房间，shooting随手拍，withGiftRank送礼榜单
    private String linkId;//H5链接/房号
    private int giftRank;
    private String treasureName;
    private String userName;
    private String title;
    private String starName;
    private long nowTime;

    @Override
    public String getContent() {
        // getSubType must be non-null, since a switch on a null String throws
        // NullPointerException. Noble sub types return name, STAR_GUARD returns starName, and any
        // other returns content.
        switch (getSubType()) {
            case "NOBLE_OPEN":
            case "NOBLE_LEVEL_UP":
            case "NOBLE_LEVEL_KEEP":
                return name;
            case "STAR_GUARD":
                return starName;
        }
        return content;
    }

    @Override
    public UserBean getFromUser() {
        return fromUser;
    }

    public String getGiftSkin() {
        return giftSkin;
    }

    public int getGiftAddition() {
        return giftAddition;
    }

    public boolean isNobleMsg() {
        // False when there is no sender.
        return fromUser != null && fromUser.isNoble();
    }

    public String getIconUrl() {
        // icon must be non-null here, unlike getSmallIconUrl, which returns an empty string when
        // its icon is missing.
        return icon.url;
    }

    public String getSmallIconUrl() {
        return smallIcon != null ? smallIcon.url : "";
    }

    /**
     * 是否有连接 0否1是
     *
     * @return
     */
    public boolean hasLink() {
        return hasLink == 1;
    }

    public boolean isH5Link() {
        return "h5".equals(linkType); // h5
    }

    public boolean isAPPLink() {
        return "app".equals(linkType); // app
    }

    public String getH5LinkUrl() {
        // A non-empty linkCode wins over linkId, e.g. an empty linkCode with linkId "123" gives
        // "123".
        return TextUtils.isEmpty(linkCode) ? linkId : linkCode; // 给的linkCode
    }

    public String getAppLinkType() {
        return linkCode; // 给的linkCode
    }

    public boolean isVideo() {
        // Only the intoLiveRoom link code counts as a room jump.
        return "intoLiveRoom".equals(linkCode);
    }

    public String getLinkId() {
        return linkId;
    }

    public UserBean getToUser() {
        return toUser;
    }

    /**
     * 接受者收到的金币
     *
     * @return
     */

    public int getReceiveCoin() {
        return coin;
    }

    /**
     * 画材名称等公共属性
     *
     * @return
     */

    public String getTreasureName() {
        return treasureName;
    }

    /**
     * 用户名称等公共属性
     *
     * @return
     */

    public String getUserName() {
        return userName;
    }

    public long getServerTime() {
        return nowTime;
    }

    /**
     * 警告标题
     *
     * @return
     */

    public String getWarningTitle() {
        return title;
    }
    /**
     * 警告 房间号 可跳转
     *
     * @return
     */
    public String getWarningRoomId() {
        return roomId;
    }
}
