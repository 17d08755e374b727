/*
 * Wraps Glide behind one lazily created singleton so screens can load images, GIFs and bitmaps
 * into ImageViews or callbacks from URLs, files, resources or bitmaps. Most URL-to-view methods
 * first check that the context is alive and the view non-null. They then post the request onto the
 * view, so that isAddQiniuThumbnailFormat, run inside the posted task, can read the view's size
 * and swap an http URL for a size-matched thumbnail URL. The overloads differ in Glide options:
 * cache policy, placeholder and error drawables, cross-fade, and circle, contour or blur
 * transforms. The bitmap variants deliver results through a listener and an empty target,
 * load(String) blocks until a bitmap is ready, and no state is kept beyond the singleton itself.
 */
package com.brimevex.dese.widget.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.LookImageActivity;
import com.brimevex.dese.activity.ProductDetailActivity;
import com.brimevex.dese.base.BaseApplication;
import com.brimevex.dese.bean.ImageListener;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.SelfGlideUrl;

import java.io.File;

public class ImageLoaderUtils {

    /**
     * Only field; it is created on the first getInstance call and never cleared, so one instance
     * serves the whole process.
     */
    private static ImageLoaderUtils mInstance;

    /**
     * Synchronized so that two threads calling at once cannot both see null and each create an
     * instance.
     */
    public static synchronized ImageLoaderUtils getInstance() {
        if (mInstance == null) {
            mInstance = new ImageLoaderUtils();
        }
        return mInstance;
    }

