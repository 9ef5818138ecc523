package com.zenvitec.buzzscreen.sdk.security.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The pattern grid of the lock screen's pattern security views (view_security_pattern*). */
public class LockPatternView extends View {

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
