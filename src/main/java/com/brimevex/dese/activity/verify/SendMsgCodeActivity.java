/*
 * Abstract base for the verification screens. It builds request parameter maps for sending phone
 * or email codes and for querying accounts, then posts them through getHttpData inherited from
 * BaseActivity. Every code send goes through sendCode, which shows a loading tip and then reports
 * back through the abstract sendMsgSuccess or sendMsgFail hooks. The account queries go through
 * requestQueryAccounts, which forwards only non-empty result lists. A main-looper MyHandler,
 * created in initViews, drives a countdown by calling handlerCountDownCallBack with a decremented
 * counter on each message 0, so subclasses must call super.initViews before using handler.
 */
package com.brimevex.dese.activity.verify;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.ui.me.fragment.InviteWebFragment;
import com.brimevex.dese.utils.AppUtils;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.AccountsPickBean;
import com.brimevex.http.util.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发送短信验证码
 * 有以下功能如需调用父类同名方法需在子类中调用
 * 发送手机短信验证码
 * 发送邮箱验证码
 * 免密账号登陆
 * 查询账号
 */
public abstract class SendMsgCodeActivity<V extends ViewBinding> extends BaseActivity<V> {

    /**
     * Created in initViews and set back to null in onDestroy, so any use outside that window finds
     * null.
     */
    protected MyHandler handler;

    @Override
    protected void initViews() {
        handler = new MyHandler(this);
    }

    /**
     * Runs from the success callback of a code-send request, after the loading tip is dismissed
     * and the success toast is shown.
     */
    protected abstract void sendMsgSuccess();

    /**
     * Gets the server error code and message from onError, after the message has already been
     * shown as a toast.
     */
    protected abstract void sendMsgFail(String code, String message);

    /**
     * 打开协议页面
     */
    protected void toAgreement() {
        Bundle bundle = new Bundle();
        // The URL comes from the CONFIG_PLATFORM_RULE_URL preference and falls back to an empty
        // string when it is unset; the page opens as InviteWebFragment inside a common host
        // activity.
        bundle.putString("webUrl", SPUtil.getString(this, "CONFIG_PLATFORM_RULE_URL", ""));
        bundle.putString("webtitle", getString(R.string.text7));
        BaseFragmentActivity.startCommonActivity(this, InviteWebFragment.class, false, bundle);
    }

    /**
     * 图片验证码
     *
     * @param imagecodeImageView 图片验证码ImageView
     */
    public void setImageCode(ImageView imagecodeImageView) {
        // Hands the ImageView to getVerifyCode from the base class.
        getVerifyCode(imagecodeImageView);
    }

    /**
     * app手机短信验证码校验参数
     *
     * @param account 手机号或者邮箱
     * @param isEmail false：手机短信验证码 true：邮箱验证码
     */
    protected void checkSendMsgDataFormat(String account, String imageCode, boolean isEmail) {
        // Shows a toast for the first empty field only and returns nothing, so a caller must
        // repeat the emptiness test itself to stop, as VerifyBaseActivity.sendCode does.
        if (TextUtils.isEmpty(account)) {
            showToast(isEmail ? R.string.toast79 : R.string.toast81);
            return;
        }
        if (TextUtils.isEmpty(imageCode)) {
            showToast(R.string.toast89);
            return;
        }
    }

    /**
     * 提交手机或邮箱号和验证码时所需要的校验
     *
     * @param account 手机号或者邮箱
     */
    protected void checkSubDataFormat(String account, String phoneCode, boolean isEmail) {
        // Same pattern as the check above, but tests the code the user typed rather than the image
        // code; it only shows a toast and cannot stop the caller.
        if (TextUtils.isEmpty(account)) {
            showToast(isEmail ? R.string.toast79 : R.string.toast81);
            return;
        }
        if (TextUtils.isEmpty(phoneCode)) {
            showToast(R.string.toast90);
            return;
        }
    }

