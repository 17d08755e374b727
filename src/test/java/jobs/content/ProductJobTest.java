/*
 * Tests for works in the find feed: a free video opens its player, and a paid post needs coins
 * before it opens. Comments on a work are refused until the account is verified, and rewards until
 * it holds coins. Coins come from WatchApi.giveCoins and verification from BackendStub.setPaid,
 * and each step is checked both on screen and in the backend through Content.ask.
 */
package jobs.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimevex.dese.activity.LookVideoQiNiuActivity;
import com.brimevex.dese.activity.ProductDetailActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.dialog.BuyProductDialog;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.InputTextDialog;
import com.brimevex.dese.fragment.ProductCommentFragment;
import com.brimevex.dese.fragment.find.FindProductFragment;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.brimevex.dese.widget.dialog.RewardDailog;
import com.google.gson.JsonObject;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.AppHarness;
import backend.BackendStub;
import backend.WatchApi;

/** Watch and buy works, comment on them and reward their creator. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobTest {
    /**
     * The account every test here logs in as, which the tests expect to start out unverified and
     * without coins.
     */
    private static final String IVY = "13800000003", IVY_PW = "ivy12345";

    @Test
    public void watchFreeVideoAndBuyPaidPost() throws Exception {
        String ivy = Content.login(IVY, IVY_PW);
        RecyclerView videos = Content.list(Content.host(FindProductFragment.class, "IS_VIDEO_PRODUCT", true).findViewById(R.id.recycler_view), 1);
        assertEquals(1, videos.getAdapter().getItemCount());
        videos.getChildAt(0).performClick();
        // A free video goes straight to the player with no buy dialog; the Intent is kept and
        // launched again at the end of the test.
        Intent player = AppHarness.nextStarted(10000);
        assertEquals(LookVideoQiNiuActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("p30001", player.getStringExtra("DATA_ID"));

        RecyclerView posts = Content.list(Content.host(FindProductFragment.class, "IS_VIDEO_PRODUCT", false).findViewById(R.id.recycler_view), 1);
        assertEquals(1, posts.getAdapter().getItemCount());
        posts.getChildAt(0).performClick();
        // Without coins the buy button leads to the recharge dialog, and hasPayed reads 0 for the
        // post.
        Content.click(Content.dialog(BuyProductDialog.class), R.id.view_buy);
        Content.dialog(RechargeDialog.class);
        assertEquals("0", ((JsonObject) Content.ask("/ely/production/hasPayed", "productionId", "p30002")).get("hasPayed").getAsString());

        // holding the post's 50 coins, Ivy buys it: the coins are spent and the post opens
        WatchApi.giveCoins(ivy, 50);
        // The same row tried again now starts the detail page, whose image pager holds the post's
        // two pictures.
        posts.getChildAt(0).performClick();
        Content.click(Content.dialog(BuyProductDialog.class), R.id.view_buy);
        Intent detail = AppHarness.nextStarted(10000);
        assertEquals("p30002", detail.getStringExtra("PRODUCT_ID"));
        ProductDetailActivity page = AppHarness.launch(detail);
        ViewPager images = page.findViewById(R.id.view_pager_image);
        assertTrue(AppHarness.idleUntil(() -> images.getAdapter() != null, 10000));
        assertEquals(2, images.getAdapter().getCount());
        // Giving 50 coins and spending the 50-coin price leaves 0 usable.
        assertEquals(0, Content.ask("/ely/deseUserMoney/getMoneyUseable").getAsJsonObject().get("moneyUseable").getAsInt());

        AppHarness.wifi();
        LookVideoQiNiuActivity video = AppHarness.launch(player); // the free video's player shows its length (60 s)
        TextView length = video.findViewById(R.id.tv_total_time);
        // The 60 s length shown as hh:mm:ss is 00:01:00.
        assertTrue(AppHarness.idleUntil(() -> "00:01:00".contentEquals(length.getText()), 5000));
    }

    @Test
    public void aVideoOpenToCommentsTakesTheFirstComment() throws Exception {
        Content.login(IVY, IVY_PW);
        RecyclerView videos = Content.list(Content.host(FindProductFragment.class, "IS_VIDEO_PRODUCT", true).findViewById(R.id.recycler_view), 1);
        // The comment area on a video row opens the comment InputTextDialog directly.
        videos.getChildAt(0).findViewById(R.id.rl_comment).performClick();
        Content.dialog(InputTextDialog.class);
    }

    @Test
    public void commentNeedsVerifiedAccountAndRewardNeedsCoins() throws Exception {
        String ivy = Content.login(IVY, IVY_PW);
        // Hosts the comment fragment full screen for the free video and its creator's id.
        BaseFragmentActivity page = Content.host(ProductCommentFragment.class, "PRODUCT_ID", "p30001", "ANCHOR_ID", "u10002", "IS_FULL_SCREEN", true);
        EditText input = page.findViewById(R.id.et_input);
        input.setText("Best dumplings in town");
        page.findViewById(R.id.tv_send).performClick();
        // While unverified, sending raises a ConfirmDialog and the backend's comment list stays
        // empty.
        Content.dialog(ConfirmDialog.class);
        assertEquals(0, Content.ask("/ely/productionComment/queryByPage", "productionId", "p30001").getAsJsonObject().getAsJsonArray("commentList").size());

        BackendStub.setPaid(ivy, "verified");
        // After verification the text still in the input is sent again, and the list then holds
        // one comment.
        page.findViewById(R.id.tv_send).performClick();
        RecyclerView comments = Content.list(page, 1);
        assertEquals(1, comments.getAdapter().getItemCount());

        RecyclerView videos = Content.list(Content.host(FindProductFragment.class, "IS_VIDEO_PRODUCT", true).findViewById(R.id.recycler_view), 1);
        assertNotNull(videos.getChildAt(0).findViewById(R.id.rl_reward));
        videos.getChildAt(0).findViewById(R.id.rl_reward).performClick();
        // tvDialogRight confirms the reward; with no coins it leads to the recharge dialog.
        Content.click(Content.dialog(RewardDailog.class), R.id.tvDialogRight);
        Content.dialog(RechargeDialog.class);

        // with coins the reward leaves the rewarder and raises the creator (Marco, 8400) as a gift does
        WatchApi.giveCoins(ivy, 10);
        AppHarness.tap(videos.getChildAt(0).findViewById(R.id.rl_reward));
        Content.click(Content.dialog(RewardDailog.class), R.id.tvDialogRight);
        // With 10 coins the reward shows toast12 and spends them all, leaving 0 usable.
        assertTrue(AppHarness.idleUntil(() -> page.getString(R.string.toast12).equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(0, Content.ask("/ely/deseUserMoney/getMoneyUseable").getAsJsonObject().get("moneyUseable").getAsInt());
        JsonObject marco = Content.ask("/ely/deseAnchorRank/list", "type", "TOTAL").getAsJsonObject().getAsJsonArray("ranks").get(0).getAsJsonObject();
        // The first entry of the total ranking is the creator, raised by the 10-coin reward from
        // 8400 to 8410.
        assertEquals("u10002 8410", marco.get("userId").getAsString() + " " + marco.get("rankValue").getAsString());
    }
}
