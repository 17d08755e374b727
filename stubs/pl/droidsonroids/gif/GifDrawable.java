// Stand-in for android-gif-drawable's GifDrawable (its native decoder is not available): shows the first frame via BitmapFactory, keeps the play state.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends Drawable implements Animatable {

    private Drawable frame;
    private boolean running = true;
    private int loopCount;

    /** The resource's first frame; a resource BitmapFactory cannot read is drawn as the resource's own drawable. */
    public GifDrawable(Resources res, int id) throws IOException {
        Bitmap bitmap;
        try (InputStream in = res.openRawResource(id)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap != null) {
            frame = new BitmapDrawable(res, bitmap);
        } else {
            // The library throws an IOException for data that is not a GIF, while this falls back
            // to the resource's drawable.
            try {
                frame = res.getDrawable(id, null);
            } catch (RuntimeException ignored) {
                // nothing drawable: the GifDrawable draws nothing
            }
        }
    }

    /**
     * The count is only stored here, while the library uses it to limit how often the animation
     * plays.
     */
    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public int getLoopCount() {
        return loopCount;
    }

    @Override
    public void start() {
        // Nothing animates here, since start only redraws the first frame.
        running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    public boolean isPlaying() {
        return running;
    }

    /** Only the first frame is decoded, so every seek shows it. */
    public void seekToFrame(int frameIndex) {
        invalidateSelf();
    }

    public void recycle() {
        running = false;
        if (frame instanceof BitmapDrawable && ((BitmapDrawable) frame).getBitmap() != null) ((BitmapDrawable) frame).getBitmap().recycle();
        frame = null;
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        if (frame != null) frame.setBounds(bounds);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (frame != null) frame.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        return frame == null ? -1 : frame.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return frame == null ? -1 : frame.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        if (frame != null) frame.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (frame != null) frame.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
