/*
 * Lists MsgSysBean messages on BaseOldRecyclerAdapter, each row showing the sender's name, a
 * circular avatar, HTML-formatted content and the send time. Avatar taps go through an
 * OnMultiClickListener built for each holder. They are forwarded to the base adapter's
 * onRecyclerViewListener with the position from the holder's latest bind.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralravan.refreshlibrary.BaseOldRecyclerAdapter;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.bean.MsgSysBean;
import com.brimevex.dese.databinding.SmallBroadcastLayoutBinding;
import com.brimevex.dese.ui.me.listener.OnMultiClickListener;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

/**
 * 类 名：小广播与消息推送
 */
public class SmallBroadCastAdapterOld extends BaseOldRecyclerAdapter<MsgSysBean, SmallBroadCastAdapterOld.ViewHolder> {

    private Context mContext;

    public SmallBroadCastAdapterOld(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The position is stored before setData because the avatar click handler reads it later to
        // report which row was tapped.
        holder.position = position;
        holder.setData(getItemLists().get(position), mContext);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.small_broadcast_layout, parent, false);
        return new ViewHolder(itemView);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        SmallBroadcastLayoutBinding itemBinding;
        int position;

        public ViewHolder(View view) {
            super(view);
            itemBinding = SmallBroadcastLayoutBinding.bind(view);
            // mMultiClickListener is already set here. Field initializers run after super() and
            // before the rest of the constructor body, even though the field is declared further
            // down.
            itemBinding.ivHead.setOnClickListener(mMultiClickListener);

        }

        public void setData(MsgSysBean model, Context context) {
            itemBinding.tvName.setText(model.getFromUserName());
            ImageLoaderUtils.getInstance().loadCircle(context, model.getFromUserHeadPicture(), R.mipmap.head_xdpi, itemBinding.ivHead);
            // Html.fromHtml turns the message's markup into styled text, so the tags are not shown
            // as text.
            itemBinding.tvComment.setText(Html.fromHtml(model.getMsgContent()));
            itemBinding.tvTime.setText(model.getSendTime());
        }

        OnMultiClickListener mMultiClickListener = new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // With no listener set, the tap is ignored. ViewHolder.this.position is the
                // position stored at the latest bind.
                if (onRecyclerViewListener != null) {
                    onRecyclerViewListener.onViewClick(v, ViewHolder.this.position);
                }
            }
        };
    }


}
