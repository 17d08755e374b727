/*
 * Holds a user's profile as received from the server and carries it between Android components
 * through a Parcel. The count getters turn raw integers into display text and switch to a
 * thousands form with a K suffix above 10000. The city and orientation getters build their results
 * on the first call and keep them in fields. The Parcel constructor reads values in exactly the
 * order writeToParcel writes them, after the superclass's own data, so the two must always be
 * changed together.
 */
package com.brimevex.http.bean.person;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brimevex.http.bean.AreaChildBean;
import com.brimevex.http.bean.UserBaseBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 用户基本信息
 */

public class PersonUserBean extends UserBaseBean implements Parcelable {

    /**
     * Verified flag kept as text; only the exact string "1" counts as verified in hasVerify, so
     * null or any other value means not verified.
     */
    private String isAuth;
    private String signFlg;         //是否是签约艺人，1为签约艺人
    private int userLevel; //用户等级
    private String headPicture;         //头像地址
    private int nameModifyTimes;      //修改昵称次数
    private int attentionCount;     //关注数
    private int fansCount;          //粉丝数
    private int popularity;         //人气值
    private int subscribe;          //是否是已是关注用户。0：未关注，1：已关注
    private int footSize;           //脚码
    private int height;             //身高
    private int weight;             //体重
    private int vodCount;           //回放信息
    private int productionCount;    //作品信息
    private int travelCount;        //游记
    private int messageCount;        // 我的评论
    private int giveCount;           // 我的赠送
    private float infoVoiceDuration; // 语音时长
    /**
     * Text forms of the counts, parceled alongside the integers; the display getters below format
     * from the integer fields, not from these.
     */
    private String attentionCounts;        //关注数（字符串）
    private String fansCounts;             //粉丝数（字符串）
    private String popularitys;            //人气（字符串）
    private String birthday;        //生日
    private String infoVoice;        //语音介绍地址
    private String sexTendency;        //性向，以逗号分隔
    private ArrayList<AreaChildBean> usualCitys;
    /**
     * Cache for getUsualCityStr; it is also parceled, so a value built before parceling comes back
     * as is and is not rebuilt from the city list.
     */
    private String usualCityStr;
    /**
     * Cache for getSexOrientationList, filled from sexTendency on the first call.
     */
    private List<String> sexOrientationList;

    /**
     * Stores the follow state in the same 1/0 form that hasAttention reads back.
     */
    public void setHasAttention(boolean isHasAttention) {
        subscribe = isHasAttention ? 1 : 0;
    }

    @Override
    public boolean hasVerify() {
        return "1".equals(isAuth);
    }

    //是否是签约主播
    @Override
    public boolean isSignAnchor() {
        return "1".equals(signFlg);
    }

    //用户等级
    @Override
    public int getUserLevel() {
        return userLevel;
    }

    //用户头像地址
    @Override
    public String getAvatarUrl() {
        return headPicture;
    }

    //是否已关注
    public boolean hasAttention() {
        return subscribe == 1;
    }

    //修改昵称次数
    public int getNameModifyCount() {
        return nameModifyTimes;
    }

    //脚码
    public int getFootSize() {
        return footSize;
    }

    //身高
    public int getHeight() {
        return height;
    }

    //体重
    public int getWeight() {
        return weight;
    }

    //回放信息
    public int getReplayCount() {
        return vodCount;
    }

    //作品信息
    public int getProductCount() {
        return productionCount;
    }

    //游记
    public int getTravelCount() {
        return travelCount;
    }

    //生日
    public String getBirthday() {
        return birthday;
    }

    //关注数
    public String getAttentionCount() {
        // BigDecimal.valueOf(n, 3) divides by 1000 and setScale rounds half up to one decimal,
        // e.g. 12345 becomes 12.345, then "12.3K"; exactly 10000 is not above the bound and stays
        // "10000".
        if (attentionCount > 10000) {
            return (BigDecimal.valueOf(attentionCount, 3)).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "K";
        }
        return String.valueOf(attentionCount);
    }

    //粉丝数
    public String getFansCount() {
        // Same thousands format as getAttentionCount, e.g. 25050 gives 25.050, rounded to "25.1K".
        if (fansCount > 10000) {
            return (BigDecimal.valueOf(fansCount, 3)).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "K";
        }
        return String.valueOf(fansCount);
    }


    //人气值
    public String getPopularityStr() {
        // Same thousands format as the other counts, applied to the popularity value.
        if (popularity > 10000) {
            return (BigDecimal.valueOf(popularity, 3)).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "K";
        }
        return String.valueOf(popularity);
    }

    //赠送金币数
    public String getGiveGoldCount() {
        // Same thousands format, applied to the gift count.
        if (giveCount > 10000) {
            return (BigDecimal.valueOf(giveCount, 3)).setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "K";
        }
        return String.valueOf(giveCount);
    }

