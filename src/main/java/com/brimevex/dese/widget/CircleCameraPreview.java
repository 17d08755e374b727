/*
 * A SurfaceView whose outline is the largest circle centred in its bounds, and which is clipped to
 * that outline so the preview shows as a round window.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Camera preview surface clipped to a circle; the camera draws into getHolder().
 */
public class CircleCameraPreview extends SurfaceView {

    public CircleCameraPreview(Context context) {
        this(context, null);
    }

    public CircleCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The diameter is the shorter side. For a 300×400 view: size is 300, left is 0,
                // top is 50, and the oval runs from (0,50) to (300,350).
                int size = Math.min(view.getWidth(), view.getHeight());
                int left = (view.getWidth() - size) / 2, top = (view.getHeight() - size) / 2;
                outline.setOval(left, top, left + size, top + size);
            }
        });
        // An outline alone only affects shadows; the circle clips the content only once this is
        // set.
        setClipToOutline(true);
    }
}
