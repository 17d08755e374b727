/*
 * Robolectric tests of the path to becoming an anchor. They cover the release entry, the tips
 * screen that routes by auth type and audit state, the real-name form, the deposit payment, and
 * the exam that leads to the create-room screen. Each test logs a seeded user in against the stub
 * backend and follows the screens by launching the intent each step started. It then checks stored
 * state through Steps.call on the queryAudit and authStatus endpoints, so both the screens and the
 * backend must agree.
 */
package jobs.broadcast;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.activity.AnchorExamActivity;
import com.brimevex.dese.activity.CreateRoomQiNiuActivity;
import com.brimevex.dese.activity.auth.AnchorAuthAplyActivity;
import com.brimevex.dese.activity.auth.AnchorAuthPayActivity;
import com.brimevex.dese.activity.auth.AnchorAuthTipsActivity;
import com.brimevex.dese.activity.auth.AuditStatusActivity;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.PermissionBean;
import com.google.gson.Gson;
import com.zhkate.fzzuxb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.AppHarness;
import backend.BackendStub;

import static jobs.broadcast.Steps.call;
import static jobs.broadcast.Steps.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Become an anchor (real-name audit, deposit, exam). */
@RunWith(RobolectricTestRunner.class)
public class AnchorAuthTest {
    @Before
    public void setUp() {
        // Only the backend is set up here, because each test logs in a different seeded user
        // itself.
        AppHarness.backend();
    }

    @Test
    public void viewerAppliesWithIdCardAndWaitsForReview() throws Exception {
        AppHarness.login("13800000003", "ivy12345");
        // For this user, release must open the tips screen with a deposit price of 500.
        Steps.release(0);
        Intent tips = AppHarness.nextStarted(5000);
        assertEquals(AnchorAuthTipsActivity.class.getName(), tips.getComponent().getClassName());
        assertEquals("500", tips.getStringExtra("DEPOSIT_PRICE"));
        AppHarness.launch(tips).findViewById(R.id.tv_auth).performClick();
        Intent apply = AppHarness.nextStarted(3000);
        assertEquals(AnchorAuthAplyActivity.class.getName(), apply.getComponent().getClassName());
        Activity form = AppHarness.launch(apply);
        // The pause lets the form fill the phone field before it is read.
        AppHarness.idle(1500);
        // The prefilled phone joins the country code and the number: +86 and 13800000003 give
        // +8613800000003.
        assertEquals("+8613800000003", ((TextView) form.findViewById(R.id.et_phone)).getText().toString());
        assertTrue("the phone number stands apart from its label", AppHarness.above(form.findViewById(R.id.tv_phone), form.findViewById(R.id.et_phone)));
        View submit = form.findViewById(R.id.btn_sub);
        // Asks the window to scroll Submit into view, then requires its bottom edge to lie within
        // the window's height, so a short screen can still reach it.
        submit.requestRectangleOnScreen(new Rect(0, 0, submit.getWidth(), submit.getHeight()), true);
        assertTrue("Submit cannot be scrolled into the window", AppHarness.bounds(submit).bottom <= form.getWindow().getDecorView().getHeight());
        ((EditText) form.findViewById(R.id.et_name)).setText("Ivy Chen");
        ((EditText) form.findViewById(R.id.et_idcard)).setText("330102199001011234");
        // Each image slot is tapped before its picture is picked, because the tap decides which
        // slot receives the image.
        AppHarness.tap(form.findViewById(R.id.iv_front));
        Steps.pickImage(form, "front.png");
        AppHarness.tap(form.findViewById(R.id.iv_contrary));
        Steps.pickImage(form, "back.png");
        form.findViewById(R.id.btn_sub).performClick();
        Intent status = AppHarness.nextStarted(8000);
        assertEquals(AuditStatusActivity.class.getName(), status.getComponent().getClassName());
        // The backend's audit record must hold the real name typed into the form.
        assertTrue(call(null, "/ely/pDeer/auditAnchor/queryAudit", params()).contains("\"realName\":\"Ivy Chen\""));

        // Opening the tips screen again after applying must lead to the status screen rather than
        // the form. KEY_PAGEACTION must be false there; its default of true makes a missing extra
        // fail.
        Activity again = AppHarness.launch(new Intent(AppHarness.app(), AnchorAuthTipsActivity.class));
        again.findViewById(R.id.tv_auth).performClick();
        Intent review = AppHarness.nextStarted(3000);
        assertEquals(AuditStatusActivity.class.getName(), review.getComponent().getClassName());
        assertFalse(review.getBooleanExtra("KEY_PAGEACTION", true));
    }

    @Test
    public void refusedApplicantSeesWhyAndAppliesAgain() throws Exception {
        AppHarness.login("13800000003", "ivy12345");
        // A refused audit is modelled as auditStatus -1 with a remark and passed in as the
        // TL_ANCHOR_AUTH_TYPE extra, so the screen routes on it without a fetch.
        PermissionBean refused = new Gson().fromJson("{\"authStatus\":\"0\",\"tlAnchorAuthType\":1,\"auditStatus\":-1,\"authRemark\":\"The ID card photo is blurred\"}", PermissionBean.class);
        AppHarness.launch(new Intent(AppHarness.app(), AnchorAuthTipsActivity.class).putExtra("TL_ANCHOR_AUTH_TYPE", refused)).findViewById(R.id.tv_auth).performClick();
        Activity status = AppHarness.launch(AppHarness.nextStarted(3000));
        // The status screen must show the remark verbatim, and its button must open the form
        // again.
        assertEquals("The ID card photo is blurred", ((TextView) status.findViewById(R.id.tv_audit_fail)).getText().toString());
        View again = status.findViewById(R.id.btn_sub);
        assertTrue(again.isShown());
        AppHarness.tap(again);
        Intent apply = AppHarness.nextStarted(3000);
        assertNotNull("'Apply again' opens nothing", apply);
        assertEquals(AnchorAuthAplyActivity.class.getName(), apply.getComponent().getClassName());
    }

