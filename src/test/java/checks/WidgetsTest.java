/*
 * Drives the app's own widgets inside real screens or a bare host activity under Robolectric,
 * after setUp starts the backend and logs in. Each test steers one widget through a sequence of
 * states and checks what is shown or handed back. The progress layout goes from error through
 * loading to content as the server goes from unreachable to reachable. The SMS boxes refuse a
 * wrong code and then return the right one as the activity result. The media controller toggles
 * playback, and the option view keeps its selection valid after its adapter shrinks.
 */
package checks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brimevex.dese.activity.PickThirdEndActivity;
import com.brimevex.dese.activity.SmsCodeActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.setting.KeyConstants;
import com.brimevex.dese.ui.me.fragment.MyMessageItemFragment;
import com.brimevex.dese.view.AverageView;
import com.brimevex.dese.view.MediaCtrlNarrowView;
import com.brimevex.dese.view.OptionView;
import com.brimevex.dese.widget.SeparatedEditText;
import com.brimevex.http.util.HttpUtil;
import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.zhkate.fzzuxb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import app.AppHarness;
import backend.BackendStub;

import static checks.Screens.find;
import static checks.Screens.text;
import static checks.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Own widgets on the screens that use them (ProgressLayout on a list, SeparatedEditText's SMS code). */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    @Before
    public void setUp() {
        // Each test starts from a running backend and an account logged in against it.
        AppHarness.backend();
        AppHarness.login("13800000001", "lena1234");
    }

    @Test
    public void progressLayoutShowsErrorThenRetriesThroughLoadingToContent() throws Exception {
        // Points every request at a local port with nothing behind it, so the first load of the
        // message list fails and the layout must show the request_fail text while the list stays
        // hidden.
        HttpUtil.getInstance().setUrlHead("http://127.0.0.1:1");
        BaseFragmentActivity a = Screens.page(MyMessageItemFragment.class, "common", "xiaoMi");
        View progress = a.findViewById(R.id.progressLayout), list = a.findViewById(R.id.AbnerRecyclerView);
        String fail = a.getString(R.string.request_fail);
        waitFor("error state", () -> text(progress, fail) != null);
        assertFalse(list.isShown());

        // Restores the backend address before the retry, so the click on the error text must lead
        // through the loading spinner to the list content rather than to another error.
        HttpUtil.getInstance().setUrlHead(BackendStub.baseUrl());
        TextView error = text(progress, fail);
        error.performClick();
        assertNotNull("loading state", find(progress, v -> v instanceof ProgressBar));
        assertFalse(error.isShown());
        waitFor("content state", () -> text(progress, "Welcome! Your profile is ready.") != null);
        assertTrue(list.isShown());
        // Once content shows, no ProgressBar may remain anywhere under the progress layout.
        assertNull(find(progress, v -> v instanceof ProgressBar));
    }

    @Test
    public void smsCodeTypedInTheBoxesCompletesTheWithdrawSmsStep() throws Exception {
        SmsCodeActivity a = AppHarness.launch(new Intent(AppHarness.app(), SmsCodeActivity.class));
        // The code is read from what BackendStub recorded as sent to this phone number once the
        // screen asked for it.
        waitFor("code sent", () -> BackendStub.smsCode("13800000001") != null);
        String code = BackendStub.smsCode("13800000001");
        SeparatedEditText boxes = a.findViewById(R.id.et_sms);
        // Picks a code that cannot match: if the real code is 000000 the boxes get 111111,
        // otherwise 000000, and the wrong-code toast must appear with the screen still open.
        boxes.setText(code.equals("000000") ? "111111" : "000000");
        AppHarness.tap(a.findViewById(R.id.btn_confirm));
        waitFor("wrong code refused", () -> "The verification code is wrong or has expired".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        boxes.setText("");
        // Types the code one character at a time plus an extra 9; the assertion below requires the
        // boxes to drop the surplus character, so a six-digit code keeps only its six digits.
        for (char c : (code + "9").toCharArray()) boxes.append(String.valueOf(c));
        assertEquals(code, boxes.getText().toString());
        AppHarness.tap(a.findViewById(R.id.btn_confirm));
        waitFor("step done", a::isFinishing);
        ShadowActivity shadow = Shadows.shadowOf(a);
        // A correct code finishes the screen with SMS_INPUT_SUCCESS and hands the code back under
        // KeyConstants.SMS_CODE.
        assertEquals(PickThirdEndActivity.SMS_INPUT_SUCCESS, shadow.getResultCode());
        assertEquals(code, shadow.getResultIntent().getStringExtra(KeyConstants.SMS_CODE));
    }

    @Test
    public void mediaControllerPlayButtonPausesAndResumesThePlayer() throws Exception {
        Activity host = AppHarness.launch(AppCompatActivity.class);
        PLVideoTextureView player = new PLVideoTextureView(host);
        player.setVideoPath("http://127.0.0.1/replay.mp4?duration=200");
        player.start();
        // Lets the player start before the controller is attached, so the first tap must pause it
        // and the second resume it.
        AppHarness.idle(500);
        MediaCtrlNarrowView ctrl = new MediaCtrlNarrowView(host);
        host.setContentView(ctrl);
        player.setMediaController(ctrl);
        AppHarness.tap(ctrl.findViewById(R.id.rl_pause_or_play));
        assertFalse("the play/pause button left the player playing", player.isPlaying());
        AppHarness.tap(ctrl.findViewById(R.id.rl_pause_or_play));
        assertTrue(player.isPlaying());
    }

    @Test
    public void optionViewDropsItsOldSelectionWhenGivenFewerOptions() throws Exception {
        OptionView options = new OptionView(AppHarness.launch(AppCompatActivity.class));
        options.setIsMulti(true);
        options.setCanSelectNone(true);
        options.setAdapter(options(3));
        // Selects the third of three options, then shrinks the adapter to two so index 2 no longer
        // exists; after setSelectList the selection must be exactly [1], with no leftover 2.
        AppHarness.tap(options.getChildAt(2));
        options.setAdapter(options(2));
        options.setSelectList(Collections.singletonList(1));
        assertEquals(Collections.singletonList(1), options.getSelectList());
        assertTrue(options.getChildAt(1).isSelected());
    }

    /**
     * Builds an adapter of count plain TextViews, enough to give OptionView children to tap and
     * select.
     */
    private static AverageView.Adapter options(int count) {
        return new AverageView.Adapter() {
            @Override
            public int getItemCount() {
                return count;
            }

            @Override
            public View getItemView(ViewGroup parent, int position) {
                return new TextView(parent.getContext());
            }
        };
    }
}
