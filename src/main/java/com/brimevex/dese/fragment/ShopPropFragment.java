/*
 * Shows items of product type "prop" in a two-column paged grid backed by ShopDefaultAdapter with
 * first argument 0. Unlike the lazily built shop grids, setup and the first request run in
 * initViews, so loading starts as soon as the views are created. requestDataList queries
 * "/ely/deseCar/cars" and merges each page into dataList, the list the adapter shares. A failing
 * or empty first page becomes an error view, while a failing later page only shows a toast.
 */
package com.brimevex.dese.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.MyItemDecoration;
import com.brimevex.dese.adapter.ShopDefaultAdapter;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.FragmentListBinding;
import com.brimevex.http.bean.CommodityBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopPropFragment extends BaseFragment<FragmentListBinding> {
    /**
     * Shared with the adapter, so loadFinishAndRefresh updates the drawn grid.
     */
    private final List<CommodityBean> dataList = new ArrayList<>();
    private ShopDefaultAdapter adapter;


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initViews(View view) {
        MyItemDecoration decoration = new MyItemDecoration(_mActivity);
        decoration.setRecyclerVertical(15);
        decoration.setVerticalMargin(10);
        decoration.setHorizontalMargin(10);
        adapter = new ShopDefaultAdapter(0, _mActivity, dataList);
        // The progress view stays until the first response switches to content or error.
        mBinding.recyclerView.showProgress();
        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.addItemDecoration(decoration);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        // The refresh flag is ignored; every page goes through requestDataList.
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, refresh) -> requestDataList(pageIndex, pageSize));
        mBinding.recyclerView.setAdapter(adapter);
        // This first-page request must come after the callback and adapter are set, since it
        // relies on both.
        mBinding.recyclerView.requestFirstPage();
    }

    @Override
    protected FragmentListBinding setViewBinding() {
        return FragmentListBinding.inflate(getLayoutInflater());
    }

    private void requestDataList(final int pageIndex, int pageSize) {
        Map<String, Object> param = new HashMap<>();
        // Zero-based index to one-based "pageNum": index 0 becomes pageNum 1.
        param.put("pageNum", pageIndex + 1);
        param.put("pageSize", pageSize);
        param.put("prodType", "prop");
        getHttpData("/ely/deseCar/cars", param, "cars", new ResultCallback<List<CommodityBean>>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                // Only a first-page failure takes over the view; later failures keep loaded rows
                // and toast. The load state is reset either way so paging can retry.
                if (pageIndex == 0) {
                    mBinding.recyclerView.showError(errorMsg);
                } else {
                    showToast(errorMsg);
                }
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String message, List<CommodityBean> list) {
                // An empty first page shows the text71 string as an error; an empty later page
                // simply adds nothing.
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
