/*
 * Shows a paged list of system messages for one message type, passed in the "common" argument,
 * with the title picked from that type. AbnerRecyclerView drives paging: requestFristPage and
 * later scrolls call onRequest, which calls getList, and each response goes back through
 * refreshListDatas along with the adapter. Empty results and first-page failures switch to the
 * error view, whose button requests the first page again.
 */
package com.brimevex.dese.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseProgressFragment;
import com.brimevex.dese.bean.MsgSysBean;
import com.brimevex.dese.databinding.DeseFragmentMeMymessageBinding;
import com.brimevex.dese.ui.me.adapter.MyMessageItemAdapterOld;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 消息分类列表页面
 */
public class MyMessageItemFragment extends BaseProgressFragment<DeseFragmentMeMymessageBinding> {
    private LinkedList mLinkedList;
    private MyMessageItemAdapterOld mMyMessageAdapter;
    String mMsgType;  //消息类型
    private AbnerRecyclerView mAbnerRecyclerView;

    @Override
    protected void initViews(View view) {
        // The arguments must be present; a null bundle throws here.
        mMsgType = getArguments().getString("common");
        mAbnerRecyclerView = view.findViewById(R.id.AbnerRecyclerView);
        if (mMyMessageAdapter == null) {
            mMyMessageAdapter = new MyMessageItemAdapterOld(getActivity());
        }
        mMyMessageAdapter.setMsgType(mMsgType);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAbnerRecyclerView.setRecyclerViewLayoutManager(mLayoutManager);
        mAbnerRecyclerView.setRecyclerListener(mOnRecyclerViewListener);
        // The first page is requested before the title is set, and the error button repeats the
        // same first-page request.
        mAbnerRecyclerView.requestFristPage();
        setErrorButtonClick(v -> {
            mAbnerRecyclerView.requestFristPage();
        });
        // An unrecognised type leaves the title empty.
        String title = "";
        if ("xiaoMi".equals(mMsgType)) {
            title = getString(R.string.text4);
        } else if ("comment".equals(mMsgType)) {
            title = getString(R.string.comment);
        } else if ("moneyChange".equals(mMsgType)) {
            title = getString(R.string.text536);
        } else if ("opentips".equals(mMsgType)) {
            title = getString(R.string.text4230);
        }
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(title);
    }

    @Override
    protected DeseFragmentMeMymessageBinding setViewBinding() {
        return DeseFragmentMeMymessageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_me_mymessage;
    }

    /**
     * The page index from the recycler view starts at zero, and the server is sent page + 1; for
     * example, page 0 becomes "page"=1. The page size is fixed at 10.
     */
    private void getList(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page + 1);
        params.put("pageSize", 10);
        params.put("msgType", mMsgType);
        getHttpData("/ely/deseSystemMsg/mylist", params, "messages", new ResultCallback<List<MsgSysBean>>() {
            @Override
            public void onError(String code, String message) {
                // Only a first-page failure shows the error view; failures on later pages are
                // silent.
                if (page == 0) {
                    showError(message);
                }
            }

            @Override
            public void onResponse(String code, String message, List<MsgSysBean> response) {
                showContent();
                // After each refresh, mLinkedList keeps a reference to the adapter's item list.
                mAbnerRecyclerView.refreshListDatas(response, mMyMessageAdapter);
                mLinkedList = mMyMessageAdapter.getItemLists();
            }
        });
    }


    /**
     * 下拉刷新和上滑加载的回调函数
     */
    private AbnerRecyclerView.OnRecyclerViewListener mOnRecyclerViewListener = new AbnerRecyclerView.OnRecyclerViewListener() {
        @Override
        public void onRequest(int page, int pageSize, boolean isRefresh) {
            // pageSize and isRefresh are not passed on; getList uses its own size of 10.
            getList(page);
        }

        @Override
        public void onDataEmptyCallback(boolean isLoadMore) {
            // The empty-state image is set in both cases. The empty text is shown only when
            // isLoadMore is false.
            setErrorDrawable(R.mipmap.common_null);
            if (!isLoadMore) {
                showError(getString(R.string.text71));
            }
        }
    };
}
