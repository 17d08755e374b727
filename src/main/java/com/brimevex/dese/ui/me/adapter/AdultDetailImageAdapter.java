/*
 * Supplies views for an AdapterView from a list of image URL strings, loading each one into imgBg
 * with a default photo resource. Views are recycled through convertView, with the ViewHolder
 * stored in the view's tag. setData only swaps the list reference and doesn't notify.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

import java.util.List;

/**
 * AdultDetailImageAdapter
 */
public class AdultDetailImageAdapter extends BaseAdapter {

    /**
     * 布局加载器
     */
    public LayoutInflater mLayoutInflater;
    /**
     * 数据集合
     */
    private List<String> mListData;
    /**
     * 上下文对象
     */
    private Context mContext;

    public AdultDetailImageAdapter(Context context) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<String> listData) {
        // The caller's list is kept by reference with no notify call, so an attached view needs
        // notifyDataSetChanged after this; null gives a count of 0.
        this.mListData = listData;
    }

    @Override
    public int getCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public Object getItem(int position) {
        // getView calls this only for positions below getCount, so a null list is never reached
        // that way.
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids don't follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // 1.没有缓存时创建一个视图
        if (convertView == null) {
            // Inflating with a null parent means the layout_ attributes on the layout's root are
            // not applied.
            convertView = mLayoutInflater.inflate(R.layout.dese_adapter_me_adult_detail_imaglist, null);
            // 2.创建一个内部类（缓存用的View集合）
            viewHolder = new ViewHolder(convertView);
            // 3.给布局对象贴上一个标签
            convertView.setTag(viewHolder);
        } else {
            // 4.如果convertView不为空，设置缓存的视图
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // 5.设置数据
        viewHolder.setData((String) getItem(position), mContext, position);
        // 6.返回视图
        return convertView;
    }

    public static class ViewHolder {
        /**
         * mImgBG
         */
        public ImageView mImgBG;

        /**
         * 内部类
         *
         * @param view 用来找到 自定义 View 中存放各控件的 View
         */
        public ViewHolder(View view) {
            // The inflated layout must contain an ImageView with id imgBg.
            mImgBG = view.findViewById(R.id.imgBg);
        }

        /**
         * 设置数据
         *
         * @param strBG        strBG
         * @param mContext     mContext
         * @param position     position
         */
        public void setData(String strBG, Context mContext, int position) {
            // The default photo resource is handed to the loader together with the URL.
            ImageLoaderUtils.getInstance().load(mContext, strBG, R.mipmap.dese_bg_photo_default_187pt_xhdpi, mImgBG);
        }

    }

}
