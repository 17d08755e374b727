/*
 * Holds the detail view of one diary post. A private DetailData carries the post fields, while
 * subscription, praise, credit score and auth icons sit on the outer object. Most getters first
 * replace a null detail with a DetailData whose string fields default to the text "null", while
 * the count getters and setters just skip a null detail. The bean is Parcelable, and
 * createFromParcel must read fields in exactly the order writeToParcel writes them. isPraise,
 * authList, auditStatus and the view, comment and praise counts are not parceled, so they hold
 * defaults after unparceling.
 */
package com.brimevex.http.bean.diary;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brimevex.http.bean.UserBean;
import com.brimevex.http.util.CallReqTime;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * desc   : 旅记详情
 * </pre>
 *
 */
public class DiaryDetailBean extends CallReqTime implements Parcelable {

    /** 旅记详情 */
    private DetailData detail;
    /** 是否关注该用户 */
    private int isSubscribe;
    /** 认证机构图标 */
    private List<AuthIconData> authList;
    /** 认证图标的 url 列表 */
    private List<String> authUrlList;
    /** 信任积分 */
    private int creditScore;
    /** 是否点赞 */
    private int isPraise;
    /** 是否视频地址需要解密 */
    private boolean playUrlEncypt;

    /**
     * True when either the top-level flag or the one inside detail is set; && binds tighter than
     * ||, so a null detail falls back to the top-level flag alone.
     */
    public boolean isPlayUrlEncypt() {
        return playUrlEncypt || detail != null && detail.playUrlEncypt;
    }

    public String getTid() {
        return detail != null ? detail.tid : "";
    }

    /**
     * Without detail this returns 3 rather than the 0 that a freshly created DetailData would
     * hold.
     */
    public int getAuditState() {
        return detail != null ? detail.auditStatus : 3;
    }

    public boolean hasSetPrivate() {
        if (detail == null) {
            return false;
        }
        return detail.ifPrivate == 1;
    }

    /**
     * Returns 1 for any media type other than "image", including null, and 0 for images or a
     * missing detail.
     */
    public int getMedIalType() {
        if (detail == null) {
            return 0;
        }
        return !TextUtils.equals(detail.mediaType, "image") ? 1 : 0;
    }

