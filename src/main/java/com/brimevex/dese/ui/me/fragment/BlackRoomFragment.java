/*
 * Shows a paged, searchable list loaded from the blacklist endpoint. Typing in the clearable edit
 * text stores the query in mSearcStr and reschedules mSearchTesk one second later. When the task
 * runs it asks the recycler view for the first page. The recycler view then calls onRequest, which
 * calls request(), and that sends the stored query as searchKey. Each response is handed to
 * refreshListDatas with the shared adapter. The toolbar's left item closes the activity and its
 * right item opens a rule page.
 */
package com.brimevex.dese.ui.me.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralravan.refreshlibrary.CommonRecyclerview;
import com.jaeger.library.StatusBarUtil;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.BlackRoomBean;
import com.brimevex.dese.databinding.DeseFragmentMeBlackroomBinding;
import com.brimevex.dese.fragment.GwRuleFragment;
import com.brimevex.dese.ui.me.adapter.BlackRoomAdapter;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class BlackRoomFragment extends BaseFragment<DeseFragmentMeBlackroomBinding> {

    private BlackRoomAdapter mBlackRoomAdapter;
    /**
     * The recycler view calls onRequest for every load, including the first page and refreshes.
     * Its page numbers start at 0 because of initPageInfo(0, 20), and request() shifts them for
     * the server.
     */
    private CommonRecyclerview.OnRecyclerViewListener mOnRecyclerViewListener = new CommonRecyclerview.OnRecyclerViewListener() {
        @Override
        public void onRequest(int page, int pageSize, boolean isRefresh) {
            request(page, pageSize);
        }

        @Override
        public void onDataEmptyCallback(boolean isLoadMore) {
            // The empty-list toast appears only for a first-page load or refresh. Running out of
            // items while loading more stays silent.
            if (!isLoadMore) {
                showToast(getString(R.string.text84));
            }
        }
    };
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both branches cancel any pending search and post a new one 1000 ms later. A burst of
            // keystrokes therefore causes only one request, about a second after typing stops.
            // Clearing the field sets the query to null, so the next request leaves out searchKey
            // and lists everything.
            if (s.length() > 0) {
                mSearcStr = s.toString();
                mHandler.removeCallbacks(mSearchTesk);
                mHandler.postDelayed(mSearchTesk, 1000);
            } else {
                mHandler.removeCallbacks(mSearchTesk);
                mSearcStr = null;
                mHandler.postDelayed(mSearchTesk, 1000);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    private Handler mHandler = new Handler();
    private SearchTask mSearchTesk = null;
    private String mSearcStr = null;

    @Override
    protected DeseFragmentMeBlackroomBinding setViewBinding() {
        return DeseFragmentMeBlackroomBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(View view) {
        StatusBarUtil.setColor(_mActivity, Color.parseColor("#56708E"));
        mBinding.tvToolBarTitle.setText(getString(R.string.text330));
        mBinding.tvToolBarRight.setText(getString(R.string.text3));
        mBinding.tvToolBarLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.dese_ic_title_back_white_xhdpi, 0, 0, 0);
        mBinding.tvToolBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.finish();
            }
        });
        mBinding.tvToolBarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("common", "userRule");
                BaseFragmentActivity.startCommonActivity(_mActivity, GwRuleFragment.class, false, bundle);
            }
        });
        mBinding.ClearableEditText.addTextChangedListener(mTextWatcher);
        // The same task instance has to be reused, because removeCallbacks only cancels a post
        // made with that exact Runnable.
        if (mSearchTesk == null) {
            mSearchTesk = new SearchTask();
        }
        if (mBlackRoomAdapter == null) {
            mBlackRoomAdapter = new BlackRoomAdapter(_mActivity);
        }
        // Pages start at index 0 and hold 20 rows each.
        mBinding.CommonRecyclerview.initPageInfo(0, 20);
        mBinding.CommonRecyclerview.setVertucalItemDecoration(getActivity(), R.drawable.list_divider);
        mBinding.CommonRecyclerview.setRecyclerViewLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.CommonRecyclerview.setRecyclerListener(mOnRecyclerViewListener);
        // requestFristPage starts the initial load through onRequest and then request().
        if (mBinding.CommonRecyclerview != null) {
            mBinding.CommonRecyclerview.requestFristPage();
        }
    }

    private void request(final int page, int pageSize) {
        Map<String, Object> map = new HashMap<>();
        // The server counts pages from 1, so list page 0 is sent as page 1, page 1 as 2, and so
        // on.
        map.put("page", page + 1);
        map.put("pageSize", pageSize);
        // TextUtils.isEmpty treats both null and "" as no search, so no searchKey is sent in
        // either case.
        if (!TextUtils.isEmpty(mSearcStr)) {
            map.put("searchKey", mSearcStr);
        }
        getHttpData("/ely/deseBlacklist/queryDeseBlackList", map, new ResultCallback<BlackRoomBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, BlackRoomBean data) {
                if (data != null) {
                    //第一页加载客服信息
                    mBinding.CommonRecyclerview.refreshListDatas(data.getBlackList(), mBlackRoomAdapter);
                    // Only the first page sets tvQQhint. It appends the saved
                    // TIPS_CUSTOMER_SERVICE value to a fixed prefix, and the value is "" when
                    // nothing is saved.
                    if (page == 0) {
                        mBinding.tvQQhint.setText(getString(R.string.text2058) + SPUtil.getString(_mActivity, "TIPS_CUSTOMER_SERVICE", ""));
                    }
                } else {
                    // A successful callback with no data body shows a generic toast and leaves the
                    // list unchanged.
                    showToast(getString(R.string.text110));
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_me_blackroom;
    }

    /**
     * Posted through mHandler after the debounce delay. It restarts paging from the first page so
     * the current mSearcStr takes effect.
     */
    class SearchTask implements Runnable {

        @Override
        public void run() {
            mBinding.CommonRecyclerview.requestFristPage();
        }
    }
}
