/*
 * Supports taking photos from a page: createCameraTempImageFile makes the target file, and getUri
 * turns it into a Uri that can be handed to another app.
 */
package com.cc.weblib.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;

public class UriUtils {

    /**
     * 在应用的图片目录下创建拍照用的临时文件，失败返回 null
     */
    public static File createCameraTempImageFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // cache directory is used instead.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            // createTempFile adds a random part between the prefix and .jpg, so repeated calls do
            // not overwrite each other.
            return File.createTempFile("IMG_", ".jpg", dir);
        } catch (IOException e) {
            WLog.e("createCameraTempImageFile:" + e.getMessage());
            return null;
        }
    }

    /**
     * Android 7.0 起通过 FileProvider 生成 content:// 地址
     */
    public static Uri getUri(Context context, File file, String fileProviderName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // fileProviderName must match a provider authority declared in the manifest, or
            // getUriForFile throws.
            return FileProvider.getUriForFile(context, fileProviderName, file);
        }
        return Uri.fromFile(file);
    }
}
