package jobs.browse;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimevex.dese.ui.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.ralravan.refreshlibrary.base.AbsRefreshLayout;
import com.zhkate.fzzuxb.R;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.AppHarness;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Test helpers of the browse jobs: the main screen, finding and tapping shown views, pages and paging. */
final class Browse {
    private Browse() {
    }

    /** The seeded user Lena logged in, the main screen open on its home tab. */
    static MainActivity main() throws Exception {
        return main("13800000001", "lena1234");
    }

    static MainActivity main(String phone, String password) throws Exception {
        AppHarness.backend();
        AppHarness.login(phone, password);
        return AppHarness.launch(MainActivity.class);
    }

    /** Opens a tab of the main screen and lets the loads it starts (a tab may load its list twice) finish. */
    static void tab(MainActivity a, int index) {
        ((ViewGroup) a.findViewById(R.id.tab_group)).getChildAt(index).performClick();
        frames(60);
        AppHarness.quiet(8000);
    }

    /** Runs the main looper with the app's clock moving on, as frames would (animations, delayed work). */
    static void frames(int count) {
        for (int i = 0; i < count; i++) Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** Like AppHarness.idleUntil, but the app's clock moves on too. */
    static boolean idleUntil(BooleanSupplier condition) {
        return idleUntil(condition, 8000);
    }

    static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        return AppHarness.idleUntil(() -> {
            frames(6);
            return condition.getAsBoolean();
        }, timeoutMs);
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The window of the dialog shown last. */
    static View dialog() {
        assertNotNull("a dialog is shown", ShadowDialog.getLatestDialog());
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The first shown view that passes the test (pages a pager keeps beside the shown one do not count). */
    static View find(View root, Predicate<View> test) {
        if (root == null || !root.isShown()) return null;
        int[] at = new int[2];
        root.getLocationOnScreen(at);
        if (at[0] >= root.getRootView().getWidth() || root.getWidth() > 0 && at[0] + root.getWidth() <= 0) return null;
        if (test.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
    }

    static TextView text(View root, String text) {
        return (TextView) find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    static TextView waitText(View root, String text) {
        idleUntil(() -> text(root, text) != null);
        TextView view = text(root, text);
        assertNotNull("shows '" + text + "'", view);
        return view;
    }

    static TextView waitText(Activity a, String text) {
        return waitText(root(a), text);
    }

    static View view(Activity a, int id) {
        View v = find(root(a), x -> x.getId() == id);
        assertNotNull("shows " + a.getResources().getResourceEntryName(id), v);
        return v;
    }

    /** Taps the shown text, as a finger would: the nearest clickable view around it takes the tap. */
    static void tap(View root, String text) {
        View v = waitText(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        frames(60);
    }

    static void tap(Activity a, String text) {
        tap(root(a), text);
    }

    /** Taps a pager's tab by its title; the pager's scroll to the page is run frame by frame (computeScroll). */
    static void page(Activity a, String title) {
        tap(find(root(a), v -> v instanceof TabLayout), title);
        ViewPager pager = (ViewPager) find(root(a), v -> v instanceof ViewPager);
        for (int i = 0; i < 60; i++) {
            frames(1);
            pager.computeScroll();
        }
    }

    /** The list item (the direct child of its RecyclerView) that shows the text; the shown list is scrolled down to it. */
    static View item(Activity a, String text) {
        if (!idleUntil(() -> text(root(a), text) != null, 3000)) {
            RecyclerView list = (RecyclerView) find(root(a), v -> v instanceof RecyclerView);
            for (int i = 0; i < 30 && list != null && text(root(a), text) == null; i++) {
                list.scrollBy(0, list.getHeight() / 2);
                frames(2);
            }
        }
        View v = waitText(a, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The shown paged list (a list inside a pull-to-refresh layout). */
    static RecyclerView pagedList(Activity a) {
        RecyclerView list = (RecyclerView) find(root(a), v -> v instanceof RecyclerView && v.getParent() instanceof AbsRefreshLayout);
        assertNotNull("a paged list is shown", list);
        return list;
    }

    /** Pulls the paged list up past its end, as a finger would, so that it asks for the next page. */
    static void pullUp(RecyclerView list) {
        AbsRefreshLayout layout = (AbsRefreshLayout) list.getParent();
        layout.onNestedScroll(list, 0, 0, 0, 1000);
        layout.onStopNestedScroll(list);
    }

    static Intent started(Class<?> type) {
        Intent next = AppHarness.nextStarted(8000);
        assertNotNull("a screen was started", next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().equals(type.getName()));
        return next;
    }
}
