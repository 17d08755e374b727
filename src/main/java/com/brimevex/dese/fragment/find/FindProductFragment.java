/*
 * Shows a paged product feed with an optional topic carousel above it, and keeps rows in step with
 * essence and audit events. The IS_VIDEO_PRODUCT argument sets the mode: it changes the media
 * flags of the product request and, when true, skips topic loading entirely. initViews registers
 * for events, routes the adapter's click callbacks to the inherited handlers and starts the first
 * page; after that, the list widget's load callback drives requestProductList, whose results land
 * in dataList. requestTopicList splits topics into pages of four for the carousel and shows the
 * topic area only after a successful response.
 */
package com.brimevex.dese.fragment.find;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.TopicHotActivity;
import com.brimevex.dese.adapter.find.FindProductAdapter;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.ProductDataBean;
import com.brimevex.dese.databinding.ItemProductTopicBannerBinding;
import com.brimevex.dese.event.EventAuditChange;
import com.brimevex.dese.event.EventEssenceChange;
import com.brimevex.dese.fragment.TopicDetailFragment;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.view.AverageView;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.product.ProductBean;
import com.brimevex.http.bean.product.ProductTopicBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//产品、话题
public class FindProductFragment extends FindBaseFragment {
    /**
     * Rows behind the adapter; the event handlers edit entries here in place, and each loaded page
     * is passed in here along with the adapter.
     */
    private final List<ProductBean> dataList = new ArrayList<>();

    private FindProductAdapter adapter;
    /**
     * Read from the arguments both in getFindTabType and in initViews, so it is set whichever runs
     * first; it is false when no arguments are given.
     */
    private boolean isVideoProduct;

