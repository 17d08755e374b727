/*
 * Holds one fan group's counts, prices, names and anchor, and carries them between Android
 * components as a Parcelable. writeToParcel and the CREATOR walk the fields in the same fixed
 * order: six ints, seven strings, then the nested anchor UserBean. This keeps an instance rebuilt
 * from a parcel equal in value to the one written. The getters only read fields, and nothing in
 * the class changes them after the object is built.
 */
package com.brimevex.http.bean.fansgroup;

import android.os.Parcel;
import android.os.Parcelable;

import com.brimevex.http.bean.UserBean;

/**
 * 粉丝团的信息
 */
public class FansGroupBean implements Parcelable {
    private int topCount;//否0（是1否0）
    private int memberCount;//当前粉丝团的人数
    private int maxCount;//最大粉丝团人数
    private int joinMonthlyFee;//加入粉丝团月费（包月价格）
    private int joinForeverFee;//加入粉丝团永久价格
    private int nameChangeCount;//更名次数
    private String tid;//id，主键
    private String name;//粉丝团名字
    private String nameAbbr;//缩写，名字拼音的前缀
    private String descs;//备注
    private String anchorId;//主播id
    private String userCode;
    private String userName;
    private UserBean anchorInfo;

    /**
     * Only a stored value of exactly 1 counts as the top group; 0 and any other number give false.
     */
    public boolean isBestFansGroup() {
        return topCount == 1;
    }

    public int getCurrentMemberNum() {
        return memberCount;
    }

    public int getJoinPriceMonth() {
        return joinMonthlyFee;
    }

    public int getJoinPriceForever() {
        return joinForeverFee;
    }

    public String getId() {
        return tid;
    }

    public String getName() {
        return name;
    }

    public String getNotice() {
        return descs;
    }

    public String getAnchorId() {
        return anchorId;
    }
    public UserBean getAnchorInfo() {
        return anchorInfo;
    }

    public static final Creator<FansGroupBean> CREATOR = new Creator<FansGroupBean>() {
        @Override
        public FansGroupBean createFromParcel(Parcel in) {
            // Fields are assigned directly on a fresh instance, and the read order has to mirror
            // writeToParcel exactly; adding, removing or reordering a field on one side alone
            // shifts every later value into the wrong field.
            FansGroupBean bean = new FansGroupBean();
            bean.topCount = in.readInt();
            bean.memberCount = in.readInt();
            bean.maxCount = in.readInt();
            bean.joinMonthlyFee = in.readInt();
            bean.joinForeverFee = in.readInt();
            bean.nameChangeCount = in.readInt();

            bean.tid = in.readString();
            bean.name = in.readString();
            bean.nameAbbr = in.readString();
            bean.descs = in.readString();
            bean.anchorId = in.readString();

            bean.userCode = in.readString();
            bean.userName = in.readString();
            // The UserBean class loader lets the parcel find the nested type; a null anchor
            // written by writeParcelable comes back as null.
            bean.anchorInfo = in.readParcelable(UserBean.class.getClassLoader());
            return bean;
        }

        @Override
        public FansGroupBean[] newArray(int size) {
            return new FansGroupBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(topCount);
        dest.writeInt(memberCount);
        dest.writeInt(maxCount);
        dest.writeInt(joinMonthlyFee);
        dest.writeInt(joinForeverFee);
        dest.writeInt(nameChangeCount);

        dest.writeString(tid);
        dest.writeString(name);
        dest.writeString(nameAbbr);
        dest.writeString(descs);
        dest.writeString(anchorId);

        dest.writeString(userCode);
        dest.writeString(userName);
        dest.writeParcelable(anchorInfo,0);
    }
}
