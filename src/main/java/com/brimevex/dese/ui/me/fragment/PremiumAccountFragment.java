/*
 * Lets the user pick one premium ID from a server list or give up the offer. initViews reads the
 * ID type from the "common" argument and requests the list, and the response builds a three-column
 * grid. The grid's click listener keeps at most one item selected and stores its code in
 * mUserCode. The confirm button sends that code with the ID type to the choose endpoint, and the
 * abandon control sends only the type to the cancel endpoint. Either success toasts, posts
 * EventRefPayType and finishes the host activity.
 */
package com.brimevex.dese.ui.me.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralravan.refreshlibrary.GridDividerItemDecoration;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.DeseFragmentPremiumBinding;
import com.brimevex.dese.event.EventRefPayType;
import com.brimevex.dese.ui.me.adapter.PremiumAccountAdapter;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.PremiumAccountList;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 尊享靓号 选择靓号
 */
public class PremiumAccountFragment extends BaseFragment<DeseFragmentPremiumBinding> {

    /**
     * Created lazily in initUI, so a repeated list load reuses the same adapter instance.
     */
    private PremiumAccountAdapter mPremiumAccountAdapter = null;

    /**
     * mNiceIdType comes from the arguments and is sent with every request. mUserCode holds the
     * code of the selected item and stays null until a selection is made, which makes the confirm
     * button refuse.
     */
    private String mNiceIdType,mUserCode = null;

    @Override
    protected void initViews(View view) {
        titleView.setVisibility(View.VISIBLE);
        // getArguments() must be non-null here, so the fragment has to be started with a bundle
        // carrying "common".
        mNiceIdType = getArguments().getString("common");
        requestIdList(mNiceIdType);
    }

    private void initUI(List<PremiumAccountList> mList) {
        if (mPremiumAccountAdapter == null) mPremiumAccountAdapter = new PremiumAccountAdapter();

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(_mActivity, 3);
        // Spacing of 15 between cells, drawn in white.
        mBinding.RecyclerView.addItemDecoration(new GridDividerItemDecoration(15, Color.parseColor("#FFFFFF")));
        mBinding.RecyclerView.setHasFixedSize(true);//数据无变化
        mBinding.RecyclerView.setLayoutManager(mGridLayoutManager);
        mPremiumAccountAdapter.setListData(mList);
        mBinding.RecyclerView.setAdapter(mPremiumAccountAdapter);

        mPremiumAccountAdapter.setItemClickListener(new PremiumAccountAdapter.ItemViewClick() {
            @Override
            public void onItemViewClick(View v, int position, String idCode, int controlsPosition) {
                // controlsPosition 1 clears the chosen code so confirm is refused; any other value
                // stores idCode.
                if (controlsPosition == 1) {
                    mUserCode = null;
                } else {
                    mUserCode = idCode;
                }
                //控制单选
                for (int i = 0; i < mPremiumAccountAdapter.getListData().size(); i++) {
                    mPremiumAccountAdapter.getListData().get(i).setIsSelect(0);
                }
                // Only controlsPosition 0 marks the clicked item; with any other value the loop
                // above leaves every item unselected.
                if (controlsPosition == 0) {
                    mPremiumAccountAdapter.getListData().get(position).setIsSelect(1);
                }
                // Full rebind so the cleared flags on the other cells are redrawn too.
                mPremiumAccountAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text777);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_premium;
    }

    @Override
    protected DeseFragmentPremiumBinding setViewBinding() {
        return DeseFragmentPremiumBinding.inflate(getLayoutInflater());
    }

    //尊享靓号列表
    private void requestIdList(String nice) {
        Map<String, Object> params = new HashMap<>();
        params.put("niceIdType", nice);
        showLoadingTips();
        getHttpData("/ely/deseNiceId/listForChoose", params, "niceIdList", new ResultCallback<List<PremiumAccountList>>() {
            @Override
            public void onError(final String code, final String resultDes) {
                showToast(getString(R.string.toast49));
                dismissTips();
            }

            @Override
            public void onResponse(String code, String resultDes, final List<PremiumAccountList> dataList) {
                // Tips are dismissed before the grid is built, and the returned list is handed to
                // the adapter as it is.
                dismissTips();
                initUI(dataList);
            }
        });
    }

    //放弃靓号
    private void requestAbandon(String nice) {
        Map<String, Object> params = new HashMap<>();
        params.put("niceIdType", nice);
        showLoadingTips();
        getHttpData("/ely/deseNiceId/cancel", params, new ResultCallback<String>() {
            @Override
            public void onError(final String code, final String resultDes) {
                showToast(resultDes);
                dismissTips();
            }

            @Override
            public void onResponse(String code, String resultDes, final String response) {
                dismissTips();
                showToast(getString(R.string.toast13));
                // Bus subscribers to EventRefPayType are notified before the screen closes; the
                // choose path below does the same.
                EventBusUtil.getInstance().post(new EventRefPayType());
                _mActivity.finish();
            }
        });
    }

    //选择靓号
    private void requestChoose() {
        Map<String, Object> params = new HashMap<>();
        params.put("userCode", mUserCode);
        params.put("niceIdType", mNiceIdType);
        showLoadingTips();
        getHttpData("/ely/deseNiceId/choose", params, new ResultCallback<String>() {
            @Override
            public void onError(final String code, final String resultDes) {
                showToast(resultDes);
                dismissTips();
            }

            @Override
            public void onResponse(String code, String resultDes, final String response) {
                dismissTips();
                showToast(getString(R.string.toast13));
                EventBusUtil.getInstance().post(new EventRefPayType());
                _mActivity.finish();
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.btnConfirm://选择靓号
                // TextUtils.isEmpty covers both the initial null and a cleared selection, so
                // choose is only sent with a picked code.
                if (TextUtils.isEmpty(mUserCode)) {
                    showToast(R.string.toast127);
                    return;
                }
                requestChoose();
                break;
            case R.id.tVAbandon://放弃靓号
               // Abandon needs no selection; it sends only the ID type.
               requestAbandon(mNiceIdType);
                break;
        }
    }
}
