/*
 * Shows a single-column paged list of ShopRealCommodityBean rows from "/ely/product/list". Setup
 * waits for onLazyInitView, so the first request goes out when that callback fires, not in
 * initViews. Each page is fetched by requestDataList and merged into dataList, which the adapter
 * also holds. Unlike the grid fragments, it sends no product type, uses no item decoration and
 * names its page parameter "page". A failing or empty first page becomes an error view; a failing
 * later page only shows a toast.
 */
package com.brimevex.dese.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.ShopRealAdapter;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.FragmentListBinding;
import com.brimevex.http.bean.ShopRealCommodityBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopRealFragment extends BaseFragment<FragmentListBinding> {
    /**
     * Shared with ShopRealAdapter, so loadFinishAndRefresh updates the drawn list.
     */
    private final List<ShopRealCommodityBean> dataList = new ArrayList<>();
    private ShopRealAdapter adapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initViews(View view) {

    }

    @Override
    protected FragmentListBinding setViewBinding() {
        return FragmentListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        adapter = new ShopRealAdapter(_mActivity, dataList);
        // The progress view stays until the first response switches to content or error.
        mBinding.recyclerView.showProgress();
        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // The refresh flag is ignored; every page goes through requestDataList.
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, refresh) -> requestDataList(pageIndex, pageSize));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.requestFirstPage();
    }

    private void requestDataList(final int pageIndex, int pageSize) {
        Map<String, Object> param = new HashMap<>();
        // The zero-based index is sent as one-based "page": index 0 becomes page 1.
        param.put("page", pageIndex + 1);
        param.put("pageSize", pageSize);
        getHttpData("/ely/product/list", param, "productList", new ResultCallback<List<ShopRealCommodityBean>>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                // Only a first-page failure takes over the view; later failures keep loaded rows
                // and toast. Resetting the load state lets paging retry.
                if (pageIndex == 0) {
                    mBinding.recyclerView.showError(errorMsg);
                } else {
                    showToast(errorMsg);
                }
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String message, List<ShopRealCommodityBean> list) {
                // An empty first page shows the text71 string as an error; an empty later page
                // adds nothing and lets paging end.
                if (pageIndex == 0 && list.size() == 0) {
                    mBinding.recyclerView.showError(getString(R.string.text71));
                }
                if (list.size() > 0) {
                    mBinding.recyclerView.showContent();
                }
                mBinding.recyclerView.loadFinishAndRefresh(dataList, list, adapter);
            }
        });
    }
}
