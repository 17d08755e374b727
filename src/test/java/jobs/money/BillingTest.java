package jobs.money;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.activity.NobleActivity;
import com.brimevex.dese.activity.PayActivity;
import com.brimevex.dese.activity.VipActivity;
import com.brimevex.dese.dialog.PayMothodsDialog;
import com.brimevex.dese.ui.me.fragment.PremiumAccountFragment;
import com.google.android.material.tabs.TabLayout;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppHarness;

import static jobs.money.Money.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    static final String CLOSED = "Payment is not available on this server";

    @Test
    public void rechargePageOffersNoPackage() throws Exception {
        lena();
        PayActivity a = open(screen(PayActivity.class, null));
        waitFor("packages", () -> a.getString(R.string.load_fail).equals(text(a, R.id.tvMeal)));
        assertEquals("0", text(a, R.id.tvBalance));
        assertEquals(View.GONE, a.findViewById(R.id.rlCdKey).getVisibility());
        click(a, R.id.btnPay);
        assertNull(AppHarness.nextStarted(500));
        assertEquals(0, coins());
    }

    @Test
    public void buyingVipStaysUnpaid() throws Exception {
        lena();
        View buy = vipBuyButton(open(screen(VipActivity.class, null)));
        buy.performClick();
        FragmentActivity a = (FragmentActivity) buy.getContext();
        waitFor("pay methods", () -> a.getSupportFragmentManager().findFragmentByTag("PayMothodsDialog") != null);
        PayMothodsDialog d = (PayMothodsDialog) a.getSupportFragmentManager().findFragmentByTag("PayMothodsDialog");
        row((RecyclerView) find(d.getView(), v -> v instanceof RecyclerView), 0).performClick();
        waitToast(CLOSED);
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
    public void premiumNumberNeedsAGrantFirst() throws Exception {
        lena();
        FragmentActivity a = open(page(PremiumAccountFragment.class, new android.os.Bundle()));
        waitToast(a.getString(R.string.toast49));
        click(a, R.id.btnConfirm);
        waitToast(a.getString(R.string.toast127));
    }
}
