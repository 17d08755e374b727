// Stand-in for NewbieGuide's HighLight: a view cut out of the guide's dim background.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {

    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    public final View view;
    public final Shape shape;
    public final int padding;
    public final RelativeGuide relativeGuide;

    HighLight(View view, Shape shape, int padding, RelativeGuide relativeGuide) {
        this.view = view;
        this.shape = shape;
        this.padding = padding;
        this.relativeGuide = relativeGuide;
    }

    /** The view's bounds, grown by padding, in the coordinates of the given layer. */
    public RectF getRectF(View layer) {
        int[] v = new int[2], l = new int[2];
        view.getLocationInWindow(v);
        layer.getLocationInWindow(l);
        float left = v[0] - l[0], top = v[1] - l[1];
        return new RectF(left - padding, top - padding, left + view.getWidth() + padding, top + view.getHeight() + padding);
    }
}
