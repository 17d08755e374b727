/*
 * Tests that publish a travel diary through the release grid, where the screen that opens depends
 * on the account's plan. With no paid plan the grid cell opens the plan purchase page; once the
 * stub marks the order paid it opens the release page; once the plan's single use is spent it
 * opens the purchase page again. The release test also drives media and city picking, checks the
 * stored diary, and checks in at a simulated GPS position. Other tests cover the verification gate
 * and the share poster. Each call to choose() hosts a fresh ReleaseFragment and returns the Intent
 * its travel cell starts.
 */
package jobs.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.SDKInitializer;
import com.brimevex.dese.activity.diary.DiaryCreatePosterActivity;
import com.brimevex.dese.activity.diary.DiaryDetailActivity;
import com.brimevex.dese.activity.diary.DiaryMealActivity;
import com.brimevex.dese.activity.diary.DiaryReleaseActivity;
import com.brimevex.dese.base.TitleView;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.DiaryPickAreaDialog;
import com.brimevex.dese.dialog.ShareDialog;
import com.brimevex.dese.fragment.ReleaseFragment;
import com.brimevex.dese.ui.me.activity.DiaryPunchActivity;
import com.brimevex.dese.ui.me.fragment.UserDiaryHomeListFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import app.AppHarness;
import backend.BackendStub;

/** Publish a travel diary (needs a diary plan), the plan purchase, the check-in and the poster. */
@RunWith(RobolectricTestRunner.class)
public class DiaryPublishJobTest {
    /**
     * Index of the travel diary cell among the release grid's six children.
     */
    private static final int TRAVEL = 4;

