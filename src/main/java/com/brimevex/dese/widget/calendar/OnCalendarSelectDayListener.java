package com.brimevex.dese.widget.calendar;

import com.brimevex.dese.widget.calendar.model.CalendarSelectDay;

/**
 * 回调监听
 */
@FunctionalInterface
public interface OnCalendarSelectDayListener<K> {
    //监听返回事件
    void onCalendarSelectDay(CalendarSelectDay<K> calendarSelectDay);
}
