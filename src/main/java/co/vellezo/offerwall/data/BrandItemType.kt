package co.vellezo.offerwall.data

/** One row of a brand tab's list; viewType picks its holder. */
sealed class BrandItemType(val viewType: ViewType) {
    enum class ViewType(val type: Int) {
        BrandBanner(0),
        Toolbox(1),
        FeedType(2),
        ListType(3),
        BrandList(4),
        Footer(5),
        Empty(6),
    }

    data class BrandBanner(val brandBannerEntity: BrandBannerEntity) : BrandItemType(ViewType.BrandBanner)

    /** The sort menu and the sum of the rewards still on offer. */
    data class Toolbox(val sortType: Ad.SortType, val rewards: Int) : BrandItemType(ViewType.Toolbox)

    data class FeedType(val ad: Ad) : BrandItemType(ViewType.FeedType)

    data class ListType(val ad: Ad) : BrandItemType(ViewType.ListType)

    data class BrandList(val ad: Ad) : BrandItemType(ViewType.BrandList)

    object Footer : BrandItemType(ViewType.Footer)

    object Empty : BrandItemType(ViewType.Empty)
}
