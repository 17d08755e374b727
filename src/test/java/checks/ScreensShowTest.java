package checks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.activity.live.LiveAudienceQiNiuActivity;
import com.brimevex.dese.activity.retrieve.RetrievePayActivity;
import com.brimevex.dese.dialog.ShareDialog;
import com.brimevex.dese.fragment.MeFragment;
import com.brimevex.dese.fragment.PersonProductFragment;
import com.brimevex.dese.ui.MainActivity;
import com.brimevex.dese.ui.lockview.LockActivity;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.brimevex.dese.ui.me.activity.MyMessageActivity;
import com.brimevex.dese.widget.swipemenulib.SwipeMenuLayout;
import com.brimevex.framework.util.SPUtil;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BiPredicate;

import app.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Screens show their content: key views have a size and lie inside the window, or come into it by scrolling. */
@RunWith(RobolectricTestRunner.class)
public class ScreensShowTest {

    @Test
    public void loginFieldsAndMeEntriesShow() throws Exception {
        AppHarness.backend();
        TLLoginActivity login = AppHarness.launch(TLLoginActivity.class);
        for (int id : new int[]{R.id.et_phone, R.id.et_pwd, R.id.btn_login}) reachable(login, login.findViewById(id));

        AppHarness.login("13800000001", "lena1234");
        MainActivity main = AppHarness.launch(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.tab_group)).getChildAt(4).performClick();
        AppHarness.quiet(8000);
        for (int id : new int[]{R.id.rl_setting, R.id.rl_my_order, R.id.rl_msg}) {
            View row = main.findViewById(id);
            reachable(main, row);
            assertNotNull("entry " + row + " has no words", Screens.find(row, v -> v instanceof TextView && ((TextView) v).length() > 0));
        }
    }

    @Test
    public void messageRowsShowTheirTextsAndTheLockGridIsUncovered() throws Exception {
        AppHarness.backend();
        AppHarness.login("13800000001", "lena1234");
        MyMessageActivity messages = AppHarness.launch(MyMessageActivity.class);
        Screens.waitFor("the message rows", () -> Screens.text(messages.getWindow().getDecorView(), "Welcome! Your profile is ready.") != null);
        TextView text = Screens.text(messages.getWindow().getDecorView(), "Welcome! Your profile is ready.");
        reachable(messages, text);
        View row = text;
        while (!(row.getParent() instanceof SwipeMenuLayout)) row = (View) row.getParent();
        assertEquals("the row body comes first, its Del button after it", 0, ((ViewGroup) row.getParent()).indexOfChild(row));

        SPUtil.putString(AppHarness.app(), "GESTURE_PASSWORD", "[1, 2, 3, 6]");
        LockActivity lock = AppHarness.launch(LockActivity.class);
        View grid = lock.findViewById(R.id.view_lock_group), head = lock.findViewById(R.id.iv_head);
        reachable(lock, grid);
        assertFalse("the avatar covers the pattern grid", bounds(head).intersect(bounds(grid)));

        RetrievePayActivity pay = AppHarness.launch(RetrievePayActivity.class);
        assertEquals(View.GONE, pay.findViewById(R.id.tv_pay_h5).getVisibility());
    }

    @Test
    public void shareDialogHoldsItsEntriesAndMessageRowsFollowTheTitle() throws Exception {
        AppHarness.backend();
        AppHarness.login("13800000001", "lena1234");
        MyMessageActivity messages = AppHarness.launch(MyMessageActivity.class);
        Screens.waitFor("the message rows", () -> Screens.text(messages.getWindow().getDecorView(), "Welcome! Your profile is ready.") != null);
        AppHarness.idle(200);
        RecyclerView rows = (RecyclerView) Screens.find(messages.findViewById(R.id.AbnerRecyclerView), v -> v instanceof RecyclerView);
        int gap = bounds(rows.getChildAt(0)).top - bounds(messages.findViewById(R.id.tvToolBarTitle)).bottom;
        assertTrue("a blank block of " + gap + "px lies between the title and the rows", gap < 24 * messages.getResources().getDisplayMetrics().density);

        PersonalActivity profile = AppHarness.launch(new Intent(AppHarness.app(), PersonalActivity.class).putExtra("TARGET_USER_ID", "u10002"));
        View[] share = new View[1];
        Screens.waitFor("the works list", () -> {
            for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
                if (f instanceof PersonProductFragment && f.getView() != null) share[0] = f.getView().findViewById(R.id.rl_share);
            }
            return share[0] != null;
        });
        share[0].performClick();
        ShareDialog dialog = AppHarness.dialog(ShareDialog.class, 3000);
        View window = dialog.getWindow().getDecorView();
        Rect inside = new Rect(0, 0, window.getWidth(), window.getHeight());
        for (int id : new int[]{R.id.cl_create_poster, R.id.cl_copy_token, R.id.cl_report, R.id.tv_cancel}) {
            View v = dialog.findViewById(id);
            assertTrue(v + " is not shown", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
            assertTrue(v + " lies outside the dialog window at " + bounds(v), inside.contains(bounds(v)));
        }
    }

    private static Rect bounds(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        return new Rect(xy[0], xy[1], xy[0] + v.getWidth(), xy[1] + v.getHeight());
    }

    /** The view has a size and lies inside the window, after scrolling the column that holds it if need be. */
    private static void reachable(Activity a, View v) {
        AppHarness.idle(200);
        assertTrue(v + " is not shown", v.isShown());
        assertTrue(v + " has no size", v.getWidth() > 0 && v.getHeight() > 0);
        Rect window = new Rect(0, 0, a.getWindow().getDecorView().getWidth(), a.getWindow().getDecorView().getHeight());
        if (!window.contains(bounds(v))) {
            for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
                if (p instanceof FrameLayout && (((View) p).canScrollVertically(1) || ((View) p).canScrollVertically(-1))) {
                    Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
                    ((ViewGroup) p).offsetDescendantRectToMyCoords(v, r);
                    ((View) p).scrollTo(0, r.top);
                    break;
                }
            }
            AppHarness.idle(200);
        }
        assertTrue(v + " lies outside the window at " + bounds(v), window.contains(bounds(v)));
    }

    @Test
    public void roomBarsLieOverThePlayerInsideTheWindow() throws Exception {
        AppHarness.backend();
        AppHarness.login("13800000003", "ivy12345");
        AppHarness.imLogin();
        Activity room = AppHarness.launch(new Intent(AppHarness.app(), LiveAudienceQiNiuActivity.class).putExtra("ROOM_ID", "r20001").putExtra("IS_VIDEO_LIVE", true));
        AppHarness.idle(2500);
        Rect window = new Rect(0, 0, room.getWindow().getDecorView().getWidth(), room.getWindow().getDecorView().getHeight());
        Rect player = bounds(room.findViewById(R.id.rl_content));
        View name = room.findViewById(R.id.view_top_view).findViewById(R.id.tv_anchor_name), chat = room.findViewById(R.id.recycler_view_msg);
        for (View v : new View[]{name, chat, room.findViewById(R.id.tv_comment_input), room.findViewById(R.id.iv_gift_or_prop)}) {
            assertTrue(v + " is not shown", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
            assertTrue(v + " lies outside the window at " + bounds(v), window.contains(bounds(v)));
            assertTrue(v + " is not over the player", player.contains(bounds(v)));
        }
        assertTrue("the top bar is not above the chat list", bounds(name).bottom <= bounds(chat).top);
    }

    @Test
    public void loginButtonMeHeaderAndSettingRowsShowWithoutScrolling() throws Exception {
        BiPredicate<Activity, View> inWindow = (a, v) -> v.isShown() && v.getHeight() > 0
                && new Rect(0, 0, a.getWindow().getDecorView().getWidth(), a.getWindow().getDecorView().getHeight()).contains(bounds(v));
        AppHarness.backend();
        TLLoginActivity login = AppHarness.launch(TLLoginActivity.class);
        AppHarness.idle(200);
        assertTrue("the Login button lies below the window", inWindow.test(login, login.findViewById(R.id.btn_login)));

        AppHarness.login("13800000001", "lena1234");
        MainActivity main = AppHarness.launch(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.tab_group)).getChildAt(4).performClick();
        AppHarness.quiet(8000);
        View me = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MeFragment).findFirst().get().getView();
        View name = me.findViewById(R.id.tv_nickname);
        assertTrue("the profile header lies outside the window", inWindow.test(main, name) && inWindow.test(main, me.findViewById(R.id.iv_head)));
        assertTrue("the profile header comes after the entries", bounds(name).top < bounds(me.findViewById(R.id.rl_msg)).top);

        AppHarness.tap(main.findViewById(R.id.rl_setting));
        Activity settings = AppHarness.launch(AppHarness.nextStarted(5000));
        AppHarness.idle(200);
        View first = settings.findViewById(R.id.tv_blacklist);
        assertTrue("the first setting row lies outside the window", inWindow.test(settings, first));
        assertTrue("a setting row has no height", first.getHeight() >= 44 * first.getResources().getDisplayMetrics().density);
    }
}
