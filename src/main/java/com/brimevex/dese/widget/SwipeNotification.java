/*
 * A banner view, inflated with a title, icon and content, that can be tapped or swiped off the
 * screen sideways. Touches go to a GestureDetector: a tap reports to the click listener, and a
 * scroll drags the view horizontally by laying it out again, with alpha falling as it moves away.
 * A fling, or a release past a threshold, starts a step-by-step slide that ends by calling the
 * disappear listener. isSwipeClose turns off dragging and sliding away, and isDisappearing stops a
 * second slide from starting once one is running.
 */
package com.brimevex.dese.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

public class SwipeNotification extends LinearLayout {
    private static final String TAG = "SwipeNotification";
    /**
     * 向右移出屏幕
     */
    private static final int DIRECTION_LEFT = 1;
    /**
     * 向左移出屏幕
     */
    private static final int DIRECTION_RIGHT = 2;
    /**
     * Static, so it holds the width read by the most recently created instance in init.
     */
    private static float screenWidth;
    /**
     * Pixels moved on each posted step of the slide in disappear.
     */
    private static final int SPEED_PX = 66;
    private static final int AUTO_DISMISS_TIME = 2000;

    private boolean isDisappearing = false;
    /**
     * 是否可滑动关闭
     */
    private boolean isSwipeClose = true;

    private Context context;
    private GestureDetector mDetector;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvNext;
    private ImageView mImageView;
    private OnDisappearListener mDisappearListener;
    private OnClickNotificationListener mClickNotificationListener;

    /**
     * isSwipeClose is assigned after the chained constructors finish; it is read only later, in
     * gesture callbacks.
     */
    public SwipeNotification(Context context, boolean isSwipeClose) {
        this(context);
        this.isSwipeClose = isSwipeClose;
    }

    public SwipeNotification(Context context) {
        this(context, null);
    }

    public SwipeNotification(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeNotification(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        screenWidth = getScreenWidth(context);

        // Inflating with this as root attaches the layout's views directly to this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.dese_widget_apppush, this);
        mTvTitle = view.findViewById(R.id.tv_title);
        mImageView = view.findViewById(R.id.iv_icon);
        mTvContent = view.findViewById(R.id.tv_content);

        mDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                float downX = e.getX();
                float downY = e.getY();
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @SuppressLint("WrongConstant")
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mClickNotificationListener != null) {
                    mClickNotificationListener.onClickNotification();
                }
                return true;
            }

            @SuppressLint("WrongConstant")
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!isSwipeClose) {
                    return false;
                }
                // Only horizontal travel between the down event and the current event is used;
                // vertical movement never moves the banner.
                float downX = e1.getX();
                float moveX = e2.getX();
                int distance = (int) (moveX - downX);

                layoutWithAlpha(getLeft() + distance, getTop(), getRight() + distance, getBottom());

                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The direction comes from the sign of the total horizontal travel, not the fling
                // velocity: travel to the right slides the view right (DIRECTION_LEFT, positive
                // speed), and anything else slides it left.
                if (isDisappearing || !isSwipeClose) {
                    return false;
                }
                if (e2.getX() - e1.getX() > 0) {
                    disappear(DIRECTION_LEFT);
                } else {
                    disappear(DIRECTION_RIGHT);
                }

                return false;
            }
        });
    }

    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }

    public void setContent(CharSequence content) {
        mTvContent.setText(content);
    }

    public void setImageResource(String url) {
        ImageLoaderUtils.getInstance().load(context, url, mImageView);
    }

    private void layoutWithAlpha(int l, int t, int r, int b) {
        layout(l, t, r, b);

        // Alpha falls linearly with the left edge's distance from 0 over 1080 px; e.g. a left edge
        // at 540 or -540 gives 0.5.
        setAlpha((1080 - Math.abs(getLeft())) / 1080.0f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The release check runs only on ACTION_UP when the detector did not consume it. A
        // consumed tap skips it, while drags and flings reach onUp because onScroll and onFling
        // return false; after a fling, isDisappearing makes onUp return early. Returning true
        // keeps the rest of the gesture coming to this view.
        boolean b = event.getAction() == MotionEvent.ACTION_UP;
        if (!mDetector.onTouchEvent(event) && b) {
            onUp(event);
        }
        return true;
    }

    private void onUp(MotionEvent event) {
        if (isDisappearing || !isSwipeClose) {
            return;
        }
        autoDisappear();
    }

    private void autoDisappear() {
        // On a 1080 px screen the view slides right once its left edge is past 216 px, or slides
        // left once its right edge is below 864 px; between those it stays where it was released.
        if (getLeft() > screenWidth / 5) {
            disappear(DIRECTION_LEFT);
        } else if (getRight() < screenWidth * 4 / 5) {
            disappear(DIRECTION_RIGHT);
        }
    }

    private void disappear(int direction) {
        isDisappearing = true;
        // Each posted step moves the view 66 px and reposts itself. The bounds are read before the
        // move, so the loop ends one step after the view is fully beyond screenWidth or left of 0,
        // and then notifies the listener.
        int speed = direction == DIRECTION_LEFT ? SPEED_PX : -SPEED_PX;
        post(new Runnable() {
            @Override
            public void run() {
                int l = getLeft();
                int r = getRight();
                layoutWithAlpha(l + speed, getTop(), r + speed, getBottom());
                if (l < screenWidth && r > 0) {
                    // 尚未完全移出屏幕，继续移动
                    post(this);
                } else {
                    if (mDisappearListener != null) {
                        mDisappearListener.onDisappear();
                    }
                }
            }
        });
    }

    public void setOnDisappearListener(OnDisappearListener listener) {
        mDisappearListener = listener;
    }

    public interface OnDisappearListener {
        void onDisappear();
    }

    public interface OnClickNotificationListener {
        void onClickNotification();

        void onViewClick();
    }

    public void setOnClickNotificationListener(OnClickNotificationListener listener) {
        mClickNotificationListener = listener;
    }

    /**
     * Width of the default display in pixels.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }
}
