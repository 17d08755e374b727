/*
 * Downloads a URL to a file through one shared OkHttp client. download builds and enqueues the
 * request, and the background callback streams the body into a temporary file beside the target
 * and then renames it. Every outcome is posted through a main-looper Handler, so the listener
 * methods run on the main thread.
 */
package com.brimevex.dese.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载: the body is written to "<file>.tmp" and renamed when complete, so a broken download
 * never leaves a partial file under the final name. Results arrive on the main thread.
 */
public class DownloadUtil {
    /**
     * Created on the first getInstance call; the synchronized method keeps two threads from each
     * creating a client.
     */
    private static DownloadUtil instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized DownloadUtil getInstance() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    public void download(String url, File file, DownloadListener listener) {
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            // A malformed URL makes the Request builder throw; the failure is still delivered
            // later through the handler, like every other result.
            handler.post(listener::fail);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(listener::fail);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The temporary name is the target path plus ".tmp", so it sits in the same
                // directory as the target.
                File tmp = new File(file.getPath() + ".tmp");
                // try-with-resources closes the response body on every path, including the
                // failures below.
                try (ResponseBody body = response.body()) {
                    // A non-success status or a missing body goes through the same catch as an I/O
                    // error, so the listener sees fail in each of these cases.
                    if (!response.isSuccessful() || body == null) throw new IOException("HTTP " + response.code());
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) parent.mkdirs();
                    try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(tmp)) {
                        byte[] buf = new byte[8192];
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }
                    }
                    // Success is reported only after the rename returns true; otherwise the catch
                    // below deletes the temporary file.
                    if (!tmp.renameTo(file)) throw new IOException("rename failed");
                    handler.post(() -> listener.success(file.getAbsolutePath()));
                } catch (IOException e) {
                    // Removes the partial temporary file so nothing is left beside the target.
                    tmp.delete();
                    handler.post(listener::fail);
                }
            }
        });
    }

    public interface DownloadListener {
        void success(String path);

        void fail();
    }
}
