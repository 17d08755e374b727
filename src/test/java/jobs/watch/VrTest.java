/*
 * Robolectric tests of the VR player as Ivy. Room r20005 is paid and plays a counted-down trial,
 * and r20006 is free with a 3 min 20 s video. Tests switch between the full-screen and small
 * players with iv_narrow and move time with ShadowLooper to run out the trial or let playback
 * advance. Payment is set ahead of opening with BackendStub.setPaid, and with no coins any
 * purchase leads to the recharge dialog.
 */
package jobs.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brimevex.dese.activity.VrPlayerActivity;
import com.brimevex.dese.dialog.ware.WareReplayDialog;
import com.brimevex.dese.widget.dialog.RechargeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.BackendStub;

/** Watching VR videos. */
@RunWith(RobolectricTestRunner.class)
public class VrTest {
    @Before
    public void setUp() {
        Watch.viewer();
    }

    @Test
    public void paidVrPlaysATrialThenBuyingWithoutCoinsAsksForARecharge() throws Exception {
        VrPlayerActivity a = Watch.open(VrPlayerActivity.class, "r20005");
        // The trial countdown shows on the full-screen player as soon as the paid video opens.
        assertTrue(Watch.find(a, "cl_count_down_full").isShown());
        Watch.click(Watch.find(a, "iv_narrow")); // to the small player
        assertTrue(Watch.find(a, "cl_count_down_narrow").isShown());
        // Sixteen seconds of looper time run the trial past its end, after which the small player
        // shows its pay prompt.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        assertTrue(Watch.find(a, "cl_narrow_dialog").isShown());
        // Ivy has no coins, so confirming opens the recharge dialog.
        Watch.click(Watch.find(a, "tv_narrow_btn_confirm"));
        assertNotNull(Watch.dialog(RechargeDialog.class));
    }

    @Test
    public void boughtVrPlaysWithoutTrial() throws Exception {
        // Paid before opening, so the screen loads with the video already bought and shows no
        // countdown.
        BackendStub.setPaid(Watch.IVY, "room:r20005");
        VrPlayerActivity a = Watch.open(VrPlayerActivity.class, "r20005");
        assertFalse(Watch.find(a, "cl_count_down_full").isShown());
    }

    @Test
    public void freeVrAsksNoPaymentAndItsFullScreenGiftButtonOpensTheGifts() throws Exception {
        VrPlayerActivity a = Watch.open(VrPlayerActivity.class, "r20006");
        // At full screen only the full-screen bar may show, not the small player's.
        assertFalse("the small player's bar shows over the full screen's", Watch.find(a, "media_vr_view_narrow").isShown());
        Watch.click(Watch.find(a, "iv_narrow")); // to the small player, and back to full screen
        assertFalse(Watch.find(a, "tv_narrow_btn_confirm").isShown());
        // Tapping the full-screen area brings its controls, including the gift button, into view.
        Watch.click(Watch.find(a, "rl_full"));
        View gift = Watch.find(a, "iv_full_gift");
        assertTrue(gift.isShown());
        Watch.click(gift);
        assertNotNull(Watch.dialog(WareReplayDialog.class));
    }

    @Test
    public void vrPlayerShowsTheVideosLengthAndSeeksWithinIt() throws Exception {
        VrPlayerActivity a = Watch.open(VrPlayerActivity.class, "r20006"); // 00:03:20
        View player = Watch.find(a, "media_vr_view_narrow");
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Two seconds of idle let the player report the length, shown as 200 s = 03:20.
        assertEquals("03:20", ((TextView) player.findViewById(Watch.id("tv_total_time"))).getText().toString());
        SeekBar bar = player.findViewById(Watch.id("seek_bar"));
        // Progress 50 is the middle, so the seek target is 200 s / 2 = 100 s = 01:40.
        bar.setProgress(50); // dragged to the middle
        // setProgress does not end a drag, so the listener's stop-tracking call is made directly
        // to trigger the seek.
        Shadows.shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String at = ((TextView) player.findViewById(Watch.id("tv_progress"))).getText().toString();
        // The extra second of playback may move past 01:40, so any time from 01:40 to 01:49
        // passes.
        assertTrue(at, at.startsWith("01:4")); // 100 s in, and on
    }

    @Test
    public void tappingRewindDuringATrialKeepsTheVrPlayerOpen() throws Exception {
        // The paid trial room is used so that rewind is pressed while the countdown is running.
        VrPlayerActivity a = Watch.open(VrPlayerActivity.class, "r20005");
        View rewind = Watch.find(a, "media_vr_view_full").findViewById(Watch.id("iv_rewind"));
        assertTrue(rewind.isShown());
        Watch.click(rewind);
        assertFalse(a.isFinishing());
        assertTrue(Watch.find(a, "cl_count_down_full").isShown());
    }
}
