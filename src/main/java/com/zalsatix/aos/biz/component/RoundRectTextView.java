/*
 * Draws a text view on top of an optional filled rounded rectangle and an optional rounded
 * outline. Both constructors zero the colors and sizes, then readAttributes loads them from the
 * RoundRectTextView styleable into two anti-aliased paints. onMeasure sizes the shared bounds to
 * the measured view. onDraw paints the fill, then the outline, then lets the text view draw its
 * text over them, and each setter updates a paint and invalidates so the next onDraw uses the
 * change.
 */
package com.zalsatix.aos.biz.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zalsatix.aos.R;

public class RoundRectTextView extends AppCompatTextView {
    /**
     * Spans (0,0) to the measured width and height and is reset on every onMeasure, so it stays
     * empty until the first measure pass.
     */
    private RectF bounds;
    private Paint fillPaint;
    private Paint strokePaint;

    private int rectColor;
    private int strokeColor;

    private float cornerRadius;
    private float strokeWidth;

    public RoundRectTextView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);

        bounds = new RectF();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // Zero equals Color.TRANSPARENT, so neither fill nor outline is drawn unless an attribute
        // or a setter supplies a color.
        rectColor = 0x00;
        strokeColor = 0x00;
        strokeWidth = 0.0f;
        cornerRadius = 0.0f;

        TypedArray array = getContext().obtainStyledAttributes(attributeSet, R.styleable.RoundRectTextView);
        readAttributes(array);
    }

    public RoundRectTextView(Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        bounds = new RectF();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        rectColor = 0x00;
        strokeColor = 0x00;
        strokeWidth = 0.0f;
        cornerRadius = 0.0f;

        TypedArray array = getContext().obtainStyledAttributes(attributeSet, R.styleable.RoundRectTextView, defStyle, 0);
        readAttributes(array);
    }

    /**
     * Each lookup falls back to the seeded value when the layout omits that attribute; with only
     * rect_color set, the stroke stays transparent with width 0.
     */
    private void readAttributes(TypedArray array) {
        rectColor = array.getColor(R.styleable.RoundRectTextView_rect_color, rectColor);
        cornerRadius = array.getDimension(R.styleable.RoundRectTextView_rect_radius, 0.0f);
        strokeColor = array.getColor(R.styleable.RoundRectTextView_rect_stroke_color, strokeColor);
        strokeWidth = array.getDimension(R.styleable.RoundRectTextView_rect_stroke_width, strokeWidth);

        fillPaint.setColor(rectColor);
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only an exact match with zero is skipped; 0x00FF0000 has zero alpha but is not equal, so
        // its invisible fill is still drawn.
        if (rectColor == Color.TRANSPARENT) {
            // skip
        } else {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, fillPaint);
        }

        if (strokeColor == Color.TRANSPARENT) {
            // skip
        } else {
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, strokePaint);
        }

        // Called last so the text lands above both shapes; calling it first would put the text
        // under an opaque fill.
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        bounds.set(0.0f, 0.0f, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setRectColor(int color) {
        this.rectColor = color;
        this.fillPaint.setColor(this.rectColor);
        invalidate();
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
        this.strokePaint.setColor(this.strokeColor);
        invalidate();
    }

    /**
     * The width is in pixels and is widened to float for the paint.
     */
    public void setStrokeWidth(int width) {
        this.strokeWidth = width;
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        invalidate();
    }
}
