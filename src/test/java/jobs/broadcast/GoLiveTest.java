/*
 * Robolectric tests of the anchor's broadcast. They cover settling a room left open, the create
 * screens for each line, the open tip and the hot cards, and the anchor screen's audience count
 * and heat rank. They also check the end screen's totals. setUp starts the stub backend and logs
 * the anchor in. Viewers act only through Steps.call with their own credentials from Steps.pick,
 * and the anchor screen shows their effect once beat() advances the main looper by one heartbeat.
 * Between steps the backend's existsRoom answer confirms which room is open.
 */
package jobs.broadcast;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.brimevex.dese.activity.CreateRoomAliActivity;
import com.brimevex.dese.activity.CreateRoomAliRtcActivity;
import com.brimevex.dese.activity.CreateRoomQiNiuActivity;
import com.brimevex.dese.activity.HotCardUseActivity;
import com.brimevex.dese.activity.live.LiveAnchorAliActivity;
import com.brimevex.dese.activity.live.LiveAnchorAliRTCActivity;
import com.brimevex.dese.activity.live.LiveOverAnchorActivity;
import com.brimevex.dese.dialog.InputNoticeDialog;
import com.brimevex.dese.dialog.live.LiveOpenTipDialog;
import com.brimevex.http.bean.RoomCreateBean;
import com.zhkate.fzzuxb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.AppHarness;
import backend.WatchApi;

import static jobs.broadcast.Steps.call;
import static jobs.broadcast.Steps.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Start a live broadcast and run it as anchor. */
@RunWith(RobolectricTestRunner.class)
public class GoLiveTest {
    @Before
    public void setUp() {
        AppHarness.backend();
        AppHarness.login(Steps.LENA, Steps.LENA_PW);
    }

    @Test
    public void anchorClosesOldRoomGoesLiveAndEnds() throws Exception {
        // With a room already open, release first shows a dialog. Cancelling it must leave
        // existsRoom reporting isExists 0, so the next release goes to the create screen.
        Steps.release(0);
        AppHarness.idle(1500);
        Steps.dialog().findViewById(R.id.tv_cancel).performClick();
        AppHarness.idle(1000);
        assertTrue(call(null, "/ely/liveVideo/existsRoom", params()).contains("\"isExists\":\"0\""));

        Activity main = Steps.release(0);
        Intent create = AppHarness.nextStarted(5000);
        assertEquals(CreateRoomAliActivity.class.getName(), create.getComponent().getClassName());
        // Without a route choice the create screen for the ali CDN runs on line ali1.
        assertEquals("ali1", create.getStringExtra("LINE_CODE"));
        Activity anchor = Steps.startLive(AppHarness.launch(create));
        assertTrue(anchor instanceof LiveAnchorAliActivity);
        assertEquals(View.GONE, anchor.findViewById(R.id.include_room_loading).getVisibility());
        assertEquals(View.GONE, anchor.findViewById(R.id.cl_wait).getVisibility()); // until a PK invite is minimised
        String roomId = anchor.getIntent().getStringExtra("ROOM_ID");
        // The room id handed to the anchor screen must be the one the backend reports as open.
        assertTrue(call(null, "/ely/liveVideo/existsRoom", params()).contains("\"roomId\":\"" + roomId + "\""));
        // Sixteen seconds covers one 15-second heartbeat before the broadcast is ended.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        AppHarness.idle(1000);

        // Back followed by confirm must open the end screen with a CLOSE_BEAN extra and close the
        // room on the backend.
        anchor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Steps.dialog().findViewById(R.id.tv_confirm).performClick();
        Intent over = AppHarness.nextStarted(5000);
        assertEquals(LiveOverAnchorActivity.class.getName(), over.getComponent().getClassName());
        assertNotNull(over.getParcelableExtra("CLOSE_BEAN"));
        assertTrue(call(null, "/ely/liveVideo/existsRoom", params()).contains("\"isExists\":\"0\""));
    }

    @Test
    public void noticeControlOpensItsInputInALiveWithoutANotice() throws Exception {
        Activity anchor = Steps.goLive(CreateRoomQiNiuActivity.class, "qn", "qn1");
        anchor.findViewById(R.id.iv_edit_notice).performClick();
        AppHarness.idle(1000);
        // The notice control must open InputNoticeDialog and show it.
        assertTrue(Steps.dialog() instanceof InputNoticeDialog && Steps.dialog().isShowing());
    }

    @Test
    public void reconnectResumesTheOpenRoom() throws Exception {
        Steps.release(0);
        AppHarness.idle(1500);
        // Confirming the dialog resumes the room already open, r20002, and its RoomCreateBean must
        // be marked as a resumed live.
        Steps.dialog().findViewById(R.id.tv_confirm).performClick();
        Intent anchor = AppHarness.nextStarted(5000);
        assertEquals("r20002", anchor.getStringExtra("ROOM_ID"));
        RoomCreateBean bean = anchor.getParcelableExtra("ROOM_CREATE_BEAN");
        assertTrue(bean.isResumeLive());
    }

