/*
 * Shows a date range as a 7-column grid, built into one flat items list. A Date entry is a month
 * title spanning the row, null is a blank cell, and a CalendarDay is a day. display() builds that
 * list from the range and stores the options. The adapter binds cells from it and routes taps on
 * enabled days to onDayClick. onDayClick updates the shared selectDay and redraws everything. An
 * optional item decoration pins the current month's title, found by scanning back through items to
 * the nearest Date.
 */
package com.brimevex.dese.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.widget.calendar.model.CalendarDay;
import com.brimevex.dese.widget.calendar.model.CalendarSelectDay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Month-by-month calendar (weeks start on Sunday) over a date range, set up through
 * CalendarViewWrapper. A tap picks a day; in RANGE mode a second, later day ends the range (at
 * most maxPickDay days after the first when that is set). Days outside the range, and past days
 * unless allowed, cannot be picked.
 */
public class CalendarView extends RecyclerView {
    private static final int TYPE_TITLE = 0, TYPE_DAY = 1, TYPE_BLANK = 2;
    private static final int COLOR_SELECT = 0xffff6000;

    /**
     * Order matters: each month is its title (if shown), then leading blanks, then days 1..n, and
     * monthOf relies on titles coming before their days.
     */
    private final List<Object> items = new ArrayList<>();
    private CalendarSelectDay<CalendarDay> selectDay;
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private OnCalendarSelectDayListener<CalendarDay> listener;
    private MonthTitleViewCallBack monthTitleViewCallBack;
    /**
     * minDay and maxDay bound selectable days; today is captured at each display() call and is not
     * refreshed afterwards.
     */
    private CalendarDay minDay, maxDay, today;
    private boolean canSelectPast;
    /**
     * Zero or negative means ranges have no length limit.
     */
    private int maxPickDay;
    private MonthTitleDecoration monthTitleDecoration;

    public CalendarView(@NonNull Context context) {
        this(context, null);
    }

