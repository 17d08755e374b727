/*
 * Circular avatar image with an optional decoration bitmap (the skin) over it and a translucent
 * circle shown while pressed. onDraw replaces ImageView's drawing: drawDrawable masks the drawable
 * into a circle, inset when a skin is present; drawSkin stretches the skin across the view;
 * drawPress adds the shade circle whose alpha onTouchEvent toggles. Skins load asynchronously
 * through ImageLoaderUtils, and avatarSkinLoadId lets only the latest setAvatarSkinUrl call store
 * its result. width and height come from onSizeChanged.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.brimevex.dese.R;
import com.brimevex.dese.bean.ImageListener;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

import java.math.BigDecimal;

/**
 * Description: 头像截取
 */
public class MySkinHeadImageView extends AppCompatImageView {

    /**
     * ColorDrawable has no intrinsic size, so it is rendered into a 1x1 bitmap that drawDrawable
     * then scales to the view.
     */
    private static final int COLORDRAWABLE_DIMENSION = 1;

    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    //定义画笔
    private Paint pressPaint;

    //控件的宽度
    private int width;
    //控件的高度
    private int height;

    /**
     * Skin image; null means none, which also makes skin_head_space 0. drawSkin overwrites it with
     * a copy scaled to the view.
     */
    private Bitmap avatarSkinBitmap;

    // Incremented on every skin change, so only the latest load may set the skin.
    private volatile int avatarSkinLoadId;

    /**
     * Default avatar and skin sizes in pixels, which XML attributes may override; only their ratio
     * is used, to set how far the avatar is inset when a skin shows.
     */
    int head_w_h = DisplayUtil.dip2px(getContext(), 68);
    int skin_w_h = DisplayUtil.dip2px(getContext(), 82);
    private int skin_head_space;

    public MySkinHeadImageView(Context context) {
        super(context);
        //初始化数据
        init(context, null);
    }

