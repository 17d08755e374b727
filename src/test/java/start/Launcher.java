package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.brimevex.dese.ui.MainActivity;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.brimevex.dese.widget.TabGroup;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.AppHarness;

/**
 * The start command's host part (README): starts the backend stand-in, points the app's server settings at it,
 * launches the manifest's launcher, follows each started activity and prints the screens reached, saving a PNG of
 * each in -Dscreens (default target/screens). With -Dphone and -Dpassword it logs in on the login screen as that
 * seeded user and shows each tab of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    static final long WAIT = 20000;

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in: " + AppHarness.backend());
        String phone = System.getProperty("phone", ""), password = System.getProperty("password", "");
        Intent next = AppHarness.app().getPackageManager().getLaunchIntentForPackage(AppHarness.app().getPackageName());
        while (next != null) {
            Activity a = AppHarness.launch(next);
            run(1500);
            screen(a, a.getClass().getSimpleName());
            if (a instanceof MainActivity) {
                for (int i = 0; i < 5; i++) {
                    Fragment f = tab((MainActivity) a, i);
                    screen(f, "MainActivity-" + i + "-" + f.getClass().getSimpleName());
                }
                break;
            }
            if (!(a instanceof TLLoginActivity)) next = next(WAIT);
            else if (phone.isEmpty()) next = null;
            else if ((next = login(a, phone, password)) == null) System.out.println("  login refused: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Runs the main looper while the app's clock moves with real time (delayed posts, network answers). */
    static boolean until(BooleanSupplier done, long ms) {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return true;
    }

    static void run(long ms) {
        until(() -> false, ms);
    }

    /** The next activity the app starts. */
    static Intent next(long ms) {
        Intent[] i = new Intent[1];
        until(() -> (i[0] = Shadows.shadowOf(AppHarness.app()).getNextStartedActivity()) != null, ms);
        return i[0];
    }

    /** Types the phone number and password into the login screen and taps its login button. */
    static Intent login(Activity login, String phone, String password) {
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        int toasts = ShadowToast.shownToastCount();
        login.findViewById(R.id.btn_login).performClick();
        Intent[] i = new Intent[1];
        until(() -> (i[0] = Shadows.shadowOf(AppHarness.app()).getNextStartedActivity()) != null || ShadowToast.shownToastCount() > toasts, WAIT);
        return i[0] != null ? i[0] : next(1000);
    }

    /** Taps bottom tab i of the main screen and returns the fragment it shows once its data arrived. */
    static Fragment tab(MainActivity main, int i) {
        ((TabGroup) main.findViewById(R.id.tab_group)).selectItem(i);
        run(2500);
        return shown(main);
    }

    static Fragment shown(Activity a) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null && f.getView().getParent() != null && f.getId() == R.id.flFragment) return f;
        }
        return null;
    }

    /** The visible texts under a view, " | " between them. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append(" | ");
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private static void screen(Object shown, String name) {
        View root = shown instanceof Activity ? ((Activity) shown).getWindow().getDecorView() : ((Fragment) shown).requireActivity().getWindow().getDecorView();
        System.out.println("SCREEN " + name + ": " + texts(shown instanceof Fragment ? ((Fragment) shown).requireView() : root));
        File dir = new File(System.getProperty("screens", "target/screens"));
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception | LinkageError e) {
            System.out.println("  (no picture: " + e + ")");
        }
    }
}
