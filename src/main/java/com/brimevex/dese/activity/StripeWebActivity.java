/*
 * Opens the URL passed as WEB_VIEW_URL in a JavaScript-enabled WebView and lets the page close
 * this screen through a bridge object named register_js. Through the bridge the page reports
 * payment success, cancellation, a register step or a plain back action. Each bridge method
 * finishes the activity, some after setting a result or posting an event. Links with three app URL
 * schemes are handed to other apps, and any other link stays in the same WebView.
 */
package com.brimevex.dese.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityWebViewBinding;
import com.brimevex.dese.event.EventRefPayType;
import com.brimevex.framework.util.EventBusUtil;

public class StripeWebActivity extends BaseActivity<ActivityWebViewBinding> {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected ActivityWebViewBinding setViewBinding(ViewGroup parent) {
        return ActivityWebViewBinding.inflate(getLayoutInflater(), parent, true);
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;

        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //是否使用广域模式
        webSettings.setUseWideViewPort(true);
        //是否自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //DOM Storage
        webSettings.setDomStorageEnabled(true);
        //支持运行JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A fixed user agent string replaces the WebView's default, so the page sees that string
        // instead of the device's own.
        webSettings.setUserAgentString("Mozilla/5.0 (Linux; Android 4.4.4; One Build/KTU84L.H4) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/33.0.0.0 Mobile Safari/537.36 [FB_IAB/FB4A;FBAV/28.0.0.20.16;]");

        mBinding.webView.setWebViewClient(new MyWebViewClient());
        mBinding.webView.loadUrl(bundle.getString("WEB_VIEW_URL"));
        mBinding.webView.addJavascriptInterface(new JavascriptCallback(), "register_js");
    }

    /**
     * Methods called from page script. The caller tells success from cancellation only by the
     * pay_status extra, since both use result code 256.
     */
    private class JavascriptCallback {

        @JavascriptInterface
        public void register(String url) {
            // Posts EventRefPayType to event bus subscribers, then closes without setting a
            // result.
            EventBusUtil.getInstance().post(new EventRefPayType());
            finish();
        }

        @JavascriptInterface
        public void back() {
            finish();
        }

        @JavascriptInterface
        public void payOK() {
            Intent intent = new Intent();
            intent.putExtra("pay_status", true);
            setResult(256, intent);
            finish();
        }

        @JavascriptInterface
        public void payCancel() {
            setResult(256);
            finish();
        }
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null URL is left to the WebView's own handling by returning false.
            if (url == null) return false;
            try {
                // These schemes are opened with ACTION_VIEW in whatever app handles them.
                // startActivity throws when none is installed, and the catch returns true so the
                // WebView does not try to load the scheme itself.
                if (url.startsWith("mqqapi://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("alipays://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("weixin://")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }

            } catch (Exception e) {
                return true;
            }
            // Every other URL is loaded in this same WebView instead of being left to default
            // handling.
            view.loadUrl(url);
            return true;
        }
    }
}
