/*
 * Full user profile built on UserBaseBean: adds verification, signing, level, avatar, live and
 * hidden status, noble rank, user type, special number, language, avatar frame, titles and account
 * state, and answers display questions from these codes. Instances come from the no-arg
 * constructor, from a PersonUserBean copy, or from a Parcel, where base fields are read first and
 * then this class's fields in writeToParcel order. Some getters change state: isNoble and
 * getNobleCode store "NONE" for an empty rank, getTitleList stores an empty list and getUserCode
 * caches its markup, and these stored values then go into the parcel.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brimevex.framework.util.LogUtil;
import com.brimevex.http.bean.person.PersonUserBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有有关个人信息的集合类
 */

public class UserBean extends UserBaseBean {

    private int isAuth; //是否已实名认证 1：已认证
    private String signFlg; //是否签约 1：签约 非1：非签约
    private int showSign; //是否显示签约标志 1：显示，2：不显示
    private int grade; //等级
    private int hasAvLive; //是否直播中 1：是，0：否
    private int mysteryMen; //是否隐身 1：隐身，0：正常
    private String avatar; //用户头像
    private String headPicture; //用户头像path
    private String userNameHtml; //个人昵称(html 带标签)
    private String userLevel; //级别
    private String userCodeHtml; //个人号(html 带标签)
    private String shenHaoType;  //贵族等级NONE 无 JUNIOR初级
    private String originShenHaoType; //原贵族的等级
    private String usertype; //1:普通会员 2：vip会员 3：管理员
    private String originVipType;  //VIP原类型
    private String niceIdType; //靓号标识 none或空 则没有
    private String niceIdIcon; //靓号图片  没有标识会返回空
    private String country; //语言标识
    private String countryIcon; //语言图片
    private String avatarSkin; //头像框图片
    private String avatarSkinExpireDate; //头像框图片过期时间戳
    private List<UserTitleBean> titles; //个人称号
    private String usableFlg; //状态  1 正常, 2 注销

    /**
     * The level is kept as a string, so 12 is stored as "12" and turned back into an int by
     * getUserLevel.
     */
    public void setUserLevel(int userLevel) {
        this.userLevel = String.valueOf(userLevel);
    }

    /**
     * 设置是否认证
     * @param hasVerify 是否已认证
     */
    public void setHasVerify(boolean hasVerify) {
        // Stores 1 or 0, which hasVerify compares against 1.
        isAuth = hasVerify ? 1 : 0;
    }

    @Override
    public boolean hasVerify() {
        return isAuth == 1;
    }

    @Override
    public boolean isSignAnchor() {
        // Both conditions must hold: signFlg "1" with showSign 2 still returns false.
        return "1".equals(signFlg) && showSign == 1;
    }

    @Override
    public int getUserLevel() {
        // Null or empty gives 0; a non-numeric string makes Integer.parseInt throw
        // NumberFormatException.
        if (TextUtils.isEmpty(userLevel)) {
            return 0;
        }
        return Integer.parseInt(userLevel);
    }

    @Override
    public String getAvatarUrl() {
        // Falls back to headPicture only when avatar is null and headPicture is not; both null
        // gives null, and an empty avatar is returned as is.
        return avatar == null && headPicture != null ? headPicture : avatar;
    }

    public int getGrade() {
        return grade;
    }

    /**
     * 判断是否正在直播
     * @return true：正在直播
     */
    public boolean isLiving() {
        return hasAvLive == 1;
    }

    public boolean isMysteryMen() {
        // Any positive value counts as hidden, not just 1.
        return mysteryMen > 0;
    }

    public String getUsername(String strMysteryMenNickname) {
        // Hidden users get the caller's placeholder name in place of their real one.
        return isMysteryMen() ? strMysteryMenNickname : userName;
    }

    /**
     * 是否已注销
     * @return 是否注销。注销返回true
     */
    public boolean hasLogOff() {
        // Only the string "2" means the account is closed; null or any other value counts as
        // active.
        return "2".equals(usableFlg);
    }

    public boolean isNoble() {
        // An empty rank is replaced with "NONE" in the field itself before comparing, so after
        // this call the field is no longer empty.
        if (TextUtils.isEmpty(shenHaoType)) {
            shenHaoType =  "NONE";
        }
        return !"NONE".equals(shenHaoType);
    }

    /**
     *
     * @return 返回 "NONE" 表示没有贵族等级
     */
    public String getNobleCode() {
        // Same normalisation as isNoble, so callers receive "NONE" rather than null or an empty
        // string.
        if (TextUtils.isEmpty(shenHaoType)) {
            shenHaoType = "NONE";
        }
        return shenHaoType;
    }

    /**
     * 是否是 管理员
     * @return true 是管理员
     */
    public boolean isAdministrators() {
        return "3".equals(usertype);
    }

    public boolean hasNiceNumber() {
        // Null, empty or lowercase "none" mean no special number; "NONE" in capitals would count
        // as having one.
        if (TextUtils.isEmpty(niceIdType)) {
            return false;
        }
        return !"none".equals(niceIdType);
    }

    public String getNiceIdType() {
        return niceIdType;
    }

    public String getNiceIdIcon() {
        return niceIdIcon;
    }

    public boolean isChina() {
        // Exact match on the "zh-CN" tag; another Chinese tag such as "zh-TW" returns false.
        return "zh-CN".equals(country);
    }

