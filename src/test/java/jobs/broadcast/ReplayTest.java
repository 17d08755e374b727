/*
 * These tests check how an anchor manages replays, driving the replay screens through the UI and
 * checking the results on the backend with Steps.call. In setUp the seeded anchor goes live
 * through Steps.goLive and ends the live, which leaves the end-of-live screen open in over and the
 * ended room in roomId. The tests then rate and edit that replay, make a seeded replay private and
 * delete replays, and cut a part of a taken-down replay and publish it again. Some checks call the
 * backend as another account's client, with a {userId, token} pair from Steps.pick, to see what
 * others can see or do.
 */
package jobs.broadcast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.brimevex.dese.activity.CreateRoomAliActivity;
import com.brimevex.dese.activity.replay.ReplayModifyActivity;
import com.brimevex.dese.activity.replay.ReplayQiNiuActivity;
import com.zhkate.fzzuxb.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.AppHarness;

import static jobs.broadcast.Steps.call;
import static jobs.broadcast.Steps.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Manage my replays (after a live: rate it, edit title, price and description; privacy, deletion, clips). */
@RunWith(RobolectricTestRunner.class)
public class ReplayTest {
    /**
     * The screen started once the live ends; tests open the replay edit screen from its
     * tv_over_edit entry.
     */
    private Activity over;
    /**
     * Room of the live that setUp starts and ends; its replay is the one myReplay finds.
     */
    private String roomId;

    @Before
    public void setUp() throws Exception {
        AppHarness.backend();
        Activity anchor = Steps.goLive(CreateRoomAliActivity.class, "ali", "ali1");
        roomId = anchor.getIntent().getStringExtra("ROOM_ID");
        // The back key on the anchor screen opens a confirm dialog, and the live only ends,
        // starting the end screen, once tv_confirm is clicked.
        anchor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Steps.dialog().findViewById(R.id.tv_confirm).performClick();
        // Waits up to 5000 ms for the next started intent, which is the end-of-live screen, and
        // launches it.
        over = AppHarness.launch(AppHarness.nextStarted(5000));
    }

    /**
     * Reads the first page of 10 replays listed for owner u10001 with no user session, and returns
     * the one whose roomId matches; a replay past that page is reported as not listed.
     */
    private JSONObject myReplay() throws Exception {
        JSONArray list = new JSONObject(call(null, "/ely/video/queryByOwnerId", params("ownerId", "u10001", "page", 1, "pageSize", 10))).getJSONArray("videos");
        for (int i = 0; i < list.length(); i++) if (list.getJSONObject(i).getString("roomId").equals(roomId)) return list.getJSONObject(i);
        throw new AssertionError("replay " + roomId + " not listed: " + list);
    }

    @Test
    public void anchorRatesTheLiveAndEditsItsReplay() throws Exception {
        // The latest dialog after setUp is the rating dialog on the end screen; it is rated 4 and
        // confirmed before the edit entry is used.
        Dialog rating = Steps.dialog();
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
        rating.findViewById(R.id.btnConfirm).performClick();
        AppHarness.idle(1000);
        over.findViewById(R.id.tv_over_edit).performClick();
        Intent edit = AppHarness.nextStarted(2000);
        assertEquals(ReplayModifyActivity.class.getName(), edit.getComponent().getClassName());
        Activity modify = AppHarness.launch(edit);
        AppHarness.idle(1000);
        ((EditText) modify.findViewById(R.id.et_room_title)).setText("Best of tonight");
        ((EditText) modify.findViewById(R.id.et_ordinary_price)).setText("300");
        ((EditText) modify.findViewById(R.id.et_desc)).setText("Songs from the evening");
        // Save is found by its shown text and clicked through its nearest ancestor that has a
        // click listener.
        Steps.tap(Steps.text(modify.getWindow().getDecorView(), modify.getString(R.string.save)));
        AppHarness.idle(2000);
        assertEquals(modify.getString(R.string.toast3), ShadowToast.getTextOfLatestToast());
        // A saved edit finishes the modify screen.
        assertTrue(modify.isFinishing());
        JSONObject replay = myReplay();
        assertEquals("Best of tonight", replay.getString("roomAnnouncement"));
        assertEquals(300, replay.getInt("payMoney"));
        // A price of 300 is stored in payMoney and also marks the replay as paid, with isNeedPay
        // "1".
        assertEquals("1", replay.getString("isNeedPay"));
        // The description is not in the video list, so it is looked up in the raw avInfo list of
        // the room.
        assertTrue(call(null, "/ely/avInfo/list", params("roomId", roomId)).contains("Songs from the evening"));
    }

    @Test
    public void priceFloorAndOwnerOnly() throws Exception {
        over.findViewById(R.id.tv_over_edit).performClick();
        Activity modify = AppHarness.launch(AppHarness.nextStarted(2000));
        AppHarness.idle(1000);
        ((EditText) modify.findViewById(R.id.et_ordinary_price)).setText("100");
        // No idle follows the tap, so the toast checked next comes straight from the tap.
        Steps.tap(Steps.text(modify.getWindow().getDecorView(), modify.getString(R.string.save)));
        assertEquals(modify.getString(R.string.toast252), ShadowToast.getTextOfLatestToast());
        String[] marco = Steps.pick("13800000002", "marco1234");
        // A second account's client tries the same update on the anchor's replay, and the answer
        // must start with error 100011.
        assertTrue(call(marco, "/ely/video/update", params("roomId", roomId, "roomAnnouncement", "mine", "payMoney", 300)).startsWith("ERR 100011"));
    }

