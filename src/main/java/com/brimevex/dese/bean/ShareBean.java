/*
 * Wraps one shareable item (a live room, a replay or panorama room, a product or a diary) and
 * answers common questions about it whatever its kind. shareType selects which of the four bean
 * fields is meaningful, and most query methods switch on it to read from that bean, with VR routed
 * to replayBean just like replay. Callers must set shareType and the matching bean before
 * querying, because the switches dereference that bean without a null check. Types that match no
 * case, including TYPE_PARTNER and the int default 0, get fixed fallback answers.
 */
package com.brimevex.dese.bean;

import com.brimevex.dese.account.ZhAccount;
import com.brimevex.http.bean.RoomBean;
import com.brimevex.http.bean.UserBaseBean;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.diary.DiaryDetailBean;
import com.brimevex.http.bean.live.LiveBean;
import com.brimevex.http.bean.product.ProductBean;
import com.brimevex.http.bean.replay.ReplayBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 分享对象的包装类，这里做了一些类型的分类包装
 */
public class ShareBean {

    /**
     * Source-retention annotation with no members; it is discarded at compile time and has no
     * effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ShareType {

    }

    /**
     * No switch below has a case for TYPE_PARTNER, so a partner share always gets the default
     * branch results.
     */
    public static final int TYPE_PARTNER = 2; // 星伙伴
    public static final int TYPE_LIVE = 3; // 直播间
    public static final int TYPE_REPLAY = 4; // 回放
    public static final int TYPE_VR = 5; // 720全景房间
    public static final int TYPE_PRODUCT = 6; // 欣赏
    public static final int TYPE_DIARY = 7; // 私密日记


    // 分享对象
    private int shareType;

    private LiveBean liveBean;

    private ReplayBean replayBean;

    private ProductBean productBean;

    private DiaryDetailBean diaryDetailBean;

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public LiveBean getLiveBean() {
        return liveBean;
    }

    public void setLiveBean(LiveBean liveBean) {
        this.liveBean = liveBean;
    }

    public ReplayBean getReplayBean() {
        return replayBean;
    }

    public void setReplayBean(ReplayBean replayBean) {
        this.replayBean = replayBean;
    }

    public ProductBean getProductBean() {
        return productBean;
    }

    public void setProductBean(ProductBean productBean) {
        this.productBean = productBean;
    }

    public DiaryDetailBean getDiaryDetailBean() {
        return diaryDetailBean;
    }

    public void setDiaryDetailBean(DiaryDetailBean diaryDetailBean) {
        this.diaryDetailBean = diaryDetailBean;
    }

    public boolean isLive() {
        return shareType == TYPE_LIVE;
    }

    public boolean isReplay() {
        return shareType == TYPE_REPLAY;
    }

    /**
     * Diary, partner and unmatched types count as paid.
     */
    public boolean hasPayed() {
        switch (shareType) {
            case TYPE_LIVE:
                return liveBean.hasPayed();
            case TYPE_REPLAY:
            case TYPE_VR:
                return replayBean.hasPayed();
            case TYPE_PRODUCT:
                return productBean.hasPayed();
            default:
                return true;
        }
    }

    /**
     * Compares the logged-in account's user id against getAuthorId, calling equals on the account
     * id.
     */
    public boolean isSelf() {
        return ZhAccount.getInstance().getUserId().equals(getAuthorId());
    }

    /**
     * Live shares have no case here and report not private.
     */
    public boolean hasSetPrivate() {
        switch (shareType) {
            case TYPE_REPLAY:
            case TYPE_VR:
                return replayBean.getRoomData().hasSetPrivate();
            case TYPE_PRODUCT:
                return productBean.hasSetPrivate();
            case TYPE_DIARY:
                return diaryDetailBean.hasSetPrivate();
            default:
                return false;
        }
    }

    /**
     * Diary audit status comes from getAuditState rather than getAuditStatus; unmatched types
     * return the constant 3.
     */
    public int getAuditStatus() {
        switch (shareType) {
            case TYPE_LIVE:
                return liveBean.getRoomData().getAuditStatus();
            case TYPE_REPLAY:
            case TYPE_VR:
                return replayBean.getRoomData().getAuditStatus();
            case TYPE_PRODUCT:
                return productBean.getAuditStatus();
            case TYPE_DIARY:
                return diaryDetailBean.getAuditState();
            default:
                return 3;
        }
    }

    /**
     * Room-based types take the room id from their RoomBean; unmatched types give an empty string.
     */
    public String getContentId() {
        switch (shareType) {
            case TYPE_LIVE:
                return liveBean.getRoomData().getRoomId();
            case TYPE_REPLAY:
            case TYPE_VR:
                return replayBean.getRoomData().getRoomId();
            case TYPE_PRODUCT:
                return productBean.getProductId();
            case TYPE_DIARY:
                return diaryDetailBean.getTid();
            default:
                return "";
        }
    }

    /**
     * The null check only covers types for which getAuthorUserBean returns null. For a matched
     * type whose bean field is null, the call throws first inside the switch.
     */
    public String getAuthorId() {
        UserBaseBean userBean = getAuthorUserBean();
        if (userBean == null) return "";
        return userBean.getUserId();
    }

    public UserBean getAuthorUserBean(){
        switch (shareType) {
            case TYPE_LIVE:
                return liveBean.getAnchorUser();
            case TYPE_REPLAY:
            case TYPE_VR:
                return replayBean.getAnchorUser();
            case TYPE_PRODUCT:
                return productBean.getUser();
            case TYPE_DIARY:
                return diaryDetailBean.getUser();
            default:
                return null;
        }
    }

    /**
     * Only live, replay and VR shares have a room; product, diary and other types give null.
     */
    public RoomBean getRoomBean() {
        switch (shareType) {
            case TYPE_LIVE:
                return liveBean.getRoomData();
            case TYPE_REPLAY:
            case TYPE_VR:
                return replayBean.getRoomData();
            default:
                return null;
        }
    }
}
