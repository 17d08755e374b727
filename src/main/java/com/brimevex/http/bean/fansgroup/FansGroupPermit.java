/*
 * Carries a viewer's permission flags for a fan group, plus group name and role type strings, as a
 * Parcelable. Each boolean is parcelled as an int: writeToParcel writes 1 or 0, and the CREATOR
 * treats only 1 as true. The seven flags and the two strings must keep the same order on both
 * sides.
 */
package com.brimevex.http.bean.fansgroup;

import android.os.Parcel;
import android.os.Parcelable;

public class FansGroupPermit implements Parcelable {
    private boolean grantRole, groupChange, groupChangeName, join, leave, roomHis,
            roomManage;
    private String groupName;
    private String roleType;

    public boolean canGrantRole() {
        return grantRole;
    }

    /**
     * The notice permission comes from the groupChange flag, which
     * FansGroupMemberPage.hasEditPermit also consults.
     */
    public boolean canEditNotice() {
        return groupChange;
    }

    public boolean canEditGroupName() {
        return groupChangeName;
    }

    /**
     * canManageReplay and isRoomManage both report the same roomManage flag.
     */
    public boolean canManageReplay() {
        return roomManage;
    }

    public boolean isRoomManage() {
        return roomManage;
    }

    public static final Creator<FansGroupPermit> CREATOR = new Creator<FansGroupPermit>() {
        @Override
        public FansGroupPermit createFromParcel(Parcel in) {
            FansGroupPermit bean = new FansGroupPermit();
            // Any int other than 1 is read as false.
            bean.grantRole = in.readInt() == 1;
            bean.groupChange = in.readInt() == 1;
            bean.groupChangeName = in.readInt() == 1;
            bean.join = in.readInt() == 1;
            bean.leave = in.readInt() == 1;
            bean.roomHis = in.readInt() == 1;
            bean.roomManage = in.readInt() == 1;
            bean.groupName = in.readString();
            bean.roleType = in.readString();
            return bean;
        }

        @Override
        public FansGroupPermit[] newArray(int size) {
            return new FansGroupPermit[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(grantRole ? 1 : 0);
        dest.writeInt(groupChange ? 1 : 0);
        dest.writeInt(groupChangeName ? 1 : 0);
        dest.writeInt(join ? 1 : 0);
        dest.writeInt(leave ? 1 : 0);
        dest.writeInt(roomHis ? 1 : 0);
        dest.writeInt(roomManage ? 1 : 0);
        dest.writeString(groupName);
        dest.writeString(roleType);
    }
}
