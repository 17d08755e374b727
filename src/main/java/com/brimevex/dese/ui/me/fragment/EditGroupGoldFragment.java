/*
 * Edits an existing fan group. The group is passed in the arguments under "common"; its id is kept
 * in mTid and its name and fees prefill the fields. The same creation config as group creation is
 * fetched to set the fee hints and minimums. btnCreate runs sub(), which validates the fields like
 * creation does and then posts the changes to the update endpoint. A successful update closes the
 * activity.
 */
package com.brimevex.dese.ui.me.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.DeseFragmentMeEditGroupBinding;
import com.brimevex.http.bean.fansgroup.FansGroupBean;
import com.brimevex.http.bean.fansgroup.FansGroupCreateConfig;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * EditGroupGoldFragment----编辑粉丝金币
 * R.id.btnCreate--编辑群
 * R.id.edGroupNickName昵称
 * R.id.edGroupMonth月费金额
 * R.id.edGroupAlways永久费金额
 */
public class EditGroupGoldFragment extends BaseFragment<DeseFragmentMeEditGroupBinding> {

    private int mMonthMoney = 0;
    private int mAlwaysMoney = 0;
    /**
     * Set only when a group was passed in. Otherwise it stays null and is sent that way as tid.
     */
    private String mTid;

    @Override
    protected DeseFragmentMeEditGroupBinding setViewBinding() {
        return DeseFragmentMeEditGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text691);
    }

    @Override
    protected void initViews(View view) {
        titleView.setVisibility(View.VISIBLE);
        Bundle bundle = getArguments();
        // Without a bean the fields start empty, but the config is still fetched.
        FansGroupBean fansGroupBean = bundle.getParcelable("common");
        if (null != fansGroupBean) {
            mTid = fansGroupBean.getId();
            mBinding.edGroupNickName.setText(fansGroupBean.getName());
            // Concatenating with "" turns the numeric prices into text for the fields.
            mBinding.edGroupMonth.setText("" + fansGroupBean.getJoinPriceMonth());
            mBinding.edGroupAlways.setText("" + fansGroupBean.getJoinPriceForever());
        }
        getData();
    }

    private void getData() {
        Map<String, Object> map = new HashMap<>();
        getHttpData("/ely/fansGroup/createGroupPrepare", map, new ResultCallback<FansGroupCreateConfig>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, FansGroupCreateConfig data) {
                // Until this response arrives, both minimums are 0. The config request shows no
                // loading tip, so an early tap on btnCreate validates against 0.
                mMonthMoney = Integer.valueOf(data.getJoinMonthlyFeeBase());
                mAlwaysMoney = Integer.valueOf(data.getJoinForeverFeeBase());
                mBinding.edGroupMonth.setHint(getString(R.string.with_int_text116, mMonthMoney));
                mBinding.edGroupAlways.setHint(getString(R.string.with_int_text117, mAlwaysMoney));
            }
        });
    }

    private void sub() {
        // As in group creation, the empty checks come before parsing. Each failed check shows a
        // toast and returns early.
        String nickName = mBinding.edGroupNickName.getText().toString();
        if (TextUtils.isEmpty(nickName)) {
            showToast(getString(R.string.toast92));
            return;
        }
        String month = mBinding.edGroupMonth.getText().toString();
        if (TextUtils.isEmpty(month)) {
            showToast(getString(R.string.toast87));
            return;
        }
        String all = mBinding.edGroupAlways.getText().toString();
        if (TextUtils.isEmpty(all)) {
            showToast(getString(R.string.toast88));
            return;
        }

        if (Integer.valueOf(month) < mMonthMoney) {
            showToast(getString(R.string.with_int_text73, mMonthMoney));
            return;
        }
        // Example: if the permanent base is 200, an entry of "150" shows the minimum toast with
        // 200.
        if (Integer.valueOf(all) < mAlwaysMoney) {
            showToast(getString(R.string.with_int_text76, mAlwaysMoney));
            return;
        }

        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        // tid identifies which group is updated. The abbreviation and description are always sent
        // empty.
        map.put("tid", mTid);
        map.put("name", nickName);
        map.put("name_abbr", "");
        map.put("descs", "");
        // The earlier returns guarantee month and all are non-empty at this point, so both fees
        // are always included.
        if (!TextUtils.isEmpty(month)) {
            map.put("joinMonthlyFee", month);
        }
        if (!TextUtils.isEmpty(all)) {
            map.put("joinForeverFee", all);
        }
        getHttpData("/ely/fansGroup/updateGroup", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                dismissTips();
                _mActivity.finish();
            }
        });
    }


    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.btnCreate:
                sub();
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_me_edit_group;
    }
}
