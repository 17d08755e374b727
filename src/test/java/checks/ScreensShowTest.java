/*
 * Launches many screens of the app under Robolectric and checks their layout geometry through
 * AppHarness.bounds rather than their data. Each test calls AppHarness.backend() before its logins
 * and launches, and waits with Screens.waitFor for network-loaded content before it measures
 * anything. The private helpers hold the geometry rules. reachable requires a shown, sized view
 * inside the window, scrolling the nearest scrollable FrameLayout ancestor first if needed. beside
 * requires a control to start at or after its label's right edge while overlapping it vertically.
 * runsDown requires views to be stacked top to bottom in the given order, and overPlayer requires
 * views to lie inside both the window and a player container.
 */
package checks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.activity.ChatPriceSetActivity;
import com.brimevex.dese.activity.CreditDetailActivity;
import com.brimevex.dese.activity.LockModeActivity;
import com.brimevex.dese.activity.MarketOldActivity;
import com.brimevex.dese.activity.PayActivity;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.activity.ReportUserActivity;
import com.brimevex.dese.activity.VipActivity;
import com.brimevex.dese.activity.VrPlayerActivity;
import com.brimevex.dese.activity.auth.AnchorAuthPayActivity;
import com.brimevex.dese.activity.live.LiveAudienceQiNiuActivity;
import com.brimevex.dese.activity.password.PasswordSetActivity;
import com.brimevex.dese.activity.release.GoldSetActivity;
import com.brimevex.dese.activity.replay.ReplayQiNiuActivity;
import com.brimevex.dese.activity.retrieve.RetrieveBindActivity;
import com.brimevex.dese.activity.retrieve.RetrievePayActivity;
import com.brimevex.dese.activity.retrieve.RetrieveSetPwdActivity;
import com.brimevex.dese.activity.verify.VerifyRegisterActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.dialog.FansGroupMemberFragment;
import com.brimevex.dese.dialog.ShareDialog;
import com.brimevex.dese.dialog.live.RoomMsgDialog;
import com.brimevex.dese.fragment.MeFragment;
import com.brimevex.dese.fragment.PersonProductFragment;
import com.brimevex.dese.ui.MainActivity;
import com.brimevex.dese.ui.lockview.LockActivity;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.brimevex.dese.ui.login.activity.FillInfoActivity;
import com.brimevex.dese.ui.me.activity.BackPackOldActivity;
import com.brimevex.dese.ui.me.activity.ChatSettingActivity;
import com.brimevex.dese.ui.me.activity.ContactsActivity;
import com.brimevex.dese.ui.me.activity.MyMessageActivity;
import com.brimevex.dese.ui.me.activity.PrivacyActivity;
import com.brimevex.dese.ui.me.fragment.AddressAddFragment;
import com.brimevex.dese.ui.me.fragment.AddressManageFragment;
import com.brimevex.dese.ui.me.fragment.AdultDetailFragment;
import com.brimevex.dese.ui.me.fragment.BlackRoomFragment;
import com.brimevex.dese.ui.me.fragment.PrivacyListFragment;
import com.brimevex.dese.ui.message.fragment.MessageCommentFragment;
import com.brimevex.dese.widget.dialog.GroupEditDialog;
import com.brimevex.dese.widget.swipemenulib.SwipeMenuLayout;
import com.brimevex.framework.util.SPUtil;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.function.BiPredicate;
import java.util.function.Consumer;

import app.AppHarness;
import backend.BackendStub;

