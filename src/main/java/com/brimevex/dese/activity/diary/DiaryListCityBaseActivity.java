/*
 * Holds the city diary list's filter state (date range, sex, sex role and the stored location) and
 * drives the three drop-down filter dialogs opened from the filter bar. The actual reload is left
 * to subclasses through refreshList. onViewClick creates each dialog on its first tap, closes the
 * other two so only one is open, then shows the chosen one. When a dialog reports a choice, its
 * callback writes the protected filter fields, calls refreshList, and then calls refreshFilterText
 * to move the highlight to that filter's label. onDestroy releases all three dialogs.
 */
package com.brimevex.dese.activity.diary;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityDiaryListCityBinding;
import com.brimevex.dese.dialog.FilterDiarySexDialog;
import com.brimevex.dese.widget.dialog.CalendarDialog;
import com.brimevex.framework.util.SPUtil;

import java.util.Calendar;

/**
 * Subclasses read these protected fields when building their request in refreshList. Each filter
 * field holds an empty string until a choice is made, or after the choice is cleared.
 */
public abstract class DiaryListCityBaseActivity extends BaseActivity<ActivityDiaryListCityBinding> {

    protected String cityCode = "";
    protected String startDate = "", endDate = "";
    protected String sex = "", sexRole = "";
    /**
     * Both fields use the same dialog class; the boolean constructor flag (true for sex, false for
     * sex role) is what sets them apart.
     */
    private FilterDiarySexDialog filterSexDialog, filterSexRoleDialog;
    private CalendarDialog calendarDialog;

    /**
     * The filter label that currently has the highlighted style; it stays null until the first
     * choice.
     */
    private TextView lastSelectTextView;
    private Drawable selectDrawable, notSelectDrawable;
    protected String longitude = "", latitude = "";

