/*
 * Renders WithdrawDetailBean rows for an earnings list on top of BaseOldRecyclerAdapter, which
 * holds the items returned by getItemLists(). Each row shows the year-month, a day count, a coin
 * count, and a money amount converted by PriceUtil.changeF2Y with the ￥ sign in front.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralravan.refreshlibrary.BaseOldRecyclerAdapter;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.WithdrawDetailItemLayoutBinding;
import com.brimevex.dese.utils.PriceUtil;
import com.brimevex.http.bean.WithdrawDetailBean;

/**
 * 类 名：收益Adapter
 */
public class ProfitDetailAdapterOld extends BaseOldRecyclerAdapter<WithdrawDetailBean, ProfitDetailAdapterOld.ViewHolder> {

    private Context mContext;

    public ProfitDetailAdapterOld(Context context) {
        super(context);
        this.mContext = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params, and
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.withdraw_detail_item_layout, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The holder keeps the position from its latest bind.
        holder.position = position;
        holder.setData(getItemLists().get(position), mContext);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        WithdrawDetailItemLayoutBinding itemBinding;
        int position;

        public ViewHolder(View view) {
            super(view);
            itemBinding = WithdrawDetailItemLayoutBinding.bind(view);
        }

        public void setData(WithdrawDetailBean model, Context context) {
            itemBinding.tvYearMonth.setText(model.getYearMonth());
            // Appending to "" turns the numbers into strings. Without it, setText would read an
            // int as a string resource id.
            itemBinding.tvLiveDay.setText("" + model.getAvDays());
            itemBinding.tvReceiGoin.setText("" + model.getCoins());
            // The stored money value goes through changeF2Y before the ￥ sign is put in front.
            itemBinding.tvWithdraw.setText("￥" + PriceUtil.changeF2Y(model.getMoney()));
        }
    }


}
