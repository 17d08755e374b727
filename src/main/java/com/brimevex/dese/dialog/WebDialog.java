/*
 * A dialog that hosts a DWebView and loads the URL given at construction through WebViewUtils.
 * onCreate makes the web view transparent, configures WebViewUtils with the app's file provider
 * name and a callback, then starts loading. The callback forwards page bridge requests to a
 * WebViewCallBackHelper created on first use. dismiss clears WebViewUtils and drops the reference.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.cc.weblib.WebViewUtils;
import com.cc.weblib.WebViewUtilsCallBack;
import com.cc.weblib.dsbridge.CompletionHandler;
import com.cc.weblib.dsbridge.DWebView;
import com.cc.weblib.dsbridge.DsBridgeRequestData;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogWebBinding;
import com.brimevex.dese.utils.AppUtils;
import com.brimevex.dese.utils.WebViewCallBackHelper;

public class WebDialog extends BaseDialog {
    private Context context;
    private DialogWebBinding binding;
    private WebViewUtils webViewUtils;
    private final String loadUrl;
    private DWebView mWebView;
    private WebViewCallBackHelper webViewCallBackHelper;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogWebBinding.inflate(getLayoutInflater());
        // The web view is cached from the binding here so onCreate and the bridge callback can use
        // it directly.
        mWebView = binding.webView;
        return binding;
    }

    public WebDialog(Context context, String loadUrl) {
        super(context);
        this.context = context;
        this.loadUrl = loadUrl;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mWebView.setBackgroundColor(Color.TRANSPARENT); //设置背景色
        mWebView.evaluateJavascript(String.format("appH5refresh('%s')", ""));
        // Created only when absent; dismiss resets the field to null after clearing it.
        if (webViewUtils == null) {
            webViewUtils = new WebViewUtils<>(context);
        }
        //设置化静态类型
        webViewUtils.setGenericTypes(this);
        webViewUtils.webView(mWebView)
                .setFileProviderName(AppUtils.getInstance(context).getFileProviderName())
                .setWebViewUtilsCallBack(new WebViewUtilsCallBack() {
                    @Override
                    public void onPageActionCallBack(DsBridgeRequestData dsBridgeRequestData, Object beanObject, CompletionHandler completionHandler) {
                        // The helper is built on the first bridge request and reused for later
                        // ones, with this context, null and the web view.
                        if (webViewCallBackHelper == null) {
                            webViewCallBackHelper = new WebViewCallBackHelper(context, null, mWebView);
                        }
                        // Each page action is handed to the helper together with its completion
                        // handler, so replies to the page go through the helper.
                        webViewCallBackHelper.pageAction(dsBridgeRequestData, beanObject, completionHandler, null);
                    }

                    @Override
                    public void checkCameraPermission() {
                    }
                })
                .start(loadUrl);

        binding.ivClose.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The clear runs after super.dismiss, and nulling the field makes any later dismiss skip
        // the clear.
        if (webViewUtils != null) {
            webViewUtils.clear();
            webViewUtils = null;
        }
    }
}
