// Stand-in for the BuzzBanner ad mediator's banner view (an outside ad SDK): no banner network is linked into this app,
// so the view stays an empty frame.
package com.zenvitec.buzzsdkmediator.buzzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BuzzBannerViewWrapper extends FrameLayout {
    public BuzzBannerViewWrapper(Context context) {
        this(context, null);
    }

    public BuzzBannerViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
