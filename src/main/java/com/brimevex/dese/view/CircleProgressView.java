/*
 * Draws a circular progress gauge: a background disc and thin ring, an outer and an inner gradient
 * arc that sweep clockwise from the top by progress over maxProgress, a centered blast bitmap, and
 * a rocket bitmap that circles to the current angle. setProgress and setMaxProgress store values
 * and invalidate, and onDraw calls the draw helpers in a fixed order, with drawOutArc and
 * drawInArc sharing one canvas rotation. Reaching maxProgress starts an endless scale animator and
 * hides the rocket, and onDraw then keeps requesting frames so the blast pulses. Sizes are
 * fractions of the smaller view side over 116, laid out from the top-left corner.
 */
package com.brimevex.dese.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.zhkate.fzzuxb.R;

public class CircleProgressView extends View {

    private int maxProgress = 100;
    private int progress;

    private final Paint bgCirclePaint = new Paint();
    private final Paint bgRingPaint = new Paint();

    private final Paint outPaint = new Paint();
    /**
     * Passed to SweepGradient with null positions, so the colors are spaced evenly around the
     * whole circle and the arc shows only the part its angle covers.
     */
    private final int[] outColors = {-468025, -217743, -18038, -18038, -217743, -468025};

    private final Paint inBgPaint = new Paint();
    private final Paint inPaint = new Paint();
    private final int[] inColors = {-337567, -562404, -562404, -337567};

    private final RectF blastRect = new RectF();
    private final Bitmap blastBitmap;

    private final RectF rocketRect = new RectF();
    private final Bitmap rocketBitmap;

