/*
 * Holds one room from a search result and adapts it to the RoomBaseBean accessors. Int flags of 1
 * or 0 become booleans, and counts above 10000 become one-decimal "K" strings. Watch and purchase
 * figures come from the nested RoomDetail and fall back to 0 when it is absent. For Parcelable,
 * writeToParcel calls the inherited writeData and then writes a fixed sequence of its own fields.
 * CREATOR calls readData and then reads the same sequence, so both sides must always change
 * together.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

/**
 * 文件描述：搜索 - 房间信息对象
 */
public class SearchRoomBean extends RoomBaseBean implements Parcelable {

    private String id;
    private String userCode;
    private String type;
    /**
     * Pin position; isTop treats any value above 0 as pinned, so 0 and negative values are not
     * pinned.
     */
    private int topIndex;
    private int payCoins;
    private String index;
    private int payCount;
    /**
     * Praise flag kept as an int: setHasPraise stores 1 or 0, and hasPraise accepts only exactly
     * 1.
     */
    private int ifFavou;
    private int ifPraise;
    /**
     * Backs both getCollectCount and setCollectCount.
     */
    private int favouCount;
    private String measureType;
    /**
     * Raw popularity figure; getPopularityCount turns it into display text.
     */
    private int roomPopularityCount;
    private String entityName;
    private UserBean userInfo;
    private List<String> labelsIcons;
    private List<String> highLights;
    private String qdPkgName;
    private int hotRank;
    private int version;
    /**
     * A value of 1 marks a PK room for isPKRoom; any other value reads as false.
     */
    private int isPk;
    private int redRank;
    private String tryUrl;
    private int praiseCount;
    private int isExistRed;
    private int roomUserCount;
    /**
     * Nested detail block that may be null; getLookCount, getBuyCount and getBuyCountStr then
     * report zero instead of failing.
     */
    private RoomDetail detailVo;
    private boolean found;
    private String formatCreateTime;
    private int commentCount;

    public String getMeasureType() {
        return measureType;
    }

    public String getQdPkgName() {
        return qdPkgName;
    }

    @Override
    public void setHasPraise(boolean hasPraise) {
        this.ifPraise = hasPraise ? 1 : 0;
    }

    @Override
    public void setHasCollect(boolean hasCollect) {
        this.ifFavou = hasCollect ? 1 : 0;
    }

    @Override
    public void setCommentCount(int count) {
        this.commentCount = count;
    }

    @Override
    public void setPraiseCount(int count) {
        this.praiseCount = count;
    }

    @Override
    public void setCollectCount(int count) {
        this.favouCount = count;
    }

    @Override
    public boolean hasPraise() {
        return this.ifPraise == 1;
    }

    @Override
    public boolean hasCollect() {
        return this.ifFavou == 1;
    }

    @Override
    public boolean isPKRoom() {
        return this.isPk == 1;
    }

    @Override
    public boolean isTop() {
        return this.topIndex > 0;
    }

    @Override
    public int getCommentCount() {
        return commentCount;
    }

    @Override
    public int getPraiseCount() {
        return praiseCount;
    }

    @Override
    public int getCollectCount() {
        return favouCount;
    }

    @Override
    public List<String> getLabelsIcons() {
        return labelsIcons;
    }

    @Override
    public String getPopularityCount() {
        // The test is strict, so exactly 10000 is still shown in full as "10000".
        if (roomPopularityCount > 10000) {
            // valueOf with scale 3 treats the int as thousandths, dividing by 1000 without
            // floating point. For example, 12345 becomes 12.345, rounds half-up to 12.3, and gives
            // "12.3K".
            String count = BigDecimal.valueOf(roomPopularityCount, 3).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
            return count + "K";
        } else {
            return String.valueOf(roomPopularityCount);
        }
    }

    @Override
    public boolean isExistRedPack() {
        return this.isExistRed == 1;
    }

    @Override
    public String getOnlineNum() {
        // Unlike popularity, the online count is never shortened to K.
        return String.valueOf(roomUserCount);
    }

    @Override
    public String getFormatCreateTime() {
        return formatCreateTime;
    }

    @Override
    public UserBean getAnchorUserData() {
        return userInfo;
    }


    public int getLookCount() {
        if (detailVo == null) {
            return 0;
        }
        return detailVo.totalWatchCount;
    }

    @Override
    public int getBuyCount() {
        return detailVo == null ? 0 : detailVo.payTimes;
    }

