/*
 * Lottie view that keeps its drawable's aspect ratio, taking the offered width and setting the
 * height to match it.
 */
package com.zalsatix.aos.biz.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class FlexLottieView extends LottieAnimationView {
    public FlexLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();
        if (d != null) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            // Height scales with the width and rounds up. For example, 300 px wide for a 400 by
            // 250 drawable gives 187.5, so 188.
            int height = (int) Math.ceil((float) widthSize * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
            setMeasuredDimension(widthSize, height);
        }
        else {
            // With no drawable, the base class measures as usual.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
