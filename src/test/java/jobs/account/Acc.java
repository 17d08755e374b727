package jobs.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimevex.dese.account.ZhAccount;
import com.brimevex.framework.util.SystemUtil;
import com.brimevex.http.bean.AccountsPickBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;
import com.zhkate.fzzuxb.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.AppHarness;
import backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Test helpers of the account jobs. */
final class Acc {
    private Acc() {
    }

    /** Each password field (ids in pairs: field, its Show toggle) has its toggle at its end, on its row. */
    static void showsAtFieldEnds(Activity a, int... fieldAndToggle) {
        for (int k = 0; k < fieldAndToggle.length; k += 2) {
            View field = a.findViewById(fieldAndToggle[k]), show = a.findViewById(fieldAndToggle[k + 1]);
            assertTrue("a Show toggle is not at the end of its field", show.getParent() == field.getParent()
                    && show.getLeft() >= field.getRight() && show.getTop() < field.getBottom() && field.getTop() < show.getBottom());
        }
    }

    /** A fresh install's state (the harness's fresh app state and seeded backend), and no saved accounts. */
    static void fresh() {
        AppHarness.backend();
        ZhAccount.getInstance().savaUserList(AppHarness.app(), new ArrayList<>());
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return String.valueOf(((TextView) a.findViewById(id)).getText());
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        AppHarness.idle(300);
    }

    private static Object lastImage;

    /** The image code the stand-in issued for this device, once the screen shows a newly loaded picture. */
    static String captcha(Activity a) {
        ImageView iv = a.findViewById(R.id.iv_image_code);
        AppHarness.idleUntil(() -> iv.getDrawable() instanceof BitmapDrawable && iv.getDrawable() != lastImage, 10000);
        lastImage = iv.getDrawable();
        return BackendStub.captchaCode(SystemUtil.getUniqueID(AppHarness.app()));
    }

    /** The SMS or mail code sent to an account, once the request has been answered. */
    static String code(String account) {
        AppHarness.idleUntil(() -> BackendStub.smsCode(account) != null, 10000);
        return BackendStub.smsCode(account);
    }

    /** The next started activity; it must be of this class. */
    static Intent next(Class<?> type) {
        Intent i = AppHarness.nextStarted(10000);
        assertNotNull("no activity started, expected " + type.getSimpleName() + "; toast: " + ShadowToast.getTextOfLatestToast(), i);
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Waits until a toast with this text was shown. */
    static void toast(String text) {
        AppHarness.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    static Dialog dialog() {
        return AppHarness.dialog(Dialog.class, 5000);
    }

    static void clickInDialog(int id) {
        dialog().findViewById(id).performClick();
        AppHarness.idle(300);
    }

    /** The shown view under root whose text is this, or null. */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Whether the dialog shown last shows this text. */
    static boolean dialogShows(String text) {
        BooleanSupplier shown = () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
        AppHarness.idleUntil(shown, 5000);
        return shown.getAsBoolean();
    }

    /** Clicks the view with this id in the list row that shows the text. */
    static void clickInRow(Activity a, String text, int id) {
        AppHarness.idleUntil(() -> find(a.getWindow().getDecorView(), text) != null, 5000);
        View v = find(a.getWindow().getDecorView(), text);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        v.findViewById(id).performClick();
        AppHarness.idle(300);
    }

    /** Clicks the list row (a child of a RecyclerView) that shows the text. */
    static void clickRow(Activity a, String text) {
        AppHarness.idleUntil(() -> find(a.getWindow().getDecorView(), text) != null, 5000);
        View v = find(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        v.performClick();
        AppHarness.idle(300);
    }

    /** The password look-up of the login screen: the first account's userId, or the error code. */
    static String accounts(String account, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("password", password);
        AtomicReference<String> out = new AtomicReference<>();
        HttpUtil.getInstance().post(AppHarness.app(), "/ely/deseUser/queryAccounts", params, "account", new ResultCallback<List<AccountsPickBean>>() {
            @Override
            public void onError(String code, String msg) {
                out.set(code);
            }

            @Override
            public void onResponse(String code, String msg, List<AccountsPickBean> list) {
                out.set(list.get(0).getUserId());
            }
        });
        AppHarness.idleUntil(() -> out.get() != null, 10000);
        return out.get();
    }
}
