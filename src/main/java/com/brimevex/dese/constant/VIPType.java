/*
 * Static helpers that map VIP code strings to numeric levels and drawable resources, and levels
 * back to codes; unknown or empty input gives 0 or vip_none.
 */
package com.brimevex.dese.constant;

import android.text.TextUtils;

import com.zhkate.fzzuxb.R;

public interface VIPType {

    /**
     * Gold, platinum and diamonds give levels 1 to 3; null, empty or any other string gives 0.
     */
    public static int resolve(String type) {
        if (TextUtils.isEmpty(type)) {
            return 0;
        }
        switch (type) {
            case "vip_gold":
                return 1;
            case "vip_platinum":
                return 2;
            case "vip_diamonds":
                return 3;
        }
        return 0;
    }

    /**
     * Returns 0 instead of a drawable id when no badge applies.
     */
    public static int getVipRes(String vipCode) {
        if (TextUtils.isEmpty(vipCode)) {
            return 0;
        }
        switch (vipCode) {
            case "vip_gold":
                return R.drawable.ic_vip_1_gold;
            case "vip_platinum":
                return R.drawable.ic_vip_2_platinum;
            case "vip_diamonds":
                return R.drawable.ic_vip_3_diamonds;
        }
        return 0;
    }


    /**
     * Inverse of resolve for levels 1 to 3; any other level, including 0, yields vip_none, which
     * resolve maps back to 0.
     */
    public static String getVipCode(int vipLevel) {
        String vipCode;
        switch (vipLevel) {
            case 1:
                vipCode = "vip_gold";
                break;
            case 2:
                vipCode = "vip_platinum";
                break;
            case 3:
                vipCode = "vip_diamonds";
                break;
            default:
                vipCode = "vip_none";
        }
        return vipCode;
    }
}
