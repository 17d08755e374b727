/*
 * Robolectric tests of the ranking screens: the home ranking tab with its anchor and spender
 * lists, the popular-stars week cards, the level page, the hourly gift page, an anchor's boss list
 * and the gift ranking. Most tests log in against the seeded backend through AppHarness, launch
 * the screen under test, and wait for the names or dates it shows. One test first sends a gift
 * through the app's HttpUtil, so the hourly page and the boss list show data it created. Its
 * second half logs in as the anchor and reuses the same intent to check that the greeting was
 * stored.
 */
package jobs.browse;

import android.app.Activity;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimevex.dese.activity.HourlyGiftActivity;
import com.brimevex.dese.activity.MyLevelActivity;
import com.brimevex.dese.activity.RankingGiftActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.fragment.personal.PersonalRankFragment;
import com.brimevex.dese.ui.MainActivity;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;
import com.google.android.material.tabs.TabLayout;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.AppHarness;
import backend.WatchApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Rankings (the home ranking tab, the level page, an anchor's boss list, the hourly gift page). */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    @Test
    public void rankingTabListsAnchorsAndSpendersInEachPeriodsOrder() throws Exception {
        MainActivity a = Browse.main();
        // tv_ranking opens the ranking tab, where Marco shows first, and rb_rich then switches to
        // the spenders.
        Browse.view(a, R.id.tv_ranking).performClick();
        Browse.waitText(a, "Marco");
        Browse.view(a, R.id.rb_rich).performClick();
        Browse.waitText(a, "Ivy");
        TextView first = (TextView) Browse.view(a, R.id.tv_nickname1);
        assertEquals("Ivy", first.getText().toString()); // the first period tab
        // Finds Ivy's row by its nickname view; the parent of that view is the row whose place,
        // head and name must sit side by side.
        View row = (View) Browse.find(Browse.root(a), v -> v.getId() == R.id.tv_nickname && "Ivy".contentEquals(((TextView) v).getText())).getParent();
        assertTrue("a row's place or name stands apart from its head", AppHarness.beside(row.findViewById(R.id.tv_rank), row.findViewById(R.id.iv_head))
                && AppHarness.beside(row.findViewById(R.id.iv_head), row.findViewById(R.id.tv_nickname)));
        // Tapping the text384 tab changes the period; first is the same view, so its text moves
        // from Ivy to Marco once the new list binds.
        Browse.tap(Browse.find(Browse.root(a), v -> v instanceof TabLayout), a.getString(R.string.text384));
        Browse.idleUntil(() -> "Marco".contentEquals(first.getText()));
        assertEquals("Marco", first.getText().toString()); // the day's spenders
    }

    /** Each week's champion card shows its week's date over the card's picture. */
    @Test
    public void popularStarsCardsShowTheirWeek() throws Exception {
        MainActivity a = Browse.main();
        Browse.view(a, R.id.tv_ranking).performClick();
        Browse.tap(a, a.getString(R.string.text332));
        // waitText returns the view it found, here the week's date, and its parent is taken as the
        // card.
        TextView week = Browse.waitText(a, "2024-04-22");
        View card = (View) week.getParent();
        // A date with zero height would pass the bounds check trivially, so it must also be laid
        // out.
        assertTrue("the week's date lies outside its card", week.getHeight() > 0 && AppHarness.within(week, card));
    }

    @Test
    public void levelPageShowsTheWayToTheNextLevel() throws Exception {
        AppHarness.backend();
        AppHarness.login("13800000001", "lena1234");
        MyLevelActivity a = AppHarness.launch(MyLevelActivity.class);
        Browse.waitText(a, "Lv.12");
        // The page shows progress as current value over next-level value, here 12100 of 14400.
        assertEquals("12100/14400", ((TextView) a.findViewById(R.id.tv_progress_value)).getText().toString());
    }

    @Test
    public void giftsPutTheGiverOnTheAnchorsBossListWhomTheAnchorGreets() throws Exception {
        AppHarness.backend();
        String me = AppHarness.login("13800000001", "lena1234");
        // Gives enough coins for the gift; onError fails the test if the backend refuses the send.
        WatchApi.giveCoins(me, 100);
        Map<String, Object> gift = new HashMap<>();
        gift.put("roomId", "r20001");
        gift.put("ownerId", "u10002");
        gift.put("giftId", "g2");
        // Three of gift g2 to u10002 in his room r20001, after which the boss list shows 30 beside
        // Lena.
        gift.put("giftCount", 3);
        AtomicBoolean sent = new AtomicBoolean();
        HttpUtil.getInstance().post(AppHarness.app(), "/ely/giveGift/sendPresent", gift, new ResultCallback<Object>() {
            @Override
            public void onError(String code, String msg) {
                throw new AssertionError(code + " " + msg);
            }

            @Override
            public void onResponse(String code, String msg, Object data) {
                sent.set(true);
            }
        });
        // The post answers asynchronously; this idles up to 8000 for onResponse to set the flag,
        // and the assert fails if it never comes.
        assertTrue(AppHarness.idleUntil(sent::get, 8000));
        HourlyGiftActivity hourly = AppHarness.launch(HourlyGiftActivity.class); // the hour's gifts, under today's date
        // %tH takes the current hour from the Date in 24-hour form, so the page must list the hour
        // the gift was sent in, as HH:00.
        Browse.waitText(hourly, hourly.getString(R.string.with_string_text44, String.format(Locale.US, "%tH:00", new Date())));
        // %tF formats the date as year-month-day, in brackets as the page shows it.
        Browse.waitText(hourly, String.format(Locale.US, "(%tF)", new Date()));
        Browse.waitText(hourly, "Marco");
        Browse.tap(hourly, hourly.getString(R.string.text376)); // the day before: its date, no hour with gifts
        // Yesterday's date, one DAY_IN_MILLIS back; no gifts were sent then, so the empty view
        // must show.
        Browse.waitText(hourly, String.format(Locale.US, "(%tF)", new Date(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS)));
        assertTrue(Browse.view(hourly, R.id.tv_empty).isShown());
        // Ranking type 3 with TARGET_USER_ID u10002 opens Marco's boss list directly through the
        // fragment host.
        Intent list = new Intent(AppHarness.app(), BaseFragmentActivity.class).putExtra("packageName", PersonalRankFragment.class.getName())
                .putExtra("RANKING_TYPE", 3).putExtra("TARGET_USER_ID", "u10002");
        BaseFragmentActivity page = AppHarness.launch(list);
        Browse.waitText(page, "Lena");
        Browse.waitText(page, "30");

        AppHarness.login("13800000002", "marco1234"); // the anchor greets all of his bosses at once
        // The same intent, now as Marco, shows his own list with the greet action under text2025,
        // which asks for confirmation first.
        BaseFragmentActivity own = AppHarness.launch(list);
        Browse.waitText(own, "Lena");
        Browse.tap(own, own.getString(R.string.text2025));
        AppHarness.dialog(ConfirmDialog.class, 5000).findViewById(R.id.tv_confirm).performClick();
        AppHarness.quiet(5000);
        BaseFragmentActivity again = AppHarness.launch(list); // the greeting was kept
        Browse.waitText(again, "Lena");
        // iv_say_hi must carry the selected drawable, checked by the resource it was created from.
        ImageView hi = (ImageView) Browse.view(again, R.id.iv_say_hi);
        assertEquals(R.drawable.ic_person_icon_say_hi_select, Shadows.shadowOf(hi.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void giftRankingRanksEachTabByItsPeriod() throws Exception {
        AppHarness.backend();
        AppHarness.login("13800000003", "ivy12345");
        RankingGiftActivity a = AppHarness.launch(RankingGiftActivity.class);
        Browse.waitText(a, "Lena");
        // The gift ranking opens on the week, where Marco leads, and the day tab must put Lena
        // first.
        assertEquals("Marco", first(a)); // this week
        Browse.view(a, R.id.iv_ranking_day).performClick();
        Browse.idleUntil(() -> "Lena".equals(first(a)));
        assertEquals("Lena", first(a)); // today Lena has more popularity than Marco, though not in all
    }

    /** Which of the two anchors the shown ranking names first. */
    private static String first(Activity a) {
        // Returns whichever of the two names Browse.find meets first, taken as the top of the
        // list, or null when neither shows.
        View name = Browse.find(Browse.root(a), v -> v instanceof TextView
                && ("Lena".contentEquals(((TextView) v).getText()) || "Marco".contentEquals(((TextView) v).getText())));
        return name == null ? null : ((TextView) name).getText().toString();
    }

    @Test
    public void giftRankingEndsWithTheWebsiteAndContactTheStartKeeps() throws Exception {
        AppHarness.backend();
        AppHarness.login("13800000001", "lena1234");
        // Runs the app's start step before the gift ranking opens, so its last row can show the
        // website and contact kept there.
        AppHarness.start();
        RankingGiftActivity a = AppHarness.launch(RankingGiftActivity.class);
        // space_text30 formats the website and contact into the text of the list's last row, which
        // Browse.item looks for.
        Browse.item(a, a.getString(R.string.space_text30, "www.example.com", "support@example.com")); // the list's last row
    }
}
