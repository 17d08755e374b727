/*
 * Wraps a DWebView: it applies settings, installs a WebViewClient and WebChromeClient that pass
 * page events to a WebViewUtilsCallBack, registers a JsApi whose bridge calls are moved onto the
 * main thread through WebHandler, and loads the URL after a 100 ms delay. File upload runs as a
 * relay. onShowFileChooser stores the page's ValueCallback, checkPermission hands off to the
 * callback, openFileChooseProcess launches a picker-or-camera chooser, and onActivityResult
 * resolves the stored callback once. The expected order is webView and the setters, then start,
 * and clear at teardown. The Context is cast to Activity in several places, so it must be one.
 */
package com.cc.weblib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.cc.weblib.dsbridge.CompletionHandler;
import com.cc.weblib.dsbridge.DWebView;
import com.cc.weblib.dsbridge.DsBridgeRequestData;
import com.cc.weblib.utils.UriUtils;
import com.cc.weblib.utils.WLog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class WebViewUtils<T> {

    /**
     * Cast to Activity for starting intents, running on the UI thread, changing orientation and
     * toggling window flags.
     */
    private Context mContext;

    private DWebView mWebview;

    /**
     * Created by start and set to null by clear; bridge calls are posted through it.
     */
    private WebHandler webHandler;

    /**
     * Holds the handler of the most recent bridge call; it is assigned in the same posted runnable
     * that calls handleMessage, so each message reads its own handler.
     */
    private CompletionHandler completionHandler;

    //传入了自定义的数据类型
    private T t;

    /**
     * Receives page events, camera permission checks and bridge actions; when null, start still
     * works but uploads are refused and bridge messages are dropped.
     */
    private WebViewUtilsCallBack mWebViewCallBack;

    /**
     * FileProvider authority passed to UriUtils.getUri for the camera output Uri; when empty,
     * checkPermission cancels the upload instead of asking for permission.
     */
    private String mFileProviderName = null;

    /**
     * Lazily created 1x1 video poster, reused for every request and recycled in clear.
     */
    private Bitmap mBitmap;

    /**
     * Camera output target created anew by each openFileChooseProcess; after a capture it may be
     * renamed, and this field is updated to the new file.
     */
    private File mTempImageFile;

    /**
     * Pending page callback for a file chooser; every path that delivers a value sets it back to
     * null, so the page gets one answer per request.
     */
    private ValueCallback<Uri[]> uploadFiles = null;

    /**
     * Full-screen video view currently standing in the WebView's place; null when none is shown.
     */
    private View mCustomView;

    //是否阻止网络图片请求
    private boolean isBlock = true;

    //是否不清除缓存
    private boolean unClearcache = true;

    /**
     * Request code used by openFileChooseProcess; onActivityResult only handles a successful
     * result when the code matches.
     */
    static final int UPLOAD_REQCODE = 0;


    public WebViewUtils(Context context) {
        mContext = context;
    }

    /**
     * 初始化日志
     */
    public static void initLoggable(boolean isDebug, String tag) {
        WLog.init(isDebug);
        WLog.initTag(tag);
    }

    /**
     * 设置WebView
     */
    public WebViewUtils webView(DWebView webView) {
        this.mWebview = webView;
        return this;
    }

    /**
     * 设置回调
     */
    public WebViewUtils setWebViewUtilsCallBack(WebViewUtilsCallBack webViewUtilsCallBack) {
        mWebViewCallBack = webViewUtilsCallBack;
        return this;
    }

    /**
     * 设置T
     */
    public void setGenericTypes(T t) {
        this.t = t;
    }

    /**
     * 设置fileProvider的authorities唯一表示
     */
    public WebViewUtils setFileProviderName(String fileProviderName) {
        mFileProviderName = fileProviderName;
        return this;
    }

    /**
     * 是否阻止网络图片加载
     */
    public WebViewUtils setBlockNetworkImage(boolean block) {
        isBlock = block;
        return this;
    }

    /**
     * @param url 加载的url地址
     */
    public void start(final String url) {

        // Without a WebView, nothing is configured and no URL is loaded; the user only sees a
        // toast.
        if (mWebview == null) {
            Toast.makeText(mContext, "WebView can not be null", Toast.LENGTH_SHORT).show();
            return;
        }

        WLog.v("webView load url:" + url);

        // unClearcache is passed as clearCache's includeDiskFiles flag, so by default every start
        // also clears disk files; the jsUnclearWebCache bridge call turns that off.
        mWebview.clearCache(unClearcache);

        // Only when isBlock is set are network images blocked until onPageFinished; DOM storage,
        // app cache, file access and the cache mode are also set only on this path.
        if (isBlock) {
            mWebview.getSettings().setBlockNetworkImage(true);
            mWebview.getSettings().setDomStorageEnabled(true);
            mWebview.getSettings().setAppCacheEnabled(true);
            mWebview.getSettings().setAllowFileAccess(true);
            // Online uses LOAD_DEFAULT; offline prefers cached content with
            // LOAD_CACHE_ELSE_NETWORK.
            mWebview.getSettings().setCacheMode(isNetworkAvailable(mContext) ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setLoadsImagesAutomatically(true);

        mWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mWebview.getSettings().setLoadsImagesAutomatically(true);
                if (mWebViewCallBack != null) {
                    mWebViewCallBack.onStartLoading();
                }
            }

            // 重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打，而是在本程序webView中显示
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false for a null URL leaves the decision to the WebView.
                if (url == null)
                    return false;
                WLog.e("shouldOverrideUrlLoading:" + url);
                try {
                    // Any URL not starting with "http" (https included in that prefix) goes to the
                    // system as a browsable ACTION_VIEW. Clearing the component and selector keeps
                    // resolution implicit.
                    if (!url.startsWith("http")) {//处理自定义scheme协议
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        mContext.startActivity(intent);
                        return true;
                    } else {
                        // http and https links stay in this WebView; returning true stops the
                        // WebView from loading the URL a second time.
                        view.loadUrl(url);// 在当前的webView中跳转到新的url
                        return true;
                    }
                } catch (Exception e) {
                    // A failure such as no app handling the scheme is only logged, and returning
                    // true still keeps the WebView from loading the URL.
                    WLog.e("" + e.getMessage());
                    return true;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                if (mWebViewCallBack != null) {
                    mWebViewCallBack.onReceivedError(view, errorCode, description, failingUrl);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Lifting the block after the page finishes lets images load after the document
                // itself.
                if (isBlock) {
                    mWebview.getSettings().setBlockNetworkImage(false);
                }
                if (!view.getSettings().getLoadsImagesAutomatically()) {
                    view.getSettings().setLoadsImagesAutomatically(true);
                }
                if (mWebViewCallBack != null) {
                    mWebViewCallBack.onFinishLoading();
                    mWebViewCallBack.webViewOnPageFinished(view, url);
                }
            }

        });

        mWebview.setWebChromeClient(new WebChromeClient() {

            @Override
            public Bitmap getDefaultVideoPoster() {
                // A 1x1 bitmap replaces the WebView's default poster on video elements.
                if (mBitmap == null) {
                    mBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                }
                return mBitmap;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Titles that are just URLs are passed as null, so the host can show its own title
                // instead.
                if (mWebViewCallBack != null)
                    mWebViewCallBack.onReceivedTitle(view, title.startsWith("http://") || title.startsWith("https://") ? null : title);

            }

            //上传文件的回调
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The page's callback is kept only when a host callback exists. Returning true
                // tells the WebView it will be answered later; false leaves it to default
                // handling.
                if (mWebViewCallBack != null) {
                    uploadFiles = filePathCallback;

                    checkPermission();
                }
                return mWebViewCallBack != null;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);

                showCustomView(view);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();

                hideCustomView();
            }


        });

        // A new handler bound to the main looper is created on each start.
        webHandler = new WebHandler(this);

        JsApi jsApi = new JsApi((Activity) mContext);
        // Posting to webHandler runs the bridge request on the main thread. handleMessage is
        // called directly inside the runnable, not through the message queue.
        jsApi.setJsCallBack((data, handler) -> {

            Message message = new Message();
            message.obj = data;
            webHandler.post(() -> {
                completionHandler = handler;
                webHandler.handleMessage(message);
            });

        });
        mWebview.addJavascriptObject(jsApi, null);


        if (mWebview != null) {
            // The load is deferred 100 ms after setup; an empty URL is logged and nothing is
            // loaded.
            mWebview.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (TextUtils.isEmpty(url)) {
                        WLog.e("url is not be null");
                        return;
                    }

                    if (mWebview != null) {
                        mWebview.loadUrl(url);
                    }

                }
            }, 100);
        }

    }

    /**
     * 调用H5的appH5refresh方法
     */
    public void appH5refresh(String callValue) {

        if (mWebview != null) {
            // The value is escaped so it stays inside the single-quoted JS string. A null value
            // becomes the text null in the script.
            mWebview.evaluateJavascript(String.format("appH5refresh('%s')", escapeJs(callValue)));
        }
    }

    /**
     * 调用H5指定的方法
     */
    public void appCallBackH5(String functionName, String callValue) {

        if (mWebview != null) {
            // Only callValue is escaped; functionName is inserted into the script as given.
            mWebview.evaluateJavascript(functionName + "('" + escapeJs(callValue) + "')");
        }
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        // With no provider authority, the camera Uri cannot be built, so the pending upload is
        // cancelled at once.
        if (TextUtils.isEmpty(mFileProviderName)) {
            Toast.makeText(mContext, "fileProviderName can not be null", Toast.LENGTH_SHORT).show();
            applyPermissionFail();
        } else {
            // The callback decides what happens next; uploadFiles stays pending until
            // openFileChooseProcess's result or applyPermissionFail answers it.
            mWebViewCallBack.checkCameraPermission();
        }
    }

    /**
     * 切换账号，通知H5
     */
    public void changeAccount(String callValue) {

        if (mWebview == null)
            return;

        WLog.e("-changeAccount-" + callValue);

        mWebview.evaluateJavascript(String.format("changeAccount('%s')", escapeJs(callValue)));
    }

    /**
     * Backslashes are replaced first so the backslashes added for quotes and newlines are not
     * doubled. For example, a'b\c becomes a\'b\\c.
     */
    private static String escapeJs(String value) {
        if (value == null)
            return null;
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }


    /**
     * 没有获取到权限
     */
    public void applyPermissionFail() {
        // Passing null tells the page the chooser was cancelled; clearing the field stops a second
        // answer.
        if (uploadFiles != null) {
            uploadFiles.onReceiveValue(null);
            uploadFiles = null;
        }
    }

    /**
     * 判断网络连接状态
     */
    public boolean isNetworkAvailable(Context context) {
        // 得到连接管理器对象
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated as offline.
        if (connectivityManager == null)
            return false;
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return (activeNetworkInfo != null && activeNetworkInfo.isAvailable());
    }


    /**
     * 打开文件选择器（包含拍照选项）
     */
    public void openFileChooseProcess() {

        // The camera target must exist before the chooser opens, because the camera intent needs
        // its Uri; otherwise the upload is cancelled.
        mTempImageFile = UriUtils.createCameraTempImageFile(mContext);
        if (null == mTempImageFile || !mTempImageFile.isFile()) {
            applyPermissionFail();
            return;
        }

        Intent intentFile = new Intent(Intent.ACTION_GET_CONTENT);
        intentFile.addCategory(Intent.CATEGORY_OPENABLE);
        intentFile.setType("*/*");
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 获取拍摄的原图的Uri地址
        intentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The camera writes the photo to the FileProvider Uri of mTempImageFile. The grant flags
        // let the camera app read and write it.
        intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getUri(mContext, mTempImageFile, mFileProviderName));
        Intent intentChooser = new Intent(Intent.ACTION_CHOOSER);
        intentChooser.putExtra(Intent.EXTRA_TITLE, "File Chooser");
        intentChooser.putExtra(Intent.EXTRA_INTENT, intentFile);
        // The chooser shows the document picker, with camera capture offered as an extra initial
        // option.
        intentChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{
                intentCamera});
        ((Activity) mContext).startActivityForResult(intentChooser, UPLOAD_REQCODE);
    }


    /**
     * 文件选择或拍照返回
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On success, a returned data Uri is the picked file. A missing Uri is taken to mean the
        // camera wrote to mTempImageFile.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UPLOAD_REQCODE && null != uploadFiles) {
                Uri result = data == null ? null : data.getData();
                if (null == result) {
                    onCameraResult();
                } else {
                    uploadFiles.onReceiveValue(new Uri[]{result});
                    uploadFiles = null;

                }
            }

        } else if (resultCode == Activity.RESULT_CANCELED) {
            // A cancel with any request code cancels a pending upload.
            if (null != uploadFiles) {
                uploadFiles.onReceiveValue(null);
                uploadFiles = null;
            }
        }

    }

    /**
     * 处理拍照结果
     */
    private void onCameraResult() {

        // The rename and media scan run off the UI thread, and the Uri is delivered back on the UI
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The name follows the pattern IMG_yyyyMMdd_HH_mm_ss.jpg in the default locale, in
                // the same folder as the temp file.
                String filename = "IMG_" +
                        (new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.getDefault())).format(new Date()) +
                        ".jpg";
                File newImageFile = new File(mTempImageFile.getParentFile(), filename);

                // The file is renamed only when no file has that name. If renaming fails, the temp
                // file keeps its name and is still delivered.
                if (!newImageFile.exists() && mTempImageFile.renameTo(newImageFile)) {
                    mTempImageFile = newImageFile;
                }

                //扫描文件
                MediaScannerConnection.scanFile(mContext.getApplicationContext(),
                        new String[]{mTempImageFile.getAbsolutePath()}, null, null);

                final Uri uri = UriUtils.getUri(mContext, mTempImageFile, mFileProviderName);

                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The answer is delivered and cleared on the UI thread, matching the other
                        // delivery paths.
                        uploadFiles.onReceiveValue(new Uri[]{uri});
                        uploadFiles = null;
                    }
                });

            }
        }).start();
    }

    /**
     * 全屏模式
     */
    private void setFullScreen() {
        ((Activity) mContext).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 退出全屏
     */
    private void quitFullScreen() {
        final WindowManager.LayoutParams attrs = ((Activity) mContext).getWindow().getAttributes();
        // Only the fullscreen bit is removed; the other window flags are kept.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((Activity) mContext).getWindow().setAttributes(attrs);
        ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    //隐藏视频全屏
    private void hideCustomView() {
        // Does nothing when no video is showing, so repeated hide calls are harmless.
        if (mCustomView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mCustomView.getParent();
        // Reverses showCustomView: the video view is removed and the WebView is appended to the
        // same parent, then portrait is forced.
        parent.removeView(mCustomView);
        parent.addView(mWebview);
        mCustomView = null;
        if (mContext != null) {
            ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            quitFullScreen();
        }
    }

    //显示视频全屏
    private void showCustomView(View view) {
        // The WebView is detached and the video view is appended in the same parent, so the layout
        // position depends on how the parent places its last child.
        ViewGroup parent = (ViewGroup) mWebview.getParent();
        parent.removeView(mWebview);
        view.setBackgroundColor(mContext.getResources().getColor(android.R.color.black));
        parent.addView(view);
        mCustomView = view;
        if (mContext != null) {
            ((Activity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setFullScreen();
        }


    }

    /**
     * 清理资源
     */
    public void clear() {

        // The handler's pending work is dropped first, so no queued bridge request runs after the
        // WebView is destroyed.
        if (webHandler != null) {
            webHandler.removeCallbacksAndMessages(null);
            webHandler = null;
        }

        if (t != null) {
            t = null;
        }

        if (completionHandler != null) {
            completionHandler = null;
        }

        if (mWebview != null) {
            // Clients are detached and the view is removed from its parent before destroy, so no
            // further callbacks reach this object.
            mWebview.setWebViewClient(null);
            mWebview.setWebChromeClient(null);
            if (mWebview.getParent() != null) {
                ((ViewGroup) mWebview.getParent()).removeView(mWebview);
            }
            mWebview.removeAllViews();
            mWebview.destroy();
            mWebview = null;
        }

        // The bitmap is recycled, but the field keeps the reference.
        if (mBitmap != null) {
            if (!mBitmap.isRecycled()) {
                mBitmap.recycle();
            }
        }

    }

    //使用静态内部类+弱引用，避免内存泄漏
    private static class WebHandler extends Handler {

        /**
         * Holding WebViewUtils weakly lets the owner be collected while the handler still exists.
         */
        private final WeakReference<WebViewUtils> weakReference;

        public WebHandler(WebViewUtils webViewUtils) {
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(webViewUtils);
        }

        @Override
        public void handleMessage(Message msg) {

            // Requests are dropped if the owner is gone, no callback is set, or the message
            // carries no data.
            WebViewUtils webViewUtils = weakReference.get();
            if (webViewUtils == null)
                return;

            if (webViewUtils.mWebViewCallBack == null)
                return;

            if (msg.obj == null)
                return;

            if (msg.obj instanceof DsBridgeRequestData) {

                String type = ((DsBridgeRequestData) msg.obj).getJsCallbackType();

                switch (type) {

                    //不清理缓存
                    case "jsUnclearWebCache":

                        if (webViewUtils.mContext != null) {
                            // Later start calls will pass false to clearCache, and the cache is
                            // cleared now without disk files.
                            webViewUtils.unClearcache = false;
                            webViewUtils.mWebview.clearCache(false);
                        }

                        break;

                    default:

                        // Every other request type goes to the host along with the generic value t
                        // and the handler for answering the page.
                        webViewUtils.mWebViewCallBack.onPageActionCallBack(((DsBridgeRequestData) msg.obj), webViewUtils.t, webViewUtils.completionHandler);

                        break;

                }

            }

        }
    }


}
