package jobs.broadcast;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.brimevex.dese.activity.CreateRoomAliActivity;
import com.brimevex.dese.activity.live.LiveAnchorAliActivity;
import com.brimevex.dese.activity.live.LiveOverAnchorActivity;
import com.brimevex.http.bean.RoomCreateBean;
import com.zhkate.fzzuxb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.AppHarness;

import static jobs.broadcast.Steps.call;
import static jobs.broadcast.Steps.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Job 25: start a live broadcast and run it as anchor. */
@RunWith(RobolectricTestRunner.class)
public class GoLiveTest {
    @Before
    public void setUp() {
        AppHarness.backend();
        AppHarness.login(Steps.LENA, Steps.LENA_PW);
    }

    @Test
    public void anchorClosesOldRoomGoesLiveAndEnds() throws Exception {
        Steps.release(0);
        AppHarness.idle(1500);
        Steps.dialog().findViewById(R.id.tv_cancel).performClick();
        AppHarness.idle(1000);
        assertTrue(call(null, "/ely/liveVideo/existsRoom", params()).contains("\"isExists\":\"0\""));

        Activity main = Steps.release(0);
        Intent create = AppHarness.nextStarted(5000);
        assertEquals(CreateRoomAliActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("ali1", create.getStringExtra("LINE_CODE"));
        Activity anchor = Steps.startLive(AppHarness.launch(create));
        assertTrue(anchor instanceof LiveAnchorAliActivity);
        assertEquals(View.GONE, anchor.findViewById(R.id.include_room_loading).getVisibility());
        String roomId = anchor.getIntent().getStringExtra("ROOM_ID");
        assertTrue(call(null, "/ely/liveVideo/existsRoom", params()).contains("\"roomId\":\"" + roomId + "\""));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        AppHarness.idle(1000);

        anchor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Steps.dialog().findViewById(R.id.tv_confirm).performClick();
        Intent over = AppHarness.nextStarted(5000);
        assertEquals(LiveOverAnchorActivity.class.getName(), over.getComponent().getClassName());
        assertNotNull(over.getParcelableExtra("CLOSE_BEAN"));
        assertTrue(call(null, "/ely/liveVideo/existsRoom", params()).contains("\"isExists\":\"0\""));
    }

    @Test
    public void reconnectResumesTheOpenRoom() throws Exception {
        Steps.release(0);
        AppHarness.idle(1500);
        Steps.dialog().findViewById(R.id.tv_confirm).performClick();
        Intent anchor = AppHarness.nextStarted(5000);
        assertEquals("r20002", anchor.getStringExtra("ROOM_ID"));
        RoomCreateBean bean = anchor.getParcelableExtra("ROOM_CREATE_BEAN");
        assertTrue(bean.isResumeLive());
    }

    @Test
    public void startNeedsACoverAndOneRoomAtATime() throws Exception {
        Intent intent = new Intent(AppHarness.app(), CreateRoomAliActivity.class).putExtra("IS_VIDEO_LIVE", true)
                .putExtra("CDN_TYPE", "ali").putExtra("LINE_CODE", "ali1").putExtra("measureType", "");
        Activity create = AppHarness.launch(intent);
        AppHarness.idle(1000);
        create.findViewById(R.id.tv_start_live).performClick();
        assertEquals(create.getString(R.string.toast126), ShadowToast.getTextOfLatestToast());
        AppHarness.tap(create.findViewById(R.id.iv_cover));
        Steps.pickImage(create, "cover.png");
        create.findViewById(R.id.tv_start_live).performClick();
        AppHarness.idle(3000);
        assertEquals("You already have a live room open", ShadowToast.getTextOfLatestToast());
    }
}
