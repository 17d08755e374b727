/*
 * Creates a fan group. On start it fetches a creation config, loads its rule image and parses the
 * monthly and permanent base fees. Those fees become the edit-text hints and the minimums that
 * sub() enforces. btnCreate calls sub(), which checks the name and both fees before posting them.
 * A successful create closes the activity.
 */
package com.brimevex.dese.ui.me.fragment;

import android.text.TextUtils;
import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.DeseFragmentMeCreateGroupBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.fansgroup.FansGroupCreateConfig;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 *  创建粉丝群---CreateGroupFragment
 * R.id.btnCreate--创建群
 * R.id.edGroupNickName昵称
 * R.id.edGroupMonth月费金额
 * R.id.edGroupAlways永久费金额
 */
public class CreateGroupFragment extends BaseFragment<DeseFragmentMeCreateGroupBinding> {

    /**
     * Both minimums stay 0 until the config arrives, so any fee of 0 or more passes the check
     * before then.
     */
    private int mMonthMoney = 0;
    private int mAlwaysMoney = 0;

    @Override
    protected DeseFragmentMeCreateGroupBinding setViewBinding() {
        return DeseFragmentMeCreateGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text690);
    }

    @Override
    protected void initViews(View view) {
        titleView.setVisibility(View.VISIBLE);
        getData();
    }

    private void getData() {
        // The loading tip is dismissed in both callbacks.
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        getHttpData("/ely/fansGroup/createGroupPrepare", map, new ResultCallback<FansGroupCreateConfig>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, FansGroupCreateConfig data) {
                dismissTips();
                initUI(data);
            }
        });
    }

    /**
     * Runs only from the success callback. The base fees come back as strings, and Integer.valueOf
     * parses them for the hints and minimum checks.
     */
    private void initUI(FansGroupCreateConfig data) {
        ImageLoaderUtils.getInstance().load(getActivity(), data.getFansGroupProfitRuleImage(), mBinding.imgBg);
        mMonthMoney = Integer.valueOf(data.getJoinMonthlyFeeBase());
        mAlwaysMoney = Integer.valueOf(data.getJoinForeverFeeBase());
        mBinding.edGroupMonth.setHint(getString(R.string.with_int_text116, mMonthMoney));
        mBinding.edGroupAlways.setHint(getString(R.string.with_int_text117, mAlwaysMoney));
    }

    private void sub() {
        // The checks run in this order: name, monthly fee and permanent fee must be non-empty
        // first. Only then are the fees parsed and compared with the minimums. The first failing
        // check shows its toast and stops.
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
        // Example: if the monthly base is 30, an entry of "25" shows the minimum toast with 30,
        // while "30" passes.
        if (Integer.valueOf(month) < mMonthMoney) {
            showToast(getString(R.string.with_int_text73, mMonthMoney));
            return;
        }
        if (Integer.valueOf(all) < mAlwaysMoney) {
            showToast(getString(R.string.with_int_text76, mAlwaysMoney));
            return;
        }
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        // The abbreviation and description are always sent as empty strings. The fees are sent as
        // the entered text, not as parsed numbers.
        map.put("name_abbr", "");
        map.put("name", nickName);
        map.put("descs", "");
        map.put("joinMonthlyFee", month);
        map.put("joinForeverFee", all);
        getHttpData("/ely/fansGroup/createGroup", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                // The screen closes on success without showing any message.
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
        return R.layout.dese_fragment_me_create_group;
    }
}
