/*
 * Robolectric tests of the live tab, main tab index 3: its search button, opening live rooms and
 * replays from the list, paging the replay page, and the free and city filters. Each test starts
 * from Browse.main and acts through taps on views and dialogs. It then checks the intent a click
 * started, or waits for rows to appear or disappear.
 */
package jobs.browse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.activity.SearchActivity;
import com.brimevex.dese.activity.live.LiveAudienceQiNiuActivity;
import com.brimevex.dese.activity.replay.ReplayQiNiuActivity;
import com.brimevex.dese.ui.MainActivity;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BrowseApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The live tab's room list (live rooms, then replays), its paging, filter and search. */
@RunWith(RobolectricTestRunner.class)
public class LiveListTest {
    @Test
    public void liveListShowsLiveRoomsThenReplays() throws Exception {
        MainActivity a = Browse.main();
        Browse.tab(a, 3);
        Browse.view(a, R.id.iv_search).performClick();
        // The live tab's search opens SearchActivity with SEARCH_FROM 1, the same value SearchTest
        // uses to search rooms.
        assertEquals(1, Browse.started(SearchActivity.class).getIntExtra("SEARCH_FROM", -1));
        Browse.item(a, "Night market walk").performClick();
        assertEquals("r20001", Browse.started(LiveAudienceQiNiuActivity.class).getStringExtra("ROOM_ID"));
        // A replay card opens the replay player instead of the live audience screen.
        Browse.item(a, "West Lake at dawn (replay)").performClick();
        assertEquals("r20003", Browse.started(ReplayQiNiuActivity.class).getStringExtra("ROOM_ID"));
    }

    @Test
    public void replayPagesAppendUntilTheEnd() throws Exception {
        MainActivity a = Browse.main();
        // Adds 12 rooms for u10002 to the seeded ones, so the replay page holds more than a first
        // page of 10.
        BrowseApi.addRooms("u10002", 12, "2");
        Browse.tab(a, 3);
        Browse.page(a, a.getString(R.string.text165));
        RecyclerView list = Browse.pagedList(a);
        // The first page fills to exactly 10 rows, and a pull-up must load a second page that adds
        // more.
        assertTrue(Browse.idleUntil(() -> list.getAdapter().getItemCount() == 10));
        Browse.pullUp(list);
        assertTrue(Browse.idleUntil(() -> list.getAdapter().getItemCount() > 10));
        int all = list.getAdapter().getItemCount();
        // A pull-up past the last page must add nothing: after the full 1000 wait, since the
        // condition is never true, the count still equals the full count.
        Browse.pullUp(list);
        Browse.idleUntil(() -> false, 1000);
        assertEquals(all, list.getAdapter().getItemCount());
    }

    @Test
    public void filterKeepsOnlyFreeRooms() throws Exception {
        MainActivity a = Browse.main();
        Browse.tab(a, 3);
        Browse.waitText(a, "Acoustic evening (members)");
        Browse.view(a, R.id.iv_filter).performClick();
        // Picks filter_free and closes the dialog; the members-only room must then drop out while
        // a free room stays.
        Browse.tap(Browse.dialog(), a.getString(R.string.filter_free));
        Browse.dialog().findViewById(R.id.iv_close).performClick();
        Browse.idleUntil(() -> Browse.text(Browse.root(a), "Acoustic evening (members)") == null);
        assertNull(Browse.text(Browse.root(a), "Acoustic evening (members)"));
        Browse.waitText(a, "Night market walk");
    }

    @Test
    public void cityFilterKeepsOnlyThatCitysRooms() throws Exception {
        MainActivity a = Browse.main();
        Browse.tab(a, 3);
        Browse.waitText(a, "Night market walk");
        Browse.view(a, R.id.iv_filter).performClick();
        View filter = Browse.dialog();
        filter.findViewById(R.id.rl_city).performClick();
        View area = Browse.dialog();
        // Choosing a city opens a second dialog over the filter, so that dialog is confirmed first
        // and the filter is closed after it.
        Browse.tap(area, "Hangzhou"); // a hot city
        area.findViewById(R.id.tv_confirm).performClick();
        filter.findViewById(R.id.iv_close).performClick();
        Browse.idleUntil(() -> Browse.text(Browse.root(a), "Night market walk") == null);
        assertNull(Browse.text(Browse.root(a), "Night market walk")); // Marco's room in Shanghai
        Browse.waitText(a, "Acoustic evening (members)");
    }
}
