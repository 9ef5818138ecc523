/*
 * A bare FrameLayout subclass; XML inflation calls the (Context, AttributeSet) constructor, and
 * the other passes null attributes to it.
 */
package com.zenvitec.buzzscreen.sdk.feed.presentation.v1.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The toolbar of a feed tab. */
public class FeedTabToolbarView extends FrameLayout {

    public FeedTabToolbarView(Context context) {
        this(context, null);
    }

    public FeedTabToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
