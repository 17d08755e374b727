/*
 * Loads, captures, encodes and writes bitmaps. getBitmapFromPath decodes a file with a sample size
 * bounded by the screen, capped at 720x1280. saveCacheBitmap passes that result to
 * saveBitmapWithCompress, which writes the JPEG bytes from compressBitmapByte's quality loop to a
 * cache file. saveBitmap and saveDrawableIdToFile write PNG instead. The writers return false on a
 * null bitmap or an IOException rather than throwing.
 */
package com.brimevex.dese.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具类
 */
public class ImageUtil {
    /**
     * 截取View的图像
     *
     * @param view 要截取的View
     * @return 图片
     */
    public static Bitmap screenshots(View view) {
        // The bitmap takes the view's current layout size; an unmeasured view has width or height
        // 0, and Bitmap.createBitmap throws IllegalArgumentException for that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 获取图片路径上的图片
     *
     * @param context   上下文
     * @param imagePath 图片路径
     * @return 图片
     */
    public static Bitmap getBitmapFromPath(Context context, String imagePath) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        int width = screenWidth;
        int height = screenHeight;
        //最大按720x1280计算
        if (screenWidth > 720 || screenHeight > 1280) {
            width = 720;
            height = 1280;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight, without pixel memory; for a missing or
        // undecodable file both are -1, scaling is skipped and the second decode returns null.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        //等比缩放
        if (imageWidth >= width || imageHeight >= height) {
            int widthRatio = Math.round((float) imageWidth / (float) width);
            int heightRatio = Math.round((float) imageHeight / (float) height);
            options.inSampleSize = Math.min(widthRatio, heightRatio);
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(imagePath, options);
    }

    /**
     * 把资源图片保存到文件
     *
     * @param context     上下文
     * @param drawableRes 资源id
     * @param file        存放文件
     * @return 是否保存成功
     */
    public static boolean saveDrawableIdToFile(Context context, final int drawableRes, File file) {
        // An existing file counts as success without checking its contents, so a file already
        // present is never overwritten.
        if (file.exists()) {
            return true;
        }
        return saveBitmap(BitmapFactory.decodeResource(context.getResources(), drawableRes), file);
    }

    /**
     * 把图片保存至指定位置
     *
     * @param bitmap 图片
     * @param file   文件
     * @return 是否保存成功
     */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream fos = new FileOutputStream(file, false)) {
            // PNG is lossless, so Bitmap.compress ignores the quality argument of 100 here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 把图片压缩后保存至指定位置
     *
     * @param bitmap 图片
     * @param file   文件
     * @param size   目标大小(KB)
     * @return 是否保存成功
     */
    public static boolean saveBitmapWithCompress(Bitmap bitmap, File file, int size) {
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream fos = new FileOutputStream(file, false)) {
            // The file gets JPEG bytes whatever its extension, and they can exceed size once
            // quality reaches its floor of 10.
            byte[] bitmapByte = compressBitmapByte(bitmap, size);
            fos.write(bitmapByte);
            fos.flush();
            fos.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 把图片保存至本地缓存上
     *
     * @param context   上下文
     * @param imagePath 图片路径
     * @return 缓存路径
     */
    public static String saveCacheBitmap(Context context, String imagePath) {
        Bitmap bitmap = getBitmapFromPath(context, imagePath);
        return saveCacheBitmap(context, bitmap);
    }

    /**
     * 把图片保存至本地缓存上
     *
     * @param context 上下文
     * @param bitmap  图片
     * @return 缓存路径
     */
    public static String saveCacheBitmap(Context context, Bitmap bitmap) {
        File cacheFile = FileUtil.getCacheFile(context, "/imageCache/");
        if (cacheFile == null) {
            return "";
        }
        saveBitmapWithCompress(bitmap, cacheFile, 500);
        return cacheFile.getAbsolutePath();
    }

    // 质量压缩法
    private static byte[] compressBitmapByte(Bitmap bitmap, int sizeKB) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        int step = 10;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        // Integer division compares whole kilobytes, so 512999 bytes counts as 500 and passes a
        // 500 KB target; 900 KB at quality 100, 600 at 90 and 450 at 80 stops at 80.
        while (baos.toByteArray().length / 1024 > sizeKB) {                    //循环判断压缩后图片是否大于sizeKB,大于继续压缩
            // At most ten encodes run, at qualities 100 down to 10; the quality 10 result is
            // returned even if it is still over sizeKB.
            if (options <= step) {                                    //最低降至质量10
                break;
            }
            baos.reset();                                            //重置baos即清空baos
            options -= step;                                        //图片质量每次减少

            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);    //将压缩后的图片保存到baos中
        }
        return baos.toByteArray();
    }

    public static Bitmap base64ToBitmap(String img) {
        // Input must be Base64 without line breaks; bad padding makes Base64.decode throw
        // IllegalArgumentException, and bytes that are not an image make decodeByteArray return
        // null.
        byte[] bitmapArray = Base64.decode(img, Base64.NO_WRAP);
        return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
    }
}
