/*
 * In-app push and charge-success notices share this class; besides the fields Gson fills, callers
 * can also set the title, icon and auto-disappear flag.
 */
package com.brimevex.im.notice;

public class PushNotice extends BaseNotice {

    // 是否是自动定时消失类型:1表示自动消失
    private int ifAutoDisappear;
    // 绑定手机号:phoneBind
    private String bindType;

    /**
     * Stays 0 when the JSON lacks it, since Gson leaves primitive fields at their defaults.
     */
    private long expireTime;
    private String dataId;
    private String linkType;
    private String linkCode; // 用户id

    private String title;
    private String content;
    private String icon;

    private String hasOkBtn;

    @Override
    public String getType() {
        // Passes the copied type through only for APP_PUSH or PAY_SUCCESS; e.g. "CHARGE_SUCCESS"
        // stays, and anything else is reported as UNKNOWN.
        switch (type) {
            case NoticeType.APP_PUSH:
            case NoticeType.PAY_SUCCESS:
                return type;
            default :
                return NoticeType.UNKNOWN;
        }
    }

    public void setIfAutoDisappear(int ifAutoDisappear) {
        this.ifAutoDisappear = ifAutoDisappear;
    }

    /**
     * True only for the exact string "phoneBind"; null or any other value gives false.
     */
    public boolean isBind() {
        return "phoneBind".equals(bindType);
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getDataId() {
        return dataId;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkCode() {
        return linkCode;
    }

    public int getIfAutoDisappear() {
        return ifAutoDisappear;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String getSubType() {
        return NoticeSubType.UNKNOWN;
    }
}
