/*
 * Keeps one shared account session: the current LoginInfoBean and its user are loaded lazily from
 * SPUtil under "CURRENT_LOGIN_USER_INFO" and cached in fields until logout clears them. Token
 * login, cached-tourist check and two-step tourist registration each finish in savaData, which
 * caches and persists the session, notifies the state listener and either stores the tourist
 * record or moves the account to the front of "LOGIN_USER_LIST". loginIM separately fetches an IM
 * token from the server and signs into the IM SDK, retrying once on code 302. The upload flag is
 * cached the same lazy way.
 */
package com.brimevex.dese.account;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.umeng.analytics.MobclickAgent;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.AdActivity;
import com.brimevex.dese.activity.IndexActivity;
import com.brimevex.dese.activity.verify.VerifyBindActivity;
import com.brimevex.dese.activity.verify.VerifyRegisterActivity;
import com.brimevex.dese.base.BaseApplication;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.manager.AppManager;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.brimevex.dese.ui.login.activity.SplashActivity;
import com.brimevex.dese.ui.login.bean.IMLoginCallBack;
import com.brimevex.dese.utils.FileUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.JsonUtils;
import com.brimevex.dese.utils.MD5Util;
import com.brimevex.dese.utils.cache.ACache;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.framework.util.SystemUtil;
import com.brimevex.http.bean.LoginInfoBean;
import com.brimevex.http.bean.LoginUserBean;
import com.brimevex.http.bean.NIMTokenBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZhAccount {

    /**
     * Created on first getInstance call; all session state lives in this one instance.
     */
    private static ZhAccount mZhAccount;
    private LoginUserBean loginUserBean;
    private LoginInfoBean loginInfoBean;
    /**
     * Null means not yet read from preferences; logout resets it to null so the next isUpload call
     * reads storage again.
     */
    private Boolean isUploading;

    public static synchronized ZhAccount getInstance() {
        if (null == mZhAccount) {
            mZhAccount = new ZhAccount();
        }
        return mZhAccount;
    }

    /**
     * Reads "IS_UPLOAD_VR_VIDEO" only on first use, then serves the cached value that
     * setUploadState keeps in step with storage.
     */
    public boolean isUpload(Context context) {
        if (isUploading == null) {
            isUploading = SPUtil.getBoolean(context, "IS_UPLOAD_VR_VIDEO", false, false);
        }
        return isUploading;
    }

    public void setUploadState(Context context, boolean isUpload) {
        this.isUploading = isUpload;
        SPUtil.putBoolean(context, "IS_UPLOAD_VR_VIDEO", isUpload, false);
    }

    /**
     * Storage is read only while loginInfoBean is null, so once a session is cached later calls
     * skip straight to the qd and bundle id fill-in. With nothing stored it may open the login
     * screen and clears the SPUtil user id. The filled-in values change only the in-memory bean;
     * refreshUserInfo or savaData persists them.
     */
    private void initData(Context context) {
        if (null == loginInfoBean) {
            loginInfoBean = SPUtil.getObject(context, "CURRENT_LOGIN_USER_INFO", LoginInfoBean.class);
            if (loginInfoBean == null) {
                if (needJumpLogin()) {
                    Intent intent = new Intent(context, TLLoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                SPUtil.setUserId(null);
            } else {
                // The stored bean must carry a user, since its user id is read on the next line.
                loginUserBean = loginInfoBean.getUser();
                SPUtil.setUserId(loginUserBean.getUserId());
            }
        }
        if (loginInfoBean != null) {
            if (TextUtils.isEmpty(loginInfoBean.getQd())) {
                loginInfoBean.setQd(SystemUtil.getUmengChannel(context));
            }
            if (TextUtils.isEmpty(loginInfoBean.getBundleId())) {
                loginInfoBean.setBundleId(context.getPackageName());
            }
        }
    }

    /**
     * Returns true only when at least one activity is open and none of the splash, index, ad,
     * login or register activities is reported by AppManager.
     */
    private boolean needJumpLogin() {
        //无界面则不跳转
        if (AppManager.getAppManager().getActivitySize() == 0) {
            return false;
        }
        //启动页和广告页无需跳转登录
        if (AppManager.getAppManager().hasActivity(SplashActivity.class)) {
            return false;
        }
        if (AppManager.getAppManager().hasActivity(IndexActivity.class)) {
            return false;
        }
        if (AppManager.getAppManager().hasActivity(AdActivity.class)) {
            return false;
        }
        //已经在登录页，无需跳转登录
        if (AppManager.getAppManager().hasActivity(TLLoginActivity.class)) {
            return false;
        }
        //已经在注册页，无需跳转登录
        if (AppManager.getAppManager().hasActivity(VerifyRegisterActivity.class)) {
            return false;
        }
        return true;
    }

    /**
     * Goes through initData, so asking may itself open the login screen when no session is stored.
     */
    public boolean hasLogin(Context context) {
        initData(context);
        return loginInfoBean != null;
    }

    /**
     * Re-saves the current bean, then for non-visitors replaces the user in the first list entry
     * with the same user id; no entry is added when none matches.
     */
    public void refreshUserInfo(Context context) {
        if (!hasLogin(context)) {
            return;
        }
        SPUtil.putObject(context, "CURRENT_LOGIN_USER_INFO", loginInfoBean);
        if (loginUserBean.isVisitor()) {
            return;
        }
        List<LoginInfoBean> list = SPUtil.getObject(context, "LOGIN_USER_LIST", new TypeToken<List<LoginInfoBean>>() {
        });
        if (list != null) {
            for (LoginInfoBean bean : list) {
                if (bean.getUser().getUserId().equals(loginUserBean.getUserId())) {
                    bean.setUser(loginUserBean);
                    SPUtil.putObject(context, "LOGIN_USER_LIST", list);
                    return;
                }
            }
        }
    }

    /**
     * Never returns null: without a session it returns a new empty bean, which is not cached.
     */
    public LoginUserBean getLoginUserBean() {
        initData(BaseApplication.getInstance());
        return null == loginUserBean ? new LoginUserBean() : loginUserBean;
    }

    public LoginInfoBean getLoginInfoBean() {
        initData(BaseApplication.getInstance());
        return null == loginInfoBean ? new LoginInfoBean() : loginInfoBean;
    }

    /**
     * Drops the first list entry, which sortUserList keeps as the most recently saved non-visitor
     * account; visitors and an empty or missing list leave storage unchanged.
     */
    public void clearCurrentLogin(Context context) {
        if (getLoginUserBean().isVisitor()) {
            return;
        }
        List<LoginInfoBean> list = SPUtil.getObject(context, "LOGIN_USER_LIST", new TypeToken<List<LoginInfoBean>>() {
        });
        if (list != null && list.size() > 0) {
            list.remove(0);
            SPUtil.putObject(context, "LOGIN_USER_LIST", list);
        }
    }

    /**
     * Clears memory and the stored current session before ending the IM session and telling the
     * listener false; the saved account list and tourist cache are kept.
     */
    public void logout(Context context) {
        MobclickAgent.onProfileSignOff();
        loginUserBean = null;
        loginInfoBean = null;
        isUploading = null;
        SPUtil.setUserId(null);
        SPUtil.remove(context, "CURRENT_LOGIN_USER_INFO", true);
        NIMClient.getService(AuthService.class).logout();
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateChange(false);
        }
    }

    /**
     * Unlike getLoginInfoBean, returns null rather than an empty bean's token when no session
     * exists.
     */
    public String getToken() {
        initData(BaseApplication.getInstance());
        if (null == loginInfoBean) {
            return null;
        }
        return loginInfoBean.getToken();
    }

    public String getUserId() {
        return getLoginUserBean().getUserId();
    }

    public boolean isAdministrators() {
        return getLoginUserBean().isAdministrators();
    }

    /**
     * Both calls address the same cache directory, so the key is first blanked and then deleted.
     */
    public void clearTouristCache() {
        ACache.get(FileUtil.getSDSavePath("/.at/tourist")).put("tourist_release", "");
        ACache.get(FileUtil.getSDSavePath("/.at/tourist")).remove("tourist_release");

    }

    /**
     * Token and user id are merged with the device fields added in requestLogin.
     */
    public void tokenLogin(Context context, String userId, String token, final LoginCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("userId", userId);
        requestLogin(context, map, callback);
    }

    /**
     * 用户登录逻辑处理
     *
     * @param context
     */
    public void requestLogin(final Context context, Map<String, Object> params, final LoginCallback callback) {
        // This path tolerates a null callback; the tourist paths call it without checking.
        if (null != callback) {
            callback.onStart();
        }

        // Any existing IM session is ended before the new server login is sent.
        NIMClient.getService(AuthService.class).logout();
        // These keys overwrite any same-named entries in the caller's map, which is modified in
        // place.
        params.put("openid", "");
        params.put("loginType", "4");
        params.put("deviceId", SystemUtil.getUniqueID(context));
        params.put("appVersion", "6.9.3.2");
        params.put("sysType", "android");
        params.put("sysVersion", String.valueOf(Build.VERSION.SDK_INT));
        params.put("otherInfo", null);
        params.put("qd", SystemUtil.getUmengChannel(context));
        params.put("pkg", "com.zhkate.fzzuxb");
        params.put("brand", Build.BRAND);
        // A response counts only when it carries a user; the session is then saved with login type
        // "4".
        HttpUtil.getInstance().post(context, "/ely/deseUser/login", params, new ResultCallback<LoginInfoBean>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (null != callback) {
                    callback.onFail(errorMessage);
                }
            }

            @Override
            public void onResponse(String errorCode, String errorMessage, LoginInfoBean bean) {
                if (bean != null && bean.getUser() != null) {
                    savaData(context, bean, callback, "4");
                } else if (null != callback) {
                    callback.onFail(context.getString(R.string.server_data_error));
                }
            }
        });
    }

    /**
     * An empty cache, a failed parse or a null result all fall back to registering a new tourist;
     * callback must be non-null on every tourist path.
     */
    public void touristLogin(final Context context, final LoginCallback callback) {
        //查询本地游客信息
        String tourist = ACache.get(FileUtil.getSDSavePath("/.at/tourist")).getAsString("tourist_release");

        if (TextUtils.isEmpty(tourist)) {
            touristReg(context, callback);
        } else {
            try {
                LoginInfoBean touristBean = JsonUtils.shareJsonUtils().getGson().fromJson(tourist, LoginInfoBean.class);
                if (touristBean != null) {
                    checkTourist(context, touristBean, callback);
                } else {
                    touristReg(context, callback);
                }
            } catch (Exception e) {
                e.printStackTrace();
                touristReg(context, callback);
            }
        }
    }

    /**
     * A bean without a user makes no request and never calls the callback.
     */
    private void checkTourist(final Context context, final LoginInfoBean touristBean, final LoginCallback callback) {
        if (touristBean != null && touristBean.getUser() != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", touristBean.getUser().getUserId());
            map.put("token", touristBean.getToken());

            HttpUtil.getInstance().post(context, "/ely/deseUser/touristCheck", map, new ResultCallback<String>() {
                @Override
                public void onError(String errorCode, String errorMessage) {
                    // These two codes discard the cached tourist and register a fresh one; any
                    // other code goes to onFail.
                    if (TextUtils.equals(errorCode, "100002") || TextUtils.equals(errorCode, "100006")) {
                        clearTouristCache();
                        touristReg(context, callback);
                    } else {
                        callback.onFail(errorMessage);
                    }
                }

                @Override
                public void onResponse(String errorCode, String errorMessage, String bean) {
                    // The server's reply body is ignored; the cached bean is saved as is with
                    // login type "tourist".
                    savaData(context, touristBean, callback, "tourist");
                }
            });
        }
    }

    /**
     * Registers in two requests: the first returns an operation token and dataId, the second
     * exchanges them for a session saved with login type "5".
     */
    private void touristReg(final Context context, final LoginCallback callback) {
        final Map<String, Object> map = new HashMap<>();
        map.put("operType", "regTourist");
        map.put("deviceID", SystemUtil.getUniqueID(context));
        // The time part is whole seconds, so 123456789012 ms gives "tl_regTourist_" + device id +
        // "_123456789_" before hashing.
        map.put("dataId", MD5Util.md5Encode("tl_regTourist_" + SystemUtil.getUniqueID(context) + "_"
                + System.currentTimeMillis() / 1000 + "_"));

        HttpUtil.getInstance().post(context, "/ely/token/operToken", map, new ResultCallback<LoginInfoBean>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onFail(errorMessage);
            }

            @Override
            public void onResponse(String errorCode, String errorMessage, LoginInfoBean bean) {
                if (bean != null) {
                    NIMClient.getService(AuthService.class).logout();
                    // The same map is reused for the second request, so clearing it leaves only
                    // the three keys below.
                    map.clear();
                    map.put("operToken", bean.getToken());
                    map.put("deviceID", SystemUtil.getUniqueID(context));
                    map.put("dataId", bean.getDataId());

                    HttpUtil.getInstance().post(context, "/ely/deseUser/register/tourist", map, new ResultCallback<LoginInfoBean>() {
                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            callback.onFail(errorMessage);
                        }

                        @Override
                        public void onResponse(String errorCode, String errorMessage, LoginInfoBean bean) {
                            // This bean is the second response's, replacing the token bean of the
                            // first step.
                            if (bean == null) {
                                callback.onFail(context.getString(R.string.server_data_error));
                                return;
                            }
                            savaData(context, bean, callback, "5");
                        }
                    });
                } else {
                    callback.onFail(context.getString(R.string.server_data_error));
                }
            }
        });
    }

    /**
     * Order matters: fields and storage are updated before the listener hears true, and the
     * tourist cache or account list is written before analytics sign-in and onSuccess. The bean
     * must carry a user.
     */
    public void savaData( Context context, LoginInfoBean bean, LoginCallback callback, String loginType) {
        loginInfoBean = bean;
        loginUserBean = bean.getUser();
        bean.init();
        loginUserBean.setLoginType(loginType);
        SPUtil.setUserId(loginUserBean.getUserId());
        SPUtil.putObject(context, "CURRENT_LOGIN_USER_INFO", bean);
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateChange(true);
        }
        if (loginUserBean.isVisitor()) {
            // The full bean is kept as JSON so touristLogin can reuse it and skip registration
            // next time.
            ACache.get(FileUtil.getSDSavePath("/.at/tourist")).put("tourist_release", JsonUtils.shareJsonUtils().parseObj2Json(bean));
        } else {
            sortUserList(context, bean);
        }
        MobclickAgent.onProfileSignIn(loginType, bean.getUser().getUserId());
        if (null != callback) {
            callback.onSuccess(loginType);
        }
    }

    /**
     * 新添加的账号放到队列首位
     *
     * @param bean
     */
    private void sortUserList(Context context, LoginInfoBean bean) {

        // The first entry with the same user id is removed and the new bean inserted at index 0,
        // so [A, B, C] with B logging in becomes [B, A, C]; breaking right after the remove keeps
        // the loop from continuing over the changed list.
        List<LoginInfoBean> list = SPUtil.getObject(context, "LOGIN_USER_LIST", new TypeToken<List<LoginInfoBean>>() {
        });
        if (list != null) {
            for (LoginInfoBean b : list) {
                if (b.getUser().getUserId().equals(bean.getUser().getUserId())) {
                    list.remove(b);
                    break;
                }
            }
            list.add(0, bean);
        } else {
            list = new ArrayList<>(1);
            list.add(bean);
        }
        SPUtil.putObject(context, "LOGIN_USER_LIST", list);
    }

    /**
     * Replaces the whole stored list with the one given.
     */
    public void savaUserList(Context context, List<LoginInfoBean> list) {
        SPUtil.putObject(context, "LOGIN_USER_LIST", list);
    }

    public List<LoginInfoBean> getUserList(Context context) {
        return SPUtil.getObject(context, "LOGIN_USER_LIST", new TypeToken<List<LoginInfoBean>>() {
        });
    }

    /**
     * 0 for a first IM attempt, 1 during the single retry; every final outcome resets it to 0. It
     * is sent to the server and decides the token suffix.
     */
    private int loginType;

    /**
     * Ends any IM session, asks the server for IM credentials for the given user id, then signs
     * into the IM SDK with them.
     */
    public void loginIM(final Context context, final String otherUserId, final IMLoginCallBack callBack) {
        NIMClient.getService(AuthService.class).logout();
        Map<String, Object> params = new HashMap<>();
        params.put("userId", otherUserId);
        params.put("loginType", loginType);
        HttpUtil.getInstance().post(context, "/ely/message/create", params, new ResultCallback<NIMTokenBean>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                loginType = 0;
                callBack.onFail(context.getString(R.string.toast47));
            }

            @Override
            public void onResponse(String errorCode, String errorMessage, NIMTokenBean bean) {
                NIMClient.getService(AuthService.class).logout();
                // On the first attempt "111" is appended to the token; on the retry the token is
                // used unchanged.
                loginRequest = NIMClient.getService(AuthService.class).login(new LoginInfo(bean.getUserId(), bean.getToken() + (loginType == 0 ? "111" : "")));
                loginRequest.setCallback(new RequestCallback() {

                    @Override
                    public void onSuccess(Object o) {
                        callBack.onSuccess();
                        loginRequest = null;
                        // After a successful IM login the cached avatar and name are pushed to the
                        // IM profile.
                        updateUserInfoToIMSdk();
                        loginType = 0;
                        LogUtil.v("IM login success");
                    }

                    @Override
                    public void onFailed(int code) {
                        LogUtil.v("IM login fail:"+code);
                        if (code == 302) {//302 时以 loginType 1 重试一次
                            // During the retry loginType is already 1, so a second 302 falls
                            // through to the failure path.
                            if (loginType == 0) {
                                loginType = 1;
                                // The retry repeats the whole flow, including the server request,
                                // now sending loginType 1.
                                loginIM(context, otherUserId, callBack);
                                return;
                            }
                        }
                        callBack.onFail(context.getString(R.string.text2026) + code);
                        loginRequest = null;
                        loginType = 0;
                    }

                    @Override
                    public void onException(Throwable exception) {
                        callBack.onFail(context.getString(R.string.toast171));
                        loginRequest = null;
                        loginType = 0;
                    }
                });
            }
        });
    }

    /**
     * Holds the pending IM login; each final outcome clears it, the 302 retry replaces it.
     */
    private AbortableFuture<LoginInfo> loginRequest;

    /**
     * Does nothing without a cached user; the update result is ignored.
     */
    public void updateUserInfoToIMSdk() {
        if (loginUserBean != null) {
            Map<UserInfoFieldEnum, Object> fields = new HashMap<>();
            fields.put(UserInfoFieldEnum.AVATAR, loginUserBean.getAvatarUrl());
            fields.put(UserInfoFieldEnum.Name, loginUserBean.getUserName());
            NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(new RequestCallbackWrapper<Void>() {
                @Override
                public void onResult(int code, Void result, Throwable exception) {

                }
            });
        }
    }

    /**
     * One listener only; a new set replaces the old. savaData sends true and logout sends false.
     */
    private OnStateChangeListener onStateChangeListener;

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    @FunctionalInterface
    public interface OnStateChangeListener {
        void onStateChange(boolean hasLogin);
    }

    /**
     * Reads the cached user directly without initData, so it does nothing until a visitor session
     * is loaded.
     */
    public void touristBindPhone(Context context) {
        if (loginUserBean == null || !loginUserBean.isVisitor()) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setContentFirst(context.getString(R.string.tip));
        dialog.setContentSecond(context.getString(R.string.bind_phone_tips));
        dialog.setConfirmText(context.getString(R.string.bind_phone));
        // Confirming opens the bind screen on top with "common" set to "enter_type_phone".
        dialog.setConfirmListener(view -> {
            Bundle b = new Bundle();
            b.putString("common", "enter_type_phone");
            IntentUtil.gotoActivityToTop(context, VerifyBindActivity.class, b);
        });
        dialog.show();


    }
}
