/*
 * Robolectric tests of the replay screen as Ivy. Room r20004 serves as a free replay that plays at
 * once, and r20003 as a paid one that opens a ConfirmDialog to buy it. Payment and account
 * verification are set directly with BackendStub.setPaid, and coins are given through WatchApi.
 * Each test opens the screen through Watch.open, which idles 1.5 s so the room's requests answer
 * before any checks run. The comment helper posts through the screen's text input dialog.
 */
package jobs.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.activity.replay.ReplayQiNiuActivity;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.InputTextDialog;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStub;
import backend.WatchApi;

/** Watching replays of ended lives, and their comments. */
@RunWith(RobolectricTestRunner.class)
public class ReplayTest {
    @Before
    public void setUp() {
        // Seeds the backend and logs Ivy in with no coins, which the recharge test depends on.
        Watch.viewer();
    }

    @Test
    public void freeReplayPlays() throws Exception {
        ReplayQiNiuActivity a = Watch.open(ReplayQiNiuActivity.class, "r20004");
        // The player is found by type as the first PLVideoTextureView in the screen's view tree.
        assertTrue(Watch.first(a.getWindow().getDecorView(), PLVideoTextureView.class).isPlaying());
        assertFalse(Watch.find(a, "include_loading").isShown());
        assertFalse(Watch.find(a, "tv_price_full").isShown());
        // Edit and Undo are anchor controls, so a viewer must not see them.
        assertFalse("a viewer is offered the anchor's Edit", Watch.find(a, "iv_replay_edit").isShown());
        assertFalse("a viewer is offered the anchor's Undo", Watch.find(a, "iv_replay_restore").isShown());
        // Switches to the small player. Its bar must show, but not the pay button, because this
        // replay is free.
        Watch.click(Watch.find(a, "iv_to_narrow"));
        assertTrue(Watch.find(a, "media_ctrl_view_narrow").isShown());
        assertFalse("the small player asks to pay for a free replay", Watch.find(a, "tv_narrow_btn_confirm").isShown());
    }

    @Test
    public void paidReplayShowsNoBufferingMarkBeforeOrAfterPaying() throws Exception {
        ReplayQiNiuActivity a = Watch.open(ReplayQiNiuActivity.class, "r20003");
        // Opening the paid replay brings up the buy confirmation at once.
        ConfirmDialog buy = Watch.dialog(ConfirmDialog.class);
        assertFalse("the buffering mark shows before paying", Watch.find(a, "cl_buffering").isShown());
        // Marking the room as paid before confirming lets the confirm succeed even though Ivy has
        // no coins.
        BackendStub.setPaid(Watch.IVY, "room:r20003");
        Watch.click(buy.findViewById(Watch.id("tv_confirm")));
        assertTrue(Watch.first(a.getWindow().getDecorView(), PLVideoTextureView.class).isPlaying());
        assertFalse("the buffering mark stays over the playing replay", Watch.find(a, "cl_buffering").isShown());
    }

    @Test
    public void paidReplayAsksToBuyAndBuyingWithoutCoinsAsksForARecharge() throws Exception {
        ReplayQiNiuActivity a = Watch.open(ReplayQiNiuActivity.class, "r20003");
        // Before payment the paid replay must not play.
        assertFalse(Watch.first(a.getWindow().getDecorView(), PLVideoTextureView.class).isPlaying());
        // Confirming with zero coins leads to the recharge dialog instead.
        Watch.click(Watch.dialog(ConfirmDialog.class).findViewById(Watch.id("tv_confirm")));
        assertNotNull(Watch.dialog(RechargeDialog.class));
    }

    @Test
    public void commentsNeedAVerifiedAccount() throws Exception {
        ReplayQiNiuActivity a = Watch.open(ReplayQiNiuActivity.class, "r20004");
        RecyclerView list = Watch.first(Watch.find(a, "recycler_view"), RecyclerView.class);
        // Takes the row count before commenting. The first attempt is refused with a toast and
        // adds nothing, so only the second adds one row.
        int rows = list.getAdapter().getItemCount();
        comment(a, "Lovely rooftop");
        assertEquals("Verify your account first", ShadowToast.getTextOfLatestToast());
        // The "verified" mark is set through the same paid list used for rooms.
        BackendStub.setPaid(Watch.IVY, "verified");
        comment(a, "Lovely rooftop");
        assertEquals(rows + 1, list.getAdapter().getItemCount());
    }

    @Test
    public void buyingAReplayWithHeldCoinsCountsItAsBought() throws Exception {
        // Twenty coins let the confirm buy the replay from Ivy's own balance.
        WatchApi.giveCoins(Watch.IVY, 20);
        Watch.open(ReplayQiNiuActivity.class, "r20003");
        Watch.click(Watch.dialog(ConfirmDialog.class).findViewById(Watch.id("tv_confirm")));
        // The screen is opened again so that its purchase count is loaded after the purchase,
        // where it must read "1".
        ReplayQiNiuActivity a = Watch.open(ReplayQiNiuActivity.class, "r20003");
        assertEquals("1", ((TextView) Watch.find(a, "tv_buy_count")).getText().toString());
    }

    @Test
    public void viewerIsOfferedTheAnchorsFansGroup() throws Exception {
        ReplayQiNiuActivity a = Watch.open(ReplayQiNiuActivity.class, "r20004");
        assertTrue("a viewer is not offered the anchor's fans group", Watch.find(a, "iv_fans_group").isShown());
    }

    /**
     * Opens the text input from the comment field, types the text and sends with tv_text. Each
     * click idles 800 ms, so the result has landed by the time this returns.
     */
    private static void comment(ReplayQiNiuActivity a, String text) {
        Watch.click(Watch.find(a, "tv_comment_input"));
        InputTextDialog input = Watch.dialog(InputTextDialog.class);
        ((EditText) input.findViewById(Watch.id("et_input"))).setText(text);
        Watch.click(input.findViewById(Watch.id("tv_text")));
    }
}
