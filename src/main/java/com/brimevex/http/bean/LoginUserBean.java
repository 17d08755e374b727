/*
 * Extends UserBaseBean with account fields: verification, signed-anchor flag, level, avatar,
 * contact details, user type and voice signature. refresh overwrites profile fields from a
 * PersonUserBean, converting its boolean and numeric values into this class's stored codes, and
 * the overridden getters turn those codes back. It is Parcelable and writes the base class fields
 * first.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brimevex.http.bean.person.PersonUserBean;

public class LoginUserBean extends UserBaseBean implements Parcelable{

    //    ‘1’，则表示用户为签约主播，为‘0’则表示非签约主播
    private String signFlg;
    private int isAuth;
    private String userLevel;
    private String headPicture; // 头像地址 全路径
    private int grade;//是否为会员
    private String internationalCode;
    private String telephone;
    private String email;
    private String usertype; //用户类型：0-游客、1-普通用户、2-老游客 3.管理员
    private String usableFlg; // 是否可用 判断是否为封号用户
    private String loginType;// 登录方式类型

    private String birthday; // 生日 注册资料使用
    private String infoVoice;// 语音签名
    private float infoVoiceDuration;// 语音时长

    private boolean ifVisitor;// 是否是游客

    public boolean isIfVisitor() {
        return ifVisitor;
    }

    /**
     * Copies the inherited profile fields directly, then maps typed values to stored codes:
     * verified becomes 1 or 0, signed anchor becomes "1" or "0", and the level becomes its decimal
     * text. grade, the contact fields, usertype, usableFlg, loginType and ifVisitor keep their
     * previous values.
     */
    public void refresh(PersonUserBean personUserBean) {
        userId = personUserBean.userId;
        userCode = personUserBean.userCode;
        userName = personUserBean.userName;
        sex = personUserBean.sex;
        tendency = personUserBean.tendency;
        cityName = personUserBean.cityName;
        autograph = personUserBean.autograph;
        constellation = personUserBean.constellation;
        vipType = personUserBean.vipType;
        vipExpire = personUserBean.vipExpire;

        isAuth = personUserBean.hasVerify() ? 1 : 0;
        signFlg = personUserBean.isSignAnchor() ? "1" : "0";
        userLevel = String.valueOf(personUserBean.getUserLevel());
        headPicture = personUserBean.getAvatarUrl();
        birthday = personUserBean.getBirthday();
        infoVoice = personUserBean.getVoicePath();
        infoVoiceDuration = personUserBean.getVoiceDuration();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    public void setHeadPicture(String headPicture) {
        this.headPicture = headPicture;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }



    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getLoginType() {
        return loginType;
    }


    @Override
    public boolean hasVerify() {
        return isAuth == 1;
    }

    @Override
    public boolean isSignAnchor() {
        return "1".equals(signFlg);
    }

    /**
     * Null or empty text reads as 0; any other non-numeric text makes Integer.parseInt throw
     * NumberFormatException. Example: refresh with level 7 stores "7", which parses back to 7.
     */
    @Override
    public int getUserLevel() {
        if (TextUtils.isEmpty(userLevel)) return 0;

        return Integer.parseInt(userLevel);
    }

    @Override
    public String getAvatarUrl() {
        return headPicture;
    }

    public int getGrade() {
        return grade;
    }

    /**
     * Either the ifVisitor flag or usertype "0" marks a visitor, so a true flag wins over any
     * usertype.
     */
    public boolean isVisitor() {
        return ifVisitor || "0".equals(usertype);
    }

    /**
     * Only an exact usertype of "3" counts; null gives false.
     */
    public boolean isAdministrators() {
        return "3".equals(usertype);
    }


    public String getInternationalCode() {
        return internationalCode;
    }

    public String getTelephone() {
        return telephone;
    }
    public LoginUserBean() {
        super();
    }

    /**
     * Calls super(in) first so the base class reads its fields before this class does. The
     * remaining reads must match writeToParcel in order and type, and ifVisitor is read as an int
     * where any nonzero value means true.
     */
    protected LoginUserBean(Parcel in) {
        super(in);
        isAuth = in.readInt();
        signFlg = in.readString();
        userLevel = in.readString();
        headPicture = in.readString();
        grade = in.readInt();
        internationalCode = in.readString();
        telephone = in.readString();
        email = in.readString();
        usertype = in.readString();
        usableFlg = in.readString();
        birthday = in.readString();
        infoVoice = in.readString();
        infoVoiceDuration = in.readFloat();
        loginType = in.readString();
        ifVisitor = in.readInt() != 0;

    }

    public static final Creator<LoginUserBean> CREATOR = new Creator<LoginUserBean>() {
        @Override
        public LoginUserBean createFromParcel(Parcel in) {
            return new LoginUserBean(in);
        }

        @Override
        public LoginUserBean[] newArray(int size) {
            return new LoginUserBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(isAuth);
        dest.writeString(signFlg);
        dest.writeString(userLevel);
        dest.writeString(headPicture);
        dest.writeInt(grade);
        dest.writeString(internationalCode);
        dest.writeString(telephone);
        dest.writeString(email);
        dest.writeString(usertype);
        dest.writeString(usableFlg);
        dest.writeString(birthday);
        dest.writeString(infoVoice);
        dest.writeFloat(infoVoiceDuration);
        dest.writeString(loginType);
        // The boolean goes through writeInt as 1 or 0, matching the int read in the Parcel
        // constructor.
        dest.writeInt(ifVisitor ? 1 : 0);

    }
}
