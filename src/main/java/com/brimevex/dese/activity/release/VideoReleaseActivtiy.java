/*
 * Runs the screen for releasing a video, where the "common" extra picks the mode: 2 gets a
 * 40-character title, a "999" default gold, its own title, draft key, player and gold screen, and
 * 1 gets different duration limits. initViews applies the mode defaults and then restores any
 * saved draft over them. The pick callbacks fill the cover and video paths, and onVideoPick checks
 * the duration and caches a frame as the video thumbnail. Releasing checks the picks, packs every
 * field into a ReleaseDraftBean and hands it to UploadProgressActivity. Back and the back button
 * ask whether to keep the state as a draft under the mode's key.
 */
package com.brimevex.dese.activity.release;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.bean.ReleaseDraftBean;
import com.brimevex.dese.databinding.DeseActivityVrReleaseBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.utils.ImageUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.PermissionBean;

import java.io.File;
import java.util.ArrayList;

public class VideoReleaseActivtiy extends ReleaseBaseActivity<DeseActivityVrReleaseBinding> {
    /**
     * Only a restored draft sets this, and it is copied into the next draft; nothing on this
     * screen toggles it.
     */
    private boolean mIsFans = false;
    /**
     * Local file path of the chosen cover image; while it is empty, release is refused.
     */
    private String mSelectCoverPath;
    /**
     * Path of the frame cached from the picked video, saved in drafts so a restored draft can show
     * the thumbnail without reading the video again.
     */
    private String mVideoCoverPath;
    /**
     * Duration text from the video metadata, in milliseconds, stored as a string and carried into
     * the draft.
     */
    private String mQnVedioDuration = null;
    /**
     * Stays -1 until initViews reads the extra; any value other than 1 or 2 takes the non-1 and
     * non-2 branches everywhere.
     */
    private int mEnterType = -1;
    private boolean mIsPrivate = false;


