/*
 * Draws a ring split into totalPoint equal arcs separated by gaps, painting every arc in the
 * background color and then the first mCurrentCount arcs in the foreground color. All settings are
 * read from styled attributes in the constructor. onMeasure derives centre and radius, and also
 * the inscribed square mRect when content is shown. onDraw uses mRect to place an image, fixed
 * text or a percentage. setCurrentPro stores the value capped at barMax and schedules a redraw,
 * and onDraw recomputes the lit count on every pass.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.brimevex.dese.R;

/**
 * 分段圆点样式的环形进度条
 */
public class PointProgressBar extends View {
    //圆的画笔对象
    private Paint mPaint;
    //圆心的x坐标
    private int centre;
    //圆的半径
    private int radius;
    //圆环的宽度
    private int lineWidth;
    //背景颜色
    private int firstCircleColor;
    //前景颜色
    private int secondCircleColor;
    //可以总分成多少份
    private int totalPoint;
    //最大值
    private int barMax;
    //当前值
    private int barcurrent;
    //每两点的间隔
    private int pointMargin;
    //默认最大点数
    private static final int DEFAULT_TOTAL_PINT = 1;
    //设置默认圆环的宽度
    private static final int DEFAULT_LINE_WIDTH = 1;
    //设置默认点之间的间隔
    private static final int DEFAULT_POINT_MARGIN = 1;
    //设置默认文字大小
    private static final int DEFAULT_TEXT_SIZE = 1;
    //设置默认文字的宽度
    private static final int DEFAULT_TEXT_WIDTH = 1;
    //设置默认文字颜色
    private static final int DEFAULT_TEXT_COLOR = Color.GRAY;
    //设置默认背景颜色
    private static final int DEFAULT_FIRST_CIRCLE_COLOR = Color.GRAY;
    //设置默认前景颜色
    private static final int DEFAULT_SECOND_CIRCLE_COLOR = Color.WHITE;
    //最大值
    private static final int DEFAULT_BAR_MAX = 100;
    //文字大小
    private int textSize;
    //文字颜色
    private int textColor;
    //圆环内切正方形，用于绘制图片或文字
    private Rect mRect = new Rect();
    //要显示的文字
    private String text;
    //不显示内容
    private final static int BAR_TYPE_NONE = 0;
    //选择 数值
    private final static int BAR_TYPE_WITH_NUMBER = 1;
    //选择 图片
    private final static int BAR_TYPE_WITH_IMAGE = 2;
    //选择 文字
    private final static int BAR_TYPE_WITH_TEXT = 3;
    //当前选择的显示类型
    private int selectType = 0;

    //当前应该显示的点数
    private int mCurrentCount = 0;
    //图片
    private Bitmap bitBackgroud;

    public PointProgressBar(Context context) {
        this(context, null);
    }

