package com.brimevex.dese.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.activity.ProductDetailActivity;
import com.brimevex.dese.activity.VrPlayerActivity;
import com.brimevex.dese.activity.live.LiveAudienceQiNiuActivity;
import com.brimevex.dese.activity.replay.ReplayQiNiuActivity;
import com.brimevex.dese.bean.CustomerServiceUrlBean;
import com.brimevex.dese.callback.AndroidPermissionsCallBack;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.ui.MainActivity;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.FileUtil;
import com.brimevex.dese.utils.ImageUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.framework.util.SystemUtil;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for the app's screens. The content sits under a title bar (hidden until a subclass shows
 * it) in a vertical LinearLayout; setViewBinding inflates into that layout, and only when it
 * returns null is getContentLayoutId inflated instead. HTTP callbacks are dropped once the screen
 * is finishing or destroyed.
 */
public abstract class BaseActivity<V extends ViewBinding> extends CommonBaseActivity {

    protected Activity context;
    protected TitleView titleView;
    public V mBinding;
    private IOSTipsDialog tipsDialog;
    private final Handler tipsHandler = new Handler(Looper.getMainLooper());
    private AndroidPermissionsCallBack mAndroidPermissionsCallBack;
    private List<String> mTempPermissionsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        titleView = new TitleView(this);
        titleView.setTitleText(getTitleText());
        titleView.setLeftDrawableId(R.drawable.arrow_left_51);
        titleView.setLeftClickListener(view -> finish());
        titleView.setVisibility(View.GONE);

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(titleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Subclasses inflate their binding into the layout passed here; a root left detached is
        // added below the title bar.
        mBinding = setViewBinding(linearLayout);
        if (mBinding == null) {
            LayoutInflater.from(this).inflate(getContentLayoutId(), linearLayout, true);
        } else if (mBinding.getRoot().getParent() == null) {
            linearLayout.addView(mBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setContentView(linearLayout);
        initProgressLayout();
        initViews();
    }

    /**
     * 获取标题文字
     */
    protected String getTitleText() {
        return "";
    }

    public void initProgressLayout() {
    }

    protected abstract int getContentLayoutId();

    protected abstract void initViews();

    protected abstract V setViewBinding(ViewGroup parent);

    @Override
    protected void onDestroy() {
        tipsHandler.removeCallbacksAndMessages(null);
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
        mAndroidPermissionsCallBack = null;
        mTempPermissionsList = null;
        super.onDestroy();
    }

    public void showToast(int strRes) {
        showToast(getString(strRes));
    }

    public void showToast(String msg) {
        if (CommonUtil.isDestroy(this)) return;
        ToastUtil.show(this, msg);
    }

    public void showLoadingTips() {
        showLoadingTips(getString(R.string.loading));
    }

    public void showLoadingTips(String tips) {
        showTips(tips, 0, 0);
    }

    public void showInfoTips(String tips) {
        showInfoTips(tips, 1500);
    }

    /**
     * The info tip closes itself after duration milliseconds.
     */
    public void showInfoTips(String tips, int duration) {
        showTips(tips, 1, duration);
    }

    public void showErrorTips(String tips) {
        showTips(tips, 3, 1500);
    }

    public void dismissTips() {
        tipsHandler.removeCallbacksAndMessages(null);
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
    }

    /**
     * One IOSTipsDialog is reused; iconType follows IOSTipsDialog (0 loading, 1 info, 3 error). A
     * positive autoDismiss closes it after that many milliseconds.
     */
    private void showTips(String tips, int iconType, long autoDismiss) {
        if (CommonUtil.isDestroy(this)) return;
        if (tipsDialog == null) {
            tipsDialog = new IOSTipsDialog(this);
        }
        // Dismissing first stops the loading spin before another icon is shown.
        dismissTips();
        tipsDialog.setTipsText(tips);
        tipsDialog.setIconType(iconType);
        tipsDialog.show();
        if (autoDismiss > 0) {
            tipsHandler.postDelayed(this::dismissTips, autoDismiss);
        }
    }

    protected <T> void getHttpData(String url, Map<String, ?> params, ResultCallback<T> resultCallback) {
        getHttpData(url, params, null, resultCallback);
    }

    /**
     * 有tag标识; tag is the cutKey of HttpUtil.post. Some callers build Map<String, String>; the
     * cast is safe because HttpUtil only adds String values (token, userId, temptime, sign).
     */
    @SuppressWarnings("unchecked")
    protected <T> void getHttpData(String url, Map<String, ?> params, String tag, ResultCallback<T> resultCallback) {
        HttpUtil.getInstance().post(this, url, (Map<String, Object>) params, tag, new ResultCallback<T>(resultCallback.getType()) {
            @Override
            public void onError(String code, String msg) {
                if (isFinishing() || isDestroyed()) return;
                resultCallback.onError(code, msg);
            }

            @Override
            public void onResponse(String code, String msg, T t) {
                if (isFinishing() || isDestroyed()) return;
                resultCallback.onResponse(code, msg, t);
            }
        });
    }

    /**
     * 退出登录 on the server; the caller clears the local account in its callback.
     */
    public void logOut(ResultCallback<String> resultCallback) {
        getHttpData("/ely/deseUser/logout", new HashMap<>(), resultCallback);
    }

    /**
     * 数据统计, through /ely/tfDataStat/add like the other statistics calls. Results are ignored.
     */
    protected void subStats(String dataId, String dataType, String statCode, long amount) {
        Map<String, Object> params = new HashMap<>();
        params.put("dataId", dataId);
        params.put("dataType", dataType);
        params.put("statCode", statCode);
        params.put("amount", amount);
        postIgnoringResult("/ely/tfDataStat/add", params);
    }

    /**
     * 上传失败统计: statCode names the upload kind, counted once for the current user.
     */
    protected void uploadFailStats(String statCode) {
        subStats(ZhAccount.getInstance().getUserId(), "uploadFail", statCode, 1);
    }

    /**
     * 日志上传开关: the server config value named key, read as a boolean.
     */
    protected void getLogCatOnOff(String key, ResultCallback<Boolean> resultCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("configKeys", key);
        getHttpData("/ely/sysConfig/getConfigs", params, key, resultCallback);
    }

    /**
     * 上传播放错误日志. Results are ignored.
     */
    protected void upLoadLogCat(String logType, String content) {
        Map<String, Object> params = new HashMap<>();
        params.put("logType", logType);
        params.put("content", content);
        params.put("sysType", "android");
        postIgnoringResult("/ely/deseUserAppLog/save", params);
    }

    private void postIgnoringResult(String url, Map<String, Object> params) {
        getHttpData(url, params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
            }

            @Override
            public void onResponse(String code, String msg, String data) {
            }
        });
    }

