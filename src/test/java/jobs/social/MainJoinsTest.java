/*
 * Starts MainActivity the way a fresh login does, together with AppPushService, and waits for
 * NimCloud to report online before each scenario. Each scenario then feeds input from outside the
 * screen: a share token on the clipboard, a custom IM notification, or a peer message posted
 * before login. It checks which dialog, window or started screen results. Recorded dialogs and
 * started Intents persist across the activities of one test, so the token test drains them between
 * its two users.
 */
package jobs.social;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.brimevex.dese.activity.live.LiveAudienceQiNiuActivity;
import com.brimevex.dese.dialog.ShareDialog;
import com.brimevex.dese.dialog.ShareTokenAnalyseDialog;
import com.brimevex.dese.dialog.ShareTokenCopyDialog;
import com.brimevex.dese.dialog.VipChangeDialog;
import com.brimevex.dese.service.AppPushService;
import com.brimevex.dese.ui.MainActivity;
import com.brimevex.dese.ui.me.activity.MyMessageActivity;
import com.netease.nimlib.sdk.NimCloud;
import com.zhkate.fzzuxb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import app.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** What the main screen joins when it starts or comes to the front (share tokens, overlay banners, the IM). */
@RunWith(RobolectricTestRunner.class)
public class MainJoinsTest {
    @Before
    public void setUp() {
        AppHarness.backend();
    }

    /** The main screen of a user just logged in, its IM login done. */
    private static ActivityController<MainActivity> main(String phone, String password) {
        AppHarness.login(phone, password);
        // setup() takes the activity through create, start and resume. The push service is then
        // created and sent one start command with flags 0 and start id 1.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildService(AppPushService.class).create().startCommand(0, 1);
        // Returns only once NimCloud::online turns true within 5 s, so notifications posted
        // afterwards reach a logged-in IM.
        assertTrue(AppHarness.idleUntil(NimCloud::online, 5000));
        return c;
    }