import static app.AppHarness.bounds;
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
        // The string is only the failure text; the assertion requires a
        // PasswordTransformationMethod, so typed characters are masked.
        assertTrue("the password shows as typed", ((EditText) login.findViewById(R.id.et_pwd)).getTransformationMethod() instanceof PasswordTransformationMethod);

        AppHarness.login("13800000001", "lena1234");
        MainActivity main = AppHarness.launch(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.tab_group)).getChildAt(4).performClick();
        // The fifth tab's fragment loads after the click, so its rows are looked up only once
        // AppHarness.quiet returns (bound 8000).
        AppHarness.quiet(8000);
        for (int id : new int[]{R.id.rl_setting, R.id.rl_my_order, R.id.rl_msg}) {
            View row = main.findViewById(id);
            reachable(main, row);
            // Screens.find skips hidden views, so a label that exists but is not shown, or is
            // empty, does not satisfy this check.
            assertNotNull("entry " + row + " has no words", Screens.find(row, v -> v instanceof TextView && ((TextView) v).length() > 0));
        }
    }

    @Test
    public void messageRowsShowTheirTextsAndTheLockGridIsUncovered() throws Exception {
        MyMessageActivity messages = messages();
        TextView text = Screens.text(messages.getWindow().getDecorView(), "Welcome! Your profile is ready.");
        reachable(messages, text);
        // The text must sit inside a SwipeMenuLayout; the walk stops at that layout's direct
        // child, which is the row body.
        View row = text;
        while (!(row.getParent() instanceof SwipeMenuLayout)) row = (View) row.getParent();
        // Index 0 means the body is laid out first and the swipe-revealed button comes after it.
        assertEquals("the row body comes first, its Del button after it", 0, ((ViewGroup) row.getParent()).indexOfChild(row));

        // A saved gesture is stored before LockActivity starts, so the screen opens with a pattern
        // on record.
        SPUtil.putString(AppHarness.app(), "GESTURE_PASSWORD", "[1, 2, 3, 6]");
        LockActivity lock = AppHarness.launch(LockActivity.class);
        View grid = lock.findViewById(R.id.view_lock_group), head = lock.findViewById(R.id.iv_head);
        reachable(lock, grid);
        // Rect.intersect returns true on any overlap and also changes the rect it is called on;
        // that rect comes from a fresh bounds() call and is not reused.
        assertFalse("the avatar covers the pattern grid", bounds(head).intersect(bounds(grid)));

        RetrievePayActivity pay = AppHarness.launch(RetrievePayActivity.class);
        // GONE is required, not INVISIBLE, so the view must also take no space.
        assertEquals(View.GONE, pay.findViewById(R.id.tv_pay_h5).getVisibility());
    }

    @Test
    public void shareDialogHoldsItsEntriesAndMessageRowsFollowTheTitle() throws Exception {
        MyMessageActivity messages = messages();
        // A short idle lets the RecyclerView lay out its first child before getChildAt(0) is
        // measured.
        AppHarness.idle(200);
        RecyclerView rows = (RecyclerView) Screens.find(messages.findViewById(R.id.AbnerRecyclerView), v -> v instanceof RecyclerView);
        // The gap is in pixels: the first row's top minus the title's bottom. It is negative if
        // they overlap, which also passes the check below.
        int gap = bounds(rows.getChildAt(0)).top - bounds(messages.findViewById(R.id.tvToolBarTitle)).bottom;
        // The limit is 24dp converted with the screen density; at density 2.0 the gap must be
        // under 48px.
        assertTrue("a blank block of " + gap + "px lies between the title and the rows", gap < 24 * messages.getResources().getDisplayMetrics().density);

        PersonalActivity profile = AppHarness.launch(new Intent(AppHarness.app(), PersonalActivity.class).putExtra("TARGET_USER_ID", "u10002"));
        // A one-element array lets the polling lambda hand the found view back out.
        View[] share = new View[1];
        Screens.waitFor("the works list", () -> {
            // Every poll rescans all fragments, because the works fragment and its view may appear
            // only after the profile loads.
            for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
                if (f instanceof PersonProductFragment && f.getView() != null) share[0] = f.getView().findViewById(R.id.rl_share);
            }
            return share[0] != null;
        });
        share[0].performClick();
        // AppHarness.dialog is given a 3000 bound to find the ShareDialog opened by the click.
        ShareDialog dialog = AppHarness.dialog(ShareDialog.class, 3000);
        View window = dialog.getWindow().getDecorView();
        // The rect has the dialog decor view's size from 0,0, so each entry must lie within the
        // dialog's own window.
        Rect inside = new Rect(0, 0, window.getWidth(), window.getHeight());
        for (int id : new int[]{R.id.cl_create_poster, R.id.cl_copy_token, R.id.cl_report, R.id.tv_cancel}) {
            View v = dialog.findViewById(id);
            assertTrue(v + " is not shown", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
            assertTrue(v + " lies outside the dialog window at " + bounds(v), inside.contains(bounds(v)));
        }
        for (int id : new int[]{R.id.iv_create_poster, R.id.iv_copy_token, R.id.iv_report}) {
            // The resource entry name only labels the failure; a null drawable means the icon
            // draws nothing.
            assertNotNull(dialog.getContext().getResources().getResourceEntryName(id) + " draws nothing", ((ImageView) dialog.findViewById(id)).getDrawable());
        }
    }

    /** Lena's message centre, once its rows have loaded. */
    private static MyMessageActivity messages() throws Exception {
        AppHarness.backend();
        AppHarness.login("13800000001", "lena1234");
        MyMessageActivity messages = AppHarness.launch(MyMessageActivity.class);
        // Rows count as loaded once the welcome notice's text is shown; the tests that use this
        // helper rely on that text being present.
        Screens.waitFor("the message rows", () -> Screens.text(messages.getWindow().getDecorView(), "Welcome! Your profile is ready.") != null);
        return messages;
    }

    /** The view has a size and lies inside the window, after scrolling the column that holds it if need be. */
    private static void reachable(Activity a, View v) {
        // Idling first makes sure sizes and positions reflect the latest layout pass.
        AppHarness.idle(200);
        assertTrue(v + " is not shown", v.isShown());
        assertTrue(v + " has no size", v.getWidth() > 0 && v.getHeight() > 0);
        Rect window = new Rect(0, 0, a.getWindow().getDecorView().getWidth(), a.getWindow().getDecorView().getHeight());
        // Scrolling is tried only when the view is not already fully inside the window.
        if (!window.contains(bounds(v))) {
            // The walk climbs ancestors while getParent() is still a View, ending at the top of
            // the hierarchy.
            for (ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
                // Only FrameLayout ancestors that can scroll in either direction qualify.
                // ScrollView and NestedScrollView extend FrameLayout; LinearLayouts and
                // RecyclerViews are passed over.
                if (p instanceof FrameLayout && (((View) p).canScrollVertically(1) || ((View) p).canScrollVertically(-1))) {
                    // r starts as the view's own rect. offsetDescendantRectToMyCoords moves it
                    // into the scroller's content coordinates, so a view 900px down the content
                    // gives scrollTo(0, 900).
                    Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
                    ((ViewGroup) p).offsetDescendantRectToMyCoords(v, r);
                    ((View) p).scrollTo(0, r.top);
                    // Only the innermost scrollable ancestor is scrolled.
                    break;
                }
            }
            AppHarness.idle(200);
        }
        // The same window check runs again after any scroll, so a view that no scroll can bring
        // fully into the window still fails here.
        assertTrue(v + " lies outside the window at " + bounds(v), window.contains(bounds(v)));
    }

    @Test
    public void roomBarsLieOverThePlayerInsideTheWindowAndEventViewsStartGone() throws Exception {
        AppHarness.backend();
        ConnectivityManager cm = (ConnectivityManager) AppHarness.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadowed ConnectivityManager reports a connected Wi-Fi network, so screens that read
        // the network state see Wi-Fi; the VR checks below rely on that.
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppHarness.login("13800000003", "ivy12345");
        // IM login follows the account login, before the room is entered.
        AppHarness.imLogin();
        Activity room = AppHarness.launch(new Intent(AppHarness.app(), LiveAudienceQiNiuActivity.class).putExtra("ROOM_ID", "r20001").putExtra("IS_VIDEO_LIVE", true));
        // A fixed idle gives the room time to load before its bars are measured.
        AppHarness.idle(2500);
        View name = room.findViewById(R.id.view_top_view).findViewById(R.id.tv_anchor_name), chat = room.findViewById(R.id.recycler_view_msg);
        // rl_content is the player container, and the anchor name, chat list, comment input and
        // gift button must each lie inside it.
        overPlayer(room, R.id.rl_content, name, chat, room.findViewById(R.id.tv_comment_input), room.findViewById(R.id.iv_gift_or_prop));
        // Touching edges pass: the name's bottom may equal the chat list's top.
        assertTrue("the top bar is not above the chat list", bounds(name).bottom <= bounds(chat).top);
        assertFalse("'anchor left' shows while the anchor is live", room.findViewById(R.id.tv_anchor_leave).isShown());
        AppHarness.tap(room.findViewById(R.id.iv_small_horn));
        // Tapping the small horn opens the barrage history dialog, found within 3000.
        RoomMsgDialog history = AppHarness.dialog(RoomMsgDialog.class, 3000);
        View list = history.findViewById(R.id.recycler_view), dialog = history.getWindow().getDecorView();
        assertTrue("the barrage history has no size", list.isShown() && list.getWidth() > 0 && list.getHeight() > 0);
        // The list must lie inside the dialog's own window rect, not the activity's.
        assertTrue("the barrage history lies outside its window", new Rect(0, 0, dialog.getWidth(), dialog.getHeight()).contains(bounds(list)));

        Activity replay = AppHarness.launch(new Intent(AppHarness.app(), ReplayQiNiuActivity.class).putExtra("ROOM_ID", "r20004"));
        AppHarness.idle(1500);
        View desc = replay.findViewById(R.id.view_replay_desc);
        // On the replay screen the player container is ll_player_root, and the views are looked up
        // inside view_replay_desc.
        overPlayer(replay, R.id.ll_player_root, desc.findViewById(R.id.tv_comment_input), desc.findViewById(R.id.ll_click_like), desc.findViewById(R.id.recycler_view));

        Activity vr = AppHarness.launch(new Intent(AppHarness.app(), VrPlayerActivity.class).putExtra("ROOM_ID", "r20005"));
        AppHarness.idle(1500);
        for (int id : new int[]{R.id.NetStateChangeView, R.id.cl_buffering, R.id.tv_default}) {
            // All three views must be hidden on a fresh launch with Wi-Fi active.
            assertFalse(vr.getResources().getResourceEntryName(id) + " shows on Wi-Fi before its event", vr.findViewById(id).isShown());
        }
        AppHarness.tap(vr.findViewById(R.id.iv_narrow)); // to the small player
        AppHarness.tap(vr.findViewById(R.id.cl_count_down_narrow)); // ends the free preview
        // Both taps must have run for the pay prompt's confirm button to be expected on screen.
        assertTrue("the pay prompt is not shown", vr.findViewById(R.id.tv_narrow_btn_confirm).isShown());
    }

    /** Each view is shown with a size inside the window and over the screen's player. */
    private static void overPlayer(Activity a, int player, View... views) {
        // The window rect is computed once and applies to every view passed in.
        Rect window = new Rect(0, 0, a.getWindow().getDecorView().getWidth(), a.getWindow().getDecorView().getHeight());
        for (View v : views) {
            assertTrue(v + " is not shown", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
            assertTrue(v + " lies outside the window at " + bounds(v), window.contains(bounds(v)));
            // The player's bounds are read again for each view, from the player id passed by the
            // caller.
            assertTrue(v + " is not over the player", bounds(a.findViewById(player)).contains(bounds(v)));
        }
    }

    @Test
    public void contactsReportReasonsAndPrivacySwitchesShowInsideTheWindow() throws Exception {
        AppHarness.backend();
        AppHarness.login("13800000001", "lena1234");
        ContactsActivity contacts = AppHarness.launch(ContactsActivity.class);
        View list = contacts.findViewById(R.id.RecyclerView), bar = contacts.findViewById(R.id.QuickIndexBar);
        // The search field, list and A-Z bar each go through reachable, which may scroll.
        for (View v : new View[]{contacts.findViewById(R.id.et_input), list, bar}) reachable(contacts, v);
        // The bar must lie within the list, share its right edge and be narrower than a quarter of
        // it; a 1080px list allows a bar under 270px.
        assertTrue("the A-Z bar is not over the list's end side", bounds(list).contains(bounds(bar))
                && bounds(bar).right == bounds(list).right && bar.getWidth() < list.getWidth() / 4);

        ReportUserActivity report = AppHarness.launch(new Intent(AppHarness.app(), ReportUserActivity.class).putExtra("USER_ID", "u10002"));
        ViewGroup reasons = report.findViewById(R.id.ll_label_root);
        // More than one child is required, so a single placeholder child does not count as loaded.
        Screens.waitFor("the report reasons", () -> reasons.getChildCount() > 1);
        for (int i = 0; i < reasons.getChildCount(); i++) {
            reachable(report, reasons.getChildAt(i).findViewById(R.id.tv_name));
            // Each reason's tick must lie after its name on the same row.
            beside("a report reason's tick", reasons.getChildAt(i).findViewById(R.id.tv_name), reasons.getChildAt(i).findViewById(R.id.iv_select_tag));
        }

        PrivacyActivity privacy = AppHarness.launch(PrivacyActivity.class);
        // Each pair is a label id then its switch id.
        int[][] rows = {{R.id.tv_check_data, R.id.img_check_data}, {R.id.tv_check_diary, R.id.img_check_diary},
                {R.id.tv_check_production, R.id.img_check_production}, {R.id.tv_check_replay, R.id.img_check_replay}};
        for (int[] row : rows) {
            // Only the switch goes through reachable; the label's placement is then checked
            // relative to it by beside.
            reachable(privacy, privacy.findViewById(row[1]));
            beside("a privacy switch", privacy.findViewById(row[0]), privacy.findViewById(row[1]));
        }
    }

    @Test
    public void lockChatPriceFansGroupAndBlackRoomLabelsSitWithTheirControls() throws Exception {
        AppHarness.backend();
        AppHarness.login("13800000001", "lena1234");
        LockModeActivity lock = AppHarness.launch(LockModeActivity.class);
        AppHarness.idle(200);
        beside("the fingerprint switch", lock.findViewById(R.id.tv_fingerprint_title), lock.findViewById(R.id.switch_fingerprint));
        beside("the gesture switch", lock.findViewById(R.id.tv_gesture_title), lock.findViewById(R.id.switch_gesture));

        ChatPriceSetActivity price = AppHarness.launch(ChatPriceSetActivity.class);
        // Measuring waits until the clear mark shows on the price field.
        Screens.waitFor("the chat price", () -> price.findViewById(R.id.iv_clear_price).isShown());
        AppHarness.idle(200);
        // Each id must lie at or below the bottom of the one before it.
        runsDown(price, R.id.tv_price_title, R.id.et_price, R.id.tv_price_tips, R.id.tv_price_1, R.id.tv_reply_title, R.id.iv_switch);
        beside("the price's clear mark", price.findViewById(R.id.et_price), price.findViewById(R.id.iv_clear_price));

        // The extras common 2 and setgoldfans "100" are given as the gold screen is launched.
        Activity gold = AppHarness.launch(new Intent(AppHarness.app(), GoldSetActivity.class).putExtra("common", 2).putExtra("setgoldfans", "100"));
        AppHarness.idle(200);
        beside("the paid switch", gold.findViewById(R.id.tv_nofree_title), gold.findViewById(R.id.iv_nofree_switch));
        runsDown(gold, R.id.tv_nofans_title, R.id.tv_fans_special, R.id.et_fans);

        PersonalActivity marco = AppHarness.launch(new Intent(AppHarness.app(), PersonalActivity.class).putExtra("TARGET_USER_ID", "u10002"));
        AppHarness.idle(1000);
        AppHarness.tap(marco.findViewById(R.id.iv_fans_group_join));
        // AppHarness.nextStarted hands back the activity the tap started, within 3000, and launch
        // brings it up.
        Activity join = AppHarness.launch(AppHarness.nextStarted(3000));
        // Loading counts as finished once the monthly price text starts with "30".
        Screens.waitFor("the fans group", () -> ((TextView) join.findViewById(R.id.tv_price_month)).getText().toString().startsWith("30"));
        AppHarness.idle(200);
        assertTrue("the head bar is not first", bounds(join.findViewById(R.id.include_head_fragment)).bottom <= bounds(join.findViewById(R.id.tv_desc_title_forever)).top);
        for (int[] row : new int[][]{{R.id.cl_join_type_forever, R.id.tv_title_forever, R.id.tv_price_forever}, {R.id.cl_join_type_month, R.id.tv_title_month, R.id.tv_price_month}}) {
            for (int id : new int[]{row[1], row[2]}) {
                // For each join type, its title and its price must lie inside that type's row
                // container.
                assertTrue(join.getResources().getResourceEntryName(id) + " is not in its row", bounds(join.findViewById(row[0])).contains(bounds(join.findViewById(id))));
            }
        }

        Activity black = Screens.page(BlackRoomFragment.class);
        Screens.waitFor("the black room list", () -> Screens.text(black.getWindow().getDecorView(), "Nickname: Promo bot") != null);
        // Touching edges pass: the field's bottom may equal the list's top.
        assertTrue("the search field is not above the list", bounds(black.findViewById(R.id.ClearableEditText)).bottom <= bounds(black.findViewById(R.id.CommonRecyclerview)).top);
    }

    @Test
    public void profileFormChatSettingsAddressesCreditsCommentsGroupsShopAndRedPacketReadInTheirOrder() throws Exception {
        AppHarness.backend();
        AppHarness.login("13800000001", "lena1234");
        Activity fill = AppHarness.launch(new Intent(AppHarness.app(), FillInfoActivity.class).putExtra("common", 275).putExtra("event", 289));
        // The constellation field reads "Libra" only once the profile has loaded, so measuring
        // waits for it.
        Screens.waitFor("the profile", () -> "Libra".contentEquals(((TextView) fill.findViewById(R.id.tv_person_constellation)).getText()));
        AppHarness.idle(200);
        beside("the nickname field", fill.findViewById(R.id.tv_nickname), fill.findViewById(R.id.et_person_nick));
        // The label is found by its text prefix inside the row root, because the row's label has
        // no id of its own here.
        beside("the star sign", Screens.text(fill.findViewById(R.id.rl_constellation_root), "Star sign"), fill.findViewById(R.id.tv_person_constellation));
        beside("the height", Screens.text(fill.findViewById(R.id.rl_hight_root), fill.getString(R.string.height)), fill.findViewById(R.id.tv_person_hight));
        beside("the weight", Screens.text(fill.findViewById(R.id.rl_person_weight), fill.getString(R.string.weight)), fill.findViewById(R.id.tv_person_weight));
        beside("the shoe size", Screens.text(fill.findViewById(R.id.rl_foot_size), fill.getString(R.string.foot_size)), fill.findViewById(R.id.tv_foot_size));
        runsDown(fill, R.id.tv_person_sex, R.id.tv_person_role, R.id.rg_person_role, R.id.tv_person_tendency, R.id.rb_person_tendency_CDTS);

        Activity chat = AppHarness.launch(new Intent(AppHarness.app(), ChatSettingActivity.class).putExtra("TARGET_USER_ID", "u10002"));
        Screens.waitFor("Marco's settings", () -> "Marco".contentEquals(((TextView) chat.findViewById(R.id.tv_nickname)).getText()));
        AppHarness.idle(200);
        beside("Marco's name", chat.findViewById(R.id.iv_head), chat.findViewById(R.id.tv_nickname));
        beside("the block switch", chat.findViewById(R.id.tv_shield), chat.findViewById(R.id.iv_switch));

        // The launch builds the intent directly because the common extra is a boolean, while
        // Screens.page passes only string extras.
        Activity add = AppHarness.launch(new Intent(AppHarness.app(), BaseFragmentActivity.class).putExtra("packageName", AddressAddFragment.class.getName()).putExtra("common", true));
        AppHarness.idle(200);
        // This form is laid out top to bottom: title, name, phone, region picker, city, detail.
        runsDown(add, R.id.tv, R.id.etName, R.id.etPhone, R.id.tvCityPick, R.id.etCity, R.id.etDetailCity);
        beside("the region picker", add.findViewById(R.id.tv1), add.findViewById(R.id.tvCityPick));
        Activity addresses = Screens.page(AddressManageFragment.class);
        // The recipient's name showing means the address row has loaded.
        Screens.waitFor("the address row", () -> Screens.text(addresses.getWindow().getDecorView(), "Lena Zhou") != null);
        AppHarness.idle(200);
        beside("the recipient's phone", addresses.findViewById(R.id.tvName), addresses.findViewById(R.id.tvPhone));
        beside("the address's Edit", addresses.findViewById(R.id.tvAddress), addresses.findViewById(R.id.tvEdit));

        Activity credit = AppHarness.launch(new Intent(AppHarness.app(), CreditDetailActivity.class).putExtra("userId", "u10002"));
        // The credit rows have loaded once that credit text shows; the first row's title and View
        // link are measured next.
        Screens.waitFor("the credit rows", () -> Screens.text(credit.getWindow().getDecorView(), "Phone (+20 credit)") != null);
        AppHarness.idle(200);
        beside("the first credit row's View", credit.findViewById(R.id.tv_title), credit.findViewById(R.id.tv_to));
        Activity comments = Screens.page(MessageCommentFragment.class);
        Screens.waitFor("Ivy's comment", () -> Screens.text(comments.getWindow().getDecorView(), "Lovely set!") != null);
        AppHarness.idle(200);
        beside("the commenter's name", comments.findViewById(R.id.iv_head), comments.findViewById(R.id.tv_name));
        // Within a comment the name, hint, content and reply must run downward in that order.
        runsDown(comments, R.id.tv_name, R.id.tvHint, R.id.tv_content, R.id.tvReply);

        Activity product = AppHarness.launch(new Intent(AppHarness.app(), BaseFragmentActivity.class).putExtra("packageName", AdultDetailFragment.class.getName()).putExtra("common", "g1"));
        Screens.waitFor("the mug", () -> "Travel mug".contentEquals(((TextView) product.findViewById(R.id.tvDetailName)).getText()));
        AppHarness.idle(200);
        // The product's name, discount price and description stack vertically; the original price
        // must sit beside the discount price.
        runsDown(product, R.id.tvDetailName, R.id.tv_discount_default, R.id.tvDetailDesc);
        beside("the price before the discount", product.findViewById(R.id.tv_discount_default), product.findViewById(R.id.tv_original));
        // The bottom price and both buttons go through reachable, which scrolls if the page is
        // long.
        for (int id : new int[]{R.id.tvBottomPrice, R.id.imgAddCart, R.id.imgToPay}) reachable(product, product.findViewById(id));
        Activity pay = AppHarness.launch(PayActivity.class);
        ListView packages = pay.findViewById(R.id.ListView);
        Screens.waitFor("the recharge packages", () -> packages.getChildCount() > 0);
        AppHarness.idle(200);
        // Only the first package row of the ListView is checked.
        beside("a package's price", packages.getChildAt(0).findViewById(R.id.tvNum), packages.getChildAt(0).findViewById(R.id.tvPrice));

        Activity bag = AppHarness.launch(BackPackOldActivity.class);
        AppHarness.tap(bag.findViewById(R.id.tvRedPack));
        View[] send = new View[1];
        // The assignment inside the lambda keeps the found button, so the tap below uses exactly
        // the view the wait saw.
        Screens.waitFor("the held red packet", () -> (send[0] = Screens.find(bag.getWindow().getDecorView(), v -> v.getId() == R.id.tv_btn_1)) != null);
        AppHarness.tap(send[0]);
        Activity pack = AppHarness.launch(AppHarness.nextStarted(3000));
        AppHarness.idle(200);
        beside("the coins", pack.findViewById(R.id.tv), pack.findViewById(R.id.tvGold));
        beside("the quantity", pack.findViewById(R.id.tvRedNum), pack.findViewById(R.id.tvSendNum));
        // The screen opened from the red packet's button is checked row by row: coins, quantity,
        // and who can receive it.
        beside("who can receive it", pack.findViewById(R.id.tv1), pack.findViewById(R.id.tvSendClass));

        // A ban with banMessage 1 is saved first, so the blocked list has a row to measure.
        Screens.ask("/ely/deseUserBan/save", "toUserId", "u10002", "banMessage", 1);
        Activity blocked = Screens.page(PrivacyListFragment.class);
        Screens.waitFor("the blocked user", () -> Screens.text(blocked.getWindow().getDecorView(), "Marco") != null);
        AppHarness.idle(200);
        View badge = blocked.findViewById(R.id.GifImageView);
        beside("the level badge", blocked.findViewById(R.id.tv_name), badge);
        // Name, badge and Unblock are chained, so each must follow the previous one on the row.
        beside("Unblock", badge, blocked.findViewById(R.id.tv_remove));
        Activity black = Screens.page(BlackRoomFragment.class);
        AppHarness.idle(500);
        beside("the title", black.findViewById(R.id.tvToolBarLeft), black.findViewById(R.id.tvToolBarTitle));
        // The toolbar must read left button, title, right button from start to end.
        beside("Rules", black.findViewById(R.id.tvToolBarTitle), black.findViewById(R.id.tvToolBarRight));

        // The fans group editor is opened as a different logged-in user, with FANS_GROUP_ID
        // fg50001.
        AppHarness.login("13800000002", "marco1234");
        BaseFragmentActivity members = AppHarness.launch(new Intent(AppHarness.app(), BaseFragmentActivity.class).putExtra("packageName", FansGroupMemberFragment.class.getName()).putExtra("FANS_GROUP_ID", "fg50001"));
        AppHarness.idle(1000);
        AppHarness.tap(members.findViewById(R.id.rl_edit));
        GroupEditDialog edit = AppHarness.dialog(GroupEditDialog.class, 3000);
        // The nickname field must be hidden in the edit dialog, while Save must still follow the
        // other button.
        assertFalse("the hidden name row still shows its field", edit.findViewById(R.id.etNikeName).isShown());
        beside("Save", edit.findViewById(R.id.tvLeft), edit.findViewById(R.id.tvRight));
    }

    /** The views lie one below another in this order. */
    private static void runsDown(Activity a, int... ids) {
        // Only neighbouring ids are compared: for a, b, c it checks a above b and b above c. With
        // fewer than two ids nothing is checked.
        for (int i = 1; i < ids.length; i++) {
            assertTrue(a.getResources().getResourceEntryName(ids[i]) + " is not below " + a.getResources().getResourceEntryName(ids[i - 1]),
                    bounds(a.findViewById(ids[i - 1])).bottom <= bounds(a.findViewById(ids[i])).top);
        }
    }

    /** The toggle lies after its label in the label's row. */
    private static void beside(String what, View label, View toggle) {
        Rect l = bounds(label), t = bounds(toggle);
        // The toggle must start at or right of the label's end, and the vertical ranges must
        // overlap strictly. A label spanning 100-150 accepts a toggle spanning 140-200 but not one
        // spanning 150-200.
        assertTrue(what + " is not beside its label", t.left >= l.right && t.top < l.bottom && l.top < t.bottom);
    }

    @Test
    public void rechargePackagesAndTheDepositButtonShowAndOpenAPayMethodSheetWithHeight() throws Exception {
        AppHarness.backend();
        AppHarness.login("13800000003", "ivy12345");
        PayActivity recharge = AppHarness.launch(PayActivity.class);
        ListView packages = recharge.findViewById(R.id.ListView);
        Screens.waitFor("the recharge packages", () -> packages.getChildCount() > 0);
        AppHarness.idle(200);
        Rect page = new Rect(0, 0, recharge.getWindow().getDecorView().getWidth(), recharge.getWindow().getDecorView().getHeight());
        // The first package row must lie inside the window without any scrolling.
        assertTrue("the first recharge package lies below the window", page.contains(bounds(packages.getChildAt(0))));

        AnchorAuthPayActivity deposit = AppHarness.launch(new Intent(AppHarness.app(), AnchorAuthPayActivity.class).putExtra("DEPOSIT_PRICE", "500"));
        View pay = deposit.findViewById(R.id.view_pay);
        reachable(deposit, pay);
        // The button must be at least 40dp tall; at density 3.0 that is 120px.
        assertTrue("the deposit button is too small to tap", pay.getHeight() >= 40 * pay.getResources().getDisplayMetrics().density);
        ((EditText) deposit.findViewById(R.id.et_name)).setText("Ivy Chen");
        ((EditText) deposit.findViewById(R.id.et_id)).setText("330102199001011234");
        // The name and ID fields are filled before the tap, and the sheet's appearance is awaited
        // only after it.
        AppHarness.tap(pay);
        // The sheet is looked up by its fragment tag exactly as spelled, because a different tag
        // would never match.
        Screens.waitFor("the pay-method sheet", () -> deposit.getSupportFragmentManager().findFragmentByTag("PayMothodsDialog") != null);
        AppHarness.idle(500);
        DialogFragment sheet = (DialogFragment) deposit.getSupportFragmentManager().findFragmentByTag("PayMothodsDialog");
        View methods = sheet.getView().findViewById(R.id.RecyclerView), window = sheet.getDialog().getWindow().getDecorView();
        // Exactly two pay-method rows are required, and the list must have height.
        assertTrue("the pay methods have no height", methods.isShown() && methods.getHeight() > 0 && ((ViewGroup) methods).getChildCount() == 2);
        assertTrue("the pay methods lie outside their sheet", new Rect(0, 0, window.getWidth(), window.getHeight()).contains(bounds(methods)));
    }

    @Test
    public void codeFormsRunInFillOrderAndPasswordFieldsHideTheText() throws Exception {
        AppHarness.backend();
        // The same order check runs for two screens: the register screen before login and the bind
        // screen after it.
        Consumer<Activity> fillOrder = a -> {
            View phone = a.findViewById(R.id.et_phone), image = a.findViewById(R.id.et_image_code), code = a.findViewById(R.id.et_code), get = a.findViewById(R.id.tv_get_code);
            for (View v : new View[]{phone, image, code, get}) reachable(a, v);
            // Phone above image code above code, with touching edges allowed.
            assertTrue("the fields do not run phone, image code, code", bounds(phone).bottom <= bounds(image).top && bounds(image).bottom <= bounds(code).top);
            // Only one half of the vertical overlap is checked here: Get code's top must lie above
            // the code field's bottom.
            assertTrue("Get code is not beside the code field", bounds(get).left >= bounds(code).right && bounds(get).top < bounds(code).bottom);
        };
        fillOrder.accept(AppHarness.launch(new Intent(AppHarness.app(), VerifyRegisterActivity.class).putExtra("common", "enter_type_phone")));
        AppHarness.login("13800000001", "lena1234");
        fillOrder.accept(AppHarness.launch(RetrieveBindActivity.class));
        Activity set = AppHarness.launch(PasswordSetActivity.class);
        Activity reset = AppHarness.launch(new Intent(AppHarness.app(), RetrieveSetPwdActivity.class).putExtra("USER_CODE", "10001"));
        // Both password screens are launched first; all four fields must then mask their input.
        for (EditText e : new EditText[]{set.findViewById(R.id.et_pwd), set.findViewById(R.id.et_pwd_new), reset.findViewById(R.id.et_pwd_frish), reset.findViewById(R.id.et_pwd_last)}) {
            assertTrue(e + " shows the password as typed", e.getTransformationMethod() instanceof PasswordTransformationMethod);
        }
    }

    @Test
    public void loginButtonMeHeaderAndSettingRowsShowWithoutScrolling() throws Exception {
        // Unlike reachable, this never scrolls and checks height but not width, so a view must be
        // on screen as first laid out.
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
        // The first MeFragment among the activity's fragments supplies the header views, and the
        // test stops there if none exists.
        View me = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MeFragment).findFirst().get().getView();
        View name = me.findViewById(R.id.tv_nickname);
        assertTrue("the profile header lies outside the window", inWindow.test(main, name) && inWindow.test(main, me.findViewById(R.id.iv_head)));
        // The header's top must lie above the message entry's top.
        assertTrue("the profile header comes after the entries", bounds(name).top < bounds(me.findViewById(R.id.rl_msg)).top);

        AppHarness.tap(main.findViewById(R.id.rl_setting));
        // The settings screen is the activity started by the tap, awaited for up to 5000.
        Activity settings = AppHarness.launch(AppHarness.nextStarted(5000));
        AppHarness.idle(200);
        View first = settings.findViewById(R.id.tv_blacklist);
        assertTrue("the first setting row lies outside the window", inWindow.test(settings, first));
        // The first row must be at least 44dp tall.
        assertTrue("a setting row has no height", first.getHeight() >= 44 * first.getResources().getDisplayMetrics().density);
    }

    @Test
    public void editReplayLevelShopAndVipUpgradeLabelsSitWithTheirFieldsAndValues() throws Exception {
        AppHarness.backend();
        // The account that login returns is marked "vip" through BackendStub before any screen
        // opens.
        BackendStub.setPaid(AppHarness.login("13800000001", "lena1234"), "vip");
        Activity replay = AppHarness.launch(new Intent(AppHarness.app(), ReplayQiNiuActivity.class).putExtra("ROOM_ID", "r20004"));
        View[] edit = new View[1];
        // The edit mark is searched only among shown views of the replay description, so the wait
        // ends once it appears.
        Screens.waitFor("the owner's edit mark", () -> (edit[0] = Screens.find(replay.findViewById(R.id.view_replay_desc), v -> v.getId() == R.id.iv_edit)) != null);
        AppHarness.tap(edit[0]);
        Activity modify = AppHarness.launch(AppHarness.nextStarted(3000));
        AppHarness.idle(500);
        runsDown(modify, R.id.tv_cover, R.id.iv_cover, R.id.tv_room_title, R.id.et_room_title, R.id.tv_desc, R.id.et_desc, R.id.tv_image,
                R.id.view_image_add, R.id.tv_price_setting, R.id.tv_ordinary_price_title, R.id.et_ordinary_price, R.id.tv_lay_top, R.id.tv_recommend);
        beside("the pin-to-top switch", modify.findViewById(R.id.tv_lay_top), modify.findViewById(R.id.iv_lay_top));
        beside("the recommend switch", modify.findViewById(R.id.tv_recommend), modify.findViewById(R.id.iv_recommend));
        // The fan price's title must stay hidden on this edit screen.
        assertFalse("the fan price's title stands without its field", modify.findViewById(R.id.tv_fans_price_title).isShown());

        MainActivity main = AppHarness.launch(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.tab_group)).getChildAt(4).performClick();
        AppHarness.quiet(8000);
        AppHarness.tap(main.findViewById(R.id.cl_btn_level));
        Activity level = AppHarness.launch(AppHarness.nextStarted(3000));
        // A "/" in the progress value marks the level data as loaded.
        Screens.waitFor("the level", () -> ((TextView) level.findViewById(R.id.tv_progress_value)).getText().toString().contains("/"));
        AppHarness.idle(200);
        assertTrue("the level badge is not on its background", bounds(level.findViewById(R.id.iv_level_low_bg)).contains(bounds(level.findViewById(R.id.tv_level_low))));
        beside("the EXP count", level.findViewById(R.id.tv_progress_desc), level.findViewById(R.id.tv_progress_value));
        assertTrue("the EXP line is not under the level", bounds(level.findViewById(R.id.tv_current_level)).bottom <= bounds(level.findViewById(R.id.tv_progress_desc)).top);
        beside("the VIP button", level.findViewById(R.id.tv_vip_desc), level.findViewById(R.id.tv_open_vip1));

        Activity shop = AppHarness.launch(MarketOldActivity.class);
        // Measuring waits until the balance no longer reads "Gold num".
        Screens.waitFor("the balance", () -> !"Gold num".contentEquals(((TextView) shop.findViewById(R.id.tv_gold_num)).getText()));
        AppHarness.idle(200);
        assertTrue("the balance is not in its Balance row", bounds(shop.findViewById(R.id.ll_gold_remainder)).contains(bounds(shop.findViewById(R.id.tv_gold_num))));
        int[] tabs = {R.id.cl_prop, R.id.cl_red_pack, R.id.cl_car, R.id.cl_treasure, R.id.cl_skin};
        for (int i = 1; i < tabs.length; i++) {
            Rect last = bounds(shop.findViewById(tabs[i - 1])), tab = bounds(shop.findViewById(tabs[i]));
            // Tabs 0-2 run left to right on one row with equal tops; tab 3 must start below tab 2,
            // and tab 4 follows tab 3 to the right.
            assertTrue("tab " + i + " does not follow tab " + (i - 1), i == 3 ? tab.top >= last.bottom : tab.left >= last.right && tab.top == last.top);
        }
        // Any overlap between the Rides tab and the cart fails the check.
        assertFalse("the shopping cart sits in the Rides tab", bounds(shop.findViewById(R.id.cl_car)).intersect(bounds(shop.findViewById(R.id.rl_shop_car))));

        Activity vip = AppHarness.launch(VipActivity.class);
        // The upgrade view is checked for null before isShown, since the view may not exist yet
        // while the VIP page loads.
        Screens.waitFor("the upgrade button", () -> vip.findViewById(R.id.tv_upgrade) != null && vip.findViewById(R.id.tv_upgrade).isShown());
        AppHarness.tap(vip.findViewById(R.id.tv_upgrade));
        Activity up = AppHarness.launch(AppHarness.nextStarted(3000));
        AppHarness.idle(200);
        int[][] options = {{R.id.cl_vip_2_platinum, R.id.iv_select_state1, R.id.tv_vip_title1, R.id.tv_discount_price1, R.id.tv_ordinary_price1},
                {R.id.cl_vip_3_diamonds, R.id.iv_select_state2, R.id.tv_vip_title2, R.id.tv_discount_price2, R.id.tv_ordinary_price2}};
        for (int[] option : options) {
            for (int k = 1; k < option.length; k++) {
                // For each upgrade option, its state mark, title and both prices must lie inside
                // that option's container.
                assertTrue(up.getResources().getResourceEntryName(option[k]) + " is not in its option", bounds(up.findViewById(option[0])).contains(bounds(up.findViewById(option[k]))));
            }
        }
    }
}
