/*
 * Touches drive the lock: DOWN resets and starts a pattern, MOVE adds each new point found by hit
 * through select, and UP hands the pattern to finish, which decides the outcome and calls the
 * listener. Grid geometry is worked out from the current size and padding on every call, so
 * nothing is cached across layouts. The selected list, the error flag and the last touch position
 * feed onDraw. After a check the pattern stays on screen until the next DOWN, a CANCEL, setAnswer
 * or a reset posted by clear2ResetDelay.
 */
package com.brimevex.dese.widget.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 3x3 gesture lock. Points are numbered 1 to 9 row by row (as in LockIndicatorView). With an
 * answer set, a drawn pattern is checked against it; with none, the first pattern is kept and a
 * second one must repeat it. Patterns of fewer than 4 points are rejected without using a try.
 */
public class LockViewGroup extends RelativeLayout {
    private static final int MIN_POINTS = 4;
    private static final int COLOR_NORMAL = 0xffcccccc, COLOR_SELECT = 0xff0f8ee8, COLOR_ERROR = 0xffff3b30;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Integer> selected = new ArrayList<>();
    private int[] answer;
    private int[] firstAnswer;
    /**
     * tryTimes drops on each wrong pattern; at 0 onTouchEvent refuses touches, and a success
     * refills it to maxTryTimes.
     */
    private int maxTryTimes = 5;
    private int tryTimes = 5;
    private boolean error;
    private boolean drawing;
    private float touchX, touchY;
    private OnLockListener onLockListener;
    /**
     * A single Runnable instance, so removeCallbacks can cancel a pending delayed reset before
     * another is posted.
     */
    private final Runnable resetRunnable = this::reset;

    public interface OnLockListener {
        void onLess4Points();

        void onSaveFirstAnswer(int[] answer);

        void onLockSelected(int num);

        void onSuccess();

        void onFailed(int remainTryTimes);

        void onSetAnswerLessError();
    }

    public LockViewGroup(Context context) {
        this(context, null);
    }

    public LockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * The pattern to check against; null records a new pattern instead.
     */
    public void setAnswer(int[] answer) {
        this.answer = answer;
        // Drops any recorded first pattern so it cannot carry over to the new answer.
        firstAnswer = null;
        reset();
    }

    public void setMaxTryTimes(int maxTryTimes) {
        this.maxTryTimes = maxTryTimes;
        // Also refills the remaining tries, so a view locked out at 0 accepts touches again.
        this.tryTimes = maxTryTimes;
    }

    public void setOnLockListener(OnLockListener onLockListener) {
        this.onLockListener = onLockListener;
    }

    /**
     * Clears the drawn pattern after the delay.
     */
    public void clear2ResetDelay(long delay) {
        removeCallbacks(resetRunnable);
        postDelayed(resetRunnable, delay);
    }

    private void reset() {
        // Cancels a pending delayed reset so it cannot wipe a pattern drawn after it was posted.
        removeCallbacks(resetRunnable);
        selected.clear();
        error = false;
        drawing = false;
        invalidate();
    }

    /**
     * Without an exact height the grid is square.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(heightMeasureSpec), w = getMeasuredWidth();
        if (mode != MeasureSpec.EXACTLY) {
            // AT_MOST caps the height by the given size, e.g. width 900 with at most 600 gives
            // 900x600; UNSPECIFIED gives a square.
            setMeasuredDimension(w, mode == MeasureSpec.AT_MOST ? Math.min(w, MeasureSpec.getSize(heightMeasureSpec)) : w);
        }
    }

    private float cell() {
        // A third of the smaller padded side keeps the grid square: a 900x600 view without padding
        // gets 200 px cells.
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int num) {
        float cell = cell();
        // The grid is centred in the spare width and (num - 1) % 3 is the column: point 5 in a 900
        // px view with 200 px cells sits at 150 + 200 * 1.5 = 450.
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - cell * 3) / 2 + cell * ((num - 1) % 3 + 0.5f);
    }

    private float centerY(int num) {
        float cell = cell();
        // Integer division gives the row, so points 1 to 3 are row 0 and 7 to 9 row 2.
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - cell * 3) / 2 + cell * ((num - 1) / 3 + 0.5f);
    }

    private int hit(float x, float y) {
        // The touch area is 0.35 of a cell, a little wider than the 0.3 ring drawn; 0 means no
        // point was hit.
        float radius = cell() * 0.35f;
        for (int num = 1; num <= 9; num++) {
            float dx = x - centerX(num), dy = y - centerY(num);
            if (dx * dx + dy * dy <= radius * radius) {
                return num;
            }
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false means this view gets no further events of the gesture.
        if (!isEnabled() || tryTimes <= 0) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                reset();
                drawing = true;
                select(hit(touchX, touchY));
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    select(hit(touchX, touchY));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    drawing = false;
                    finish();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                reset();
                break;
        }
        invalidate();
        return true;
    }

    private void select(int num) {
        // Each point joins once, and points passed over between two hits are not filled in.
        if (num == 0 || selected.contains(num)) {
            return;
        }
        selected.add(num);
        if (onLockListener != null) {
            onLockListener.onLockSelected(num);
        }
    }

    private void finish() {
        if (selected.isEmpty()) {
            return;
        }
        int[] current = new int[selected.size()];
        for (int i = 0; i < current.length; i++) {
            current[i] = selected.get(i);
        }
        // Too-short patterns return before the try counter or firstAnswer changes.
        if (current.length < MIN_POINTS) {
            error = true;
            if (onLockListener != null) {
                onLockListener.onLess4Points();
            }
            return;
        }
        int[] expected = answer != null ? answer : firstAnswer;
        // A set answer shorter than 4 can never match, since such drawings are rejected above, so
        // it is reported without using a try.
        if (answer != null && answer.length < MIN_POINTS) {
            error = true;
            if (onLockListener != null) {
                onLockListener.onSetAnswerLessError();
            }
        } else if (expected == null) {
            // The next pattern is then compared with this one through expected.
            firstAnswer = current;
            reset();
            if (onLockListener != null) {
                onLockListener.onSaveFirstAnswer(current);
            }
        } else if (Arrays.equals(expected, current)) {
            tryTimes = maxTryTimes;
            if (onLockListener != null) {
                onLockListener.onSuccess();
            }
        } else {
            error = true;
            // At 0, touches are refused until setMaxTryTimes is called.
            tryTimes--;
            if (onLockListener != null) {
                onLockListener.onFailed(tryTimes);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cell();
        // Before layout the size is 0, so nothing is drawn.
        if (cell <= 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int lineColor = error ? COLOR_ERROR : COLOR_SELECT;
        paint.setStrokeWidth(3 * density);
        paint.setColor(lineColor);
        for (int i = 1; i < selected.size(); i++) {
            canvas.drawLine(centerX(selected.get(i - 1)), centerY(selected.get(i - 1)), centerX(selected.get(i)), centerY(selected.get(i)), paint);
        }
        // The line to the finger shows only while a pattern is still being drawn.
        if (drawing && !selected.isEmpty()) {
            int last = selected.get(selected.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
        }
        for (int num = 1; num <= 9; num++) {
            boolean isSelected = selected.contains(num);
            paint.setColor(isSelected ? lineColor : COLOR_NORMAL);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.5f * density);
            canvas.drawCircle(centerX(num), centerY(num), cell * 0.3f, paint);
            if (isSelected) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(centerX(num), centerY(num), cell * 0.1f, paint);
            }
        }
        // The loop ends in STROKE unless point 9 is selected, so FILL is restored.
        paint.setStyle(Paint.Style.FILL);
    }
}
