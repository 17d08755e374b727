/*
 * Lists the candidate accounts passed in through the launching intent and, when one is tapped,
 * asks the server which verification routes remain for that account before moving on. initViews
 * reads the order number into aliPayId and the RETRIEVE_USER_LIST parcelables, then wires
 * SelectAdapter so that a row tap calls requestTryCount with the bean at that position.
 * requestTryCount sends the stored order number with that user's id and, from the reply, opens
 * RetrieveInputActivity or RetrieveAnswerActivity, or shows a failure dialog that leads to
 * jumpToCustomer. aliPayId is set once in initViews and read by each later request and bundle.
 */
package com.brimevex.dese.activity.retrieve;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.MyOnItemClickListener;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityRetrieveSelectBinding;
import com.brimevex.dese.databinding.ItemRetrieveSelectBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.RetrieveTryCountBean;
import com.brimevex.http.bean.RetrieveUserBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 处理方式选择
 */
public class RetrieveSelectActivity extends BaseActivity<ActivityRetrieveSelectBinding> {

	/**
	 * Order number from the RETRIEVE_ORDERNO extra; it stays null when the intent has no extras,
	 * and is then passed on as null in requests and bundles.
	 */
	private String aliPayId;

	@Override
	protected ActivityRetrieveSelectBinding setViewBinding(ViewGroup parent) {
		return ActivityRetrieveSelectBinding.inflate(getLayoutInflater(),parent,true);
	}

	@Override
	protected String getTitleText() {
		return getString(R.string.text428);
	}

	@Override
	protected void initViews() {
		titleView.setVisibility(View.VISIBLE);
		// Without extras there is neither an order number nor a user list, so the screen keeps
		// only its title and the list gets no adapter.
		if (getIntent().getExtras() == null) {
			return;
		}
		aliPayId = getIntent().getExtras().getString("RETRIEVE_ORDERNO");

		// The same list instance backs the adapter and the click lambda, so a position reported by
		// the adapter indexes the same bean that was drawn in that row.
		final List<RetrieveUserBean> userBeans = getIntent().getExtras().getParcelableArrayList("RETRIEVE_USER_LIST");
		if (userBeans == null) {
			return;
		}
		final SelectAdapter adapter = new SelectAdapter(this, userBeans);
		adapter.setOnItemClickListener((v, position) -> requestTryCount(userBeans.get(position)));
		mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		mBinding.recyclerView.setAdapter(adapter);
	}

	/**
	 * Shows the loading tip and posts orderNo and userId; both callbacks dismiss the tip before
	 * acting on the result.
	 */
	private void requestTryCount(RetrieveUserBean userBean) {
		showLoadingTips();
		Map<String, Object> params = new HashMap<>();
		params.put("orderNo", aliPayId);
		params.put("userId", userBean.getUserId());
		getHttpData("/ely/deseUserRetrieval/userValidateDetail", params, new ResultCallback<RetrieveTryCountBean>() {
			@Override
			public void onError(String code, String msg) {
				dismissTips();
				showToast(msg);
			}

			@Override
			public void onResponse(String code, String msg, RetrieveTryCountBean bean) {
				dismissTips();

				// canTryPay gates every route. A bound user (hasBind true) is sent to the input
				// screen before the answer screen, while an unbound user can only reach the answer
				// screen. Example: hasBind true, canTryInput false and canTryAnswer true opens
				// RetrieveAnswerActivity with TARGET_USER_ID.
				if (bean.canTryPay()) {
					Bundle bundle = new Bundle();
					bundle.putString("RETRIEVE_ORDERNO", aliPayId);
					if (userBean.hasBind()) {
						if (bean.canTryInput()) {
							// The input screen receives the whole parcelable bean, whereas the
							// answer screen gets only the user id.
							bundle.putParcelable("RETRIEVE_USER_BEAN", userBean);
							IntentUtil.gotoActivity(RetrieveSelectActivity.this, RetrieveInputActivity.class, bundle);
						} else if (bean.canTryAnswer()) {
							bundle.putString("TARGET_USER_ID", userBean.getUserId());
							IntentUtil.gotoActivity(RetrieveSelectActivity.this, RetrieveAnswerActivity.class, bundle);
						} else {
							showTryFailDialog();
						}
					} else {
						if (bean.canTryAnswer()) {
							bundle.putString("TARGET_USER_ID", userBean.getUserId());
							IntentUtil.gotoActivity(RetrieveSelectActivity.this, RetrieveAnswerActivity.class, bundle);
						} else {
							showTryFailDialog();
						}
					}

				} else {
					showTryFailDialog();
				}
			}
		});
	}

