/*
 * Shows diary thumbnails as square tiles and keeps an ordered multi-selection in which each
 * selected tile shows its 1-based pick order. Position 0 starts selected. Clicks toggle a position
 * in or out but never empty the selection, then rebind all rows so the numbers renumber and notify
 * the listener. getSelectPositionList exposes the live list in pick order.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ItemDiaryCreatePosterBinding;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.diary.DiaryDetailBean;

import java.util.ArrayList;
import java.util.List;

public class DiaryCreatePosterAdapter extends RecyclerView.Adapter<DiaryCreatePosterAdapter.ViewHolder> {
    private final Context context;
    private final List<String> dataList;
    private final int imageSize;
    private List<Integer> selectPositionList;//选中的位置列表，默认选中第一张图片

    public DiaryCreatePosterAdapter(Context context, DiaryDetailBean bean) {
        this.context = context;
        // Scales a 70-unit tile from a 375-unit-wide layout: on a 1080 px screen, 1080*70/375f =
        // 201.6, cast down to 201 px.
        imageSize = (int) (context.getResources().getDisplayMetrics().widthPixels * 70 / 375f);
        // The image list is built once here, so later changes to the bean are not reflected.
        dataList = CommonUtil.getDiaryThumbList(imageSize, bean);
        // The capacity is only a size hint; the list stays empty until position 0 is added.
        selectPositionList = new ArrayList<>(dataList.size());
        selectPositionList.add(0);
    }

    /**
     * Returns the live list, so the caller sees later clicks and must not empty it.
     */
    public List<Integer> getSelectPositionList() {
        return selectPositionList;
    }

    private MyOnItemClickListener itemClickListener;

    public void setItemClickListener(MyOnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public DiaryCreatePosterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_diary_create_poster, parent, false));
    }

    @Override
    public void onBindViewHolder(DiaryCreatePosterAdapter.ViewHolder holder, int position) {
        final boolean isSelect = selectPositionList.contains(position);
        holder.itemBinding.viewStroke.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
        holder.itemBinding.tvSelect.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
        holder.itemBinding.ivNotSelect.setVisibility(isSelect ? View.INVISIBLE : View.VISIBLE);
        if (isSelect) {
            // The label is the position's index in pick order: with selection [0,3,1], position 1
            // shows "3".
            holder.itemBinding.tvSelect.setText(String.valueOf(selectPositionList.indexOf(position) + 1));
        }
        ImageLoaderUtils.getInstance().load(context, dataList.get(position), holder.itemBinding.ivImage);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemDiaryCreatePosterBinding itemBinding;

        private ViewHolder(View itemView) {
            super(itemView);
            // Forces every tile to a square of imageSize, overriding the inflated layout's params.
            itemView.setLayoutParams(new ViewGroup.LayoutParams(imageSize, imageSize));
            itemView.setOnClickListener(this);
            itemBinding = ItemDiaryCreatePosterBinding.bind(itemView);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (selectPositionList.contains(getAdapterPosition())) {
                if (selectPositionList.size() == 1) {//不能小于1，也就是说至少要选1张
                    return;
                }
                // Finds the index first so remove(int) deletes by index; removing 3 from [0,3,1]
                // leaves [0,1], and position 1 then shows "2".
                for (int i = 0; i < selectPositionList.size(); i++) {
                    if (getAdapterPosition() == selectPositionList.get(i)) {
                        selectPositionList.remove(i);
                        break;
                    }
                }
            } else {
                selectPositionList.add(getAdapterPosition());
            }
            // Read before the full refresh, because after notifyDataSetChanged getAdapterPosition
            // can return NO_POSITION until the next layout.
            final int clickPosition = getAdapterPosition();
            // A full rebind is needed because one removal renumbers every later selected tile, not
            // just the clicked one.
            notifyDataSetChanged();
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, clickPosition);
            }
        }
    }
}
