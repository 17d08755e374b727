/*
 * Glide transform that crops a bitmap's centre square into a circle. The static circle helper is
 * also used by CircleContourTransform, which passes a padding and a ring colour. transform here
 * passes neither, so the circle fills the whole square.
 */
package com.brimevex.dese.widget.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * 圆形裁剪: the centre square of the bitmap drawn as a circle.
 */
public class CircleTransform extends KeyedTransformation {
    private static final String ID = "com.brimevex.dese.widget.imageloader.CircleTransform";

    public CircleTransform(Context context) {
    }

    /** Draws the centre square of source as a circle of the given diameter, inset by padding. */
    static Bitmap circle(BitmapPool pool, Bitmap source, int padding, Integer ringColor) {
        // The shorter edge sets the side, so a 200x120 source gives a 120x120 result whatever
        // outWidth and outHeight ask for.
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        // Keeps the corners outside the circle transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        float r = size / 2f;
        if (ringColor != null) {
            Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
            ring.setColor(ringColor);
            canvas.drawCircle(r, r, r, ring);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifts the source so its centre square lines up with the result: for 200x120 it moves 40
        // px left and none up.
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // With a ring, padding pixels of it stay visible around the image; Math.max stops a
        // padding over half the side from giving a negative radius.
        canvas.drawCircle(r, r, Math.max(0, r - padding), paint);
        return result;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return circle(pool, toTransform, 0, null);
    }

    @Override
    String key() {
        return ID;
    }
}
