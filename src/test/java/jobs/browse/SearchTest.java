/*
 * Robolectric tests of SearchActivity, opened with a SEARCH_FROM extra that picks what it
 * searches: 0 for users, 1 for rooms. Typing into et_input drives the search, and a click on a
 * result must start that user's page or that room. Restricted users show only after the
 * ContentLevelDialog opt-in is confirmed with its tick set.
 */
package jobs.browse;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.activity.SearchActivity;
import com.brimevex.dese.activity.live.LiveAudienceQiNiuActivity;
import com.brimevex.dese.dialog.ContentLevelDialog;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Searching users, anchors and rooms, and the content-level opt-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Each call logs in again and launches a new activity, with the from value passed as
     * SEARCH_FROM.
     */
    static SearchActivity open(int from) throws Exception {
        AppHarness.backend();
        AppHarness.login("13800000001", "lena1234");
        return AppHarness.launch(new Intent(AppHarness.app(), SearchActivity.class).putExtra("SEARCH_FROM", from));
    }

    /**
     * Only sets the search box text, with no submit click, so the activity must react to the
     * change by itself.
     */
    static void type(SearchActivity a, String text) {
        ((EditText) a.findViewById(R.id.et_input)).setText(text);
    }

    @Test
    public void searchFindsUsersAndRooms() throws Exception {
        SearchActivity a = open(0);
        type(a, "mar");
        Browse.item(a, "Marco").performClick();
        assertEquals("u10002", Browse.started(PersonalActivity.class).getStringExtra("TARGET_USER_ID"));
        a = open(1);
        type(a, "night");
        Browse.item(a, "Night market walk").performClick();
        assertEquals("r20001", Browse.started(LiveAudienceQiNiuActivity.class).getStringExtra("ROOM_ID"));
    }

    @Test
    public void restrictedUsersShowAfterTheContentLevelOptIn() throws Exception {
        SearchActivity a = open(0);
        type(a, "nox");
        // This prefix brings up the content-level dialog instead of results.
        assertTrue(Browse.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ContentLevelDialog));
        Dialog level = ShadowDialog.getLatestDialog();
        assertTrue("the tick is not beside its words", AppHarness.beside(level.findViewById(R.id.iv_pick), level.findViewById(R.id.tv_content_3)));
        // Confirming without the tick is refused with content_level_text4 and the dialog stays
        // open; after iv_pick is ticked, the confirm closes it and shows toast13.
        level.findViewById(R.id.tv_confirm).performClick();
        assertEquals(a.getString(R.string.content_level_text4), ShadowToast.getTextOfLatestToast());
        level.findViewById(R.id.iv_pick).performClick();
        level.findViewById(R.id.tv_confirm).performClick();
        assertTrue(Browse.idleUntil(() -> !level.isShowing()));
        assertEquals(a.getString(R.string.toast13), ShadowToast.getTextOfLatestToast());
        // After the opt-in, a shorter prefix now lists Nox.
        type(a, "no");
        Browse.waitText(a, "Nox");
    }
}
