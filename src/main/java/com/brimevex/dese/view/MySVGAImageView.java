/*
 * Plays an SVGA animation described by an SvgaBean. It loads the animation from a cached file on
 * storage, by downloading into that cache, or by decoding straight from the URL. Every path ends
 * in startSvgaAnimation, which swaps in the new entity on the UI thread, asks for a new layout
 * when the size changed, and starts muted playback; onMeasure then fits the view to the entity's
 * aspect ratio. Instances share a static list of cache names being downloaded, guarded by the
 * class lock, so a second view asking for a file still downloading streams it from the URL
 * instead. setSvgaBean must come before start(), and start() and stop() share a per-instance
 * request tag and the volatile stopped flag.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.brimevex.dese.bean.SvgaBean;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.DownloadUtil;
import com.brimevex.dese.utils.FileUtil;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.http.util.HttpUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MySVGAImageView extends SVGAImageView {

    //下载中的动画
    private static List<String> downloadingList = new ArrayList<>();

    private SVGAParser svgaParser;
    private Context context;
    /**
     * Last animation handed to playback; onMeasure reads its video size, and it is replaced only
     * on the UI thread inside startSvgaAnimation.
     */
    private SVGAVideoEntity svgaEntity;
    /**
     * Source of the animation read by start(); isKingMarkSvga dereferences it, so it must be set
     * before either is called.
     */
    private SvgaBean svgaBean;

    /**
     * Incremented once per construction, so tags come out as "MySVGAImageView1",
     * "MySVGAImageView2" and so on.
     */
    private static final AtomicInteger TAG_SEQ = new AtomicInteger();
    private final String requestTag = "MySVGAImageView" + TAG_SEQ.incrementAndGet();
    /**
     * Set by stop(), cleared by start() and decodeFromAssets, and read inside the runnable that
     * startSvgaAnimation posts, which can run after a decode callback from another thread.
     */
    private volatile boolean stopped;

    public MySVGAImageView(Context context) {
        this(context, null);
    }

    public MySVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        this.context = context;
        this.svgaParser = new SVGAParser(context);
        // URL fetches by the parser go through HttpUtil with this view's own tag, so start()
        // and stop() can cancel them with cancelTag.
        svgaParser.setFileDownloader(new SVGAParser.FileDownloader() {
            @Override
            public Function0<Unit> resume(URL url, Function1<? super InputStream, Unit> complete, Function1<? super Exception, Unit> failure) {
                // The body stream goes to the parser's complete callback; a network failure is
                // reported through the view's SVGA callback as onFinished, not through failure.
                HttpUtil.getInstance().get(url.toString(), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (getCallback() != null) {
                            getCallback().onFinished();
                        }
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (response.body() != null) {
                            complete.invoke(response.body().byteStream());
                        }
                    }
                }, requestTag);
                // The returned cancel action does nothing; pending fetches are dropped through
                // cancelTag(requestTag) instead.
                return () -> null;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int drawableWidth = 0;
        int drawableHeight = 0;
        float scale = 0;
        boolean wrapW = false;
        boolean wrapH = false;

        int modeW = MeasureSpec.getMode(widthMeasureSpec);
        int modeH = MeasureSpec.getMode(heightMeasureSpec);

        // With no entity yet, both wrap flags stay false and the size is simply padding resolved
        // against the specs.
        if (svgaEntity != null) {
            drawableWidth = (int) svgaEntity.getVideoSize().getWidth();
            drawableHeight = (int) svgaEntity.getVideoSize().getHeight();
            // Clamping to 1 keeps the later divisions by the video height and by scale finite.
            if (drawableWidth <= 0) drawableWidth = 1;
            if (drawableHeight <= 0) drawableHeight = 1;

            // AT_MOST and UNSPECIFIED both count as wrapping, so only an EXACTLY side is treated
            // as fixed.
            wrapW = modeW != MeasureSpec.EXACTLY;
            wrapH = modeH != MeasureSpec.EXACTLY;

            scale = (float) drawableWidth / (float) drawableHeight;
        }

        final int paddingW = getPaddingStart() + getPaddingEnd();
        final int paddingH = getPaddingTop() + getPaddingBottom();

        int width;
        int height;

        if (!wrapW && !wrapH) {
            // 宽高都是精确值(或还没有动画)时, 直接按测量规格取值
            width = Math.max(drawableWidth + paddingW, getSuggestedMinimumWidth());
            height = Math.max(drawableHeight + paddingH, getSuggestedMinimumHeight());
            width = resolveSizeAndState(width, widthMeasureSpec, 0);
            height = resolveSizeAndState(height, heightMeasureSpec, 0);
        } else {
            // 至少一方不是精确值时, 按动画宽高比调整该方向的尺寸
            width = resolveAdjustedSize(drawableWidth + paddingW, getMaxWidth(), widthMeasureSpec);
            height = resolveAdjustedSize(drawableHeight + paddingH, getMaxHeight(), heightMeasureSpec);
            if (scale != 0) {
                final float actualHeight = height - paddingH;
                final float ratio = (width - paddingW) / actualHeight;
                // 当前宽高比与动画宽高比不一致时才需要调整
                if (Math.abs(ratio - scale) > 0.0000001) {
                    boolean done = false;
                    // 根据高度调整宽度
                    if (wrapW) {
                        // Width derived from the current height; when the height is fixed the
                        // width is resolved again against its own spec, and it is kept only if it
                        // fits that bound, otherwise the height branch below gets a turn.
                        final int w = (int) (actualHeight * scale) + paddingW;
                        if (!wrapH) {
                            width = resolveAdjustedSize(w, getMaxWidth(), widthMeasureSpec);
                        }
                        if (w <= width) {
                            width = w;
                            done = true;
                        }
                    }
                    // 根据宽度调整高度
                    if (!done && wrapH) {
                        // Height derived from the now-final width, accepted only if it does not
                        // exceed the height already resolved.
                        final int h = (int) ((width - paddingW) / scale) + paddingH;
                        if (!wrapW) {
                            height = resolveAdjustedSize(h, getMaxHeight(), heightMeasureSpec);
                        }
                        if (h <= height) {
                            height = h;
                        }
                    }
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    /**
     * UNSPECIFIED caps the wanted size by maxSize, AT_MOST by both the spec size and maxSize, and
     * EXACTLY returns the spec size even if it exceeds maxSize.
     */
    private int resolveAdjustedSize(int desiredSize, int maxSize, int measureSpec) {
        int result = desiredSize;
        final int specMode = MeasureSpec.getMode(measureSpec);
        final int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = Math.min(desiredSize, maxSize);
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(Math.min(desiredSize, specSize), maxSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    public boolean isKingMarkSvga() {
        return svgaBean.isKingSvgaType();
    }

    /**
     * Only stores the bean; nothing loads until start() is called.
     */
    public void setSvgaBean(SvgaBean svgaBean) {
        this.svgaBean = svgaBean;
    }

    //开始动画
    public void start() {

        // Without a bean nothing happens and the stopped flag keeps its old value.
        if (this.svgaBean == null) {
            return;
        }

        // Cleared first so an animation decoded by this call is allowed to play.
        stopped = false;

        // Drops any tagged request still pending from an earlier start. Each instance uses its
        // own tag string.
        HttpUtil.getInstance().cancelTag(requestTag);

        // A bean without an id is always streamed from its URL and never touches the disk cache.
        if (svgaBean.getId() == null) {
            decodeFromUrl(svgaBean);
        } else {
            File svgaFile = new File(FileUtil.getSDSavePath("/com.at.smer/svga/"), svgaBean.getCacheName());

            boolean isDownloading = false;
            // The check and the claim happen under one class-wide lock, so of two views starting
            // the same missing file only the first adds the name and downloads; the second sees it
            // listed and streams from the URL.
            synchronized (MySVGAImageView.class) {
                isDownloading = downloadingList.contains(svgaBean.getCacheName());
                // A name is claimed only when the file is missing; an existing file is read
                // without entering the list.
                if (!isDownloading && !svgaFile.exists()) {
                    downloadingList.add(svgaBean.getCacheName());
                }
            }

            if (isDownloading) {
                decodeFromUrl(svgaBean);
                return;
            }

            // A readable cached file is decoded from disk, falling back to the URL only when it
            // cannot be opened; a missing file or missing read permission both lead to a download
            // into svgaFile.
            if (svgaFile.exists() && FileUtil.hasFileReadPermission(context)) {
                if (!decodeFromFile(svgaBean, svgaFile)) {
                    decodeFromUrl(svgaBean);
                }
            } else {
                downloadFile(svgaBean, svgaFile);
            }
        }
    }

    //停止动画
    public void stop() {
        // Marked at once, so a decode finishing later does not start the animation.
        stopped = true;
        //取消网络请求
        HttpUtil.getInstance().cancelTag(requestTag);
        // Queued behind any playback runnable already posted; that runnable returns early on the
        // flag, and this call then stops and clears whatever is showing.
        post(() -> {
            stopAnimation(true);
        });
    }

    /**
     * Returns false only when the file cannot be opened; true means decoding has begun
     * asynchronously, and a parse failure is reported later through the callback's onFinished, not
     * through this result.
     */
    private boolean decodeFromFile(SvgaBean svgaBean, File svgaFile) {
        FileInputStream inputStream;
        try {
            inputStream = new FileInputStream(svgaFile);
        } catch (IOException e) {
            return false;
        }
        svgaParser.decodeFromInputStream(inputStream, svgaBean.getCacheName(), new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                startSvgaAnimation(videoItem);

                try {
                    // The stream is closed here, after the playback runnable has been posted.
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError() {
                if (getCallback() != null) {
                    getCallback().onFinished();
                }
            }
        }, true);
        return true;
    }

    /**
     * Plays a bundled asset without using svgaBean; it clears the stopped flag but does not cancel
     * earlier tagged requests as start() does.
     */
    public void decodeFromAssets(String assetsName) {
        stopped = false;
        svgaParser.decodeFromAssets(assetsName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                startSvgaAnimation(svgaVideoEntity);
            }

            @Override
            public void onError() {
                if (getCallback() != null) {
                    getCallback().onFinished();
                }
            }
        });
    }

    /**
     * An invalid URL string, including one built from a null bean URL, ends at once in onFinished.
     */
    private void decodeFromUrl(SvgaBean svgaBean) {
        URL url;
        try {
            url = new URL(svgaBean.getUrl());
        } catch (MalformedURLException e) {
            // A malformed URL is reported as a finished animation.
            if (getCallback() != null) {
                getCallback().onFinished();
            }
            return;
        }

        // The parser fetches through the FileDownloader set in the constructor, so this request
        // carries requestTag and start() or stop() can cancel it.
        svgaParser.decodeFromURL(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                startSvgaAnimation(videoItem);
            }

            @Override
            public void onError() {
                if (getCallback() != null) {
                    getCallback().onFinished();
                }
            }
        });
    }

    /**
     * Whether the download succeeds or fails, the cache name is removed from the shared list
     * before decoding, so later start() calls read the file or download again.
     */
    private void downloadFile(SvgaBean svgaBean, File svgaFile) {
        DownloadUtil.getInstance().download(svgaBean.getUrl(), svgaFile, new DownloadUtil.DownloadListener() {
            @Override
            public void success(String path) {

                synchronized (MySVGAImageView.class) {
                    // Walking backwards lets remove(i) drop every matching entry without skipping
                    // the element that shifts into a removed slot.
                    for (int i = downloadingList.size() - 1; i >= 0; i--) {
                        if (downloadingList.get(i).equals(svgaBean.getCacheName())) {
                            downloadingList.remove(i);
                        }
                    }
                }

                // A freshly written file is decoded from disk, falling back to the URL if it
                // cannot be opened.
                if (!decodeFromFile(svgaBean, svgaFile)) {
                    decodeFromUrl(svgaBean);
                }
            }

            @Override
            public void fail() {

                synchronized (MySVGAImageView.class) {
                    for (int i = downloadingList.size() - 1; i >= 0; i--) {
                        if (downloadingList.get(i).equals(svgaBean.getCacheName())) {
                            downloadingList.remove(i);
                        }
                    }
                }

                decodeFromUrl(svgaBean);
            }
        });
    }

    private void startSvgaAnimation(SVGAVideoEntity svgaVideoEntity) {
        post(new Runnable() {
            @Override
            public void run() {
                // Checked on the UI thread right before playback, so a stop() between decode and
                // this point discards the result.
                if (stopped) {
                    return;
                }
                svgaVideoEntity.setMute(true);

                // The first entity always triggers a layout since onMeasure had no video size;
                // afterwards 300x150 replaced by 300x150 keeps the layout, while 300x150 replaced
                // by 200x200 requests a new one.
                if (svgaEntity == null) {
                    svgaEntity = svgaVideoEntity;
                    requestLayout();
                } else {
                    int width = (int) svgaEntity.getVideoSize().getWidth();
                    int height = (int) svgaEntity.getVideoSize().getHeight();
                    int newWidth = (int) svgaVideoEntity.getVideoSize().getWidth();
                    int newHeight = (int) svgaVideoEntity.getVideoSize().getHeight();

                    svgaEntity = svgaVideoEntity;

                    //宽高改变需要重新测量
                    if (width != newWidth || height != newHeight) {
                        requestLayout();
                    }
                }
                // The previous animation is stopped and cleared before its drawable is replaced.
                stopAnimation(true);
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                setImageDrawable(drawable);
                startAnimation();
            }
        });
    }

    //释放内存
    public void freeMemory() {
        // Acts only when an animation was shown and the current drawable is an SVGADrawable;
        // svgaEntity is kept, so measuring still uses the last size, and any exception raised here
        // is swallowed.
        try {
            if (svgaEntity != null && getDrawable() != null && getDrawable() instanceof SVGADrawable) {
                SVGADrawable mySVGADrawable = ((SVGADrawable) getDrawable());
                mySVGADrawable.getDynamicItem().clearDynamicObjects();
                mySVGADrawable.getVideoItem().finalize();
                setImageDrawable(null);
                CommonUtil.cleanImageView(this);
                Runtime.getRuntime().gc();
                LogUtil.e("---------动画主动GC---------");
                LogUtil.e("-------freeMemory：" + Runtime.getRuntime().freeMemory() + "字节");
                LogUtil.e("-------totalMemory：" + Runtime.getRuntime().totalMemory() + "字节");
                LogUtil.e("-------maxMemory：" + Runtime.getRuntime().maxMemory() + "字节");
            }
        } catch (Exception e) {
        }
    }

}
