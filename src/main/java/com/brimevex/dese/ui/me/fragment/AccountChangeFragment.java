/*
 * Screen for switching between saved accounts or removing them. initViews adds a title button that
 * toggles edit mode, and initUI fills the list from ZhAccount's saved user list. In normal mode,
 * tapping a row logs out through the host activity; if the row is a different user, verifyUser
 * logs in again with that account's token, and on success changeExit clears the session, logs out
 * of IM and opens the login screen with the returned data. In edit mode, the delete action removes
 * any account except the current one and saves the list. mLastPostion keeps the previous selection
 * so it can be restored when the user cancels.
 */
package com.brimevex.dese.ui.me.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralravan.refreshlibrary.DividerItemDecoration;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.DeseFragmentSettingAccountChangeBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.event.EventLogout;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.brimevex.dese.ui.me.adapter.AccountChangeAdapter;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.SystemUtil;
import com.brimevex.http.bean.LoginInfoBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class AccountChangeFragment extends BaseFragment<DeseFragmentSettingAccountChangeBinding> {
    /**
     * True while the list is in delete mode; row taps do nothing while it is set.
     */
    private boolean isEditing;

    private AccountChangeAdapter mAccountChangeAdapter;

    /**
     * The highlighted position before the latest switch attempt. It is restored when the re-login
     * dialog is cancelled, and it is shifted down when an earlier row is deleted.
     */
    private int mLastPostion = 0;

    @Override
    public String getTitleText() {
        return getString(R.string.account_change);
    }

    @Override
    protected DeseFragmentSettingAccountChangeBinding setViewBinding() {
        return DeseFragmentSettingAccountChangeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_setting_account_change;
    }

    @Override
    protected void initViews(View view) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setRightText(getString(R.string.text151));
        titleView.setRightClickListener(v -> setEditState());

        initUI();
    }

    @SuppressLint("WrongConstant")
    public void initUI() {
        // The adapter is created only once and kept across calls.
        if (mAccountChangeAdapter == null) {
            mAccountChangeAdapter = new AccountChangeAdapter();
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerviewv.addItemDecoration(new DividerItemDecoration(_mActivity, LinearLayoutManager.VERTICAL, R.drawable.list_divider));
        mBinding.recyclerviewv.setHasFixedSize(true);
        mBinding.recyclerviewv.setLayoutManager(linearLayoutManager);

        // A visitor session highlights no row (-1); any other session highlights the remembered
        // position.
        mAccountChangeAdapter.setPickPosition(ZhAccount.getInstance().getLoginUserBean().isVisitor() ? -1 : mLastPostion);
        mAccountChangeAdapter.setEdit(false);
        mAccountChangeAdapter.setListData(ZhAccount.getInstance().getUserList(_mActivity));

        mBinding.recyclerviewv.setAdapter(mAccountChangeAdapter);

        mAccountChangeAdapter.setItemClickListener(new AccountChangeAdapter.ItemViewClick() {
            @Override
            public void onItemViewClick(View v, int postion) {
                // A tap switches accounts only in normal mode, and only when the host is a
                // BaseActivity that can run logOut.
                if (!isEditing) {
                    if (getActivity() instanceof BaseActivity)
                        ((BaseActivity) getActivity()).logOut(new ResultCallback<String>() {
                            @Override
                            public void onError(String errorCode, String msg) {

                            }

                            @Override
                            public void onResponse(String errorCode, String msg, String data) {
                                // The old highlight is saved before moving it, so the cancel path
                                // in showLoginHintDialog can put it back.
                                mLastPostion = mAccountChangeAdapter.getPickPosition();
                                mAccountChangeAdapter.setPickPosition(postion);
                                mAccountChangeAdapter.notifyDataSetChanged();

                                // If the tapped account is already the signed-in user, only the
                                // highlight changes and no login request is made.
                                if (mAccountChangeAdapter != null && mAccountChangeAdapter.getListData() != null &&
                                        !TextUtils.equals(ZhAccount.getInstance().getUserId(), ((LoginInfoBean) mAccountChangeAdapter.getListData().get(postion)).getUser().getUserId())) {
                                    verifyUser((LoginInfoBean) mAccountChangeAdapter.getListData().get(postion));
                                }
                            }
                        });
                }
            }

            @Override
            public void onDelViewClick(View v, int position) {
                // The signed-in account cannot be deleted; its delete tap is ignored and edit mode
                // stays on.
                if (!ZhAccount.getInstance().getUserId().equals(((LoginInfoBean) mAccountChangeAdapter.getListData().get(position)).getUser().getUserId())) {
                    mAccountChangeAdapter.getListData().remove(position);
                    // Rows after the removed one move up by one, so stored positions past it are
                    // reduced. For example, pick 3 and a deleted row 1 give pick 2. Deleting the
                    // picked row itself leaves its index unchanged.
                    if (position < mAccountChangeAdapter.getPickPosition()) {
                        mAccountChangeAdapter.setPickPosition(mAccountChangeAdapter.getPickPosition() - 1);
                    }
                    if (position < mLastPostion) {
                        mLastPostion--;
                    }
                    // The shortened list is saved before edit mode is turned off.
                    ZhAccount.getInstance().savaUserList(_mActivity, mAccountChangeAdapter.getListData());
                    setEditState();
                }
            }
        });
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.rlAccountChange:
                // This exit passes no account, so the login screen opens without a preset user.
                changeExit(false, null);
                break;
        }
    }

    /**
     * 设置编辑状态
     */
    private void setEditState() {
        // Flips the mode. The title button reads "complete" while editing and text151 otherwise.
        if (isEditing) {
            isEditing = false;
            mAccountChangeAdapter.setEdit(false);
            mAccountChangeAdapter.notifyDataSetChanged();
        } else {
            isEditing = true;
            mAccountChangeAdapter.setEdit(true);
            mAccountChangeAdapter.notifyDataSetChanged();
        }
        titleView.setRightText(getString(isEditing ? R.string.complete : R.string.text151));
    }

    /**
     * Order: local logout, then IM logout, then the login screen, then EventLogout. When isSwitch
     * is true, bean goes under "Bundle" with the "common" flag set.
     */
    private void changeExit(boolean isSwitch, LoginInfoBean bean) {
        ZhAccount.getInstance().logout(_mActivity);
        //登出IM
        NIMClient.getService(AuthService.class).logout();
        if (isSwitch) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("common", true);

            bundle.putParcelable("Bundle", bean);
            Intent intent = new Intent(_mActivity, TLLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtras(bundle);
            _mActivity.startActivity(intent);
        } else {
            Intent intent = new Intent(_mActivity, TLLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            _mActivity.startActivity(intent);
        }
        EventBusUtil.getInstance().post(new EventLogout());
    }

    /**
     * Logs in again with the saved token using loginType "4", the device id, package and brand.
     * The loading tip stays up until one of the callbacks dismisses it.
     */
    private void verifyUser(LoginInfoBean bean) {
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        map.put("token", bean.getToken());
        map.put("userId", bean.getUser().getUserId());
        map.put("loginType", "4");
        map.put("deviceId", SystemUtil.getUniqueID(_mActivity));
        map.put("pkg", "com.zhkate.fzzuxb");
        map.put("brand", Build.BRAND);
        getHttpData("/ely/deseUser/login", map, new ResultCallback<LoginInfoBean>() {
            @Override
            public void onError(String errorCode, String msg) {
                dismissTips();
                // Error 101041 opens a dialog offering re-login. Any other error only shows a
                // toast, and the highlight stays on the tapped row.
                if ("101041".equals(errorCode)) {
                    showLoginHintDialog(msg);
                } else {
                    showToast(msg);
                }
            }

            @Override
            public void onResponse(String errorCode, String msg, LoginInfoBean data) {
                dismissTips();
                // The login data returned by the server, not the saved bean, is handed to the
                // login screen.
                changeExit(true, data);
            }
        });
    }

    /**
     * Confirm leaves for the login screen with no account. Cancel moves the highlight back to
     * mLastPostion.
     */
    private void showLoginHintDialog(String msg) {
        ConfirmDialog mLoginHintDialog = new ConfirmDialog(_mActivity);
        mLoginHintDialog.setContentFirst(getString(R.string.text192));
        mLoginHintDialog.setContentSecond(msg);
        mLoginHintDialog.setConfirmText(getString(R.string.re_login));
        mLoginHintDialog.setConfirmListener(view -> {
            changeExit(false, null);
        });
        mLoginHintDialog.setCancelListener(view -> {
            mAccountChangeAdapter.setPickPosition(mLastPostion);
            mAccountChangeAdapter.notifyDataSetChanged();
        });
        mLoginHintDialog.show();
    }
}
