/*
 * Holds the server's answer for a share action: the share links, a share id, a coin total and,
 * when present, a nested RedPacket describing a red packet attached to the share. Both classes are
 * Parcelable, and each keeps its Parcel constructor and writeToParcel in the same field order. The
 * outer class nests RedPacket through writeParcelable and readParcelable, so the inner layout is
 * read back by RedPacket's own CREATOR. Every outer field except totalCoins is public and also has
 * a getter and setter.
 */
package com.brimevex.dese.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareRedPackBean implements Parcelable {


    public int getHasRedPacket() {
        return hasRedPacket;
    }

    public void setHasRedPacket(int hasRedPacket) {
        this.hasRedPacket = hasRedPacket;
    }

    /**
     * hasRedPacket : 是否发了红包
     */
    public int hasRedPacket;

    public String getShareIndexUrl() {
        return shareIndexUrl;
    }

    public void setShareIndexUrl(String shareIndexUrl) {
        this.shareIndexUrl = shareIndexUrl;
    }

    /**
     * shareIndexUrl : 分享地址
     */
    public String shareIndexUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * shareUrl : 分享地址
     */
    public String shareUrl;

    public RedPacket getRedPacket() {
        return redPacket;
    }

    public void setRedPacket(RedPacket redPacket) {
        this.redPacket = redPacket;
    }

    /**
     * redPacket : 红包信息
     */
    public RedPacket redPacket;

    /**
     * Unlike the neighbouring fields this one is private, but it is still parcelled, between
     * redPacket and tid.
     */
    private int totalCoins;

    public int getTotalCoins() {
        return totalCoins;
    }

    public void setTotalCoins(int totalCoins) {
        this.totalCoins = totalCoins;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * tid : 分享id
     */
    public String tid;

    /**
     * Returns the same static CREATOR instance, for callers that prefer a getter.
     */
    public static Creator<ShareRedPackBean> getCREATOR() {
        return CREATOR;
    }

    /**
     * Reads in the exact order writeToParcel writes: int, two strings, the nested RedPacket, int,
     * string. Changing one side alone corrupts every value after the change.
     */
    protected ShareRedPackBean(Parcel in) {
        hasRedPacket = in.readInt();
        shareIndexUrl = in.readString();
        shareUrl = in.readString();
        // readParcelable returns null when a null redPacket was written, so this field can come
        // back null. The RedPacket class loader lets Android resolve the class name stored in the
        // parcel.
        redPacket = in.readParcelable(RedPacket.class.getClassLoader());
        totalCoins = in.readInt();
        tid = in.readString();
    }

    public static final Creator<ShareRedPackBean> CREATOR = new Creator<ShareRedPackBean>() {
        @Override
        public ShareRedPackBean createFromParcel(Parcel in) {
            return new ShareRedPackBean(in);
        }

        @Override
        public ShareRedPackBean[] newArray(int size) {
            return new ShareRedPackBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(hasRedPacket);
        dest.writeString(shareIndexUrl);
        dest.writeString(shareUrl);
        // writeParcelable stores the class name ahead of RedPacket's own data and passes flags
        // through to RedPacket.writeToParcel.
        dest.writeParcelable(redPacket, flags);
        dest.writeInt(totalCoins);
        dest.writeString(tid);
    }

    /**
     * Details of one red packet, parcelled as two ints followed by four strings. Its tid is
     * separate from the outer share's tid, and nothing here keeps the two in sync.
     */
    public static class RedPacket implements Parcelable {
        /**
         * coin : 金额
         */
        private int coin;

        /**
         * fromUserCoin : 当前用户的金额
         */
        private int fromUserCoin;

        /**
         * statusCode : 领取状态 2表示领完了
         */
        private String statusCode;

        private String telephone;

        /**
         * expireDate : 过期时间
         */
        private String expireDate;

        private String tid;

        /**
         * Must mirror writeToParcel below field for field: coin, fromUserCoin, statusCode,
         * telephone, expireDate, tid.
         */
        protected RedPacket(Parcel in) {
            coin = in.readInt();
            fromUserCoin = in.readInt();
            statusCode = in.readString();
            telephone = in.readString();
            expireDate = in.readString();
            tid = in.readString();
        }

        public static final Creator<RedPacket> CREATOR = new Creator<RedPacket>() {
            @Override
            public RedPacket createFromParcel(Parcel in) {
                return new RedPacket(in);
            }

            @Override
            public RedPacket[] newArray(int size) {
                return new RedPacket[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(coin);
            dest.writeInt(fromUserCoin);
            dest.writeString(statusCode);
            dest.writeString(telephone);
            dest.writeString(expireDate);
            dest.writeString(tid);
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public int getFromUserCoin() {
            return fromUserCoin;
        }

        public void setFromUserCoin(int fromUserCoin) {
            this.fromUserCoin = fromUserCoin;
        }

        public String getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(String statusCode) {
            this.statusCode = statusCode;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }
    }
}