	/**
	 * Shown whenever no route is left; the confirm button calls jumpToCustomer, and no cancel
	 * listener is attached here.
	 */
	private void showTryFailDialog() {
		final ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setContentFirst(getString(R.string.text427));
		dialog.setContentSecond(getString(R.string.text1102));
		dialog.setConfirmText(getString(R.string.text538));
		dialog.setConfirmListener(v -> jumpToCustomer());
		dialog.show();
	}

	@Override
	protected int getContentLayoutId() {
		return R.layout.activity_retrieve_select;
	}

	/**
	 * Binds each RetrieveUserBean to an item row and reports row taps through the listener that is
	 * set after construction.
	 */
	static class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ViewHolder> {

		private final Context context;
		private final List<RetrieveUserBean> dataList;

		private SelectAdapter(Context context, List<RetrieveUserBean> dataList) {
			this.context = context;
			this.dataList = dataList;
		}


		private MyOnItemClickListener onItemClickListener;

		private void setOnItemClickListener(MyOnItemClickListener onItemClickListener) {
			this.onItemClickListener = onItemClickListener;
		}

		@NonNull
		@Override
		public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_retrieve_select, parent, false));
		}

		@Override
		public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
			RetrieveUserBean bean = dataList.get(position);
			holder.itemBinding.tvNickname.setText(bean.getUserName());
			holder.itemBinding.tvUserCode.setText(context.getString(R.string.with_string_text4, bean.getUserCode()));
			// Phone and email rows are hidden when their value is empty or null, but their text is
			// still set below, whatever the visibility.
			holder.itemBinding.tvPhone.setVisibility(TextUtils.isEmpty(bean.getTelephone()) ? View.GONE : View.VISIBLE);
			holder.itemBinding.tvMail.setVisibility(TextUtils.isEmpty(bean.getEmail()) ? View.GONE : View.VISIBLE);
			holder.itemBinding.tvPhone.setText(context.getString(R.string.with_string_text107, bean.getTelephone()));
			holder.itemBinding.tvMail.setText(context.getString(R.string.with_string_text108, bean.getEmail()));
			holder.itemBinding.ivVip.setVisibility(bean.isVIP() ? View.VISIBLE : View.GONE);
			// The VIP icon URL is loaded even when the badge was just hidden for a non-VIP user.
			ImageLoaderUtils.getInstance().load(UserResDataHelper.getInstance(context).getVipIconUrl(bean.getVIPCode()), holder.itemBinding.ivVip);
			holder.itemBinding.viewLevel.setUserLevel(bean.getUserLevel());

			// ic_head_default is passed as the default drawable for the circular avatar.
			ImageLoaderUtils.getInstance().loadCircle(context, bean.getAvatarUrl(), R.drawable.ic_head_default, holder.itemBinding.ivHead);
		}

		@Override
		public int getItemCount() {
			// A null list yields zero rows rather than a NullPointerException.
			return dataList == null ? 0 : dataList.size();
		}

		class ViewHolder extends RecyclerView.ViewHolder {

			ItemRetrieveSelectBinding itemBinding;
			private ViewHolder(@NonNull View itemView) {
				super(itemView);
				itemBinding = ItemRetrieveSelectBinding.bind(itemView);
				itemView.setOnClickListener(v -> {
					// NO_POSITION is returned while an item is being removed or before a pending
					// layout has run; returning early keeps an invalid index from reaching the
					// listener.
					if (getAdapterPosition() == RecyclerView.NO_POSITION) {
						return;
					}
					if (onItemClickListener != null) {
						onItemClickListener.onItemClick(v, getAdapterPosition());
					}
				});
			}
		}
	}

}
