/*
 * Immutable year, month and day value with ordering, equality and hashing all based on one packed
 * number.
 */
package com.brimevex.dese.widget.calendar.model;

import java.util.Calendar;
import java.util.Date;

/**
 * A calendar day; month is 0-based as in Calendar.MONTH.
 */
public class CalendarDay implements Comparable<CalendarDay> {
    private final int year;
    private final int month;
    private final int day;

    public CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public Date toDate() {
        Calendar c = Calendar.getInstance();
        // clear() wipes the time fields, so the result is local midnight of that day.
        c.clear();
        c.set(year, month, day);
        return c.getTime();
    }

    @Override
    public int compareTo(CalendarDay o) {
        // Packs the date into one int; days never exceed 31, so steps of 32 keep order. Example:
        // 2024-02-29 gives (24288 + 1) * 32 + 29, which sorts before 2024-03-01.
        return Integer.compare((year * 12 + month) * 32 + day, (o.year * 12 + o.month) * 32 + o.day);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && compareTo((CalendarDay) o) == 0;
    }

    @Override
    public int hashCode() {
        // Uses the same packed number as compareTo, so days that are equal always hash alike.
        return (year * 12 + month) * 32 + day;
    }
}
