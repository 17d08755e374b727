/*
 * Converts dp and sp sizes to pixels using the device's display metrics, and counts the months or
 * days between two Calendar values. The calendar helpers read only year, month and day-of-year
 * fields, so the time of day never affects their results.
 */
package com.brimevex.dese.widget.calendar.utils;

import android.content.Context;

import java.util.Calendar;

/**
 * 辅助类
 */
public class Utils {

    //把dp转换成为px
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    //把像素sp转换成为px
    public static int sp2px(Context context, float spValue) {
        // scaledDensity also includes the user's font-size setting, so text sizes follow it.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    // 通过两个日历类来获取差值
    public static int getMonthDiff(Calendar startCalendar, Calendar endCalendar) {
        int endYear = endCalendar.get(Calendar.YEAR);
        int startYear = startCalendar.get(Calendar.YEAR);
        int endMonth = endCalendar.get(Calendar.MONTH);
        int startMonth = startCalendar.get(Calendar.MONTH);
        // Day of month is ignored, so two dates in the same month give 0.
        if (startYear == endYear && startMonth == endMonth) {
            return 0;
        } else {
            if (endMonth < startMonth) {
                // If the end month number is lower, the year boundary was crossed: start month 10
                // of year Y and end month 1 of Y+1 give (0 * 12) + (1 + 12 - 10) % 12 = 3.
                return (endYear - startYear - 1) * 12 + (endMonth + 12 - startMonth) % 12;
            } else {
                // Example in one year: months 2 to 5 give 0 * 12 + 15 % 12 = 3.
                return (endYear - startYear) * 12 + (endMonth + 12 - startMonth) % 12;
            }
        }
    }

    //获取日期的偏移量==>比如获取两个日期相隔的天数
    public static int getOffectDay(Calendar startCalendar, Calendar endCalendar) {
        int startYear = startCalendar.get(Calendar.YEAR);
        int endYear = endCalendar.get(Calendar.YEAR);
        int startDayOfYear = startCalendar.get(Calendar.DAY_OF_YEAR);
        int endDayOfYear = endCalendar.get(Calendar.DAY_OF_YEAR);
        // The result is start minus end, so it is positive when startCalendar is the later day.
        int yearDiff = startYear - endYear;
        if (yearDiff > 0) {
            // Adds the lengths of the full years from endYear up to startYear: day 365 of a
            // 365-day year Y as end and day 1 of Y+1 as start give 1 - 365 + 365 = 1.
            return startDayOfYear - endDayOfYear + daysInYears(endCalendar, endYear, startYear);
        } else if (yearDiff < 0) {
            return startDayOfYear - endDayOfYear - daysInYears(startCalendar, startYear, endYear);
        }
        // Within one year the result keeps the same sign as the cross-year branches.
        return startDayOfYear - endDayOfYear;
    }

    // Sums the number of days in each year from fromYear up to, but not including, toYear.
    private static int daysInYears(Calendar calendar, int fromYear, int toYear) {
        // Works on a clone so the caller's calendar is not moved, while the clone keeps its
        // calendar system for leap-year rules.
        Calendar c = (Calendar) calendar.clone();
        int days = 0;
        for (int y = fromYear; y < toYear; y++) {
            c.set(y, Calendar.JANUARY, 1);
            // getActualMaximum on DAY_OF_YEAR gives 365 or 366, depending on whether y is a leap
            // year.
            days += c.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        return days;
    }
}
