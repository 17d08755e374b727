/*
 * Drives the app's HttpUtil against the backend at AppHarness.backend() and checks its answers:
 * account look-up with token login, a refused password, the captcha, SMS, register, password and
 * login chain, and the calls the app makes at start. Each request goes through post, which turns
 * the callback into an Answer and waits on AppHarness.idleUntil until a result code arrives, so
 * the tests read results as plain values.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brimevex.dese.bean.SensitiveWordBean;
import com.brimevex.dese.bean.StatisticsBean;
import com.brimevex.dese.utils.DomainGetHelper;
import com.brimevex.http.bean.AccountsPickBean;
import com.brimevex.http.bean.AdBean;
import com.brimevex.http.bean.LoginInfoBean;
import com.brimevex.http.bean.RegisterBean;
import com.brimevex.http.bean.SvgaResTotalBean;
import com.brimevex.http.bean.UpdateBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.AppHarness;

/** The backend stand-in answered through the app's own HttpUtil. */
@RunWith(RobolectricTestRunner.class)
public class BackendStubTest {
    /**
     * The anonymous TypeToken subclass keeps the generic List<AccountsPickBean> type, which a
     * class literal cannot carry, so the callback can parse the look-up's data as a list.
     */
    private static final Type ACCOUNTS = new TypeToken<List<AccountsPickBean>>() {
    }.getType();
    private String base;

    /** One answer: the result code, the message and the parsed data. */
    static final class Answer<T> {
        /**
         * code stays null until a callback runs, and post waits on exactly that; onError leaves
         * data null.
         */
        String code, msg;
        T data;
    }

    @Before
    public void pointTheAppAtTheStandIn() {
        base = AppHarness.backend();
    }

    static <T> Answer<T> post(String path, Map<String, Object> params, String cutKey, Type type) {
        Answer<T> a = new Answer<>();
        HttpUtil.getInstance().post(AppHarness.app(), path, params, cutKey, new ResultCallback<T>(type) {
            @Override
            public void onError(String code, String msg) {
                a.code = code;
                a.msg = msg;
            }

            @Override
            public void onResponse(String code, String msg, T data) {
                a.code = code;
                a.msg = msg;
                a.data = data;
            }
        });
        // Waits, with a limit of 15000, for either callback to set a code; an answer whose code is
        // null counts as no answer and fails here.
        assertTrue("no answer from " + path, AppHarness.idleUntil(() -> a.code != null, 15000));
        return a;
    }

