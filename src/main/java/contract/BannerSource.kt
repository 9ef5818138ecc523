package contract

/** Where a load of an ad was asked from; from is sent to the server. */
enum class BannerSource(val from: String) {
    AD_LIST("ad_list"),
    REFRESH("refresh"),
    POPUP("popup"),
    BANNER("banner"),
}