    /**
     * 图片验证码: loads the captcha image for this device into imageView and returns the macid to
     * send with the typed code. The macid is the device id, so it matches the one
     * SendMsgCodeActivity sends.
     */
    public String getVerifyCode(ImageView imageView) {
        String macId = SystemUtil.getUniqueID(this);
        String path = "/ely/captcha/image".replace("/ely", SPUtil.getString(this, "url_ver", "/ely"));
        String url = HttpUtil.getInstance().getUrlHead(this) + path + "?macid=" + macId + "&t=" + System.currentTimeMillis();
        ImageLoaderUtils.getInstance().loadImgCode(this, url, imageView);
        return macId;
    }

    /**
     * 联系客服: asks the server for the customer service link and opens it.
     */
    public void jumpToCustomer() {
        showLoadingTips();
        getHttpData("/ely/index/kf", new HashMap<>(), new ResultCallback<CustomerServiceUrlBean>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, CustomerServiceUrlBean bean) {
                dismissTips();
                if (bean != null) {
                    CommonUtil.toCustomer(BaseActivity.this, bean.getCustomerServiceUrl(), bean.getClientId());
                }
            }
        });
    }

    /**
     * Opens the main screen, reusing one already in the stack, and closes this one.
     */
    public void jumpToMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    public void jumpToLiveRoom(String roomCode, boolean custom) {
        Bundle bundle = new Bundle();
        bundle.putString("ROOM_ID", roomCode);
        bundle.putBoolean("IS_VIDEO_LIVE", custom);
        IntentUtil.gotoActivity(this, LiveAudienceQiNiuActivity.class, bundle);
    }

    protected void jumpToReplay(String replayCode) {
        Bundle b = new Bundle();
        b.putString("ROOM_ID", replayCode);
        IntentUtil.gotoActivity(this, ReplayQiNiuActivity.class, b);
    }

    protected void toVrPlay(String roomId) {
        Bundle b = new Bundle();
        b.putString("ROOM_ID", roomId);
        IntentUtil.gotoActivity(this, VrPlayerActivity.class, b);
    }

    protected void jumpToPerson(String userCode) {
        Bundle b = new Bundle();
        b.putString("TARGET_USER_ID", userCode);
        IntentUtil.gotoActivity(this, PersonalActivity.class, b);
    }

    protected void jumpToWatchProduct(String productCode, int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("IMAGE_INDEX", index);
        bundle.putString("PRODUCT_ID", productCode);
        IntentUtil.gotoActivity(this, ProductDetailActivity.class, bundle);
    }

    /**
     * 截屏: draws the window on the next frame (so a just-cleared FLAG_SECURE is gone), saves it
     * as a PNG in the screenshot cache and hands the path to the callback.
     */
    public void captureScreen(CaptureCallback callback) {
        View decorView = getWindow().getDecorView();
        decorView.post(() -> {
            if (CommonUtil.isDestroy(this) || decorView.getWidth() == 0 || decorView.getHeight() == 0) return;
            Bitmap bitmap = ImageUtil.screenshots(decorView);
            File file = new File(FileUtil.getCachePath(this, "/screenshot/"), System.currentTimeMillis() + ".png");
            if (ImageUtil.saveBitmap(bitmap, file)) {
                callback.onCapture(file.getAbsolutePath());
            }
        });
    }

    public interface CaptureCallback {
        void onCapture(String path);
    }

    //判断权限集合
    public void applyPermissions(final boolean isShowPermissionSet, final AndroidPermissionsCallBack androidPermissionsCallBack, final String[]... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            androidPermissionsCallBack.applySuccess();
            return;
        }
        XXPermissions.setCheckMode(false);
        XXPermissions.with(this)
                .permission(permissions)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean allGranted) {
                        if (allGranted) {
                            androidPermissionsCallBack.applySuccess();
                        } else {
                            showToast(R.string.premission_fail_hint);
                        }
                    }

                    @Override
                    public void onDenied(List<String> denied, boolean never) {
                        if (!never) {
                            androidPermissionsCallBack.applyFail();
                        } else if (isShowPermissionSet) {
                            // Kept for onActivityResult, which re-checks after the settings page.
                            mAndroidPermissionsCallBack = androidPermissionsCallBack;
                            mTempPermissionsList = new ArrayList<>(denied);
                            showPermissionsHintDialog(mTempPermissionsList);
                        } else {
                            showToast(R.string.text1028);
                        }
                    }
                });
    }

    private void showPermissionsHintDialog(final List<String> permissions) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContentFirst(getString(R.string.retrieve_pwd_bind_hint_title));
        dialog.setContentSecond(getString(R.string.text1028));
        dialog.setConfirmText(getString(R.string.text358));
        dialog.setConfirmListener(view -> XXPermissions.startPermissionActivity(this, permissions));
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1025: request code of the system permission settings page
        if (requestCode == 1025 && mTempPermissionsList != null && mAndroidPermissionsCallBack != null) {
            if (XXPermissions.isGranted(this, mTempPermissionsList.toArray(new String[0]))) {
                mAndroidPermissionsCallBack.applySuccess();
            } else {
                mAndroidPermissionsCallBack.applyFail();
            }
        }
    }
}