    /**
     *  发送短信验证码
     *
     * @param phone            接收短信验证码的手机号
     * @param verificationCode 手机图片验证码
     * @param checkUserExist   短信验证码是否与手机号相关联类型
     * @param type             短信验证码模板类型
     */
    public void sendPhoneMsgCode(String phone, String verificationCode, String internationalCode, String checkUserExist, String type) {
        Map<String, Object> params = new HashMap<>();
        // phone and verificationCode are trimmed, so a null in either throws here;
        // internationalCode, checkUserExist and type go into the map as given, including null.
        params.put("telephone", phone.trim());
        params.put("internationalCode", internationalCode);
        params.put("verificationCode", verificationCode.trim());
        params.put("checkUserExist", checkUserExist);
        params.put("type", type);
        // macid carries the device ID taken from AppUtils.
        params.put("macid", AppUtils.getInstance(context).getUniqueID());
        String url = "/ely/sms/sendSmsCaptcha";
        sendCode(url, params);
    }


    /**
     * 个人账户绑定手机发送验证码
     */
    public void sendAccountBindPhoneSmsCode(){
        Map<String, Object> params = new HashMap<>();
        // The request carries no phone number, only this fixed type value.
        params.put("type", "saveUserBank");
        String url = "/ely/sms/send/smsCaptcha/noTelephone";
        sendCode(url, params);
    }

    /**
     * 发送邮件验证码
     *
     * @param email            接收验证码的邮箱号
     * @param verificationCode 图片验证码
     * @param checkUserExist   邮箱验证码是否与邮箱相关联类型
     * @param type             邮件验证码模板类型
     */

    public void sendEmailMsgCode(String email, String verificationCode, String checkUserExist, String type) {
        Map<String, Object> params = new HashMap<>();
        // email and verificationCode are trimmed, so a null in either throws; unlike the phone
        // variant, no internationalCode is sent.
        params.put("email", email.trim());
        params.put("verificationCode", verificationCode.trim());
        params.put("checkUserExist", checkUserExist);
        params.put("type", type);
        params.put("macid", AppUtils.getInstance(context).getUniqueID());
        String url = "/ely/mail/sendEmailCaptcha";
        sendCode(url, params);
    }

