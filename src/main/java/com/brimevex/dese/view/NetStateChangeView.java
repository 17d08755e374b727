/*
 * A RelativeLayout that hosts an inflated network-state hint, which callers show with a message
 * and a click handler for its play button, hide, or query.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseWidgetNetstateChangeBinding;

public class NetStateChangeView extends RelativeLayout {

    private DeseWidgetNetstateChangeBinding mBinding;

    public NetStateChangeView(Context context) {
        super(context);
        initView(context);
    }

    public NetStateChangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NetStateChangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflated with a null parent, so the root's XML layout_ attributes are not applied and
     * addView gives it this RelativeLayout's default parameters.
     */
    private void initView(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.dese_widget_netstate_change,null);
        mBinding = DeseWidgetNetstateChangeBinding.bind(view);
        addView(mBinding.getRoot());
    }

    /**
     * Each call replaces the previous click listener on tvNetPlay.
     */
    public void showNetStateChange(String msg, OnClickListener listener) {
        setVisibility(VISIBLE);
        mBinding.tvNetHint.setText(msg);
        mBinding.tvNetPlay.setOnClickListener(listener);
    }

    public void goneNetStateView() {
        setVisibility(GONE);
    }

    /**
     * GONE and INVISIBLE both report false.
     */
    public boolean isVisibility() {
        return getVisibility() == VISIBLE;
    }
}
