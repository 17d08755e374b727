/*
 * Robolectric tests of earning coins: the task list's sign-in and reward rows, a medal offered on
 * the achievement page, and a worn title. Each test logs in through lena() or login() from the
 * static Money helpers and opens a screen. It then polls with waitFor until the rows, dialogs or
 * coins() reach the expected state, and only then asserts.
 */
package jobs.money;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.activity.MyTaskActivity;
import com.brimevex.dese.activity.MyTitleActivity;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.TaskCompleteDialog;
import com.brimevex.dese.ui.me.fragment.MyAchievementFragment;
import com.brimevex.dese.widget.dialog.AchievementDialog;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.AppHarness;

import static jobs.money.Money.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    @Test
    public void signInThenTakeTheReward() throws Exception {
        lena();
        MyTaskActivity a = open(screen(MyTaskActivity.class, null));
        RecyclerView rv = list(a);
        // The rows appear after the screen opens, so the test waits for all five before reading
        // any row by index.
        waitFor("tasks", () -> rv.getAdapter().getItemCount() == 5);
        assertEquals(a.getString(R.string.space_text26), text(row(rv, 0), R.id.btn));
        // Row 0's button moves through three labels: space_text26 before signing in, space_text28
        // once signed, and space_text29 after the reward is taken. The waits key on these labels.
        click(row(rv, 0), R.id.btn);
        waitFor("signed", () -> a.getString(R.string.space_text28).equals(text(row(rv, 0), R.id.btn)));
        assertEquals("Signed in 1 day in a row. Sign in every day for 10 coins", text(row(rv, 0), R.id.tv_desc));
        assertEquals(1, ((ProgressBar) row(rv, 0).findViewById(R.id.progress_bar)).getProgress());
        // The same button now claims the reward, so this second click must follow the signed
        // label.
        click(row(rv, 0), R.id.btn);
        TaskCompleteDialog d = waitDialog(TaskCompleteDialog.class);
        assertEquals(a.getString(R.string.with_string_text13, "10"), text(d.getWindow().getDecorView(), R.id.tv_gold));
        waitFor("taken", () -> a.getString(R.string.space_text29).equals(text(row(rv, 0), R.id.btn)));
        // The balance equals the 10 in the dialog, so the reward was paid once onto a zero
        // balance.
        assertEquals(10, coins());
    }

    @Test
    public void aStreakBrokenByAMissedDayReadsAsBroken() throws Exception {
        login("13800000002", "marco1234"); // Marco signed in 5 days in a row, the last on 2024-05-01
        MyTaskActivity a = open(screen(MyTaskActivity.class, null));
        RecyclerView rv = list(a);
        waitFor("tasks", () -> rv.getAdapter().getItemCount() == 5);
        // A stored run of five days is shown as 0, with an empty bar, because a day was missed.
        assertEquals("Signed in 0 days in a row. Sign in every day for 10 coins", text(row(rv, 0), R.id.tv_desc));
        assertEquals(0, ((ProgressBar) row(rv, 0).findViewById(R.id.progress_bar)).getProgress());
    }

    @Test
    public void verifiedOnlyRewardAsksToVerifyAndBindRewardPays() throws Exception {
        lena();
        MyTaskActivity a = open(screen(MyTaskActivity.class, null));
        RecyclerView rv = list(a);
        waitFor("tasks", () -> rv.getAdapter().getItemCount() == 5);
        click(row(rv, 0), R.id.btn);
        waitFor("signed", () -> a.getString(R.string.space_text28).equals(text(row(rv, 0), R.id.btn)));
        // Only the first row of a series shows its name: row 2 heads the daily tasks and row 3
        // hides it.
        assertEquals("Daily tasks", text(row(rv, 2), R.id.tv_series_name));
        assertFalse("a later task row reads a series name", row(rv, 3).findViewById(R.id.tv_series_name).isShown());
        // Row 3's reward needs verification, so it raises a ConfirmDialog and pays nothing. Row
        // 1's bind reward then takes the balance from 0 to 20.
        click(row(rv, 3), R.id.btn_task);
        waitDialog(ConfirmDialog.class);
        assertEquals(0, coins());
        click(row(rv, 1), R.id.btn_task);
        waitDialog(TaskCompleteDialog.class);
        assertEquals(20, coins());
    }

    @Test
    public void aTakeableRewardKeepsItsOwnButtonColour() throws Exception {
        lena(); // her phone is bound, so the bind task's reward waits to be taken while the daily tasks are unfinished
        MyTaskActivity a = open(screen(MyTaskActivity.class, null));
        RecyclerView rv = list(a);
        waitFor("tasks", () -> rv.getAdapter().getItemCount() == 5);
        GradientDrawable bind = (GradientDrawable) row(rv, 1).findViewById(R.id.btn_task).getBackground();
        // The fill must equal this exact ARGB value; any other colour on the takeable bind button
        // fails the test.
        assertEquals(0xFFF6CD54, bind.getColor().getDefaultColor());
    }

    @Test
    public void reachedMedalIsOfferedOnceAndPays() throws Exception {
        lena();
        open(page(MyAchievementFragment.class, null));
        AchievementDialog d = waitDialog(AchievementDialog.class);
        click(d.getWindow().getDecorView(), R.id.btn_ok);
        waitFor("medal reward", () -> coins() == 20);
        // This is a fixed wait, not a poll, because the check is that nothing happens: reopening
        // must not pay the medal again, so coins stay at 20.
        open(page(MyAchievementFragment.class, null));
        AppHarness.idle(1500);
        assertEquals(20, coins());
    }

    @Test
    public void ownedTitleIsWornAndKept() throws Exception {
        lena();
        MyTitleActivity a = open(screen(MyTitleActivity.class, null));
        waitFor("titles", () -> find(a.findViewById(R.id.ll_my_title), v -> v.getId() == R.id.iv_wear) != null);
        ImageView wear = (ImageView) find(a.findViewById(R.id.ll_my_title), v -> v.getId() == R.id.iv_wear);
        wear.performClick();
        // Being worn shows only as the icon's drawable switching to title_btn_wear_cancel, which
        // is read through its Robolectric shadow by resource id.
        waitFor("worn", () -> Shadows.shadowOf(wear.getDrawable()).getCreatedFromResId() == R.drawable.title_btn_wear_cancel);
        // A fresh activity must show the same worn icon, so the choice outlives the first screen.
        MyTitleActivity again = open(screen(MyTitleActivity.class, null));
        waitFor("still worn", () -> {
            View w = find(again.findViewById(R.id.ll_my_title), v -> v.getId() == R.id.iv_wear);
            return w != null && Shadows.shadowOf(((ImageView) w).getDrawable()).getCreatedFromResId() == R.drawable.title_btn_wear_cancel;
        });
    }
}
