package jobs.money;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.activity.NobleActivity;
import com.brimevex.dese.activity.PayActivity;
import com.brimevex.dese.activity.VipActivity;
import com.brimevex.dese.dialog.PayMothodsDialog;
import com.brimevex.dese.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppHarness;
import backend.BackendStub;

import static jobs.money.Money.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    static final String CLOSED = "Payment is not available on this server";

    @Test
    public void rechargeRefusesAnAmountOutOfRangeAndAlipayEndsUnpaid() throws Exception {
        String me = lena();
        PayActivity a = open(screen(PayActivity.class, null));
        ListView meals = a.findViewById(R.id.ListView), methods = a.findViewById(R.id.ListViewPay);
        waitFor("packages", () -> meals.getAdapter() != null && meals.getAdapter().getCount() == 2);
        assertEquals(3, methods.getAdapter().getCount());
        meals.performItemClick(null, 1, 1);
        methods.performItemClick(null, 2, 2);
        click(a, R.id.btnPay);
        waitToast(a.getString(R.string.pay_text, 500));
        methods.performItemClick(null, 0, 0);
        click(a, R.id.btnPay);
        waitFor("order", () -> BackendStub.payOrders(me).size() == 1);
        AppHarness.idle(2000);
        assertEquals("0", ask("/ely/aliPay/payInfo", "payStatus", "outTradeNo", BackendStub.payOrders(me).get(0)));
        assertEquals(0, coins());
    }

    @Test
    public void buyingVipOnTheH5PageStaysUnpaid() throws Exception {
        String me = lena();
        View buy = vipBuyButton(open(screen(VipActivity.class, null)));
        buy.performClick();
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
        RecyclerView rv = list(a);
        waitFor("vip centre", () -> find(rv, v -> v instanceof TextView && "Gold VIP".equals(((TextView) v).getText().toString())) != null);
        View buy = row(rv, rv.getAdapter().getItemCount() - 1);
        assertEquals(a.getString(R.string.text62), ((TextView) buy).getText().toString());
        return buy;
    }

    @Test
    public void nobleCardsAreNotOwned() throws Exception {
        lena();
        NobleActivity a = open(screen(NobleActivity.class, null));
        TabLayout tabs = (TabLayout) find(a.getWindow().getDecorView(), v -> v instanceof TabLayout);
        waitFor("noble levels", () -> tabs.getTabCount() == 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_not_get).getVisibility());
    }

    @Test
    public void premiumNumbersAreListedFromTheMeRowAndChoosingOneStaysUnpaid() throws Exception {
        lena();
        MainActivity m = open(screen(MainActivity.class, null));
        ((ViewGroup) m.findViewById(R.id.tab_group)).getChildAt(4).performClick();
        waitFor("premium row", () -> m.findViewById(R.id.rl_premium) != null && m.findViewById(R.id.rl_premium).isShown());
        click(m, R.id.rl_premium);
        FragmentActivity a = open(AppHarness.nextStarted(2000));
        RecyclerView ids = a.findViewById(R.id.RecyclerView);
        waitRows(ids, 3);
        click(a, R.id.btnConfirm);
        waitToast(a.getString(R.string.toast127));
        click(row(ids, 1), R.id.llRootView);
        click(a, R.id.btnConfirm);
        waitToast(CLOSED);
    }
}