    static Map<String, Object> params(Object... kv) {
        Map<String, Object> map = new HashMap<>();
        // Reads kv as key, value pairs: params("a", 1, "b", 2) gives {a=1, b=2}. Keys must be
        // Strings, an odd count throws ArrayIndexOutOfBoundsException on the last key, and a
        // repeated key keeps its later value.
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** Account look-up with a password, then the token login the app does with the account's token. */
    static LoginInfoBean login(String account, String password) {
        Answer<List<AccountsPickBean>> found = post("/ely/deseUser/queryAccounts", params("account", account, "password", password), "account", ACCOUNTS);
        assertEquals(found.msg, "100000", found.code);
        // The first account from the look-up is used; its token and userId feed the login call,
        // and an empty list throws here.
        AccountsPickBean pick = found.data.get(0);
        Answer<LoginInfoBean> login = post("/ely/deseUser/login", params("token", pick.getToken(), "userId", pick.getUserId()), null, LoginInfoBean.class);
        assertEquals(login.msg, "100000", login.code);
        return login.data;
    }

    @Test
    public void registeredUserLogsInByPhoneEmailOrIdAndGetsAToken() {
        // The same registered user is reached by phone, email and numeric id, and each must come
        // back as userId u10001.
        for (String account : new String[]{"13800000001", "lena@example.com", "10001"}) {
            LoginInfoBean bean = login(account, "lena1234");
            assertFalse(bean.getToken().isEmpty());
            assertEquals("u10001", bean.getUser().getUserId());
            assertEquals("Lena", bean.getUser().getUserName());
            assertFalse(bean.getUser().isVisitor());
        }
    }

    @Test
    public void wrongPasswordGetsTheStandInsRefusal() {
        Answer<List<AccountsPickBean>> a = post("/ely/deseUser/queryAccounts", params("account", "13800000001", "password", "wrong-pass"), "account", ACCOUNTS);
        assertEquals("101002", a.code);
        assertEquals("Wrong account or password", a.msg);
    }

    @Test
    public void newAccountRegisteredWithItsSmsCodeCanLogIn() throws Exception {
        // The captcha image is requested for the same macid the SMS calls send; read() >= 0 checks
        // that at least one byte came back.
        try (InputStream image = new URL(base + "/ely/captcha/image?macid=test-device").openStream()) {
            assertTrue(image.read() >= 0);
        }
        // A wrong verification code goes first and must give 101004, before the code
        // BackendStub.captchaCode holds for that macid is sent.
        Answer<String> wrong = post("/ely/sms/sendSmsCaptcha", params("telephone", "13900000077", "internationalCode", "+86",
                "verificationCode", "x", "macid", "test-device", "checkUserExist", "1", "type", "register"), null, String.class);
        assertEquals("101004", wrong.code);
        Answer<String> sent = post("/ely/sms/sendSmsCaptcha", params("telephone", "13900000077", "internationalCode", "+86",
                "verificationCode", BackendStub.captchaCode("test-device"), "macid", "test-device", "checkUserExist", "1", "type", "register"), null, String.class);
        assertEquals(sent.msg, "100000", sent.code);
        // Registers with the code BackendStub.smsCode holds for the number; the returned token and
        // userId drive the login and initPwd calls below.
        Answer<RegisterBean> reg = post("/ely/deseUser/saveRegister", params("account", "13900000077", "internationalCode", "+86",
                "verificationCode", BackendStub.smsCode("13900000077"), "checkUserExist", "1"), null, RegisterBean.class);
        assertEquals(reg.msg, "100000", reg.code);
        Answer<LoginInfoBean> login = post("/ely/deseUser/login", params("token", reg.data.getToken(), "userId", reg.data.getUserId()), null, LoginInfoBean.class);
        assertEquals(login.msg, "100000", login.code);
        assertEquals("13900000077", login.data.getUser().getTelephone());
        Answer<String> pwd = post("/ely/deseUser/initPwd", params("token", reg.data.getToken(), "userId", reg.data.getUserId(), "newPassword", "newpass99"), null, String.class);
        assertEquals(pwd.msg, "100000", pwd.code);
        // Logging in with the new password through the account look-up must reach the same userId
        // the registration returned.
        assertEquals(reg.data.getUserId(), login("13900000077", "newpass99").getUser().getUserId());
    }

    @Test
    public void theStartPathsCallsAllSucceed() {
        AtomicBoolean domain = new AtomicBoolean();
        AtomicBoolean answered = new AtomicBoolean();
        DomainGetHelper helper = new DomainGetHelper(AppHarness.app());
        // answered is set after domain, so once idleUntil sees answered the result in domain is
        // there to read.
        helper.setOnResultCallback(ok -> {
            domain.set(ok);
            answered.set(true);
        });
        helper.start();
        assertTrue(AppHarness.idleUntil(answered::get, 15000));
        assertTrue(domain.get());
        // After the domain check, the app's URL head must equal the backend address from the
        // @Before method.
        assertEquals(base, HttpUtil.getInstance().getUrlHead(AppHarness.app()));

        Answer<SensitiveWordBean> words = post("/ely/deseSensitiveKey/garbageList", params(), null, SensitiveWordBean.class);
        assertEquals("100000", words.code);
        assertNotNull(words.data.getKeyWords());
        Answer<StatisticsBean> h5 = post("/ely/deseUserAppinfo/openAppH5", params("sys", "android", "rulesType", "tlrules"), null, StatisticsBean.class);
        assertEquals("100000", h5.code);
        assertEquals(0, h5.data.getIsHotUpdate());
        // The rules page link must start with that same backend address.
        assertTrue(h5.data.getTaoluShouZe().startsWith(base));
        Answer<UpdateBean> update = post("/ely/pagedPkgCfg/checkUpdate", params("versions", "6.9.3.2", "versionNum", 6932, "isCalculator", 0), null, UpdateBean.class);
        assertEquals("100000", update.code);
        assertFalse(update.data.isUpdate());
        Answer<SvgaResTotalBean> res = post("/ely/tfAppResources/list", params("updateTime", ""), null, SvgaResTotalBean.class);
        assertEquals("100000", res.code);
        assertNotNull(res.data.getUpdateResList());
        Answer<AdBean> ad = post("/ely/deseFlash/firstFlash", params(), null, AdBean.class);
        assertEquals("100000", ad.code);
        assertFalse(ad.data.wantShowAd());
    }
}
