/*
 * Exercises anchor-versus-anchor PK and the honour league from the anchor's live QiNiu room,
 * started before each test. The opposing anchor is driven only by backend calls made in his own
 * session. Each step is checked both on the anchor's views and through getPkStatusInfo for either
 * side. challengeMarco taps the PK list's invite and returns the schedule id that the later accept
 * and pkPushOk calls need. settle gives pushed events and layout time to land between steps, and
 * BroadcastApi shortens the league's and invitation's timers so tests do not wait out the seeded
 * times.
 */
package jobs.broadcast;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimevex.dese.activity.CreateRoomQiNiuActivity;
import com.brimevex.dese.dialog.pk.PKBoxReceiveDialog;
import com.brimevex.dese.dialog.pk.PKHonorResultDialog;
import com.brimevex.dese.dialog.pk.PKInviteDialog;
import com.brimevex.dese.dialog.pk.PKPoolTipsDialog;
import com.zhkate.fzzuxb.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.AppHarness;
import backend.BroadcastApi;
import backend.WatchApi;

import static jobs.broadcast.Steps.call;
import static jobs.broadcast.Steps.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** PK between anchors, and the honour league. Marco's side is his own client (Steps.call with his session). */
@RunWith(RobolectricTestRunner.class)
public class PKTest {
    /**
     * The live anchor screen every test drives, created in setUp.
     */
    private Activity anchor;
    /**
     * The opposing anchor's session, passed as the peer to Steps.call; a null peer uses the
     * anchor's own session, as the mine/theirs checks below show.
     */
    private String[] marco;

    @Before
    public void setUp() throws Exception {
        AppHarness.backend();
        // The anchor goes live first, so her room exists before the opponent's session is picked.
        anchor = Steps.goLive(CreateRoomQiNiuActivity.class, "qn", "qn1");
        marco = Steps.pick("13800000002", "marco1234");
    }

    /** Lena opens the PK list and challenges Marco; returns the schedule id Marco's client sees. */
    private String challengeMarco() throws Exception {
        // Opens the PK target list. The idle and frames let the list load and lay out before its
        // rows are read.
        anchor.findViewById(R.id.iv_pk_common).performClick();
        AppHarness.idle(1500);
        Dialog targets = Steps.dialog();
        Steps.frames();
        Steps.text(targets.getWindow().getDecorView(), "Marco");
        Steps.tap(targets.findViewById(R.id.tv_start_pk));
        AppHarness.idle(1000);
        // The opponent's room is r20001, and his status is where the backend exposes the new
        // schedule id.
        return status(marco, "r20001").getString("scheduleId");
    }

    private JSONObject status(String[] peer, String roomId) throws Exception {
        // Every status check unwraps the reply's pkStatusInfo object, so callers read fields such
        // as pkRoomStatus, pkResult, pkType or scheduleId straight off it.
        return new JSONObject(call(peer, "/ely/pk/getPkStatusInfo", params("roomId", roomId))).getJSONObject("pkStatusInfo");
    }

    private void settle() {
        // Idle, one frame pass, then idle again: the first idle delivers pushed events, and the
        // second lets views updated by the frame pass settle.
        AppHarness.idle(800);
        Steps.frames();
        AppHarness.idle(800);
    }

    @Test
    public void challengeAcceptedPKRunsAndGivingUpStartsThePunishment() throws Exception {
        String room = anchor.getIntent().getStringExtra("ROOM_ID");
        String id = challengeMarco();
        // Right after the invite, the inviter's room waits for an answer.
        assertEquals("WAITING_RECEIVE", status(null, room).getString("pkRoomStatus"));
        // A successful accept returns an empty body.
        assertEquals("", call(marco, "/ely/pk/accept", params("roomId", "r20001", "scheduleId", id, "ifAccept", 1)));
        settle();
        // On accept, the remote view shows and the PK bar names the opponent.
        assertEquals(View.VISIBLE, anchor.findViewById(R.id.fl_remote).getVisibility());
        assertEquals("Marco", ((TextView) anchor.findViewById(R.id.view_pk).findViewById(R.id.tv_other_name)).getText().toString());
        assertEquals("ACCEPT", status(null, room).getString("pkRoomStatus"));
        // The opponent's pkPushOk moves the room from ACCEPT to PK_ING.
        call(marco, "/ely/pk/pkPushOk", params("roomId", "r20001", "scheduleId", id));
        settle();
        assertEquals("PK_ING", status(null, room).getString("pkRoomStatus"));

        // Back during a running PK asks for confirmation. Confirming gives up, which puts the
        // anchor's room into punishment as the loser by giving up, while the opponent wins by that
        // give-up.
        anchor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Steps.dialog().findViewById(R.id.tv_confirm).performClick();
        settle();
        JSONObject mine = status(null, room);
        assertEquals("PUNISH", mine.getString("pkRoomStatus"));
        assertEquals("GIVE_UP_LOSER", mine.getString("pkResult"));
        assertEquals("WINNER_GIVE_UP", status(marco, "r20001").getString("pkResult"));
    }

