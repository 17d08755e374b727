package checks;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import app.AppHarness;

import static org.junit.Assert.assertTrue;

/** Test helpers of the checks: opening a page as the app does, finding shown views, asking the stand-in. */
final class Screens {
    private Screens() {
    }

    /** A fragment page in BaseFragmentActivity, with the extras BaseFragmentActivity.startCommonActivity gives. */
    static BaseFragmentActivity page(Class<?> fragment, String... extras) throws Exception {
        Intent i = new Intent(AppHarness.app(), BaseFragmentActivity.class).putExtra("packageName", fragment.getName()).putExtra("isSwipeBack", false);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return AppHarness.launch(i);
    }

    /** The first shown view under root that passes the test, or null. */
    static View find(View root, Predicate<View> test) {
        if (root == null || !root.isShown()) return null;
        if (test.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), test);
                if (v != null) return v;
            }
        }
        return null;
    }

    static TextView text(View root, String text) {
        return (TextView) find(root, v -> v instanceof TextView && String.valueOf(((TextView) v).getText()).startsWith(text));
    }

    static void waitFor(String what, java.util.function.BooleanSupplier test) {
        assertTrue(what, AppHarness.idleUntil(test, 8000));
    }

    /** Posts as the logged-in user through the app's HTTP layer: the data, or "error:CODE". */
    static String ask(String path, Object... keyValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) params.put((String) keyValues[i], keyValues[i + 1]);
        AtomicReference<String> out = new AtomicReference<>();
        HttpUtil.getInstance().post(AppHarness.app(), path, params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                out.set("error:" + code);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                out.set(String.valueOf(data));
            }
        });
        waitFor(path, () -> out.get() != null);
        return out.get();
    }
}
