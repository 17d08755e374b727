// Stand-in for NewbieGuide's GuideLayout: dims the screen, cuts out the highlights, places each guide beside its view.
package com.app.hubert.guide.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

import java.util.List;

class GuideLayout extends FrameLayout {

    private static final int BACKGROUND = 0xB2000000;
    private final Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<GuidePage> pages;
    private int index;

    GuideLayout(Context context, List<GuidePage> pages) {
        super(context);
        this.pages = pages;
        setWillNotDraw(false);
        setClickable(true);
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setOnClickListener(v -> {
            if (++index < pages.size()) showPage();
            else if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        });
        showPage();
    }

    private void showPage() {
        removeAllViews();
        for (HighLight hl : pages.get(index).getHighLights()) {
            if (hl.relativeGuide == null) continue;
            View guide = LayoutInflater.from(getContext()).inflate(hl.relativeGuide.layout, this, false);
            guide.setTag(hl);
            addView(guide);
        }
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View guide = getChildAt(i);
            HighLight hl = (HighLight) guide.getTag();
            RectF r = hl.getRectF(this);
            int g = Gravity.getAbsoluteGravity(hl.relativeGuide.gravity, getLayoutDirection());
            int h = g & Gravity.HORIZONTAL_GRAVITY_MASK, v = g & Gravity.VERTICAL_GRAVITY_MASK;
            int w = guide.getMeasuredWidth(), ht = guide.getMeasuredHeight();
            float x, y;
            if (v == Gravity.TOP || v == Gravity.BOTTOM) {
                y = v == Gravity.TOP ? r.top - ht : r.bottom;
                x = h == Gravity.LEFT ? r.right - w : r.left;
            } else {
                y = r.top;
                x = h == Gravity.LEFT ? r.left - w : h == Gravity.RIGHT ? r.right : r.left;
            }
            int gx = (int) Math.max(0, Math.min(x, getWidth() - w)), gy = (int) Math.max(0, Math.min(y, getHeight() - ht));
            guide.layout(gx, gy, gx + w, gy + ht);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawColor(BACKGROUND);
        for (HighLight hl : pages.get(index).getHighLights()) {
            RectF r = hl.getRectF(this);
            switch (hl.shape) {
                case CIRCLE:
                    canvas.drawCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, clear);
                    break;
                case OVAL:
                    canvas.drawOval(r, clear);
                    break;
                case ROUND_RECTANGLE:
                    // The corner radius here is the padding, or 20 when the padding is 0, whereas
                    // the library's addHighLight takes a separate round value for it, which this
                    // stub has no place for.
                    float round = hl.padding > 0 ? hl.padding : 20;
                    canvas.drawRoundRect(r, round, round, clear);
                    break;
                default:
                    canvas.drawRect(r, clear);
            }
        }
        canvas.restoreToCount(save);
    }
}
