/*
 * Bundles what a fan group's member page shows: the group itself, the viewer's permissions, the
 * latest group message, the member list and two role lists. It parcels them as one object. Every
 * field is final and set only by the Parcel constructor, which reads three nested Parcelables and
 * then three typed lists, in the order writeToParcel writes them. The nested RoleType describes
 * one role with its current and maximum member counts and a display text, and is parcelled the
 * same way.
 */
package com.brimevex.http.bean.fansgroup;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FansGroupMemberPage implements Parcelable {

    private final FansGroupBean fansGroup;
    private final FansGroupPermit fansPermit;
    private final FansGroupMsg fansMessageLatest;
    private final List<FansGroupMember> fansMembers;
    private final List<RoleType> fansMemberRoles;
    private final List<RoleType> fansRoleType;

    public FansGroupBean getFansGroupBean() {
        return fansGroup;
    }

    public FansGroupPermit getFansPermit() {
        return fansPermit;
    }

    /**
     * Without a permit object the viewer can edit nothing; otherwise permission to edit either the
     * notice or the group name is enough to return true.
     */
    public boolean hasEditPermit() {
        if (fansPermit == null) {
            return false;
        } else {
            return fansPermit.canEditNotice() || fansPermit.canEditGroupName();
        }
    }

    public FansGroupMsg getLastMsg() {
        return fansMessageLatest;
    }

    public List<FansGroupMember> getFansMemberList() {
        return fansMembers;
    }

    /**
     * Returns fansMemberRoles, while getRoleTypeList2 returns fansRoleType; both are RoleType
     * lists and come back null if a null list was parcelled.
     */
    public List<RoleType> getRoleTypeList1() {
        return fansMemberRoles;
    }

    public List<RoleType> getRoleTypeList2() {
        return fansRoleType;
    }

    protected FansGroupMemberPage(Parcel in) {
        // Each nested object is written with its class name, so a null field round-trips as null;
        // the lists use createTypedArrayList, which yields null when writeTypedList was given
        // null.
        fansGroup = in.readParcelable(FansGroupBean.class.getClassLoader());
        fansPermit = in.readParcelable(FansGroupPermit.class.getClassLoader());
        fansMessageLatest = in.readParcelable(FansGroupMsg.class.getClassLoader());
        fansMembers = in.createTypedArrayList(FansGroupMember.CREATOR);
        fansMemberRoles = in.createTypedArrayList(RoleType.CREATOR);
        fansRoleType = in.createTypedArrayList(RoleType.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(fansGroup, flags);
        dest.writeParcelable(fansPermit, flags);
        dest.writeParcelable(fansMessageLatest, flags);
        dest.writeTypedList(fansMembers);
        dest.writeTypedList(fansMemberRoles);
        dest.writeTypedList(fansRoleType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FansGroupMemberPage> CREATOR = new Creator<FansGroupMemberPage>() {
        @Override
        public FansGroupMemberPage createFromParcel(Parcel in) {
            return new FansGroupMemberPage(in);
        }

        @Override
        public FansGroupMemberPage[] newArray(int size) {
            return new FansGroupMemberPage[size];
        }
    };

    public static class RoleType implements Parcelable {

        private final int memberCount;
        private final int roleMaxCount;
        private final String roleType;
        private final String code;
        private final String value;

        /**
         * A role matches if either its roleType or its code equals the literal, so data that fills
         * only one of the two fields is still recognised.
         */
        public boolean isLiveAdmin() {
            return "admin_live".equals(roleType) || "admin_live".equals(code);
        }

        public boolean isSuperAdmin() {
            return "admin_super".equals(roleType) || "admin_super".equals(code);
        }

        public int getCurrentCount() {
            return memberCount;
        }

        public int getMaxCount() {
            return roleMaxCount;
        }

        public String getRoleDesc() {
            return value;
        }

        /**
         * Reads two ints and three strings in the same order writeToParcel below writes them.
         */
        protected RoleType(Parcel in) {
            memberCount = in.readInt();
            roleMaxCount = in.readInt();
            roleType = in.readString();
            code = in.readString();
            value = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(memberCount);
            dest.writeInt(roleMaxCount);
            dest.writeString(roleType);
            dest.writeString(code);
            dest.writeString(value);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RoleType> CREATOR = new Creator<RoleType>() {
            @Override
            public RoleType createFromParcel(Parcel in) {
                return new RoleType(in);
            }

            @Override
            public RoleType[] newArray(int size) {
                return new RoleType[size];
            }
        };
    }
}
