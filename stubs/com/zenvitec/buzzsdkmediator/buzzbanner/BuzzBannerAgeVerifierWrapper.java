// Stand-in for the BuzzBanner ad mediator (an outside ad SDK): the age check it asks before showing banners.
package com.zenvitec.buzzsdkmediator.buzzbanner;

public interface BuzzBannerAgeVerifierWrapper {
    boolean isVerified();
}
