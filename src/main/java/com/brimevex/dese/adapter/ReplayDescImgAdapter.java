/*
 * Shows image paths as square thumbnails built in code, each an ImageView inside a rounded
 * CardView, sized once from the screen width. Clicking a thumbnail opens LookImageActivity with
 * its index and the whole path list in a Bundle. The list is held by reference and must not be
 * null, since getItemCount reads its size directly.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.activity.LookImageActivity;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

import java.util.ArrayList;

public class ReplayDescImgAdapter extends RecyclerView.Adapter<ReplayDescImgAdapter.ViewHolder> {

    private final ArrayList<String> dataList;
    private final Context context;
    private final int imgSize;
    private final int imgRadius;

    ReplayDescImgAdapter(Context context, ArrayList<String> dataList) {
        this.context = context;
        this.dataList = dataList;
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        // Each side is 22% of the screen width, truncated, so 1080 px gives 237 px. Corners are 2
        // dp converted to pixels.
        imgSize = (int) (widthPixels * 0.22);
        imgRadius = DisplayUtil.dip2px(context, 2.0F);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);// 子项ImageView
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(imgSize, imgSize));

        CardView cardView = new CardView(context);// 子项CardView
        cardView.setRadius(imgRadius);
        // WRAP_CONTENT, so the card takes the image's size.
        cardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cardView.addView(imageView);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageLoaderUtils.getInstance().load(context, dataList.get(position), holder.imageView);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ImageView imageView;

        private ViewHolder(CardView itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            // The image is found as child 0, which relies on onCreateViewHolder adding it as the
            // card's only child.
            this.imageView = (ImageView) itemView.getChildAt(0);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // The index is the adapter position, which equals the image's index in the path list
            // because rows map one to one onto its entries.
            Bundle bundle = new Bundle();
            bundle.putInt("IMAGE_INDEX", getAdapterPosition());
            bundle.putStringArrayList("IMG_PATH_LIST", dataList);
            IntentUtil.gotoActivity(context, LookImageActivity.class, bundle);
        }
    }
}
