package jobs.broadcast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.brimevex.dese.activity.CreateRoomAliActivity;
import com.brimevex.dese.activity.replay.ReplayModifyActivity;
import com.zhkate.fzzuxb.R;

import org.json.JSONArray;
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
import static org.junit.Assert.assertTrue;

/** Job 27: manage my replays (after a live: rate it, edit title, price and description). */
@RunWith(RobolectricTestRunner.class)
public class ReplayTest {
    private Activity over;
    private String roomId;

    @Before
    public void setUp() throws Exception {
        AppHarness.backend();
        Activity anchor = Steps.goLive(CreateRoomAliActivity.class, "ali", "ali1");
        roomId = anchor.getIntent().getStringExtra("ROOM_ID");
        anchor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Steps.dialog().findViewById(R.id.tv_confirm).performClick();
        over = AppHarness.launch(AppHarness.nextStarted(5000));
    }

    private JSONObject myReplay() throws Exception {
        JSONArray list = new JSONObject(call(null, "/ely/video/queryByOwnerId", params("ownerId", "u10001", "page", 1, "pageSize", 10))).getJSONArray("videos");
        for (int i = 0; i < list.length(); i++) if (list.getJSONObject(i).getString("roomId").equals(roomId)) return list.getJSONObject(i);
        throw new AssertionError("replay " + roomId + " not listed: " + list);
    }

    @Test
    public void anchorRatesTheLiveAndEditsItsReplay() throws Exception {
        Dialog rating = Steps.dialog();
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
        rating.findViewById(R.id.btnConfirm).performClick();
        AppHarness.idle(1000);
        over.findViewById(R.id.tv_over_edit).performClick();
        Intent edit = AppHarness.nextStarted(2000);
        assertEquals(ReplayModifyActivity.class.getName(), edit.getComponent().getClassName());
        Activity modify = AppHarness.launch(edit);
        AppHarness.idle(1000);
        ((EditText) modify.findViewById(R.id.et_room_title)).setText("Best of tonight");
        ((EditText) modify.findViewById(R.id.et_ordinary_price)).setText("300");
        ((EditText) modify.findViewById(R.id.et_desc)).setText("Songs from the evening");
        Steps.tap(Steps.text(modify.getWindow().getDecorView(), modify.getString(R.string.save)));
        AppHarness.idle(2000);
        assertEquals(modify.getString(R.string.toast3), ShadowToast.getTextOfLatestToast());
        assertTrue(modify.isFinishing());
        JSONObject replay = myReplay();
        assertEquals("Best of tonight", replay.getString("roomAnnouncement"));
        assertEquals(300, replay.getInt("payMoney"));
        assertEquals("1", replay.getString("isNeedPay"));
        assertTrue(call(null, "/ely/avInfo/list", params("roomId", roomId)).contains("Songs from the evening"));
    }

    @Test
    public void priceFloorAndOwnerOnly() throws Exception {
        over.findViewById(R.id.tv_over_edit).performClick();
        Activity modify = AppHarness.launch(AppHarness.nextStarted(2000));
        AppHarness.idle(1000);
        ((EditText) modify.findViewById(R.id.et_ordinary_price)).setText("100");
        Steps.tap(Steps.text(modify.getWindow().getDecorView(), modify.getString(R.string.save)));
        assertEquals(modify.getString(R.string.toast252), ShadowToast.getTextOfLatestToast());
        String[] marco = Steps.pick("13800000002", "marco1234");
        assertTrue(call(marco, "/ely/video/update", params("roomId", roomId, "roomAnnouncement", "mine", "payMoney", 300)).startsWith("ERR 100011"));
    }
}
