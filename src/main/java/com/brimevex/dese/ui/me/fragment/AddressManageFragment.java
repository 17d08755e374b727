/*
 * Lists the user's saved addresses and lets the user add one, edit one, or pick one to hand back
 * to the caller. The list reloads each time the fragment becomes visible, so changes made in
 * AddressAddFragment appear on return. Picking a row posts an EventAddressPick with the row's
 * position and its AddressBean, then closes the activity.
 */
package com.brimevex.dese.ui.me.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.DeseFragmentMeMarketAddressManagementBinding;
import com.brimevex.dese.event.EventAddressPick;
import com.brimevex.dese.ui.me.adapter.AddressAdapterOld;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.AddressBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 功能描述:地址管理
 */
public class AddressManageFragment extends BaseFragment<DeseFragmentMeMarketAddressManagementBinding> {

    private AddressAdapterOld mAddressAdapter;
    /**
     * Raw list taken from the adapter after each non-empty load. exit indexes into it, so a pick
     * relies on a load having filled it.
     */
    private LinkedList mLinkedList = null;

    /**
     * Value passed in through the "common" argument and handed to the adapter after each load; -1
     * means none was given.
     */
    private int mPosition = -1;

    private AbnerRecyclerView.OnRecyclerViewListener mOnRecyclerViewListener = new AbnerRecyclerView.OnRecyclerViewListener() {
        @Override
        public void onRequest(int pageIndex, int pageSize, boolean isRefresh) {
            requestAddress();
        }

        @Override
        public void onDataEmptyCallback(boolean isLoadMore) {
            // Only an empty first load shows the error tip; empty load-more results are ignored.
            if (!isLoadMore) {
                showErrorTips(getString(R.string.toast210));
            }
        }
    };

    @Override
    protected DeseFragmentMeMarketAddressManagementBinding setViewBinding() {
        return DeseFragmentMeMarketAddressManagementBinding.inflate(getLayoutInflater());

    }

    @Override
    protected void initViews(View view) {
        setHeader();
        //Adapter
        if (mAddressAdapter == null) {
            // Created only when absent, so the same adapter is reused if initViews runs again on
            // this instance.
            mAddressAdapter = new AddressAdapterOld(_mActivity);
        }

        mBinding.AbnerRecyclerView.setRecyclerViewLayoutManager(new LinearLayoutManager(_mActivity));
        mBinding.AbnerRecyclerView.setVertucalItemDecoration(_mActivity, R.drawable.list_divider);
        mBinding.AbnerRecyclerView.setRecyclerListener(mOnRecyclerViewListener);
        // Pull-to-refresh and load-more are both off, so loading happens only through
        // requestFristPage.
        mBinding.AbnerRecyclerView.setPullLoadEnable(false);
        mBinding.AbnerRecyclerView.setPullRefreshEnable(false);

        // Must run after the adapter exists, since onClick attaches the listener only to a
        // non-null adapter.
        onClick();
        mPosition = getArguments().getInt("common", -1);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to this screen, which reloads the list after an add or edit.
        mBinding.AbnerRecyclerView.requestFristPage();
    }

    private void setHeader() {
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(R.string.text781));

        titleView.setRightText(getString(R.string.text698));
        titleView.setRightClickListener(v -> {
            Bundle bundle = new Bundle();
            // True under "common" opens AddressAddFragment in add mode.
            bundle.putBoolean("common", true);
            BaseFragmentActivity.startCommonActivity(_mActivity, AddressAddFragment.class, false, bundle);
        });
    }

    /**
     * 查询地址
     */
    private void requestAddress() {
        Map<String, Object> params = new HashMap<>();

        getHttpData("/ely/address/list", params, "list", new ResultCallback<List<AddressBean>>() {
            @Override
            public void onError(String code, String msg) {
                showErrorTips(msg);
            }

            @Override
            public void onResponse(String code, String msg, List<AddressBean> ent) {
                // 成功

                if (ent != null && ent.size() > 0) {
                    mBinding.rlNull.setVisibility(View.GONE);
                    // The incoming position is handed on only when one was passed, and it is
                    // reapplied on every reload.
                    if (mPosition != -1) {
                        mAddressAdapter.setPosition(mPosition);
                    }
                    // The list is replaced with the new data, and the adapter's item list is then
                    // kept for lookups by position in exit.
                    mBinding.AbnerRecyclerView.refreshListDatas(ent, mAddressAdapter);
                    mLinkedList = mAddressAdapter.getItemLists();
                } else {
                    mBinding.rlNull.setVisibility(View.VISIBLE);
                }

            }
        });
    }


    private void onClick() {
        if (mAddressAdapter != null) {
            mAddressAdapter.setOnAddressViewOnclick(new AddressAdapterOld.OnAddressViewOnclick() {
                @Override
                public void onDefaultPick(int id, String uid, int postion) {
                    /**
                     * 点击列表，默认选中 退出该界面
                     */
                    exit(postion);
                }

                @Override
                public void onEdit(String uid, int position) {
                    Bundle bundle = new Bundle();
                    // False under "common", plus the uid under "Bundle", opens AddressAddFragment
                    // in edit mode for that address.
                    bundle.putBoolean("common", false);
                    bundle.putString("Bundle", uid);
                    BaseFragmentActivity.startCommonActivity(_mActivity, AddressAddFragment.class, false, bundle);
                }
            });
        }
    }

    /**
     * 点击列表，默认选中 退出该界面
     */
    private void exit(int position) {
        // The position from the adapter callback indexes the stored list, and the AddressBean
        // found there is what the event carries.
        AddressBean address = (AddressBean) mLinkedList.get(position);
        EventBusUtil.getInstance().post(new EventAddressPick(position, address));

        _mActivity.finish();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_me_market_address_management;
    }


}
