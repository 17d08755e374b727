/*
 * Robolectric tests of the main screen's first tab, the home list held in recycler_view: opening a
 * recommended room, the sections a new user sees, and the same-city section of anchors. The tests
 * find views in the live view tree by text or id. They scroll the list and idle until the rows
 * that arrive with later home requests are bound. sections reads the adapter's view types, so a
 * test can check which sections the list holds without scrolling to them.
 */
package jobs.browse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.activity.MarketOldActivity;
import com.brimevex.dese.activity.live.LiveAudienceQiNiuActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.fragment.personal.PersonalRankFragment;
import com.brimevex.dese.ui.MainActivity;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The home feed (recommend) of the main screen's first tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    @Test
    public void homeFeedOpensARecommendedRoom() throws Exception {
        MainActivity a = Browse.main();
        // A click on the home card must start the live audience screen for room r20001 as a video
        // live room.
        Browse.item(a, "Night market walk").performClick();
        Intent room = Browse.started(LiveAudienceQiNiuActivity.class);
        assertEquals("r20001", room.getStringExtra("ROOM_ID"));
        assertTrue(room.getBooleanExtra("IS_VIDEO_LIVE", false));
    }

    @Test
    public void newUserSeesOffersShopAndExperts() throws Exception {
        MainActivity a = Browse.main("13800000003", "ivy12345"); // a level 5 account counts as new
        // Lets the home requests settle before the scan, since the new-user sections arrive with
        // them.
        AppHarness.quiet(8000);
        RecyclerView home = a.findViewById(R.id.recycler_view);
        String newUser = a.getString(R.string.new_user_limited_time_offer);
        Set<String> seen = new HashSet<>();
        // Scrolls at most 40 steps of 200 pixels and stops early once all four sections are seen;
        // each section is looked for again at every step.
        for (int i = 0; i < 40 && seen.size() < 4; i++) {
            View root = Browse.root(a);
            if (Browse.find(root, v -> v.getId() == R.id.banner_view) != null) seen.add("discount videos");
            View shop = Browse.find(root, v -> v.getId() == R.id.iv_banner1);
            // seen.add returns true only the first time, so the shop banner is clicked once; the
            // last line checks that this click started the shop screen.
            if (shop != null && seen.add("shop")) shop.performClick();
            // The new-user row counts only when its heading and its "Lantern festival in VR" item
            // show together.
            if (Browse.text(root, newUser) != null && Browse.text(root, "Lantern festival in VR") != null) seen.add("new user");
            if (Browse.text(root, "Marco Crew") != null) seen.add("experts");
            home.scrollBy(0, 200);
            // Two frames let the scroll bind and lay out the new rows before the next look.
            Browse.frames(2);
        }
        assertEquals(new HashSet<>(Arrays.asList("discount videos", "shop", "new user", "experts")), seen);
        Browse.started(MarketOldActivity.class); // the shop banner's first picture
    }

    @Test
    public void sameCityWithoutAnchorsHasNoSection() throws Exception {
        // Lena's only fellow townswoman, Ivy, is no anchor: no same-city section once the second home request (its anchors) is in
        RecyclerView lenas = Browse.main().findViewById(R.id.recycler_view);
        // Waiting for view type 3 (anchors) first means that a missing type 9 shows the same-city
        // section is absent, not merely not yet loaded.
        assertTrue(Browse.idleUntil(() -> sections(lenas).contains(3)));
        assertFalse(sections(lenas).contains(9));
    }

    /** One user a test: a second user's screen in the same test would outlive the first's picture loader. */
    @Test
    public void sameCityShowsAnchorsAndMoreOpensTheUserList() throws Exception {
        // Ivy's city holds Lena as an anchor, so here the same-city section should appear.
        MainActivity a = Browse.main("13800000003", "ivy12345");
        RecyclerView home = a.findViewById(R.id.recycler_view);
        String sameCity = a.getString(R.string.text509);
        // A one-element array lets the lambda hand back the title view it found.
        View[] title = new View[1];
        Browse.idleUntil(() -> { // the same-city section, Lena in it, comes with the second home request (rows are rebound as they load)
            title[0] = Browse.find(a.getWindow().getDecorView(), v -> v instanceof TextView && sameCity.contentEquals(((TextView) v).getText()));
            // Until the title shows, a large scroll moves the list on so that later rows get
            // bound.
            if (title[0] == null) home.scrollBy(0, 10000);
            // The title's grandparent holds the section's rows, and the wait ends only once Lena
            // is among them.
            return title[0] != null && Browse.text((View) title[0].getParent().getParent(), "Lena") != null;
        });
        assertNotNull(title[0]);
        assertNotNull("shows 'Lena'", Browse.text((View) title[0].getParent().getParent(), "Lena"));
        ((View) title[0].getParent()).findViewById(R.id.ll_more).performClick();
        // ll_more, beside the title, must open the generic fragment host showing
        // PersonalRankFragment with ranking type 7, and that list must show Lena too.
        Intent list = Browse.started(BaseFragmentActivity.class);
        assertEquals(PersonalRankFragment.class.getName(), list.getStringExtra("packageName"));
        assertEquals(7, list.getIntExtra("RANKING_TYPE", 0));
        BaseFragmentActivity page = AppHarness.launch(list);
        Browse.waitText(page, "Lena");
    }

    /** The home list's section types (HomeRecommendAdapter: 3 anchors, 9 same-city anchors). */
    private static Set<Integer> sections(RecyclerView home) {
        Set<Integer> types = new HashSet<>();
        // With no adapter yet the loop stops at once and returns an empty set; duplicates
        // collapse, so the set says nothing of how many rows each type has.
        for (int i = 0; home.getAdapter() != null && i < home.getAdapter().getItemCount(); i++) types.add(home.getAdapter().getItemViewType(i));
        return types;
    }
}
