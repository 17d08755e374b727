// Stand-in for SVGAPlayer's SVGAImageView: times the passes of its SVGADrawable (frames / fps) and reports them; draws nothing.
// A loop count of 0 ("forever" in the real player) plays one pass here, so callers always get onFinished.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private int loops;
    private int played;
    private boolean animating;
    private SVGACallback callback;
    private final Runnable pass = this::onPassEnd;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only loopCount is read from XML; source, autoPlay and the other attributes are ignored,
        // so nothing loads or starts by itself.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("loopCount".equals(attrs.getAttributeName(i))) loops = attrs.getAttributeIntValue(i, 0);
        }
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        stopAnimation(false);
        if (!(getDrawable() instanceof SVGADrawable)) return;
        animating = true;
        played = 0;
        postDelayed(pass, passMillis());
    }

    public void stopAnimation(boolean clear) {
        removeCallbacks(pass);
        animating = false;
        if (clear) invalidate();
    }

    private long passMillis() {
        SVGAVideoEntity video = ((SVGADrawable) getDrawable()).getVideoItem();
        return video.getFPS() > 0 ? video.getFrames() * 1000L / video.getFPS() : 0;
    }

    private void onPassEnd() {
        if (!animating || !(getDrawable() instanceof SVGADrawable)) return;
        played++;
        SVGAVideoEntity video = ((SVGADrawable) getDrawable()).getVideoItem();
        // onStep comes once per pass, for the last frame at 1.0, while the real player reports
        // every frame.
        if (callback != null) callback.onStep(Math.max(0, video.getFrames() - 1), 1.0);
        if (played < loops) {
            if (callback != null) callback.onRepeat();
            postDelayed(pass, passMillis());
        } else {
            animating = false;
            if (callback != null) callback.onFinished();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(false);
    }
}
