/*
 * Holds the first and last day picked in a calendar as values of a type K chosen by the caller,
 * read and written through plain getters and setters. It is the value handed to
 * OnCalendarSelectDayListener, and it implements Parcelable through the CREATOR factory below.
 */
package com.brimevex.dese.widget.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 日期选择的model
 */
public class CalendarSelectDay<K> implements Parcelable {

    /**
     * Both fields stay null until their setters are called.
     */
    private K firstSelectDay, lastSelectDay;

    public K getFirstSelectDay() {
        return firstSelectDay;
    }

    public K getLastSelectDay() {
        return lastSelectDay;
    }

    protected CalendarSelectDay(Parcel in) {
    }

    //设置第一个选中的日期格式
    public void setFirstSelectDay(K firstSelectDay) {
        this.firstSelectDay = firstSelectDay;
    }

    /***
     * @param lastSelectDay 设置结束的日期格式
     */
    public void setLastSelectDay(K lastSelectDay) {
        this.lastSelectDay = lastSelectDay;
    }

    public CalendarSelectDay() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are part of this object.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }

    /**
     * CREATOR is the static factory Android's Parcel code looks up by name to rebuild single
     * instances and arrays; it uses the raw type, so rebuilt objects carry no K.
     */
    public static final Creator<CalendarSelectDay> CREATOR = new Creator<CalendarSelectDay>() {
        @Override
        public CalendarSelectDay createFromParcel(Parcel in) {
            return new CalendarSelectDay(in);
        }

        @Override
        public CalendarSelectDay[] newArray(int size) {
            return new CalendarSelectDay[size];
        }
    };
}