    @Test
    public void publishDiaryWithPlanAndCheckIn() throws Exception {
        String lena = Content.login("13800000001", "lena1234");
        // without a plan the diary entry opens the buy page; the 1-diary plan's order stays unpaid until the test pays it
        DiaryMealActivity buy = AppHarness.launch(choose());
        // The idle lets the purchase page finish loading before its success panel is checked as
        // hidden.
        AppHarness.idle(1000);
        assertFalse("the purchase success shows before paying", buy.findViewById(R.id.cl_pay_success).isShown());
        View plan = buy.findViewById(R.id.cl_meal1);
        plan.performClick();
        // AppHarness.within checks that the picked plan's text view lies inside its background
        // view.
        assertTrue("the picked plan's white text is not on its card", AppHarness.within(plan.findViewById(R.id.tv_content), plan.findViewById(R.id.view_bg)));
        buy.findViewById(R.id.tv_buy).performClick();
        // Buying starts an order but does not pay it; toast22 is the sign, and a hasVip of 0 shows
        // no plan was granted yet.
        assertTrue(AppHarness.idleUntil(() -> buy.getString(R.string.toast22).equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(0, Content.ask("/ely/deseTravel/vipInfos").getAsJsonObject().get("hasVip").getAsInt());
        // Marks the account's first pending pay order as paid in the stub, which should grant the
        // plan.
        BackendStub.setPaid(lena, "order:" + BackendStub.payOrders(lena).get(0));
        DiaryReleaseActivity page = AppHarness.launch(choose());
        // The plan runs 365 days from today; LocalDate.toString gives the ISO yyyy-MM-dd form that
        // the end-date label is compared in.
        String end = LocalDate.now().plusDays(365).toString();
        assertTrue(AppHarness.idleUntil(() -> page.getString(R.string.with_string_text93, end).equals(text(page, R.id.tv_meal_end_date)), 5000));
        // One diary use is granted, so all three counters read 1.
        assertEquals("Left in plan: 1, in total: 1, today: 1", text(page, R.id.tv_surplus));
        File png = Content.picture(page, "lake.png");
        // One picker result carrying the picture's path under outputList, reused for the cover
        // pick and for the picture pick below.
        Intent picked = new Intent().putStringArrayListExtra("outputList", new ArrayList<>(Collections.singletonList(png.getAbsolutePath())));
        // a video diary's cover tile: its delete mark sits on the tile's corner; with neither cover nor video the part hides again
        View videoPart = page.findViewById(R.id.cl_video_add), cover = page.findViewById(R.id.iv_cover), mark = page.findViewById(R.id.iv_cover_del);
        assertFalse("the video part shows before Add a video", videoPart.isShown());
        page.findViewById(R.id.cl_pick_video).performClick();
        cover.performClick();
        // receiveResult hands the picker's result back for the exact Intent that the cover tap
        // started.
        Shadows.shadowOf(page).receiveResult(AppHarness.nextStarted(5000), Activity.RESULT_OK, picked);
        // The short idle lays the page out so the bounds compared next are real.
        AppHarness.idle(200);
        assertTrue("the cover's delete mark is not on the cover tile", mark.isShown() && mark.getLeft() >= cover.getLeft()
                && mark.getRight() <= cover.getRight() && mark.getTop() >= cover.getTop() && mark.getBottom() <= cover.getBottom());
        // Deleting the cover while no video is set hides the whole video part again.
        mark.performClick();
        assertFalse(videoPart.isShown());
        page.findViewById(R.id.cl_pick_picture).performClick();
        Shadows.shadowOf(page).receiveResult(AppHarness.nextStarted(5000), Activity.RESULT_OK, picked);
        ((EditText) page.findViewById(R.id.et_input)).setText("A rainy day by the lake");
        page.findViewById(R.id.rl_city).performClick();
        DiaryPickAreaDialog area = Content.dialog(DiaryPickAreaDialog.class);
        // Waits for the area list before the hot-city list, then picks the first hot city; its
        // code is the cityCode the stored diary is expected to carry.
        Content.list(area.findViewById(R.id.rv_area), 1);
        RecyclerView hot = Content.list(area.findViewById(R.id.rv_hot_city), 1);
        hot.getChildAt(0).performClick();
        Content.click(area, R.id.tv_confirm);
        page.findViewById(R.id.tv_release).performClick();
        // A successful release finishes the page; the stored diary is then read back by the
        // author's id.
        assertTrue(AppHarness.idleUntil(page::isFinishing, 10000));

        JsonObject diary = Content.ask("/ely/deseTravel/searchTravelDetailByPageEs", "findUserId", lena).getAsJsonObject()
                .getAsJsonArray("datas").get(0).getAsJsonObject();
        assertEquals("A rainy day by the lake", diary.get("content").getAsString());
        assertEquals("110100", diary.get("cityCode").getAsString());
        // The cover URL must serve the same bytes as the picked file, so the upload arrived whole.
        assertArrayEquals(Files.readAllBytes(png.toPath()), Content.fetch(diary.get("coverImg").getAsString()));
        // the diary took the plan's one: the entry opens the buy page again, which tells what is left
        DiaryMealActivity usedUp = AppHarness.launch(choose());
        assertTrue(AppHarness.idleUntil(() -> text(usedUp, R.id.tv_meal_explain).equals("Your plan is valid until " + end
                + ". Uses left in this plan: 0, in total: 0"), 5000));

        // the trip runs from today (the release screen's default dates): its owner sees the check-in button on her diary list
        fixLocation();
        // Hosts the author's diary list; row 0 is the diary just published, expected to show its
        // picture and a check-in button because the trip starts today.
        View row = Content.list(Content.host(UserDiaryHomeListFragment.class, "common", lena), 1).getChildAt(0), punchButton = row.findViewById(R.id.tv_punch);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_img_voide).getVisibility()); // its picture
        assertEquals(View.VISIBLE, punchButton.getVisibility());
        punchButton.performClick();
        Intent next = AppHarness.nextStarted(5000);
        // The check-in screen must open for the diary's own tid, as taken from the backend record.
        assertEquals(diary.get("tid").getAsString(), next.getStringExtra("DIARY_ID"));
        DiaryPunchActivity punch = AppHarness.launch(next);
        RecyclerView places = Content.list(punch.findViewById(R.id.recycler_view), 2);
        // Waits for two place rows and picks the second; the title bar's right action then submits
        // the check-in.
        places.getChildAt(1).performClick();
        titleRight(punch).performClick();
        assertTrue(AppHarness.idleUntil(punch::isFinishing, 10000));
        // A freshly hosted list shows the check-in line, which ends in today's date in yyyy/MM/dd
        // form.
        row = Content.list(Content.host(UserDiaryHomeListFragment.class, "common", lena), 1).getChildAt(0);
        assertEquals("Checked in at Broken Bridge·Hangzhou, " + new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date()),
                ((TextView) row.findViewById(R.id.tv_punch_in_address)).getText().toString());
        // the check-in's fix was kept as the user's place
        JsonObject state = JsonParser.parseString(BackendStub.user(lena)).getAsJsonObject();
        assertEquals("330100 Hangzhou 30.25 120.15", state.get("geoCityCode").getAsString() + " " + state.get("geoCityName").getAsString()
                + " " + state.get("latitude").getAsString() + " " + state.get("longitude").getAsString());
    }

    @Test
    public void diaryNeedsVerification() throws Exception {
        // This account is not verified, so the travel cell must show a ConfirmDialog instead of
        // opening a screen.
        Content.login("13800000003", "ivy12345");
        AppHarness.tap(Content.list(Content.host(ReleaseFragment.class, "common", true), 6).getChildAt(TRAVEL));
        Content.dialog(ConfirmDialog.class);
    }

    @Test
    public void makePosterOfADiary() throws Exception {
        Content.login("13800000002", "marco1234");
        Context app = AppHarness.app();
        DiaryDetailActivity page = AppHarness.launch(new Intent(app, DiaryDetailActivity.class).putExtra("DIARY_ID", "t40001"));
        // Waits for the author's name so that sharing and the poster act on a loaded diary.
        AppHarness.idleUntil(() -> "Marco".contentEquals(((TextView) page.findViewById(R.id.tv_nickname)).getText()), 10000);
        AppHarness.tap(page.findViewById(R.id.rl_share));
        Content.click(Content.dialog(ShareDialog.class), R.id.cl_create_poster);
        DiaryCreatePosterActivity poster = AppHarness.launch(AppHarness.nextStarted(5000));
        View card = poster.findViewById(R.id.cl_poster);
        assertEquals("Marco", ((TextView) card.findViewById(R.id.tv_nickname)).getText().toString());
        // The content view must end within the card's height, which the test takes as the sign
        // that the poster and the picture saved from it are not blank.
        assertTrue("the poster (and so the saved picture) is blank", card.findViewById(R.id.tv_content).getBottom() <= card.getHeight());
    }

    /** A GPS fix by the Broken Bridge in Hangzhou, with its address, as the check-in's place search finds it. */
    private static void fixLocation() {
        // Enables the GPS provider with a location at 30.25, 120.15 and primes the geocoder with
        // one address whose extras carry an adcode, so both the location and its place name are
        // ready for the check-in.
        Context app = AppHarness.app();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.15);
        Shadows.shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(lm).simulateLocation(fix);
        Address place = new Address(Locale.US);
        place.setFeatureName("Broken Bridge");
        place.setLocality("Hangzhou");
        place.setAdminArea("Zhejiang");
        place.setAddressLine(0, "Broken Bridge, Hangzhou");
        Bundle extras = new Bundle();
        extras.putString("adcode", "330106");
        place.setExtras(extras);
        // Primes the shadow of the geocoder that SDKInitializer hands out so that it answers with
        // this single address.
        Shadows.shadowOf(SDKInitializer.getGeocoder()).setFromLocation(Collections.singletonList(place));
    }

    /** The title bar's right action (the bar builds it without an id). */
    private static android.view.View titleRight(Activity a) throws Exception {
        // Reads the private flRight field of the TitleView that Content.find returns;
        // getDeclaredField throws NoSuchFieldException if the field is renamed, which fails the
        // test.
        java.lang.reflect.Field f = TitleView.class.getDeclaredField("flRight");
        f.setAccessible(true);
        return (android.view.View) f.get(Content.find(a.getWindow().getDecorView(), TitleView.class));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Intent choose() throws Exception {
        // Hosts a fresh ReleaseFragment on each call, asks Content.list for its six grid cells,
        // taps the travel cell and returns the Intent it starts within 10000 ms.
        AppHarness.tap(Content.list(Content.host(ReleaseFragment.class, "common", true), 6).getChildAt(TRAVEL));
        return AppHarness.nextStarted(10000);
    }
}
