/*
 * Robolectric tests that drive the live room as the seeded viewer Ivy: buying and sending a big
 * horn from the gift panel, sending a small horn from the comment input, being sent to recharge
 * without coins, and the anchor's notice. setUp pauses the choreographer and logs a viewer in,
 * then each test opens room r20001 through Watch.open and steps through dialogs with Watch.click,
 * which idles 800 ms after every click. Results are read from layout bounds, toasts, backend calls
 * through Steps and the IM room logs kept by NimCloud. propTab opens the panel on its horn page,
 * and inWindow is polled by AppHarness.idleUntil while a bar slides in.
 */
package jobs.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimevex.dese.activity.live.LiveAudienceQiNiuActivity;
import com.brimevex.dese.dialog.BuyPropDialog;
import com.brimevex.dese.dialog.InputHornDialog;
import com.brimevex.dese.dialog.InputNoticeDialog;
import com.brimevex.dese.dialog.live.RoomMsgDialog;
import com.brimevex.dese.dialog.ware.WareLiveDialog;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.brimevex.dese.widget.dialog.SpeakSendDialog;
import com.netease.nimlib.sdk.NimCloud;
import com.zhkate.fzzuxb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import app.AppHarness;
import backend.MoneyApi;
import backend.WatchApi;
import jobs.broadcast.Steps;

/** Props in a room (horns), the barrage history and the anchor's notice. */
@RunWith(RobolectricTestRunner.class)
public class PropTest {
    @Before
    public void setUp() {
        // animations run on the looper's clock: Robolectric otherwise runs a horn's slide in, stay and slide out at one go
        ShadowChoreographer.setPaused(true);
        // Watch.viewer resets the backend to its seed and clears NimCloud's room logs before the
        // IM login, so the log sizes checked below count only this test's messages.
        Watch.viewer();
    }

    /**
     * Opens the panel from the room's gift button and turns its pager to page index 3, where the
     * tests then find the horn cells. The 800 ms idle lets the page settle before callers search
     * its window. The panel is returned so callers can reach its Send button and coin count.
     */
    private WareLiveDialog propTab(LiveAudienceQiNiuActivity a) {
        Watch.click(Watch.find(a, "iv_gift_or_prop"));
        WareLiveDialog panel = Watch.dialog(WareLiveDialog.class);
        ((ViewPager) panel.findViewById(Watch.id("view_pager"))).setCurrentItem(3);
        AppHarness.idle(800);
        return panel;
    }

