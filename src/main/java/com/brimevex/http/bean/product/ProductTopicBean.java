/*
 * Describes one topic and can be passed between Android components as a Parcelable. Getters turn
 * flags into meaning: talkType 0 marks a hot topic, carefullyChosen 1 marks essence, and talkCount
 * is shown in thousands above 10000. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order.
 */
package com.brimevex.http.bean.product;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class ProductTopicBean implements Parcelable {

    /**
     * talkType : 0
     * talkCode : xianqu
     * talkName : 险趣
     * talkContent : 险趣2
     * talkCount : 0
     * carefullyChosen : 0
     */
    private String talkCode;
    private String talkName;
    private String talkContent;
    private String talkIcon;
    private int talkCount;
    private int talkShow;
    private int talkType;
    private int carefullyChosen;

    public boolean isHotTopic() {
        return talkType == 0;
    }

    public String getBuyCountStr() {
        String countStr = String.valueOf(talkCount);
        // 12345 becomes 12.345 and is rounded half up to "12.3K"; 10000 and below stay as plain
        // digits.
        if (talkCount > 10000) {
            BigDecimal bigDecimal = BigDecimal.valueOf(talkCount, 3);
            bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP);
            countStr = bigDecimal.toString() + "K";
        }
        return countStr;
    }

    public boolean isEssence() {
        return carefullyChosen == 1;
    }

    public String getTopicCode() {
        return talkCode;
    }

    public String getTopicName() {
        return talkName;
    }

    public String getTopicDesc() {
        return talkContent;
    }

    public String getIconUrl() {
        // A null icon is replaced with a fixed default URL and stored, so later calls return it
        // directly.
        if (talkIcon == null)
            talkIcon = "http://media.example/qn/avatar/2104/3393dfd2b8034b807b241346506ebf860";
        return talkIcon;
    }

    protected ProductTopicBean(Parcel in) {
        // Reads mirror writeToParcel: two ints, then four strings. talkShow and talkType are not
        // carried in the parcel and start at 0 in a rebuilt bean.
        talkCount = in.readInt();
        carefullyChosen = in.readInt();
        talkCode = in.readString();
        talkName = in.readString();
        talkContent = in.readString();
        talkIcon = in.readString();
    }

    public static final Creator<ProductTopicBean> CREATOR = new Creator<ProductTopicBean>() {
        @Override
        public ProductTopicBean createFromParcel(Parcel in) {
            return new ProductTopicBean(in);
        }

        @Override
        public ProductTopicBean[] newArray(int size) {
            // Returns an array of nulls of the given size, as Parcelable.Creator requires.
            return new ProductTopicBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the contract with the Parcel constructor, so a new field needs
        // the same position on both sides.
        dest.writeInt(talkCount);
        dest.writeInt(carefullyChosen);
        dest.writeString(talkCode);
        dest.writeString(talkName);
        dest.writeString(talkContent);
        dest.writeString(talkIcon);
    }
}
