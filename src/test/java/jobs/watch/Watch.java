package jobs.watch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimevex.http.bean.GiftBean;
import com.netease.nimlib.sdk.NimCloud;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

import app.AppHarness;

/** Shared steps of the watch tests: a viewer logged in to the app and the IM, a room opened as a room card opens it. */
final class Watch {
    static final String IVY = "u10003";

    private Watch() {
    }

    /** The backend in its seeded state, Ivy (no coins, follows both anchors, member of Marco's fans group) logged in. */
    static void viewer() {
        AppHarness.backend();
        AppHarness.wifi();
        login("13800000003", "ivy12345");
    }

    /** Logs in to the app and to the IM, as the app does before it opens a room. */
    static void login(String phone, String password) {
        AppHarness.login(phone, password);
        NimCloud.roomLogs.clear();
        AppHarness.imLogin();
    }

    /** Opens a screen with the extras a room card gives (ROOM_ID, IS_VIDEO_LIVE) and lets its requests answer. */
    static <T extends Activity> T open(Class<T> screen, String roomId) throws Exception {
        Intent intent = new Intent(AppHarness.app(), screen).putExtra("ROOM_ID", roomId).putExtra("IS_VIDEO_LIVE", true);
        T a = AppHarness.launch(intent);
        AppHarness.idle(1500);
        return a;
    }

    /** The newest showing dialog of a type, waiting up to 5 s for it. */
    static <T extends Dialog> T dialog(Class<T> type) {
        return AppHarness.dialog(type, 5000);
    }

    /** The newest dialog of a type showing now. */
    static <T extends Dialog> T showing(Class<T> type) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) found = type.cast(d);
        return found;
    }

    static int id(String name) {
        return AppHarness.app().getResources().getIdentifier(name, "id", AppHarness.app().getPackageName());
    }

    static <T extends View> T find(Activity a, String idName) {
        return a.findViewById(id(idName));
    }

    /** The first view in a tree that matches. */
    static View find(View root, Predicate<View> match) {
        if (match.test(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), match);
            if (v != null) return v;
        }
        return null;
    }

    /** The first view of a type in a tree (e.g. the player view the screen added). */
    static <T extends View> T first(View root, Class<T> type) {
        return type.cast(find(root, type::isInstance));
    }

    /** A gift item of the panel (gift items are tagged with their GiftBean). */
    static View item(View root, String giftName) {
        return find(root, v -> v.getTag() instanceof GiftBean && giftName.equals(((GiftBean) v.getTag()).getGiftName()));
    }

    /** The first text view in a tree showing exactly this text. */
    static TextView text(View root, String text) {
        return (TextView) find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The clickable item holding a text (prop items show their name). */
    static View withText(View root, String text) {
        for (View v = text(root, text); v != null; v = (View) v.getParent()) if (v.hasOnClickListeners()) return v;
        return null;
    }

    static void click(View v) {
        v.performClick();
        AppHarness.idle(800);
    }
}