    @Test
    public void refusalAndTheAcceptSwitch() throws Exception {
        assertFalse("the refusal mark shows before any refusal", anchor.findViewById(R.id.iv_refuse).isShown());
        String id = challengeMarco();
        // The refusal also sets ifClosePk, which turns off the opponent's acceptance of further
        // PKs, as the next call confirms.
        call(marco, "/ely/pk/accept", params("roomId", "r20001", "scheduleId", id, "ifAccept", 0, "ifClosePk", 1));
        settle();
        assertEquals(anchor.getString(R.string.toast281), ShadowToast.getTextOfLatestToast());
        assertEquals("{\"ifClosePk\":1}", call(marco, "/ely/pk/ifClosePk", params()));
        AppHarness.tap(anchor.findViewById(R.id.iv_pk_common));
        AppHarness.idle(1500);
        Steps.frames();
        // With the opponent no longer accepting, the reopened list shows its empty view.
        assertEquals(View.VISIBLE, Steps.dialog().findViewById(R.id.tv_null).getVisibility());
    }

    @Test
    public void joiningThePoolAndMinimisingShowsTheWaitBar() throws Exception {
        anchor.findViewById(R.id.iv_pk_common).performClick();
        AppHarness.idle(1500);
        Steps.tap(Steps.dialog().findViewById(R.id.tv_enter_pool));
        // AppHarness.dialog waits up to 5 s for a dialog of that class and gives null if none
        // shows, hence the null check.
        PKPoolTipsDialog pool = AppHarness.dialog(PKPoolTipsDialog.class, 5000);
        assertNotNull(pool);
        assertEquals(anchor.getString(R.string.text2086), ((TextView) pool.findViewById(R.id.tv_title)).getText().toString());
        pool.findViewById(R.id.tv_minimize).performClick();
        // Minimising the pool dialog leaves the wait bar on the room screen.
        assertEquals(View.VISIBLE, anchor.findViewById(R.id.cl_wait).getVisibility());
        // Marco enters the pool too: Lena's invite puts its white title over its picture
        call(marco, "/ely/pk/joinPool", params("roomId", "r20001", "ifJoin", 1));
        // Once both anchors are in the pool, an invitation dialog appears on the anchor's screen.
        PKInviteDialog invite = AppHarness.dialog(PKInviteDialog.class, 5000);
        View title = invite.findViewById(R.id.tv_title), picture = invite.findViewById(R.id.iv_top_bg);
        assertEquals(anchor.getString(R.string.text2087), ((TextView) title).getText().toString());
        // Window coordinates: the title's top and bottom must fall within the picture's vertical
        // span, and the picture must have a drawable and be shown.
        int[] t = new int[2], p = new int[2];
        title.getLocationInWindow(t);
        picture.getLocationInWindow(p);
        assertTrue("the white title does not lie over the invite's picture", ((ImageView) picture).getDrawable() != null && picture.isShown()
                && t[1] >= p[1] && t[1] + title.getHeight() <= p[1] + picture.getHeight());
        View decline = invite.findViewById(R.id.tv_btn_2), accept = invite.findViewById(R.id.tv_accept);
        // Same parent, decline ending left of accept's start, and vertical spans that overlap, so
        // the two sit on one row.
        assertTrue("Decline and Accept do not share a row", decline.isShown() && accept.isShown() && decline.getParent() == accept.getParent()
                && decline.getRight() <= accept.getLeft() && decline.getTop() < accept.getBottom() && accept.getTop() < decline.getBottom());
    }

