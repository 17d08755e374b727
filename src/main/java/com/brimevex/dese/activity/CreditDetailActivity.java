/*
 * Shows a user's credit score and list of credit items for the user id passed in the launching
 * intent, and sends item taps to the matching authentication screen or action. On each onStart the
 * list widget is asked for its first page, which calls the listener, which fetches the credit
 * title data. The response fills the list and creates or updates the score header. The fetched
 * bean is kept in a field and read later by the tap handlers, so taps rely on an earlier
 * successful fetch. Confirming a senior-user request posts it, then reloads the first page so the
 * list shows the new status.
 */
package com.brimevex.dese.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.auth.AnchorAuthTipsActivity;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.CreditDetailBean;
import com.brimevex.dese.callback.AndroidPermissionsCallBack;
import com.brimevex.dese.databinding.DeseActivityCreditDetailBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.fragment.ReleaseFragment;
import com.brimevex.dese.ui.login.activity.FillInfoActivity;
import com.brimevex.dese.ui.me.adapter.CreditDetailAdapterOld;
import com.brimevex.dese.ui.me.fragment.TranslateFragment;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.AppPermission;
import com.brimevex.dese.widget.CreditHeadView;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class CreditDetailActivity extends BaseActivity<DeseActivityCreditDetailBinding> {
    private CreditHeadView mCreditHeadView;
    private String mFormUserId;
    /**
     * Last detail response. It is null until the first fetch succeeds. The tap handlers read auth
     * status, deposit price and card count from it by list position.
     */
    private CreditDetailBean mCreditDetailBean;
    private CreditDetailAdapterOld mCreditDetailAdapter;
    /**
     * Item tags sent by the adapter's click callback, each selecting one branch in
     * OnItemViewClick. They can be switch case labels because they are final String fields
     * initialised with constants.
     */
    private final String TYPE_USER="seniorUserAuth";
    private final String TYPE_LIVE="anchorAuth";
    private final String TYPE_VIDEO="videoAuth";
    private final String TYPE_OPEN_LIVE="liveAuth";
    private final String TYPE_PHONE="phoneAuth";
    private final String TYPE_DATA="userInfoAuth";

    @Override
    protected DeseActivityCreditDetailBinding setViewBinding(ViewGroup viewGroup) {
        return DeseActivityCreditDetailBinding.inflate(getLayoutInflater(),viewGroup,true);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        // getExtras() is dereferenced directly, so the screen must be started with extras that
        // include "userId".
        mFormUserId = this.getIntent().getExtras().getString("userId");
        //适配器
        if (mCreditDetailAdapter == null) {
            mCreditDetailAdapter = new CreditDetailAdapterOld(this);
        }
        mCreditDetailAdapter.setFormUserID(mFormUserId);
        //控件设置
        mBinding.AbnerRecyclerView.setPullLoadEnable(false);
        mBinding.AbnerRecyclerView.setPullRefreshEnable(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.AbnerRecyclerView.setRecyclerViewLayoutManager(linearLayoutManager);
        // The widget calls this listener for each page request. The listener ignores page and
        // size.
        mBinding.AbnerRecyclerView.setRecyclerListener(mOnRecyclerViewListener);
        OnItemViewClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every onStart, so returning from any auth screen opened below triggers a
        // fresh fetch of the item statuses.
        if (mBinding.AbnerRecyclerView != null) {
            mBinding.AbnerRecyclerView.requestFristPage();
        }
    }

    /**
     * Description:获取详情数据
     */
    private void requestDetail() {
        Map<String, Object> params = new HashMap<>();
        params.put("visitUserId", mFormUserId);
        // The visited user id is the only parameter. On success the credit title list replaces the
        // adapter data and the current score goes to the header.
        getHttpData("/ely/deseCreditScore/queryCreditTitle", params, new ResultCallback<CreditDetailBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, CreditDetailBean bean) {
                mCreditDetailBean = bean;
                mBinding.AbnerRecyclerView.refreshListDatas(bean.getCreditTitle(), mCreditDetailAdapter);
                setHeadView(bean.getCurFraction());
            }
        });
    }

    private void OnItemViewClick() {
        if (mCreditDetailAdapter != null) {
            mCreditDetailAdapter.setOnClickItemView(new CreditDetailAdapterOld.OnClickItemView() {
                @Override
                public void onClick(int position, String tag) {
                    // A tag matching none of the six constants falls through the switch and
                    // nothing happens.
                    switch (tag){
                        //高级用户认证
                        case TYPE_USER:
                            toSeniorUserAuthentication(position);
                            break;
                        //直播认证
                        case TYPE_LIVE:
                            // The anchor auth screen gets a video-live flag and the deposit price
                            // from the cached bean, converted to a string.
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("IS_VIDEO_LIVE",true);
                            bundle.putString("DEPOSIT_PRICE", String.valueOf(mCreditDetailBean.getAnchorAuthMoney()));
                            IntentUtil.gotoActivity(context, AnchorAuthTipsActivity.class,bundle);
                            break;
                        //视频认证
                        case TYPE_VIDEO:
                            // Status 1 returns early, so the permission prompt and video screen
                            // open only for items with any other status.
                            if (mCreditDetailBean.getCreditTitle().get(position).getAuthStatus()==1){return;}
                            showPermissions();
                            break;
                        //开通直播
                        case TYPE_OPEN_LIVE:
                            toOpenLiveAuthentication();
                            break;
                        //电话号码认证
                        case TYPE_PHONE:
                            toPhoneAuthentication();
                            break;
                        //资料认证
                        case TYPE_DATA:
                            toFillInfoAuthentication();
                            break;
                    }
                }
            });
        }
    }

    @Override
    public String getTitleText() {
        return getString(R.string.credit_text5);
    }

    /**
     * Description:高级用户认证
     */
    private void toSeniorUserAuthentication(int position) {
        int authStatus = mCreditDetailBean.getCreditTitle().get(position).getAuthStatus();
        // With status 2 the user needs at least one senior-user card, and a count of zero or less
        // shows a toast instead of the dialog. Any other status skips the card check.
        if (authStatus == 2 && mCreditDetailBean.getSeniorUserCardCount() <= 0) {
            showToast(getString(R.string.credit_text15));
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        // Both dialog texts depend on the same status check. With status 2 and a card count of 3,
        // for example, the 3 is formatted into credit_text14 and credit_text13 follows. Other
        // statuses use credit_text26 and credit_text27.
        confirmDialog.setContentFirst(authStatus == 2 ? getString(R.string.credit_text14, mCreditDetailBean.getSeniorUserCardCount()) : getString(R.string.credit_text26));
        confirmDialog.setContentSecond(getString(authStatus == 2 ? R.string.credit_text13 : R.string.credit_text27));
        confirmDialog.setContentFirstGravity(Gravity.LEFT);
        confirmDialog.setContentSecondGravity(Gravity.LEFT);
        confirmDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured tap position is used to read the cached bean again, so the bean
                // must still hold the same list when the user confirms.
                requestSeniorUser(position);
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }


    /**
     * Description:开通直播认证
     */
    private void toOpenLiveAuthentication() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("common", true);
        BaseFragmentActivity.startCommonActivity(this, ReleaseFragment.class, false, bundle);
    }

    /**
     * Description:跳转到资料认证页面
     */
    private void toFillInfoAuthentication(){
        Bundle bundle = new Bundle();
        bundle.putInt("common", 275);
        bundle.putInt("event", 289);
        IntentUtil.gotoActivity(this, FillInfoActivity.class,bundle);
    }


    /**
     * Description:跳转到手机号码认证
     */
    private void toPhoneAuthentication(){
        BaseFragmentActivity.startCommonActivity(this, TranslateFragment.class, false, null);
    }

    /**
     * Description:跳转到视频认证页面
     */
    private void toVideoAuthentication() {
        IntentUtil.gotoActivity(this, VideoAuthenticationActivity.class);
    }

    /**
     * Description:Header信息
     */
    public void setHeadView(int score) {
        // The header is built and attached only on the first response. Later reloads from onStart
        // or after a request only update its score, so headers do not stack up.
        if (mCreditHeadView == null) {
            mCreditHeadView = new CreditHeadView(this);
            mCreditHeadView.setCreditScore(score);
            mCreditHeadView.setDescVisibility(mFormUserId);
            mBinding.AbnerRecyclerView.addRecyclerHeaderView(mCreditHeadView);
        } else {
            mCreditHeadView.setCreditScore(score);
        }
    }

    /**
     * Description:发送高级用户认证申请
     *
     * @param position 点击的位置
     */
    private void requestSeniorUser(int position) {
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        params.put("helpUserId", mFormUserId);
        // The flag sent is the reverse of the current state. Status 1 sends "no", and any other
        // value, such as 2, sends "yes".
        String authState=mCreditDetailBean.getCreditTitle().get(position).getAuthStatus() == 1 ? "no" : "yes";
        params.put("authState", authState);
        getHttpData("/ely/deseUserSeniorAuth/save", params, new ResultCallback<CreditDetailBean>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, CreditDetailBean bean) {
                dismissTips();
                showToast(getString(R.string.toast13));
                // Reloading the first page runs requestDetail again through the listener, which
                // refreshes the item statuses and the header score.
                mBinding.AbnerRecyclerView.requestFristPage();
            }
        });
    }

    /**
     * 列表数据回调
     */
    private final AbnerRecyclerView.OnRecyclerViewListener mOnRecyclerViewListener = new AbnerRecyclerView.OnRecyclerViewListener() {
        // Page, size and the loading flag are ignored. Every request fetches the full credit
        // detail.
        @Override
        public void onRequest(int page, int size, boolean showSmallLoading) {
            //请求接口
            requestDetail();
        }

        @Override
        public void onDataEmptyCallback(boolean isEmpty) {
            if (!isEmpty) {
                showErrorTips(getString(R.string.text83));
                return;
            }
        }
    };

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_activity_credit_detail;
    }

    /**
     * Description:申请权限
     */
    private void showPermissions() {
        // File and camera permissions are requested together. The video authentication screen
        // opens only on applySuccess, and otherwise a toast reports the failure.
        applyPermissions(true, new AndroidPermissionsCallBack() {
            @Override
            public void applySuccess() {
                toVideoAuthentication();
            }

            @Override
            public void applyFail() {
                showToast(getString(R.string.text111));
            }
        }, AppPermission.FILE, AppPermission.CAMERA);
    }
}
