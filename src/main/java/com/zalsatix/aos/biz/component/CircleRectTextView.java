/*
 * Text view that paints a circle behind its text. It draws a filled disc when circle_color is set
 * and a ring outline when circle_stroke_color is set, both centered and sized to the smaller
 * measured side. The attributes are read into the paints once, at construction. The setters update
 * the field and paint together and invalidate, and onMeasure recomputes the center and radius that
 * onDraw uses.
 */
package com.zalsatix.aos.biz.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalsatix.aos.R;

public class CircleRectTextView extends AppCompatTextView {
    Paint fillPaint   = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    float radius = 0;
    float centerX;
    float centerY;

    float strokeWidth = 0;
    int   circleColor = 0;
    int   strokeColor = 0;

    public CircleRectTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CircleRectTextView);

        this.loadAttributes(array);
    }

    public CircleRectTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CircleRectTextView, defStyleAttr, 0);
        this.loadAttributes(array);
    }

    private void loadAttributes(TypedArray array) {
        this.circleColor = array.getColor(R.styleable.CircleRectTextView_circle_color, this.circleColor);
        this.strokeColor = array.getColor(R.styleable.CircleRectTextView_circle_stroke_color, this.strokeColor);
        this.strokeWidth = array.getDimension(R.styleable.CircleRectTextView_circle_stroke_width, this.strokeWidth);

        fillPaint.setColor(circleColor);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A color of 0, the default, means no fill, so an explicitly set fully transparent black
        // is treated the same way.
        if (circleColor != 0)
            canvas.drawCircle(this.centerX, this.centerY, this.radius, this.fillPaint);
        if (strokeColor != 0) {
            // The stroke is centered on the radius, so half of its width lies outside the circle.
            canvas.drawCircle(this.centerX, this.centerY, this.radius, this.strokePaint);
        }
        // Text is drawn after the circles so it sits on top of them.
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());

        // Integer halves; for example, 81 by 60 px gives radius 30 and center (40, 30).
        this.radius = Math.min(getMeasuredWidth(), getMeasuredHeight()) / 2;
        this.centerX = getMeasuredWidth() / 2;
        this.centerY = getMeasuredHeight() / 2;
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        this.fillPaint.setColor(circleColor);
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        this.strokePaint.setColor(strokeColor);
        invalidate();
    }

    /**
     * Takes an int pixel width, while the XML attribute is read as a fractional dimension.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }
}
