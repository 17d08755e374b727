/*
 * A RelativeLayout showing one description text that callers change through setTitle. Every
 * constructor hands off to initView, which inflates the widget layout, keeps its tvTopDesc text
 * view for later updates and adds the inflated tree as a child.
 */
package com.brimevex.dese.ui.recommend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhkate.fzzuxb.R;

public class FreeVideoTopView extends RelativeLayout {


    private Context mContext;
    private TextView mTvTopDesc;


    public FreeVideoTopView(Context context) {
        super(context);
        initView(context);
    }

    public FreeVideoTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FreeVideoTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        mContext = context;
        // With a null root, the layout_ attributes on the XML root are dropped, so addView below
        // gives the child the parent's default layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.dese_widget_freevideo_top, null);
        mTvTopDesc = view.findViewById(R.id.tvTopDesc);
        addView(view);
    }


    public void setTitle(String title) {
        // findViewById returns null when the inflated layout has no tvTopDesc, and in that case
        // setTitle does nothing.
        if (mTvTopDesc != null) {
            mTvTopDesc.setText(title);
        }
    }



}