    /**
     * Also sets isVideoProduct as a side effect, so the returned tab type and the request mode
     * agree even if this runs before initViews.
     */
    @Override
    public int getFindTabType() {
        if (getArguments() != null) {
            isVideoProduct = getArguments().getBoolean("IS_VIDEO_PRODUCT", false);
        }
        return isVideoProduct ? 4 : 7;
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
    protected void initViews(View rootView) {
        super.initViews(rootView);
        // Paired with unregister in onDestroy rather than a view callback, so subscribed events
        // keep arriving for the fragment's whole life.
        EventBusUtil.getInstance().register(this);
        if (getArguments() != null) {
            isVideoProduct = getArguments().getBoolean("IS_VIDEO_PRODUCT", false);
        }
        adapter = new FindProductAdapter(_mActivity, dataList);
        // Voice products go to the voice handler; all others open the image viewer at index 0, the
        // first image.
        adapter.setItemClickListener((v, position) -> {
            ProductBean bean = dataList.get(position);
            if (bean.isVoice()) {
                handleProductVoiceClick(v, bean);
            } else {
                handleProductImageClick(v, bean, position, 0);
            }
        });
        adapter.setChildViewClickListener((v, position) -> {
            ProductBean bean = dataList.get(position);
            handleChildClick(v, position, bean);
        });
        // Fires for a tap on one image in a row and passes that image's index instead of 0.
        adapter.setProductImageClickListener((v, position, index) -> {
            ProductBean bean = dataList.get(position);
            handleProductImageClick(v, bean, position, index);
        });

        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Products load for every page, but topics reload only when showPage is true and not in
        // video mode, so further paging does not rebuild the carousel.
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, showPage) -> {
            requestProductList(pageIndex, pageSize);
            if (!isVideoProduct) {
                if (showPage) {
                    requestTopicList();
                }
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
        // Starts the first product load during view setup, without waiting for lazy init.
        mBinding.recyclerView.requestFirstPage();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Topics are also requested here, outside the product paging callback; video mode never
        // requests them.
        if (!isVideoProduct) {
            requestTopicList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventEssenceChange event) {
        // Stops at the first row whose product id matches and redraws only that row; if nothing
        // matches, no row changes.
        for (int i = 0; i < dataList.size(); i++) {
            ProductBean bean = dataList.get(i);
            if (bean.getProductId().equals(event.getProductId())) {
                bean.setIsEssence(event.isEssence());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAuditChange event) {
        // Only type 1 events apply, because this list holds only products; other types are
        // ignored.
        if (event.getType() == 1) {
            for (int i = 0; i < dataList.size(); i++) {
                ProductBean bean = dataList.get(i);
                if (bean.getProductId().equals(event.getId())) {
                    bean.setAuditStatus(event.isAuditSuccess());
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    private void requestTopicList() {
        Map<String, Object> params = new HashMap<>();
        // Topics are read from the talkList field of the payload, and each success replaces the
        // pager adapter with a newly built one.
        getHttpData("/ely/production/getTalkInfoList", params, "talkList", new ResultCallback<List<ProductTopicBean>>() {
            @Override
            public void onError(String info, String data) {
                showToast(data);
            }

            @Override
            public void onResponse(String info, String data, List<ProductTopicBean> result) {
                mBinding.viewPager.setAdapter(new ViewPagerAdapter(_mActivity, result));
                mBinding.indicateView.setSelectColor(-471996);
                mBinding.indicateView.setNotSelectColor(0x2e000000);
                mBinding.indicateView.setupWithViewPager(mBinding.viewPager);
                // The topic area is made visible only here, so after an error this code does not
                // reveal it and only shows a toast.
                mBinding.llTopic.setVisibility(View.VISIBLE);
            }
        });
    }

    private void requestProductList(final int pageIndex, int pageSize) {
        // The progress state appears only for the first page when nothing is loaded yet; a refresh
        // over existing rows keeps them on screen.
        if ((pageIndex == 0) && dataList.size() <= 0) {
            mBinding.recyclerView.showProgress();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);//每页条数
        // Server pages count from one, so pageIndex 0 requests page 1.
        params.put("page", pageIndex + 1);//页码
        params.put("talkCode", "");
        params.put("sortTab", "1");
        params.put("contentType", "all");
        // An empty payType asks for both private and public items, "0" only public and "1" only
        // private; any other value adds neither flag.
        switch (filterBean.payType) {
            case "":
                params.put("privateSelect", 1);
                params.put("publicSelect", 1);
                break;
            case "0":
                params.put("privateSelect", 0);
                params.put("publicSelect", 1);
                break;
            case "1":
                params.put("privateSelect", 1);
                params.put("publicSelect", 0);
                break;
        }

        // Video mode asks for video only; otherwise images and voice are requested and video is
        // excluded.
        params.put("picSelect", isVideoProduct ? 0 : 1);
        params.put("videoSelect", isVideoProduct ? 1 : 0);
        params.put("voiceSelect", isVideoProduct ? 0 : 1);// 声音
        // The inherited isHottest toggle chooses between sorting by hotCount and by createTime.
        params.put("bestOrderType", isHottest ? "hotCount" : "createTime");//精品的产品排序类型
        params.put("signType", "RES");
        params.put("orderType", "");

        params.put("auditStatus", filterBean.auditType);
        getHttpData("/ely/production/queryProductionList", params, new ResultCallback<ProductDataBean>() {
            @Override
            public void onError(String info, String data) {
                // A failed first page replaces the list with the error state; a failed later page
                // only shows a toast, so rows already loaded stay visible.
                if (pageIndex == 0) {
                    mBinding.recyclerView.showError(data);
                } else {
                    showToast(data);
                }
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String info, String data, final ProductDataBean result) {
                // An empty first page shows the text71 message; any non-empty page switches back
                // to content before the rows are passed to loadFinishAndRefresh.
                if (pageIndex == 0 && result.getProductions().size() == 0) {
                    mBinding.recyclerView.showError(getString(R.string.text71));
                }

                if (result.getProductions().size() > 0) {
                    mBinding.recyclerView.showContent();
                }

                mBinding.recyclerView.loadFinishAndRefresh(dataList, result.getProductions(), adapter);
            }
        });
    }

    /**
     * Builds every page up front by splitting topics into groups of four, each shown by one
     * AverageView. For example, 10 topics give groups of 4, 4 and 2, so three pages; an empty list
     * gives no pages.
     */
    private static class ViewPagerAdapter extends PagerAdapter {
        private final List<View> viewList;

        private ViewPagerAdapter(Context context, List<ProductTopicBean> result) {
            // A capacity of size/4+1 covers the page count; 10 topics reserve 3.
            viewList = new ArrayList<>(result.size() / 4 + 1);
            List<ProductTopicBean> groupList = new ArrayList<>(4);
            for (int i = 0; i < result.size(); i++) {
                ProductTopicBean bean = result.get(i);
                int index = i % 4;
                if (index == 0) {
                    groupList = new ArrayList<>(4);
                }
                groupList.add(bean);
                // A group closes when it holds four items or at the last topic, so a final partial
                // group still gets its own page.
                if (index == 3 || i == (result.size() - 1)) {
                    AverageView averageView = new AverageView(context);
                    // The cast holds because every groupList is created as an ArrayList.
                    averageView.setAdapter(new TopicAdapter(context, (ArrayList<ProductTopicBean>) groupList));
                    viewList.add(averageView);
                }
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Page views are created once in the constructor and reused; the pager only attaches
            // and detaches them.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key returned by instantiateItem is the page view itself, so an identity check
            // matches it.
            return view == object;
        }
    }

    private static class TopicAdapter extends AverageView.Adapter {
        private final Context context;
        private final ArrayList<ProductTopicBean> topicList;

        private TopicAdapter(Context context, ArrayList<ProductTopicBean> result) {
            this.context = context;
            topicList = result;
            // Asks AverageView for two columns, so a full group of four fills two rows.
            setColumnNum(2);
        }

        @Override
        public View getItemView(ViewGroup parent, int position) {
            View topicView;
            // Inflates a new view on every call; no view is reused.
            final ProductTopicBean bean = topicList.get(position);
            topicView = LayoutInflater.from(context).inflate(R.layout.item_product_topic_banner, parent, false);
            topicView.setOnClickListener(v -> {
                // Hot topics open TopicHotActivity; other topics open TopicDetailFragment with the
                // bean passed under PRODUCT_TOPIC_BEAN.
                if (bean.isHotTopic()) {
                    IntentUtil.gotoActivity(context, TopicHotActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("PRODUCT_TOPIC_BEAN", bean);
                    BaseFragmentActivity.startCommonActivity(context, TopicDetailFragment.class, false, bundle);
                }
            });
            ItemProductTopicBannerBinding topicBinding = ItemProductTopicBannerBinding.bind(topicView);
            topicBinding.tvName.setText(context.getString(R.string.with_string_text113, bean.getTopicName()));
            topicBinding.tvName.setTextColor(bean.isHotTopic() ? 0xfff68500 : 0xff363636);
            ImageLoaderUtils.getInstance().load(context, bean.getIconUrl(), topicBinding.ivIcon);
            MySpanBuilder builder = new MySpanBuilder();
            builder.appendColor(bean.getBuyCountStr(), 0xfffaad46);
            builder.append(context.getString(R.string.text397));
            // Hot topics show a fixed string in place of the coloured buy count followed by
            // text397, so for them the builder is built but not shown.
            topicBinding.tvCount.setText(bean.isHotTopic() ? context.getString(R.string.text4225) : builder);
            topicBinding.tvCount.setTextColor(bean.isHotTopic() ? 0xfffaad46 : 0xff828282);
            return topicView;
        }

        @Override
        public int getItemCount() {
            return topicList.size();
        }


    }
}
