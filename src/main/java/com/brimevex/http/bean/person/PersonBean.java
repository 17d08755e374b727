/*
 * Holds a user's profile data and turns raw fields into display values. Counts over 10000 become
 * one-decimal "K" strings, and integer flags equal to 1 or string flags such as "1", "true" or
 * "LIVE_VIDEO" become booleans. Null lists become stored empty lists on first read. It is
 * Parcelable, so writeToParcel and CREATOR must write and read the same fields in the same order,
 * and the nested GuardBean follows the same rule for guard data. The open fans group list is never
 * parceled; it is rebuilt lazily from the joined groups.
 */
package com.brimevex.http.bean.person;

import android.os.Parcel;
import android.os.Parcelable;

import com.brimevex.http.bean.GarageCarBean;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.UserMedalBean;
import com.brimevex.http.bean.fansgroup.FansGroupPermit;
import com.brimevex.http.bean.fansgroup.FansGroupTotalData;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PersonBean implements Parcelable {

    private int currentTotalHot;   // 当日热度
    private int event_hi;   // 事件 hi 总数值
    private int event_like;   // 事件 like 总数值
    private int event_live;   // 事件 live 总数值
    private int event_guard;   // 事件 guard 总数值
    private int event_prop;    // 事件 prop 总数值
    /**
     * A status flag counts as on only when it is exactly 1; 0, the default or any other value
     * means off.
     */
    private int event_status_hi;   // 事件 hi 状态，为1表示启动否则关闭
    private int event_status_like;   // 事件 like 状态，为1表示启动否则关闭
    private int event_status_live;   // 事件 live 状态，为1表示启动否则关闭
    private int event_status_guard;   // 事件 guard 状态，为1表示启动否则关闭
    private int event_status_prop;    // 事件 prop 状态，为1表示启动否则关闭
    private int messageCoin;   // 私信收益金币
    private int fansNew;   // 有无新粉丝 1 表示有
    private int isAvLive;
    /**
     * The only field here with a setter, so it is the one value a caller can change after the bean
     * is filled.
     */
    private boolean isFansMember;  // 是否为粉丝会员
    private String anchorAuth; // 是否是主播 1为主播，其余不是
    private String anchorAuthMoney;   // 主播收费情况
    private String onlineState;   // 上下播状态
    private String hiddenData;
    private String roomId;   // 主播直播间id
    private String liveType;   // 直播间类型  LIVE_VIDEO 为视频直播间


    private PersonUserBean user;  // 用户关联信息
    private UserBean userInfo;    // 用户基础信息
    private GuardBean guard;   // 守护信息
    private FansGroupPermit fansPermit;   // 粉丝团权限
    private ArrayList<String> headImgs;   // 个人主页背景图列表
    private ArrayList<FansGroupTotalData> fansGroups; // 已加入的粉丝团列表
    /**
     * Derived cache filled by getOpenFansGroupList from fansGroups and left out of the parcel, so
     * after unparceling it starts null and is rebuilt on first read.
     */
    private ArrayList<FansGroupTotalData> openFansGroupList;  // 公开的粉丝团列表
    private ArrayList<UserMedalBean> selectMedals;
    private String garageShow;   //车库是否显示
    private ArrayList<GarageCarBean> garageCars;

    public void setFansMember(boolean fansMember) {
        isFansMember = fansMember;
    }

    /**
     * Values above 10000 are divided by 1000 through a scale of 3, then rounded half up to one
     * decimal. For example, 12345 becomes 12.345 and then "12.3K", and 12350 becomes "12.4K".
     * Exactly 10000 stays "10000", while 10001 becomes "10.0K".
     */
    public String getTotalHotCount() {
        if (currentTotalHot > 10000) {
            BigDecimal bigDecimal = BigDecimal.valueOf(currentTotalHot, 3);
            return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "K";
        } else {
            return String.valueOf(currentTotalHot);
        }
    }

    /**
     * Same K rule as getTotalHotCount, applied to the hi event total.
     */
    public String getEventHiCount() {
        if (event_hi > 10000) {
            BigDecimal bigDecimal = BigDecimal.valueOf(event_hi, 3);
            return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "K";
        } else {
            return String.valueOf(event_hi);
        }
    }

    /**
     * Same K rule, applied to the like event total.
     */
    public String getEventLikeCount() {
        if (event_like > 10000) {
            BigDecimal bigDecimal = BigDecimal.valueOf(event_like, 3);
            return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "K";
        } else {
            return String.valueOf(event_like);
        }
    }

    /**
     * Same K rule, applied to the live event total.
     */
    public String getEventLiveCount() {
        if (event_live > 10000) {
            BigDecimal bigDecimal = BigDecimal.valueOf(event_live, 3);
            return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "K";
        } else {
            return String.valueOf(event_live);
        }
    }

    /**
     * Same K rule, applied to the guard event total.
     */
    public String getEventGuardCount() {
        if (event_guard > 10000) {
            BigDecimal bigDecimal = BigDecimal.valueOf(event_guard, 3);
            return bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "K";
        } else {
            return String.valueOf(event_guard);
        }
    }

    public boolean hasEventHi() {
        return event_status_hi == 1;
    }

    public boolean hasEventLike() {
        return event_status_like == 1;
    }

    public boolean hasEventLive() {
        return event_status_live == 1;
    }

    public boolean hasEventGuard() {
        return event_status_guard == 1;
    }

    public boolean isFansMember() {
        return isFansMember;
    }

    /**
     * Compares with the string "1", so null or any other text, including "true", means not an
     * anchor.
     */
    public boolean isAnchor() {
        return "1".equals(anchorAuth);
    }

    public String getAnchorAuthMoney() {
        return anchorAuthMoney;
    }

    public String getOnlineState() {
        return onlineState;
    }

    public boolean hasNewFans() {
        return fansNew == 1;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Exact, case-sensitive match with LIVE_VIDEO; a null liveType gives false.
     */
    public boolean isVideo() {
        return "LIVE_VIDEO".equals(liveType);
    }

    /**
     * Only the exact lowercase string "true" shows the garage; null or "TRUE" give false.
     */
    public boolean isShowGarageCar() {
        return "true".equals(garageShow);
    }

    public PersonUserBean getPersonUserBean() {
        return user;
    }

    public UserBean getUserBean() {
        return userInfo;
    }

    /**
     * Returns the guarding user, or null when no guard data is present.
     */
    public UserBean getGuardUserBean() {
        return guard == null ? null : guard.getGuardUserBean();
    }

    public FansGroupPermit getFansPermit() {
        return fansPermit;
    }

    /**
     * Returns the field as stored, so unlike the other list getters this one can return null.
     */
    public ArrayList<String> getPersonBgList() {
        return headImgs;
    }

    /**
     * Replaces a null list with an empty one and keeps it in the field, so later calls return the
     * same instance and items added to it stay in this bean.
     */
    public List<UserMedalBean> getSelectMedalList() {
        if (selectMedals == null) {
            selectMedals = new ArrayList<UserMedalBean>(0);
        }
        return selectMedals;
    }

    /**
     * Relies on getFansGroupList never returning null, so a missing list counts as no joined
     * groups.
     */
    public boolean hasJoinFansGroup() {
        return getFansGroupList().size() > 0;
    }

    public ArrayList<FansGroupTotalData> getFansGroupList() {
        if (fansGroups == null) {
            fansGroups = new ArrayList<FansGroupTotalData>(0);
        }
        return fansGroups;
    }

    /**
     * Built once on the first call. getFansGroupList runs first so fansGroups is non-null before
     * the loop, and null entries and non-public groups are skipped. Because the result is cached,
     * groups added to fansGroups afterwards do not show up here.
     */
    public ArrayList<FansGroupTotalData> getOpenFansGroupList() {
        if (openFansGroupList == null) {
            openFansGroupList = new ArrayList<FansGroupTotalData>(getFansGroupList().size());
            for (FansGroupTotalData data : fansGroups) {
                if (data != null && data.isPublic()) {
                    openFansGroupList.add(data);
                }
            }
        }
        return openFansGroupList;
    }

    /**
     * A missing garage list counts as empty because getGarageCarList never returns null.
     */
    public boolean hasGarageCar() {
        return getGarageCarList().size() > 0;
    }

    public ArrayList<GarageCarBean> getGarageCarList() {
        if (garageCars == null) {
            garageCars = new ArrayList<GarageCarBean>(0);
        }
        return garageCars;
    }

    /**
     * CREATOR builds an empty instance through this constructor and then fills every field from
     * the parcel.
     */
    public PersonBean() {

    }

    /**
     * The write order here is the parcel format, because CREATOR reads in exactly this sequence.
     * Adding, removing or reordering a field must be done in both places, or every later value
     * lands in the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.currentTotalHot);
        dest.writeInt(this.event_hi);
        dest.writeInt(this.event_like);
        dest.writeInt(this.event_live);
        dest.writeInt(this.event_guard);
        dest.writeInt(this.event_prop);
        dest.writeInt(this.event_status_hi);
        dest.writeInt(this.event_status_like);
        dest.writeInt(this.event_status_live);
        dest.writeInt(this.event_status_guard);
        dest.writeInt(this.event_status_prop);
        dest.writeInt(this.messageCoin);
        dest.writeInt(this.fansNew);
        dest.writeInt(this.isAvLive);
        // The boolean goes out as one byte, 1 or 0, and comes back through readByte() != 0.
        dest.writeByte(this.isFansMember ? (byte) 1 : (byte) 0);
        dest.writeString(this.anchorAuth);
        dest.writeString(this.anchorAuthMoney);
        dest.writeString(this.onlineState);
        dest.writeString(this.hiddenData);
        dest.writeString(this.roomId);
        dest.writeString(this.liveType);
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.guard, flags);
        dest.writeParcelable(this.fansPermit, flags);
        dest.writeStringList(this.headImgs);
        // The lists are written straight from the fields, not through the getters, so a list that
        // was never read may still be null at this point.
        dest.writeTypedList(selectMedals);
        dest.writeTypedList(fansGroups);
        dest.writeString(garageShow);
        dest.writeTypedList(garageCars);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. Each nested parcelable is read
     * with its own class's loader so that its creator can be found.
     */
    public static final Creator<PersonBean> CREATOR = new Creator<PersonBean>() {
        @Override
        public PersonBean createFromParcel(Parcel source) {
            PersonBean target = new PersonBean();
            target.currentTotalHot = source.readInt();
            target.event_hi = source.readInt();
            target.event_like = source.readInt();
            target.event_live = source.readInt();
            target.event_guard = source.readInt();
            target.event_prop = source.readInt();
            target.event_status_hi = source.readInt();
            target.event_status_like = source.readInt();
            target.event_status_live = source.readInt();
            target.event_status_guard = source.readInt();
            target.event_status_prop = source.readInt();
            target.messageCoin = source.readInt();
            target.fansNew = source.readInt();
            target.isAvLive = source.readInt();
            target.isFansMember = source.readByte() != 0;
            target.anchorAuth = source.readString();
            target.anchorAuthMoney = source.readString();
            target.onlineState = source.readString();
            target.hiddenData = source.readString();
            target.roomId = source.readString();
            target.liveType = source.readString();
            target.user = source.readParcelable(PersonUserBean.class.getClassLoader());
            target.userInfo = source.readParcelable(UserBean.class.getClassLoader());
            target.guard = source.readParcelable(GuardBean.class.getClassLoader());
            target.fansPermit = source.readParcelable(FansGroupPermit.class.getClassLoader());
            target.headImgs = source.createStringArrayList();
            target.selectMedals = source.createTypedArrayList(UserMedalBean.CREATOR);
            target.fansGroups = source.createTypedArrayList(FansGroupTotalData.CREATOR);
            target.garageShow = source.readString();
            target.garageCars = source.createTypedArrayList(GarageCarBean.CREATOR);
            return target;
        }

        @Override
        public PersonBean[] newArray(int size) {
            return new PersonBean[size];
        }
    };

    /**
     * Guard data nested in a profile; only the guarding user is exposed, through getGuardUserBean.
     * PersonBean parcels it with writeParcelable, so its write order must stay in step with its
     * own CREATOR.
     */
    private static class GuardBean implements Parcelable {

        private int totalValue;    // 守护值
        private String totalValues;
        private String fromUserId;   // 守护者id
        private String toUserId;  // 被守护者id
        private UserBean fromUser;   // 守护者用户信息


        private UserBean getGuardUserBean() {
            return fromUser;
        }

        /**
         * Order must match createFromParcel below: one int, three strings, then the user.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.totalValue);
            dest.writeString(this.totalValues);
            dest.writeString(this.fromUserId);
            dest.writeString(this.toUserId);
            dest.writeParcelable(this.fromUser, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GuardBean> CREATOR = new Creator<GuardBean>() {
            @Override
            public GuardBean createFromParcel(Parcel source) {
                GuardBean target = new GuardBean();
                target.totalValue = source.readInt();
                target.totalValues = source.readString();
                target.fromUserId = source.readString();
                target.toUserId = source.readString();
                target.fromUser = source.readParcelable(UserBean.class.getClassLoader());
                return target;
            }

            @Override
            public GuardBean[] newArray(int size) {
                return new GuardBean[size];
            }
        };
    }

}
