/*
 * Shows the anchor card without close or more buttons. Each constructor inflates this variant's
 * layout and binds its views into the parent's fields. refreshData then fills them through
 * refreshBaseData, using the context stored here.
 */
package com.brimevex.dese.view.constellation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseWidgetConstellationAnchorBinding;
import com.brimevex.http.bean.UserBean;

public class ConstellationAnchorView extends ConstellationAnchorUIBaseView {

    private DeseWidgetConstellationAnchorBinding mBinding;

    private Context mContext;

    public ConstellationAnchorView(Context context) {
        super(context);
        initView(context);
    }

    public ConstellationAnchorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ConstellationAnchorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The four fields must be set here before refreshData runs, or refreshBaseData fails on a null
     * view.
     */
    protected void bindView() {
        mTvName = mBinding.tvName;
        mIvHead = mBinding.ivHead;
        mTvUserCode = mBinding.tvUserCode;
        mIvConstellationIcon = mBinding.ivConstellationIcon;
    }

    private void initView(Context context) {
        mContext = context;
        // With a null root, the layout root's own layout params are dropped; addView gives it
        // default ones.
        View view = LayoutInflater.from(context).inflate(R.layout.dese_widget_constellation_anchor, null);
        addView(view);
        mBinding = DeseWidgetConstellationAnchorBinding.bind(view);
        bindView();
    }

    public void refreshData(UserBean bean, String iconUrl) {
        refreshBaseData(mContext, bean, iconUrl);
    }

}
