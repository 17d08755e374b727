/*
 * Plays SvgaBean animations one at a time from a first-in first-out queue, each looped once in a
 * single MySVGAImageView. addOneSvga enqueues and starts playback when idle; on finish, a handler
 * post clears isAnimating and starts the next entry, hiding the view once the queue is empty. An
 * optional IShowKingBorderBg listener is told before each animation whether it is a king type, and
 * again after each one finishes.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGACallback;
import com.brimevex.dese.bean.SvgaBean;
import com.brimevex.framework.util.LogUtil;

import java.util.LinkedList;
import java.util.Queue;

public class SVGAQueueView extends FrameLayout {

    public SVGAQueueView(Context context) {
        this(context, null);
    }

    public SVGAQueueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private final Queue<SvgaBean> svgaQueue = new LinkedList<>();
    /**
     * True from the poll until the posted finish step runs, so a second animation cannot start
     * mid-play.
     */
    private boolean isAnimating = false;
    private final MySVGAImageView svgaImageView;
    /**
     * When false, animations still play but the view is not made visible.
     */
    private boolean openEffects = true;
    private IShowKingBorderBg iShowKingBorderBg;
    public void setiShowKingBorderBg(IShowKingBorderBg iShowKingBorderBg){
        this.iShowKingBorderBg=iShowKingBorderBg;
    }
    public SVGAQueueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        svgaImageView = new MySVGAImageView(context, attrs, defStyleAttr);
        svgaImageView.setLoops(1); // 每次播放一次
        svgaImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                //播放结束后继续下一个，可用内存不足时释放SVGA内存
                handler.post(() -> {
                    isAnimating = false;
                    checkAndStartAnimation();
                    // Free heap in whole megabytes, e.g. 20,971,520 bytes gives 20, which is at
                    // the threshold and releases the SVGA memory.
                    long mem = Runtime.getRuntime().freeMemory() / 1024 / 1024;
                    LogUtil.e("-----freeMemory_MB------" + mem);
                    if (mem <= 20) {
                        svgaImageView.freeMemory();
                    }
                });
                if(null!=iShowKingBorderBg){
                    boolean kingSvgaType=svgaImageView.isKingMarkSvga();
                    // Runs before the posted step starts the next animation; it reports true only
                    // if more animations are queued and the one that just finished was king type.
                    iShowKingBorderBg.onShowKingBorderBg(svgaQueue.size()>0&&kingSvgaType);
                }
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int i, double v) {
            }
        });
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(svgaImageView, lp);
    }

    public SVGAQueueView addOneSvga(SvgaBean svga) {
        svgaQueue.add(svga);
        checkAndStartAnimation();
        return this;
    }

    /**
     * The no-argument Handler binds to the looper of the constructing thread, normally the main
     * thread.
     */
    private final Handler handler = new Handler();

    private void checkAndStartAnimation() {
        if (isAnimating) {
            return;
        }
        isAnimating = true;

        SvgaBean svgaBean = svgaQueue.poll();
        if (svgaBean == null) {
            // Clearing the flag lets the next addOneSvga start playback again.
            isAnimating = false;// 重置状态
            setVisibility(GONE);
        } else {
            if(null!=iShowKingBorderBg){
                iShowKingBorderBg.onShowKingBorderBg(svgaBean.isKingSvgaType());
            }
            if (openEffects) {
                this.setVisibility(VISIBLE);
                LogUtil.e("svga--svgaBean != null,View.VISIBLE");
            }
            svgaImageView.setSvgaBean(svgaBean);
            svgaImageView.start();
        }
    }

    /**
     *  清空队列，销毁svga图片的内存
     */
    public void clearQueueFreeMemory() {
        if (svgaQueue != null) {
            svgaQueue.clear();
        }
        if (svgaImageView != null) {
            svgaImageView.stop();
            svgaImageView.freeMemory();
        }
    }

    public interface IShowKingBorderBg{
        void onShowKingBorderBg(boolean isKingSvga);
    }

    /**
     * 设置特效可见性，VISIBLE 时开启特效
     * @param openEffect View 的可见性
     */
    public void setOpenEffects(int openEffect) {
        setVisibility(openEffect);
        // 0 is View.VISIBLE; INVISIBLE or GONE switch effects off.
        this.openEffects = openEffect == 0;
    }
}
