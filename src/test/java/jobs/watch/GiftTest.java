/*
 * Robolectric tests open a live room or a replay as the viewer prepared by Watch.viewer(), open
 * its gift panel, send gifts, and check the coin balance, the room's message count in NimCloud,
 * the ranking dialog and the anchor's income records. Coins come from WatchApi.giveCoins before
 * the room opens, so the panel's first balance already shows them; tests that grant no coins
 * follow the recharge path. The long live-room test keeps a single ranking dialog open while it
 * switches tabs, and logs in as the anchor only at the end, so its steps depend on that order.
 */
package jobs.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.activity.live.LiveAudienceQiNiuActivity;
import com.brimevex.dese.activity.replay.ReplayQiNiuActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.dialog.live.LivePresentDialog;
import com.brimevex.dese.dialog.ware.WareLiveDialog;
import com.brimevex.dese.dialog.ware.WareReplayDialog;
import com.brimevex.dese.ui.me.fragment.ProfitDetailFragment;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.netease.nimlib.sdk.NimCloud;
import com.zhkate.fzzuxb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import app.AppHarness;
import backend.WatchApi;

/** Sending gifts in a live room and a replay. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {
    @Before
    public void setUp() {
        // Each test spends from the Watch.IVY account, which is given coins before its room opens,
        // or none at all in the recharge tests.
        Watch.viewer();
    }

    @Test
    public void giftInALiveRoomSpendsCoinsAndReachesTheRoom() throws Exception {
        WatchApi.giveCoins(Watch.IVY, 50);
        LiveAudienceQiNiuActivity a = Watch.open(LiveAudienceQiNiuActivity.class, "r20001");
        Watch.click(Watch.find(a, "iv_gift_or_prop"));
        WareLiveDialog panel = Watch.dialog(WareLiveDialog.class);
        TextView balance = panel.findViewById(Watch.id("tv_gold_num"));
        // The panel's balance is the granted amount, unformatted below a thousand.
        assertEquals("50", balance.getText().toString());
        // Watch.item returns the gift cell by name; picture, name and price are looked up inside
        // that cell, so their coordinates share one parent frame.
        View heart = Watch.item(panel.getWindow().getDecorView(), "Heart");
        View picture = heart.findViewById(Watch.id("iv_gift")), name = heart.findViewById(Watch.id("tv_name")), price = heart.findViewById(Watch.id("tv_price"));
        // Requires a vertical stack inside the cell: picture bottom at or above name top, name
        // bottom at or above price top, and the price ending within the cell's height.
        assertTrue("the gift cell does not show its picture, its name under it and its price under the name",
                picture.getBottom() <= name.getTop() && name.getBottom() <= price.getTop() && price.getBottom() <= heart.getHeight());
        Watch.click(heart);
        Watch.click(panel.findViewById(Watch.id("tv_send")));
        // Sending one Heart takes the balance from 50 to 40, so it costs 10 here.
        assertEquals("40", balance.getText().toString());
        // Two room messages: the viewer's arrival plus the gift's message. Compare the recharge
        // test, which stays at 1.
        assertEquals(2, NimCloud.roomLog("r20001").size());
        // the room's rankings: Marco's row names Ivy his top supporter; Ivy leads the top spenders with what she spent
        Watch.click(Watch.find(a, "view_hot_rank"));
        View ranking = Watch.dialog(Dialog.class).getWindow().getDecorView();
        // The first shown RecyclerView in the ranking dialog is the Popular list.
        RecyclerView hot = (RecyclerView) Watch.find(ranking, v -> v instanceof RecyclerView && v.isShown());
        View own = hot.findViewById(R.id.item_hot_tyrant_gift_rank); // the header's own row: on Popular anchors the anchor's place
        assertEquals("No.1 Marco", ((TextView) own.findViewById(R.id.tv_rank)).getText() + " " + ((TextView) own.findViewById(R.id.tv_nickname)).getText());
        hot.scrollBy(0, hot.getHeight()); // down to the rows under the first three
        AppHarness.idle(500);
        // best_help filled with the sender's name marks the anchor's row as crediting that sender.
        assertTrue(Watch.text(ranking, a.getString(R.string.best_help, "Ivy")).isShown());
        View tab = Watch.text(ranking, a.getString(R.string.text57));
        while (!tab.isClickable()) tab = (View) tab.getParent(); // the tab, not its title, takes the tap
        // Switches the dialog to the text57 tab and reuses the same ranking root afterwards.
        Watch.click(tab);
        View first = (View) Watch.text(ranking, a.getString(R.string.text161) + "50").getParent(); // the real-time spenders' first place
        // The row is found by the text161 label followed by 50; its first nickname must be the
        // sender.
        assertEquals("Ivy", ((TextView) first.findViewById(R.id.tv_nickname1)).getText().toString());
        own = ((View) first.getParent()).findViewById(R.id.item_hot_tyrant_gift_rank); // on Top Spenders the viewer's own place
        // The own-place row under Top Spenders must read rank 1 with the sender's name.
        assertEquals("No.1 Ivy", ((TextView) own.findViewById(R.id.tv_rank)).getText() + " " + ((TextView) own.findViewById(R.id.tv_nickname)).getText());
        // the weekly gift ranking counts it on the Heart cards, received and sent, each naming the other side
        tab = Watch.text(ranking, a.getString(R.string.gift_rank));
        while (!tab.isClickable()) tab = (View) tab.getParent();
        // The gift_rank tab loads its cards after the tap, hence the 5000 ms poll for both counts.
        Watch.click(tab);
        assertTrue("the Heart cards do not count the gift", AppHarness.idleUntil(() -> Watch.text(ranking, a.getString(R.string.get_num, "1")) != null
                && Watch.text(ranking, a.getString(R.string.send_num, "1")) != null, 5000));
        // The received card and the sent card are the parents of the get_num and send_num texts
        // filled with 1.
        View received = (View) Watch.text(ranking, a.getString(R.string.get_num, "1")).getParent(), sent = (View) Watch.text(ranking, a.getString(R.string.send_num, "1")).getParent();
        // Each card's tv_boost names the other side: best_help names the sender on the received
        // card, and best_guardian names the anchor on the sent card.
        assertEquals(a.getString(R.string.best_help, "Ivy"), ((TextView) received.findViewById(R.id.tv_boost)).getText().toString());
        assertEquals(a.getString(R.string.best_guardian, "Marco"), ((TextView) sent.findViewById(R.id.tv_boost)).getText().toString());
        // the anchor's income detail lists it under its gift records
        AppHarness.login("13800000002", "marco1234");
        // BaseFragmentActivity hosts whichever fragment class the packageName extra names, here
        // the profit detail.
        Activity detail = AppHarness.launch(new Intent(AppHarness.app(), BaseFragmentActivity.class).putExtra("packageName", ProfitDetailFragment.class.getName()));
        Watch.click(Watch.withText(detail.getWindow().getDecorView(), detail.getString(R.string.text490)));
        // Tapping text490 starts the gift-records screen; it is launched from the next started
        // intent, then given 1500 ms to load before both the gift and the sender must appear.
        Activity records = AppHarness.launch(AppHarness.nextStarted(2000));
        AppHarness.idle(1500);
        assertNotNull("the gift is not in Marco's gift records", Watch.text(records.getWindow().getDecorView(), "Heart"));
        assertNotNull(Watch.text(records.getWindow().getDecorView(), "Ivy"));
    }

    @Test
    public void largeBalanceIsShownInThousandsRoundedHalfUp() throws Exception {
        // 10350 coins: 10350 / 1000 = 10.35, and rounding half up to one decimal gives 10.4, shown
        // as 10.4K.
        WatchApi.giveCoins(Watch.IVY, 10350);
        LiveAudienceQiNiuActivity a = Watch.open(LiveAudienceQiNiuActivity.class, "r20001");
        Watch.click(Watch.find(a, "iv_gift_or_prop"));
        WareLiveDialog panel = Watch.dialog(WareLiveDialog.class);
        assertEquals("10.4K", ((TextView) panel.findViewById(Watch.id("tv_gold_num"))).getText().toString());
    }

    @Test
    public void giftPanelTabsListTheirGroupsGifts() throws Exception {
        LiveAudienceQiNiuActivity a = Watch.open(LiveAudienceQiNiuActivity.class, "r20001");
        Watch.click(Watch.find(a, "iv_gift_or_prop"));
        WareLiveDialog panel = Watch.dialog(WareLiveDialog.class);
        View root = panel.getWindow().getDecorView();
        Watch.click((View) Watch.text(root, a.getString(R.string.text263)).getParent()); // the tab
        // Under the text263 tab, Crown is listed and Lantern is not; Lantern shows only after
        // switching to text265.
        assertNotNull(Watch.item(root, "Crown"));
        assertNull(Watch.item(root, "Lantern"));
        Watch.click((View) Watch.text(root, a.getString(R.string.text265)).getParent());
        assertNotNull(Watch.item(root, "Lantern"));
    }

    @Test
    public void giftWithoutCoinsAsksForARecharge() throws Exception {
        LiveAudienceQiNiuActivity a = Watch.open(LiveAudienceQiNiuActivity.class, "r20001");
        Watch.click(Watch.find(a, "iv_gift_or_prop"));
        WareLiveDialog panel = Watch.dialog(WareLiveDialog.class);
        // No coins are granted in this test, so even a Rose cannot be paid for.
        Watch.click(Watch.item(panel.getWindow().getDecorView(), "Rose"));
        Watch.click(panel.findViewById(Watch.id("tv_send")));
        assertNotNull(Watch.dialog(RechargeDialog.class));
        // Only the arrival message is in the log, so the refused gift sent nothing to the room.
        assertEquals(1, NimCloud.roomLog("r20001").size());
    }

    @Test
    public void oneTapPromptAfterAMinuteIsRefusedByTheServerWithoutCoins() throws Exception {
        Watch.open(LiveAudienceQiNiuActivity.class, "r20001");
        // Advances the main looper 61 seconds, just past the minute after which the one-tap gift
        // prompt shows.
        ShadowLooper.idleMainLooper(61, java.util.concurrent.TimeUnit.SECONDS);
        LivePresentDialog prompt = Watch.dialog(LivePresentDialog.class);
        Watch.click(prompt.findViewById(Watch.id("tv_send")));
        // With no coins granted, the server refuses the send and the recharge dialog must open.
        assertNotNull(Watch.dialog(RechargeDialog.class));
    }

    @Test
    public void giftInAReplaySpendsCoins() throws Exception {
        WatchApi.giveCoins(Watch.IVY, 5);
        ReplayQiNiuActivity a = Watch.open(ReplayQiNiuActivity.class, "r20004");
        Watch.click(Watch.find(a, "iv_gift_or_prop"));
        WareReplayDialog panel = Watch.dialog(WareReplayDialog.class);
        Watch.click(Watch.item(panel.getWindow().getDecorView(), "Rose"));
        Watch.click(panel.findViewById(Watch.id("tv_send")));
        // A replay gift is paid from the same balance: 5 − 1 = 4 after one Rose.
        assertEquals("4", ((TextView) panel.findViewById(Watch.id("tv_gold_num"))).getText().toString());
    }
}
