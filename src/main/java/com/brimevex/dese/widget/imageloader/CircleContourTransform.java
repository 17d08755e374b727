package com.brimevex.dese.widget.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * 带外边框的圆形头像: a circle of the given colour, with the image as a circle inset by padding
 * pixels on top of it.
 */
public class CircleContourTransform extends KeyedTransformation {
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
    String key() {
        return ID + padding + "_" + color;
    }
}
