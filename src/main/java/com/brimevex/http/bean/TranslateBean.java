/*
 * Carries a user's phone and email, each in plain and masked form, their bind states and an
 * international code, between Android components as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the seven fields in the same order: the two bind ints first, then the
 * five strings. The only declared constructor reads from a Parcel, and the class offers getters
 * but no setters.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 身份证中转Bean，个人信息修改中的二级认证和更改登录手机、邮箱使用
 */

public class TranslateBean implements Parcelable {
    private String telepone; //手机号码（明码）
    private String hideTelepone; //手机号码（脱敏）
    private String email; //邮箱地址（明码）
    private String hideEmail; //邮箱地址（脱敏）
    private int teleponeBind; //手机绑定状态(1：已绑定，2：未绑定)
    private int emailBind; //邮箱绑定状态(1：已绑定，2：未绑定)
    private String internationalCode;//国际区号

    public int getTeleponeBind() {
        return teleponeBind;
    }
    public int getEmailBind() {
        return emailBind;
    }
    public String getTelepone() {
        return telepone;
    }
    public String getHideTelepone() {
        return hideTelepone;
    }
    public String getEmail() {
        return email;
    }
    public String getHideEmail() {
        return hideEmail;
    }
    public String getInternationalCode() {
        return internationalCode;
    }


    /**
     * Reads in the exact order writeToParcel writes; swapping any two string reads would, for
     * example, put the masked phone into telepone.
     */
    protected TranslateBean(Parcel in) {
        teleponeBind = in.readInt();
        emailBind = in.readInt();
        telepone = in.readString();
        hideTelepone = in.readString();
        email = in.readString();
        hideEmail = in.readString();
        internationalCode = in.readString();
    }

    /**
     * Parcelable needs this: createFromParcel rebuilds a bean through the Parcel constructor, and
     * newArray allocates typed arrays of the given size.
     */
    public static final Creator<TranslateBean> CREATOR = new Creator<TranslateBean>() {
        @Override
        public TranslateBean createFromParcel(Parcel in) {
            return new TranslateBean(in);
        }

        @Override
        public TranslateBean[] newArray(int size) {
            return new TranslateBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(teleponeBind);
        dest.writeInt(emailBind);
        dest.writeString(telepone);
        dest.writeString(hideTelepone);
        dest.writeString(email);
        dest.writeString(hideEmail);
        dest.writeString(internationalCode);
    }
}
