/*
 * Fills its whole area with one rounded rectangle, black by default. onMeasure and onSizeChanged
 * both keep bounds equal to the view size, and setColor and setRadius change what the next onDraw
 * paints, requesting both a redraw and a new layout.
 */
package com.zalsatix.aos.biz.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalsatix.library.support.util.DisplayUtil;

public class RoundRectView extends View {
    private Paint fillPaint;
    private RectF bounds;

    private int color = Color.BLACK;
    /**
     * Field initializers run after the View constructor returns, so getContext() already holds the
     * context passed in.
     */
    private float radius = DisplayUtil.getPixel(getContext(), 10.5f);

    public RoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();

        fillPaint.setColor(color);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRoundRect(bounds, radius, radius, fillPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, getDefaultSize takes the spec size for exact and at-most specs, so
        // wrap_content fills the space offered; an unspecified spec gives 0.
        int w = View.getDefaultSize(0, widthMeasureSpec);
        int h = View.getDefaultSize(0, heightMeasureSpec);
        super.setMeasuredDimension(w, h);

        bounds.set(
                0, 0,
                w, h
        );
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(
                0, 0,
                w, h
        );
        invalidate();
        requestLayout();
    }

    public void setColor(int color) {
        this.color = color;
        this.fillPaint.setColor(this.color);
        invalidate();
        requestLayout();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
        requestLayout();
    }
}
