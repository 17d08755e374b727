// Stand-in for the Qiniu RTC SDK render view: a plain SurfaceView (nothing is rendered here).
package com.qiniu.droid.rtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class QNSurfaceView extends SurfaceView {
    public QNSurfaceView(Context context) {
        super(context);
    }

    public QNSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
