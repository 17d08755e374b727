/*
 * Renders one multiple-choice question as a vertical list: a title TextView that stays as child 0,
 * followed by rows that hold two option items each. setAnchorExamBean builds the option rows for
 * the first bean. After that it either rebinds the existing OptionHolder objects, when the new
 * bean has the same option count, or drops every row and rebuilds them. Each holder shows one
 * option's text and a right/wrong icon that appears only while it is selected. Tapping a holder
 * moves the single selection, stores its index in the current bean and forwards the click to the
 * listener set through setOnOptionClickListener.
 */
package com.brimevex.dese.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ViewQuestionItemBinding;
import com.brimevex.http.bean.AnchorExamBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionView extends LinearLayout {
    private final Context context;
    private View.OnClickListener onOptionClickListener;
    private final LayoutInflater layoutInflater;
    private final TextView tv_title;
    /**
     * Holders are kept in option order, so index i matches option i of the current bean;
     * refreshOption relies on this to reuse them by position.
     */
    private List<OptionHolder> optionHolderList;
    /**
     * The holder currently shown as selected, or null. It is set inside setSelectState(true) and
     * reset to null before any rebuild or rebind, so a stale holder is never deselected by a later
     * click.
     */
    private OptionHolder lastSelectHolder;
    /**
     * Null until the first setAnchorExamBean call, and that null is what makes setAnchorExamBean
     * build instead of refresh. Click handlers read this field at click time, so they write into
     * whichever bean is current.
     */
    private AnchorExamBean examBean;

    public QuestionView(Context context) {
        this(context, null);
    }

    public QuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // 5dp converted to whole pixels and rounded half up; at density 3.0 this is 15 + 0.5 =
        // 15.5, cast to 15.
        final int padding = (int) ((context.getResources().getDisplayMetrics().density * 5) + 0.5F);
        setPadding(padding, padding, padding, padding);
        tv_title = new TextView(context);
        tv_title.setTextSize(15);
        tv_title.setTextColor(0xFF333333);
        tv_title.setPadding(padding, padding, padding, padding);
        // The title is added first so it is child 0; the removal loop in refreshOption keeps index
        // 0 and removes everything after it.
        addView(tv_title, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnOptionClickListener(View.OnClickListener onOptionClickListener) {
        this.onOptionClickListener = onOptionClickListener;
    }

    public void setAnchorExamBean(AnchorExamBean examBean) {
        // Before the first bean only the title may exist, so an extra child, such as one declared
        // in a layout file, is rejected rather than mixed in with the option rows.
        if (this.examBean == null && getChildCount() > 1) {
            throw new IllegalArgumentException("Question 不能往里面塞子 View！");
        }
        // The title is updated even when refreshOption then returns early for the same bean
        // instance.
        tv_title.setText(examBean.getExamTitle());
        if (this.examBean == null) {
            this.examBean = examBean;
            initOption(examBean);
        } else {
            refreshOption(examBean);
        }
    }

    private void refreshOption(AnchorExamBean examBean) {
        // The same instance needs no rebinding, because its selection is already on screen.
        if (examBean == this.examBean) {
            return;
        }
        // Equal option counts let the existing rows and holders be reused in place instead of
        // inflating new views.
        if (examBean.getOptionSize() == this.examBean.getOptionSize()) {
            this.examBean = examBean;
            // Cleared before the loop so the matching holder can re-register through
            // setSelectState(true); if selectIndex matches no option, nothing stays selected.
            lastSelectHolder = null;
            final List<AnchorExamBean.OptionBean> optionList = examBean.getOptionList();
            for (int i = 0; i < examBean.getOptionSize(); i++) {
                final OptionHolder holder = optionHolderList.get(i);
                holder.setSelectState(i == examBean.getSelectIndex());
                // refresh also reinstalls the click listener with the new position.
                holder.refresh(i, optionList.get(i));
            }
        } else {
            // Walks down from the last child to index 1, so removals don't shift indices still to
            // visit and the title at index 0 survives.
            for (int i = getChildCount() - 1; i > 0; i--) {
                removeViewAt(i);
            }
            this.examBean = examBean;
            initOption(examBean);
        }
    }

    private void initOption(AnchorExamBean examBean) {
        if (optionHolderList == null) {
            optionHolderList = new ArrayList<>(examBean.getOptionSize());
        }
        optionHolderList.clear();
        lastSelectHolder = null;
        final List<AnchorExamBean.OptionBean> optionList = examBean.getOptionList();
        LinearLayout linearLayout = null;
        for (int i = 0; i < optionList.size(); i++) {
            // A new row starts at every even index, so options pair up: with 5 options, rows begin
            // at 0, 2 and 4, which gives three rows.
            if (i % 2 == 0) {
                linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout.setGravity(Gravity.CENTER_VERTICAL);
                addView(linearLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            OptionHolder optionHolder = new OptionHolder(i, examBean);
            optionHolder.setSelectState(i == examBean.getSelectIndex());
            optionHolderList.add(optionHolder);
            linearLayout.addView(optionHolder.rootView);
            // With an odd count the last row holds a single option. A weight-1 Space fills the
            // other half, so that option keeps half the width instead of stretching across the
            // row.
            if (optionList.size() % 2 == 1 && i == optionList.size() - 1) {
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10);
                layoutParams.weight = 1;
                linearLayout.addView(new Space(context), layoutParams);
            }
        }
    }

    /**
     * Wraps one inflated option item and its binding. As an inner class it reads and writes the
     * view's lastSelectHolder, examBean and listener.
     */
    class OptionHolder {
        private final View rootView;
        ViewQuestionItemBinding questionItemBinding;

        @SuppressLint("InflateParams")
        private OptionHolder(int position, AnchorExamBean examBean) {
            rootView = layoutInflater.inflate(R.layout.view_question_item, null);
            // Weight 1 inside a MATCH_PARENT row makes the two holders of a row share its width
            // equally.
            rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            questionItemBinding = ViewQuestionItemBinding.bind(rootView);
            refresh(position, examBean.getOptionList().get(position));
        }

        private void setSelectState(boolean state) {
            // INVISIBLE rather than GONE keeps the result icon's space, so the item does not shift
            // when the selection changes.
            questionItemBinding.ivResult.setVisibility(state ? View.VISIBLE : View.INVISIBLE);
            questionItemBinding.ivSelectState.setImageResource(state ? R.drawable.ic_select_state_33 : R.drawable.ic_select_state_not);
            if (state) {
                // Deselecting does not clear lastSelectHolder; callers either replace it with the
                // newly selected holder or reset it to null beforehand.
                lastSelectHolder = this;
            }
        }

        private void refresh(int position, AnchorExamBean.OptionBean optionBean) {
            questionItemBinding.tvOption.setText(optionBean.getValue());
            questionItemBinding.ivResult.setImageResource(optionBean.isRightAnswer() ? R.drawable.ic_anchor_exam_right : R.drawable.ic_anchor_exam_wrong);
            rootView.setOnClickListener(v -> {
                // Tapping the option that is already selected changes nothing and does not notify
                // the listener.
                if (OptionHolder.this == lastSelectHolder) {
                    return;
                }
                if (lastSelectHolder != null) {
                    lastSelectHolder.setSelectState(false);
                }
                setSelectState(true);
                // examBean here is the view's field, so after a same-size refresh the index goes
                // into the new bean.
                examBean.setSelectIndex(position);
                if (onOptionClickListener != null) {
                    onOptionClickListener.onClick(v);
                }
            });
        }
    }
}
