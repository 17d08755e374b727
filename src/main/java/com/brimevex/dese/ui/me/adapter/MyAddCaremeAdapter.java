/*
 * Shows up to three image paths as thumbnails in a RecyclerView, followed by one add tile while
 * fewer than three are present. getItemCount and getItemViewType decide the layout together:
 * positions below the list size are image tiles (type 2), and the position equal to the size is
 * the add tile (type 1). Taps on a tile's delete icon or on the add tile go to the registered
 * OnClickListener. The adapter only reads the list and never adds or removes entries itself.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.AddCamereItemAddBinding;
import com.brimevex.dese.databinding.AddCamereItemBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class MyAddCaremeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<String> list = new ArrayList<>();
    private Context mContext;

    public MyAddCaremeAdapter(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The context is stored from the parent so onBindViewHolder can hand it to the image
        // loader.
        mContext = parent.getContext();
        switch (viewType) {
            case 1:
                View addView = LayoutInflater.from(mContext).inflate(R.layout.add_camere_item_add, parent, false);
                return new MyAddViewHolder(addView);
            case 2:
                View picView = LayoutInflater.from(mContext).inflate(R.layout.add_camere_item, parent, false);
                return new MyPicViewHolder(picView);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof MyPicViewHolder) {
            MyPicViewHolder viewHolder = (MyPicViewHolder) holder;
            // Image tiles occupy positions 0 to size-1, so the bind position indexes list
            // directly, and the delete callback reports the position captured at this bind.
            ImageLoaderUtils.getInstance().load(mContext, list.get(position), viewHolder.itemBinding.ivPic);
            viewHolder.itemBinding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        onClickListener.delete(position);
                    }
                }
            });
        } else if (holder instanceof MyAddViewHolder) {
            MyAddViewHolder viewHolder = (MyAddViewHolder) holder;

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickListener != null) {
                        // Passes the number of free slots, for example 3 - 1 = 2 when one image is
                        // already present.
                        onClickListener.addPic(3 - list.size());
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * 判断当前item是否显示为添加图片item
     */
    private boolean isShowAddItem(int position) {
        // With size 2, only position 2 is the add tile. With size 3, getItemCount returns 3, so no
        // position reaches 3 and no add tile appears.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }

    @Override
    public int getItemCount() {
        // The extra slot holds the add tile, so 0 images gives 1 item (only the add tile), 2 gives
        // 3, and 3 gives 3.
        if (list.size() < 3) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    /**
     * 添加图片的item
     */
    class MyAddViewHolder extends RecyclerView.ViewHolder {
        public MyAddViewHolder(View itemView) {
            super(itemView);
            // The binding is created but not kept, because the add tile's click is attached to
            // itemView in onBindViewHolder.
            AddCamereItemAddBinding.bind(itemView);

        }
    }

    /**
     * 显示图片的item
     */
    class MyPicViewHolder extends RecyclerView.ViewHolder {
        AddCamereItemBinding itemBinding;

        public MyPicViewHolder(View itemView) {
            super(itemView);
            itemBinding = AddCamereItemBinding.bind(itemView);

        }
    }

    /**
     * addPic receives how many more images may be chosen. delete receives the list index of the
     * tapped image.
     */
    public interface OnClickListener {
        void addPic(int size);

        void delete(int withPosition);
    }

    /**
     * May stay null; each click checks for null before calling it.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
