/*
 * Robolectric tests that drive the travel diary screens against the backend stub: the tour feed
 * and detail page with like and comment, feed ordering, the author's credit, the city list's
 * filters and the search history. Each test logs in with Content.login, hosts a fragment or
 * launches an activity, clicks views, and waits with AppHarness.idleUntil or a fixed idle. It then
 * checks both the screen and the backend as Content.ask reads it back. Screens reached by a click
 * are opened by launching the Intent that AppHarness.nextStarted captured, so the next screen gets
 * the extras the app really sends.
 */
package jobs.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.activity.diary.DiaryDetailActivity;
import com.brimevex.dese.activity.diary.DiaryListCityActivity;
import com.brimevex.dese.activity.diary.DiarySearchActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.FilterDiarySexDialog;
import com.brimevex.dese.dialog.InputTextDialog;
import com.brimevex.dese.fragment.find.FindTourFragment;
import com.brimevex.dese.widget.dialog.CalendarDialog;
import com.google.gson.JsonObject;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppHarness;
import backend.BackendStub;

/** Browse travel diaries, open one, like and comment on it. */
@RunWith(RobolectricTestRunner.class)
public class DiaryJobTest {
    @Test
    public void browseLikeAndCommentDiary() throws Exception {
        // The login returns the account's id, which BackendStub.setPaid needs later to mark the
        // account verified.
        String ivy = Content.login("13800000003", "ivy12345");
        BaseFragmentActivity tab = Content.host(FindTourFragment.class);
        // Tapping row 0 should start the detail screen; nextStarted waits up to 10000 ms for that
        // Intent, and its DIARY_ID shows which diary the feed put first.
        RecyclerView diaries = Content.list(tab.findViewById(R.id.recycler_view), 1);
        diaries.getChildAt(0).performClick();
        Intent open = AppHarness.nextStarted(10000);
        assertEquals("t40001", open.getStringExtra("DIARY_ID"));

        DiaryDetailActivity page = AppHarness.launch(open);
        TextView content = page.findViewById(R.id.tv_content), likes = page.findViewById(R.id.tv_like_num);
        // Waiting for the content text first means the like count read next comes from the loaded
        // diary, not from the layout before loading.
        AppHarness.idleUntil(() -> content.getText().toString().contains("West Lake"), 10000);
        assertEquals("88", likes.getText().toString());
        likes.performClick();
        // Tapping the count raises it from 88 to 89, and an isPraise of 1 in the backend's detail
        // shows the like was stored, not only drawn.
        AppHarness.idleUntil(() -> likes.getText().toString().equals("89"), 10000);
        assertEquals(1, detail("t40001").get("isPraise").getAsInt());

        // The account is not verified yet, so this first attempt must end in a ConfirmDialog
        // rather than a posted comment.
        page.findViewById(R.id.tv_write_comment).performClick();
        comment(page, "Which boat did you take?");
        Content.dialog(ConfirmDialog.class);
        // Verifying the account in the stub lets the same comment go through on the retry; the
        // idle gives the dialog's work time to settle before the next tap.
        BackendStub.setPaid(ivy, "verified");
        AppHarness.idle(900);
        page.findViewById(R.id.tv_write_comment).performClick();
        comment(page, "Which boat did you take?");
        TextView count = page.findViewById(R.id.tv_comments_num);
        // A count of exactly 1 shows the refused first attempt left nothing behind.
        AppHarness.idleUntil(() -> count.getText().toString().equals("1"), 10000);
        // Reads this travel diary's comment list from the backend, so the text is checked where it
        // was stored.
        assertEquals("Which boat did you take?", Content.ask("/ely/tfComment/list", "dataType", "travel", "dataId", "t40001")
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("comment").getAsString());
    }

