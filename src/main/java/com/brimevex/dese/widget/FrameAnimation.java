/*
 * Plays drawable frames on an ImageView's background using postDelayed on that view, starting as
 * soon as the object is constructed. The shared index and pause flag carry the playback position
 * between runs. Pausing stops the chain, and restarting goes back to frame 0.
 */
package com.brimevex.dese.widget;

import android.widget.ImageView;

/**
 * Plays frames as the background of an ImageView, {@code duration} ms each, from construction on.
 * Without loop it stops on the last frame.
 */
public class FrameAnimation {
    private final ImageView imageView;
    private final int[] frames;
    private final int duration;
    private final boolean loop;
    private int index;
    private boolean pause;
    /**
     * Shows the current frame, then moves the index forward and schedules itself again. With 3
     * frames and no loop, it shows 0, 1 and 2, then returns without scheduling, leaving frame 2 on
     * screen. With loop on, it wraps back to 0.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (pause) {
                return;
            }
            imageView.setBackgroundResource(frames[index]);
            if (index < frames.length - 1) {
                index++;
            } else if (loop) {
                index = 0;
            } else {
                return;
            }
            imageView.postDelayed(this, duration);
        }
    };

    public FrameAnimation(ImageView imageView, int[] frames, int duration, boolean loop) {
        this.imageView = imageView;
        this.frames = frames;
        this.duration = duration;
        this.loop = loop;
        // Playback starts during construction, so frames must hold at least one id and the view
        // must be usable from the calling thread.
        next.run();
    }

    public boolean isPause() {
        return pause;
    }

    public void pauseAnimation() {
        pause = true;
        // The flag also stops a run that was already about to execute.
        imageView.removeCallbacks(next);
    }

    public void restartAnimation() {
        // Pending runs are removed before starting again, so two chains never advance the index at
        // once.
        imageView.removeCallbacks(next);
        pause = false;
        index = 0;
        next.run();
    }
}
