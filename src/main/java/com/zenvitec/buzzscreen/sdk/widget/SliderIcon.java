package com.zenvitec.buzzscreen.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An end icon of the lock screen slider (view_slider). */
public class SliderIcon extends ImageView {

    public SliderIcon(Context context) {
        this(context, null);
    }

    public SliderIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
