// Stand-in for SVGAPlayer's SVGAVideoEntity: the parsed movie parameters (view box, fps, frames), no sprites.
package com.opensource.svgaplayer;

import com.opensource.svgaplayer.utils.SVGARect;

public class SVGAVideoEntity {

    private final SVGARect videoSize;
    private final int fps;
    private final int frames;
    private boolean mute;

    public SVGAVideoEntity(double width, double height, int fps, int frames) {
        this.videoSize = new SVGARect(width, height);
        this.fps = fps;
        this.frames = frames;
    }

    public SVGARect getVideoSize() {
        return videoSize;
    }

    public int getFPS() {
        return fps;
    }

    public int getFrames() {
        return frames;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /** Releases the entity's resources; this stand-in holds none. */
    @SuppressWarnings("deprecation")
    @Override
    public void finalize() {
    }
}
