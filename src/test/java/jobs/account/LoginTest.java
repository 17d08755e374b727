/*
 * Covers email-and-password login, quick SMS login for a new number, and a tourist login that must
 * bind a phone. The tourist test then checks that the account comes back as a regular one with the
 * same userId. It also covers the country-code picker and the customer-service link on
 * TLLoginActivity. Each test starts from Acc.fresh, so no saved accounts exist.
 */
package jobs.account;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.retrieve.RetrieveBindActivity;
import com.brimevex.dese.ui.MainActivity;
import com.brimevex.dese.ui.common.activity.CountryPickAcitivity;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.zhkate.fzzuxb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import app.AppHarness;
import backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The login modes other than phone + password (start path tests that one), a tourist binding a phone to become a regular account, and customer service from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() {
        Acc.fresh();
    }

    /** The login screen's customer service opens the service page with the app's own parameters added to its query. */
    @Test
    public void customerServiceOpensTheServicePage() throws Exception {
        TLLoginActivity a = AppHarness.launch(TLLoginActivity.class);
        // The service page opens through a view intent, so its URL is read from the next started
        // intent.
        Acc.click(a, R.id.iv_kf);
        Intent browser = AppHarness.nextStarted(5000);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        Uri page = browser.getData();
        assertEquals("/h5/customer-service", page.getPath());
        // clientId must be present but empty, and customField must contain 6.9.3.2.
        assertEquals("", page.getQueryParameter("clientId"));
        assertTrue(page.getQueryParameter("customField").contains("6.9.3.2"));
        // The same path must also exist on the backend: SessionTest.page's result for that URL has
        // to mention customer-service.
        assertTrue(SessionTest.page(BackendStub.baseUrl() + page.getPath()).contains("customer-service"));
    }

    @Test
    public void emailWithPassword() throws Exception {
        TLLoginActivity a = AppHarness.launch(TLLoginActivity.class);
        // tv_right switches the form to email entry. u10001 is also the user that the phone
        // 13800000001 with lena1234 resolves to in the other tests.
        Acc.click(a, R.id.tv_right);
        Acc.type(a, R.id.et_email, "lena@example.com");
        Acc.type(a, R.id.et_pwd, "lena1234");
        Acc.click(a, R.id.btn_login);
        Acc.next(MainActivity.class);
        assertEquals("u10001", ZhAccount.getInstance().getUserId());
    }

    @Test
    public void quickSmsLoginRegistersUnknownNumber() throws Exception {
        TLLoginActivity a = AppHarness.launch(TLLoginActivity.class);
        // tv_left switches to the SMS-code form, where the image code is read before the SMS code
        // is requested and then entered.
        Acc.click(a, R.id.tv_left);
        Acc.type(a, R.id.et_phone, "13900000077");
        Acc.type(a, R.id.et_image_code, Acc.captcha(a));
        Acc.click(a, R.id.tv_get_code);
        Acc.type(a, R.id.et_code, Acc.code("13900000077"));
        Acc.click(a, R.id.btn_login);
        Acc.next(MainActivity.class);
        assertEquals("13900000077", ZhAccount.getInstance().getLoginUserBean().getTelephone());
    }

    @Test
    public void touristIsSentToBindAndBecomesRegular() throws Exception {
        TLLoginActivity a = AppHarness.launch(TLLoginActivity.class);
        Acc.click(a, R.id.iv_user);
        RetrieveBindActivity bind = AppHarness.launch(Acc.next(RetrieveBindActivity.class));
        // The tourist's userId is saved so the end of the test can show that binding upgraded this
        // same account.
        String tourist = ZhAccount.getInstance().getUserId();
        assertTrue(ZhAccount.getInstance().getLoginUserBean().isVisitor());
        Acc.type(bind, R.id.et_phone, "13900000088");
        Acc.type(bind, R.id.et_image_code, Acc.captcha(bind));
        Acc.click(bind, R.id.tv_get_code);
        Acc.type(bind, R.id.et_code, Acc.code("13900000088"));
        Acc.click(bind, R.id.btn_sub);
        Intent relogin = Acc.next(TLLoginActivity.class);
        // Binding sends the user back to TLLoginActivity with common set, and that screen moves on
        // to MainActivity with no input.
        assertTrue(relogin.getBooleanExtra("common", false));
        TLLoginActivity again = AppHarness.launch(relogin);
        ViewGroup third = again.findViewById(R.id.cl_third);
        // Passes when the third-party block is hidden, holds more than one child, or has a blank
        // title.
        assertTrue("the third-party lead is followed by nothing", !third.isShown() || third.getChildCount() > 1 || Acc.text(again, R.id.tv_third_title).isEmpty());
        Acc.next(MainActivity.class);
        assertEquals(tourist, ZhAccount.getInstance().getUserId());
        assertFalse(ZhAccount.getInstance().getLoginUserBean().isVisitor());
        assertEquals("13900000088", ZhAccount.getInstance().getLoginUserBean().getTelephone());
    }

    @Test
    public void countryCodePickedReachesLoginScreen() throws Exception {
        TLLoginActivity a = AppHarness.launch(TLLoginActivity.class);
        assertEquals("+86", Acc.text(a, R.id.tv_country_code));
        Acc.click(a, R.id.tv_country_code);
        ShadowActivity.IntentForResult sent = Shadows.shadowOf(a).getNextStartedActivityForResult();
        assertEquals(4098, sent.requestCode);
        CountryPickAcitivity pick = AppHarness.launch(sent.intent);
        ListView list = pick.findViewById(R.id.country_lv_list);
        // The country list fills asynchronously, and five entries are expected before anything is
        // typed. Typing +852 into tv must then leave +852 as row 0, which is clicked.
        AppHarness.idleUntil(() -> list.getAdapter().getCount() == 5, 5000);
        Acc.type(pick, R.id.tv, "+852");
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertTrue(pick.isFinishing());
        // The picker's result is not passed back by itself here, so its result code and intent are
        // delivered to the login screen explicitly.
        Shadows.shadowOf(a).receiveResult(sent.intent, Shadows.shadowOf(pick).getResultCode(), Shadows.shadowOf(pick).getResultIntent());
        assertEquals("+852", Acc.text(a, R.id.tv_country_code));
    }
}
