package checks;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ScrollingView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.dialog.CommonActDialog;
import com.brimevex.dese.ui.me.activity.PrivacyActivity;
import com.brimevex.im.notice.BoxNotice;
import com.google.gson.Gson;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Every dialog, sheet and popup the code shows lays out inside its window with a width and height, as wide
 * as its longest text line, its tapped controls inside the window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w320dp-h470dp")
public class DialogsTest {
    @Test
    public void everyDialogLaysOutWithAWidthAndHeight() throws Exception {
        AppHarness.backend();
        AppHarness.login("13800000001", "lena1234");
        List<String> faults = new ArrayList<>();
        List<Class<?>> dialogs = dialogClasses();
        for (Class<?> c : dialogs) {
            View content = show(c);
            check(c.getSimpleName(), content, faults);
            fits(c.getSimpleName(), content, content, faults);
        }
        assertTrue(dialogs.size() + " dialogs", dialogs.size() > 100);
        assertEquals(faults.toString(), new ArrayList<>(), faults);
    }

    /** The pushed lucky box, as the push service hands it to the screen: opened, its tip and prize rows lie inside the window. */
    @Test
    public void thePushedLuckyBoxShowsItsTipAndPrizeRowsInsideItsWindow() throws Exception {
        AppHarness.backend();
        AppHarness.login("13800000001", "lena1234");
        PrivacyActivity screen = AppHarness.launch(PrivacyActivity.class);
        screen.showCommontBox(new Gson().fromJson("{\"showReceive\":1,\"itemTop\":8,\"tips\":\"You opened a lucky box\","
                + "\"items\":[{\"name\":\"Rose\",\"dataValue\":3},{\"name\":\"Kiss\",\"dataValue\":1}]}", BoxNotice.class));
        CommonActDialog box = AppHarness.dialog(CommonActDialog.class, 3000);
        ViewGroup prizes = box.findViewById(R.id.ll_prize_list);
        if (prizes.getVisibility() == View.GONE) AppHarness.tap(box.findViewById(R.id.btn_open));
        AppHarness.idle(200);
        View window = box.getWindow().getDecorView();
        Rect inside = new Rect(0, 0, window.getWidth(), window.getHeight());
        assertEquals("the tip and two prize rows", 3, prizes.getChildCount());
        for (int i = 0; i < prizes.getChildCount(); i++) {
            View row = prizes.getChildAt(i);
            int[] xy = new int[2];
            row.getLocationInWindow(xy);
            assertTrue(row + " has no size", row.isShown() && row.getWidth() > 0 && row.getHeight() > 0);
            assertTrue(row + " at " + xy[0] + "," + xy[1] + " lies outside the window " + inside, inside.contains(new Rect(xy[0], xy[1], xy[0] + row.getWidth(), xy[1] + row.getHeight())));
        }
    }

    /** The app's own Dialog, DialogFragment and PopupWindow classes that can be built. */
    private static List<Class<?>> dialogClasses() throws Exception {
        Path src = Paths.get("src/main/java");
        List<Class<?>> out = new ArrayList<>();
        try (Stream<Path> files = Files.walk(src)) {
            for (Path p : files.filter(p -> p.toString().endsWith(".java")).collect(Collectors.toList())) {
                Class<?> c = Class.forName(src.relativize(p).toString().replace(".java", "").replace('/', '.'), false, DialogsTest.class.getClassLoader());
                if (!Modifier.isAbstract(c.getModifiers()) && Stream.of(Dialog.class, DialogFragment.class, PopupWindow.class).anyMatch(t -> t.isAssignableFrom(c))) out.add(c);
            }
        }
        out.sort(Comparator.comparing(Class::getName));
        return out;
    }

