/*
 * Holds one page of contacts with a no-more-data flag and the last add time. The contact list is
 * deduplicated by user id each time it is read. The parcel carries only the flag and the
 * timestamp.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ContactBean implements Parcelable {

    private int isNoMoreData;
    private long lastAddTime; // 最后添加时间
    private List<ContactList> list;

    /**
     * Reads the two values writeToParcel writes, in the same order; list stays null here, and
     * getList turns that into an empty list.
     */
    protected ContactBean(Parcel in) {
        isNoMoreData = in.readInt();
        lastAddTime = in.readLong();
    }

    public static final Creator<ContactBean> CREATOR = new Creator<ContactBean>() {
        @Override
        public ContactBean createFromParcel(Parcel in) {
            return new ContactBean(in);
        }

        @Override
        public ContactBean[] newArray(int size) {
            return new ContactBean[size];
        }
    };

    public int getIsNoMoreData() {
        return isNoMoreData;
    }

    public void setIsNoMoreData(int isNoMoreData) {
        this.isNoMoreData = isNoMoreData;
    }

    public long getLastAddTime() {
        return lastAddTime;
    }

    public void setLastAddTime(long lastAddTime) {
        this.lastAddTime = lastAddTime;
    }

    /**
     * Builds a new list on every call, so edits to the returned list do not reach the stored one,
     * and each call makes a full pass.
     */
    public List<ContactList> getList() {
        return rMList(list);
    }

    // 按用户 ID 去重，保留首次出现的联系人
    private ArrayList rMList(List<ContactList> list) {
        // HashSet.add returns false for an id already seen, which drops later duplicates; for
        // example, users a, b, a give a, b.
        Set set = new HashSet<>();
        ArrayList list2 = new ArrayList();
        // A null stored list yields an empty result rather than null.
        if (list != null) {
            for (ContactList categoryLiveBean : list) {
                // Needs each entry to have a user, or getUser().getUserId() throws; entries whose
                // id is null keep only the first, since a HashSet holds a single null.
                if (set.add(categoryLiveBean.getUser().getUserId())) {
                    list2.add(categoryLiveBean);
                }
            }
        }
        return list2;
    }

    public void setList(List<ContactList> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isNoMoreData);
        dest.writeLong(lastAddTime);
    }
}
