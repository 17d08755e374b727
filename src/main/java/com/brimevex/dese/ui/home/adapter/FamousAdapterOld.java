/*
 * Binds FamousListBean items from the base adapter's item list into rows inflated from
 * dese_adapter_home_famous. onBindViewHolder stores the position on the holder and then calls
 * setData, which fills the head avatar, background image, time text and live badge. Taps on the
 * background and head images go through the inherited onRecyclerViewListener as item clicks and
 * view clicks, using the position from the latest bind.
 */
package com.brimevex.dese.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralravan.refreshlibrary.BaseOldRecyclerAdapter;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseAdapterHomeFamousBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.FamousListBean;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class FamousAdapterOld extends BaseOldRecyclerAdapter<FamousListBean, FamousAdapterOld.ViewHolder> {

    private Context mContext;

    public FamousAdapterOld(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public FamousAdapterOld.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dese_adapter_home_famous, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FamousAdapterOld.ViewHolder viewHolder, int position) {
        // The click listeners are attached once in the holder constructor and read this field when
        // tapped, so every bind must refresh it or a recycled holder would report an older row.
        viewHolder.position = position;
        viewHolder.setData(getItemLists().get(position), mContext);
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        int position;
        DeseAdapterHomeFamousBinding itemBinding;

        public ViewHolder(View view) {
            super(view);
            itemBinding = DeseAdapterHomeFamousBinding.bind(view);
            // Both views share this holder as their listener, and onClick tells them apart by view
            // id.
            itemBinding.ImgBackground.setOnClickListener(this);
            itemBinding.imgHead.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, taps are ignored. The background id maps to onItemClick and
            // the head id maps to onViewClick.
            if (onRecyclerViewListener != null) {
                int id = view.getId();
                if (id == R.id.ImgBackground) {
                    onRecyclerViewListener.onItemClick(view, position);
                } else if (id == R.id.imgHead) {
                    onRecyclerViewListener.onViewClick(view, position);
                }
            }
        }

        public void setData(FamousListBean bean, Context mContext) {
            // Each branch sets an image explicitly, so a recycled holder never keeps the previous
            // row's picture: the head falls back to the placeholder and the background is cleared.
            if (bean.getMaxContributor() != null) {
                ImageLoaderUtils.getInstance().loadCircle(mContext, bean.getMaxContributor().getAvatar(), R.mipmap.head_xdpi, itemBinding.imgHead);
            } else {
                itemBinding.imgHead.setImageResource(R.mipmap.head_xdpi);
            }
            if (bean.getUserInfo() != null) {
                ImageLoaderUtils.getInstance().load(mContext, bean.getUserInfo().getAvatar(), itemBinding.ImgBackground);
            } else {
                itemBinding.ImgBackground.setImageDrawable(null);
            }
            itemBinding.tvTime.setText(bean.getTypeValueDate());
            if(bean.getUserInfo() != null){
                // The badge shows only when getHasAvLive() returns 1, and the GIF starts only when
                // the visibility just set reads back as VISIBLE.
                itemBinding.llLiveState.setVisibility(bean.getUserInfo().getHasAvLive() == 1 ? View.VISIBLE:View.GONE);
                if(itemBinding.llLiveState.getVisibility() == View.VISIBLE)
                    gifLoop(mContext,itemBinding.ivLiveState);
            } else {
                itemBinding.llLiveState.setVisibility(View.GONE);
            }
        }
        /**
         * Builds a new GifDrawable from the resource on each call, and a loop count of 0 makes it
         * repeat without end. If decoding throws, the stack trace is printed and the view is given
         * a null drawable.
         */
        private void gifLoop(Context context , GifImageView imageView){
            GifDrawable gifDrawable = null;
            try {
                gifDrawable = new GifDrawable(context.getResources(), R.mipmap.dese_ic_zhibozhong);
                gifDrawable.setLoopCount(0);
            } catch (IOException e) {
                e.printStackTrace();
            }
            imageView.setImageDrawable(gifDrawable);
        }
    }
}
