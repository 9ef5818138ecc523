package com.zenvitec.buzzscreen.sdk.feed.presentation.v1.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The toolbar of the feed's landing and channel pages. */
public class FeedLandingPageToolbar extends FrameLayout {

    public FeedLandingPageToolbar(Context context) {
        this(context, null);
    }

    public FeedLandingPageToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
