/*
 * Shows a date-range picker dialog built around a calendar view. It appears either as a bottom
 * sheet or, when marginTop is positive, as a full-width panel placed below the status bar. Callers
 * may preset a range with setSelectDay, set bounds with setDateRange, allow past days and register
 * callbacks before show(). show() sizes the calendar, falls back to a today-plus-three-days
 * selection when none is preset, and configures the view through CalendarViewWrapper. The view's
 * selection listener keeps firstSelectDateStr and lastSelectDateStr in yyyy-MM-dd form, and
 * confirm passes those strings to OnDateCallBack.
 */
package com.brimevex.dese.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DeseWidgetDialogCalendarBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.widget.calendar.CalendarViewWrapper;
import com.brimevex.dese.widget.calendar.SelectionMode;
import com.brimevex.dese.widget.calendar.model.CalendarDay;
import com.brimevex.dese.widget.calendar.model.CalendarSelectDay;
import com.brimevex.framework.util.DateUtil;
import com.brimevex.framework.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Both strings start empty, and an empty string means that end of the range is unselected;
     * onClick checks this on confirm.
     */
    private String firstSelectDateStr = "";
    private String lastSelectDateStr = "";
    /**
     * Selection given to the calendar view; while it is null, show() builds the default
     * today-to-three-days range.
     */
    private CalendarSelectDay<CalendarDay> calendarSelectDay;
    private OnDateCallBack mOnDateCallBack;
    private DeseWidgetDialogCalendarBinding binding;
    private OnResetCallBack mOnResetCallBack;
    private boolean canSelectPast;
    /**
     * If either bound is null when the view is initialised, both are replaced by now and two
     * months ahead.
     */
    private Date minDate, maxDate;
    /**
     * Any value above zero switches the dialog to the top-anchored layout and is added to the
     * status bar height as the window's y offset.
     */
    private final int marginTop;


    @Override
    protected ViewBinding getViewBinding() {
        binding = DeseWidgetDialogCalendarBinding.inflate(getLayoutInflater());
        return binding;
    }

    public CalendarDialog(Context context, int marginTop) {
        super(context, R.style.default_dialog_style);
        this.marginTop = marginTop;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public CalendarDialog(Context context) {
        this(context, 0);
    }

    public void setOnDateCallBack(OnDateCallBack mOnDateCallBack) {
        this.mOnDateCallBack = mOnDateCallBack;
    }

    public void setOnResetCallBack(OnResetCallBack mOnResetCallBack) {
        this.mOnResetCallBack = mOnResetCallBack;
    }

    /**
     * Takes effect only once binding exists, that is after onCreate has run; before that the call
     * does nothing.
     */
    public void setMaxPickDay(int maxPickDay) {
        if (binding != null && binding.calendarView != null) {
            binding.calendarView.setMaxPickDay(maxPickDay);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            Window window = getWindow();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // In top mode, FLAG_NOT_TOUCH_MODAL lets touches outside the window reach windows
            // behind it, and dimming is turned off. The y offset is measured from the top, so
            // marginTop 100 with a 60 px status bar gives y = 160.
            if (marginTop > 0) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
                params.gravity = Gravity.TOP | Gravity.DISPLAY_CLIP_VERTICAL;
                params.dimAmount = 0f;
                params.y = marginTop + DisplayUtil.getStatusBarHeight(context);
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                // Bottom mode keeps the default height and uses the bottom slide animation.
                window.setWindowAnimations(R.style.bottom_dialog_anim);
                params.gravity = Gravity.BOTTOM;
            }
            onWindowAttributesChanged(params);
        }
        // Top mode hides the title and close icon, so the dialog closes through confirm, a tap
        // reaching llRoot, or cancel.
        if (marginTop > 0) {
            binding.tvTitle.setVisibility(View.GONE);
            binding.ivClose.setVisibility(View.GONE);
            binding.clContent.setBackgroundColor(Color.WHITE);
            // The content stacks at the top of llRoot.
            binding.llRoot.setGravity(Gravity.TOP);
        }
        binding.tvReset.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        // A tap that reaches llRoot closes the dialog.
        binding.llRoot.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        // If a start is set but no end, confirm shows a toast and keeps the dialog open. Otherwise
        // it reports both strings, which may both be empty, and dismisses only when a date
        // callback is registered.
        if (viewID == R.id.tv_confirm) {
            if (!firstSelectDateStr.equals("") && lastSelectDateStr.equals("")) {
                showToast(R.string.toast136);
                return;
            }
            if (mOnDateCallBack != null) {
                mOnDateCallBack.onDateCallBack(firstSelectDateStr, lastSelectDateStr);
                dismiss();
            }
        } else if (viewID == R.id.tv_reset) {
            // Reset leaves the dialog open and notifies the reset callback after the selection is
            // cleared.
            reset();
            if (mOnResetCallBack != null) {
                mOnResetCallBack.onReset();
            }
        } else if (viewID == R.id.iv_close) {
            dismiss();
        } else if (viewID == R.id.ll_root) {
            dismiss();
        }
    }

    /**
     * 重置日期
     */
    public void reset() {
        firstSelectDateStr = "";
        lastSelectDateStr = "";
        // With the selection set to null, the next show() applies the default range again.
        calendarSelectDay = null;
        binding.calendarView.clearSelectDay();
    }

    @Override
    public void show() {
        super.show();
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        ViewGroup.LayoutParams lp = binding.calendarView.getLayoutParams();
        // The calendar takes 70% of the display height, e.g. 1400 px on a 2000 px tall display.
        // This runs after super.show(), which creates the dialog's views.
        lp.height = (int) (d.getHeight() * 0.7);
        binding.calendarView.setLayoutParams(lp);
        // A range preset by setSelectDay or kept from an earlier show is left alone; only a null
        // selection gets the default.
        if (calendarSelectDay == null) {
            initSelectCalendar();
        }
        // The view is configured again on every show, so changes to the bounds or the past-day
        // flag are picked up.
        initCalendarView();
    }

    /**
     * Expects both strings in yyyy-MM-dd form; if either fails DateUtil.isStandardDate, nothing
     * changes. Fields are read at fixed offsets. One is subtracted from the month to match the
     * zero-based Calendar.MONTH that initSelectCalendar also passes, so a month field of 03
     * becomes 2.
     */
    public void setSelectDay(String first, String end) {
        if (!DateUtil.isStandardDate(first)) {
            return;
        }
        if (!DateUtil.isStandardDate(end)) {
            return;
        }
        this.firstSelectDateStr = first;
        this.lastSelectDateStr = end;
        int firstYear = Integer.parseInt(first.substring(0, 4));
        int firstMonth = Integer.parseInt(first.substring(5, 7)) - 1;
        int firstDay = Integer.parseInt(first.substring(8, 10));

        int lastYear = Integer.parseInt(end.substring(0, 4));
        int lastMonth = Integer.parseInt(end.substring(5, 7)) - 1;
        int lastDay = Integer.parseInt(end.substring(8, 10));
        if (calendarSelectDay == null) {
            calendarSelectDay = new CalendarSelectDay<>();
        }
        calendarSelectDay.setFirstSelectDay(new CalendarDay(firstYear, firstMonth, firstDay));
        calendarSelectDay.setLastSelectDay(new CalendarDay(lastYear, lastMonth, lastDay));
    }

    /**
     * 设置自定义可选日期范围
     */
    public void setDateRange(Date min, Date max) {
        this.minDate = min;
        this.maxDate = max;
    }

    public void setCanSelectPast(boolean isCanSelectPast) {
        this.canSelectPast = isCanSelectPast;
    }

    /**
     * 日期选择回调
     */
    public interface OnDateCallBack {
        /**
         * @param lastDate  可能为 '' -- 如果只选中一天
         */
        void onDateCallBack(String firstDate, String lastDate);

    }

    /**
     * 重置回调
     */
    @FunctionalInterface
    public interface OnResetCallBack {

        void onReset();
    }


    private void initSelectCalendar() {
        // The strings and the CalendarDay values each come from the current time. 259200000 ms is
        // 3 × 24 × 60 × 60 × 1000, the same three days that c.add(Calendar.DATE, 3) adds below.
        firstSelectDateStr = DateUtil.getCurrentTimeStr("yyyy-MM-dd");
        long nextThreeDay = System.currentTimeMillis() + 259200000L;
        lastSelectDateStr = DateUtil.getFormatTimeStr(nextThreeDay, "yyyy-MM-dd");
        calendarSelectDay = new CalendarSelectDay<>();
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        calendarSelectDay.setFirstSelectDay(new CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE)));
        c.add(Calendar.DATE, 3);
        calendarSelectDay.setLastSelectDay(new CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE)));
    }

    private void initCalendarView() {
        // 日历
        if (minDate == null || maxDate == null) {
            Calendar calendar = Calendar.getInstance();
            minDate = calendar.getTime();
            calendar.add(Calendar.MONTH, 2);
            maxDate = calendar.getTime();
        }

        CalendarViewWrapper.CalendarBuilder wrap = CalendarViewWrapper.wrap(binding.calendarView);
        wrap.setDateRange(minDate, maxDate);
        wrap.setCalendarSelectDay(calendarSelectDay);
        wrap.setCanSelectionOfPastDay(canSelectPast);
        // The listener parameter shadows the calendarSelectDay field, so inside the lambda the
        // name means the selection the view reports.
        wrap.setSelectionMode(SelectionMode.RANGE) // 日期选择的模式
                .setStick(true) // 是否允许 月份头部悬停
                .setShowMonthTitleView(true) // 显示月份头
                .setOnCalendarSelectDayListener(calendarSelectDay -> {
                    // 选中日期回调
                    CalendarDay firstSelectDay = calendarSelectDay.getFirstSelectDay();
                    CalendarDay lastSelectDay = calendarSelectDay.getLastSelectDay();
                    // A null first day leaves the previous start string as it was. A null last day
                    // clears the end string, which is the state confirm refuses.
                    if (firstSelectDay != null) {
                        firstSelectDateStr = formatDate("yyyy-MM-dd", firstSelectDay.toDate());
                    }
                    if (lastSelectDay == null) {
                        lastSelectDateStr = "";
                    } else {
                        lastSelectDateStr = formatDate("yyyy-MM-dd", lastSelectDay.toDate());
                    }
                }).setMonthTitleViewCallBack((lastVisibleItemPosition, lastVisibleDate) -> {
            // 自定义月份头部视图
            View view = View.inflate(context, R.layout.layout_calendar_month_title, null);
            TextView textView = view.findViewById(R.id.tv_month_title);
            textView.setText(formatDate(context.getString(R.string.calendar7), lastVisibleDate));
            return view;
        }).display();

        // Scrolls to the start of the selection; when covertToPosition returns -1, the list stays
        // where it is.
        int position = binding.calendarView.covertToPosition(calendarSelectDay.getFirstSelectDay());
        if (position != -1) {
            binding.calendarView.smoothScrollToPosition(position);
        }
    }

    /**
     * Builds a new SimpleDateFormat in the default locale on each call, so calls share no
     * formatter state.
     */
    private String formatDate(String format, Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * Detaches the month-title decoration; callers must invoke this themselves, because dismiss
     * here does not call it.
     */
    public void onClearCalendarView() {
        LogUtil.e("执行月份头部回收");
        if (binding.calendarView != null) {
            binding.calendarView.onDetachedmonthTitleDecoration();
        }
    }
}
