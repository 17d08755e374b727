package com.brimevex.dese.widget.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 带外边框的圆形头像: a circle of the given colour, with the image as a circle inset by padding
 * pixels on top of it.
 */
public class CircleContourTransform extends BitmapTransformation {
    private static final String ID = "com.brimevex.dese.widget.imageloader.CircleContourTransform";
    private final int padding;
    private final int color;

    public CircleContourTransform(Context context, int padding, int color) {
        this.padding = padding;
        this.color = color;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return CircleTransform.circle(pool, toTransform, padding, color);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CircleContourTransform && ((CircleContourTransform) o).padding == padding
                && ((CircleContourTransform) o).color == color;
    }

    @Override
    public int hashCode() {
        return (ID + padding + "_" + color).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + padding + "_" + color).getBytes(StandardCharsets.UTF_8));
    }
}
