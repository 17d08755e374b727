/*
 * Converts an amount in cents to yuan as a double, rounding half up to two decimals, e.g. 12345
 * becomes 123.45.
 */
package com.brimevex.dese.utils;

import java.math.BigDecimal;

/**
 * 功能描述: 把已分为单位的数转换为元单位 
 *
 */

public class PriceUtil {

    public static double changeF2Y(long amount) {
        BigDecimal decimal = BigDecimal.valueOf(amount);
        return decimal.divide(new BigDecimal(100),2,BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
