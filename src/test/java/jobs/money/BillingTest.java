/*
 * Robolectric tests of recharge, VIP, noble and premium-number purchases against a stubbed
 * backend. They check that orders are created but stay unpaid when no payment app completes them,
 * and that noble levels and premium numbers follow the server's records. Tests read order numbers
 * back from BackendStub.payOrders and query the server with ask for payment status and rights. The
 * static helpers wrap navigation that several tests share. Each helper waits for the backend's
 * answer before tapping, so taps reach loaded views rather than layout defaults.
 */
package jobs.money;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.activity.NobleActivity;
import com.brimevex.dese.activity.PayActivity;
import com.brimevex.dese.activity.VipActivity;
import com.brimevex.dese.dialog.NobleChangeDialog;
import com.brimevex.dese.dialog.PayMothodsDialog;
import com.brimevex.dese.service.AppPushService;
import com.brimevex.dese.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.netease.nimlib.sdk.NimCloud;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.AppHarness;
import backend.BackendStub;
import backend.WatchApi;

import static jobs.money.Money.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    @Test
    public void rechargeRefusesAnAmountOutOfRangeAndAlipayEndsUnpaid() throws Exception {
        // Trace: two packages and three methods load. Package 1 with method 2 toasts pay_text with
        // 500 and creates nothing. Switching to method 0 creates one order, and after 2000 ms its
        // payStatus is still 0 and the coin count 0.
        String me = lena();
        PayActivity a = open(screen(PayActivity.class, null));
        ListView meals = a.findViewById(R.id.ListView), methods = a.findViewById(R.id.ListViewPay);
        waitFor("packages", () -> meals.getAdapter() != null && meals.getAdapter().getCount() == 2);
        assertEquals(3, methods.getAdapter().getCount());
        // performItemClick takes a position and an id; both are given the same index, and no row
        // view is passed.
        meals.performItemClick(null, 1, 1);
        methods.performItemClick(null, 2, 2);
        click(a, R.id.btnPay);
        waitToast(a.getString(R.string.pay_text, 500));
        methods.performItemClick(null, 0, 0);
        click(a, R.id.btnPay);
        waitFor("order", () -> BackendStub.payOrders(me).size() == 1);
        // The payment flow gets 2000 ms to run before the order's status is read.
        AppHarness.idle(2000);
        assertEquals("0", ask("/ely/aliPay/payInfo", "payStatus", "outTradeNo", BackendStub.payOrders(me).get(0)));
        assertEquals(0, coins());
    }

    @Test
    public void buyingVipOnTheH5PageStaysUnpaid() throws Exception {
        // Tapping the VIP buy control opens PayMothodsDialog. Its second method row starts a VIEW
        // intent to the server's payOrderH5 address carrying the new order's outTradeNo. That
        // order stays unpaid, and a fresh VIP screen still shows the buy control.
        String me = lena();
        View buy = vipBuyButton(open(screen(VipActivity.class, null)));
        buy.performClick();
        // The buy control's context is the hosting activity, which gives access to its fragment
        // manager and the dialog's tag.
        FragmentActivity a = (FragmentActivity) buy.getContext();
        waitFor("pay methods", () -> a.getSupportFragmentManager().findFragmentByTag("PayMothodsDialog") != null);
        PayMothodsDialog d = (PayMothodsDialog) a.getSupportFragmentManager().findFragmentByTag("PayMothodsDialog");
        row((RecyclerView) find(d.getView(), v -> v instanceof RecyclerView), 1).performClick();
        Intent page = AppHarness.nextStarted(5000);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        String no = BackendStub.payOrders(me).get(0);
        assertTrue(page.getDataString().startsWith(BackendStub.baseUrl() + "/ely/aliPay/payOrderH5?"));
        assertTrue(page.getDataString().contains("outTradeNo=" + no));
        assertEquals("0", ask("/ely/aliPay/payInfo", "payStatus", "outTradeNo", no));
        assertEquals(View.VISIBLE, vipBuyButton(open(screen(VipActivity.class, null))).getVisibility());
    }

    /** The "open VIP" footer, shown to users without VIP once the centre has loaded. */
    static View vipBuyButton(VipActivity a) {
        // The Gold VIP text only appears once the centre has loaded. After that, the last adapter
        // row is taken as the footer and checked against text62 before it is returned.
        RecyclerView rv = list(a);
        waitFor("vip centre", () -> find(rv, v -> v instanceof TextView && "Gold VIP".equals(((TextView) v).getText().toString())) != null);
        View buy = row(rv, rv.getAdapter().getItemCount() - 1);
        assertEquals(a.getString(R.string.text62), ((TextView) buy).getText().toString());
        return buy;
    }

    @Test
    public void becomeVipAndNobleOpenTheServersPagesWhereBuyingStaysUnpaid() throws Exception {
        // Tab index 4 is Me. The level button leads to a screen whose tv_open_vip1 opens the VIP
        // web page with three buy controls. The noble button opens a page with two. Each page
        // yields one order, so two orders exist, and both must report payStatus 0.
        String me = lena();
        Intent start = AppHarness.start(); // the launcher keeps openAppH5's pages, then goes on to the saved login's main screen
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        MainActivity m = open(start);
        ((ViewGroup) m.findViewById(R.id.tab_group)).getChildAt(4).performClick();
        waitFor("me", () -> m.findViewById(R.id.cl_btn_level).isShown());
        click(m, R.id.cl_btn_level);
        click(open(AppHarness.nextStarted(2000)), R.id.tv_open_vip1);
        buyFirst(AppHarness.nextStarted(2000), "/h5/vip", 3);
        click(m, R.id.cl_btn_noble);
        buyFirst(AppHarness.nextStarted(2000), "/h5/noble-privileges", 2);
        assertEquals(2, BackendStub.payOrders(me).size());
        for (String no : BackendStub.payOrders(me)) assertEquals("0", ask("/ely/aliPay/payInfo", "payStatus", "outTradeNo", no));
    }

    /** Opens the web page, which lists n things to buy, and taps the first buy control: its script hands the order to the app's bridge. */
    static void buyFirst(Intent page, String path, int n) throws Exception {
        // The intent must carry the server's page address, and the test fetches that same address
        // itself to read the HTML the page shows.
        assertEquals(BackendStub.baseUrl() + path, page.getStringExtra("webUrl"));
        FragmentActivity web = open(page);
        String html;
        try (InputStream in = new URL(page.getStringExtra("webUrl")).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Captures the object inside each onclick='buy(...)'; for example, onclick='buy({"id":1})'
        // yields {"id":1}. The pattern stops at the first single quote, so the object must contain
        // none.
        Matcher buy = Pattern.compile("onclick='buy\\((\\{[^']*\\})\\)'").matcher(html);
        List<String> orders = new ArrayList<>();
        while (buy.find()) orders.add(buy.group(1));
        assertEquals(n, orders.size());
        // The _dsbridge interface is read from the WebView's shadow as a plain Object, so its call
        // method is invoked through reflection with the same action name and JSON wrapping that
        // the page's script would send.
        Object bridge = Shadows.shadowOf((WebView) find(web.getWindow().getDecorView(), v -> v instanceof WebView)).getJavascriptInterface("_dsbridge");
        // Clears toasts shown so far, so an earlier toast with the same text cannot satisfy the
        // wait below.
        ShadowToast.reset();
        bridge.getClass().getMethod("call", String.class, String.class).invoke(bridge, "pageAction",
                "{\"data\":{\"jsCallbackType\":\"jsToAliPay\",\"httpMap\":" + orders.get(0) + "}}");
        waitToast(web.getString(R.string.toast23)); // the Alipay SDK finds no Alipay here: not paid
    }

    @Test
    public void nobleCardsAreNotOwned() throws Exception {
        lena();
        NobleActivity a = noble();
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_not_get).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_title_customer).getVisibility()); // no noble item: no service centre
    }

    /** The noble centre once its levels and the service-centre right have answered. */
    static NobleActivity noble() throws Exception {
        // The wait for two tabs shows the levels have loaded. The quiet period then lets later
        // answers settle before callers read view visibility.
        NobleActivity a = open(screen(NobleActivity.class, null));
        TabLayout tabs = (TabLayout) find(a.getWindow().getDecorView(), v -> v instanceof TabLayout);
        waitFor("noble levels", () -> tabs.getTabCount() == 2);
        AppHarness.quiet(5000);
        return a;
    }

    @Test
    public void spendingToTheFirstBaseScoreMakesAKnightWithItsItems() throws Exception {
        // Trace: 860 spent plus the 140 coins granted below makes 1000, the knight's start. The
        // main screen and push service must be running and the IM session online, so the server's
        // level notice reaches the app as a NobleChangeDialog.
        String ivy = login("13800000003", "ivy12345"); // Ivy has spent 860 coins; the knight starts at 1000
        open(screen(MainActivity.class, null)); // her app, logged in to the IM, takes its notices
        Robolectric.buildService(AppPushService.class).create();
        waitFor("IM login", NimCloud::online);
        WatchApi.giveCoins(ivy, 140);
        // Buying 28 of treasure tr1 is the spend that crosses the 1000 mark.
        ask("/ely/treasure/purchase", "", "treasureSceneId", "tr1", "num", 28);
        NobleChangeDialog up = waitDialog(NobleChangeDialog.class); // told of her new level
        assertEquals("Your noble level rose to Knight\nExpires: " + LocalDate.now().plusDays(30), text(up.getWindow().getDecorView(), R.id.tv_tips));
        NobleActivity a = noble();
        assertEquals(View.GONE, a.findViewById(R.id.tv_not_get).getVisibility());
        // the knight's 30 days run from today
        assertEquals(a.getString(R.string.with_string_text110, LocalDate.now().plusDays(30).toString()), text(a, R.id.tv_expire_day));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_title_customer).getVisibility()); // the knight's service centre
        // A 0 from hasItem for gift means the knight does not hold that item.
        assertEquals("0", ask("/ely/shenHao/hasItem", "hasItem", "itemCode", "gift")); // the duke's
    }

    @Test
    public void aChosenPremiumNumberIsTheUsersAndTakenForOthers() throws Exception {
        // The first user chooses the second listed number and gets toast13, and Me then shows
        // 88888 as the ID. A second user with no premium-number right sees no premium row and is
        // refused with error 101057 for both number types.
        lena();
        choose();
        waitToast(AppHarness.app().getString(R.string.toast13));
        MainActivity m = me();
        waitFor("shown as the ID", () -> "88888".equals(text(m, R.id.tv_user_code)));
        // AppHarness.login switches the session, so the screens opened after it belong to the
        // second user.
        String ivy = AppHarness.login("13800000003", "ivy12345");
        // Ivy holds no premium-number right: Me offers none and the server refuses her a number
        MainActivity mine = open(screen(MainActivity.class, null));
        ((ViewGroup) mine.findViewById(R.id.tab_group)).getChildAt(4).performClick();
        waitFor("Ivy's Me", () -> mine.findViewById(R.id.rl_copy).isShown());
        assertFalse(mine.findViewById(R.id.rl_premium).isShown());
        assertEquals("error 101057 You have no premium number to choose", ask("/ely/deseNiceId/choose", "", "userCode", "66666", "niceIdType", "none"));
        assertEquals("error 101057 You have no premium number to choose", ask("/ely/deseNiceId/choose", "", "userCode", "66666", "niceIdType", "nice_five"));
        // Once the nice_five right is marked paid, the same choice by the second user is refused
        // because the first user already holds that number.
        BackendStub.setPaid(ivy, "niceId:nice_five"); // a right Ivy bought: she chooses, and Lena's number is taken
        choose();
        waitToast("This number has been taken");
    }

    /** The main screen on its Me tab. */
    static MainActivity me() throws Exception {
        // Tab index 4 is Me; the wait below needs both rows shown before callers tap the premium
        // entry.
        MainActivity m = open(screen(MainActivity.class, null));
        ((ViewGroup) m.findViewById(R.id.tab_group)).getChildAt(4).performClick();
        // rl_copy shows once mineInfo has answered: until then the premium row is the layout's and its tap does nothing
        waitFor("premium row", () -> m.findViewById(R.id.rl_copy) != null && m.findViewById(R.id.rl_copy).isShown() && m.findViewById(R.id.rl_premium).isShown());
        return m;
    }

    /** Me → premium number: the list of numbers; the second one picked and confirmed. */
    static void choose() throws Exception {
        // Reaches the number list through the text777 entry and waits for three numbers.
        // Confirming before any selection must toast toast127. Only then is the second row
        // selected and confirmed, so that order of steps is required.
        MainActivity m = me();
        tap(m, m.getString(R.string.text777));
        FragmentActivity a = open(AppHarness.nextStarted(2000));
        RecyclerView ids = a.findViewById(R.id.RecyclerView);
        waitRows(ids, 3);
        click(a, R.id.btnConfirm);
        waitToast(a.getString(R.string.toast127));
        click(row(ids, 1), R.id.llRootView);
        click(a, R.id.btnConfirm);
    }
}
