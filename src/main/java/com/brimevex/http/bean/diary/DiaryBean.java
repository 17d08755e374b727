/*
 * Holds one list entry of a diary post and extends CallReqTime, exposing its int flags as
 * booleans. The setters for praise, collect and audit state turn booleans back into the same int
 * encoding the getters read, so local UI changes show up through hasPraise, hasCollect and
 * getAuditStatus. getCoverURL chooses between the cover image and the media url.
 */
package com.brimevex.http.bean.diary;

import android.text.TextUtils;

import com.brimevex.http.bean.UserBean;
import com.brimevex.http.util.CallReqTime;

/**
 * <pre>
 * desc   : 旅记数据列表
 * </pre>
 *
 */
public class DiaryBean extends CallReqTime {

    /** 旅记 id */
    private String tid;
    /** 文本内容 */
    private String content;
    /** 格式化的创建时间 */
    private String formatCreateTime;
    /** 是否点赞 */
    private int ifPraise;
    /** 点赞量 */
    private int praiseCount;
    /** 是否点击名片 */
    private int hasClock;
    /** 名片文本内容 */
    private String clockInfo;
    /** 审核状态 */
    private int auditStatus;
    /** 评论量 */
    private int commentCount;
    /** 收藏量 */
    private int favouCount;
    /** 是否收藏 */
    private int ifFavou;
    /** 媒体类型 */
    private String mediaType;
    /** 视频封面 */
    private String coverImg;
    /** 内容创建者 */
    private UserBean user;
    /** 日期文本 */
    private String dateText;
    /** 距离文本 */
    private String distanceText;
    /** 城市code */
    private String cityCode;
    /** 城市name */
    private String cityName;
    /** 媒体数据 */
    private String url;
    /** 是否置顶 */
    private int topIndex;
    /** 是私密视频 */
    private int ifPrivate;
    /** 是否视频地址需要解密 */
    private boolean playUrlEncypt;

    public boolean isPlayUrlEncypt() {
        return playUrlEncypt;
    }

    /**
     * Passing maps to 1 and failing maps to 2, so neither value satisfies isWaitingAudit, which
     * only checks for 0.
     */
    public void setAuditStatus(boolean isPass) {
        this.auditStatus = isPass ? 1 : 2;
    }

    /**
     * Stores 1 or 0, the encoding hasPraise compares against; setHasCollect below does the same
     * for ifFavou.
     */
    public void setHasPraise(boolean hasPraise) {
        ifPraise = hasPraise ? 1 : 0;
    }

    public void setHasCollect(boolean hasCollect) {
        ifFavou = hasCollect ? 1 : 0;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setCollectCount(int favouCount) {
        this.favouCount = favouCount;
    }

    public boolean hasPraise() {
        return ifPraise == 1;
    }

    public boolean hasCollect() {
        return ifFavou == 1;
    }

    public boolean hasClickCard() {
        return hasClock == 1;
    }

    /**
     * Any positive topIndex counts as pinned, so 0 and negative values both mean not pinned.
     */
    public boolean isTop() {
        return topIndex > 0;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getCollectCount() {
        return favouCount;
    }

    public boolean isWaitingAudit() {
        return auditStatus == 0;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getId() {
        return tid;
    }

    public String getContent() {
        return content;
    }

    public String getDateText() {
        return dateText;
    }

    public String getDistanceText() {
        return distanceText;
    }

    /**
     * The comparison is case sensitive, and a null mediaType gives false.
     */
    public boolean isVideo() {
        return "video".equals(mediaType);
    }

    /**
     * When coverImg is null or empty, the media url itself is used as the cover; for example, an
     * image post with no coverImg shows its url.
     */
    public String getCoverURL() {
        return TextUtils.isEmpty(coverImg) ? url : coverImg;
    }

    public String getCityName() {
        return cityName;
    }

    public String getClickCardDesc() {
        return clockInfo;
    }

    public String getFormatCreateTime() {
        return formatCreateTime;
    }

    public UserBean getUserData() {
        return user;
    }
}
