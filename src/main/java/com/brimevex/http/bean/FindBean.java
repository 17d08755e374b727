/*
 * Wraps one item of a feed, which may be a live or replayed room, a product or a travel diary, and
 * routes calls to whichever of those is present. The dataType string decides the kind through
 * getFindType, and setAuditStatus, getId and getRoomBean all branch on it. Room data can sit in
 * any of three fields, so room lookups fall back through a fixed priority when the field that
 * matches dataType is empty.
 */
package com.brimevex.http.bean;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.brimevex.http.bean.diary.DiaryBean;
import com.brimevex.http.bean.product.ProductBean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FindBean {
    /**
     * Sequential values 0 to 3, not bit flags: FIND_TYPE_TOUR equals FIND_TYPE_ROOM |
     * FIND_TYPE_PRODUCT, so they cannot be combined.
     */
    public static final int FIND_TYPE_UNKNOWN = 0b0, FIND_TYPE_ROOM = 0b1, FIND_TYPE_PRODUCT = 0b10, FIND_TYPE_TOUR = 0b11;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({FIND_TYPE_UNKNOWN, FIND_TYPE_ROOM, FIND_TYPE_PRODUCT, FIND_TYPE_TOUR})
    public @interface FindType {
    }

    private long weight;
    private String dataType;
    private SearchRoomBean avLive, replay, vr;
    private ProductBean product;
    private DiaryBean travel;

    /**
     * 设置房间、产品或是游记的审核状态
     *
     * @param auditStatus true 表示为审核状态
     */
    public void setAuditStatus(boolean auditStatus) {
        // Unknown types are left untouched. The room case uses the fixed replay, avLive, vr
        // priority, not the field named by dataType.
        switch (getFindType()) {
            case FIND_TYPE_ROOM:
                if (getProbablyRoomBean() != null)
                    getProbablyRoomBean().setAuditStatus(auditStatus);
                break;
            case FIND_TYPE_PRODUCT:
                if (product != null) product.setAuditStatus(auditStatus);
                break;
            case FIND_TYPE_TOUR:
                if (travel != null) travel.setAuditStatus(auditStatus);
                break;
        }
    }

    /**
     * Applies to the product whatever getFindType returns; no effect when product is null.
     */
    public void setIsEssence(boolean isEssence) {
        if (product != null)
            product.setIsEssence(isEssence);
    }

    @FindType
    public int getFindType() {
        if (dataType == null) return FIND_TYPE_UNKNOWN;
        // Matching is exact and case-sensitive; "vr" counts as a room, and any other string gives
        // FIND_TYPE_UNKNOWN.
        switch (dataType) {
            case "avLive_voice":
            case "avLive_video":
            case "avLive_voice_his":
            case "avLive_video_his":
            case "vr":
                return FIND_TYPE_ROOM;
            case "product_video":
            case "product_voice":
            case "product_image":
                return FIND_TYPE_PRODUCT;
            case "travel_video":
            case "travel_image":
                return FIND_TYPE_TOUR;
            default:
                return FIND_TYPE_UNKNOWN;
        }
    }

    @Nullable
    public String getId() {
        // Returns null both for an unknown type and for a known type whose object is missing.
        switch (getFindType()) {
            case FIND_TYPE_ROOM:
                return getProbablyRoomBean() != null ? getProbablyRoomBean().getRoomId() : null;
            case FIND_TYPE_PRODUCT:
                return product != null ? product.getProductId() : null;
            case FIND_TYPE_TOUR:
                return travel != null ? travel.getId() : null;
        }
        return null;
    }

    @Nullable
    public DiaryBean getDiaryBean() {
        return travel;
    }

    @Nullable
    public ProductBean getProductBean() {
        return product;
    }

    @Nullable
    public SearchRoomBean getRoomBean() {
        // Without a dataType, any room field that is present is returned, while an unrecognised
        // dataType returns null even when room fields are set. Example: dataType "avLive_video"
        // with only replay set returns replay through the fallback.
        if (dataType == null) return getProbablyRoomBean();
        switch (dataType) {
            case "avLive_voice": // 语音直播
            case "avLive_video": // 视频直播
                return avLive != null ? avLive : getProbablyRoomBean();
            case "avLive_voice_his": // 语音回放
            case "avLive_video_his": // 视频回放
                return replay != null ? replay : getProbablyRoomBean();
            case "vr":
                return vr != null ? vr : getProbablyRoomBean();
            default:
                return null;
        }
    }

    @Nullable
    private SearchRoomBean getProbablyRoomBean() {
        // Fixed priority of replay, then avLive, then vr, regardless of dataType.
        if (replay != null) return replay;
        if (avLive != null) return avLive;
        if (vr != null) return vr;
        return null;
    }
}
