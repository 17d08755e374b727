/*
 * Holds the star home page data: the anchor, the viewer's rank text, the anchor's star and a list
 * of star entries. It is parcelled for passing between Android components. The constructor and
 * writeToParcel share one field order; the anchor is a nested parcelable, and the entries are a
 * typed list rebuilt through ConstellationList.CREATOR. Setters can replace the rank, star and
 * list, but not the anchor.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brimevex.http.bean.UserBean;

import java.util.List;

/**
 * 星球首页
 */

public class ConstellationHomeBean implements Parcelable {

    private UserBean anchor;
    private String myRank;
    private String anchorStar;
    private List<ConstellationList> list;

    /**
     * Read order mirrors writeToParcel exactly; a mismatch would shift later values into the wrong
     * fields.
     */
    protected ConstellationHomeBean(Parcel in) {
        anchor = in.readParcelable(UserBean.class.getClassLoader());
        myRank = in.readString();
        anchorStar = in.readString();
        list = in.createTypedArrayList(ConstellationList.CREATOR);
    }

    public static final Creator<ConstellationHomeBean> CREATOR = new Creator<ConstellationHomeBean>() {
        @Override
        public ConstellationHomeBean createFromParcel(Parcel in) {
            return new ConstellationHomeBean(in);
        }

        @Override
        public ConstellationHomeBean[] newArray(int size) {
            return new ConstellationHomeBean[size];
        }
    };

    public UserBean getAnchor() {
        return anchor;
    }

    public String getMyRank() {
        return myRank;
    }

    public void setMyRank(String myRank) {
        this.myRank = myRank;
    }

    public List<ConstellationList> getList() {
        return list;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show here
     * and in the next parcel write.
     */
    public void setList(List<ConstellationList> list) {
        this.list = list;
    }

    public String getAnchorStar() {
        return anchorStar;
    }

    public void setAnchorStar(String anchorStar) {
        this.anchorStar = anchorStar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(anchor, flags);
        dest.writeString(myRank);
        dest.writeString(anchorStar);
        dest.writeTypedList(list);
    }
}
