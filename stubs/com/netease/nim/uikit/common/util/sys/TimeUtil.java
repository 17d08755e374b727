// Stand-in for NIM UIKit's TimeUtil: a message time as chat lists show it (time today, "Yesterday", date otherwise;
// abbreviate drops the time of day from older dates).
package com.netease.nim.uikit.common.util.sys;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    public static String getTimeShowString(Context context, long milliseconds, boolean abbreviate) {
        Calendar t = Calendar.getInstance();
        t.setTimeInMillis(milliseconds);
        Calendar day = Calendar.getInstance();
        Date date = new Date(milliseconds);
        String hm = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        if (sameDay(t, day)) {
            return hm;
        }
        day.add(Calendar.DAY_OF_YEAR, -1);
        String prefix = sameDay(t, day) ? "Yesterday"
                : new SimpleDateFormat(t.get(Calendar.YEAR) == day.get(Calendar.YEAR) ? "MM-dd" : "yyyy-MM-dd", Locale.getDefault()).format(date);
        return abbreviate ? prefix : prefix + " " + hm;
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