    @Override
    protected void initViews() {
        // Both coordinates fall back to "0" when nothing is stored, so they are never left as
        // empty strings after initViews.
        longitude = SPUtil.getString(this, "LOCATION_LONGITUDE", "0");
        latitude = SPUtil.getString(this, "LOCATION_LATITUDE", "0");
        // Both drawables are loaded once here, and refreshFilterText needs them, so initViews must
        // run before any filter callback fires.
        selectDrawable = ContextCompat.getDrawable(this, R.drawable.arrow_33_down);
        notSelectDrawable = ContextCompat.getDrawable(this, R.drawable.arrow_99_down);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The calendar is released with onClearCalendarView rather than dismiss; every field is
        // then nulled so the activity no longer holds the dialogs.
        if (calendarDialog != null) {
            calendarDialog.onClearCalendarView();
            calendarDialog = null;
        }
        if (filterSexDialog != null) {
            filterSexDialog.dismiss();
            filterSexDialog = null;
        }
        if (filterSexRoleDialog != null) {
            filterSexRoleDialog.dismiss();
            filterSexRoleDialog = null;
        }
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.rl_date:
                // The calendar is built only on the first tap and reused afterwards, so the date
                // limits are fixed at the moment of that first tap.
                if (calendarDialog == null) {
                    // The selectable range runs from two months before the current time to two
                    // months after it.
                    Calendar minDate = Calendar.getInstance();
                    minDate.add(Calendar.MONTH, -2);
                    Calendar maxDate = Calendar.getInstance();
                    maxDate.add(Calendar.MONTH, 2);
                    calendarDialog = new CalendarDialog(this, mBinding.llFilterBar.getHeight());
                    calendarDialog.setCanSelectPast(true);
                    calendarDialog.setDateRange(minDate.getTime(), maxDate.getTime());
                    calendarDialog.setOnDateCallBack((startTime, endTime) -> {
                        // If either end is empty, the label and both stored dates are reset, which
                        // clears the date filter.
                        if (startTime.equals("") || endTime.equals("")) {
                            mBinding.tvDate.setText(R.string.date);
                            startDate = "";
                            endDate = "";
                        } else {
                            // Month and day are taken from fixed offsets: characters 5–6 and 8–9
                            // of each string. A year-month-day value with one-character separators
                            // therefore becomes the label "MM/dd-MM/dd".
                            String startMonth = startTime.substring(5, 7);
                            String startDay = startTime.substring(8, 10);
                            String endMonth = endTime.substring(5, 7);
                            String endDay = endTime.substring(8, 10);
                            String date = startMonth + "/" + startDay + "-" + endMonth + "/" + endDay;
                            mBinding.tvDate.setText(date);
                            startDate = startTime;
                            endDate = endTime;
                        }
                        refreshList();
                        refreshFilterText(mBinding.tvDate);
                    });
                }
                // Closing the sibling dialogs keeps a single filter panel open at a time.
                if (filterSexDialog != null) {
                    filterSexDialog.dismiss();
                }
                if (filterSexRoleDialog != null) {
                    filterSexRoleDialog.dismiss();
                }
                // setSelectDay restores the stored range every time before the dialog is shown, so
                // it reopens on the last choice.
                if (!calendarDialog.isShowing()) {
                    calendarDialog.setSelectDay(startDate, endDate);
                    calendarDialog.show();
                }
                break;
            case R.id.rl_sex:
                if (filterSexDialog == null) {
                    filterSexDialog = new FilterDiarySexDialog(this, true, mBinding.llFilterBar.getHeight());
                    filterSexDialog.setOptionClickListener((v, position) -> {
                        // Position 0 clears the filter, and positions 1–3 store the codes "1", "2"
                        // and "3". Any other position changes nothing but still triggers a
                        // refresh.
                        switch (position) {
                            case 0:
                                mBinding.tvSex.setText(getString(R.string.sex));
                                sex = "";
                                break;
                            case 1:
                                mBinding.tvSex.setText(getString(R.string.man));
                                sex = "1";
                                break;
                            case 2:
                                mBinding.tvSex.setText(getString(R.string.woman));
                                sex = "2";
                                break;
                            case 3:
                                mBinding.tvSex.setText(getString(R.string.text2005));
                                sex = "3";
                                break;
                            default:
                                break;
                        }
                        refreshList();
                        refreshFilterText(mBinding.tvSex);
                    });
                }
                if (calendarDialog != null) {
                    calendarDialog.dismiss();
                }
                if (filterSexRoleDialog != null) {
                    filterSexRoleDialog.dismiss();
                }
                if (!filterSexDialog.isShowing()) {
                    filterSexDialog.show();
                }
                break;
            case R.id.rl_sex_role:
                if (filterSexRoleDialog == null) {
                    filterSexRoleDialog = new FilterDiarySexDialog(this, false, mBinding.llFilterBar.getHeight());
                    filterSexRoleDialog.setOptionClickListener((v, position) -> {
                        // This follows the same pattern as the sex filter: 0 clears the choice,
                        // and 1–3 store "S", "M" and "O".
                        switch (position) {
                            case 0:
                                mBinding.tvSexRole.setText(getString(R.string.text244));
                                sexRole = "";
                                break;
                            case 1:
                                mBinding.tvSexRole.setText(getString(R.string.s));
                                sexRole = "S";
                                break;
                            case 2:
                                mBinding.tvSexRole.setText(getString(R.string.m));
                                sexRole = "M";
                                break;
                            case 3:
                                mBinding.tvSexRole.setText(getString(R.string.o));
                                sexRole = "O";
                                break;
                            default:
                                break;
                        }
                        refreshList();
                        refreshFilterText(mBinding.tvSexRole);
                    });
                }
                if (calendarDialog != null) {
                    calendarDialog.dismiss();
                }
                if (filterSexDialog != null) {
                    filterSexDialog.dismiss();
                }
                if (!filterSexRoleDialog.isShowing()) {
                    filterSexRoleDialog.show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The previous label is switched to grey text with notSelectDrawable, and the given label to
     * dark text with selectDrawable; the given label is then remembered as the current one.
     * Passing the same label twice simply reapplies the highlight.
     */
    private void refreshFilterText(TextView tvFilter) {
        if (lastSelectTextView != null) {
            lastSelectTextView.setTextColor(0xff999999);
            lastSelectTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, notSelectDrawable, null);
        }
        tvFilter.setTextColor(0xff333333);
        tvFilter.setCompoundDrawablesWithIntrinsicBounds(null, null, selectDrawable, null);
        lastSelectTextView = tvFilter;
    }

    /**
     * Called after every filter change; implementations reload using the current field values.
     */
    protected abstract void refreshList();

}
