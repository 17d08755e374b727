/*
 * Shows a one-page list of topics from the server, leaves out the first topic flagged as hot, and
 * opens a topic detail screen when a row is tapped. initViews sets up the refresh list, registers
 * a load callback that calls requestTopicList, and adds a fixed text footer. The response handler
 * filters the data, picks the empty or content state, and hands the rows to the list along with
 * topicBeanList, which the adapter reads by reference.
 */
package com.brimevex.dese.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.FragmentListBinding;
import com.brimevex.dese.databinding.ItemTopicBinding;
import com.brimevex.dese.fragment.TopicDetailFragment;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.product.ProductTopicBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicHotActivity extends BaseActivity<FragmentListBinding> {

    private TopicAdapter adapter;
    /**
     * Backing list shared by reference with the adapter and passed to loadFinishAndRefresh, so it
     * must stay the same instance for the adapter to see loaded rows.
     */
    private final List<ProductTopicBean> topicBeanList = new ArrayList<>();

    @Override
    protected FragmentListBinding setViewBinding(ViewGroup parent) {
        return FragmentListBinding.inflate(getLayoutInflater(), parent, true);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.text398);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        titleView.setDividingVisibility(View.GONE);

        adapter = new TopicAdapter(this, topicBeanList);
        mBinding.recyclerView.showProgress();
        // 列表背景
        mBinding.recyclerView.setBackgroundColor(Color.WHITE);
        // 不能提前加载下一页数据
        mBinding.recyclerView.setAdvanceLoadEnable(false);
        // 不能上拉加载更多
        mBinding.recyclerView.setPullUpLoadMoreEnable(false);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The page, pageSize and isRefresh arguments are ignored: every load requests the whole
        // list with no paging parameters, which matches paging being turned off above.
        mBinding.recyclerView.setLoadDataCallback((page, pageSize, isRefresh) -> requestTopicList());
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.requestFirstPage();

        // The footer is built in code, and its 20dp top padding is converted to pixels through
        // DisplayUtil so the gap scales with screen density.
        TextView footerView = new TextView(this);
        footerView.setText(R.string.text814);
        footerView.setTextSize(11f);
        footerView.setTextColor(0xFF828282);
        footerView.setGravity(Gravity.CENTER_HORIZONTAL);
        footerView.setPadding(0, DisplayUtil.dip2px(this, 20), 0, 0);
        footerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBinding.recyclerView.addFooterView(footerView);
    }

    private void requestTopicList() {
        Map<String, Object> params = new HashMap<>();
        getHttpData("/ely/production/getTalkInfoList", params, "talkList", new ResultCallback<List<ProductTopicBean>>() {
            @Override
            public void onError(String errorCode, String message) {
                mBinding.recyclerView.showError(message);
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String resultCode, String message, List<ProductTopicBean> listData) {
                // Removes at most one entry, the first hot topic found. The break straight after
                // remove is required, because going on with the for-each loop over a modified
                // ArrayList would throw ConcurrentModificationException.
                for (ProductTopicBean topicBean : listData) {
                    if (topicBean.isHotTopic()) {
                        listData.remove(topicBean);
                        break;
                    }
                }
                // The empty check runs after filtering, so a response holding only one hot topic
                // (size 1, then 0) shows the empty message rather than the content.
                if (listData.size() == 0) {
                    mBinding.recyclerView.showError(getString(R.string.text71));
                } else {
                    mBinding.recyclerView.showContent();
                }
                // This runs in both branches, so the list load state is updated even when the
                // empty message is shown.
                mBinding.recyclerView.loadFinishAndRefresh(topicBeanList, listData, adapter);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_list;
    }

    /**
     * Reads the activity's list directly, without a copy, so the item count and bound rows follow
     * whatever loadFinishAndRefresh puts into that list.
     */
    private static class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.ViewHolder> {

        private final Context context;
        private final List<ProductTopicBean> dataList;

        private TopicAdapter(Context context, List<ProductTopicBean> list) {
            this.context = context;
            dataList = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_topic, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ProductTopicBean bean = dataList.get(position);
            holder.binding.tvName.setText(context.getString(R.string.with_string_text113, bean.getTopicName()));
            ImageLoaderUtils.getInstance().load(context, bean.getIconUrl(), holder.binding.ivIcon);

            MySpanBuilder spanBuilder = new MySpanBuilder();
            // The count is drawn in orange and followed by the plain suffix string, and both are
            // set on tvCount as one spanned text.
            spanBuilder.appendColor(bean.getBuyCountStr(), 0xFFFAAD46);
            spanBuilder.append(context.getString(R.string.text397));
            holder.binding.tvCount.setText(spanBuilder);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            private final ItemTopicBinding binding;

            private ViewHolder(View itemView) {
                super(itemView);

                binding = ItemTopicBinding.bind(itemView);
                itemView.setOnClickListener(v -> {
                    // NO_POSITION is returned while the holder is being removed or a data change
                    // is not yet laid out. The click is ignored then rather than indexing the list
                    // with -1.
                    int adapterPosition = getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The tapped bean is passed as a Parcelable under PRODUCT_TOPIC_BEAN for
                    // TopicDetailFragment, which is started through
                    // BaseFragmentActivity.startCommonActivity.
                    bundle.putParcelable("PRODUCT_TOPIC_BEAN", dataList.get(adapterPosition));
                    BaseFragmentActivity.startCommonActivity(context, TopicDetailFragment.class, false, bundle);
                });
            }
        }
    }

}