    //语音介绍地址
    public String getVoicePath() {
        return infoVoice;
    }

    //语音介绍时长
    public float getVoiceDuration() {
        return infoVoiceDuration;
    }

    public boolean hasSetUsualCity() {
        // A null list and an empty list both count as not set.
        return usualCitys != null && usualCitys.size() > 0;
    }

    public String getUsualCityStr() {
        // Built only once; after the first call the stored text is returned even if the city list
        // changes later.
        if (usualCityStr == null) {
            if (usualCitys == null) {
                // A missing list is stored as an empty string, so later calls skip the loop.
                return usualCityStr = "";
            }
            StringBuilder sb = new StringBuilder();
            for (AreaChildBean areaChild : usualCitys) {
                sb.append(areaChild.getName())
                        .append(",");
            }
            // Drops the comma added after the last name, e.g. cities A and B give "A,B"; an empty
            // list leaves the builder empty and yields "".
            if (sb.length() > 1) {
                sb.deleteCharAt(sb.length() - 1);
            }
            usualCityStr = sb.toString();
        }
        return usualCityStr;
    }

    public ArrayList<AreaChildBean> getUsualCityList() {
        return usualCitys;
    }

    public List<String> getSexOrientationList() {
        // Built once from the comma-separated sexTendency; a null or empty value stores an empty
        // list, which later calls return.
        if (sexOrientationList == null) {
            sexOrientationList = new ArrayList<>(3);
            if (TextUtils.isEmpty(sexTendency)) {
                return sexOrientationList;
            }
            // split drops trailing empty pieces, so "a,b," yields [a, b], while an empty middle
            // piece, as in "a,,b", is kept.
            String[] ary = sexTendency.split(",");
            sexOrientationList.addAll(Arrays.asList(ary));
        }
        return sexOrientationList;
    }

    /**
     * Must read fields in the same order and types as writeToParcel writes them; super(in) reads
     * the base class's data first.
     */
    protected PersonUserBean(Parcel in) {
        super(in);
        isAuth = in.readString();
        signFlg = in.readString();
        userLevel = in.readInt();
        headPicture = in.readString();
        nameModifyTimes = in.readInt();
        attentionCount = in.readInt();
        fansCount = in.readInt();
        popularity = in.readInt();
        subscribe = in.readInt();
        footSize = in.readInt();
        height = in.readInt();
        weight = in.readInt();
        vodCount = in.readInt();
        productionCount = in.readInt();
        travelCount = in.readInt();
        messageCount = in.readInt();
        giveCount = in.readInt();
        infoVoiceDuration = in.readFloat();
        attentionCounts = in.readString();
        fansCounts = in.readString();
        popularitys = in.readString();
        birthday = in.readString();
        infoVoice = in.readString();
        sexTendency = in.readString();
        // Read through AreaChildBean's creator, matching the writeTypedList call in writeToParcel.
        usualCitys = in.createTypedArrayList(AreaChildBean.CREATOR);
        usualCityStr = in.readString();
        // A non-empty parceled list is kept, so getSexOrientationList() returns it instead of
        // re-splitting sexTendency. An empty one is dropped so that sexTendency is split again.
        sexOrientationList = new ArrayList<>();
        in.readList(sexOrientationList, Integer.class.getClassLoader());
        if (sexOrientationList.isEmpty()) {
            sexOrientationList = null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(isAuth);
        dest.writeString(signFlg);
        dest.writeInt(userLevel);
        dest.writeString(headPicture);
        dest.writeInt(nameModifyTimes);
        dest.writeInt(attentionCount);
        dest.writeInt(fansCount);
        dest.writeInt(popularity);
        dest.writeInt(subscribe);
        dest.writeInt(footSize);
        dest.writeInt(height);
        dest.writeInt(weight);
        dest.writeInt(vodCount);
        dest.writeInt(productionCount);
        dest.writeInt(travelCount);
        dest.writeInt(messageCount);
        dest.writeInt(giveCount);
        dest.writeFloat(infoVoiceDuration);
        dest.writeString(attentionCounts);
        dest.writeString(fansCounts);
        dest.writeString(popularitys);
        dest.writeString(birthday);
        dest.writeString(infoVoice);
        dest.writeString(sexTendency);
        dest.writeTypedList(usualCitys);
        dest.writeString(usualCityStr);
        // Written even when null or empty; the constructor turns an empty read back into null.
        dest.writeList(sexOrientationList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild instances, and arrays of them, from a Parcel.
     */
    public static final Creator<PersonUserBean> CREATOR = new Creator<PersonUserBean>() {
        @Override
        public PersonUserBean createFromParcel(Parcel in) {
            return new PersonUserBean(in);
        }

        @Override
        public PersonUserBean[] newArray(int size) {
            return new PersonUserBean[size];
        }
    };
}
