/*
 * Checks getHttpData on a live screen in two rounds that share one callback. The first is a normal
 * account request whose bean must arrive on the main thread. The second comes after
 * BackendStub.reset and must reach onError, open the login screen and leave the account logged
 * out.
 */
package com.brimevex.dese.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Looper;

import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.auth.AnchorAuthEndActivity;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.brimevex.http.bean.TranslateBean;
import com.brimevex.http.util.ResultCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.AppHarness;
import backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void getHttpDataBringsTheBeanToTheMainThreadAndAnExpiredLoginBackToLogin() throws Exception {
        AppHarness.backend();
        AppHarness.login("13800000001", "lena1234");
        BaseActivity<?> screen = AppHarness.launch(AnchorAuthEndActivity.class);
        // The callback stores its results in AtomicReferences because an anonymous class can only
        // capture effectively final locals, and the test reads them after idling.
        AtomicReference<TranslateBean> bean = new AtomicReference<>();
        AtomicReference<Thread> thread = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        ResultCallback<TranslateBean> callback = new ResultCallback<TranslateBean>() {
            @Override
            public void onError(String code, String msg) {
                error.set(code);
            }

            @Override
            public void onResponse(String code, String msg, TranslateBean b) {
                thread.set(Thread.currentThread());
                bean.set(b);
            }
        };
        screen.getHttpData("/ely/deseUser/getAccount", new HashMap<>(), callback);
        AppHarness.idleUntil(() -> bean.get() != null, 10000);
        assertEquals("13800000001", bean.get().getTelepone());
        // onResponse must run on the main looper's thread, not on a background thread.
        assertSame(Looper.getMainLooper().getThread(), thread.get());

        // After the reset the server no longer knows the session, so the same request must fail
        // with code 101011 and start TLLoginActivity.
        BackendStub.reset(); // the stand-in forgets the session: the token has expired
        screen.getHttpData("/ely/deseUser/getAccount", new HashMap<>(), callback);
        Intent next = AppHarness.nextStarted(10000);
        assertEquals("101011", error.get());
        assertEquals(TLLoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(ZhAccount.getInstance().hasLogin(AppHarness.app()));
    }
}
