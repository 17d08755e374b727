/*
 * Shows an anchor card with name, avatar, constellation icon and constellation text, plus close
 * and more buttons. Each constructor inflates the layout, attaches it, and copies the binding's
 * views into the inherited fields through bindView, so the parent's refreshBaseData can fill them.
 * refreshData passes the context stored at construction to that method.
 */
package com.brimevex.dese.view.constellation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseWidgetConstellationAnchorLiveBinding;
import com.brimevex.http.bean.UserBean;

public class ConstellationAnchorLiveView extends ConstellationAnchorUIBaseView {
    private DeseWidgetConstellationAnchorLiveBinding mBinding;

    private Context mContext;

    public ConstellationAnchorLiveView(Context context) {
        super(context);
        initView(context);
    }

    public ConstellationAnchorLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConstellationAnchorLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Must run after the binding is created, since refreshBaseData writes into every field
     * assigned here.
     */
    protected void bindView() {
        mTvName = mBinding.tvName;
        mIvHead = mBinding.ivHead;
        mTvUserCode = mBinding.tvUserCode;
        mIvConstellationIcon = mBinding.ivConstellationIcon;
    }

    private void initView(Context context) {
        mContext = context;
        // With a null root, the layout root's own layout params are dropped, and addView then
        // gives it default ones.
        View view = LayoutInflater.from(context).inflate(R.layout.dese_widget_constellation_anchor_live, null);
        addView(view);
        mBinding = DeseWidgetConstellationAnchorLiveBinding.bind(view);
        bindView();
    }

    public void refreshData(UserBean bean, String iconUrl) {
        refreshBaseData(mContext, bean, iconUrl);
    }

    /**
     * Replaces any listener set earlier on the close icon. setMoreClick does the same for the more
     * icon.
     */
    public void setClose(OnClickListener listener) {
        mBinding.ivClose.setOnClickListener(listener);
    }

    public void setMoreClick(OnClickListener listener) {
        mBinding.ivMore.setOnClickListener(listener);
    }

}