    @Test
    public void anchorOnAPKLineSignsUpForTheHonourLeague() throws Exception {
        // On a PK line, the activity entry is hidden and the honour-league entry is shown.
        assertEquals(View.GONE, anchor.findViewById(R.id.iv_act).getVisibility());
        assertEquals(View.VISIBLE, anchor.findViewById(R.id.iv_pk_honor).getVisibility());
        anchor.findViewById(R.id.iv_pk_honor).performClick();
        AppHarness.idle(1000);
        Dialog honour = Steps.dialog();
        View ranking = honour.findViewById(R.id.tv_title_ranking);
        assertTrue("Close is not at the top, a tab group is split or the state and Sign up are not above the list", AppHarness.above(honour.findViewById(R.id.iv_close), ranking)
                && AppHarness.beside(honour.findViewById(R.id.tv_title_rule), ranking) && AppHarness.beside(ranking, honour.findViewById(R.id.tv_title_reward))
                && AppHarness.beside(honour.findViewById(R.id.tv_rank_day), honour.findViewById(R.id.tv_rank_period))
                && AppHarness.beside(honour.findViewById(R.id.tv_count_down), honour.findViewById(R.id.tv_attend)) && AppHarness.above(honour.findViewById(R.id.tv_attend), honour.findViewById(R.id.recycler_view)));
        // Switching to the rules tab must leave the tab strip, including Rankings, on screen.
        Steps.tap(honour.findViewById(R.id.tv_title_rule));
        assertTrue("the Rankings tab went with its page", ranking.isShown());
        // Signing up hides the sign-up button, and pkInfo for the anchor then reports ifSign 1.
        Steps.dialog().findViewById(R.id.tv_attend).performClick();
        AppHarness.idle(1000);
        assertEquals(View.GONE, Steps.dialog().findViewById(R.id.tv_attend).getVisibility());
        String me = call(null, "/ely/pk/pkInfo", params("anchorId", "u10001"));
        assertTrue(me, me.contains("\"ifSign\":1"));
    }