    /**
     * Replaces the clipboard's primary clip with plain text under an empty label, so the next
     * main() starts with exactly this text on the clipboard.
     */
    private static void paste(String text) {
        ClipboardManager cm = (ClipboardManager) AppHarness.app().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("", text));
    }

    @Test
    public void tokenCopiedByOneUserOpensTheRoomForAnother() throws Exception {
        // u10003 joins room r20001 as video audience and copies a share token through the share
        // dialog. The token is then read back from the clipboard.
        main("13800000003", "ivy12345");
        LiveAudienceQiNiuActivity room = AppHarness.launch(new Intent(AppHarness.app(), LiveAudienceQiNiuActivity.class)
                .putExtra("ROOM_ID", "r20001").putExtra("IS_VIDEO_LIVE", true));
        AppHarness.idle(1500);
        AppHarness.tap(room.findViewById(R.id.iv_share));
        AppHarness.dialog(ShareDialog.class, 3000).findViewById(R.id.cl_copy_token).performClick();
        assertNotNull(AppHarness.dialog(ShareTokenCopyDialog.class, 5000));
        ClipboardManager cm = (ClipboardManager) AppHarness.app().getSystemService(Context.CLIPBOARD_SERVICE);
        String token = String.valueOf(cm.getPrimaryClip().getItemAt(0).getText());
        // Clears the recorded dialogs and empties the started-Intent queue, since nextStarted(0)
        // returns null once it is empty. This keeps the first user's dialogs and screens out of
        // the second user's checks.
        ShadowDialog.reset();
        while (AppHarness.nextStarted(0) != null) {
            // screens user A opened
        }

        // The token is put on the clipboard before the second login, so it is there when
        // MainActivity starts for u10001.
        paste(token);
        main("13800000001", "lena1234");
        ShareTokenAnalyseDialog d = AppHarness.dialog(ShareTokenAnalyseDialog.class, 5000);
        // The analyse dialog must show the room's title. Its look button must start the audience
        // screen for the same room id, r20001.
        assertEquals("Night market walk", Social.text(d.getWindow().getDecorView(), R.id.tv_content));
        AppHarness.tap(d.findViewById(R.id.tv_look));
        Intent next = AppHarness.nextStarted(3000);
        assertEquals(LiveAudienceQiNiuActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("r20001", next.getStringExtra("ROOM_ID"));
    }

    @Test
    public void unknownTokenShowsNothing() {
        // A token the backend does not know must produce no analyse dialog. quiet(5000) lets
        // pending work settle before the short 500 ms check.
        paste("TLNOSUCHTOKEN");
        main("13800000001", "lena1234");
        AppHarness.quiet(5000);
        assertNull(AppHarness.dialog(ShareTokenAnalyseDialog.class, 500));
    }

    /** The banner shows only once the user has granted the overlay permission and come back to the main screen. */
    @Test
    public void innerPushBannerNeedsTheOverlayPermission() {
        ShadowSettings.setCanDrawOverlays(false);
        ActivityController<MainActivity> c = main("13800000001", "lena1234");
        // The push expires 600000 ms, ten minutes, after now, so expiry cannot be why the banner
        // is missing during the test.
        String push = "{\"type\":\"APP_INNER_PUSH\",\"subType\":\"PUSH\",\"data\":{\"title\":\"Gala tonight\",\"content\":\"Join us\","
                + "\"expireTime\":" + (System.currentTimeMillis() + 600000) + "}}";
        // With overlay drawing refused, the first push must add no banner window.
        NimCloud.postCustomNotification("system", "u10001", push);
        AppHarness.idle(500);
        assertFalse(bannerShows("Gala tonight"));

        ShadowSettings.setCanDrawOverlays(true);
        // Only after this pause/resume with the permission granted does the same push, posted
        // again, show its banner.
        c.pause().resume();
        NimCloud.postCustomNotification("system", "u10001", push);
        AppHarness.idle(500);
        assertTrue(bannerShows("Gala tonight"));
    }

    private static boolean bannerShows(String title) {
        // Banners are checked as views added to the WindowManager, not as dialogs. The shadow's
        // list of added views is searched for one showing the title.
        ShadowWindowManagerImpl wm = Shadow.extract(AppHarness.app().getSystemService(Context.WINDOW_SERVICE));
        for (View v : wm.getViews()) if (Social.shows(v, title)) return true;
        return false;
    }

    @Test
    public void vipNoticeRightAfterLoginShowsItsDialog() {
        main("13800000001", "lena1234");
        // Posted right after main() returns; a VipChangeDialog must appear within 3 s carrying the
        // notice's content.
        NimCloud.postCustomNotification("system", "u10001",
                "{\"type\":\"USER_NOTICE\",\"subType\":\"VIP_CHANGE_LEVEL\",\"data\":{\"content\":\"You are VIP 2 now\"}}");
        VipChangeDialog d = AppHarness.dialog(VipChangeDialog.class, 3000);
        assertTrue(Social.shows(d.getWindow().getDecorView(), "You are VIP 2 now"));
    }

    @Test
    public void messageCentreListsAConversationRightAfterLogin() throws Exception {
        // The message is posted before u10001 logs in, so the conversation must reach the message
        // centre from what the IM holds at login.
        NimCloud.postP2PText("u10002", "u10001", "See you tonight");
        MainActivity a = main("13800000001", "lena1234").get();
        ((ViewGroup) a.findViewById(R.id.tab_group)).getChildAt(4).performClick();
        // The tab clicked is child 4 of tab_group, which ties the test to the tab order in the
        // layout. That page must hold rl_msg, whose tap starts MyMessageActivity.
        AppHarness.quiet(5000);
        AppHarness.tap(a.findViewById(R.id.rl_msg));
        MyMessageActivity m = AppHarness.launch(AppHarness.nextStarted(3000));
        assertNotNull(Social.reveal(m, "See you tonight"));
    }
}
