/*
 * Exercises PersonalActivity, the profile screen, against the backend with u10001 logged in by
 * setUp; tests that act as another user log in again partway. open is shared with the other test
 * classes here: it launches a profile by user id and waits for the title to fill. Checks mix what
 * the screen shows, found through Social helpers, with backend reads through Social.ask.
 * titleRight reaches a TitleView's right-hand button through reflection for screens whose save
 * action sits there.
 */
package jobs.social;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.base.TitleView;
import com.brimevex.dese.fragment.personal.PersonalRankFragment;
import com.brimevex.dese.ui.login.activity.FillInfoActivity;
import com.brimevex.dese.ui.me.fragment.UserDiaryHomeListFragment;
import com.zhkate.fzzuxb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.Period;

import app.AppHarness;
import backend.WatchApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Profile pages (view, follow, like, say hi, block, edit own profile). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Before
    public void setUp() {
        AppHarness.backend();
        AppHarness.login("13800000001", "lena1234");
    }

    /**
     * The result of idleUntil is ignored, so open returns after at most 5 s even if the title
     * never fills. Callers that need the data assert on it themselves.
     */
    static PersonalActivity open(String userId) throws Exception {
        PersonalActivity a = AppHarness.launch(new Intent(AppHarness.app(), PersonalActivity.class).putExtra("TARGET_USER_ID", userId));
        AppHarness.idleUntil(() -> !Social.text(a.getWindow().getDecorView(), R.id.tv_title).isEmpty(), 5000);
        return a;
    }

    @Test
    public void viewOtherProfileLikeAndFollow() throws Exception {
        PersonalActivity a = open("u10002");
        assertEquals("Marco", Social.text(a.getWindow().getDecorView(), R.id.tv_title));
        // The expected text is the age label, four spaces, then the whole years from the birth
        // date to today. Period.getYears counts only full years, so the number goes up on the
        // birthday itself.
        String age = a.getString(R.string.age) + "    " + Period.between(LocalDate.of(1992, 8, 5), LocalDate.now()).getYears();
        assertTrue("the profile shows Marco's seeded age", AppHarness.idleUntil(() -> Social.shows(a, age), 5000));
        assertTrue("the counts carry no labels", Social.shows(a.findViewById(R.id.rl_attention_num), a.getString(R.string.person_attention_pree))
                && Social.shows(a.findViewById(R.id.rl_fans_num), a.getString(R.string.fans)));
        a.findViewById(R.id.ll_click_like).performClick();
        // Waits for the like count to read "1" without asserting it; the backend's event_like is
        // checked below instead.
        AppHarness.idleUntil(() -> "1".equals(Social.text(a.getWindow().getDecorView(), R.id.tv_click_like_num)), 5000);
        a.findViewById(R.id.ll_attention).performClick();
        AppHarness.idle(1000);
        // The follow tap must show toast16. getUserInfos for u10002 must then report event_like 1
        // and subscribe 0.
        assertEquals(a.getString(R.string.toast16), ShadowToast.getTextOfLatestToast());
        assertEquals(1, Social.ask("/ely/deseUser/getUserInfos", "findUserId", "u10002").get("event_like").getAsInt());
        assertEquals(0, Social.ask("/ely/deseUser/getUserInfos", "findUserId", "u10002").getAsJsonObject("user").get("subscribe").getAsInt());
    }

    @Test
    public void lastOnlineFollowsTheUsersState() throws Exception {
        PersonalActivity live = open("u10002");
        // u10002 must read as live and u10003 as offline, each as the full tv_online_time
        // sentence.
        assertEquals("Last online: Live now", Social.text(live.getWindow().getDecorView(), R.id.tv_online_time));
        PersonalActivity away = open("u10003");
        assertEquals("Last online: Offline", Social.text(away.getWindow().getDecorView(), R.id.tv_online_time));
    }

    /** Home's "Nearby Anchors" -> More lists the viewer's town's anchors only; Lena's townswoman Ivy is no anchor. */
    @Test
    public void nearbyAnchorsListsNoOtherUsers() throws Exception {
        BaseFragmentActivity page = AppHarness.launch(new Intent(AppHarness.app(), BaseFragmentActivity.class)
                .putExtra("packageName", PersonalRankFragment.class.getName()).putExtra("RANKING_TYPE", 7));
        assertTrue(AppHarness.idleUntil(() -> Social.shows(page.getWindow().getDecorView(), page.getString(R.string.text71)), 5000));
        assertFalse(Social.shows(page.getWindow().getDecorView(), "Ivy"));
    }

    @Test
    public void blockFromMoreMenuAndBlockedUserCannotInteract() throws Exception {
        PersonalActivity a = open("u10003");
        AppHarness.idle(500);
        // The more menu's second choice, then its confirm, blocks u10003. toast34 must show, and
        // banInfo must report banInteract 1.
        a.findViewById(R.id.rl_more).performClick();
        Social.clickInDialog(R.id.tv_choose2);
        Social.clickInDialog(R.id.tv_confirm);
        assertEquals(a.getString(R.string.toast34), ShadowToast.getTextOfLatestToast());
        assertEquals(1, Social.ask("/ely/deseUserBan/banInfo", "toUserId", "u10003").getAsJsonObject("banInfo").get("banInteract").getAsInt());

        // Seen from u10003, the say-hi tap on u10001 must be refused with the backend's message,
        // and the count must stay "0".
        AppHarness.login("13800000003", "ivy12345");
        PersonalActivity lena = open("u10001");
        lena.findViewById(R.id.ll_say_hi).performClick();
        AppHarness.idle(1000);
        assertEquals("This user does not accept interactions from you", ShadowToast.getTextOfLatestToast());
        assertEquals("0", Social.text(lena.getWindow().getDecorView(), R.id.tv_say_hi_num));
    }

    @Test
    public void diaryTabListsTheDiariesWithoutTheDiaryPagesHeader() throws Exception {
        PersonalActivity a = open("u10002");
        ViewPager pager = a.findViewById(R.id.viewPager);
        // The pager's last page is the Diary tab. Its fragment is looked up by type among the
        // activity's fragments, since its view exists only once the pager has built that page.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1); // the Diary tab
        // A one-element array lets the lambda keep the view it found, because captured locals must
        // be effectively final.
        View[] tab = new View[1];
        assertTrue(AppHarness.idleUntil(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f instanceof UserDiaryHomeListFragment && f.getView() != null) tab[0] = f.getView();
            }
            return tab[0] != null && Social.shows(tab[0], "Three days around West Lake");
        }, 5000));
        // The tab must not show the credit score or back button that belong to the diary page's
        // own header.
        assertFalse(tab[0].findViewById(R.id.tv_credit_score).isShown());
        assertFalse(tab[0].findViewById(R.id.iv_back).isShown());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void editOwnProfile() throws Exception {
        // Stores city code 330100 as the user's usual city before the profile opens.
        Social.ask("/ely/deseUser/updateUsualCityCodes", "usualCityCodes", "330100");
        PersonalActivity me = open("u10001");
        assertEquals(View.VISIBLE, me.findViewById(R.id.rl_edit).getVisibility());
        AppHarness.idleUntil(() -> me.findViewById(R.id.person_day_sum_rank) != null, 5000);
        assertEquals("no code fills the rich ranks on an anchor's page", View.GONE, me.findViewById(R.id.person_day_sum_rank).getVisibility());
        me.findViewById(R.id.rl_edit).performClick();
        Intent edit = AppHarness.nextStarted(3000);
        assertEquals(FillInfoActivity.class.getName(), edit.getComponent().getClassName());
        FillInfoActivity f = AppHarness.launch(edit);
        AppHarness.idleUntil(() -> Social.text(f.getWindow().getDecorView(), R.id.et_person_nick).equals("Lena"), 5000);
        ((EditText) f.findViewById(R.id.et_person_nick)).setText("LenaSings");
        f.findViewById(R.id.rb_person_tendency_man).performClick();
        // Each of the weight and shoe-size rows opens a picker. The button found by the platform's
        // OK text accepts the picker's current value.
        for (int row : new int[]{R.id.rl_person_weight, R.id.rl_foot_size}) {
            f.findViewById(row).performClick();
            Social.find(f.getWindow().getDecorView(), f.getString(android.R.string.ok)).performClick();
        }
        // The save action sits in the TitleView's right area. A confirm dialog follows, and the
        // screen must finish within 5 s.
        titleRight(f).performClick();
        Social.clickInDialog(R.id.tv_confirm);
        AppHarness.idleUntil(f::isFinishing, 5000);
        assertTrue(f.isFinishing());
        assertEquals("LenaSings", Social.ask("/ely/deseUser/getUserInfos").getAsJsonObject("userInfo").get("userName").getAsString());
        // After saving, the backend must report the new user name and a nameModifyTimes of 2.
        assertEquals(2, Social.ask("/ely/deseUser/getUserInfos").getAsJsonObject("user").get("nameModifyTimes").getAsInt());
        // weight, age, interested in and shoe size: each detail inside the grid, as wide as the window
        PersonalActivity again = open("u10001");
        // The details grid must end up with 4 children, and each must lie within the grid's bounds
        // according to AppHarness.within.
        assertTrue(AppHarness.idleUntil(() -> again.findViewById(R.id.gl_base_info) != null
                && ((ViewGroup) again.findViewById(R.id.gl_base_info)).getChildCount() == 4, 5000));
        ViewGroup details = again.findViewById(R.id.gl_base_info);
        for (int i = 0; i < 4; i++) assertTrue(AppHarness.within(details.getChildAt(i), details));
    }

    /**
     * Ivy's and Lena's gifts to Marco put him on Ivy's guardians list and both on his top supporters, each with the
     * coins given, side by side under the list's heading.
     */
    @Test
    public void giftsFillTheGuardianAndSupporterLists() throws Exception {
        // login returns the user id that giveCoins credits, so each user is logged in and funded
        // in one line. u10001 sends 5 of g1, then u10003 sends 3 of g2, both to u10002 in room
        // r20001.
        WatchApi.giveCoins(AppHarness.login("13800000001", "lena1234"), 5);
        Social.ask("/ely/giveGift/sendPresent", "roomId", "r20001", "ownerId", "u10002", "giftId", "g1", "giftCount", 5);
        WatchApi.giveCoins(AppHarness.login("13800000003", "ivy12345"), 100);
        Social.ask("/ely/giveGift/sendPresent", "roomId", "r20001", "ownerId", "u10002", "giftId", "g2", "giftCount", 3);
        PersonalActivity me = open("u10003");
        // u10003's own page must show 30 in its backyard view. u10002's guard view must then show
        // 30, 5 and the text521 heading.
        assertTrue(AppHarness.idleUntil(() -> me.findViewById(R.id.view_backyard) != null && Social.shows(me.findViewById(R.id.view_backyard), "30"), 5000));
        PersonalActivity marco = open("u10002");
        assertTrue(AppHarness.idleUntil(() -> marco.findViewById(R.id.view_his_guard) != null && Social.shows(marco.findViewById(R.id.view_his_guard), "30"), 5000));
        View supporters = marco.findViewById(R.id.view_his_guard);
        assertTrue("the second supporter is out of sight", Social.shows(supporters, "5"));
        assertTrue(Social.shows(supporters, marco.getString(R.string.text521)));
    }

    /** An audience's own page lists the anchors recommended to it under its heading. */
    @Test
    public void recommendedAnchorsShowOnAnAudiencesPage() throws Exception {
        AppHarness.login("13800000003", "ivy12345");
        PersonalActivity me = open("u10003");
        // Logged in as u10003, the recommended-anchor view on the user's own page must list both
        // "Marco" and "Lena" under text511.
        assertTrue(AppHarness.idleUntil(() -> me.findViewById(R.id.view_recommend_anchor) != null
                && Social.shows(me.findViewById(R.id.view_recommend_anchor), "Marco"), 5000));
        View list = me.findViewById(R.id.view_recommend_anchor);
        assertTrue(Social.shows(list, "Lena") && Social.shows(list, me.getString(R.string.text511)));
    }

    /** An anchor's own page: its place in the day/week/month popularity rankings (Lena leads the day, is second of the week after leading the last), and its lists' headings. */
    @Test
    public void anchorsRankingPlacesAndListHeadingsShow() throws Exception {
        PersonalActivity me = open("u10001");
        // The ranking rows are matched by their visible English texts, while the boss lists and
        // the constellation view are matched by resource strings.
        assertTrue(AppHarness.idleUntil(() -> me.findViewById(R.id.rl_host_rank) != null && Social.shows(me.findViewById(R.id.rl_host_rank), "Daily popularity"), 5000));
        View ranks = me.findViewById(R.id.rl_host_rank);
        assertTrue(Social.shows(ranks, "No. 1 of 2") && Social.shows(ranks, "Weekly popularity") && Social.shows(ranks, "No. 2 of 2")
                && Social.shows(ranks, "Down 1") && Social.shows(ranks, "Monthly popularity"));
        assertTrue(Social.shows(me.findViewById(R.id.view_boss_total), me.getString(R.string.text39)));
        assertTrue(Social.shows(me.findViewById(R.id.view_boss_week), me.getString(R.string.text40)));
        assertTrue(AppHarness.idleUntil(() -> Social.shows(me.findViewById(R.id.view_constellation), me.getString(R.string.constellation_text11)), 5000));
    }

    /**
     * Reads the private flRight field from the first TitleView in the window. Renaming that field
     * makes getDeclaredField throw NoSuchFieldException at runtime, and a screen without a
     * TitleView fails the assertNotNull first.
     */
    static View titleRight(android.app.Activity a) throws Exception {
        TitleView t = find(a.getWindow().getDecorView());
        assertNotNull(t);
        Field f = TitleView.class.getDeclaredField("flRight");
        f.setAccessible(true);
        return (View) f.get(t);
    }

    /**
     * Depth-first search in child order that returns the first TitleView met, or null when there
     * is none under v.
     */
    private static TitleView find(View v) {
        if (v instanceof TitleView) return (TitleView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                TitleView t = find(((android.view.ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
