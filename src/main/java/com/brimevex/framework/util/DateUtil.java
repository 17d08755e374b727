/*
 * Static date and time helpers. They check whether two times fall on the same day, check the date
 * string layout, and format timestamps with caller-given patterns. They also parse two fixed
 * string layouts to epoch milliseconds and turn second counts into clock-style text. Formatting
 * and parsing use the default locale and time zone, with a new SimpleDateFormat on each call.
 */
package com.brimevex.framework.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateUtil {
    /**
     * 是否是当天
     */
    public static boolean isToday(long time) {
        return isSameDay(time, System.currentTimeMillis());
    }

    /**
     * 是否是同一天
     */
    public static boolean isSameDay(long time1, long time2) {
        // Times more than 24 hours apart fail at once. Within that window, equal day-of-month in
        // the default time zone means the same calendar day. For example, 23:00 and 01:00 the next
        // day are 2 hours apart but differ in day-of-month, so the result is false.
        long diff = Math.abs(time1 - time2);
        if (diff > 1000 * 60 * 60 * 24)
            return false;
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTimeInMillis(time1);
        calendar2.setTimeInMillis(time2);
        return calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 是否是标准日期，yyyy-MM-dd
     */
    public static boolean isStandardDate(String dateStr) {
        if (dateStr == null) return false;
        // Checks only the digit layout, not whether the month and day values are in range.
        String regex = "^\\d{4}-\\d{2}-\\d{2}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(dateStr);
        return m.matches();
    }

    /**
     * 获取系统当前的时间的字符串
     */
    public static String getCurrentTimeStr(String formatStr) {
        return getFormatTimeStr(System.currentTimeMillis(), formatStr);
    }

    /**
     * @param formatStr "yyyy-MM-dd HH:mm:ss"
     */
    public static String getFormatTimeStr(long timeStamp, String formatStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr, Locale.getDefault());
        return sdf.format(new Date(timeStamp));
    }

    public static String getFormatTimeStr(Date date, String formatStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr, Locale.getDefault());
        return sdf.format(date);
    }

    /**
     * 日期字符串转时间戳
     *
     * @return 时间戳（毫秒）
     */
    public static long getTimeFromStr(String dateStr) {
        // Zero is returned for null input, unrecognized layouts and parse failures alike.
        long timeStamp = 0;
        if (dateStr == null) return timeStamp;
        // Hour, minute and second may have one or two digits, unlike the fixed-width date-only
        // layout.
        String timeRg = "^\\d{4}-\\d{2}-\\d{2} \\d{1,2}:\\d{1,2}:\\d{1,2}$";
        if (isStandardDate(dateStr)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            try {
                // A date-only string parses to local midnight of that day.
                timeStamp = sdf.parse(dateStr).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return timeStamp;
        }
        Pattern p = Pattern.compile(timeRg);
        Matcher m = p.matcher(dateStr);
        if (m.matches()) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                timeStamp = sdf.parse(dateStr).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return timeStamp;
    }

    /**
     * 通过秒数获取时间字符串
     *
     * @param seconds 秒
     * @return 返回HH:mm:ss或mm:ss
     */
    public static String getTimeStrFromSecond(long seconds) {
        // For example, 3725 seconds gives 1, 2 and 5 and prints 01:02:05; 125 seconds has no hours
        // and prints 02:05.
        long hour = seconds / 3600;
        long minute = (seconds / 60) % 60;
        long second = (seconds % 60);
        return hour > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second) : String.format(Locale.US, "%02d:%02d", minute, second);
    }

    /**
     * @param seconds 秒
     * @return 同上, 超过一天时前面带天数和str
     */
    public static String getDateStrFromSecond(long seconds, String str) {
        // Hours are taken within the day. For example, 90061 seconds with str d gives 1 day, 1
        // hour, 1 minute and 1 second, printed as 1d01:01:01.
        long day = seconds / (24 * 3600);
        long hour = (seconds % (24 * 3600)) / 3600;
        long minute = (seconds / 60) % 60;
        long second = (seconds % 60);
        return day > 0 ? String.format(Locale.US, "%d" + str + "%02d:%02d:%02d", day, hour, minute, second) : hour > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hour, minute, second) : String.format(Locale.US, "%02d:%02d", minute, second);
    }

}