    /**
     * Builds the class as a caller does (in an activity, with plain values and empty beans) and shows it; its content.
     * A dialog that does not come up (it reads what its caller sets later, or closes with nothing to show) is laid
     * out in its own window as show() does.
     */
    private static View show(Class<?> c) throws Exception {
        FragmentActivity host = AppHarness.launch(PrivacyActivity.class);
        Object o = build(c, host);
        if (o instanceof DialogFragment) {
            DialogFragment f = (DialogFragment) o;
            if (f.getArguments() == null) f.setArguments(new Bundle());
            f.show(host.getSupportFragmentManager(), null);
            host.getSupportFragmentManager().executePendingTransactions();
            AppHarness.idle(100);
            return f.getView();
        }
        if (o instanceof PopupWindow) {
            ((PopupWindow) o).showAtLocation(host.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            AppHarness.idle(100);
            return ((PopupWindow) o).getContentView();
        }
        Dialog d = (Dialog) o;
        try {
            d.show();
        } catch (RuntimeException e) {
            // it reads what its caller sets after show()
        }
        ViewGroup content = d.getWindow().getDecorView().findViewById(android.R.id.content);
        if (!d.isShowing()) {
            try {
                d.create();
            } catch (RuntimeException e) {
                // as above
            }
            if (content.getChildCount() == 0) {
                Field view = BaseDialog.class.getDeclaredField("contentView");
                view.setAccessible(true);
                d.setContentView((View) view.get(d));
            }
            host.getWindowManager().addView(d.getWindow().getDecorView(), d.getWindow().getAttributes());
        }
        AppHarness.idle(100);
        return content.getChildAt(0);
    }

    private static Object build(Class<?> c, Activity host) throws Exception {
        Constructor<?>[] all = c.getDeclaredConstructors();
        Arrays.sort(all, Comparator.comparingInt(Constructor::getParameterCount));
        Exception last = null;
        for (Constructor<?> k : all) {
            try {
                k.setAccessible(true);
                return k.newInstance(Arrays.stream(k.getParameterTypes()).map(t -> value(t, host)).toArray());
            } catch (ReflectiveOperationException | RuntimeException e) {
                last = e;
            }
        }
        throw last;
    }

    private static Object value(Class<?> t, Activity host) {
        if (t.isInstance(host)) return host;
        if (t == String.class) return "1";
        if (t == boolean.class) return false;
        if (t.isPrimitive()) return t == int.class ? (Object) 0 : t == long.class ? (Object) 0L : t == float.class ? (Object) 0f : (Object) 0d;
        try {
            Constructor<?> bean = t.getDeclaredConstructor();
            bean.setAccessible(true);
            return bean.newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    /** The container, and each container under it, that holds something to show has a width and a height. */
    private static void check(String dialog, View v, List<String> faults) {
        if (!(v instanceof ViewGroup) || !holdsContent(v)) return;
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            String id = v.getId() != View.NO_ID && v.getId() >>> 24 != 0 ? "/" + v.getResources().getResourceEntryName(v.getId()) : "";
            faults.add(dialog + ": " + v.getClass().getSimpleName() + id + " " + v.getWidth() + "x" + v.getHeight());
        }
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) check(dialog, ((ViewGroup) v).getChildAt(i), faults);
    }

    /**
     * A window that takes its width from its content and is narrower than 280dp (the width such dialogs got) leaves
     * each shown text its longest line; each tapped control lies inside the window unless a list or scroll brings it in.
     */
    private static void fits(String dialog, View content, View v, List<String> faults) {
        if (!v.isShown() || v instanceof ProgressBar) return;
        View window = content.getRootView();
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.length() > 0 ? t.getText() : t.getHint();
            float longest = 0;
            for (String line : String.valueOf(s == null ? "" : s).split("\n")) longest = Math.max(longest, t.getPaint().measureText(line));
            longest += t.getCompoundPaddingLeft() + t.getCompoundPaddingRight();
            if (window.getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT && window.getWidth() < 280 * v.getResources().getDisplayMetrics().density
                    && t.getWidth() < longest) {
                faults.add(dialog + ": " + window.getWidth() + " px wide, narrower than its text \"" + s + "\" (" + (int) longest + " px in " + t.getWidth() + ")");
            }
        }
        if (v.hasOnClickListeners() && !scrolled(content, v)) {
            int[] xy = new int[2];
            v.getLocationInWindow(xy);
            if (!new Rect(0, 0, window.getWidth(), window.getHeight()).contains(new Rect(xy[0], xy[1], xy[0] + v.getWidth(), xy[1] + v.getHeight()))) {
                String id = v.getId() != View.NO_ID && v.getId() >>> 24 != 0 ? "/" + v.getResources().getResourceEntryName(v.getId()) : "";
                faults.add(dialog + ": tapped " + v.getClass().getSimpleName() + id + " at " + xy[0] + "," + xy[1] + " lies outside the window "
                        + window.getWidth() + "x" + window.getHeight());
            }
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) fits(dialog, content, ((ViewGroup) v).getChildAt(i), faults);
    }

    /** In a list, pager or scroll under the content, which brings the view into the window. */
    private static boolean scrolled(View content, View v) {
        for (View p = v; p != content && p.getParent() instanceof View; p = (View) p.getParent()) {
            View up = (View) p.getParent();
            if (up instanceof ScrollingView || up instanceof ScrollView || up instanceof HorizontalScrollView || up instanceof AbsListView || up instanceof ViewPager) return true;
        }
        return false;
    }

    /** Not gone, and a leaf view or a container with such a view in it; a list's pull-to-refresh spinners are not content. */
    private static boolean holdsContent(View v) {
        if (v.getVisibility() == View.GONE || v instanceof ProgressBar) return false;
        if (!(v instanceof ViewGroup)) return true;
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            if (holdsContent(((ViewGroup) v).getChildAt(i))) return true;
        }
        return false;
    }
}
