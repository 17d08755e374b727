package jobs.money;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.activity.live.LiveAudienceQiNiuActivity;
import com.brimevex.dese.dialog.redpack.RedPackDetailDialog;
import com.brimevex.dese.dialog.redpack.RedPackResultDialog;
import com.brimevex.dese.dialog.redpack.RedPackRobOneDialog;
import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;


import app.AppHarness;

import static jobs.money.Money.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {
    /** Logged in to the app and the IM, in the seeded live room r20001 (Marco's, with his red packet of 30 coins in 3 shares). */
    static LiveAudienceQiNiuActivity enterRoom(String phone, String password) throws Exception {
        AppHarness.login(phone, password);
        AppHarness.imLogin();
        LiveAudienceQiNiuActivity a = open(new Intent(AppHarness.app(), LiveAudienceQiNiuActivity.class).putExtra("ROOM_ID", "r20001")
                .putExtra("IS_VIDEO_LIVE", true));
        waitFor("red packet", () -> "1".equals(text(a, R.id.tv_red_pack_num)));
        return a;
    }

    /** Taps the room's red packet and grabs it; answers the coins the result shows. */
    static RedPackResultDialog grab(LiveAudienceQiNiuActivity a) {
        click(a, R.id.iv_small_icon_red_pack);
        click(waitDialog(RedPackRobOneDialog.class).getWindow().getDecorView(), R.id.iv_rob);
        return waitDialog(RedPackResultDialog.class);
    }

    @Test
    public void twoViewersGrabTheRoomRedPacketAndTheDetailListsBoth() throws Exception {
        AppHarness.backend();
        ConnectivityManager cm = (ConnectivityManager) AppHarness.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        grab(enterRoom("13800000003", "ivy12345"));
        assertEquals(10, coins());
        LiveAudienceQiNiuActivity a = enterRoom("13800000001", "lena1234");
        RedPackResultDialog result = grab(a);
        assertEquals(10, coins());
        click(result.getWindow().getDecorView(), R.id.tv_look_detail);
        waitFor("detail", () -> a.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RedPackDetailDialog));
        RedPackDetailDialog d = (RedPackDetailDialog) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RedPackDetailDialog).findFirst().get();
        RecyclerView rows = ((RefreshRecyclerView) find(d.getView(), v -> v instanceof RefreshRecyclerView)).getWrapRecyclerView();
        waitRows(rows, 3);
        assertEquals("Ivy", text(row(rows, 1), R.id.tv_nickname));
        assertEquals("Lena", text(row(rows, 2), R.id.tv_nickname));
    }
}
