/*
 * Draws a numeric code entry as a row of rounded boxes, one per allowed character, instead of the
 * usual text field. The constructor reads any XML length limit into maxLength before drawing
 * starts. onDraw then sizes and places the boxes from maxLength and the view's bounds. Each text
 * change keeps the caret at the end, redraws, and tells the listener. The listener hears of a
 * completed code whenever the length reaches maxLength.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Code input drawn as one box per character (6 unless android:maxLength says otherwise). The
 * listener hears every change and, once all boxes are filled, the finished code.
 */
public class SeparatedEditText extends EditText {
    /**
     * Stroke paint for box outlines; its colour is reset per box in onDraw.
     */
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private int maxLength = 6;
    private TextChangedListener textChangedListener;
    /**
     * Stays false while the EditText constructor runs, since Java field initialisers and this
     * constructor's body run only after super returns, so onTextChanged calls made during super
     * construction do nothing.
     */
    private boolean ready;

    public interface TextChangedListener {
        void textChanged(CharSequence changeText);

        void textCompleted(CharSequence text);
    }

    public SeparatedEditText(Context context) {
        this(context, null);
    }

    public SeparatedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SeparatedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Picks up a limit set through android:maxLength; with several length filters the last one
        // wins, and with none the default of 6 stays.
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                maxLength = ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        // Replaces all filters with one length filter, so maxLength and the filter cannot
        // disagree.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        ready = true;
    }

    public void setTextChangedListener(TextChangedListener listener) {
        this.textChangedListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (!ready) {
            return;
        }
        // Keeps the caret after the last character, since boxes are filled strictly left to right.
        setSelection(text.length());
        invalidate();
        if (textChangedListener != null) {
            textChangedListener.textChanged(text);
            // Fires on every change that lands exactly on maxLength, including text set in code,
            // and only when a listener is set.
            if (text.length() == maxLength) {
                textChangedListener.textCompleted(text);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 8 * getResources().getDisplayMetrics().density;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Box side is the smaller of the width share and the inner height. Example: 300px inner
        // width, density 2 (gap 16), 6 boxes gives (300 - 80) / 6 ≈ 36.7px.
        float size = Math.min((width - gap * (maxLength - 1)) / maxLength, getHeight() - getPaddingTop() - getPaddingBottom());
        // Centres the row horizontally by splitting leftover width evenly; zero in the example
        // above.
        float left = getPaddingLeft() + (width - size * maxLength - gap * (maxLength - 1)) / 2;
        float top = (getHeight() - size) / 2;
        CharSequence text = getText();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        // ascent is negative, so subtracting half of descent + ascent moves the baseline down to
        // centre the glyph in the box.
        float baseline = top + size / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < maxLength; i++) {
            float x = left + i * (size + gap);
            box.set(x, top, x + size, top + size);
            // Highlights the next box to fill; once the code is full, index text.length() is past
            // the last box, so none is highlighted.
            boxPaint.setColor(i == text.length() ? 0xffff6000 : 0xffcccccc);
            canvas.drawRoundRect(box, size / 8, size / 8, boxPaint);
            if (i < text.length()) {
                canvas.drawText(String.valueOf(text.charAt(i)), box.centerX(), baseline, textPaint);
            }
        }
    }
}
