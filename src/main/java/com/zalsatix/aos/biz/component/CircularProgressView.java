/*
 * Draws a stroked progress ring: a full background circle, a progress arc from twelve o'clock
 * sweeping currentProgress over progressMax of 360 degrees, and an outline circle when the outline
 * thickness is positive. The view measures itself square at the smaller offered side and insets
 * both rectangles by half their stroke, so strokes stay inside the bounds. Attributes fill the
 * fields and paints at construction. Progress moves either through setProgressValue directly or
 * through an ObjectAnimator that calls that setter by property name.
 */
package com.zalsatix.aos.biz.component;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.zalsatix.aos.R;

public class CircularProgressView extends View {
    private Paint progressPaint;
    private Paint backgroundPaint;
    private Paint outlinePaint;

    private RectF progressRect;
    private RectF outlineRect;

    private int   startAngle = -90;
    private int   progressColor       = Color.BLACK;
    private int   backgroundColor     = Color.GRAY;
    private int   outlineColor        = Color.GRAY;
    private float outlineThickness    = 0f;
    private float thickness           = 4f;
    private float currentProgress     = 0f;
    private int   progressMin         = 0;
    private int   progressMax         = 100;
    private final long defaultDuration = 750;
    /**
     * Zero or below makes setSmoothProgressValue fall back to 750 ms.
     */
    private       long smoothDuration  = 0;

    public interface OnCompleteListener {

    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CircularProgressView, 0, 0);
        loadAttributes(array);
    }

    /**
     * The rectangles are created here because onMeasure writes into them; the array is recycled in
     * finally whatever happens while reading.
     */
    private void loadAttributes(TypedArray array) {
        progressRect = new RectF();
        outlineRect = new RectF();

        try {
            thickness         = array.getDimension(R.styleable.CircularProgressView_thickness, thickness);
            currentProgress   = array.getFloat(R.styleable.CircularProgressView_progress_current, currentProgress);
            progressColor     = array.getInt(R.styleable.CircularProgressView_progress_foreground_color, progressColor);
            backgroundColor   = array.getInt(R.styleable.CircularProgressView_progress_background_color, backgroundColor);
            progressMin       = array.getInt(R.styleable.CircularProgressView_progress_min, progressMin);
            progressMax       = array.getInt(R.styleable.CircularProgressView_progress_max, progressMax);
            outlineColor      = array.getInt(R.styleable.CircularProgressView_outline_color, outlineColor);
            outlineThickness  = array.getDimension(R.styleable.CircularProgressView_outline_thickness, outlineThickness);
        }
        finally {
            array.recycle();
        }

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(thickness);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(thickness);

        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint.setColor(outlineColor);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(outlineThickness);
    }

    public int getProgressMax() {
        return progressMax;
    }

    public int getProgressMin() {
        return progressMin;
    }

    public float getProgressThickness() {
        return thickness;
    }

    public float getProgressValue() {
        return currentProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, 50 of 100 gives 180 degrees; progressMin is not used.
        float newSweepAngle = (currentProgress * 360 / progressMax);

        // The full background circle is drawn first so the arc covers it.
        canvas.drawOval(progressRect, backgroundPaint);
        // useCenter false keeps the arc a stroke along the circle rather than a wedge.
        canvas.drawArc(progressRect, startAngle, newSweepAngle, false, progressPaint);

        if (outlineThickness > 0) {
            canvas.drawOval(outlineRect, outlinePaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        // A square of the smaller side; for example, 300 by 200 offered gives 200 by 200.
        int min = Math.min(width, height);
        setMeasuredDimension(min, min);

        float offset = 0;
        // The half-stroke inset keeps the stroke inside the square. With thickness 20 on a 200 px
        // view, the rectangle runs from 10 to 190.
        progressRect.set(0 + thickness / 2 + offset,
                thickness / 2 + offset,
                min - thickness / 2,
                min - thickness / 2);

        outlineRect.set(0 + outlineThickness / 2 + offset,
                outlineThickness / 2 + offset,
                min - outlineThickness / 2,
                min - outlineThickness / 2);
    }

    /**
     * Animates progress up to progressMax using the smooth duration.
     */
    public void setCompleted(OnCompleteListener onCompleteListener) {
        setSmoothProgressValue(progressMax);
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
    }

    public void setProgressMax(int progressMax) {
        this.progressMax = progressMax;
        invalidate();
    }

    public void setProgressMin(int progressMin) {
        this.progressMin = progressMin;
        invalidate();
    }

    /**
     * Changes only the arc and background strokes, not the outline. requestLayout makes onMeasure
     * recompute the inset rectangles for the new width.
     */
    public void setProgressThickness(float newThickness) {
        this.thickness = newThickness;
        this.backgroundPaint.setStrokeWidth(thickness);
        this.progressPaint.setStrokeWidth(thickness);
        invalidate();
        requestLayout();
    }

    /**
     * No clamping; a sweep of 360 degrees or more draws the whole circle.
     */
    public void setProgressValue(float progress) {
        this.currentProgress = progress;
        if (currentProgress >= progressMax) {
        }
        invalidate();
    }

    public void setSmoothDuration(long duration) {
        this.smoothDuration = duration;
    }

    public void setSmoothProgressValue(float progress) {
        // With one value, the animator starts from getProgressValue and calls setProgressValue on
        // each frame.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "ProgressValue", progress);
        animator.setDuration(smoothDuration > 0 ? smoothDuration : 750);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

}
