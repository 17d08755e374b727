/*
 * Lists fan-group messages, each with a fixed avatar and sender title plus the message text and
 * time. onBindViewHolder records the row position on the holder before filling it. The holder's
 * click handler then reports a root-view tap with that stored position to the base adapter's
 * onRecyclerViewListener, if one is set.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralravan.refreshlibrary.BaseOldRecyclerAdapter;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseAdapterMeMymessageitemBinding;
import com.brimevex.http.bean.fansgroup.FansGroupMsg;

public class GroupMsgAdapterOld extends BaseOldRecyclerAdapter<FansGroupMsg, GroupMsgAdapterOld.ViewHolder> {
    private Context mContext;

    public GroupMsgAdapterOld(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dese_adapter_me_mymessageitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // onClick reads the position from here, and it is refreshed each time a recycled holder is
        // bound again.
        holder.position = position;
        holder.setData(getItemLists().get(position), mContext);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        DeseAdapterMeMymessageitemBinding itemBinding;
        int position;

        public ViewHolder(View itemView) {
            super(itemView);
            itemBinding = DeseAdapterMeMymessageitemBinding.bind(itemView);
            // The listener is registered once, when the holder is created, and serves every item
            // later bound to it.
            itemBinding.rlRootView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onRecyclerViewListener != null) {
                switch (v.getId()) {
                    case R.id.rlRootView:
                        onRecyclerViewListener.onItemClick(v, position);
                        break;
                }
            }
        }

        public void setData(FansGroupMsg data, Context context) {
            // Avatar and name are the same for every row; only the message and time come from the
            // item.
            itemBinding.imgHead.setImageResource(R.mipmap.gerenzhuye_icon_taoluxiaomi);
            itemBinding.tvName.setText(mContext.getString(R.string.text4));
            itemBinding.tvContent.setText(data.getMessage());
            itemBinding.tvTime.setText(data.getMessageTime());
        }
    }
}
