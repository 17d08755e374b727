/*
 * Hosts a web page in a fragment. initViews first reads the "webUrl" and "webtitle" arguments,
 * then initWebView wires the DWebView, progress wheel and title bar to one WebViewUtils instance
 * and starts loading the URL. Bridge requests from the page arrive in onPageActionCallBack: a
 * "jsPercentScreenHeight" request resizes the enclosing dialog's window, and every other type goes
 * through pageAction to a lazily built WebViewCallBackHelper. The isJSSetTitle flag, set through
 * that helper's callback, decides whether page titles may overwrite the title bar. Permission
 * results, activity results and teardown are forwarded to the same WebViewUtils, so initViews must
 * run before onResume or onActivityResult.
 */
package com.brimevex.dese.base;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import com.cc.weblib.WebViewUtils;
import com.cc.weblib.WebViewUtilsCallBack;
import com.cc.weblib.dsbridge.CompletionHandler;
import com.cc.weblib.dsbridge.DWebView;
import com.cc.weblib.dsbridge.DsBridgeRequestData;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.callback.AndroidPermissionsCallBack;
import com.brimevex.dese.callback.IWebPageActionCallBack;
import com.brimevex.dese.utils.AppUtils;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.WebViewCallBackHelper;
import com.brimevex.dese.widget.AppPermission;
import com.brimevex.dese.widget.PageActionCallBack;
import com.brimevex.dese.widget.ProgressWheel;
import com.brimevex.framework.util.LogUtil;

public abstract class BaseWebViewFragment<V extends ViewBinding> extends BaseFragment<V> {

    public DWebView mWebView;
    public ProgressWheel mProgressWheel;
    protected String mUrl;
    protected String mTitle;
    /**
     * Once goneProgress sets this to true, onStartLoading no longer shows the wheel, and nothing
     * here resets it.
     */
    public boolean mIsClose = false;

    private WebViewUtils mWebViewUtils;
    private WebViewCallBackHelper webViewCallBackHelper;
    /**
     * Optional host dialog. It is null with the no-argument constructor, in which case
     * "jsPercentScreenHeight" requests are ignored.
     */
    DialogFragment dialogFragment;
    public BaseWebViewFragment() {
    }