    public PointProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initTypeArray must run first because initPaint reads selectType and textSize from it.
        initTypeArray(context, attrs, defStyleAttr);
        initPaint();
    }

    //初始化画笔
    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);//设置消除锯齿
        // Round caps make each short arc end in a rounded tip, so segments look like dots.
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        //设置文字画笔
        if (BAR_TYPE_WITH_NUMBER == selectType || BAR_TYPE_WITH_TEXT == selectType) {
            mPaint.setTextSize(textSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    //初始化 数据
    private void initTypeArray(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attributes are read by index into this styleable array; any attribute not set falls back
        // to the default constants.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.PointProgressBar, defStyleAttr, 0);
        firstCircleColor = typedArray.getColor(0, DEFAULT_FIRST_CIRCLE_COLOR);
        secondCircleColor = typedArray.getColor(10, DEFAULT_SECOND_CIRCLE_COLOR);
        totalPoint = typedArray.getInteger(11, DEFAULT_TOTAL_PINT);
        barMax = typedArray.getInteger(5, DEFAULT_BAR_MAX);
        barcurrent = typedArray.getInteger(4, 0);
        lineWidth = typedArray.getDimensionPixelSize(1,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_LINE_WIDTH, getResources().getDisplayMetrics()));
        float density = getResources().getDisplayMetrics().density;
        // The dimension is divided back by density, so pointMargin is kept in dp units and
        // drawOval uses that number directly as degrees of gap: 4dp at density 3 gives 12px, then
        // 4.
        pointMargin = Math.round(typedArray.getDimension(2, DEFAULT_POINT_MARGIN * density) / density);
        //文字大小
        textSize = typedArray.getDimensionPixelSize(8,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE, getResources().getDisplayMetrics()));
        textColor = typedArray.getColor(7, DEFAULT_TEXT_COLOR);
        //显示的文字
        text = typedArray.getString(6);
        selectType = typedArray.getInt(9, BAR_TYPE_NONE);
        if (BAR_TYPE_WITH_IMAGE == selectType) {
            // The bitmap is decoded only in image mode, so bitBackgroud stays null for the other
            // modes.
            bitBackgroud = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(3, 0));
        }
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //宽高一样，就直接获取一个值就行了
        centre = getMeasuredWidth() / 2;
        //半径
        radius = centre - lineWidth / 2;
        if (selectType != BAR_TYPE_NONE) getInCutSquare();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recomputed on each draw so that changes from setCurrentPro or setMax show up.
        getCurrentCount();
        mPaint.setStrokeWidth(lineWidth);
        mPaint.setStyle(Paint.Style.STROKE);
        drawOval(canvas);
        //绘制背景也上的文字等
        if (selectType == BAR_TYPE_NONE) {
            return;
        }
        drawMyBcakgroud(canvas);
    }

    //根据自定义view的宽度，获取内切正方形的四个点
    private void getInCutSquare() {
        //内部距离
        int radiusInside = radius - lineWidth / 2;
        //正方形左上角起始点坐标，相对于当前view的坐标
        mRect.left = (int) (radiusInside - Math.sqrt(2) * 1 / 2 * radiusInside) + lineWidth;
        mRect.top = (int) (radiusInside - Math.sqrt(2) * 1 / 2 * radiusInside) + lineWidth;
        mRect.bottom = (int) (mRect.left + Math.sqrt(2) * radiusInside);
        mRect.right = (int) (mRect.left + Math.sqrt(2) * radiusInside);
    }

    private void drawMyBcakgroud(Canvas canvas) {
        //绘制 文字、图片
        if (BAR_TYPE_WITH_IMAGE == selectType) {
            // A null source rect scales the whole bitmap into mRect.
            canvas.drawBitmap(bitBackgroud, null, mRect, mPaint);
        } else {
            //绘制背景也上面的文字
            if (BAR_TYPE_WITH_TEXT == selectType) {
                mPaint.setStrokeWidth(1);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(textColor);
                Paint.FontMetricsInt fm = mPaint.getFontMetricsInt();
                // fm.top is negative, so subtracting (top + bottom) / 2 from the rect's vertical
                // centre places the glyph box in the middle of mRect.
                int baseline = (mRect.bottom + mRect.top - fm.bottom - fm.top) / 2;
                //把文本显示在矩形区域的中心
                canvas.drawText(text, mRect.centerX(), baseline, mPaint);
                //文字的中心居中位置 有上面机制计算的
            } else {//绘制 数值
                mPaint.setStrokeWidth(1);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(textColor);
                // Integer division truncates the result: 37 of 100 gives "37%", and 2 of 3 gives
                // "66%".
                String percent = ((barcurrent * 100) / barMax) + "%";
                Paint.FontMetricsInt fm = mPaint.getFontMetricsInt();
                int baseline = (mRect.bottom + mRect.top - fm.bottom - fm.top) / 2;
                //把文本显示在矩形区域的中心
                canvas.drawText(percent, mRect.centerX(), baseline, mPaint);
                //文字的中心居中位置 有上面机制计算的
            }
        }
    }

    private void drawOval(Canvas canvas) {
        // Each arc's sweep is what is left of 360 degrees after the gaps: 12 points with a margin
        // of 4 give (360 - 48) / 12 = 26 degrees.
        float itemSize = (360.0F - totalPoint * pointMargin) / totalPoint;
        RectF oval = new RectF(centre - radius, centre - radius, centre
                + radius, centre + radius); // 用于定义的圆弧的形状和大小的界限
        mPaint.setColor(firstCircleColor);
        for (int i = 0; i < totalPoint; i++) {
            // The -90 offset starts the first arc at the top, and later arcs follow clockwise
            // every itemSize + pointMargin degrees.
            canvas.drawArc(oval, i * (itemSize + pointMargin) - 90, itemSize, false, mPaint);  //根据进度画圆弧
        }
        mPaint.setColor(secondCircleColor);
        // The second pass repaints the first mCurrentCount arcs over the background ones in the
        // foreground color.
        for (int i = 0; i < mCurrentCount; i++) {
            canvas.drawArc(oval, i * (itemSize + pointMargin) - 90, itemSize, false, mPaint);  //根据进度画圆弧
        }
    }

    //获取当前应该显示的点数
    private void getCurrentCount() {
        // The count is the fraction of the maximum scaled to the number of points and truncated:
        // 50 of 100 with 12 points lights 6.
        mCurrentCount = (int) (((barcurrent / (1.0 * barMax)) * totalPoint));
        // One dot is dropped only when the scaled count lands exactly on totalPoint while
        // barcurrent differs from barMax.
        if (mCurrentCount == totalPoint && barcurrent != barMax) {
            mCurrentCount -= 1;
        }
    }

    public void setCurrentPro(int pro) {
        // Values above barMax are capped, while values below zero are stored as given;
        // postInvalidate may be called off the UI thread.
        barcurrent = pro > barMax ? barMax : pro;
        //使用postInvalidate刷新界面
        postInvalidate();
    }

    /**
     * 返回当前值
     */
    public int getCurrentPro() {
        return barcurrent;
    }

    /**
     * 设置最大值
     */
    public void setMax(int max) {
        // No redraw is requested here, so the new maximum shows on the next draw and caps the next
        // setCurrentPro call.
        barMax = max;
    }

}
