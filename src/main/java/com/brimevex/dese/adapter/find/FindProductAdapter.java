/*
 * Shows ProductBean items in a list, picking one of three card layouts per item from its product
 * type. getItemViewType passes the product type through as the view type, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder casts the holder back by the same type and
 * hands it to the inherited refresh method. The base-data step is overridden here to hide the
 * generic label and show the pin marker only for top items.
 */
package com.brimevex.dese.adapter.find;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.http.bean.product.ProductBean;

import java.util.List;

/**
 * 发现页 - 推荐 - 作品
 */
public class FindProductAdapter extends FindRecommendAdapter {

    /**
     * Held by reference, not copied; every position the RecyclerView passes is used as a direct
     * index into this list.
     */
    private final List<ProductBean> productList;

    public FindProductAdapter(Context context, List<ProductBean> productList) {
        super(context);
        this.productList = productList;
    }

    @Override
    public int getItemViewType(int position) {
        return productList.get(position).getProductType();
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 gets the video layout, 2 the voice layout, and any other value, including
        // unknown types, the square image layout.
        switch (viewType) {
            case 1:
                return new VideoHolder(LayoutInflater.from(context).inflate(R.layout.item_find_video, parent, false));
            case 2:
                return new SquareVoiceHolder(LayoutInflater.from(context).inflate(R.layout.item_find_square_voice, parent, false));
            default:
                return new SquareImageHolder(LayoutInflater.from(context).inflate(R.layout.item_find_square_image, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        ProductBean bean = productList.get(position);
        // Unlisted types fall through to the image branch, like the default layout in
        // onCreateViewHolder, so the cast to SquareImageHolder lines up with the holder made
        // there.
        switch (bean.getProductType()) {
            case ProductBean.TYPE_IMAGE:
            default:
                refreshSquareImageData(bean, (SquareImageHolder)holder);
                break;
            case ProductBean.TYPE_VIDEO:
                refreshVideoData(bean, (VideoHolder)holder);
                break;
            case ProductBean.TYPE_VOICE:
                refreshSquareVoiceData(bean, (SquareVoiceHolder)holder);
                break;
        }
    }



    @Override
    void refreshProductBaseData(ProductBean bean, BaseHolder holder) {
        super.refreshProductBaseData(bean, holder);
        // INVISIBLE rather than GONE keeps the label's space in the layout; the top marker is set
        // on every bind because holders are recycled between items.
        holder.tv_label.setVisibility(View.INVISIBLE);
        holder.iv_label_top.setVisibility(bean.isTop() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }
}