    @Test
    public void ownerMakesAReplayPrivateAndDeletesReplaysWhileTheMonthAllowsIt() throws Exception {
        // r20004 is a seeded replay listed under owner u10001.
        Activity replay = Steps.replay("r20004");
        Steps.share(replay).findViewById(R.id.cl_private).performClick();
        AppHarness.idle(1000);
        assertEquals(replay.getString(R.string.toast13), ShadowToast.getTextOfLatestToast());
        String[] marco = Steps.pick("13800000002", "marco1234");
        // The owner's list as the second account sees it must leave out the replay made private.
        String list = call(marco, "/ely/video/queryByOwnerId", params("ownerId", "u10001", "page", 1, "pageSize", 10));
        assertFalse(list, list.contains("r20004"));

        Steps.share(replay).findViewById(R.id.cl_del_self).performClick();
        AppHarness.idle(1000);
        Dialog confirm = Steps.dialog();
        // Steps.text throws an AssertionError unless the confirm dialog shows the with_int_text78
        // text formatted with 2.
        Steps.text(confirm.getWindow().getDecorView(), replay.getString(R.string.with_int_text78, 2));
        confirm.findViewById(R.id.tv_confirm).performClick();
        AppHarness.idle(1000);
        assertTrue(replay.isFinishing());
        assertFalse(call(null, "/ely/video/queryByOwnerId", params("ownerId", "u10001", "page", 1, "pageSize", 10)).contains("r20004"));
        // Two deletions in total, r20004 and then r20002, use up the 2 that the dialog showed.
        // After them getLastDelCount reports 0, and a third deletion is refused with error 100022.
        assertEquals("", call(null, "/ely/video/anchorDel", params("roomId", "r20002")));
        assertEquals("{\"count\":0}", call(null, "/ely/video/getLastDelCount", params("roomId", roomId)));
        assertTrue(call(null, "/ely/video/anchorDel", params("roomId", roomId)).startsWith("ERR 100022"));
    }

    /** Lets the main looper's clock (and the player's) run on. */
    private static void play(int seconds) {
        // Moves the main looper's clock forward by the given seconds and runs every task that
        // falls due in that time.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void ownerCutsAPartOfATakenDownReplayAndPublishesItAgain() throws Exception {
        // An admin account disables r20004 as av_his for its owner, which takes the replay down
        // before the owner opens it.
        call(Steps.pick("13800000005", "ada12345"), "/ely/appAdmin/disable", params("dataType", "av_his", "roomId", "r20004", "toUserId", "u10001"));
        Activity replay = Steps.replay("r20004");
        View cut = Steps.topBar(replay).findViewById(R.id.iv_replay_edit);
        assertTrue("the owner of a taken-down replay is not offered Edit", cut.isShown());
        cut.performClick();
        Activity edit = AppHarness.launch(AppHarness.nextStarted(2000));
        AppHarness.idle(1000);
        // tv_menu_operate marks where a part starts and ends, and cl_pause_or_play switches
        // playback on and off.
        View operate = edit.findViewById(R.id.tv_menu_operate), playPause = edit.findViewById(R.id.cl_pause_or_play);
        assertFalse("a part shows before any is marked", edit.findViewById(R.id.tv_part2).isShown());
        playPause.performClick();
        play(60);
        operate.performClick(); // the part starts here; the player pauses
        playPause.performClick();
        play(2);
        // A mark only 2 seconds of clock after the start is refused with toast292, and the start
        // mark stays in place.
        operate.performClick();
        assertEquals(edit.getString(R.string.toast292), ShadowToast.getTextOfLatestToast());
        play(30);
        operate.performClick(); // the part ends here
        // A further tap after the end mark opens a confirm dialog. Confirming it adds the part,
        // which then shows in tv_part_time1.
        operate.performClick();
        Steps.dialog().findViewById(R.id.tv_confirm).performClick();
        AppHarness.idle(1000);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.tv_part_time1).getVisibility());
        edit.findViewById(R.id.tv_complete).performClick();
        AppHarness.idle(1000);
        Steps.dialog().findViewById(R.id.tv_confirm).performClick(); // publish it now

        // Publishing reopens the replay screen within 3000 ms.
        Intent back = AppHarness.nextStarted(3000);
        assertEquals(ReplayQiNiuActivity.class.getName(), back.getComponent().getClassName());
        Activity again = AppHarness.launch(back);
        AppHarness.idle(1500);
        assertEquals(View.VISIBLE, Steps.topBar(again).findViewById(R.id.iv_replay_restore).getVisibility());
        String[] marco = Steps.pick("13800000002", "marco1234");
        // The second account sees r20004 listed again, so publishing put the replay back.
        assertTrue(call(marco, "/ely/video/queryByOwnerId", params("ownerId", "u10001", "page", 1, "pageSize", 10)).contains("\"roomId\":\"r20004\""));
    }
}
