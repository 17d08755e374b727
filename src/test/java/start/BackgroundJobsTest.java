/*
 * Robolectric tests of work the app starts at launch: switching from an unreachable server address
 * to the configured one, starting the push service that turns IM custom notifications into
 * dialogs, and loading the server's sensitive-word list. Each test begins logged out, with the
 * backend's base URL held in base for comparison. Launch goes through StartTest.loginScreen, and
 * the push test continues through Launcher to the main screen.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.dialog.VipChangeDialog;
import com.brimevex.dese.service.AppPushService;
import com.brimevex.dese.ui.MainActivity;
import com.brimevex.dese.ui.login.bean.IMLoginCallBack;
import com.brimevex.dese.wordfilter.SensitiveWordFilter;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.util.HttpUtil;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.AppHarness;

/** The background work that runs from the start: domain failover, the server's push notices, the sensitive-word list. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {
    /**
     * Base URL returned by AppHarness.backend, which the failover test expects the app to adopt.
     */
    private String base;

    @Before
    public void noSavedLogin() {
        // Clears any saved login so launch shows the login screen instead of going straight to the
        // main screen.
        ZhAccount.getInstance().logout(AppHarness.app());
        base = AppHarness.backend();
    }

    @Test
    public void startLeavesDeadDomainForTheConfiguredOne() throws Exception {
        String dead = "http://127.0.0.1:9";
        // The dead URL is set both in preferences and in HttpUtil's current head, so neither the
        // saved value nor the in-memory one can reach the backend.
        SPUtil.putString(AppHarness.app(), "SERVER_REQUEST_URL", dead);
        HttpUtil.getInstance().setUrlHead(dead);
        StartTest.loginScreen();
        // After launch both the live head and the saved preference must have been switched to the
        // configured base.
        assertEquals(base, HttpUtil.getInstance().getUrlHead(AppHarness.app()));
        assertEquals(base, SPUtil.getString(AppHarness.app(), "SERVER_REQUEST_URL", null));
    }

    @Test
    public void mainStartsPushServiceWhichShowsServerNotices() throws Exception {
        MainActivity main = AppHarness.launch(Launcher.login(StartTest.loginScreen(), "13800000001", "lena1234"));
        // The main screen must have asked for AppPushService as the next started service.
        // Robolectric does not run it, so it is built and started by hand.
        Intent service = Shadows.shadowOf(AppHarness.app()).getNextStartedService();
        assertEquals(AppPushService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(AppPushService.class, service).create().startCommand(0, 1);
        // A one-element array so the anonymous callback can record success.
        boolean[] im = new boolean[1];
        ZhAccount.getInstance().loginIM(main, "", new IMLoginCallBack() {
            @Override
            public void onSuccess() {
                im[0] = true;
            }

            @Override
            public void onFail(String msg) {
                // Throwing here fails the test on an IM login error instead of letting it wait out
                // the full timeout.
                throw new AssertionError(msg);
            }
        });
        assertTrue(Launcher.until(() -> im[0], Launcher.WAIT));
        // A VIP level change sent as a custom notification to Lena must surface as a showing
        // VipChangeDialog that carries its content text.
        NimCloud.postCustomNotification("system", "u10001",
                "{\"type\":\"USER_NOTICE\",\"subType\":\"VIP_CHANGE_LEVEL\",\"data\":{\"content\":\"You are VIP 2 now\"}}");
        Launcher.run(500);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(d), d instanceof VipChangeDialog && d.isShowing());
        assertTrue(Launcher.texts(d.getWindow().getDecorView()).contains("You are VIP 2 now"));
    }

    @Test
    public void startLoadsTheServersSensitiveWords() throws Exception {
        StartTest.loginScreen();
        assertTrue(SensitiveWordFilter.getInit().IsEnabledFilter(AppHarness.app()));
        // The filter must be enabled and must pick out "scamlink" within a sentence.
        assertTrue(SensitiveWordFilter.getInit().getSensitiveWord("pay me via scamlink today").contains("scamlink"));
    }
}
