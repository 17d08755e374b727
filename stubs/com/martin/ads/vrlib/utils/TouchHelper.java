// Stand-in for Pano360's TouchHelper: turns drags into view angles and taps into callbacks.
package com.martin.ads.vrlib.utils;

import android.view.MotionEvent;

import com.martin.ads.vrlib.constant.PanoMode;
import com.martin.ads.vrlib.constant.TouchCallBack;

public class TouchHelper {

    private final StatusHelper statusHelper;
    private TouchCallBack touchCallBack;
    private float lastX, lastY, downX, downY;
    private float yaw, pitch;
    private boolean moved;

    public TouchHelper(StatusHelper statusHelper) {
        this.statusHelper = statusHelper;
    }

    public void setTouchCallBack(TouchCallBack touchCallBack) {
        this.touchCallBack = touchCallBack;
    }

    /**
     * Only the drag angles are reset, since this stub has no two-finger zoom and so no scale to
     * restore, unlike Pano360, which also zooms by pinching.
     */
    public void restoreDefaultScale() {
        yaw = 0;
        pitch = 0;
        if (touchCallBack != null) touchCallBack.onTouchXYChange(false);
    }

    public boolean handleTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > 10 || Math.abs(event.getY() - downY) > 10) moved = true;
                if (moved && statusHelper.getPanoInteractiveMode() == PanoMode.TOUCH) {
                    yaw += (event.getX() - lastX) * 0.2f;
                    pitch = Math.max(-90, Math.min(90, pitch + (event.getY() - lastY) * 0.2f));
                    if (touchCallBack != null) touchCallBack.onTouchXYChange(yaw != 0 || pitch != 0);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (!moved && touchCallBack != null) touchCallBack.onTouchCallBack();
                break;
        }
        return true;
    }
}
