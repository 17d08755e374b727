package com.brimevex.dese.bean;

import android.graphics.Bitmap;

/**
 * Receives the result of an image load: the bitmap, or the cause of failure.
 */
public interface ImageListener {
    /**
     * 加载成功
     *
     * @param bitmap 图片
     */
    void onLoadComplete(Bitmap bitmap);

    /**
     * 加载失败
     */
    void onLoadFailed(Throwable e);
}
