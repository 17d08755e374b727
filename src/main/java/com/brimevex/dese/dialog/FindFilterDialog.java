/*
 * A filter panel at the top of the screen whose rows depend on dialogType. onCreate adds
 * FindFilterView rows to llOption for that type, adds audit rows when the account is an
 * administrator, and shows or hides the city and date rows. The city and date pickers are built on
 * first tap and write straight into findFilterBean; getFilterBean then has each row write its own
 * selection into the same bean and returns it. The bean is one instance for the dialog's life, so
 * picker values and row results build up across calls.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.bean.FindFilterBean;
import com.brimevex.dese.databinding.DialogFindFilterBinding;
import com.brimevex.dese.view.FindFilterView;
import com.brimevex.dese.view.PickAreaView;
import com.brimevex.dese.widget.dialog.CalendarDialog;
import com.brimevex.http.bean.AreaChildBean;

import java.util.Calendar;

/**
 * 发现页筛选弹窗
 */
public class FindFilterDialog extends BaseDialog implements View.OnClickListener {
    private DialogFindFilterBinding binding;
    //弹窗类型，决定添加哪些筛选项
    private final int dialogType;
    /**
     * Read only by types 1 and 2, where it puts the sort row first.
     */
    private final boolean hasSort;//是否添加排序
    private CalendarDialog datePickDialog;//日历时间选择
    private DiaryPickAreaDialog cityPickDialog;//城市选择
    /**
     * Shared by the city picker, the date picker and getFilterBean; it is never replaced.
     */
    private final FindFilterBean findFilterBean = new FindFilterBean();

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogFindFilterBinding.inflate(getLayoutInflater());
        return binding;
    }

    public FindFilterDialog(boolean hasSort, Context context, int type) {
        super(context, R.style.default_dialog_style);
        this.dialogType = type;
        this.hasSort = hasSort;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Builds the dialog without the sort row.
     */
    public FindFilterDialog(Context context, int type) {
        this(false, context, type);
    }

    /**
     * Walks the children of llOption and skips any that is not a FindFilterView. It returns the
     * same bean each time, with the city and date fields already set by the pickers. binding is
     * inflated when the dialog is created, so this needs the dialog to have been created first.
     */
    public FindFilterBean getFilterBean() {
        //获取所有筛选结果
        int childCount = binding.llOption.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = binding.llOption.getChildAt(i);
            if (childAt instanceof FindFilterView) {
                ((FindFilterView) childAt).getSelectResult(findFilterBean);
            }
        }
        return findFilterBean;
    }

    /**
     * Does nothing until the city picker has been opened once, since it is built lazily.
     */
    public void reLocation() {
        if (cityPickDialog != null) {
            cityPickDialog.reLocate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.TOP;
            onWindowAttributesChanged(lp);
        }
        // One LayoutParams object is reused for every row added below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // For example, type 1 with hasSort on an administrator account adds rows 1, 8, 7, 12 and
        // 11, which is five rows. Without admin rights it adds 1, 8 and 7.
        switch (dialogType) {
            case 1:
                if (hasSort) {
                    binding.llOption.addView(new FindFilterView(context, 1), layoutParams);
                }
                binding.llOption.addView(new FindFilterView(context, 8), layoutParams);
                binding.llOption.addView(new FindFilterView(context, 7), layoutParams);
                if (ZhAccount.getInstance().isAdministrators()) {
                    //管理员额外显示审核筛选
                    binding.llOption.addView(new FindFilterView(context, 12), layoutParams);
                    binding.llOption.addView(new FindFilterView(context, 11), layoutParams);
                    // Both audit tips are shown only for administrators in types 1, 5, 6 and 7;
                    // types 2 and 3 add an audit row without the tips.
                    binding.tvTipsNoAudit.setVisibility(View.VISIBLE);
                    binding.tvTipsWaitAudit.setVisibility(View.VISIBLE);
                }
                binding.rlCity.setVisibility(View.VISIBLE);
                binding.rlDate.setVisibility(View.GONE);
                break;
            case 2:
                if (hasSort) {
                    binding.llOption.addView(new FindFilterView(context, 1), layoutParams);
                }
                binding.llOption.addView(new FindFilterView(context, 5), layoutParams);
                binding.llOption.addView(new FindFilterView(context, 7), layoutParams);
                if (ZhAccount.getInstance().isAdministrators()) {
                    //管理员额外显示审核筛选
                    binding.llOption.addView(new FindFilterView(context, 13), layoutParams);
                }
                binding.rlCity.setVisibility(View.VISIBLE);
                binding.rlDate.setVisibility(View.GONE);
                break;
            case 3:
                binding.llOption.addView(new FindFilterView(context, 6), layoutParams);
                if (ZhAccount.getInstance().isAdministrators()) {
                    //管理员额外显示审核筛选
                    binding.llOption.addView(new FindFilterView(context, 14), layoutParams);
                }
                binding.rlCity.setVisibility(View.GONE);
                binding.rlDate.setVisibility(View.GONE);
                break;
            case 4:
                binding.llOption.addView(new FindFilterView(context, 2), layoutParams);
                binding.rlCity.setVisibility(View.GONE);
                binding.rlDate.setVisibility(View.GONE);
                break;
            // Types 5 and 6 build the same panel.
            case 5:
            case 6:
                binding.llOption.addView(new FindFilterView(context, 8), layoutParams);
                if (ZhAccount.getInstance().isAdministrators()) {
                    //管理员额外显示审核筛选
                    binding.llOption.addView(new FindFilterView(context, 12), layoutParams);
                    binding.tvTipsNoAudit.setVisibility(View.VISIBLE);
                    binding.tvTipsWaitAudit.setVisibility(View.VISIBLE);
                }
                binding.rlCity.setVisibility(View.GONE);
                binding.rlDate.setVisibility(View.GONE);
                break;
            case 7:
                binding.llOption.addView(new FindFilterView(context, 9), layoutParams);
                binding.llOption.addView(new FindFilterView(context, 10), layoutParams);
                if (ZhAccount.getInstance().isAdministrators()) {
                    //管理员额外显示审核筛选
                    binding.llOption.addView(new FindFilterView(context, 12), layoutParams);
                    binding.tvTipsNoAudit.setVisibility(View.VISIBLE);
                    binding.tvTipsWaitAudit.setVisibility(View.VISIBLE);
                }
                binding.rlCity.setVisibility(View.VISIBLE);
                binding.rlDate.setVisibility(View.VISIBLE);
                break;
            case 8:
                binding.llOption.addView(new FindFilterView(context, 3), layoutParams);
                binding.rlCity.setVisibility(View.GONE);
                binding.rlDate.setVisibility(View.GONE);
                break;
            case 9:
                binding.llOption.addView(new FindFilterView(context, 4), layoutParams);
                binding.rlCity.setVisibility(View.GONE);
                binding.rlDate.setVisibility(View.GONE);
                break;
        }

        binding.ivClose.setOnClickListener(this);
        binding.rlCity.setOnClickListener(this);
        binding.rlDate.setOnClickListener(this);
        // The wait-audit tip text is set from HTML on every create, whether or not the tip is
        // visible.
        binding.tvTipsWaitAudit.setText(Html.fromHtml(context.getString(R.string.audit_wait_hint)));
    }

    @Override
    public void show() {
        super.show();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.rl_city) {
            showCityPickDialog();
        } else if (id == R.id.rl_date) {
            showDatePickDialog();
        }
    }

    /**
     * The picker is built and wired once and reused on later taps.
     */
    private void showCityPickDialog() {
        if (cityPickDialog == null) {
            cityPickDialog = new DiaryPickAreaDialog(context);
            cityPickDialog.setISelectArea(new PickAreaView.ISelectArea() {
                @Override
                public void onSelectProvince(AreaChildBean province) {

                }

                @Override
                public void onSelectCity(AreaChildBean city) {

                }

                // The most specific choice wins: a city sets its own code and name; with no city,
                // a province sets its code; with neither, the code is empty and the label shows
                // "all".
                @Override
                public void onSelectProvinceAndCity(AreaChildBean province, AreaChildBean city) {
                    if (city == null) {
                        if (province == null) {
                            findFilterBean.cityCode = "";
                            binding.tvCity.setText(R.string.all);
                        } else {
                            findFilterBean.cityCode = province.getCode();
                            binding.tvCity.setText(province.getName());
                        }
                    } else {
                        findFilterBean.cityCode = city.getCode();
                        binding.tvCity.setText(city.getName());
                    }
                }
            });
        }
        cityPickDialog.show();
    }

    /**
     * The date picker is built once, so its range of two months before to two months after is
     * fixed at the first open.
     */
    private void showDatePickDialog() {
        if (datePickDialog == null) {
            Calendar minDate = Calendar.getInstance();
            minDate.add(Calendar.MONTH, -2);//只允许选前2个月和后2个月的日期
            Calendar maxDate = Calendar.getInstance();
            maxDate.add(Calendar.MONTH, 2);

            datePickDialog = new CalendarDialog(context);
            datePickDialog.setCanSelectPast(true);
            datePickDialog.setDateRange(minDate.getTime(), maxDate.getTime());
            datePickDialog.setOnDateCallBack((starDate, endDate) -> {
                // An empty start or end means the range was cleared: the label shows "all" and
                // both dates in the bean are emptied.
                if (starDate.equals("") || endDate.equals("")) {
                    binding.tvDate.setText(R.string.all);
                    findFilterBean.startDate = "";
                    findFilterBean.endDate = "";
                } else {
                    // Takes characters 5–6 and 8–9 of each date, so a value shaped yyyy-MM-dd
                    // gives a label like "MM/dd-MM/dd"; both strings must be at least 10
                    // characters long.
                    String sta = starDate.substring(5, 7) + "/" + starDate.substring(8, 10);
                    String end = endDate.substring(5, 7) + "/" + endDate.substring(8, 10);
                    binding.tvDate.setText(sta + "-" + end);
                    findFilterBean.startDate = starDate;
                    findFilterBean.endDate = endDate;
                }
            });
        }
        // Preselects the range stored in the bean each time the picker opens.
        datePickDialog.setSelectDay(findFilterBean.startDate, findFilterBean.endDate);
        datePickDialog.show();
    }
}
