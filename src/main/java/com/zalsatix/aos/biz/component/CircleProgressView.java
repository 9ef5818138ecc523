/*
 * Draws a filled pie-style progress ring in four layers. First an outer border disc, then a
 * background disc inset by the border width, then a filled wedge from the top sweeping in
 * proportion to progressValue over progressMax, and last a center disc that hides the inner part
 * of the wedge, leaving a band of the set thickness. loadAttributes reads colors, widths and range
 * from XML; onMeasure derives the radius, center and arc bounds that onDraw uses. Progress changes
 * through setProgressValue, which clamps at the maximum, either directly or via ObjectAnimator on
 * the ProgressValue property.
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

import android.animation.AnimatorListenerAdapter;

public class CircleProgressView extends View {
    /**
     * -90 degrees puts the start of the wedge at twelve o'clock, since Canvas angles start at
     * three o'clock and run clockwise.
     */
    int startAngle = -90;

    float progressValue = 0;
    int progressMin = 0;
    int progressMax = 100;

    float radius = 0;
    float centerX = 0;
    float centerY = 0;

    Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int borderColor = Color.BLACK;

    Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int backgroundColor = Color.WHITE;

    RectF arcRect = new RectF();
    Paint foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int foregroundColor = Color.RED;

    float borderWidth = 5;
    float thickness = 30;

    Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int centerColor = Color.GRAY;

    /**
     * Distance from the outer edge to the center disc: the border plus the ring thickness. It is
     * computed only in loadAttributes.
     */
    float innerOffset = 0;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CircleProgressView, 0, 0);
        loadAttributes(array);
    }

    /**
     * Recycles the array in finally even if reading throws, then sets the paints from the values
     * read or the field defaults.
     */
    void loadAttributes(TypedArray array) {
        try {
            borderWidth = array.getDimension(R.styleable.CircleProgressView_cpv_progress_border_width, borderWidth);
            thickness = array.getDimension(R.styleable.CircleProgressView_cpv_progress_thickness, thickness);

            borderColor = array.getColor(R.styleable.CircleProgressView_cpv_progress_border_color, borderColor);
            backgroundColor = array.getColor(R.styleable.CircleProgressView_cpv_progress_background_color, backgroundColor);
            foregroundColor = array.getColor(R.styleable.CircleProgressView_cpv_progress_foreground_color, foregroundColor);
            centerColor = array.getColor(R.styleable.CircleProgressView_cpv_progress_center_color, centerColor);

            progressValue = array.getFloat(R.styleable.CircleProgressView_cpv_progress_value, progressValue);
            progressMin = array.getInt(R.styleable.CircleProgressView_cpv_progress_min, progressMin);
            progressMax = array.getInt(R.styleable.CircleProgressView_cpv_progress_max, progressMax);
        }
        finally {
            array.recycle();
        }

        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.FILL);

        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);

        foregroundPaint.setColor(foregroundColor);
        foregroundPaint.setStyle(Paint.Style.FILL);

        centerPaint.setColor(centerColor);
        centerPaint.setStyle(Paint.Style.FILL);

        innerOffset = borderWidth + thickness;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Sweep in degrees; for example, 25 of 100 gives 90. progressMin takes no part in it.
        float newSweepAngle = (progressValue * 360 / progressMax);
        canvas.drawCircle(centerX, centerY, radius, borderPaint);
        canvas.drawCircle(centerX, centerY, radius - borderWidth, backgroundPaint);
        // useCenter true draws a wedge down to the center; the center disc drawn next covers all
        // but its outer band.
        canvas.drawArc(arcRect, startAngle, newSweepAngle, true, foregroundPaint);
        canvas.drawCircle(centerX, centerY, radius - innerOffset, centerPaint);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());

        // Integer division happens before the float assignment, so a 101 px width gives a radius
        // of 50.
        radius = Math.min(getMeasuredWidth(), getMeasuredHeight()) / 2;
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;

        // The arc bounds are inset by the border on each side but follow the full measured width
        // and height. On a non-square view the wedge is elliptical while the discs stay round.
        arcRect.set(borderWidth, borderWidth, getMeasuredWidth() - borderWidth, getMeasuredHeight() - borderWidth);
    }

    public void animateProgress(long duration, float value, AnimatorListenerAdapter listener) {
        // ObjectAnimator finds setProgressValue by reflection from this property name, so renaming
        // that setter stops the animation. With one end value, the start is read from
        // getProgressValue.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "ProgressValue", value);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        if (listener != null)
            animator.addListener(listener);
        animator.start();
    }

    public int getProgressMax() {
        return progressMax;
    }

    public int getProgressMin() {
        return progressMin;
    }

    public float getProgressValue() {
        return progressValue;
    }

    public void setProgressBorderColor(int color) {
        this.borderColor = color;
        this.borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public void setProgressCenterColor(int color) {
        this.centerColor = color;
        this.centerPaint.setColor(this.centerColor);
        invalidate();
    }

    public void setProgressMax(int progressMax) {
        this.progressMax = progressMax;
        invalidate();
    }

    public void setProgressMin(int progressMin) {
        this.progressMin = progressMin;
        invalidate();
    }

    public void setProgressValue(float progressValue) {
        // Clamps only at the top; values below progressMin or zero pass through unchanged.
        this.progressValue = Math.min(progressValue, this.progressMax);
        invalidate();
    }

    public void setSmoothProgressValue(float progressValue) {
        // Same as animateProgress with a fixed 750 ms and no listener.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "ProgressValue", progressValue);
        animator.setDuration(750);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }
}
