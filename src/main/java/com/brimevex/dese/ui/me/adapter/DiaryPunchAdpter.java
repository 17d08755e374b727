/*
 * Lists map points of interest for picking a diary location and highlights the chosen row.
 * setSelectPosition stores the chosen adapter position and redraws every row. convert compares
 * each holder's position with it to show the check mark and switch the text colors.
 */
package com.brimevex.dese.ui.me.adapter;

import android.text.TextUtils;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhkate.fzzuxb.R;

//日记定位选择adapter
public class DiaryPunchAdpter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {
    /**
     * -1 means nothing is selected, since no adapter position equals it.
     */
    private int selectPosition = -1;

    public DiaryPunchAdpter(int layoutResId) {
        super(layoutResId);
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_desc, item.getAddress())
                .setGone(R.id.tv_desc, !TextUtils.isEmpty(item.getAddress()));

        boolean isSelect = selectPosition == helper.getAdapterPosition();

        helper.setGone(R.id.iv_gou, isSelect)
                .setTextColor(R.id.tv_title, mContext.getResources().getColor(isSelect ? R.color.color_4a739b : R.color.color_333333))
                .setTextColor(R.id.tv_desc, mContext.getResources().getColor(!isSelect ? R.color.color_black_ff666666 : R.color.color_4a739b));
    }
}
