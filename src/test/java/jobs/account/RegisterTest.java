/*
 * Opens phone sign-up from TLLoginActivity through the register dialog. A new number goes on to
 * set a first password on PasswordSetActivity, and a number that already has an account is offered
 * a login in a dialog. Both tests run registerScreen and then fillCode.
 */
package jobs.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.password.PasswordSetActivity;
import com.brimevex.dese.activity.verify.VerifyRegisterActivity;
import com.brimevex.dese.ui.MainActivity;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.zhkate.fzzuxb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sign up with a phone code, then set the first password (PasswordSetActivity). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Before
    public void setUp() {
        Acc.fresh();
    }

    static VerifyRegisterActivity registerScreen() throws Exception {
        TLLoginActivity login = AppHarness.launch(TLLoginActivity.class);
        Acc.click(login, R.id.tv_register);
        Acc.clickInDialog(R.id.imgPhone);
        Intent i = Acc.next(VerifyRegisterActivity.class);
        // The intent must mark the phone route by setting common to enter_type_phone.
        assertEquals("enter_type_phone", i.getStringExtra("common"));
        return AppHarness.launch(i);
    }

    /**
     * Order matters: the image code is read before the SMS code is requested, and Acc.code waits
     * until a code has been issued for this number.
     */
    static void fillCode(VerifyRegisterActivity v, String phone) {
        Acc.type(v, R.id.et_phone, phone);
        Acc.type(v, R.id.et_image_code, Acc.captcha(v));
        Acc.click(v, R.id.tv_get_code);
        Acc.type(v, R.id.et_code, Acc.code(phone));
    }

    @Test
    public void registerByPhoneAndSetPassword() throws Exception {
        VerifyRegisterActivity v = registerScreen();
        assertFalse("only the bind screen tells to link an account", v.findViewById(R.id.tv_bing_tips).isShown());
        fillCode(v, "13900000011");
        Acc.click(v, R.id.btn_confirm);
        PasswordSetActivity p = AppHarness.launch(Acc.next(PasswordSetActivity.class));
        // The user is already logged in with the new telephone when the password screen opens,
        // before any password has been set.
        assertEquals("13900000011", ZhAccount.getInstance().getLoginUserBean().getTelephone());
        assertEquals(p.getString(R.string.retrieve_pwd_input_frish), String.valueOf(((TextView) p.findViewById(R.id.et_pwd)).getHint()));

        Acc.type(p, R.id.et_pwd, "first123");
        Acc.type(p, R.id.et_pwd_new, "other123");
        Acc.click(p, R.id.btn_sub);
        Acc.toast(p.getString(R.string.toast218));
        assertFalse(p.isFinishing());

        Acc.type(p, R.id.et_pwd_new, "first123");
        Acc.click(p, R.id.btn_sub);
        Acc.next(MainActivity.class);
        // The look-up with the chosen password must find the very user who is now logged in.
        assertEquals(ZhAccount.getInstance().getUserId(), Acc.accounts("13900000011", "first123"));
    }

    @Test
    public void knownNumberOffersLoginInstead() throws Exception {
        VerifyRegisterActivity v = registerScreen();
        // 13800000002 is one of the seeded accounts (u10002 in PasswordTest), so confirming leads
        // to the account dialog rather than to PasswordSetActivity.
        fillCode(v, "13800000002");
        Acc.click(v, R.id.btn_confirm);
        View account = Acc.dialog().findViewById(R.id.cl_root);
        // AppHarness.beside decides whether the avatar and the name in the dialog's account row
        // sit next to each other.
        assertTrue("the account's name does not stand beside its picture", AppHarness.beside(account.findViewById(R.id.iv_head), account.findViewById(R.id.tv_name)));
        Acc.clickInDialog(R.id.btn_login);
        assertTrue(v.isFinishing());
        // Choosing login closes the register screen and leaves nobody logged in.
        assertFalse(ZhAccount.getInstance().hasLogin(AppHarness.app()));
    }
}
