/*
 * User-change notice for noble, VIP and gift-skin updates; its getters expose the data fields, and
 * getSubType narrows the copied subType to known values.
 */
package com.brimevex.im.notice;

import android.text.TextUtils;

public class UserChangeNotice extends BaseNotice {
    private String content; // 文字内容
    private String anchorId; // 接受者ID
    private String expire; // 到期时间
    private String name; // 贵族名称
    private String icon; // 图标
    private int giftAddition;
    private String giftSkin; // 皮肤图片地址

    public String getContent() {
        return content;
    }

    public String getExpire() {
        return expire;
    }


    @Override
    public String getType() {
        return NoticeType.USER_NOTICE;
    }

    @Override
    public String getSubType() {
        // Whitelists subType: "SHEN_HAO_UP" comes back as it is, and an unlisted value becomes
        // UNKNOWN.
        switch (subType) {
            case NoticeSubType.NOBLE_CHANGE:
            case NoticeSubType.NOBLE_KEEP:
            case NoticeSubType.VIP_CHANGE:
                return subType;
            case NoticeSubType.GIFT_SKIN_CHANGE:
                return NoticeSubType.GIFT_SKIN_CHANGE;
            default:
                return NoticeSubType.UNKNOWN;
        }
    }

    public int getGiftAddition() {
        return giftAddition;
    }

    public String getGiftSkin() {
        return giftSkin;
    }

    public String getAnchorId() {
        return anchorId;
    }


    public String getIconCode() {
        // An empty or null icon is replaced by "NONE" and written back, so the field itself
        // changes on the first call.
        if (TextUtils.isEmpty(icon)){
            icon = "NONE";
        }
        return icon;
    }

    public String getNobleName(){
        return name;
    }

}
