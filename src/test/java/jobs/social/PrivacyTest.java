/*
 * Turns off u10001's show-info privacy switch through the settings screens, confirms the stored
 * config, then views that profile as u10003 and checks the reduced layout. The switch state is
 * read from the resource id that Robolectric's shadow records for the ImageView's drawable.
 */
package jobs.social;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.ui.me.activity.PrivacyActivity;
import com.brimevex.dese.ui.me.activity.SettingActivity;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Privacy settings, and what visitors of the profile see. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    @Test
    public void hidingProfileInfoHidesItFromVisitors() throws Exception {
        AppHarness.backend();
        AppHarness.login("13800000001", "lena1234");
        SettingActivity s = AppHarness.launch(SettingActivity.class);
        s.findViewById(R.id.tv_privacy).performClick();
        Intent next = AppHarness.nextStarted(3000);
        assertEquals(PrivacyActivity.class.getName(), next.getComponent().getClassName());
        PrivacyActivity a = AppHarness.launch(next);
        // The test polls until this ImageView holds the ic_switch_open drawable, so the click
        // below toggles the loaded setting rather than a default.
        ImageView info = a.findViewById(R.id.img_check_data);
        // the switches show the owner's settings once they are loaded (seeded: shown)
        assertTrue(AppHarness.idleUntil(() -> info.getDrawable() != null
                && Shadows.shadowOf(info.getDrawable()).getCreatedFromResId() == R.drawable.ic_switch_open, 5000));
        info.performClick();
        // Once the switch is off, the backend must return showInfos as the string "0"; the poll
        // allows up to 5 s for the request to land.
        assertTrue(AppHarness.idleUntil(() -> "0".equals(Social.ask("/ely/deseUserConfig/getConfigs", "configKeys", "showInfos,showTravel")
                .get("showInfos").getAsString()), 5000));

        AppHarness.login("13800000003", "ivy12345");
        PersonalActivity lena = ProfileTest.open("u10001");
        View content = lena.findViewById(R.id.ll_content);
        // the layout shows both until the owner's settings answer
        assertTrue(AppHarness.idleUntil(() -> content.getVisibility() == View.GONE, 5000));
        // As a visitor, ll_content must become GONE, tv_tip_hide_info must be visible, and the
        // fans-group view must not be shown.
        assertEquals(View.VISIBLE, lena.findViewById(R.id.tv_tip_hide_info).getVisibility());
        assertFalse("the hidden page still shows her fan club", lena.findViewById(R.id.view_fans_group).isShown());
    }
}
