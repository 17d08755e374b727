/*
 * Binds red-pack rows from a list held by reference, each showing the sender's colored name with
 * the message, the creation time, the avatar and a claim state. refreshCountDown sets up the state
 * area and is shared by normal binding and by refreshPositionCountDown, which a caller uses to
 * update an on-screen row without rebinding it. Row clicks go to an item listener and avatar
 * clicks to a child-view listener, except for mystery users, who get a toast instead.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ItemRedPackListBinding;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.DateUtil;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.redpack.RedPackBean;

import java.util.List;

public class RedPackAdapter extends RecyclerView.Adapter<RedPackAdapter.ViewHolder> {

	private final Context context;
	private final List<RedPackBean> redPackList;
	private MyOnItemClickListener onItemClickListener;
	private MyOnChildViewClickListener onChildViewClickListener;

	public RedPackAdapter(Context context, List<RedPackBean> redPackList) {
		this.context = context;
		this.redPackList = redPackList;
	}

	public void setOnItemClickListener(MyOnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setOnChildViewClickListener(MyOnChildViewClickListener onChildViewClickListener) {
		this.onChildViewClickListener = onChildViewClickListener;
	}

	/**
	 * Wraps the existing row view in a throwaway holder built without listeners, so the row keeps
	 * the click handlers of the holder that owns it. A null view or bean does nothing.
	 */
	public void refreshPositionCountDown(final View findViewByPosition, RedPackBean redPack) {
		if (findViewByPosition != null && redPack != null) {
			refreshCountDown(new ViewHolder(findViewByPosition, false), redPack);
		}
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_red_pack_list, parent, false), true);
	}

	@Override
	public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
		RedPackBean redPack = redPackList.get(position);

		MySpanBuilder spanBuilder = new MySpanBuilder();
		// The username call receives a fallback string resource, and two spaces separate the name
		// from the message.
		spanBuilder.appendColor(redPack.getUserInfo().getUsername(context.getString(R.string.text403)), 0xFFFF7E4B);
		spanBuilder.append("  ");
		spanBuilder.append(redPack.getMessage());
		holder.itemBinding.tvMessage.setText(spanBuilder);

		holder.itemBinding.tvTime.setText(redPack.getCreateTime());

		refreshCountDown(holder, redPack);

		ImageLoaderUtils.getInstance().loadCircle(context,
				redPack.getUserInfo().getAvatarUrl(),
				R.drawable.ic_head_default,
				holder.itemBinding.ivHead);
	}

	/**
	 * A receivable pack shows the countdown, gold icon and gold count; otherwise the see-detail
	 * text and state icon show instead. Every call sets all five views, so the two groups are
	 * always shown opposite each other.
	 */
	private void refreshCountDown(ViewHolder holder, RedPackBean redPack) {
		holder.itemBinding.tvSeeDetail.setVisibility(redPack.canReceive() ? View.GONE : View.VISIBLE);
		holder.itemBinding.tvCountDown.setVisibility(redPack.canReceive() ? View.VISIBLE : View.GONE);
		holder.itemBinding.ivGold.setVisibility(redPack.canReceive() ? View.VISIBLE : View.GONE);
		holder.itemBinding.tvGoldNum.setVisibility(redPack.canReceive() ? View.VISIBLE : View.GONE);
		holder.itemBinding.ivState.setVisibility(redPack.canReceive() ? View.GONE : View.VISIBLE);

		holder.itemBinding.tvGoldNum.setText(String.valueOf(redPack.getGoldCount()));

		if (redPack.canReceive()) {
			// The delay time is divided by 1000 before being formatted as seconds, so 90000
			// becomes 90. Without a delay, a fixed text is shown instead.
			if (redPack.isDelay()) {
				holder.itemBinding.tvCountDown.
						setText(context.getString(R.string.with_string_text106, DateUtil.getTimeStrFromSecond(redPack.getDelayTime() / 1000L)));
			} else {
				holder.itemBinding.tvCountDown.setText(R.string.text137);
			}
		} else {
			// Received is checked first; otherwise a finished pack gets the finish icon and any
			// other gets the overdue icon.
			if (redPack.hasReceive()) {
				holder.itemBinding.ivState.setImageResource(R.drawable.ic_red_pack_state_receive);
			} else {
				holder.itemBinding.ivState.setImageResource(redPack.hasFinish() ? R.drawable.ic_red_pack_state_finish : R.drawable.ic_red_pack_state_overdue);
			}
		}
	}


	@Override
	public int getItemCount() {
		return redPackList == null ? 0 : redPackList.size();
	}

	class ViewHolder extends RecyclerView.ViewHolder {

		ItemRedPackListBinding itemBinding;

		/**
		 * addListener is false only for the holders made in refreshPositionCountDown.
		 */
		private ViewHolder(@NonNull View itemView, boolean addListener) {
			super(itemView);
			itemBinding = ItemRedPackListBinding.bind(itemView);
			if (addListener) {
				itemView.setOnClickListener(v -> {
					if (getAdapterPosition() == RecyclerView.NO_POSITION) {
						return;
					}
					if (onItemClickListener != null) {
						onItemClickListener.onItemClick(v, getAdapterPosition());
					}
				});
				itemBinding.ivHead.setOnClickListener(v -> {
					int adapterPosition = getAdapterPosition();
					if (adapterPosition == RecyclerView.NO_POSITION) {
						return;
					}
					// A mystery user's avatar shows a toast and never reaches the listener.
					if (redPackList.get(adapterPosition).getUserInfo().isMysteryMen()) {
						ToastUtil.show(context, R.string.toast317);
						return;
					}
					if (onChildViewClickListener != null) {
						onChildViewClickListener.onChildViewClick(v, adapterPosition);
					}
				});
			}
		}
	}
}
