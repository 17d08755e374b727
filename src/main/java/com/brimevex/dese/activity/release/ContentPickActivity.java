/*
 * Subclasses start a pick with the to* methods, and onActivityResult stores the result in
 * mImagePathList or mFilePath before calling onImagePick or onVideoPick. A voice clip instead
 * comes straight from the recorder popup into onVoicePick. mMediaPlayer is the one shared piece of
 * playback state: playVoice creates it, and stopVoice releases it and calls the animation hooks.
 */
package com.brimevex.dese.activity.release;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.yongchun.library.view.ImageSelectorActivity;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.LookVideoQiNiuActivity;
import com.brimevex.dese.activity.VrPreviewActivity;
import com.brimevex.dese.base.BaseUploadImgActivity;
import com.brimevex.dese.popup.VoicePopWindow;
import com.brimevex.dese.ui.recommend.activity.PhotoCheckActivity;
import com.brimevex.dese.utils.FileUtil;
import com.brimevex.dese.utils.IntentUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Base of the release screens. Picks images (image selector, result 66), a video (system picker,
 * result 0) or a voice clip (VoicePopWindow), hands them to the on*Pick hooks, previews them and
 * plays the voice clip.
 */
public abstract class ContentPickActivity<V extends ViewBinding> extends BaseUploadImgActivity<V> {
    /**
     * The picked video or recorded voice file.
     */
    protected String mFilePath;
    /**
     * The paths of the last image pick.
     */
    protected ArrayList<String> mImagePathList;
    /**
     * Non-null only while a clip is playing, so it also serves as the playing flag for playVoice.
     */
    private MediaPlayer mMediaPlayer;

    public abstract void onImagePick();

    public abstract void onVideoPick();

    public abstract void onVoicePick(File file, int time);

    protected void toSelectImage() {
        ImageSelectorActivity.start(this, 9, 1, true, true, true);
    }

    protected void toSingleSelectImage(boolean isCrop) {
        ImageSelectorActivity.start(this, 1, 2, true, true, isCrop);
    }

    protected void toPhotoCheck(int position) {
        Bundle bundle = new Bundle();
        // Sends the list from the last image pick, which is null if nothing has been picked yet.
        bundle.putStringArrayList("PhotoList", mImagePathList);
        bundle.putInt("position", position);
        IntentUtil.gotoActivity(this, PhotoCheckActivity.class, bundle);
    }

    protected void toPickVideo() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("video/*");
        try {
            // Request code 0 is the video branch in onActivityResult.
            startActivityForResult(Intent.createChooser(intent, getString(R.string.toast123)), 0);
        } catch (ActivityNotFoundException ex) {
            // Shown when no installed app can handle the video picker.
            showToast(R.string.toast152);
        }
    }

    protected void toPlayVideo() {
        Bundle bundle = new Bundle();
        bundle.putString("VIDEO_URL", mFilePath);
        IntentUtil.gotoActivity(this, LookVideoQiNiuActivity.class, bundle);
    }

    protected void toPlayVrVideo() {
        Bundle bundle = new Bundle();
        bundle.putString("common", mFilePath);
        IntentUtil.gotoActivity(this, VrPreviewActivity.class, bundle);
    }

    /**
     * Opens the recorder over the given view; a finished recording goes to onVoicePick.
     */
    protected void showVoice(View parent) {
        VoicePopWindow voicePopWindow = new VoicePopWindow(this);
        // The method reference hands the recorded file and its time to onVoicePick.
        voicePopWindow.setOnAudioCallBack(this::onVoicePick);
        voicePopWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Plays the voice file; a second call while playing stops it.
     */
    protected void playVoice(String path) {
        // Any tap while a clip plays only stops it; the path is not looked at.
        if (mMediaPlayer != null) {
            stopVoice();
            return;
        }
        if (TextUtils.isEmpty(path)) {
            return;
        }
        mMediaPlayer = new MediaPlayer();
        try {
            mMediaPlayer.setDataSource(path);
            // When the clip ends the player is released, so the next tap starts playback again.
            mMediaPlayer.setOnCompletionListener(mp -> stopVoice());
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            startVoicePlayAnimation();
        } catch (IOException e) {
            // A failure in setDataSource or prepare releases the player at once, and the start
            // animation never runs.
            stopVoice();
        }
    }

    private void stopVoice() {
        if (mMediaPlayer == null) {
            return;
        }
        // Releases and then clears the player, so a later playVoice builds a new one.
        mMediaPlayer.release();
        mMediaPlayer = null;
        endVoicePlayAnimation();
    }

    /**
     * Empty hooks for subclasses to animate the voice view.
     */
    protected void startVoicePlayAnimation() {
    }

    protected void endVoicePlayAnimation() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns null data and changes nothing.
        if (data == null) {
            return;
        }
        if (requestCode == 66) {
            ArrayList<String> pathList = data.getStringArrayListExtra("outputList");
            // An empty or missing list keeps the earlier mImagePathList.
            if (pathList != null && pathList.size() > 0) {
                mImagePathList = pathList;
                onImagePick();
            }
        } else if (requestCode == 0 && data.getData() != null) {
            // A video with no data Uri is ignored; otherwise the Uri is turned into a file path
            // first.
            mFilePath = FileUtil.getPath(this, data.getData());
            onVideoPick();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops and releases any clip still playing when the screen goes away.
        stopVoice();
        super.onDestroy();
    }
}
