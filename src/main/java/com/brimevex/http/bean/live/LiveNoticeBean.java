/*
 * Holds a room notice with its content, skin code, author id and a display flag, and can travel
 * between Android components as a Parcelable. Skin codes are listed as string constants and marked
 * with the source-only SkinType annotation.
 */
package com.brimevex.http.bean.live;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LiveNoticeBean implements Parcelable {
    private String tid;
    private String content;//通告内容
    private String skin;//皮肤
    private String userId;
    private int display;//是否需要展示

    /**
     * Reads the fields in exactly the order writeToParcel writes them, starting with the int
     * display; any change must be mirrored there.
     */
    public LiveNoticeBean(Parcel in) {
        display = in.readInt();
        tid = in.readString();
        content = in.readString();
        skin = in.readString();
        userId = in.readString();
    }

    /**
     * Builds a notice locally; tid, skin and userId stay null.
     */
    public LiveNoticeBean(int display, String content) {
        this.display = display;
        this.content = content;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(display);
        dest.writeString(tid);
        dest.writeString(content);
        dest.writeString(skin);
        dest.writeString(userId);
    }

    public static final String SKIN_TYPE_TL = "tl";//背景类型
    public static final String SKIN_TYPE_BEAR = "xx";//熊的皮肤
    public static final String SKIN_TYPE_DOG_HIP = "xfh";//狗的皮肤
    public static final String SKIN_TYPE_DOG_HEAD = "mjj";//狗的皮肤
    public static final String SKIN_TYPE_LOLLIPOP = "bbt";//棒棒糖

    /**
     * Source-retention marker with no members; it documents the skin constants but does not
     * restrict what getSkinType returns.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SkinType {

    }

    public static final Creator<LiveNoticeBean> CREATOR = new Creator<LiveNoticeBean>() {
        @Override
        public LiveNoticeBean createFromParcel(Parcel in) {
            return new LiveNoticeBean(in);
        }

        @Override
        public LiveNoticeBean[] newArray(int size) {
            return new LiveNoticeBean[size];
        }
    };

    public String getTid() {
        return tid;
    }

    public boolean isNeedShow() {
        // Only 1 means the notice should be shown.
        return display == 1;
    }

    public String getContent() {
        return content;
    }

    @SkinType
    public String getSkinType() {
        return skin;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