    @Test
    public void depositStaysUnpaid() throws Exception {
        AppHarness.login("13800000003", "ivy12345");
        // Auth type 2 with anchorAuthMoney 500 routes the tips screen to the deposit payment
        // instead of the form.
        PermissionBean type2 = new Gson().fromJson("{\"authStatus\":\"0\",\"tlAnchorAuthType\":2,\"anchorAuthMoney\":\"500\"}", PermissionBean.class);
        Intent tips = new Intent(AppHarness.app(), AnchorAuthTipsActivity.class).putExtra("IS_VIDEO_LIVE", true)
                .putExtra("DEPOSIT_PRICE", "500").putExtra("TL_ANCHOR_AUTH_TYPE", type2);
        AppHarness.launch(tips).findViewById(R.id.tv_auth).performClick();
        Intent payIntent = AppHarness.nextStarted(3000);
        assertEquals(AnchorAuthPayActivity.class.getName(), payIntent.getComponent().getClassName());
        AnchorAuthPayActivity pay = AppHarness.launch(payIntent);
        // Tapping pay before the name and ID are filled must show toast71.
        pay.findViewById(R.id.view_pay).performClick();
        assertEquals(pay.getString(R.string.toast71), ShadowToast.getTextOfLatestToast());
        ((EditText) pay.findViewById(R.id.et_name)).setText("Ivy Chen");
        ((EditText) pay.findViewById(R.id.et_id)).setText("330102199001011234");
        pay.findViewById(R.id.view_pay).performClick();
        AppHarness.idle(500);
        // The payment methods sit in a dialog fragment tagged PayMothodsDialog. Its list is laid
        // out first so that child 0 exists to be tapped.
        RecyclerView methods = pay.getSupportFragmentManager().findFragmentByTag("PayMothodsDialog").getView().findViewById(R.id.RecyclerView);
        Steps.layout(methods);
        methods.getChildAt(0).performClick();
        AppHarness.idle(2000);
        // Exactly one order is created for u10003, yet nothing is paid, so no next screen starts
        // and authStatus stays "0".
        assertEquals(1, BackendStub.payOrders("u10003").size());
        assertNull(AppHarness.nextStarted(500));
        assertTrue(call(null, "/ely/liveVideo/authStatus", params()).contains("\"authStatus\":\"0\""));
    }

    @Test
    public void untestedAnchorPassesTheExamBeforeGoingLive() throws Exception {
        AppHarness.login("13800000002", "marco1234");
        // For this already-approved user, release must open the exam instead of the tips screen.
        Steps.release(0);
        Intent exam = AppHarness.nextStarted(5000);
        assertEquals(AnchorExamActivity.class.getName(), exam.getComponent().getClassName());
        Activity a = AppHarness.launch(exam);
        AppHarness.idle(1500);
        View rv = a.findViewById(R.id.recycler_view);
        Steps.layout(rv);
        // Submit stays disabled until one answer per question is chosen, and its text must be
        // readable both while disabled and once enabled.
        assertFalse(a.findViewById(R.id.tv_submit).isEnabled());
        assertTrue("\"Submit now\" does not read while it waits for the answers", readable(a.findViewById(R.id.tv_submit)));
        Steps.tap(Steps.text(rv, "No"));
        Steps.tap(Steps.text(rv, "Nobody"));
        assertTrue(a.findViewById(R.id.tv_submit).isEnabled());
        assertTrue("\"Submit now\" does not read once it can be tapped", readable(a.findViewById(R.id.tv_submit)));
        a.findViewById(R.id.tv_submit).performClick();
        Intent create = AppHarness.nextStarted(5000);
        assertEquals(CreateRoomQiNiuActivity.class.getName(), create.getComponent().getClassName());
        // Passing the exam must record anchorTest 1 on the backend before the create screen is
        // used.
        assertTrue(call(null, "/ely/liveVideo/authStatus", params()).contains("\"anchorTest\":1"));
        // the live limit of the answer that opened the create screen is kept (seeded 240) for the create screen and the live
        Activity room = AppHarness.launch(create);
        assertEquals(240, SPUtil.getInt(room, "LIVE_MAX_TIME"));
        // The time tip must differ from the hint for a zero limit, which shows the stored 240
        // reached the screen.
        assertNotEquals(room.getString(R.string.live_close_hint, 0), ((TextView) room.findViewById(R.id.tv_time_tips)).getText().toString());
    }

    /** The text's brightness stands well apart from its plain background's. */
    private static boolean readable(TextView v) {
        // Compares the brightness of the text colour with the background's default colour and
        // requires a gap above 100; 230 against 40 passes, and 120 against 60 fails. The
        // background is cast to GradientDrawable, so any other background type throws.
        return Math.abs(AppHarness.brightness(v.getCurrentTextColor()) - AppHarness.brightness(((GradientDrawable) v.getBackground()).getColor().getDefaultColor())) > 100;
    }
}
