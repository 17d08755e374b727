/*
 * Robolectric tests of joining an anchor's star-sign guard groups, reached from the anchor's
 * profile page. openFromProfile clicks the "more" link of the profile's constellation section and
 * checks that the started intent names ConstellationHomeFragment and the anchor. It then launches
 * that intent and waits for the Capricorn row. A fans-group member joins for free, while another
 * user is refused entry from the profile and must pay; results are checked through backend queries
 * and toasts.
 */
package jobs.social;

import android.content.Intent;

import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.fragment.ConstellationHomeFragment;
import com.zhkate.fzzuxb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.AppHarness;
import backend.WatchApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Star-sign guard groups of an anchor. */
@RunWith(RobolectricTestRunner.class)
public class ConstellationTest {
    @Before
    public void setUp() {
        // Only the backend is started here; each test logs in as its own user.
        AppHarness.backend();
    }

    static BaseFragmentActivity openFromProfile(String anchorId) throws Exception {
        PersonalActivity p = ProfileTest.open(anchorId);
        // A fixed pause lets the profile's constellation section load before its link is clicked.
        AppHarness.idle(500);
        p.findViewById(R.id.view_constellation).findViewById(R.id.tv_title_more).performClick();
        Intent next = AppHarness.nextStarted(3000);
        assertNotNull(next);
        assertEquals(ConstellationHomeFragment.class.getName(), next.getStringExtra("packageName"));
        assertEquals(anchorId, next.getStringExtra("userId"));
        BaseFragmentActivity a = AppHarness.launch(next);
        // Finding the Capricorn row shows the group list has loaded, and callers get the activity
        // only after that.
        assertNotNull(Social.reveal(a, a.getString(R.string.constellation_text2, "Capricorn")));
        return a;
    }

    @Test
    public void fansGroupMemberJoinsAStarForFree() throws Exception {
        AppHarness.login("13800000003", "ivy12345");
        BaseFragmentActivity a = openFromProfile("u10002");
        Social.clickInRow(a, a.getString(R.string.constellation_text2, "Leo"), R.id.iv_add);
        assertEquals(a.getString(R.string.constellation_text28), Social.text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_confirm));
        Social.clickInDialog(R.id.tv_confirm);
        assertEquals(a.getString(R.string.constellation_text9), ShadowToast.getTextOfLatestToast());
        // Membership is confirmed on the backend by hasJoin 1, and by the member's name appearing
        // in the group list.
        assertEquals(1, Social.ask("/ely/deseStarSign/listUserByStar", "star", "8", "findUserId", "u10002").get("hasJoin").getAsInt());
        assertNotNull(Social.reveal(a, "Ivy"));
    }

    @Test
    public void othersMustPayAndCannotOpenFromProfile() throws Exception {
        AppHarness.login("13800000001", "lena1234");
        PersonalActivity p = ProfileTest.open("u10002");
        AppHarness.idle(500);
        p.findViewById(R.id.view_constellation).findViewById(R.id.tv_title_more).performClick();
        AppHarness.idle(1000);
        assertEquals(p.getString(R.string.constellation_text38), ShadowToast.getTextOfLatestToast());

        // Because the profile link refuses a non-member with a toast, the test opens the fragment
        // host itself. It passes the extras openFromProfile checks, plus common set to false.
        BaseFragmentActivity a = AppHarness.launch(new Intent(AppHarness.app(), BaseFragmentActivity.class)
                .putExtra("packageName", ConstellationHomeFragment.class.getName()).putExtra("userId", "u10002").putExtra("common", false));
        Social.clickInRow(a, a.getString(R.string.constellation_text2, "Leo"), R.id.iv_add);
        Social.clickInDialog(R.id.tv_confirm);
        // With no coins, the join is refused and payInfo keeps hasStar at 0.
        assertEquals("Your balance is not enough, please recharge", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Social.ask("/ely/deseStarSign/payInfo", "anchorId", "u10002").get("hasStar").getAsInt());

        // holding the star sign's 100 coins, Lena joins Leo and the coins are spent
        WatchApi.giveCoins("u10001", 100);
        Social.clickInRow(a, a.getString(R.string.constellation_text2, "Leo"), R.id.iv_add);
        Social.clickInDialog(R.id.tv_confirm);
        assertEquals(a.getString(R.string.constellation_text9), ShadowToast.getTextOfLatestToast());
        assertEquals(1, Social.ask("/ely/deseStarSign/payInfo", "anchorId", "u10002").get("hasStar").getAsInt());
        // Topping up exactly 100 leaves 0 after joining, so the whole price was taken once.
        assertEquals(0, Social.ask("/ely/deseUserMoney/getMoneyUseable").get("moneyUseable").getAsInt());
    }
}
