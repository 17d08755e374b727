package com.brimevex.dese.widget.imageloader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide identity of the transforms here: equal, hashed and disk-cached by key(), which starts with
 * the class name and holds every parameter.
 */
abstract class KeyedTransformation extends BitmapTransformation {

    abstract String key();

    @Override
    public boolean equals(Object o) {
        return o instanceof KeyedTransformation && ((KeyedTransformation) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }
}