    /**
     * Produces a scale factor going 1.0, 1.2, 0.8, 1.0 over 800 ms, repeated. It has no update
     * listener, so redraws come from onDraw itself.
     */
    private final ValueAnimator valueAnimator;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        blastBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_circle_progress_blast);
        rocketBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_circle_progress_rocket);

        bgCirclePaint.setAntiAlias(true);

        bgRingPaint.setStyle(Paint.Style.STROKE);
        bgRingPaint.setAntiAlias(true);
        bgRingPaint.setColor(0xfff2f2f2);

        outPaint.setStyle(Paint.Style.STROKE);
        outPaint.setAntiAlias(true);
        outPaint.setStrokeCap(Paint.Cap.ROUND);

        inBgPaint.setStyle(Paint.Style.STROKE);
        inBgPaint.setAntiAlias(true);
        inBgPaint.setColor(0xfff2f2f2);

        inPaint.setStyle(Paint.Style.STROKE);
        inPaint.setAntiAlias(true);
        inPaint.setStrokeCap(Paint.Cap.ROUND);

        valueAnimator = ValueAnimator.ofFloat(1.0F, 1.2F, 0.8F, 1.0F);
        valueAnimator.setDuration(800);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setInterpolator(new LinearInterpolator());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless animation so it does not keep running while the view is detached.
        valueAnimator.end();
    }

    public void setMaxProgress(int maxProgress) {
        if (this.maxProgress == maxProgress)
            return;

        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress) {
        // This check runs before clamping. If progress already equals the maximum, a larger value
        // still passes this check and is then clamped to the maximum.
        if (this.progress == progress)
            return;

        // Values above the maximum are clamped. Negative values are stored unchanged.
        if (progress > maxProgress)
            progress = maxProgress;

        if (progress == maxProgress) {
            if (!valueAnimator.isRunning())
                valueAnimator.start();
        } else {
            if (valueAnimator.isRunning())
                valueAnimator.end();
        }

        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The order matters. drawOutArc rotates the canvas -90 degrees so the arcs start at the
        // top. drawInArc draws in that rotated frame and then rotates back, so the blast and
        // rocket are drawn unrotated.
        drawBg(canvas);
        drawOutArc(canvas);
        drawInArc(canvas);
        drawBlast(canvas);
        drawRocket(canvas);

        // Requests the next frame while progress is full, so each frame picks up the animator's
        // current scale.
        if (progress >= maxProgress) {
            postInvalidateOnAnimation();
        }
    }

    private void drawBg(Canvas canvas) {
        float viewSize = Math.min(getWidth(), getHeight());
        float centerXY = viewSize / 2;

        Shader bgCircleShader = new LinearGradient(centerXY, 0, centerXY, viewSize,
                0xffffffff, 0xfffff6d7, Shader.TileMode.CLAMP);
        bgCirclePaint.setShader(bgCircleShader);
        // For a 232-pixel view, the radius is 92*232/116/2 = 92.
        canvas.drawCircle(centerXY, centerXY, 92 * viewSize / 116 / 2, bgCirclePaint);

        // In a 232-pixel view an inset of 57 gives a ring of radius 59, inside the disc.
        float bgRingOffset = 57 * viewSize / 2 / 116;
        bgRingPaint.setStrokeWidth(viewSize / 116);
        canvas.drawArc(bgRingOffset, bgRingOffset, viewSize - bgRingOffset, viewSize - bgRingOffset, 0, 360, false, bgRingPaint);
    }

    private void drawOutArc(Canvas canvas) {
        float progressAngle = 360 * (float) progress / maxProgress;

        float viewSize = Math.min(getWidth(), getHeight());
        // In a 232-pixel view an offset of 24 puts this arc at radius 92, the edge of the disc,
        // with a stroke width of 6.
        float outRingOffset = 24 * viewSize / 2 / 116;
        float centerXY = viewSize / 2;

        Shader outArcShader = new SweepGradient(centerXY, centerXY, outColors, null);
        outPaint.setShader(outArcShader);
        outPaint.setStrokeWidth(3 * viewSize / 116);

        canvas.rotate(-90, centerXY, centerXY);
        canvas.drawArc(outRingOffset, outRingOffset, viewSize - outRingOffset, viewSize - outRingOffset, 0, progressAngle, false, outPaint);
    }

    private void drawInArc(Canvas canvas) {
        float progressAngle = 360 * (float) progress / maxProgress;

        float viewSize = Math.min(getWidth(), getHeight());
        float inRingSize = 6 * viewSize / 116;
        // In a 232-pixel view an offset of 46 gives radius 70 and a stroke of 12. The full grey
        // ring is drawn first, so the colored arc lies on top of it.
        float inRingOffset = 46 * viewSize / 2 / 116;
        float centerXY = viewSize / 2;

        Shader inArcShader = new SweepGradient(centerXY, centerXY, inColors, null);
        inPaint.setShader(inArcShader);

        inPaint.setStrokeWidth(inRingSize);
        inBgPaint.setStrokeWidth(inRingSize);
        canvas.drawArc(inRingOffset, inRingOffset, viewSize - inRingOffset, viewSize - inRingOffset, 0, 360, false, inBgPaint);
        canvas.drawArc(inRingOffset, inRingOffset, viewSize - inRingOffset, viewSize - inRingOffset, 0, progressAngle, false, inPaint);
        // Undoes the rotation from drawOutArc. Without it, every later drawing would be tilted.
        canvas.rotate(90, centerXY, centerXY);
    }

    private void drawBlast(Canvas canvas) {
        float viewSize = Math.min(getWidth(), getHeight());

        float blastSize = 34 * viewSize / 116;
        float animationV = (float) valueAnimator.getAnimatedValue();
        // A zero reading is treated as the base scale, so the blast is never drawn at zero size.
        if (animationV == 0.0F)
            animationV = 1.0F;
        blastSize *= animationV;

        // Centers the square bitmap. At scale 1.2 in a 232-pixel view it is 81.6 pixels wide, at
        // offset 75.2.
        float offset = (viewSize - blastSize) / 2;
        blastRect.set(offset, offset, offset + blastSize, offset + blastSize);

        canvas.drawBitmap(blastBitmap, null, blastRect, null);
    }

    private void drawRocket(Canvas canvas) {
        // At full progress the rocket is hidden and only the pulsing blast remains.
        if (progress >= maxProgress)
            return;

        float viewSize = Math.min(getWidth(), getHeight());

        float rocketLeft = 68 * viewSize / 2 / 116;
        // The rect spans 68/232 to 164/232 of the side horizontally, so it is centered, and it
        // sits on the top edge.
        rocketRect.set(rocketLeft, 0, rocketLeft + (48 * viewSize / 116), 24 * viewSize / 116);

        float rocketAngle = 360 * (float) progress / maxProgress;
        float centerXY = viewSize / 2;

        // Rotating clockwise about the center moves the rocket along the ring to the progress
        // angle. For example, 25 of 100 gives 90 degrees. The reverse rotation then restores the
        // canvas.
        canvas.rotate(rocketAngle, centerXY, centerXY);
        canvas.drawBitmap(rocketBitmap, null, rocketRect, null);
        canvas.rotate(-rocketAngle, centerXY, centerXY);
    }
}
