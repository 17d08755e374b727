/*
 * Drives the fans-group screens under Robolectric against the backend that setUp starts, then
 * checks backend state through Social.ask after each UI flow. Screens are reached in two ways: by
 * clicking through a profile and launching the Intent that AppHarness.nextStarted captures, or
 * directly through host, which wraps a fragment class in BaseFragmentActivity. Each test logs in
 * before acting, so backend queries answer for that account. The admin and non-member tests both
 * open the existing group fg50001.
 */
package jobs.social;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.dialog.FansGroupJoinFragment;
import com.brimevex.dese.dialog.FansGroupMemberFragment;
import com.brimevex.dese.ui.me.fragment.CreateGroupFragment;
import com.brimevex.dese.ui.me.fragment.GroupMsgFragment;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.google.gson.JsonArray;
import com.zhkate.fzzuxb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.AppHarness;
import backend.WatchApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Fans groups (create, join, members and roles, group messages). */
@RunWith(RobolectricTestRunner.class)
public class FansGroupTest {
    @Before
    public void setUp() {
        // Runs before every test, ahead of each test's own login.
        AppHarness.backend();
    }

    /**
     * Builds the Intent that BaseFragmentActivity reads: "packageName" carries the fragment's
     * fully qualified class name, and one string extra is added only when key is non-null. For
     * example, host(GroupMsgFragment.class, "common", "fg50001") puts the group id under "common".
     */
    static BaseFragmentActivity host(Class<?> fragment, String key, String value) throws Exception {
        Intent i = new Intent(AppHarness.app(), BaseFragmentActivity.class).putExtra("packageName", fragment.getName());
        if (key != null) i.putExtra(key, value);
        return AppHarness.launch(i);
    }

    /**
     * Replaces the whole text of the view with this id; the cast throws ClassCastException if that
     * view is not an EditText.
     */
    static void type(BaseFragmentActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void anchorCreatesGroupFromOwnProfile() throws Exception {
        AppHarness.login("13800000001", "lena1234");
        PersonalActivity me = ProfileTest.open("u10001");
        AppHarness.idle(500);
        // The owner's own profile must show the text1009 label before the group is created.
        assertEquals(me.getString(R.string.text1009), String.valueOf(((TextView) me.findViewById(R.id.tv_open_or_edit_fans)).getText()));
        me.findViewById(R.id.iv_open_fans_group).performClick();
        // The click only records a started Intent, which Robolectric does not turn into a running
        // activity; the test takes it within 3000 ms and launches it itself.
        Intent next = AppHarness.nextStarted(3000);
        assertEquals(CreateGroupFragment.class.getName(), next.getStringExtra("packageName"));
        BaseFragmentActivity a = AppHarness.launch(next);
        AppHarness.idle(1000);
        type(a, R.id.edGroupNickName, "Lena Club");
        type(a, R.id.edGroupMonth, "5");
        type(a, R.id.edGroupAlways, "200");
        a.findViewById(R.id.btnCreate).performClick();
        // The first try puts 5 in the month field and expects with_int_text73 formatted with 10 as
        // the toast. The retry with 20 must then close the screen.
        assertEquals(a.getString(R.string.with_int_text73, 10), ShadowToast.getTextOfLatestToast());
        type(a, R.id.edGroupMonth, "20");
        a.findViewById(R.id.btnCreate).performClick();
        // Success means the screen finishes within 5 s. It is then confirmed from the backend: the
        // first group listed for u10001 must carry the typed name.
        assertTrue(AppHarness.idleUntil(a::isFinishing, 5000));
        JsonArray groups = Social.ask("/ely/fansGroup/listByUser", "findUserId", "u10001").getAsJsonArray("userFansGroups");
        assertEquals("Lena Club", groups.get(0).getAsJsonObject().getAsJsonObject("fansGroup").get("name").getAsString());
    }

    @Test
    public void joiningIsPaidAndOpensTheMemberList() throws Exception {
        AppHarness.login("13800000001", "lena1234");
        PersonalActivity marco = ProfileTest.open("u10002");
        AppHarness.idle(500);
        // u10001 opens u10002's profile and taps join. The Intent must name the join fragment and
        // carry u10002 under ANCHOR_ID.
        marco.findViewById(R.id.iv_fans_group_join).performClick();
        Intent next = AppHarness.nextStarted(3000);
        assertEquals(FansGroupJoinFragment.class.getName(), next.getStringExtra("packageName"));
        assertEquals("u10002", next.getStringExtra("ANCHOR_ID"));
        BaseFragmentActivity join = AppHarness.launch(next);
        AppHarness.idle(1000);
        join.findViewById(R.id.tv_join_now).performClick();
        // Before any coins are granted, the first join attempt must bring up a RechargeDialog and
        // not the member list.
        assertTrue(AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof RechargeDialog, 5000));

        WatchApi.giveCoins("u10001", 300); // the fee to join for good, offered first
        // Once 300 coins are granted, the same button joins and opens the member list for fg50001.
        // The backend must then report isMember "1" and a usable balance of 0, so all 300 coins
        // were spent.
        join.findViewById(R.id.tv_join_now).performClick();
        Intent members = AppHarness.nextStarted(5000);
        assertEquals(FansGroupMemberFragment.class.getName(), members.getStringExtra("packageName"));
        assertEquals("fg50001", members.getStringExtra("FANS_GROUP_ID"));
        assertEquals("1", Social.ask("/ely/fansGroup/isMemberAnchorGroup", "anchorId", "u10002").get("isMember").getAsString());
        assertEquals(0, Social.ask("/ely/deseUserMoney/getMoneyUseable").get("moneyUseable").getAsInt());
    }

    @Test
    public void anchorMakesAMemberAdminAndSeesTheGroupLog() throws Exception {
        AppHarness.login("13800000002", "marco1234");
        // u10002 opens the member list of fg50001 directly. Social.reveal must find the row
        // showing "Ivy" before that row's manage icon is clicked.
        BaseFragmentActivity a = host(FansGroupMemberFragment.class, "FANS_GROUP_ID", "fg50001");
        assertNotNull(Social.reveal(a, "Ivy"));
        Social.clickInRow(a, "Ivy", R.id.iv_manage);
        Social.clickInDialog(R.id.imgSuperAdmin);
        Social.clickInDialog(R.id.tvRight);
        // Index 1 of the backend's member list must hold the promoted member with roleType
        // admin_super. The group log, opened with the group id under "common", must then show the
        // promotion line within 5 s.
        assertEquals("admin_super", Social.ask("/ely/fansMember/list", "fansGroupId", "fg50001").getAsJsonArray("fansMembers")
                .get(1).getAsJsonObject().get("roleType").getAsString());

        BaseFragmentActivity log = host(GroupMsgFragment.class, "common", "fg50001");
        assertTrue(AppHarness.idleUntil(() -> Social.shows(log, "Ivy became super admin"), 5000));
    }

    @Test
    public void nonMemberCannotSeeMembers() throws Exception {
        AppHarness.login("13800000001", "lena1234");
        BaseFragmentActivity a = host(FansGroupMemberFragment.class, "FANS_GROUP_ID", "fg50001");
        // u10001 opening the same member screen must see the toast256 text within 5 s.
        assertTrue(AppHarness.idleUntil(() -> Social.shows(a, a.getString(R.string.toast256)), 5000));
    }
}
