/*
 * Shows a paged two-column grid of TreasureSimpleBean items fetched from /ely/treasure/openList.
 * onLazyInitView sets up the list view and wires its load callback to requestTreasureData. Each
 * page's result goes back through loadFinishAndRefresh together with dataList, the same list the
 * adapter was built on. Failures and empty results on the first page show the list's error view,
 * while a failure on a later page only shows a toast.
 */
package com.brimevex.dese.fragment.treasure;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.MyItemDecoration;
import com.brimevex.dese.adapter.TreasureAdapter;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.FragmentListBinding;
import com.brimevex.http.bean.treasure.TreasureSimpleBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreasureHistoryFragment extends BaseFragment<FragmentListBinding> {

    /**
     * Handed to both the adapter and loadFinishAndRefresh, so both work on the same items.
     */
    private final List<TreasureSimpleBean> dataList = new ArrayList<>();

    private TreasureAdapter adapter;

    @Override
    protected void initViews(View view) {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_list;
    }

    /**
     * All list setup happens here rather than in the empty initViews. requestFirstPage comes last
     * so that the adapter, layout manager and load callback are in place before any page is asked
     * for.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        MyItemDecoration myItemDecoration = new MyItemDecoration(_mActivity);
        myItemDecoration.setRecyclerHorizontal(7);
        myItemDecoration.setRecyclerVertical(5);
        myItemDecoration.setVerticalMargin(12);
        myItemDecoration.setHorizontalMargin(12);

        adapter = new TreasureAdapter(_mActivity, dataList);

        mBinding.recyclerView.showProgress();
        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.addItemDecoration(myItemDecoration);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        // isRefresh is ignored, so a refresh and a next-page load differ only by their pageIndex.
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, isRefresh) -> requestTreasureData(pageIndex, pageSize));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.requestFirstPage();
    }

    private void requestTreasureData(int pageIndex, int pageSize){
        Map<String, Object> params = new HashMap<>();
        // pageIndex counts from zero while the server's pageNum counts from one, so the first page
        // is sent as pageNum 1.
        params.put("pageNum", pageIndex + 1);
        params.put("pageSize", pageSize);
        getHttpData("/ely/treasure/openList", params, "treasureList", new ResultCallback<List<TreasureSimpleBean>>() {
            @Override
            public void onError(String error, String msg) {
                // A failed first page replaces the list with the error message. A failed later
                // page keeps what is already shown and only toasts.
                if(pageIndex == 0){
                    mBinding.recyclerView.showError(msg);
                }else {
                    showToast(msg);
                }
                // Runs in both branches so the list can request again after a failure.
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String status, String msg, List<TreasureSimpleBean> result) {
                // An empty first page shows the text71 message as an error state. An empty later
                // page changes no view state and only goes on to loadFinishAndRefresh.
                if(pageIndex == 0 && result.size() == 0){
                    mBinding.recyclerView.showError(getString(R.string.text71));
                }
                if(result.size() > 0){
                    mBinding.recyclerView.showContent();
                }
                mBinding.recyclerView.loadFinishAndRefresh(dataList, result, adapter);
            }
        });
    }

    @Override
    protected FragmentListBinding setViewBinding() {
        return FragmentListBinding.inflate(getLayoutInflater());
    }
}
