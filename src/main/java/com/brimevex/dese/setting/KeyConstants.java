/*
 * Public static string keys for a jump flag, an origin, an SMS code, ID card URLs and an image.
 */
package com.brimevex.dese.setting;

public class KeyConstants {
    public static String IS_JUMP = "is_jump";//是否跳转
    public static String FROM_TO = "from_to";
    public static String SMS_CODE = "sms_code";
    public static String KEY_IDCARD_URLS = "KEY_IDCARD_URLS";

    public static String KEY_IMG = "img";
}
