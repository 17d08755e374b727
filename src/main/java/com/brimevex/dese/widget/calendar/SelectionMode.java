/*
 * Lists the two ways a calendar can pick dates: one day, or a range.
 */
package com.brimevex.dese.widget.calendar;

/**
 * 日期选择模式
 */
public enum SelectionMode {
    SINGLE,
    RANGE
}
