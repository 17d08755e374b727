/*
 * These tests check the in-room tools that open from the iv_act button of a live room, each
 * starting from a fresh backend. The anchor tests go live through Steps.goLive and use the
 * anchor's tools, price and notice dialogs. The viewer tests use viewerTools to join seeded room
 * r20001 with its tools dialog open. Dialogs are found as the latest ShadowDialog or through the
 * fragment manager by tag, and results are checked in toasts, view state and backend data read
 * with Steps.call.
 */
package jobs.broadcast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.activity.CreateRoomAliActivity;
import com.brimevex.dese.activity.live.LiveAudienceQiNiuActivity;
import com.brimevex.dese.dialog.live.TreasureHuntDialog;
import com.brimevex.dese.dialog.live.TruthDareAnchorDialog;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.zhkate.fzzuxb.R;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import app.AppHarness;

import static jobs.broadcast.Steps.call;
import static jobs.broadcast.Steps.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** In-room tools: truth-or-dare (anchor price, viewer flips a card), the treasure hunt, H5 activities. */
@RunWith(RobolectricTestRunner.class)
public class RoomToolsTest {
    @Before
    public void setUp() {
        AppHarness.backend();
    }

    @Test
    public void anchorSetsTheTruthOrDarePrice() throws Exception {
        Activity anchor = Steps.goLive(CreateRoomAliActivity.class, "ali", "ali1");
        assertEquals(View.VISIBLE, anchor.findViewById(R.id.iv_act).getVisibility());
        anchor.findViewById(R.id.iv_act).performClick();
        AppHarness.idle(1000);
        Dialog tools = Steps.dialog();
        View root = tools.getWindow().getDecorView();
        // Steps.text throws an AssertionError when no view shows the text, so the catch below is
        // the passing path. A listed treasure hunt raises an IllegalStateException, which the
        // catch does not take, and the test fails.
        Steps.text(root, "Red packet rain");
        try {
            Steps.text(root, "Treasure hunt");
            throw new IllegalStateException("the anchor's own room lists the treasure hunt");
        } catch (AssertionError expected) {
        }
        Steps.tap(Steps.text(root, "Truth or dare"));
        AppHarness.idle(1000);
        Dialog truth = Steps.dialog();
        assertTrue(truth instanceof TruthDareAnchorDialog);
        EditText price = truth.findViewById(R.id.et_input);
        // The price dialog opens with 520 filled in.
        assertEquals("520", price.getText().toString());
        price.setText("100");
        truth.findViewById(R.id.tv_submit).performClick();
        // The price of 100 is refused with text1062, checked without idling.
        assertEquals(anchor.getString(R.string.text1062), ShadowToast.getTextOfLatestToast());
        price.setText("600");
        truth.findViewById(R.id.tv_submit).performClick();
        AppHarness.idle(1000);
        assertEquals(anchor.getString(R.string.text1063), ShadowToast.getTextOfLatestToast());
        // The accepted price of 600 is saved as the dare's truthDareCoin for user u10001.
        assertTrue(call(null, "/ely/avTruthDare/getCustom", params("type", "dare", "findUserId", "u10001")).contains("\"truthDareCoin\":600"));
    }

    /** The notice the anchor publishes from her live screen, in the skin she picks, shows there. */
    @Test
    public void anchorsNoticeShowsOnHerScreenInThePickedSkin() throws Exception {
        AppHarness.login(Steps.LENA, Steps.LENA_PW);
        // Logs in to IM as well, before goLive logs in again with the same account.
        AppHarness.imLogin();
        Activity anchor = Steps.goLive(CreateRoomAliActivity.class, "ali", "ali1");
        anchor.findViewById(R.id.iv_edit_notice).performClick();
        AppHarness.idle(1000);
        Dialog notice = Steps.dialog();
        // The mark on the first skin shows before any pick.
        assertEquals("the room's own skin (none set: the first) is not the one chosen", View.VISIBLE, notice.findViewById(R.id.iv_skin_select_1).getVisibility());
        ((EditText) notice.findViewById(R.id.et_input)).setText("Songs at nine");
        notice.findViewById(R.id.tv_skin_name_2).performClick();
        notice.findViewById(R.id.tv_release).performClick();
        AppHarness.idle(1000);
        ViewGroup shown = anchor.findViewById(R.id.view_notice);
        assertTrue(shown.isShown());
        Steps.text(shown, "Songs at nine");
        // The notice's first child draws the bear skin resource, which is the skin picked through
        // tv_skin_name_2.
        assertEquals(R.drawable.live_notice_skin_bear, Shadows.shadowOf(((ImageView) shown.getChildAt(0)).getDrawable()).getCreatedFromResId());
    }