    @Test
    public void giftsDecideThePKAndTheWinnerRanksAndOpensItsChestOnce() throws Exception {
        String room = anchor.getIntent().getStringExtra("ROOM_ID");
        String[] ivy = Steps.pick("13800000003", "ivy12345");
        // The viewer is given coins first, so her gifts below can be sent.
        WatchApi.giveCoins("u10003", 30);
        // The anchor signs up for the league before the PK, so this PK's win counts in the
        // league's ranking below.
        call(null, "/ely/pk/sign", params("roomId", room, "ifSign", 1));
        String id = challengeMarco();
        call(marco, "/ely/pk/accept", params("roomId", "r20001", "scheduleId", id, "ifAccept", 1));
        settle();
        call(marco, "/ely/pk/pkPushOk", params("roomId", "r20001", "scheduleId", id));
        settle();
        View pk = anchor.findViewById(R.id.view_pk);
        TextView mine = pk.findViewById(R.id.tv_left), theirs = pk.findViewById(R.id.tv_right);
        // Two g2 gifts give the anchor's side 20, so each g2 counts 10 here; later, three g1 gifts
        // to the opponent give his side 3, one point each.
        call(ivy, "/ely/giveGift/sendPresent", params("roomId", room, "ownerId", "u10001", "giftId", "g2", "giftCount", 2));
        settle();
        assertEquals(anchor.getString(R.string.with_int_text97, 20), mine.getText().toString());
        assertEquals(anchor.getString(R.string.with_int_text98, 0), theirs.getText().toString());
        View time = pk.findViewById(R.id.tv_time);
        // Left score, timer and right score must sit left to right without overlapping, and inside
        // the PK bar's width and height.
        assertTrue("the scores and the timer overlap or leave the PK bar", mine.getWidth() > 0 && mine.getRight() <= time.getLeft()
                && time.getRight() <= theirs.getLeft() && theirs.getRight() <= pk.getWidth() && time.getBottom() <= pk.getHeight());
        int[] at = new int[2];
        pk.getLocationInWindow(at);
        int barBottom = at[1] + pk.getHeight();
        // Each overlay must be shown, start below the bar's bottom edge in window coordinates, and
        // end inside the window.
        for (int overlay : new int[]{R.id.view_guard_ranking, R.id.iv_small_horn}) { // the room's overlays and side controls
            View v = anchor.findViewById(overlay);
            v.getLocationInWindow(at);
            assertTrue(v + " covers the PK bar or leaves the window", v.isShown() && at[1] >= barBottom
                    && at[1] + v.getHeight() <= anchor.getWindow().getDecorView().getHeight());
        }
        call(ivy, "/ely/giveGift/sendPresent", params("roomId", "r20001", "ownerId", "u10002", "giftId", "g1", "giftCount", 3));
        settle();
        assertEquals(anchor.getString(R.string.with_int_text97, 20), mine.getText().toString());
        assertEquals(anchor.getString(R.string.with_int_text98, 3), theirs.getText().toString());

        // Advances simulated time 300 s on the main looper, so the PK's countdown runs out and
        // both sides receive a result.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(300));
        settle();
        assertEquals("WINNER", status(null, room).getString("pkResult"));
        assertEquals("LOSER", status(marco, "r20001").getString("pkResult"));

        // The first click on the winner's chest opens the receive dialog and leaves one small horn
        // in the room props. A second click only toasts, and the count stays at 1, so the chest
        // opens once.
        pk.findViewById(R.id.iv_receive).performClick();
        AppHarness.idle(1000);
        assertTrue(Steps.dialog() instanceof PKBoxReceiveDialog);
        assertTrue(call(null, "/ely/deseCar/roomPropList", params()).contains("\"smallHornCount\":1"));
        pk.findViewById(R.id.iv_receive).performClick();
        AppHarness.idle(1000);
        assertEquals(anchor.getString(R.string.toast288), ShadowToast.getTextOfLatestToast());
        assertTrue(call(null, "/ely/deseCar/roomPropList", params()).contains("\"smallHornCount\":1"));

        anchor.findViewById(R.id.cl_honor_pk_btn).performClick();
        AppHarness.idle(1000);
        Dialog honour = Steps.dialog();
        assertEquals("Lena", ((TextView) honour.findViewById(R.id.tv_nickname1)).getText().toString());
        View head = honour.findViewById(R.id.iv_head1), name = honour.findViewById(R.id.cl_nickname1);
        assertTrue("the leader's name is not under the head", head.isShown() && name.getParent() == head.getParent() && head.getBottom() <= name.getTop());
        // The counts string is formatted with 1 win, 0 losses and 0 draws.
        assertEquals(anchor.getString(R.string.with_int_text95, 1, 0, 0), ((TextView) honour.findViewById(R.id.tv_win_lose_count)).getText().toString());
        // the league's ranking keeps her win after she leaves the sign-up
        honour.findViewById(R.id.ll_cancel_sign).performClick();
        AppHarness.idle(1000);
        // Reopening the honour dialog after cancelling the sign-up must still rank the anchor
        // first.
        anchor.findViewById(R.id.iv_pk_honor).performClick();
        AppHarness.idle(1000);
        Steps.frames();
        assertEquals("Lena", ((TextView) Steps.dialog().findViewById(R.id.tv_nickname1)).getText().toString());
        assertEquals("Ivy", ((TextView) Steps.dialog().findViewById(R.id.tv_helper1)).getText().toString()); // her top giver
        assertTrue(Steps.dialog().findViewById(R.id.tv_nickname1).isShown());
        // With only one ranked anchor, the second place is not shown.
        assertFalse("one ranked anchor: no second place", Steps.dialog().findViewById(R.id.tv_nickname2).isShown());
    }

    /** The PK list shows the accept switch beside its label and each anchor's invite beside the anchor's name. */
    @Test
    public void thePKListKeepsEachControlBesideWhatItActsOn() throws Exception {
        anchor.findViewById(R.id.iv_pk_common).performClick();
        AppHarness.idle(1500);
        Dialog targets = Steps.dialog();
        Steps.frames();
        // AppHarness.beside checks that the two views lie side by side.
        assertTrue("the accept switch stands apart from its label", AppHarness.beside(targets.findViewById(R.id.tv_pk_switch), targets.findViewById(R.id.iv_pk_switch)));
        assertTrue("Marco's invite stands apart from his name", AppHarness.beside(Steps.text(targets.getWindow().getDecorView(), "Marco"), targets.findViewById(R.id.tv_start_pk)));
        targets.findViewById(R.id.iv_close).performClick(); // the rules page starts hidden: Close closes the list
        assertFalse(targets.isShowing());
    }

