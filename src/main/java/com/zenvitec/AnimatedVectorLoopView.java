package com.zenvitec;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The looping animated image of the slider guides (layout_migration_slider_interactive_guide2, 3). */
public class AnimatedVectorLoopView extends ImageView {

    public AnimatedVectorLoopView(Context context) {
        this(context, null);
    }

    public AnimatedVectorLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
