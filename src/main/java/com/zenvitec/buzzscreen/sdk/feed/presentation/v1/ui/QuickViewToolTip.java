package com.zenvitec.buzzscreen.sdk.feed.presentation.v1.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The tooltip over the feed's landing page that points at its quick view. */
public class QuickViewToolTip extends FrameLayout {

    public QuickViewToolTip(Context context) {
        this(context, null);
    }

    public QuickViewToolTip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