    @Test
    public void startNeedsACoverAndOneRoomAtATime() throws Exception {
        Intent intent = new Intent(AppHarness.app(), CreateRoomAliActivity.class).putExtra("IS_VIDEO_LIVE", true)
                .putExtra("CDN_TYPE", "ali").putExtra("LINE_CODE", "ali1").putExtra("measureType", "");
        Activity create = AppHarness.launch(intent);
        AppHarness.idle(1000);
        create.findViewById(R.id.tv_start_live).performClick();
        // Starting without a cover is stopped on the device with toast126, before any backend
        // call.
        assertEquals(create.getString(R.string.toast126), ShadowToast.getTextOfLatestToast());
        AppHarness.tap(create.findViewById(R.id.iv_cover));
        Steps.pickImage(create, "cover.png");
        create.findViewById(R.id.tv_start_live).performClick();
        AppHarness.idle(3000);
        // With a cover picked, the start reaches the backend, which refuses it because this test
        // leaves the existing room open.
        assertEquals("You already have a live room open", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCreateScreenShowsTheOpenTipUntilItsCountdownIsRead() throws Exception {
        Activity create = AppHarness.launch(new Intent(AppHarness.app(), CreateRoomQiNiuActivity.class).putExtra("IS_VIDEO_LIVE", true)
                .putExtra("CDN_TYPE", "qn").putExtra("LINE_CODE", "qn1").putExtra("measureType", ""));
        LiveOpenTipDialog tip = AppHarness.dialog(LiveOpenTipDialog.class, 5000);
        assertEquals("Before you go live", ((TextView) tip.findViewById(R.id.tv_title)).getText().toString());
        TextView read = tip.findViewById(R.id.btn_comfirm);
        // The countdown starts at 3. After 2 s the button must still not be clickable, and after 4
        // s it must read live_open_tip_complete and dismiss the tip when tapped.
        assertEquals(create.getString(R.string.live_open_tip_ing, 3), read.getText().toString());
        assertReadable(read);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse("the tip can be confirmed before its countdown ends", read.isClickable());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(create.getString(R.string.live_open_tip_complete), read.getText().toString());
        assertReadable(read);
        read.performClick();
        assertFalse(tip.isShowing());
    }

    @Test
    public void confirmingTheHotCardsReturnsToTheCreateScreen() throws Exception {
        Activity create = AppHarness.launch(new Intent(AppHarness.app(), CreateRoomQiNiuActivity.class).putExtra("IS_VIDEO_LIVE", true)
                .putExtra("CDN_TYPE", "qn").putExtra("LINE_CODE", "qn1").putExtra("measureType", ""));
        // The hot-card control opens HotCardUseActivity, and confirming there must finish it so
        // the create screen is back on top.
        create.findViewById(R.id.cl_hot_card).performClick();
        HotCardUseActivity cards = AppHarness.launch(AppHarness.nextStarted(5000));
        cards.findViewById(R.id.tv_confirm).performClick();
        assertTrue(cards.isFinishing());
    }

    /** A button's words stand out from its tinted background. */
    private static void assertReadable(TextView button) {
        // A null tint is asserted first so that a missing colour fails with a message rather than
        // a NullPointerException.
        assertNotNull("the button has no background colour of its own", button.getBackgroundTintList());
        // The contrast ratio must be at least 4.5. Black on white gives 21 and passes; mid-grey on
        // white gives about 4 and fails.
        assertTrue(button.getText() + " can't be read", ColorUtils.calculateContrast(button.getCurrentTextColor(), button.getBackgroundTintList().getDefaultColor()) >= 4.5);
    }

    /** Back, confirm: the anchor's end screen, opened as the app opens it. */
    private static Activity end(Activity anchor) throws Exception {
        anchor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Steps.dialog().findViewById(R.id.tv_confirm).performClick();
        Intent over = AppHarness.nextStarted(5000);
        assertEquals(LiveOverAnchorActivity.class.getName(), over.getComponent().getClassName());
        // Returns the launched end screen, so its totals can be read from its views.
        return AppHarness.launch(over);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void gift(String[] viewer, String roomId, String giftId) {
        // Sends one unit of the gift to owner u10001 in the room, using the viewer's credentials.
        call(viewer, "/ely/giveGift/sendPresent", params("roomId", roomId, "ownerId", "u10001", "giftId", giftId, "giftCount", 1));
    }

    @Test
    public void endScreenShowsEachBroadcastsGiftsAndViewers() throws Exception {
        String[] ivy = Steps.pick("13800000003", "ivy12345"), marco = Steps.pick("13800000002", "marco1234");
        // 600 coins are given to the viewer first so that the backend accepts the gifts.
        WatchApi.giveCoins("u10003", 600);
        Activity anchor = Steps.goLive(CreateRoomQiNiuActivity.class, "qn", "qn1");
        String room = anchor.getIntent().getStringExtra("ROOM_ID");
        call(ivy, "/ely/liveVideo/intoRoom", params("roomId", room));
        gift(ivy, room, "g2");
        Activity over = end(anchor);
        // One g2 gift and one viewer must read as 10 and 1 on the first end screen.
        assertEquals("10", text(over, R.id.tv_over_gold));
        assertEquals("1", text(over, R.id.tv_over_audience_num));

        anchor = Steps.goLive(CreateRoomQiNiuActivity.class, "qn", "qn1");
        room = anchor.getIntent().getStringExtra("ROOM_ID");
        call(ivy, "/ely/liveVideo/intoRoom", params("roomId", room));
        call(marco, "/ely/liveVideo/intoRoom", params("roomId", room));
        gift(ivy, room, "g3");
        gift(ivy, room, "g1");
        over = end(anchor);
        // The second broadcast, with two viewers and gifts g3 and g1, must read 501 and 2, so each
        // end screen is checked against its own broadcast.
        assertEquals("501", text(over, R.id.tv_over_gold));
        assertEquals("2", text(over, R.id.tv_over_audience_num));
    }

    @Test
    public void audienceCountRisesAsViewersEnterAndFallsAsOneLeaves() throws Exception {
        String[] ivy = Steps.pick("13800000003", "ivy12345"), marco = Steps.pick("13800000002", "marco1234");
        Activity anchor = Steps.goLive(CreateRoomQiNiuActivity.class, "qn", "qn1");
        String room = anchor.getIntent().getStringExtra("ROOM_ID");
        TextView count = anchor.findViewById(R.id.view_top_view).findViewById(R.id.tv_audience_num);
        call(ivy, "/ely/liveVideo/intoRoom", params("roomId", room));
        beat();
        // The count is read after each heartbeat, as with_string_text41 formatted with 1, 2 and
        // then 1. Leaving uses roomAccess with oper "out".
        assertEquals(anchor.getString(R.string.with_string_text41, "1"), count.getText().toString());
        call(marco, "/ely/liveVideo/intoRoom", params("roomId", room));
        beat();
        assertEquals(anchor.getString(R.string.with_string_text41, "2"), count.getText().toString());
        call(ivy, "/ely/pDeer/liveUser/roomAccess", params("roomId", room, "oper", "out"));
        beat();
        assertEquals(anchor.getString(R.string.with_string_text41, "1"), count.getText().toString());
    }

    /** The top bar shows the room's place among the live rooms by heat: behind Marco's seeded room until gifts make it the hottest. */
    @Test
    public void theTopBarShowsTheRoomsPlaceByHeat() throws Exception {
        String[] ivy = Steps.pick("13800000003", "ivy12345");
        WatchApi.giveCoins("u10003", 3500);
        Activity anchor = Steps.goLive(CreateRoomQiNiuActivity.class, "qn", "qn1");
        String room = anchor.getIntent().getStringExtra("ROOM_ID");
        TextView rank = anchor.findViewById(R.id.view_top_view).findViewById(R.id.tv_hot_ranking);
        // Before any gifts the room ranks 2nd by heat. Seven g3 gifts, paid from the 3500 coins
        // given above, must lift it to 1st after the next heartbeat.
        assertEquals("2", rank.getText().toString());
        call(ivy, "/ely/giveGift/sendPresent", params("roomId", room, "ownerId", "u10001", "giftId", "g3", "giftCount", 7));
        beat();
        assertEquals("1", rank.getText().toString());
    }

    /** The anchor screen's next heartbeat (every 15 s) and its answer. */
    private static void beat() {
        // The looper is advanced by one full heartbeat interval, and the extra idle lets the
        // backend's answer reach the screen.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        AppHarness.idle(1000);
    }

    @Test
    public void aliRtcLineIsPickedOnTheCreateScreenAndGoesLive() throws Exception {
        // Closes the open room r20002 first so that this start is not refused.
        call(null, "/ely/liveVideo/closeVideo", params("roomId", "r20002", "closeReason", "2"));
        Intent intent = new Intent(AppHarness.app(), CreateRoomAliActivity.class).putExtra("IS_VIDEO_LIVE", true)
                .putExtra("CDN_TYPE", "ali").putExtra("LINE_CODE", "ali1").putExtra("measureType", "");
        Activity create = AppHarness.launch(intent);
        AppHarness.idle(1000);
        AppHarness.tap(create.findViewById(R.id.view_pick_route_bg));
        AppHarness.idle(1000);
        android.app.Dialog routes = Steps.dialog();
        // Steps.frames runs before the tap so that the route list has views to find "Line R" in.
        Steps.frames();
        Steps.tap(Steps.text(routes.getWindow().getDecorView(), "Line R"));
        // After a 4-second pause, picking "Line R" must restart creation in
        // CreateRoomAliRtcActivity on line rtc1.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent rtc = AppHarness.nextStarted(5000);
        assertEquals(CreateRoomAliRtcActivity.class.getName(), rtc.getComponent().getClassName());
        assertEquals("rtc1", rtc.getStringExtra("LINE_CODE"));
        Activity anchor = Steps.startLive(AppHarness.launch(rtc));
        assertTrue(anchor instanceof LiveAnchorAliRTCActivity);
        // The backend's open room must carry line rtc1, which confirms the picked route reached
        // the server.
        assertTrue(call(null, "/ely/liveVideo/existsRoom", params()).contains("\"lineCode\":\"rtc1\""));
    }
}
