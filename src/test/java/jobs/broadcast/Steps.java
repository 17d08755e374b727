package jobs.broadcast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.activity.replay.ReplayQiNiuActivity;
import com.brimevex.dese.ui.MainActivity;
import com.brimevex.dese.view.ReplayTopView;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;
import com.zhkate.fzzuxb.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.AppHarness;

import static org.junit.Assert.assertNotNull;

/** Test helpers of the broadcast jobs: login, another user's client, picking images, going live. */
public final class Steps {
    static final String LENA = "13800000001", LENA_PW = "lena1234";

    private Steps() {
    }

    /** userId and a fresh session token of an account, as another device would get them. */
    public static String[] pick(String account, String password) {
        String list = call(null, "/ely/deseUser/queryAccounts", params("account", account, "password", password));
        try {
            JSONObject a = new JSONArray(new JSONObject(list).getString("account")).getJSONObject(0);
            return new String[]{a.getString("userId"), a.getString("token")};
        } catch (JSONException e) {
            throw new AssertionError(list, e);
        }
    }

    /** One request through the app's HttpUtil; with a peer {userId, token} it is that user's client. Returns data, or "ERR code". */
    public static String call(String[] peer, String path, Map<String, Object> params) {
        if (peer != null) {
            params.put("userId", peer[0]);
            params.put("token", peer[1]);
        }
        AtomicReference<String> out = new AtomicReference<>();
        HttpUtil.getInstance().post(AppHarness.app(), path, params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                out.set("ERR " + code + " " + msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                out.set(data);
            }
        });
        if (!AppHarness.idleUntil(() -> out.get() != null, 10000)) throw new AssertionError("no answer from " + path);
        return out.get();
    }

    public static Map<String, Object> params(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Main -> (+) tab -> the release option at index (0 video live, 1 voice live). */
    static MainActivity release(int index) throws Exception {
        MainActivity main = AppHarness.launch(MainActivity.class);
        AppHarness.idle(1000);
        main.findViewById(R.id.tab_center).performClick();
        RecyclerView rv = main.findViewById(R.id.RecyclerView);
        AppHarness.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > index, 5000);
        layout(rv);
        AppHarness.tap(rv.getChildAt(index));
        return main;
    }

    /** Answers an image picker the activity opened with one picked file. */
    static void pickImage(Activity a, String name) throws IOException {
        Intent picker = AppHarness.nextStarted(2000);
        assertNotNull("no image picker", picker);
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        ArrayList<String> out = new ArrayList<>();
        out.add(f.getAbsolutePath());
        Shadows.shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("outputList", out));
    }

    /** Lena closes her seeded open room, then starts a video live on the line from the create screen of that SDK. */
    static Activity goLive(Class<? extends Activity> createScreen, String cdn, String line) throws Exception {
        AppHarness.login(LENA, LENA_PW);
        call(null, "/ely/liveVideo/closeVideo", params("roomId", "r20002", "closeReason", "2"));
        try { // the release screen keeps the server's live limits before it opens a create screen
            SPUtil.putInt(AppHarness.app(), "LIVE_MAX_TIME", new JSONObject(call(null, "/ely/liveVideo/existsRoom", params())).getInt("liveMaxTimeout"));
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        Intent intent = new Intent(AppHarness.app(), createScreen).putExtra("IS_VIDEO_LIVE", true).putExtra("CDN_TYPE", cdn)
                .putExtra("LINE_CODE", line).putExtra("measureType", "");
        return startLive(AppHarness.launch(intent));
    }

    /** On a create-room screen: pick a cover, tap start, and open the anchor screen it starts (its surface created). */
    static Activity startLive(Activity create) throws Exception {
        AppHarness.idle(1000);
        AppHarness.tap(create.findViewById(R.id.iv_cover));
        pickImage(create, "cover.png");
        create.findViewById(R.id.tv_start_live).performClick();
        Intent anchor = AppHarness.nextStarted(8000);
        assertNotNull("the anchor screen did not start", anchor);
        Activity a = AppHarness.launch(anchor);
        List<SurfaceView> views = new ArrayList<>();
        collect(a.getWindow().getDecorView(), SurfaceView.class, views);
        for (SurfaceView sv : views) {
            for (SurfaceHolder.Callback cb : Shadows.shadowOf(sv).getFakeSurfaceHolder().getCallbacks()) {
                if (cb != sv) cb.surfaceCreated(sv.getHolder());
            }
        }
        AppHarness.idle(1500);
        return a;
    }

    /** Opens a replay screen as a replay card does (ROOM_ID) and lets it load. */
    static Activity replay(String roomId) throws Exception {
        Activity a = AppHarness.launch(new Intent(AppHarness.app(), ReplayQiNiuActivity.class).putExtra("ROOM_ID", roomId));
        AppHarness.idle(1500);
        return a;
    }

    /** The replay screen's top bar (share, and for its anchor edit and restore). */
    static View topBar(Activity replay) {
        List<ReplayTopView> bars = new ArrayList<>();
        collect(replay.getWindow().getDecorView(), ReplayTopView.class, bars);
        return bars.get(0);
    }

    /** Taps share on a replay screen: its share sheet. */
    static Dialog share(Activity replay) {
        AppHarness.tap(topBar(replay).findViewById(R.id.iv_share));
        AppHarness.idle(1000);
        return dialog();
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Lets a second of the main looper's clock pass: frames are drawn (lists lay out) and short delays run. */
    static void frames() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Lays a view tree out at phone size so list rows exist. */
    static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }

    /** Clicks the view or its nearest ancestor that listens for clicks. */
    static void tap(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    /** The first TextView showing exactly this text. */
    static TextView text(View root, String text) {
        List<TextView> all = new ArrayList<>();
        collect(root, TextView.class, all);
        for (TextView t : all) if (text.contentEquals(t.getText())) return t;
        throw new AssertionError("no view shows " + text);
    }
}
