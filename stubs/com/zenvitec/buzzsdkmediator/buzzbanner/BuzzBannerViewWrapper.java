// Stand-in for the BuzzBanner ad mediator's banner view (an outside ad SDK): no banner network is linked into this app,
// so the view stays an empty frame and a banner asked of it fails.
package com.zenvitec.buzzsdkmediator.buzzbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BuzzBannerViewWrapper extends FrameLayout {
    private static final int NO_FILL = 3;
    private com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerViewListener listener;
    private BuzzBannerViewWrapper.BuzzBannerViewListener viewListener;

    /** The listener form that reports the ad SDK's own error type. */
    public interface BuzzBannerViewListener {
        void onLoaded();

        void onFailed(com.zenvitec.buzzbanner.AdError error);

        void onClicked();
    }

    public BuzzBannerViewWrapper(Context context) {
        this(context, null);
    }

    public BuzzBannerViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBuzzBannerViewListener(com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerViewListener listener) {
        this.listener = listener;
    }

    public void setBuzzBannerViewListener(BuzzBannerViewWrapper.BuzzBannerViewListener listener) {
        this.viewListener = listener;
    }

    /** Asks for the configured banner: with no banner network linked, it fails at once. */
    public void setBuzzBannerConfig(BuzzBannerConfig config) {
        if (listener != null) listener.onFailed(new AdError(AdError.ErrorType.NOT_INTEGRATED));
        if (viewListener != null) viewListener.onFailed(new com.zenvitec.buzzbanner.AdError(NO_FILL, "no banner for " + config.placementId));
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        listener = null;
        viewListener = null;
    }
}
