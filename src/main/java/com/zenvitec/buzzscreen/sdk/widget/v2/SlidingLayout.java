/*
 * A FrameLayout with no logic of its own; inflation calls the (Context, AttributeSet) constructor,
 * and the other forwards null attributes.
 */
package com.zenvitec.buzzscreen.sdk.widget.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The sliding lock screen's container (layout_sliding). */
public class SlidingLayout extends FrameLayout {

    public SlidingLayout(Context context) {
        this(context, null);
    }

    public SlidingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
