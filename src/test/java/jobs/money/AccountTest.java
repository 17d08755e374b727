/*
 * Robolectric tests that log in through the shared Money helpers and drive the app's earnings,
 * exchange, records, credit, update and settings screens against a stubbed backend. Each test
 * opens a screen from an intent built by screen or page. It waits on that screen's views until the
 * backend's answers appear, then taps controls and checks the intents, toasts and dialogs that
 * follow. Some steps change backend state, such as a withdrawal, an exchange or a paid mark, and
 * later steps in the same test depend on that state, so the steps must stay in their order.
 */
package jobs.money;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.activity.AboutActivity;
import com.brimevex.dese.activity.CreditDetailActivity;
import com.brimevex.dese.activity.MyIncomeActivity;
import com.brimevex.dese.activity.MyRecordActivity;
import com.brimevex.dese.activity.PayActivity;
import com.brimevex.dese.activity.PickThirdEndActivity;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.ui.me.activity.SettingActivity;
import com.brimevex.dese.ui.me.fragment.BlackRoomFragment;
import com.brimevex.dese.widget.dialog.UpdateDialog;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.AppHarness;
import backend.BackendStub;

import static jobs.money.Money.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Each test runs under Robolectric, so activities, dialogs and system services are simulated in
 * the JVM and inspected through Shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Builds the extras MyRecordActivity reads. The IS_BUY_RECORD flag selects the purchases list
     * when true and the favourites list when false, as the favourites test shows by opening both.
     */
    static Bundle records(boolean bought) {
        Bundle b = new Bundle();
        b.putBoolean("IS_BUY_RECORD", bought);
        return b;
    }

    /**
     * Trace: the income screen shows 320 for today and offers 128.00 to withdraw. The first
     * confirm finishes the withdrawal screen. Reopening the same intent and confirming again is
     * refused with the below-100.00 toast. After that, Withdraw on a fresh income screen starts
     * nothing, and the detail list shows a 128.00 record.
     */
    @Test
    public void withdrawalLowersTheIncomeAndOneOverTheBalanceIsRefused() throws Exception {
        lena();
        MyIncomeActivity a = open(screen(MyIncomeActivity.class, null));
        waitFor("income", () -> "320".equals(text(a, R.id.tv_today_gold)));
        assertTrue("Withdraw is not beside the withdrawable earnings", AppHarness.beside(a.findViewById(R.id.tv_can_pick), a.findViewById(R.id.tv_pick)));
        click(a, R.id.tv_pick);
        // nextStarted waits up to the given milliseconds for the next started intent. The null
        // check further down relies on it yielding null when nothing starts in time.
        Intent pick = AppHarness.nextStarted(2000);
        assertEquals("128.00", pick.getStringExtra("PICK_MONEY"));
        PickThirdEndActivity p = open(pick);
        waitFor("last account", () -> "lena@example.com".equals(text(p, R.id.tv_account)));
        click(p, R.id.tv_confirm);
        waitFor("withdrawn", p::isFinishing);
        // Reusing the first intent sends the same PICK_MONEY of 128.00 again, so only the balance
        // left after the first withdrawal decides the refusal.
        PickThirdEndActivity again = open(pick);
        waitFor("last account", () -> "lena@example.com".equals(text(again, R.id.tv_account)));
        click(again, R.id.tv_confirm);
        waitToast("Your withdrawable balance is below 100.00");
        MyIncomeActivity after = open(screen(MyIncomeActivity.class, null));
        // Today's gold still reads 320 after the withdrawal, so that figure is not what the
        // withdrawal lowers.
        waitFor("income", () -> "320".equals(text(after, R.id.tv_today_gold)));
        click(after, R.id.tv_pick);
        // With the balance now under the 100.00 minimum, the Withdraw tap must start no screen
        // within 500 ms.
        assertNull(AppHarness.nextStarted(500));
        click(after, R.id.ll_pick_detail);
        FragmentActivity records = open(AppHarness.nextStarted(2000));
        // The expected row text is built from the with_string_text115 resource with 128.00, so
        // this match depends on that string's format.
        waitFor("withdrawal record", () -> find(records.getWindow().getDecorView(), v -> v instanceof TextView
                && String.valueOf(((TextView) v).getText()).equals(records.getString(R.string.with_string_text115, "128.00"))) != null);
    }

    /**
     * Trace: 100 of the 128.00 income shows 1000 coins, a rate of 10 coins per unit. After the
     * exchange the income reads 28.00. Typing 29 then exceeds it and is refused, and the coin
     * count stays at 1000.
     */
    @Test
    public void incomeBuysCoinsAtTheRateUpToItsBalance() throws Exception {
        lena();
        FragmentActivity a = exchange();
        waitFor("income", () -> "128.00".equals(text(a, R.id.tvEarnings)));
        type(a, R.id.etInputNum, "100");
        // The coin figure is recomputed as the amount is typed, before any confirm.
        assertEquals("1000", text(a, R.id.tvExchanggeGold));
        click(a, R.id.btnConfirm);
        waitFor("exchanged", a::isFinishing);
        assertEquals(1000, coins());
        FragmentActivity again = exchange();
        waitFor("income", () -> "28.00".equals(text(again, R.id.tvEarnings)));
        type(again, R.id.etInputNum, "29");
        click(again, R.id.btnConfirm);
        waitToast("Your withdrawable balance is not enough");
        assertEquals(1000, coins());
    }

    /** Recharge → exchange income (shown to users with withdrawable income). */
    static FragmentActivity exchange() throws Exception {
        // The tap waits until the exchange row is visible, so it lands only after the pay screen
        // has chosen to show it. The returned activity is whatever that tap starts within 2000 ms.
        PayActivity pay = open(screen(PayActivity.class, null));
        waitFor("exchange menu", () -> pay.findViewById(R.id.rlExchange).isShown());
        click(pay, R.id.rlExchange);
        return open(AppHarness.nextStarted(2000));
    }

    /**
     * A user whose today's gold is 0 gets no withdrawal screen from the Withdraw tap.
     */
    @Test
    public void withoutIncomeWithdrawDoesNothing() throws Exception {
        login("13800000003", "ivy12345");
        MyIncomeActivity a = open(screen(MyIncomeActivity.class, null));
        waitFor("income", () -> "0".equals(text(a, R.id.tv_today_gold)));
        click(a, R.id.tv_pick);
        assertNull(AppHarness.nextStarted(500));
    }

    /**
     * Favourites start with two rows; a long-press and a confirm leave one. Purchases show the
     * text71 empty state until the backend marks product:p30002 paid for the logged-in user, and
     * then show one row.
     */
    @Test
    public void favouritesCanBeRemovedAndBuyRecordsShowOnlyPaid() throws Exception {
        // The returned user id is kept because setPaid needs it to mark the purchase for this
        // user.
        String me = lena();
        RecyclerView favs = list(open(screen(MyRecordActivity.class, records(false))));
        waitRows(favs, 2);
        row(favs, 0).performLongClick();
        click(waitDialog(ConfirmDialog.class).getWindow().getDecorView(), R.id.tv_confirm);
        waitRows(favs, 1);
        MyRecordActivity bought = open(screen(MyRecordActivity.class, records(true)));
        waitFor("no purchases", () -> find(bought.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
                && bought.getString(R.string.text71).equals(((TextView) v).getText().toString())) != null);
        BackendStub.setPaid(me, "product:p30002");
        RecyclerView rows = list(open(screen(MyRecordActivity.class, records(true))));
        waitRows(rows, 1);

        AppHarness.start(); // the tips the start screen keeps
        // Screens opened after AppHarness.start read the values it loaded, so both lists are
        // reopened rather than the earlier activities reused.
        MyRecordActivity favourites = open(screen(MyRecordActivity.class, records(false)));
        waitRows(list(favourites), 1);
        assertFalse("favourites show the purchase tip", favourites.findViewById(R.id.tv_buy_record_tips).isShown());
        MyRecordActivity kept = open(screen(MyRecordActivity.class, records(true)));
        RecyclerView purchases = list(kept);
        waitRows(purchases, 1);
        assertTrue("purchases hide their tip", kept.findViewById(R.id.tv_buy_record_tips).isShown());
        assertEquals("Long-press a purchase to remove it from this list.", text(kept, R.id.tv_buy_record_tips));
        // Long-pressing a purchase opens a ConfirmDialog whose second content line carries the
        // purchase-specific wording checked below.
        row(purchases, 0).performLongClick();
        assertEquals("Remove this purchase from your records? What you bought stays yours.",
                text(waitDialog(ConfirmDialog.class).getWindow().getDecorView(), R.id.tv_content_2));
    }

    /**
     * Opens the credit detail of user u10002 and finds the row titled with the senior-vouch text.
     * Tapping its action must toast credit_text15 for a user without a senior card.
     */
    @Test
    public void vouchingNeedsASeniorCard() throws Exception {
        lena();
        Bundle marco = new Bundle();
        marco.putString("userId", "u10002");
        CreditDetailActivity a = open(screen(CreditDetailActivity.class, marco));
        RecyclerView rv = list(a);
        // At least five rows must be bound before the search, because row(rv, i) reads rows by
        // index.
        waitFor("credit rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 5);
        View vouch = null;
        // The loop has no upper bound and ends only when a row with that title is found, so such a
        // row must be among the adapter's items.
        for (int i = 0; vouch == null; i++) {
            View r = row(rv, i);
            if (r.findViewById(R.id.tv_title) != null && text(r, R.id.tv_title).contains("Senior users vouch")) vouch = r;
        }
        click(vouch, R.id.tv_to);
        waitToast(a.getString(R.string.credit_text15));
    }

    /**
     * The stub offers version 6.9.4.0. Storage is granted and package installs allowed, so
     * confirming the update dialog toasts text1513 and queues exactly one DownloadManager request.
     */
    @Test
    public void anOfferedUpdateReachesItsDownload() throws Exception {
        lena();
        BackendStub.setLatestVersion("6.9.4.0");
        Application app = AppHarness.app();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Shadows.shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        AboutActivity about = open(screen(AboutActivity.class, null));
        click(about, R.id.tv_check_new);
        click(waitDialog(UpdateDialog.class).getWindow().getDecorView(), R.id.tvDialogRight);
        waitToast(about.getString(R.string.text1513));
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, Shadows.shadowOf(dm).getRequestCount());
    }

    @Test
    public void deniedStorageForAnUpdateLeadsToTheAppsOwnSettings() throws Exception {
        lena();
        BackendStub.setLatestVersion("6.9.4.0");
        Application app = AppHarness.app();
        // Storage is denied with a rationale to show, so confirming the update brings up an
        // AlertDialog instead of starting a download.
        Shadows.shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Shadows.shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        AboutActivity about = open(screen(AboutActivity.class, null));
        click(about, R.id.tv_check_new);
        click(waitDialog(UpdateDialog.class).getWindow().getDecorView(), R.id.tvDialogRight);
        waitDialog(AlertDialog.class).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent settings = AppHarness.nextStarted(2000);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The data URI is package: followed by this app's package name, which points the settings
        // screen at this app's own details page.
        assertEquals("package:" + app.getPackageName(), String.valueOf(settings.getData()));
    }

    /**
     * No newer version is set here, so checking from About toasts toast312. The feedback row
     * starts a VIEW intent within 3000 ms. The punishment list shows a user whose text contains
     * Promo bot.
     */
    @Test
    public void settingsReachUpdateCheckAndBlackHouse() throws Exception {
        lena();
        SettingActivity s = open(screen(SettingActivity.class, null));
        click(s, R.id.tv_updata);
        AboutActivity about = open(AppHarness.nextStarted(2000));
        click(about, R.id.tv_check_new);
        waitToast(about.getString(R.string.toast312));
        // The settings activity stays alive after About opens, so its feedback row can still be
        // tapped.
        click(s, R.id.tv_opinion);
        Intent browser = AppHarness.nextStarted(3000);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        FragmentActivity house = open(page(BlackRoomFragment.class, null));
        RecyclerView rv = list(house);
        waitFor("punished user", () -> find(rv, v -> v instanceof TextView && String.valueOf(((TextView) v).getText()).contains("Promo bot")) != null);

        AppHarness.start(); // the contact the start screen keeps
        FragmentActivity again = open(page(BlackRoomFragment.class, null));
        // The appeal hint is the text2058 prefix followed by the contact loaded by the start call
        // just above, so the fragment is reopened after that call.
        waitFor("appeal contact", () -> (again.getString(R.string.text2058) + "support@example.com").equals(text(again, R.id.tvQQhint)));
    }
}
