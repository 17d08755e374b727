/*
 * Binds user bank records into list rows, highlighting the row whose adapter position equals
 * selPosition. The selection changes through notifyDataSetChanged(int), which stores the new
 * position and rebinds every row.
 */
package com.brimevex.dese.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.bean.UserBankBean;

import java.util.List;

public class BankListAdpate extends BaseQuickAdapter<UserBankBean, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no row is highlighted until a real position is supplied.
     */
    private int selPosition = -1;

    public BankListAdpate(int layoutResId, List<UserBankBean> data, int selPosition) {
        super(layoutResId, data);
        this.selPosition = selPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBankBean item) {
        helper.setText(R.id.tv_create_time, item.getCreateTimeStr());
        helper.setText(R.id.tv_idcard, item.getIdcard());
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getTelephone());
        helper.setText(R.id.tv_account, item.getAccountNo());
        // The selected row gets color_FFF9EF and all others get color_fafafa, so each bind resets
        // any stale highlight.
        helper.setBackgroundColor(R.id.v_item_bg, mContext.getResources().getColor(helper.getAdapterPosition() == selPosition ? R.color.color_FFF9EF : R.color.color_fafafa));
        // Taps on tv_del go to the adapter's child-click listener instead of the item-click
        // listener.
        helper.addOnClickListener(R.id.tv_del);
    }

    /**
     * Every row is rebound, not just the new one, so the previously highlighted row also returns
     * to the plain color.
     */
    public void notifyDataSetChanged(int selPosition) {
        this.selPosition = selPosition;
        notifyDataSetChanged();
    }
}
