/*
 * Opens u10002's fan list from the profile's fans count and checks both pages of its ViewPager.
 * The fans page must list two known names, and the following page must show its text102 text and
 * not a fan's name.
 */
package jobs.social;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.ui.recommend.activity.FansListActivity;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Fans and following lists. */
@RunWith(RobolectricTestRunner.class)
public class FansListTest {
    @Test
    public void fansAndFollowingOfAProfile() throws Exception {
        AppHarness.backend();
        AppHarness.login("13800000001", "lena1234");
        PersonalActivity p = ProfileTest.open("u10002");
        p.findViewById(R.id.rl_fans_num).performClick();
        Intent next = AppHarness.nextStarted(3000);
        assertEquals(FansListActivity.class.getName(), next.getComponent().getClassName());
        // The fans count reaches FansListActivity as the int extra "common". 280 is the value
        // expected for u10002, while the default 0 would mean the extra was never set.
        assertEquals(280, next.getIntExtra("common", 0));
        FansListActivity a = AppHarness.launch(next);
        assertNotNull(Social.reveal(a, "Ivy"));
        assertNotNull(Social.reveal(a, "Lena"));

        a.findViewById(R.id.rbAttention).performClick();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewpager)).getCurrentItem());
        // the pager keeps both lists: the following page is looked at on its own
        View following = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1").getView();
        // The "android:switcher:<pager id>:<position>" tag is the one FragmentPagerAdapter gives
        // its pages, so position 1 is the following page alone. Searching the whole activity would
        // also match the fans page, which stays alive.
        assertTrue(AppHarness.idleUntil(() -> Social.shows(following, a.getString(R.string.text102)), 5000));
        assertFalse(Social.shows(following, "Ivy"));
    }
}
