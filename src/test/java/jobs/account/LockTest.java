/*
 * Drives the lock screens with synthetic touches and activity lifecycle calls. The first test sets
 * a pattern on LockSettingActivity and sees the fingerprint switch refused for lack of a sensor.
 * It then sends LockModeActivity to the background and back, so that LockActivity demands the
 * pattern. The other tests seed GESTURE_PASSWORD in SPUtil directly and cover the
 * forgotten-pattern login, the Back key on the lock screen, and CalculateActivity, which leaves
 * for SplashActivity when a digit code is typed.
 */
package jobs.account;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.CompoundButton;

import com.brimevex.dese.activity.CalculateActivity;
import com.brimevex.dese.activity.LockModeActivity;
import com.brimevex.dese.activity.LockSettingActivity;
import com.brimevex.dese.setting.KeyConstants;
import com.brimevex.dese.ui.MainActivity;
import com.brimevex.dese.ui.lockview.LockActivity;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.brimevex.dese.ui.login.activity.SplashActivity;
import com.brimevex.dese.widget.lock.LockViewGroup;
import com.brimevex.framework.util.SPUtil;
import com.zhkate.fzzuxb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Gesture lock (set, enforced on return from the background, forgotten), fingerprint lock, and the calculator disguise. */
@RunWith(RobolectricTestRunner.class)
public class LockTest {
    @Before
    public void setUp() {
        Acc.fresh();
    }

