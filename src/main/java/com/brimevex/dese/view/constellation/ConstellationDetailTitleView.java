/*
 * A title bar built from its own layout in every constructor. refreshData sets the title text and
 * setCloseOnClick attaches a listener to the close icon. Both use the binding made in initView, so
 * they work only after construction.
 */
package com.brimevex.dese.view.constellation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseWidgetConstellationDetailTitleBinding;

public class ConstellationDetailTitleView extends RelativeLayout {
    private DeseWidgetConstellationDetailTitleBinding mBinding;

    public ConstellationDetailTitleView(Context context) {
        super(context);
        initView(context);
    }

    public ConstellationDetailTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConstellationDetailTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // With a null root the layout root's params are dropped, and addView then supplies default
        // ones.
        View view = LayoutInflater.from(context).inflate(R.layout.dese_widget_constellation_detail_title,
                null);
        addView(view);
        mBinding = DeseWidgetConstellationDetailTitleBinding.bind(view);
    }

    public void refreshData(String title){
        mBinding.tvTitle.setText(title);
    }

    /**
     * A later call replaces the earlier listener.
     */
    public void setCloseOnClick(OnClickListener listener){
        mBinding.ivClose.setOnClickListener(listener);
    }
}
