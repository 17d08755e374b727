package jobs.browse;

import android.content.Intent;
import android.widget.TextView;

import com.brimevex.dese.activity.diary.DiaryDetailActivity;
import com.brimevex.dese.ui.MainActivity;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.AppHarness;

import static org.junit.Assert.assertEquals;

/** Job 12: the find tab's feeds. */
@RunWith(RobolectricTestRunner.class)
public class FindFeedsTest {
    @Test
    public void recommendShowsAgainAndTravelFeedOpensADiary() throws Exception {
        MainActivity a = Browse.main();
        Browse.tab(a, 1);
        Browse.waitText(a, "Night market walk");
        Browse.page(a, "Replays"); // two pages on, the pager drops Recommend's view: coming back, the new one loads again
        Browse.page(a, "Follow");
        Browse.page(a, "Recommend");
        Browse.waitText(a, "Night market walk");
        Browse.page(a, "Travel");
        Browse.waitText(a, "Hangzhou");
        Browse.item(a, "Three days around West Lake").performClick();
        Intent diary = Browse.started(DiaryDetailActivity.class);
        assertEquals("t40001", diary.getStringExtra("DIARY_ID"));
    }

    @Test
    public void emptyFollowFeedOffersAnchorsToFollow() throws Exception {
        MainActivity a = Browse.main("13800000002", "marco1234");
        Browse.tab(a, 1);
        Browse.page(a, "Follow");
        Browse.waitText(a, "Lena");
        TextView follow = Browse.view(a, R.id.view_find_follow).findViewById(R.id.tv_attention);
        assertEquals(a.getString(R.string.text634), String.valueOf(follow.getText())); // every offered anchor starts picked
        follow.performClick();
        Browse.waitText(a, "Acoustic evening (members)");
    }

    @Test
    public void collectTogglesOnTheServer() throws Exception {
        MainActivity a = Browse.main();
        Browse.tab(a, 1);
        Browse.item(a, "Night market walk").findViewById(R.id.rl_collect).performClick();
        AppHarness.idleUntil(() -> a.getString(R.string.text390).equals(ShadowToast.getTextOfLatestToast()), 8000);
        assertEquals(a.getString(R.string.text390), ShadowToast.getTextOfLatestToast());
        Browse.item(a, "Night market walk").findViewById(R.id.rl_collect).performClick();
        AppHarness.idleUntil(() -> a.getString(R.string.text725).equals(ShadowToast.getTextOfLatestToast()), 8000);
        assertEquals(a.getString(R.string.text725), ShadowToast.getTextOfLatestToast());
    }
}
