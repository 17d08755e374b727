package jobs.broadcast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brimevex.dese.activity.CreateRoomAliActivity;
import com.brimevex.dese.activity.live.LiveAudienceQiNiuActivity;
import com.brimevex.dese.activity.manage.ManageLiveActivity;
import com.brimevex.dese.event.EventShowPersonCard;
import com.brimevex.framework.util.EventBusUtil;
import com.zhkate.fzzuxb.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.AppHarness;

import static jobs.broadcast.Steps.call;
import static jobs.broadcast.Steps.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 29: room moderation (mute from the user card) and platform admin (manage a live room). */
@RunWith(RobolectricTestRunner.class)
public class ModerationTest {
    @Before
    public void setUp() {
        AppHarness.backend();
    }

    private Dialog card(String userId) {
        EventBusUtil.getInstance().post(new EventShowPersonCard(userId));
        AppHarness.idle(1500);
        return Steps.dialog();
    }

    private boolean canSpeak(String[] peer, String roomId) throws Exception {
        return new JSONObject(call(peer, "/ely/roomManage/checkMsgPermit", params("roomId", roomId, "toUserId", peer[0]))).getBoolean("canSpeak");
    }

    @Test
    public void anchorMutesAViewerAndLiftsIt() throws Exception {
        Activity anchor = Steps.goLive(CreateRoomAliActivity.class, "ali", "ali1");
        String room = anchor.getIntent().getStringExtra("ROOM_ID");
        String[] ivy = Steps.pick("13800000003", "ivy12345");
        Dialog card = card("u10003");
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_shut_up).getVisibility());
        card.findViewById(R.id.tv_shut_up).performClick();
        Dialog choose = Steps.dialog();
        Steps.tap(Steps.text(choose.getWindow().getDecorView(), anchor.getString(R.string._5_minutes)));
        AppHarness.idle(1000);
        assertEquals(anchor.getString(R.string.toast13), ShadowToast.getTextOfLatestToast());
        assertFalse(canSpeak(ivy, room));

        card = card("u10003");
        assertEquals(anchor.getString(R.string.text554), ((TextView) card.findViewById(R.id.tv_shut_up)).getText().toString());
        card.findViewById(R.id.tv_shut_up).performClick();
        AppHarness.idle(1000);
        assertTrue(canSpeak(ivy, room));
        assertTrue(call(ivy, "/ely/roomManage/manage", params("roomId", room, "toUserId", "u10001", "msgPermit", "silent", "minutes", 5)).startsWith("ERR 100020"));
    }

    @Test
    public void adminRemovesTheTitleOfALiveRoom() throws Exception {
        AppHarness.login("13800000005", "ada12345");
        AppHarness.imLogin();
        AppHarness.launch(new Intent(AppHarness.app(), LiveAudienceQiNiuActivity.class).putExtra("ROOM_ID", "r20001").putExtra("IS_VIDEO_LIVE", true));
        AppHarness.idle(2000);
        Dialog card = card("u10002");
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_admin).getVisibility());
        card.findViewById(R.id.tv_admin).performClick();
        Intent manage = AppHarness.nextStarted(2000);
        assertEquals(ManageLiveActivity.class.getName(), manage.getComponent().getClassName());
        Activity a = AppHarness.launch(manage);
        AppHarness.idle(1000);
        a.findViewById(R.id.tv_delete_title).performClick();
        Steps.dialog().findViewById(R.id.tv_confirm).performClick();
        AppHarness.idle(1000);
        assertEquals(a.getString(R.string.text312), ((TextView) a.findViewById(R.id.tv_room_title)).getText().toString());
        String list = call(null, "/ely/video/searchLiveRoomByPageEs", params("ownerId", "u10002", "liveStatus", "1"));
        assertTrue(list, list.contains("\"roomNameNoEM\":\"\""));
        String[] ivy = Steps.pick("13800000003", "ivy12345");
        assertTrue(call(ivy, "/ely/appAdmin/disable", params("dataType", "av_live", "roomId", "r20001")).startsWith("ERR 100020"));
    }
}
