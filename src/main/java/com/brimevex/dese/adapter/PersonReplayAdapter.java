/*
 * Binds a list of replay room records into RecyclerView rows that share one layout. The caller
 * passes in the backing list, and the adapter reads it by position on every call, so the caller
 * must call the notify methods after changing it. onBindViewHolder turns each record's flags into
 * badge visibility, picks one of two price rows, and fills in the text, the cover image and a type
 * icon. Each ViewHolder passes row clicks to the optional listener, along with the row's current
 * adapter position.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ItemPersonReplayBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.person.PersonRoomBean;

import java.util.List;

/**
 * 回播记录
 */
public class PersonReplayAdapter extends RecyclerView.Adapter<PersonReplayAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held by reference, and getItemCount and onBindViewHolder both read it directly, so its size
     * must match what the RecyclerView was last notified of.
     */
    private final List<PersonRoomBean> dataList;
    /**
     * Read at click time, so it can be set before or after rows are bound; while it is null,
     * clicks do nothing.
     */
    private MyOnItemClickListener onItemClickListener;

    public PersonReplayAdapter(Context context, List<PersonRoomBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(MyOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_person_replay, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PersonRoomBean roomBean = dataList.get(position);
        // Every badge is set to either VISIBLE or GONE on each bind, because a recycled holder
        // still shows whatever the previous record left there.
        holder.itemBinding.ivPrivate.setVisibility(roomBean.hasSetPrivate() ? View.VISIBLE : View.GONE);
        holder.itemBinding.ivRedPack.setVisibility(roomBean.isExistRedPack() ? View.VISIBLE : View.GONE);
        holder.itemBinding.llWaitAudit.setVisibility(roomBean.isWaitingAudit() ? View.VISIBLE : View.GONE);
        holder.itemBinding.ivRecommend.setVisibility(roomBean.isRecommend() ? View.VISIBLE : View.GONE);

        // Only one of the two price rows is shown. With a fan price, the default and fan prices
        // both appear; otherwise only the default price appears, formatted with the same string
        // resource.
        if (roomBean.hasFanPrice()) {
            holder.itemBinding.llPriceNoFans.setVisibility(View.GONE);
            holder.itemBinding.llPriceHasFans.setVisibility(View.VISIBLE);
            holder.itemBinding.tvPriceHasFansDefault.setText(context.getString(R.string.with_int_text24, roomBean.getPriceDefault()));
            holder.itemBinding.tvPriceHasFansFans.setText(context.getString(R.string.with_int_text24, roomBean.getPriceFans()));
        } else {
            holder.itemBinding.llPriceHasFans.setVisibility(View.GONE);
            holder.itemBinding.llPriceNoFans.setVisibility(View.VISIBLE);
            holder.itemBinding.tvPriceNoFansDefault.setText(context.getString(R.string.with_int_text24, roomBean.getPriceDefault()));
        }
        holder.itemBinding.tvPopularity.setText(roomBean.getPopularityCount());
        holder.itemBinding.tvDuration.setText(roomBean.getVideoDurationStr());
        // The audit text tells a failed VR decode apart from an ordinary pending audit; the row
        // holding it only shows when isWaitingAudit is true.
        holder.itemBinding.tvWaitAudit.setText(roomBean.isVRDecodeFail() ? R.string.text635 : R.string.audit_ing);
        holder.itemBinding.tvRoomName.setText(roomBean.getRoomName());
        holder.itemBinding.tvCreateTime.setText(roomBean.getLiveStartTime());
        ImageLoaderUtils.getInstance().load(context, roomBean.getRoomImageUrl(), holder.itemBinding.ivCover);
        holder.itemBinding.ivTop.setVisibility(roomBean.isLayTop() ? View.VISIBLE : View.GONE);
        // The live type arrives as a string code: "1", "2" and "3" pick the video, voice and VR
        // icons.
        switch (roomBean.getLiveType()) {
            case "1":
                holder.itemBinding.ivRoomType.setImageResource(R.drawable.ic_room_type_video);
                break;
            case "2":
                holder.itemBinding.ivRoomType.setImageResource(R.drawable.ic_room_type_voice);
                break;
            case "3":
                holder.itemBinding.ivRoomType.setImageResource(R.drawable.ic_room_type_vr);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ItemPersonReplayBinding itemBinding;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBinding = ItemPersonReplayBinding.bind(itemView);

            itemView.setOnClickListener(view -> {
                // NO_POSITION happens when the row has been removed or the data changed before the
                // next layout, so the click is dropped rather than reporting a stale index.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            });
        }
    }
}
