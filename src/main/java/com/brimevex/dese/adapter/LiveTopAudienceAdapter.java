/*
 * Binds a list of UserBean to small square cells, each showing the user's avatar through
 * ImageLoaderUtils.loadCircle with a mipmap fallback, and reports taps by adapter position to an
 * optional MyOnItemClickListener. The cell size is computed once in the constructor and forced
 * onto every inflated item. The listener may be set at any time, because each click reads the
 * field when it happens.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ItemLiveTopAudienceBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.UserBean;

import java.util.List;

public class LiveTopAudienceAdapter extends RecyclerView.Adapter<LiveTopAudienceAdapter.ViewHolder> {

    private final List<UserBean> dataList;
    private final Context context;
    private final int imgSize;
    private MyOnItemClickListener onItemClickListener;

    public void setOnItemClickListener(MyOnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public LiveTopAudienceAdapter(Context context, List<UserBean> dataList) {
        this.context = context;
        this.dataList = dataList;
        // Scales 32 by screen width over 375 and truncates: a 1080 px wide screen gives 32 * 1080
        // / 375 = 92.16, so 92 px for both width and height.
        imgSize = (int) (32 *  context.getResources().getDisplayMetrics().widthPixels/375f);
    }

    @Override
    public LiveTopAudienceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_top_audience, parent, false);
        // Inflating with a parent and attachToRoot false gives the root layout params from that
        // parent, so they exist here, and the fixed size overrides the layout file's own width and
        // height.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width  = imgSize;
        layoutParams.height  = imgSize;

        return new LiveTopAudienceAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveTopAudienceAdapter.ViewHolder holder, int position) {
        UserBean bean = dataList.get(position);
        ImageLoaderUtils.getInstance().loadCircle(context, bean.getAvatarUrl(), R.mipmap.head_xdpi, holder.itemBinding.ivHead);
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * An inner (non-static) class, so onClick can read the adapter's current listener field rather
     * than a copy taken when the holder was built.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemLiveTopAudienceBinding itemBinding;

        private ViewHolder(View itemView) {
            super(itemView);
            itemBinding = ItemLiveTopAudienceBinding.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getAdapterPosition();
            // NO_POSITION: the holder is no longer tied to an item, for example just after
            // removal, so no click is reported.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position);
            }
        }
    }

}