    /** Draws a pattern over the 3x3 grid, points numbered 1-9 row by row. */
    static void draw(LockViewGroup v, int... points) {
        // The grid is taken as a square of three cells per side, centred in the view. For a
        // 400x300 view the cell is 100 and the square starts 50 px from the left. Point 1 then
        // lands at (100, 50) and point 6 at (300, 150).
        float cell = Math.min(v.getWidth(), v.getHeight()) / 3f, x = 0, y = 0;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            x = (v.getWidth() - 3 * cell) / 2 + cell * ((points[i] - 1) % 3 + 0.5f);
            y = (v.getHeight() - 3 * cell) / 2 + cell * ((points[i] - 1) / 3 + 0.5f);
            // The first point is a press and each later point is a move, with event times rising
            // by one millisecond per point from the same down time.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The lift happens at the last point's coordinates, which is why x and y are declared
        // outside the loop. With no points it lands at (0, 0).
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + points.length, MotionEvent.ACTION_UP, x, y, 0));
        AppHarness.idle(100);
    }

    @Test
    public void gestureLockGuardsReturnFromBackground() throws Exception {
        AppHarness.login("13800000001", "lena1234");
        ActivityController<LockModeActivity> mode = Robolectric.buildActivity(LockModeActivity.class).setup();
        CompoundButton gesture = mode.get().findViewById(R.id.switch_gesture);
        gesture.performClick();
        // Clicking the gesture switch must have started LockSettingActivity, and that exact intent
        // is used to build it so its extras arrive.
        ActivityController<LockSettingActivity> set = Robolectric.buildActivity(LockSettingActivity.class, Acc.next(LockSettingActivity.class)).setup();
        AppHarness.idle(200);
        LockViewGroup grid = set.get().findViewById(R.id.view_lock);
        assertTrue(grid.getWidth() > 0 && grid.getHeight() > 0);
        assertEquals(set.get().getString(R.string.toast77), Acc.text(set.get(), R.id.tv_tips));
        // A three-point pattern does not finish setup; the tip changes instead. The four-point
        // pattern drawn twice is what gets stored, as the text [1, 2, 3, 6].
        draw(grid, 1, 2, 3);
        assertEquals(set.get().getString(R.string.text2053), Acc.text(set.get(), R.id.tv_tips));
        draw(grid, 1, 2, 3, 6);
        assertEquals(set.get().getString(R.string.text933), Acc.text(set.get(), R.id.tv_tips));
        draw(grid, 1, 2, 3, 6);
        assertTrue(set.get().isFinishing());
        assertEquals("[1, 2, 3, 6]", SPUtil.getString(AppHarness.app(), "GESTURE_PASSWORD", ""));
        set.pause().stop().destroy();
        assertTrue(gesture.isChecked());
        // fingerprint lock needs a sensor; this device has none
        CompoundButton finger = mode.get().findViewById(R.id.switch_fingerprint);
        finger.performClick();
        assertTrue(Acc.dialogShows(mode.get().getString(R.string.dialog_text104)));
        Acc.clickInDialog(R.id.tv_confirm);
        assertFalse(finger.isChecked());
        assertFalse(SPUtil.getBoolean(AppHarness.app(), "HAS_OPEN_FINGER_CLOCK"));

        // Stopping and restarting the controller mimics leaving the app and returning, which must
        // start LockActivity.
        mode.pause().stop();
        mode.restart();
        mode.resume();
        Intent i = Acc.next(LockActivity.class);
        // The default of true makes a missing IS_JUMP extra fail the check.
        assertFalse(i.getBooleanExtra(KeyConstants.IS_JUMP, true));
        LockActivity lock = AppHarness.launch(i);
        LockViewGroup lockGrid = lock.findViewById(R.id.view_lock_group);
        // A wrong pattern shows an error tip and keeps the screen open. The stored pattern then
        // closes it, and nothing else is started within 300 ms.
        draw(lockGrid, 1, 4, 7, 8);
        assertEquals(lock.getString(R.string.with_int_text71), Acc.text(lock, R.id.tv_tips));
        assertFalse(lock.isFinishing());
        draw(lockGrid, 1, 2, 3, 6);
        assertTrue(lock.isFinishing());
        assertNull(AppHarness.nextStarted(300));
    }

    @Test
    public void fingerprintWithoutSensorIsRefusedOnce() throws Exception {
        AppHarness.login("13800000001", "lena1234");
        SPUtil.putString(AppHarness.app(), "GESTURE_PASSWORD", "[1, 2, 3, 6]");
        ActivityController<LockModeActivity> mode = Robolectric.buildActivity(LockModeActivity.class).setup();
        mode.get().findViewById(R.id.switch_fingerprint).performClick();
        assertTrue(Acc.dialogShows(mode.get().getString(R.string.dialog_text104)));
        Acc.clickInDialog(R.id.tv_confirm);
        // dialogShows waits up to 5000 ms. False means the notice was dismissed and no dialog with
        // its text appeared again.
        assertFalse("the no-sensor notice shows again", Acc.dialogShows(mode.get().getString(R.string.dialog_text104)));
    }

    @Test
    public void forgottenPatternLogsInAgainAndClearsIt() throws Exception {
        AppHarness.login("13800000001", "lena1234");
        SPUtil.putString(AppHarness.app(), "GESTURE_PASSWORD", "[1, 2, 3, 6]");
        LockActivity lock = AppHarness.launch(LockActivity.class);
        Acc.click(lock, R.id.tv_find_password);
        Intent i = Acc.next(TLLoginActivity.class);
        assertTrue(i.getBooleanExtra("IS_FROM_LOCK_ACTIVITY", false));
        TLLoginActivity login = AppHarness.launch(i);
        assertFalse(login.findViewById(R.id.tv_register).isShown());
        Acc.type(login, R.id.et_phone, "13800000001");
        Acc.type(login, R.id.et_pwd, "lena1234");
        Acc.click(login, R.id.btn_login);
        Acc.next(MainActivity.class);
        // After this login, GESTURE_PASSWORD reads back as the empty default, whether it was
        // removed or set to an empty string.
        assertEquals("", SPUtil.getString(AppHarness.app(), "GESTURE_PASSWORD", ""));
    }

    @Test
    public void backOnTheLockScreenKeepsItLocked() throws Exception {
        AppHarness.login("13800000001", "lena1234");
        SPUtil.putString(AppHarness.app(), "GESTURE_PASSWORD", "[1, 2, 3, 6]");
        LockActivity lock = AppHarness.launch(LockActivity.class);
        lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        lock.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back starts the home screen instead of closing the lock. nextStarted must return an
        // intent here, or the call on it fails.
        assertTrue(AppHarness.nextStarted(300).hasCategory(Intent.CATEGORY_HOME));
        assertFalse(lock.isFinishing());
    }

    @Test
    public void calculatorComputesAndItsCodeLeavesTheDisguise() throws Exception {
        CalculateActivity calc = AppHarness.launch(CalculateActivity.class);
        // Keys 1, 2, btn_push and 3 give a live result of 15 before equals is pressed; equals then
        // moves 15 into the formula field.
        for (int id : new int[]{R.id.btn_1, R.id.btn_2, R.id.btn_push, R.id.btn_3}) calc.findViewById(id).performClick();
        assertEquals("15", Acc.text(calc, R.id.tv_result));
        calc.findViewById(R.id.btn_equal).performClick();
        assertEquals("15", Acc.text(calc, R.id.et_formula));
        calc.findViewById(R.id.btn_clear).performClick();
        // After clear, the digits 2, 0, 1, 9 followed by percent act as the code that starts
        // SplashActivity and finishes the calculator.
        for (int id : new int[]{R.id.btn_2, R.id.btn_0, R.id.btn_1, R.id.btn_9, R.id.btn_percent}) calc.findViewById(id).performClick();
        Acc.next(SplashActivity.class);
        assertTrue(calc.isFinishing());
    }
}
