/*
 * Wraps the backpack response: a coin count, a VIP type string, the list of backpack entries, and
 * two red-packet send limits, one for the home page and one for a room. isVIP only tests that the
 * VIP type is non-empty. The parcel methods carry the entry list and both limits, and the nested
 * RedPackNumLimit parcels its own three strings.
 */
package com.brimevex.http.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *
 * 背包bean
 *
 */
public class BackPackTotalBean implements Parcelable {

    private int coin;
    private String vipType;
    private List<BackPackOldBean> cars;
    private RedPackNumLimit redPacketSendCountLimit_homepage;
    private RedPackNumLimit redPacketSendCountLimit_room;

    public int getGoldCoinCount() {
        return coin;
    }

    public boolean isVIP() {
        // TextUtils.isEmpty treats null and "" alike, so either gives false; any other text, even
        // "0", gives true.
        return !TextUtils.isEmpty(vipType);
    }

    public List<BackPackOldBean> getBackPackInfoList() {
        return cars;
    }

    /**
     * Returns the field as stored, which is null when neither the response nor the parcel supplied
     * a home-page limit.
     */
    public RedPackNumLimit getRedPackHomePageLimit() {
        return redPacketSendCountLimit_homepage;
    }

    /**
     * @return null || 发送红包次数信息
     */
    public RedPackNumLimit getRedPackRoomLimit() {
        return redPacketSendCountLimit_room;
    }

    public static final Creator<BackPackTotalBean> CREATOR = new Creator<BackPackTotalBean>() {
        @Override
        public BackPackTotalBean createFromParcel(Parcel in) {
            BackPackTotalBean bBean = new BackPackTotalBean();
            // Reads the list, then the home-page limit, then the room limit, matching the write
            // order in writeToParcel.
            bBean.cars = in.createTypedArrayList(BackPackOldBean.CREATOR);
            bBean.redPacketSendCountLimit_homepage = in.readParcelable(RedPackNumLimit.class.getClassLoader());
            bBean.redPacketSendCountLimit_room = in.readParcelable(RedPackNumLimit.class.getClassLoader());
            return bBean;
        }

        @Override
        public BackPackTotalBean[] newArray(int size) {
            return new BackPackTotalBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(cars);
        dest.writeParcelable(redPacketSendCountLimit_homepage, 0);
        dest.writeParcelable(redPacketSendCountLimit_room, 0);
    }

    public static class RedPackNumLimit implements Parcelable {
        @SerializedName("10")
        private String limitCount10;
        @SerializedName("30")
        private String limitCount30;
        @SerializedName("50")
        private String limitCount50;

        public String getLimitCount10() {
            return limitCount10;
        }

        public String getLimitCount30() {
            return limitCount30;
        }

        public String getLimitCount50() {
            return limitCount50;
        }

        public static final Creator<RedPackNumLimit> CREATOR = new Creator<RedPackNumLimit>() {
            @Override
            public RedPackNumLimit createFromParcel(Parcel in) {
                // Reads the three strings in the 10, 30, 50 order that writeToParcel uses.
                RedPackNumLimit rBean = new RedPackNumLimit();
                rBean.limitCount10 = in.readString();
                rBean.limitCount30 = in.readString();
                rBean.limitCount50 = in.readString();
                return rBean;
            }

            @Override
            public RedPackNumLimit[] newArray(int size) {
                return new RedPackNumLimit[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(limitCount10);
            dest.writeString(limitCount30);
            dest.writeString(limitCount50);
        }
    }
}
