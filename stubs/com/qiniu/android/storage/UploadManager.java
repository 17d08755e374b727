package com.qiniu.android.storage;

// Stand-in for Qiniu's UploadManager: a form upload of the whole file (OkHttp) to the upload host that
// the token names: the put policy (third ':'-separated part of the token, URL-safe Base64 JSON) field
// "upHost", e.g. "http://127.0.0.1:PORT"; POST <upHost>/stub/upload with the fields key, token, the
// options' params and file. Progress and completion are delivered on the main thread.

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public final class UploadManager {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS).build();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Configuration config;

    public UploadManager(Configuration config) {
        // The configuration is kept but never read here, so its recorder and key generator have no
        // effect and an interrupted upload starts over, whereas the Qiniu SDK uses the recorder to
        // resume chunked uploads.
        this.config = config;
    }

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        UploadOptions opt = options != null ? options : new UploadOptions(null, null, false, null, null);
        File file = filePath != null ? new File(filePath) : null;
        String host = upHost(token);
        if (file == null || !file.isFile()) {
            done(handler, key, new ResponseInfo(ResponseInfo.InvalidFile, "no such file: " + filePath), null);
            return;
        }
        if (host == null) {
            done(handler, key, new ResponseInfo(ResponseInfo.InvalidToken, "invalid token"), null);
            return;
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (key != null) body.addFormDataPart("key", key);
        body.addFormDataPart("token", token);
        if (opt.params != null) {
            for (Map.Entry<String, String> e : opt.params.entrySet()) body.addFormDataPart(e.getKey(), e.getValue());
        }
        // The options' checkCrc flag is never read here, while the Qiniu SDK adds a CRC32 of the
        // file to the form when it is set.
        body.addFormDataPart("file", file.getName(), new FileBody(file, key, opt));
        Request request = new Request.Builder().url(host + "/stub/upload").post(body.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                done(handler, key, opt.isCancelled() ? new ResponseInfo(ResponseInfo.Cancelled, "cancelled by user")
                        : new ResponseInfo(ResponseInfo.NetworkError, e.toString()), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() != null ? response.body().string() : "";
                JSONObject json = null;
                try {
                    json = new JSONObject(text);
                } catch (Exception ignored) {
                }
                if (response.isSuccessful()) {
                    done(handler, json != null && json.has("key") ? json.optString("key") : key,
                            new ResponseInfo(response.code(), null), json);
                } else {
                    done(handler, key, new ResponseInfo(response.code(), text.isEmpty() ? response.message() : text), json);
                }
            }
        });
    }

    private void done(UpCompletionHandler handler, String key, ResponseInfo info, JSONObject json) {
        if (handler != null) main.post(() -> handler.complete(key, info, json));
    }

    private static String upHost(String token) {
        String[] parts = token != null ? token.split(":") : new String[0];
        if (parts.length != 3) return null;
        try {
            String json = new String(Base64.decode(parts[2], Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
            String host = new JSONObject(json).optString("upHost", "");
            while (host.endsWith("/")) host = host.substring(0, host.length() - 1);
            return host.isEmpty() ? null : host;
        } catch (Exception e) {
            return null;
        }
    }

    /** The file streamed in 64 KiB steps, reporting progress and stopping when cancelled. */
    private final class FileBody extends RequestBody {
        private final File file;
        private final String key;
        private final UploadOptions opt;

        FileBody(File file, String key, UploadOptions opt) {
            this.file = file;
            this.key = key;
            this.opt = opt;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse(opt.mimeType != null ? opt.mimeType : "application/octet-stream");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length(), sent = 0;
            byte[] buf = new byte[64 * 1024];
            try (InputStream in = new FileInputStream(file)) {
                for (int n; (n = in.read(buf)) != -1; ) {
                    if (opt.isCancelled()) throw new IOException("cancelled by user");
                    sink.write(buf, 0, n);
                    sent += n;
                    double percent = total > 0 ? (double) sent / total : 1;
                    if (opt.progressHandler != null) main.post(() -> opt.progressHandler.progress(key, percent));
                }
            }
        }
    }
}
