/*
 * Supplies the full-layout binding to the base controller and adds two extra buttons. One hides
 * the controller and hands the click to a host callback; the other forwards it to a separate host
 * listener, each after the base class has handled the shared ids.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ViewMediaCtrlViewFullBinding;

public class MediaCtrlFullView extends MediaCtrlBaseView<ViewMediaCtrlViewFullBinding>{

    public MediaCtrlFullView(@NonNull Context context) {
        this(context, null);
    }

    public MediaCtrlFullView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MediaCtrlFullView(@NonNull Context context,@Nullable AttributeSet attrs,int defstyle) {
        super(context, attrs,defstyle);
    }
    /**
     * Assigned from getContentView during the base constructor, so it must stay without an
     * initializer: a field initializer runs after super() returns and would overwrite it.
     */
    ViewMediaCtrlViewFullBinding mBinding;
    private View.OnClickListener onGiftShowCallback;
    private OnClickListener narrowClickListener;

    @Override
    public ViewMediaCtrlViewFullBinding getmBinding() {
        return mBinding;
    }

    @Override
    protected View getContentView(Context context) {
        // attachToParent is true, so the root is already a child here; the base init removes it
        // and adds it again.
        mBinding = ViewMediaCtrlViewFullBinding.inflate(LayoutInflater.from(context),this,true);
        mBinding.ivGiftOrProp.setOnClickListener(this);
        mBinding.ivNarrow.setOnClickListener(this);
        return mBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.iv_gift_or_prop:
                if(this.onGiftShowCallback!=null){
                    // The controller hides itself only when a callback exists to take over, and it
                    // does so before that callback runs.
                    setVisibility(INVISIBLE);
                    onGiftShowCallback.onClick(v);
                }
                break;
            case R.id.iv_narrow:
                if(narrowClickListener != null){
                    narrowClickListener.onClick(v);
                }
                break;
        }
    }

    public void setOnGiftShowCallback(View.OnClickListener onGiftShowCallback){
        this.onGiftShowCallback = onGiftShowCallback;
    }

    public void setNarrowClickListener(OnClickListener narrowClickListener) {
        this.narrowClickListener = narrowClickListener;
    }
}
