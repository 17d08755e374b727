/*
 * Robolectric test of the retrieval flow for an account whose password is forgotten. The flow runs
 * from the login screen's forgot-password link through payment, account choice, an identity check
 * and a new password, and ends on the main screen with the new password accepted. Each step
 * launches the intent the previous screen started, as returned by Acc.next, so the order of
 * screens is itself under test.
 */
package jobs.account;

import android.content.Intent;

import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.retrieve.RetrieveAnswerActivity;
import com.brimevex.dese.activity.retrieve.RetrieveInputActivity;
import com.brimevex.dese.activity.retrieve.RetrievePayActivity;
import com.brimevex.dese.activity.retrieve.RetrieveSelectActivity;
import com.brimevex.dese.activity.retrieve.RetrieveSetPwdActivity;
import com.brimevex.dese.ui.MainActivity;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.zhkate.fzzuxb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppHarness;
import backend.AccountJobsApi;
import backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Retrieve a lost account through an Alipay payment; unpaid it stays closed. */
@RunWith(RobolectricTestRunner.class)
public class RetrieveTest {
    @Before
    public void setUp() {
        Acc.fresh();
        // Lena used this phone before; then she is logged out and has forgotten everything
        AppHarness.login("13800000001", "lena1234");
        // Logging out after the login leaves this phone's account known to the app with no open
        // session, which is where the forgot-password path starts.
        ZhAccount.getInstance().logout(AppHarness.app());
    }

    @Test
    public void retrieveAccountAfterPaying() throws Exception {
        TLLoginActivity login = AppHarness.launch(TLLoginActivity.class);
        Acc.click(login, R.id.tv_forget_pwd);
        Acc.clickInDialog(R.id.tv_find_type_ali);
        RetrievePayActivity pay = AppHarness.launch(Acc.next(RetrievePayActivity.class));
        assertTrue("the pay screen has no heading", pay.findViewById(R.id.tv_title).isShown() && !Acc.text(pay, R.id.tv_title).isEmpty());

        // No paid order exists yet, so confirming leads to a second dialog (dialog_text116)
        // instead of the select screen, and cancelling it returns to the pay screen for a retry.
        Acc.click(pay, R.id.tv_pay_client);
        assertTrue(Acc.dialogShows(pay.getString(R.string.dialog_text115)));
        Acc.clickInDialog(R.id.tv_confirm);
        assertTrue(Acc.dialogShows(pay.getString(R.string.dialog_text116)));
        Acc.clickInDialog(R.id.tv_cancel);

        Acc.click(pay, R.id.tv_pay_client);
        assertTrue(Acc.dialogShows(pay.getString(R.string.dialog_text115)));
        // The order is marked paid only now, keyed as "retrieval:" plus the order number the app
        // last created, so the second confirm finds it paid and moves on.
        BackendStub.setPaid("alipay-2088", "retrieval:" + AccountJobsApi.lastRetrievalOrder());
        Acc.clickInDialog(R.id.tv_confirm);
        RetrieveSelectActivity select = AppHarness.launch(Acc.next(RetrieveSelectActivity.class));
        Acc.clickRow(select, "Lena");
        RetrieveInputActivity input = AppHarness.launch(Acc.next(RetrieveInputActivity.class));

        // A wrong nickname with the right phone must be refused with text1101; the correct
        // nickname is then typed over it and submitted again.
        Acc.type(input, R.id.et_nickname, "Lina");
        Acc.type(input, R.id.et_phone, "13800000001");
        Acc.click(input, R.id.tv_submit);
        Acc.toast(input.getString(R.string.text1101));
        Acc.type(input, R.id.et_nickname, "Lena");
        Acc.click(input, R.id.tv_submit);
        Intent i = Acc.next(RetrieveSetPwdActivity.class);
        // The set-password screen must receive account code 10001, which belongs to user u10001.
        assertEquals("10001", i.getStringExtra("USER_CODE"));
        RetrieveSetPwdActivity set = AppHarness.launch(i);
        Acc.showsAtFieldEnds(set, R.id.et_pwd_frish, R.id.iv_first_lookpwd, R.id.et_pwd_last, R.id.iv_last_lookpwd);
        Acc.type(set, R.id.et_pwd_frish, "found123");
        Acc.type(set, R.id.et_pwd_last, "found123");
        Acc.click(set, R.id.btn_sub);
        Acc.next(MainActivity.class);
        // Success is checked twice: the live session belongs to u10001, and signing in with the
        // new password now returns that id.
        assertEquals("u10001", ZhAccount.getInstance().getUserId());
        assertEquals("u10001", Acc.accounts("13800000001", "found123"));
    }

    @Test
    public void aCityTickedAndUntickedIsNoAnswer() throws Exception {
        // Marks order R68 paid directly, so this test opens the answer screen without walking the
        // pay flow.
        BackendStub.setPaid("alipay-2088", "retrieval:R68");
        RetrieveAnswerActivity answer = AppHarness.launch(new Intent(AppHarness.app(), RetrieveAnswerActivity.class)
                .putExtra("RETRIEVE_ORDERNO", "R68").putExtra("TARGET_USER_ID", "u10001"));
        // Tapping the same city twice unticks it, so no city is chosen although a name is typed.
        Acc.clickRow(answer, "Hangzhou");
        Acc.clickRow(answer, "Hangzhou");
        Acc.type(answer, R.id.et_input, "Lena");
        Acc.click(answer, R.id.btn_sub);
        // Submitting must show retrieve_answer_hint and start no activity within 1000 ms.
        Acc.toast(answer.getString(R.string.retrieve_answer_hint));
        assertNull(AppHarness.nextStarted(1000));
    }
}