    /** Lena's own invitation tells her she waits for Marco (no honour PK, no Accept), and only Marco's accept starts the PK. */
    @Test
    public void theInviterWaitsForTheInvitedAnchor() throws Exception {
        String room = anchor.getIntent().getStringExtra("ROOM_ID");
        String id = challengeMarco();
        // The inviter's own invitation dialog shows the waiting text and the wait view, without an
        // accept button.
        PKInviteDialog invite = AppHarness.dialog(PKInviteDialog.class, 3000);
        assertEquals(anchor.getString(R.string.text2083), ((TextView) invite.findViewById(R.id.tv_content)).getText().toString());
        assertFalse(invite.findViewById(R.id.tv_accept).isShown());
        assertEquals(View.VISIBLE, invite.findViewById(R.id.cl_wait).getVisibility());
        // Both rooms wait until the opponent's accept, and only that accept moves the anchor's
        // room to ACCEPT.
        assertEquals("WAITING_RECEIVE", status(null, room).getString("pkRoomStatus"));
        assertEquals("WAITING_RECEIVE", status(marco, "r20001").getString("pkRoomStatus"));
        call(marco, "/ely/pk/accept", params("roomId", "r20001", "scheduleId", id, "ifAccept", 1));
        settle();
        assertEquals("ACCEPT", status(null, room).getString("pkRoomStatus"));
    }

