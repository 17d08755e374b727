/*
 * Formats a count for display: above 10000 it shows thousands rounded half-up to one decimal, so
 * 12345 gives "12.3K", while 10000 stays "10000".
 */
package com.brimevex.dese.utils;

import java.math.BigDecimal;

/**
 * 数学类
 */
public class MathUtil {
    //超过10000时转成以K为单位的String
    public static String changeIntToStr(int num) {
        if (num > 10000) {
            BigDecimal b1 = BigDecimal.valueOf(num, 3);

            return b1.setScale(1, BigDecimal.ROUND_HALF_UP).toString() + "K";
        } else {
            return String.valueOf(num);
        }
    }

}
