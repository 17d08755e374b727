/*
 * Lists the messages of one fans group page by page. initViews reads the group id from the
 * "common" argument, binds the recycler view to the listener and requests the first page. The
 * listener's onRequest calls getList, which asks "listByGroup" for that page. Results from
 * "fansMessages" are passed to refreshListDatas with the adapter that is kept across view
 * re-creation. Failures and empty results show the full error view on the first page only.
 */
package com.brimevex.dese.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseProgressFragment;
import com.brimevex.dese.databinding.DeseFragmentMeMymessageBinding;
import com.brimevex.dese.ui.me.adapter.GroupMsgAdapterOld;
import com.brimevex.http.bean.fansgroup.FansGroupMsg;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupMsgFragment extends BaseProgressFragment<DeseFragmentMeMymessageBinding> {
    /**
     * Found by id in initViews rather than taken from the binding.
     */
    private AbnerRecyclerView mAbnerRecyclerView;
    private GroupMsgAdapterOld mGroupMsgAdapter;
    private String mFansGroupId, mRoomid;

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_me_mymessage;
    }

    @Override
    protected void initViews(View view) {
        mAbnerRecyclerView = view.findViewById(R.id.AbnerRecyclerView);
        // The fragment must be created with arguments; the group id is read from the "common" key
        // and the room id from "Bundle".
        mFansGroupId = getArguments().getString("common");
        mRoomid = getArguments().getString("Bundle");
        if (mGroupMsgAdapter == null) {
            mGroupMsgAdapter = new GroupMsgAdapterOld(getActivity());
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mAbnerRecyclerView.setRecyclerViewLayoutManager(linearLayoutManager);
        mAbnerRecyclerView.setRecyclerListener(mOnRecyclerViewListener);
        mAbnerRecyclerView.requestFristPage();
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(R.string.text603));
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text603);
    }

    @Override
    protected DeseFragmentMeMymessageBinding setViewBinding() {
        return DeseFragmentMeMymessageBinding.inflate(getLayoutInflater());
    }

    private void getList(int pageIndex, int pageSize) {
        Map<String, Object> param = new HashMap<>();
        param.put("fansGroupId", mFansGroupId);
        // Converts the list's zero-based index, so index 0 sends pageNum 1, while pageSize is
        // passed through unchanged.
        param.put("pageNum", pageIndex + 1);
        param.put("pageSize", pageSize);

        getHttpData("/ely/fansMessage/listByGroup", param, "fansMessages", new ResultCallback<List<FansGroupMsg>>() {
            @Override
            public void onError(String code, String message) {
                // A failed first page replaces the screen with the error view; later pages only
                // toast so loaded rows stay visible.
                if (pageIndex == 0) {
                    showError(message);
                } else {
                    showToast(message);
                }
            }

            @Override
            public void onResponse(String code, String message, List<FansGroupMsg> fansGroupMsgs) {
                if (fansGroupMsgs != null && fansGroupMsgs.size() > 0) {
                    showContent();
                    mAbnerRecyclerView.refreshListDatas(fansGroupMsgs, mGroupMsgAdapter);
                } else if (pageIndex == 0) {
                    showError(getString(R.string.text80));
                }
            }
        });
    }


    /**
     * Initialized at construction, so it is ready before initViews registers it.
     */
    private AbnerRecyclerView.OnRecyclerViewListener mOnRecyclerViewListener = new AbnerRecyclerView.OnRecyclerViewListener() {

        @Override
        public void onRequest(int pageIndex, int pageSize, boolean isRefreshRequest) {
            getList(pageIndex, pageSize);
        }

        @Override
        public void onDataEmptyCallback(boolean isLoadMore) {
            if (!isLoadMore)
                showError(getString(R.string.text80));
        }
    };

}
