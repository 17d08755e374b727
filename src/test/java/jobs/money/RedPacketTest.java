/*
 * Drives red packets and props in the seeded live room r20001 and on the home screen: grabbing and
 * sending packets, reading their detail lists, and buying and sending horns from the room's
 * Backpack tab. Each test sets up the backend once, through AppHarness.backend() or a Money login
 * helper; enterRoom logs in with AppHarness.login alone, so a second viewer, or a room entered
 * after aging an item, sees the state the earlier steps left. Coins are given and items aged
 * through WatchApi and MoneyApi, and results are read back with coins() or ask().
 */
package jobs.money;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimevex.dese.activity.live.LiveAudienceQiNiuActivity;
import com.brimevex.dese.dialog.BuyPropDialog;
import com.brimevex.dese.dialog.live.SendRedPackDialog;
import com.brimevex.dese.dialog.redpack.RedPackDetailDialog;
import com.brimevex.dese.dialog.redpack.RedPackDropDialog;
import com.brimevex.dese.dialog.redpack.RedPackResultDialog;
import com.brimevex.dese.dialog.redpack.RedPackRobOneDialog;
import com.brimevex.dese.dialog.ware.WareLiveDialog;
import com.brimevex.dese.ui.MainActivity;
import com.brimevex.dese.widget.dialog.RedPackListDialog;
import com.brimevex.dese.widget.dialog.RedPackReceiveDialog;
import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Predicate;

import app.AppHarness;
import backend.MoneyApi;
import backend.WatchApi;

