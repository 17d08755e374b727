/*
 * Shows withdrawal records in a RecyclerView list. onCreateViewHolder inflates the item layout,
 * and onBindViewHolder takes the record at that position from getItemLists and passes it to
 * ViewHolder.setData. setData fills in the amount, the date and a status label whose text and
 * color depend on the status code.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralravan.refreshlibrary.BaseOldRecyclerAdapter;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseWidgetAdapterItemWithdrawBinding;
import com.brimevex.http.bean.PickRecordBean;

public class WithdrawAdapterOld extends BaseOldRecyclerAdapter<PickRecordBean, WithdrawAdapterOld.ViewHolder> {

    /**
     * Used for inflation and string lookups. It is passed into setData because the static holder
     * has no context of its own.
     */
    public Context mContext;

    public WithdrawAdapterOld(Context context){
        super(context);
        mContext =context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dese_widget_adapter_item_withdraw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setData(getItemLists().get(position), position,mContext);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        DeseWidgetAdapterItemWithdrawBinding itemBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding is created once per holder and reused on every bind.
            itemBinding=DeseWidgetAdapterItemWithdrawBinding.bind(itemView);
        }


        public void setData(PickRecordBean bean, int postion,Context mContext) {
            itemBinding.tvMoney.setText(bean.getDrawMoney());
            // Keeps only the text before the first space, so a "day time" value shows just the day
            // part. A value with no space is shown whole.
            itemBinding.tvTime.setText(bean.getDrawTime().split(" ")[0]);
            // The status code is compared as a string. "3" gets dark text with text371, "2" gets
            // grey with text353, and any other value, including null, gets grey with text346.
            if ("3".equals(bean.getDrawStatus())) {
                itemBinding.tvState.setTextColor(Color.parseColor("#333333"));
                itemBinding.tvState.setText(mContext.getString(R.string.text371));
            } else if ("2".equals(bean.getDrawStatus())) {
                itemBinding.tvState.setTextColor(Color.parseColor("#999999"));
                itemBinding.tvState.setText(mContext.getString(R.string.text353));
            } else {
                itemBinding.tvState.setTextColor(Color.parseColor("#999999"));
                itemBinding.tvState.setText(mContext.getString(R.string.text346));
            }
        }
    }
}