    public BaseWebViewFragment(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    protected void initViews(View v) {
        // Arguments are read first because initWebView uses mUrl and mTitle.
        InitParamsBean();
        initWebView(v);
    }

    public void InitParamsBean() {
        // getArguments() must be non-null, so this fragment needs an arguments bundle.
        mUrl = getArguments().getString("webUrl");
        mTitle = getArguments().getString("webtitle");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Formatting an empty string produces appH5refresh(''), so the page function is called
        // with an empty argument on every resume.
        mWebView.evaluateJavascript(String.format("appH5refresh('%s')", ""));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * While true, onReceivedTitle leaves the title bar alone, because a bridge action has reported
     * that the page set the title itself.
     */
    private boolean isJSSetTitle = false;

    private void initWebView(View v) {
        mWebView = v.findViewById(R.id.webView);
        mProgressWheel = v.findViewById(android.R.id.progress);
        titleView.setTitleText(mTitle);

        // Back steps through the WebView history first and finishes the host activity only when
        // there is no history left.
        titleView.setLeftClickListener(v1 -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                _mActivity.finish();
            }
        });

        mWebViewUtils = new WebViewUtils(getActivity());
        mWebViewUtils.setGenericTypes(dialogFragment);
        mWebViewUtils.webView(mWebView)
                .setFileProviderName(AppUtils.getInstance(_mActivity).getFileProviderName())
                .setWebViewUtilsCallBack(new WebViewUtilsCallBack() {
                    @Override
                    public void webViewOnPageFinished(WebView view, String url) {
                        LogUtil.e( "webViewOnPageFinished");
                    }

                    @Override
                    public void onPageActionCallBack(DsBridgeRequestData bridgeRequestData, Object o, CompletionHandler completionHandler) {
                        if (TextUtils.equals(bridgeRequestData.getJsCallbackType(), "jsPercentScreenHeight")) {
                            if (dialogFragment != null && dialogFragment.getDialog() != null) {
                                // The "content" entry is parsed as a screen fraction. For example,
                                // "0.6" on a 2000 px tall screen gives a height of 1200. A missing
                                // or non-numeric entry throws.
                                float percent = Float.valueOf(bridgeRequestData.getHttpMap().get("content").toString());
                                Window window = dialogFragment.getDialog().getWindow();
                                WindowManager.LayoutParams params = window.getAttributes();
                                // The dialog is anchored to the bottom, fills the width and does
                                // not dim the content behind it.
                                params.gravity = Gravity.BOTTOM;
                                params.dimAmount = 0f;
                                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                params.height = (int) (DisplayUtil.getScreenHightPx(getActivity()) * percent);
                                window.setAttributes(params);
                                mWebView.setBackgroundColor(0);
                                // At exactly 1 (full height), the root view is transparent; at any
                                // other fraction it is opaque white.
                                v.setBackgroundColor(1f == percent ? 0 : 0xffffffff);
                            }
                        } else {
                            pageAction(bridgeRequestData, o, completionHandler, new PageActionCallBack() {
                                @Override
                                public void setTitleCallback(boolean isSetByJs) {
                                    super.setTitleCallback(isSetByJs);
                                    isJSSetTitle = isSetByJs;
                                }
                            });
                        }
                    }

                    @Override
                    public void checkCameraPermission() {
                        applyPermissions();
                    }


                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // With mTitle "Help" and page title "Doc", "Help" is shown. With an empty
                        // mTitle, "Doc" is shown and stored in mTitle, so later page titles no
                        // longer replace it. If both are empty, nothing changes.
                        if (!isJSSetTitle) {
                            if (isAdded() && titleView != null) {
                                if (!TextUtils.isEmpty(mTitle) || !TextUtils.isEmpty(title)) {
                                    titleView.setTitleText(TextUtils.isEmpty(mTitle) ? title : mTitle);
                                    if (TextUtils.isEmpty(mTitle) && !TextUtils.isEmpty(title)) {
                                        mTitle = title;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onStartLoading() {
                        super.onStartLoading();
                        if (!mIsClose) {
                            mProgressWheel.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFinishLoading() {
                        super.onFinishLoading();
                        mProgressWheel.setVisibility(View.GONE);
                    }
                })
                .start(mUrl);
    }

    /**
     * 红包雨报价回调 appH5auctionInfo
     */
    public void redEnvelopeRainCallBackH5(String message) {
        if (mWebViewUtils != null) {
            // Sends the message to the page under the "appH5auctionInfo" callback name. It does
            // nothing before initWebView has created mWebViewUtils.
            mWebViewUtils.appCallBackH5("appH5auctionInfo", message);
        }
    }


    /**
     * 连续申请Android 权限
     */
    private void applyPermissions() {
        // Requests the camera permission. On success the file chooser opens; on failure a toast is
        // shown and the failure is reported to WebViewUtils.
        applyPermissions(false, new AndroidPermissionsCallBack() {
            @Override
            public void applySuccess() {
                mWebViewUtils.openFileChooseProcess();
            }

            @Override
            public void applyFail() {
                showToast(R.string.premission_fail_hint);
                mWebViewUtils.applyPermissionFail();
            }
        }, new String[][]{AppPermission.CAMERA});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the WebViewUtils created in initWebView.
        mWebViewUtils.onActivityResult(requestCode, resultCode, data);
    }

    public void goneProgress() {
        if (mProgressWheel != null) {
            // This only takes effect once the wheel has been found in initWebView.
            mIsClose = true;
            mProgressWheel.setVisibility(View.GONE);
        }
    }

    /**
     * jsBridge 业务处理
     */
    private void pageAction(DsBridgeRequestData bridgeRequestData, Object o, CompletionHandler completionHandler, PageActionCallBack pageCallBack) {
        // Requests are dropped when the activity is missing, finishing or destroyed, or when the
        // fragment is detached, so the helper never works on a dead UI.
        if (_mActivity == null) {
            return;
        }
        if (_mActivity.isFinishing()) {
            return;
        }
        if (_mActivity.isDestroyed()) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        // The listener sees each callback type before the helper handles it.
        if (iWebPageActionCallBack != null) {
            iWebPageActionCallBack.onPageAction(bridgeRequestData.getJsCallbackType());
        }
        // The helper is built once on the first request, bound to the current activity, titleView
        // and mWebView, and reused afterwards.
        if (webViewCallBackHelper == null) {
            webViewCallBackHelper = new WebViewCallBackHelper(_mActivity, titleView, mWebView);
        }
        webViewCallBackHelper.pageAction(bridgeRequestData, o, completionHandler, pageCallBack);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mWebViewUtils != null) {
            // WebViewUtils is released in onDestroy rather than onDestroyView.
            mWebViewUtils.clear();
        }
    }

    /**
     * An optional listener, set through the setter. It may stay null.
     */
    IWebPageActionCallBack iWebPageActionCallBack;

    public void setiWebPageActionCallBack(IWebPageActionCallBack iWebPageActionCallBack) {
        this.iWebPageActionCallBack = iWebPageActionCallBack;
    }
}