    @Test
    public void bigHornBoughtAndUsedReachesEveryLiveRoomAndTheHistory() throws Exception {
        // Ivy starts with no coins; 100 is exactly what the big horn's default price takes, so the
        // balance shown after buying falls from 100 to 0.
        WatchApi.giveCoins(Watch.IVY, 100);
        LiveAudienceQiNiuActivity a = Watch.open(LiveAudienceQiNiuActivity.class, "r20001");
        WareLiveDialog panel = propTab(a);
        View horn = Watch.withText(panel.getWindow().getDecorView(), "Big horn");
        View picture = horn.findViewById(Watch.id("iv_gift")), name = horn.findViewById(Watch.id("tv_name")), price = horn.findViewById(Watch.id("tv_price_1"));
        // Each view's bottom must sit at or above the next one's top, which checks a top-to-bottom
        // stack: picture, name, first price, second price.
        assertTrue("the prop cell does not show its picture, its name under it and its prices under the name",
                picture.getBottom() <= name.getTop() && name.getBottom() <= price.getTop() && price.getBottom() <= horn.findViewById(Watch.id("tv_price_2")).getTop());
        Watch.click(horn);
        // Send with no horn held opens the buy dialog rather than the message input.
        Watch.click(panel.findViewById(Watch.id("tv_send")));
        BuyPropDialog buy = Watch.dialog(BuyPropDialog.class);
        // The remainder label is the text651 string followed directly by the balance, giving the
        // label plus "100".
        assertEquals(a.getString(R.string.text651) + 100, ((TextView) buy.findViewById(Watch.id("tv_remainder"))).getText().toString());
        TextView chosen = buy.findViewById(Watch.id("tv_buy_type_default")); // the chosen price
        // The chosen price is drawn with a text colour that differs from its own background fill.
        assertNotEquals(chosen.getCurrentTextColor(), ((GradientDrawable) chosen.getBackground()).getColor().getDefaultColor());
        Watch.click(buy.findViewById(Watch.id("iv_buy")));
        // After the purchase the panel's coin count reads "0": 100 coins minus the 100 paid.
        assertEquals("0", ((TextView) panel.findViewById(Watch.id("tv_gold_num"))).getText().toString());
        // Now that a horn is held, the same Send opens the message input instead of the buy
        // dialog.
        Watch.click(panel.findViewById(Watch.id("tv_send")));
        SpeakSendDialog speak = Watch.dialog(SpeakSendDialog.class);
        ((EditText) speak.findViewById(Watch.id("et_content"))).setText("Dumplings at the river stall!");
        Watch.click(speak.findViewById(Watch.id("iv_send")));
        // The choreographer is paused, so idleUntil has to advance the clock, up to 10 s, for the
        // horn bar's slide-in to carry it into the window.
        assertTrue("the horn bar does not come into the room", AppHarness.idleUntil(() -> inWindow(a, Watch.find(a, "cl_general")), 10000));
        // The current room's log holds two messages and the other live room r20002 holds one, so
        // the horn also reached a room Ivy is not in.
        assertEquals(2, NimCloud.roomLog("r20001").size());
        assertEquals(1, NimCloud.roomLog("r20002").size());
        // The small horn button opens the horn history, which must list this one horn.
        Watch.click(Watch.find(a, "iv_small_horn"));
        RecyclerView history = Watch.first(Watch.dialog(RoomMsgDialog.class).findViewById(Watch.id("recycler_view")), RecyclerView.class);
        assertEquals(1, history.getAdapter().getItemCount());
    }

    @Test
    public void smallHornFromTheCommentInputScrollsOverTheRoom() throws Exception {
        // Lena's given horn is past its 3 days, the two bought after it with her 20 coins are held: the horn takes one of them
        Watch.login("13800000001", "lena1234");
        // Lena is given 20 coins, which pay for the two horns bought below.
        WatchApi.giveCoins("u10001", 20);
        Steps.call(null, "/ely/redPacket/receive", Steps.params("tid", "s3"));
        Steps.call(null, "/ely/deseUserCar/buyCar", Steps.params("carId", "c1", "count", 2, "priceType", "FOREVER", "buyType", "default"));
        // Ages Lena's c1 items by 4 so that, as the comment above says, the given horn is out of
        // date while the two bought ones are still held.
        MoneyApi.ageItem("u10001", "c1", 4);
        LiveAudienceQiNiuActivity a = Watch.open(LiveAudienceQiNiuActivity.class, "r20001");
        Watch.click(Watch.find(a, "tv_comment_input"));
        InputHornDialog input = Watch.dialog(InputHornDialog.class);
        // Turns the input to horn mode, so Send posts a horn instead of a plain comment.
        Watch.click(input.findViewById(Watch.id("iv_horn_switch")));
        View field = input.findViewById(Watch.id("et_input"));
        assertTrue("the horn switch, the field and Send do not share a row", AppHarness.beside(input.findViewById(Watch.id("iv_horn_switch")), field)
                && AppHarness.beside(field, input.findViewById(Watch.id("tv_send"))));
        ((EditText) field).setText("Noodles at nine");
        Watch.click(input.findViewById(Watch.id("tv_send")));
        TextView barrage = Watch.find(a, "tv_barrage1");
        // The small horn travels along tv_barrage1. It is polled for up to 10 s while the paused
        // clock is moved on.
        assertTrue("the small horn does not scroll into the room", AppHarness.idleUntil(() -> inWindow(a, barrage), 10000));
        // The scrolled text ends with the sender's name and then the message.
        assertTrue(barrage.getText().toString().endsWith("Lena Noodles at nine"));
        // Of the two bought horns one was spent, leaving 2 − 1 = 1. The comma after the number
        // keeps a count such as 10 from matching.
        assertTrue(Steps.call(null, "/ely/deseCar/roomPropList", Steps.params("roomId", "r20001")).contains("\"smallHornCount\":1,"));
    }