    @Override
    protected DeseActivityVrReleaseBinding setViewBinding(ViewGroup root) {
        return DeseActivityVrReleaseBinding.inflate(getLayoutInflater(), root, true);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // getExtras() is dereferenced directly, so the screen must be started with an extras
        // bundle.
        mEnterType = getIntent().getExtras().getInt("common");
        PermissionBean permissionBean = getIntent().getExtras().getParcelable("parcelable");
        // Mode default only; bindDraftData runs afterwards and may replace it.
        mGold = mEnterType == 2 ? "999" : "99";
        if (mEnterType == 2) {
            // Only mode 2 narrows the input to 40 characters and switches the counter suffix to
            // "/40"; other modes keep the base class limit.
            mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40) {
            }});
            mMaxLength = "/40";
            mTvInputNum.setText(getString(R.string.vr_release_max));
        }
        mTvGold.setText(getString(R.string.vr_gold, mGold));
        ((TextView) findViewById(R.id.tv_title)).setText(mEnterType == 2 ? getString(R.string.vr_release_title) : getString(R.string.video));
        String text = getIntent().getExtras().getString("Bundle");
        mTvHint.setText(TextUtils.isEmpty(text) ? getString(R.string.text71) : text);
        // Must run after the defaults above so that saved draft values win over them.
        bindDraftData();
    }

    private void bindDraftData() {
        // The key depends on the mode, so a mode 2 draft and an ordinary video draft never
        // overwrite each other.
        ReleaseDraftBean draft = SPUtil.getObject(this, getSpKey(), ReleaseDraftBean.class, false);
        if (draft == null) return;
        if (!TextUtils.isEmpty(draft.getCoverUrl())) {
            ImageLoaderUtils.getInstance().load(this, "file://" + draft.getCoverUrl(), mBinding.ivCover);
            mSelectCoverPath = draft.getCoverUrl();
            mBinding.ivCoverDel.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(draft.getFileUrl())) {
            //这边需要把视频的封面放到封面的这个地址里
            ImageLoaderUtils.getInstance().load(this, "file://" + draft.getFileCoverUrl(), mBinding.ivVideo);
            mFilePath = draft.getFileUrl();
            mVideoCoverPath = draft.getFileCoverUrl();
            mBinding.ivVideoDel.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(draft.getDesc())) mEtInput.setText(draft.getDesc());
        if (!TextUtils.isEmpty(draft.getGold())) {
            // The gold view shows "0" as the free label and any positive amount as the raw number,
            // e.g. "50".
            mTvGold.setText(Integer.valueOf(draft.getGold()) > (0) ? draft.getGold() : getString(R.string.filter_free));
        }
        // This assignment is unconditional, so a draft with an empty gold replaces the mode
        // default from initViews.
        mGold = draft.getGold();
        mFansGold = draft.getFansGold();
        mIsFans = draft.isFans();
        mIsPrivate = draft.isPrivate();
        mBinding.ivPrivateSwitch.setImageResource(mIsPrivate ? R.drawable.ic_switch_open : R.drawable.ic_switch_close);
        // Puts the restored cover into the shared list at index 0, the same slot onImagePick
        // reads, when the list has not been created yet.
        if (!TextUtils.isEmpty(mSelectCoverPath) && mImagePathList == null) {
            mImagePathList = new ArrayList<>();
            mImagePathList.add(mSelectCoverPath);
        }
        // Restored so a re-saved draft or a release keeps the duration without reading the file
        // again.
        mQnVedioDuration = draft.getFileDuration();
    }

    @Override
    public void bindView() {

    }

    @Override
    public void onImagePick() {
        // Only the first picked image is used; the list must hold at least one entry.
        ImageLoaderUtils.getInstance().load(this, "file://" + mImagePathList.get(0), mBinding.ivCover);
        mSelectCoverPath = mImagePathList.get(0);
        mBinding.ivCoverDel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVideoPick() {
        // mFilePath is filled by the picker before this callback, and an empty path means the pick
        // failed.
        if (TextUtils.isEmpty(mFilePath)) {
            showToast(getString(R.string.release_pick_fail));
            return;
        }
        File file = new File(mFilePath);
        // A path whose file no longer exists is ignored without a toast, and the path stays set.
        if (file.exists()) {
            android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
            try {
                retriever.setDataSource(file.getAbsolutePath());
                String duration = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION);
                mQnVedioDuration = duration;
                // Throws if the file reports no duration. The catch below then clears the picked
                // video.
                long time = Long.parseLong(duration);
                LogUtil.e("duration:" + time);

                // Mode 1 allows 15 seconds up to 120 minutes, and other modes allow 1 minute up to
                // 60 minutes.
                int MaxTime = mEnterType == 1 ? 120 : 60;//限制为分钟
                int MinTime = mEnterType == 1 ? 15 : 1;
                // The mode 1 minimum is counted in seconds and the others in minutes: 15 * 1000 =
                // 15000 ms against 1 * 60 * 1000 = 60000 ms, so a 45000 ms clip passes in mode 1
                // and is rejected in mode 2.
                long minLong = mEnterType == 1 ? MinTime * 1000 : MinTime * 60 * 1000;

                // For example, 120 * 60 * 1000 = 7200000 ms for mode 1.
                long maxTime = MaxTime * 60 * 1000;
                if (time > maxTime) {//根据时长判断
                    showToast(getString(R.string.vr_release_max_time, MaxTime));
                    mBinding.ivVideo.setImageResource(R.mipmap.dese_ic_send_photo_120_xhdpi);
                    // Clearing the path makes release refuse until another video is picked, and
                    // the retriever is released before the early return.
                    mFilePath = null;
                    retriever.release();
                    return;
                }
                if (time < minLong) {//根据时长判断
                    showToast(getString(mEnterType == 1 ? R.string.vr_release_video_min_time : R.string.vr_release_min_time, MinTime));
                    mBinding.ivVideo.setImageResource(R.mipmap.dese_ic_send_photo_120_xhdpi);
                    mFilePath = null;
                    retriever.release();
                    return;
                }
                // The frame with no time argument becomes the thumbnail and is written to the
                // cache; its path is what drafts store.
                Bitmap bitmap = retriever.getFrameAtTime();
                mVideoCoverPath = ImageUtil.saveCacheBitmap(this, bitmap);

                // The video thumbnail view is loaded from the video file itself.
                ImageLoaderUtils.getInstance().load(this, "file://" + mFilePath, mBinding.ivVideo);
                mBinding.ivVideoDel.setVisibility(View.VISIBLE);
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
                showToast(getString(R.string.release_pick_fail));
                mBinding.ivVideo.setImageResource(R.mipmap.dese_ic_send_photo_120_xhdpi);
                mFilePath = null;
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDraftDialog();
            // The back key does not close the screen here; only the keep or discard buttons of the
            // dialog call finish.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onVoicePick(File file, int millisecond) {
        //do noting
    }

    public void onViewClick(final View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                showDraftDialog();
                break;
            case R.id.iv_cover:
                // An empty cover opens the single-image picker, and an existing one opens the
                // viewer at index 0.
                if (TextUtils.isEmpty(mSelectCoverPath)) toSingleSelectImage(true);
                else toPhotoCheck(0);
                break;
            case R.id.iv_cover_del:
                delPick(true);
                break;
            case R.id.iv_video:
                // A tap with no video picks one; otherwise mode 2 plays it in the VR player and
                // other modes in the normal player.
                if (TextUtils.isEmpty(mFilePath)) toPickVideo();
                else if (mEnterType == 2) toPlayVrVideo();
                else toPlayVideo();
                break;
            case R.id.iv_video_del:
                delPick(false);
                break;
            case R.id.tv_release:
                toUploadActivity();
                break;
            case R.id.iv_private_switch:
                mIsPrivate = !mIsPrivate;
                mBinding.ivPrivateSwitch.setImageResource(mIsPrivate ? R.drawable.ic_switch_open : R.drawable.ic_switch_close);
                break;
            case R.id.tv_set_gold:
                // The gold screen gets type 3 for mode 2 and 2 otherwise.
                toSetGoldActivity(mEnterType == 2 ? 3 : 2);
                break;
        }
    }

    private void toUploadActivity() {
        // Checks run in order cover, then video, then a title for mode 2 only, and the first
        // failure shows its toast.
        if (TextUtils.isEmpty(mSelectCoverPath)) {
            showToast(getString(R.string.vr_pick_cover));
            return;
        }
        if (TextUtils.isEmpty(mFilePath)) {
            showToast(getString(R.string.vr_pick_video));
            return;
        }
        if (mEnterType == 2 && TextUtils.isEmpty(mEtInput.getText().toString())) {
            showToast(getString(R.string.p_title));
            return;
        }
        Bundle bundle = new Bundle();
        // The same bean used for drafts is the upload payload, and finish removes this screen once
        // the upload screen is started.
        ReleaseDraftBean draftBean = getVrReleaseDraft();
        bundle.putParcelable("parcelable", draftBean);
        IntentUtil.gotoActivity(this, UploadProgressActivity.class, bundle);
        finish();
    }

    private void showDraftDialog() {
        ConfirmDialog cancelFollowDialog = new ConfirmDialog(this);
        cancelFollowDialog.setContentFirst(getString(R.string.vr_release_draft));
        cancelFollowDialog.setCancelText(getString(R.string.not_retained));
        cancelFollowDialog.setConfirmText(getString(R.string.retained));
        cancelFollowDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelFollowDialog.dismiss();
                ReleaseDraftBean draftBean = getVrReleaseDraft();
                // Keep saves the current state under the mode's key, where bindDraftData will find
                // it next time.
                SPUtil.putObject(VideoReleaseActivtiy.this.context, getSpKey(), draftBean, false);
                finish();
            }
        });
        cancelFollowDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discard removes the stored draft for this mode before closing.
                SPUtil.remove(VideoReleaseActivtiy.this.context, getSpKey(), false);
                cancelFollowDialog.dismiss();
                finish();
            }
        });
        cancelFollowDialog.show();
    }

    private String getSpKey() {
        return mEnterType == 2 ? "DRAFT_VR" : "DRAFT_VIDEO";
    }

    private ReleaseDraftBean getVrReleaseDraft() {
        ReleaseDraftBean draftBean = new ReleaseDraftBean();
        draftBean.setUploadType(mEnterType);
        // Mode 1 maps to click type 2, and every other mode to 5.
        draftBean.setClickType(mEnterType == 1 ? 2 : 5);
        draftBean.setCoverUrl(mSelectCoverPath);
        draftBean.setFileUrl(mFilePath);
        draftBean.setDesc(mEtInput.getText().toString());
        draftBean.setFans(mIsFans);
        draftBean.setFansGold(mFansGold);
        draftBean.setGold(mGold);
        draftBean.setPrivate(mIsPrivate);
        draftBean.setFileCoverUrl(mVideoCoverPath);
        draftBean.setFileDuration(mQnVedioDuration);
        return draftBean;
    }

    /**
     * Only the path and its view are reset; mVideoCoverPath and mQnVedioDuration keep their values
     * until another video is picked.
     */
    private void delPick(boolean isPhoto) {
        if (isPhoto) {
            mSelectCoverPath = null;
            mBinding.ivCover.setImageResource(R.mipmap.dese_ic_send_photo_120_xhdpi);
            mBinding.ivCoverDel.setVisibility(View.GONE);
        } else {
            mFilePath = null;
            mBinding.ivVideo.setImageResource(R.mipmap.dese_ic_send_photo_120_xhdpi);
            mBinding.ivVideoDel.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_activity_vr_release;
    }
}
