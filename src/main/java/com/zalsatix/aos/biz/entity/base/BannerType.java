/*
 * Lists banner placements, each pairing a banner type code with a banner action code; every
 * constant shares action 301, and the type codes run from 4 to 12 but are not declared in numeric
 * order.
 */
package com.zalsatix.aos.biz.entity.base;

public enum BannerType {
    MAIN          (4, 301),
    OFFERWALL     (5, 301),
    ROULETTE      (6, 301),
    INVENTORY     (7, 301),
    MISSION       (8, 301),
    PAYBACK       (9, 301),
    GGULLET_LIST  (10, 301),
    GAME_PORTAL   (12, 301),
    SPONSOR_OFFICIAL  (11, 301);

    private int bannerType;
    private int bannerAction;
    BannerType(int bannerType, int bannerAction) {
        this.bannerType = bannerType;
        this.bannerAction = bannerAction;
    }

    public int getBannerAction() {
        return bannerAction;
    }

    public int getBannerType() {
        return bannerType;
    }
}
