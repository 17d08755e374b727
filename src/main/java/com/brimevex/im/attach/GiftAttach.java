/*
 * Gift message model built from a gift and its sender: the constructor copies display strings, and
 * the user getters fall back to the kept UserBean when a copied string is empty. Flags derived
 * from popEffect, animationType and giftCode tell the view how to animate the gift.
 */
package com.brimevex.im.attach;

import android.text.TextUtils;

import com.brimevex.http.bean.GiftBean;
import com.brimevex.http.bean.UserBaseBean;
import com.brimevex.http.bean.UserBean;

public class GiftAttach extends BaseAttach {
    private String user_name;
    private String user_level;
    private String user_image;
    private String gift_id;
    private String gift_num;
    private String gift_name;
    private String gift_image;
    private String gift_popularity;
    private String animationType;
    private String svgaUrl;
    private int popEffect;//弹窗效果 0弹窗轮播 1滑动gif播放 2连送 3大特效(走svga)5送木棍（大特效）
    private int ifPrivate;

    public int getIfPrivate() {
        return ifPrivate;
    }

    /**
     * 是否可以显示到粉丝团公屏
     * 0恢复原来设置展示方式，1粉丝群可以看到，2粉丝群不可以看到
     */

    public boolean isFansVisible() {
        return ifPrivate != 2;
    }

    public int getPopEffect() {
        return popEffect;
    }

    private int giftCount;

    public int getGiftCount() {
        // An unset count (the int default 0) is reported as 1, so 0 gives 1 and 3 gives 3.
        return giftCount == 0 ? 1 : giftCount;
    }

    public boolean isShowGif() {
        return popEffect == 1;
    }


    public String getType() {
        return AttachType.GIFT;
    }

    private UserBean fromUser;

    public String getGift_image() {
        return gift_image;
    }

    public String getGiftSkin() {
        return giftSkin;
    }

    public int getGiftAddition() {
        return giftAddition;
    }

    private String giftSkin;
    private int giftAddition; //0没有  1麻薯 2仓鼠

    /**
     * Both bean and user are dereferenced directly and must be non-null; giftSkin and giftAddition
     * come from the gift bean.
     */
    public GiftAttach(GiftBean bean, UserBean user, int giftCount) {
        this.user_name = user.getUserName();
        this.user_level = String.valueOf(user.getUserLevel());
        this.user_image = user.getAvatarUrl();
        this.gift_id = bean.getGiftId();
        this.gift_num = "1";
        this.gift_name = bean.getGiftName();
        this.gift_image = bean.getImageUrl();
        this.gift_popularity = String.valueOf(bean.getGiftPopularity());
        this.animationType = bean.getAnimationType();
        this.svgaUrl = bean.getSvgaUrl();
        this.popEffect = bean.getPopEffect();
        this.fromUser = user;
        giftSkin = bean.getGiftSkin();
        giftAddition = bean.getGiftAddition();
    }

    public UserBean getFromUser() {
        return fromUser;
    }

    public String getUserId() {
        // Null when no sender is held; there is no empty-user fallback here, unlike getUser.
        return fromUser == null ? null : fromUser.getUserId();
    }

    public String getAvatarSkin() {
        return fromUser == null ? null : fromUser.getAvatarSkinUrl();
    }

    public String getUserName() {
        // The copied name wins unless it is null or empty; only then is the sender's current name
        // read.
        if (TextUtils.isEmpty(user_name) && fromUser != null) {
            return fromUser.getUserName();
        }
        return user_name;
    }

    public String getUserLevel() {
        if (TextUtils.isEmpty(user_level) && fromUser != null) {
            // The level int is turned into a string by concatenation, matching the String.valueOf
            // form the constructor stores.
            return fromUser.getUserLevel() + "";
        }
        return user_level;
    }

    public String getAvatarUrl() {
        if (TextUtils.isEmpty(user_image) && fromUser != null) {
            return fromUser.getAvatarUrl();
        }
        return user_image;
    }

    public String getGiftId() {
        return gift_id;
    }

    public String getGiftName() {
        return gift_name;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public boolean isSvgaType() {
        // Case-sensitive exact match; a null animationType gives false.
        return "svga".equals(animationType);
    }

    public UserBean getUser() {
        // Returns a new empty UserBean, not stored, when no sender is held, so callers need no
        // null check.
        return fromUser == null ? new UserBean() : fromUser;
    }

    private String giftCode;

    public boolean isKingGift() {
        // True only when giftCode is exactly "king"; null or empty gives false.
        return !TextUtils.isEmpty(giftCode) && TextUtils.equals("king", giftCode);
    }
}
