package com.brimevex.dese.widget.calendar;

import android.view.View;

import java.util.Date;

/**
 * Builds the title view of a month.
 */
@FunctionalInterface
public interface MonthTitleViewCallBack {
    View getMonthTitleView(int lastVisibleItemPosition, Date lastVisibleDate);
}
