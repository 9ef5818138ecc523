// Stand-in for the BuzzBanner ad mediator (an outside ad SDK): what a banner view tells its host.
package com.zenvitec.buzzsdkmediator.buzzbanner;

public interface BuzzBannerViewListener {
    void onFailed(AdError adError);

    void onLoaded();

    void onClicked();
}
