/*
 * Lists provinces or cities through BaseQuickAdapter and highlights the checked item; the
 * two-argument constructor turns on a hot-city style with bordered backgrounds. Which item is
 * selected is stored in each AreaChildBean's check flag, and notifyDataSetChanged(AreaChildBean)
 * rewrites those flags before refreshing.
 */
package com.brimevex.dese.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhkate.fzzuxb.R;
import com.brimevex.http.bean.AreaChildBean;

import java.util.List;

/**
 * 省市列表数据
 */
public class PickAreaAdapter extends BaseQuickAdapter<AreaChildBean, BaseViewHolder> {

    /**
     * False when the adapter is built with the one-argument constructor.
     */
    private boolean hotCityAdapter;

    public PickAreaAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PickAreaAdapter(int layoutResId, boolean hotCityAdapter) {
        super(layoutResId);
        this.hotCityAdapter = hotCityAdapter;
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaChildBean areaChildBean) {
        helper.setText(R.id.tv_city_name, areaChildBean.getName());
        helper.setTextColor(R.id.tv_city_name, mContext.getResources()
                .getColor(areaChildBean.isCheck() ? R.color.color_ff6000 : R.color.color_333333));
        if (hotCityAdapter) {
            helper.setBackgroundRes(R.id.tv_city_name, areaChildBean.isCheck()
                    ? R.drawable.shape_corners03_stroke1_ff6000
                    : R.drawable.shape_corners03_stroke1_66);
        } else {
            // Outside hot-city mode the background is replaced by color 0, which is fully
            // transparent.
            helper.setBackgroundColor(R.id.tv_city_name, 0);
        }
    }

    /**
     * Example: passing a bean with code "A" checks only the items whose code is "A", and passing
     * null unchecks every item. TextUtils.equals treats two null codes as equal.
     */
    public void notifyDataSetChanged(AreaChildBean currentProvinceBean) {
        List<AreaChildBean> areaChildBeanList = getData();
        for (AreaChildBean areaChildBean : areaChildBeanList) {
            if (currentProvinceBean == null) {
                areaChildBean.setCheck(false);
            } else {
                areaChildBean.setCheck(TextUtils.equals(currentProvinceBean.getCode(), areaChildBean.getCode()));
            }
        }
        super.notifyDataSetChanged();
    }
}
