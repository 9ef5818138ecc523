package com.zenvitec.buzzscreen.sdk.feed.presentation.v1.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The feed's error view, shown in place of a list that failed to load. */
public class FeedErrorView extends LinearLayout {

    public FeedErrorView(Context context) {
        this(context, null);
    }

    public FeedErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
