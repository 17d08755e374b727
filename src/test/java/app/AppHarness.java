package app;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.brimevex.dese.account.LoginCallback;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.ui.login.bean.IMLoginCallBack;
import com.brimevex.dese.utils.ButtonUtils;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.AccountsPickBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Engine;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.netease.nimlib.sdk.NimCloud;
import com.zhkate.fzzuxb.R;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.BufferedInputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import backend.BackendStub;

/** Test side of the host: the backend stand-in, the app's server settings, and waiting on the app. */
public final class AppHarness {
    private AppHarness() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the backend stand-in in its seeded state and points the app's own settings at it. */
    public static String backend() {
        fresh();
        sounds();
        String url = BackendStub.start();
        BackendStub.reset();
        SPUtil.putString(app(), "SERVER_REQUEST_URL", url, true);
        SPUtil.putString(app(), "SERVER_REQUEST_CONFIG_URL", url + "/api.json", true);
        HttpUtil.getInstance().setUrlHead(url);
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return url;
    }

    /**
     * The app keeps state in statics (cached preferences, the login, the screen list, the event bus, the IM cloud,
     * Glide, the double-tap guards, requests in flight) that would outlive a test in the same sandbox: each test
     * starts as a new process would.
     */
    private static void fresh() {
        dropStaleLoads();
        Glide.tearDown(); // its memory cache would hand this test the last tests' pictures at once
        settle();
        try {
            for (String[] f : new String[][]{{"com.brimevex.framework.util.SPUtil", "publicSp"},
                    {"com.brimevex.framework.util.SPUtil", "privateSp"}, {"com.brimevex.framework.util.SPUtil", "userId"},
                    {"com.brimevex.dese.manager.AppManager", "instance"}, {"com.brimevex.framework.util.EventBusUtil", "mInstance"}}) {
                Field field = Class.forName(f[0]).getDeclaredField(f[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
            // the last tests' screens and fragments are still registered on the bus: they would answer this test's events
            Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object s : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) EventBus.getDefault().unregister(s);
            EventBus.getDefault().removeAllStickyEvents();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ZhAccount.getInstance().logout(app());
        NimCloud.reset();
        clearTapGuard();
        ShadowToast.reset();
        ShadowDialog.reset();
        while (Shadows.shadowOf(app()).getNextStartedActivity() != null) {
            // screens the last test's callbacks asked for
        }
    }

    /**
     * A last test's screen may still post a picture load (ImageLoaderUtils posts to the view) to the Glide torn down
     * below: its shut executors drop it, as settle() drops that test's answers, instead of throwing inside this test.
     */
    private static void dropStaleLoads() {
        try {
            Object glide = field(null, Glide.class, "glide");
            if (glide == null) return;
            Object jobs = field(field(glide, Glide.class, "engine"), Engine.class, "engineJobFactory");
            for (String e : new String[]{"diskCacheExecutor", "sourceExecutor", "sourceUnlimitedExecutor", "animationExecutor"}) {
                Object executor = field(jobs, jobs.getClass(), e);
                ((ThreadPoolExecutor) field(executor, GlideExecutor.class, "delegate")).setRejectedExecutionHandler(new ThreadPoolExecutor.DiscardPolicy());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object field(Object owner, Class<?> type, String name) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /**
     * The app's sounds (res/raw) known to the host's media player as a device's decoder knows them, each with the length its
     * file holds, under the source MediaPlayer.create(context, R.raw.x) gives it: create then answers a prepared player.
     */
    private static void sounds() {
        try {
            for (Field f : R.raw.class.getFields()) {
                int id = f.getInt(null);
                try (AudioInputStream in = AudioSystem.getAudioInputStream(new BufferedInputStream(app().getResources().openRawResource(id)))) {
                    int ms = (int) (in.getFrameLength() * 1000 / in.getFormat().getFrameRate());
                    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app().getPackageName() + "/" + id),
                            new ShadowMediaPlayer.MediaInfo(ms, 0));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Requests of the last test may still be on their way: they are let finish (or cancelled after a while) and their
     * answers, posted to the main looper, are run now against that test's screens, not later inside this test.
     */
    private static void settle() {
        Dispatcher calls = client().dispatcher();
        for (int round = 0; round < 5; round++) {
            long end = System.currentTimeMillis() + 3000;
            while (calls.runningCallsCount() + calls.queuedCallsCount() > 0 && System.currentTimeMillis() < end) pause(10);
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) calls.cancelAll();
            boolean ran = false;
            for (int i = 0; i < 1000 && !Shadows.shadowOf(Looper.getMainLooper()).isIdle(); i++) {
                ran = true;
                try {
                    Shadows.shadowOf(Looper.getMainLooper()).idle();
                } catch (Throwable stale) {
                    // an answer for a test that is over
                }
            }
            if (!ran && calls.runningCallsCount() + calls.queuedCallsCount() == 0) return;
        }
        calls.cancelAll();
    }

    private static OkHttpClient client() {
        try {
            Field f = HttpUtil.class.getDeclaredField("okHttpClient");
            f.setAccessible(true);
            return (OkHttpClient) f.get(HttpUtil.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper, its clock keeping pace, until the condition holds (network answers arrive on other threads). */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            pause(20);
        }
    }

    /** Runs the main looper until no request is on its way and no answer waits to run (loads that chain more requests are done). */
    public static boolean quiet(long timeoutMs) {
        Dispatcher calls = client().dispatcher();
        return idleUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && Shadows.shadowOf(Looper.getMainLooper()).isIdle(), timeoutMs);
    }

    /** Lets pending requests and posted work run for a while. */
    public static void idle(long ms) {
        idleUntil(() -> false, ms);
    }

    /** The app started from its launcher, as the Launcher starts it (its start screen keeps the server's configuration): the screen it goes on to. */
    public static Intent start() throws ClassNotFoundException {
        launch(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        return nextStarted(20000);
    }

    /** The next activity the app started, waiting up to timeoutMs for it. */
    public static Intent nextStarted(long timeoutMs) {
        AtomicReference<Intent> next = new AtomicReference<>();
        idleUntil(() -> {
            next.set(Shadows.shadowOf(app()).getNextStartedActivity());
            return next.get() != null;
        }, timeoutMs);
        return next.get();
    }

    /** The newest showing dialog of a type (Dialog.class: any), waiting up to timeoutMs for one; null if none shows. */
    public static <T extends Dialog> T dialog(Class<T> type, long timeoutMs) {
        AtomicReference<T> shown = new AtomicReference<>();
        idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) shown.set(type.cast(d));
            return shown.get() != null;
        }, timeoutMs);
        return shown.get();
    }

    /** Starts the activity an intent names, as the system would, and brings it to the resumed state. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    public static <T extends Activity> T launch(Class<T> type) throws ClassNotFoundException {
        return launch(new Intent(app(), type));
    }

    /** A tap as a person makes it, seconds after the last one: the app's double-tap guards (static, or the screen's own) let it through. */
    public static void tap(View view) {
        clearTapGuard();
        Context c = view.getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        for (Class<?> k = c.getClass(); c instanceof Activity && k != Activity.class; k = k.getSuperclass()) {
            try {
                Field guard = k.getDeclaredField("lastClickTime");
                guard.setAccessible(true);
                guard.setLong(c, 0L);
            } catch (NoSuchFieldException e) {
                // not in this class
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        view.performClick();
    }

    private static void clearTapGuard() {
        try {
            Field guard = CommonUtil.class.getDeclaredField("lastClickTime");
            guard.setAccessible(true);
            guard.setLong(null, 0L);
            ButtonUtils.lastClickTime = 0L;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device on Wi-Fi: players start without the mobile-data prompt. */
    public static void wifi() {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The IM login the app makes before it enters chat rooms, as the logged-in user; fails the test if it does not finish. */
    public static void imLogin() {
        AtomicReference<String> done = new AtomicReference<>();
        ZhAccount.getInstance().loginIM(AppHarness.app(), ZhAccount.getInstance().getUserId(), new IMLoginCallBack() {
            @Override
            public void onSuccess() {
                done.set("ok");
            }

            @Override
            public void onFail(String msg) {
                done.set(msg);
            }
        });
        if (!AppHarness.idleUntil(() -> done.get() != null, 10000) || !"ok".equals(done.get())) throw new AssertionError("IM login: " + done.get());
    }

    /** Logs in through the app's own account calls, as the login screen does: account look-up, then token login. */
    public static String login(String account, String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("account", account);
        params.put("password", password);
        AtomicReference<String> userId = new AtomicReference<>();
        AtomicBoolean saved = new AtomicBoolean();
        LoginCallback done = new LoginCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String type) {
                saved.set(true);
            }

            @Override
            public void onFail(String msg) {
                throw new AssertionError(msg);
            }
        };
        HttpUtil.getInstance().post(app(), "/ely/deseUser/queryAccounts", params, "account", new ResultCallback<List<AccountsPickBean>>() {
            @Override
            public void onError(String code, String msg) {
                throw new AssertionError(code + " " + msg);
            }

            @Override
            public void onResponse(String code, String msg, List<AccountsPickBean> list) {
                AccountsPickBean a = list.get(0);
                ZhAccount.getInstance().tokenLogin(app(), a.getUserId(), a.getToken(), done);
                userId.set(a.getUserId());
            }
        });
        if (!idleUntil(saved::get, 10000)) throw new AssertionError("login did not finish");
        clearTapGuard();
        return userId.get();
    }

    /** Where a view lies in its window. */
    public static Rect bounds(View v) {
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        return new Rect(xy[0], xy[1], xy[0] + v.getWidth(), xy[1] + v.getHeight());
    }

    /** a and b share a line on the screen (their spans up and down overlap), a before b. */
    public static boolean beside(View a, View b) {
        Rect p = bounds(a), q = bounds(b);
        return a.isShown() && b.isShown() && p.right <= q.left && p.top < q.bottom && q.top < p.bottom;
    }

    /** a lies inside b on the screen, both shown. */
    public static boolean within(View a, View b) {
        return a.isShown() && b.isShown() && bounds(b).contains(bounds(a));
    }

    /** a lies above b on the screen, both shown. */
    public static boolean above(View a, View b) {
        return a.isShown() && b.isShown() && bounds(a).bottom <= bounds(b).top;
    }

    /** Perceived brightness (0-255) of a colour laid with its alpha over white. */
    public static double brightness(int c) {
        double a = Color.alpha(c) / 255.0;
        return 0.299 * (a * Color.red(c) + (1 - a) * 255) + 0.587 * (a * Color.green(c) + (1 - a) * 255) + 0.114 * (a * Color.blue(c) + (1 - a) * 255);
    }
}
