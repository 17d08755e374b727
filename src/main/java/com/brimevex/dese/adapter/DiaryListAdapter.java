/*
 * Binds DiaryBean entries to item_diary cards showing the cover, text, date, city, comment count
 * and author details. When the context is MainActivity, each bind also gives cvRoot a fixed size
 * and margins and a click listener that opens DiaryDetailActivity with the diary id under
 * DIARY_ID. The item view's own click, set once in the holder, forwards to the listener from
 * setItemClickListener, and avatar taps open PersonalActivity for the author.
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
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.activity.diary.DiaryDetailActivity;
import com.brimevex.dese.databinding.ItemDiaryBinding;
import com.brimevex.dese.ui.MainActivity;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.NobleDataHelper;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.diary.DiaryBean;

import java.util.List;

public class DiaryListAdapter extends RecyclerView.Adapter<DiaryListAdapter.ViewHolder> {
    private final Context context;
    private final List<DiaryBean> dataList;

    public DiaryListAdapter(Context context, List<DiaryBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Null until set, in which case item-view clicks are ignored.
     */
    private MyOnItemClickListener itemClickListener;

    public void setItemClickListener(MyOnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_diary, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every size and margin, including a right margin of 0 for rows that aren't last, is set
        // on each bind because a recycled holder may earlier have shown the last row.
        if (this.context instanceof MainActivity) {
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.itemBinding.cvRoot.getLayoutParams();
            params.topMargin = DisplayUtil.dip2px(this.context, 14);
            params.leftMargin = DisplayUtil.dip2px(this.context, 12);
            params.bottomMargin = DisplayUtil.dip2px(this.context, 15);
            // Only the last row gets a right margin, leaving trailing space after the final card;
            // with 5 items, position 4 gets 10 dp and positions 0 to 3 get 0.
            if (position == this.dataList.size() - 1) {
                params.rightMargin = DisplayUtil.dip2px(this.context, 10);
            } else {
                params.rightMargin = 0;
            }
            params.width = DisplayUtil.dip2px(this.context, 160);
            params.height = DisplayUtil.dip2px(this.context, 223);
            holder.itemBinding.cvRoot.setLayoutParams(params);
            holder.itemBinding.tvCommentCount.setMaxLines(1);
            // The listener is replaced on each bind and reads the holder's position when clicked,
            // so it doesn't use the position captured at bind time.
            holder.itemBinding.cvRoot.setOnClickListener(v -> {
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("DIARY_ID", this.dataList.get(currentPosition).getId());
                IntentUtil.gotoActivity(this.context, DiaryDetailActivity.class, bundle);
            });
        }

        final DiaryBean dataBean = this.dataList.get(position);
        // INVISIBLE rather than GONE keeps the mask's space in the layout for entries that aren't
        // videos.
        holder.itemBinding.clVideoMask.setVisibility(dataBean.isVideo() ? View.VISIBLE : View.INVISIBLE);
        holder.itemBinding.tvContent.setText(dataBean.getContent());
        holder.itemBinding.tvDate.setText(dataBean.getDateText());
        holder.itemBinding.tvNickname.setText(dataBean.getUserData().getUserName());
        holder.itemBinding.tvNickname.setTextColor(NobleDataHelper.getInstance().getNicknameColor(dataBean.getUserData(), 0xFF333333));
        holder.itemBinding.tvCommentCount.setText(String.valueOf(dataBean.getCommentCount()));
        ImageLoaderUtils.getInstance().load(UserResDataHelper.getInstance(this.context).getVipIconUrl(dataBean.getUserData().getVIPCode()), holder.itemBinding.ivVip);
        holder.itemBinding.tvCityName.setText(dataBean.getCityName());
        if (dataBean.getUserData() != null) {
            holder.itemBinding.ivSign.setVisibility(dataBean.getUserData().isSignAnchor() ? View.VISIBLE : View.GONE);
        }
        ImageLoaderUtils.getInstance().load(this.context, dataBean.getCoverURL(), holder.itemBinding.ivImage);
        ImageLoaderUtils.getInstance().loadCircle(dataBean.getUserData().getAvatarUrl(), R.mipmap.head_xdpi, holder.itemBinding.ivHead);
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemDiaryBinding itemBinding;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemBinding = ItemDiaryBinding.bind(itemView);
            // The position is read at click time rather than bind time, so it follows later
            // inserts and removals. NO_POSITION means the holder has no current item.
            itemView.setOnClickListener(v -> {
                if (this.getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;
                if (DiaryListAdapter.this.itemClickListener == null) {
                    return;
                }
                DiaryListAdapter.this.itemClickListener.onItemClick(v, this.getAdapterPosition());
            });
            // Only the avatar uses the holder's onClick; the item view uses the lambda above.
            this.itemBinding.ivHead.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (this.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Bundle bundle = new Bundle();
            // The author's id from the diary's user data is passed as TARGET_USER_ID to
            // PersonalActivity.
            bundle.putString("TARGET_USER_ID", DiaryListAdapter.this.dataList.get(this.getAdapterPosition()).getUserData().getUserId());
            IntentUtil.gotoActivity(DiaryListAdapter.this.context, PersonalActivity.class, bundle);
        }
    }
}
