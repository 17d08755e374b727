/*
 * Sends the app's HTTP requests through one shared OkHttpClient and delivers results to
 * ResultCallback on the main thread. init must supply a Configure before getInstance, whose
 * constructor builds the client once with 15-second timeouts, an optional 200 MiB cache, an
 * 8-thread pool and no proxy. post adds token, userId, temptime and sign to the parameters, turns
 * them into JSON, encrypts it into one reqParams form field, signs that field into a wToken header
 * and enqueues a MyCallback. MyCallback decrypts the data field, optionally unwraps cutKey,
 * converts it with Gson to the callback's type and routes by resultCode. getNoFormat is a plain
 * GET without that envelope.
 */
package com.brimevex.http.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aliyun.TigerTally.TigerTallyAPI;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.brimevex.framework.bean.BaseResponse;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.NetworkUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.framework.util.SystemUtil;
import com.brimevex.http.R;
import com.brimevex.http.util.upload.UpLoadOrDownFileUtils;
import com.brimevex.http.util.upload.builder.UploadRequestBuilder;
import com.brimevex.http.util.upload.listener.UploadListener;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpUtil {
    /**
     * Global switch; when true, URLs, parameters, request JSON and responses are written to the
     * log (addRequestHead logs applyCode and brand regardless).
     */
    public static boolean IS_LOG_HTTP = false;
    private final OkHttpClient okHttpClient;
    private final Handler handler;
    /**
     * Holds only the most recent call started by get, getNoFormat or post on this instance, so
     * cancelCall stops that one call and no earlier ones.
     */
    private Call call;
    private Gson gson;
    private static HttpUtil instance;
    /**
     * Static prefix joined to relative post paths; filled lazily by getUrlHead and replaced by
     * setUrlHead.
     */
    private static String URL_HEAD;

    private static Configure configure;

    /**
     * Must run before getInstance; the cache directory is read only when the client is built,
     * while token, userId and the hook callbacks are read on every request.
     */
    public static void init(Configure configure) {
        HttpUtil.configure = configure;
    }

    /**
     * Creates an empty Configure when none is set, after which getInstance no longer throws.
     */
    public static Configure getConfigure() {
        if (configure == null) {
            configure = new Configure();
        }
        return configure;
    }

    /**
     * Names pool threads with a counter starting at 1, giving "#1", "#2" and so on.
     */
    private static final ThreadFactory mThreadFactory = new ThreadFactory() {
        private final AtomicInteger mCount = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new Thread(r, "dese Thread #" + mCount.getAndIncrement());
        }
    };

    private static ExecutorService mExecutorService;

    /**
     * Synchronized lazy creation of one fixed pool of 8 threads, used as the OkHttp dispatcher's
     * executor.
     */
    private static synchronized ExecutorService getExecutor() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newFixedThreadPool(8, mThreadFactory);
        }
        return mExecutorService;
    }

    public static HttpUtil getInstance() {
        if (configure == null) {
            throw new NullPointerException("You must call init() before use!");
        }
        if (instance == null) {
            synchronized (HttpUtil.class) {
                if (instance == null) {
                    instance = new HttpUtil();
                }
            }
        }
        return instance;
    }

    public void setUrlHead(String urlHead) {
        URL_HEAD = urlHead;
    }

    /**
     * Reads the SERVER_REQUEST_URL preference only while URL_HEAD is empty and caches it in the
     * static field, so later preference changes are ignored until setUrlHead is called.
     */
    public String getUrlHead(Context context) {
        if (TextUtils.isEmpty(URL_HEAD)) {
            URL_HEAD = SPUtil.getString(context, "SERVER_REQUEST_URL", "https://api-host.example");
        }
        return URL_HEAD;
    }

    private HttpUtil() {
        //我们可以自己配置OKHTTPCLIENT里的详细参数
        OkHttpClient.Builder newBuilder = new OkHttpClient().newBuilder();
        newBuilder.connectTimeout(15, TimeUnit.SECONDS);
        newBuilder.writeTimeout(15, TimeUnit.SECONDS);
        newBuilder.readTimeout(15, TimeUnit.SECONDS);
        if (configure.cacheDirectory != null) {
            // 200 * 1024 * 1024 = 209,715,200 bytes of disk cache, added only when a directory was
            // configured.
            newBuilder.cache(new Cache(configure.cacheDirectory, 200 * 1024 * 1024));
        }
        // Runs every dispatched call on the shared 8-thread pool.
        newBuilder.dispatcher(new Dispatcher(getExecutor()));
        // Always returns NO_PROXY, so any system proxy setting is bypassed; connectFailed has
        // nothing to do because no proxy is ever tried.
        newBuilder.proxySelector(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {

            }
        });
        //这里使用经过创建者创建的OkHttpClient直接生成的okHttpClient
        okHttpClient = newBuilder.build();
        //主线程 handler，用于分发回调
        handler = new Handler(Looper.getMainLooper());
    }

    // gson 具有转换成特定的类对象的作用
    private Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
        return gson;
    }

    /**
     * Cancels only the call kept in the call field; requests started earlier keep running.
     */
    public void cancelCall() {
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Walks both the queued and running lists and compares tags with equals; post tags each
     * request with its full URL, so cancelTag(fullUrl) cancels those posts.
     */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * maxStale of 7 days lets the cache answer with a response up to 7 days past expiry; the raw
     * Callback runs on an OkHttp thread, not the main thread.
     */
    public void get(String url, Callback callback, Object tag) {
        Request.Builder builder = new Request.Builder();
        Request request = builder.cacheControl(new CacheControl.Builder() //设置缓存 ，这里需要java.util.concurrent.TimeUnit
                .maxStale(7, TimeUnit.DAYS).build()).url(url).tag(tag).build();
        call = okHttpClient.newCall(request);  //得到Call对象
        call.enqueue(callback);    //执行  回调
    }

    public <T> void getNoFormat(final Context context, String url, final String cutKey,
                                final ResultCallback<T> resultCallback) {
        // An empty url is only logged; execution continues to the network check.
        if (TextUtils.isEmpty(url)) {
            LogUtil.e("-------请求url为null------------");
        }
        if (!NetworkUtil.isAble(context)) {
            // Even when offline the error arrives through the main-thread handler, so it is always
            // asynchronous.
            sendFailedStringCallback("request_error", context.getString(R.string.network_unavailable), resultCallback);
            return;
        }
        if (IS_LOG_HTTP) {
            LogUtil.d("获取域名：" + url);
        }
        // FORCE_NETWORK skips the cache for this request.
        Request.Builder builder = new Request.Builder().cacheControl(CacheControl.FORCE_NETWORK).url(url);
        call = okHttpClient.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures report an empty code and message.
                sendFailedStringCallback("", "", resultCallback);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                if (response.isSuccessful()) {
                    String result = body == null ? "" : body.string();
                    Type type = resultCallback.getType();
                    if (type == null) {
                        sendFailedStringCallback("", "", resultCallback);
                        return;
                    }
                    // Exactly String.class gets the raw body; exactly BaseResponse.class must
                    // carry resultCode "200" or "100000" to succeed; any other type is unwrapped
                    // by cutKey and parsed.
                    if (type.equals(String.class)) {
                        sendSuccessResultCallback("100000", "", (T) result, resultCallback);
                    } else {
                        try {
                            if (type.equals(BaseResponse.class)) {
                                T t = getGson().fromJson(result, type);
                                if (TextUtils.equals(((BaseResponse) t).getResultCode(), "200") ||
                                        TextUtils.equals(((BaseResponse) t).getResultCode(), "100000")) {
                                    sendSuccessResultCallback("100000", "", t, resultCallback);
                                } else {
                                    sendFailedStringCallback("Gson_error", context.getString(R.string.resolve_server_data_fail), resultCallback);
                                }
                            } else {
                                String realResult = result;
                                // contains is a plain substring test, so unwrapping happens up to
                                // twice: with cutKey "data", {"data":{"data":{"x":1}}} becomes
                                // {"data":{"x":1}} and then {"x":1}, since getString returns a
                                // nested object as JSON text.
                                if (!TextUtils.isEmpty(cutKey) && result.contains(cutKey)) {
                                    realResult = new JSONObject(result).getString(cutKey);
                                }
                                if (!TextUtils.isEmpty(cutKey) && realResult.contains(cutKey)) {
                                    realResult = new JSONObject(realResult).getString(cutKey);
                                }
                                T t = getGson().fromJson(realResult, type);
                                sendSuccessResultCallback("100000", "", t, resultCallback);
                            }
                        } catch (JsonParseException e) {
                            if (IS_LOG_HTTP) {
                                LogUtil.w("There are some error " +
                                        "when user Gson analyze json to object, the response is : 【" + url + "】" + result);
                                e.printStackTrace();
                            }
                            sendFailedStringCallback("Gson_error", context.getString(R.string.resolve_server_data_fail), resultCallback);
                        } catch (JSONException e) {
                            if (IS_LOG_HTTP) {
                                LogUtil.w("There are some error when analyze json, " +
                                        "the response is : 【" + url + "】" + result);
                                e.printStackTrace();
                            }
                            sendFailedStringCallback("Json_error", context.getString(R.string.server_data_error), resultCallback);
                        }
                    }
                } else {
                    // Non-2xx responses report the HTTP status code and message.
                    response.close();
                    sendFailedStringCallback(String.valueOf(response.code()), response.message(), resultCallback);
                }
            }
        });
    }

    /**
     * Same as the five-argument post with no cutKey, so data is parsed without unwrapping.
     */
    public <T> void post(Context context, String url, Map<String, Object> params, ResultCallback<T> resultCallback) {
        post(context, url, params, null, resultCallback);
    }

    public <T> void post(Context context, String url, Map<String, Object> params, final String cutKey,
                         final ResultCallback<T> resultCallback) {
        String remindCode = "request_error";
        if (!NetworkUtil.isAble(context)) {
            sendFailedStringCallback(remindCode, context.getString(R.string.network_unavailable), resultCallback);
            return;
        }
        // replace swaps every "/ely" in the path, not only the prefix: with url_ver "/v2",
        // "/ely/user" becomes "/v2/user"; the default "/ely" leaves it unchanged.
        if (url.startsWith("/ely")) {
            String urlVer = SPUtil.getString(context, "url_ver", "/ely");
            if (!TextUtils.isEmpty(urlVer)) {
                url = url.replace("/ely", urlVer);
            }
        }
        // Relative paths get the URL head; MyCallback still receives the path without it, which is
        // used only in log lines.
        Request request = buildRequest(context, url.startsWith("http") ? url : getUrlHead(context) + url, params,
                resultCallback.getRequestTime());
        // buildRequest returns null when the final URL does not start with "http", and then
        // nothing is enqueued and the callback is never called.
        if (request != null) {
            call = okHttpClient.newCall(request);
            call.enqueue(new MyCallback<>(context, url, cutKey, resultCallback));
        }
    }

    private Request buildRequest(Context context, String url, Map<String, Object> paramsMap, String requestTime) {
        if (!url.startsWith("http")) return null;
        String paramsJson = "";
        if (paramsMap == null) {
            paramsMap = new HashMap<>();
        }
        // Extra parameters go in before logging and JSON conversion so they are part of the
        // encrypted payload; this mutates the caller's map, and a reused map keeps its first token
        // and userId because existing keys are not replaced.
        addExtraParameter(paramsMap, requestTime);
        if (IS_LOG_HTTP) {
            StringBuilder builder = new StringBuilder(url).append("?encClose=true&");
            Set<Map.Entry<String, Object>> entrySet = paramsMap.entrySet();
            for (Map.Entry<String, Object> entry : entrySet) {
                builder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
            // Drops the trailing "&" added after the last entry.
            LogUtil.d(builder.substring(0, builder.length() - 1));
        }
        paramsJson = getGson().toJson(paramsMap);
        if (IS_LOG_HTTP) {
            LogUtil.v(paramsJson);
        }
        String requestJson = "";
        try {
            requestJson = AESEncryption.encrypt(paramsJson);
        } catch (Exception e) {
        }
        FormBody formBody = new FormBody.Builder().add("reqParams", requestJson).build();
        Request.Builder reqBuilder = new Request.Builder().url(url).post(formBody)
                .tag(url);
        // The signature covers the exact form text sent, so reqParams and requestJson must stay
        // identical to the body.
        String signText = "reqParams=" + requestJson;
        String wToken = TigerTallyAPI.vmpSign(1, signText.getBytes(StandardCharsets.UTF_8));
        addRequestHead(context, wToken, reqBuilder);
        return reqBuilder.build();
    }

    /**
     * OkHttp rejects null or non-ASCII header values, so applicationId, versionName and the device
     * values must be set; sysVersion is URL-encoded so any characters in it fit a header.
     */
    private void addRequestHead(Context context, String wToken, Request.Builder builder) {
        String TAG = "applyCode";
        // isCalculator selects which of the two applyCode values is sent.
        String applyCode = configure.isCalculator ? "jsq-and" : "tl-and";
        builder.addHeader(TAG, applyCode);
        LogUtil.e(TAG + ":" + applyCode);
        builder.addHeader("sysType", "android");
        builder.addHeader("appPackageName", this.configure.applicationId);
        builder.addHeader("deviceId", SystemUtil.getUniqueID(context));
        builder.addHeader("lang", SystemUtil.getSystemLanguage());
        builder.addHeader("qd", SystemUtil.getUmengChannel(context));
        builder.addHeader("wToken", wToken);
        try {
            // UTF-8 is always supported by Java, so the catch is never reached and brand is always
            // added.
            builder.addHeader("sysVersion", URLEncoder.encode(configure.versionName, "UTF-8"));
            LogUtil.e("brand:" + Build.BRAND);
            builder.addHeader("brand", Build.BRAND);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    // 添加额外参数
    private void addExtraParameter(Map<String, Object> paramsMap, String requestTime) {
        // token and userId are added only when the caller did not pass them and they are
        // configured; userId is trimmed.
        if (!paramsMap.containsKey("token") && configure.userToken != null) {
            paramsMap.put("token", configure.userToken);
        }
        if (!paramsMap.containsKey("userId") && configure.userId != null) {
            paramsMap.put("userId", configure.userId.trim());
        }
        // temptime is the callback's creation time in seconds, not the send time, and always
        // overwrites a caller value; sign is derived from it and becomes null if encryption
        // throws.
        paramsMap.put("temptime", requestTime);
        try {
            paramsMap.put("sign", Aes.getAESEncrypt(requestTime));
        } catch (Exception e) {
            paramsMap.put("sign", null);
        }
    }

    // 在主线程回调失败结果
    private <T> void sendFailedStringCallback(String resultCode, String errorMsg, ResultCallback<T> resultCallback) {
        // Posting to the main looper makes onError run on the UI thread; a null callback makes the
        // error disappear silently.
        handler.post(() -> {
            if (resultCallback != null) {
                resultCallback.onError(resultCode, errorMsg);
            }
        });
    }

    // 在主线程回调成功结果
    private <T> void sendSuccessResultCallback(String resultCode, String errorMsg, T response,
                                               ResultCallback<T> resultCallback) {
        handler.post(() -> {
            if (resultCallback != null) {
                // Responses implementing CallReqTime are stamped with the callback's request time
                // before onResponse sees them.
                if (response instanceof CallReqTime) {
                    ((CallReqTime) response).setReqTime(resultCallback.getRequestTime());
                }
                resultCallback.onResponse(resultCode, errorMsg, response);
            }
        });
    }

    /**
     * Hook run on the main thread after a "101011" or "101000" result.
     */
    @FunctionalInterface
    public interface OnLoginCallback {
        void toLogin();
    }

    /**
     * Hook that replaces the error callback for a "101049" result.
     */
    @FunctionalInterface
    public interface OnBindTipsCallback {
        void showBindDialog(Context context, String msg);
    }

    /**
     * Hook that replaces the error callback after a peer-verification failure or socket timeout.
     */
    @FunctionalInterface
    public interface OnDomainNameCallback {
        void onDomainFail(Context context);
    }

    /**
     * Per-request OkHttp callback for post; it keeps the relative url only for logs and messages.
     */
    private class MyCallback<T> implements Callback {
        private final Context context;
        private final String url;
        private final String cutKey;
        private final ResultCallback<T> resultCallback;

        private MyCallback(Context context, String url, String cutKey,
                           ResultCallback<T> resultCallback) {
            this.context = context;
            this.url = url;
            this.cutKey = cutKey;
            this.resultCallback = resultCallback;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Peer-verification failures and timeouts go to the domain hook; handshake failures
            // get a phone-time message; everything else gets request_fail plus the urlNo suffix.
            if (e instanceof SSLPeerUnverifiedException || e instanceof SocketTimeoutException) {
                toDomainCallback(resultCallback, context);
            } else if (e instanceof SSLHandshakeException) { // 手机系统时间不对
                sendFailedStringCallback("request_error", context.getString(R.string.phone_time_error), resultCallback);
            } else {
                String no = urlNo();
                sendFailedStringCallback("request_error", context.getString(R.string.request_fail) + no, resultCallback);
            }
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // The HTTP status is not checked; any body is parsed as the resultCode/errorMsg/data
            // envelope.
            ResponseBody body = response.body();
            /**
             * 键	           【类型】	       【默认】	       【说明】
             * resultCode	    String	    无	              参照注册码
             * errorMsg	        String	    无	              成功时该键为空
             * data	            可变	        无	              根据接口文档的具体定义而定
             */
            String responseStr = body == null ? "" : body.string();
            String resultCode;
            String errorMsg;
            String result = "";
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(responseStr);
                // A missing resultCode leaves it empty, which falls to the default failure branch.
                resultCode = responseStr.contains("resultCode") ? jsonObject.getString("resultCode") : "";
                errorMsg = responseStr.contains("errorMsg") ? jsonObject.getString("errorMsg") : "";
                if (responseStr.contains("data")) {
                    try {
                        // The literal two-character sequence backslash-n is removed before
                        // decryption; if decryption throws, the plain data string is used, so
                        // unencrypted data is also accepted.
                        result = AESEncryption.decrypt(jsonObject.getString("data").replace("\\n", ""));
                    } catch (Exception e) {
                        result = jsonObject.getString("data");
                    }
                    // Unwraps cutKey once here, unlike the two passes in getNoFormat.
                    if (!TextUtils.isEmpty(cutKey) && result.contains(cutKey)) {
                        result = new JSONObject(result).getString(cutKey);
                    }
                }
            } catch (JSONException e) {
                if (IS_LOG_HTTP) {
                    LogUtil.w("There are some error when analyze json, " +
                            "the response is : 【" + url + "】" + responseStr);
                }
                sendFailedStringCallback("Json_error", context.getString(R.string.server_data_error), resultCallback);
                e.printStackTrace();
                return;
            }
            // Only "100000" reaches onResponse; "101049" goes to the bind hook, "101011" and
            // "101000" to the login path, and any other code to onError with the server's code and
            // message.
            switch (resultCode) {
                case "100000":
                    // A String type receives the decrypted text unchanged; other types go through
                    // Gson, and a conversion failure returns early, skipping the success log.
                    if (resultCallback.getType() == String.class) {
                        sendSuccessResultCallback(resultCode, errorMsg, (T) result, resultCallback);
                    } else {
                        try {
                            T t = getGson().<T>fromJson(result, resultCallback.getType());
                            sendSuccessResultCallback(resultCode, errorMsg, t, resultCallback);
                        } catch (JsonParseException e) {
                            sendFailedStringCallback("Gson_error", context.getString(R.string.resolve_server_data_fail), resultCallback);
                            if (IS_LOG_HTTP) {
                                LogUtil.w("There are some error when user Gson analyze json to object, " +
                                        "the response is : 【" + url + "】" + result);
                            }
                            e.printStackTrace();
                            return;
                        }
                    }
                    if (IS_LOG_HTTP) {
                        LogUtil.v("【" + url + "】" + "---->" + "返回结果：" + result);
                    }
                    break;
                case "101049":
                    if (IS_LOG_HTTP) {
                        LogUtil.v(url + "返回结果：" + responseStr);
                    }
                    toShowBind(resultCode, errorMsg, resultCallback, context);
                    break;
                case "101011":
                case "101000":
                    if (IS_LOG_HTTP) {
                        LogUtil.v(url + "返回结果：" + responseStr);
                    }
                    toLogin(resultCode, errorMsg, resultCallback);
                    break;
                default:
                    if (IS_LOG_HTTP) {
                        LogUtil.v(url + "返回结果：" + responseStr);
                    }
                    sendFailedStringCallback(resultCode, errorMsg, resultCallback);
            }
        }

        /**
         * When the bind hook is set, only the hook runs and resultCallback gets nothing.
         */
        private void toShowBind(String resultCode, String errorMsg, ResultCallback<T> resultCallback, Context context) {
            if (configure.onBindTipsCallback != null) {
                handler.post(() -> {
                    configure.onBindTipsCallback.showBindDialog(context, errorMsg);
                });
            } else {
                sendFailedStringCallback(resultCode, errorMsg, resultCallback);
            }
        }

        /**
         * Same rule as toShowBind: with a domain hook set, resultCallback is not called.
         */
        private void toDomainCallback(ResultCallback<T> resultCallback, Context context) {
            if (configure.onDomainNameCallback != null) {
                handler.post(() -> {
                    configure.onDomainNameCallback.onDomainFail(context);
                });
            } else {
                sendFailedStringCallback("request_error", context.getString(R.string.request_fail), resultCallback);
            }
        }

        /**
         * cancelCall stops the latest call on this instance, which may be a different request;
         * onError is posted before the login hook, so on the main queue it runs first.
         */
        private void toLogin(String resultCode, String errorMsg, ResultCallback<T> resultCallback) {
            cancelCall();
            sendFailedStringCallback(resultCode, errorMsg, resultCallback);
            handler.post(() -> {
                if (configure.onLoginCallback != null) {
                    configure.onLoginCallback.toLogin();
                }
            });
        }

        /**
         * Builds a diagnostic suffix from which config address is stored and whether URL_HEAD
         * contains the default host: a stored first config address with the default host gives
         * "【code：1001】", while an empty one with another host gives "【code：1100】"; an empty
         * URL_HEAD gives plain "00".
         */
        private String urlNo() {
            if (TextUtils.isEmpty(URL_HEAD)) return "00";
            String realUrl = SPUtil.getString(context, "SERVER_REQUEST_CONFIG_URL", "");
            String no = "";
            if (TextUtils.isEmpty(realUrl)) {
                no = "00";
            } else if (realUrl.contains("http://config-one.example/api.json")) {
                no = "01";
            } else if (realUrl.contains("http://config-two.example/api.json")) {
                no = "02";
            } else {
                no = "03";
            }
            if (URL_HEAD.contains("https://api-host.example")) {
                no = "【code：10" + no + "】";
            } else {
                no = "【code：11" + no + "】";
            }
            return no;
        }
    }

    /**
     * Uses the same client, so uploads share its timeouts, pool, cache and no-proxy rule, but
     * bypass buildRequest.
     */
    public void upLoadFile(String urlPath, String filePath, Map<String, String> params,
                           UploadListener upLoadListener) {
        UploadRequestBuilder uploadRequestBuilder = UpLoadOrDownFileUtils.upload(okHttpClient);
        uploadRequestBuilder.url(urlPath);
        uploadRequestBuilder.file(filePath);
        uploadRequestBuilder.setParams(params);
        uploadRequestBuilder.start(upLoadListener);
    }

    /**
     * Settings read by HttpUtil: cacheDirectory only when the client is built, the rest on each
     * request or callback; set them through init before first use.
     */
    public static class Configure {
        private File cacheDirectory;
        private OnLoginCallback onLoginCallback;
        private OnBindTipsCallback onBindTipsCallback;
        private String applicationId;
        private String versionName;
        private String userToken;
        private String userId;
        private OnDomainNameCallback onDomainNameCallback;
        private boolean isCalculator;

        public void setCalculator(boolean calculator) {
            isCalculator = calculator;
        }

        public void setApplicationId(String applicationId) {
            this.applicationId = applicationId;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setUserToken(String userToken) {
            this.userToken = userToken;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setCacheDirectory(File cacheDirectory) {
            this.cacheDirectory = cacheDirectory;
        }

        public void setOnLoginCallback(OnLoginCallback onLoginCallback) {
            this.onLoginCallback = onLoginCallback;
        }

        public void setOnBindTipsCallback(OnBindTipsCallback onBindTipsCallback) {
            this.onBindTipsCallback = onBindTipsCallback;
        }

        public void setOnDomainNameCallback(OnDomainNameCallback onDomainNameCallback) {
            this.onDomainNameCallback = onDomainNameCallback;
        }
    }
}
