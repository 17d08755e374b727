/*
 * Acts as the PLDroid player's IMediaController, drawing a seek bar, time labels and a full-screen
 * button. A main-looper handler polls the player once a second and, while it is playing and no
 * drag is in progress, updates the seek bar percentage and the time text. Dragging shows a
 * separate time label; releasing seeks to the chosen percentage, and polling stays paused until
 * the caller reports onSeekComplete, which also restarts playback. The show, hide and enable
 * callbacks do nothing, so the player's visibility requests have no effect on this view.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pili.pldroid.player.IMediaController;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ViewMyMediaCtrlBinding;
import com.brimevex.framework.util.DateUtil;

import java.lang.ref.WeakReference;

public class MyMediaCtrlView extends ConstraintLayout implements IMediaController {

    private final Context context;

    private final ViewMyMediaCtrlBinding binding;

    /**
     * Holds this view only through a weak reference, so queued poll messages do not keep the view
     * alive, and polling ends once it is collected.
     */
    private final MyHandler handler;

    private OnClickListener fullClickListener;

    private MediaPlayerControl mediaPlayerControl;

    /**
     * Shared between the seek bar listener, which sets it, and the poll handler, which skips
     * updates while it is true.
     */
    private boolean isDragging;

    public MyMediaCtrlView(Context context) {
        this(context, null);
    }

    public MyMediaCtrlView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MyMediaCtrlView(Context context, AttributeSet attributeSet, int defStatyeRes) {
        super(context, attributeSet, defStatyeRes);
        this.context = context;
        handler = new MyHandler(this);
        // Inflates the layout straight into this view as its parent.
        binding = ViewMyMediaCtrlBinding.inflate(LayoutInflater.from(context), this);
        binding.seekBar.setOnSeekBarChangeListener(new MyOnSeekBarStateListener());
        binding.ivToFull.setOnClickListener(v -> {
            if (fullClickListener != null) {
                fullClickListener.onClick(v);
            }
        });
    }

    /**
     * Must be called by the owner once the player finishes seeking; until then polling never
     * updates the UI after a drag.
     */
    public void onSeekComplete() {
        this.isDragging = false;
        if (mediaPlayerControl != null) {
            mediaPlayerControl.start();
        }
    }

    @Override
    public void hide() {

    }

    /**
     * Always reports visible, to match the no-op show and hide.
     */
    @Override
    public boolean isShowing() {
        return true;
    }

    @Override
    public void setAnchorView(View view) {

    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    public void show() {

    }

    @Override
    public void show(int timeout) {

    }

    @Override
    public void setMediaPlayer(MediaPlayerControl player) {
        this.mediaPlayerControl = player;
        // Restarts polling: a poll still queued from an earlier player is dropped first. Each
        // poll reposts itself every 1000 ms.
        handler.startProgress();
    }

    /**
     * Expects a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    public void setToFullVisibility(int visibility) {
        binding.ivToFull.setVisibility(visibility);
    }

    /**
     * 全屏按钮点击事件监听
     * @param fullClickListener 事件监听
     */
    public void setFullClickListener(OnClickListener fullClickListener) {
        this.fullClickListener = fullClickListener;
    }

    /** 自定义拖动事件监听 */
    private class MyOnSeekBarStateListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Programmatic progress updates from polling arrive with fromUser false, so only real
            // drags reach the time labels.
            if (!fromUser || mediaPlayerControl == null) {
                return;
            }
            binding.tvTimeDrag.setVisibility(VISIBLE);
            long duration = mediaPlayerControl.getDuration();
            // The progress is treated as a percentage and the product is computed as a long; for
            // example, 25 of a 200000 ms duration gives 50000 ms.
            long value = progress * duration / 100;
            refreshTime(value, duration);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // isDragging is cleared in onSeekComplete, not when the finger lifts, unless there is no
            // player to seek. This stops polling from dragging the thumb back before the seek lands.
            isDragging = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            binding.tvTimeDrag.setVisibility(INVISIBLE);
            if (mediaPlayerControl != null) {
                // Uses the same percentage conversion as the drag preview, so the seek lands on
                // the time that was shown.
                long value = mediaPlayerControl.getDuration() * seekBar.getProgress() / 100;
                mediaPlayerControl.seekTo(value);
            } else {
                isDragging = false;
            }
        }
    }

    private void refreshTime(long position, long duration) {
        // Positions arrive in milliseconds and are converted to whole seconds; for example, 50000
        // ms becomes 50.
        String time = DateUtil.getTimeStrFromSecond(position / 1000), totalTime = DateUtil.getTimeStrFromSecond(duration / 1000);
        binding.tvTime.setText(context.getString(R.string.with_2_text8, time, totalTime));
        binding.tvTimeDrag.setText(context.getString(R.string.with_2_text8, time, totalTime));
    }

    protected static class MyHandler extends Handler {

        private final WeakReference<MyMediaCtrlView> weakReference;

        private MyHandler(MyMediaCtrlView myMediaCtrlView) {
            // Bound to the main looper so every poll updates views on the UI thread, whichever
            // thread built the view.
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(myMediaCtrlView);
        }

        private void startProgress() {
            // Clears any pending poll first, so repeated calls leave exactly one self-reposting
            // chain.
            removeMessages(0);
            sendEmptyMessage(0);
        }

        @Override
        public void handleMessage(Message msg) {
            MyMediaCtrlView myMediaCtrlView = weakReference.get();
            if (myMediaCtrlView == null) {
                return;
            }

            switch (msg.what) {
                case 0:
                    // While dragging, with no player, or when paused, the poll only reschedules
                    // itself without touching the UI.
                    if (myMediaCtrlView.isDragging) {
                        sendEmptyMessageDelayed(0, 1000);
                        return;
                    }
                    if (myMediaCtrlView.mediaPlayerControl == null) {
                        sendEmptyMessageDelayed(0, 1000);
                        return;
                    }
                    if (!myMediaCtrlView.mediaPlayerControl.isPlaying()) {
                        sendEmptyMessageDelayed(0, 1000);
                        return;
                    }
                    long position = myMediaCtrlView.mediaPlayerControl.getCurrentPosition();
                    long duration = myMediaCtrlView.mediaPlayerControl.getDuration();
                    // Converts the position to a percentage in float; for example, 30000 of 120000
                    // ms sets progress 25.
                    myMediaCtrlView.binding.seekBar.setProgress((int) (position * 100.0F / duration));
                    myMediaCtrlView.refreshTime(position, duration);
                    sendEmptyMessageDelayed(0, 1000);
                    break;
            }
        }
    }
}
