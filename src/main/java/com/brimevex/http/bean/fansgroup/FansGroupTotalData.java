/*
 * Combines a viewer's relation to a fan group, their joined flag, its privacy flag and their role,
 * with the group and two member records, and parcels them. Flags are stored as ints compared
 * against 1 or 0, and role checks compare roleType to fixed literals. writeToParcel writes two
 * ints, two strings and three nested Parcelables, and the CREATOR reads them back in that order.
 */
package com.brimevex.http.bean.fansgroup;

import android.os.Parcel;
import android.os.Parcelable;

public class FansGroupTotalData implements Parcelable {

    private int ifSelf;//是否加入粉丝团
    private int ifPrivate;//是否是私密（否0、是1）
    private String roleType;//角色类型
    private String roleTypeName;//角色类型名称
    private FansGroupBean fansGroup;//粉丝团信息
    private FansGroupMember fansMember;//成员信息
    private FansGroupMember fansMemberMy;//我的用户信息

    /**
     * Stores the flag as 1 or 0, the encoding isPrivate and isPublic compare against.
     */
    public void setIsPrivate(boolean isPrivate){
        this.ifPrivate = isPrivate ? 1 : 0;
    }
    /**
     * isPrivate needs exactly 1 and isPublic needs exactly 0, so any other stored value makes both
     * return false.
     */
    public boolean isPrivate(){
        return ifPrivate == 1;
    }
    public boolean isPublic(){
        return ifPrivate == 0;
    }
    /**
     * Only a stored value of exactly 1 means the viewer has joined.
     */
    public boolean isSelf(){ return ifSelf == 1; }

    public boolean isLiveAdmin() {
        return "admin_live".equals(roleType);
    }

    public boolean isSuperAdmin() {
        return "admin_super".equals(roleType);
    }

    /**
     * True for either admin role; a null or any other roleType gives false.
     */
    public boolean isFansAdmin() {
        return isLiveAdmin() || isSuperAdmin();
    }

    public FansGroupBean getFansGroupData(){
        return fansGroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ifSelf);
        dest.writeInt(ifPrivate);
        dest.writeString(roleType);
        dest.writeString(roleTypeName);
        dest.writeParcelable(fansGroup,flags);
        dest.writeParcelable(fansMember,flags);
        dest.writeParcelable(fansMemberMy,flags);
    }

    public static final Creator<FansGroupTotalData> CREATOR = new Creator<FansGroupTotalData>() {
        @Override
        public FansGroupTotalData createFromParcel(Parcel in) {
            // Read order must match writeToParcel: two ints and two strings, then the group, member
            // and own-member objects, each possibly null.
            FansGroupTotalData bean = new FansGroupTotalData();
            bean.ifSelf = in.readInt();
            bean.ifPrivate = in.readInt();
            bean.roleType = in.readString();
            bean.roleTypeName = in.readString();
            bean.fansGroup = in.readParcelable(FansGroupBean.class.getClassLoader());
            bean.fansMember = in.readParcelable(FansGroupMember.class.getClassLoader());
            bean.fansMemberMy = in.readParcelable(FansGroupMember.class.getClassLoader());
            return bean;
        }

        @Override
        public FansGroupTotalData[] newArray(int size) {
            return new FansGroupTotalData[size];
        }
    };
}
