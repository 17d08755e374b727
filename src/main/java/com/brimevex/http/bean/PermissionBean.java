/*
 * Holds a user's streaming-permission and verification state and turns the string authStatus and
 * the nullable auditStatus into yes/no checks for callers. All fields are read-only except
 * authTimeInfoVr, which has a setter. The class is Parcelable: writeToParcel and the Parcel
 * constructor must write and read the same fields in the same order. auditStatus travels behind a
 * presence byte, so a null value stays null after a round trip.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PermissionBean implements Parcelable{

    /**
     * Only the value 1 makes isHasTest true; any other number counts as false.
     */
    private int anchorTest;     //1：显示，0为其他
    private int chargePayCoin;      //费用
    private double chargePrice;     //费用
    private String anchorAuthMoney;        // 金额字符串
    private String chargeDesc;
    private String authStatus;      //认证状态
    private String btnDesc;
    private String defaultCountryCode;
    private String defaultCountryName;
    private String authTimeInfo;
    private String authRemark;
    private String authTimeInfoVr;
    private List<VrPermissionBean> transcodingLimits;
    /**
     * Boxed so that an absent value stays null instead of defaulting to 0, which would otherwise
     * read as pending review.
     */
    private Integer auditStatus; // 审核状态 0-待审核 -1-审核不通过

    private int tlAnchorAuthType;

    /**
     * 获取审核类型
     * @return 类型int值
     */
    public int getTlAnchorAuthType() {
        return tlAnchorAuthType;
    }

    public String getAuthRemark() {
        return authRemark;
    }

    public String getAuthTimeInfoVr() {
        return authTimeInfoVr;
    }

    public void setAuthTimeInfoVr(String authTimeInfoVr) {
        this.authTimeInfoVr = authTimeInfoVr;
    }

    public String getAuthTimeInfo() {
        return authTimeInfo;
    }

    public String getChargeDesc() {
        return chargeDesc;
    }

    public String getDefaultCountryCode() {
        return defaultCountryCode;
    }

    public String getDefaultCountryName() {
        return defaultCountryName;
    }

    public boolean isHasTest() {
        return anchorTest==1;
    }

    /**
     * 当前需要平台认证
     * @return true 需要认证 false 为其他
     */
    public boolean isNeedAdminAuth(){
        // Either of two status codes, "4" or "5", means admin verification is needed.
        return "4".equals(authStatus) ||
                "5".equals(authStatus);
    }

    /**
     * 是否需要绑定手机号
     * @return true 需要绑定手机号
     */
    public boolean isNeedBindPhone(){
        return "3".equals(authStatus);
    }

    /**
     * 是否可以开始直播
     * @return true 可以开播，false 不能开播
     */
    public boolean canReleaseLive(){
        return "2".equals(authStatus);
    }

    /**
     * 是否可以发布动态
     * @return true 具有发布动态权限 false 为其他状态 不可以发布动态
     */
    public boolean canReleaseDynamic(){
        // True for every authStatus except "0", including a null authStatus, because
        // "0".equals(null) is false.
        return ! "0".equals(authStatus);
    }

    /**
     * 申请是否处于待审核或审核未通过
     * @return true 待审核或审核未通过 false 为其他
     */
    public boolean underReview(){
        // The null check must come first; unboxing a null auditStatus in the comparisons would
        // throw NullPointerException.
        return auditStatus != null // 字段存在
                && (auditStatus == 0 // 待审核
                || auditStatus == -1); // 审核未通过
    }

    /**
     * 用户的主播申请任务是否审核未通过
     * @return true 为审核未通过  false 则反之
     */
    public boolean auditFailure(){
        return auditStatus != null
                && auditStatus == -1;
    }

    public int getChargePayCoin() {
        return chargePayCoin;
    }

    /**
     * 费用 小数金额
     * @return 小数金额
     */
    public double getChargePrice() {
        return chargePrice;
    }

    /**
     * 金额数据 字符串
     * @return String金额
     */
    public String getChargePriceStr(){
        return anchorAuthMoney;
    }

    /**
     * 当前按钮内容显示
     * @return 按钮显示文案
     */
    public String getBtnDesc() {
        return btnDesc;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor, which relies on the field order
     * used by writeToParcel.
     */
    public static final Creator<PermissionBean> CREATOR = new Creator<PermissionBean>() {
        @Override
        public PermissionBean createFromParcel(Parcel in) {
            return new PermissionBean(in);
        }

        @Override
        public PermissionBean[] newArray(int size) {
            return new PermissionBean[size];
        }
    };

    /**
     * The read order must match writeToParcel exactly: three ints, one double, six strings, the
     * optional auditStatus, then three strings. Changing one side without the other shifts every
     * later field.
     */
    protected PermissionBean(Parcel in) {
        anchorTest = in.readInt();
        chargePayCoin = in.readInt();
        tlAnchorAuthType = in.readInt();
        chargePrice = in.readDouble();
        anchorAuthMoney = in.readString();
        authStatus = in.readString();
        btnDesc = in.readString();
        chargeDesc = in.readString();
        authTimeInfo = in.readString();
        authTimeInfoVr = in.readString();
        // A 0 byte means auditStatus was null and no int follows; any other byte means an int
        // follows.
        if (in.readByte() == 0) {
            auditStatus = null;
        } else {
            auditStatus = in.readInt();
        }
        defaultCountryCode = in.readString();
        defaultCountryName = in.readString();
        authRemark = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(anchorTest);
        dest.writeInt(chargePayCoin);
        dest.writeInt(tlAnchorAuthType);
        dest.writeDouble(chargePrice);
        dest.writeString(anchorAuthMoney);
        dest.writeString(authStatus);
        dest.writeString(btnDesc);
        dest.writeString(chargeDesc);
        dest.writeString(authTimeInfo);
        dest.writeString(authTimeInfoVr);
        // Writes the presence byte that the constructor checks before it reads an int, so a null
        // auditStatus is never unboxed.
        if (auditStatus == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(auditStatus);
        }
        dest.writeString(defaultCountryCode);
        dest.writeString(defaultCountryName);
        dest.writeString(authRemark);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Plain code/name/value holder used as the element type of transcodingLimits; it is not
     * Parcelable.
     */
    public static class VrPermissionBean{
        private String code;
        private String name;
        private String value;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