    /** Shown, and some of it lies in the window. */
    private static boolean inWindow(LiveAudienceQiNiuActivity a, View v) {
        // Only the horizontal span is checked. A 300 px wide view at x = −250 ends at 50 > 0, so
        // it counts as partly in the window.
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return v.isShown() && at[0] < a.getWindow().getDecorView().getWidth() && at[0] + v.getWidth() > 0;
    }

    @Test
    public void buyingAPropWithoutCoinsAsksForARecharge() throws Exception {
        // No coins are given here, so Ivy's balance stays at the seeded zero.
        WareLiveDialog panel = propTab(Watch.open(LiveAudienceQiNiuActivity.class, "r20001"));
        Watch.click(Watch.withText(panel.getWindow().getDecorView(), "Small horn"));
        Watch.click(panel.findViewById(Watch.id("tv_send")));
        // With zero coins the buy button opens the recharge dialog.
        Watch.click(Watch.dialog(BuyPropDialog.class).findViewById(Watch.id("iv_buy")));
        assertNotNull(Watch.dialog(RechargeDialog.class));
    }

    @Test
    public void anchorsNoticeIsShownToViewersWatchingAndOnlyTheAnchorMaySetIt() throws Exception {
        LiveAudienceQiNiuActivity a = Watch.open(LiveAudienceQiNiuActivity.class, "r20001");
        // The notice dialog is built directly and bound to the room, rather than being reached
        // through a button.
        InputNoticeDialog notice = new InputNoticeDialog(a);
        notice.setRoomId("r20001");
        notice.show();
        AppHarness.idle(800);
        View field = notice.findViewById(Watch.id("et_input")), clear = notice.findViewById(Watch.id("cl_clear"));
        assertTrue("the field, Clear and Publish, the switch's title and switch, or a skin's picture and name do not share a row",
                AppHarness.beside(field, clear) && AppHarness.beside(clear, notice.findViewById(Watch.id("tv_release")))
                        && AppHarness.beside(notice.findViewById(Watch.id("tv_switch_title")), notice.findViewById(Watch.id("iv_switch")))
                        && AppHarness.beside(notice.findViewById(Watch.id("iv_skin_2")), Watch.text(notice.getWindow().getDecorView(), "Bear")));
        ((EditText) field).setText("Opens at eight");
        // Publishing as a viewer is refused with a toast.
        Watch.click(notice.findViewById(Watch.id("tv_release")));
        assertEquals("Only the anchor can set the notice", ShadowToast.getTextOfLatestToast());

        // Marco publishes it from his own client, in the bear skin: the room shows it to Ivy, watching
        Steps.call(Steps.pick("13800000002", "marco1234"), "/ely/avLiveRoomNotice/save",
                Steps.params("roomId", "r20001", "display", 1, "content", "Opens at eight", "skin", "xx"));
        // One second of idle lets the saved notice reach the open room.
        AppHarness.idle(1000);
        ViewGroup shown = Watch.find(a, "view_notice");
        assertTrue(shown.isShown());
        TextView text = Watch.text(shown, "Opens at eight");
        assertNotNull(text);
        // The notice's first child is an image whose drawable was created from the bear skin
        // resource, which follows from the skin value sent in the save request.
        assertEquals(R.drawable.live_notice_skin_bear, Shadows.shadowOf(((ImageView) shown.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertFalse("the notice covers Horn", Rect.intersects(AppHarness.bounds(shown), AppHarness.bounds(Watch.find(a, "iv_small_horn"))));
        Watch.click(shown); // slides it away
        assertTrue("its text stays in sight", AppHarness.bounds(text).left + text.getLayout().getLineRight(0) <= 0);
    }
}
