/*
 * Drives room moderation and platform admin through the app's real screens under Robolectric. It
 * checks each outcome in two places: on screen (toasts, texts, visibility) and on the backend, by
 * calling its endpoints directly with another account's session through Steps.call. Cards are
 * opened by posting an EventShowPersonCard and reading back the dialog it shows. Manage screens
 * are reached from a card's admin entry or a share sheet's manage entry: the intent
 * AppHarness.nextStarted reports is launched by hand. Several tests reopen the screen afterwards,
 * so the change is seen coming back from the backend rather than from the view that made it.
 */
package jobs.broadcast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.activity.CreateRoomAliActivity;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.activity.diary.DiaryDetailActivity;
import com.brimevex.dese.activity.live.LiveAudienceQiNiuActivity;
import com.brimevex.dese.activity.manage.ManageLiveActivity;
import com.brimevex.dese.bean.KeyValueBean;
import com.brimevex.dese.event.EventShowPersonCard;
import com.brimevex.dese.fragment.PersonProductFragment;
import com.brimevex.dese.utils.LiveCheckMutedHttpUtils;
import com.brimevex.dese.view.ImageAddView;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.SPUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhkate.fzzuxb.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.AppHarness;

import static jobs.broadcast.Steps.call;
import static jobs.broadcast.Steps.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Room moderation (mute from the user card) and platform admin (manage a live room or replay, ban a user). */
@RunWith(RobolectricTestRunner.class)
public class ModerationTest {
    @Before
    public void setUp() {
        // Runs before each test, so every test works against the harness backend that the room,
        // user and diary ids below are looked up in.
        AppHarness.backend();
    }

    private Dialog card(String userId) {
        // Opens a card the way the app does, through its event bus. The 1.5 s idle lets the
        // subscriber build and show the dialog before Steps.dialog reads back the dialog now
        // shown. Each call gives a fresh card, so it reflects state changed since the last one.
        EventBusUtil.getInstance().post(new EventShowPersonCard(userId));
        AppHarness.idle(1500);
        return Steps.dialog();
    }

    private boolean canSpeak(String[] peer, String roomId) throws Exception {
        // Asks the backend, in the peer's own session and with peer[0] as toUserId, whether that
        // user may post in roomId, and returns the reply's canSpeak flag. A reply that is not a
        // JSON object makes the constructor throw, failing the test.
        return new JSONObject(call(peer, "/ely/roomManage/checkMsgPermit", params("roomId", roomId, "toUserId", peer[0]))).getBoolean("canSpeak");
    }

