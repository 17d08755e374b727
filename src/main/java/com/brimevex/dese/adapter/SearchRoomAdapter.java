/*
 * Binds room search results; each row shows price, popularity, anchor and room names, live, paid
 * and video/voice indicators, two images and up to two labels. If a SearchRoomTotalBean with a
 * non-empty highlight color has been set, the names come from the bean as HTML built with that
 * color and are parsed with Html.fromHtml. Otherwise the plain names are used. Row taps go to the
 * item listener and head-image taps go to the child listener, both with the adapter position.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ItemSearchRoomBinding;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.SearchRoomBean;
import com.brimevex.http.bean.SearchRoomTotalBean;

import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

public class SearchRoomAdapter extends RecyclerView.Adapter<SearchRoomAdapter.ViewHolder> {
    private Context context;
    private List<SearchRoomBean> dataList;
    private MyOnItemClickListener itemClickListener;
    private MyOnChildViewClickListener childClickListener;
    /**
     * Result-level data that carries the highlight color; only the first non-null value is kept.
     */
    private SearchRoomTotalBean searchRoomTotalBean;

    /**
     * Once a non-null bean is stored, later calls are ignored, even if they pass a different bean.
     */
    public void setSearchRoomTotalBean(SearchRoomTotalBean searchRoomTotalBean) {
        if (this.searchRoomTotalBean == null) {
            this.searchRoomTotalBean = searchRoomTotalBean;
        }
    }

    public SearchRoomAdapter(Context context, List<SearchRoomBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setItemClickListener(MyOnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setChildClickListener(MyOnChildViewClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_room, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SearchRoomBean roomBean = dataList.get(position);
        // The price text is the default price followed by the space_text14 string in white.
        final MySpanBuilder builder = new MySpanBuilder(String.valueOf(
                roomBean.getPriceDefault()));
        builder.appendColor(context.getString(R.string.space_text14), Color.WHITE);
        holder.itemBinding.tvPrice.setText(builder);
        // The popularity count follows the text412 label in orange 0xFFFF7E4B.
        MySpanBuilder popularityBuilder = new MySpanBuilder(context.getString(R.string.text412));
        popularityBuilder.appendColor(roomBean.getPopularityCount(), 0xFFFF7E4B);
        holder.itemBinding.tvPopularity.setText(popularityBuilder);
        // An empty color is treated like having no total bean, so the plain-text getters are used.
        if (searchRoomTotalBean != null && !TextUtils.isEmpty(searchRoomTotalBean.getEmColor())) {
            holder.itemBinding.tvAnchorName.setText(Html.fromHtml(roomBean.getAnchorName(searchRoomTotalBean.getEmColor())));
            holder.itemBinding.tvRoomName.setText(Html.fromHtml(roomBean.getRoomNameHtml(searchRoomTotalBean.getEmColor())));
        } else {
            holder.itemBinding.tvAnchorName.setText(roomBean.getAnchorName());
            holder.itemBinding.tvRoomName.setText(roomBean.getRoomName());
        }
        // Each indicator is set in both directions, so a recycled row does not keep another room's
        // state.
        holder.itemBinding.llLiving.setVisibility(roomBean.isLive() ? View.VISIBLE : View.GONE);
        holder.itemBinding.llPrivacy.setVisibility(roomBean.isNeedPay() ? View.VISIBLE : View.GONE);
        holder.itemBinding.ivRoomType.setImageResource(roomBean.isVideo() ? R.drawable.ic_room_type_video : R.drawable.ic_room_type_voice);
        ImageLoaderUtils.getInstance().load(context, roomBean.getRoomImageUrl(), holder.itemBinding.ivRoom);
        ImageLoaderUtils.getInstance().loadCircle(context, roomBean.getAnchorHeadUrl(),
                R.drawable.ic_head_default, holder.itemBinding.ivHead, 2, R.color.white);
        // The label count decides which labels show: none hides both, one shows only the first,
        // and two or more show the first two and ignore the rest.
        switch (roomBean.getLabelNameList().size()) {
            case 0:
                holder.itemBinding.tvLabel1.setVisibility(View.GONE);
                holder.itemBinding.tvLabel2.setVisibility(View.GONE);
                break;
            case 1:
                holder.itemBinding.tvLabel1.setVisibility(View.VISIBLE);
                holder.itemBinding.tvLabel2.setVisibility(View.GONE);
                holder.itemBinding.tvLabel1.setText(roomBean.getLabelNameList().get(0));
                break;
            default:
                holder.itemBinding.tvLabel1.setVisibility(View.VISIBLE);
                holder.itemBinding.tvLabel2.setVisibility(View.VISIBLE);
                holder.itemBinding.tvLabel1.setText(roomBean.getLabelNameList().get(0));
                holder.itemBinding.tvLabel2.setText(roomBean.getLabelNameList().get(1));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Click handlers are wired once per holder; the position is read at tap time rather than bind
     * time, so it follows later list changes.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemSearchRoomBinding itemBinding;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBinding = ItemSearchRoomBinding.bind(itemView);
            ((GifDrawable) itemBinding.ivLiving.getDrawable()).setLoopCount(0);
            itemView.setOnClickListener(v -> {
                // No callback runs while the holder has no adapter position.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
            itemBinding.ivHead.setOnClickListener(this);
        }

        /**
         * Handles head-image taps for the child listener.
         */
        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (childClickListener != null) {
                childClickListener.onChildViewClick(v, getAdapterPosition());
            }
        }
    }
}
