/*
 * Robolectric tests of session handling from the Settings screen: switching to a saved account,
 * logging out, and deleting an account. The log-off tests go through logOffPage, which stores the
 * preferences that turn the log-off entry on and point it at the stub backend's page.
 * tapPageControl then fetches the page the web view loaded, pulls the argument out of its onclick,
 * and hands it to the web view's `_dsbridge` interface as pageAction, so the page's own payload
 * decides where the app goes.
 */
package jobs.account;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.LogOffEndActivity;
import com.brimevex.dese.activity.LogOffStartActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.ui.MainActivity;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.brimevex.dese.ui.me.activity.SettingActivity;
import com.brimevex.dese.ui.me.fragment.AccountChangeFragment;
import com.brimevex.framework.util.SPUtil;
import com.zhkate.fzzuxb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Switch to a saved account, log out, and delete the account (log off). */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    @Before
    public void setUp() {
        Acc.fresh();
    }

    @Test
    public void switchToSavedAccount() throws Exception {
        AppHarness.login("13800000001", "lena1234");
        // Two logins in a row save both accounts, leaving the second one active, so the switch
        // below has an inactive saved account to go back to.
        AppHarness.login("13800000002", "marco1234");
        SettingActivity s = AppHarness.launch(SettingActivity.class);
        Acc.click(s, R.id.tv_change);
        // The account list is hosted by BaseFragmentActivity, which is told which fragment to show
        // through the packageName extra.
        Intent i = Acc.next(BaseFragmentActivity.class);
        assertEquals(AccountChangeFragment.class.getName(), i.getStringExtra("packageName"));
        Activity list = AppHarness.launch(i);
        Acc.clickInRow(list, "Lena", R.id.rlAccount);
        // Choosing a saved account returns to the login screen with the common flag set. Launching
        // that intent must reach the main screen with no password typed.
        Intent back = Acc.next(TLLoginActivity.class);
        assertTrue(back.getBooleanExtra("common", false));
        AppHarness.launch(back);
        Acc.next(MainActivity.class);
        assertEquals("u10001", ZhAccount.getInstance().getUserId());
        // Switching must keep both saved accounts in the list rather than replacing one.
        assertEquals(2, ZhAccount.getInstance().getUserList(AppHarness.app()).size());
    }

    @Test
    public void logOutAndForgetTheAccount() throws Exception {
        AppHarness.login("13800000001", "lena1234");
        SettingActivity s = AppHarness.launch(SettingActivity.class);
        Acc.click(s, R.id.tv_logout);
        // The confirm control is found by its exit_hint text inside the dialog's window.
        Acc.find(Acc.dialog().getWindow().getDecorView(), s.getString(R.string.exit_hint)).performClick();
        Acc.next(TLLoginActivity.class);
        // Logging out must clear the session, empty the saved-account list and finish Settings.
        assertFalse(ZhAccount.getInstance().hasLogin(AppHarness.app()));
        assertTrue(ZhAccount.getInstance().getUserList(AppHarness.app()).isEmpty());
        assertTrue(s.isFinishing());
    }

    /** Logs in and opens the log-off page from Settings. */
    private static Activity logOffPage(String phone, String password) throws Exception {
        AppHarness.login(phone, password);
        // what the splash screen stores from the server's openAppH5 answer
        SPUtil.putBoolean(AppHarness.app(), "IS_LOG_OFF_OPEN", true);
        // Both values are written before Settings is launched, and the URL uses the stub backend's
        // base address so page() can fetch the log-off page.
        SPUtil.putString(AppHarness.app(), "CONFIG_LOG_OFF_URL", backend.BackendStub.baseUrl() + "/h5/log-off");
        SettingActivity s = AppHarness.launch(SettingActivity.class);
        Acc.click(s, R.id.tv_log_off);
        return AppHarness.launch(Acc.next(BaseFragmentActivity.class));
    }

    @Test
    public void logOffDeletesTheAccount() throws Exception {
        tapPageControl(logOffPage("13800000003", "ivy12345")); // Ivy holds no coins or income and has no live room
        LogOffStartActivity start = AppHarness.launch(Acc.next(LogOffStartActivity.class));
        // The country code fills in asynchronously, so the test waits up to 5 s for +86 before
        // typing.
        AppHarness.idleUntil(() -> Acc.text(start, R.id.tv_country_code).equals("+86"), 5000);
        // A phone number that belongs to another account must be refused with text1228.
        Acc.type(start, R.id.et_input, "13800000002");
        Acc.click(start, R.id.tv_next);
        Acc.toast(start.getString(R.string.text1228));
        Acc.type(start, R.id.et_input, "13800000003");
        Acc.click(start, R.id.tv_next);
        LogOffEndActivity end = AppHarness.launch(Acc.next(LogOffEndActivity.class));
        Acc.type(end, R.id.et_code, Acc.code("13800000003"));
        Acc.click(end, R.id.tv_log_off);
        // Cancel is tapped on the dialog that follows the log-off, and the test then expects the
        // login screen and no session.
        Acc.clickInDialog(R.id.tv_cancel);
        Acc.next(TLLoginActivity.class);
        assertFalse(ZhAccount.getInstance().hasLogin(AppHarness.app()));
        // A working sign-in returns a user id such as u10001. After deletion the old credentials
        // must yield 101001 instead.
        assertEquals("101001", Acc.accounts("13800000003", "ivy12345"));
    }

    @Test
    public void logOffIsRefusedWhileTheUserHoldsIncome() throws Exception {
        Activity web = logOffPage("13800000001", "lena1234"); // Lena has income she can still withdraw
        tapPageControl(web);
        // Refusal shows the contact_customer_service dialog, and no next screen starts within 500
        // ms.
        assertTrue(Acc.dialogShows(web.getString(R.string.contact_customer_service)));
        assertNull(AppHarness.nextStarted(500)); // no LogOffStartActivity
    }

    /** Taps the control of the page the screen's web view loaded, as its onclick does: the call it hands to the app's bridge (pageAction). */
    public static String tapPageControl(Activity web) throws Exception {
        WebView view = (WebView) find(web.getWindow().getDecorView(), WebView.class);
        AppHarness.idleUntil(() -> Shadows.shadowOf(view).getLastLoadedUrl() != null, 3000); // the web view loads its page a moment after it starts
        String html = page(Shadows.shadowOf(view).getLastLoadedUrl());
        // Captures the object literal inside onclick='act(...)'. For onclick='act({"k":1})' group
        // 1 is {"k":1}. Because of [^']* the object cannot contain a single quote, and only the
        // first match is used.
        Matcher control = Pattern.compile("onclick='act\\((\\{[^']*\\})\\)'").matcher(html);
        // The page's HTML is the failure message, so a page with no such control shows what was
        // loaded.
        assertTrue(html, control.find());
        Object bridge = Shadows.shadowOf(view).getJavascriptInterface("_dsbridge");
        // Calls the bridge object's call(String, String) by reflection, so any interface with that
        // signature works. The payload is wrapped as {"data":...}; with the example above that
        // gives {"data":{"k":1}}.
        bridge.getClass().getMethod("call", String.class, String.class).invoke(bridge, "pageAction", "{\"data\":" + control.group(1) + "}");
        return control.group(1);
    }

    /**
     * Reads the whole response as UTF-8; try-with-resources closes the stream even when reading
     * throws.
     */
    public static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Depth-first, pre-order search of the view tree. It returns the first view that is an
     * instance of type, the root included, or null when none matches.
     */
    static android.view.View find(android.view.View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }
}