    @Test
    public void hottestAndNewestOrderTheDiaries() throws Exception {
        Content.login("13800000003", "ivy12345");
        BaseFragmentActivity tab = Content.host(FindTourFragment.class);
        assertEquals("t40001", first(tab)); // hottest: 88 praises before none, though the Bund diary comes first in the feed
        // Switching to newest reloads the feed; the 1500 ms idle gives the reload time before
        // first() taps row 0 again.
        tab.findViewById(R.id.tv_newest).performClick();
        AppHarness.idle(1500);
        assertEquals("t40002", first(tab)); // newest: 2024-05-03 before 2024-04-29
    }

    @Test
    public void detailAndAuthorsDiariesShowTheAuthorsCredit() throws Exception {
        Content.login("13800000003", "ivy12345");
        // Opens the detail page directly by diary id, without going through the feed.
        DiaryDetailActivity page = AppHarness.launch(new Intent(AppHarness.app(), DiaryDetailActivity.class).putExtra("DIARY_ID", "t40001"));
        TextView credit = page.findViewById(R.id.tv_credit_num);
        String sixty = page.getString(R.string.with_int_text88, 60); // Marco's phone (20), profile (10) and anchor rights (30), as his credit page counts them
        // The result of idleUntil is not checked here; the assertEquals after it is what fails the
        // test if the credit never arrives.
        AppHarness.idleUntil(() -> credit.getText().toString().equals(sixty), 10000);
        assertEquals(sixty, credit.getText().toString());
        // The author's diary list opens from the captured Intent, and there the same 60 is shown
        // through a different string, credit_score, which takes it as text.
        page.findViewById(R.id.tv_travel_diary).performClick();
        BaseFragmentActivity diaries = AppHarness.launch(AppHarness.nextStarted(10000));
        TextView score = diaries.findViewById(R.id.tv_credit_score);
        AppHarness.idleUntil(() -> score.getText().toString().equals(diaries.getString(R.string.credit_score, "60")), 10000);
        assertEquals(diaries.getString(R.string.credit_score, "60"), score.getText().toString());
        // The mark is read from the detail page, which is still alive behind the diary list;
        // assertTrue on idleUntil fails if no drawable appears within 10000 ms.
        ImageView mark = page.findViewById(R.id.iv_auth1); // Marco is verified: his name on the diary bears the mark
        assertTrue(AppHarness.idleUntil(() -> mark.getDrawable() != null, 10000));
    }

    /** The diary the list's first row opens. */
    private static String first(BaseFragmentActivity tab) {
        // Asks for two rows before tapping row 0, then returns the DIARY_ID of the next Intent
        // started after the tap.
        AppHarness.tap(Content.list(tab.findViewById(R.id.recycler_view), 2).getChildAt(0));
        return AppHarness.nextStarted(10000).getStringExtra("DIARY_ID");
    }

