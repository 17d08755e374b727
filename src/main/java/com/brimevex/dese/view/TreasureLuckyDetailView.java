/*
 * Shows a header line with the participant count above a list of purchase records, one row per
 * record with its lucky numbers and time. setJoinNum fills the header, which init creates as child
 * 0 and which stays there for the life of the view. setPayTimeList rebuilds every view after that
 * header. When there are more than two records, it adds an expand/collapse toggle. Clicking the
 * toggle flips isOpen and shows or hides rows from index 2 on. isOpen survives later
 * setPayTimeList calls, so a rebuilt list keeps the last expanded or collapsed state.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.http.bean.treasure.TreasureLuckyBean;
import com.brimevex.http.bean.treasure.TreasurePayTimeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 幸运号码详情
 */

public class TreasureLuckyDetailView extends LinearLayout implements View.OnClickListener {

    private final Context context;
    /**
     * False means collapsed. While collapsed, only the first two purchase rows are visible.
     */
    private boolean isOpen;
    private TextView tv_join_num;
    private Drawable arrowUpDrawable;
    private Drawable arrowDownDrawable;
    private float density;
    /**
     * Holds the row containers in the same order as the records. It stays null until
     * setPayTimeList runs, and the toggle's click handler indexes into it.
     */
    private List<View> payTimeViewList;

    public TreasureLuckyDetailView(Context context) {
        this(context, null);
    }

