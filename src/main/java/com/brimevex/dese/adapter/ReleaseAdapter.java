/*
 * Shows publish options as rows of icon and title from an internal list that setListData replaces
 * in full, ignoring null input. The context used for binding is taken from the parent in
 * onCreateViewHolder, which runs before any holder is bound. Row clicks reach the public
 * ItemViewClick listener with the adapter position.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ItemReleaseBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.FindTabBean;

import java.util.ArrayList;
import java.util.List;

public class ReleaseAdapter extends RecyclerView.Adapter<ReleaseAdapter.ViewHolder> {

	private List<FindTabBean> mListData;//子布局的集合变量
	private Context mContext;//上下文

	public ReleaseAdapter()
	{
		mListData = new ArrayList<>();
	}


	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup,int viewType)
	{
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_release,viewGroup,false);
		final ViewHolder holder = new ViewHolder(view);//监听子布局的点击事件
		mContext = view.getContext();
		return holder;
	}

	/**
	 * Copies the entries into the adapter's own list, so later changes to the caller's list are
	 * not seen. Null leaves the current data untouched.
	 */
	public void setListData(List<FindTabBean> listData) {
		if (listData != null) {
			mListData.clear();
			mListData.addAll(listData);
			notifyDataSetChanged();
		}
	}

	/**
	 * Returns the internal list itself, and changes made through it are not notified to the view.
	 */
	public List<FindTabBean> getListData() {
		return mListData;
	}

	public void setItemClickListener(ItemViewClick itemClickListener) {
		this.mItemClickListener = itemClickListener;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder,int position)
	{
		holder.setData(mContext,mListData.get(position));
	}

	//显示的数据项个数
	@Override
	public int getItemCount()
	{
		return mListData == null ? 0 : mListData.size();
	}



	public class ViewHolder extends RecyclerView.ViewHolder {


		ItemReleaseBinding itemBinding;

		public ViewHolder(View itemView) {
			super(itemView);
			itemBinding = ItemReleaseBinding.bind(itemView);

			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
					if(mItemClickListener !=null){
						mItemClickListener.onItemViewClick(v,getAdapterPosition());
					}
				}
			});
		}

		public void setData(Context context, FindTabBean bean){
			//图标
			if (TextUtils.isEmpty(bean.getLabelUrl()))
			{
				int iconId = 0;
				switch (bean.getTabType())
				{
					case 4:
						iconId = R.mipmap.fb_icon_video;
						break;
					case 5:
						iconId = R.mipmap.fb_icon_xy;
						break;
					case 6:
						iconId = R.mipmap.fb_icon_vr;
						break;
					case 7:
						iconId = R.mipmap.fb_icon_gc;
						break;
					case 8:
						iconId = R.mipmap.fb_icon_zb;
						break;
					case 9:
						iconId = R.mipmap.fb_icon_yy;
						break;
				}
				ImageLoaderUtils.getInstance().load(iconId,itemBinding.ivIcon);
			}
			else
			{
				ImageLoaderUtils.getInstance().load(0,itemBinding.ivIcon);
				ImageLoaderUtils.getInstance().load(context,bean.getLabelUrl(),itemBinding.ivIcon);
			}
			itemBinding.tvTitle.setText(bean.getTabName());
		}
	}

	/**
	 * Public, and also set through setItemClickListener; while it is null, clicks are dropped.
	 */
	public ItemViewClick mItemClickListener;

	// 子项点击监听事件接口
	public interface ItemViewClick
	{
		void onItemViewClick(View view, int position);
	}
}
