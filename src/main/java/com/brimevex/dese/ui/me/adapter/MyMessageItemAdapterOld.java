/*
 * Binds system message beans from the base adapter's item list into rows whose icon and title
 * depend on a message type string set through setMsgType. onBindViewHolder records the row
 * position in the holder, then setData picks the icon, title text and title visibility for the
 * type and fills the content and send time. Row taps go to the base class's onRecyclerViewListener
 * with that recorded position.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralravan.refreshlibrary.BaseOldRecyclerAdapter;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.bean.MsgSysBean;
import com.brimevex.dese.databinding.DeseAdapterMeMymessageitemBinding;

public class MyMessageItemAdapterOld extends BaseOldRecyclerAdapter<MsgSysBean, MyMessageItemAdapterOld.ViewHolder> {
	private Context mContext;
	private String mMsgType;
	
	class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

		DeseAdapterMeMymessageitemBinding itemBinding;

		/**
		 * Rewritten on every bind so the click handler reports the row this holder currently
		 * shows.
		 */
		int position;
		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			itemBinding = DeseAdapterMeMymessageitemBinding.bind(itemView);

			itemBinding.rlRootView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if(onRecyclerViewListener != null && v.getId() == R.id.rlRootView) {
				onRecyclerViewListener.onItemClick(v, position);
			}
		}

		public void setData(MsgSysBean model, Context mContext, String msgType) {
			// If no type matches, the title stays empty, and the icon and title visibility keep
			// whatever a recycled row last had.
			String name = "";
			if("xiaoMi".equals(msgType)) {
				itemBinding.imgHead.setImageResource(R.mipmap.dese_ic_kf);
				name = mContext.getString(R.string.text4);
				itemBinding.tvName.setVisibility(View.GONE);
			}else if("comment".equals(msgType)) {
				name = mContext.getString(R.string.comment);
				itemBinding.imgHead.setImageResource(R.mipmap.dese_ic_pl);
				itemBinding.tvName.setVisibility(View.VISIBLE);
			}else if("moneyChange".equals(msgType)) {
				name = mContext.getString(R.string.text536);
				itemBinding.imgHead.setImageResource(R.mipmap.dese_ic_zc);
				itemBinding.tvName.setVisibility(View.GONE);
			}else if("opentips".equals(mMsgType)) {
				name = mContext.getString(R.string.text4230);
				itemBinding.imgHead.setImageResource(R.mipmap.xiaoxi_icon_05);
				itemBinding.tvName.setVisibility(View.VISIBLE);
			}
			
			itemBinding.tvName.setText(name);
			// The content is parsed as HTML, so markup in the message renders as styled text.
			itemBinding.tvContent.setText(Html.fromHtml(model.getMsgContent()));
			itemBinding.tvTime.setText(model.getSendTime());
		}
	}
	
	public MyMessageItemAdapterOld(Context context) {
		super(context);
		mContext = context;
	}
	
	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		holder.position = position;
		holder.setData(getItemLists().get(position), mContext, mMsgType);
	}
	
	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.dese_adapter_me_mymessageitem, parent, false);
		return new ViewHolder(view);
	}

	/**
	 * Takes effect for rows as they are next bound, because nothing here asks the list to refresh.
	 */
	public void setMsgType(String msgType) {
		mMsgType = msgType;
	}

}
