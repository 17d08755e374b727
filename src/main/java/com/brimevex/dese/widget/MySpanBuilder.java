/*
 * Builds styled text by appending a piece and then spanning exactly the range just appended, found
 * as length() minus the piece's length, so each helper can be chained and styles only its own
 * text. Image helpers append placeholder text and cover it with a BaseImageSpan subclass. That
 * span scales a drawable to a target height, reports that size for line layout and draws it
 * vertically centred. appendImages is asynchronous: ImageSpanUtil loads every icon URL and
 * collects bitmap spans by list index. Only when every load has reported does it append them and
 * run the caller's Runnable.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.brimevex.dese.bean.ImageListener;
import com.brimevex.dese.bean.LiveNetworkIconBean;
import com.brimevex.dese.view.LevelDrawable;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class MySpanBuilder extends SpannableStringBuilder {
    public MySpanBuilder() {
        this("");
    }

    /**
     * Copies the whole of text, which must not be null because its length() is read here.
     */
    public MySpanBuilder(CharSequence text) {
        this(text, 0, text.length());
    }

    public MySpanBuilder(CharSequence text, int start, int end) {
        super(text, start, end);
    }

    /**
     * Appends the decimal form of n with no span, e.g. -12 becomes "-12".
     */
    public MySpanBuilder append(int n) {
        super.append(String.valueOf(n));
        return this;
    }

    @Override
    public MySpanBuilder append(CharSequence text) {
        // A null piece leaves the builder unchanged and still returns it so the chain continues;
        // every append helper below makes the same check before computing its range.
        if (text == null) return this;
        super.append(text);
        return this;
    }

    public MySpanBuilder appendSize(CharSequence text, int size) {
        if (text == null) return this;
        this.append(text);
        // The range starts at the piece's first character, e.g. "ab" plus "cde" gives 2..5.
        // SPAN_INCLUSIVE_EXCLUSIVE keeps text appended later at the end outside the span, so the
        // next append starts unstyled. The single-argument AbsoluteSizeSpan takes size in pixels.
        this.setSpan(new AbsoluteSizeSpan(size),
                this.length() - text.length(), this.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    public MySpanBuilder appendColor(CharSequence text, int color) {
        if (text == null) return this;
        this.append(text);
        // color is an ARGB colour int, as ForegroundColorSpan expects, not a resource id.
        this.setSpan(new ForegroundColorSpan(color),
                this.length() - text.length(), this.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    public MySpanBuilder appendBold(CharSequence text) {
        if (text == null) return this;
        this.append(text);
        this.setSpan(new StyleSpan(Typeface.BOLD),
                this.length() - text.length(), this.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    public MySpanBuilder appendUnderLine(CharSequence text) {
        if (text == null) return this;
        this.append(text);
        this.setSpan(new UnderlineSpan(),
                this.length() - text.length(), this.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    public MySpanBuilder appendDelete(CharSequence text) {
        if (text == null) return this;
        this.append(text);
        this.setSpan(new StrikethroughSpan(),
                this.length() - text.length(), this.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    public MySpanBuilder appendClickable(CharSequence text, ClickableSpan clickableSpan) {
        if (text == null) return this;
        this.append(text);
        // The caller's span object is attached as given; a Spannable holds each span object once,
        // so passing the same instance to a later call moves it to that later range.
        this.setSpan(clickableSpan,
                this.length() - text.length(), this.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    public MySpanBuilder appendSizeAndColor(CharSequence text, int size, int color) {
        if (text == null) return this;
        this.append(text);
        // Both spans are set after the single append, so the two computed ranges are identical.
        this.setSpan(new AbsoluteSizeSpan(size),
                this.length() - text.length(), this.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        this.setSpan(new ForegroundColorSpan(color),
                this.length() - text.length(), this.length(), SPAN_INCLUSIVE_EXCLUSIVE);

        return this;
    }

    public MySpanBuilder appendSizeAndBold(CharSequence text, int size) {
        if (text == null) return this;
        this.append(text);
        this.setSpan(new AbsoluteSizeSpan(size),
                this.length() - text.length(), this.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        this.setSpan(new StyleSpan(Typeface.BOLD),
                this.length() - text.length(), this.length(), SPAN_INCLUSIVE_EXCLUSIVE);

        return this;
    }

    public MySpanBuilder appendColorAndBold(CharSequence text, int color) {
        if (text == null) return this;
        this.append(text);
        this.setSpan(new StyleSpan(Typeface.BOLD),
                this.length() - text.length(), this.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        this.setSpan(new ForegroundColorSpan(color),
                this.length() - text.length(), this.length(), SPAN_INCLUSIVE_EXCLUSIVE);

        return this;
    }

    public MySpanBuilder appendColorAndClick(CharSequence text, int color, ClickableSpan clickableSpan) {
        if (text == null) return this;
        this.append(text);
        this.setSpan(clickableSpan,
                this.length() - text.length(), this.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        this.setSpan(new ForegroundColorSpan(color),
                this.length() - text.length(), this.length(), SPAN_INCLUSIVE_EXCLUSIVE);

        return this;
    }

    public MySpanBuilder appendColorAndClick_(CharSequence text, int color, ClickableSpan clickableSpan) {
        if (text == null) return this;
        this.append(text);
        this.setSpan(clickableSpan,
                this.length() - text.length(), this.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        this.setSpan(new ForegroundColorSpan(color),
                this.length() - text.length(), this.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        // Only the underline uses SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either edge
        // is not underlined, while the click and colour spans still extend at their start.
        this.setSpan(new UnderlineSpan(),
                this.length() - text.length(), this.length(), SPAN_EXCLUSIVE_EXCLUSIVE);

        return this;
    }

    public MySpanBuilder appendLevelImage(Context context, int level, TextPaint textPaint) {
        // The span reads its text size from textPaint at construction, so textPaint must not be
        // null. The placeholder is computed once and cached, so the appended text and the span
        // range have the same length.
        BaseImageSpan levelImageSpan = new LevelImageSpan(context, level, textPaint);
        this.append(levelImageSpan.getPlaceholder());
        this.setSpan(levelImageSpan,
                this.length() - levelImageSpan.getPlaceholder().length(), this.length(), SPAN_INCLUSIVE_EXCLUSIVE);

        return this;
    }

    public MySpanBuilder appendImage(Context context, int drawable, float realHeight) {
        // A resource id of 0 appends nothing. This overload gives the span no TextPaint, so the
        // placeholder is a single space and realHeight is the drawable's height in pixels.
        if (drawable == 0) return this;
        BaseImageSpan baseImageSpan = new MyImageSpan(context, drawable, realHeight);
        this.append(baseImageSpan.getPlaceholder());
        this.setSpan(baseImageSpan,
                this.length() - baseImageSpan.getPlaceholder().length(), this.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    public MySpanBuilder appendImage(Context context, int drawable, TextPaint textPaint) {
        if (drawable == 0) return this;
        // Here the image height is textPaint's text size, and the placeholder is as many "a"
        // characters as the drawable's intrinsic width needs.
        BaseImageSpan baseImageSpan = new MyImageSpan(context, drawable, textPaint);
        this.append(baseImageSpan.getPlaceholder());
        this.setSpan(baseImageSpan,
                this.length() - baseImageSpan.getPlaceholder().length(), this.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    public MySpanBuilder appendImageAndClick(Context context, int drawable, TextPaint textPaint, ClickableSpan clickableSpan) {
        if (drawable == 0) return this;

        BaseImageSpan baseImageSpan = new MyImageSpan(context, drawable, textPaint);
        this.append(baseImageSpan.getPlaceholder());

        // The click span and the image span cover the identical placeholder range, so the image
        // itself is the click target.
        this.setSpan(clickableSpan,
                this.length() - baseImageSpan.getPlaceholder().length(), this.length(), SPAN_INCLUSIVE_EXCLUSIVE);

        this.setSpan(baseImageSpan,
                this.length() - baseImageSpan.getPlaceholder().length(), this.length(), SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    public MySpanBuilder appendImages(Context context, List<LiveNetworkIconBean> iconBeanList, Runnable runnable) {
        // With no icons the runnable runs at once, before returning. Otherwise it runs later from
        // the load callback, after this method has returned, so text the caller appends right
        // after this call lands before the icons.
        if (iconBeanList == null || iconBeanList.isEmpty()) {
            runnable.run();
            return this;
        }
        new ImageSpanUtil().buildImageSpans(context, iconBeanList, spanArray -> {
            // SparseArray iterates in ascending key order, which is list index, so icons keep list
            // order whatever order their loads finish in. Indexes whose load failed have no entry
            // and are skipped. A space follows each icon.
            for (int n = 0; n < spanArray.size(); n++) {
                MyBitmapImageSpan myImageSpan = spanArray.valueAt(n);
                append(myImageSpan.getPlaceholder());
                setSpan(myImageSpan, this.length() - myImageSpan.getPlaceholder().length(), this.length(), SPAN_INCLUSIVE_EXCLUSIVE);
                append(" ");
            }
            runnable.run();
        });

        return this;
    }

    @FunctionalInterface
    private interface BuildSpanCallback {
        /**
         * Receives the collected spans once, after every load has reported success or failure.
         */
        void onResult(SparseArray<MyBitmapImageSpan> spanArray);
    }


    /**
     * Shared base of the image spans: caches the drawable behind a weak reference, sizes the line
     * box from the drawable's bounds and builds the placeholder text. Sizing reads getBounds(),
     * not the intrinsic size, so each subclass's getDrawable must set bounds before returning.
     */
    private abstract static class BaseImageSpan extends DynamicDrawableSpan {
        private WeakReference<Drawable> mDrawableRef;
        private final TextPaint textPaint;
        private String placeholder;

        private BaseImageSpan(int verticalAlignment) {
            this(verticalAlignment, null);
        }

        private BaseImageSpan(int verticalAlignment, TextPaint textPaint) {
            super(verticalAlignment);
            this.textPaint = textPaint;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Drawable d = getCachedDrawable();
            Rect rect = d.getBounds();

            // Android passes a non-null fm while measuring the line; at other times only the width
            // is wanted.
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom;
                // Example: drawable bottom 40 and font height 20 give top 25 and bottom 15, so the
                // line reserves 25 px above the baseline and 15 below, 40 in all, matching the
                // image height.
                int top = drHeight / 2 + fontHeight / 4;
                int bottom = drHeight / 2 - fontHeight / 4;

                fm.ascent = -top;
                fm.top = -top;
                fm.bottom = bottom;
                fm.descent = bottom;
            }

            // The horizontal advance is the right edge of the bounds, which is the scaled width
            // because the bounds start at 0.
            return rect.right;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            if (mVerticalAlignment == ALIGN_CENTER) {
                // 在行高内垂直居中绘制
                Drawable d = getCachedDrawable();
                // Example: line top 0, bottom 50 and drawable height 40 give transY 5, leaving 5
                // px above and below.
                int transY = ((bottom - top) - d.getBounds().bottom) / 2 + top;
                // save and restore keep the translation from shifting whatever is drawn after this
                // span.
                canvas.save();
                canvas.translate(x, transY);
                d.draw(canvas);
                canvas.restore();
            } else {
                // 其他对齐方式按原样绘制
                super.draw(canvas, text, start, end, x, top, y, bottom, paint);
            }
        }

        protected String getPlaceholder() {
            if (placeholder == null) {
                if (textPaint == null) {
                    placeholder = " ";
                } else {
                    // Example: intrinsic width 50 and an "a" 12 px wide give 50/12 = 4, plus 1, so
                    // five characters. This is always wider than the image, so the text behind the
                    // span is never narrower than the image.
                    @SuppressWarnings("SuspiciousNameCombination") int n = (int) (getCachedDrawable().getIntrinsicWidth() / textPaint.measureText("a")) + 1;
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < n; i++) sb.append("a");
                    placeholder = sb.toString();
                }
            }
            return placeholder;
        }

        /**
         * Every subclass also keeps the drawable in a strong field, so the weak reference normally
         * yields the same instance. getDrawable is called again only after the reference is
         * cleared.
         */
        private Drawable getCachedDrawable() {
            Drawable drawable = null;
            if (mDrawableRef != null) drawable = mDrawableRef.get();
            if (drawable == null) {
                drawable = getDrawable();
                mDrawableRef = new WeakReference<>(drawable);
            }
            return drawable;
        }
    }

    /**
     * Truncates the paint's text size to int at construction and builds the LevelDrawable lazily
     * on the first getDrawable call.
     */
    private static class LevelImageSpan extends BaseImageSpan {
        private final Context context;
        private final int userLevel;
        private final int textSize;
        private LevelDrawable drawable;

        private LevelImageSpan(Context context, int userLevel, TextPaint textPaint) {
            super(ALIGN_CENTER, textPaint);
            this.context = context;
            this.userLevel = userLevel;
            this.textSize = (int) textPaint.getTextSize();
        }

        @Override
        public Drawable getDrawable() {
            if (drawable == null) {
                drawable = new LevelDrawable(context, userLevel, textSize);
            }
            return drawable;
        }
    }

    private static class MyImageSpan extends BaseImageSpan {
        private final Context context;
        private final int resourceId;
        /**
         * Either the paint's text size or an explicit height, truncated to whole pixels.
         */
        private final int realHeight;

        private Drawable drawable;

        private MyImageSpan(Context context, int resourceId, TextPaint textPaint) {
            super(ALIGN_CENTER, textPaint);

            this.context = context;
            this.resourceId = resourceId;

            this.realHeight = (int) textPaint.getTextSize();
        }

        private MyImageSpan(Context context, int resourceId, float height) {
            super(ALIGN_CENTER);

            this.context = context;
            this.resourceId = resourceId;

            this.realHeight = (int) height;
        }

        @Override
        public Drawable getDrawable() {
            if (drawable == null) {
                drawable = ContextCompat.getDrawable(context, resourceId);
                // With the TextPaint overload the placeholder already needs the drawable, so a
                // missing resource throws during the append. With the height overload the
                // placeholder is a space, so the throw waits until the first layout.
                if (drawable == null)
                    throw new NullPointerException("No such drawable : " + resourceId);
                // Keeps the aspect ratio in float before truncating: a 48x24 image at realHeight
                // 16 becomes 32x16.
                int realWidth = (int) (1f * realHeight * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight());
                drawable.setBounds(0, 0, realWidth, realHeight);
            }
            return drawable;
        }
    }

    /**
     * Same scaling as MyImageSpan, but from a loaded bitmap; a null TextPaint in the bean gives a
     * single-space placeholder.
     */
    private static class MyBitmapImageSpan extends BaseImageSpan {
        private final Context context;
        private final Bitmap bitmap;
        private final int realHeight;

        private Drawable drawable;

        private MyBitmapImageSpan(Context context, Bitmap bitmap, TextPaint textPaint, float height) {
            super(ALIGN_CENTER, textPaint);
            this.context = context;
            this.bitmap = bitmap;
            this.realHeight = (int) height;
        }

        @Override
        public Drawable getDrawable() {
            if (drawable == null) {
                drawable = new BitmapDrawable(context.getResources(), bitmap);
                int realWidth = (int) (1f * realHeight * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight());
                drawable.setBounds(0, 0, realWidth, realHeight);
            }
            return drawable;
        }
    }

    /**
     * Holds the results and the report count for one buildImageSpans call; appendImages creates a
     * new instance each time.
     */
    private static class ImageSpanUtil {
        private SparseArray<MyBitmapImageSpan> spanArray;
        private int hasResultCount;

        private void buildImageSpans(Context context, List<LiveNetworkIconBean> iconBeanList, BuildSpanCallback callback) {

            // Resets the count and sizes the array to the list before any load is started.
            hasResultCount = 0;
            spanArray = new SparseArray<>(iconBeanList.size());

            for (int n = 0; n < iconBeanList.size(); n++) {
                // Captures the loop index as an effectively final key, so each result is stored at
                // its own list position.
                int key = n;
                LiveNetworkIconBean iconBean = iconBeanList.get(n);
                ImageLoaderUtils.getInstance().load(context, iconBean.getUrl(), new ImageListener() {
                    @Override
                    public void onLoadComplete(Bitmap bitmap) {
                        // Successes and failures both count, so the callback fires exactly when
                        // the count reaches the list size.
                        hasResultCount++;
                        spanArray.put(key, new MyBitmapImageSpan(context, bitmap, iconBean.getTextPaint(), iconBean.getHeight()));

                        if (hasResultCount == iconBeanList.size()) callback.onResult(spanArray);
                    }

                    @Override
                    public void onLoadFailed(Throwable throwable) {
                        // A failure adds no entry, so that index is missing from the array passed
                        // to the callback.
                        hasResultCount++;
                        if (hasResultCount == iconBeanList.size()) callback.onResult(spanArray);
                    }
                });
            }
        }
    }
}
