package com.brimevex.dese.widget.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * 高斯模糊 (approximated): the bitmap is scaled down by SAMPLING, then blurred with three passes of
 * a horizontal and vertical box blur of RADIUS pixels.
 */
public class BlurTransformtion extends KeyedTransformation {
    private static final String ID = "com.brimevex.dese.widget.imageloader.BlurTransformtion";
    private static final int SAMPLING = 4;
    private static final int RADIUS = 6;

    public BlurTransformtion(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int w = Math.max(1, toTransform.getWidth() / SAMPLING);
        int h = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int i = 0; i < 3; i++) {
            boxBlur(pixels, tmp, w, h, 1, w);
            boxBlur(tmp, pixels, h, w, w, 1);
        }
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        if (small != toTransform) small.recycle();
        return result;
    }

    /**
     * Blurs each of the lines lines of length len; step walks along a line, lineStep from one line
     * to the next, so the same code serves rows and columns.
     */
    private static void boxBlur(int[] in, int[] out, int len, int lines, int step, int lineStep) {
        int div = RADIUS * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -RADIUS; i <= RADIUS; i++) {
                int p = in[base + Math.min(len - 1, Math.max(0, i)) * step];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int x = 0; x < len; x++) {
                out[base + x * step] = ((a / div) << 24) | ((r / div) << 16) | ((g / div) << 8) | (b / div);
                int pIn = in[base + Math.min(len - 1, x + RADIUS + 1) * step];
                int pOut = in[base + Math.max(0, x - RADIUS) * step];
                a += (pIn >>> 24) - (pOut >>> 24);
                r += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    @Override
    String key() {
        return ID;
    }
}