    private void sendCode(String url, Map<String, Object> params) {
        // Both callbacks dismiss this tip, so each send pairs one show with one dismiss.
        showLoadingTips();
        getHttpData(url, params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String error) {
                // Order: dismiss the tip, show the server message, then let the subclass react;
                // VerifyBaseActivity, for example, reloads the image code on some codes.
                dismissTips();
                showToast(error);
                sendMsgFail(code, error);
            }

            @Override
            public void onResponse(String status, String msg, String result) {
                dismissTips();
                // The result body is ignored. Any call that reaches onResponse counts as success
                // and starts the subclass countdown through sendMsgSuccess.
                showToast(R.string.toast18);
                sendMsgSuccess();
            }
        });
    }

    /**
     * Static and holding the activity only through a WeakReference, so a queued delayed message
     * does not keep a closed activity in memory.
     */
    public static class MyHandler extends Handler {
        private final WeakReference<SendMsgCodeActivity> weakReference;
        /**
         * The counter is decremented before each callback. After a reset to 60, the first tick
         * delivers 59, then 58, and so on down to 0.
         */
        private int countDownSeconds = 60;

        private MyHandler(SendMsgCodeActivity activity) {
            // Bound to the main looper, so handleMessage and the view updates it triggers run on
            // the UI thread.
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(activity);
        }

        /**
         * Resetting does not cancel messages already queued; callers remove pending message 0
         * themselves, as VerifyBaseActivity.sendMsgSuccess does.
         */
        public void setCountDownSeconds(int countDownSeconds) {
            this.countDownSeconds = countDownSeconds;
        }

        @Override
        public void handleMessage(Message msg) {
            // A tick is dropped when the activity is gone, finishing or destroyed, so no views are
            // touched after teardown. Dropping a tick also ends the chain, because only
            // handlerCountDownCallBack posts the next one.
            SendMsgCodeActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            if (activity.isFinishing()) {
                return;
            }
            if (activity.isDestroyed()) {
                return;
            }
            // Only what == 0 is handled; any other message is ignored.
            if (msg.what == 0) {
                activity.handlerCountDownCallBack(--countDownSeconds);
            }
        }

    }

    /**
     * Empty hook; overrides update the UI and post message 0 again while the value stays above
     * zero.
     */
    protected void handlerCountDownCallBack(int countDownSeconds) {
    }

    /**
     * 查询账户
     */
    protected void requestQueryAccounts(String url, Map<String, Object> params, final ResultCallback<List<AccountsPickBean>> resultCallback) {

        getHttpData(url, params, "account", new ResultCallback<List<AccountsPickBean>>() {
            @Override
            public void onError(String code, String error) {
                // Both branches dismiss the loading tip, though this method never shows one
                // itself.
                dismissTips();
                resultCallback.onError(code, error);
            }

            @Override
            public void onResponse(String code, String msg, List<AccountsPickBean> result) {
                dismissTips();
                // A null or empty list only shows a load-failure toast, so in that case neither
                // onResponse nor onError reaches resultCallback.
                if (result != null && result.size() > 0) {
                    resultCallback.onResponse(code, msg, result);
                } else {
                    showToast(getString(R.string.load_fail));
                }
            }
        });
    }

    /**
     * 手机号快捷登录、注册、查询账号
     * @param phone  手机号
     * @param internationalCode 区号
     * @param verificationCode 短信验证码
     * @param flushToken 是否刷新token
     */
    protected void quickPhoneCheck(String phone, String internationalCode, String verificationCode,boolean flushToken, final ResultCallback<List<AccountsPickBean>> resultCallback) {
        Map<String, Object> params = new HashMap<>();
        // Uses the keys phone and randomCode, where sendPhoneMsgCode uses telephone and
        // verificationCode. autoRegister is always "true" on this phone path; the email path sends
        // no such field.
        params.put("phone", phone);
        params.put("internationalCode", internationalCode);
        params.put("randomCode", verificationCode);
        params.put("autoRegister", "true");
        // flushToken is sent as "1" only when true; when false the key is left out entirely.
        if (flushToken) {
            params.put("flushToken", "1");
        }
        String url = "/ely/deseUser/queryAccountsPhoneCheck";
        requestQueryAccounts(url, params, resultCallback);
    }

    /**
     * 邮箱验证码快捷登录、注册、查询账号
     * @param email  邮箱号
     * @param verificationCode 邮箱验证码
     * @param flushToken 是否刷新token
     */
    protected void quickEmailCheck(String email, String verificationCode, boolean flushToken, final ResultCallback<List<AccountsPickBean>> resultCallback) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("randomCode", verificationCode);
        if (flushToken) {
            params.put("flushToken", "1");
        }
        String url = "/ely/deseUser/queryAccountsEmailCheck";
        requestQueryAccounts(url, params, resultCallback);
    }

    /**
     * 密码登录-直接查询账号接口
     *
     * @param phone            手机
     * @param email            邮箱
     * @param password         密码
     * @param code             区号
     * @param isForgetPassword boolean 是否是忘记密码查询账户参数
     */
    protected void passwordCheck(String phone, String email, String password, String code, boolean isForgetPassword, final ResultCallback<List<AccountsPickBean>> resultCallback) {
        Map<String, Object> params = new HashMap<>();
        // If both phone and email are non-empty, the email put runs second and overwrites account,
        // while internationalCode from the phone branch stays. For example, phone "123" and email
        // "a@b" send account "a@b" together with internationalCode.
        if (!TextUtils.isEmpty(phone)) {
            params.put("account", phone);
            params.put("internationalCode", code);
        }
        if (!TextUtils.isEmpty(email)) {
            params.put("account", email);
        }

        params.put("password", password);

        // pwdCheck "false" is added only for the forgot-password query; otherwise the key is
        // absent.
        if (isForgetPassword) {
            params.put("pwdCheck", "false");
        }
        String url = "/ely/deseUser/queryAccounts";
        requestQueryAccounts(url, params, resultCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // A null token removes every pending callback and message, so no countdown tick fires
            // after destroy; the reference is dropped afterwards.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
