/*
 * Robolectric tests open LiveAudienceQiNiuActivity for seeded rooms as the viewer from
 * Watch.viewer() and check playback, a paid room's buy gate, swipe navigation, the end screen,
 * server-side logging, the red-packet entrance, the ranking's loading tip and the top-contributors
 * panel. State is arranged before the room opens through BackendStub, WatchApi, BroadcastApi and
 * Steps.call, which sends a request as a chosen account. NimCloud.roomLog counts the room's
 * messages. Several tests inspect the next started intent from AppHarness.nextStarted, and launch
 * it only when the screen it opens has to be checked.
 */
package jobs.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brimevex.dese.activity.live.LiveAudienceQiNiuActivity;
import com.brimevex.dese.activity.live.LiveOverAudienceActivity;
import com.brimevex.dese.base.IOSTipsDialog;
import com.brimevex.dese.dialog.InputHornDialog;
import com.brimevex.dese.dialog.PersonInfoDialog;
import com.brimevex.dese.dialog.live.LiveRankingDialog;
import com.brimevex.dese.dialog.live.LiveWebDialog;
import com.brimevex.dese.dialog.live.BuyLiveDialog;
import com.brimevex.dese.dialog.ware.WareLiveDialog;
import com.brimevex.dese.wordfilter.SensitiveWordRequestUtils;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.netease.nimlib.sdk.NimCloud;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.zhkate.fzzuxb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import app.AppHarness;
import backend.BackendStub;
import backend.BroadcastApi;
import backend.WatchApi;
import jobs.broadcast.Steps;

