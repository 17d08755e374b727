/*
 * One entry made of content text, a user and a creation-time string. It is parcelable so it can
 * sit inside TruthDareAnchorBean's typed list. Fields go to and from the Parcel in the order
 * content, user, createTime.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brimevex.http.bean.UserBean;

public class TruthDareAnchorTitlieListBean implements Parcelable {

    private String content;
    private UserBean user;
    private String createTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public static Creator<TruthDareAnchorTitlieListBean> getCREATOR() {
        return CREATOR;
    }

    protected TruthDareAnchorTitlieListBean(Parcel in) {//把使用writeToParcel(Parcel dest, int flags)写入的数据读取出来，读取的顺序也是从数据集合头部到尾部，所以这里的读取顺序要与前面一致
        content = in.readString();
        // writeParcelable records the class name, so reading needs a class loader that can find
        // UserBean. UserBean's own loader is passed here. A null user written on the other side
        // comes back as null.
        user = in.readParcelable(UserBean.class.getClassLoader());
        createTime = in.readString();
    }

    public static final Creator<TruthDareAnchorTitlieListBean> CREATOR = new Creator<TruthDareAnchorTitlieListBean>() {
        @Override
        public TruthDareAnchorTitlieListBean createFromParcel(Parcel in) {
            return new TruthDareAnchorTitlieListBean(in);
        }

        @Override
        public TruthDareAnchorTitlieListBean[] newArray(int size) {
            return new TruthDareAnchorTitlieListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        // The incoming flags are passed on, so the nested user is written under the same flags as
        // this entry.
        dest.writeParcelable(user,flags);
        dest.writeString(createTime);
    }

}
