/*
 * Maps a commodity type string to an int code with a fixed switch; both red packet kinds share
 * code 1, so the code alone cannot tell them apart.
 */
package com.brimevex.http.constant;

import android.text.TextUtils;

/**
 * Commodity type codes.
 */
public interface CommodityType {


    public static int resolve(String typeStr) {
        // Null and empty strings are caught here, before the switch, which would throw on null.
        if (TextUtils.isEmpty(typeStr))
            return 0;

        // Unknown types, and "prop", resolve to 0
        switch (typeStr) {
            case "redPacket":
                return 1;
            case "redPacketSys":
                return 1;
            case "car":
                return 2;
            case "treasure":
                return 4;
            case "product":
                return 5;
            case "skin":
                return 3;
            case "prop":
                return 0;


            default:
                return 0;
        }

    }
}