    /**
     * The league counts down, and at its start pairs the signed-up anchors live on PK lines: alone, Lena hears matching
     * failed; once Marco signs up too, the next start invites both to an honour PK, which goes on once both accept.
     */
    @Test
    public void theHonourLeaguePairsSignedUpLiveAnchors() throws Exception {
        String room = anchor.getIntent().getStringExtra("ROOM_ID");
        call(null, "/ely/pk/sign", params("roomId", room, "ifSign", 1));
        // pkInfo then reports a countdown. The dialog waits below give up to 10 s for the league
        // to start.
        BroadcastApi.setHonourLeague(2, 600);
        assertTrue(call(null, "/ely/pk/pkInfo", params("anchorId", "u10001")).contains("\"pkStatus\":\"COUNT_DOWN\""));
        // With only the anchor signed up, the league's start yields a result dialog rather than an
        // invitation.
        PKHonorResultDialog failed = AppHarness.dialog(PKHonorResultDialog.class, 10000);
        assertNotNull("the anchor left over was not told", failed);
        assertEquals(anchor.getString(R.string.text724), ((TextView) failed.findViewById(R.id.tv_title)).getText().toString());
        // Dismissed, so the invitation looked for next is not hidden behind it.
        failed.dismiss();

        PKInviteDialog invite = honourInvite();
        assertEquals(anchor.getString(R.string.text2089), ((TextView) invite.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Marco", ((TextView) invite.findViewById(R.id.tv_nickname)).getText().toString());
        // In an honour invitation the second button carries its own text.
        assertEquals(anchor.getString(R.string.text249), ((TextView) invite.findViewById(R.id.tv_btn_2)).getText().toString());
        // While the invitation is open, pkInfo reports the honour stage.
        assertTrue(call(null, "/ely/pk/pkInfo", params("anchorId", "u10001")).contains("\"pkStatus\":\"PK_HONOUR_EVERY_STEP\""));
        // The anchor accepts from the UI. The opponent's status then shows an honour PK with its
        // own schedule id, which his accept must use.
        AppHarness.tap(invite.findViewById(R.id.tv_accept));
        AppHarness.idle(1000);
        JSONObject theirs = status(marco, "r20001");
        assertEquals("honour", theirs.getString("pkType"));
        call(marco, "/ely/pk/accept", params("roomId", "r20001", "scheduleId", theirs.getString("scheduleId"), "ifAccept", 1));
        settle();
        assertEquals("ACCEPT", status(null, room).getString("pkRoomStatus"));
    }

    /** Marco signs up too and the league starts (again): Lena's invitation to an honour PK with him. */
    private PKInviteDialog honourInvite() throws Exception {
        // The opponent signs up, and the league is started again with the same settings, so both
        // signed-up anchors are paired and the anchor gets an invitation.
        call(marco, "/ely/pk/sign", params("roomId", "r20001", "ifSign", 1));
        BroadcastApi.setHonourLeague(2, 600);
        PKInviteDialog invite = AppHarness.dialog(PKInviteDialog.class, 10000);
        assertNotNull("no honour PK invitation", invite);
        return invite;
    }

    /** The honour result Lena's screen shows, once its win/loss/draw counts have come back from the league. */
    private PKHonorResultDialog honourResult(String title, int wins, int losses) {
        // The expected counts string, with draws fixed at 0. For example, 1 win and 1 loss formats
        // as with_int_text95 with 1, 1, 0.
        String counts = anchor.getString(R.string.with_int_text95, wins, losses, 0);
        PKHonorResultDialog result = AppHarness.dialog(PKHonorResultDialog.class, 5000);
        assertNotNull("no honour PK result", result);
        assertEquals(title, ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        // The counts arrive after the dialog shows, so this polls up to 3 s. Its outcome is not
        // checked; the assertEquals after it reports any mismatch.
        AppHarness.idleUntil(() -> counts.equals(((TextView) result.findViewById(R.id.tv_win_lose_count)).getText().toString()), 3000);
        assertEquals(counts, ((TextView) result.findViewById(R.id.tv_win_lose_count)).getText().toString());
        return result;
    }

    /** Giving up an honour invitation is a "Defeat" counted as a loss, the opponent's giving up a "Victory" that ranks Lena on the honour bar. */
    @Test
    public void givingUpAnHonourInvitationCountsAndTheHonourBarShowsTheRank() throws Exception {
        call(null, "/ely/pk/sign", params("roomId", anchor.getIntent().getStringExtra("ROOM_ID"), "ifSign", 1));
        // The anchor declines her own invitation: the first result counts 0 wins and 1 loss, and
        // the honour bar then shows "--" as her rank.
        AppHarness.tap(honourInvite().findViewById(R.id.tv_btn_2));
        honourResult(anchor.getString(R.string.text2091), 0, 1).dismiss();
        TextView bar = anchor.findViewById(R.id.view_honor_pk_info).findViewById(R.id.tv_ranking);
        assertEquals(anchor.getString(R.string.with_string_text105, "--"), bar.getText().toString());

        honourInvite();
        // The opponent refuses the second invitation with his own schedule id. The anchor's result
        // then counts 1 win and 1 loss, the earlier loss carried over, and the bar shows rank 1.
        call(marco, "/ely/pk/accept", params("roomId", "r20001", "scheduleId", status(marco, "r20001").getString("scheduleId"), "ifAccept", 0));
        honourResult(anchor.getString(R.string.text2090), 1, 1);
        settle();
        assertTrue(anchor.findViewById(R.id.view_honor_pk_info).isShown());
        assertEquals(anchor.getString(R.string.with_string_text105, "1"), bar.getText().toString());
        View info = anchor.findViewById(R.id.view_honor_pk_info), time = info.findViewById(R.id.tv_time);
        // Icon beside rank, rank above time, and Close beside both time and rank, so none of them
        // overlap.
        assertTrue("the honour bar's icon, rank, time under the rank and Close lie on one another", AppHarness.beside(info.findViewById(R.id.iv_top_icon), bar)
                && AppHarness.above(bar, time) && AppHarness.beside(time, info.findViewById(R.id.iv_close)) && AppHarness.beside(bar, info.findViewById(R.id.iv_close)));
    }

    /** Marco leaves Lena's invitation unanswered: it lapses (seeded 10 s, 1 s here) and Lena is told it was not taken. */
    @Test
    public void anUnansweredInvitationLapsesAndTellsTheInviter() throws Exception {
        challengeMarco();
        // Shortens the answer window to 1 s, after the invitation has gone out.
        BroadcastApi.setPkAnswerSeconds(1);
        // Polls up to 8 s for the refusal toast. Afterwards the opponent's room is back to
        // INIT_DATA, so the lapsed invitation left no PK behind.
        assertTrue("the inviter was not told", AppHarness.idleUntil(() -> anchor.getString(R.string.toast281).equals(ShadowToast.getTextOfLatestToast()), 8000));
        assertEquals("INIT_DATA", status(marco, "r20001").getString("pkRoomStatus"));
    }
}
