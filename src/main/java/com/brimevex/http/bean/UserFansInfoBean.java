/*
 * Holds a viewer's fan-group and small-horn data for one anchor: VIP type, fan-group flags and
 * details, horn ids, count, price and colour lists. Getters expose a subset of these, and
 * setFansMember lets callers change the membership flag locally.
 */
package com.brimevex.http.bean;

import android.graphics.Color;
import android.text.TextUtils;

import com.brimevex.http.bean.fansgroup.FansGroupBean;
import com.brimevex.http.bean.fansgroup.FansGroupMember;

import java.util.List;

public class UserFansInfoBean {
    private List<ColorInfo> smallHornColor; //小号喇叭信息
    private String smallId; //小号id
    private String smallHornId; //喇叭id
    private String vipType;  //vip类型
    private boolean hasFansGroup; //是否为有效粉丝团 true:有，false:没有
    private boolean isFansMember; //是否是该主播的粉丝团成员
    private FansGroupBean fansGroup; //粉丝团信息
    private FansGroupMember fansMemberMy; //我在主播的粉丝团身份星 ,不是粉丝团会员为null
    private int anchorAuth;
    private int smallHornCount; //小喇叭数量
    private int smallHornPrice; //小喇叭金币
    private List<ColorInfo> colorBorderCode; //喇叭颜色边框集合

    public void setFansMember(boolean fansMember) {
        isFansMember = fansMember;
    }

    /**
     * Any non-empty vipType counts as VIP.
     */
    public boolean isVIP() {
        return !TextUtils.isEmpty(vipType);
    }

    public boolean hasFansGroup() {
        return hasFansGroup;
    }

    public boolean isFansMember() {
        return isFansMember;
    }

    public  FansGroupBean getFansGroupData() {
        return fansGroup;
    }

    public List<ColorInfo> getColorInfoList() {
        return smallHornColor;
    }

    public static class ColorInfo {

        private String code; //状态码
        private String value; //参数值 颜色值--去掉了 #
        private String name; //名称
        private int orderCount;

        public String getCode() {
            return code;
        }
        public String getName() {
            return name;
        }
        /**
         * The value is stored without '#', so "FF0000" becomes "#FF0000". Color.parseColor throws
         * IllegalArgumentException when the result is not a colour it recognises, for example when
         * value is null.
         */
        public int getColor() {
            return Color.parseColor("#" + value);
        }
    }
}
