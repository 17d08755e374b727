/*
 * Shows VIP privilege rows, each with a description, a number text and an icon loaded from a URL.
 * The rows come from a list that refreshData replaces wholesale. Until refreshData is first called
 * the list is null and getItemCount reports zero, so onBindViewHolder is never reached with no
 * data. Tapping a row opens SvgCarActivity with a bundle carrying that row's SVGA URL, but only
 * when the URL is non-empty.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.SvgCarActivity;
import com.brimevex.dese.bean.SvgaBean;
import com.brimevex.dese.databinding.ItemVipPowerBinding;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.vip.VipPowerBean;

import java.util.List;

public class VipAdapter extends RecyclerView.Adapter<VipAdapter.ViewHolder> {

    private final Context context;
    private List<VipPowerBean> dataList;

    public VipAdapter(Context context) {
        this.context = context;
    }

    //刷新数据
    public void refreshData(List<VipPowerBean> dataList){
        // Keeps the caller's list reference as is. Any later edits the caller makes to that list
        // only appear after another notify call.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VipAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VipAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_power, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VipAdapter.ViewHolder holder, int position) {
        VipPowerBean bean = dataList.get(position);
        holder.binding.tvDesc.setText(bean.getDesc());
        holder.binding.tvNumber.setText(bean.getDescNumber());
        ImageLoaderUtils.getInstance().load(context,bean.getIconUrl(),holder.binding.ivPower);
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows, which covers the time before the first refreshData call.
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        private final ItemVipPowerBinding binding;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemVipPowerBinding.bind(itemView);

            // The listener is attached once per holder and reads the adapter position at click
            // time. A recycled holder therefore always acts on the row it currently shows.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION comes back when the holder has been removed or its position is not
                // yet known. In that case the tap is dropped.
                if(dataList == null || position == RecyclerView.NO_POSITION) return;
                // Guards against a list that refreshData replaced with a shorter one before the
                // layout caught up.
                if(position >= dataList.size()) return;
                VipPowerBean bean = dataList.get(position);
                // Rows with no SVGA URL still take the click but do nothing.
                if(TextUtils.isEmpty(bean.getSvgaUrl())) return;
                Bundle bundle = new Bundle();
                bundle.putBoolean("IS_RETURN_BACK",true);
                // The extras are passed under these two keys, together with an SvgaBean built from
                // the constructor arguments as written.
                bundle.putParcelable("SVGA_BEAN",new SvgaBean(2,null,bean.getSvgaUrl()));
                IntentUtil.gotoActivity(context,SvgCarActivity.class,bundle);
            });
        }
    }
}