    public String getCountry() {
        return country;
    }

    public String getCountryIcon() {
        return countryIcon;
    }

    /**
     * Returns the frame image only while its expiry, read as epoch milliseconds, is later than
     * now. A null or non-numeric expiry is logged and becomes 0, so the result is "", and an
     * expiry 1000 ms in the past also gives "".
     */
    public String getAvatarSkinUrl() {
        long skinExpireTimestamp;
        try {
            skinExpireTimestamp = Long.parseLong(avatarSkinExpireDate);
        } catch (Exception e) {
            skinExpireTimestamp = 0;
            LogUtil.e("皮肤头像有效时间转换格式错误：" + avatarSkinExpireDate);
        }
        if (skinExpireTimestamp > System.currentTimeMillis()) {
            return avatarSkin;
        } else {
            return "";
        }
    }

    public boolean hasTitle() {
        return getTitleList().size() > 0;
    }

    public List<UserTitleBean> getTitleList() {
        // Creates and stores an empty list on first use, so hasTitle and callers never see null
        // and later calls return the same list.
        if (titles == null) {
            titles = new ArrayList<>(0);
        }
        return titles;
    }

    /**
     * 获取用户号，html转码
     * @param strColorStart   颜色码
     * @return 返回富文本
     */
    public String getUserCode(String strColorStart) {
        // Built once: each <em> and </em> in userCode becomes a font tag with the given colour and
        // its closing tag, and the result is kept in userCodeHtml and returned on later calls
        // without using strColorStart again. For example, "12<em>3</em>" with "#f00" gives 12<font
        // color="#f00">3</font>; a null userCode is stored as "(null)".
        if (userCodeHtml == null) {
            if (userCode == null) {
                userCodeHtml = "(null)";
            } else {
                userCodeHtml = userCode.replace("<em>", "<font color=\"" + strColorStart + "\">");
                userCodeHtml = userCodeHtml.replace("</em>", "</font>");
            }
        }
        return userCodeHtml;
    }

    public UserBean() {}

    /**
     * A null source leaves every field at its default. Otherwise the base fields are copied
     * directly, and isAuth, signFlg, userLevel and avatar are derived from the source's methods;
     * the remaining fields keep their defaults.
     */
    public UserBean(PersonUserBean personUserBean) {
        if (personUserBean == null) {
            return;
        }
        this.userId = personUserBean.userId;
        this.userCode = personUserBean.userCode;
        this.userName = personUserBean.userName;
        this.sex = personUserBean.sex;
        this.tendency = personUserBean.tendency;
        this.cityName = personUserBean.cityName;
        this.autograph = personUserBean.autograph;
        this.constellation = personUserBean.constellation;
        this.vipType = personUserBean.vipType;
        this.vipExpire = personUserBean.vipExpire;
        this.isAuth = personUserBean.hasVerify() ? 1 : 0;
        this.signFlg = personUserBean.isSignAnchor() ? "1" : "0";
        this.userLevel = String.valueOf(personUserBean.getUserLevel());
        this.avatar = personUserBean.getAvatarUrl();
    }

    /**
     * Must read exactly as writeToParcel writes: base strings through super, then isAuth, signFlg,
     * userLevel, avatar and the rest, with titles rebuilt through UserTitleBean.CREATOR.
     */
    protected UserBean(Parcel in) {
        super(in);
        isAuth = in.readInt();
        signFlg = in.readString();
        userLevel = in.readString();
        avatar = in.readString();
        grade = in.readInt();
        hasAvLive = in.readInt();
        mysteryMen = in.readInt();
        showSign = in.readInt();
        shenHaoType = in.readString();
        originShenHaoType = in.readString();
        usertype = in.readString();
        originVipType = in.readString();
        niceIdType = in.readString();
        niceIdIcon = in.readString();
        country = in.readString();
        countryIcon = in.readString();
        avatarSkin = in.readString();
        avatarSkinExpireDate = in.readString();
        titles = in.createTypedArrayList(UserTitleBean.CREATOR);
        usableFlg = in.readString();
        headPicture = in.readString();
        userCodeHtml = in.readString();
        userNameHtml = in.readString();
    }

    public static final Creator<UserBean> CREATOR = new Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel in) {
            return new UserBean(in);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int nFlag) {
        // Base fields go first so that the super(in) call in the Parcel constructor lines up;
        // titles go through writeTypedList, which matches createTypedArrayList on the read side.
        super.writeToParcel(dest, nFlag);
        dest.writeInt(isAuth);
        dest.writeString(signFlg);
        dest.writeString(userLevel);
        dest.writeString(avatar);
        dest.writeInt(grade);
        dest.writeInt(hasAvLive);
        dest.writeInt(mysteryMen);
        dest.writeInt(showSign);
        dest.writeString(shenHaoType);
        dest.writeString(originShenHaoType);
        dest.writeString(usertype);
        dest.writeString(originVipType);
        dest.writeString(niceIdType);
        dest.writeString(niceIdIcon);
        dest.writeString(country);
        dest.writeString(countryIcon);
        dest.writeString(avatarSkin);
        dest.writeString(avatarSkinExpireDate);
        dest.writeTypedList(titles);
        dest.writeString(usableFlg);
        dest.writeString(headPicture);
        dest.writeString(userCodeHtml);
        dest.writeString(userNameHtml);
    }
}
