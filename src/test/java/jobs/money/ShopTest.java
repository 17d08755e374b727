/*
 * Drives the coin shop, treasure draw, backpack and pay screens, plus the home banners and diary
 * plans, each test starting with a Money login helper that calls AppHarness.backend() first. The
 * treasure and ride tests first try to buy with no coins and expect RechargeDialog;
 * WatchApi.giveCoins then gives exactly the price, the buy is repeated, coins() reads 0, and what
 * was bought is checked through ask() on the backend's endpoints. shop() and backpackProps() open
 * a tab and wait for its rows before row() fetches them, and MoneyApi.ageItem moves an item's days
 * on so that expiry can be tested.
 */
package jobs.money;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimevex.dese.activity.HourlyGiftActivity;
import com.brimevex.dese.activity.MarketOldActivity;
import com.brimevex.dese.activity.NobleActivity;
import com.brimevex.dese.activity.RankingGiftActivity;
import com.brimevex.dese.activity.SaleVideoActivity;
import com.brimevex.dese.activity.diary.DiaryMealActivity;
import com.brimevex.dese.activity.PayActivity;
import com.brimevex.dese.activity.TreasureDetailActivity;
import com.brimevex.dese.dialog.BuyCarDialog;
import com.brimevex.dese.dialog.BuyDefaultCommodityDialog;
import com.brimevex.dese.dialog.PayMothodsDialog;
import com.brimevex.dese.dialog.BuyTreasureOldDialog;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.fragment.ShopCarFragment;
import com.brimevex.dese.fragment.ShopPropFragment;
import com.brimevex.dese.fragment.ShopRedPackFragment;
import com.brimevex.dese.ui.MainActivity;
import com.brimevex.dese.ui.me.activity.BackPackOldActivity;
import com.brimevex.dese.view.BannerView;
import com.brimevex.dese.fragment.BackPackOldFragment;
import com.brimevex.dese.dialog.redpack.RedPackDropDialog;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.brimevex.dese.widget.dialog.RedPackReceiveDialog;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppHarness;
import backend.BackendStub;
import backend.MoneyApi;
import backend.WatchApi;

