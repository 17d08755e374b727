package jobs.social;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.AppHarness;

/** Test helpers of the social jobs. */
final class Social {
    private Social() {
    }

    /** Asks the backend stand-in as the logged-in user through the app's HTTP layer: the data object, or {"error": code}. */
    static JsonObject ask(String path, Object... keyValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) params.put((String) keyValues[i], keyValues[i + 1]);
        AtomicReference<JsonObject> out = new AtomicReference<>();
        HttpUtil.getInstance().post(AppHarness.app(), path, params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                JsonObject e = new JsonObject();
                e.addProperty("error", code);
                out.set(e);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                out.set(data.startsWith("{") ? JsonParser.parseString(data).getAsJsonObject() : new JsonObject());
            }
        });
        AppHarness.idleUntil(() -> out.get() != null, 10000);
        return out.get();
    }

    /** Clicks a view of the dialog shown last. */
    static void clickInDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(id).performClick();
        AppHarness.idle(800);
    }

    /** Whether a shown TextView under root has exactly this text. */
    static boolean shows(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The shown TextView with this text, or null. */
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

    /** Scrolls the lists of the screen until a row shows the text (rows can be as tall as the screen here). */
    static View reveal(Activity a, String text) {
        View[] found = new View[1];
        AppHarness.idleUntil(() -> (found[0] = scrollTo(a, text)) != null, 5000);
        return found[0];
    }

    private static View scrollTo(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        for (RecyclerView list : lists(a.getWindow().getDecorView(), new ArrayList<>())) {
            for (int i = 0; v == null && list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                AppHarness.idle(100);
                v = find(a.getWindow().getDecorView(), text);
            }
        }
        return v;
    }

    private static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** Clicks the view with this id in the list row that shows the text. */
    static void clickInRow(Activity a, String text, int id) {
        View v = reveal(a, text);
        while (v.findViewById(id) == null) v = (View) v.getParent();
        v.findViewById(id).performClick();
        AppHarness.idle(500);
    }

    static boolean shows(Activity a, String text) {
        return shows(a.getWindow().getDecorView(), text);
    }

    static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }
}
