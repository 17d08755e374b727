/*
 * Draws a fixed 3×3 grid of small dots as a preview of a gesture-pattern answer: dots whose
 * 1-based number is in the array passed to setAnswer are filled blue, the rest are grey outlined
 * rings. Sizes are set in dp and turned into pixels once, at construction, so density must be read
 * before init runs.
 */
package com.brimevex.dese.widget.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 手势密码提示视图
 */
public class LockIndicatorView extends View {

    private static final int DEFAULT_ROW_COUNT = 3;
    private static final int DEFAULT_COLUMN_COUNT = 3;

    private int rowNum;
    private int columnNum;

    private int tipWidth;
    private int tipHeight;
    private int rowSpaceWidth;
    private int columnSpaceHeight;
    private float density;

    private int[] answerArray;

    private GradientDrawable normalDrawable;
    private GradientDrawable selectDrawable;

    public LockIndicatorView(Context context) {
        this(context, null);
    }

    public LockIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // dp2px multiplies by density, so init must come after this line or every size would be
        // zero.
        density = context.getResources().getDisplayMetrics().density;
        init();
    }

    private void init() {
        rowNum = DEFAULT_ROW_COUNT;
        columnNum = DEFAULT_COLUMN_COUNT;
        // At density 2, (int)(10 * 2 + 0.5) gives 20 px.
        tipWidth = dp2px(10);
        tipHeight = dp2px(10);
        // The spacing is derived from the dot size already in pixels. At
        // density 2, 20 * 2/5 = 8 px.
        rowSpaceWidth = Math.round(tipWidth * 2f / 5);
        columnSpaceHeight = Math.round(tipHeight * 2f / 5);

        normalDrawable = new GradientDrawable();
        normalDrawable.setShape(GradientDrawable.OVAL);
        normalDrawable.setStroke(dp2px(1), 0xff898989);
        // Bounds stay at the origin; onDraw moves the canvas to each cell instead of moving the
        // drawable.
        normalDrawable.setBounds(0, 0, tipWidth, tipHeight);

        selectDrawable = new GradientDrawable();
        selectDrawable.setShape(GradientDrawable.OVAL);
        selectDrawable.setColor(0xff0f8ee8);
        selectDrawable.setBounds(0, 0, tipWidth, tipHeight);
    }

    /**
     * 设置答案（答案为选中的九宫格编号）
     *
     * @param answers 九宫格编号，从 1 开始
     */
    public void setAnswer(int[] answers) {
        // Only the array reference is stored, so later writes to it appear after the next redraw.
        this.answerArray = answers;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Horizontal gaps use columnSpaceHeight here but rowSpaceWidth in onDraw; both match only
        // while dot width equals dot height. At density 2 the size is 20 * 3 + 8 * 2 = 76 px.
        int width = tipWidth * columnNum + columnSpaceHeight * (columnNum - 1);
        int height = tipHeight * rowNum + rowSpaceWidth * (rowNum - 1);
        // The measure specs are ignored, so the exact grid size is reported even when the parent
        // offers less.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int row = 0; row < rowNum; row++) {
            for (int column = 0; column < columnNum; column++) {
                // At density 2, column 2 starts at 2 * 20 + 2 * 8 = 56 px.
                int left = column * tipWidth + column * rowSpaceWidth;
                int top = row * tipHeight + row * columnSpaceHeight;
                canvas.save();
                canvas.translate(left, top);
                // Dots are numbered row by row from 1; row 1, column 2 gives 1 * 3 + 2 + 1 = 6.
                int digit = row * columnNum + column + 1;
                boolean isSelect = false;
                // A null answer leaves every dot unselected, and values outside 1 to 9 match no
                // dot.
                if (answerArray != null) {
                    for (int s : answerArray) {
                        if (s == digit) {
                            isSelect = true;
                            break;
                        }
                    }
                }
                if (isSelect) {
                    selectDrawable.draw(canvas);
                } else {
                    normalDrawable.draw(canvas);
                }
                // Restoring undoes the translate, so each cell offset is measured from the view
                // origin rather than added to the last one.
                canvas.restore();
            }
        }
    }

    private int dp2px(float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel.
        return (int) (dp * density + 0.5f);
    }
}
