/*
 * Collects calendar options in a builder and passes them to CalendarView.display in one call. Only
 * display() touches the view, so options set after it have no effect until display() is called
 * again.
 */
package com.brimevex.dese.widget.calendar;

import com.brimevex.dese.widget.calendar.model.CalendarDay;
import com.brimevex.dese.widget.calendar.model.CalendarSelectDay;

import java.util.Date;

/**
 * Builder-style set-up of a CalendarView: wrap(view), set the options, then display().
 */
public class CalendarViewWrapper {

    /**
     * Starts a builder for the given view; all options begin at their defaults.
     */
    public static CalendarBuilder wrap(CalendarView calendarView) {
        return new CalendarBuilder(calendarView);
    }

    public static class CalendarBuilder {
        private final CalendarView calendarView;
        /**
         * Either may be null; display then starts at today and ends two months after today.
         */
        private Date minDate, maxDate;
        /**
         * Null makes display use a fresh, empty selection.
         */
        private CalendarSelectDay<CalendarDay> calendarSelectDay;
        private boolean canSelectPast;
        private SelectionMode selectionMode = SelectionMode.SINGLE;
        private boolean stick;
        /**
         * On by default; when off, no Date entries exist, so the pinned title never shows.
         */
        private boolean showMonthTitleView = true;
        private OnCalendarSelectDayListener<CalendarDay> listener;
        private MonthTitleViewCallBack monthTitleViewCallBack;

        /**
         * Package-private, so callers outside the package go through wrap().
         */
        CalendarBuilder(CalendarView calendarView) {
            this.calendarView = calendarView;
        }

        public CalendarBuilder setDateRange(Date minDate, Date maxDate) {
            this.minDate = minDate;
            this.maxDate = maxDate;
            return this;
        }

        public CalendarBuilder setCalendarSelectDay(CalendarSelectDay<CalendarDay> calendarSelectDay) {
            this.calendarSelectDay = calendarSelectDay;
            return this;
        }

        public CalendarBuilder setCanSelectionOfPastDay(boolean canSelectPast) {
            this.canSelectPast = canSelectPast;
            return this;
        }

        public CalendarBuilder setSelectionMode(SelectionMode selectionMode) {
            this.selectionMode = selectionMode;
            return this;
        }

        /**
         * Whether the title of the month at the top stays pinned while scrolling.
         */
        public CalendarBuilder setStick(boolean stick) {
            this.stick = stick;
            return this;
        }

        public CalendarBuilder setShowMonthTitleView(boolean showMonthTitleView) {
            this.showMonthTitleView = showMonthTitleView;
            return this;
        }

        public CalendarBuilder setOnCalendarSelectDayListener(OnCalendarSelectDayListener<CalendarDay> listener) {
            this.listener = listener;
            return this;
        }

        public CalendarBuilder setMonthTitleViewCallBack(MonthTitleViewCallBack callBack) {
            this.monthTitleViewCallBack = callBack;
            return this;
        }

        /**
         * Rebuilds the whole month list each time it is called, replacing any earlier selection
         * object and listener.
         */
        public void display() {
            calendarView.display(minDate, maxDate, calendarSelectDay, canSelectPast, selectionMode, stick,
                    showMonthTitleView, listener, monthTitleViewCallBack);
        }
    }
}
