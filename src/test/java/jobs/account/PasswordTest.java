/*
 * Resets a forgotten password through VerifyResetPasswordActivity and PasswordResetActivity. It
 * also changes the password from SettingActivity through PasswordModifyActivity. In both cases a
 * rejected first submit must leave the screen open and a corrected one must close it, and the
 * login look-up then shows which password works.
 */
package jobs.account;

import android.content.Intent;
import android.widget.TextView;

import com.brimevex.dese.activity.password.PasswordModifyActivity;
import com.brimevex.dese.activity.password.PasswordResetActivity;
import com.brimevex.dese.activity.verify.VerifyResetPasswordActivity;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.brimevex.dese.ui.me.activity.SettingActivity;
import com.zhkate.fzzuxb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Reset a forgotten password by phone code, and change the password from the settings. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @Before
    public void setUp() {
        Acc.fresh();
    }

    @Test
    public void resetForgottenPasswordByPhoneCode() throws Exception {
        TLLoginActivity login = AppHarness.launch(TLLoginActivity.class);
        Acc.click(login, R.id.tv_forget_pwd);
        Acc.clickInDialog(R.id.tv_find_type_phone);
        VerifyResetPasswordActivity v = AppHarness.launch(Acc.next(VerifyResetPasswordActivity.class));
        Acc.type(v, R.id.et_phone, "13800000002");
        Acc.type(v, R.id.et_image_code, Acc.captcha(v));
        Acc.click(v, R.id.tv_get_code);
        Acc.type(v, R.id.et_code, Acc.code("13800000002"));
        Acc.click(v, R.id.btn_confirm);
        Intent i = Acc.next(PasswordResetActivity.class);
        // The verify screen passes the matched user's id on as USER_ID; 13800000002 belongs to
        // u10002.
        assertEquals("u10002", i.getStringExtra("USER_ID"));
        PasswordResetActivity r = AppHarness.launch(i);

        Acc.type(r, R.id.et_pwd, "newpass1");
        Acc.type(r, R.id.et_pwd_new, "newpass2");
        Acc.click(r, R.id.btn_sub);
        // A password that differs from its confirmation raises toast218 without finishing the
        // screen, so only the confirmation is retyped next.
        Acc.toast(r.getString(R.string.toast218));
        assertFalse(r.isFinishing());

        Acc.type(r, R.id.et_pwd_new, "newpass1");
        Acc.click(r, R.id.btn_sub);
        // Finishing does not happen right at the click, so the test idles until it does or 5000 ms
        // pass.
        AppHarness.idleUntil(r::isFinishing, 5000);
        assertTrue(r.isFinishing());
        assertEquals("u10002", Acc.accounts("13800000002", "newpass1"));
        // The former password now gets error code 101002 from the look-up instead of a userId.
        assertEquals("101002", Acc.accounts("13800000002", "marco1234"));
    }

    @Test
    public void changePasswordFromSettingsNeedsTheOldOne() throws Exception {
        AppHarness.login("13800000001", "lena1234");
        SettingActivity s = AppHarness.launch(SettingActivity.class);
        Acc.click(s, R.id.tv_pwd);
        PasswordModifyActivity m = AppHarness.launch(Acc.next(PasswordModifyActivity.class));
        assertEquals(m.getString(R.string.pwd_old_hint), String.valueOf(((TextView) m.findViewById(R.id.et_pwd)).getHint()));
        // Ids are checked in pairs. Each toggle must share its field's parent, start at or right
        // of the field's end, and overlap the field vertically.
        Acc.showsAtFieldEnds(m, R.id.et_pwd, R.id.ic_pwd_icon, R.id.et_pwd_new, R.id.ic_pwd_new_icon);

        Acc.type(m, R.id.et_pwd, "wrong999");
        Acc.type(m, R.id.et_pwd_new, "lena5678");
        Acc.click(m, R.id.btn_sub);
        Acc.toast("The old password is wrong");
        assertFalse(m.isFinishing());

        Acc.type(m, R.id.et_pwd, "lena1234");
        // Only the old password is corrected; lena5678 stays in the new-password field from the
        // first try.
        Acc.click(m, R.id.btn_sub);
        AppHarness.idleUntil(m::isFinishing, 5000);
        assertTrue(m.isFinishing());
        assertEquals("u10001", Acc.accounts("13800000001", "lena5678"));
    }
}