    public void setHasAttention(boolean hasAttention) {
        isSubscribe = hasAttention ? 1 : 0;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    /**
     * Ignored when detail is null, unlike the getters below, which create one.
     */
    public void setHasSetPrivate(boolean isPrivate) {
        if (detail == null) {
            return;
        }
        detail.ifPrivate = isPrivate ? 1 : 0;
    }

    public int getCreditScore() {
        return creditScore;
    }

    public boolean hasAttention() {
        return isSubscribe == 1;
    }

    /**
     * This and the following getters lazily create an empty DetailData. After one such call detail
     * is no longer null, so getAuditState switches from 3 to 0 and getViewCount reads the zero
     * default.
     */
    public boolean hasHitCard() {
        if (detail == null) {
            detail = new DetailData();
        }
        return detail.hasClock == 1;
    }

    /**
     * With default fields this yields "null null", since both clock strings start as the text
     * "null".
     */
    public String getHitCardStr() {
        if (detail == null) {
            detail = new DetailData();
        }
        return detail.clockPlace + " " + detail.clockTime;
    }

    public String getCoverImg() {
        if (detail == null) {
            detail = new DetailData();
        }
        return detail.coverImg;
    }

    public String getCityName() {
        if (detail == null) {
            detail = new DetailData();
        }
        return detail.cityName;
    }

    public String getCreateTime() {
        if (detail == null) {
            detail = new DetailData();
        }
        return detail.createTime;
    }

    public String getDateText() {
        if (detail == null) {
            detail = new DetailData();
        }
        return detail.dateText;
    }

    public String getContent() {
        if (detail == null) {
            detail = new DetailData();
        }
        return detail.content;
    }

    public boolean isVideo() {
        if (detail == null) {
            detail = new DetailData();
        }
        return "video".equals(detail.mediaType);
    }

    public UserBean getUser() {
        if (detail == null) {
            detail = new DetailData();
        }
        return detail.user;
    }

    /**
     * Never returns an empty list: a null list is replaced and an empty one gets a single ""
     * entry, so a caller reading position 0 finds an element. The placeholder stays in the stored
     * list.
     */
    public ArrayList<String> getMediaList() {
        if (detail == null) {
            detail = new DetailData();
        }
        if (detail.mediaList == null) {
            detail.mediaList = new ArrayList<>(0);
        }
        if (detail.mediaList.isEmpty()) {
            detail.mediaList.add("");
        }
        return detail.mediaList;
    }

    /**
     * Built once on the first call and cached, so later changes to authList are not reflected. A
     * null authList gives an empty list; otherwise each icon contributes its authImage, which may
     * be null.
     */
    public List<String> getAuthUrlList() {
        if (authUrlList == null) {
            if (authList == null) {
                authUrlList = new ArrayList<>(0);
            } else {
                authUrlList = new ArrayList<>(authList.size());
                for (AuthIconData iconData : authList) {
                    authUrlList.add(iconData.authImage);
                }
            }
        }
        return authUrlList;
    }

    public int getViewCount() {
        return detail != null ? detail.viewCount : 0;
    }

    public int getCommentCount() {
        return detail != null ? detail.commentCount : 0;
    }

    public int getPraiseCount() {
        return detail != null ? detail.praiseCount : 0;
    }

    /**
     * Does nothing while detail is null, so a count set before any getter creates detail is lost.
     */
    public void setPraiseCount(int count) {
        if (detail != null) {
            detail.praiseCount = count;
        }
    }

    public void setCommentCount(int count) {
        if (detail != null) {
            detail.commentCount = count;
        }
    }

    public boolean hasPraise() {
        return isPraise == 1;
    }

    public static final Creator<DiaryDetailBean> CREATOR = new Creator<DiaryDetailBean>() {

        @Override
        public DiaryDetailBean createFromParcel(Parcel source) {
            final DiaryDetailBean data = new DiaryDetailBean();
            data.creditScore = source.readInt();
            // 是否关注该旅记发布者
            data.isSubscribe = source.readInt();
            // A fresh DetailData is always created here, so an unparceled bean never has a null
            // detail, even if the written one did.
            data.detail = new DetailData();
            data.detail.ifPrivate = source.readInt();
            // 是否点击了名片
            data.detail.hasClock = source.readInt();
            // 名片的地址
            data.detail.clockPlace = source.readString();
            // 名片的时间
            data.detail.clockTime = source.readString();
            // 城市名
            data.detail.cityName = source.readString();
            // 创建时间
            data.detail.createTime = source.readString();
            // 日期文本
            data.detail.dateText = source.readString();
            // 旅记文本
            data.detail.content = source.readString();
            // 多媒体类型
            data.detail.mediaType = source.readString();
            // 内容创建者
            data.detail.user = source.readParcelable(UserBean.class.getClassLoader());
            // 媒体地址列表
            data.detail.mediaList = source.createStringArrayList();
            // 视频的封面图
            data.detail.coverImg = source.readString();
            // The single byte restores only detail.playUrlEncypt; the outer flag stays false, but
            // isPlayUrlEncypt still reports the combined value.
            data.detail.playUrlEncypt = source.readByte() != 0;
            data.detail.tid = source.readString();
            // reqTime, inherited from CallReqTime, is written last and therefore read last.
            data.reqTime = source.readString();
            return data;
        }

        @Override
        public DiaryDetailBean[] newArray(int size) {
            return new DiaryDetailBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With a null detail the strings are written as null and the ints as 0. The reader then
        // gets null strings instead of its "null" defaults, and a null media list, which
        // getMediaList later replaces.
        dest.writeInt(creditScore);
        // 是否关注该旅记发布者
        dest.writeInt(isSubscribe);
        // 是否隐藏
        dest.writeInt(detail == null ? 0 : detail.ifPrivate);
        // 是否点击了名片
        dest.writeInt(detail == null ? 0 : detail.hasClock);
        // 名片的地址
        dest.writeString(detail == null ? null : detail.clockPlace);
        // 名片的时间
        dest.writeString(detail == null ? null : detail.clockTime);
        // 城市名
        dest.writeString(detail == null ? null : detail.cityName);
        // 创建时间
        dest.writeString(detail == null ? null : detail.createTime);
        // 日期文本
        dest.writeString(detail == null ? null : detail.dateText);
        // 旅记文本
        dest.writeString(detail == null ? null : detail.content);
        // 多媒体类型
        dest.writeString(detail == null ? null : detail.mediaType);
        // 内容创建者
        dest.writeParcelable(detail == null ? null : detail.user, flags);
        // 媒体地址列表
        dest.writeStringList(detail == null ? null : detail.mediaList);
        // 视频的封面图
        dest.writeString(detail == null ? null : detail.coverImg);
        // The boolean is written as a byte, set when either the top-level or the detail flag is set.
        dest.writeByte((byte) (isPlayUrlEncypt() ? 1 : 0));
        dest.writeString(detail != null ? detail.tid : null);
        dest.writeString(reqTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /************************/

    private static class DetailData {

        /** 城市名 */
        private String cityName = "null";
        /** 创建时间 */
        private String createTime = "null";
        /** 日期文本 */
        private String dateText = "null";
        /** 内容文本 */
        private String content = "null";
        /** 媒体类型：image/video */
        private String mediaType = "image";
        /** 内容创建者 */
        private UserBean user = new UserBean();
        /** 视频封面文件地址 */
        private String coverImg;
        /** 多媒体 url 列表 */
        private ArrayList<String> mediaList = new ArrayList<>(0);
        /** 旅记 id */
        private String tid;
        /** 是否点击了名片 */
        private int hasClock;
        /** 点击名片的地址 */
        private String clockPlace = "null";
        /** 点击名片的时间 */
        private String clockTime = "null";
        /** 审核状态 */
        private int auditStatus;
        /** 浏览量 */
        private int viewCount;
        /** 评论量 */
        private int commentCount;
        /** 点赞量 */
        private int praiseCount;
        /** 是私密视频 */
        private int ifPrivate;
        /** 是否视频地址需要解密 */
        private boolean playUrlEncypt;
    }

    /** 认证图标实体类 */
    private static class AuthIconData {
        /**
         * Read only by getAuthUrlList, which copies each value into the cached url list.
         */
        private String authImage;
    }
}
