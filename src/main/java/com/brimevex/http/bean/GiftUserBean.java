/*
 * Carries one user's rank, coins, identity and badge data, and can be passed between Android
 * components as a Parcelable. Display helpers apply rules: a masked user's name is replaced by one
 * the caller supplies, the avatar skin is returned only while its expiry time lies in the future,
 * and the noble and attention flags are read from string codes.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brimevex.framework.util.LogUtil;

public class GiftUserBean implements Parcelable {
    private int rank;
    private int coins;
    private int mysteryMen;// 蒙面身份鉴定
    private String userId;
    private String userName;
    private String headPicture;
    private String vipType;
    private String shenHaoType;
    private String isAttention; //1
    private String avatarSkin;
    /**
     * The expiry is held as text holding epoch milliseconds, which is compared against
     * System.currentTimeMillis().
     */
    private String avatarSkinExpireDate;


    /**
     * Returns "" instead of an expired or unparseable skin, so callers need no expiry check of
     * their own.
     */
    public String getAvatarSkin() {
        return isHanAvatarSkin() ? avatarSkin : "";
    }

    // 判断当前皮肤头像是否有效
    public boolean isHanAvatarSkin() {
        // A null or non-numeric expiry makes Long.valueOf throw; the catch logs it and reports no
        // valid skin. Example: expiry = now + 60000 gives 60000 > 0, so true; expiry = now gives
        // 0, so false.
        try {
            long skinDate = Long.valueOf(avatarSkinExpireDate) - System.currentTimeMillis();
            return skinDate > 0;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("皮肤头像有效时间转换格式错误：" + avatarSkinExpireDate);
            return false;
        }
    }

    /**
     * Stores the flag as "1" or "0", the same codes that hasAttention reads back.
     */
    public void setHasAttention(boolean isAttend) {
        this.isAttention = isAttend ? "1" : "0";
    }

    public int getCoins() {
        return coins;
    }

    public boolean isMysteryMen() { // 是否是蒙面侠
        return mysteryMen > 0;
    }

    /**
     * A mysteryMen value above 0 marks a masked user; in that case the given mysteryName is
     * returned instead of the real name.
     */
    public String getUsername(String mysteryName) {
        return !isMysteryMen() ? userName : mysteryName;
    }

    public String getUserId() {
        return userId;
    }

    public String getHeadURL() {
        return headPicture;
    }

    public String getVIPCode() {
        return vipType;
    }

    /**
     * Both the literal "NONE" and a null or empty shenHaoType mean not noble.
     */
    public boolean isNoble() {
        if ("NONE".equals(shenHaoType)) return false;
        return !TextUtils.isEmpty(shenHaoType);
    }

    public String getNobleCode() {
        return shenHaoType;
    }

    public boolean hasAttention() {
        return "1".equals(isAttention);
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them: three ints, then eight strings.
     * Changing one side without the other shifts every later field.
     */
    protected GiftUserBean(Parcel in) {
        rank = in.readInt();
        coins = in.readInt();
        mysteryMen = in.readInt();
        userId = in.readString();
        userName = in.readString();
        headPicture = in.readString();
        vipType = in.readString();
        shenHaoType = in.readString();
        isAttention = in.readString();
        avatarSkin = in.readString();
        avatarSkinExpireDate = in.readString();

    }

    public static final Creator<GiftUserBean> CREATOR = new Creator<GiftUserBean>() {
        @Override
        public GiftUserBean createFromParcel(Parcel in) {
            return new GiftUserBean(in);
        }

        @Override
        public GiftUserBean[] newArray(int size) {
            return new GiftUserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rank);
        dest.writeInt(coins);
        dest.writeInt(mysteryMen);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(headPicture);
        dest.writeString(vipType);
        dest.writeString(shenHaoType);
        dest.writeString(isAttention);
        dest.writeString(avatarSkin);
        dest.writeString(avatarSkinExpireDate);
    }
}
