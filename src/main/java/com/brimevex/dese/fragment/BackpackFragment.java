/*
 * Shows a paged three-column grid of backpack items for one commodity type, read from the
 * COMMODITY_TYPE argument. initViews sets up the empty-state picture, adapter and page callback.
 * onLazyInitView starts the first load, and each page requested by the list goes through
 * requestDataList to /ely/deseUserPkg/list. The adapter shares dataList, and no tap handling is
 * attached.
 */
package com.brimevex.dese.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.BackpackAdapter;
import com.brimevex.dese.adapter.MyItemDecoration;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.FragmentListBinding;
import com.brimevex.http.bean.BackpackBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackpackFragment extends BaseFragment<FragmentListBinding> {

    private int commodityType;

    private BackpackAdapter adapter;
    private final List<BackpackBean> dataList = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected FragmentListBinding setViewBinding() {
        return FragmentListBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initViews(View view) {
        // Without arguments, commodityType stays 0 and no error picture is set.
        if (getArguments() != null) {
            commodityType = getArguments().getInt("COMMODITY_TYPE");
            switch (commodityType) {
                case 0://能量道具
                    mBinding.recyclerView.setErrorDrawable(R.mipmap.queshengye_image_daoju);
                    break;
                case 1://红包
                    mBinding.recyclerView.setErrorDrawable(R.mipmap.queshengye_image_beibaohongbao);
                    break;
                case 2://座驾
                    mBinding.recyclerView.setErrorDrawable(R.mipmap.queshengye_image_beibaozuojia);
                    break;
                case 3://皮肤道具
                    mBinding.recyclerView.setErrorDrawable(R.mipmap.queshengye_image_daoju);
                    break;
            }
        }

        // The same spacing values as BackPackOldFragment, but the grid below uses three columns.
        MyItemDecoration itemDecoration = new MyItemDecoration(_mActivity);
        itemDecoration.setRecyclerVertical(15);
        itemDecoration.setRecyclerHorizontal(15);
        itemDecoration.setVerticalMargin(10);
        itemDecoration.setHorizontalMargin(10);

        adapter = new BackpackAdapter(_mActivity, dataList);
        mBinding.recyclerView.showProgress();
        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.addItemDecoration(itemDecoration);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 3));
        // Forwards the list's zero-based page index to requestDataList. firstPage is ignored.
        mBinding.recyclerView.setLoadDataCallback((index, pageSize, firstPage) -> {
            requestDataList(index, pageSize);
        });
        mBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Skips the request when dataList already holds items, so the loaded pages are kept.
        if (dataList.size() == 0) {
            mBinding.recyclerView.requestFirstPage();
        }
    }

    /**
     * Page index 0 is sent as pageNum 1. A type outside 0 to 3 sends no prodType.
     */
    private void requestDataList(int index, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", index + 1);
        params.put("pageSize", pageSize);
        switch (commodityType) {
            case 0://能量道具
                params.put("prodType", "prop");
                break;
            case 1://红包
                params.put("prodType", "redPacket");
                break;
            case 2://座驾
                params.put("prodType", "car");
                break;
            case 3:
                //皮肤道具
                params.put("prodType", "skin");
                break;
        }
        getHttpData("/ely/deseUserPkg/list", params, new ResultCallback<List<BackpackBean>>() {
            @Override
            public void onError(String errCode, String msg) {
                // A first-page failure shows the error view. A later-page failure only shows a
                // toast and keeps what is loaded. resetLoadState allows another request either
                // way.
                if (index == 0) {
                    mBinding.recyclerView.showError(msg);
                } else {
                    showToast(msg);
                }
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String msg, List<BackpackBean> result) {
                // Only the message is chosen here, because initViews already set the per-type
                // picture.
                if (index == 0 && result.size() == 0) {
                    switch (commodityType) {
                        case 0://能量道具
                            mBinding.recyclerView.showError(getString(R.string.text126));
                            break;
                        case 1://红包
                            mBinding.recyclerView.showError(getString(R.string.text127));
                            break;
                        case 2://座驾
                            mBinding.recyclerView.showError(getString(R.string.text1557));
                            break;
                        case 3:
                            //皮肤道具
                            mBinding.recyclerView.showError(getString(R.string.text_noskin_tips));
                            break;
                    }
                }
                if (result.size() > 0) {
                    mBinding.recyclerView.showContent();
                }
                // Runs for empty pages too, so dataList and the adapter always get the result.
                mBinding.recyclerView.loadFinishAndRefresh(dataList, result, adapter);
            }
        });
    }
}
