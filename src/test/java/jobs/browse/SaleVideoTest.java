/*
 * Robolectric tests of the free and discount video zone, reached through AppChainUtils from the
 * main screen. open logs Lena in against the seeded backend, optionally marks her VIP, and
 * launches the SaleVideoActivity that the app chain started. One test checks that a non-VIP is
 * sent from a free video to a web page, and buys a discounted replay at a tenth of its price. The
 * other checks that a VIP opens a free video straight into playback with no buy dialog.
 */
package jobs.browse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brimevex.dese.activity.SaleVideoActivity;
import com.brimevex.dese.activity.replay.ReplayQiNiuActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.utils.AppChainUtils;
import com.brimevex.dese.ui.MainActivity;
import com.brimevex.dese.widget.dialog.FreeVideoDialog;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.AppHarness;
import backend.BackendStub;
import backend.WatchApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The free and discount video zone. */
@RunWith(RobolectricTestRunner.class)
public class SaleVideoTest {
    static SaleVideoActivity open(boolean vip) throws Exception {
        AppHarness.backend();
        AppHarness.wifi();
        String me = AppHarness.login("13800000001", "lena1234");
        // The VIP mark is set before any screen launches, so every request the screens send
        // already sees it.
        if (vip) BackendStub.setPaid(me, "vip");
        Activity host = AppHarness.launch(MainActivity.class);
        // The app chain key freeDiscountVideo starts SaleVideoActivity from the host, and the
        // started intent is then launched for real.
        AppChainUtils.toAppChain(host, "freeDiscountVideo", "");
        return AppHarness.launch(Browse.started(SaleVideoActivity.class));
    }

    @Test
    public void freeVideosNeedVipAndDiscountedReplaysOpen() throws Exception {
        SaleVideoActivity a = open(false);
        TextView title = Browse.waitText(a, "West Lake at dawn (replay)");
        // The bottom of the title's bounds must not pass the root's height, so the title shows
        // inside the window.
        assertTrue("the video's title lies below the window", AppHarness.bounds(title).bottom <= Browse.root(a).getHeight());
        a.findViewById(R.id.imgBg).performClick();
        // Without VIP, a free video's background opens FreeVideoDialog, and its OK leads to the
        // web fragment in the generic host.
        assertTrue(ShadowDialog.getLatestDialog() instanceof FreeVideoDialog);
        Browse.dialog().findViewById(R.id.btnOK).performClick();
        assertEquals(CommonBannerWebFragment.class.getName(), Browse.started(BaseFragmentActivity.class).getStringExtra("packageName"));
        Browse.page(a, "One-tenth price");
        Browse.waitText(a, "West Lake at dawn (replay)");
        View card = Browse.view(a, R.id.cl_root), price = card.findViewById(R.id.tvGold);
        assertTrue("the price lies outside its card or below the window", AppHarness.within(price, card) && AppHarness.bounds(price).bottom <= Browse.root(a).getHeight());
        // A pull-up on the one-tenth page must show the text110 toast.
        Browse.pullUp(Browse.pagedList(a));
        assertTrue(Browse.idleUntil(() -> a.getString(R.string.text110).equals(ShadowToast.getTextOfLatestToast())));
        Browse.view(a, R.id.iv_cover).performClick();
        Intent replay = Browse.started(ReplayQiNiuActivity.class);
        assertEquals("r20003", replay.getStringExtra("ROOM_ID"));
        // DISCOUNT_CODE tells the replay which zone price to ask, here the tenth price.
        assertEquals("tenth", replay.getStringExtra("DISCOUNT_CODE"));
        // the replay asks a tenth of its 20 coins, still unpaid
        buy(AppHarness.launch(replay), 2);
        // Lena has too few coins, so confirming the 2-coin buy opens RechargeDialog instead of
        // playback.
        assertNotNull(AppHarness.dialog(RechargeDialog.class, 5000));
        // with those 2 coins it is bought at the zone's price
        WatchApi.giveCoins("u10001", 2);
        // Launches the same intent again after the coins are given; confirming now has to start
        // the player.
        ReplayQiNiuActivity r = AppHarness.launch(replay);
        buy(r, 2);
        // Playback counts only when a PLVideoTextureView in the tree reports isPlaying.
        assertTrue(Browse.idleUntil(() -> Browse.find(Browse.root(r), v -> v instanceof PLVideoTextureView && ((PLVideoTextureView) v).isPlaying()) != null));
    }

    @Test
    public void vipOpensFreeVideos() throws Exception {
        SaleVideoActivity a = open(true);
        Browse.waitText(a, "West Lake at dawn (replay)");
        a.findViewById(R.id.imgBg).performClick();
        Intent replay = Browse.started(ReplayQiNiuActivity.class);
        // A VIP's free video opens with DISCOUNT_CODE free.
        assertEquals("free", replay.getStringExtra("DISCOUNT_CODE"));
        ReplayQiNiuActivity r = AppHarness.launch(replay);
        assertTrue(Browse.idleUntil(() -> Browse.find(Browse.root(r), v -> v instanceof PLVideoTextureView && ((PLVideoTextureView) v).isPlaying()) != null));
        // Playback has already begun, so a 500 wait is enough to show that no buy dialog comes.
        assertNull(AppHarness.dialog(ConfirmDialog.class, 500)); // the zone lets a VIP in free: nothing to buy
    }

    /** The replay's buy dialog shows the price asked; its confirm buys. */
    private static void buy(ReplayQiNiuActivity r, int coins) {
        // Waits up to 8000 for the buy dialog and asserts that it came.
        ConfirmDialog d = AppHarness.dialog(ConfirmDialog.class, 8000);
        assertNotNull(d);
        TextView confirm = d.findViewById(R.id.tv_confirm);
        // The confirm text must end with the with_int_text44 phrase for the given coins, 2 being a
        // tenth of 20; the failure message is the text itself.
        assertTrue(confirm.getText().toString(), confirm.getText().toString().endsWith(r.getString(R.string.with_int_text44, coins)));
        confirm.performClick();
    }
}
