// Stand-in for the BuzzBanner ad mediator's banner view (an outside ad SDK): no banner network is linked into this app,
// so the view stays an empty frame and a banner asked of it fails.
package com.zenvitec.buzzsdkmediator.buzzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BuzzBannerViewWrapper extends FrameLayout {
    private BuzzBannerViewListener listener;

    public BuzzBannerViewWrapper(Context context) {
        this(context, null);
    }

    public BuzzBannerViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBuzzBannerViewListener(BuzzBannerViewListener listener) {
        this.listener = listener;
    }

    /** Asks for the configured banner: with no banner network linked, it fails at once. */
    public void setBuzzBannerConfig(BuzzBannerConfig config) {
        if (listener != null) listener.onFailed(new AdError(AdError.ErrorType.NOT_INTEGRATED));
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        listener = null;
    }
}