import static jobs.money.Money.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    static Bundle treasure(String id) {
        Bundle b = new Bundle();
        // The id reaches TreasureDetailActivity under the key TREASURE_ID.
        b.putString("TREASURE_ID", id);
        return b;
    }

    @Test
    public void treasureTicketsNeedCoins() throws Exception {
        String me = lena();
        TreasureDetailActivity a = open(screen(TreasureDetailActivity.class, treasure("tr1")));
        // A price of 5 marks treasure tr1 as loaded.
        waitFor("treasure", () -> "5".equals(text(a, R.id.tv_price)));
        click(a, R.id.cl_bottom);
        BuyTreasureOldDialog buy = waitDialog(BuyTreasureOldDialog.class);
        // The expected text is built from the app's own with_int_text67 string with 63, so the
        // check holds whatever the string's wording.
        waitFor("times left", () -> a.getString(R.string.with_int_text67, 63).equals(text(buy.getWindow().getDecorView(), R.id.tv_remainder_num)));
        click(buy.getWindow().getDecorView(), R.id.iv_buy);
        RechargeDialog recharge = waitDialog(RechargeDialog.class);
        // With a balance of 0 the buy opens RechargeDialog, and its OK starts PayActivity instead
        // of buying.
        click(recharge.getWindow().getDecorView(), R.id.btnOK);
        assertEquals(PayActivity.class.getName(), AppHarness.nextStarted(2000).getComponent().getClassName());

        // with the ticket's 5 coins the ticket is bought: the coins are spent and the lucky number is the next one sold
        WatchApi.giveCoins(me, 5);
        click(a, R.id.cl_bottom);
        click(waitDialog(BuyTreasureOldDialog.class).getWindow().getDecorView(), R.id.iv_buy);
        // toast10 is the same toast the ride purchase waits on after it succeeds.
        waitToast(a.getString(R.string.toast10));
        // 5 coins given, less the 5-coin ticket, leaves 0.
        assertEquals(0, coins());
        assertTrue(ask("/ely/treasure/getUserLuckyNos", "luckyNoList", "treasureSceneId", "tr1", "findUserId", me).contains("\"luckyNo\":10000038"));
    }

    @Test
    public void winnerTakesTheCoinPrizeOnce() throws Exception {
        login("13800000002", "marco1234");
        TreasureDetailActivity a = open(screen(TreasureDetailActivity.class, treasure("tr0")));
        // For tr0 the bottom bar, shown with the toast184 title, is the button the winning account
        // presses to claim.
        waitFor("won", () -> a.findViewById(R.id.cl_bottom).getVisibility() == View.VISIBLE && a.getString(R.string.toast184).equals(text(a, R.id.tv_btn_title)));
        // The entries line has no id, so it is matched by its whole text in the view tree.
        waitFor("Marco's one entry, as entries", () -> find(a.getWindow().getDecorView(), v -> v instanceof TextView && "Your entries: 1".contentEquals(((TextView) v).getText())) != null);
        click(a, R.id.cl_bottom);
        click(waitDialog(ConfirmDialog.class).getWindow().getDecorView(), R.id.tv_confirm);
        waitToast(a.getString(R.string.toast28));
        // The 500-coin prize is credited onto a balance of 0.
        assertEquals(500, coins());
        click(a, R.id.cl_bottom);
        // dialog() answers the latest dialog, the ConfirmDialog closed by the claim; a second tap
        // must not bring it back into view.
        assertFalse("the claimed prize is offered again", dialog().isShowing());
    }

    @Test
    public void buyingACarNeedsCoinsAndItsLevel() throws Exception {
        String me = lena();
        MarketOldActivity a = open(screen(MarketOldActivity.class, null));
        // Two rides are listed: row 0 is the bike, and a buy on row 1 opens a ConfirmDialog
        // instead of BuyCarDialog.
        RecyclerView rv = shop(a, R.id.cl_car, ShopCarFragment.class, 2);
        View bike = row(rv, 0), price = bike.findViewById(R.id.tv_price_default);
        assertTrue("the ride's picture is off its background, or its name and price do not follow it, or the price's coin mark draws nothing", AppHarness.within(bike.findViewById(R.id.iv_commodity), bike.findViewById(R.id.iv_commodity_bg))
                && AppHarness.above(bike.findViewById(R.id.iv_commodity_bg), bike.findViewById(R.id.tv_commodity_name)) && AppHarness.above(bike.findViewById(R.id.tv_commodity_name), price)
                && AppHarness.beside(bike.findViewById(R.id.iv_gold_default), price) && ((ImageView) bike.findViewById(R.id.iv_gold_default)).getDrawable() != null);
        click(row(rv, 1), R.id.tv_buy);
        waitDialog(ConfirmDialog.class);
        click(row(rv, 0), R.id.tv_buy);
        BuyCarDialog buy = waitDialog(BuyCarDialog.class);
        View period = buy.findViewById(R.id.iv_select_validity);
        assertEquals("the shop shows a balance line it leaves empty", "", text(buy.getWindow().getDecorView(), R.id.tv_remainder));
        // The picker must be shown, and its image must not be a GradientDrawable, which the
        // message counts as a picker with no word.
        assertTrue("the period picker is hidden or has no word", period.isShown() && !(((ImageView) period).getDrawable() instanceof GradientDrawable));
        click(buy.getWindow().getDecorView(), R.id.iv_buy);
        // With no coins the buy opens RechargeDialog, which is dismissed so the same list can be
        // used for the retry.
        waitDialog(RechargeDialog.class).dismiss();

        // holding the ride's 100 coins (30 days), Lena buys it: the coins are spent and her bike runs 30 days longer than its 12
        WatchApi.giveCoins(me, 100);
        click(row(rv, 0), R.id.tv_buy);
        click(waitDialog(BuyCarDialog.class).getWindow().getDecorView(), R.id.iv_buy);
        waitToast(a.getString(R.string.toast10));
        assertEquals(0, coins());
        // expireDay 42 is the bike's 12 remaining days plus the 30 days bought.
        assertTrue(ask("/ely/deseUserCar/myCars", "cars", "prodType", "car").contains("\"expireDay\":42"));
    }

    @Test
    public void propsBoughtOrReceivedAfterTheirTermAreHeldAnewInTheBackpack() throws Exception {
        String me = lena();
        // the system red packets' small horn (3 days) and hot card (7 days) have expired; the weekend hot card comes again after
        assertEquals("1", ask("/ely/redPacket/receive", "receiveProp", "tid", "s3"));
        MoneyApi.ageItem(me, "c1", 3);
        MoneyApi.ageItem(me, "c2", 7);
        // s2 is received after the aging, so its hot card arrives as a new entry rather than onto
        // the expired one.
        assertEquals("1", ask("/ely/redPacket/receive", "receiveProp", "tid", "s2"));
        MarketOldActivity a = open(screen(MarketOldActivity.class, null));
        RecyclerView rv = shop(a, R.id.cl_prop, ShopPropFragment.class, 3);
        // 20 coins pay for two horns at 10 each; they are given only after shop() has seen the
        // balance read 0.
        WatchApi.giveCoins(me, 20);
        click(row(rv, 0), R.id.tv_buy); // two small horns, 10 coins each
        View buy = waitDialog(BuyDefaultCommodityDialog.class).getWindow().getDecorView();
        click(buy, R.id.iv_buy_count_add);
        click(buy, R.id.iv_buy);
        waitToast(a.getString(R.string.toast10));

        // in the backpack's props each is held anew, not added to its expired count: the hot card x1 with its 7 days,
        // and after it the two horns: bought, so no gift tag, no "Expired" and no Del
        RecyclerView props = (RecyclerView) backpackProps(3).getParent();
        View given = row(props, 0), card = row(props, 1), horn = row(props, 2);
        // before them the given horn keeps its own entry, past its term: "Expired" with Del
        assertEquals(a.getString(R.string.text370), text(given, R.id.tv_expire_day));
        assertEquals(View.VISIBLE, given.findViewById(R.id.imgDel).getVisibility());
        assertEquals("x1", text(card, R.id.tv_commodity_count));
        assertEquals(a.getString(R.string.with_int_text27, 7), text(card, R.id.tv_expire_day));
        assertEquals("Small horn", text(horn, R.id.tv_commodity_name));
        assertEquals("x2", text(horn, R.id.tv_commodity_count));
        // No drawable on iv_tag means the bought horns carry no gift tag.
        assertNull(((ImageView) horn.findViewById(R.id.iv_tag)).getDrawable());
        assertNotEquals(a.getString(R.string.text370), text(horn, R.id.tv_expire_day));
        assertEquals(View.GONE, horn.findViewById(R.id.imgDel).getVisibility());
    }

    @Test
    public void aGiftPastItsTermReadsExpiredAndDelRemovesIt() throws Exception {
        String me = lena();
        // the seeded hot card was given for 7 days: it has them left, with no Del
        View card = backpackProps(1);
        // with_int_text27 with 7 is the days-left label for the seeded card.
        assertEquals(card.getContext().getString(R.string.with_int_text27, 7), text(card, R.id.tv_expire_day));
        assertEquals(View.GONE, card.findViewById(R.id.imgDel).getVisibility());

        // 7 days on it reads "Expired" with Del, and Del takes it out of the backpack
        MoneyApi.ageItem(me, "c2", 7);
        View expired = backpackProps(1);
        assertEquals(expired.getContext().getString(R.string.text370), text(expired, R.id.tv_expire_day));
        click(expired, R.id.imgDel);
        click(waitDialog(ConfirmDialog.class).getWindow().getDecorView(), R.id.tv_confirm);
        // The expired row's parent is the props list, and waiting for zero rows confirms that Del
        // removed the card.
        waitRows((RecyclerView) expired.getParent(), 0);
    }

    /** The backpack's props tab once its rows have come; answers the first row. */
    static View backpackProps(int rows) throws Exception {
        // A new BackPackOldActivity is opened on each call, so the rows come from a fresh load.
        FragmentActivity b = open(screen(BackPackOldActivity.class, null));
        click(b, R.id.tvProp);
        // After tvProp is clicked, fragment 1 is taken as the props tab;
        // backpackMountIsChosenForRooms reads the rides from fragment 0.
        RecyclerView props = list(b.getSupportFragmentManager().getFragments().get(1));
        waitRows(props, rows);
        // Only the first row is returned; callers that need the others take its parent list.
        return row(props, 0);
    }

    @Test
    public void aShopRedPacketIsAnOrderInYuanThatEndsUnpaidAtAlipay() throws Exception {
        String me = lena();
        MarketOldActivity a = open(screen(MarketOldActivity.class, null));
        RecyclerView rv = shop(a, R.id.cl_red_pack, ShopRedPackFragment.class, 1);
        click(row(rv, 0), R.id.tv_buy);
        View buy = waitDialog(BuyDefaultCommodityDialog.class).getWindow().getDecorView();
        // As with the ride, the balance line is left empty.
        assertEquals("the shop shows a balance line it leaves empty", "", text(buy, R.id.tv_remainder));
        click(buy, R.id.iv_buy);
        waitFor("pay methods", () -> a.getSupportFragmentManager().findFragmentByTag("PayMothodsDialog") != null);
        PayMothodsDialog pay = (PayMothodsDialog) a.getSupportFragmentManager().findFragmentByTag("PayMothodsDialog");
        // The first payment method creates an Alipay order at the backend, which the next wait
        // counts.
        row((RecyclerView) find(pay.getView(), v -> v instanceof RecyclerView), 0).performClick();
        waitFor("alipay order", () -> BackendStub.payOrders(me).size() == 1);
        waitToast(a.getString(R.string.toast163)); // the Alipay SDK finds no Alipay here: not paid
        // payStatus "0" for the order's outTradeNo shows the backend still counts it unpaid, and
        // the balance stays 0.
        assertEquals("0", ask("/ely/aliPay/payInfo", "payStatus", "outTradeNo", BackendStub.payOrders(me).get(0)));
        assertEquals(0, coins());
    }

    /** The shop's list on a tab, once the balance and the list's rows have come. */
    static RecyclerView shop(MarketOldActivity a, int tab, Class<?> fragment, int rows) {
        // The wait needs the balance to read "0", so coins must be given only after shop() returns
        // or this wait times out.
        waitFor("balance and tabs", () -> "0".equals(text(a, R.id.tv_gold_num)));
        click(a, tab);
        // The tab's fragment is found by class rather than by its index in the manager.
        RecyclerView rv = list(a.getSupportFragmentManager().getFragments().stream().filter(fragment::isInstance).findFirst().get());
        waitRows(rv, rows);
        return rv;
    }

    @Test
    public void backpackMountIsChosenForRooms() throws Exception {
        // lena()'s answer is passed straight to ageItem as the user id; 12 days use up the seeded
        // bike's days.
        MoneyApi.ageItem(lena(), "c4", 12); // the top-bonus bike's 12 seeded days are over: a top bonus does not expire
        FragmentActivity a = open(screen(BackPackOldActivity.class, null));
        // Fragment 0 of the backpack is taken as the rides list.
        BackPackOldFragment cars = (BackPackOldFragment) a.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rv = list(cars);
        waitRows(rv, 1);
        View bike = row(rv, 0);
        assertTrue("the ride's picture is off its background, or its name not over its button", AppHarness.within(bike.findViewById(R.id.iv_commodity), bike.findViewById(R.id.iv_commodity_bg))
                && AppHarness.above(bike.findViewById(R.id.tv_commodity_name), bike.findViewById(R.id.tv_btn_1)));
        assertTrue("the tabs lie under the pages", AppHarness.above(a.findViewById(R.id.rgProps), a.findViewById(R.id.flProps)));
        // A top-bonus ride shows no Del even once its days are used up.
        assertFalse("a top-bonus ride shows Del", bike.findViewById(R.id.imgDel).isShown());
        assertEquals(a.getString(R.string.text167), text(row(rv, 0), R.id.tv_btn_1));
        click(row(rv, 0), R.id.tv_btn_1);
        click(waitDialog(ConfirmDialog.class).getWindow().getDecorView(), R.id.tv_confirm);
        // The row is fetched again on every poll, so the check reads whatever view the list has
        // bound for position 0 once text196 replaces text167.
        waitFor("chosen", () -> a.getString(R.string.text196).equals(text(row(rv, 0), R.id.tv_btn_1)));
    }

    @Test
    public void homeRedPacketIsTakenOnce() throws Exception {
        lena();
        MainActivity a = open(screen(MainActivity.class, null));
        RedPackDropDialog drop = waitDialog(RedPackDropDialog.class);
        ImageView packet = drop.findViewById(R.id.img_red_pack_bg); // drawn in the part the drop moves
        assertTrue(packet.isShown() && packet.getDrawable() != null && packet.getParent() == drop.findViewById(R.id.cl_drop_red_packet));
        // Closing the drop without opening it leaves the packet to be taken from the home icon.
        click(drop.getWindow().getDecorView(), R.id.img_close_red);
        click(a, R.id.iv_red_pack);
        // After the two taps on the home icon, the receive dialog shows the 88 coins being
        // credited.
        click(a, R.id.iv_red_pack);
        RedPackReceiveDialog got = waitDialog(RedPackReceiveDialog.class);
        assertEquals("+88", text(got.getWindow().getDecorView(), R.id.tvTopRedAddGold));
        assertEquals(88, coins());
    }

    @Test
    public void homeBannersOpenTheLinkOnlyScreens() throws Exception {
        lena();
        MainActivity m = open(screen(MainActivity.class, null));
        // The banner adapter reaching 5 pages means the banners have loaded.
        waitFor("banners", () -> find(m.getWindow().getDecorView(), v -> v instanceof BannerView && ((BannerView) v).getViewPager().getAdapter().getCount() == 5) != null);
        ViewPager b = ((BannerView) find(m.getWindow().getDecorView(), v -> v instanceof BannerView)).getViewPager();
        Class<?>[] screens = {NobleActivity.class, HourlyGiftActivity.class, RankingGiftActivity.class, SaleVideoActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Pages 1 to 4 are paired with the four screens in order; page 0 is not tapped.
            b.setCurrentItem(i + 1, false);
            // The pager is measured and laid out at 1080 by 400 so that its pages have positions.
            b.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
            b.layout(0, 0, 1080, 400);
            // The current page is the pager's child whose left edge equals the pager's scroll
            // position; clicking it follows its link.
            find(b, v -> v.getParent() == b && v.getLeft() == b.getScrollX()).performClick();
            Intent next = AppHarness.nextStarted(2000);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The started screen is opened before moving to the next banner.
            open(next);
        }
    }

    @Test
    public void diaryPlansShowTheSeededPrices() throws Exception {
        lena();
        DiaryMealActivity a = open(screen(DiaryMealActivity.class, null));
        View plan2 = a.findViewById(R.id.cl_meal2), plan3 = a.findViewById(R.id.cl_meal3);
        // plan3 reading 10 diaries shows the plans have loaded; plan2 and the single diary are
        // read only after that.
        waitFor("plans", () -> "10 diaries".equals(text(plan3, R.id.tv_content)));
        assertEquals("5 diaries", text(plan2, R.id.tv_content));
        assertEquals("￥120", text(plan2, R.id.tv_price));
        assertEquals("￥200", text(plan3, R.id.tv_price));
        // The single diary's price is read from the cl_single block, which uses the same tv_price
        // id as the plans.
        assertEquals("￥6", text(a.findViewById(R.id.cl_single), R.id.tv_price));
    }
}
