/*
 * Bottom sheet for picking topics from a ProductReleaseTopicBean, shown as a multi-select grid in
 * an AverageView fed by MyAdapter. onCreate configures the grid from the bean's topic list, tips
 * and allowed count. Callers read the picked positions with getSelectIndexList. refreshSelectList
 * stores a selection and pushes it to the view, and show() pushes the stored selection again when
 * the dialog is reopened.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogTopicPickBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.view.AverageView;
import com.brimevex.http.bean.product.ProductReleaseTopicBean;
import com.brimevex.http.bean.product.ProductTopicBean;

import java.util.List;

/**
 * 选择话题弹窗
 */
public class TopicPickDialog extends BaseDialog {

    private DialogTopicPickBinding binding;

    /**
     * Last selection passed to refreshSelectList; while it is null, nothing is restored on show.
     */
    private List<Integer> selectTopicList;

    private final ProductReleaseTopicBean releaseTopicBean;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogTopicPickBinding.inflate(getLayoutInflater());
        return binding;
    }

    public TopicPickDialog(Context context, ProductReleaseTopicBean releaseTopicBean) {
        super(context, R.style.default_dialog_style);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.releaseTopicBean = releaseTopicBean;
    }

    /**
     * 获取选择话题列表
     */
    public List<Integer> getSelectIndexList() {
        // Reads positions from the view rather than from selectTopicList, so the result includes
        // taps made in the dialog.
        return binding.viewOption.getSelectList();
    }

    /**
     * 刷新已选列表
     */
    public void refreshSelectList(List<Integer> selectList) {
        this.selectTopicList = selectList;
        // A null list is stored but not pushed, so the view keeps its current selection; a
        // non-null list needs binding to exist already.
        if (selectList != null) {
            binding.viewOption.setSelectList(selectList);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Full width, 60% of the display height, anchored to the bottom: a 2340 px tall
            // display gives 1404 px.
            attributes.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.60);
            attributes.gravity = Gravity.BOTTOM;
            onWindowAttributesChanged(attributes);
        }

        binding.rlClose.setOnClickListener(v -> dismiss());
        binding.tvTips.setText(releaseTopicBean.getTips());
        // Empty or null tips hide the tips line.
        binding.tvTips.setVisibility(TextUtils.isEmpty(releaseTopicBean.getTips()) ? View.GONE : View.VISIBLE);

        binding.viewOption.setIsMulti(true);
        // Multi-select with no minimum and a cap of getCanSelectCount; going past the cap shows a
        // toast that includes that count.
        binding.viewOption.setCanSelectNone(true);
        binding.viewOption.setMaxSelectCount(releaseTopicBean.getCanSelectCount());
        binding.viewOption.setOnOverrunListener(view -> showToast(context.getString(R.string.with_int_text114, releaseTopicBean.getCanSelectCount())));
        binding.viewOption.setAdapter(new MyAdapter(context, releaseTopicBean.getTopicList()));
    }

    @Override
    public void show() {
        super.show();
        // Reapplied after super.show() so a selection refreshed while the dialog was hidden
        // appears again.
        if (selectTopicList != null) {
            binding.viewOption.setSelectList(selectTopicList);
        }
    }

    private static class MyAdapter extends AverageView.Adapter {

        private final Context context;
        private final List<ProductTopicBean> topicBeanList;

        private MyAdapter(Context context, List<ProductTopicBean> topicBeanList) {
            this.context = context;
            this.topicBeanList = topicBeanList;
            setMargin(12);
            setColumnNum(3);
            // The adapter sets its own margin, a column count of 3 and a width-height ratio, used
            // for every topic cell.
            setWidthHeightRatio(3.6666667f);
        }

        @Override
        public View getItemView(ViewGroup parent, int position) {
            TextView view = new TextView(context);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(13);
            // Each cell shows one topic name through the with_string_text113 format, on one line,
            // cut with an ellipsis at the end.
            view.setText(context.getString(R.string.with_string_text113, topicBeanList.get(position).getTopicName()));
            view.setMaxLines(1);
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setPadding(DisplayUtil.dip2px(context, 10), 0, DisplayUtil.dip2px(context, 10), 0);
            view.setTextColor(getTextColor());
            view.setBackground(getTextDrawable());
            return view;
        }

        @Override
        public int getItemCount() {
            return topicBeanList.size();
        }

        //设置文字的颜色
        private ColorStateList getTextColor() {
            // ColorStateList uses the first state set that matches, so selected-and-enabled comes
            // first and the empty set, which matches any state, is the fallback; with the order
            // swapped, every cell would get the fallback color.
            int[][] states = {{android.R.attr.state_selected, android.R.attr.state_enabled}, new int[]{}};
            int[] colors = {0xFFFEFEFE, 0xFFFF974B};
            return new ColorStateList(states, colors);
        }

        private StateListDrawable getTextDrawable() {
            StateListDrawable stateListDrawable = new StateListDrawable();
            // As with the colors, the selected background is added before the empty default state,
            // since StateListDrawable also takes the first match.
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, ContextCompat.getDrawable(context, R.drawable.shape_corners05_solid_ff7e4b));
            stateListDrawable.addState(new int[]{}, ContextCompat.getDrawable(context, R.drawable.shape_corners05_solid_feece5));
            return stateListDrawable;
        }

    }


}
