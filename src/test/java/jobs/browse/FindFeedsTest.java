/*
 * Robolectric tests of the find tab, the second main tab, chosen with index 1. They drive its feed
 * pages through the Browse helpers and check the started intents, view texts, drawables and toasts
 * against the seeded backend. Each test opens its own MainActivity. The BackendStub.setPaid calls
 * run before the pages that show paid counts are loaded, since those counts come from the server
 * when a page loads.
 */
package jobs.browse;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimevex.dese.activity.diary.DiaryDetailActivity;
import com.brimevex.dese.dialog.InputTextDialog;
import com.brimevex.dese.ui.MainActivity;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.AppHarness;
import backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The find tab's feeds. */
@RunWith(RobolectricTestRunner.class)
public class FindFeedsTest {
    @Test
    public void recommendShowsAgainAndTravelFeedOpensADiary() throws Exception {
        // Browse.main with no arguments opens the main screen; a later test passes an account and
        // password to sign in as someone else.
        MainActivity a = Browse.main();
        // Tab index 1 is the find tab, which shows the Recommend page whose card this waits for.
        Browse.tab(a, 1);
        Browse.waitText(a, "Night market walk");
        Browse.page(a, "Replays"); // two pages on, the pager drops Recommend's view: coming back, the new one loads again
        Browse.page(a, "Follow");
        Browse.page(a, "Recommend");
        // Seeing the card again proves that the rebuilt page fetched its feed a second time
        // instead of staying blank.
        Browse.waitText(a, "Night market walk");
        Browse.page(a, "Travel");
        Browse.waitText(a, "Hangzhou");
        // A Travel card's click must start the diary screen, with the diary's id in the DIARY_ID
        // extra.
        Browse.item(a, "Three days around West Lake").performClick();
        Intent diary = Browse.started(DiaryDetailActivity.class);
        assertEquals("t40001", diary.getStringExtra("DIARY_ID"));
    }

    @Test
    public void replayCardsShowTheBuysLikesAndCommentsUsersMade() throws Exception {
        MainActivity a = Browse.main();
        // Two users are marked as having paid for room r20003, so the replay card's buy count
        // should read 2; the third call marks u10001 as verified, all before the tab loads.
        BackendStub.setPaid("u10003", "room:r20003");
        BackendStub.setPaid("u10004", "room:r20003");
        BackendStub.setPaid("u10001", "verified");
        Browse.tab(a, 1);
        // The like goes to the server, and the wait after it lets that request finish before the
        // comment is started.
        Browse.item(a, "West Lake at dawn (replay)").findViewById(R.id.rl_like).performClick();
        AppHarness.quiet(8000);
        Browse.item(a, "West Lake at dawn (replay)").findViewById(R.id.rl_comment).performClick();
        // The comment icon opens an InputTextDialog, and AppHarness.dialog waits up to 3000 for
        // it.
        InputTextDialog input = AppHarness.dialog(InputTextDialog.class, 3000);
        ((EditText) input.findViewById(R.id.et_input)).setText("Worth the early start");
        // tv_text sends the typed comment; the test then idles until the toast8 message shows,
        // which marks the comment as accepted.
        input.findViewById(R.id.tv_text).performClick();
        Browse.idleUntil(() -> a.getString(R.string.toast8).equals(ShadowToast.getTextOfLatestToast()));
        Browse.page(a, "Replays");
        // On the Replays page the same card already shows the two paid buyers.
        assertEquals("2", text(Browse.item(a, "West Lake at dawn (replay)"), R.id.tv_buy_count));
        Browse.page(a, "Follow");
        Browse.page(a, "Recommend"); // loaded again: the counts and Lena's like come from the server
        View card = Browse.item(a, "West Lake at dawn (replay)");
        // The reloaded card must show two buyers, one like and one comment, all from this test's
        // setup, and the like icon must be the selected drawable.
        assertEquals("2", text(card, R.id.tv_buy_count));
        assertEquals("1", text(card, R.id.tv_like_num));
        assertEquals("1", text(card, R.id.tv_comment_num));
        assertEquals(R.drawable.ic_find_ic_like_select, Shadows.shadowOf(((ImageView) card.findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId());
    }

    /**
     * Reads a card's text view by id as a plain String, so styled text compares equal to the
     * expected digits.
     */
    private static String text(View card, int id) {
        return String.valueOf(((TextView) card.findViewById(id)).getText());
    }

    @Test
    public void emptyFollowFeedOffersAnchorsToFollow() throws Exception {
        // Signs in as a second account whose follow feed is empty, so the page offers anchors to
        // follow, with Lena among them.
        MainActivity a = Browse.main("13800000002", "marco1234");
        Browse.tab(a, 1);
        Browse.page(a, "Follow");
        Browse.waitText(a, "Lena");
        TextView follow = Browse.view(a, R.id.view_find_follow).findViewById(R.id.tv_attention);
        // text634 is the button's text while every offered anchor is picked; a click follows them,
        // and their rooms then fill the feed.
        assertEquals(a.getString(R.string.text634), String.valueOf(follow.getText())); // every offered anchor starts picked
        follow.performClick();
        Browse.waitText(a, "Acoustic evening (members)");
        // the nickname the list colours white reads on the card part behind it, be that over a light picture
        TextView name = Browse.item(a, "Acoustic evening (members)").findViewById(R.id.tv_name_and_city);
        // The first foreground colour span in the name text is taken as the nickname's colour.
        int nickname = ((Spanned) name.getText()).getSpans(0, name.length(), ForegroundColorSpan.class)[0].getForegroundColor();
        View behind = name;
        while (!(behind.getBackground() instanceof ColorDrawable) && behind.getParent() instanceof View) behind = (View) behind.getParent();
        int card = behind.getBackground() instanceof ColorDrawable ? ((ColorDrawable) behind.getBackground()).getColor() : Color.WHITE;
        // The brightness of the nickname and the card must differ by at least 125, so white text
        // on a white card (difference 0) fails.
        assertTrue("Lena's name does not stand out from its card", Math.abs(AppHarness.brightness(nickname) - AppHarness.brightness(card)) >= 125);
    }

    @Test
    public void collectTogglesOnTheServer() throws Exception {
        MainActivity a = Browse.main();
        Browse.tab(a, 1);
        // The first collect click should show text390 and the second, on the same card, text725;
        // both come from server replies, so each step waits up to 8000 for its toast.
        Browse.item(a, "Night market walk").findViewById(R.id.rl_collect).performClick();
        AppHarness.idleUntil(() -> a.getString(R.string.text390).equals(ShadowToast.getTextOfLatestToast()), 8000);
        // idleUntil's result is ignored above, so this assert is what fails when the toast never
        // came.
        assertEquals(a.getString(R.string.text390), ShadowToast.getTextOfLatestToast());
        Browse.item(a, "Night market walk").findViewById(R.id.rl_collect).performClick();
        AppHarness.idleUntil(() -> a.getString(R.string.text725).equals(ShadowToast.getTextOfLatestToast()), 8000);
        assertEquals(a.getString(R.string.text725), ShadowToast.getTextOfLatestToast());
    }
}
