/*
 * Uploads one small file through startUpload once for each upload cloud BackendStub can name. It
 * then downloads the returned address and compares the bytes with what was written. Each round
 * waits for either callback, and a round without an address fails with the callback's message.
 */
package com.brimevex.dese.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brimevex.dese.activity.DescAddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.AppHarness;
import backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class UploadTest {

    /** The app's own upload code puts a file up by each upload space the server names, and gets its address back. */
    @Test
    public void aFileGoesUpByTheQiniuAndTheCosPathAndComesBackByItsAddress() throws Exception {
        AppHarness.backend();
        AppHarness.login("13800000001", "lena1234");
        BaseUploadImgActivity<?> screen = AppHarness.launch(DescAddActivity.class);
        File file = new File(AppHarness.app().getCacheDir(), "cover.jpg");
        byte[] bytes = "a small picture".getBytes();
        Files.write(file.toPath(), bytes);
        // The same file and screen are reused; only the cloud the server names changes between
        // rounds.
        for (String cloud : new String[]{"qn", "tencent", "dfs"}) {
            BackendStub.setUploadCloud(cloud);
            AtomicReference<List<String>> urls = new AtomicReference<>();
            AtomicReference<String> failed = new AtomicReference<>();
            screen.startUpload(file.getAbsolutePath(), "image", new BaseUploadImgActivity.SimpleUploadCallback() {
                @Override
                public void onSuccess(List<String> list) {
                    urls.set(list);
                }

                @Override
                public void onFail(String msg) {
                    failed.set(msg);
                }
            });
            // Waits up to 15 seconds for either callback; failed.get() goes into the message so a
            // refused upload shows its reason.
            assertTrue(cloud + ": " + failed.get(), AppHarness.idleUntil(() -> urls.get() != null || failed.get() != null, 15000));
            assertEquals(cloud + ": " + failed.get(), 1, urls.get().size());
            String url = urls.get().get(0);
            // A result with no http scheme is a bare key, so a key k is fetched from baseUrl +
            // /files/k.
            if (!url.startsWith("http")) url = BackendStub.baseUrl() + "/files/" + url; // Qiniu hands back the key
            try (InputStream in = new URL(url).openStream()) {
                assertArrayEquals(cloud, bytes, in.readAllBytes());
            }
        }
    }
}