    @Test
    public void anchorMutesAViewerAndLiftsIt() throws Exception {
        Activity anchor = Steps.goLive(CreateRoomAliActivity.class, "ali", "ali1");
        // The room id is read from the live activity's intent, so the mute applies to the room
        // this anchor actually opened.
        String room = anchor.getIntent().getStringExtra("ROOM_ID");
        String[] ivy = Steps.pick("13800000003", "ivy12345");
        // Opened while the anchor is live in its own room, so this is the anchor's view of the
        // viewer's card, which must offer the mute entry.
        Dialog card = card("u10003");
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_shut_up).getVisibility());
        card.findViewById(R.id.tv_shut_up).performClick();
        Dialog choose = Steps.dialog();
        // The second dialog is the duration choice. The 5-minute option is found by its visible
        // text and tapped, which sends the mute.
        Steps.tap(Steps.text(choose.getWindow().getDecorView(), anchor.getString(R.string._5_minutes)));
        AppHarness.idle(1000);
        assertEquals(anchor.getString(R.string.toast13), ShadowToast.getTextOfLatestToast());
        // Checked from the muted viewer's own session, so the server, not just the card, holds the
        // mute.
        assertFalse(canSpeak(ivy, room));

        card = card("u10003");
        // On a fresh card the same entry carries a different label. Clicking it now lifts the mute
        // straight away, with no duration dialog, as the next check shows.
        assertEquals(anchor.getString(R.string.text554), ((TextView) card.findViewById(R.id.tv_shut_up)).getText().toString());
        card.findViewById(R.id.tv_shut_up).performClick();
        AppHarness.idle(1000);
        assertTrue(canSpeak(ivy, room));
        // The same manage call sent from the viewer's session, aimed at another user, comes back
        // as an error starting with ERR 100020, so a plain viewer cannot mute.
        assertTrue(call(ivy, "/ely/roomManage/manage", params("roomId", room, "toUserId", "u10001", "msgPermit", "silent", "minutes", 5)).startsWith("ERR 100020"));
    }

    @Test
    public void adminRemovesTheTitleOfALiveRoom() throws Exception {
        adminInMarcosRoom();
        Dialog card = card("u10002");
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_admin).getVisibility());
        card.findViewById(R.id.tv_admin).performClick();
        // The admin entry starts an activity rather than showing a dialog. nextStarted waits up to
        // 2 s for that intent, and the test launches it itself.
        Intent manage = AppHarness.nextStarted(2000);
        assertEquals(ManageLiveActivity.class.getName(), manage.getComponent().getClassName());
        Activity a = AppHarness.launch(manage);
        AppHarness.idle(1000);
        a.findViewById(R.id.tv_delete_title).performClick();
        Steps.dialog().findViewById(R.id.tv_confirm).performClick();
        AppHarness.idle(1000);
        // Once removal is confirmed, the open screen shows the replacement title text rather than
        // the old title.
        assertEquals(a.getString(R.string.text312), ((TextView) a.findViewById(R.id.tv_room_title)).getText().toString());
        // A search of u10002's live rooms, made in the admin's session, must show the room name
        // field as an empty JSON string. This proves the backend stored the removal.
        String list = call(null, "/ely/video/searchLiveRoomByPageEs", params("ownerId", "u10002", "liveStatus", "1"));
        assertTrue(list, list.contains("\"roomNameNoEM\":\"\""));
        String[] ivy = Steps.pick("13800000003", "ivy12345");
        // The viewer's disable call for the same room is refused with the same error prefix as the
        // mute attempt.
        assertTrue(call(ivy, "/ely/appAdmin/disable", params("dataType", "av_live", "roomId", "r20001")).startsWith("ERR 100020"));
    }

    /** Ada, an administrator, watching Marco's live room. */
    private void adminInMarcosRoom() throws Exception {
        // The admin's session and IM login are set up before the audience screen opens r20001 as a
        // video live room. The 2 s idle lets the room load before any card is opened.
        AppHarness.login("13800000005", "ada12345");
        AppHarness.imLogin();
        AppHarness.launch(new Intent(AppHarness.app(), LiveAudienceQiNiuActivity.class).putExtra("ROOM_ID", "r20001").putExtra("IS_VIDEO_LIVE", true));
        AppHarness.idle(2000);
    }

    /** The replay's manage screen, from its share sheet; the sheet's audit entry must show as given. */
    private Activity manageReplay(int audit) throws Exception {
        // Opens the share sheet of replay r20004. Callers pass GONE before a takedown and VISIBLE
        // after one, so the audit entry shows whether the backend holds the replay as banned.
        Dialog share = Steps.share(Steps.replay("r20004"));
        assertEquals(audit, share.findViewById(R.id.cl_audit).getVisibility());
        share.findViewById(R.id.cl_manage).performClick();
        Activity manage = AppHarness.launch(AppHarness.nextStarted(2000));
        AppHarness.idle(1000);
        return manage;
    }

    @Test
    public void adminTakesDownAReplayAndLiftsTheBan() throws Exception {
        AppHarness.login("13800000005", "ada12345");
        Activity manage = manageReplay(View.GONE);
        // Before any takedown, the manage screen hides the button that lifts a ban.
        assertEquals(View.GONE, manage.findViewById(R.id.tv_relieve_ban).getVisibility());
        manage.findViewById(R.id.tv_del_reason).performClick();
        // Opening the reason list and confirming with the platform's OK text selects a reason
        // before the delete is confirmed.
        Steps.tap(Steps.text(manage.getWindow().getDecorView(), manage.getString(android.R.string.ok)));
        manage.findViewById(R.id.tv_del_live_or_replay).performClick();
        Steps.dialog().findViewById(R.id.tv_confirm).performClick();
        AppHarness.idle(1000);
        assertEquals(manage.getString(R.string.toast2), ShadowToast.getTextOfLatestToast());
        String[] ivy = Steps.pick("13800000003", "ivy12345");
        // From another account's session, owner u10001's first page of ten replays no longer lists
        // r20004.
        assertFalse(call(ivy, "/ely/video/queryByOwnerId", params("ownerId", "u10001", "page", 1, "pageSize", 10)).contains("r20004"));

        manage = manageReplay(View.VISIBLE);
        assertEquals(View.VISIBLE, manage.findViewById(R.id.tv_relieve_ban).getVisibility());
        manage.findViewById(R.id.tv_relieve_ban).performClick();
        Steps.dialog().findViewById(R.id.tv_confirm).performClick();
        AppHarness.idle(1000);
        // Lifting the ban closes the manage screen, and the replay is listed again for other
        // accounts.
        assertTrue(manage.isFinishing());
        assertTrue(call(ivy, "/ely/video/queryByOwnerId", params("ownerId", "u10001", "page", 1, "pageSize", 10)).contains("r20004"));
    }

    /** Ivy's personal manage screen, from her card's admin entry. */
    private Activity manageIvy() throws Exception {
        card("u10003").findViewById(R.id.tv_admin).performClick();
        Activity manage = AppHarness.launch(AppHarness.nextStarted(2000));
        AppHarness.idle(1000);
        return manage;
    }

    @Test
    public void adminRemovesANicknameAndItStaysRemoved() throws Exception {
        adminInMarcosRoom();
        Activity manage = manageIvy();
        // The nickname is read before removal, so the later empty text is known to be a change.
        assertEquals("Ivy", ((TextView) manage.findViewById(R.id.tv_nickname)).getText().toString());
        manage.findViewById(R.id.tv_delete_nickname).performClick();
        Steps.dialog().findViewById(R.id.tv_confirm).performClick();
        AppHarness.idle(1000);
        // Reopened from the profile's manage entry instead of the card, so the empty nickname has
        // to come from the backend and not from the screen that removed it.
        Activity profile = AppHarness.launch(new Intent(AppHarness.app(), PersonalActivity.class).putExtra("TARGET_USER_ID", "u10003"));
        AppHarness.idle(1500);
        profile.findViewById(R.id.tv_manage).performClick();
        manage = AppHarness.launch(AppHarness.nextStarted(2000));
        AppHarness.idle(1000);
        assertEquals("", ((TextView) manage.findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void adminManagesAPostWithoutTheDiaryTextEntry() throws Exception {
        AppHarness.login("13800000005", "ada12345");
        Activity profile = AppHarness.launch(new Intent(AppHarness.app(), PersonalActivity.class).putExtra("TARGET_USER_ID", "u10001"));
        AppHarness.idle(1500);
        ((TabLayout) profile.findViewById(R.id.tab_layout)).getTabAt(2).select(); // works
        AppHarness.idle(1500);
        List<RecyclerView> lists = new ArrayList<>();
        // Collects every RecyclerView under each PersonProductFragment's view. The first list's
        // first child is the first work, which must already be laid out, or getChildAt returns
        // null.
        for (Fragment f : ((FragmentActivity) profile).getSupportFragmentManager().getFragments()) {
            if (f instanceof PersonProductFragment) Steps.collect(f.getView(), RecyclerView.class, lists);
        }
        View post = lists.get(0).getChildAt(0);
        Steps.tap(post.findViewById(R.id.rl_share));
        // The work's share sheet carries the same manage entry as the replay's.
        Steps.dialog().findViewById(R.id.cl_manage).performClick();
        Activity manage = AppHarness.launch(AppHarness.nextStarted(2000));
        AppHarness.idle(1000);
        assertTrue(manage.findViewById(R.id.tv_del_product).isShown());
        // A post's manage screen offers product deletion; the diary-text removal must not be shown
        // there.
        assertFalse("a post's manage screen offers to remove a diary's text", manage.findViewById(R.id.tv_delete_content).isShown());
    }

    @Test
    public void adminBansAUserForThreeDays() throws Exception {
        adminInMarcosRoom();
        // the ban lengths the start screen keeps from openAppH5 (SplashActivity)
        String days = new JSONObject(call(null, "/ely/deseUserAppinfo/openAppH5", params())).getJSONArray("userClosureDay").toString();
        // The anonymous TypeToken keeps the element type, so Gson builds KeyValueBean items rather
        // than generic maps.
        SPUtil.putObject(AppHarness.app(), "USER_CLOSURE_DAY", new Gson().<List<KeyValueBean>>fromJson(days, new TypeToken<List<KeyValueBean>>() {
        }.getType()));
        Activity manage = manageIvy();
        // Checks the vertical order of the parts: the day title above the day group, the group
        // above the reason title, the reason title above the first reason, and the last reason
        // above the note.
        assertTrue("the ban days are not under \"Ban for\", or the reasons not between \"Reason\" and the note", AppHarness.above(manage.findViewById(R.id.tv_ban_day_title), manage.findViewById(R.id.tg_ban_day))
                && AppHarness.above(manage.findViewById(R.id.tg_ban_day), manage.findViewById(R.id.tv_ban_reason_title)) && AppHarness.above(manage.findViewById(R.id.tv_ban_reason_title), manage.findViewById(R.id.tv_ban_reason_works))
                && AppHarness.above(manage.findViewById(R.id.tv_ban_reason_other), manage.findViewById(R.id.et_remark)));
        // The three-day choice is picked by its visible label, so the seeded ban lengths must
        // include that text.
        Steps.tap(Steps.text(manage.getWindow().getDecorView(), "3 days"));
        manage.findViewById(R.id.tv_ban_user).performClick();
        Steps.dialog().findViewById(R.id.tv_confirm).performClick();
        AppHarness.idle(1000);
        assertEquals(manage.getString(R.string.toast26), ShadowToast.getTextOfLatestToast());

        // Switches to the banned user and runs the app's own message-permit check for r20001 and
        // u10002 with a null callback. The toast it raises is expected to carry the ban's end.
        AppHarness.login("13800000003", "ivy12345");
        LiveCheckMutedHttpUtils.roomManageCheckMsgPermit(manage, "r20001", "u10002", null);
        AppHarness.idle(1000);
        // The expected end date is now plus three days of DAY_IN_MILLIS, formatted yyyy-MM-dd in
        // Locale.US. A run on day D expects D+3.
        String until = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 3 * DateUtils.DAY_IN_MILLIS));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(until));
    }

    /** The manage screen of a post or diary, from the share sheet its share button opens. */
    private static Activity manage(View share) throws Exception {
        // AppHarness.tap is used rather than performClick. The 500 ms idle lets the share sheet
        // appear before its manage entry is clicked.
        AppHarness.tap(share);
        AppHarness.idle(500);
        Steps.dialog().findViewById(R.id.cl_manage).performClick();
        Activity manage = AppHarness.launch(AppHarness.nextStarted(2000));
        AppHarness.idle(1000);
        return manage;
    }

    /** The share button of the first work on a freshly opened profile's works tab. */
    private static View workShare(String userId) throws Exception {
        // Each call launches a new profile, so a second call sees the work as the backend now
        // holds it.
        FragmentActivity profile = AppHarness.launch(new Intent(AppHarness.app(), PersonalActivity.class).putExtra("TARGET_USER_ID", userId));
        // A one-slot array, so the lambda, which may only capture effectively final locals, can
        // hand the found button back.
        View[] share = new View[1];
        // Polls for up to 5 s until some PersonProductFragment has a view with a share button. The
        // last matching fragment wins, and a timeout fails the assertion.
        assertTrue(AppHarness.idleUntil(() -> {
            for (Fragment f : profile.getSupportFragmentManager().getFragments()) {
                if (f instanceof PersonProductFragment && f.getView() != null) share[0] = f.getView().findViewById(R.id.rl_share);
            }
            return share[0] != null;
        }, 5000));
        return share[0];
    }

    /** Ada removes the second picture of Lena's post: reopened, the post shows the first picture only. */
    @Test
    public void adminRemovesAPostsPictureAndItStaysRemoved() throws Exception {
        AppHarness.login("13800000005", "ada12345");
        Activity manage = manage(workShare("u10001"));
        ImageAddView pictures = manage.findViewById(R.id.view_image_list);
        // The seeded post starts with two pictures in the list the manage screen keeps.
        assertEquals(2, pictures.getAddImgPathList().size());
        // The view tagged with Integer 1 is the second picture, since tags count from 0. Clicking
        // it asks for confirmation before the delete.
        pictures.findViewWithTag(1).performClick();
        Steps.dialog().findViewById(R.id.tv_confirm).performClick();
        AppHarness.idle(1000);
        assertEquals(manage.getString(R.string.toast_delete_succeed), ShadowToast.getTextOfLatestToast());
        ImageAddView again = manage(workShare("u10001")).findViewById(R.id.view_image_list);
        assertEquals(1, again.getAddImgPathList().size());
        // The picture left over is the first one, identified by its path's file name.
        assertTrue(again.getAddImgPathList().get(0).toString().endsWith("post-backstage-1.png"));
    }

    /** Ada removes the text of Marco's diary: reopened, the diary has none. */
    @Test
    public void adminRemovesADiarysTextAndItStaysRemoved() throws Exception {
        AppHarness.login("13800000005", "ada12345");
        Activity diary = AppHarness.launch(new Intent(AppHarness.app(), DiaryDetailActivity.class).putExtra("DIARY_ID", "t40001"));
        TextView text = diary.findViewById(R.id.tv_content);
        // Waits up to 5 s for the diary text to load. Opening its manage screen before then would
        // act on a screen with no content yet.
        assertTrue(AppHarness.idleUntil(() -> text.getText().toString().contains("West Lake"), 5000));
        Activity manage = manage(diary.findViewById(R.id.rl_share));
        manage.findViewById(R.id.tv_delete_content).performClick();
        Steps.dialog().findViewById(R.id.tv_confirm).performClick();
        AppHarness.idle(1000);
        assertEquals(manage.getString(R.string.toast_delete_succeed), ShadowToast.getTextOfLatestToast());
        Activity again = AppHarness.launch(new Intent(AppHarness.app(), DiaryDetailActivity.class).putExtra("DIARY_ID", "t40001"));
        AppHarness.idle(1500);
        // A new detail screen for the same diary id shows no text, so the removal is stored on the
        // backend.
        assertEquals("", ((TextView) again.findViewById(R.id.tv_content)).getText().toString());
    }
}