    /** The viewer's treasure hunt with the one scene on sale shows the scene and its price, and no tab titles without their tab bar. */
    @Test
    public void viewerOpensTheTreasureHuntOfTheOneSceneOnSale() throws Exception {
        FragmentActivity room = viewerTools();
        Steps.tap(Steps.text(Steps.dialog().getWindow().getDecorView(), "Treasure hunt"));
        AppHarness.idle(1500);
        assertTrue(Steps.dialog() instanceof TreasureHuntDialog);
        View hunt = Steps.dialog().getWindow().getDecorView();
        // The buy button shows panic_buying formatted with a price of "5".
        assertEquals(room.getString(R.string.panic_buying, "5"), ((TextView) hunt.findViewById(R.id.tv_buy)).getText().toString());
        // Each of the three tab titles must be hidden, since no tab bar goes with them.
        for (int tab : new int[]{R.id.tv_left, R.id.tv_center, R.id.tv_right}) assertFalse("a tab's title shows without its tab bar", hunt.findViewById(tab).isShown());
    }

    @Test
    public void viewerWithoutCoinsIsSentToRecharge() throws Exception {
        FragmentActivity room = viewerTools();
        View tools = Steps.dialog().getWindow().getDecorView();
        // The viewer's tools list the treasure hunt, unlike the anchor's, and Steps.text throws if
        // it is missing.
        Steps.text(tools, "Treasure hunt");
        Steps.tap(Steps.text(tools, "Truth or dare"));
        AppHarness.idle(1000);
        // A second of clock lets the card sheet's DialogFragment attach, so findFragmentByTag can
        // return it.
        Steps.frames();
        DialogFragment cards = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("TruthDareAudienceDialog");
        View sheet = cards.getDialog().getWindow().getDecorView();
        sheet.findViewById(R.id.tv_send).performClick();
        Steps.dialog().findViewById(R.id.tv_confirm).performClick();
        // Lets the poker list lay out, so that its first row exists.
        Steps.frames();
        RecyclerView poker = sheet.findViewById(R.id.pokerRecyclerView);
        // Flipping a card opens a RechargeDialog. The backend reports 0 moneyUseable for u10002.
        poker.getChildAt(0).findViewById(R.id.iv_blue_back).performClick();
        AppHarness.idle(1500);
        assertTrue(Steps.dialog() instanceof RechargeDialog);
        assertEquals(0, new JSONObject(call(null, "/ely/avTruthDare/getCustom", params("type", "dare", "findUserId", "u10002"))).getInt("moneyUseable"));
    }

    /** Ivy in Marco's live room r20001 with the room's tools open. */
    private static FragmentActivity viewerTools() throws Exception {
        AppHarness.login("13800000003", "ivy12345");
        AppHarness.imLogin();
        // Opens room r20001 as a video live the way the audience screen expects it, with ROOM_ID
        // and IS_VIDEO_LIVE.
        FragmentActivity room = AppHarness.launch(new Intent(AppHarness.app(), LiveAudienceQiNiuActivity.class)
                .putExtra("ROOM_ID", "r20001").putExtra("IS_VIDEO_LIVE", true));
        // Gives the room 2000 ms to load before its tools button is clicked.
        AppHarness.idle(2000);
        room.findViewById(R.id.iv_act).performClick();
        AppHarness.idle(1000);
        return room;
    }
}
