/*
 * Covers the report flows that start from ReportChooseActivity, plus the blacklist screen, with
 * u10001 logged in by setUp. choose opens the chooser aimed at u10002, and each report test
 * follows the started Intent to the user or content report screen. The content report reads the
 * image code that BackendStub issued for the device's unique id in order to pass the check. The
 * blacklist test seeds a ban through the backend before opening the list.
 */
package jobs.social;

import android.content.Intent;
import android.widget.EditText;

import com.brimevex.dese.activity.ReportChooseActivity;
import com.brimevex.dese.activity.ReportRoomProductActivity;
import com.brimevex.dese.activity.ReportUserActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.ui.me.fragment.PrivacyListFragment;
import com.brimevex.framework.util.SystemUtil;
import com.zhkate.fzzuxb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.AppHarness;
import backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Report users or content; the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    @Before
    public void setUp() {
        AppHarness.backend();
        AppHarness.login("13800000001", "lena1234");
    }

    static ReportChooseActivity choose() throws Exception {
        // The same id, u10002, goes in as both USER_ID and ROOM_OR_PRODUCT_ID.
        return AppHarness.launch(new Intent(AppHarness.app(), ReportChooseActivity.class)
                .putExtra("USER_ID", "u10002").putExtra("ROOM_OR_PRODUCT_ID", "u10002"));
    }

    @Test
    public void reportAUserWithAReason() throws Exception {
        choose().findViewById(R.id.tv_user).performClick();
        Intent next = AppHarness.nextStarted(3000);
        assertEquals(ReportUserActivity.class.getName(), next.getComponent().getClassName());
        ReportUserActivity a = AppHarness.launch(next);
        assertNotNull(Social.reveal(a, "Fraud"));
        // Submitting with no reason picked must show toast134 and keep the screen open. Picking
        // Fraud and submitting again must finish it with toast20.
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals(a.getString(R.string.toast134), ShadowToast.getTextOfLatestToast());
        Social.reveal(a, "Fraud").performClick();
        a.findViewById(R.id.tv_submit).performClick();
        assertTrue(AppHarness.idleUntil(a::isFinishing, 5000));
        assertEquals(a.getString(R.string.toast20), ShadowToast.getTextOfLatestToast());
        // The first system message of msgType xiaoMi must carry the acknowledgement text.
        assertEquals("We received your report and will review it.", Social.ask("/ely/deseSystemMsg/mylist", "msgType", "xiaoMi")
                .getAsJsonArray("messages").get(0).getAsJsonObject().get("msgContent").getAsString());
    }

    @Test
    public void contentReportNeedsTheImageCode() throws Exception {
        choose().findViewById(R.id.tv_product).performClick();
        Intent next = AppHarness.nextStarted(3000);
        assertEquals(ReportRoomProductActivity.class.getName(), next.getComponent().getClassName());
        ReportRoomProductActivity a = AppHarness.launch(next);
        Social.reveal(a, "Violence").performClick();
        // each field's label is the nearest label above it
        int[] labels = {R.id.tv_label_title, R.id.tv_problem_title, R.id.tv_screenshot_title, R.id.tv_contact_title, R.id.tv_verify_title};
        int[] fields = {R.id.gl_label_root, R.id.et_problem, R.id.view_image_add, R.id.et_contact, R.id.et_verify};
        // Labels and fields are paired by index: for each field, the nearest label is the one
        // whose bottom lies closest above the field's top. For example, a label at top 100 and
        // height 20 with a field at top 130 gives a gap of 10. A label below the field gives a
        // negative gap and is skipped.
        for (int i = 0; i < fields.length; i++) {
            int nearest = -1, least = Integer.MAX_VALUE;
            for (int k = 0; k < labels.length; k++) {
                int gap = top(a, fields[i]) - top(a, labels[k]) - a.findViewById(labels[k]).getHeight();
                if (gap >= 0 && gap < least) {
                    least = gap;
                    nearest = k;
                }
            }
            // If no label lies above the field, nearest stays -1 and the assertion fails, naming
            // the field's resource entry.
            assertEquals("the label over " + a.getResources().getResourceEntryName(fields[i]), i, nearest);
        }
        ((EditText) a.findViewById(R.id.et_problem)).setText("Shows a fight");
        // Codes are keyed by the id from SystemUtil.getUniqueID, so the test waits until the stub
        // holds a code for it before typing a wrong one.
        String macid = SystemUtil.getUniqueID(a);
        assertTrue(AppHarness.idleUntil(() -> BackendStub.captchaCode(macid) != null, 5000));
        ((EditText) a.findViewById(R.id.et_verify)).setText("wrong");
        a.findViewById(R.id.tv_submit).performClick();
        AppHarness.idle(1000);
        assertEquals("The image code is wrong", ShadowToast.getTextOfLatestToast());

        // Tapping iv_verify asks for a new image. The test waits for a code again and types the
        // stub's current code, after which submit must finish the screen.
        a.findViewById(R.id.iv_verify).performClick();
        assertTrue(AppHarness.idleUntil(() -> BackendStub.captchaCode(macid) != null, 5000));
        ((EditText) a.findViewById(R.id.et_verify)).setText(BackendStub.captchaCode(macid));
        a.findViewById(R.id.tv_submit).performClick();
        assertTrue(AppHarness.idleUntil(a::isFinishing, 5000));
    }

    /**
     * Returns the view's top y in window coordinates, the same frame for labels and fields, so
     * their gaps compare directly.
     */
    private static int top(ReportRoomProductActivity a, int id) {
        int[] xy = new int[2];
        a.findViewById(id).getLocationInWindow(xy);
        return xy[1];
    }

    @Test
    public void blacklistShowsBlockedUsersAndRemoves() throws Exception {
        // Seeds a ban of u10003 with ifShield, banInteract and banMessage all 1. Removing the row
        // must then show text80 and leave ifShield 0 in banInfo.
        Social.ask("/ely/deseUserBan/save", "toUserId", "u10003", "ifShield", 1, "banInteract", 1, "banMessage", 1);
        BaseFragmentActivity a = AppHarness.launch(new Intent(AppHarness.app(), BaseFragmentActivity.class)
                .putExtra("packageName", PrivacyListFragment.class.getName()));
        assertNotNull(Social.reveal(a, "Ivy"));
        Social.clickInRow(a, "Ivy", R.id.tv_remove);
        assertNotNull(Social.reveal(a, a.getString(R.string.text80)));
        assertEquals(0, Social.ask("/ely/deseUserBan/banInfo", "toUserId", "u10003").getAsJsonObject("banInfo").get("ifShield").getAsInt());
    }
}
