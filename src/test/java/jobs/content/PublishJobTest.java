/*
 * Tests that publish square posts (with a picture, from a saved draft or with a recorded voice
 * clip) and short and VR videos, each through the app's own release and upload screens.
 * Robolectric shadows provide the outside world. Picker results come back through receiveResult,
 * and advancing the main looper's clock runs the recorder. ShadowMediaMetadataRetriever gives a
 * plain text file a length and a frame, and camera permission is denied. Uploaded files are
 * compared byte for byte with what the backend serves back, and latest() reads the newest
 * production of u10001 to check each release.
 */
package jobs.content;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimevex.dese.activity.release.SquareReleaseActivity;
import com.brimevex.dese.activity.release.UploadProgressActivity;
import com.brimevex.dese.activity.release.VideoReleaseActivtiy;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.TopicPickDialog;
import com.brimevex.dese.fragment.ReleaseFragment;
import com.brimevex.dese.fragment.find.FindProductFragment;
import com.brimevex.dese.fragment.find.FindRecommendFragment;
import com.brimevex.dese.fragment.find.FindVRFragment;
import com.brimevex.dese.ui.recommend.activity.PhotoCheckActivity;
import com.google.gson.JsonObject;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.AppHarness;

/** Publish a square post (a picture, or a recorded voice clip), a short video and a VR video; the files go through the app's own upload code. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobTest {
    // the release grid in the seeded order: video live, voice live, short video, post, travel diary, VR video
    private static final int VIDEO = 2, POST = 3, VR = 5;

    @Test
    public void publishSquarePostWithPictureAndTopic() throws Exception {
        Content.login("13800000001", "lena1234");
        // The account starts with 10 releases left; this post should use exactly one, leaving 9.
        assertEquals(10, Content.ask("/ely/production/publishResidueCount").getAsJsonObject().get("residueCount").getAsInt());
        SquareReleaseActivity page = AppHarness.launch(choose(POST));
        // The counter reads 0 of 120 characters before anything is typed.
        assertEquals("0/120", ((TextView) page.findViewById(R.id.tv_input_num)).getText().toString());
        File png = Content.picture(page, "pick.png");
        page.findViewById(R.id.iv_imageAdd).performClick();
        // The picker's result returns the picture's path under outputList for the Intent that the
        // add button started.
        Shadows.shadowOf(page).receiveResult(AppHarness.nextStarted(5000), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("outputList", new ArrayList<>(Collections.singletonList(png.getAbsolutePath()))));
        ((EditText) page.findViewById(R.id.et_input)).setText("Noodles at the night market");
        AppHarness.idle(300);
        page.findViewById(R.id.tv_topic).performClick();
        TopicPickDialog topics = Content.dialog(TopicPickDialog.class);
        ((ViewGroup) topics.findViewById(R.id.view_option)).getChildAt(0).performClick();
        topics.dismiss();
        page.findViewById(R.id.tv_release).performClick();
        assertTrue(AppHarness.idleUntil(page::isFinishing, 10000));

        JsonObject post = latest();
        assertEquals("Noodles at the night market", post.get("productionDesc").getAsString());
        assertEquals("food", post.getAsJsonArray("talkList").get(0).getAsJsonObject().get("talkCode").getAsString());
        // The stored image URL must serve exactly the picked file's bytes.
        assertArrayEquals(Files.readAllBytes(png.toPath()), Content.fetch(post.getAsJsonArray("imageUrlList").get(0).getAsString()));
        assertEquals(9, Content.ask("/ely/production/publishResidueCount").getAsJsonObject().get("residueCount").getAsInt());

        BaseFragmentActivity find = Content.host(FindProductFragment.class, "IS_VIDEO_PRODUCT", false);
        ViewPager banner = find.findViewById(R.id.view_pager);
        assertTrue(AppHarness.idleUntil(() -> banner.getAdapter() != null, 10000));
        // Lays the banner out so its pages have children; the second child of page 0 opens a topic
        // page expected to list one work.
        Content.layout(banner);
        ((ViewGroup) banner.getChildAt(0)).getChildAt(1).performClick();
        BaseFragmentActivity topic = AppHarness.launch(AppHarness.nextStarted(5000));
        assertEquals(1, Content.list(topic, 1).getAdapter().getItemCount());
    }

    @Test
    public void publishSquarePostFromSavedPictureDraft() throws Exception {
        Content.login("13800000001", "lena1234");
        SquareReleaseActivity first = AppHarness.launch(choose(POST));
        File png = Content.picture(first, "draft.png");
        first.findViewById(R.id.iv_imageAdd).performClick();
        Shadows.shadowOf(first).receiveResult(AppHarness.nextStarted(5000), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("outputList", new ArrayList<>(Collections.singletonList(png.getAbsolutePath()))));
        // Going back with a picture picked raises a ConfirmDialog, and confirming it keeps the
        // draft.
        first.findViewById(R.id.rl_back).performClick();
        Content.click(Content.dialog(ConfirmDialog.class), R.id.tv_confirm); // keep the draft
        SquareReleaseActivity page = AppHarness.launch(choose(POST));
        // quiet waits up to 10000 ms while the reopened page restores the draft, so the release
        // runs with the saved picture and no new pick.
        AppHarness.quiet(10000); // the draft is back
        page.findViewById(R.id.tv_release).performClick();
        assertTrue(AppHarness.idleUntil(page::isFinishing, 10000));
        // The released image must match the draft's file byte for byte.
        assertArrayEquals(Files.readAllBytes(png.toPath()), Content.fetch(latest().getAsJsonArray("imageUrlList").get(0).getAsString()));
    }

    @Test
    public void publishSquarePostWithVoice() throws Exception {
        Content.login("13800000001", "lena1234");
        SquareReleaseActivity page = AppHarness.launch(choose(POST));
        page.findViewById(R.id.iv_imageVoice).performClick();
        // The voice button opens the recorder in a popup window, taken as the app's latest one.
        View recorder = Shadows.shadowOf(AppHarness.app()).getLatestPopupWindow().getContentView();
        recorder.findViewById(R.id.imgPlay).performClick(); // start
        // Advancing the main looper by 5500 ms drives the recording clock, which shows whole
        // seconds: 00:05.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        assertEquals("00:05", ((TextView) recorder.findViewById(R.id.tvStartTime)).getText().toString());
        recorder.findViewById(R.id.imgPlay).performClick(); // stop
        AppHarness.idle(300);
        recorder.findViewById(R.id.imgConfirm).performClick();
        // the recorder counts whole seconds and rounds up by one
        assertEquals("6''", ((TextView) page.findViewById(R.id.tv_voice_time)).getText().toString());
        ((EditText) page.findViewById(R.id.et_input)).setText("Rain on the roof");
        page.findViewById(R.id.tv_release).performClick();
        assertTrue(AppHarness.idleUntil(page::isFinishing, 10000));

        JsonObject post = latest();
        // Type 3 marks a voice post, and the stored duration is the same 6 seconds the page
        // showed.
        assertEquals("3", post.get("productionType").getAsString());
        assertEquals(6, post.get("duration").getAsInt());
        // The upload is fetched whole: 5500 ms at 20 ms per frame is 275 frames, so with the
        // 6-byte header the file is 6 + 3575 = 3581 bytes.
        byte[] voice = Content.fetch(post.get("productionUrl").getAsString());
        // The first six bytes must be the single-channel AMR file header.
        assertEquals("#!AMR\n", new String(voice, 0, 6, StandardCharsets.US_ASCII));
        assertEquals(6 + 275 * 13, voice.length); // 5.5 s of 20 ms frames, 13 bytes each at 4.75 kbit/s
    }

    @Test
    public void publishShortVideoAndVrVideo() throws Exception {
        Content.login("13800000001", "lena1234");
        // Releases a 25000 ms short video; the file returned is later compared with what the
        // backend stores.
        File video = upload(VIDEO, "clip.mp4", "Harbour lights", 25000);
        JsonObject post = latest();
        // Type 2 marks a short video.
        assertEquals("2", post.get("productionType").getAsString());
        assertArrayEquals(Files.readAllBytes(video.toPath()), Content.fetch(post.get("productionUrl").getAsString()));
        // The video feed shows the new clip first and the seeded free video second.
        RecyclerView videos = Content.list(Content.host(FindProductFragment.class, "IS_VIDEO_PRODUCT", true).findViewById(R.id.recycler_view), 2);
        videos.getChildAt(0).performClick();
        Intent play = AppHarness.nextStarted(10000);
        // The player Intent carries the stored URL of the new clip.
        assertEquals(post.get("productionUrl").getAsString(), play.getStringExtra("VIDEO_URL"));
        AppHarness.launch(play);
        Content.layout(videos);
        videos.getChildAt(1).performClick(); // the seeded free short video plays its own file
        play = AppHarness.nextStarted(10000);
        // The seeded video's URL carries its own stream path followed by a query string.
        assertTrue(play.getStringExtra("VIDEO_URL").contains("/stream/p30001.mp4?"));
        AppHarness.launch(play);
        // the find feed shows the clip's length in seconds
        assertEquals("00:25", shown(FindRecommendFragment.class, "Harbour lights", R.id.tv_video_time));

        upload(VR, "pano.mp4", "Lake at dawn in 360", 150000); // the VR list shows its length as the seeded ones
        // 150000 ms is 150 s, shown in hh:mm:ss as 00:02:30, while the find feed above shows only
        // mm:ss.
        assertEquals("00:02:30", shown(FindVRFragment.class, "Lake at dawn in 360", R.id.tv_room_time));
    }

    /** The text of a view in the row of a find list whose description reads the title (the list is scrolled to it). */
    private static String shown(Class<?> list, String title, int id) throws Exception {
        // Makes up to 20 passes: each checks the visible rows for a tv_content containing the
        // title, then scrolls 800 px and lays the list out again, even after a match.
        RecyclerView items = Content.list(Content.host(list).findViewById(R.id.recycler_view), 1);
        TextView found = null;
        for (int i = 0; i < 20 && found == null; i++) {
            for (int k = 0; k < items.getChildCount() && found == null; k++) {
                TextView desc = items.getChildAt(k).findViewById(R.id.tv_content);
                if (desc != null && desc.getText().toString().contains(title)) found = items.getChildAt(k).findViewById(id);
            }
            items.scrollBy(0, 800);
            Content.layout(items);
        }
        // If no row matched in 20 passes, found is still null and this line throws, failing the
        // test.
        return found.getText().toString();
    }

    /** With the camera refused for good, the picture grid's "+" offers the settings page. */
    @Test
    public void addingMorePicturesWithTheCameraRefusedOffersTheSettings() throws Exception {
        Content.login("13800000001", "lena1234");
        SquareReleaseActivity page = AppHarness.launch(choose(POST));
        // One picture is picked first so the grid holds a picture cell beside the add cell.
        File png = Content.picture(page, "pick.png");
        page.findViewById(R.id.iv_imageAdd).performClick();
        Shadows.shadowOf(page).receiveResult(AppHarness.nextStarted(5000), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("outputList", new ArrayList<>(Collections.singletonList(png.getAbsolutePath()))));
        AppHarness.idle(300);
        // Camera permission is denied before the add cell is tapped, so the page has to ask for
        // it.
        Shadows.shadowOf(AppHarness.app()).denyPermissions(Manifest.permission.CAMERA);
        ViewGroup grid = page.findViewById(R.id.RoundImageAddView);
        View plus = null;
        // The add cell is found by the source drawable of its image, replay_desc_add_icon_add; if
        // several cells use it, the last match wins.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (cell instanceof ViewGroup && ((ViewGroup) cell).getChildAt(0) instanceof ImageView
                    && Shadows.shadowOf(((ImageView) ((ViewGroup) cell).getChildAt(0)).getDrawable()).getCreatedFromResId() == R.drawable.replay_desc_add_icon_add) {
                plus = cell;
            }
        }
        plus.performClick();
        AppHarness.idle(300);
        // the user answers the system's request with "Don't allow"
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(page).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        // The denial is handed straight to the page's callback, as if the user had refused; its
        // ConfirmDialog then leads to the app's details page in the system settings.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        Content.click(Content.dialog(ConfirmDialog.class), R.id.tv_confirm);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, AppHarness.nextStarted(5000).getAction());
    }

    @Test
    public void unverifiedAccountIsSentToVerification() throws Exception {
        // This account is unverified, so the post cell shows a ConfirmDialog and no screen is
        // started.
        Content.login("13800000003", "ivy12345");
        AppHarness.tap(Content.list(Content.host(ReleaseFragment.class, "common", true), 6).getChildAt(POST));
        Content.dialog(ConfirmDialog.class);
        assertEquals(null, Shadows.shadowOf(AppHarness.app()).getNextStartedActivity());
    }

    @Test
    public void photoViewerOpensWithoutAPhotoList() throws Exception {
        // Launched with no extras, the photo viewer must still open, with an empty pager.
        PhotoCheckActivity page = AppHarness.launch(PhotoCheckActivity.class);
        assertEquals(0, ((ViewPager) page.findViewById(R.id.HackyViewPager)).getAdapter().getCount());
    }

    /** Picks a release option in the release grid; returns the screen it opens. */
    private static Intent choose(int option) throws Exception {
        // Hosts a fresh ReleaseFragment, asks for its six grid cells, taps the one at option and
        // returns the Intent started within 10000 ms.
        AppHarness.tap(Content.list(Content.host(ReleaseFragment.class, "common", true), 6).getChildAt(option));
        return AppHarness.nextStarted(10000);
    }

    /** Releases a cover and a video of the given length through the video release and upload screens. */
    private static File upload(int option, String name, String title, int durationMs) throws Exception {
        // Opens the video release screen for the chosen grid cell, VIDEO or VR.
        VideoReleaseActivtiy page = AppHarness.launch(choose(option));
        File cover = Content.picture(page, "cover.png"), video = new File(page.getCacheDir(), name);
        // The file holds only text; the shadow entries below make a MediaMetadataRetriever on that
        // path report the requested duration and return a 4x4 frame.
        Files.write(video.toPath(), ("not really a video " + name).getBytes());
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), -1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        page.findViewById(R.id.iv_cover).performClick();
        Shadows.shadowOf(page).receiveResult(AppHarness.nextStarted(5000), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("outputList", new ArrayList<>(Collections.singletonList(cover.getAbsolutePath()))));
        page.findViewById(R.id.iv_video).performClick();
        // The video pick returns a file Uri as the Intent's data, unlike the cover pick's
        // outputList.
        Shadows.shadowOf(page).receiveResult(AppHarness.nextStarted(5000), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        ((EditText) page.findViewById(R.id.et_input)).setText(title);
        page.findViewById(R.id.tv_release).performClick();
        // Release opens the upload progress screen; the test waits up to 10000 ms for its success
        // hint.
        UploadProgressActivity progress = AppHarness.launch(AppHarness.nextStarted(5000));
        TextView hint = progress.findViewById(R.id.tv_hint);
        assertTrue(AppHarness.idleUntil(() -> hint.getText().toString().equals(progress.getString(R.string.vr_upload_success)), 10000));
        // Returns the video so the caller can compare its bytes with the stored upload.
        return video;
    }

    private static JsonObject latest() {
        // Takes the first production listed for u10001 as the newest, so the checks rely on the
        // backend listing the newest first.
        return Content.ask("/ely/production/queryProductionList", "findUserId", "u10001").getAsJsonObject()
                .getAsJsonArray("productions").get(0).getAsJsonObject();
    }
}
