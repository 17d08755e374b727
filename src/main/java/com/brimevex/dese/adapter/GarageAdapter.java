/*
 * Shows garage cars as images, greying expired ones and marking them with an invalid label.
 * refresh replaces the whole list and redraws every row.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.GarageCarBean;

import java.util.ArrayList;
import java.util.List;

public class GarageAdapter extends RecyclerView.Adapter<GarageAdapter.ViewHolder> {

    private final Context context;

    private final List<GarageCarBean> dataList = new ArrayList<>();

    public GarageAdapter(Context context) {
        this.context = context;
    }

    public void refresh(List<GarageCarBean> dataList) {
        this.dataList.clear();
        // Copies the elements, so later changes to the caller's list are not seen until the next
        // refresh.
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_person_dialog_car, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GarageCarBean carBean = dataList.get(position);
        // The filter is either set or cleared on every bind, so a recycled view from an expired
        // car does not keep the tint.
        if (carBean.hasExpire()) {// 过期的座驾置灰
            holder.iv_car.setColorFilter(0xB3999999);
        } else {
            holder.iv_car.setColorFilter(null);
        }
        // The invalid label follows the same expiry check as the tint.
        holder.tv_invalid.setVisibility(carBean.hasExpire() ? View.VISIBLE : View.GONE);
        ImageLoaderUtils.getInstance().load(context, carBean.getCarImagePath(), holder.iv_car);
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_car;
        private final TextView tv_invalid;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up the views once per holder, so binding does not search the view tree.
            iv_car = itemView.findViewById(R.id.iv_car);
            tv_invalid = itemView.findViewById(R.id.tv_invalid);
        }
    }
}