/** Watching a live room as a viewer. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    @Before
    public void setUp() {
        Watch.viewer();
    }

    @Test
    public void freeRoomPlaysAndAnnouncesTheViewer() throws Exception {
        LiveAudienceQiNiuActivity a = Watch.open(LiveAudienceQiNiuActivity.class, "r20001");
        // A free room plays at once, with no buy dialog.
        assertTrue(Watch.first(a.getWindow().getDecorView(), PLVideoTextureView.class).isPlaying());
        // The single logged message is the viewer's arrival.
        assertEquals(1, NimCloud.roomLog("r20001").size());
        assertNull(Watch.showing(BuyLiveDialog.class));
        TextView viewers = Watch.find(a, "view_top_view").findViewById(Watch.id("tv_audience_num"));
        // The audience count is with_string_text41 filled with 1: the one viewer.
        assertEquals(a.getString(R.string.with_string_text41, "1"), viewers.getText().toString());
    }

    @Test
    public void sensitiveChatWordAndPlayerErrorAreLoggedAtTheServer() throws Exception {
        SensitiveWordRequestUtils.getServerSensitiveWords(AppHarness.app()); // as the splash screen does
        // The paid flag and the liveErr config are set before the room opens, so the room starts
        // with both in place.
        BackendStub.setPaid(Watch.IVY, "verified");
        BackendStub.setSysConfig("liveErr", "true");
        LiveAudienceQiNiuActivity a = Watch.open(LiveAudienceQiNiuActivity.class, "r20001");
        Watch.click(Watch.find(a, "tv_comment_input"));
        InputHornDialog input = Watch.dialog(InputHornDialog.class);
        ((EditText) input.findViewById(Watch.id("et_input"))).setText("cheap coins at scamlink");
        Watch.click(input.findViewById(Watch.id("tv_send")));
        // quiet waits 3000 ms for the requests to finish. Exactly one sensitiveLog record must
        // then name the word, the RoomSpeak scene and the viewer's id.
        AppHarness.quiet(3000);
        List<String> logs = BackendStub.records("sensitiveLog");
        assertEquals(1, logs.size());
        assertTrue(logs.get(0), logs.get(0).contains("scamlink") && logs.get(0).contains("RoomSpeak") && logs.get(0).contains(Watch.IVY));
        assertEquals(1, NimCloud.roomLog("r20001").size()); // only the viewer's arrival
        // the stream drops (the player's error, as the decoder reports it): with liveErr on, the room sends its app log
        Field listener = PLVideoTextureView.class.getDeclaredField("errorListener");
        listener.setAccessible(true);
        ((PLOnErrorListener) listener.get(Watch.first(a.getWindow().getDecorView(), PLVideoTextureView.class))).onError(-3, "stream lost");
        AppHarness.quiet(3000);
        logs = BackendStub.records("appLog");
        // One appLog record, naming liveErr, the room and the viewer; before the error call there
        // were none.
        assertEquals(1, logs.size());
        assertTrue(logs.get(0), logs.get(0).contains("liveErr") && logs.get(0).contains("r20001") && logs.get(0).contains(Watch.IVY));
    }

    @Test
    public void paidRoomStopsAtTheBuyDialogAndBuyingWithoutCoinsAsksForARecharge() throws Exception {
        LiveAudienceQiNiuActivity a = Watch.open(LiveAudienceQiNiuActivity.class, "r20002");
        // Playback must not start until the room is bought.
        assertFalse(Watch.first(a.getWindow().getDecorView(), PLVideoTextureView.class).isPlaying());
        BuyLiveDialog buy = Watch.dialog(BuyLiveDialog.class);
        // The name must sit beside the head, and the price tip above the buy button.
        assertTrue("the anchor's name is not beside the head, or the price tip not over the buy button",
                AppHarness.beside(buy.findViewById(Watch.id("iv_head")), buy.findViewById(Watch.id("tv_nickname")))
                        && AppHarness.above(buy.findViewById(Watch.id("tv_tips")), buy.findViewById(Watch.id("tv_buy"))));
        // With no coins granted, buying must open RechargeDialog instead of starting playback.
        Watch.click(buy.findViewById(Watch.id("tv_buy")));
        assertNotNull(Watch.dialog(RechargeDialog.class));
    }

    @Test
    public void paidRoomIsBoughtWithTheViewersCoins() throws Exception {
        WatchApi.giveCoins(Watch.IVY, 30); // the room's price
        LiveAudienceQiNiuActivity a = Watch.open(LiveAudienceQiNiuActivity.class, "r20002");
        Watch.click(Watch.dialog(BuyLiveDialog.class).findViewById(Watch.id("tv_buy")));
        // The purchase starts playback in the same activity; no new screen is opened.
        assertTrue(Watch.first(a.getWindow().getDecorView(), PLVideoTextureView.class).isPlaying());
        Watch.click(Watch.find(a, "iv_gift_or_prop"));
        WareLiveDialog panel = Watch.dialog(WareLiveDialog.class);
        TextView coins = panel.findViewById(Watch.id("tv_gold_num"));
        // The purchase spends all 30 coins, leaving 30 − 30 = 0 in the panel.
        assertEquals("0", coins.getText().toString());
        // The layout must put the gift pager above a single row that reads balance, Recharge, Send
        // from left to right.
        assertTrue("the balance, Recharge and Send do not share a row under the gifts", AppHarness.above(panel.findViewById(Watch.id("view_pager")), coins)
                && AppHarness.beside(coins, panel.findViewById(Watch.id("tv_recharge"))) && AppHarness.beside(panel.findViewById(Watch.id("tv_recharge")), panel.findViewById(Watch.id("tv_send"))));
    }

    @Test
    public void paidRoomPlaysOnceBought() throws Exception {
        // room:r20002 marks this room as already bought, so it opens straight into playback.
        BackendStub.setPaid(Watch.IVY, "room:r20002");
        LiveAudienceQiNiuActivity a = Watch.open(LiveAudienceQiNiuActivity.class, "r20002");
        assertTrue(Watch.first(a.getWindow().getDecorView(), PLVideoTextureView.class).isPlaying());
        assertNull(Watch.showing(BuyLiveDialog.class));
    }

    @Test
    public void swipingUpOpensTheNextLiveRoom() throws Exception {
        LiveAudienceQiNiuActivity a = Watch.open(LiveAudienceQiNiuActivity.class, "r20001");
        View area = Watch.find(a, "view_change_live");
        // The down event sits at 90% of the screen height and the up event 100 ms later at 10%, an
        // upward swipe; for an 800-pixel-high screen that is y 720 to 80.
        int h = a.getResources().getDisplayMetrics().heightPixels;
        long t = SystemClock.uptimeMillis();
        area.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, h * 0.9f, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, h * 0.1f, 0));
        Intent next = AppHarness.nextStarted(5000);
        // The room after r20001 is r20002.
        assertEquals("r20002", next.getStringExtra("ROOM_ID"));
        // The lookup defaults to true, so only an explicit false extra passes.
        assertFalse(next.getBooleanExtra("IS_VIDEO_LIVE", true));
        // The room being left finishes.
        assertTrue(a.isFinishing());
    }

    @Test
    public void endedLiveGoesToTheEndScreen() throws Exception {
        // Room r20003 has already ended, so opening it starts the end screen with no user action;
        // the intent must carry the room id and a CLOSE_BEAN parcel.
        Watch.open(LiveAudienceQiNiuActivity.class, "r20003");
        Intent next = AppHarness.nextStarted(5000);
        assertEquals(LiveOverAudienceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("r20003", next.getStringExtra("ROOM_ID"));
        assertNotNull(next.getParcelableExtra("CLOSE_BEAN"));
    }

    /** Lena, who follows Marco, watching when he ends his live: the end screen offers no Follow and shows the live's length. */
    @Test
    public void aLiveTheAnchorEndsTakesItsViewerToTheEndScreen() throws Exception {
        Watch.login("13800000001", "lena1234");
        LiveAudienceQiNiuActivity a = Watch.open(LiveAudienceQiNiuActivity.class, "r20001");
        // The anchor's account closes the room through Steps.call while the viewer watches; the
        // viewer's room must respond by starting the end screen and finishing.
        Steps.call(Steps.pick("13800000002", "marco1234"), "/ely/liveVideo/closeVideo", Steps.params("roomId", "r20001", "closeReason", "4"));
        Intent next = AppHarness.nextStarted(5000);
        assertEquals(LiveOverAudienceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        LiveOverAudienceActivity end = AppHarness.launch(next);
        // Gives the end screen time to load: the Follow button must be GONE for a viewer who
        // already follows, and the length must start with 00:45:.
        AppHarness.idle(1500);
        assertEquals(View.GONE, Watch.find(end, "tv_attention_anchor").getVisibility());
        assertTrue("the end screen does not show the seeded live's 45 minutes", ((TextView) Watch.find(end, "tv_live_time")).getText().toString().startsWith("00:45:"));
    }

    @Test
    public void theRoomsRedPacketRainRoundShowsItsEntranceWhichOpensItsPage() throws Exception {
        LiveAudienceQiNiuActivity a = Watch.open(LiveAudienceQiNiuActivity.class, "r20001");
        View rain = Watch.find(a, "iv_the_seventh_act");
        // The rain entrance appears only after the room loads its round, so it is polled for up to
        // 5000 ms.
        assertTrue(AppHarness.idleUntil(rain::isShown, 5000));
        Watch.click(rain);
        // The page is a fragment tagged webDialog; its webUrl argument is the backend's base URL
        // plus the red-packet-rain path.
        LiveWebDialog page = (LiveWebDialog) a.getSupportFragmentManager().findFragmentByTag("webDialog");
        assertEquals(BackendStub.baseUrl() + "/h5/red-packet-rain", page.requireArguments().getString("webUrl"));
    }

    @Test
    public void theRankingShowsLoadingUntilItIsShown() throws Exception {
        LiveAudienceQiNiuActivity a = Watch.open(LiveAudienceQiNiuActivity.class, "r20001");
        // The tap uses performClick and the tip is checked right away, with no idling between the
        // tap and the assertion.
        Watch.find(a, "view_hot_rank").performClick();
        assertNotNull("no loading tip while the ranking opens", Watch.showing(IOSTipsDialog.class));
        // Then passes only once the tip is gone and the dialog of the LiveRankingDialog fragment
        // is showing, within 5000 ms.
        assertTrue("the loading tip stays once the ranking shows", AppHarness.idleUntil(() -> Watch.showing(IOSTipsDialog.class) == null
                && ((LiveRankingDialog) a.getSupportFragmentManager().findFragmentByTag("LiveRankingDialog")).getDialog().isShowing(), 5000));
    }

    /**
     * Ada, Ivy and Lena gave in Marco's room while his honour league runs: the top-contributors panel shows each head,
     * name and coins apart, beside the honour bar's rank and time and clear of Horn; a head slides it in, then opens
     * its user, whose card shows the coins the user has sent, and the arrow slides it back.
     */
    @Test
    public void theTopContributorsPanelShowsEachGiverApartAndSlides() throws Exception {
        String[] names = {"Ada", "Ivy", "Lena"};
        // Each row holds a giver's login, a gift id and the coin total that giver's card should
        // show. The row order is the order expected on the panel, first to third.
        String[][] givers = {{"13800000005", "ada12345", "g3", "500"}, {"13800000003", "ivy12345", "g2", "870"}, {"13800000001", "lena1234", "g1", "1"}}; // Ivy had sent 860
        // Every giver gets 500 coins and then sends one gift to the room, before the viewer opens
        // it.
        for (String[] g : givers) {
            String[] giver = Steps.pick(g[0], g[1]);
            WatchApi.giveCoins(giver[0], 500);
            Steps.call(giver, "/ely/giveGift/sendPresent", Steps.params("roomId", "r20001", "ownerId", "u10002", "giftId", g[2], "giftCount", 1));
        }
        // The anchor signs up through the pk sign request ahead of the league being set.
        Steps.call(Steps.pick("13800000002", "marco1234"), "/ely/pk/sign", Steps.params("roomId", "r20001", "ifSign", 1));
        BroadcastApi.setHonourLeague(-1, 600); // the league runs
        LiveAudienceQiNiuActivity a = Watch.open(LiveAudienceQiNiuActivity.class, "r20001");
        View panel = Watch.find(a, "view_guard_ranking"), honour = Watch.find(a, "view_honor_pk_info"), horn = Watch.find(a, "iv_small_horn");
        // The honour bar appears asynchronously; its position is compared only once it shows.
        assertTrue(AppHarness.idleUntil(honour::isShown, 5000));
        // The collapsed offset is 30% of the screen width, cast to int: 1080 pixels gives 324. The
        // cast matters because the assertion allows a difference of 0.
        float collapsed = (int) (a.getResources().getDisplayMetrics().widthPixels * 0.3);
        assertEquals(collapsed, panel.getTranslationX(), 0);
        assertFalse("the panel covers Horn", Rect.intersects(AppHarness.bounds(panel), AppHarness.bounds(horn)));
        // Tapping a head on the collapsed panel slides it in to translation 0 and must not yet
        // open the user.
        Watch.click(panel.findViewById(Watch.id("iv_head1")));
        assertEquals(0, panel.getTranslationX(), 0);
        assertNull("a head opened its user before the panel slid in", Watch.showing(PersonInfoDialog.class));
        assertTrue("the honour bar's rank and time do not read beside the panel", AppHarness.beside(honour.findViewById(Watch.id("tv_ranking")), panel)
                && AppHarness.beside(honour.findViewById(Watch.id("tv_time")), panel));
        View[] parts = new View[9];
        // i % 3 chooses head, nickname or value, and i / 3 + 1 the position: i = 4 gives
        // tv_nickname2.
        for (int i = 0; i < 9; i++) parts[i] = panel.findViewById(Watch.id(new String[]{"iv_head", "tv_nickname", "tv_value"}[i % 3] + (i / 3 + 1)));
        // Each pair of distinct parts must lie within the window and not overlap.
        for (View p : parts) {
            for (View q : parts) assertTrue(p + " and " + q + " lie on one another or leave the window", p == q || AppHarness.within(p, a.getWindow().getDecorView())
                    && !Rect.intersects(AppHarness.bounds(p), AppHarness.bounds(q)));
        }
        // For each position, the nickname must match the expected giver and the head must open
        // that giver's card. The card shows text487 followed by the giver's total, and is
        // dismissed before the next head.
        for (int i = 0; i < 3; i++) {
            String giver = names[i];
            assertEquals(giver, ((TextView) parts[i * 3 + 1]).getText().toString());
            Watch.click(parts[i * 3]);
            PersonInfoDialog person = Watch.dialog(PersonInfoDialog.class);
            TextView name = person.findViewById(Watch.id("tv_nickname"));
            assertTrue("head " + (i + 1) + " did not open " + giver, AppHarness.idleUntil(() -> giver.contentEquals(name.getText()), 5000));
            assertEquals(a.getString(R.string.text487) + " " + givers[i][3], ((TextView) person.findViewById(Watch.id("tv_send_gold_num"))).getText().toString());
            person.dismiss();
        }
        // The retract arrow slides the panel back to the same collapsed offset.
        Watch.click(panel.findViewById(Watch.id("iv_retract")));
        assertEquals(collapsed, panel.getTranslationX(), 0);
    }
}
