package banner

/** The banner pager's item views; the ordinal is the adapter's view type. */
enum class BannerViewType {
    IMAGE,
    AD,
}