    public MySkinHeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //初始化数据
        init(context, attrs);
    }

    public MySkinHeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化数据
        init(context, attrs);
    }

    public void setAvatarSkinUrl(String avatarStyleUrl) {
        final int loadId = ++avatarSkinLoadId;
        // Cleared before loading so an old skin is not kept; with a URL, the redraw waits for the
        // load callback.
        avatarSkinBitmap = null;
        if (TextUtils.isEmpty(avatarStyleUrl)) {
            postInvalidate();
        } else {
            ImageLoaderUtils.getInstance().load(getContext(), avatarStyleUrl, new ImageListener() {

                @Override
                public void onLoadComplete(Bitmap resource) {
                    // A newer setAvatarSkinUrl call has started since this load, so this result is
                    // dropped.
                    if (loadId != avatarSkinLoadId) {
                        return;
                    }
                    avatarSkinBitmap = resource;
                    // postInvalidate may be called from any thread, unlike invalidate.
                    postInvalidate();
                }

                @Override
                public void onLoadFailed(Throwable error) {
                    if (loadId != avatarSkinLoadId) {
                        return;
                    }
                    avatarSkinBitmap = null;
                    postInvalidate();
                }
            });
        }
    }

    public void setAvatarSkinUrl(int avatarStyleResId) {
        final int loadId = ++avatarSkinLoadId;
        avatarSkinBitmap = null;
        // Unlike the URL variant, a failed load does nothing here, leaving the skin cleared with
        // no redraw posted.
        ImageLoaderUtils.getInstance().load(getContext(), avatarStyleResId, new ImageListener() {
            @Override
            public void onLoadComplete(Bitmap resource) {
                if (loadId != avatarSkinLoadId) {
                    return;
                }
                avatarSkinBitmap = resource;
                postInvalidate();
            }

            @Override
            public void onLoadFailed(Throwable error) {
            }
        });
    }

    //半透明阴影覆盖层的透明度
    private int pressAlpha;
    //半透明阴影覆盖层的颜色
    private int pressColor;

    /**
     * 初始化画笔和默认数据
     *
     * @param context
     */
    private void init(Context context, AttributeSet attrs) {
        //默认的透明度
        pressAlpha = 0x42;
        // Default shade is black with alpha 0x42; MySkinImageView attributes at indices 0 to 3
        // override shade alpha, shade color, avatar size and skin size.
        pressColor = 0x42000000;

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MySkinImageView);

            pressAlpha = array.getInteger(0, pressAlpha);
            pressColor = array.getColor(1, pressColor);

            head_w_h = array.getDimensionPixelSize(2, head_w_h);
            skin_w_h = array.getDimensionPixelSize(3, skin_w_h);

            array.recycle();
        }
        //实例化画笔并开启抗锯齿
        pressPaint = new Paint();
        pressPaint.setAntiAlias(true);
        //设置画笔颜色和透明度
        pressPaint.setStyle(Paint.Style.FILL);
        pressPaint.setColor(pressColor);
        // setColor also sets alpha from the color, so alpha is zeroed afterwards to keep the shade
        // hidden until a press.
        pressPaint.setAlpha(0);
        //设置清除图像锯齿
        pressPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        //设置图片可以缓存，否则getDrawingCache获取到的为null
        this.setDrawingCacheEnabled(true);

        //确保会执行 onDraw 方法
        setWillNotDraw(false);
    }

    /**
     * 手动对 ImageView 进行绘制
     *
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so these three layers are all that shows. Any exception,
        // such as a null bitmap from getBitmapFromDrawable failing in drawDrawable, ends the frame
        // with the remaining layers undrawn.
        try {
            Drawable drawable = getDrawable();
            if (null == drawable) {
                return;
            }
            if (getWidth() == 0 || getHeight() == 0) {
                return;
            }
            Bitmap bitmap = getBitmapFromDrawable(drawable);
            drawDrawable(canvas, bitmap);
            drawSkin(canvas);

            drawPress(canvas);
        } catch (Exception e) {
        }
    }

    /**
     * 画圆背景和头像
     */
    private void drawDrawable(Canvas canvas, Bitmap bitmap) {
        Paint paint = new Paint();

        //设置画笔颜色
        paint.setColor(Color.WHITE);

        //定义去除锯齿
        paint.setAntiAlias(true);

        //使用SRC_IN
        //取两层绘制交集。显示上层。
        PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);


        float scaleWidth;
        float scaleHeight;
        if (avatarSkinBitmap != null) {
            BigDecimal b_head = new BigDecimal(head_w_h);
            BigDecimal b_skin = new BigDecimal(skin_w_h);

            float head_skin_f = b_head.divide(b_skin, 2, BigDecimal.ROUND_HALF_UP).floatValue();

            float density = getContext().getResources().getDisplayMetrics().density;
            // Inset in pixels between view edge and avatar circle. Example: sizes 136 and 164 px
            // give a ratio of 0.83; a 200 px view at density 2 gets (int)(200*0.17/2)+5 = 22.
            skin_head_space = (int) (width * (1 - head_skin_f) / density) + 5;
        } else {
            skin_head_space = 0;
        }

        //saveLayer(left, top, right, bottom, canvas Flags)调整图层位置。
        canvas.saveLayer(skin_head_space, skin_head_space, width - skin_head_space, height - skin_head_space, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawCircle(width / 2, height / 2, width / 2 - skin_head_space, paint);


        paint.setXfermode(xfermode);

        //获取图片宽高
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        //计算缩放比例
        scaleWidth = (getWidth() - skin_head_space) / (float) bitmapWidth;
        scaleHeight = (getHeight() - skin_head_space) / (float) bitmapHeight;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        //设置xfermode之后，放在背景之上。
        canvas.drawBitmap(result, skin_head_space / 2, skin_head_space / 2, paint);

        //重置图层
        canvas.restore();
    }

    /**
     * 装扮
     *
     * @param canvas
     */
    public void drawSkin(Canvas canvas) {

        if (avatarSkinBitmap != null) {
            int width = avatarSkinBitmap.getWidth();
            int height = avatarSkinBitmap.getHeight();

            float scaleWidth;
            float scaleHeight;
            //计算缩放比例
            scaleWidth = getWidth() / (float) width;
            scaleHeight = getHeight() / (float) height;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            // The scaled copy replaces the original, so later draws at the same view size scale by
            // 1; after a size change, the already scaled copy is scaled again.
            avatarSkinBitmap = Bitmap.createBitmap(avatarSkinBitmap, 0, 0, width, height, matrix, true);

            Paint paint = new Paint();
            //画装扮
            canvas.drawBitmap(avatarSkinBitmap, 0, 0, paint);
        }

    }

    /**
     * 画半透明阴影层
     *
     * @param canvas
     */
    private void drawPress(Canvas canvas) {
        //画阴影
        canvas.drawCircle(width / 2, height / 2, width / 2 - 1, pressPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached for drawDrawable and drawPress; both stay 0 until the first size pass.
        width = w;
        height = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // 注意，当控件设置了不可点击，就捕获不了事件了
        if (isClickable()) {
            // Down shows the shade at pressAlpha, move leaves it as is, and up, cancel or any
            // other action hide it. The event still goes to ImageView, so click handling is
            // unchanged.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //显示按下状态
                    pressPaint.setAlpha(pressAlpha);
                    invalidate();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    pressPaint.setAlpha(0);
                    invalidate();
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                    pressPaint.setAlpha(0);
                    invalidate();
                    break;
                default:
                    pressPaint.setAlpha(0);
                    invalidate();
                    break;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * drawable转bitmap
     */
    private Bitmap getBitmapFromDrawable(Drawable drawable) {
        try {
            // A BitmapDrawable's own bitmap is returned directly; other drawables are rendered at
            // their intrinsic size, and running out of memory yields null.
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }

            Bitmap bitmap;

            if (drawable instanceof ColorDrawable) {
                bitmap = Bitmap.createBitmap(COLORDRAWABLE_DIMENSION, COLORDRAWABLE_DIMENSION,
                        BITMAP_CONFIG);
            } else {
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(), BITMAP_CONFIG);
            }

            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setPressAlpha(int pressAlpha) {
        // Read only on the next ACTION_DOWN, so a shade already shown keeps its old alpha.
        this.pressAlpha = pressAlpha;
    }

    public void setPressColor(int pressColor) {
        this.pressColor = pressColor;
        // Alpha is saved and restored because setColor would replace it with pressColor's alpha,
        // showing or hiding the shade outside a press.
        int alpha = pressPaint.getAlpha();
        pressPaint.setColor(pressColor);
        pressPaint.setAlpha(alpha);
    }
}
