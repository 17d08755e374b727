/*
 * Full-screen activity that previews a panoramic video from the path in the "common" extra.
 * initViews sets up a PanoViewWrapper with that path and the surface view, and hooks the
 * full-screen media overlay and a gift dialog to it. Touches go to the wrapper, and playback
 * starts once the player reports it is prepared. Button clicks switch the display and interaction
 * modes, and pause, resume and destroy are passed on to the wrapper.
 */
package com.brimevex.dese.activity;

import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.martin.ads.vrlib.PanoMediaPlayerWrapper;
import com.martin.ads.vrlib.PanoViewWrapper;
import com.martin.ads.vrlib.constant.PanoMode;
import com.martin.ads.vrlib.ui.Pano360ConfigBundle;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityVrPreviewBinding;
import com.brimevex.dese.dialog.ware.WareReplayDialog;

public class VrPreviewActivity extends BaseActivity<ActivityVrPreviewBinding> {

    private PanoViewWrapper mPanoViewWrapper;
    protected WareReplayDialog giftPopup;

    @Override
    protected int getContentLayoutId() {
        // Added while the layout id is being fetched, so the window is full-screen before any
        // content is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_vr_preview;
    }

    @Override
    protected ActivityVrPreviewBinding setViewBinding(ViewGroup parent) {
        return ActivityVrPreviewBinding.inflate(getLayoutInflater(), parent, true);
    }

    @Override
    protected void initViews() {
        String url = getIntent().getExtras().getString("common");

        // Planar mode is off, hotspots are removed and no hotspot video path is given.
        Pano360ConfigBundle bundle = Pano360ConfigBundle.newInstance()
                .setFilePath(url)
                .setMimeType(516)
                .setPlaneModeEnabled(false)
                .setRemoveHotspot(true)
                .setVideoHotspotPath(null);

        mPanoViewWrapper = PanoViewWrapper.with(this);
        mPanoViewWrapper.setConfig(bundle);
        mPanoViewWrapper.setGlSurfaceView(mBinding.surfaceView);
        mPanoViewWrapper.setBitmap(null);
        // init runs only after the config, surface view and bitmap have been set.
        mPanoViewWrapper.init();

        giftPopup = new WareReplayDialog(this, true);
        // The overlay is shown again whenever the gift dialog closes.
        giftPopup.setOnDismissListener(dialog -> {
            mBinding.vrVideoFull.mediaVrViewFull.setVisibility(View.VISIBLE);
        });

        mBinding.vrVideoFull.mediaVrViewFull.setOnGiftShowCallback(v -> {
            giftPopup.show();
        });

        mBinding.vrVideoFull.mediaVrViewFull.setIsVrPlayer(true);
        mBinding.vrVideoFull.mediaVrViewFull.setVrPlayer(mPanoViewWrapper);
        // The countdown block of the shared full-screen layout is hidden in preview.
        mBinding.vrVideoFull.mediaVrViewFull.setPreviewVideoVisibility();
        mBinding.vrVideoFull.clCountDownFull.setVisibility(View.GONE);

        mBinding.surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The wrapper's return value decides whether the touch is consumed.
                return mPanoViewWrapper.handleTouchEvent(event);
            }
        });

        mPanoViewWrapper.getMediaPlayer().setPlayerCallback(new PanoMediaPlayerWrapper.PlayerCallback() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts only here; the completion and info callbacks are empty, so the
                // video neither loops nor closes at its end.
                mBinding.vrVideoFull.mediaVrViewFull.hideOrShowView(true);
                mPanoViewWrapper.getMediaPlayer().start();
            }

            @Override
            public void onCompletion(MediaPlayer mp) {

            }

            @Override
            public void onInfo(final MediaPlayer mp, final int what, final int extra) {

            }

            @Override
            public void updateProgress() {
            }
        });
    }

    public void onViewClick(View view) {
        // Clicks are ignored until initViews has created the wrapper.
        if (null == mPanoViewWrapper) {
            return;
        }
        int id = view.getId();
        if (id == R.id.iv_close) {
            finish();
        } else if (id == R.id.iv_glasses) {
            // Switches between dual and single screen. The icon follows the mode read back after
            // the change, so going from DUAL_SCREEN to SINGLE_SCREEN shows vr_icon_vr_wxz.
            mPanoViewWrapper.getStatusHelper().setPanoDisPlayMode(
                    mPanoViewWrapper.getStatusHelper().getPanoDisPlayMode() == PanoMode.DUAL_SCREEN ? PanoMode.SINGLE_SCREEN : PanoMode.DUAL_SCREEN);
            mBinding.vrVideoFull.ivGlasses.setImageResource(mPanoViewWrapper.getStatusHelper().getPanoDisPlayMode()
                    == PanoMode.SINGLE_SCREEN ? R.mipmap.vr_icon_vr_wxz : R.mipmap.vr_icon_vr_xz);
        }else if (id ==R.id.iv_gyro){
            // Switches between motion and touch control in the same way; TOUCH shows
            // vr_icon_tly_wxz.
            mPanoViewWrapper.getStatusHelper().setPanoInteractiveMode(
                    mPanoViewWrapper.getStatusHelper().getPanoInteractiveMode() == PanoMode.MOTION ? PanoMode.TOUCH : PanoMode.MOTION);
            mBinding.vrVideoFull.ivGyro.setImageResource(mPanoViewWrapper.getStatusHelper().getPanoInteractiveMode()
                    == PanoMode.TOUCH ? R.mipmap.vr_icon_tly_wxz : R.mipmap.vr_icon_tly_xz);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mPanoViewWrapper) {
            // Passed on to the wrapper only once it exists.
            mPanoViewWrapper.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mPanoViewWrapper) {
            mPanoViewWrapper.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the wrapper's resources after the base class has torn down; the wrapper is
        // expected to have been created in initViews.
        mPanoViewWrapper.releaseResources();
    }
}