    public CalendarView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Titles take the whole row; blanks and days take one column.
                return items.get(position) instanceof Date ? 7 : 1;
            }
        });
        setLayoutManager(layoutManager);
        setAdapter(new DayAdapter());
    }

    private static CalendarDay toDay(Calendar c) {
        return new CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    void display(Date minDate, Date maxDate, CalendarSelectDay<CalendarDay> selectDay, boolean canSelectPast,
                 SelectionMode selectionMode, boolean stick, boolean showMonthTitle,
                 OnCalendarSelectDayListener<CalendarDay> listener, MonthTitleViewCallBack callBack) {
        // A null selection is replaced by an empty one, so later code can read selectDay without
        // null checks.
        this.selectDay = selectDay != null ? selectDay : new CalendarSelectDay<>();
        this.canSelectPast = canSelectPast;
        this.selectionMode = selectionMode;
        this.listener = listener;
        this.monthTitleViewCallBack = callBack;
        Calendar c = Calendar.getInstance();
        today = toDay(c);
        // Days before the start date in the first month are still listed, because the loop starts
        // at day 1, but isEnabled greys them out.
        c.setTime(minDate != null ? minDate : new Date());
        minDay = toDay(c);
        Calendar end = Calendar.getInstance();
        if (maxDate != null) {
            end.setTime(maxDate);
        } else {
            // With no end date, the range ends two months after today, not after minDate.
            end.add(Calendar.MONTH, 2);
        }
        maxDay = toDay(end);
        items.clear();
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Compares months as year * 12 + month. Example: start January 2024 and end March 2024
        // gives 24288 up to 24290, so three months are added.
        while (c.get(Calendar.YEAR) * 12 + c.get(Calendar.MONTH) <= end.get(Calendar.YEAR) * 12 + end.get(Calendar.MONTH)) {
            if (showMonthTitle) {
                items.add(c.getTime());
            }
            // DAY_OF_WEEK counts from SUNDAY = 1, so a month starting on Wednesday (4) gets 3
            // leading blanks.
            for (int i = Calendar.SUNDAY; i < c.get(Calendar.DAY_OF_WEEK); i++) {
                items.add(null);
            }
            int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= days; d++) {
                items.add(new CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH), d));
            }
            c.add(Calendar.MONTH, 1);
        }
        // Drops any decoration from an earlier display() so repeated calls do not stack pinned
        // titles.
        onDetachedmonthTitleDecoration();
        if (stick) {
            monthTitleDecoration = new MonthTitleDecoration();
            addItemDecoration(monthTitleDecoration);
        }
        // Adapter is always set in the constructor, so the list rebuild is shown here in one pass.
        getAdapter().notifyDataSetChanged();
    }

    public void setMaxPickDay(int maxPickDay) {
        this.maxPickDay = maxPickDay;
    }

    public void clearSelectDay() {
        if (selectDay != null) {
            selectDay.setFirstSelectDay(null);
            selectDay.setLastSelectDay(null);
        }
        getAdapter().notifyDataSetChanged();
    }

    /**
     * The adapter position of the day, or -1 when it is not shown.
     */
    public int covertToPosition(CalendarDay day) {
        // indexOf relies on CalendarDay.equals, so any day object with the same date matches;
        // blanks are null and never match a non-null day.
        return day == null ? -1 : items.indexOf(day);
    }

    /**
     * Removes the pinned month title.
     */
    public void onDetachedmonthTitleDecoration() {
        if (monthTitleDecoration != null) {
            removeItemDecoration(monthTitleDecoration);
            monthTitleDecoration = null;
        }
    }

    private boolean isEnabled(CalendarDay day) {
        // A day is selectable inside [minDay, maxDay], and on or after today unless past days are
        // allowed.
        return day.compareTo(minDay) >= 0 && day.compareTo(maxDay) <= 0 && (canSelectPast || day.compareTo(today) >= 0);
    }

    private void onDayClick(CalendarDay day) {
        CalendarDay first = selectDay.getFirstSelectDay();
        // A tap ends a range only in RANGE mode with a start and no end yet, later than the start,
        // and within maxPickDay. Example: start on the 3rd with maxPickDay 7; the 10th (7 days)
        // ends the range, the 11th (8) starts a new one. Every other tap, including the start day
        // again, restarts with this day.
        if (selectionMode == SelectionMode.RANGE && first != null && selectDay.getLastSelectDay() == null
                && day.compareTo(first) > 0 && (maxPickDay <= 0 || daysBetween(first, day) <= maxPickDay)) {
            selectDay.setLastSelectDay(day);
        } else {
            selectDay.setFirstSelectDay(day);
            selectDay.setLastSelectDay(null);
        }
        getAdapter().notifyDataSetChanged();
        if (listener != null) {
            listener.onCalendarSelectDay(selectDay);
        }
    }

    private static long daysBetween(CalendarDay from, CalendarDay to) {
        // Rounding absorbs daylight-saving days of 23 or 25 hours; for example 23h / 24h ≈ 0.96
        // counts as 1 day.
        return Math.round((to.toDate().getTime() - from.toDate().getTime()) / 86400000d);
    }

    private Date monthOf(int position) {
        // Walks back from the position to the nearest title, with the start clamped to the list;
        // it returns null when month titles are off.
        for (int p = Math.min(position, items.size() - 1); p >= 0; p--) {
            Object item = items.get(p);
            if (item instanceof Date) {
                return (Date) item;
            }
        }
        return null;
    }

    private View createTitleView(int position, Date month) {
        if (monthTitleViewCallBack != null) {
            return monthTitleViewCallBack.getMonthTitleView(position, month);
        }
        TextView tv = new TextView(getContext());
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setGravity(Gravity.CENTER);
        tv.setText(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(month));
        return tv;
    }

    private class DayAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            Object item = items.get(position);
            // The Date check comes first; null is a blank and anything else is a day.
            return item instanceof Date ? TYPE_TITLE : item == null ? TYPE_BLANK : TYPE_DAY;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
            if (viewType == TYPE_TITLE) {
                view = new FrameLayout(parent.getContext());
                view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                TextView tv = new TextView(parent.getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(15);
                tv.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * getResources().getDisplayMetrics().density)));
                view = tv;
            }
            // Empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Object item = items.get(position);
            if (item instanceof Date) {
                FrameLayout container = (FrameLayout) holder.itemView;
                // The title container is rebuilt on each bind because the callback may return a
                // new view per month.
                container.removeAllViews();
                container.addView(createTitleView(position, (Date) item), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                return;
            }
            TextView tv = (TextView) holder.itemView;
            if (item == null) {
                tv.setText("");
                tv.setBackgroundColor(0);
                // setOnClickListener turns clickable back on even for null, so clickable is
                // switched off afterwards for recycled cells.
                tv.setOnClickListener(null);
                tv.setClickable(false);
                return;
            }
            CalendarDay day = (CalendarDay) item;
            CalendarDay first = selectDay.getFirstSelectDay(), last = selectDay.getLastSelectDay();
            // Both range ends get the solid colour; with no end yet only the start is marked.
            boolean isEnd = day.equals(first) || day.equals(last);
            // Days strictly between the ends get the light tint; this needs both ends.
            boolean inRange = first != null && last != null && day.compareTo(first) > 0 && day.compareTo(last) < 0;
            boolean enabled = isEnabled(day);
            tv.setText(String.valueOf(day.getDay()));
            tv.setBackgroundColor(isEnd ? COLOR_SELECT : inRange ? 0x33ff6000 : 0);
            tv.setTextColor(isEnd ? 0xffffffff : enabled ? 0xff333333 : 0xffcccccc);
            if (enabled) {
                tv.setOnClickListener(v -> onDayClick(day));
            } else {
                tv.setOnClickListener(null);
                tv.setClickable(false);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Draws the title of the month at the top over the list, pushed up by the next month's title.
     */
    private class MonthTitleDecoration extends ItemDecoration {
        private Date month;
        private View titleView;

        @Override
        public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
            if (parent.getChildCount() == 0) {
                return;
            }
            int position = parent.getChildAdapterPosition(parent.getChildAt(0));
            Date current = position == NO_POSITION ? null : monthOf(position);
            if (current == null) {
                return;
            }
            // Builds a new title view only when the month changes, so scrolling within a month
            // reuses the cached view.
            if (!current.equals(month) || titleView == null) {
                month = current;
                titleView = createTitleView(position, current);
                if (titleView.getLayoutParams() == null) {
                    titleView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            // Measured at the list's exact width with unconstrained height, then laid out at the
            // origin, since this view is never attached to a parent.
            titleView.measure(MeasureSpec.makeMeasureSpec(parent.getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            titleView.layout(0, 0, titleView.getMeasuredWidth(), titleView.getMeasuredHeight());
            int top = 0;
            // Looks for the next month's title among the visible children after the first.
            for (int i = 1; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                int p = parent.getChildAdapterPosition(child);
                if (p != NO_POSITION && items.get(p) instanceof Date) {
                    // Pushes the pinned title up as the next one arrives. Example: title height 50
                    // and next title top 20 gives top = -30; once that top is at 50 or more, top
                    // stays 0.
                    top = Math.min(0, child.getTop() - titleView.getMeasuredHeight());
                    break;
                }
            }
            c.save();
            c.translate(0, top);
            titleView.draw(c);
            c.restore();
        }
    }
}
