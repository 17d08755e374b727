/*
 * Shows a list of system messages of the "smallSpeaker" type. AbnerRecyclerView asks for pages
 * through onRequest, and requestList fetches each page and hands the result back with
 * refreshListDatas. After each successful page, mItemLists is refreshed from the adapter so that
 * tapping a view inside a row opens the sender's profile. Load-more is switched off, and both the
 * first request and the error button go through requestFristPage.
 */
package com.brimevex.dese.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.ralravan.refreshlibrary.BaseOldRecyclerAdapter;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseProgressFragment;
import com.brimevex.dese.bean.MsgSysBean;
import com.brimevex.dese.databinding.FragmentSmallBroadCastBinding;
import com.brimevex.dese.ui.me.adapter.SmallBroadCastAdapterOld;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SmallBroadCastFragment extends BaseProgressFragment<FragmentSmallBroadCastBinding> {

    private SmallBroadCastAdapterOld mSmallBroadCastAdapter;
    private LinkedList<MsgSysBean> mItemLists;
    /**
     * Plain row taps do nothing. Only the inner view click, passed through onViewClick, opens the
     * sender's page, and it relies on mItemLists having been filled by a successful response.
     */
    private BaseOldRecyclerAdapter.OnRecyclerViewExListener mOnRyItemClickListener = new BaseOldRecyclerAdapter.OnRecyclerViewExListener() {
        @Override
        public void onItemClick(View view, int position) {
        }

        @Override
        public void onViewClick(View view, int position) {
            jumpToPerson(mItemLists.get(position).getFromUserId());
        }
    };

    @Override
    protected void initViews(View view) {

        titleView.setVisibility(View.VISIBLE);

        mSmallBroadCastAdapter = new SmallBroadCastAdapterOld(getActivity());
        mSmallBroadCastAdapter.setOnRecyclerViewListener(mOnRyItemClickListener);
        mBinding.recyclerView.setRecyclerViewLayoutManager
                (new LinearLayoutManager(getActivity()));
        mBinding.recyclerView.setRecyclerListener(mOnRecyclerViewListener);
        mBinding.recyclerView.setPullLoadEnable(false);
        mBinding.recyclerView.requestFristPage();
        // The error view's button retries from the first page.
        setErrorButtonClick(v -> mBinding.recyclerView.requestFristPage());
    }

    private AbnerRecyclerView.OnRecyclerViewListener mOnRecyclerViewListener = new AbnerRecyclerView.OnRecyclerViewListener() {
        @Override
        public void onRequest(final int pageIndex, int pageSize, boolean isRefresh) {

            requestList(pageIndex,pageSize);
        }

        @Override
        public void onDataEmptyCallback(boolean isLoadMore) {
            setErrorDrawable(R.mipmap.common_null);
            // When isLoadMore is false, the empty text is shown with the empty image.
            if(!isLoadMore){
                showError(getString(R.string.text71));
            }
        }
    };

    private void requestList(int pageIndex,int pageSize){
        Map<String,Object> map = new HashMap<>();
        // The recycler view counts pages from 0, but the request counts from 1, so pageIndex 0
        // becomes pageNum 1.
        map.put("pageNum",pageIndex+1);
        map.put("pageSize",pageSize);
        map.put("msgType","smallSpeaker");
        getHttpData("/ely/deseSystemMsg/mylist", map, "messages", new ResultCallback<List<MsgSysBean>>() {
            @Override
            public void onError(String code, String msg) {
                // Only a failed first page replaces the content with the error view. Failures on
                // later pages show nothing.
                if(pageIndex == 0){
                    showError(msg);
                }
            }

            @Override
            public void onResponse(String code, String msg, List<MsgSysBean> dataInfo) {
                showContent();
                if (dataInfo != null){
                    mBinding.recyclerView.refreshListDatas(dataInfo,mSmallBroadCastAdapter);
                    // The list is taken back from the adapter so that click positions line up with
                    // the rows it holds.
                    mItemLists = mSmallBroadCastAdapter.getItemLists();
                }
            }
        });
    }

    @Override
    public String getTitleText() {
        return  getString(R.string.text340);
    }

    @Override
    protected FragmentSmallBroadCastBinding setViewBinding() {
        return FragmentSmallBroadCastBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_small_broad_cast;
    }
}
