/*
 * Lists a target user's works in a paged recycler view, where the recycler's load callback
 * triggers each page load. A viewer looking at their own works, or an administrator, loads the
 * list directly. Anyone else first fetches the target's showProduct setting and loads only when it
 * equals 1. Item, child-view and picture taps go to handlers inherited from FindBaseClickFragment,
 * and an EventAuthSuccess received between initViews and onDestroy reloads the first page.
 */
package com.brimevex.dese.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.adapter.find.FindProductAdapter;
import com.brimevex.dese.bean.PrivacyBean;
import com.brimevex.dese.databinding.FragmentPersonProductBinding;
import com.brimevex.dese.event.EventAuthSuccess;
import com.brimevex.dese.fragment.find.FindBaseClickFragment;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.product.ProductBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Describe 作品
 */
public class PersonProductFragment extends FindBaseClickFragment<FragmentPersonProductBinding> {
    /**
     * Created in initViews only when arguments exist; until then getAdapter returns null.
     */
    private FindProductAdapter adapter;
    /**
     * Final so that the adapter, the base class via getDataList and loadFinishAndRefresh all work
     * on the same list instance.
     */
    private final List<ProductBean> dataList = new ArrayList<>();
    /**
     * Taken from the TARGET_USER_ID argument, sent with both requests and compared with the
     * current user's id.
     */
    private String findUserId;

    @Override
    protected FragmentPersonProductBinding setViewBinding() {
        return FragmentPersonProductBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_person_product;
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
    protected void refreshList() {
        mBinding.recyclerView.requestFirstPage();
    }

    @Override
    public int getFindTabType() {
        return 1;
    }

    @Override
    protected void initViews(View view) {
        // Registered before the bundle check, so the unregister in onDestroy always has a matching
        // registration.
        EventBusUtil.getInstance().register(this);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        findUserId = bundle.getString("TARGET_USER_ID");

        adapter = new FindProductAdapter(_mActivity, dataList);
        // Voice products get the voice handler; other products open at picture index 0.
        adapter.setItemClickListener((itemView, index) -> {
            ProductBean productBean = dataList.get(index);
            if (productBean.isVoice()) {
                handleProductVoiceClick(itemView, productBean);
            } else {
                handleProductImageClick(itemView, productBean, index, 0);
            }
        });
        adapter.setChildViewClickListener((view1, position) -> {
            ProductBean productBean = dataList.get(position);
            handleChildClick(view1, position, productBean);
        });
        // Same handler as an item tap, but opens at the picture that was actually tapped.
        adapter.setProductImageClickListener((itemView, index, pictureIndex) -> {
            ProductBean productBean = dataList.get(index);
            handleProductImageClick(itemView, productBean, index, pictureIndex);
        });

        mBinding.recyclerView.setErrorGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mBinding.recyclerView.setErrorDrawable(R.mipmap.queshengye_image_zuopin);
        // The progress view stays until the first page either fills the list or shows an error.
        mBinding.recyclerView.showProgress();
        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // index is the zero-based page number and size the page size; the access decision runs for
        // every page, so other viewers' privacy setting is fetched again on each page.
        mBinding.recyclerView.setLoadDataCallback((index, size, isRefresh) -> {
            if (ZhAccount.getInstance().getUserId().equals(findUserId) || ZhAccount.getInstance().isAdministrators()) {
                requestProductList(index, size);
            } else {
                requestConfigure(index, size);
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
        // Starts loading through the callback above rather than calling a request directly.
        mBinding.recyclerView.requestFirstPage();

        mBinding.ivToTop.setOnClickListener(v -> mBinding.recyclerView.smoothScrollTop());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAuthSuccess bean) {
        // Any non-null auth-success event reloads the list from page 0.
        if (bean != null) {
            mBinding.recyclerView.requestFirstPage();
        }
    }

    private void requestConfigure(int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("configKeys", "showProduct");
        params.put("findUserId", findUserId);
        getHttpData("/ely/deseUserConfig/getConfigs", params, new ResultCallback<PrivacyBean>() {
            @Override
            public void onError(String errorNo, String msg) {
                // A failure on page 0 replaces the list with the error view, while a later page
                // keeps its loaded items and only shows a toast; resetLoadState lets the recycler
                // load again.
                if (pageIndex == 0) {
                    mBinding.recyclerView.showError(msg);
                } else {
                    showToast(msg);
                }
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String msg, PrivacyBean resultObj) {
                int showProduct = resultObj.getShowProduct();
                // Any value other than 1 shows the hidden-works message instead of loading, even
                // when it happens on a later page.
                if (showProduct == 1) {
                    requestProductList(pageIndex, pageSize);
                } else {
                    mBinding.recyclerView.showError(getString(R.string.has_set_hide_privately));
                }
            }
        });
    }

    private void requestProductList(int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        // The server pages are 1-based, so recycler index 0 requests page 1; the other filters are
        // fixed values.
        params.put("page", pageIndex + 1);
        params.put("talkCode", "");
        params.put("sortTab", "1");
        params.put("contentType", "all");
        params.put("privateSelect", 0);
        params.put("publicSelect", 0);
        params.put("picSelect", 0);
        params.put("videoSelect", 0);
        params.put("voiceSelect", 0);
        params.put("bestOrderType", "");
        params.put("orderType", "");
        params.put("auditStatus", "");
        params.put("findUserId", findUserId);
        params.put("signType", "RES");

        getHttpData("/ely/production/queryProductionList", params, "productions", new ResultCallback<List<ProductBean>>() {
            @Override
            public void onError(String errorNo, String msg) {
                if (pageIndex == 0) {
                    mBinding.recyclerView.showError(msg);
                } else {
                    showToast(msg);
                }
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String msg, List<ProductBean> productions) {
                // An empty first page shows the empty message, a non-empty page shows the content,
                // and every page result is passed with the list and adapter to
                // loadFinishAndRefresh.
                if (pageIndex == 0 && productions.size() == 0) {
                    mBinding.recyclerView.showError(getString(R.string.text80));
                }
                if (productions.size() > 0) {
                    mBinding.recyclerView.showContent();
                }
                mBinding.recyclerView.loadFinishAndRefresh(dataList, productions, adapter);
            }
        });
    }

}
