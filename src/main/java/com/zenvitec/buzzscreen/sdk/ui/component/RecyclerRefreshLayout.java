/*
 * A FrameLayout with no behaviour of its own; the one-argument constructor passes null attributes
 * to the one that layout inflation calls.
 */
package com.zenvitec.buzzscreen.sdk.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The feed's pull-to-refresh container around its list. */
public class RecyclerRefreshLayout extends FrameLayout {

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
