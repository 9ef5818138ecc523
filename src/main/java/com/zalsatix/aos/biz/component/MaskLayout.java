/*
 * Clips a FrameLayout's children to the alpha of a mask drawable. The mask is painted once into a
 * cached bitmap the size of the view. Each draw renders the children into an offscreen layer and
 * scales that layer by the bitmap's alpha. Changing the mask or the size drops the cached bitmap,
 * so the next draw rebuilds it.
 */
package com.zalsatix.aos.biz.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.zalsatix.aos.R;

/**
 * A FrameLayout whose children show only where the drawable given as app:layout_mask is opaque
 * (a round profile picture, a rounded banner). Without a mask the children draw as usual.
 */
public class MaskLayout extends FrameLayout {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable mask;
    private Bitmap maskBitmap;

    public MaskLayout(Context context) {
        this(context, null);
    }

    public MaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With null attrs, as from the one-argument constructor, no mask is read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaskLayout);
        mask = a.getDrawable(R.styleable.MaskLayout_layout_mask);
        a.recycle();
        // DST_IN keeps the children's pixels scaled by the mask's alpha: under alpha 0 a pixel
        // vanishes, and under alpha 128 it is about half visible.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setMask(Drawable mask) {
        this.mask = mask;
        maskBitmap = null;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maskBitmap = null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The size check also keeps createBitmap from being called with a zero dimension, which it
        // rejects.
        if (mask == null || getWidth() == 0 || getHeight() == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        if (maskBitmap == null) {
            maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            mask.setBounds(0, 0, getWidth(), getHeight());
            mask.draw(new Canvas(maskBitmap));
        }
        // The layer isolates the children, so DST_IN touches only them and not what the parent
        // drew beneath; restoring the layer composites the result back.
        int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        canvas.restoreToCount(saved);
    }
}
