/*
 * Playback control bar that drives one of three backends, picked by flags: a PanoViewWrapper when
 * isVrPlayer is set, else an AliVcMediaPlayer when isAliPlayer is set, else the IMediaController
 * MediaPlayerControl. Subclasses inflate the layout and bind the shared widget fields during
 * construction, and then init wires clicks and builds the seek bar drawables. A single
 * ProgressRunnable on a Handler polls the active backend each second to refresh the icon, seek bar
 * and time labels, and skips its updates while the seek listener has isDragging set. Taps and drag
 * releases call straight into the backend, and OnSeekDragListener receives the drag progress and a
 * formatted time.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alivc.player.AliVcMediaPlayer;
import com.martin.ads.vrlib.PanoViewWrapper;
import com.martin.ads.vrlib.constant.PanoStatus;
import com.pili.pldroid.player.IMediaController;
import com.zhkate.fzzuxb.R;

import java.util.Locale;

/**
 * This covers the MediaController
 */
public abstract class MediaVrViewBase extends RelativeLayout implements IMediaController, View.OnClickListener {
    /**
     * Widget fields are assigned by the subclass's bindView and must be non-null before init adds
     * click listeners and drawables.
     */
    RelativeLayout rl_pause_or_play;
    ImageView iv_pause_or_play;
    SeekBar seek_bar;
    TextView tv_progress;
    TextView tv_total_time;
    ImageView iv_fast_forward;
    ImageView iv_rewind;
    private MediaPlayerControl mediaPlayerControl;
    /**
     * Set only by hideOrShowView; it starts false, so taps on the play/pause area do nothing until
     * hideOrShowView(true) runs.
     */
    private boolean canPauseOrPlay;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; ProgressRunnable skips its
     * updates meanwhile so polling does not pull the thumb away from the finger.
     */
    private boolean isDragging;
    private Handler handler;
    private AliVcMediaPlayer aliMediaPlayer;
    /**
     * Backend selectors. The refresh loop and the seek listener test isVrPlayer first, so it wins
     * over isAliPlayer there; the skip buttons and updaeSeekBarView test only isAliPlayer.
     */
    private boolean isAliPlayer;
    private boolean isVrPlayer = false;
    private PanoViewWrapper panoViewWrapper;
    private com.brimevex.dese.view.MediaVrViewBase.OnSeekDragListener onSeekDragListener;
    /**
     * Optional; when set, resuming a VR video through vrPauseOrPlay hides its network view.
     */
    private NetStateChangeView netStateChangeView = null;
    private final ProgressRunnable progressRunnable = new ProgressRunnable();

    public MediaVrViewBase(Context context) {
        this(context, null);
    }

    public MediaVrViewBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setAliPlayer(boolean isAliPlayer) {
        this.isAliPlayer = isAliPlayer;
    }

    public void setIsVrPlayer(boolean isVrPlayer) {
        this.isVrPlayer = isVrPlayer;
    }

    public void setOnSeekDragListener(OnSeekDragListener onSeekDragListener) {
        this.onSeekDragListener = onSeekDragListener;
    }

    public void setNetStateChangeView(NetStateChangeView netStateChangeView) {
        this.netStateChangeView = netStateChangeView;
    }

