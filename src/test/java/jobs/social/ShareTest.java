/*
 * Robolectric tests open a profile work's share dialog and the poster screens reached from it or
 * from the invite page, then check the outcome through views, toasts, the clipboard and backend
 * queries. Every test starts from setUp's backend and login. shareFirstWork opens a profile, waits
 * for its works tab, taps the first work's share button and returns the dialog that appears. The
 * poster tests end in savesWith, which checks that the chosen views sit inside the saved container
 * and are laid out, then taps save and waits for the save toast. The private-work test switches
 * accounts partway through and queries the backend through Social.ask.
 */
package jobs.social;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brimevex.dese.activity.PartnerPosterActivity;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.PosterRoomOrVideoDialog;
import com.brimevex.dese.dialog.ShareDialog;
import com.brimevex.dese.dialog.ShareTokenCopyDialog;
import com.brimevex.dese.fragment.PersonProductFragment;
import com.brimevex.dese.ui.MainActivity;
import com.google.gson.JsonArray;
import com.zhkate.fzzuxb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.AppHarness;
import jobs.account.SessionTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Share works (token, private, delete) and the partner poster, from the invite page. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Before
    public void setUp() {
        // Starts the backend first and then logs in; a test that needs another account calls
        // AppHarness.login again, as the private-work test does.
        AppHarness.backend();
        AppHarness.login("13800000001", "lena1234");
    }

    /** Opens the share dialog of the first work on the profile's works tab. */
    static ShareDialog shareFirstWork(String userId) throws Exception {
        PersonalActivity p = ProfileTest.open(userId);
        // A one-slot array lets the polling lambda hand the button back, because a lambda can only
        // capture effectively final locals.
        View[] share = new View[1];
        // Polls for up to 5000 ms until a PersonProductFragment has a view that holds rl_share;
        // such a fragment's view is still null until it is created. If several fragments match,
        // the last one scanned wins.
        assertTrue(AppHarness.idleUntil(() -> {
            for (Fragment f : p.getSupportFragmentManager().getFragments()) {
                if (f instanceof PersonProductFragment && f.getView() != null) share[0] = f.getView().findViewById(R.id.rl_share);
            }
            return share[0] != null;
        }, 5000));
        // Half a second of idling lets the dialog show. The cast throws ClassCastException, rather
        // than failing an assertion, when the latest dialog is not a ShareDialog.
        share[0].performClick();
        AppHarness.idle(500);
        return (ShareDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void viewerCopiesTheShareToken() throws Exception {
        ShareDialog d = shareFirstWork("u10002");
        // The work belongs to another user, so the entry for deleting one's own work must stay
        // GONE.
        assertEquals(View.GONE, d.findViewById(R.id.cl_del_self).getVisibility());
        d.findViewById(R.id.cl_copy_token).performClick();
        // The copy tap must open a ShareTokenCopyDialog, show the toast25 toast and put on the
        // clipboard a text that starts with TL. A missing clip ends in a NullPointerException
        // rather than an assertion failure.
        assertTrue(AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareTokenCopyDialog, 5000));
        assertEquals(AppHarness.app().getString(R.string.toast25), ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) AppHarness.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(String.valueOf(cm.getPrimaryClip().getItemAt(0).getText()).startsWith("TL"));
    }

    @Test
    public void viewerBlocksTheAuthorAndTheIconShowsUnblock() throws Exception {
        ShareDialog d = shareFirstWork("u10002");
        TextView label = d.findViewById(R.id.tv_pull_black);
        // Waits until the label reads text238 before tapping, so the tap acts on a block state
        // that has already loaded.
        assertTrue(AppHarness.idleUntil(() -> AppHarness.app().getString(R.string.text238).contentEquals(label.getText()), 5000));
        d.findViewById(R.id.cl_pull_black).performClick();
        AppHarness.dialog(ConfirmDialog.class, 3000).findViewById(R.id.tv_confirm).performClick();
        // After the confirm tap, the label must switch to text4229. The icon is checked through
        // the shadow's record of the resource it was created from.
        assertTrue(AppHarness.idleUntil(() -> AppHarness.app().getString(R.string.text4229).contentEquals(label.getText()), 5000));
        assertEquals(R.drawable.ic_share_dialog_pull_black_not,
                Shadows.shadowOf(((ImageView) d.findViewById(R.id.iv_pull_black)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void ownerMakesAWorkPrivateAndOthersNoLongerSeeIt() throws Exception {
        ShareDialog d = shareFirstWork("u10001");
        // The private tap is followed by a second of idling so its request finishes before the
        // account changes.
        d.findViewById(R.id.cl_private).performClick();
        AppHarness.idle(1000);
        AppHarness.login("13800000003", "ivy12345");
        // The query runs as the other account; an empty productions array means that account sees
        // none of u10001's works.
        JsonArray works = Social.ask("/ely/production/queryProductionList", "findUserId", "u10001").getAsJsonArray("productions");
        assertEquals(0, works.size());
    }

    @Test
    public void invitePageSharesThePartnerPoster() throws Exception {
        // Child 4 of tab_group is the fifth tab, the one holding the invite page.
        MainActivity m = AppHarness.launch(MainActivity.class);
        ((ViewGroup) m.findViewById(R.id.tab_group)).getChildAt(4).performClick();
        // rl_copy shows once mineInfo has answered: until then the invite banner is the layout's placeholder and its tap has no page
        assertTrue(AppHarness.idleUntil(() -> m.findViewById(R.id.rl_copy) != null && m.findViewById(R.id.rl_copy).isShown()
                && ((ImageView) m.findViewById(R.id.iv_invite_image)).getDrawable() != null, 5000));
        // tapPageControl returns the share call that the invite page makes. The same string must
        // later appear as act(...) on the page the QR code points to.
        AppHarness.tap(m.findViewById(R.id.iv_invite_image));
        String share = SessionTest.tapPageControl(AppHarness.launch(AppHarness.nextStarted(3000))); // jsShare, jsPartnerShare
        AppHarness.dialog(ShareDialog.class, 3000).findViewById(R.id.cl_create_poster).performClick();
        // The poster activity is the next started intent; its nickname has to match the logged-in
        // account's name before the QR drawable is checked.
        PartnerPosterActivity a = AppHarness.launch(AppHarness.nextStarted(3000));
        assertTrue(AppHarness.idleUntil(() -> "Lena".equals(Social.text(a.getWindow().getDecorView(), R.id.tv_nickname)), 5000));
        assertNotNull(((ImageView) a.findViewById(R.id.iv_qr_code)).getDrawable());
        // the partner page the poster's QR code leads to offers the same share
        String qr = Social.ask("/ely/avShare/appPartnerUrl").getAsJsonObject("user").get("qrCodeContent").getAsString();
        assertTrue(SessionTest.page(qr).contains("act(" + share + ")"));
        // The poster container must hold the QR code, nickname and content, laid out, before
        // cl_save saves it.
        savesWith(a.findViewById(R.id.cl_poster), a.findViewById(R.id.cl_save), R.id.iv_qr_code, R.id.tv_nickname, R.id.tv_content);
    }

    @Test
    public void posterOfAWorkSavesItsCoverAvatarQrCodeAndName() throws Exception {
        shareFirstWork("u10002").findViewById(R.id.cl_create_poster).performClick();
        PosterRoomOrVideoDialog d = AppHarness.dialog(PosterRoomOrVideoDialog.class, 5000);
        // Waits for the QR drawable, which is filled in after the dialog shows, so the saved
        // poster includes it.
        assertTrue(AppHarness.idleUntil(() -> ((ImageView) d.findViewById(R.id.iv_qr_code)).getDrawable() != null, 5000));
        savesWith(d.findViewById(R.id.cl_content), d.findViewById(R.id.tv_save), R.id.iv_cover, R.id.iv_head, R.id.iv_qr_code, R.id.tv_nickname);
    }

    @Test
    public void posterOfAWorkIsDrawnForSavingOnTheUiThread() throws Exception {
        shareFirstWork("u10002").findViewById(R.id.cl_create_poster).performClick();
        PosterRoomOrVideoDialog d = AppHarness.dialog(PosterRoomOrVideoDialog.class, 5000);
        // The flag is ORed on every draw, so a single draw off the main looper keeps it true
        // through the later draws.
        boolean[] offUi = new boolean[1];
        ((ViewGroup) d.findViewById(R.id.cl_content)).addView(new View(d.getContext()) {
            @Override
            protected void onDraw(Canvas canvas) {
                // Robolectric runs the UI on the main looper, so any other looper here means a
                // draw on another thread.
                offUi[0] |= Looper.myLooper() != Looper.getMainLooper();
            }
        }, 10, 10);
        // Idling 100 ms lays out and draws the added 10x10 view once on the UI thread; only the
        // drawing done for saving can then set the flag.
        AppHarness.idle(100);
        savesWith(d.findViewById(R.id.cl_content), d.findViewById(R.id.tv_save));
        assertFalse("the poster's views were drawn off the UI thread", offUi[0]);
    }

    /** The part a poster screen saves holds the views it shows, laid out; tapping save saves it. */
    private static void savesWith(View saved, View save, int... parts) {
        for (int id : parts) {
            // Each id is looked up from the root view, so a match outside the saved container is
            // still found. The walk then climbs parents until it reaches saved, or null once a
            // parent is not a View (the decor view's parent).
            View v = saved.getRootView().findViewById(id), up = v;
            while (up != null && up != saved) up = up.getParent() instanceof View ? (View) up.getParent() : null;
            // Passes only if the view is inside saved, shown and wider than zero. The failure
            // message names the id's resource entry.
            assertTrue(v.getResources().getResourceEntryName(id) + " is not on the saved poster", up == saved && v.isShown() && v.getWidth() > 0);
        }
        save.performClick();
        // Saving counts as done only when toast5 becomes the latest toast within 5000 ms.
        assertTrue(AppHarness.idleUntil(() -> AppHarness.app().getString(R.string.toast5).equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
