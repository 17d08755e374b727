package jobs.browse;

import android.app.Activity;
import android.content.Intent;

import com.brimevex.dese.activity.SaleVideoActivity;
import com.brimevex.dese.activity.replay.ReplayQiNiuActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.utils.AppChainUtils;
import com.brimevex.dese.ui.MainActivity;
import com.brimevex.dese.widget.dialog.FreeVideoDialog;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.AppHarness;
import backend.BackendStub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 22: the free and discount video zone. */
@RunWith(RobolectricTestRunner.class)
public class SaleVideoTest {
    static SaleVideoActivity open(boolean vip) throws Exception {
        AppHarness.backend();
        String me = AppHarness.login("13800000001", "lena1234");
        if (vip) BackendStub.setPaid(me, "vip");
        Activity host = AppHarness.launch(MainActivity.class);
        AppChainUtils.toAppChain(host, "freeDiscountVideo", "");
        return AppHarness.launch(Browse.started(SaleVideoActivity.class));
    }

    @Test
    public void freeVideosNeedVipAndDiscountedReplaysOpen() throws Exception {
        SaleVideoActivity a = open(false);
        Browse.waitText(a, "West Lake at dawn (replay)");
        a.findViewById(R.id.imgBg).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof FreeVideoDialog);
        Browse.dialog().findViewById(R.id.btnOK).performClick();
        assertEquals(CommonBannerWebFragment.class.getName(), Browse.started(BaseFragmentActivity.class).getStringExtra("packageName"));
        Browse.page(a, "One-tenth price");
        Browse.waitText(a, "West Lake at dawn (replay)");
        Browse.pullUp(Browse.pagedList(a));
        assertTrue(Browse.idleUntil(() -> a.getString(R.string.text110).equals(ShadowToast.getTextOfLatestToast())));
        Browse.view(a, R.id.iv_cover).performClick();
        Intent replay = Browse.started(ReplayQiNiuActivity.class);
        assertEquals("r20003", replay.getStringExtra("ROOM_ID"));
        assertEquals("tenth", replay.getStringExtra("DISCOUNT_CODE"));
    }

    @Test
    public void vipOpensFreeVideos() throws Exception {
        SaleVideoActivity a = open(true);
        Browse.waitText(a, "West Lake at dawn (replay)");
        a.findViewById(R.id.imgBg).performClick();
        assertEquals("free", Browse.started(ReplayQiNiuActivity.class).getStringExtra("DISCOUNT_CODE"));
    }
}
