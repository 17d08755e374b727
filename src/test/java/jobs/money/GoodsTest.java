/*
 * Drives the shop's goods, address, cart and order screens under Robolectric, each test starting
 * with lena(), which calls AppHarness.backend() before logging in. Screens are opened from intents
 * built by Money.page or Money.screen, driven with click, tap and type, and checked with waitFor
 * polls, because the app's requests answer asynchronously. When a step starts another screen,
 * AppHarness.nextStarted hands back its intent and the test opens it itself, so each hop in a flow
 * is explicit. Layout checks pass pairs of views to AppHarness.beside and above and fail with the
 * message given.
 */
package jobs.money;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.PayMothodsDialog;
import com.brimevex.dese.ui.me.activity.OrderTabAcitivity;
import com.brimevex.dese.ui.me.fragment.AddressAddFragment;
import com.brimevex.dese.ui.me.fragment.AddressManageFragment;
import com.brimevex.dese.ui.me.fragment.AdultDetailFragment;
import com.brimevex.dese.ui.me.fragment.MarketCreateOrderFragment;
import com.brimevex.dese.ui.me.fragment.ShoppingCartFragment;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppHarness;
import backend.BackendStub;

import static jobs.money.Money.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    @Test
    public void buyNowLeavesAnUnpaidOrder() throws Exception {
        // The id lena() answers is the user id that BackendStub.payOrders is queried with further
        // down.
        String me = lena();
        Bundle product = new Bundle();
        // Key "common" carries the product id to AdultDetailFragment; the wait below takes the
        // name Travel mug as the sign that g1 has loaded.
        product.putString("common", "g1");
        FragmentActivity d = open(page(AdultDetailFragment.class, product));
        waitFor("product", () -> "Travel mug".equals(text(d, R.id.tvDetailName)));
        click(d, R.id.imgToPay);
        // Buy now starts a new activity instead of changing this one; nextStarted waits up to 2000
        // for its intent, and the check reads the same packageName extra that page() sets.
        Intent next = AppHarness.nextStarted(2000);
        assertEquals(MarketCreateOrderFragment.class.getName(), next.getStringExtra("packageName"));
        FragmentActivity o = open(next);
        // The seeded address's phone appearing shows the order page has loaded its default address
        // before confirming.
        waitFor("address", () -> "13800000001".equals(text(o, R.id.tvPhone)));
        click(o, R.id.btnConfirm);
        // The payment dialog is a fragment found by its tag, so the wait polls the fragment
        // manager rather than the latest Dialog.
        waitFor("pay methods", () -> o.getSupportFragmentManager().findFragmentByTag("PayMothodsDialog") != null);
        PayMothodsDialog pay = (PayMothodsDialog) o.getSupportFragmentManager().findFragmentByTag("PayMothodsDialog");
        // Clicking the first payment method row creates an Alipay order at the backend; it is left
        // unpaid, and the wait for exactly one pay order comes before the orders screen is opened.
        row((RecyclerView) find(pay.getView(), v -> v instanceof RecyclerView), 0).performClick();
        waitFor("alipay order", () -> BackendStub.payOrders(me).size() == 1);
        Bundle unpaid = new Bundle();
        // TARGET_ORDER_TYPE 1 opens the order tabs on the tab that should list this unpaid order.
        unpaid.putInt("TARGET_ORDER_TYPE", 1);
        RecyclerView orders = list(open(screen(OrderTabAcitivity.class, unpaid)));
        waitFor("unpaid order", () -> orders.getAdapter() != null && orders.getAdapter().getItemCount() > 0);
        // A substring match, so any total text containing 69 passes.
        assertTrue(text(row(orders, 0), R.id.tvTotalPrice).contains("69"));

        // its detail offers Pay and Cancel beside "Waiting for payment"; once cancelled it offers neither, only Delete
        click(row(orders, 0), R.id.llRootView);
        FragmentActivity detail = open(AppHarness.nextStarted(2000));
        // Both a filled order number and a shown Pay button are awaited, because the buttons
        // appear only after the order detail has loaded.
        waitFor("order", () -> !text(detail, R.id.tvOrderNo).isEmpty() && detail.findViewById(R.id.btnBuy).isShown());
        assertTrue("Cancel is not beside \"Waiting for payment\"", AppHarness.beside(detail.findViewById(R.id.orderdesc), detail.findViewById(R.id.btnCancel)));
        click(detail, R.id.btnCancel);
        // btlConnon becoming shown marks the cancel as done; only then are Pay and Cancel checked
        // to be hidden.
        waitFor("cancelled", () -> detail.findViewById(R.id.btlConnon).isShown());
        assertFalse("a cancelled order offers Pay or Cancel", detail.findViewById(R.id.btnBuy).isShown() || detail.findViewById(R.id.btnCancel).isShown());
    }

    /** The new-address page, as the address list opens it, with name, phone and street typed in. */
    private static FragmentActivity addressForm() throws Exception {
        Bundle add = new Bundle();
        // The boolean under "common" is the only extra; the fields are then filled with type(),
        // which sets text directly and sends no key events.
        add.putBoolean("common", true);
        FragmentActivity a = open(page(AddressAddFragment.class, add));
        type(a, R.id.etName, "Lena Zhou");
        type(a, R.id.etPhone, "13800000001");
        type(a, R.id.etDetailCity, "5 Lake Road");
        return a;
    }

    @Test
    public void newAddressNeedsARegion() throws Exception {
        lena();
        FragmentActivity a = addressForm();
        // Saving with name, phone and street but no region must be refused; waitToast needs the
        // latest toast to equal the text exactly.
        tap(a, a.getString(R.string.save));
        waitToast("Choose the region");
        click(a, R.id.tvCityPick);
        // Confirming the region picker with OK accepts whatever region it first offers.
        tap(a, a.getString(android.R.string.ok));
        tap(a, a.getString(R.string.save));
        // The form's activity finishing is the sign that the save went through.
        waitFor("saved", a::isFinishing);
        RecyclerView rv = list(open(page(AddressManageFragment.class, new Bundle())));
        // Two rows are the seeded address plus the new one.
        waitFor("two addresses", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
    }

    @Test
    public void deletingANewAddressKeepsTheSeededOne() throws Exception {
        lena();
        FragmentActivity a = addressForm();
        click(a, R.id.tvCityPick);
        tap(a, a.getString(android.R.string.ok));
        tap(a, a.getString(R.string.save));
        waitFor("saved", a::isFinishing);
        RecyclerView rv = list(open(page(AddressManageFragment.class, new Bundle())));
        waitFor("two addresses", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // The new address is the second row, after the seeded one.
        assertTrue(text(row(rv, 1), R.id.tvAddress).contains("5 Lake Road"));
        click(row(rv, 1), R.id.tvEdit);
        FragmentActivity edit = open(AppHarness.nextStarted(2000));
        click(edit, R.id.rlDelAddress);
        waitFor("deleted", edit::isFinishing);
        // A fresh list page is opened, so the count comes from a new load, not from the list shown
        // before the delete.
        RecyclerView left = list(open(page(AddressManageFragment.class, new Bundle())));
        waitFor("one address", () -> left.getAdapter() != null && left.getAdapter().getItemCount() == 1);
        assertTrue(text(row(left, 0), R.id.tvAddress).contains("12 Longjing Road"));
    }

    @Test
    public void editingAnAddressKeepsItsStreet() throws Exception {
        lena();
        RecyclerView rv = list(open(page(AddressManageFragment.class, new Bundle())));
        waitRows(rv, 1);
        click(row(rv, 0), R.id.tvEdit);
        FragmentActivity edit = open(AppHarness.nextStarted(2000));
        waitFor("address", () -> "Lena Zhou".equals(text(edit, R.id.etName)));
        // Saving the form unchanged must keep the street exactly, which assertEquals checks where
        // contains would not.
        tap(edit, edit.getString(R.string.save));
        waitFor("saved", edit::isFinishing);
        RecyclerView left = list(open(page(AddressManageFragment.class, new Bundle())));
        waitRows(left, 1);
        assertEquals("12 Longjing Road", text(row(left, 0), R.id.tvAddress));
    }

    @Test
    public void cartOrderTakesTheCartLines() throws Exception {
        lena();
        Bundle product = new Bundle();
        product.putString("common", "g2");
        FragmentActivity d = open(page(AdultDetailFragment.class, product));
        waitFor("product", () -> "Night market tote".equals(text(d, R.id.tvDetailName)));
        // Comparing the drawables' constant states shows whether the two buttons are drawn from
        // the same image.
        assertNotSame("add-to-cart and buy-now draw the same picture", ((ImageView) d.findViewById(R.id.imgAddCart)).getDrawable().getConstantState(),
                ((ImageView) d.findViewById(R.id.imgToPay)).getDrawable().getConstantState());
        click(d, R.id.imgAddCart);
        // tvNum counts the units in the cart: 1 after the first tap, 2 after the second.
        waitFor("one in cart", () -> "1".equals(text(d, R.id.tvNum)));
        click(d, R.id.imgAddCart);
        waitFor("two in cart", () -> "2".equals(text(d, R.id.tvNum)));
        FragmentActivity cart = open(page(ShoppingCartFragment.class, null));
        // With two units of g2 in the cart, the total text must contain 88.
        waitFor("total", () -> text(cart, R.id.tvPrice).contains("88"));
        View line = row(list(cart), 0);
        assertTrue("the cart line's name, count, price and - n + do not read as one row", AppHarness.beside(line.findViewById(R.id.tvProductName), line.findViewById(R.id.tvProductNum))
                && AppHarness.above(line.findViewById(R.id.tvProductName), line.findViewById(R.id.tvProductOrderPrice))
                && AppHarness.beside(line.findViewById(R.id.tvModificationSUB), line.findViewById(R.id.tvModificationNum)) && AppHarness.beside(line.findViewById(R.id.tvModificationNum), line.findViewById(R.id.tvModificationAdd)));
        click(cart, R.id.btnConfirm);
        FragmentActivity o = open(AppHarness.nextStarted(2000));
        waitFor("address", () -> "13800000001".equals(text(o, R.id.tvPhone)));
        // The Goods and Freight labels have no ids, so they are found by exact text in the page's
        // view tree.
        View page = o.getWindow().getDecorView();
        assertTrue("goods and freight show no label beside their sums", AppHarness.beside(find(page, v -> v instanceof TextView && "Goods".contentEquals(((TextView) v).getText())), o.findViewById(R.id.tvProductPrice))
                && AppHarness.beside(find(page, v -> v instanceof TextView && "Freight".contentEquals(((TextView) v).getText())), o.findViewById(R.id.tvFreight)));
        click(o, R.id.btnConfirm);
        waitFor("pay methods", () -> o.getSupportFragmentManager().findFragmentByTag("PayMothodsDialog") != null);
        // Reaching the payment dialog is already enough to empty the cart: reopened, it shows a
        // 0.0 total and its empty view, though nothing was paid.
        FragmentActivity empty = open(page(ShoppingCartFragment.class, null));
        waitFor("empty cart", () -> text(empty, R.id.tvPrice).contains("0.0") && empty.findViewById(R.id.rlNull).getVisibility() == android.view.View.VISIBLE);
    }

    @Test
    public void deletingTheLastCartLineEmptiesTheList() throws Exception {
        lena();
        // The line is added directly through the cart endpoint with productId g2, so no product
        // page is needed.
        ask("/ely/shoppingCart/add", "", "productId", "g2");
        FragmentActivity cart = open(page(ShoppingCartFragment.class, null));
        RecyclerView rv = list(cart);
        waitRows(rv, 1);
        // Tapping the title-bar Manage text changes what btnConfirm does, so that it leads to a
        // ConfirmDialog instead of an order page.
        tap(cart, cart.getString(R.string.manage));
        click(cart, R.id.btnConfirm);
        click(waitDialog(ConfirmDialog.class).getWindow().getDecorView(), R.id.tv_confirm);
        waitFor("empty cart", () -> cart.findViewById(R.id.rlNull).getVisibility() == View.VISIBLE);
        // rv is the list found before the delete, so the adapter it holds must itself report zero
        // items.
        assertEquals(0, rv.getAdapter().getItemCount());
    }
}
