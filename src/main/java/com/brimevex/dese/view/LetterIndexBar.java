package com.brimevex.dese.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drawing and touch tracking shared by the vertical letter index bars (SlideBar, SideBar,
 * QuickIndexBar): one cell per letter, the touched letter highlighted.
 */
public abstract class LetterIndexBar extends View {
    private final String[] letters;
    private final float textSizeSp;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int choose = -1;

    protected LetterIndexBar(Context context, AttributeSet attrs, String[] letters, float textSizeSp) {
        super(context, attrs);
        this.letters = letters;
        this.textSizeSp = textSizeSp;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** A new letter came under the finger. */
    protected abstract void onLetter(String letter, int index);

    /** The finger was lifted or the touch cancelled. */
    protected void onRelease() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getHeight() / letters.length;
        paint.setTextSize(Math.min(cell * 0.8f, textSizeSp * getResources().getDisplayMetrics().scaledDensity));
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? 0xffff6000 : 0xff666666);
            canvas.drawText(letters[i], getWidth() / 2f, cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    /** UP and CANCEL clear the choice; any other action picks the letter under the finger. */
    protected void track(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            onRelease();
            invalidate();
            return;
        }
        int index = (int) (event.getY() / getHeight() * letters.length);
        if (index != choose && index >= 0 && index < letters.length) {
            choose = index;
            onLetter(letters[index], index);
            invalidate();
        }
    }
}
