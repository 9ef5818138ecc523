// Stand-in for the BuzzBanner ad mediator (an outside ad SDK): no banner network is linked into this app; a host app
// that links one is told apart by setIntegrated, which only tests call.
package com.zenvitec.buzzsdkmediator.buzzbanner;

import android.content.Context;

public class BuzzBannerWrapper {
    /** The banner sizes a placement can ask for. */
    public enum BannerSize { W320XH50, W320XH100, DYNAMIC }

    private BuzzBannerAgeVerifierWrapper ageVerifier;
    private String appKey;

    private static boolean integrated;

    /** True once a banner network is linked; none is here. */
    public static boolean isIntegrated() {
        return integrated;
    }

    /** Stands for a host app that links a banner network (true) or none (false). */
    public static void setIntegrated(boolean linked) {
        integrated = linked;
    }

    public void setBuzzBannerAgeVerifier(BuzzBannerAgeVerifierWrapper ageVerifier) {
        this.ageVerifier = ageVerifier;
    }

    public void init(String appKey, String secret, Context context) {
        this.appKey = appKey;
    }
}