    @Override
    public String getBuyCountStr() {
        if (detailVo == null) {
            return "0";
        }
        // Same K formatting as getPopularityCount; for example, 25050 purchases become 25.050,
        // which rounds half-up to "25.1K".
        if (detailVo.payTimes > 10000) {
            String count = BigDecimal.valueOf(detailVo.payTimes, 3).setScale(1, BigDecimal.ROUND_HALF_UP).toString();
            return count + "K";
        } else {
            return String.valueOf(detailVo.payTimes);
        }
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Base class data goes first because createFromParcel calls readData before reading these
        // fields. Parcel reads are positional, so reordering, adding or removing a write here
        // without the matching read shifts every later value.
        writeData(out);
        out.writeInt(payCoins);
        out.writeInt(payCount);
        out.writeInt(commentCount);
        out.writeInt(praiseCount);
        out.writeInt(isExistRed);
        out.writeInt(roomUserCount);
        out.writeString(id);
        out.writeString(userCode);
        // Nested parcelables are written with their class so that readParcelable can rebuild them
        // with the given class loader.
        out.writeParcelable(userInfo, 0);
        out.writeParcelable(detailVo, 0);
        out.writeStringList(highLights);
    }

    public static final Creator<SearchRoomBean> CREATOR = new Creator<SearchRoomBean>() {

        @Override
        public SearchRoomBean createFromParcel(Parcel in) {
            // Creates an empty instance and fills its fields directly, in exactly the order
            // writeToParcel wrote them.
            SearchRoomBean data = new SearchRoomBean();
            readData(in, data);
            data.payCoins = in.readInt();
            data.payCount = in.readInt();
            data.commentCount = in.readInt();
            data.praiseCount = in.readInt();
            data.isExistRed = in.readInt();
            data.roomUserCount = in.readInt();
            data.id = in.readString();
            data.userCode = in.readString();
            data.userInfo = in.readParcelable(UserBean.class.getClassLoader());
            data.detailVo = in.readParcelable(RoomDetail.class.getClassLoader());
            // createStringArrayList is the read counterpart of writeStringList.
            data.highLights = in.createStringArrayList();
            return data;
        }

        @Override
        public SearchRoomBean[] newArray(int size) {
            return new SearchRoomBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Server detail for a room. SearchRoomBean reads only totalWatchCount and payTimes from it,
     * but every field is carried through the parcel.
     */
    private static class RoomDetail implements Parcelable {

        private String isNeedPay;
        private String chargeMode;
        private int ifFans;
        private int payMoney;
        private int payMoneyFans;
        private int liveWatchCount;
        private int backWatchCount;
        private int totalWatchCount;
        private int popularityCount;
        private int payTotal;
        private int payTimes;
        private String roomId;
        private String ownerId;
        private int giftCount;

        private int giftCoins;

        private int coinCount;

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Ints are written first, then strings; createFromParcel below must read them in this
            // same order.
            out.writeInt(ifFans);
            out.writeInt(payMoney);
            out.writeInt(payMoneyFans);
            out.writeInt(liveWatchCount);
            out.writeInt(backWatchCount);
            out.writeInt(totalWatchCount);
            out.writeInt(popularityCount);
            out.writeInt(payTotal);
            out.writeInt(payTimes);
            out.writeInt(giftCount);
            out.writeInt(giftCoins);
            out.writeInt(coinCount);
            out.writeString(roomId);
            out.writeString(ownerId);
            out.writeString(isNeedPay);
            out.writeString(chargeMode);
        }

        public static final Creator<RoomDetail> CREATOR = new Creator<RoomDetail>() {

            @Override
            public RoomDetail createFromParcel(Parcel in) {
                RoomDetail data = new RoomDetail();
                data.ifFans = in.readInt();
                data.payMoney = in.readInt();
                data.payMoneyFans = in.readInt();
                data.liveWatchCount = in.readInt();
                data.backWatchCount = in.readInt();
                data.totalWatchCount = in.readInt();
                data.popularityCount = in.readInt();
                data.payTotal = in.readInt();
                data.payTimes = in.readInt();
                data.giftCount = in.readInt();
                data.giftCoins = in.readInt();
                data.coinCount = in.readInt();
                data.roomId = in.readString();
                data.ownerId = in.readString();
                data.isNeedPay = in.readString();
                data.chargeMode = in.readString();
                return data;
            }

            @Override
            public RoomDetail[] newArray(int size) {
                return new RoomDetail[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
