/*
 * Shows one topic's header (name, icon, buy count, description) above a paged list of products in
 * that topic, sorted and filtered through the FindBaseClickFragment base. initViews takes the
 * topic from a Parcelable argument or, failing that, fetches it by topic code; either way init()
 * then fills the header, builds the adapter and starts paging. Each page request reads the base
 * class's filterBean and isHottest, and refreshList restarts paging from the first page when these
 * change. The app bar offset fades the title in, and list scrolling shows or hides a scroll-to-top
 * button.
 */
package com.brimevex.dese.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.find.FindProductAdapter;
import com.brimevex.dese.bean.ProductDataBean;
import com.brimevex.dese.databinding.FragmentTopicDetailBinding;
import com.brimevex.dese.fragment.find.FindBaseClickFragment;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.product.ProductBean;
import com.brimevex.http.bean.product.ProductTopicBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TopicDetailFragment extends FindBaseClickFragment<FragmentTopicDetailBinding> implements View.OnClickListener {

    /**
     * Both stay null until init() runs, so getAdapter returns null before the topic is known.
     */
    private FindProductAdapter adapter;
    private LinearLayoutManager layoutManager;
    private final List<ProductBean> dataList = new ArrayList<>();
    /**
     * Comes from the arguments or from the first element of the topic fetch; requestProductList
     * does nothing while it is null.
     */
    private ProductTopicBean topicBean;

    @Override
    protected FragmentTopicDetailBinding setViewBinding() {
        return FragmentTopicDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected TextView getNewestText() {
        return mBinding.tvNewest;
    }

    @Override
    protected TextView getHottestText() {
        return mBinding.tvHottest;
    }

    @Override
    protected RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    @Override
    protected List<?> getDataList() {
        return dataList;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_topic_detail;
    }

    @Override
    public int getFindTabType() {
        return 7;
    }

    @Override
    protected void initViews(View layoutView) {
        super.initViews(layoutView);
        titleView.setVisibility(View.VISIBLE);
        titleView.setDividingVisibility(View.GONE);
        // Attached before the arguments are checked, so the title fade works even when no topic is
        // ever loaded.
        mBinding.appBarLayout.addOnOffsetChangedListener(new MyOnOffsetChangedListener());

        Bundle bundle = getArguments();
        // Without arguments nothing past this point runs: no topic, no adapter, no list.
        if(bundle == null){
            return;
        }
        // A passed topic object is used directly; only when it is absent is the topic code read
        // and the topic fetched.
        topicBean = bundle.getParcelable("PRODUCT_TOPIC_BEAN");
        if(topicBean == null){
            String topicCode = bundle.getString("PRODUCT_TOPIC_CODE");
            requestTopicData(topicCode);
        } else {
            init();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.iv_filter){
            showFilterDialog(6);
        } else if(id == R.id.iv_scroll_top){
            // Scrolling the list and expanding the app bar together brings the header back into
            // view along with the first item.
            mBinding.recyclerView.smoothScrollTop();
            mBinding.appBarLayout.setExpanded(true, true);
        } else if(id == R.id.tv_desc){
            mBinding.tvDesc.switchState();
        }
    }

    @Override
    protected void refreshList() {
        // The filter icon shows whether the filter differs from its defaults, then paging restarts
        // so the new filter and sort take effect.
        mBinding.ivFilter.setImageResource(filterBean.isDefaultSet() ? R.drawable.ic_find_filter_not_select : R.drawable.ic_find_filter_select);
        mBinding.recyclerView.requestFirstPage();
    }

    private void requestTopicData(String topicCode){
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        map.put("talkCode", topicCode);
        getHttpData("/ely/production/getTalkInfoList", map, "talkList", new ResultCallback<List<ProductTopicBean>>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, List<ProductTopicBean> response) {
                dismissTips();
                // Only the first topic in the list is used; a null or empty list shows load_fail
                // and init() is never called.
                if(response != null && response.size() > 0){
                    topicBean = response.get(0);
                    init();
                } else {
                    showErrorTips(getString(R.string.load_fail));
                }
            }
        });
    }

    private void init(){
        // The same formatted string goes to the toolbar title and to the header name.
        titleView.setTitleText(getString(R.string.with_string_text113, topicBean.getTopicName()));
        mBinding.tvName.setText(getString(R.string.with_string_text113, topicBean.getTopicName()));
        ImageLoaderUtils.getInstance().load(_mActivity, topicBean.getIconUrl(), mBinding.ivIcon);
        MySpanBuilder builder = new MySpanBuilder();
        builder.appendColor(topicBean.getBuyCountStr(), 0xFFFAAD46);
        builder.append(getString(R.string.text397));
        mBinding.tvCount.setText(builder);
        mBinding.tvDesc.setText(topicBean.getTopicDesc());
        mBinding.tvDescSpace.setText(topicBean.getTopicDesc());
        // With an empty description both views are GONE; otherwise tvDesc is shown and tvDescSpace
        // is INVISIBLE with the same text, so it still takes up layout space without being drawn.
        mBinding.tvDesc.setVisibility(TextUtils.isEmpty(topicBean.getTopicDesc()) ? View.GONE : View.VISIBLE);
        mBinding.tvDescSpace.setVisibility(!TextUtils.isEmpty(topicBean.getTopicDesc()) ? View.INVISIBLE : View.GONE);
        mBinding.tvDesc.setOnClickListener(this);
        mBinding.ivFilter.setOnClickListener(this);
        mBinding.ivScrollTop.setOnClickListener(this);

        layoutManager = new LinearLayoutManager(_mActivity);

        adapter = new FindProductAdapter(_mActivity, dataList);
        // Clicks look up the bean by adapter position in dataList; voice items use the voice
        // handler, all others open images starting at index 0.
        adapter.setItemClickListener((view, position) -> {
            ProductBean bean = dataList.get(position);
            if(bean.isVoice()){
                handleProductVoiceClick(view, bean);
            } else {
                handleProductImageClick(view, bean, position, 0);
            }
        });
        adapter.setChildViewClickListener((view, position) -> {
            ProductBean bean = dataList.get(position);
            handleChildClick(view, position, bean);
        });
        adapter.setProductImageClickListener((view, position, imageIndex) -> {
            ProductBean bean = dataList.get(position);
            handleProductImageClick(view, bean, position, imageIndex);
        });

        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.addOnScrollListener(new MyOnScrollListener());
        mBinding.recyclerView.setLayoutManager(layoutManager);
        // The request id is ignored, as in the other paged lists.
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, expectRequestId) -> {
            requestProductList(pageIndex, pageSize);
        });
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.requestFirstPage();
    }

    private void requestProductList(final int pageIndex, final int pageSize){
        if(topicBean== null){
            return;
        }

        // The progress view appears only for a first page while the list is empty, so a refresh
        // over existing items keeps them on screen.
        if(pageIndex == 0 && dataList.size() <= 0){
            mBinding.recyclerView.showProgress();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("pageSize", pageSize);
        // Pages are zero-based here, so pageIndex 0 is sent as page 1.
        map.put("page", pageIndex + 1);
        map.put("sortTab", "1");
        map.put("contentType", "all");
        map.put("talkCode", topicBean.getTopicCode());
        // payType picks the private/public flags: "" sends 1/1, "0" sends 0/1, "1" sends 1/0, and
        // any other value sends neither key.
        switch (filterBean.payType){
            case ""://全部
                map.put("privateSelect", 1);
                map.put("publicSelect", 1);
                break;
            case "0":
                map.put("privateSelect", 0);
                map.put("publicSelect", 1);
                break;
            case "1":
                map.put("privateSelect", 1);
                map.put("publicSelect", 0);
                break;
        }
        // Pictures and voice are always requested and video never is, whatever the filter.
        map.put("picSelect", 1);
        map.put("videoSelect", 0);
        map.put("voiceSelect", 1);
        // The hottest tab sorts by "hotCount"; otherwise items are sorted by "createTime".
        map.put("bestOrderType", isHottest ? "hotCount" : "createTime");
        map.put("signType", "RES");
        map.put("orderType", "");

        map.put("auditStatus", filterBean.auditType);
        getHttpData("/ely/production/queryProductionList", map, new ResultCallback<ProductDataBean>() {
            @Override
            public void onError(String code, String msg) {
                // The first page shows errors in place of the list; later pages keep their items,
                // show a toast and reset the load state.
                if(pageIndex == 0){
                    mBinding.recyclerView.showError(msg);
                } else {
                    showToast(msg);
                }
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String msg, ProductDataBean response) {
                // An empty first page shows the text71 message; any non-empty page switches to the
                // content view before the items are merged into dataList.
                if(pageIndex == 0 && response.getProductions().size() == 0){
                    mBinding.recyclerView.showError(getString(R.string.text71));
                }
                if(response.getProductions().size() > 0){
                    mBinding.recyclerView.showContent();
                }
                mBinding.recyclerView.loadFinishAndRefresh(dataList, response.getProductions(), adapter);
            }
        });
    }

    private class MyOnOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener{

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // The fraction runs from 0 when fully expanded to 1 when fully collapsed; for example,
            // with a scroll range of 300 and an offset of -150 the title alpha is 0.5.
            float fraction = Math.abs(verticalOffset) * 1.0f / appBarLayout.getTotalScrollRange();
            titleView.getTitle().setAlpha(fraction);
        }
    }

    private class MyOnScrollListener extends RecyclerView.OnScrollListener{

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // The button hides as soon as scrolling starts and reappears only when scrolling stops
            // past the first item; stopping at position 0 leaves it hidden.
            if(newState == RecyclerView.SCROLL_STATE_IDLE){
                int firstPos = layoutManager.findFirstVisibleItemPosition();
                if(firstPos > 0){
                    mBinding.ivScrollTop.setVisibility(View.VISIBLE);
                }
            } else {
                mBinding.ivScrollTop.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        }
    }
}
