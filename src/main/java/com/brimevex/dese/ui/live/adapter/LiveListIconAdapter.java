/*
 * Shows a row of title icons for one user entry, loading each icon from a URL derived from its
 * title bean. The owner sets the icon height and then replaces the list through setListData, which
 * refreshes every row. The context used for loading is taken from the first inflated item view, so
 * binding only happens after a holder has been created.
 */
package com.brimevex.dese.ui.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.TlAdapterItemLivelisticonBinding;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.UserTitleBean;

import java.util.ArrayList;
import java.util.List;

public class LiveListIconAdapter extends RecyclerView.Adapter<LiveListIconAdapter.ViewHolder> {
    public ItemViewClick mItemClickListener;
    /**
     * Owned copy of the titles; setListData copies into it rather than keeping the caller's list.
     */
    private List<UserTitleBean> mListData = new ArrayList<>();
    private Context mContext;
    /**
     * Height passed to the image loader when an icon is bound; it is read at bind time, so it must
     * be set before the data arrives or followed by a refresh.
     */
    private int textHigeht=0;

    public void setTextHigeht(int textHigeht){
        this.textHigeht=textHigeht;
    }

    public LiveListIconAdapter() {
    }

    @NonNull
    @Override
    public LiveListIconAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tl_adapter_item_livelisticon, parent, false);
        LiveListIconAdapter.ViewHolder holder = new LiveListIconAdapter.ViewHolder(view);
        // The context is cached from each inflated view, and onBindViewHolder relies on it being
        // set.
        mContext = view.getContext();
        return holder;
    }

    public void setListData(List<UserTitleBean> mListData) {
        // A null argument is ignored and the old titles stay on screen; an empty list clears the
        // row.
        if (null != this.mListData && null != mListData) {
            this.mListData.clear();
            this.mListData.addAll(mListData);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(LiveListIconAdapter.ViewHolder holder, int position) {
        holder.setData(mListData.get(position), position, mContext,textHigeht, mItemClickListener);
    }

    @Override
    public int getItemCount() {
        // The list is created at declaration and never reassigned, so in practice the size is
        // returned.
        if (mListData == null) {
            return 0;
        } else {
            return mListData.size();
        }
    }

    public interface ItemViewClick {

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TlAdapterItemLivelisticonBinding itemBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBinding = TlAdapterItemLivelisticonBinding.bind(itemView);
        }

        public void setData(UserTitleBean title,
                            int position, Context mContext,int textHigeht, ItemViewClick mItemClickListener) {
            // Visibility is forced on for each bind in case a recycled item view was hidden.
            itemBinding.ivIcon.setVisibility(View.VISIBLE);
            ImageLoaderUtils.getInstance().loadTitlesBitmap(CommonUtil.getIconUrl(title), itemBinding.ivIcon,textHigeht);
        }
    }
}
