package com.brimevex.dese.utils;

import android.text.TextUtils;

import com.brimevex.dese.bean.FindFilterBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Http请求参数帮助类
 */
public class HttpParamHelper {
    /**
     * 构建直播列表请求参数
     *
     * @param listType  列表类型 1直播中 2回看 其他为语音直播
     * @param isHotType 是否为热度类型
     * @param page      页码
     * @param pageSize  每页数量
     * @param filterBean 筛选参数
     * @return 请求参数
     */
    public static Map<String, Object> buildRoomListParam(int listType, boolean isHotType, int page, int pageSize, FindFilterBean filterBean) {
        // Callers pass a zero-based page, and the server gets it plus one, so page 0 is sent as 1.
        // filterBean is read on every call and must not be null.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page + 1);//页码
        params.put("pageSize", pageSize);//每页数量
        params.put("hotOrder", "");//热度排序
        params.put("orderType", "");//排序类型
        params.put("key", "");//搜索的关键字
        params.put("ifSubs", 0);
        params.put("contentType", "all");
        params.put("labelName", "");//标签名称
        params.put("labelCode", "");//标签编号
        params.put("cityName", "");//地区
        params.put("cityCode", filterBean.cityCode);
        params.put("liveArea", filterBean.liveAreaType);
        params.put("auditStatus", filterBean.auditType);//审核状态
        params.put("qnVedioDurationCode", filterBean.timeType);//时长类型
        params.put("isNeedPay", filterBean.payType);//付费类型
        params.put("bestOrderType", isHotType ? "hotCount" : "liveStartTime");//hotCount-热度，liveStartTime-时间
        // Only types 1 and 2 take liveType from the filter. Any other value sends an empty
        // liveStatus and a fixed liveType of "3", and filterBean.roomType is not used.
        switch (listType) {
            case 1:
                params.put("liveStatus", "1");//直播状态
                params.put("liveType", filterBean.roomType);//直播类型
                break;
            case 2:
                params.put("liveStatus", "2");//直播状态
                params.put("liveType", filterBean.roomType);//直播类型
                break;
            default:
                params.put("liveStatus", "");//直播状态
                params.put("liveType", "3");//直播类型
                break;
        }

        return params;
    }

    /**
     * 创建图片违规上报的参数
     *
     * @param uid      用户ID
     * @param target   举报类型
     * @param roomId   举报对象ID
     * @param imageUrl 图片URL
     * @return 举报参数
     */
    public static Map<String, Object> buildBanImgParam(String uid, String target, String roomId, String imageUrl) {
        // The reason is fixed and the supplement is empty, so remark is sent as "图片违规," with a
        // trailing comma.
        return buildBanParam(uid, target, roomId, imageUrl, "图片违规", "");
    }


    /**
     * 构建文字违规上报参数
     *
     * @param uid    用户ID
     * @param target 举报类型
     * @param roomId 举报对象ID
     * @param reason 举报原因
     * @return 举报参数
     */
    public static Map<String, Object> buildBanParam(String uid, String target, String roomId, String reason) {
        return buildBanParam(uid, target, roomId, reason, "");
    }

    /**
     * 构建文字违规上报参数
     *
     * @param uid         用户ID
     * @param target      举报类型
     * @param roomId      举报对象ID
     * @param reason      举报原因
     * @param reasonInput 补充说明
     * @return 举报参数
     */
    public static Map<String, Object> buildBanParam(String uid, String target, String roomId, String reason, String reasonInput) {
        // The image URL is null here, so the image targets leave imageUrls empty.
        return buildBanParam(uid, target, roomId, null, reason, reasonInput);
    }

    /**
     * 创建举报通用参数
     *
     * @param uid         用户ID
     * @param target      举报类型
     * @param roomId      举报对象ID
     * @param imageUrl    图片URL
     * @param reason      举报原因
     * @param reasonInput 补充说明
     * @return 举报参数Map
     */
    private static Map<String, Object> buildBanParam(String uid, String target, String roomId, String imageUrl, String reason, String reasonInput) {
        // Every id key starts empty so the server always gets the full set. The switch below fills
        // only the key that matches the target. travelId and tid are added only for their own
        // targets.
        Map<String, Object> map = new HashMap<>();
        map.put("toUserId", uid);
        map.put("dataType", target);
        // remark always joins both parts with a comma, so an empty supplement gives "reason," with
        // a trailing comma.
        map.put("remark", reason + "," + reasonInput);
        map.put("time", null);
        map.put("imageUrls", "");
        map.put("productionId", "");
        map.put("roomId", "");
        map.put("ownerId", "");
        map.put("commentId", "");
        map.put("hornId", "");
        map.put("roomInfoId", "");
        map.put("roomInfoImageId", "");
        // target must not be null, because switching on a null String throws NullPointerException.
        // An unknown target leaves every id empty.
        switch (target) {
            case "user":
                try {
                    // For "user" the id is sent as a number under time. A non-numeric or null id
                    // is sent as 0.
                    map.put("time", Integer.valueOf(roomId));
                } catch (NumberFormatException e) {
                    map.put("time", 0);
                }
                break;
            case "background":
                map.put("imageUrls", roomId);
                break;
            case "production":
                map.put("productionId", roomId);
                break;
            case "productionImgDel":
                map.put("productionId", roomId);
                // The image URL is added only when one is given. Otherwise imageUrls stays empty
                // and the whole item is reported.
                if (!TextUtils.isEmpty(imageUrl))
                    map.put("imageUrls", imageUrl);
                break;
            case "travelContentDel":
            case "travel":
                map.put("travelId", roomId);
                break;
            case "travelImgDel":
                map.put("travelId", roomId);
                if (!TextUtils.isEmpty(imageUrl))
                    map.put("imageUrls", imageUrl);
                break;
            case "av_his":
            case "av_his_title":
            case "av_his_cover":
            case "av_live_title":
            case "av_live_cover":
            case "roomNotice":
                map.put("roomId", roomId);
                break;
            case "av_live":
                map.put("roomId", roomId);
                // For av_live the reported uid is also sent as ownerId.
                map.put("ownerId", uid);
                break;
            case "comment":
                map.put("commentId", roomId);
                break;
            case "horn":
                map.put("hornId", roomId);
                break;
            case "roomInfo":
            case "roomInfoImage": {
                map.put("tid", roomId);
            }
            break;
        }

        return map;
    }
}