    public MediaVrViewBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs inside the subclass's super() call, so getContentView and bindView execute before
        // any subclass field initializers; a subclass field assigned there must not have an
        // initializer, or it is reset afterwards.
        init(context);
    }

    /**
     * Each of the three player setters restarts the single self-reposting ProgressRunnable, so
     * refreshing starts as soon as a backend is attached.
     */
    public void setAliMediaPlayer(AliVcMediaPlayer aliMediaPlayer) {
        this.aliMediaPlayer = aliMediaPlayer;
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
        // Syncs the icon at once instead of waiting for the first loop tick; aliMediaPlayer must
        // be non-null because isPlaying is called on it.
        iv_pause_or_play.setImageResource(aliMediaPlayer.isPlaying() ? R.drawable.media_controller_pause : R.drawable.media_controller_play);
    }

    public void setVrPlayer(PanoViewWrapper panoViewWrapper) {
        this.panoViewWrapper = panoViewWrapper;
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
        iv_pause_or_play.setImageResource(panoViewWrapper.getStatusHelper().getPanoStatus() == PanoStatus.PLAYING ? R.drawable.media_controller_pause : R.drawable.media_controller_play);
    }

    public void hideOrShowView(boolean isVisibility) {
        // The seek bar uses GONE while the other controls use INVISIBLE, so only the seek bar
        // gives up its layout space when hidden.
        if (isVisibility) {
            canPauseOrPlay = true;
            seek_bar.setVisibility(VISIBLE);
            iv_pause_or_play.setVisibility(VISIBLE);
            tv_progress.setVisibility(VISIBLE);
            tv_total_time.setVisibility(VISIBLE);
            iv_fast_forward.setVisibility(VISIBLE);
            iv_rewind.setVisibility(VISIBLE);
        } else {
            canPauseOrPlay = false;
            seek_bar.setVisibility(GONE);
            iv_pause_or_play.setVisibility(INVISIBLE);
            tv_progress.setVisibility(INVISIBLE);
            tv_total_time.setVisibility(INVISIBLE);
            iv_fast_forward.setVisibility(INVISIBLE);
            iv_rewind.setVisibility(INVISIBLE);
        }
        // Applied after either branch, so in VR mode the skip buttons stay GONE even when the rest
        // of the bar is shown.
        if (isVrPlayer) {
            iv_fast_forward.setVisibility(GONE);
            iv_rewind.setVisibility(GONE);
        }
    }

    private void init(Context context) {
        // A Handler built with no looper argument binds to the constructing thread's looper, so
        // the refresh loop runs and touches views on that thread.
        handler = new Handler();
        // getContentView must run before bindView, since subclasses create their binding there and
        // bindView reads from it; the content is attached with addView only after binding.
        View contentView = getContentView(context);
        bindView();
        addView(contentView);

        rl_pause_or_play.setOnClickListener(this);
        iv_fast_forward.setOnClickListener(this);
        iv_rewind.setOnClickListener(this);


        // The track is built in code: a translucent background, a secondary layer of the same
        // color and an orange progress layer. Each ClipDrawable shows a share of its width set by
        // its drawable level, which SeekBar sets from the progress values.
        GradientDrawable progressBGBD = new GradientDrawable();
        progressBGBD.setColor(0x80333333);
        progressBGBD.setCornerRadius(10);
        GradientDrawable secondProgressBD = new GradientDrawable();
        secondProgressBD.setColor(0x80333333);
        secondProgressBD.setCornerRadius(10);
        ClipDrawable secondProgressCD = new ClipDrawable(secondProgressBD, Gravity.START, ClipDrawable.HORIZONTAL);
        GradientDrawable progressBD = new GradientDrawable();
        progressBD.setColor(0xFFFF6600);
        progressBD.setCornerRadius(10);
        ClipDrawable progressCD = new ClipDrawable(progressBD, Gravity.START, ClipDrawable.HORIZONTAL);

        Drawable[] drawables = new Drawable[]{progressBGBD, secondProgressCD, progressCD};
        LayerDrawable progressDrawable = new LayerDrawable(drawables);
        //背景、第二进度和进度
        progressDrawable.setId(0, android.R.id.background);
        // SeekBar finds the layers by these standard ids to set their levels; indexes 0 to 2
        // follow the order of the drawables array.
        progressDrawable.setId(1, android.R.id.secondaryProgress);
        progressDrawable.setId(2, android.R.id.progress);

        //SeekBar的thumb也就是进度处的制作
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        // Thumb diameter is 15 scaled units rounded to the nearest pixel: with scaledDensity 2.0,
        // length is 30 px and the inset is 8 px, leaving a 14 px white core inside an orange ring.
        // scaledDensity also follows the user's font scale.
        int length = (int) (15 * density + 0.5F);
        int insizePadding = (int) (4 * density + 0.5F);
        GradientDrawable thumbBD1 = new GradientDrawable();
        thumbBD1.setColor(0xFFFF6600);
        thumbBD1.setShape(GradientDrawable.OVAL);
        thumbBD1.setSize(length, length);

        GradientDrawable thumbBD2 = new GradientDrawable();
        thumbBD2.setColor(0xFFFFFFFF);
        thumbBD2.setShape(GradientDrawable.OVAL);

        Drawable[] thumbDrawables = new Drawable[]{thumbBD1, thumbBD2};
        LayerDrawable thumbDrawable = new LayerDrawable(thumbDrawables);
        thumbDrawable.setLayerInset(1, insizePadding, insizePadding, insizePadding, insizePadding);
        seek_bar.setProgressDrawable(progressDrawable);
        seek_bar.setThumb(thumbDrawable);

        seek_bar.setOnSeekBarChangeListener(new com.brimevex.dese.view.MediaVrViewBase.SeekBarStateListener());
    }

    /**
     * Called from init during construction; the returned view must not already be attached to
     * this, because init calls addView on it.
     */
    protected abstract View getContentView(Context context);

    /**
     * Called right after getContentView; must assign every widget field above, or init fails on
     * the listener and drawable calls.
     */
    public abstract void bindView();

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only these three ids are handled here; MediaVrViewFull passes every id it does not
        // handle on through super.onClick.
        if (id == R.id.rl_pause_or_play) {
            //播放暂停
            if (!canPauseOrPlay) {
                return;
            }
            if (isVrPlayer) {
                vrPauseOrPlay();
            } else {
                rePlayPauseOrPlay();
            }
        } else if (id == R.id.iv_fast_forward) {
            // Jumps 15000 ms. Only the Ali and MediaPlayerControl paths exist here; in VR mode
            // hideOrShowView hides this button, and until then a tap does nothing.
            if (isAliPlayer ? aliMediaPlayer == null : mediaPlayerControl == null) {
                return;
            }
            if (isAliPlayer) {
                // The Ali path seeks without pausing and casts the target to int; the other path
                // pauses, seeks, then starts, so a paused MediaPlayerControl resumes playing after
                // a skip.
                aliMediaPlayer.seekTo((int) (aliMediaPlayer.getCurrentPosition() + 15 * 1000));
            } else {
                mediaPlayerControl.pause();
                long position = mediaPlayerControl.getCurrentPosition();
                mediaPlayerControl.seekTo(position + 15 * 1000);
                mediaPlayerControl.start();
            }
            // Refreshes at once rather than waiting up to a second for ProgressRunnable; the null
            // check above also guards updaeSeekBarView, which checks nothing itself.
            updaeSeekBarView();
        } else if (id == R.id.iv_rewind) {
            if (isAliPlayer ? aliMediaPlayer == null : mediaPlayerControl == null) {
                return;
            }
            if (isAliPlayer) {
                // Rewind subtracts the same 15000 ms and mirrors the skip-forward handling of each
                // backend.
                aliMediaPlayer.seekTo((int) (aliMediaPlayer.getCurrentPosition() - 15 * 1000));
            } else {
                mediaPlayerControl.pause();
                long position = mediaPlayerControl.getCurrentPosition();
                mediaPlayerControl.seekTo(position - 15 * 1000);
                mediaPlayerControl.start();
            }
            updaeSeekBarView();
        }
    }

    /**
     * Toggles the non-VR backend from its own isPlaying state and sets the icon to the opposite
     * action; with no backend attached it returns silently.
     */
    private void rePlayPauseOrPlay() {
        if (isAliPlayer) {
            if (aliMediaPlayer == null) {
                return;
            }
            if (aliMediaPlayer.isPlaying()) {
                aliMediaPlayer.pause();
                iv_pause_or_play.setImageResource(R.drawable.media_controller_play);
            } else {
                aliMediaPlayer.play();
                iv_pause_or_play.setImageResource(R.drawable.media_controller_pause);
            }
        } else {
            if (mediaPlayerControl == null) {
                return;
            }
            if (mediaPlayerControl.isPlaying()) {
                mediaPlayerControl.pause();
                iv_pause_or_play.setImageResource(R.drawable.media_controller_play);
            } else {
                mediaPlayerControl.start();
                iv_pause_or_play.setImageResource(R.drawable.media_controller_pause);
            }
        }
    }

    /**
     * Toggles only between PLAYING and PAUSED_BY_USER; in any other PanoStatus a tap changes
     * nothing, and the refresh loop keeps showing the play icon.
     */
    public void vrPauseOrPlay() {
        if (panoViewWrapper == null) {
            return;
        }
        if (panoViewWrapper.getStatusHelper().getPanoStatus() == PanoStatus.PLAYING) {
            panoViewWrapper.getMediaPlayer().pauseByUser();
            iv_pause_or_play.setImageResource(R.drawable.media_controller_play);
        } else if (panoViewWrapper.getStatusHelper().getPanoStatus() == PanoStatus.PAUSED_BY_USER) {
            panoViewWrapper.getMediaPlayer().start();
            iv_pause_or_play.setImageResource(R.drawable.media_controller_pause);
            //开启播放的同时, 移除网络加载页面
            if (netStateChangeView != null) {
                netStateChangeView.goneNetStateView();
            }
        }
    }


    /**
     * IMediaController callbacks with empty bodies: the bar stays in the layout and is shown or
     * hidden through hideOrShowView, so isShowing always reports true.
     */
    public void hide() {
    }

    public boolean isShowing() {
        return true;
    }

    public void setAnchorView(View view) {
    }


    /**
     * This also overrides View.setEnabled with an empty body, so calling it leaves the view's
     * enabled state unchanged.
     */
    public void setEnabled(boolean enabled) {
    }

    public void show() {
    }


    public void show(int timeout) {
    }

    /**
     * Picks the backend by isAliPlayer alone and checks for null nowhere, so that player must
     * already be attached. Progress is a float percentage: position 30000 of duration 120000 gives
     * 25.
     */
    public void updaeSeekBarView() {
        if (isAliPlayer) {
            long position = aliMediaPlayer.getCurrentPosition();
            long duration = aliMediaPlayer.getDuration();
            seek_bar.setProgress((int) (position * 100f / duration));
            setTimeStrFromMillis(position, duration);
        } else {
            long position = mediaPlayerControl.getCurrentPosition();
            long duration = mediaPlayerControl.getDuration();
            seek_bar.setProgress((int) (position * 100f / duration));
            setTimeStrFromMillis(position, duration);
        }
    }

    /**
     * IMediaController entry point for the generic player control; the argument must be non-null
     * because isPlaying is called on it.
     */
    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayerControl) {
        this.mediaPlayerControl = mediaPlayerControl;
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
        iv_pause_or_play.setImageResource(mediaPlayerControl.isPlaying() ? R.drawable.media_controller_pause : R.drawable.media_controller_play);
    }

    /**
     * Refresh loop. Every branch reposts itself after 1000 ms, so once posted it keeps running
     * until the view detaches from the window; it restarts when the view attaches again. A
     * missing or paused backend only resets the icon.
     */
    private class ProgressRunnable implements Runnable {
        @Override
        public void run() {
            // While dragging the thumb follows the finger, so the update is skipped, but the loop
            // still reposts to resume after release.
            if (isDragging) {
                handler.postDelayed(this, 1000);
                return;
            }
            // Branch order matches the seek listener: VR first, then Ali, then the generic
            // control.
            if (isVrPlayer) {
                if (panoViewWrapper == null) {
                    handler.postDelayed(this, 1000);
                    return;
                }
                if (panoViewWrapper.getStatusHelper().getPanoStatus() != PanoStatus.PLAYING) {
                    iv_pause_or_play.setImageResource(R.drawable.media_controller_play);
                    handler.postDelayed(this, 1000);
                    return;
                }
                iv_pause_or_play.setImageResource(R.drawable.media_controller_pause);
                int position = panoViewWrapper.getMediaPlayer().getCurrentPosition();
                int duration = panoViewWrapper.getMediaPlayer().getDuration();
                // Each playing branch sets progress as a percentage, for example 45000 ms of
                // 180000 ms gives 25, and rewrites both time labels.
                seek_bar.setProgress((int) (position * 100f / duration));
                setTimeStrFromMillis(position, duration);
                handler.postDelayed(this, 1000);
            } else if (isAliPlayer) {
                if (aliMediaPlayer == null) {
                    handler.postDelayed(this, 1000);
                    return;
                }
                if (!aliMediaPlayer.isPlaying()) {
                    iv_pause_or_play.setImageResource(R.drawable.media_controller_play);
                    handler.postDelayed(this, 1000);
                    return;
                }
                iv_pause_or_play.setImageResource(R.drawable.media_controller_pause);
                int position = aliMediaPlayer.getCurrentPosition();
                int duration = aliMediaPlayer.getDuration();
                seek_bar.setProgress((int) (position * 100f / duration));
                setTimeStrFromMillis(position, duration);
                handler.postDelayed(this, 1000);
            } else {
                if (mediaPlayerControl == null) {
                    handler.postDelayed(this, 1000);
                    return;
                }
                if (!mediaPlayerControl.isPlaying()) {
                    iv_pause_or_play.setImageResource(R.drawable.media_controller_play);
                    handler.postDelayed(this, 1000);
                    return;
                }
                iv_pause_or_play.setImageResource(R.drawable.media_controller_pause);
                long position = mediaPlayerControl.getCurrentPosition();
                long duration = mediaPlayerControl.getDuration();
                seek_bar.setProgress((int) (position * 100f / duration));
                setTimeStrFromMillis(position, duration);
                handler.postDelayed(this, 1000);
            }

        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts only when some backend is attached; removing callbacks first keeps at most one
        // pending post, so reattaching never runs two loops.
        if (aliMediaPlayer != null || panoViewWrapper != null || mediaPlayerControl != null) {
            handler.removeCallbacks(progressRunnable);
            handler.post(progressRunnable);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops polling before the view leaves the window, so the loop does not keep updating
        // detached views.
        handler.removeCallbacks(progressRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * When true, the progress label outside VR mode drops its trailing slash; see
     * setTimeStrFromMillis.
     */
    protected boolean isInFullState = false;

    public void setInFullState(boolean inFullState) {
        isInFullState = inFullState;
    }

    private class SeekBarStateListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags update the labels here; the loop's own setProgress calls arrive with
            // fromUser false and are ignored.
            if (!fromUser) {
                return;
            }
            String strFromMillis;
            if (isVrPlayer) {
                if (panoViewWrapper == null) {
                    return;
                }
                // Preview time is duration * progress / 100 in integer math, multiplying first so
                // the result keeps precision: duration 200000 and progress 37 give 74000 ms.
                strFromMillis = setTimeStrFromMillis(panoViewWrapper.getMediaPlayer().getDuration() * progress / 100,
                        panoViewWrapper.getMediaPlayer().getDuration());
            } else if (isAliPlayer) {
                if (aliMediaPlayer == null) {
                    return;
                }
                strFromMillis = setTimeStrFromMillis(aliMediaPlayer.getDuration() * progress / 100,
                        aliMediaPlayer.getDuration());
            } else {
                if (mediaPlayerControl == null) {
                    return;
                }
                strFromMillis = setTimeStrFromMillis(mediaPlayerControl.getDuration() * progress / 100,
                        mediaPlayerControl.getDuration());
            }
            if (onSeekDragListener != null) {
                // The listener gets both the raw percentage and the combined current/total string.
                onSeekDragListener.onSeekDragging(progress, strFromMillis);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isDragging = true;
            if (onSeekDragListener != null) {
                onSeekDragListener.onStartDrag();
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (isVrPlayer) {
                if (panoViewWrapper != null) {
                    // Uses the same integer formula as the preview; only the Ali branch also
                    // resumes playback when it is paused.
                    panoViewWrapper.getMediaPlayer().seekTo(panoViewWrapper.getMediaPlayer().getDuration() *
                            seekBar.getProgress() / 100);
                }
            } else if (isAliPlayer) {
                if (aliMediaPlayer != null) {
                    aliMediaPlayer.seekTo(aliMediaPlayer.getDuration() *
                            seekBar.getProgress() / 100);
                    if (!aliMediaPlayer.isPlaying()) {
                        aliMediaPlayer.play();
                    }
                }
            } else {
                if (mediaPlayerControl != null) {
                    mediaPlayerControl.seekTo(mediaPlayerControl.getDuration() *
                            seekBar.getProgress() / 100);
                }
            }
            // Cleared after the seek call, so the next loop tick reads the new position.
            isDragging = false;
            if (onSeekDragListener != null) {
                onSeekDragListener.onStopDrag();
            }
        }
    }

    /**
     * 毫秒数变为时间字符串, 并更新进度文字
     *
     * @param position 毫秒
     * @param duration 毫秒
     */
    private String setTimeStrFromMillis(long position, long duration) {
        // Splits into hours, minutes and seconds and shows hours only when there is at least one:
        // 3725000 ms gives 01:02:05, 125000 ms gives 02:05. Hours are not wrapped, so 100 or more
        // print with three digits.
        String currentSeconds = String.format(Locale.US, "%02d", (position / 1000) % 60);
        String currentMinute = String.format(Locale.US, "%02d", (position / 1000) / 60 % 60);
        String currentHour = String.format(Locale.US, "%02d", (position / 1000) / 3600);
        String currentStr;
        if ((position / 1000) / 3600 > 0) {
            currentStr = currentHour + ":" + currentMinute + ":" + currentSeconds;
        } else {
            currentStr = currentMinute + ":" + currentSeconds;
        }


        // The total is formatted by the same rules on its own, so the two can differ in shape, for
        // example 05:00 against 01:10:00.
        String totalSeconds = String.format(Locale.US, "%02d", (duration / 1000) % 60);
        String totalMinute = String.format(Locale.US, "%02d", (duration / 1000) / 60 % 60);
        String totalHour = String.format(Locale.US, "%02d", (duration / 1000) / 3600);
        String totalStr;
        if ((duration / 1000) / 3600 > 0) {
            totalStr = totalHour + ":" + totalMinute + ":" + totalSeconds;
        } else {
            totalStr = totalMinute + ":" + totalSeconds;
        }
        // Outside VR and full state the slash is appended here because current and total sit in
        // two views; the returned string always has its own slash.
        tv_progress.setText(isVrPlayer ? currentStr : currentStr + (isInFullState ? "" : "/"));
        tv_total_time.setText(totalStr);
        return currentStr + "/" + totalStr;
    }

    /**
     * SeekBarStateListener calls these in order: start, any number of dragging updates, then stop.
     */
    public interface OnSeekDragListener {
        void onStartDrag();

        void onSeekDragging(int progress, String dragTime);

        void onStopDrag();
    }
}
