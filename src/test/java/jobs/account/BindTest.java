/*
 * Walks the bound-phone change from SettingActivity through TranslateFragment and
 * ChangeTranslateFragment to VerifyModifyBindActivity. That screen takes two rounds of image code
 * plus SMS code: first for the current number, then for the new one. The login look-up then has to
 * find the user by the new number and answer the old number with an error code.
 */
package jobs.account;

import android.app.Activity;
import android.content.Intent;

import com.brimevex.dese.activity.verify.VerifyModifyBindActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.ui.me.activity.SettingActivity;
import com.brimevex.dese.ui.me.fragment.ChangeTranslateFragment;
import com.brimevex.dese.ui.me.fragment.TranslateFragment;
import com.zhkate.fzzuxb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import app.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Change the bound phone number from the settings, after proving the old one. */
@RunWith(RobolectricTestRunner.class)
public class BindTest {
    @Before
    public void setUp() {
        Acc.fresh();
        AppHarness.login("13800000001", "lena1234");
    }

    @Test
    public void changeBoundPhoneAfterProvingTheOldOne() throws Exception {
        SettingActivity s = AppHarness.launch(SettingActivity.class);
        Acc.click(s, R.id.tv_translate);
        Intent i = Acc.next(BaseFragmentActivity.class);
        assertEquals(TranslateFragment.class.getName(), i.getStringExtra("packageName"));
        Activity t = AppHarness.launch(i);
        // The masked number arrives asynchronously, so the test waits for an asterisk before
        // comparing the whole text.
        AppHarness.idleUntil(() -> Acc.text(t, R.id.tvPhone).contains("*"), 5000);
        assertEquals("+86138****0001", Acc.text(t, R.id.tvPhone));
        Acc.click(t, R.id.rlPhone);
        i = Acc.next(BaseFragmentActivity.class);
        assertEquals(ChangeTranslateFragment.class.getName(), i.getStringExtra("packageName"));
        Activity c = AppHarness.launch(i);
        Acc.click(c, R.id.btn_confirm);
        VerifyModifyBindActivity v = AppHarness.launch(Acc.next(VerifyModifyBindActivity.class));

        AppHarness.idleUntil(() -> Acc.text(v, R.id.et_phone).contains("*"), 5000);
        // Acc.captcha waits for a picture different from the last one it read, so each round here
        // uses a freshly loaded image code.
        Acc.type(v, R.id.et_image_code, Acc.captcha(v));
        Acc.click(v, R.id.tv_get_code);
        Acc.type(v, R.id.et_code, Acc.code("13800000001"));
        Acc.click(v, R.id.btn_confirm);
        // An emptied phone field marks the switch from proving the old number to entering the new
        // one.
        AppHarness.idleUntil(() -> Acc.text(v, R.id.et_phone).isEmpty(), 5000);

        Acc.type(v, R.id.et_phone, "13900000099");
        Acc.type(v, R.id.et_image_code, Acc.captcha(v));
        Acc.click(v, R.id.tv_get_code);
        Acc.type(v, R.id.et_code, Acc.code("13900000099"));
        Acc.click(v, R.id.btn_confirm);
        AppHarness.idleUntil(v::isFinishing, 5000);
        assertTrue(v.isFinishing());
        assertEquals("u10001", Acc.accounts("13900000099", "lena1234"));
        // 101001 is the error code the look-up returns once the old number no longer finds the
        // account.
        assertEquals("101001", Acc.accounts("13800000001", "lena1234"));
    }
}
