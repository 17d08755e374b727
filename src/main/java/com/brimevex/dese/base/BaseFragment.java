/*
 * Builds every fragment's root as a vertical LinearLayout holding a hidden title bar above either
 * a view-binding root or an inflated layout id, then passes that layout to initProgressLayout and
 * initViews. Toasts, tips and navigation go through the host activity, mostly guarded by
 * CommonUtil.isDestroy, and the navigation methods start screens with string-keyed Bundle extras.
 * HTTP posts are wrapped so results are dropped once the fragment or its activity is going away.
 * Runtime permissions go through XXPermissions; a permanent denial parks the callback and denied
 * list in fields until onActivityResult with 1025 re-checks them, and onDestroy clears them.
 */
package com.brimevex.dese.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.activity.ProductDetailActivity;
import com.brimevex.dese.activity.VrPlayerActivity;
import com.brimevex.dese.activity.live.LiveAudienceQiNiuActivity;
import com.brimevex.dese.activity.replay.ReplayQiNiuActivity;
import com.brimevex.dese.callback.AndroidPermissionsCallBack;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment<V extends ViewBinding> extends SupportFragment {

    protected TitleView titleView;
    public V mBinding;

    /**
     * Default consumes nothing; BaseFragmentActivity asks the fragment first and falls back to its
     * own key handling when this returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        titleView = new TitleView(getActivity());
        titleView.setTitleText(getTitleText());
        titleView.setLeftDrawableId(R.drawable.arrow_left_51);
        // Back arrow pops this fragment manager's back stack when it has entries, otherwise
        // finishes the host activity if one is still attached.
        titleView.setLeftClickListener(view -> {
            if (getFragmentManager() != null && getFragmentManager().getBackStackEntryCount() > 0) {
                getFragmentManager().popBackStackImmediate();
            } else {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        // Hidden by default, so a fragment only shows a title bar if it changes this visibility
        // itself.
        titleView.setVisibility(View.GONE);

        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(titleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A non-null binding wins and fills the remaining space; getContentLayoutId is then
        // ignored, and only a null binding falls back to inflating the layout id straight into
        // linearLayout.
        mBinding = setViewBinding();
        if (mBinding != null) {
            linearLayout.addView(mBinding.getRoot(),  ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        } else {
            LayoutInflater.from(getActivity()).inflate(getContentLayoutId(), linearLayout, true);
        }
        // Both hooks receive the whole LinearLayout, so lookups see title and content; the
        // progress subclasses run first here and switch to the progress state before initViews
        // runs.
        initProgressLayout(linearLayout);
        initViews(linearLayout);
        return linearLayout;
    }
    /**
     * 获取标题文字
     *
     * @return
     */
    protected String getTitleText() {
        return "";
    }

    /**
     * No-op hook; the progress subclasses override it to find R.id.progressLayout and show
     * progress.
     */
    public void initProgressLayout(View view) {
    }

    /**
     * 返回fragment内容布局的id
     *
     * @return
     */
    protected abstract int getContentLayoutId();


    protected abstract void initViews(View view);

    /**
     * Returning null selects the getContentLayoutId path in onCreateView.
     */
    protected abstract V setViewBinding();


    /**
     * Requires the fragment to be attached, because getActivity() is null otherwise.
     */
    public Context getApplicationContext(){
        return getActivity().getApplicationContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unregister(this);
        if(mAndroidPermissionsCallBack!= null){
            mAndroidPermissionsCallBack = null;
        }
        // Dropping the list means a later result with request code 1025 skips the permission
        // re-check entirely.
        if(mTempPermissionsList!= null){
            mTempPermissionsList.clear();
            mTempPermissionsList = null;
        }
    }

    public void onViewClick(View v) {

    }

    protected final void showToast(int strRes) {
        showToast(getString(strRes));
    }

    public final void showToast(String msg) {
        if (CommonUtil.isDestroy(_mActivity)) return;
        ToastUtil.show(_mActivity, msg);
    }

    public final void showLoadingTips() {
        showLoadingTips(getString(R.string.loading));
    }

    public final void showLoadingTips(String tips) {
        if (CommonUtil.isDestroy(_mActivity)) return;
        // Tips only reach a BaseActivity host; under any other activity type these calls do
        // nothing.
        if (_mActivity instanceof BaseActivity) {
            ((BaseActivity) _mActivity).showLoadingTips(tips);
        }
    }

    public final void showInfoTips(String tips) {
        if (CommonUtil.isDestroy(_mActivity)) return;
        if (_mActivity instanceof BaseActivity) {
            ((BaseActivity) _mActivity).showInfoTips(tips);
        }
    }

    public final void showErrorTips(String tips) {
        if (CommonUtil.isDestroy(_mActivity)) return;
        if (_mActivity instanceof BaseActivity) {
            ((BaseActivity) _mActivity).showErrorTips(tips);
        }
    }

    public final void dismissTips() {
        if (CommonUtil.isDestroy(_mActivity)) return;
        if (_mActivity instanceof BaseActivity) {
            ((BaseActivity) _mActivity).dismissTips();
        }
    }

    protected void jumpToMainActivity() {
        if (CommonUtil.isDestroy(_mActivity)) return;
        if (_mActivity instanceof BaseActivity) {
            ((BaseActivity) _mActivity).jumpToMainActivity();
        }
    }


    /**
     * The custom flag travels as IS_VIDEO_LIVE next to the room code under ROOM_ID.
     */
    public void jumpToLiveRoom(String roomCode,boolean custom) {
        if (CommonUtil.isDestroy(_mActivity)) return;
        Bundle bundle = new Bundle();
        bundle.putString("ROOM_ID", roomCode);
        bundle.putBoolean("IS_VIDEO_LIVE",custom) ;
        Intent intent = new Intent(_mActivity, LiveAudienceQiNiuActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * Unlike jumpToLiveRoom, this and the following navigation helpers do not check whether the
     * activity is destroyed.
     */
    protected void jumpToReplay(String replayCode) {

        Bundle b = new Bundle();
        b.putString("ROOM_ID", replayCode);
        IntentUtil.gotoActivity(_mActivity, ReplayQiNiuActivity.class,b);
    }


    /**
     * Starts from the given activity rather than _mActivity, so it can be called with another
     * host.
     */
    protected void toPlayVr(Activity activity, String streamCode) {

        Bundle b = new Bundle();
        b.putString("ROOM_ID", streamCode);
        IntentUtil.gotoActivity(activity, VrPlayerActivity.class,b);
    }

    protected void toPlayVr(Activity activity, String streamCode,String productLink) {

        Bundle b = new Bundle();
        b.putString("ROOM_ID", streamCode);
        b.putString("DISCOUNT_CODE", productLink);
        IntentUtil.gotoActivity(activity, VrPlayerActivity.class,b);

    }

    protected void jumpToPerson(String userCode){

        Bundle b = new Bundle();
        b.putString("TARGET_USER_ID", userCode);
        IntentUtil.gotoActivity(_mActivity, PersonalActivity.class, b);

    }

    /**
     * index is passed as IMAGE_INDEX, alongside the product code under PRODUCT_ID.
     */
    protected void jumpToWatchProduct(String productCode, int index){

        Bundle bundle = new Bundle();
        bundle.putInt("IMAGE_INDEX", index);
        bundle.putString("PRODUCT_ID", productCode);
        IntentUtil.gotoActivity(_mActivity, ProductDetailActivity.class, bundle);

    }

    /**
     * @param url
     * @param params
     * @param resultCallback
     */
    protected final <T> void getHttpData(String url, Map<String, Object> params,
                                         ResultCallback<T> resultCallback) {
        // Same request with a null tag.
        getHttpData(url, params, null, resultCallback);
    }

    /**
     * 有tag标识
     *
     * @param url
     * @param params
     * @param tag
     * @param resultCallback
     * @param <T>
     */
    protected final <T> void getHttpData(String url, Map<String, Object> params, String tag, ResultCallback<T> resultCallback) {
        // When the fragment has no activity, neither callback is ever called.
        if (_mActivity == null) return;
        HttpUtil.getInstance()
                .post(_mActivity, url, params, tag, new ResultCallback<T>(resultCallback.getType()) {
                    @Override
                    public void onError(String code, String msg) {
                        // A fragment being removed or detached, or an activity finishing or
                        // destroyed, silently swallows the error so callers never touch dead
                        // views.
                        if (isRemoving() || !isAdded() ||
                                _mActivity == null || _mActivity.isFinishing() ||
                                _mActivity.isDestroyed()) {
                            return;
                        }
                        resultCallback.onError(code, msg);
                    }

                    @Override
                    public void onResponse(String code, String msg, T t) {
                        if (isRemoving() || !isAdded() ||
                                _mActivity == null || _mActivity.isFinishing() ||
                                _mActivity.isDestroyed()) {
                            return;
                        }
                        resultCallback.onResponse(code, msg, t);


                    }
                });
    }

    //判断权限集合
    public void applyPermissions(final boolean isShowPermissionSet, final AndroidPermissionsCallBack androidPermissionsCallBack, final String[]... permissions) {
        // Before Android M, permissions are granted at install time, so success is reported at
        // once without a request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            androidPermissionsCallBack.applySuccess();
            return;
        }

        XXPermissions
                .setCheckMode(false);
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions1, boolean allGranted) {
                        // A partial grant only shows a toast; neither applySuccess nor applyFail
                        // is called.
                        if (allGranted) {
                            androidPermissionsCallBack.applySuccess();
                        } else {
                            showToast(R.string.premission_fail_hint);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions1, boolean never) {
                        // never marks a permanent denial: with isShowPermissionSet the request is
                        // parked and a dialog offers the settings page, otherwise only a toast
                        // appears and the callback is not called. A plain denial reports
                        // applyFail.
                        if (never) {
                            if (isShowPermissionSet) {
                                mAndroidPermissionsCallBack = androidPermissionsCallBack;
                                if (mTempPermissionsList == null) {
                                    mTempPermissionsList = new ArrayList<>();
                                }
                                // Clearing first keeps only the permissions denied in this latest
                                // request, replacing any earlier parked list.
                                mTempPermissionsList.clear();
                                mTempPermissionsList.addAll(permissions1);
                                showPermissionsHintDialog(mTempPermissionsList);
                            } else {
                                showToast(R.string.text1028);
                            }
                        } else {
                            androidPermissionsCallBack.applyFail();
                        }
                    }
                });


    }

    /**
     * Set only by the permanent-denial path, read in onActivityResult and released in onDestroy; a
     * later request overwrites both.
     */
    private AndroidPermissionsCallBack mAndroidPermissionsCallBack;
    private List<String> mTempPermissionsList;


    private void showPermissionsHintDialog(final List<String> permissions) {
        ConfirmDialog dialog = new ConfirmDialog(this.getActivity());
        dialog.setContentFirst(this.getString(R.string.retrieve_pwd_bind_hint_title));
        dialog.setContentSecond(this.getString(R.string.text1028));
        dialog.setConfirmText(this.getString(R.string.text358));
        dialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the settings page for the denied permissions; the outcome is checked in
                // onActivityResult.
                XXPermissions.startPermissionActivity(getActivity(),permissions);
            }
        });
        dialog.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1025: request code of the system permission settings page
        if (requestCode == 1025) {
            if (mTempPermissionsList != null) {
                // Success only if every parked permission is now granted, e.g. two parked and one
                // still off gives applyFail. The list is kept afterwards, so another 1025 result
                // re-checks the same permissions.
                if (XXPermissions.isGranted(this.getActivity(), mTempPermissionsList.toArray(new String[mTempPermissionsList.size()]))) {
                    mAndroidPermissionsCallBack.applySuccess();
                } else {
                    mAndroidPermissionsCallBack.applyFail();
                }
            }
        }
    }

    protected void captureScreen(BaseActivity.CaptureCallback callback) {

        if (_mActivity instanceof BaseActivity) {
            // A destroyed host skips the capture, and the callback is not called.
            if (CommonUtil.isDestroy(_mActivity)) return;
            ((BaseActivity) _mActivity).captureScreen(callback);
        }
    }

}
