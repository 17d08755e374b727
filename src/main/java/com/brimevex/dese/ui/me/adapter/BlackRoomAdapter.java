/*
 * Binds black-room entries into rows through BaseQuickAdapter. Each text view shows a label from
 * string resources followed by the item's value, such as reason, user name, remark and the
 * formatted create and expire times.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.bean.BlackRoomItemBean;

public class BlackRoomAdapter extends BaseQuickAdapter<BlackRoomItemBean, BaseViewHolder> {
    private Context mContext;

    public BlackRoomAdapter(Context context) {
        // Passing null data starts the adapter with no items; rows come later through the
        // library's data methods.
        super(R.layout.dese_adapter_me_dark_room,null);
        this.mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BlackRoomItemBean item) {
        // The "ID:" prefix is a literal, while every other label below is read from resources.
        helper.setText(R.id.tvId, "ID:"+item.getUserCode());
        helper.setText(R.id.tvCause, mContext.getString(R.string.text641)+item.getReason());
        helper.setText(R.id.tvNikeName, mContext.getString(R.string.text311)+item.getUserName());
        helper.setText(R.id.tvApproval, mContext.getString(R.string.text642)+item.getRemark());
        helper.setText(R.id.tvFTime, mContext.getString(R.string.text644)+item.getFormatCreateTime());
        helper.setText(R.id.tvJTime, mContext.getString(R.string.text645)+item.getFormatExpireTime());


    }
}
