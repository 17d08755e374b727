/*
 * Shows a paged two-column grid of shop commodities whose product type is "skin". Once the
 * fragment first becomes visible, onLazyInitView sets up the grid and points the recycler's load
 * callback at requestDataList, then asks for the first page. Each response is merged through
 * loadFinishAndRefresh into dataList, the same list the adapter was built with.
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

public class ShopSkinFragment extends BaseFragment<FragmentListBinding> {

    /**
     * Final because this one instance is shared by the adapter and by every loadFinishAndRefresh
     * call, so it must never be replaced.
     */
    private final List<CommodityBean> dataList = new ArrayList<>();
    private ShopDefaultAdapter adapter;

    @Override
    protected FragmentListBinding setViewBinding() {
        return FragmentListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        MyItemDecoration itemDecoration = new MyItemDecoration(_mActivity);
        itemDecoration.setRecyclerVertical(15);
        itemDecoration.setVerticalMargin(10);
        itemDecoration.setHorizontalMargin(10);
        // Built before the recycler is configured because the response callback in requestDataList
        // also uses this field.
        adapter = new ShopDefaultAdapter(3, _mActivity, dataList);

        mBinding.recyclerView.showProgress();
        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.addItemDecoration(itemDecoration);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        // The request id is not used, so every page request is sent as is.
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, expectRequestId) -> {
            requestDataList(pageIndex, pageSize);
        });
        mBinding.recyclerView.setAdapter(adapter);
        // Called last, once the load callback, layout manager and adapter are all in place.
        mBinding.recyclerView.requestFirstPage();
    }

    @Override
    protected void initViews(View layoutView) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_list;
    }

    private void requestDataList(final int pageIndex, final int pageSize){
        Map<String, Object> map = new HashMap<>();
        // The recycler counts pages from zero, so the index is shifted by one: pageIndex 0 sends
        // pageNum 1.
        map.put("pageNum", pageIndex + 1);
        map.put("pageSize", pageSize);
        map.put("prodType", "skin");
        getHttpData("/ely/deseCar/cars", map, "cars", new ResultCallback<List<CommodityBean>>() {
            @Override
            public void onError(String code, String msg) {
                // A failed first page replaces the list area with the error view; a failed later
                // page keeps the loaded items and only shows a toast.
                if(pageIndex == 0){
                    mBinding.recyclerView.showError(msg);
                } else {
                    showToast(msg);
                }
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String msg, List<CommodityBean> response) {
                // An empty first page shows the text71 message; an empty later page changes no
                // view state and only goes through loadFinishAndRefresh.
                if(pageIndex == 0 && response.size() == 0){
                    mBinding.recyclerView.showError(getString(R.string.text71));
                }
                if(response.size() > 0){
                    mBinding.recyclerView.showContent();
                }
                mBinding.recyclerView.loadFinishAndRefresh(dataList, response, adapter);
            }
        });
    }
}
