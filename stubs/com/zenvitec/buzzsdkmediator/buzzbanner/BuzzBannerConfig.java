// Stand-in for the BuzzBanner ad mediator (an outside ad SDK): the placement and size a banner view asks for.
package com.zenvitec.buzzsdkmediator.buzzbanner;

public class BuzzBannerConfig {
    public final BuzzBannerWrapper.BannerSize bannerSize;
    public final String placementId;

    private BuzzBannerConfig(BuzzBannerWrapper.BannerSize bannerSize, String placementId) {
        this.bannerSize = bannerSize;
        this.placementId = placementId;
    }

    public static class Builder {
        private BuzzBannerWrapper.BannerSize bannerSize = BuzzBannerWrapper.BannerSize.W320XH50;
        private String placementId;

        public Builder bannerSize(BuzzBannerWrapper.BannerSize bannerSize) {
            this.bannerSize = bannerSize;
            return this;
        }

        public Builder placementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public BuzzBannerConfig build() {
            return new BuzzBannerConfig(bannerSize, placementId);
        }
    }
}
