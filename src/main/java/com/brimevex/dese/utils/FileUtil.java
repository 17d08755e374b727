/*
 * Helpers for app file locations and reading. They resolve cache, SD-card and public Pictures
 * paths and create missing folders, clear a folder recursively, read text from assets or from
 * disk, map a Uri to a file path, and check storage permission. The permission checks branch on
 * the Android version: from Android 11, all-files access decides; below it, the classic read or
 * write permission does.
 */
package com.brimevex.dese.utils;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * 文件与目录工具. Cache paths live in the external cache dir (the internal one when there is
 * none); SD paths are under the external storage root.
 */
public class FileUtil {

    /** SD 卡下的目录, 不存在时创建; 返回的路径保留调用者的结尾分隔符 */
    public static String getSDSavePath(String path) {
        // The directory is created through File, but the returned string is plain concatenation,
        // so path should begin with a separator; for example, "/app/" returns the root path
        // followed by "/app/".
        File dir = new File(Environment.getExternalStorageDirectory(), path);
        if (!dir.exists()) dir.mkdirs();
        return Environment.getExternalStorageDirectory().getAbsolutePath() + path;
    }

    /** 缓存目录下的子目录, 不存在时创建 */
    public static File getCachePath(Context context, String dir) {
        // getExternalCacheDir returns null when external storage is unavailable, and the internal
        // cache is used instead.
        File root = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(root, dir);
        if (!file.exists()) file.mkdirs();
        return file;
    }

    /** 缓存目录下一个新的文件, 以当前时间命名 */
    public static File getCacheFile(Context context, String dir) {
        // Only the path is built; the file itself is not created here.
        return new File(getCachePath(context, dir), String.valueOf(System.currentTimeMillis()));
    }

    /** 缓存目录下的文件; name 以 "/" 结尾时表示目录并创建它, 否则创建其父目录. 失败时返回 null */
    public static File getCacheFile(Context context, String dir, String name) {
        File file = new File(getCachePath(context, dir), name);
        // For example, "img/a.png" makes the folder dir/img, while "img/" makes dir/img itself.
        File folder = name.endsWith("/") ? file : file.getParentFile();
        // null is returned only when the folder is missing and mkdirs fails.
        if (folder != null && !folder.exists() && !folder.mkdirs()) return null;
        return file;
    }

    /** 系统相册目录下的文件, 父目录不存在时创建 */
    public static File createSysPictureFile(String name) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        return file;
    }

    /** 删除目录下的所有内容, 目录本身保留 */
    public static void clearDirectory(File dir) {
        if (dir == null) return;
        File[] files = dir.listFiles();
        // listFiles gives null when dir is not a readable directory, which also ends the recursion
        // at plain files.
        if (files == null) return;
        for (File f : files) {
            // Children are emptied first because File.delete removes a directory only when it is
            // empty.
            if (f.isDirectory()) clearDirectory(f);
            f.delete();
        }
    }

    /** 读取文本文件; fromAssets 为 true 时从 assets 读取 */
    public static String readFile(Context context, String fileName, boolean fromAssets) {
        StringBuilder sb = new StringBuilder();
        // When fromAssets is false, fileName is treated as a filesystem path; try-with-resources
        // closes both streams.
        try (InputStream in = fromAssets ? context.getAssets().open(fileName) : new FileInputStream(fileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Each line gets '\n', so "\r\n" endings become "\n" and the result always ends
                // with a newline; on an IOException, the text read so far is returned.
                sb.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /** Uri 对应的文件路径; 查询不到时返回空串 */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return "";
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // Only the first row is used; no rows or a null value falls through to the empty
            // string.
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) return cursor.getString(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** 文件读权限; from Android 11 the all-files access (MANAGE_EXTERNAL_STORAGE) that the app requests */
    public static boolean hasFileReadPermission(Context context) {
        return hasStorageAccess(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean hasFileWritePermission(Context context) {
        return hasStorageAccess(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static boolean hasStorageAccess(Context context, String legacyPermission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Either check is enough; the legacy permission argument is not used on these
            // versions.
            return context.checkSelfPermission(Manifest.permission.MANAGE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    || Environment.isExternalStorageManager();
        }
        return context.checkSelfPermission(legacyPermission) == PackageManager.PERMISSION_GRANTED;
    }
}
