/*
 * Describes a message contact: user and assistant ids, an order code, a remark name and an
 * optional UserBean, passed between components as a Parcelable. The only constructor reads from a
 * Parcel and is protected, so instances come through CREATOR. Setters allow later edits, but the
 * assistant fields have only getters.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brimevex.http.bean.UserBean;

public class MessageUserBean implements Parcelable {

    private int ifFromUserl;
    private String assistantUserId;
    private String assistantUserCode;
    private String orderCode;
    private String remarkName;
    private String userId;
    private UserBean user;

    /**
     * The read order differs from the declaration order (ifFromUserl, orderCode, remarkName,
     * userId, the two assistant fields, then user), because it must mirror writeToParcel, not the
     * field list.
     */
    protected MessageUserBean(Parcel in) {
        ifFromUserl = in.readInt();
        orderCode = in.readString();
        remarkName = in.readString();
        userId = in.readString();
        assistantUserId = in.readString();
        assistantUserCode = in.readString();
        // UserBean's class loader is needed to rebuild the nested Parcelable; a user written as
        // null reads back as null.
        user = in.readParcelable(UserBean.class.getClassLoader());
    }

    public String getAssistantUserId() {
        return assistantUserId;
    }

    public String getAssistantUserCode() {
        return assistantUserCode;
    }

    public int getIfFromUserl() {
        return ifFromUserl;
    }

    public void setIfFromUserl(int ifFromUserl) {
        this.ifFromUserl = ifFromUserl;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * A new field must be added at the same position here and in the Parcel constructor, or every
     * later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ifFromUserl);
        dest.writeString(orderCode);
        dest.writeString(remarkName);
        dest.writeString(userId);
        dest.writeString(assistantUserId);
        dest.writeString(assistantUserCode);
        dest.writeParcelable(user, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MessageUserBean> CREATOR = new Creator<MessageUserBean>() {
        @Override
        public MessageUserBean createFromParcel(Parcel in) {
            return new MessageUserBean(in);
        }

        @Override
        public MessageUserBean[] newArray(int size) {
            return new MessageUserBean[size];
        }
    };


}
