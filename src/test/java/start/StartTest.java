package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.fragment.HomeTabFragment;
import com.brimevex.dese.fragment.LiveTabFragment;
import com.brimevex.dese.fragment.MeFragment;
import com.brimevex.dese.fragment.ReleaseFragment;
import com.brimevex.dese.fragment.find.FindRootFragment;
import com.brimevex.dese.ui.MainActivity;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.brimevex.dese.ui.login.activity.SplashActivity;
import com.brimevex.dese.widget.dialog.UpdateDialog;
import com.zhkate.fzzuxb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.AppHarness;
import backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void noSavedLogin() {
        ZhAccount.getInstance().logout(AppHarness.app());
        AppHarness.backend();
    }

    /** The manifest's launcher (splash) runs its start-up requests and, with no saved login, opens the login screen. */
    static Activity loginScreen() throws Exception {
        AppHarness.launch(AppHarness.app().getPackageManager().getLaunchIntentForPackage(AppHarness.app().getPackageName()));
        // Waits up to WAIT ms while the splash runs its start-up requests; next() gives null if
        // nothing starts in that time.
        Intent next = Launcher.next(Launcher.WAIT);
        assertEquals(TLLoginActivity.class.getName(), next.getComponent().getClassName());
        return AppHarness.launch(next);
    }

    @Test
    public void startWithoutLoginReachesLoginScreen() throws Exception {
        assertTrue(loginScreen() instanceof TLLoginActivity);
    }

    @Test
    public void loginReachesMainWithItsFiveTabs() throws Exception {
        Intent next = Launcher.login(loginScreen(), "13800000001", "lena1234");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = AppHarness.launch(next);
        // tabs[i] and data[i] describe the same bottom tab i, from 0 to 4, as Launcher.tab selects
        // it.
        Class<?>[] tabs = {HomeTabFragment.class, FindRootFragment.class, ReleaseFragment.class, LiveTabFragment.class, MeFragment.class};
        // Each string must appear in the tab's visible texts after tab() has let the looper run
        // 2500 ms for the tab's requests to answer.
        String[][] data = {{"Marco", "Night market walk"}, {"Recommend", "Videos", "Travel", "Night market walk"}, {"Video live", "Voice live"},
                {"Night market walk", "Acoustic evening (members)"}, {"Lena", "10001"}};
        for (int i = 0; i < 5; i++) {
            Fragment f = Launcher.tab(main, i);
            assertEquals(tabs[i], f.getClass());
            String shown = Launcher.texts(f.requireView());
            for (String s : data[i]) assertTrue("tab " + i + " lacks " + s + ": " + shown, shown.contains(s));
        }
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        Activity login = loginScreen();
        assertNull(Launcher.login(login, "13800000001", "wrong-password"));
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void leavingTheStartScreenMidUpdateStopsWatchingTheDownload() throws Exception {
        // Makes checkUpdate offer a version other than the seeded one, which is the app's own, so
        // the splash shows UpdateDialog.
        BackendStub.setLatestVersion("6.9.4.0");
        // Grants the storage and install-package permissions before the splash is built, so
        // tapping the dialog's button can go on to start the download.
        Shadows.shadowOf(AppHarness.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Shadows.shadowOf(AppHarness.app().getPackageManager()).setCanRequestPackageInstalls(true);
        Intent launcher = AppHarness.app().getPackageManager().getLaunchIntentForPackage(AppHarness.app().getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        AppHarness.dialog(UpdateDialog.class, Launcher.WAIT).findViewById(R.id.tvDialogRight).performClick();
        Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // A receiver for ACTION_DOWNLOAD_COMPLETE shows that the download is being watched; the
        // test waits for it before leaving the screen.
        assertTrue(Launcher.until(() -> Shadows.shadowOf(AppHarness.app()).hasReceiverForIntent(done), Launcher.WAIT));
        // Destroys the splash while the download is still running, then checks that neither the
        // receiver nor any observer on the downloads URI is left registered.
        splash.pause().stop().destroy();
        assertFalse(Shadows.shadowOf(AppHarness.app()).hasReceiverForIntent(done));
        assertTrue(Shadows.shadowOf(AppHarness.app().getContentResolver()).getContentObservers(Uri.parse("content://downloads/my_downloads")).isEmpty());
    }
}
