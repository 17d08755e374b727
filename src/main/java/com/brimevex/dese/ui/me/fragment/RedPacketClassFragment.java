/*
 * Loads the red packet receiver groups from the server as soon as the view is set up, then shows
 * them in a vertical list. Tapping a row posts an EventRedPackGroup carrying that row's anchor
 * value and closes the host activity. The send screen that opened this picker subscribes to that
 * event to learn the chosen group. If the request fails, the server message is shown as a toast
 * and no list is built.
 */
package com.brimevex.dese.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralravan.refreshlibrary.DividerItemDecoration;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.DeseFragmentMeRedpacketClassBinding;
import com.brimevex.dese.event.EventRedPackGroup;
import com.brimevex.dese.ui.me.adapter.RedClassListAdapter;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.redpack.RedClassBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedPacketClassFragment extends BaseFragment<DeseFragmentMeRedpacketClassBinding> {
    /**
     * Created only on the first successful response and reused if the list is built again.
     */
    private RedClassListAdapter mRedClassListAdapter;

    @Override
    protected void initViews(View view) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setDividingVisibility(View.GONE);
        // Nothing is built here; the list appears only after onResponse calls initRecyclerView.
        getListData();
    }

    /**
     * Runs from the request callback with the server's group list, so the adapter gets its data
     * before it is attached to the RecyclerView.
     */
    private void initRecyclerView(List<RedClassBean> list) {
        if (mRedClassListAdapter == null) {
            mRedClassListAdapter = new RedClassListAdapter();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.RecyclerView.setHasFixedSize(true);
        mBinding.RecyclerView.setNestedScrollingEnabled(false);
        mBinding.RecyclerView.addItemDecoration(new DividerItemDecoration(_mActivity, LinearLayoutManager.VERTICAL, R.drawable.list_divider));
        mRedClassListAdapter.setListData(list);
        mBinding.RecyclerView.setLayoutManager(linearLayoutManager);
        mBinding.RecyclerView.setAdapter(mRedClassListAdapter);
        mRedClassListAdapter.setItemClickListener(new RedClassListAdapter.ItemViewClick() {
            @Override
            public void onItemViewClick(View itemView, int position, int action, String userId, String anchor) {
                // Of the click arguments, only anchor is used, and it becomes the group name;
                // position, action and userId are ignored.
                allPick(anchor);
            }
        });
    }

    /**
     * 确认选择
     *
     * @param groupName
     */
    private void allPick(String groupName) {
        // Posts before finishing, so the subscriber receives the group while this picker activity
        // closes.
        EventBusUtil.getInstance().post(new EventRedPackGroup(groupName));
        _mActivity.finish();
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text841);
    }


    @Override
    protected DeseFragmentMeRedpacketClassBinding setViewBinding() {
        return DeseFragmentMeRedpacketClassBinding.inflate(getLayoutInflater());
    }

    private void getListData() {
        // Left empty, so the request adds no parameters of its own.
        Map<String, Object> mapData = new HashMap<>();
        getHttpData("/ely/deseUserConfig/redReceiveGroup", mapData, "groups", new ResultCallback<List<RedClassBean>>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, List<RedClassBean> value) {
                initRecyclerView(value);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_me_redpacket_class;
    }
}
