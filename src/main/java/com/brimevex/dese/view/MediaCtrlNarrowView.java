/*
 * Supplies the narrow-layout binding to the base controller and adds one button whose clicks are
 * forwarded to a host listener after the base class handles its own ids.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ViewMediaCtrlViewNarrowBinding;

public class MediaCtrlNarrowView extends MediaCtrlBaseView<ViewMediaCtrlViewNarrowBinding>{

    public MediaCtrlNarrowView(@NonNull Context context) {
        this(context, null);
    }

    public MediaCtrlNarrowView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MediaCtrlNarrowView(@NonNull Context context,@Nullable AttributeSet attrs,int defstyle) {
        super(context, attrs,defstyle);
    }
    /**
     * Assigned from getContentView during the base constructor; like the full view's binding, it
     * must stay without an initializer or it would be overwritten after super() returns.
     */
    ViewMediaCtrlViewNarrowBinding mBinding;

    @Override
    public ViewMediaCtrlViewNarrowBinding getmBinding() {
        return mBinding;
    }

    private OnClickListener fullClickListener;
    @Override
    protected View getContentView(Context context) {
        // Inflated without attaching; the base init adds the root itself.
        mBinding = ViewMediaCtrlViewNarrowBinding.inflate(LayoutInflater.from(context),this,false);
        mBinding.rlFull.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // The base switch ignores rl_full, so calling super first does not consume this click.
        super.onClick(v);
        switch (v.getId()){
            case R.id.rl_full:
                if(fullClickListener != null){
                    fullClickListener.onClick(v);
                }
                break;
        }
    }

    public void setFullClickListener(OnClickListener fullClickListener) {
        this.fullClickListener = fullClickListener;
    }
}
