/*
 * Shows SwipeNotification banners built from PushNotice data inside a vertical LinearLayout, added
 * as an overlay window at the top of the screen, through one lazily created instance.
 * addNotification builds a banner, adds the window again if it was removed, drops the oldest
 * banner once mMaxCount are shown, and for auto-disappearing notices posts a message that closes
 * the banner after 4000 ms. A banner leaves on tap, swipe-out or that timer, and the window is
 * removed when the container empties. isAdded records whether the container is attached, so adds
 * and removals stay paired.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.zhkate.fzzuxb.R;
import com.brimevex.im.notice.PushNotice;

import java.lang.ref.WeakReference;

public class SwipeNotificationManager {
    private static final String TAG = "FloatingWindowManager";
    private static SwipeNotificationManager sManager;

    private Context mContext;
    private WindowManager.LayoutParams mParams;
    private LinearLayout mNotificationContainer;
    private WindowManager mWindowManager;
    private int mMaxCount = 1;
    private boolean isAdded;
    private NotificationHandler mNotificationHandler;

    /**
     * The empty container is attached as soon as the instance is created, so the overlay window
     * exists before any banner is shown.
     */
    private SwipeNotificationManager(Context context) {
        mContext = context;
        mParams = new WindowManager.LayoutParams();

        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mNotificationContainer = new LinearLayout(context);
        mNotificationContainer.setOrientation(LinearLayout.VERTICAL);

        initWindowParams(mWindowManager, mParams);

        mWindowManager.addView(mNotificationContainer, mParams);
        isAdded = true;
    }

    /**
     * Double-checked lazy creation; the Context from the first call is kept for every later call.
     */
    public static SwipeNotificationManager getInstance(Context context) {
        if (sManager == null) {
            synchronized (SwipeNotificationManager.class) {
                if (sManager == null) {
                    sManager = new SwipeNotificationManager(context);
                }
            }
        }
        return sManager;
    }

    public void addNotification(final PushNotice pushNotice, final OnClickNotificationListener onClickNotificationListener) {
        // A nonzero getIfAutoDisappear both allows swiping and schedules the timed close below;
        // with zero the banner leaves only by tap or by being replaced.
        final SwipeNotification notification = new SwipeNotification(mContext, pushNotice.getIfAutoDisappear() == 0 ? false : true);
        notification.setTitle(pushNotice.getTitle());
        notification.setContent(pushNotice.getContent());
        notification.setImageResource(pushNotice.getIcon());

        notification.setOnClickNotificationListener(new SwipeNotification.OnClickNotificationListener() {
            @Override
            public void onClickNotification() {
                onClickNotificationListener.onClickNotification(pushNotice);
                closeNotification(notification);
            }

            @Override
            public void onViewClick() {
                closeNotification(notification);
            }
        });

        if (!isAdded) {
            mWindowManager.addView(mNotificationContainer, mParams);
            isAdded = true;
        }

        // With mMaxCount at 1, each new banner replaces the one shown.
        if (mNotificationContainer.getChildCount() == mMaxCount) {
            mNotificationContainer.removeViewAt(0);
        }
        mNotificationContainer.addView(notification);

        notification.setOnDisappearListener(new SwipeNotification.OnDisappearListener() {
            @Override
            public void onDisappear() {
                // The window is detached once the last banner has swiped out; isAdded is cleared
                // so the next addNotification attaches it again.
                mNotificationContainer.removeView(notification);
                if (mNotificationContainer.getChildCount() == 0) {
                    mWindowManager.removeViewImmediate(mNotificationContainer);
                    isAdded = false;
                }
            }
        });

        if (pushNotice.getIfAutoDisappear() != 0) {
            if (mNotificationHandler == null) {
                mNotificationHandler = new NotificationHandler(this);
            }

            Message message = new Message();
            message.obj = notification;
            message.what = 0;
            // The message carries the banner itself; if that banner is already gone when the
            // message is handled, closeNotification removes nothing.
            mNotificationHandler.sendMessageDelayed(message, 4000);
        }
    }

    private void closeNotification(SwipeNotification notification) {
        if (mNotificationContainer.getChildCount() > 0) {
            mNotificationContainer.removeView(notification);
            // isAdded keeps the window from being removed while it is not attached.
            if (isAdded && mNotificationContainer.getChildCount() == 0) {
                mWindowManager.removeViewImmediate(mNotificationContainer);//立即移除
                isAdded = false;
            }
        }
    }

    private int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    private void initWindowParams(WindowManager windowManager, WindowManager.LayoutParams params) {
        // From Android O on, app overlays must use TYPE_APPLICATION_OVERLAY; TYPE_PHONE is used
        // only on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE; //设置window type
        }
        mParams.format = 1; //设置图片格式，效果为背景透明

        //设置浮动窗口不可聚焦
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        //设置悬浮窗的停靠位置
        params.gravity = Gravity.TOP; // 调整悬浮窗口至顶部
        //以屏幕左上角为原点，设置x、y初始值
        params.x = 0;
        params.y = 0;
        //设置悬浮窗口长宽数据
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        params.windowAnimations = R.style.notification_anim_view;//入/出场动画
    }

    private void setMaxCount(int count) {
        mMaxCount = count;
    }

    public interface OnClickNotificationListener {
        void onClickNotification(PushNotice pushNotice);

        void onViewClick();
    }

    private static class NotificationHandler extends Handler {
        /**
         * Holding the manager weakly means a pending close message does not keep it reachable, and
         * handleMessage does nothing once it has been collected.
         */
        private final WeakReference<SwipeNotificationManager> weakReference;

        public NotificationHandler(SwipeNotificationManager manager) {
            // Bound to the looper of the thread that first schedules a timed close, so the close
            // runs on that thread.
            super(Looper.myLooper());
            weakReference = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            SwipeNotificationManager manager = weakReference.get();
            if (manager == null) {
                return;
            }
            if (msg.what == 0) {
                SwipeNotification notification = (SwipeNotification) msg.obj;
                manager.closeNotification(notification);
            }
        }
    }
}
