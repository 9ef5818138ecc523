package com.zenvitec.buzzscreen.sdk.security.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The PIN pad of the lock screen's PIN security views (view_security_pincode*). */
public class LockPinCodeView extends LinearLayout {

    public LockPinCodeView(Context context) {
        this(context, null);
    }

    public LockPinCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
