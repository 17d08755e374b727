/*
 * Resizes a TextView's compound drawables so each is 1.2 times the text size high, keeping its
 * aspect ratio.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose compound drawables are scaled to the height of its text.
 */
public class TextViewDrawable extends TextView {

    public TextViewDrawable(Context context) {
        this(context, null);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Re-applies drawables set from XML through the override below, so they are scaled too;
        // the array order is left, top, right, bottom.
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], d[2], d[3]);
    }

    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        for (Drawable d : new Drawable[]{left, top, right, bottom}) {
            if (d != null && d.getIntrinsicHeight() > 0) {
                // Example: text size 30px gives h = 36; a 48×24 drawable becomes 72×36. Width is
                // at least 1 so tiny drawables stay drawable.
                int h = (int) (getTextSize() * 1.2f);
                d.setBounds(0, 0, Math.max(1, d.getIntrinsicWidth() * h / d.getIntrinsicHeight()), h);
            }
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }
}