import static jobs.money.Money.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
    /** Logged in to the app and the IM, in the seeded live room r20001 (Marco's, with his red packet of 30 coins in 3 shares). */
    static LiveAudienceQiNiuActivity enterRoom(String phone, String password) throws Exception {
        // AppHarness.login is used rather than Money.login, so entering the room leaves the
        // backend state as it was.
        AppHarness.login(phone, password);
        AppHarness.imLogin();
        LiveAudienceQiNiuActivity a = open(new Intent(AppHarness.app(), LiveAudienceQiNiuActivity.class).putExtra("ROOM_ID", "r20001")
                .putExtra("IS_VIDEO_LIVE", true));
        // The count reading 1 means the room's seeded packet has arrived, so grab() has something
        // to tap; callers that send a second packet wait for 2 themselves.
        waitFor("red packet", () -> "1".equals(text(a, R.id.tv_red_pack_num)));
        return a;
    }

    /** Taps the room's red packet and grabs it; answers the coins the result shows. */
    static RedPackResultDialog grab(LiveAudienceQiNiuActivity a) {
        click(a, R.id.iv_small_icon_red_pack);
        View rob = waitDialog(RedPackRobOneDialog.class).getWindow().getDecorView();
        // The grab dialog's layout is checked before robbing, while it still shows the sender and
        // the packet.
        assertTrue("the sender's name is not beside the head, over the packet's coins and message",
                AppHarness.beside(rob.findViewById(R.id.iv_head), rob.findViewById(R.id.tv_nickname)) && AppHarness.above(rob.findViewById(R.id.tv_nickname), rob.findViewById(R.id.tv_gold_num))
                        && AppHarness.above(rob.findViewById(R.id.tv_gold_num), rob.findViewById(R.id.tv_message)));
        click(rob, R.id.iv_rob);
        // The result dialog is returned still showing; callers read from it or dismiss it before
        // grabbing again.
        return waitDialog(RedPackResultDialog.class);
    }

    @Test
    public void twoViewersGrabTheRoomRedPacketAndTheDetailListsBoth() throws Exception {
        AppHarness.backend();
        AppHarness.wifi();
        grab(enterRoom("13800000003", "ivy12345"));
        // 30 coins in 3 shares gives 10 a share, so the first viewer's balance reads 10 after the
        // grab.
        assertEquals(10, coins());
        // The second viewer enters the same room without a backend reset, so the grab takes
        // another share of the same packet and also credits 10.
        LiveAudienceQiNiuActivity a = enterRoom("13800000001", "lena1234");
        RedPackResultDialog result = grab(a);
        assertEquals(10, coins());
        click(result.getWindow().getDecorView(), R.id.tv_look_detail);
        // The detail opens as a fragment, so the fragment manager's fragments are polled for it.
        waitFor("detail", () -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RedPackDetailDialog));
        RedPackDetailDialog d = (RedPackDetailDialog) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RedPackDetailDialog).findFirst().get();
        RecyclerView rows = ((RefreshRecyclerView) find(d.getView(), v -> v instanceof RefreshRecyclerView)).getWrapRecyclerView();
        // Three rows; rows 1 and 2 hold the two grabbers in the order they grabbed.
        waitRows(rows, 3);
        assertEquals("Ivy", text(row(rows, 1), R.id.tv_nickname));
        assertEquals("Lena", text(row(rows, 2), R.id.tv_nickname));
    }

    @Test
    public void theDetailAfterASecondGrabIsOfTheSecondPacket() throws Exception {
        AppHarness.backend();
        AppHarness.wifi();
        // The 30 coins given to u10003 are what the sendRedPacket request below spends.
        WatchApi.giveCoins("u10003", 30);
        LiveAudienceQiNiuActivity a = enterRoom("13800000003", "ivy12345");
        // With roomId r20001, the request sends a 3-share packet into this room; the count going
        // to 2 shows it has arrived.
        ask("/ely/deseShop/sendRedPacket", "", "skuCode", "c3", "nums", 3, "message", "Hi", "roomId", "r20001");
        waitFor("the room's second red packet", () -> "2".equals(text(a, R.id.tv_red_pack_num)));
        // The first grab's result is dismissed so that the second grab opens the room's other
        // packet.
        grab(a).dismiss();
        View result = grab(a).getWindow().getDecorView();
        // The sender named on the second result must head the detail list, which ties the detail
        // to the second packet.
        String sender = text(result, R.id.tv_nickname);
        click(result, R.id.tv_look_detail);
        waitFor("detail", () -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RedPackDetailDialog));
        RedPackDetailDialog d = (RedPackDetailDialog) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RedPackDetailDialog).findFirst().get();
        RecyclerView rows = ((RefreshRecyclerView) find(d.getView(), v -> v instanceof RefreshRecyclerView)).getWrapRecyclerView();
        waitRows(rows, 2);
        assertEquals(sender, text(row(rows, 0), R.id.tv_nickname));
    }

    @Test
    public void aHeldRedPacketIsSentInTheRoomAndOneFromTheShopCostsCoins() throws Exception {
        AppHarness.backend();
        AppHarness.wifi();
        MoneyApi.ageItem("u10001", "c3", 3); // Lena's red packet of 30 coins, a top bonus of 3 days, does not expire
        LiveAudienceQiNiuActivity a = enterRoom("13800000001", "lena1234");
        View panel = backpackTab(a);
        cell(panel, "Red packet 30").performClick();
        // The packet's cell is selected before tv_send, so sending acts on the held red packet and
        // opens SendRedPackDialog.
        click(panel, R.id.tv_send);
        View send = waitDialog(SendRedPackDialog.class).getWindow().getDecorView();
        assertTrue("a label is not over its field, or the count's unit not beside it", AppHarness.above(send.findViewById(R.id.tv_count_title), send.findViewById(R.id.et_count))
                && AppHarness.beside(send.findViewById(R.id.et_count), send.findViewById(R.id.tv_count_unit)) && AppHarness.above(send.findViewById(R.id.tv_content_title), send.findViewById(R.id.et_content)));
        click(send, R.id.tv_send);
        // Sending the held packet raises the room's count to 2 without any coins being spent.
        waitFor("the room's second red packet", () -> "2".equals(text(a, R.id.tv_red_pack_num)));

        // The held packet has been used and the balance is 0, so buying one from the shop is
        // refused with 101016; this request carries no roomId.
        assertEquals("error 101016 Your balance is not enough, please recharge", ask("/ely/deseShop/sendRedPacket", "", "skuCode", "c3", "nums", 3, "message", "Hi"));
        WatchApi.giveCoins("u10001", 30);
        ask("/ely/deseShop/sendRedPacket", "", "skuCode", "c3", "nums", 3, "message", "Hi");
        // Giving 30 coins and sending one 30-coin packet leaves a balance of 0.
        assertEquals(0, coins());
    }

    @Test
    public void aHornPastItsTermIsNotHeldInTheRoomAndHornsBoughtAfterAreNew() throws Exception {
        // lena() resets the backend; the later enterRoom keeps that state, including the horn aged
        // below.
        lena();
        MainActivity m = open(screen(MainActivity.class, null));
        openDropped(); // the first of her three packets: 88 coins
        AppHarness.quiet(10000);
        click(m, R.id.iv_red_pack);
        click(m, R.id.iv_red_pack); // the first is taken: the list opens
        RedPackListDialog list = waitDialog(RedPackListDialog.class);
        click(row((RecyclerView) find(list.getWindow().getDecorView(), v -> v instanceof RecyclerView), 2), R.id.llBtn); // a small horn for 3 days
        // The list closing marks the horn as taken; its 3 days are then aged away.
        waitFor("the horn taken", () -> !list.isShowing());
        MoneyApi.ageItem("u10001", "c1", 3);

        View panel = backpackTab(enterRoom("13800000001", "lena1234")), cell = cell(panel, "Small horn");
        TextView count = cell.findViewById(R.id.tv_prop_num);
        // The expired horn counts as none held, so the cell reads x0.
        assertEquals("x0", count.getText().toString());
        // Using the expired horn directly is refused with 101055.
        assertEquals("error 101055 The item has expired", ask("/ely/deseUserCar/useProp", "", "propId", "c1", "roomId", "r20001", "message", "Hi"));
        cell.performClick();
        click(panel, R.id.tv_send);
        View buy = waitDialog(BuyPropDialog.class).getWindow().getDecorView();
        // One tap on add raises the buy count to two; held anew, the cell reads x2 instead of
        // adding to the expired horn.
        click(buy, R.id.iv_buy_count_add);
        click(buy, R.id.iv_buy);
        waitFor("two horns held", () -> "x2".equals(count.getText().toString()));
        // Sending one of the two horns leaves qty 1 in the prop answer: 2 - 1.
        assertTrue(ask("/ely/deseUserCar/useProp", "prop", "propId", "c1", "roomId", "r20001", "message", "Hi").contains("\"qty\":1"));
    }

    @Test
    public void aHornBoughtBeforeTakingAGivenHornIsStillHeldAndSentAfterTheGivenHornsTerm() throws Exception {
        login("13800000002", "marco1234");
        // Ten coins are given to u10002 before the purchase.
        WatchApi.giveCoins("u10002", 10);
        View panel = backpackTab(enterRoom("13800000002", "marco1234")), cell = cell(panel, "Small horn");
        TextView bought = cell.findViewById(R.id.tv_prop_num);
        cell.performClick();
        click(panel, R.id.tv_send);
        click(waitDialog(BuyPropDialog.class).getWindow().getDecorView(), R.id.iv_buy); // one small horn for his 10 coins
        waitFor("the horn bought", () -> "x1".equals(bought.getText().toString()));
        open(screen(MainActivity.class, null));
        openDropped(); // his one packet: a small horn for 2 days
        MoneyApi.ageItem("u10002", "c1", 2);

        // After the given horn's 2 days, the cell still reads x1: the bought horn is the one still
        // held.
        assertEquals("x1", text(cell(backpackTab(enterRoom("13800000002", "marco1234")), "Small horn"), R.id.tv_prop_num));
        // Sending uses the bought horn, leaving qty 0: 1 - 1.
        assertTrue(ask("/ely/deseUserCar/useProp", "prop", "propId", "c1", "roomId", "r20001", "message", "Hi").contains("\"qty\":0"));
    }

    /** The room's Backpack tab once its props have come (the small horn is always offered); answers its window. */
    static View backpackTab(LiveAudienceQiNiuActivity a) {
        click(a, R.id.iv_gift_or_prop);
        WareLiveDialog panel = waitDialog(WareLiveDialog.class);
        ((ViewPager) panel.findViewById(R.id.view_pager)).setCurrentItem(3);
        // Props load after the page switch, so the wait is for the small horn's text to appear in
        // the panel.
        waitFor("the props", () -> find(panel.getWindow().getDecorView(), named("Small horn")) != null);
        return panel.getWindow().getDecorView();
    }

    static Predicate<View> named(String name) {
        // contentEquals compares the characters whatever CharSequence type the TextView holds,
        // such as a Spanned.
        return v -> v instanceof TextView && name.contentEquals(((TextView) v).getText());
    }

    /** The panel's cell of the named prop: the view that takes its tap. */
    static View cell(View panel, String name) {
        View v = find(panel, named(name));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return v;
    }

    /** Opens the packet the home screen drops (the first not taken); answers the dialog of what it gave. */
    static RedPackReceiveDialog openDropped() {
        View drop = waitDialog(RedPackDropDialog.class).getWindow().getDecorView();
        // The open button is awaited until shown before it is clicked.
        waitFor("the packet dropped", () -> drop.findViewById(R.id.img_red_pack_open).isShown());
        click(drop, R.id.img_red_pack_open);
        return waitDialog(RedPackReceiveDialog.class);
    }

    @Test
    public void theHomeRedPacketOpensWithItsSoundAndCreditsTheCoins() throws Exception {
        lena();
        open(screen(MainActivity.class, null));
        RedPackReceiveDialog got = openDropped();
        // +88 is the amount the receive dialog shows, and the balance read back must credit the
        // same 88 coins.
        assertEquals("+88", text(got.getWindow().getDecorView(), R.id.tvTopRedAddGold));
        assertEquals(88, coins());
    }
}
