/*
 * Shared steps for the money tests, imported statically by each test class. Screens are opened
 * from intents and driven by finding views in the window's view tree, clicking them and then
 * calling AppHarness.idle(50). Backend answers come through the app's own HttpUtil, so both the
 * request helpers and the view checks wait with waitFor, which polls AppHarness.idleUntil with a
 * limit of 10000 and puts the latest toast in its failure message. List rows are brought into
 * being by measuring and laying out the RecyclerView before a view holder is looked up.
 */
package jobs.money;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;
import com.ralravan.refreshlibrary.RefreshRecyclerView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import app.AppHarness;

/** Test helpers of the money jobs. */
final class Money {
    /**
     * Only static helpers live here, so the private constructor keeps the class from being
     * instantiated.
     */
    private Money() {
    }

    /** A fresh stand-in and the user logged in. */
    static String login(String account, String password) {
        // AppHarness.backend() runs before each login made through this helper;
        // RedPacketTest.enterRoom calls AppHarness.login alone and so does not call backend()
        // again.
        AppHarness.backend();
        return AppHarness.login(account, password);
    }

    /** The caller's coins at the stand-in, read through the app's own HTTP layer. */
    static int coins() {
        // The callback fills the reference while waitFor polls it; AtomicReference makes the value
        // set there visible to the polling check.
        AtomicReference<String> v = new AtomicReference<>();
        HttpUtil.getInstance().post(AppHarness.app(), "/ely/deseUserMoney/getMoneyUseable", new HashMap<>(), "moneyUseable", new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                // An error answer throws an AssertionError from the callback instead of setting a
                // value.
                throw new AssertionError(code + " " + msg);
            }

            @Override
            public void onResponse(String code, String msg, String s) {
                v.set(s);
            }
        });
        waitFor("balance", () -> v.get() != null);
        // The data field must be a whole number as text, or parseInt throws NumberFormatException.
        return Integer.parseInt(v.get());
    }

    /** The answer of an endpoint (its data field key), read through the app's own HTTP layer. */
    static String ask(String path, String key, Object... kv) {
        AtomicReference<String> v = new AtomicReference<>();
        HashMap<String, Object> params = new HashMap<>();
        // kv alternates keys and values, so ask(path, "", "productId", "g2") sends {productId=g2};
        // each key must be a String, and an odd count throws ArrayIndexOutOfBoundsException on the
        // last key.
        for (int i = 0; i < kv.length; i += 2) params.put((String) kv[i], kv[i + 1]);
        HttpUtil.getInstance().post(AppHarness.app(), path, params, key, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                // Errors come back as text, "error", code, message, so tests can assertEquals on a
                // refusal such as error 101016.
                v.set("error " + code + " " + msg);
            }

            @Override
            public void onResponse(String code, String msg, String s) {
                v.set(s);
            }
        });
        // The path doubles as the wait's description in the timeout message.
        waitFor(path, () -> v.get() != null);
        return v.get();
    }

    static String lena() {
        // The answer is the id from AppHarness.login, which tests pass on to BackendStub, WatchApi
        // and MoneyApi.
        return login("13800000001", "lena1234");
    }

    /** The intent BaseFragmentActivity.startCommonActivity builds. */
    static Intent page(Class<?> fragment, Bundle extras) {
        Intent i = new Intent(AppHarness.app(), BaseFragmentActivity.class);
        i.putExtra("packageName", fragment.getName());
        i.putExtra("isSwipeBack", false);
        // The extras are put after packageName and isSwipeBack, so a Bundle key of either name
        // would replace them.
        if (extras != null) i.putExtras(extras);
        return i;
    }

    static Intent screen(Class<?> activity, Bundle extras) {
        Intent i = new Intent(AppHarness.app(), activity);
        if (extras != null) i.putExtras(extras);
        return i;
    }

    static <T extends Activity> T open(Intent i) throws Exception {
        return AppHarness.launch(i);
    }

    static void waitFor(String what, java.util.function.BooleanSupplier ok) {
        // The latest toast is added to the failure because a refused request often says why only
        // in a toast; it reads null when none has been shown.
        if (!AppHarness.idleUntil(ok, 10000)) throw new AssertionError("timed out waiting for " + what + " (last toast: " + toast() + ")");
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void waitToast(String text) {
        // Matches only while the latest toast equals the text; if another toast follows it, the
        // wait no longer matches.
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static <T extends Dialog> T waitDialog(Class<T> type) {
        T d = AppHarness.dialog(type, 10000);
        if (d == null) throw new AssertionError("timed out waiting for " + type.getSimpleName() + " (last toast: " + toast() + ")");
        return d;
    }

    static String text(View root, int id) {
        // String.valueOf turns a null text into "null"; a view that is not a TextView throws
        // ClassCastException.
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static void click(View root, int id) {
        View v = root.findViewById(id);
        // getResourceEntryName turns the id into its resource name, so the failure tells which
        // view was missing.
        if (v == null) throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        v.performClick();
        // The short idle lets work posted by the click run before the next step.
        AppHarness.idle(50);
    }

    static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    /** Taps the view showing the text (or its nearest clickable parent), as title-bar buttons are tapped. */
    static void tap(Activity a, String text) {
        // Only shown TextViews whose text equals the given text are considered, so hidden copies
        // of a label are skipped.
        View v = find(a.getWindow().getDecorView(), x -> x instanceof TextView && x.isShown() && text.equals(String.valueOf(((TextView) x).getText())));
        if (v == null) throw new AssertionError("nothing shows " + text);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppHarness.idle(50);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The first view under root that passes the test. */
    static View find(View root, Predicate<View> test) {
        // Depth-first search, each parent before its children and children in index order; the
        // first match is returned, and null when nothing matches.
        if (test.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), test);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The page's list (the inner list of a RefreshRecyclerView). */
    static RecyclerView list(Activity a) {
        // The adapter sits in the RecyclerView inside a RefreshRecyclerView, so that inner list is
        // preferred; otherwise the first plain RecyclerView in the tree is taken.
        View r = find(a.getWindow().getDecorView(), v -> v instanceof RefreshRecyclerView);
        if (r != null) return ((RefreshRecyclerView) r).getWrapRecyclerView();
        return (RecyclerView) find(a.getWindow().getDecorView(), v -> v instanceof RecyclerView);
    }

    /** The inner list of a fragment's RefreshRecyclerView. */
    static RecyclerView list(androidx.fragment.app.Fragment f) {
        // Unlike the activity overload, this one has no fallback to a plain RecyclerView.
        return ((RefreshRecyclerView) find(f.getView(), v -> v instanceof RefreshRecyclerView)).getWrapRecyclerView();
    }

    static void waitRows(RecyclerView rv, int n) {
        // The count must equal n exactly, so waitRows(rv, 0) also checks that a list has been
        // emptied.
        waitFor(n + " rows", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
    }

    /** The laid-out row of a list at an adapter position. */
    static View row(RecyclerView rv, int position) {
        // Measuring at exactly 1080 wide and at most 4000 high, then laying out, makes the
        // RecyclerView bind the rows that fit; a position past that height has no view holder and
        // fails with "no row".
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) throw new AssertionError("no row " + position);
        return h.itemView;
    }
}
