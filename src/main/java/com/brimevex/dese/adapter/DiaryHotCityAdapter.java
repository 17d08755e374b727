/*
 * Shows hot cities as tiles with a name and image, all given one size computed from the screen
 * width in the constructor. Tapping a tile opens DiaryListCityActivity with that city's code and
 * name under CITY_CODE and CITY_NAME.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.diary.DiaryListCityActivity;
import com.brimevex.dese.databinding.ItemDiaryHotCityBinding;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.diary.DiaryHotCity;

import java.util.List;

public class DiaryHotCityAdapter extends RecyclerView.Adapter<DiaryHotCityAdapter.ViewHolder> {
    private final Context context;

    private final List<DiaryHotCity> dataList;
    private final int imageWidth;
    private final int imageHeight;

    public DiaryHotCityAdapter(Context context, List<DiaryHotCity> dataList) {
        this.context = context;
        this.dataList = dataList;
        // Each tile is 100/375 of the screen width and 70% of that high; on a 1080-pixel-wide
        // screen, 108000 / 375 gives 288 wide and 288 × 0.7 = 201.6, truncated to 201 high.
        this.imageWidth = (int) (context.getResources().getDisplayMetrics().widthPixels * 100 / 375f);
        this.imageHeight = (int) (this.imageWidth * 70 / 100f);
    }


    @NonNull
    @Override
    public DiaryHotCityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_diary_hot_city, parent, false);
        // Inflating with the parent and attachToRoot false gives the root layout params from the
        // parent, which are then overwritten so every tile uses the computed size.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = this.imageWidth;
        params.height = this.imageHeight;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.tvCityName.setText(this.dataList.get(position).getCityName());
        ImageLoaderUtils.getInstance().load(this.context, this.dataList.get(position).getImageURL(), holder.binding.ivCity);
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemDiaryHotCityBinding binding;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.binding = ItemDiaryHotCityBinding.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A holder with no current item ignores the tap, since there is no city to read.
            if (this.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("CITY_CODE", DiaryHotCityAdapter.this.dataList.get(this.getAdapterPosition()).getCityCode());
            bundle.putString("CITY_NAME", DiaryHotCityAdapter.this.dataList.get(this.getAdapterPosition()).getCityName());
            IntentUtil.gotoActivity(DiaryHotCityAdapter.this.context, DiaryListCityActivity.class, bundle);
        }
    }
}