    public TreasureLuckyDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TreasureLuckyDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }


    private void init() {
        // Density must be read before any dp2px call, because every size below is converted
        // through it.
        density = context.getResources().getDisplayMetrics().density;
        arrowUpDrawable = ContextCompat.getDrawable(context, R.drawable.treasure_detail_arrow_up);
        arrowDownDrawable = ContextCompat.getDrawable(context, R.drawable.treasure_detail_arrow_down);

        setOrientation(VERTICAL);
        int padding = dp2px(5);
        setPadding(padding, 0, padding, 0);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = dp2px(10);
        layoutParams.bottomMargin = dp2px(5);
        tv_join_num = new TextView(context);
        tv_join_num.setTextSize(13);
        tv_join_num.setTextColor(0xFF333333);
        tv_join_num.setLayoutParams(layoutParams);
        // Being added first makes this header child 0, which setPayTimeList relies on when it
        // keeps index 0 and removes the rest.
        addView(tv_join_num);
    }

    private int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 5dp at density 3
        // gives 15.5 and becomes 15, while at density 2.75 it gives 14.25 and becomes 14.
        return (int) (dp * density + 0.5f);
    }

    //展开收起
    @Override
    public void onClick(View v) {
        // The cast holds because this listener is only attached to the toggle TextView built in
        // setPayTimeList.
        TextView textView = (TextView) v;
        isOpen = !isOpen;
        if (isOpen) {
            textView.setText(context.getString(R.string.text209));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowUpDrawable, null);
            // Starting at 2 leaves the first two rows always visible. This matches the hiding rule
            // used when the rows are built.
            for (int i = 2; i < payTimeViewList.size(); i++) {
                payTimeViewList.get(i).setVisibility(View.VISIBLE);
            }
        } else {
            textView.setText(context.getString(R.string.text208));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDownDrawable, null);
            for (int i = 2; i < payTimeViewList.size(); i++) {
                payTimeViewList.get(i).setVisibility(View.GONE);
            }
        }
    }

    public void setJoinNum(String joinNum) {
        // The joined count is placed between two string resources and colored red; the surrounding
        // text keeps the view's default color.
        MySpanBuilder mySpanBuilder = new MySpanBuilder(context.getString(R.string.text664));
        mySpanBuilder.appendColor(joinNum, 0xFFE53935);
        mySpanBuilder.append(context.getString(R.string.text180));
        tv_join_num.setText(mySpanBuilder);
    }


    /**
     * 设置购买时间列表
     */
    public void setPayTimeList(List<TreasurePayTimeBean> payTimeDataList) {
        payTimeViewList = new ArrayList<>(payTimeDataList.size());
        // Removes every child except the header at index 0, including the old rows and the old
        // toggle. When only the header exists, the count is 0 and nothing is removed.
        removeViews(1, getChildCount() - 1);

        for (int i = 0; i < payTimeDataList.size(); i++) {
            TreasurePayTimeBean treasureDetailPayTime = payTimeDataList.get(i);

            LayoutParams rootLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            rootLayoutParams.topMargin = dp2px(5);
            // The extra bottom gap is only needed when no toggle follows. With 2 records, the
            // second row gets 10dp. With 3 records, no row gets it, because the toggle's own top
            // and bottom padding supplies the space.
            if (i == payTimeDataList.size() - 1 && payTimeDataList.size() <= 2) {
                rootLayoutParams.bottomMargin = dp2px(10);
            }

            RelativeLayout rootLayout = new RelativeLayout(context);
            rootLayout.setLayoutParams(rootLayoutParams);

            TextView textView = new TextView(context);
            // Generated ids let the RelativeLayout rules below refer to these TextViews.
            textView.setId(generateViewId());
            textView.setTextSize(13);
            textView.setTextColor(0xFF666666);
            textView.setText(context.getString(R.string.text656));
            rootLayout.addView(textView);


            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The numbers sit to the end side of the label on the same line.
            layoutParams.addRule(RelativeLayout.END_OF, textView.getId());

            StringBuilder stringBuilder = new StringBuilder();
            // Each number is followed by two spaces, trailing ones included. An empty list leaves
            // the text empty.
            for (TreasureLuckyBean detailLuckyNumber : treasureDetailPayTime.getLuckyNumberList()) {
                stringBuilder.append(detailLuckyNumber.getLuckyNumber());
                stringBuilder.append("  ");
            }


            TextView luckyNumber = new TextView(context);
            luckyNumber.setId(generateViewId());
            luckyNumber.setTextSize(13);
            luckyNumber.setTextColor(0xFF666666);
            luckyNumber.setText(stringBuilder.toString());
            luckyNumber.setLayoutParams(layoutParams);
            rootLayout.addView(luckyNumber);


            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // The time line sits under the numbers, so it starts at the row's left edge rather
            // than under the label column.
            layoutParams1.addRule(RelativeLayout.BELOW, luckyNumber.getId());

            TextView time = new TextView(context);
            time.setTextSize(12);
            time.setTextColor(0xFF999999);
            time.setText(treasureDetailPayTime.getCreateTime());
            time.setLayoutParams(layoutParams1);
            rootLayout.addView(time);

            payTimeViewList.add(rootLayout);
            // The size is checked after adding, so it equals i + 1. A size above 2 therefore means
            // the third and later rows, which stay hidden while collapsed.
            if (!isOpen && payTimeViewList.size() > 2) {
                rootLayout.setVisibility(GONE);
            }
            addView(rootLayout);
        }

        // 大于两个元素添加展开收起按钮
        if (payTimeDataList.size() > 2) {
            LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams1.gravity = Gravity.CENTER_HORIZONTAL;

            TextView textView = new TextView(context);
            // The label and arrow come from the saved isOpen state, so a rebuild while expanded
            // shows the collapse form.
            textView.setText(context.getString(isOpen ? R.string.text209 : R.string.text208));
            textView.setOnClickListener(this);
            textView.setTextSize(13);
            textView.setTextColor(0xFFFF6600);
            // The horizontal padding of 20 is in raw pixels; only the vertical padding goes
            // through dp2px.
            textView.setPadding(20, dp2px(10), 20, dp2px(4));
            textView.setCompoundDrawablePadding(dp2px(5));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, isOpen ? arrowUpDrawable : arrowDownDrawable, null);
            textView.setLayoutParams(layoutParams1);
            addView(textView);
        }
    }
}
