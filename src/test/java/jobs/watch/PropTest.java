package jobs.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimevex.dese.activity.live.LiveAudienceQiNiuActivity;
import com.brimevex.dese.dialog.BuyPropDialog;
import com.brimevex.dese.dialog.InputNoticeDialog;
import com.brimevex.dese.dialog.live.RoomMsgDialog;
import com.brimevex.dese.dialog.ware.WareLiveDialog;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.brimevex.dese.widget.dialog.SpeakSendDialog;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.AppHarness;
import backend.WatchApi;

/** Job 16: props in a room (horns), the barrage history and the anchor's notice. */
@RunWith(RobolectricTestRunner.class)
public class PropTest {
    @Before
    public void setUp() {
        Watch.viewer();
    }

    private WareLiveDialog propTab(LiveAudienceQiNiuActivity a) {
        Watch.click(Watch.find(a, "iv_gift_or_prop"));
        WareLiveDialog panel = Watch.dialog(WareLiveDialog.class);
        ((ViewPager) panel.findViewById(Watch.id("view_pager"))).setCurrentItem(3);
        AppHarness.idle(800);
        return panel;
    }

    @Test
    public void bigHornBoughtAndUsedReachesEveryLiveRoomAndTheHistory() throws Exception {
        WatchApi.giveCoins(Watch.IVY, 100);
        LiveAudienceQiNiuActivity a = Watch.open(LiveAudienceQiNiuActivity.class, "r20001");
        WareLiveDialog panel = propTab(a);
        View horn = Watch.withText(panel.getWindow().getDecorView(), "Big horn");
        View picture = horn.findViewById(Watch.id("iv_gift")), name = horn.findViewById(Watch.id("tv_name")), price = horn.findViewById(Watch.id("tv_price_1"));
        assertTrue("the prop cell does not show its picture, its name under it and its prices under the name",
                picture.getBottom() <= name.getTop() && name.getBottom() <= price.getTop() && price.getBottom() <= horn.findViewById(Watch.id("tv_price_2")).getTop());
        Watch.click(horn);
        Watch.click(panel.findViewById(Watch.id("tv_send")));
        Watch.click(Watch.dialog(BuyPropDialog.class).findViewById(Watch.id("iv_buy")));
        assertEquals("0", ((TextView) panel.findViewById(Watch.id("tv_gold_num"))).getText().toString());
        Watch.click(panel.findViewById(Watch.id("tv_send")));
        SpeakSendDialog speak = Watch.dialog(SpeakSendDialog.class);
        ((EditText) speak.findViewById(Watch.id("et_content"))).setText("Dumplings at the river stall!");
        Watch.click(speak.findViewById(Watch.id("iv_send")));
        assertEquals(2, NimCloud.roomLog("r20001").size());
        assertEquals(1, NimCloud.roomLog("r20002").size());
        Watch.click(Watch.find(a, "iv_small_horn"));
        RecyclerView history = Watch.first(Watch.dialog(RoomMsgDialog.class).findViewById(Watch.id("recycler_view")), RecyclerView.class);
        assertEquals(1, history.getAdapter().getItemCount());
    }

    @Test
    public void buyingAPropWithoutCoinsAsksForARecharge() throws Exception {
        WareLiveDialog panel = propTab(Watch.open(LiveAudienceQiNiuActivity.class, "r20001"));
        Watch.click(Watch.withText(panel.getWindow().getDecorView(), "Small horn"));
        Watch.click(panel.findViewById(Watch.id("tv_send")));
        Watch.click(Watch.dialog(BuyPropDialog.class).findViewById(Watch.id("iv_buy")));
        assertNotNull(Watch.dialog(RechargeDialog.class));
    }

    @Test
    public void anchorsNoticeIsShownToViewersAndOnlyTheAnchorMaySetIt() throws Exception {
        LiveAudienceQiNiuActivity a = Watch.open(LiveAudienceQiNiuActivity.class, "r20001");
        InputNoticeDialog notice = new InputNoticeDialog(a);
        notice.setRoomId("r20001");
        notice.show();
        AppHarness.idle(800);
        ((EditText) notice.findViewById(Watch.id("et_input"))).setText("Opens at eight");
        Watch.click(notice.findViewById(Watch.id("tv_release")));
        assertEquals("Only the anchor can set the notice", ShadowToast.getTextOfLatestToast());

        Watch.login("13800000002", "marco1234");
        a = Watch.open(LiveAudienceQiNiuActivity.class, "r20001");
        notice = new InputNoticeDialog(a);
        notice.setRoomId("r20001");
        notice.show();
        AppHarness.idle(800);
        ((EditText) notice.findViewById(Watch.id("et_input"))).setText("Opens at eight");
        Watch.click(notice.findViewById(Watch.id("tv_release")));

        Watch.login("13800000003", "ivy12345");
        a = Watch.open(LiveAudienceQiNiuActivity.class, "r20001");
        assertTrue(Watch.find(a, "view_notice").isShown());
        assertNotNull(Watch.text(Watch.find(a, "view_notice"), "Opens at eight"));
    }
}
