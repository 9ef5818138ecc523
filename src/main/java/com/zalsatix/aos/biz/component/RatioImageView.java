/*
 * An image view that sizes itself from its drawable. On large and extra-large screens it takes the
 * drawable's intrinsic size; elsewhere it fills the offered width and keeps the drawable's aspect
 * ratio.
 */
package com.zalsatix.aos.biz.component;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RatioImageView extends AppCompatImageView {

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDrawingCacheEnabled(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if (d != null) {
            int screenSizeType = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

            if (screenSizeType == Configuration.SCREENLAYOUT_SIZE_LARGE || screenSizeType == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                this.setMeasuredDimension(d.getIntrinsicWidth(), d.getIntrinsicHeight());
            } else {
                int width = MeasureSpec.getSize(widthMeasureSpec);
                // Height rounds up: a 1000 px width with a 300x200 drawable gives ceil(666.67) =
                // 667.
                int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
                this.setMeasuredDimension(width, height);
            }
        } else {
            // Without a drawable, the normal measurement applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
