/*
 * Shows items of product type "redPacket" in a two-column paged grid backed by ShopDefaultAdapter
 * with first argument 1. Setup waits for onLazyInitView, so the first request goes out only when
 * that callback fires. requestDataList queries "/ely/deseCar/cars" and merges each page into
 * dataList, the list the adapter shares. A failing or empty first page replaces the grid with an
 * error view, while a failing later page only shows a toast and keeps what is loaded.
 */
package com.brimevex.dese.fragment;

import android.os.Bundle;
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

public class ShopRedPackFragment extends BaseFragment<FragmentListBinding> {
    /**
     * Shared with the adapter, so loadFinishAndRefresh changes what the grid draws.
     */
    private final List<CommodityBean> dataList = new ArrayList<>();
    private ShopDefaultAdapter adapter;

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
        MyItemDecoration decoration = new MyItemDecoration(_mActivity);
        decoration.setRecyclerVertical(15);
        decoration.setVerticalMargin(10);
        decoration.setHorizontalMargin(10);
        // The first argument is 1 here; the other shop grids using this adapter pass 0 and 2.
        adapter = new ShopDefaultAdapter(1, _mActivity, dataList);
        // The progress view stays until the first response switches to content or error.
        mBinding.recyclerView.showProgress();
        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.addItemDecoration(decoration);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        // The refresh flag is ignored; every page goes through requestDataList.
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, refresh) -> requestDataList(pageIndex, pageSize));
        mBinding.recyclerView.setAdapter(adapter);
        // Starts at page index 0, after the callback and adapter it relies on are set.
        mBinding.recyclerView.requestFirstPage();
    }

    private void requestDataList(final int pageIndex, int pageSize) {
        Map<String, Object> param = new HashMap<>();
        // The zero-based index becomes a one-based "pageNum": index 0 is sent as pageNum 1.
        param.put("pageNum", pageIndex + 1);
        param.put("pageSize", pageSize);
        param.put("prodType", "redPacket");
        getHttpData("/ely/deseCar/cars", param, "cars", new ResultCallback<List<CommodityBean>>() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                // A first-page failure has no rows to show, so it takes over the view; later
                // failures only toast. The load state is reset either way so paging can retry.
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
                // adds nothing.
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