    @Test
    public void cityListFiltersByCityAuthorsRoleAndTripDates() throws Exception {
        // This test logs in as the account that sets its own tendency in the next call; the role
        // filter below relies on that value.
        Content.login("13800000002", "marco1234");
        Content.ask("/ely/deseUser/update", "tendency", "2"); // Marco, who wrote the Hangzhou diary, gives his role as M
        DiaryListCityActivity hangzhou = AppHarness.launch(new Intent(AppHarness.app(), DiaryListCityActivity.class).putExtra("CITY_CODE", "330100"));
        RecyclerView list = Content.list(hangzhou.findViewById(R.id.recycler_view), 1);
        // Exactly one diary is expected for this city code.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue("the city's banner leaves the diaries a strip", hangzhou.findViewById(R.id.view_pager).getHeight() < hangzhou.findViewById(R.id.recycler_view).getHeight());
        View diary = list.getChildAt(0), head = diary.findViewById(R.id.iv_head), name = diary.findViewById(R.id.tv_nickname);
        // Checks the row's geometry: head and name share a parent with the head wholly left of the
        // name, the image's container ends above the city name, the city name ends above the
        // content, and the content ends above the head's row.
        assertTrue("the writer's name is not beside the head, under the picture, city and text", name.getParent() == head.getParent() && head.getRight() <= name.getLeft()
                && ((View) diary.findViewById(R.id.iv_image).getParent()).getBottom() <= diary.findViewById(R.id.tv_city_name).getTop()
                && diary.findViewById(R.id.tv_city_name).getBottom() <= diary.findViewById(R.id.tv_content).getTop() && diary.findViewById(R.id.tv_content).getBottom() <= ((View) head.getParent()).getTop());
        // The three filters run in turn on the same screen, and each call returns the adapter's
        // count after its idle.
        assertEquals(0, filter(hangzhou, R.id.rl_sex_role, FilterDiarySexDialog.class, R.id.tv_option_1)); // S
        assertEquals(1, filter(hangzhou, R.id.rl_sex_role, FilterDiarySexDialog.class, R.id.tv_option_2)); // M
        assertEquals(0, filter(hangzhou, R.id.rl_date, CalendarDialog.class, R.id.tv_confirm)); // the next days: the trip was in 2024
        // The second city should have no diaries, so a fixed idle and Content.find are used, since
        // there is no row to wait for.
        DiaryListCityActivity chengdu = AppHarness.launch(new Intent(AppHarness.app(), DiaryListCityActivity.class).putExtra("CITY_CODE", "510100"));
        AppHarness.idle(1500);
        assertEquals(0, Content.find(chengdu.findViewById(R.id.recycler_view), RecyclerView.class).getAdapter().getItemCount());
    }

    @Test
    public void firstSearchesKeywordInHistorySearchesAgain() throws Exception {
        Content.login("13800000003", "ivy12345");
        DiarySearchActivity search = AppHarness.launch(DiarySearchActivity.class); // no history stored yet
        EditText input = search.findViewById(R.id.et_input);
        input.setText("Lake");
        // Sending the search action runs the search for Lake, which the test expects to store as a
        // history entry.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHarness.idle(1500);
        // Emptying the input brings the history back; its first entry is then the only keyword
        // searched so far.
        input.setText(""); // the history shows again
        ((ViewGroup) search.findViewById(R.id.view_history_search)).getChildAt(0).performClick();
        // Tapping the entry puts the keyword back in the input and hides the history panel, as the
        // two asserts check.
        assertEquals("Lake", input.getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.rl_history).getVisibility());
    }

    /** Opens a filter of the list's bar, taps the option and confirms: the count of diaries the list then shows. */
    private static int filter(DiaryListCityActivity a, int bar, Class<? extends Dialog> type, int option) {
        // The bar's click must open a dialog of the given type, which Content.dialog returns.
        a.findViewById(bar).performClick();
        Dialog d = Content.dialog(type);
        Content.click(d, option);
        // Some dialogs close on the option tap alone, so the isShowing guard confirms only the
        // ones still open. For the calendar the option passed is tv_confirm itself, so once that
        // click closes the dialog the second confirm is skipped.
        if (d.isShowing()) Content.click(d, R.id.tv_confirm);
        AppHarness.idle(1500);
        // Content.find is used instead of Content.list because the count may be zero.
        return Content.find(a.findViewById(R.id.recycler_view), RecyclerView.class).getAdapter().getItemCount();
    }

    private static void comment(DiaryDetailActivity page, String text) {
        // The caller must already have tapped the write-comment entry, since this expects its
        // InputTextDialog to be showing; tv_text is the view tapped to submit the text.
        InputTextDialog input = Content.dialog(InputTextDialog.class);
        ((EditText) input.findViewById(R.id.et_input)).setText(text);
        Content.click(input, R.id.tv_text);
    }

    private static JsonObject detail(String id) {
        // Asks the backend for a diary's detail by tid, so stored state such as isPraise can be
        // checked.
        return Content.ask("/ely/deseTravel/detail", "tid", id).getAsJsonObject();
    }
}