    /**
     * 加载图片，带占位图
     *
     * @param context
     * @param url
     * @param drawableResId
     * @param imageView
     */
    public void load(Context context, String url, int drawableResId, ImageView imageView) {

        // Stops before Glide.with, which rejects a destroyed activity; CommonUtil.isDestroy
        // decides what counts as destroyed.
        if (CommonUtil.isDestroy(context) || imageView == null) {
            return;
        }
        // View.post runs the lambda on the UI thread after already queued work, or after attach if
        // the view is not attached yet. By then the view has usually been laid out, so the width
        // and height read by isAddQiniuThumbnailFormat are nonzero. The same drawable id is used
        // as placeholder while loading and as error image on failure.
        imageView.post(() -> Glide.with(context).load(isAddQiniuThumbnailFormat(context, url, imageView)).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//仅缓存最终的图像
                .placeholder(drawableResId)//图片加载出来前的显示
                .error(drawableResId)).transition(new DrawableTransitionOptions().crossFade()).into(imageView));
    }

    /**
     * Same request as the four-argument load, but dontAnimate drops the cross-fade, so the result
     * replaces the placeholder at once.
     */
    public void loadNoAnimation(Context context, String url, int placeHolderId, ImageView imageView) {
        if (CommonUtil.isDestroy(context) || imageView == null) return;
        imageView.post(() -> Glide.with(context).load(isAddQiniuThumbnailFormat(context, url, imageView)).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//仅缓存最终的图像
                .placeholder(placeHolderId)//图片加载出来前的显示
                .error(placeHolderId)).dontAnimate().into(imageView));
    }

    /**
     * skipMemoryCache(true) makes each call decode again from disk cache or network instead of
     * reusing a bitmap held in memory, while the final resource is still written to disk.
     */
    public void loadNoDiskCacheStrategy(Context context, String url, int placeHolderId, ImageView imageView) {
        if (CommonUtil.isDestroy(context) || imageView == null) {
            return;
        }
        imageView.post(() -> Glide.with(context).load(isAddQiniuThumbnailFormat(context, url, imageView)).apply(new RequestOptions().skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(placeHolderId)
                .error(placeHolderId)).dontAnimate()
                .transition(new DrawableTransitionOptions().crossFade()).into(imageView));
    }


    /**
     * The ObjectKey built from the current millisecond time becomes part of the cache key, so no
     * earlier entry matches and the image is fetched again; calls at times 1000 and 1001 produce
     * keys "1000" and "1001".
     */
    public void loadNoCache(Context context, String url, int placeHolderId, ImageView imageView) {
        if (CommonUtil.isDestroy(context) || imageView == null) return;
        imageView.post(() -> Glide.with(context).load(isAddQiniuThumbnailFormat(context, url, imageView)).transition(new DrawableTransitionOptions().crossFade()).apply(
                new RequestOptions()
                        .placeholder(placeHolderId)
                        .error(placeHolderId)
                        .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
        ).into(imageView));
    }

    /**
     * Single abstract method, so getDrawable callers can pass a lambda.
     */
    @FunctionalInterface
    public static interface DrawableCallback {
        /**
         * Receives the loaded drawable, or null when Glide clears the target.
         */
        void onResult(Drawable drawable);
    }

    /**
     * 下载远程图片bitmap
     *
     * @param url
     * @param listener
     */
    public void load(Context mContext, String url, final ImageListener listener) {
        // Only the destroyed-context check applies; a null listener is allowed and simply receives
        // no callbacks.
        if (CommonUtil.isDestroy(mContext)) return;
        // asBitmap makes Glide decode to a Bitmap; the URL is used unchanged, with no thumbnail
        // rewrite and no cache options, so Glide's defaults apply.
        Glide.with(mContext).asBitmap().load(url)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onLoadFailed(e);
                        }
                        // Returning false lets Glide go on to notify the target as usual instead
                        // of treating the event as handled here.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onLoadComplete(resource);
                        }
                        return false;
                    }
                }).into(new SimpleTarget<Bitmap>() {
            // The target ignores the bitmap; it only gives the request somewhere to load into, and
            // the caller gets the bitmap from the listener, which Glide calls first.
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

            }
        });
    }

    /**
     * 加载资源图片bitmap
     *
     * @param resId
     * @param listener
     */
    public void load(Context mContext, int resId, final ImageListener listener) {
        // Same flow as the URL overload, with a drawable resource id as the source.
        if (CommonUtil.isDestroy(mContext)) return;
        Glide.with(mContext).asBitmap().load(resId)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onLoadFailed(e);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onLoadComplete(resource);
                        }
                        return false;
                    }
                }).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition transition) {

            }

        });
    }


    /**
     * Loads into a CustomTarget and sets the drawable by hand instead of calling into(imageView);
     * no placeholder or error id is configured.
     */
    public void loadWithDrawable(Context context, String url, final ImageView imageView) {
        if (CommonUtil.isDestroy(context) || imageView == null) {
            return;
        }

        imageView.post(() -> {
            Glide.with(context).load(isAddQiniuThumbnailFormat(context, url, imageView)).apply(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//仅缓存最终的图像

            ).transition(new DrawableTransitionOptions().crossFade()).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@androidx.annotation.NonNull Drawable resource, @androidx.annotation.Nullable Transition<? super Drawable> transition) {
                    imageView.setImageDrawable(resource);
                }

                @Override
                public void onLoadCleared(@androidx.annotation.Nullable Drawable placeholder) {
                    // Glide passes the configured placeholder here, null in this overload, so the
                    // view stops showing a drawable that Glide may reuse after clearing.
                    imageView.setImageDrawable(placeholder);
                }
            });
        });
    }

    /**
     * No view is involved, so there is no post and no thumbnail rewrite; mCallback must be
     * non-null because both callbacks call it without a check.
     */
    public void getDrawable(Context context, String url, final DrawableCallback mCallback) {
        if (CommonUtil.isDestroy(context)) return;
        Glide.with(context).load(url).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//仅缓存最终的图像

        ).transition(new DrawableTransitionOptions().crossFade()).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@androidx.annotation.NonNull Drawable resource, @androidx.annotation.Nullable Transition<? super Drawable> transition) {
                mCallback.onResult(resource);
            }

            @Override
            public void onLoadCleared(@androidx.annotation.Nullable Drawable placeholder) {
                // Called when the request is cleared, for example when the lifecycle tied to
                // context ends, so callers must handle a null drawable.
                mCallback.onResult(null);
            }
        });
    }

    /**
     * Placeholder and error ids are set on the request builder; when the request is cleared,
     * onLoadCleared receives the drawable for drawableResId and puts it back on the view.
     */
    public void loadWithDrawable(Context context, String url, int drawableResId, ImageView imageView) {
        if (CommonUtil.isDestroy(context) || imageView == null) {
            return;
        }
        imageView.post(() -> Glide.with(context).load(isAddQiniuThumbnailFormat(context, url, imageView)).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//仅缓存最终的图像
        ).placeholder(drawableResId)//图片加载出来前的显示
                .error(drawableResId).transition(new DrawableTransitionOptions().crossFade()).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@androidx.annotation.NonNull Drawable resource, @androidx.annotation.Nullable Transition<? super Drawable> transition) {
                imageView.setImageDrawable(resource);
            }

            @Override
            public void onLoadCleared(@androidx.annotation.Nullable Drawable placeholder) {
                imageView.setImageDrawable(placeholder);
            }
        }));
    }

    /**
     * 等比缩放的icon
     *
     * @param url
     * @param iv
     * @param textHeight
     */
    public void loadTextHeightBitmap(String url, final ImageView iv, int textHeight) {
        // Uses the application context, so the load is tied to no screen's lifecycle and has no
        // destroyed check; url is used as given.
        Glide.with(BaseApplication.getInstance()).asBitmap().load(url).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Casting before multiplying keeps the arithmetic in float: textHeight 13
                        // gives 15.34, where int math would give 15; textHeight 50 gives 59.0.
                        float scale = (float) textHeight * 118 / 100;
                        // Keeps the bitmap's aspect ratio at the new height: a 200 by 100 bitmap
                        // with scale 59 gives width 118; the 1f factor prevents integer division
                        // of width by height.
                        float scaleW = resource.getWidth() * 1f * scale / resource.getHeight();

                        // The view's existing LayoutParams object is changed in place, and both
                        // sizes are truncated toward zero to whole pixels, so 118.9 becomes 118.
                        ViewGroup.LayoutParams lp = iv.getLayoutParams();
                        lp.height = (int) scale;
                        lp.width = (int) scaleW;
                        iv.setImageBitmap(resource);
                    }
                });
    }

    /**
     * 图标 46 * 28
     *
     * @param url
     * @param iv
     * @param textHeight
     */
    public void loadTitlesBitmap(String url, final ImageView iv, float textHeight) {
        Glide.with(BaseApplication.getInstance()).asBitmap().load(url).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // textHeight is already a float, so no cast is needed; the height becomes
                        // 46/28 of it, so 28 gives 46 and 14 gives 23.
                        float scale = textHeight * 46 / 28;
                        // Width follows the bitmap's aspect ratio: a 90 by 60 bitmap at height 46
                        // gives width 69.
                        float scaleW = resource.getWidth() * 1f * scale / resource.getHeight();

                        ViewGroup.LayoutParams lp = iv.getLayoutParams();
                        lp.height = (int) scale;
                        lp.width = (int) scaleW;
                        iv.setImageBitmap(resource);
                    }
                });
    }

    /**
     * context is never read; the request goes through the application and skips the thumbnail
     * rewrite, so the URL is fetched exactly as given.
     */
    public void loadWithNoThumb(Context context, String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.post(() -> Glide.with(BaseApplication.getInstance()).load(url).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .transition(new DrawableTransitionOptions().crossFade()).into(imageView));
    }

    public void load(Context context, String url, ImageView imageView) {
        if (CommonUtil.isDestroy(context) || imageView == null) {
            return;
        }
        // No placeholder or error drawable is set in this overload, only cached final resources
        // and a cross-fade.
        imageView.post(() -> Glide.with(context).load(isAddQiniuThumbnailFormat(context, url, imageView)).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .transition(new DrawableTransitionOptions().crossFade()).into(imageView));
    }

    /**
     * Only the view can be checked here; null is passed as the context to
     * isAddQiniuThumbnailFormat, so the activity exclusion never matches and any http URL is
     * rewritten.
     */
    public void load(String url, ImageView imageView) {
        if (imageView == null) {
            return;
        }
        imageView.post(() -> Glide.with(BaseApplication.getInstance()).load(isAddQiniuThumbnailFormat(null, url, imageView)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .transition(new DrawableTransitionOptions().crossFade()).into(imageView)
        );
    }


    /**
     * No post, no thumbnail rewrite and no null checks: the URL is loaded as given into whatever
     * view is passed.
     */
    public void loadOriginalImage(String url, ImageView imageView) {
        Glide.with(BaseApplication.getInstance()).load(url).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .transition(new DrawableTransitionOptions().crossFade()).into(imageView);
    }

    /**
     * Resource-id source loaded through the application context, so no destroyed-screen check
     * applies.
     */
    public void load(int drawableResId, ImageView imageView) {
        Glide.with(BaseApplication.getInstance()).load(drawableResId).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .transition(new DrawableTransitionOptions().crossFade()).into(imageView);
    }

    /**
     * 加载本地文件图片
     *
     * @param context
     * @param file
     * @param imageView
     */
    public void load(Context context, File file, ImageView imageView) {
        // Only the context is checked; file and imageView go straight to Glide.
        if (CommonUtil.isDestroy(context)) {
            return;
        }
        Glide.with(context).load(file).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .transition(new DrawableTransitionOptions().crossFade()).into(imageView);
    }

    /**
     * 加载drawable
     *
     * @param context
     * @param drawableResId
     * @param imageView
     */
    public void load(Context context, int drawableResId, ImageView imageView) {
        if (CommonUtil.isDestroy(context)) {
            return;
        }
        // No cache strategy is set, so Glide's defaults apply to this resource load.
        Glide.with(context).load(drawableResId).transition(new DrawableTransitionOptions().crossFade()).into(imageView);
    }

    public Bitmap load(String uri) {
        try {
            // SIZE_ORIGINAL for both sides decodes at the source's full dimensions rather than a
            // view's size.
            FutureTarget<Bitmap> target = Glide.with(BaseApplication.getInstance()).asBitmap().load(uri).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            // get blocks the calling thread until the bitmap is ready or the load fails.
            return target.get();
        } catch (Exception e) {
            // Any failure, including interruption, is printed and turned into a null return, so
            // callers must check for null.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 加载圆形资源图片
     *
     * @param drawableResId
     * @param imageView
     */
    public void loadCircle(Context mContext, int drawableResId, ImageView imageView) {
        if (CommonUtil.isDestroy(mContext)) {
            return;
        }
        // mContext is checked and handed to CircleTransform, but the request runs through the
        // application context, so it outlives the screen.
        Glide.with(BaseApplication.getInstance()).load(drawableResId).transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions().transform(new CircleTransform(mContext))).into(imageView);
    }

    /**
     * 加载圆形
     *
     * @param context
     * @param url
     * @param resId
     * @param imageView
     */
    public void loadCircle(Context context, String url, int resId, ImageView imageView) {
        // View and context are checked in two steps, with the same effect as the combined check in
        // the other overloads.
        if (imageView == null) {
            return;
        }
        if (CommonUtil.isDestroy(context)) {
            return;
        }
        // With RESOURCE the transformed circular result is what gets cached, so a later identical
        // request reuses it without reapplying the transform.
        imageView.post(() -> Glide.with(context).load(isAddQiniuThumbnailFormat(context, url, imageView)).transition(new DrawableTransitionOptions().crossFade()).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new CircleTransform(context))
                .placeholder(resId)
                .error(resId)).into(imageView));
    }

    /**
     * 加载带外边框控制大小的头像图片
     *
     * @param context
     * @param url
     * @param resId
     * @param imageView
     */
    public void loadCircle(Context context, String url, int resId, ImageView imageView, int padding, int color) {

        if (CommonUtil.isDestroy(context) || imageView == null) {
            return;
        }
        // padding and color go to CircleContourTransform unchanged; unlike the plain circle
        // overload, no disk strategy is set.
        imageView.post(() -> Glide.with(BaseApplication.getInstance()).load(isAddQiniuThumbnailFormat(context, url, imageView)).transition(new DrawableTransitionOptions().crossFade()).apply(new RequestOptions()
                .transform(new CircleContourTransform(context, padding, color))
                .placeholder(resId)
                .error(resId)).into(imageView));
    }

    public void loadCircle(String url, int resId, ImageView imageView) {
        if (imageView == null) return;
        // The application serves both as request context and as the transform's context, and null
        // is passed to the thumbnail helper.
        imageView.post(() -> Glide.with(BaseApplication.getInstance()).load(isAddQiniuThumbnailFormat(null, url, imageView)).transition(new DrawableTransitionOptions().crossFade())
                .apply(new RequestOptions()
                        .transform(new CircleTransform(BaseApplication.getInstance()))
                        .placeholder(resId)
                        .error(resId)).into(imageView));
    }

    //加载gif动图
    public void loadGif(Context context, int gifResId, ImageView imageView) {
        if (CommonUtil.isDestroy(context)) {
            return;
        }
        // DiskCacheStrategy.NONE together with skipMemoryCache means each call decodes the GIF
        // again and reuses no cached frames; asGif fails the load when the source is not a GIF.
        Glide.with(context).asGif().load(gifResId).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(imageView);
    }

    public void loadGif(Context context, String url, ImageView imageView) {
        if (CommonUtil.isDestroy(context)) {
            return;
        }
        // The URL goes straight to Glide without the thumbnail rewrite, so GIFs keep their
        // original address.
        Glide.with(context).asGif().load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(imageView);
    }

    public void loadGif(Context context, String url, int resId, ImageView imageView) {
        if (CommonUtil.isDestroy(context)) {
            return;
        }
        // Adds error(resId), shown when the fetch or the GIF decode fails.
        Glide.with(context).asGif().load(url).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).error(resId).skipMemoryCache(true))
                .into(imageView);
    }

    //加载gif动图
    public void loadGif(Context context, String gifPath, int placeHolderResId, RequestListener<GifDrawable> listener) {
        // Returns on a null context before CommonUtil.isDestroy is consulted.
        if (context == null) {
            return;
        }
        if (CommonUtil.isDestroy(context)) {
            return;
        }

        // The empty target discards the drawable, so the listener is the caller's only way to get
        // the GifDrawable; its return value decides whether Glide still passes the result to that
        // target.
        Glide.with(context).asGif().load(gifPath).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).error(placeHolderResId).skipMemoryCache(true))
                .addListener(listener).into(new SimpleTarget<GifDrawable>() {
            @Override
            public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {

            }
        });
    }

    /**
     * 加载模糊图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public void loadBlur(Context context, String url, int resId, ImageView imageView) {
        if (CommonUtil.isDestroy(context) || imageView == null) {
            return;
        }
        // context is checked and given to BlurTransformtion, but the request itself runs through
        // the application context.
        imageView.post(() -> Glide.with(BaseApplication.getInstance())
                .load(isAddQiniuThumbnailFormat(context, url, imageView))
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(RequestOptions.bitmapTransform(new BlurTransformtion(context))
                        .placeholder(resId)
                        .error(resId).diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imageView));

    }


    /**
     * 加载模糊图片
     *
     * @param context
     * @param url
     * @param imageView
     */
    public void loadBlur(Context context, String url, ImageView imageView) {
        if (CommonUtil.isDestroy(context) || imageView == null) {
            return;
        }
        // Same blur request without placeholder or error drawables, tied to the given context's
        // lifecycle.
        imageView.post(() -> Glide.with(context).load(isAddQiniuThumbnailFormat(context, url, imageView)).transition(new DrawableTransitionOptions().crossFade())
                .apply(RequestOptions.bitmapTransform(new BlurTransformtion(context)).diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imageView)

        );
    }

    /**
     * 加载模糊图片
     *
     * @param context
     * @param bitmap
     * @param imageView
     */
    public void loadBlur(Context context, Bitmap bitmap, ImageView imageView) {
        if (CommonUtil.isDestroy(context)) {
            return;
        }
        // Blurs an in-memory bitmap; the view is not null-checked and there is no post, since no
        // view size is read.
        Glide.with(context).load(bitmap).transition(new DrawableTransitionOptions().crossFade())
                .apply(RequestOptions.bitmapTransform(new BlurTransformtion(context)).diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .into(imageView);
    }

    /**
     * 加载图片验证码，不缓存，失败时显示刷新图标
     *
     * @param context
     * @param url
     * @param mImgCode
     */
    public void loadImgCode(Context context, String url, ImageView mImgCode) {
        if (CommonUtil.isDestroy(context)) {
            return;
        }
        // Both caches are skipped so each call fetches a fresh image, even for an unchanged URL;
        // the view is filled from the listener, not from the target.
        Glide.with(context).asBitmap().load(url).apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // On failure the view shows R.mipmap.shuaxin instead of a code image.
                        mImgCode.setImageResource(R.mipmap.shuaxin);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        mImgCode.setImageBitmap(resource);
                        // Clearing the tint list lets the bitmap show in its own colors instead of
                        // any tint set on the view.
                        mImgCode.setImageTintList(null);
                        return false;
                    }
                }).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

            }
        });

    }


    /**
     * 下载远程图片bitmap
     *
     * @param url
     * @param listener
     */
    public void load(Context mContext, String url, int width, int height, final ImageListener listener) {
        if (CommonUtil.isDestroy(mContext)) {
            return;
        }
        // override(width, height) makes Glide decode to those pixel dimensions instead of a
        // target's size; results still reach the caller only through the listener.
        Glide.with(mContext).asBitmap().load(url).apply(new RequestOptions().override(width, height))
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onLoadFailed(e);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onLoadComplete(resource);
                        }
                        return false;
                    }
                }).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

            }
        });
    }

    /**
     * 对未处理过的 http 图片地址按控件尺寸换成缩略图地址
     */
    public Object isAddQiniuThumbnailFormat(Context context, String url, ImageView imageView) {
        // Starts as the raw String, so every path returns either that String or a SelfGlideUrl
        // wrapping a rewritten URL; Glide accepts both as load models.
        Object result = url;

        // Null or empty URLs return at once, before any string method is called on them.
        if (TextUtils.isEmpty(url)) {
            return result;
        }

        // Skips GIFs, URLs that already contain one of the listed processing segments, and
        // requests from LookImageActivity or ProductDetailActivity, which load the URL as given; a
        // null context never matches this exclusion.
        if (!url.endsWith(".gif")
                && !url.contains("imageView2/")
                && !url.contains("imageMogr2/")
                && !url.contains("vframe/")
                && !url.contains("imageMogr2/thumbnail/")
                && !(context != null && (context instanceof LookImageActivity || context instanceof ProductDetailActivity))) {
            // startsWith("http") also matches https, while other schemes and local paths stay a
            // plain String.
            if (url.startsWith("http")) {
                // Reads the view's current width and height, which are 0 before layout, hence the
                // post in the callers; imageView must be non-null on this path. An https URL in a
                // 300 by 200 view goes to getThumbUrl with 300 and 200 and comes back wrapped in
                // SelfGlideUrl.
                url = CommonUtil.getThumbUrl(url, imageView.getWidth(), imageView.getHeight());
                result = new SelfGlideUrl(url);
            }
        }

        return result;
    }
}
