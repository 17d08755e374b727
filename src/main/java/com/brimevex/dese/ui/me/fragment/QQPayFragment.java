package com.brimevex.dese.ui.me.fragment;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.DeseFragmentMeQqpayBinding;

public class QQPayFragment extends BaseFragment<DeseFragmentMeQqpayBinding> {

    @Override
    protected void initViews(View view) {
        titleView.setVisibility(View.VISIBLE);


        // The payment page's scripts need JavaScript enabled to run.
        mBinding.webView.getSettings().setJavaScriptEnabled(true);

        // Clears cached resources so the page is fetched fresh each time.
        mBinding.webView.clearCache(true);

        // Wide viewport together with overview mode scales the page to fit the screen width.
        mBinding.webView.getSettings().setUseWideViewPort(true);
        mBinding.webView.getSettings().setLoadWithOverviewMode(true);
        mBinding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning false for a null URL leaves the navigation to the WebView itself.
                if (url == null) return false;
                try {
                    // App-scheme links cannot load in a WebView, so they are sent to an external
                    // activity through ACTION_VIEW.
                    if (url.startsWith("mqqapi://")) {

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    } else if (url.startsWith("alipays://")) {

                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // startActivity throws ActivityNotFoundException when no app handles the
                    // scheme; returning false then falls back to the WebView's own handling.
                    return false;
                }
                // Any other URL is loaded in this WebView, and true tells it the navigation has
                // been handled.
                view.loadUrl(url);
                return true;
            }

            //证书校验失败时取消加载
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                handler.cancel();
            }
        });
        // getArguments() must be non-null and carry "webUrl".
        mBinding.webView.loadUrl(getArguments().getString("webUrl"));

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_me_qqpay;
    }

    @Override
    protected DeseFragmentMeQqpayBinding setViewBinding() {
        return DeseFragmentMeQqpayBinding.inflate(getLayoutInflater());
    }

}
