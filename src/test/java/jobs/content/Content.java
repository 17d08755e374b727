package jobs.content;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.AppHarness;

/** Test helpers of the content jobs. */
final class Content {
    private Content() {
    }

    /** The seeded backend, and the user logged in as the login screen does. */
    static String login(String account, String password) {
        AppHarness.backend();
        return AppHarness.login(account, password);
    }

    /** Asks the backend through the app's own HTTP layer; the answer's data as JSON ("ERROR code" on failure). */
    static JsonElement ask(String path, Object... kv) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) params.put((String) kv[i], kv[i + 1]);
        AtomicReference<String> out = new AtomicReference<>();
        HttpUtil.getInstance().post(AppHarness.app(), path, params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                out.set("\"ERROR " + code + "\"");
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                out.set(data == null || data.isEmpty() ? "\"\"" : data);
            }
        });
        AppHarness.idleUntil(() -> out.get() != null, 10000);
        return JsonParser.parseString(out.get());
    }

    /** Shows a fragment in the app's generic host, as BaseFragmentActivity.startCommonActivity does. */
    static BaseFragmentActivity host(Class<?> fragment, Object... extras) throws Exception {
        Intent i = new Intent(AppHarness.app(), BaseFragmentActivity.class).putExtra("packageName", fragment.getName());
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Boolean) i.putExtra((String) extras[k], (Boolean) extras[k + 1]);
            else i.putExtra((String) extras[k], (String) extras[k + 1]);
        }
        return AppHarness.launch(i);
    }

    /** The first list in a view tree, laid out once it holds at least min items. */
    static RecyclerView list(Activity a, int min) {
        return list(a.getWindow().getDecorView(), min);
    }

    static RecyclerView list(View root, int min) {
        RecyclerView rv = find(root, RecyclerView.class);
        if (!AppHarness.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() >= min, 10000)) {
            throw new AssertionError("the list did not fill: " + (rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount()));
        }
        layout(rv);
        return rv;
    }

    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits for a dialog of the type to be showing and returns it. */
    static <T extends Dialog> T dialog(Class<T> type) {
        T d = AppHarness.dialog(type, 10000);
        if (d == null) throw new AssertionError("no " + type.getSimpleName() + " showing, latest: " + ShadowDialog.getLatestDialog());
        return d;
    }

    static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
    }

    /** A small PNG in the app's cache, as a picker would return it. */
    static File picture(Activity a, String name) throws Exception {
        File f = new File(a.getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The bytes the backend serves at a URL. */
    static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
